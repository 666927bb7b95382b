/*
 * Checks the text screen. With text typed, done returns RESULT_OK and an intent whose extra names
 * a file holding an image of that text, and the screen finishes. With nothing typed, done shows a
 * toast, sets no result and leaves the screen open.
 */
package com.Jp.Developer.PhotoLab;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import com.Jp.Developer.PhotoLab.Activity.ArtsSelectTextActivity;
import com.Jp.Developer.PhotoLab.Activity.TextConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding text: typed text comes back as a PNG for the edit screen's stickers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {
    private ArtsSelectTextActivity screen;

    @Before
    public void openTextScreen() {
        screen = Robolectric.buildActivity(ArtsSelectTextActivity.class).setup().get();
    }

    @Test
    public void typedTextBecomesAPng() {
        ((EditText) screen.findViewById(R.id.edt_text)).setText("Hello");
        screen.findViewById(R.id.btn_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // decodeFile gives null when the path has no file or the file does not decode, which the
        // next assertion catches.
        Bitmap text = BitmapFactory.decodeFile(result.getStringExtra(TextConstants.text_path));
        assertNotNull(text);
        // A single line of five letters is drawn wider than it is tall, which shows the text
        // itself was drawn rather than some empty or square image.
        assertTrue(text.getWidth() > text.getHeight());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyTextStaysOpen() {
        screen.findViewById(R.id.btn_done).performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // A null result intent shows that setResult was never called with data.
        assertNull(shadowOf(screen).getResultIntent());
        assertFalse(screen.isFinishing());
    }
}
