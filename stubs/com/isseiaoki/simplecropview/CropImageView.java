/*
 * Shows a loaded image with a fixed, centred crop frame of the chosen ratio and cuts the shown
 * bitmap to that frame; unlike the library's view, the frame here cannot be moved or resized by
 * touch.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;

import java.io.InputStream;

/**
 * Small working replacement for the crop-view library, which no registry here serves: shows an
 * image with a crop frame over it. The frame is the largest frame of the mode's ratio that fits
 * the image, centred; crop hands on the pixels inside it.
 */
public class CropImageView extends ImageView {

    public enum CropMode {
        FIT_IMAGE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9, FREE, CIRCLE_SQUARE
    }

    public enum RotateDegrees {
        ROTATE_90D
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap image;
    private boolean circle;
    /** Width and height of the frame's ratio; 0 takes the image's own. */
    private int ratioX, ratioY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    public void setCropMode(CropMode cropMode) {
        circle = cropMode == CropMode.CIRCLE_SQUARE;
        switch (cropMode) {
            case SQUARE:
            case CIRCLE_SQUARE:
                setRatio(1, 1);
                break;
            case RATIO_3_4:
                setRatio(3, 4);
                break;
            case RATIO_4_3:
                setRatio(4, 3);
                break;
            case RATIO_9_16:
                setRatio(9, 16);
                break;
            case RATIO_16_9:
                setRatio(16, 9);
                break;
            // FREE also lands here, so its frame is always the whole image, where the library lets
            // the user drag the frame to any shape.
            default:
                setRatio(0, 0);
        }
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        circle = false;
        setRatio(ratioX, ratioY);
    }

    private void setRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        invalidate();
    }

    public void rotateImage(RotateDegrees degrees) {
        if (image == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        showImage(Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true));
    }

    private void showImage(Bitmap bitmap) {
        image = bitmap;
        setImageBitmap(bitmap);
    }

    /** The frame in the shown image's pixels. */
    private Rect frame() {
        int width = image.getWidth(), height = image.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if ((long) width * ratioY > (long) height * ratioX) {
                width = height * ratioX / ratioY;
            } else {
                height = width * ratioY / ratioX;
            }
        }
        int left = (image.getWidth() - width) / 2, top = (image.getHeight() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) {
            return;
        }
        RectF shown = new RectF(frame());
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(shown, framePaint);
        if (circle) {
            canvas.drawOval(shown, framePaint);
        }
    }

    public LoadRequest load(Uri uri) {
        return new LoadRequest(uri);
    }

    public CropRequest crop(Uri sourceUri) {
        return new CropRequest();
    }

    public class LoadRequest {
        private final Uri uri;

        LoadRequest(Uri uri) {
            this.uri = uri;
        }

        /** The image is read whole at once, so there is no thumbnail to show first. */
        public LoadRequest useThumbnail(boolean useThumbnail) {
            return this;
        }

        public void execute(LoadCallback callback) {
            Bitmap bitmap = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                callback.onError(e);
                return;
            }
            if (bitmap == null) {
                callback.onError(new IllegalArgumentException("Not an image: " + uri));
                return;
            }
            showImage(bitmap);
            callback.onSuccess();
        }
    }

    public class CropRequest {

        public void execute(CropCallback callback) {
            if (image == null) {
                callback.onError(new IllegalStateException("No image to crop"));
                return;
            }
            Rect frame = frame();
            callback.onSuccess(Bitmap.createBitmap(image, frame.left, frame.top, frame.width(), frame.height()));
        }
    }
}
