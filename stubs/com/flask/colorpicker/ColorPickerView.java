package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Small working replacement for the colour-picker library, which no registry here serves: a disc
 * of colour choices, density rings of density hues each. The hue follows the angle and the
 * saturation the distance from the centre; a touch selects the colour under the finger.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private OnColorSelectedListener onColorSelectedListener;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener onColorSelectedListener) {
        this.onColorSelectedListener = onColorSelectedListener;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private static int colorOf(int ring, int hue, int density) {
        return Color.HSVToColor(new float[]{hue * 360f / density, (ring + 1f) / density, 1f});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = resolveSize((int) (240 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, step = radius() / density;
        // Outer rings first, so each ring covers the inner part of the one before it.
        for (int ring = density - 1; ring >= 0; ring--) {
            float r = (ring + 1) * step;
            RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
            for (int hue = 0; hue < density; hue++) {
                paint.setColor(colorOf(ring, hue, density));
                canvas.drawArc(oval, hue * 360f / density, 360f / density, true, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        float distance = (float) Math.hypot(dx, dy);
        if (distance >= radius()) {
            return false;
        }
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
        selectedColor = colorOf((int) (distance * density / radius()), (int) (angle * density / 360), density);
        if (onColorSelectedListener != null) {
            onColorSelectedListener.onColorSelected(selectedColor);
        }
        return true;
    }
}
