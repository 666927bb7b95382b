package com.flask.colorpicker;

/**
 * Small working replacement for the colour-picker library, which no registry here serves: told
 * of each colour the user touches on a ColorPickerView.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
