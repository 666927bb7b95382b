/*
 * Opens the sticker picker, switches its grid to a sticker set by clicking that set's button, and
 * checks a tap on a grid item. The tap should leave the tapped sticker's bitmap in the static
 * TextConstants.sticker, set RESULT_OK and finish the picker, while back gives RESULT_CANCELED.
 * The static field is set to null before each test so that a bitmap left by an earlier test cannot
 * satisfy the comparison.
 */
package com.Jp.Developer.PhotoLab;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.Gp.Developer.PhotoLab.ItemClickSupport.ItemClickSupport;
import com.Jp.Developer.PhotoLab.Activity.ArtsSelectStickerActivity;
import com.Jp.Developer.PhotoLab.Activity.TextConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a sticker: a set, a tap, and the sticker's bitmap handed back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {
    private ArtsSelectStickerActivity picker;
    private RecyclerView grid;

    @Before
    public void openPicker() {
        TextConstants.sticker = null;
        picker = Robolectric.buildActivity(ArtsSelectStickerActivity.class).setup().get();
        grid = picker.findViewById(R.id.recyler_view_sticker);
    }

    private void show(int set) {
        picker.findViewById(set).performClick();
        // The set is shown only after queued work runs on the main looper, and getChildAt needs
        // the grid's children laid out.
        shadowOf(picker.getMainLooper()).idle();
    }

    @Test
    public void tapInTheLoveSetHandsBackThatSticker() {
        show(R.id.rl_sticker_love);
        // Child index 2 is the third item, so the expected bitmap is stick_love_3; sameAs compares
        // the pixels, not the object.
        grid.getChildAt(2).performClick();
        assertTrue(TextConstants.sticker.sameAs(BitmapFactory.decodeResource(picker.getResources(), R.drawable.stick_love_3)));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void backCancels() {
        picker.findViewById(R.id.rl_back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aTapIsOneCallToTheNewestListener() {
        show(R.id.rl_sticker_birth);
        show(R.id.rl_sticker_bm);
        final int[] calls = new int[2];
        // addTo is expected to reuse the support already on the grid, so this listener replaces
        // the picker's own. The tap then counts once, and the picker does not finish.
        ItemClickSupport.addTo(grid).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                calls[0]++;
                calls[1] = position;
            }
        });
        grid.getChildAt(5).performClick();
        assertEquals(1, calls[0]);
        assertEquals(5, calls[1]);
        assertFalse(picker.isFinishing());
    }
}
