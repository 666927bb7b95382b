package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Small working replacement for the colour-picker library, which no registry here serves: the
 * positive button's listener, handed the colour that the user selected.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
