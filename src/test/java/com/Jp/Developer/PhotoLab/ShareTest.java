/*
 * Drives the share screens through Robolectric on a real 120 by 80 striped JPEG that setup writes
 * to external storage, with its path put in the shared static TextConstants fields. Each test
 * clicks a share button and checks what reaches the next activity: a content URI with read
 * permission whose image decodes at the saved width of 120. It also checks for a toast when no app
 * or file is found, and that back finishes the screen. The FileProvider cache is emptied before
 * each test so that paths resolve against that test's storage folder.
 */
package com.Jp.Developer.PhotoLab;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.Gp.Developer.PhotoLab.Activity.GPArtsEditActivity;
import com.Gp.Developer.PhotoLab.Activity.GPArtsSelectStickerActivity;
import com.Gp.Developer.PhotoLab.Activity.GPArtsShareActivity;
import com.Jp.Developer.PhotoLab.Activity.ArtsCropActivity;
import com.Jp.Developer.PhotoLab.Activity.ArtsShareActivity;
import com.Jp.Developer.PhotoLab.Activity.ArtsShareWithDeleteActivity;
import com.Jp.Developer.PhotoLab.Activity.TextConstants;
import com.dorrovik.Developer.PhotoLab.Activity.crazyArtsEditActivity;
import com.dorrovik.Developer.PhotoLab.Activity.crazyArtsSelectStickerActivity;
import com.dorrovik.Developer.PhotoLab.Activity.crazyArtsShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing, on the image that the edit screen saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
    /**
     * Every test shares this 120 by 80 file, and each width assertion compares against its 120.
     */
    private File saved;

    @Before
    public void saveAnImage() throws Exception {
        // FileProvider keeps the storage folder that it first saw for the process; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache is a private static map, so it is opened up and then read with a null
        // receiver.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        saved = Images.write(new File(Environment.getExternalStorageDirectory(), "Photo_lab_effect/1.jpg"), 120, 80);
        // This is set before any activity is built, because the tests build the share screens with
        // no intent and rely on this shared static path.
        TextConstants.str_file_path = saved.getPath();
    }

    @Test
    public void previewShareAndBack() {
        TextConstants.sourceUri = Uri.fromFile(saved);
        ArtsCropActivity crop = Robolectric.buildActivity(ArtsCropActivity.class).setup().get();
        ArtsShareActivity share = Robolectric.buildActivity(ArtsShareActivity.class).setup().get();

        ImageView preview = share.findViewById(R.id.img_share);
        assertEquals(120, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());

        // With activity checking on, starting an intent that no installed activity resolves fails
        // as it would on a device without that app, so the assertion expects the screen's toast
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share.findViewById(R.id.txt_facebook).performClick();
        assertEquals("Facebook doesn't installed", ShadowToast.getTextOfLatestToast());

        share.findViewById(R.id.img_back).performClick();
        assertTrue(share.isFinishing());
        assertTrue(crop.isFinishing());
    }

    /** The image that a send intent hands on, read as the app that receives it would. */
    private static Bitmap sharedImage(Intent send) throws Exception {
        // A receiving app can open the content URI only with this grant. Opening it through the
        // ContentResolver goes through FileProvider, as it would for that app.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Each share screen hands the saved image on to one app or through the chooser, and back closes it. */
    @Test
    public void shareScreensHandOnAReadableImageAndCloseOnBack() throws Exception {
        // Each screen is a fresh activity, but all four share the same saved file and its static
        // path.
        for (Class<? extends AppCompatActivity> screen : new Class[]{ArtsShareActivity.class,
                ArtsShareWithDeleteActivity.class, GPArtsShareActivity.class, crazyArtsShareActivity.class}) {
            AppCompatActivity share = Robolectric.buildActivity(screen).setup().get();
            share.findViewById(R.id.txt_whatsapp).performClick();
            // getNextStartedActivity removes intents in the order they were started, so the
            // WhatsApp intent has to be read before the chooser is.
            assertEquals(120, sharedImage(shadowOf(share).getNextStartedActivity()).getWidth());

            share.findViewById(R.id.txt_more).performClick();
            Intent chooser = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the real send intent in EXTRA_INTENT, and the same checks are
            // run on that inner intent.
            assertEquals(120, sharedImage(chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getWidth());

            share.onBackPressed();
            assertTrue(screen.getSimpleName(), share.isFinishing());
        }

        ArtsShareActivity share = Robolectric.buildActivity(ArtsShareActivity.class).setup().get();
        // Once the file is deleted, the share button must start nothing and fall back to its
        // toast, whose text is matched exactly as the screen shows it.
        assertTrue(saved.delete());
        share.findViewById(R.id.txt_more).performClick();
        assertNull(shadowOf(share).getNextStartedActivity());
        assertEquals("No Image Sourch Found..", ShadowToast.getTextOfLatestToast());
    }

    /** The twins of the edit, sticker and share screens open on the same state and layouts. */
    @Test
    public void twinScreensOpen() {
        // The edit screens open on this shared static bitmap, so it must be set before they are
        // built.
        TextConstants.gallery_bitmap = Images.stripes(40, 30);
        for (Class<? extends android.app.Activity> screen : new Class[]{GPArtsEditActivity.class, crazyArtsEditActivity.class}) {
            assertNotNull(Robolectric.buildActivity(screen).setup().get().findViewById(R.id.rl_screen_shot));
        }
        for (Class<? extends android.app.Activity> screen : new Class[]{GPArtsSelectStickerActivity.class, crazyArtsSelectStickerActivity.class}) {
            assertNotNull(Robolectric.buildActivity(screen).setup().get().findViewById(R.id.recyler_view_sticker));
        }
        for (Class<? extends android.app.Activity> screen : new Class[]{GPArtsShareActivity.class, crazyArtsShareActivity.class}) {
            ImageView preview = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.img_share);
            // The twin share screens are expected to preview the saved 120-wide image from the
            // static path, just as ArtsShareActivity does.
            assertEquals(120, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
        }
    }
}
