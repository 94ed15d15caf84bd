// Stand-in for dinuscxj CircleProgressBar (not served): a ProgressBar that draws its progress as an arc with the percentage inside.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        // The horizontal style is determinate, so setProgress is kept (the default style ignores it).
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setColor(Color.parseColor("#fff2a670"));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(4 * density);
        backgroundPaint.setColor(Color.parseColor("#fff2f2f2"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
        textPaint.setColor(arcPaint.getColor());
        // The layouts' attributes are read by name, so no library R is needed.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            // Only these attributes are read, by name. Any other is skipped, such as the library's
            // progress_end_color for a gradient or its style attributes, so this stub always draws
            // one flat arc.
            switch (attrs.getAttributeName(i)) {
                case "progress_start_color":
                    arcPaint.setColor(color(attrs, i, arcPaint.getColor()));
                    break;
                case "progress_background_color":
                    backgroundPaint.setColor(color(attrs, i, backgroundPaint.getColor()));
                    break;
                case "progress_text_color":
                    textPaint.setColor(color(attrs, i, textPaint.getColor()));
                    break;
                case "progress_text_size":
                    textPaint.setTextSize(dimension(attrs, i, textPaint.getTextSize()));
                    break;
                case "progress_stroke_width":
                    arcPaint.setStrokeWidth(dimension(attrs, i, arcPaint.getStrokeWidth()));
                    backgroundPaint.setStrokeWidth(arcPaint.getStrokeWidth());
                    break;
                default:
                    break;
            }
        }
    }

    private int color(AttributeSet attrs, int i, int def) {
        int res = attrs.getAttributeResourceValue(i, 0);
        try {
            return res != 0 ? getContext().getColor(res) : Color.parseColor(attrs.getAttributeValue(i));
        } catch (RuntimeException e) {
            return def;
        }
    }

    private float dimension(AttributeSet attrs, int i, float def) {
        int res = attrs.getAttributeResourceValue(i, 0);
        if (res != 0) return getResources().getDimension(res);
        String v = String.valueOf(attrs.getAttributeValue(i));
        int unit = v.endsWith("sp") ? TypedValue.COMPLEX_UNIT_SP
                : v.endsWith("dp") || v.endsWith("dip") ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_PX;
        try {
            float n = Float.parseFloat(v.replaceAll("[a-z]+$", ""));
            return TypedValue.applyDimension(unit, n, getResources().getDisplayMetrics());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float half = arcPaint.getStrokeWidth() / 2;
        float side = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - side) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - side) / 2;
        oval.set(left + half, top + half, left + side - half, top + side - half);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        int max = Math.max(1, getMax());
        canvas.drawArc(oval, -90, 360f * getProgress() / max, false, arcPaint);
        float y = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(Math.round(100f * getProgress() / max) + "%", oval.centerX(), y, textPaint);
    }
}
