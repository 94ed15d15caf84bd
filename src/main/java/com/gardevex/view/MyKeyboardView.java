package com.gardevex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.inputmethod.InputConnection;

import com.example.base_module.PreferenceManager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.utility.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Keyboard view that paints keys with nine-patch backgrounds and, when the "rgb_keyboard_on"
 * preference is "true", a neon paint whose shader and colours come from preferences.
 */
@SuppressLint("NewApi")
public class MyKeyboardView extends KeyboardView {

    /**
     * Called with true from the long-press runnable.
     */
    public interface LongpressListener {
        void LongClickListenerForLanguageDialog(boolean p0);
    }

    /**
     * Shared by all instances; a new instance can replace what an older one uses.
     */
    private static Paint fancy_text;
    private static Paint mPaintMultiply;
    private static Paint mPaint_text;
    /**
     * popupDrawable is loaded from index 0 of this array.
     */
    public static int[] previewRes = {R.drawable.popup_bg28};
    private static final RectF mRect = new RectF();
    /**
     * The order here fixes the TypedArray indexes used in the attribute constructor.
     */
    public static final int[] RainbowTextView = {R.attr.colorSpace, R.attr.colorSpeed};
    int charKeyX;
    int charKeyY;
    int offsetX;
    int offsetY;
    int charKeyCount;
    InputConnection inputConnection;
    LayoutInflater keyInflater;
    private float count;
    LayoutInflater popupInflater;
    private float gradientOffset;
    int gapValue;
    Path gesturePath;
    float rectLeft;
    float rectTop;
    float rectRight;
    float rectBottom;
    float gestureDeltaX;
    float gestureDeltaY;
    private Paint mPaint;
    private Path mPath;
    private float mX;
    private float mY;
    float gestureLastX;
    float gestureLastY;
    int swipeState;
    private SharedPreferences prefs1;
    private final RectF dirtyRect = new RectF();
    public boolean tempSwipe;
    public int pointerCount;
    String[] digitAndSymbolLabels;
    String[] shiftedKeyLabels;
    public boolean enableSwipe;
    List<Keyboard.Key> allKeys;
    List<Keyboard.Key> currentKeys;
    int activeKeyIndex;
    int pressedKeyIndex;
    int textColor;
    int hintColor;
    ArrayList<Path> swipePaths;
    int gestureStartCount;
    int gestureEndCount;
    Paint gesturePaint;
    Typeface keyTypeface;
    Paint insideKeyPaint;
    Paint keyBorderPaint;
    int[] highlightColors;
    int keyGlowState;
    int keyHeight;
    int keyWidth;
    String lastPressedLabel;
    int[] charKeyXs;
    int[] charKeyYs;
    private float reduceSize;
    int animationFrame;
    final Handler handler;
    private int[] neonColors;
    int colorIndexQ;
    int colorIndexR;
    int colorIndexS;
    int bottomInset2;
    int colorIndexU;
    int colorIndexV;
    int colorIndexW;
    int colorIndexX;
    private float shaderSpeed;
    Runnable longPressRunnable;
    Context context;
    NinePatchDrawable dotKeyUnpressedDrawable;
    NinePatchDrawable dotKeyPressedDrawable;
    NinePatchDrawable defaultNormal;
    NinePatchDrawable defaultPressed;
    NinePatchDrawable spaceKeyUnpressedDrawable;
    NinePatchDrawable spaceKeyPressedDrawable;
    NinePatchDrawable delKeyPressedDrawable;
    NinePatchDrawable delKeyUnpressedDrawable;
    NinePatchDrawable sideKeyUnpressedDrawable;
    NinePatchDrawable sideKeyPressedDrawable;
    Drawable popupDrawable;
    NinePatchDrawable lowerShift;
    NinePatchDrawable shiftOnDrawable;
    NinePatchDrawable spaceKeyDrawable;
    NinePatchDrawable backKeyDrawable;
    NinePatchDrawable enterKeyDrawable;
    NinePatchDrawable arrow2Drawable;
    NinePatchDrawable arrow1Drawable;
    NinePatchDrawable arrow4Drawable;
    NinePatchDrawable arrow3Drawable;
    private Paint paintNeon;
    private TypedArray typedArry;
    private float neonDimenY;
    private float gradientSpeed;
    private Matrix matrix;
    private Shader linearGradient;
    private int strokeWidth;
    private int strokeIncrement;
    private int defCount;
    private int maxCount;
    private int mTranslate_paint;
    private int rotate_paint;
    private Matrix matrixT;

    public MyKeyboardView(Context context) {
        super(context, null);
        // Both flags copy Utils.swipeEnable once, at construction; later changes to
        // Utils.swipeEnable do not reach this instance.
        boolean swipeEnabled = tempSwipe = Utils.swipeEnable;
        pointerCount = 1;
        digitAndSymbolLabels = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "@", "#", "$", "&", "*", "-", "+", "(", ")",
                "!", "\"", "'", ":", ";", "/", "?"};
        shiftedKeyLabels = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "@", "#", "$",
                "&", "*", "-", "+", "(", ")", "!", "\"", "'", ":", ";", "/", "?"};
        enableSwipe = swipeEnabled;
        allKeys = null;
        currentKeys = null;
        activeKeyIndex = 0;
        pressedKeyIndex = 0;
        textColor = -1;
        hintColor = -1;
        swipePaths = new ArrayList<>();
        gestureStartCount = 0;
        gestureEndCount = 0;
        gesturePaint = new Paint();
        keyTypeface = null;
        insideKeyPaint = new Paint();
        keyBorderPaint = new Paint();
        highlightColors = null;
        keyGlowState = 0;
        keyHeight = 0;
        keyWidth = 0;
        lastPressedLabel = "";
        charKeyXs = null;
        charKeyYs = null;
        reduceSize = 1.0f;
        animationFrame = 0;
        // The no-argument Handler binds to the Looper of the constructing thread, so this view
        // must be built on a thread that has one.
        handler = new Handler();
        // The default palette has six colours, the same count the preference-driven palette below
        // builds.
        neonColors = new int[]{-65536, -256, -16711936, -16711681, -16776961, -65281};
        colorIndexQ = 0;
        colorIndexR = 0;
        colorIndexS = 0;
        bottomInset2 = 0;
        colorIndexU = 0;
        colorIndexV = 0;
        colorIndexW = 0;
        colorIndexX = 0;
        shaderSpeed = 1.0f;
        // The listener is read from Utils when the runnable runs, not when the view is built, so
        // one registered later is still used. With no listener it only logs. Exceptions are caught
        // so a failing listener does not propagate out of the handler callback.
        longPressRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    LongpressListener listener = Utils.LongpressListener;
                    if (listener != null) {
                        listener.LongClickListenerForLanguageDialog(true);
                    }
                    Log.w("msg", "Long Pressed............");
                } catch (Exception ex) {
                    Log.e("msg", "MyKeyboardView " + ex.getMessage());
                }
            }
        };
        // Only this constructor takes the text colour from Utils; the attribute constructor keeps
        // the -1 set above.
        textColor = Utils.textColorCode;
        this.context = context;
        if (PreferenceManager.getStringData(context, "isKeyFromDIy").equals("true")) {
            PreferenceManager.saveData(this.context, "rgb_keyboard_on", "false");
        }
        init();
        setupPaint();
        // Fixed size of 126; an index of 126 or more throws ArrayIndexOutOfBoundsException.
        charKeyXs = new int[126];
        charKeyYs = new int[126];
        // Each cast throws ClassCastException if the resource is not a nine-patch. Here nothing
        // catches it, so the constructor fails.
        dotKeyUnpressedDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.dotkey_unpresed28);
        dotKeyPressedDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.dotkey_presed28);
        defaultNormal = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.key_unpresed28);
        defaultPressed = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.key_presed28);
        spaceKeyUnpressedDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.spacekey_unpresed28);
        spaceKeyPressedDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.spacekey_presed28);
        delKeyPressedDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.delkey_presed28);
        delKeyUnpressedDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.delkey_unpresed28);
        sideKeyUnpressedDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.sidekey_unpresed28);
        sideKeyPressedDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.sidekey_presed28);
        popupDrawable = getResources().getDrawable(previewRes[0]);
        lowerShift = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.btn_shift_off20);
        shiftOnDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.btn_shift_on20);
        spaceKeyDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.btn_space20);
        backKeyDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.btn_back20);
        enterKeyDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.btn_enter20);
        arrow2Drawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.arrow_2);
        arrow1Drawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.arrow_1);
        arrow4Drawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.arrow_4);
        arrow3Drawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.arrow_3);
        // Popup setup is optional here; any exception is dropped and the view is still built.
        try {
            setPopup();
            setPopup1();
        } catch (Exception e) {
        }
    }

    @SuppressLint("ResourceType")
    public MyKeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        boolean swipeEnabled = tempSwipe = Utils.swipeEnable;
        pointerCount = 1;
        digitAndSymbolLabels = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "@", "#", "$", "&", "*", "-", "+", "(", ")",
                "!", "\"", "'", ":", ";", "/", "?"};
        // Both label arrays end with the same 16 symbols. Here they sit at indexes 20 to 35, after
        // 20 empty strings; in digitAndSymbolLabels they sit at 10 to 25, after the ten digits.
        shiftedKeyLabels = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "@", "#", "$",
                "&", "*", "-", "+", "(", ")", "!", "\"", "'", ":", ";", "/", "?"};
        enableSwipe = swipeEnabled;
        allKeys = null;
        currentKeys = null;
        activeKeyIndex = 0;
        pressedKeyIndex = 0;
        textColor = -1;
        hintColor = -1;
        swipePaths = new ArrayList<>();
        gestureStartCount = 0;
        gestureEndCount = 0;
        gesturePaint = new Paint();
        keyTypeface = null;
        insideKeyPaint = new Paint();
        keyBorderPaint = new Paint();
        highlightColors = null;
        keyGlowState = 0;
        keyHeight = 0;
        keyWidth = 0;
        lastPressedLabel = "";
        charKeyXs = null;
        charKeyYs = null;
        reduceSize = 1.0f;
        animationFrame = 0;
        handler = new Handler();
        neonColors = new int[]{-65536, -256, -16711936, -16711681, -16776961, -65281};
        colorIndexQ = 0;
        colorIndexR = 0;
        colorIndexS = 0;
        bottomInset2 = 0;
        colorIndexU = 0;
        colorIndexV = 0;
        colorIndexW = 0;
        colorIndexX = 0;
        shaderSpeed = 1.0f;
        longPressRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    LongpressListener listener = Utils.LongpressListener;
                    if (listener != null) {
                        listener.LongClickListenerForLanguageDialog(true);
                    }
                    Log.w("msg", "Long Pressed............");
                } catch (Exception ex) {
                    Log.e("msg", "MyKeyboardView " + ex.getMessage());
                }
            }
        };
        this.context = context;
        // This must run before the "rgb_keyboard_on" check below. A keyboard built in the DIY flow
        // therefore never sets up the neon paint.
        if (PreferenceManager.getStringData(context, "isKeyFromDIy").equals("true")) {
            PreferenceManager.saveData(this.context, "rgb_keyboard_on", "false");
        }
        init();
        setupPaint();
        charKeyXs = new int[126];
        charKeyYs = new int[126];
        // Each load has its own try, so a failure, including OutOfMemoryError, leaves only that
        // field null. Code that draws with these fields has to handle null.
        try {
            dotKeyUnpressedDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.dotkey_unpresed28);
        } catch (OutOfMemoryError | Exception e) {
        }
        try {
            dotKeyPressedDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.dotkey_presed28);
        } catch (OutOfMemoryError | Exception e) {
        }
        try {
            defaultNormal = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.key_unpresed28);
        } catch (OutOfMemoryError | Exception e) {
        }
        try {
            defaultPressed = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.key_presed28);
        } catch (OutOfMemoryError | Exception e) {
        }
        try {
            spaceKeyUnpressedDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.spacekey_unpresed28);
        } catch (OutOfMemoryError | Exception e) {
        }
        try {
            spaceKeyPressedDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.spacekey_presed28);
        } catch (OutOfMemoryError | Exception e) {
        }
        try {
            delKeyUnpressedDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.delkey_presed28);
        } catch (OutOfMemoryError | Exception e) {
        }
        try {
            sideKeyUnpressedDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.sidekey_unpresed28);
        } catch (OutOfMemoryError | Exception e) {
        }
        try {
            sideKeyPressedDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.sidekey_presed28);
        } catch (OutOfMemoryError | Exception e) {
        }
        try {
            popupDrawable = getResources().getDrawable(previewRes[0]);
        } catch (OutOfMemoryError | Exception e) {
        }
        try {
            lowerShift = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.btn_shift_off20);
        } catch (OutOfMemoryError | Exception e) {
        }
        try {
            shiftOnDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.btn_shift_on20);
        } catch (OutOfMemoryError | Exception e) {
        }
        try {
            spaceKeyDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.btn_space20);
        } catch (OutOfMemoryError | Exception e) {
        }
        try {
            backKeyDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.btn_back20);
        } catch (OutOfMemoryError | Exception e) {
        }
        try {
            enterKeyDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.btn_enter20);
        } catch (OutOfMemoryError | Exception e) {
        }
        try {
            arrow2Drawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.arrow_2);
        } catch (OutOfMemoryError | Exception e) {
        }
        try {
            arrow1Drawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.arrow_1);
        } catch (OutOfMemoryError | Exception e) {
        }
        try {
            arrow4Drawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.arrow_4);
        } catch (OutOfMemoryError | Exception e) {
        }
        try {
            arrow3Drawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.arrow_3);
        } catch (OutOfMemoryError | Exception e) {
        }
        // Only when this is "true" do paintNeon, mPaintMultiply, matrix and the shader get set;
        // otherwise they keep their previous values, which is null for the instance fields. An
        // exception part way through skips the remaining steps and leaves the fields set so far as
        // they are.
        if (PreferenceManager.getStringData(this.context, "rgb_keyboard_on").equals("true")) {
            try {
                Log.w("msg", "RGB : Set All  paintNeon Val ");
                (mPaintMultiply = new Paint()).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
                // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                paintNeon = new Paint(1);
                paintNeon.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
                typedArry = getContext().obtainStyledAttributes(attributeSet, RainbowTextView);
                // TypedArray indexes follow the RainbowTextView array: 0 is colorSpace, 1 is
                // colorSpeed.
                neonDimenY = typedArry.getDimension(0, getRoundValue(60));
                gradientSpeed = typedArry.getDimension(1, PreferenceManager.getIntData(this.context, "rgb_animation_speed"));
                Log.w("msg",
                        "RGB :  color rgb_animation_speed :  ---- "
                        + PreferenceManager.getIntData(this.context, "rgb_animation_speed"));
                // Reads the same index 1 as gradientSpeed, as a float, with 1.0f as the default.
                shaderSpeed = typedArry.getFloat(1, shaderSpeed);
                // typedArry must not be read after recycle.
                typedArry.recycle();
                matrix = new Matrix();
                Log.w("msg",
                        "RGB :  color rgb_r_color_Val Value :  ---- "
                        + PreferenceManager.getStringData(this.context, "rgb_r_color_Val"));
                // Color.parseColor throws IllegalArgumentException for a malformed stored string.
                // The catch below then leaves neonColors at the default palette and sets no
                // shader, because the array is only assigned after all six parse.
                neonColors = new int[]{Color.parseColor(PreferenceManager.getStringData(this.context, "rgb_r_color_Val",
                        "#ffff00")),
                        Color.parseColor(PreferenceManager.getStringData(this.context, "rgb_g_color_Val", "#00aeef")),
                        Color.parseColor(PreferenceManager.getStringData(this.context, "rgb_b_color_Val", "#39b54a")),
                        Color.parseColor(PreferenceManager.getStringData(this.context, "rgb_r1_color_Val", "#ff00ff")),
                        Color.parseColor(PreferenceManager.getStringData(this.context, "rgb_r2_color_Val", "#ff00ff")),
                        Color.parseColor(PreferenceManager.getStringData(this.context, "rgb_r3_color_Val", "#fa0000"))};
                if (PreferenceManager.getStringData(this.context, "paint_shader", "linear").equals("linear")) {
                    Log.w("msg",
                            "RGB :  paint_shader Linear " + PreferenceManager.getIntData(context, "rgb_linear_X0_start", 300));
                    // Passing null positions spreads the six colours evenly, at 0, 0.2, 0.4, 0.6,
                    // 0.8 and 1.0 along the line. With the defaults that line runs from (300, 500)
                    // to (720, 0) in pixels. MIRROR repeats the ramp reversed beyond both ends.
                    paintNeon.setShader(linearGradient = new LinearGradient(PreferenceManager.getIntData(context,
                            "rgb_linear_X0_start", 300), PreferenceManager.getIntData(context, "rgb_linear_Y0_start", 500),
                            PreferenceManager.getIntData(context, "rgb_linear_X1_end", 720),
                            PreferenceManager.getIntData(context, "rgb_linear_Y1_end", 0), neonColors, null,
                            Shader.TileMode.MIRROR));
                    paintNeon.setAlpha(255);
                } else if (PreferenceManager.getStringData(this.context, "paint_shader", "linear").equals("radial")) {
                    Log.w("msg", "RGB :  paint_shader RadialGradient ");
                    paintNeon.setShader(new RadialGradient(getWidth() / 2, getHeight() / 2, getHeight() / 3, 0,
                            neonColors[0], Shader.TileMode.CLAMP));
                } else {
                    Log.w("msg", "RGB :  paint_shader SweepGradient ");
                    paintNeon.setShader(linearGradient = new SweepGradient(getWidth() / 2.0f, getHeight() / 2.0f,
                            neonColors, null));
                    paintNeon.setAlpha(255);
                }
            } catch (Exception e) {
            }
        }
        try {
            setPopup();
            setPopup1();
        } catch (Exception e) {
        }
        // Scale down drawing for narrow screens
        int w = Utils.w;
        // The cut-offs are exclusive upper bounds. For example, w = 329 gives 0.25, 330 gives 0.5,
        // 489 gives 0.5 and 490 gives 1.0.
        if (w < 330) {
            reduceSize = 0.25f;
        } else if (w < 490) {
            reduceSize = 0.5f;
        } else {
            reduceSize = 1.0f;
        }
        // getDimension returns pixels for the current density. The int cast truncates, so 4.8px
        // becomes 4. The two counts below are also dimension resources, so they scale with density
        // too.
        strokeWidth = (int) context.getResources().getDimension(R.dimen.swipe_stroke_width);
        strokeIncrement = (int) context.getResources().getDimension(R.dimen.swipe_increment_int);
        defCount = (int) context.getResources().getDimension(R.dimen.swipe_count);
        maxCount = (int) context.getResources().getDimension(R.dimen.swipe_max_count);
    }
}
