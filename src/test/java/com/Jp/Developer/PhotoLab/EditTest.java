/*
 * Each test opens ArtsEditActivity on an 80 by 60 striped bitmap, placed in
 * TextConstants.gallery_bitmap before the build. The tests cover the blur seek bar, background and
 * shape picks, stickers and text added as layers of rl_screen_shot, and saving to Photo_lab_effect
 * before the share screen opens. They also cover a save that fails in all three editors, the tap
 * positions of both shape adapters, the sticker's delete handle, and the colour dialog's tint.
 * Helpers drive taps, returned results and raw touches through Robolectric shadows.
 */
package com.Jp.Developer.PhotoLab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.Gp.Developer.PhotoLab.Activity.GPArtsEditActivity;
import com.Gp.Developer.PhotoLab.stickerview.StickerView;
import com.Jp.Developer.PhotoLab.Activity.ArtsEditActivity;
import com.Jp.Developer.PhotoLab.Activity.ArtsSelectStickerActivity;
import com.Jp.Developer.PhotoLab.Activity.ArtsSelectTextActivity;
import com.Jp.Developer.PhotoLab.Activity.ArtsShareActivity;
import com.Jp.Developer.PhotoLab.Activity.TextConstants;
import com.dorrovik.Developer.PhotoLab.Activity.crazyArtsEditActivity;
import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing, on the screen that the crop screen opens with its bitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTest {
    /**
     * The unblurred input that each test starts from.
     */
    private Bitmap photo;
    private ArtsEditActivity edit;
    private ShadowActivity shadow;

    @Before
    public void openEditor() {
        photo = Images.stripes(80, 60);
        // The editor takes its photo from this static field, so it must be set before the build.
        TextConstants.gallery_bitmap = photo;
        edit = Robolectric.buildActivity(ArtsEditActivity.class).setup().get();
        shadow = shadowOf(edit);
        // Idling runs work the editor posts on creation, such as the first blur and the list
        // layouts.
        shadowOf(edit.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return edit.findViewById(id);
    }

    private static Bitmap bitmapOf(ImageView imageView) {
        // Returns null when no drawable is set; a set drawable is taken to be a BitmapDrawable.
        return imageView.getDrawable() == null ? null : ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }

    private static MotionEvent touch(int action, float x, float y) {
        // The down time and event time are the same, and the meta state is 0.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }

    @Test
    public void seekBarBlursTheUnblurredPhotoAgain() {
        Bitmap radiusOne = bitmapOf(view(R.id.img_image_bg));
        // The editor already shows a blurred copy on opening.
        assertFalse(radiusOne.sameAs(photo));

        SeekBar seekBar = view(R.id.seekBar);
        seekBar.setProgress(9);
        // setProgress never calls onStopTrackingTouch, so the test calls it as lifting the finger
        // would.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);

        Bitmap radiusTen = bitmapOf(view(R.id.img_image_bg));
        assertFalse(radiusTen.sameAs(radiusOne));
        // The shared source bitmap must still match fresh stripes, which shows the new blur starts
        // from the unblurred photo.
        assertTrue(TextConstants.gallery_bitmap.sameAs(Images.stripes(80, 60)));
        // A wider window evens the stripes out more.
        assertTrue(Math.abs(blue(radiusTen) - 128) < Math.abs(blue(radiusOne) - 128));
    }

    private static int blue(Bitmap bitmap) {
        // Reads the blue channel of one fixed pixel near the middle of the 80 by 60 image.
        return bitmap.getPixel(41, 30) & 0xff;
    }

    @Test
    public void backgroundAndShapeTaps() {
        ImageView background = view(R.id.img_image_background);
        RecyclerView backgrounds = view(R.id.recyler_view_bg);
        // The second background item must set image2 as the background drawable.
        backgrounds.getChildAt(1).performClick();
        assertTrue(bitmapOf(background).sameAs(BitmapFactory.decodeResource(edit.getResources(), R.drawable.image2)));
        // The none button clears the background drawable.
        view(R.id.rl_none).performClick();
        assertNull(bitmapOf(background));

        RecyclerView shapes = view(R.id.recyler_view_photo_lab);
        // The third shape item must load customshape3 into the front image.
        shapes.getChildAt(2).performClick();
        assertTrue(bitmapOf(view(R.id.img_image_front)).sameAs(
                BitmapFactory.decodeResource(edit.getResources(), R.drawable.customshape3)));
    }

    /** Opens the screen behind the control and answers it with RESULT_OK. */
    private void answer(int control, Class<? extends Activity> screen, Intent data) {
        view(control).performClick();
        // The control must start the expected screen for a result, and the result is then handed
        // back as that screen would return it.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        shadow.receiveResult(started.intent, Activity.RESULT_OK, data);
        shadowOf(edit.getMainLooper()).idle();
    }

    private StickerView addSticker() {
        ViewGroup screenShot = view(R.id.rl_screen_shot);
        // The sticker screen hands its bitmap back through this static field, so the field is set
        // before the result arrives.
        TextConstants.sticker = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        answer(R.id.rl_sticker, ArtsSelectStickerActivity.class, new Intent());
        // A new sticker is added as the last, topmost child of the screenshot layout.
        return (StickerView) screenShot.getChildAt(screenShot.getChildCount() - 1);
    }

    @Test
    public void stickersAndTextJoinThePhotoAndSaveGoesToShare() throws Exception {
        ViewGroup screenShot = view(R.id.rl_screen_shot);
        int layers = screenShot.getChildCount();
        addSticker();
        assertEquals(layers + 1, screenShot.getChildCount());

        // The text screen returns a path to a PNG, so a real 60 by 20 file is written to stand for
        // the text.
        File text = Images.write(new File(edit.getCacheDir(), "text.png"), 60, 20);
        answer(R.id.rl_text, ArtsSelectTextActivity.class,
                new Intent().putExtra(TextConstants.text_path, text.getPath()));
        assertEquals(layers + 2, screenShot.getChildCount());
        // The text comes back as a StickerView placed after the sticker.
        assertTrue(screenShot.getChildAt(layers + 1) instanceof StickerView);

        view(R.id.rl_save).performClick();
        File saved = new File(TextConstants.str_file_path);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Photo_lab_effect"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        // The saved JPEG must be as wide as the screenshot layout, which shows it captured that
        // layout.
        assertEquals(screenShot.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertEquals(ArtsShareActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The editor finishes after opening the share screen.
        assertTrue(edit.isFinishing());
    }

    /** A save that can't be written says so, and each editor stays open with the edit. */
    @Test
    public void failedSaveStaysOnTheEditor() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Photo_lab_effect");
        // Replacing the folder with a plain file of the same name makes every write into it fail.
        assertTrue(folder.delete() && folder.createNewFile());
        for (Class<? extends Activity> screen : new Class[]{ArtsEditActivity.class, GPArtsEditActivity.class, crazyArtsEditActivity.class}) {
            Activity editor = Robolectric.buildActivity(screen).setup().get();
            shadowOf(editor.getMainLooper()).idle();
            editor.findViewById(R.id.rl_save).performClick();
            // The class name labels the failing editor in the assertion message.
            assertNull(screen.getSimpleName(), shadowOf(editor).getNextStartedActivity());
            assertFalse(editor.isFinishing());
            assertEquals("Image not saved..", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Lays out a list of the adapter's items and taps the second. */
    private void tapSecondItem(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(edit);
        list.setLayoutManager(new LinearLayoutManager(edit));
        list.setAdapter(adapter);
        // The list is never attached to a window, so it is measured and laid out by hand at 400 by
        // 400 to create its item views.
        int size = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 400, 400);
        list.getChildAt(1).performClick();
    }

    @Test
    public void shapeAdaptersTellTheirListenerWhichItemWasTapped() {
        // Both adapters get the same three shapes, and each listener records the position it
        // receives.
        ArrayList<Integer> shapes = new ArrayList<>(Arrays.asList(R.drawable.customshape1, R.drawable.customshape2, R.drawable.customshape3));
        final int[] tapped = {-1, -1};
        com.Gp.Developer.PhotoLab.Adapter.MagicBurshAdapter gp = new com.Gp.Developer.PhotoLab.Adapter.MagicBurshAdapter(edit, shapes);
        gp.setClickListener((item, position) -> tapped[0] = position);
        tapSecondItem(gp);
        com.dorrovik.Developer.PhotoLab.Adapter.MagicBurshAdapter dorrovik = new com.dorrovik.Developer.PhotoLab.Adapter.MagicBurshAdapter(edit, shapes);
        dorrovik.setClickListener((item, position) -> tapped[1] = position);
        tapSecondItem(dorrovik);
        // Each adapter must report position 1 for its second item.
        assertArrayEquals(new int[]{1, 1}, tapped);
    }

    @Test
    public void stickerDeleteHandleAndTouchesOutsideIt() {
        ViewGroup screenShot = view(R.id.rl_screen_shot);
        StickerView sticker = addSticker();
        // A 40 by 40 sticker that fits at scale 1 is centred, so its top left corner, where the
        // delete handle sits, is 20 pixels up and left of the centre.
        float left = sticker.getWidth() / 2f - 20, top = sticker.getHeight() / 2f - 20;
        // The point (2, 2) misses the body and both handles, so the sticker declines the touch and
        // it can reach the views below.
        assertFalse(sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 2, 2)));
        // A tap at the centre falls on the body and starts a drag, which calls the listener's
        // onEdit.
        assertTrue(sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, left + 20, top + 20)));
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, left + 20, top + 20));
        // After the tap the sticker is still the topmost child.
        assertEquals(sticker, screenShot.getChildAt(screenShot.getChildCount() - 1));

        // The delete handle answers only in edit mode; a down and then an up on it make the
        // listener remove the sticker from the layout.
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, left, top));
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, left, top));
        assertEquals(-1, screenShot.indexOfChild(sticker));
    }

    /**
     * Searches depth first and returns the first ColorPickerView found, or null if there is none.
     */
    private static ColorPickerView findPicker(View view) {
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView picker = findPicker(((ViewGroup) view).getChildAt(i));
                if (picker != null) {
                    return picker;
                }
            }
        }
        return null;
    }

    /** Opens the colour dialog and touches the picker; returns the dialog and the touched colour. */
    private AlertDialog pickColor(int[] touched) {
        view(R.id.rl_color).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(edit.getMainLooper()).idle();
        ColorPickerView picker = findPicker(dialog.getWindow().getDecorView());
        // The touch point is placed at fixed fractions of the picker's size.
        float x = picker.getWidth() * 0.8f, y = picker.getHeight() * 0.55f;
        Bitmap drawn = Bitmap.createBitmap(picker.getWidth(), picker.getHeight(), Bitmap.Config.ARGB_8888);
        picker.draw(new Canvas(drawn));
        // Drawing the picker into a bitmap gives the colour that lies under the touch point.
        touched[0] = drawn.getPixel((int) x, (int) y);
        picker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        return dialog;
    }

    @Test
    public void colourDialogTintsTheShapeWithTheTouchedColour() {
        ImageView front = view(R.id.img_image_front);
        int[] touched = new int[1];
        // The negative button must leave the shape untinted.
        pickColor(touched).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(edit.getMainLooper()).idle();
        assertNull(front.getColorFilter());

        pickColor(touched).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(edit.getMainLooper()).idle();
        // The positive button must tint the front shape with the touched colour, using SRC_ATOP.
        assertEquals(new PorterDuffColorFilter(touched[0], PorterDuff.Mode.SRC_ATOP), front.getColorFilter());
    }
}
