package com.isseiaoki.simplecropview.callback;

/**
 * Small working replacement for the crop-view library, which no registry here serves: told
 * whether CropImageView could read and show the image.
 */
public interface LoadCallback {
    void onSuccess();

    void onError(Throwable throwable);
}
