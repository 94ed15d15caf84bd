package com.gardevex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;

import com.example.base_module.PreferenceManager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.utility.Utils;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MyKeyboardView extends KeyboardView {

    Context context;
    /**
     * Shared scratch rectangle reused by every draw call. Callers must set it just before each
     * use.
     */
    private static final RectF mRect = new RectF();
    /**
     * Reads Utils.swipeEnable once, when the view is constructed. Later changes to it are not seen
     * here.
     */
    public boolean tempSwipe = Utils.swipeEnable;
    public int pointerCount = 1;
    private static Paint mPaint_text;
    private static Paint mPaintMultiply;
    private int mTranslate_paint = 0, rotate_paint = 0;
    private Matrix matrixT;
    NinePatchDrawable backgroundNinePatch;

    /**
     * 26 labels: ten digits, then sixteen symbols.
     */
    String[] digitAndSymbolLabels = new String[]{
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "@", "#", "$", "&", "*", "-", "+", "(", ")",
            "!", "\"", "'", ":", ";", "/", "?"
    };

    /**
     * 36 entries. The first twenty are empty and the symbols start at index 20, so the symbol at
     * index i in digitAndSymbolLabels is at index i + 10 here.
     */
    String[] shiftedKeyLabels = new String[]{
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "@", "#", "$", "&", "*", "-", "+", "(", ")",
            "!", "\"", "'", ":", ";", "/", "?"
    };
    /**
     * Copies tempSwipe, so it must stay declared after tempSwipe. Field initialisers run in source
     * order, and an earlier position would copy false.
     */
    public boolean enableSwipe = tempSwipe;

    private float count;
    private int strokeIncrement, maxCount, defCount, strokeWidth;
    private float reduceSize = 1.0f;

    /**
     * Each construction replaces the static text and multiply paints, so every instance of this
     * view then draws with the newest pair.
     */
    public MyKeyboardView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // When "isKeyFromDIy" holds "true", the stored "rgb_keyboard_on" flag is forced to "false"
        // before any drawing setup reads it.
        if (PreferenceManager.getStringData(this.context, "isKeyFromDIy").equals("true")) {
            PreferenceManager.saveData(this.context, "rgb_keyboard_on", "false");
        }

        mPaint_text = new Paint();
        mPaintMultiply = new Paint();
        // MULTIPLY multiplies source and destination colours, so anything drawn with this paint
        // can only darken what is already on the canvas.
        mPaintMultiply.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        mTranslate_paint = 0;
        rotate_paint = 0;
        matrixT = new Matrix();
    }

    /**
     * Draws the collected swipe paths. Index 0 is never drawn because the loop starts at 1.
     */
    private void DrawPath(Canvas canvas) {
        Log.w("msg", "gesture DrawPath ");
        count = defCount;
        for (int i = 1; i < swipePaths.size(); i++) {
            // With fewer than 7 paths every stroke has the same width, strokeWidth * reduceSize.
            if (swipePaths.size() < 7) {
                mPaint.setStrokeWidth(strokeWidth * reduceSize);
                canvas.drawPath(swipePaths.get(i), mPaint);
            } else {
                // With 7 or more paths the width tapers upward from defCount. For example, with
                // defCount 2, strokeIncrement 3, maxCount 10 and reduceSize 1, the widths are 2,
                // 5, 8, 11, 11. The check runs before adding, so the width can end one increment
                // above maxCount.
                mPaint.setStrokeWidth(count);
                canvas.drawPath(swipePaths.get(i), mPaint);
                if (count <= maxCount)
                    count = count + (strokeIncrement * reduceSize);
                Log.w("msg", "gesture pinter Count 1 " + count);
            }
        }
    }

    List<Keyboard.Key> allKeys = null, currentKeys = null;
    int activeKeyIndex = 0;

    int charKeyCount = 0, textColor = Color.WHITE, hintColor = Color.WHITE;

    ArrayList<Path> swipePaths = new ArrayList<>();
    int gestureStartCount = 0;
    int gestureEndCount = 0;

    Paint gesturePaint = new Paint();
    private Paint mPaint;

    //Draw Rgb Keys............
    Typeface keyTypeface = null;
    Paint insideKeyPaint = new Paint();
    Paint keyBorderPaint = new Paint();
    int[] color = null;
    int popupIndexN = 0;
    int keyGlowState = 0;
    int keyHeight = 0;
    String lastPressedLabel = "";
    int[] coordinatesX = null;
    int[] coordinatesY = null;

    int animationFrame = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view.
     */
    final Handler handler = new Handler();
    float cornerRadius;
    float bottomInset;

    /**
     * Six entries, so any index into this array must stay within 0 to 5.
     */
    private int[] neonColors = new int[]{Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA};
    int colorIndexQ = 0;
    int colorIndexR = 0;
    int colorIndexS = 0;
    int bottomInset2 = 0;
    int colorIndexU = 0;
    int colorIndexV = 0;
    int colorIndexW = 0;
    int colorIndexX = 0;


    private float shaderSpeed = 1f;

    // Sets the key corner radius and RGB offsets for the current screen density.
    private void RgbKeyDrawInit() {
        // Holds the density scale factor, not a pixel inset. At density 2.0, the square-corner
        // radius of 8 becomes 16 px.
        bottomInset = getResources().getDisplayMetrics().density;

        // Only the densities listed below set values. Any other densityDpi leaves cornerRadius and
        // the colorIndex fields unchanged.
        switch (getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                // Nothing in a branch runs unless "rgb_keyboard_on" is exactly "true".
                if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
                    // Only the exact string "false" gives the fixed radius. Any other stored value
                    // uses "key_corner_val", which defaults to 10 and is scaled by density.
                    if (PreferenceManager.getStringData(context, "is_key_round").equals("false")) {
                        cornerRadius = 8 * bottomInset;
                    } else {
                        cornerRadius = PreferenceManager.getIntData(context, "key_corner_val", 10) * bottomInset;
                    }

                    // Offsets are set only for fully round keys. Otherwise they keep their
                    // previous values.
                    if (PreferenceManager.getStringData(context, "is_key_full_round").equals("true")) {
                        colorIndexQ = 5;
                        colorIndexR = 5;
                        colorIndexS = 5;
                        bottomInset2 = 5;
                        colorIndexU = 5;
                        colorIndexV = 5;
                        colorIndexW = 5;
                        colorIndexX = 5;

                        if (PreferenceManager.getStringData(context, "is_key_inside_animtion").equals("true")) {
                            getRgbRadiusOrElse(339f, 0.1f, 1f, 4.1f);
                        } else {
                            getRgbRadiusOrElse(330f, 0.1f, 1f, 9.0f);
                        }

                    } else {
                        getRgbRadiusOrElse(5f, 0.5f, 6f, .5f);
                    }
                }
                break;


            case DisplayMetrics.DENSITY_MEDIUM:
                if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
                    if (PreferenceManager.getStringData(context, "is_key_round").equals("false")) {
                        cornerRadius = 8 * bottomInset;
                    } else {
                        cornerRadius = PreferenceManager.getIntData(context, "key_corner_val", 10) * bottomInset;
                    }

                    if (PreferenceManager.getStringData(context, "is_key_full_round").equals("true")) {
                        colorIndexQ = 5;
                        colorIndexR = 5;
                        colorIndexS = 5;
                        bottomInset2 = 5;
                        colorIndexU = 5;
                        colorIndexV = 5;
                        colorIndexW = 5;
                        colorIndexX = 5;

                        if (PreferenceManager.getStringData(context, "is_key_inside_animtion").equals("true")) {
                            getRgbRadiusOrElse(339f, 0.1f, 1f, 4.1f);
                        } else {
                            getRgbRadiusOrElse(330f, 0.1f, 1f, 9.0f);
                        }

                    } else {
                        getRgbRadiusOrElse(5f, 0.5f, 6f, .5f);
                    }
                }
                break;


            case DisplayMetrics.DENSITY_HIGH:
                if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
                    if (PreferenceManager.getStringData(context, "is_key_round").equals("false")) {
                        cornerRadius = 8 * bottomInset;
                    } else {
                        cornerRadius = PreferenceManager.getIntData(context, "key_corner_val", 10) * bottomInset;
                    }

                    if (PreferenceManager.getStringData(context, "is_key_full_round").equals("true")) {
                        // From DENSITY_HIGH upward the offsets are no longer uniform. Changing one
                        // density's values does not affect the others, because each case repeats
                        // its own copy.
                        colorIndexQ = 4;
                        colorIndexR = 8;
                        colorIndexS = 4;
                        bottomInset2 = 8;
                        colorIndexU = 12;
                        colorIndexV = 8;
                        colorIndexW = 12;
                        colorIndexX = 8;

                        if (PreferenceManager.getStringData(context, "is_key_inside_animtion").equals("true")) {
                            getRgbRadiusOrElse(330f, 0.1f, 1f, 8.0f);
                        } else {
                            getRgbRadiusOrElse(330f, 0.1f, 1f, 8.0f);
                        }

                    } else {
                        getRgbRadiusOrElse(5f, 0.5f, 6f, .5f);
                    }
                }
                break;


            case DisplayMetrics.DENSITY_280:
                if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
                    if (PreferenceManager.getStringData(context, "is_key_round").equals("false")) {
                        cornerRadius = 8 * bottomInset;
                    } else {
                        cornerRadius = PreferenceManager.getIntData(context, "key_corner_val", 10) * bottomInset;
                    }

                    if (PreferenceManager.getStringData(context, "is_key_full_round").equals("true")) {
                        colorIndexQ = 4;
                        colorIndexR = 8;
                        colorIndexS = 4;
                        bottomInset2 = 8;
                        colorIndexU = 12;
                        colorIndexV = 8;
                        colorIndexW = 12;
                        colorIndexX = 8;

                        if (PreferenceManager.getStringData(context, "is_key_inside_animtion").equals("true")) {
                            getRgbRadiusOrElse(330f, 0.1f, 1f, 8.0f);
                        } else {
                            getRgbRadiusOrElse(330f, 0.1f, 1f, 8.0f);
                        }

                    } else {
                        getRgbRadiusOrElse(5f, 0.5f, 6f, .5f);
                    }
                }
                break;


            case DisplayMetrics.DENSITY_XHIGH:
                if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
                    if (PreferenceManager.getStringData(context, "is_key_round").equals("false")) {
                        cornerRadius = 8 * bottomInset;
                    } else {
                        cornerRadius = PreferenceManager.getIntData(context, "key_corner_val", 10) * bottomInset;
                    }

                    if (PreferenceManager.getStringData(context, "is_key_full_round").equals("true")) {
                        colorIndexQ = 5;
                        colorIndexR = 15;
                        colorIndexS = 5;
                        bottomInset2 = 15;
                        colorIndexU = 12;
                        colorIndexV = 15;
                        colorIndexW = 10;
                        colorIndexX = 15;

                        if (PreferenceManager.getStringData(context, "is_key_inside_animtion").equals("true")) {
                            getRgbRadiusOrElse(335f, 0.1f, 1f, 8.0f);
                        } else {
                            getRgbRadiusOrElse(330f, 0.1f, 1f, 7.0f);
                        }

                    } else {
                        getRgbRadiusOrElse(5f, 0.5f, 6f, .5f);
                    }
                }
                break;


            case DisplayMetrics.DENSITY_420:
                if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
                    if (PreferenceManager.getStringData(context, "is_key_round").equals("false")) {
                        cornerRadius = 8 * bottomInset;
                    } else {
                        cornerRadius = PreferenceManager.getIntData(context, "key_corner_val", 10) * bottomInset;
                    }


                    if (PreferenceManager.getStringData(context, "is_key_full_round").equals("true")) {
                        // DENSITY_420, DENSITY_440, DENSITY_XXHIGH and DENSITY_XXXHIGH share these
                        // offsets. The last two differ only in the value passed when inside
                        // animation is off.
                        colorIndexQ = 20;
                        colorIndexR = 25;
                        colorIndexS = 20;
                        bottomInset2 = 25;
                        colorIndexU = 12;
                        colorIndexV = 0;
                        colorIndexW = 10;
                        colorIndexX = 18;


                        if (PreferenceManager.getStringData(context, "is_key_inside_animtion").equals("true")) {
                            getRgbRadiusOrElse(380f, 0.1f, 1f, 11f);
                        } else {
                            getRgbRadiusOrElse(380f, 0.1f, 1f, 11f);
                        }

                    } else {
                        getRgbRadiusOrElse(5f, 0.5f, 6f, .5f);
                    }
                }
                break;


            case DisplayMetrics.DENSITY_440:
                if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
                    if (PreferenceManager.getStringData(context, "is_key_round").equals("false")) {
                        cornerRadius = 8 * bottomInset;
                    } else {
                        cornerRadius = PreferenceManager.getIntData(context, "key_corner_val", 10) * bottomInset;
                    }


                    if (PreferenceManager.getStringData(context, "is_key_full_round").equals("true")) {
                        colorIndexQ = 20;
                        colorIndexR = 25;
                        colorIndexS = 20;
                        bottomInset2 = 25;
                        colorIndexU = 12;
                        colorIndexV = 0;
                        colorIndexW = 10;
                        colorIndexX = 18;


                        if (PreferenceManager.getStringData(context, "is_key_inside_animtion").equals("true")) {
                            getRgbRadiusOrElse(380f, 0.1f, 1f, 11f);
                        } else {
                            getRgbRadiusOrElse(380f, 0.1f, 1f, 11f);
                        }

                    } else {
                        getRgbRadiusOrElse(5f, 0.5f, 6f, .5f);
                    }

                }
                break;


            case DisplayMetrics.DENSITY_XXHIGH:
                if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {

                    if (PreferenceManager.getStringData(context, "is_key_round").equals("false")) {
                        cornerRadius = 8 * bottomInset;
                    } else {
                        cornerRadius = PreferenceManager.getIntData(context, "key_corner_val", 10) * bottomInset;
                    }

                    if (PreferenceManager.getStringData(context, "is_key_full_round").equals("true")) {
                        colorIndexQ = 20;
                        colorIndexR = 25;
                        colorIndexS = 20;
                        bottomInset2 = 25;
                        colorIndexU = 12;
                        colorIndexV = 0;
                        colorIndexW = 10;
                        colorIndexX = 18;

                        if (PreferenceManager.getStringData(context, "is_key_inside_animtion").equals("true")) {
                            getRgbRadiusOrElse(380f, 0.1f, 1f, 11f);
                        } else {
                            getRgbRadiusOrElse(380f, 0.1f, 1f, 6.0f);
                        }

                    } else {
                        getRgbRadiusOrElse(5f, 0.5f, 6f, .5f);
                    }


                }
                break;

            case DisplayMetrics.DENSITY_XXXHIGH:
                if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {

                    if (PreferenceManager.getStringData(context, "is_key_round").equals("false")) {
                        cornerRadius = 8 * bottomInset;
                    } else {
                        cornerRadius = PreferenceManager.getIntData(context, "key_corner_val", 10) * bottomInset;
                    }

                    if (PreferenceManager.getStringData(context, "is_key_full_round").equals("true")) {
                        colorIndexQ = 20;
                        colorIndexR = 25;
                        colorIndexS = 20;
                        bottomInset2 = 25;
                        colorIndexU = 12;
                        colorIndexV = 0;
                        colorIndexW = 10;
                        colorIndexX = 18;

                        if (PreferenceManager.getStringData(context, "is_key_inside_animtion").equals("true")) {
                            getRgbRadiusOrElse(380f, 0.1f, 1f, 11f);
                        } else {
                            getRgbRadiusOrElse(380f, 0.1f, 1f, 6.0f);
                        }

                    } else {
                        getRgbRadiusOrElse(5f, 0.5f, 6f, .5f);
                    }


                }
                break;
        }
    }

    /**
     * Fills the key rectangle in white with the stored "key_trasnparancy" alpha, which defaults to
     * 20. The colour and alpha parameters are not read.
     */
    private void drawRoundRectInsideKeyEffect(Canvas canvas, float left, float top, float right, float bottom, float r, int rA, int GA, int bA, int alpha) {
        Log.w("msg", " draw Round InsideKeyEffect----------");
        mPaint_text.setColor(getResources().getColor(R.color.white));
        mRect.set(left, top, right, bottom);
        // setColor also replaces alpha, so the alpha has to be set after the colour, not before.
        mPaint_text.setAlpha(PreferenceManager.getIntData(context, "key_trasnparancy", 20));

        canvas.drawRoundRect(mRect, r, r, mPaint_text);
        // Leaves the shared text paint in the darkTheme colour for whichever draw uses it next.
        // The alpha set above is replaced by that colour's alpha.
        mPaint_text.setColor(getResources().getColor(R.color.darkTheme));
    }

    /**
     * Outlines the key rectangle using the given ARGB, each channel 0 to 255, and the stored
     * "key_stroke" width, which defaults to 2.
     */
    private void drawRoundRectStroke(Canvas canvas, float left, float top, float right, float bottom, float r, int rA, int GA, int bA, int alpha) {
        Log.w("msg", " draw Round Rect----------");
        mPaint_text.setARGB(alpha, rA, GA, bA);
        mPaint_text.setStyle(Paint.Style.STROKE);
        mPaint_text.setStrokeWidth(PreferenceManager.getIntData(context, "key_stroke", 2));
        mPaint_text.setStrokeCap(Paint.Cap.ROUND);
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, r, r, mPaint_text);
        // The paint is shared, so the style is set back to FILL for later text and fill draws. The
        // stroke width and cap stay changed.
        mPaint_text.setStyle(Paint.Style.FILL);

    }

    /**
     * Callback for a long press, which receives true when the press fires.
     */
    public interface LongpressListener {
        void LongClickListenerForLanguageDialog(boolean longpressed);
    }

    /**
     * Posted through the handler for a long press. It calls the listener only when one is
     * registered in Utils.
     */
    Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (Utils.LongpressListener != null) {
                    Utils.LongpressListener.LongClickListenerForLanguageDialog(true);
                }
                Log.w("msg", "Long Pressed............");
            } catch (Exception e) {
                Log.e("msg", "MyKeyboardView " + e.getMessage());
            }
        }
    };

}
