package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

/**
 * Small working replacement for the crop-view library, which no registry here serves: handed
 * the cropped pixels, or the reason there are none.
 */
public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable throwable);
}
