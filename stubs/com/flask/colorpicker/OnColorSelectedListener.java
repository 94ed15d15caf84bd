// Stand-in for QuadFlask colorpicker (not served): told of each colour tapped in the picker.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
