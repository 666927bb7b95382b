/*
 * Static values shared across screens: the current image path, bitmaps and a source Uri handed
 * between activities, and request codes. It also holds helpers that build a shareable Uri, open
 * the app's store page or share a link to it. str_file_path is the key shared state: the share
 * screens read it through getFileUri and BitmapFactory, so it must be set before they start.
 * Static fields live as long as the process, so a bitmap kept here stays in memory until its field
 * is reset.
 */
package com.Jp.Developer.PhotoLab.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.Jp.Developer.PhotoLab.R;

import java.io.File;

public class TextConstants {

    public static final String play_store = "Google Play Store";
    public static final String tiny_url = "https://play.google.com/store/apps/details?id=com.jpdev.photolab";
    public static int READ_WRITE_PERMISSION = 121;

    public static Bitmap gallery_bitmap = null;
    public static Uri sourceUri = null;
    public static Bitmap sticker = null;
    public static String str_file_path=null;

    /**
     * The image at str_file_path as a content Uri that the app it is shared with may read, once
     * the intent grants it; null when no file is there.
     */
    public static Uri getFileUri(Context context) {
        // str_file_path must be set first; the File constructor throws NullPointerException on
        // null.
        File file = new File(str_file_path);
        // The authority is the package name plus .fileprovider and must match a FileProvider
        // declared for the app, or getUriForFile throws.
        return file.exists() ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file) : null;
    }

    /**
     * Request codes passed to startActivityForResult; results from the store and share helpers
     * come back with DEFAULT_INTENT.
     */
    public static final int PICK_IMAGE_REQUEST = 120;
    public static final int DEFAULT_INTENT = 108;
    /********** For text design **************/
    public static final int REQ_CODE_TEXT = 444;
    public static final int REQ_CODE_STICKER = 555;

    public static void openMarketLink(Activity context) {        // Open in App Store
        // The store scheme is picked by comparing play_store with a second store's name. In each
        // branch a failed start, such as no app handling the scheme, falls back to the web page,
        // and a second failure is only printed.
        if (play_store.equalsIgnoreCase("Amazon App Store")) {
            try {
                context.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("amzn://apps/android?p=" + context.getPackageName())), DEFAULT_INTENT);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    context.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())), DEFAULT_INTENT);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            try {
                context.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName())), DEFAULT_INTENT);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    context.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())), DEFAULT_INTENT);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
    public static void shareAppUrl(Activity context) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, "" + getShareAppText(context));
            context.startActivityForResult(Intent.createChooser(share, "Share App on..."), DEFAULT_INTENT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String getShareAppText(Context context) {
        // Produces, for example, "Download the cool <app name> from the following link:" followed
        // by a newline and the store URL.
        String text_ = "Download the " + getRandomShareText() + " " + context.getString(R.string.app_name) + " from the following link: \n";
        text_ += "https://play.google.com/store/apps/details?id=com.jpdev.photolab";
        return text_;
    }

    public static String getRandomShareText() {
        String txt = "A beautiful";
        try {
            String[] tempArr = new String[]{"beautiful", "cool", "awesome", "best"};
            // random(0, 3) gives an index into the four words; the preset value is kept only if an
            // exception occurs.
            int temp = random(0, tempArr.length - 1);
            txt = tempArr[temp];

        } catch (Exception e) {
            e.printStackTrace();
        }
        return txt;
    }
    /**
     * Returns an int in [start, end] when start <= end, each as likely. With start 0 and end 3,
     * start + random*4 lies in [0, 4) and is cut down to 0..3.
     */
    public static int random(int start, int end) {
        int rand = (int) (start + (Math.random() * (end - start + 1)));
        return rand < end ? rand : end;
    }
    public static final String APP_COLOR_BG_THEME = "#616161";
    public static final String COLOR_DEFAULT_LOADER = "#D32F2F";
    public static Bitmap gallery_ = null;
    public static final String text_path = "text_path";



}
