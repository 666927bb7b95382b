package com.Gp.Developer.PhotoLab.Blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Box blur of a bitmap's pixels.
 */
public class Blur {

    /**
     * Returns a blurred copy; the bitmap it is given stays as it was. Each pixel becomes the mean
     * of the 2 * radius + 1 pixels around it, first across and then down, so a larger radius
     * blurs more.
     */
    public static Bitmap fastblur(Context context, Bitmap sentBitmap, int radius) {
        int width = sentBitmap.getWidth();
        int height = sentBitmap.getHeight();
        int[] pixels = new int[width * height];
        sentBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        blurLines(pixels, width, height, radius, 1, width);
        blurLines(pixels, height, width, radius, width, 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Blurs lines of length pixels in place: step is the distance between two pixels of a line,
     * stride the distance between the starts of two lines. The window slides along each line,
     * so its sums are kept rather than added up again.
     */
    private static void blurLines(int[] pixels, int length, int lines, int radius, int step, int stride) {
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            int start = l * stride;
            for (int i = 0; i < length; i++) {
                line[i] = pixels[start + i * step];
            }
            int[] sum = new int[5];
            for (int i = 0; i <= radius && i < length; i++) {
                add(sum, line[i], 1);
            }
            for (int i = 0; i < length; i++) {
                int n = sum[4];
                pixels[start + i * step] = (sum[0] / n) << 24 | (sum[1] / n) << 16 | (sum[2] / n) << 8 | (sum[3] / n);
                if (i - radius >= 0) {
                    add(sum, line[i - radius], -1);
                }
                if (i + radius + 1 < length) {
                    add(sum, line[i + radius + 1], 1);
                }
            }
        }
    }

    /** Adds (sign 1) or takes away (sign -1) one pixel's alpha, red, green, blue and count. */
    private static void add(int[] sum, int color, int sign) {
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * (color >> 16 & 0xff);
        sum[2] += sign * (color >> 8 & 0xff);
        sum[3] += sign * (color & 0xff);
        sum[4] += sign;
    }
}
