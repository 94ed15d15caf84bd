// Stand-in for QuadFlask colorpicker (not served): an AlertDialog with a grid of hues (density columns) and shades; hands the picked colour to the listeners.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    private static final float[][] SHADES = {{0.35f, 1f}, {0.7f, 1f}, {1f, 1f}, {1f, 0.75f}, {1f, 0.5f}};

    private final AlertDialog.Builder builder;
    private final Context context;
    private int selectedColor = Color.WHITE;
    private int density = 10;
    private boolean showColorEdit;
    private int colorEditTextColor = Color.BLACK;
    private OnColorSelectedListener onColorSelectedListener;
    private View preview;
    private EditText colorEdit;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        selectedColor = color;
        return this;
    }

    /**
     * The wheel type is ignored and a grid of hues is always drawn, whereas the QuadFlask library
     * renders the FLOWER or CIRCLE wheel it is given.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    /**
     * Here density sets how many swatch columns each grid row has, not how many rings the
     * library's colour wheel has.
     */
    public ColorPickerDialogBuilder density(int density) {
        this.density = Math.max(2, density);
        return this;
    }

    public ColorPickerDialogBuilder showColorEdit(boolean showColorEdit) {
        this.showColorEdit = showColorEdit;
        return this;
    }

    public ColorPickerDialogBuilder setColorEditTextColor(int color) {
        colorEditTextColor = color;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        onColorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, (dialog, which) ->
                listener.onClick(dialog, selectedColor, new Integer[]{selectedColor}));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /**
     * Each tap on a swatch selects that colour at once and tells the OnColorSelectedListener,
     * since there is no wheel to drag.
     */
    public AlertDialog build() {
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, 0);
        preview = new View(context);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(36)));
        if (showColorEdit) {
            colorEdit = new EditText(context);
            colorEdit.setSingleLine();
            colorEdit.setTextColor(colorEditTextColor);
            colorEdit.setText(hex(selectedColor));
            colorEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        int color = Color.parseColor(s.toString().trim());
                        if (color != selectedColor) select(color, false);
                    } catch (IllegalArgumentException ignored) {
                        // not a colour yet
                    }
                }
            });
            root.addView(colorEdit);
        }
        for (int row = 0; row <= SHADES.length; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < density; col++) {
                int color = row < SHADES.length
                        ? Color.HSVToColor(new float[]{360f * col / density, SHADES[row][0], SHADES[row][1]})
                        : gray(col);
                View swatch = new View(context);
                swatch.setBackgroundColor(color);
                swatch.setOnClickListener(v -> select(color, true));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(28), 1f);
                lp.setMargins(1, 1, 1, 1);
                line.addView(swatch, lp);
            }
            root.addView(line);
        }
        showSelected();
        builder.setView(root);
        return builder.create();
    }

    private int gray(int col) {
        int v = 255 - Math.round(255f * col / (density - 1));
        return Color.rgb(v, v, v);
    }

    private void select(int color, boolean fromGrid) {
        selectedColor = color;
        showSelected();
        if (fromGrid && colorEdit != null) colorEdit.setText(hex(color));
        if (onColorSelectedListener != null) onColorSelectedListener.onColorSelected(color);
    }

    private void showSelected() {
        GradientDrawable d = new GradientDrawable();
        d.setColor(selectedColor);
        d.setStroke(dp(1), Color.GRAY);
        preview.setBackground(d);
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }

    private int dp(int v) {
        return Math.round(v * context.getResources().getDisplayMetrics().density);
    }
}
