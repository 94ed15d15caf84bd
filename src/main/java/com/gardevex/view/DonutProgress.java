/*
 * A progress ring drawn by hand on a Canvas. The constructor reads colours, text sizes, stroke
 * widths, max, progress, starting angle and texts from the DonutProgress styleable, falling back
 * to fixed defaults. The setters update those fields and invalidate. onDraw recomputes all
 * geometry from the current size on each pass, drawing in order a background circle, the finished
 * arc, the unfinished arc over the rest, the centre label and an optional second line.
 */
package com.gardevex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.raltanor.colorful.keyboard.R;

/**
 * Ring-shaped progress indicator. The finished arc starts at circleStartingDegree and sweeps
 * progress / max of the circle over the unfinished ring; the center shows prefix + progress +
 * suffix ("45%") unless a fixed text is set, with an optional smaller line below it.
 */
public class DonutProgress extends View {

    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerBottomTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF finishedRect = new RectF();
    private final RectF unfinishedRect = new RectF();

    private float progress;
    private int max;
    private int startingDegree;
    private float finishedStrokeWidth;
    private float unfinishedStrokeWidth;
    private String text;
    private String prefixText;
    private String suffixText;
    private String innerBottomText;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // dp scales the stroke defaults to screen density; sp also follows the user's font scale,
        // for the text size defaults.
        float dp = getResources().getDisplayMetrics().density;
        float sp = getResources().getDisplayMetrics().scaledDensity;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DonutProgress, defStyleAttr, 0);
        finishedPaint.setColor(a.getColor(R.styleable.DonutProgress_donut_finished_color, Color.rgb(66, 145, 241)));
        unfinishedPaint.setColor(a.getColor(R.styleable.DonutProgress_donut_unfinished_color, Color.rgb(204, 204, 204)));
        innerCirclePaint.setColor(a.getColor(R.styleable.DonutProgress_donut_background_color, Color.TRANSPARENT));
        textPaint.setColor(a.getColor(R.styleable.DonutProgress_donut_text_color, Color.rgb(66, 145, 241)));
        textPaint.setTextSize(a.getDimension(R.styleable.DonutProgress_donut_text_size, 18 * sp));
        innerBottomTextPaint.setColor(a.getColor(R.styleable.DonutProgress_donut_inner_bottom_text_color, Color.rgb(66, 145, 241)));
        innerBottomTextPaint.setTextSize(a.getDimension(R.styleable.DonutProgress_donut_inner_bottom_text_size, 12 * sp));
        finishedStrokeWidth = a.getDimension(R.styleable.DonutProgress_donut_finished_stroke_width, 10 * dp);
        unfinishedStrokeWidth = a.getDimension(R.styleable.DonutProgress_donut_unfinished_stroke_width, 10 * dp);
        max = a.getInt(R.styleable.DonutProgress_donut_max, 100);
        progress = a.getFloat(R.styleable.DonutProgress_donut_progress, 0);
        // A start of 270 in Canvas angles is the top of the circle, and sweeps run clockwise, so
        // by default the ring fills clockwise from twelve o'clock.
        startingDegree = a.getInt(R.styleable.DonutProgress_donut_circle_starting_degree, 270);
        text = a.getString(R.styleable.DonutProgress_donut_text);
        prefixText = a.getString(R.styleable.DonutProgress_donut_prefix_text);
        suffixText = a.getString(R.styleable.DonutProgress_donut_suffix_text);
        innerBottomText = a.getString(R.styleable.DonutProgress_donut_inner_bottom_text);
        a.recycle();
        // A missing prefix shows nothing and a missing suffix shows a percent sign; text stays
        // null so onDraw builds the label from progress.
        if (prefixText == null) {
            prefixText = "";
        }
        if (suffixText == null) {
            suffixText = "%";
        }
        finishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        innerBottomTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float getProgress() {
        return progress;
    }

    /** Values above max are taken modulo max, so max itself shows as a full ring. */
    public void setProgress(float progress) {
        // For max 100, 150 becomes 50 and 100 stays 100.
        this.progress = progress > max ? progress % max : progress;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Zero and negative values are ignored, so the division by max in onDraw keeps a positive
        // divisor.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setInnerBottomText(String innerBottomText) {
        this.innerBottomText = innerBottomText;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 100dp square; resolveSize takes that under AT_MOST if it fits and takes the
        // given size under EXACTLY.
        int size = (int) (100 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both ovals are inset by the wider stroke on every side, so either stroke, centred on the
        // oval's outline, stays inside the view.
        float stroke = Math.max(finishedStrokeWidth, unfinishedStrokeWidth);
        float w = getWidth();
        float h = getHeight();
        finishedRect.set(stroke, stroke, w - stroke, h - stroke);
        unfinishedRect.set(stroke, stroke, w - stroke, h - stroke);
        finishedPaint.setStrokeWidth(finishedStrokeWidth);
        unfinishedPaint.setStrokeWidth(unfinishedStrokeWidth);

        // The background circle is drawn first so the rings paint over it; for a 200px square with
        // both strokes 10 its radius is (200 - 10) / 2 - 0 = 95.
        float innerRadius = (Math.min(w, h) - Math.min(finishedStrokeWidth, unfinishedStrokeWidth)) / 2f
                - Math.abs(finishedStrokeWidth - unfinishedStrokeWidth) / 2f;
        canvas.drawCircle(w / 2f, h / 2f, innerRadius, innerCirclePaint);

        // For progress 45 of max 100 the sweep is 162 degrees; the unfinished arc starts where
        // that ends and covers the other 198, closing the circle.
        float sweep = progress / (float) max * 360f;
        canvas.drawArc(finishedRect, startingDegree, sweep, false, finishedPaint);
        canvas.drawArc(unfinishedRect, startingDegree + sweep, 360 - sweep, false, unfinishedPaint);

        // A set text replaces the label; otherwise progress is truncated, so 45.9 with the default
        // prefix and suffix shows "45%".
        String centerText = text != null ? text : prefixText + (int) progress + suffixText;
        if (!TextUtils.isEmpty(centerText)) {
            // ascent is negative, so this sum is usually negative and subtracting it moves the
            // baseline below the middle, centring the glyphs vertically.
            float textHeight = textPaint.descent() + textPaint.ascent();
            canvas.drawText(centerText, w / 2f, (h - textHeight) / 2f, textPaint);
        }
        if (!TextUtils.isEmpty(innerBottomText)) {
            // For h 200, radius 95 and ascent -11 the baseline is 105 + 53 = 158, below the centre
            // text; the cap at h - stroke keeps it inside the ring.
            float bottomY = h - innerRadius + (innerRadius - innerBottomTextPaint.ascent()) / 2f;
            canvas.drawText(innerBottomText, w / 2f, Math.min(bottomY, h - stroke), innerBottomTextPaint);
        }
    }
}
