/*
 * Holds app-wide constants, static fields that can hold bitmaps, a URI and a file path, and
 * helpers that open the app's store page or share a download link. The store helper picks a URI
 * scheme by comparing play_store with a fixed name. It falls back to the web URL when the first
 * startActivityForResult throws. The share text comes from getShareAppText, which inserts a word
 * picked by getRandomShareText through random.
 */
package com.Gp.Developer.PhotoLab.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.Gp.Developer.PhotoLab.R;

public class TextConstants {


    public static final String play_store = "Google Play Store";

    public static final String text_path = "text_path";
    public static final String APP_COLOR_BG_THEME = "#616161";



    public static final String COLOR_DEFAULT_LOADER = "#D32F2F";
    public static final String tiny_url = "https://play.google.com/store/apps/details?id=com.example.photoeffects";

    /**
     * These statics live as long as the process and keep their bitmaps referenced until they are
     * set back to null.
     */
    public static Bitmap gallery_ = null;
    public static Bitmap gallery_bitmap = null;
    public static Uri sourceUri = null;
    public static String str_file_path = null;
    public static Bitmap sticker = null;

    /**
     * Request codes for startActivityForResult; both helpers below pass DEFAULT_INTENT.
     */
    public static final int REQ_CODE_TEXT = 444, REQ_CODE_STICKER = 555, DEFAULT_INTENT = 108, PICK_IMAGE_REQUEST = 120;
    public static int READ_WRITE_PERMISSION = 121;

    public static void openMarketLink(Activity context) {
        if (TextConstants.play_store.equalsIgnoreCase("Amazon App Store")) {
            try {
                context.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + context.getPackageName())), DEFAULT_INTENT);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    context.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())), DEFAULT_INTENT);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            try {
                context.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())), DEFAULT_INTENT);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    context.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())), DEFAULT_INTENT);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public static void shareAppUrl(Activity context) {
        try {

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, "" +getShareAppText(context));
            // The chooser lets the user pick the target app, and any exception is only logged.
            context.startActivityForResult(Intent.createChooser(share, "Share App on..."), DEFAULT_INTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static String getShareAppText(Context context) {
        // For example, with the pick "cool" the text reads "Download the cool" plus the app name
        // and " from the following link:", then a newline and tiny_url.
        return "Download the " + getRandomShareText() + " " + context.getString(R.string.app_name) + " from the following link: \n" + TextConstants.tiny_url;
    }

    public static String getRandomShareText() {
        try {
            String[] arr = {"beautiful", "cool", "awesome", "best"};
            // max is the last index, 3, so random returns an index from 0 to 3.
            int min = 0, max = arr.length - 1;
            return arr[random(min, max)];
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if the try block throws.
        return "A beautiful";
    }

    /**
     * Returns a value in [min, max], each as likely. For min 0 and max 3, x is in [0, 4) and is
     * cut down to 0..3.
     */
    public static int random(int min, int max) {
        int random = (int) (min + (Math.random() * ((max - min) + 1)));
        // For min 0 and max 3 the cast already gives at most 3, so the cap changes nothing there;
        // it only matters when truncation toward zero rounds up, as with a negative min.
        return (random < max) ? random : max;
    }
}
