/*
 * Makes striped bitmaps for the tests and can write one to disk, saved as PNG when the file name
 * ends in .png and as JPEG otherwise.
 */
package com.Jp.Developer.PhotoLab;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Pictures for the tests: stripes, so that a blur or a crop shows in the pixels. */
final class Images {

    static Bitmap stripes(int width, int height) {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // The colour depends only on the column i % width, so every row is the same: columns 0
            // to 3 are black, 4 to 7 white, 8 to 11 black, and so on.
            pixels[i] = (i % width) / 4 % 2 == 0 ? 0xFF000000 : 0xFFFFFFFF;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    static File write(File file, int width, int height) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            stripes(width, height).compress(file.getName().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
