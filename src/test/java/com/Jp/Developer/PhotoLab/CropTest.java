/*
 * Runs the crop screen on a real 400 by 300 PNG and on a path with no file. openCrop sets the
 * static inputs before each build. crop taps the chosen frame buttons and then img_right, which
 * must put the cropped bitmap into TextConstants.gallery_bitmap and open the editor. Each expected
 * size is the largest frame of that ratio that fits the image.
 */
package com.Jp.Developer.PhotoLab;

import android.content.Intent;
import android.net.Uri;

import com.Jp.Developer.PhotoLab.Activity.ArtsCropActivity;
import com.Jp.Developer.PhotoLab.Activity.ArtsEditActivity;
import com.Jp.Developer.PhotoLab.Activity.TextConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Cropping: a photo's Uri in, the pixels inside the frame out to the edit screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    /**
     * The crop screen reads its source from this static Uri, so it is set before the activity is
     * built.
     */
    private ArtsCropActivity openCrop(Uri source) {
        TextConstants.sourceUri = source;
        // Clearing the output first means a null after a failed crop cannot be a leftover from an
        // earlier test.
        TextConstants.gallery_bitmap = null;
        return Robolectric.buildActivity(ArtsCropActivity.class).setup().get();
    }

    private void crop(ArtsCropActivity activity, int... buttons) {
        for (int button : buttons) {
            activity.findViewById(button).performClick();
        }
        // img_right is the confirm button that performs the crop and starts the editor.
        activity.findViewById(R.id.img_right).performClick();
    }

    @Test
    public void cropsTheFrameOfTheChosenRatioAndOpensTheEditor() throws Exception {
        File photo = Images.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png"), 400, 300);
        ArtsCropActivity activity = openCrop(Uri.fromFile(photo));

        crop(activity, R.id.button1_1);
        // The largest square in a 400 by 300 image is limited by the height, so 300 by 300.
        assertEquals(300, TextConstants.gallery_bitmap.getWidth());
        assertEquals(300, TextConstants.gallery_bitmap.getHeight());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtsEditActivity.class.getName(), next.getComponent().getClassName());

        crop(activity, R.id.button16_9);
        // At 16:9 the full width of 400 needs 400 * 9 / 16 = 225 rows, which fits within 300, so
        // the frame is 400 by 225.
        assertEquals(400, TextConstants.gallery_bitmap.getWidth());
        assertEquals(225, TextConstants.gallery_bitmap.getHeight());

        // buttonCircle turns the image; the free frame then takes all of it.
        crop(activity, R.id.buttonCircle, R.id.buttonFree);
        // After the turn the image is 300 wide and 400 high, and the free frame takes all of it.
        assertEquals(300, TextConstants.gallery_bitmap.getWidth());
        assertEquals(400, TextConstants.gallery_bitmap.getHeight());
    }

    @Test
    public void unreadablePhotoCropsNothing() {
        // The path has no file, so the crop must produce no bitmap and start no activity.
        ArtsCropActivity activity = openCrop(Uri.fromFile(new File("/no/such/photo.png")));
        crop(activity, R.id.button1_1);
        assertNull(TextConstants.gallery_bitmap);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
