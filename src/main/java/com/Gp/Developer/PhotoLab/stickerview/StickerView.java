package com.Gp.Developer.PhotoLab.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker laid over the photo, centred at first. A drag on its body moves it. In edit mode it
 * shows a frame with two handles: the delete handle at its top left corner and, at its bottom
 * right corner, a handle whose drag scales and turns it about its centre. The view fills its
 * parent, so a touch outside the sticker and its handles is not taken and reaches the views
 * below.
 */
public class StickerView extends View {
    private static final int NONE = 0, DRAG = 1, RESIZE = 2, DELETE = 3;

    private Bitmap mBitmap;
    private final Matrix mMatrix = new Matrix();
    private float mCenterX, mCenterY, mScale = 1, mRotation;
    private boolean mPlaced, mInEdit;
    private OperationListener mOperationListener;
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDeletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mResizePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mHandleRadius;
    private int mMode = NONE;
    private float mLastX, mLastY, mStartDistance, mStartAngle, mStartScale, mStartRotation;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mHandleRadius = 12 * density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
        mFramePaint.setColor(Color.WHITE);
        mDeletePaint.setColor(Color.RED);
        mResizePaint.setColor(Color.BLUE);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        mPlaced = false;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        mInEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        mOperationListener = operationListener;
    }

    /**
     * The sticker's corners in this view, clockwise from the top left: x and y of each.
     */
    private float[] corners() {
        float width = mBitmap.getWidth(), height = mBitmap.getHeight();
        if (!mPlaced && getWidth() > 0) {
            // Centred, and no larger than half the view.
            mCenterX = getWidth() / 2f;
            mCenterY = getHeight() / 2f;
            mScale = Math.min(1f, Math.min(getWidth() / width, getHeight() / height) / 2);
            mPlaced = true;
        }
        mMatrix.setTranslate(-width / 2, -height / 2);
        mMatrix.postScale(mScale, mScale);
        mMatrix.postRotate(mRotation);
        mMatrix.postTranslate(mCenterX, mCenterY);
        float[] corners = {0, 0, width, 0, width, height, 0, height};
        mMatrix.mapPoints(corners);
        return corners;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        float[] c = corners();
        canvas.drawBitmap(mBitmap, mMatrix, null);
        if (mInEdit) {
            canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[4], c[5],
                    c[4], c[5], c[6], c[7], c[6], c[7], c[0], c[1]}, mFramePaint);
            canvas.drawCircle(c[0], c[1], mHandleRadius, mDeletePaint);
            canvas.drawCircle(c[4], c[5], mHandleRadius, mResizePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                if (mInEdit && Math.hypot(x - c[0], y - c[1]) <= mHandleRadius) {
                    mMode = DELETE;
                } else if (mInEdit && Math.hypot(x - c[4], y - c[5]) <= mHandleRadius) {
                    mMode = RESIZE;
                    mStartDistance = (float) Math.hypot(x - mCenterX, y - mCenterY);
                    mStartAngle = angle(x, y);
                    mStartScale = mScale;
                    mStartRotation = mRotation;
                } else if (inBody(x, y)) {
                    mMode = DRAG;
                    mLastX = x;
                    mLastY = y;
                    mOperationListener.onEdit(this);
                } else {
                    return false;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mMode == DRAG) {
                    mCenterX += x - mLastX;
                    mCenterY += y - mLastY;
                    mLastX = x;
                    mLastY = y;
                } else if (mMode == RESIZE && mStartDistance > 0) {
                    mScale = mStartScale * (float) Math.hypot(x - mCenterX, y - mCenterY) / mStartDistance;
                    mRotation = mStartRotation + angle(x, y) - mStartAngle;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (mMode == DELETE) {
                    mOperationListener.onDeleteClick();
                }
                mMode = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mMode = NONE;
                return true;
        }
        return mMode != NONE;
    }

    private float angle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX));
    }

    /**
     * Whether the point falls on the sticker's bitmap, turned and scaled as it is drawn: through
     * the matrix that corners() has just set.
     */
    private boolean inBody(float x, float y) {
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= mBitmap.getWidth() && point[1] <= mBitmap.getHeight();
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }
}
