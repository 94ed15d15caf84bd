// Stand-in for QuadFlask colorpicker (not served): only the wheel types callers name (the stand-in always shows a grid).
package com.flask.colorpicker;

public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
