/*
 * Runs the album against two real JPEG files in the Photo_lab_effect folder. It taps the second
 * one, which must record that file's path and open the share-and-delete screen. Confirming the
 * delete there must remove the file, drop it from the album's static path list and finish that
 * screen. Reopening the album after the last file is gone must show an empty grid and an empty
 * list.
 */
package com.Jp.Developer.PhotoLab;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.Jp.Developer.PhotoLab.Activity.ArtsAlbumActivity;
import com.Jp.Developer.PhotoLab.Activity.ArtsShareWithDeleteActivity;
import com.Jp.Developer.PhotoLab.Activity.TextConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The album: the saved images, one opened, and deleted from there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {

    @Test
    public void openAndDeleteASavedImage() throws Exception {
        // The album reads this folder on external storage, so the images are written there before
        // it opens.
        File folder = new File(Environment.getExternalStorageDirectory(), "Photo_lab_effect");
        Images.write(new File(folder, "1.jpg"), 60, 40);
        Images.write(new File(folder, "2.jpg"), 60, 40);
        ArtsAlbumActivity album = Robolectric.buildActivity(ArtsAlbumActivity.class).setup().get();
        // Idling the main looper runs the posted loading and layout, so the grid has its children
        // before they are counted.
        shadowOf(album.getMainLooper()).idle();
        RecyclerView grid = album.findViewById(R.id.recyler_view_);
        // Two files on disk give two item views.
        assertEquals(2, grid.getChildCount());

        grid.getChildAt(1).performClick();
        String second = ArtsAlbumActivity.arrayList_file_path.get(1);
        // The tap must put the path at position 1 into the shared static str_file_path, which is
        // what the delete screen acts on.
        assertEquals(second, TextConstants.str_file_path);
        Intent opened = shadowOf(album).getNextStartedActivity();
        assertEquals(ArtsShareWithDeleteActivity.class.getName(), opened.getComponent().getClassName());

        // The delete screen is built from the exact intent that the album started.
        ArtsShareWithDeleteActivity delete = Robolectric.buildActivity(ArtsShareWithDeleteActivity.class, opened).setup().get();
        delete.findViewById(R.id.rl_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The yes button in the confirmation dialog is what deletes the file; the delete button
        // only asks.
        dialog.findViewById(R.id.rl_yes).performClick();
        assertFalse(new File(second).exists());
        // One of the two paths remains, and the deleted one must be gone from the list.
        assertEquals(1, ArtsAlbumActivity.arrayList_file_path.size());
        assertFalse(ArtsAlbumActivity.arrayList_file_path.contains(second));
        assertTrue(delete.isFinishing());

        // With every saved image gone, the album opens again with none.
        assertTrue(new File(ArtsAlbumActivity.arrayList_file_path.get(0)).delete());
        // A fresh album rescans the folder, so the static list has to be emptied rather than keep
        // the stale entry.
        album = Robolectric.buildActivity(ArtsAlbumActivity.class).setup().get();
        shadowOf(album.getMainLooper()).idle();
        assertTrue(ArtsAlbumActivity.arrayList_file_path.isEmpty());
        assertEquals(0, ((RecyclerView) album.findViewById(R.id.recyler_view_)).getChildCount());
    }
}
