/*
 * Paints the keys of the current Keyboard itself, with nine-patch theme drawables or, when the
 * rgb_keyboard_on preference reads "true", with rounded fills or outlines under an animated
 * gradient, and adds swipe trails, key previews and long-press popups on top of KeyboardView. The
 * constructors run init() for the text paints and setupPaint() for the trail paint;
 * setOnlineKeyboard installs theme drawables and rebuilds the shared preview popups. onDraw
 * records character-key positions in keyLefts, keyTops, keyWidth and keyHeight, which onTouchEvent
 * reads to turn a one-finger drag into swipeText and trail paths for the next frame. pressEvent
 * supplies the InputConnection that popup buttons commit to.
 */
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
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.content.res.Resources;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.gardevex.service.LatinIME;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Build;
import androidx.annotation.NonNull;
import java.io.File;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardevex.crashLog.LogException;
import com.gardevex.model.FancyFont;
import java.lang.reflect.Type;
import java.util.HashMap;
import android.view.MotionEvent;
import android.graphics.PorterDuffColorFilter;

/**
 * Keyboard view that paints keys with nine-patch backgrounds and, when the "rgb_keyboard_on"
 * preference is "true", a neon paint whose shader and colours come from preferences.
 *
 * Keyboard view that styles key text from the theme preferences. With "rgb_keyboard_on" set to
 * "true" it uses the static mPaint_text and fancy_text paints; otherwise it uses the instance
 * paints keyBorderPaint, gesturePaint and insideKeyPaint, which must be assigned before init()
 * runs.
 *
 * This KeyboardView subclass draws every key itself. It uses drawables, or RGB paint effects when
 * the rgb_keyboard_on preference is the string "true".
 *
 * Keyboard view that adds a swipe trail, swipe-typed text, long-press popups and key previews on
 * top of KeyboardView.
 *
 * Key previews live in static Utils fields, so every instance of this view reuses the same popup
 * windows and text views.
 */
@SuppressLint("NewApi")
public class MyKeyboardView extends KeyboardView {

    /**
     * Callback for a long press on the space key. set_longPressed stores it in the static
     * Utils.LongpressListener. longPressRunnable reads it from there and calls it with true 250 ms
     * after onLongPress posts the runnable.
     */
    public interface LongpressListener {
        void LongClickListenerForLanguageDialog(boolean p0);
    }

    /**
     * Paint for the "abc" marker drawn on the comma key in RGB mode. Being static, it is shared by
     * all instances, and init() replaces it whenever it runs with rgb_keyboard_on set to "true".
     */
    private static Paint fancy_text;
    private static Paint mPaintMultiply;
    /**
     * Text and outline paint for RGB mode. It is static, so every instance of this view shares it.
     * The rounded-rectangle helpers change its colour, alpha, style and stroke width, so onDraw
     * and the text branches set size and colour again before drawing with it. init() and the
     * three-argument constructor swap in a new Paint object.
     */
    private static Paint mPaint_text = new Paint();
    /**
     * Drawable ids for the key preview background. The one- and two-argument constructors load
     * entry 0 into popupDrawable, and setPopup and setPopup1 then put that drawable behind both
     * preview text views. Because the array is public and static, a change only applies to views
     * built after it.
     */
    public static int[] previewRes = {R.drawable.popup_bg28};
    /**
     * Styled attribute ids read in the two-argument constructor. Index 0 gives neonDimenY,
     * defaulting to 60 dp in pixels. Index 1 gives both gradientSpeed, read as a dimension, and
     * shaderSpeed, read as a float.
     */
    public static final int[] RainbowTextView = {R.attr.colorSpace, R.attr.colorSpeed};
    int charKeyX;
    int charKeyY;
    int offsetX;
    int offsetY;
    /**
     * charKeyCount and activeKeyIndex are overwritten in onDraw with the height and width of the
     * last key that reaches the label branch.
     */
    int charKeyCount;
    /**
     * InputConnection handed in by pressEvent. The long-press popup buttons commit their text to
     * it, so pressEvent has to have run before a popup button is tapped.
     */
    InputConnection inputConnection;
    LayoutInflater keyInflater;
    private float count;
    LayoutInflater popupInflater;
    /**
     * Running offset of the RGB gradient. It grows by gradientSpeed on each animated frame and
     * nothing in this class resets it, so in translate mode the gradient keeps sliding further
     * along x.
     */
    private float gradientOffset;
    int gapValue;
    Path gesturePath;
    /**
     * Inset rectangle of the key being drawn, recomputed at the start of each key in onDraw from
     * gestureDeltaX/Y and bottomInset. isRGBKeyboardOn and isRGBKeyboardSpaceOn read these fields
     * for keys that are not fully rounded, so the values match the right key only while onDraw is
     * inside its loop.
     */
    float rectLeft;
    float rectTop;
    float rectRight;
    float rectBottom;
    /**
     * Horizontal and vertical key insets that getRgbRadiusOrElse derives from density. onDraw
     * takes them off each side of a key to get rectLeft to rectBottom.
     */
    float gestureDeltaX;
    float gestureDeltaY;
    /**
     * Stroke paint for the swipe trail, rebuilt by setupPaint. DrawPath changes its stroke width
     * for each path it draws, so the width left on it is the last one used.
     */
    private Paint mPaint;
    /**
     * Newest trail segment. A move that extends the trail replaces it with a fresh Path and
     * appends it to swipePaths, and ACTION_UP resets it. It is null until a move first extends a
     * trail.
     */
    private Path mPath;
    float gestureLastX;
    float gestureLastY;
    int swipeState;
    /**
     * The THEME_PREFS preference file, opened by init() and again by setOnlineKeyboard. setPopup,
     * setPopup1, showLongPressPreviewPopup and onDraw read it, so init() has to run before them;
     * the constructors call it in that order.
     */
    private SharedPreferences prefs1;
    /**
     * Bounding box of the newest trail segment. resetDirtyRect starts it from the previous and
     * current touch points, and expandDirtyRect grows it over the historical points of the same
     * move event.
     */
    private final RectF dirtyRect = new RectF();
    /**
     * An onDraw pass reloads both lists from getKeyboard().getKeys(). currentKeys drives the
     * drawing loop, and its size selects the 33-key or 43-key behaviour in onDraw and onLongPress.
     */
    List<Keyboard.Key> allKeys;
    List<Keyboard.Key> currentKeys;
    int activeKeyIndex;
    int pressedKeyIndex;
    int gestureStartCount;
    int gestureEndCount;
    /**
     * Filled by showKey or showKey1 on first use with the window position of this view plus
     * offsetX and offsetY. The value is added to key coordinates to place the previews.
     */
    int[] windowOrigin;
    /**
     * Mirrors keyWidth: onDraw assigns both from the width of the last character key it records.
     */
    int keyGlowState;
    /**
     * The same arrays as keyLefts and keyTops, 126 entries each, allocated by the constructors.
     * onDraw writes the x and y of each character key here in layout order, and ACTION_MOVE reads
     * them back through keyLefts and keyTops.
     */
    int[] charKeyXs;
    int[] charKeyYs;
    /**
     * init() sets this to 120 for the 440 dpi and xxhdpi buckets and to 160 for xxxhdpi. Other
     * densities leave it unchanged.
     */
    int animationFrame;
    /**
     * Insets in pixels for fully rounded keys, set per density by RgbKeyDrawInit. colorIndexQ,
     * colorIndexR, colorIndexS and bottomInset2 are the left, top, right and bottom insets used by
     * isRGBKeyboardOn. colorIndexU to colorIndexX are the same four for the space key in
     * isRGBKeyboardSpaceOn.
     */
    int colorIndexQ;
    int colorIndexR;
    int colorIndexS;
    int bottomInset2;
    int colorIndexU;
    int colorIndexV;
    int colorIndexW;
    int colorIndexX;
    /**
     * Context from the constructor, used for preferences and resources. It is assigned before
     * init() because init() reads preferences through it.
     */
    Context context;
    /**
     * Nine-patch backgrounds loaded by the one- and two-argument constructors and partly replaced
     * by setOnlineKeyboard. onDraw picks one drawable of each pressed/unpressed pair from
     * key.pressed.
     */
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
    /**
     * Background for both shared preview text views. setPopup and setPopup1 apply it, so a new
     * value takes effect only after they run again.
     */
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
    /**
     * Gradient overlay for RGB mode, created only in the two-argument constructor. onDraw paints
     * it over the whole view after the keys.
     */
    private Paint paintNeon;
    private TypedArray typedArry;
    private float neonDimenY;
    /**
     * Amount added to gradientOffset on each animated frame. It comes from styled attribute 1,
     * with the rgb_animation_speed preference as the fallback.
     */
    private float gradientSpeed;
    private Matrix matrix;
    /**
     * Holds the linear or sweep shader so onDraw can move it with setLocalMatrix. The radial
     * shader is not stored here, so with paint_shader set to "radial" this field stays null and
     * onDraw skips the overlay and matrix step.
     */
    private Shader linearGradient;
    /**
     * Trail sizes read from dimension resources in the two-argument constructor. strokeWidth is
     * the width for short trails, defCount the starting width of long ones, strokeIncrement the
     * step, and maxCount the width past which DrawPath stops growing. The other constructors leave
     * all four at 0.
     */
    private int strokeWidth;
    private int strokeIncrement;
    private int defCount;
    private int maxCount;
    private int mTranslate_paint;
    private int rotate_paint;
    private Matrix matrixT;

    /**
     * Builds the view without XML attributes. It resets the fields to their starting values,
     * applies the preference override, runs init() and setupPaint(), allocates the 126-entry key
     * position arrays, loads the theme nine-patches and then builds the shared preview popups.
     */
    public MyKeyboardView(Context context) {
        super(context, null);
        // tempSwipe and enableSwipe both start from Utils.swipeEnable. init() may later force
        // enableSwipe to false for languages other than 0, 1 and 2.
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
        // This value is replaced a few lines down by Utils.textColorCode, and then again inside
        // init() by the textColorCode theme preference, so the preference wins.
        textColor = -1;
        hintColor = -1;
        swipePaths = new ArrayList<>();
        gestureStartCount = 0;
        gestureEndCount = 0;
        gesturePaint = new Paint();
        keyTypeface = null;
        insideKeyPaint = new Paint();
        keyBorderPaint = new Paint();
        windowOrigin = null;
        keyGlowState = 0;
        keyHeight = 0;
        keyWidth = 0;
        lastPressedLabel = "";
        charKeyXs = null;
        charKeyYs = null;
        reduceSize = 1.0f;
        animationFrame = 0;
        handler = new Handler();
        // Six gradient colours. The two-argument constructor replaces them from preferences when
        // RGB mode is on.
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
        // Reassigns the long-press action with the same behaviour as the field initializer. It
        // notifies the listener in Utils.LongpressListener, if there is one, with true and then
        // logs. An exception thrown by the listener is caught and logged here instead of reaching
        // the handler.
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
        textColor = Utils.textColorCode;
        this.context = context;
        // When isKeyFromDIy is "true", rgb_keyboard_on is saved as "false" before any paint is
        // built. Later checks read the preference afresh, so they take the drawable path.
        if (PreferenceManager.getStringData(context, "isKeyFromDIy").equals("true")) {
            PreferenceManager.saveData(this.context, "rgb_keyboard_on", "false");
        }
        // init() must run before setupPaint() and setPopup(). It opens prefs1, which setPopup
        // reads for the hint colour, and it sets the static text paints that setPopup may attach
        // as layer paint.
        init();
        setupPaint();
        // keyLefts and charKeyXs point to the same array, as do keyTops and charKeyYs. This is how
        // positions written in onDraw reach the hit test in onTouchEvent. The size caps the layout
        // at 126 character keys.
        keyLefts = charKeyXs = new int[126];
        keyTops = charKeyYs = new int[126];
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
        // Loaded before setPopup and setPopup1, which set it as the background of the preview text
        // views.
        popupDrawable = getResources().getDrawable(previewRes[0]);
        lowerShift = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.btn_shift_off20);
        shiftOnDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.btn_shift_on20);
        spaceKeyDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.btn_space20);
        // deleteKeyOverlay and backKeyDrawable share one drawable, so a colour filter or paint
        // change on one shows on the other.
        deleteKeyOverlay = backKeyDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.btn_back20);
        enterKeyDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.btn_enter20);
        arrow2Drawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.arrow_2);
        arrow1Drawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.arrow_1);
        arrow4Drawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.arrow_4);
        arrow3Drawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.arrow_3);
        // Popup setup failures are swallowed, so construction finishes with the previews
        // unconfigured.
        try {
            setPopup();
            setPopup1();
        } catch (Exception e) {
        }
    }

    /**
     * Inflation constructor. It does the same field setup as the one-argument version, but each
     * drawable load has its own catch, including OutOfMemoryError, so a failed load leaves only
     * that field null. It also builds the RGB gradient paint from preferences and styled
     * attributes, picks reduceSize from screen width and reads the trail size resources.
     */
    @SuppressLint("ResourceType")
    public MyKeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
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
        windowOrigin = null;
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
        if (PreferenceManager.getStringData(context, "isKeyFromDIy").equals("true")) {
            PreferenceManager.saveData(this.context, "rgb_keyboard_on", "false");
        }
        init();
        setupPaint();
        keyLefts = charKeyXs = new int[126];
        keyTops = charKeyYs = new int[126];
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
            delKeyPressedDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.delkey_presed28);
        } catch (OutOfMemoryError | Exception e) {
        }
        try {
            delKeyUnpressedDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.delkey_unpresed28);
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
            deleteKeyOverlay = backKeyDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.btn_back20);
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
        // The gradient paint is built only when RGB mode is on at construction time. If RGB mode
        // is turned on later, paintNeon and matrix stay null in this view and onDraw draws no
        // overlay.
        if (PreferenceManager.getStringData(this.context, "rgb_keyboard_on").equals("true")) {
            try {
                Log.w("msg", "RGB : Set All  paintNeon Val ");
                (mPaintMultiply = new Paint()).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
                paintNeon = new Paint(Paint.ANTI_ALIAS_FLAG);
                // With DST_ATOP, the full-view rectangle drawn at the end of onDraw keeps the
                // pixels already on the canvas. The gradient shows where the canvas is still
                // transparent, per the Porter-Duff rule.
                paintNeon.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
                typedArry = getContext().obtainStyledAttributes(attributeSet, RainbowTextView);
                // The default is 60 dp converted with system display density; at density 2.75 that
                // is 165 px.
                neonDimenY = typedArry.getDimension(0, getRoundValue(60));
                // Attribute 1 is read first as a dimension, with the rgb_animation_speed
                // preference as default. It is read again below as a float for shaderSpeed.
                gradientSpeed = typedArry.getDimension(1, PreferenceManager.getIntData(this.context, "rgb_animation_speed"));
                Log.w("msg",
                        "RGB :  color rgb_animation_speed :  ---- "
                        + PreferenceManager.getIntData(this.context, "rgb_animation_speed"));
                shaderSpeed = typedArry.getFloat(1, shaderSpeed);
                typedArry.recycle();
                matrix = new Matrix();
                Log.w("msg",
                        "RGB :  color rgb_r_color_Val Value :  ---- "
                        + PreferenceManager.getStringData(this.context, "rgb_r_color_Val"));
                // Each colour is parsed from a preference string, with a fallback hex value passed
                // in. Color.parseColor throws on a string it cannot parse. The catch below then
                // leaves paintNeon without a shader and linearGradient unset.
                neonColors = new int[]{Color.parseColor(PreferenceManager.getStringData(this.context, "rgb_r_color_Val",
                        "#ffff00")),
                        Color.parseColor(PreferenceManager.getStringData(this.context, "rgb_g_color_Val", "#00aeef")),
                        Color.parseColor(PreferenceManager.getStringData(this.context, "rgb_b_color_Val", "#39b54a")),
                        Color.parseColor(PreferenceManager.getStringData(this.context, "rgb_r1_color_Val", "#ff00ff")),
                        Color.parseColor(PreferenceManager.getStringData(this.context, "rgb_r2_color_Val", "#ff00ff")),
                        Color.parseColor(PreferenceManager.getStringData(this.context, "rgb_r3_color_Val", "#fa0000"))};
                // paint_shader chooses the gradient. "linear", the default passed, spans
                // preference-set start and end points with mirrored tiling. "radial" uses a
                // two-colour radial gradient. Any other value gives a sweep around the view
                // centre.
                if (PreferenceManager.getStringData(this.context, "paint_shader", "linear").equals("linear")) {
                    Log.w("msg",
                            "RGB :  paint_shader Linear " + PreferenceManager.getIntData(context, "rgb_linear_X0_start", 300));
                    // The defaults passed for the coordinate preferences place the line from (300,
                    // 500) to (720, 0) in view pixels.
                    paintNeon.setShader(linearGradient = new LinearGradient(PreferenceManager.getIntData(context,
                            "rgb_linear_X0_start", 300), PreferenceManager.getIntData(context, "rgb_linear_Y0_start", 500),
                            PreferenceManager.getIntData(context, "rgb_linear_X1_end", 720),
                            PreferenceManager.getIntData(context, "rgb_linear_Y1_end", 0), neonColors, null,
                            Shader.TileMode.MIRROR));
                    paintNeon.setAlpha(255);
                } else if (PreferenceManager.getStringData(this.context, "paint_shader", "linear").equals("radial")) {
                    Log.w("msg", "RGB :  paint_shader RadialGradient ");
                    // In the constructor, before layout, getWidth() and getHeight() are 0, so this
                    // call asks for a zero radius. onSizeChanged sets the radial shader again once
                    // the real height is known.
                    paintNeon.setShader(new RadialGradient(getWidth() / 2, getHeight() / 2, getHeight() / 3, 0,
                            neonColors[0], Shader.TileMode.CLAMP));
                } else {
                    Log.w("msg", "RGB :  paint_shader SweepGradient ");
                    // The sweep centre comes from the size known at construction, 0 by 0 before
                    // layout. onSizeChanged does not rebuild the sweep shader.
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
        // Trail widths are scaled by screen width in Utils.w: below 330 they use a quarter, below
        // 490 a half, otherwise full size. For Utils.w = 400, reduceSize is 0.5 and a 12 px
        // strokeWidth draws at 6 px.
        if (w < 330) {
            reduceSize = 0.25f;
        } else if (w < 490) {
            reduceSize = 0.5f;
        } else {
            reduceSize = 1.0f;
        }
        // Dimensions come back as float pixels and are truncated to int, so a 5.6 px resource
        // becomes 5.
        strokeWidth = (int) context.getResources().getDimension(R.dimen.swipe_stroke_width);
        strokeIncrement = (int) context.getResources().getDimension(R.dimen.swipe_increment_int);
        defCount = (int) context.getResources().getDimension(R.dimen.swipe_count);
        maxCount = (int) context.getResources().getDimension(R.dimen.swipe_max_count);
    }
    /**
     * One scratch rectangle shared by every instance. drawRoundRectInsideKeyEffect and
     * drawRoundRectStroke set it just before drawing, and onDraw sets it to the view bounds in RGB
     * mode.
     */
    private static final RectF mRect = new RectF();
    /**
     * Field initializers such as this one run before the constructor bodies, and the one- and
     * two-argument constructors assign the value again. During a touch it stays true while the
     * gesture counts as a one-finger swipe.
     */
    public boolean tempSwipe = Utils.swipeEnable;
    /**
     * Pointer count of the latest touch event. onDraw strokes the trail only when it is 1, and
     * ACTION_UP publishes swipeText only when it is 1.
     */
    public int pointerCount = 1;
    NinePatchDrawable backgroundNinePatch;

    /**
     * Corner hints for the 33-key layout, indexed by labelIndex, the position of a key among those
     * reaching onDraw's label branch. The first such key shows "1" and the eleventh "@". Keys past
     * the 26th get no hint.
     */
    String[] digitAndSymbolLabels = new String[]{
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "@", "#", "$", "&", "*", "-", "+", "(", ")",
            "!", "\"", "'", ":", ";", "/", "?"
    };

    /**
     * Corner hints for the 43-key layout. The first 20 entries are empty, so the first hint, "@",
     * appears on the 21st key reaching the label branch.
     */
    String[] shiftedKeyLabels = new String[]{
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "@", "#", "$", "&", "*", "-", "+", "(", ")",
            "!", "\"", "'", ":", ";", "/", "?"
    };
    /**
     * Decides whether trails are drawn and swipe words published. init() overrides it by language,
     * and setOnlineKeyboard overrides it from the swipeEnable theme preference.
     */
    public boolean enableSwipe = tempSwipe;
    /**
     * Multiplier for trail widths in DrawPath, chosen from screen width in the two-argument
     * constructor.
     */
    private float reduceSize = 1.0f;

    /**
     * Constructor with a default style. It sets the context, applies the preference override,
     * replaces the static text and multiply paints, resets the translate and rotate state, runs
     * init() and setupPaint() and allocates the position arrays. Theme drawables and preview
     * popups come from a later setOnlineKeyboard call.
     */
    public MyKeyboardView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        if (PreferenceManager.getStringData(this.context, "isKeyFromDIy").equals("true")) {
            PreferenceManager.saveData(this.context, "rgb_keyboard_on", "false");
        }

        // Replacing the static paints here also changes them for any other live instance.
        mPaint_text = new Paint();
        mPaintMultiply = new Paint();
        mPaintMultiply.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        mTranslate_paint = 0;
        rotate_paint = 0;
        matrixT = new Matrix();
        init();
        setupPaint();
        keyLefts = charKeyXs = new int[126];
        keyTops = charKeyYs = new int[126];
    }

    /**
     * Strokes the trail paths collected by onTouchEvent. With fewer than 7 paths, each is drawn at
     * strokeWidth * reduceSize. From 7 paths on, widths start at defCount and grow by
     * strokeIncrement * reduceSize per path until they pass maxCount, so newer segments are
     * thicker. With defCount 4, strokeIncrement 1, reduceSize 0.5 and maxCount 6, the widths run
     * 4, 4.5, 5, 5.5, 6, 6.5, then stay at 6.5.
     */
    private void DrawPath(Canvas canvas) {
        Log.w("msg", "gesture DrawPath ");
        count = defCount;
        // The loop starts at index 1, so the oldest path in the list is not stroked.
        for (int i = 1; i < swipePaths.size(); i++) {
            if (swipePaths.size() < 7) {
                mPaint.setStrokeWidth(strokeWidth * reduceSize);
                canvas.drawPath(swipePaths.get(i), mPaint);
            } else {
                mPaint.setStrokeWidth(count);
                canvas.drawPath(swipePaths.get(i), mPaint);
                if (count <= maxCount)
                    count = count + (strokeIncrement * reduceSize);
                Log.w("msg", "gesture pinter Count 1 " + count);
            }
        }
    }

    /**
     * Colours for key text and for popup button text. onDraw refreshes textColor from
     * Utils.textColorCode on each frame, and setOnlineKeyboard loads hintColor from the
     * hintColorCode theme preference.
     */
    int textColor = Color.WHITE, hintColor = Color.WHITE;

    /**
     * Trail segments of the current swipe, oldest first. ACTION_MOVE appends one per extending
     * event and drops the oldest once there are more than 15. ACTION_UP clears the list.
     */
    ArrayList<Path> swipePaths = new ArrayList<>();

    /**
     * Drawable-mode paint for the space key's language name and the small corner hints.
     */
    Paint gesturePaint = new Paint();

    //Draw Rgb Keys............
    Typeface keyTypeface = null;
    /**
     * Drawable-mode paint for main key labels. keyBorderPaint, below, draws the "abc" marker on
     * the comma key with the bundled fancy font.
     */
    Paint insideKeyPaint = new Paint();
    Paint keyBorderPaint = new Paint();
    int[] color = null;
    int popupIndexN = 0;
    String lastPressedLabel = "";
    int[] coordinatesX = null;
    int[] coordinatesY = null;

    /**
     * Handler bound to the thread that builds the view; onLongPress posts longPressRunnable on it.
     */
    Handler handler = new Handler();
    /**
     * cornerRadius is the radius of RGB key shapes. bottomInset holds the display density and
     * scales the corner radius, the insets from getRgbRadiusOrElse, and the two-density-unit trim
     * at the bottom of each key rect.
     */
    float cornerRadius;
    float bottomInset;

    private int[] neonColors = new int[]{Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA};


    private float shaderSpeed = 1f;

    // Sets the key corner radius and RGB offsets for the current screen density.
    private void RgbKeyDrawInit() {
        // Runs at the start of onDraw. In RGB mode it sets the corner radius and the key insets
        // for the current density bucket. Because bottomInset is the density, a 3.0 density screen
        // turns the default corner value of 10 into 30 px.
        bottomInset = getResources().getDisplayMetrics().density;

        // A density without a case here, such as 400 or 560 dpi, leaves cornerRadius, the insets
        // and gestureDeltaX/Y at their previous values, which are 0 on the first frame.
        switch (getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
                    // A value of "false" gives a fixed radius of 8 units. Anything else uses
                    // key_corner_val, with 10 passed as default, times density.
                    if (PreferenceManager.getStringData(context, "is_key_round").equals("false")) {
                        cornerRadius = 8 * bottomInset;
                    } else {
                        cornerRadius = PreferenceManager.getIntData(context, "key_corner_val", 10) * bottomInset;
                    }

                    // Fully rounded keys get fixed edge insets for this bucket plus large
                    // gestureDeltaX/Y values. Other shapes use the small insets from
                    // getRgbRadiusOrElse(5, 0.5, 6, 0.5).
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
                        // At density 2.0 this gives gestureDeltaX = 0.5 * 5 * 2 = 5 px and
                        // gestureDeltaY = 0.5 * 6 * 2 = 6 px.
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

                    // From the hdpi bucket up, the eight insets differ per edge. The first four
                    // are applied in isRGBKeyboardOn and the other four in isRGBKeyboardSpaceOn.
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
                        colorIndexQ = 20;
                        colorIndexR = 25;
                        colorIndexS = 20;
                        bottomInset2 = 25;
                        colorIndexU = 12;
                        colorIndexV = 0;
                        colorIndexW = 10;
                        colorIndexX = 18;


                        if (PreferenceManager.getStringData(context, "is_key_inside_animtion").equals("true")) {
                            // At 420 dpi, density 2.625, this gives gestureDeltaX = 0.1 * 380 *
                            // 2.625 = 99.75 px and gestureDeltaY = 11 * 1 * 2.625 = 28.875 px.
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
     * Fills a rounded rectangle in white with alpha from the key_trasnparancy preference (20
     * passed as default), giving a translucent key face. Afterwards the paint colour is set to
     * darkTheme, and because setColor also replaces alpha, the translucency does not carry over to
     * later text.
     */
    private void drawRoundRectInsideKeyEffect(Canvas canvas, float left, float top, float right, float bottom, float r, int rA, int GA, int bA, int alpha) {
        Log.w("msg", " draw Round InsideKeyEffect----------");
        mPaint_text.setColor(getResources().getColor(R.color.white));
        mRect.set(left, top, right, bottom);
        // setAlpha must follow setColor, because setColor overwrites the alpha channel.
        mPaint_text.setAlpha(PreferenceManager.getIntData(context, "key_trasnparancy", 20));

        canvas.drawRoundRect(mRect, r, r, mPaint_text);
        mPaint_text.setColor(getResources().getColor(R.color.darkTheme));
    }

    /**
     * Outlines a rounded rectangle in the given ARGB, with a stroke width from the key_stroke
     * preference (2 passed as default).
     */
    private void drawRoundRectStroke(Canvas canvas, float left, float top, float right, float bottom, float r, int rA, int GA, int bA, int alpha) {
        Log.w("msg", " draw Round Rect----------");
        mPaint_text.setARGB(alpha, rA, GA, bA);
        mPaint_text.setStyle(Paint.Style.STROKE);
        mPaint_text.setStrokeWidth(PreferenceManager.getIntData(context, "key_stroke", 2));
        mPaint_text.setStrokeCap(Paint.Cap.ROUND);
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, r, r, mPaint_text);
        // The shared paint goes back to FILL so that key text drawn next with mPaint_text is
        // filled, not outlined.
        mPaint_text.setStyle(Paint.Style.FILL);

    }

    /**
     * Field-level version of the long-press action. The one- and two-argument constructors replace
     * it with an equivalent runnable; the three-argument constructor keeps this one.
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


	/**
	 * Screen y of the view, recorded together with windowOrigin on the first preview.
	 */
	int viewScreenY;
	/**
	 * Window position of the last key preview, set by showKey and showKey1. showKeyLongpress opens
	 * its popup at this position, so the popup follows whichever preview ran last.
	 */
	int popupPreviewX;
	int popupPreviewY;
	/**
	 * Reset to 255 for each key in onDraw and passed to the shape helpers as alpha.
	 */
	int effectWidth;
	/**
	 * Added to the preview's top edge. Nothing in this class assigns it, so it stays 0 unless set
	 * from outside.
	 */
	int popupVerticalOffset;
	int keyInsetLeft;
	int keyInsetTop;
	int keyInsetRight;
	int spaceInsetLeft;
	int spaceInsetTop;
	int spaceInsetRight;
	int spaceInsetBottom;
	NinePatchDrawable normalKeyDrawable;
	NinePatchDrawable pressedKeyDrawable;

		/**
		 * Widens dirtyRect so it contains (eventX, eventY). It is called for each historical point
		 * of a move event, after resetDirtyRect.
		 */
		private void expandDirtyRect(float eventX, float eventY)
		  {
			Log.w("msg", "gesture expandDirtyRect  ---"+eventX);
			Log.w("msg", "gesture expandDirtyRect 2 ---"+eventY);
		    if (eventX < this.dirtyRect.left) {
		      this.dirtyRect.left = eventX;
		    } else if (eventX > this.dirtyRect.right) {
		      this.dirtyRect.right = eventX;
		    } 
		    if (eventY < this.dirtyRect.top) {
		      this.dirtyRect.top = eventY;
		    } else if (eventY > this.dirtyRect.bottom) {
		      this.dirtyRect.bottom = eventY;
		    } 
		  }

		  /**
		   * Uses the system Resources object, not the view's context, so configuration overrides
		   * of this app do not apply.
		   */
		  public static DisplayMetrics getDisplyMetrics()
		  {
		    return Resources.getSystem().getDisplayMetrics();
		  }

		  /**
		   * Sets gestureDeltaX to paramFloat2 * paramFloat1 * density and gestureDeltaY to
		   * paramFloat4 * paramFloat3 * density. RgbKeyDrawInit passes a base size and a factor
		   * for each axis.
		   */
		  private void getRgbRadiusOrElse(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
		  {
		    this.gestureDeltaX = (paramFloat2 * (paramFloat1 * this.bottomInset));
		    this.gestureDeltaY = (paramFloat4 * (paramFloat3 * this.bottomInset));
		  }

		  /**
		   * Converts dp to pixels with system density and rounds the result: 60 at density 2.625
		   * is 157.5, which rounds to 158.
		   */
		  public static int getRoundValue(int originalValue)
		  {
		    return Math.round(originalValue * getDisplyMetrics().density);
		  }

		// mode-switch and other special keys are not character keys
		private boolean hasCharKey(Keyboard.Key key) {
		    int keyCode = key.codes[0];

		    // A code in this list is not recorded by onDraw and not hit-tested in ACTION_MOVE.
		    // Both places step through keys with their own index, so these filters decide which
		    // position entries line up with which keys.
		    if ( (keyCode == -2830)
		      || (keyCode == -9789020)
		      || (keyCode == -2831)
		      || (keyCode == -5000)
		      || (keyCode == -3500)
		      || (keyCode == -6002)
		      || (keyCode == -6003)
		      || (keyCode == -1762)
		      || (keyCode == -1763)
		      || (keyCode == -1764)
		      || (keyCode == -1765)
		      || (keyCode == 978907)
		      || (keyCode == -97890)
		      || (keyCode == -9789001)
		      || (keyCode == -972550)
		      || (keyCode == -978903)
		      || (keyCode == -99255)
		      || (keyCode == -97255)
		      || (keyCode == -978901)
		      || (keyCode == -978902)) {
		      return false;
		    } else {
		      return true;
		    }

		}
		/**
		 * True for languages 0, 1 and 2 in Utils.CurrentLang. It gates corner hints and long-press
		 * popups on the 33-key and 43-key layouts.
		 */
		private boolean hasSmallChar()
		  {
		    return (Utils.CurrentLang == 0)
		      || (Utils.CurrentLang == 1)
		      || (Utils.CurrentLang == 2);
		  }

		  /**
		   * Shows the suggestion hint for the key's primary code when the suggestion view is on
		   * and LatinIME.tmpShowSuggestion is set, then closes the long-press popup.
		   */
		  private void hintAndDismissPopup(Keyboard.Key key)
		  {
		    if ((Utils.SuggestionView) && (LatinIME.tmpShowSuggestion)) {
		      ((LatinIME)LatinIME.ims).showhintnewkeyboard(key.codes[0], false, null, false);
		    }
		    dismisspopupnew();
		  }

		  /**
		   * Language 3 is the one whose keys, on layouts other than the 33-key and 43-key ones,
		   * open a multi-character long-press popup.
		   */
		  private boolean isLongChars()
		  {
		    return Utils.CurrentLang == 3;
		  }

		  /**
		   * Draws the RGB shape for a non-space key. It draws a translucent fill when
		   * is_key_inside_animtion is "true"; otherwise it draws an outline, unless is_key_visible
		   * is "true", in which case it draws nothing. Fully rounded keys use the per-density edge
		   * insets. Other keys use rectLeft to rectBottom, which onDraw must already have set for
		   * this same key.
		   */
		  private void isRGBKeyboardOn(Canvas canvas, Keyboard.Key key)
		  {
		    // The preference override is repeated here so that checks made after this point see
		    // it.
		    if (PreferenceManager.getStringData(this.context, "isKeyFromDIy").equals("true")) {
		      PreferenceManager.saveData(this.context, "rgb_keyboard_on", "false");
		    }
		    if (PreferenceManager.getStringData(this.context, "is_key_inside_animtion").equals("true")) {
		      if (PreferenceManager.getStringData(this.context, "is_key_full_round").equals("true")) {
		        drawRoundRectInsideKeyEffect(canvas, key.x + this.colorIndexQ, key.y + this.colorIndexR, key.x + key.width - this.colorIndexS, key.y + key.height - this.bottomInset2, this.cornerRadius, 255, 255, 255, this.effectWidth);
		      } else {
		        drawRoundRectInsideKeyEffect(canvas, this.rectLeft, this.rectTop, this.rectRight, this.rectBottom, this.cornerRadius, 255, 255, 255, this.effectWidth);
		      }
		    } else if (!PreferenceManager.getStringData(this.context, "is_key_visible").equals("true")) {
		      if (PreferenceManager.getStringData(this.context, "is_key_full_round").equals("true")) {
		        drawRoundRectStroke(canvas, key.x + this.colorIndexQ, key.y + this.colorIndexR, key.x + key.width - this.colorIndexS, key.y + key.height - this.bottomInset2, this.cornerRadius, 255, 255, 255, this.effectWidth);
		      } else {
		        drawRoundRectStroke(canvas, this.rectLeft, this.rectTop, this.rectRight, this.rectBottom, this.cornerRadius, 255, 255, 255, this.effectWidth);
		      }
		    }
		  }

		  /**
		   * Space-key version of isRGBKeyboardOn. It differs only in using colorIndexU to
		   * colorIndexX as the insets of fully rounded keys.
		   */
		  private void isRGBKeyboardSpaceOn(Canvas canvas, Keyboard.Key key)
		  {
		    if (PreferenceManager.getStringData(this.context, "isKeyFromDIy").equals("true")) {
		      PreferenceManager.saveData(this.context, "rgb_keyboard_on", "false");
		    }
		    if (PreferenceManager.getStringData(this.context, "is_key_inside_animtion").equals("true")) {
		      if (PreferenceManager.getStringData(this.context, "is_key_full_round").equals("true")) {
		        drawRoundRectInsideKeyEffect(canvas, key.x + this.colorIndexU, key.y + this.colorIndexV, key.x + key.width - this.colorIndexW, key.y + key.height - this.colorIndexX, this.cornerRadius, 255, 255, 255, this.effectWidth);
		      } else {
		        drawRoundRectInsideKeyEffect(canvas, this.rectLeft, this.rectTop, this.rectRight, this.rectBottom, this.cornerRadius, 255, 255, 255, this.effectWidth);
		      }
		    } else if (!PreferenceManager.getStringData(this.context, "is_key_visible").equals("true")) {
		      if (PreferenceManager.getStringData(this.context, "is_key_full_round").equals("true")) {
		        drawRoundRectStroke(canvas, key.x + this.colorIndexU, key.y + this.colorIndexV, key.x + key.width - this.colorIndexW, key.y + key.height - this.colorIndexX, this.cornerRadius, 255, 255, 255, this.effectWidth);
		      } else {
		        drawRoundRectStroke(canvas, this.rectLeft, this.rectTop, this.rectRight, this.rectBottom, this.cornerRadius, 255, 255, 255, this.effectWidth);
		      }
		    }
		  }

		  /**
		   * Same language test as hasSmallChar. It selects the label path that lower-cases labels
		   * and supports fancy fonts.
		   */
		  private boolean isdrawText()
		  {
		    return (Utils.CurrentLang == 0)
		      || (Utils.CurrentLang == 1)
		      || (Utils.CurrentLang == 2);
		  }

		  /**
		   * Starts dirtyRect as the box spanned by the previous touch point (mX, mY) and the new
		   * one. For a move from (10, 40) to (30, 20) it becomes left 10, top 20, right 30, bottom
		   * 40.
		   */
		  private void resetDirtyRect(float eventX, float eventY)
		  {
			  Log.w("msg", "gesture resetDirtyRect 2 ---"+eventX);
			  Log.w("msg", "gesture resetDirtyRect eventY ---"+eventY);
		    this.dirtyRect.left = Math.min(this.mX, eventX);
		    this.dirtyRect.right = Math.max(this.mX, eventX);
		    this.dirtyRect.top = Math.min(this.mY, eventY);
		    this.dirtyRect.bottom = Math.max(this.mY, eventY);
		  }

		  /**
		   * Builds the trail paint as an anti-aliased, dithered stroke with round joins and caps.
		   * The stroke width is left to DrawPath, which sets it for each path.
		   */
		  private void setupPaint()
		  {
		    if (PreferenceManager.getStringData(this.context, "isKeyFromDIy").equals("true")) {
		      PreferenceManager.saveData(this.context, "rgb_keyboard_on", "false");
		    }
		    if (PreferenceManager.getStringData(this.context, "rgb_keyboard_on").equals("true")) {
		      Log.w("msg", "RGB: setupPaint------------");
		      this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		      this.mPaint.setAntiAlias(true);
		      this.mPaint.setDither(true);
		      this.mPaint.setStyle(Paint.Style.STROKE);
		      this.mPaint.setStrokeJoin(Paint.Join.ROUND);
		      this.mPaint.setStrokeCap(Paint.Cap.ROUND);
		      this.mPaint.setStrokeMiter(50.0F);
		      // A swipeColorCode of -1 means no colour is chosen, so the fixed default colour is
		      // used.
		      if (Utils.swipeColorCode != -1) {
		        this.mPaint.setColor(Utils.swipeColorCode);
		      }else{
		      this.mPaint.setColor(-14521120);
		      }
		    }else{
		      this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		      this.mPaint.setAntiAlias(true);
		      this.mPaint.setDither(true);
		      this.mPaint.setStyle(Paint.Style.STROKE);
		      this.mPaint.setStrokeJoin(Paint.Join.ROUND);
		      this.mPaint.setStrokeCap(Paint.Cap.ROUND);
		      this.mPaint.setStrokeMiter(50.0F);
		      if (Utils.swipeColorCode != -1) {
		        this.mPaint.setColor(Utils.swipeColorCode);
		      }else{
		      this.mPaint.setColor(-14521120);
		      }
		    }
		  }

		  /**
		   * Places the shared Utils.popup preview above a key. The popup is the key's size plus
		   * the extras, centred horizontally, with its bottom at the key's top adjusted by
		   * popupVerticalOffset, then moved into window coordinates through windowOrigin. If the
		   * popup is open, it is moved and resized; if it is closed, it is shown and closed again
		   * 400 ms later.
		   */
		  private void showKey(TextView previewText, Keyboard.Key key, int extraHeight, int extraWidth)
		  {
		    if (key == null) {
		      return;
		    }
		    // Measures the text view without constraints before display. The popup size comes from
		    // the key, not from this measurement.
		    previewText.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		    int popupWidth = key.width + extraWidth;
		    int popupHeight = key.height + extraHeight;
		    // Centres a popup wider than the key over it. For key.x 100, width 80 and extraWidth
		    // 40, the popup is 120 wide and starts at x 80, so 20 px hang over each side.
		    int popupLeft = key.x - (popupWidth - key.width) / 2;
		    // For key.y 300, key.height 100 and no extras, the popup top is 200, so it sits
		    // directly above the key before the window offset is added.
		    int popupTop = key.y - popupHeight + this.popupVerticalOffset;
		    // The window location plus offsetX/offsetY is read only on the first call and then
		    // cached in windowOrigin. If the view moves later, the popup keeps the old origin
		    // until the field is cleared.
		    if (this.windowOrigin == null)
		    {
		      this.windowOrigin = new int[2];
		      getLocationInWindow(this.windowOrigin);
		      this.windowOrigin[0] = (this.windowOrigin[0] + this.offsetX);
		      this.windowOrigin[1] = (this.windowOrigin[1] + this.offsetY);
		      int[] screenLocation = new int[2];
		      getLocationOnScreen(screenLocation);
		      this.viewScreenY = screenLocation[1];
		    }
		    int windowX = popupLeft + this.windowOrigin[0];
		    int windowY = popupTop + this.windowOrigin[1];
		    this.popupPreviewX = windowX;
		    this.popupPreviewY = windowY;

		    try
		    {

		      // update moves and resizes the open preview in place. Unlike the branch below, it
		      // schedules no new dismissal, so the 400 ms timer started when the popup opened
		      // still closes it.
		      if (Utils.popup.isShowing())
		      {
		    	  Log.w("msg", " showKey popupPreviewX 1--------------" + windowX);

		    	  Utils.popup.update(windowX,  8 + windowY, popupWidth, popupHeight);
		      }
		      else
		      {
		    	  Utils.popup.setWidth(popupWidth);
		    	  Utils.popup.setHeight(popupHeight);

		    	  // The popup sits 8 px lower than popupPreviewY records.
		    	  Utils.popup.showAtLocation(this, Gravity.NO_GRAVITY, windowX, 8 + windowY);

                  //--dismiss the popup after a short time--
                  new Handler().postDelayed(new Runnable() {

                      @Override
                      public void run() {
                          // Closes the preview and redraws all keys; the code 1 only appears in
                          // the log.
                          dismissPreviewPopUp(1);
                      } }, 400L); // wait 400 milliseconds

		      }


		    }
		    catch (Exception localException)
		    {
		    }

		  }

		/**
		 * Same placement as showKey, but for Utils.popup1 and without a timed dismissal. This
		 * preview stays open until dismissPreviewPopUp1 runs, which ACTION_UP posts 100 ms after
		 * the finger lifts.
		 */
		private void showKey1(TextView previewText, Keyboard.Key key, int extraHeight, int extraWidth)
		{
		    if (key == null) {
		      return;
		    }
		    previewText.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		    int popupWidth = key.width + extraWidth;
		    int popupHeight = key.height + extraHeight;
		    int popupLeft = key.x - (popupWidth - key.width) / 2;
		    int popupTop = key.y - popupHeight + this.popupVerticalOffset;
		    if (this.windowOrigin == null)
		    {
		      this.windowOrigin = new int[2];
		      getLocationInWindow(this.windowOrigin);
		      this.windowOrigin[0] = (this.windowOrigin[0] + this.offsetX);
		      this.windowOrigin[1] = (this.windowOrigin[1] + this.offsetY);
		      int[] screenLocation = new int[2];
		      getLocationOnScreen(screenLocation);
		      this.viewScreenY = screenLocation[1];
		    }
		    int windowX = popupLeft + this.windowOrigin[0];
		    int windowY = popupTop + this.windowOrigin[1];
		    this.popupPreviewX = windowX;
		    this.popupPreviewY = windowY;

		    try
		    {

		      if (Utils.popup1.isShowing())
		      {
			      Utils.popup1.update(windowX,  8 + windowY, popupWidth, popupHeight);
		      }
		      else
		      {
			    	  Utils.popup1.setWidth(popupWidth);
			    	  Utils.popup1.setHeight(popupHeight);

			    	  Utils.popup1.showAtLocation(this, Gravity.NO_GRAVITY, windowX, 8 + windowY);

		      }


		    }
		    catch (Exception localException)
		    {
		    }

		  }

    int popupX;
    int popupY;
    String[] longPressLabels;
    int popupTextColor;
    NinePatchDrawable popupKeyBackground;

    // Shows the long-press popup with up to twenty alternative characters for the given key
    private void showKeyLongpress(Keyboard.Key key, int keyIndex, int extraWidth, int count, String[] labels) {
        try {
            // A new popup layout is inflated on every long press, so button state from an earlier
            // popup does not carry over.
            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.popup_lay, null, false);
            // The second row of the popup is only used for more than ten characters
            LinearLayout secondRow = (LinearLayout) view.findViewById(R.id.popup_linear2);
            // More than ten characters open the second row and take 10 px off each button. With
            // extraWidth 10 from the callers, buttons are key.width + 10 wide for up to ten
            // characters and key.width wide beyond that.
            if (count > 10) {
                extraWidth -= 10;
                secondRow.setVisibility(View.VISIBLE);
            } else {
                secondRow.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(key.width + extraWidth,
                    (int) getResources().getDimension(R.dimen.show_preview_height));
            // Twenty buttons in popup order; the first count of them receive labels[0] to
            // labels[count - 1].
            Button[] buttons = {
                    (Button) view.findViewById(R.id.buttona),
                    (Button) view.findViewById(R.id.buttonb),
                    (Button) view.findViewById(R.id.buttonc),
                    (Button) view.findViewById(R.id.buttond),
                    (Button) view.findViewById(R.id.buttone),
                    (Button) view.findViewById(R.id.buttonf),
                    (Button) view.findViewById(R.id.buttong),
                    (Button) view.findViewById(R.id.buttonh),
                    (Button) view.findViewById(R.id.buttoni),
                    (Button) view.findViewById(R.id.buttonj),
                    (Button) view.findViewById(R.id.buttonk),
                    (Button) view.findViewById(R.id.buttonl),
                    (Button) view.findViewById(R.id.buttonm),
                    (Button) view.findViewById(R.id.buttonn),
                    (Button) view.findViewById(R.id.buttono),
                    (Button) view.findViewById(R.id.buttonp),
                    (Button) view.findViewById(R.id.buttonq),
                    (Button) view.findViewById(R.id.buttonr),
                    (Button) view.findViewById(R.id.buttons),
                    (Button) view.findViewById(R.id.buttont)
            };
            for (Button button : buttons) {
                button.setLayoutParams(params);
            }
            if (popupKeyBackground != null) {
                for (Button button : buttons) {
                    button.setBackground(popupKeyBackground);
                }
            }
            for (Button button : buttons) {
                button.setTextColor(hintColor);
            }
            // Only the first "count" buttons get a label and are shown
            if (count >= 1 && count <= buttons.length) {
                for (int index = 0; index < count; index++) {
                    buttons[index].setText(labels[index]);
                }
                // Text and visibility change only when count is between 1 and 20. Outside that
                // range, the buttons keep the text and visibility from the layout.
                for (int index = 0; index < buttons.length; index++) {
                    buttons[index].setVisibility(index < count ? View.VISIBLE : View.GONE);
                }
            }
            // Every button commits its text to inputConnection. All but the last also run
            // hintAndDismissPopup, and the first and last run the hint-and-dismiss step below, so
            // the first button runs that step twice.
            for (int index = 0; index < buttons.length; index++) {
                final Button button = buttons[index];
                final boolean isFirst = index == 0;
                final boolean isLast = index == buttons.length - 1;
                button.setOnClickListener(clicked -> {
                    // inputConnection comes from pressEvent. A newCursorPosition of 1 places the
                    // cursor after the committed text.
                    inputConnection.commitText("" + button.getText(), 1);
                    if (!isLast) {
                        hintAndDismissPopup(key);
                    }
                    if (isFirst || isLast) {
                        if (Utils.SuggestionView && LatinIME.tmpShowSuggestion) {
                            ((LatinIME) LatinIME.ims).showhintnewkeyboard(key.codes[0], false, null, false);
                        }
                        dismisspopupnew();
                    }
                });
            }
            // Utils.popupnew is shared, so this replaces the content of any earlier long-press
            // popup.
            Utils.popupnew.setContentView(view);
            // Two rows need twice the preview height.
            if (count > 10) {
                Utils.popupnew.setHeight((int) getResources().getDimension(R.dimen.show_preview_height) * 2);
            } else {
                Utils.popupnew.setHeight((int) getResources().getDimension(R.dimen.show_preview_height));
            }
            // The width is one button width times count, even when the buttons wrap into two rows.
            // For key.width 90 and 6 characters the popup is (90 + 10) * 6 = 600 px wide.
            Utils.popupnew.setWidth((key.width + extraWidth) * count);
            // The popup opens at popupPreviewX/Y, the position recorded by the last showKey or
            // showKey1 call, not a position computed from this key.
            Utils.popupnew.showAtLocation(this, Gravity.NO_GRAVITY, popupPreviewX, popupPreviewY);
        } catch (Exception e) {
        }
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showLongPressPreviewPopup(Keyboard.Key key, char code) {
        // Puts the single long-press character in both shared preview text views. popup1 is shown
        // first, then popup, which closes itself after 400 ms while popup1 stays until it is
        // dismissed.
        Utils.tt1.setText(code+"");
        Utils.tt.setText(code+"");
        // Only languages 0, 1 and 2 use the custom key typeface
        if (Utils.CurrentLang == 0 || Utils.CurrentLang == 1 || Utils.CurrentLang == 2) {
            Utils.tt1.setTypeface(keyTypeface);
            Utils.tt.setTypeface(keyTypeface);
            // For languages 0 to 2 the text colour comes from the hintColorCode theme preference.
            // Other languages keep the colour set by setPopup.
            Utils.tt1.setTextColor(prefs1.getInt("hintColorCode", 0x00000000));
            Utils.tt.setTextColor(prefs1.getInt("hintColorCode", 0x00000000));
        } else {
            Utils.tt1.setTypeface(Typeface.DEFAULT_BOLD);
            Utils.tt.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            showKey1(Utils.tt1, key, 0, 0);
        } else {
            showKey1(Utils.tt1, key, 0, 0);
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            showKey(Utils.tt, key, 0, 0);
        } else {
            showKey(Utils.tt, key, 0, 0);
        }
    }


    private void showPreviewPopup(Keyboard.Key key, int keyCode) {


        // When Utils.isEnglishCharacter is true, the preview case follows LatinIME.caps; other
        // labels are shown as they are.
        if (Utils.isEnglishCharacter() && LatinIME.caps) {
            Utils.tt.setText(key.label.toString().toUpperCase());
        } else if (Utils.isEnglishCharacter() && !LatinIME.caps) {
            Utils.tt.setText(key.label.toString().toLowerCase());
        } else {
            Utils.tt.setText(key.label.toString());
        }

        if (Utils.CurrentLang == 0 || Utils.CurrentLang == 1 || Utils.CurrentLang == 2) {
            Utils.tt.setTypeface(keyTypeface);
        } else {
            Utils.tt.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            showKey(Utils.tt, key, 0, 0);
        } else {
            showKey(Utils.tt, key, 0, 0);
        }

    }


    /**
     * Closes the timed key preview if it is open and redraws all keys. The argument only
     * identifies the caller in the log.
     */
    public void dismissPreviewPopUp(int primaryCode) {


        Log.w("msg", "dismissPreviewPopUp " + primaryCode + "");

        try {
            if (Utils.popup.isShowing()) {
                Utils.popup.dismiss();
            }
        } catch (Exception ex) {

        }

        invalidateAllKeys();
    }

    /**
     * Closes the preview that showKey1 opens, which has no timer of its own, and redraws all keys.
     */
    public void dismissPreviewPopUp1() {
        try {
            if (Utils.popup1.isShowing()) {
                Utils.popup1.dismiss();
            }
        } catch (Exception ex) {

        }

        invalidateAllKeys();
    }

    /**
     * Closes the long-press character popup. Unlike the preview dismissals, it does not redraw the
     * keys.
     */
    public void dismisspopupnew() {
        Log.w("msg", "");
        try {
            if (Utils.popupnew.isShowing()) {
                Utils.popupnew.dismiss();
            }
        } catch (Exception ex) {

        }
    }


    /**
     * Converts dp to pixels using densityDpi over 160: at 480 dpi, 10 dp gives 10 * 3 = 30 px.
     */
    public int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        return Math.round(dp * (density / 160.0f));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radial shader needs a laid-out height, so it is set here once the size is known.
        if (paintNeon != null && h > 0
                && PreferenceManager.getStringData(context, "paint_shader", "linear").equals("radial")) {
            // The gradient runs from colour value 0 at the centre to the first neon colour at a
            // radius of one third of the height. w / 2 and h / 2 use integer division.
            paintNeon.setShader(new RadialGradient(w / 2, h / 2, h / 3f, 0,
                    neonColors[0], Shader.TileMode.CLAMP));
        }
    }

    /**
     * Returns the height minus a fixed 100 px, which is negative for a view under 100 px tall.
     */
    public int getHeightWithMargin() {
        return getHeight() - 100;
    }

    /**
     * Reloads text styling from preferences: density-based icon offsets, the preview toggle, text
     * colour, shadow, typeface, and the text paints for whichever mode rgb_keyboard_on selects. It
     * then turns swipe on or off by language and requests a redraw. onLongPress calls it again
     * after toggling the fancy font.
     */
    @NonNull
    public void init() {
        Log.w("msg", "init : ");
        Log.w("msg", "PreferenceManager isKeyFromDIy " + PreferenceManager.getStringData(context, "isKeyFromDIy"));
        Log.w("msg", "PreferenceManager rgb_keyboard_on " + PreferenceManager.getStringData(context, "rgb_keyboard_on"));

        if (PreferenceManager.getStringData(context, "isKeyFromDIy").equals("true")) {
            PreferenceManager.saveData(context, "rgb_keyboard_on", "false");
        }
        Log.w("msg", "init densityDpi " + getResources().getDisplayMetrics().densityDpi);

        // gestureStartCount and gestureEndCount shift the left and top edges of the shift, delete
        // and done icons drawn in onDraw. A positive value extends the icon outward and a negative
        // one pulls it in. Low densities use 0 for both.
        switch (getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_LOW: // ldpi
                gestureStartCount = 0;
                gestureEndCount = 0;
                break;
            case DisplayMetrics.DENSITY_MEDIUM: // mdpi
                gestureStartCount = 0;
                gestureEndCount = 0;
                break;
            case DisplayMetrics.DENSITY_HIGH: // hdpi
                gestureStartCount = 0;
                gestureEndCount = 0;
                break;
            case DisplayMetrics.DENSITY_XHIGH: // xhdpi
                gestureEndCount = 0;
                // Orientation is read from LatinIME.isLandscape when init() runs, so rotating
                // changes these offsets only when init() runs again.
                if (!LatinIME.isLandscape) {
                    gestureStartCount = 1 * Utils.DpToPx(getContext(), 1);
                } else {
                    gestureStartCount = 1 * Utils.DpToPx(getContext(), 2);
                }
                break;
            case DisplayMetrics.DENSITY_420:
                gestureEndCount = 0;
                if (!LatinIME.isLandscape) {
                    gestureStartCount = -1 * Utils.DpToPx(getContext(), 2);
                } else {
                    gestureStartCount = -1 * Utils.DpToPx(getContext(), 4);
                }
                break;
            case DisplayMetrics.DENSITY_440:
                gestureEndCount = 0;
                animationFrame = 120;
                if (!LatinIME.isLandscape) {
                    gestureStartCount = -1 * Utils.DpToPx(getContext(), 1);
                } else {
                    gestureStartCount = -1 * Utils.DpToPx(getContext(), 12);
                }
                break;
            case DisplayMetrics.DENSITY_XXHIGH: // xxhdpi
                animationFrame = 120;
                if (!LatinIME.isLandscape) {
                    gestureStartCount = Utils.DpToPx(getContext(), 2);
                    gestureEndCount = Utils.DpToPx(getContext(), 2);
                } else {
                    gestureStartCount = Utils.DpToPx(getContext(), 25);
                    gestureEndCount = Utils.DpToPx(getContext(), 15);
                }
                break;
            case DisplayMetrics.DENSITY_XXXHIGH: // xxxhdpi

                // With no break after this case, the check below can also replace
                // gestureStartCount on xxxhdpi screens.
                animationFrame = 160;
                if (!LatinIME.isLandscape) {
                    gestureStartCount = Utils.DpToPx(getContext(), 15);
                    gestureEndCount = Utils.DpToPx(getContext(), 15);
                } else {
                    gestureStartCount = Utils.DpToPx(getContext(), 30);
                    gestureEndCount = Utils.DpToPx(getContext(), 20);
                }
                // falls through to the large-screen check
            default:
                DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
                int width = displaymetrics.widthPixels;
                int height = displaymetrics.heightPixels;
                // Screens wider than 1000 px and taller than 1900 px, at xxxhdpi or at a density
                // without its own case, get a left offset of -10 dp for English characters, which
                // pulls the icon in.
                if (width > 1000 && height > 1900) {
                    if (Utils.isEnglishCharacter()) {
                        gestureStartCount = -1 * Utils.DpToPx(getContext(), 10);
                    }
                }
                break;
        }

        prefs1 = context.getSharedPreferences(
                "THEME_PREFS", Context.MODE_PRIVATE);
        // The prevEnable theme preference, true when absent, gates the previews and popups opened
        // from onLongPress and from ACTION_MOVE through Utils.isPreviewEnabled.
        Utils.isPreviewEnabled = prefs1.getBoolean("prevEnable", true);

        if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
            Log.w("msg", "RGB: setupPaint mPaint_text------------");
            mPaint_text = new Paint(Paint.ANTI_ALIAS_FLAG);
            fancy_text = new Paint(Paint.ANTI_ALIAS_FLAG);

            // XOR mode on the text paints combines text pixels with what is already drawn, per the
            // Porter-Duff XOR rule, so pixels where text overlaps opaque key pixels become
            // transparent.
            mPaint_text.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
            fancy_text.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

            mPaint_text.setAntiAlias(true);
            fancy_text.setAntiAlias(true);
        }

        textColor = prefs1.getInt("textColorCode", Color.WHITE);
        // The text shadow uses text_shadow_value as blur radius with a 2 px offset. In drawable
        // mode it goes on insideKeyPaint only, so corner hints and the space label get no shadow.
        if (prefs1.getBoolean("text_shadow_main", false)) {
            if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
                mPaint_text.setShadowLayer(prefs1.getInt("text_shadow_value", 0), 2, 2, getResources().getColor(R.color.diy_setting_text_shadow_color));
            } else {
                insideKeyPaint.setShadowLayer(prefs1.getInt("text_shadow_value", 0), 2, 2, getResources().getColor(R.color.diy_setting_text_shadow_color));
            }

        }


        Log.w("msg", " RGB : font path    " + prefs1.getString("font_path", ""));

        String typeface_path = prefs1.getString("font_path", "");
        try {
            // A path that is empty, equals "null" or contains "Default" keeps the system typeface.
            if (typeface_path.equals("Default") || typeface_path.contains("Default") || typeface_path.equals("") || typeface_path.equals("null")) {
                if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
                    mPaint_text.setTypeface(Typeface.DEFAULT);
                } else {
                    gesturePaint.setTypeface(Typeface.DEFAULT);
                    insideKeyPaint.setTypeface(Typeface.DEFAULT);
                }
            } else {
                // A file that cannot be loaded makes createFromFile throw, and the catch below
                // falls back to the default typeface. keyTypeface, which the previews also use, is
                // assigned only when loading succeeds.
                keyTypeface = Typeface.createFromFile(new File(typeface_path));
                if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
                    mPaint_text.setTypeface(keyTypeface);
                } else {
                    gesturePaint.setTypeface(keyTypeface);
                    insideKeyPaint.setTypeface(keyTypeface);
                }
            }
        } catch (Exception e) {
            if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
                mPaint_text.setTypeface(Typeface.DEFAULT);
            } else {
                gesturePaint.setTypeface(Typeface.DEFAULT);
                insideKeyPaint.setTypeface(Typeface.DEFAULT);
            }
        }


        // The bundled fancyfont.ttf asset goes on the comma key's "abc" marker paint in both
        // modes.
        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fancyfont.ttf");

        if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
            Log.w("msg", "RGB :  Apply mPaint_text All Value ");
            fancy_text.setTextAlign(Paint.Align.CENTER);
            // The marker is sized key_text_size + 15. The hint paint is sized key_small_text_size
            // plus half of Utils.keypadtextSize. onDraw resets most of these values on each frame.
            fancy_text.setTextSize(getResources().getDimension(R.dimen.key_text_size) + 15);
            fancy_text.setAntiAlias(true);
            fancy_text.setColor(textColor);
            fancy_text.setStrokeWidth(1);
            fancy_text.setStyle(Paint.Style.FILL);
            fancy_text.setTypeface(face);


            mPaint_text.setTextAlign(Paint.Align.CENTER);
            mPaint_text.setTextSize(getResources().getDimension(R.dimen.key_small_text_size) + Utils.keypadtextSize / 2);
            mPaint_text.setColor(textColor);
            mPaint_text.setStrokeWidth(1);
            mPaint_text.setStyle(Paint.Style.FILL);


            mPaint_text.setTextAlign(Paint.Align.CENTER);
            mPaint_text.setColor(textColor);
            mPaint_text.setStyle(Paint.Style.FILL);
        } else {
            Log.w("msg", "RGB :  Apply newpaint  All Value ");
            keyBorderPaint.setTextAlign(Paint.Align.CENTER);
            keyBorderPaint.setTextSize(getResources().getDimension(R.dimen.key_text_size) + 15);
            keyBorderPaint.setAntiAlias(true);
            keyBorderPaint.setColor(textColor);
            keyBorderPaint.setStrokeWidth(1);
            keyBorderPaint.setStyle(Paint.Style.FILL);


            keyBorderPaint.setTypeface(face);

            gesturePaint.setTextAlign(Paint.Align.CENTER);
            gesturePaint.setTextSize(getResources().getDimension(R.dimen.key_small_text_size) + Utils.keypadtextSize / 2);
            gesturePaint.setAntiAlias(true);
            gesturePaint.setColor(textColor);
            gesturePaint.setStrokeWidth(1);
            gesturePaint.setStyle(Paint.Style.FILL);


            insideKeyPaint.setTextAlign(Paint.Align.CENTER);
            insideKeyPaint.setColor(textColor);
            insideKeyPaint.setStyle(Paint.Style.FILL);
            insideKeyPaint.setAntiAlias(true);
        }

        // Swipe typing is only available for languages 0, 1 and 2
        if (Utils.CurrentLang == 0 || Utils.CurrentLang == 1 || Utils.CurrentLang == 2) {
            enableSwipe = Utils.swipeEnable;
        } else {
            Utils.isSwipe = false;
            Utils.isMoving = false;
            enableSwipe = false;
        }

        // Requests a redraw so the new paints apply.
        invalidate();

    }
	/**
	 * Backgrounds for most special keys in drawable mode, set only through setOnlineKeyboard.
	 * Until then, onDraw draws no background for those keys.
	 */
	NinePatchDrawable previewBg, popupBg;
	NinePatchDrawable deleteKeyBg;
	/**
	 * deleteKeyOverlay shares its drawable with backKeyDrawable. altKeyOverlay, drawn on the done
	 * key, is set only by setOnlineKeyboard.
	 */
	NinePatchDrawable deleteKeyOverlay, altKeyOverlay;
	private float gradientStep;

	/**
	 * Paints the keyboard in one pass over the keys. A background chain picks each key face by
	 * code or label, and an icon chain draws icons or text and records character-key positions.
	 * RGB mode then moves the gradient overlay, and the swipe trail is stroked. Hints depend on
	 * key order because labelIndex and charIndex count positions. An exception or OutOfMemoryError
	 * ends the frame silently.
	 */
	@Override
	@SuppressLint("DefaultLocale")
	public void onDraw(final Canvas canvas) {
		try {

			// The stock KeyboardView drawing is not run: it would draw every label a second time,
			// offset from the one below. Every key is painted here.
			Log.w("msg", "OnDraw== ");
			// The override is applied again on each frame, so turning isKeyFromDIy on while the
			// keyboard is visible turns RGB drawing off at the next draw.
			if(PreferenceManager.getStringData(context, "isKeyFromDIy").equals("true")) {
			PreferenceManager.saveData(context, "rgb_keyboard_on", "false");	
			}
			textColor = Utils.textColorCode;
			// Utils.keypadtextSize is reloaded from keypadtextSize (14 passed as default) on each
			// frame, so a size change in preferences shows on the next draw.
			Utils.keypadtextSize = prefs1.getInt("keypadtextSize", 14);
			// Must run before the loop, because it sets cornerRadius, bottomInset and the insets
			// the loop reads.
			RgbKeyDrawInit();

			Log.w("msg","RGB :  Apply rgb_keyboard_on Using Paint "+ PreferenceManager.getStringData(context,"rgb_keyboard_on"));
			if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
				mPaint_text.setTextSize(getResources().getDimension(R.dimen.key_small_text_size) + Utils.keypadtextSize / 2);
				mPaint_text.setColor(textColor);
				mPaint_text.setStrokeWidth(1);
				mPaint_text.setStyle(Paint.Style.FILL);
				// setARGB after setColor leaves the RGB text opaque black at size 20 for now;
				// later steps set the size per key.
				mPaint_text.setARGB(255, 0, 0, 0);
				
				fancy_text.setARGB(255, 0, 0, 0);
				mPaint_text.setTextSize(20f);
				mRect.set(getLeft(), getTop(), getRight(), getBottom());
				mPaint_text.setAntiAlias(true);
				
				}else{
					Log.w("msg", "RGB :  Apply rgb_keyboard_on Using Paint Default ");
					gesturePaint.setTextSize(getResources().getDimension(R.dimen.key_small_text_size) + Utils.keypadtextSize / 2);
					gesturePaint.setAntiAlias(true);
					gesturePaint.setColor(textColor);
					gesturePaint.setStrokeWidth(1);
					gesturePaint.setStyle(Paint.Style.FILL);
				}
			// charIndex counts character keys for the position arrays. labelIndex counts keys
			// reaching the label branch, for the corner hints.
			int charIndex = 0;
			int labelIndex = 0;
			currentKeys = null;
			// keys is the list that onTouchEvent and pressEvent iterate, so they see keys only
			// after the first draw.
			keys = currentKeys = getKeyboard().getKeys();
			allKeys = getKeyboard().getKeys();
			for (final Keyboard.Key key : currentKeys) {
				// Inset rect for this key: at density 2 with gestureDeltaX 5 and gestureDeltaY 6,
				// a 100 by 80 key at (0, 0) gives left 5, top 9, right 95 and bottom 80 - 4 - 6 =
				// 70.
				rectLeft = key.x + gestureDeltaX;

				rectTop = key.y + gestureDeltaY + 3;

				rectRight = key.x + key.width - gestureDeltaX;
				rectBottom = (key.y + key.height) - bottomInset * 2 - gestureDeltaY;
				effectWidth = 255;
				
				// First chain: the background for this key's primary code or label. Special keys
				// that use previewBg and popupBg get nothing, in either mode, until
				// setOnlineKeyboard supplies both drawables.
				if (key.codes[0] == -978903) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							// popupBg is drawn while the key is pressed and previewBg otherwise.
							if (key.pressed) {
								Log.w("msg","RGB : npd_del SHIFT_CODE Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del SHIFT_CODE UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == -6003) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_NUMBERS1 Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_NUMBERS1 UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == -2264) {
					if (delKeyPressedDrawable != null && delKeyUnpressedDrawable != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {

							// Each drawable-mode frame tints this drawable blue before the pressed
							// state is checked.
							delKeyPressedDrawable.setTint(Color.BLUE);

							delKeyPressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							delKeyUnpressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							// The pressed state draws delKeyUnpressedDrawable and the released
							// state draws delKeyPressedDrawable.
							if (key.pressed) {
								Log.w("msg","RGB : npd_del Utils Press  ");
								delKeyUnpressedDrawable.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del Utils UnPress  ");
								delKeyPressedDrawable.draw(canvas);
							}
						}
					} else {
						// Without the delete drawables, RGB mode still draws the key shape, while
						// drawable mode draws no background.
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						}
					}
				} else if (key.codes[0] == -2258) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_MOVEDOWN Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_MOVEDOWN UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == -2255) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_MOVERIGHT Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_MOVERIGHT UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == -2253) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_MOVELEFT Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_MOVELEFT UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == -2251) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_MOVEUP Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_MOVEUP UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == -1763) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_SYMBOLS1 Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_SYMBOLS1 UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == 32) {
					Paint pp = new Paint();
					pp.setTextSize(30f);
					pp.setAntiAlias(true);
					pp.setColor(textColor);
					pp.setStrokeWidth(1);
					pp.setStyle(Paint.Style.FILL);
					// The space key face needs both backgroundNinePatch and deleteKeyBg from
					// setOnlineKeyboard. Without them the key gets neither a face nor its label.
					if (backgroundNinePatch != null && deleteKeyBg != null) {

						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardSpaceOn(canvas, key);
							// Text size 26 stays on the shared paint after this key; later keys
							// set their own size before drawing.
							mPaint_text.setTextSize(26f);
							// The language name from KeyboardLangName ("English (UK)" passed as
							// default) is drawn centred between two arrow marks, with its baseline
							// 10 px below the key's middle.
							canvas.drawText("◂ " + prefs1.getString("KeyboardLangName", "English (UK)") + " ▸", key.width / 2 + key.x, key.height / 2 + key.y + 10,
									mPaint_text);
						} else {
							backgroundNinePatch.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							deleteKeyBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

							// deleteKeyBg is the pressed face and backgroundNinePatch the released
							// one.
							if (key.pressed) {

								deleteKeyBg.draw(canvas);
							} else {

								backgroundNinePatch.draw(canvas);
							}
							canvas.drawText("◂ " + prefs1.getString("KeyboardLangName", "English (UK)") + " ▸", key.width / 2 + key.x, key.height / 2 + key.y + 10,
									gesturePaint);
						}

					}
				} else if (key.codes[0] == -2831) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_ALPHABETS1 Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_ALPHABETS1 UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == -2830) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_ALPHABETS Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_ALPHABETS UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
					Log.w("msg", "RGB : key.code" + delKeyPressedDrawable);
					if (delKeyPressedDrawable != null && delKeyUnpressedDrawable != null) {
						Log.w("msg", "RGB : key.code eeeeeeeee");
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							Log.w("msg", "RGB : key.code 1111111111111111111");
							isRGBKeyboardOn(canvas, key);
						} else {
							delKeyPressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							delKeyUnpressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del Press  ");
								delKeyUnpressedDrawable.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del UnPress  ");
								delKeyPressedDrawable.draw(canvas);
							}
						}
					} else {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						}
					}
				} else if (key.codes[0] == Keyboard.KEYCODE_DONE) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_DONE Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_DONE UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == Keyboard.KEYCODE_MODE_CHANGE) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_MODE_CHANGE Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_MODE_CHANGE UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_SHIFT Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_SHIFT UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.label == null) {
					// keys without a label take the default key background while a key with code 432 exists
					for (final Keyboard.Key otherKey : currentKeys) {
						// Only keys with code 432 trigger the draw, and this unlabelled key is
						// painted once for each such key. In a layout without one, it gets no
						// background.
						if (otherKey.codes[0] != 432) {
							continue;
						}
						Log.w("msg", "RGB : default Value------------------");
						// In RGB mode, unlabelled keys get no shape at all.
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							continue;
						}
						try {
							if (defaultNormal != null && defaultPressed != null) {
								defaultNormal.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
								defaultPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							} else if (defaultNormal != null && defaultPressed != null) {
								defaultNormal = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.key_unpresed28);
								defaultPressed = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.key_presed28);
								defaultNormal.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
								defaultPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							}
						} catch (final Exception e) {
							// a failed bounds update still lets the key be drawn below
						}
						// key.pressed selects defaultNormal and the released state selects
						// defaultPressed, the same as in the default-key branch below.
						if (defaultNormal != null && defaultPressed != null) {
							if (key.pressed) {
								defaultNormal.draw(canvas);
							} else {
								defaultPressed.draw(canvas);
							}
						}
					}
				} else if (key.label.toString().equals(",") || key.label.toString().equals(".")) {
					// Comma, full stop, ellipsis and ".com" keys use the dot-key drawables. Only
					// the comma and full-stop case logs failures through LogException.
					try {
						if (dotKeyUnpressedDrawable != null && dotKeyPressedDrawable != null) {
							if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
								isRGBKeyboardOn(canvas, key);
							} else {
								dotKeyUnpressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
								dotKeyPressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
								if (key.pressed) {
									dotKeyPressedDrawable.draw(canvas);
								} else {
									dotKeyUnpressedDrawable.draw(canvas);
								}
							}
						}
					} catch (final Exception e) {
						LogException.logError("", e);
					}
				} else if (key.label.toString().equals("…")) {
					if (dotKeyUnpressedDrawable != null && dotKeyPressedDrawable != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							dotKeyUnpressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							dotKeyPressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								dotKeyPressedDrawable.draw(canvas);
							} else {
								dotKeyUnpressedDrawable.draw(canvas);
							}
						}
					}
				} else if (key.label.toString().equals(".com")) {
					if (dotKeyUnpressedDrawable != null && dotKeyPressedDrawable != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							dotKeyUnpressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							dotKeyPressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								dotKeyPressedDrawable.draw(canvas);
							} else {
								dotKeyUnpressedDrawable.draw(canvas);
							}
						}
						}
				} else {

					// Other labelled keys: RGB mode draws a translucent fill or an outline at the
					// inset rect, and drawable mode draws the default nine-patch pair.
					if (defaultNormal != null && defaultPressed != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							
							if(PreferenceManager.getStringData(context, "is_key_inside_animtion").equals("true")) {
								if(PreferenceManager.getStringData(context, "is_key_full_round").equals("true")) {
								drawRoundRectInsideKeyEffect(canvas, rectLeft, rectTop, rectRight, rectBottom, cornerRadius, 255, 255, 255, effectWidth);
								}else {
									drawRoundRectInsideKeyEffect(canvas, rectLeft, rectTop, rectRight, rectBottom, cornerRadius, 255, 255, 255, effectWidth);
								}
							}else {

								// When is_key_visible is "true" and the inside effect is off, no
								// shape is drawn and only the label shows.
								if(PreferenceManager.getStringData(context, "is_key_visible").equals("true")) {
								
								}else {
									if(PreferenceManager.getStringData(context, "is_key_full_round").equals("true")) {
										drawRoundRectStroke(canvas, rectLeft, rectTop, rectRight, rectBottom, cornerRadius, 255, 255, 255, effectWidth);
										}else {
											drawRoundRectStroke(canvas, rectLeft, rectTop, rectRight, rectBottom, cornerRadius, 255, 255, 255, effectWidth);
										}
									}
							}
						}
						else {
							try {
								defaultNormal.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
								defaultPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
								
								if (key.pressed) {
									defaultNormal.draw(canvas);
								} else {
									defaultPressed.draw(canvas);
								}
							} catch (final Exception e) {
								// a key that fails to draw is skipped
							}
						}
						
					} else if (defaultNormal != null && defaultPressed != null) {
						try {
							defaultNormal = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.key_unpresed28);
							defaultPressed = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.key_presed28);
							defaultNormal.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							defaultPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del Default Else Of Else npd Press  ");
								defaultNormal.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del Default Else Of Else npd unPress  ");
								defaultPressed.draw(canvas);
							}
						} catch (final Exception e) {
							// a key that fails to draw is skipped
						}
					}
				}

				
				
				// Second chain: icons for function keys, or labels and hints for the rest. Shift,
				// delete and done icons are widened left by gestureStartCount and upward by
				// gestureEndCount. With key.x 500 and gestureStartCount 6, the icon starts at x
				// 494; a negative value pulls it in.
				if (key.codes[0] == -978903) {
					if (shiftOnDrawable != null) {
						int left = key.x - gestureStartCount;
						int right = key.x + key.width;
						int top = key.y - gestureEndCount;
						int bottom = key.y + key.height;
						shiftOnDrawable.setBounds(left, top, right, bottom);

						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							// Paint.set copies every attribute of mPaint_text, including its XOR
							// mode and colour, into the drawable's own paint. The copy stays on
							// the drawable for later frames.
							shiftOnDrawable.getPaint().set(mPaint_text);
						}
						shiftOnDrawable.draw(canvas);
					}
				} else if (key.codes[0] == -2264) {
					if (deleteKeyOverlay != null) {
						int left = key.x - gestureStartCount;
						int right = key.x + key.width;
						int top = key.y - gestureEndCount;
						int bottom = key.y + key.height;
						deleteKeyOverlay.setBounds(left, top, right, bottom);
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							deleteKeyOverlay.getPaint().set(mPaint_text);
						}
						deleteKeyOverlay.draw(canvas);
					}
				} else if (key.codes[0] == -2258) {
					if (arrow2Drawable != null) {
						int left = key.x;
						int right = key.x + key.width;
						int top = key.y;
						int bottom = key.y + key.height;
						arrow2Drawable.setBounds(left, top, right, bottom);
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							arrow2Drawable.getPaint().set(mPaint_text);
						}
						arrow2Drawable.draw(canvas);

					}

					gapValue = key.y;
				} else if (key.codes[0] == -2255) {
					if (arrow3Drawable != null) {
						int left = key.x;
						int right = key.x + key.width;
						int top = key.y;
						int bottom = key.y + key.height;
						arrow3Drawable.setBounds(left, top, right, bottom);
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							arrow3Drawable.getPaint().set(mPaint_text);
						}
						arrow3Drawable.draw(canvas);

					}
					gapValue = key.y;
				}

				else if (key.codes[0] == -2253) {
					if (arrow1Drawable != null) {
						int left = key.x;
						int right = key.x + key.width;
						int top = key.y;
						int bottom = key.y + key.height;
						arrow1Drawable.setBounds(left, top, right, bottom);
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							arrow1Drawable.getPaint().set(mPaint_text);
						}
						arrow1Drawable.draw(canvas);

					}

					gapValue = key.y;
				} else if (key.codes[0] == -2251) {
					if (arrow4Drawable != null) {
						int left = key.x;
						int right = key.x + key.width;
						int top = key.y;
						int bottom = key.y + key.height;
						arrow4Drawable.setBounds(left, top, right, bottom);
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							arrow4Drawable.getPaint().set(mPaint_text);
						}
						arrow4Drawable.draw(canvas);
					}
					gapValue = key.y;

				} else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
					// LatinIME.caps picks the shift-off or shift-on icon, so the icon follows the
					// caps state at the next redraw.
					if (!LatinIME.caps) {

						if (lowerShift != null) {
							int left = key.x - gestureStartCount;
							int right = key.x + key.width;
							int top = key.y - gestureEndCount;
							int bottom = key.y + key.height;
							lowerShift.setBounds(left, top, right, bottom);

							if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
								lowerShift.getPaint().set(mPaint_text);
							}
							lowerShift.draw(canvas);
						}

					} else {
						if (shiftOnDrawable != null) {
							int left = key.x - gestureStartCount;
							int right = key.x + key.width;
							int top = key.y - gestureEndCount;
							int bottom = key.y + key.height;
							shiftOnDrawable.setBounds(left, top, right, bottom);

							if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
								shiftOnDrawable.getPaint().set(mPaint_text);
							}
							shiftOnDrawable.draw(canvas);
						}

					}
				} else if (key.codes[0] == 32) {
					gapValue = key.y;
				} else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
					if (deleteKeyOverlay != null) {
						int left = key.x - gestureStartCount;
						int right = key.x + key.width;
						int top = key.y - gestureEndCount;
						int bottom = key.y + key.height;
						deleteKeyOverlay.setBounds(left, top, right, bottom);
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							deleteKeyOverlay.getPaint().set(mPaint_text);
						}
						deleteKeyOverlay.draw(canvas);
					}
				} else if (key.codes[0] == Keyboard.KEYCODE_DONE) {
					if (altKeyOverlay != null) {
						int width = key.x;
						int left = width - gestureStartCount;
						width = key.x + key.width;
						int top = key.y - gestureEndCount;
						int bottom = key.y + key.height;
						altKeyOverlay.setBounds(left, top, width, bottom);
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							altKeyOverlay.getPaint().set(mPaint_text);
						}
						altKeyOverlay.draw(canvas);
					}
					gapValue = key.y;
				} else {

					// Keys that reach this branch get label text and, on 33-key and 43-key
					// layouts, a small corner hint. Their width and height are left in
					// activeKeyIndex and charKeyCount.
					activeKeyIndex = key.width;

					charKeyCount = key.height;

					// The numeric_on theme preference, true when absent, turns corner hints on.
					Boolean isnumericon = prefs1.getBoolean("numeric_on", true);
					// Each hint is centred at a point key_small_text_x in from the key's right
					// edge and key_small_text_y below its top. On the 33-key layout, the fifth key
					// to arrive here gets "5".
					if (currentKeys.size() == 33) {

						if (isnumericon && (hasSmallChar())) {
							if (labelIndex < digitAndSymbolLabels.length) {
								if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
									mPaint_text.setTextSize(22);
									canvas.drawText(
									 digitAndSymbolLabels[labelIndex],
									  key.x + key.width - (int)getResources().getDimension(R.dimen.key_small_text_x),
									   key.y + (int)getResources().getDimension(R.dimen.key_small_text_y),
									    mPaint_text);
									
								}
								else {
									
									canvas.drawText(
											 digitAndSymbolLabels[labelIndex],
											  key.x + key.width - (int)getResources().getDimension(R.dimen.key_small_text_x),
											   key.y + (int)getResources().getDimension(R.dimen.key_small_text_y),
											   gesturePaint);
									
								}
							}
						}
					}

					// The 43-key layout takes its hints from shiftedKeyLabels with the same index.
					if (currentKeys.size() == 43) {
						
						if (isnumericon && (hasSmallChar())) {
							if (labelIndex < shiftedKeyLabels.length) {
								if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
									mPaint_text.setTextSize(22);
									canvas.drawText(
									 shiftedKeyLabels[labelIndex],
									  key.x + key.width - (int)getResources().getDimension(R.dimen.key_small_text_x),
									   key.y + (int)getResources().getDimension(R.dimen.key_small_text_y),
									    mPaint_text);
									
								}
								else {
									
									canvas.drawText(
											 shiftedKeyLabels[labelIndex],
											  key.x + key.width - (int)getResources().getDimension(R.dimen.key_small_text_x),
											   key.y + (int)getResources().getDimension(R.dimen.key_small_text_y),
											   gesturePaint);
									
								}
							}
							
						}
						
					}

					// labelIndex advances for every key that reaches this branch, even when no
					// hint is drawn, so a key's hint depends on its place in the key list.
					labelIndex++;

					if (key.label != null) {
						if (isdrawText()) {
							// Text size depends on the label: key_text_size for "?123",
							// keysym_text_size for "sym", and key_text_size plus
							// Utils.keypadtextSize for the rest.
							if (key.label.toString().equals("?123")) {

								if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
									mPaint_text.setTextSize((int) getResources().getDimension(R.dimen.key_text_size));
								} else {
									insideKeyPaint.setTextSize((int) getResources().getDimension(R.dimen.key_text_size));
								}
							} else if (key.label.toString().equals("sym")) {

								if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
									mPaint_text.setTextSize((int) getResources().getDimension(R.dimen.keysym_text_size));
									
								} else {
									insideKeyPaint.setTextSize((int) getResources().getDimension(R.dimen.keysym_text_size));
								}
							} else {

								if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
									mPaint_text.setTextSize((int) getResources().getDimension(R.dimen.key_text_size) + Utils.keypadtextSize);
								} else {
									insideKeyPaint.setTextSize((int) getResources().getDimension(R.dimen.key_text_size) + Utils.keypadtextSize);
								}
							}

							final String label;

							// Upper case needs Utils.tmpdeletefalg, an English character set and
							// caps together. Otherwise labels on this path are lower-cased.
							if (Utils.tmpdeletefalg && Utils.isEnglishCharacter() && LatinIME.caps) {

								label = key.label.toString().toUpperCase();
							}
							else {
								label = key.label.toString().toLowerCase();
							}

							// Fancy labels need English, LatinIME.isFancyFontDisplay and the
							// isapply_fancy theme preference.
							if (Utils.isEnglish() && (LatinIME.isFancyFontDisplay && prefs1.getBoolean("isapply_fancy", false))) {
								String label_fancy = "";
								for (int index = 0; index < key.codes.length; index++) {

									int unicode;
									if (LatinIME.caps) {

										// Under caps the code is lowered by 32, which maps an
										// ASCII lower-case letter to its capital before the
										// lookup: 'a' (97) looks up 65.
										unicode = key.codes[index] - 32;

									} else {
										unicode = key.codes[index];
									}
									// The map is parsed from the hashString preference for each
									// code and stored in the static FancyFont.myValues. A stored
									// value that is not a JSON object makes Gson throw, and the
									// outer catch then ends the frame.
									Type type_fancy = new TypeToken<HashMap<Integer, String>>() {
									}.getType();
									final String stringofJson = prefs1.getString("hashString", "Default");
									FancyFont.myValues = new Gson().fromJson(stringofJson, type_fancy);

									if (FancyFont.myValues.containsKey(unicode)) {
										String value = FancyFont.myValues.get(unicode);

										// A mapped string that Utils.isSupported rejects falls
										// back to the key's own character, upper-cased under caps.
										if ((Utils.isSupported(context, value))) {
											label_fancy += value;
										} else {
											if (LatinIME.caps) {

												char caraterkey = (char) key.codes[index];
												caraterkey = Character.toUpperCase(caraterkey);
												label_fancy += caraterkey;
											} else {

												label_fancy += (char) key.codes[index];
											}

										}

										// The fancy label is drawn once, after the last code has
										// been mapped.
										if (index == key.codes.length - 1) {
											if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
												canvas.drawText(
												label_fancy,
												 key.x + key.width / 2,
												  key.y + key.height / 2
												  + (int) getResources().getDimension(R.dimen.text_top_margin),
												   mPaint_text);
											} else {

												canvas.drawText(
											 	label_fancy,
											 	 key.x + key.width / 2,
											 	  key.y + key.height / 2
											 	  + (int) getResources().getDimension(R.dimen.text_top_margin),
											 	   insideKeyPaint);
											}

										}

									} else {

										// Codes without a mapping draw the plain label. The comma
										// key also gets the "abc" marker, with the label drawn 12
										// px lower.
										if (key.codes[0] == 44 && (Utils.isEnglish() && LatinIME.isFancyFontDisplay)) {

											if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
												canvas.drawText(
												"abc",
												 key.x + key.width / 2,
												  key.y + key.height / 2,
												   fancy_text);
												canvas.drawText(
												label,
												 key.x + key.width / 2,
												  key.y + key.height / 2
												  + (int) getResources()
													    .getDimension(R.dimen.text_top_margin)
													    + 12, mPaint_text);
											} else {
												canvas.drawText(
												    "abc",
												       key.x + key.width / 2,
												        key.y + key.height / 2,
												         keyBorderPaint);
												 canvas.drawText(
											     label,
											      key.x + key.width / 2,
											       key.y + key.height / 2
											        + (int) getResources()
													.getDimension(R.dimen.text_top_margin)
													+ 12, insideKeyPaint);
											}

										} else {
											if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
												canvas.drawText(label, key.x + key.width / 2, key.y + key.height / 2
												+ (int) getResources().getDimension(R.dimen.text_top_margin), mPaint_text);
											} else {
												canvas.drawText(label, key.x + key.width / 2, key.y + key.height / 2
											    + (int) getResources().getDimension(R.dimen.text_top_margin), insideKeyPaint);

											}

										}

										label_fancy = label;

									}
								}

							} else {

								if (key.codes[0] == 44 && (Utils.isEnglish() && LatinIME.isFancyFontDisplay)) {

									if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
										canvas.drawText("", key.x + key.width / 2, key.y + key.height / 2, fancy_text);
										canvas.drawText(label, key.x + key.width / 2,
											key.y + key.height / 2 + (int) getResources().getDimension(R.dimen.text_top_margin)
											+ 12, mPaint_text);
									} else {
										canvas.drawText("", key.x + key.width / 2, key.y + key.height / 2, keyBorderPaint);
										canvas.drawText(label, key.x + key.width / 2,
									 	key.y + key.height / 2 + (int) getResources()
												.getDimension(R.dimen.text_top_margin) + 12, insideKeyPaint);
									}

								} else {

									if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
										canvas.drawText(label, key.x + key.width / 2, key.y + key.height / 2
												+ (int) getResources().getDimension(R.dimen.text_top_margin), mPaint_text);
									} else {
										canvas.drawText(label, key.x + key.width / 2, key.y + key.height / 2
												+ (int) getResources().getDimension(R.dimen.text_top_margin), insideKeyPaint);
									}
								}

							}

						} else {
							// Other languages: "?123" uses key123_text_size, and the general case
							// sets the paint's typeface back to the default. That typeface stays
							// on the shared paint for later keys until init() runs again.
							if (key.label.toString().equals("?123")) {
								if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
									mPaint_text.setTextSize((int) getResources().getDimension(R.dimen.key123_text_size));
								} else {
									insideKeyPaint.setTextSize((int) getResources().getDimension(R.dimen.key123_text_size));
								}
							} else if (key.label.toString().equals("sym")) {
								if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
									mPaint_text.setTextSize((int) getResources().getDimension(R.dimen.keysym_text_size));
								} else {
									insideKeyPaint.setTextSize((int) getResources().getDimension(R.dimen.keysym_text_size));
								}
							} else {
								if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
									mPaint_text.setTextSize((int) getResources().getDimension(R.dimen.key_text_size) + Utils.keypadtextSize);
									mPaint_text.setTypeface(Typeface.DEFAULT);
								} else {
									insideKeyPaint.setTextSize((int) getResources().getDimension(R.dimen.key_text_size) + Utils.keypadtextSize);
									insideKeyPaint.setTypeface(Typeface.DEFAULT);
								}
							}

							final String label_with_other_font;
							// Labels here keep their own case unless the same three conditions
							// call for upper case.
							if (Utils.tmpdeletefalg && Utils.isEnglishCharacter() && LatinIME.caps) {

								label_with_other_font = key.label.toString().toUpperCase();
							} else {
								label_with_other_font = key.label.toString();
							}
							if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
								canvas.drawText(label_with_other_font, key.x + key.width / 2, key.y + key.height / 2
								+ (int) getResources().getDimension(R.dimen.text_top_margin), mPaint_text);
							} else {

								canvas.drawText(
								label_with_other_font, key.x + key.width / 2, key.y + key.height / 2
								+ (int) getResources().getDimension(R.dimen.text_top_margin), insideKeyPaint);
							}
						}

					}

					if (hasCharKey(key)) {
						// charIndex grows with each character key, so a layout with more than 126
						// of them would run past these arrays, and the outer catch would then end
						// the frame.
						charKeyXs[charIndex] = key.x;
						charKeyYs[charIndex] = key.y;
						// keyHeight and keyWidth (and keyGlowState) end up holding the height and
						// width of the last character key recorded: the swipe hit box.
						keyHeight = key.height;
						keyWidth = keyGlowState = key.width;
						charIndex++;
					}
				}
			}

			if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
				Log.w("msg", "RGB: setupPaint linearGradient ------------");
				// linearGradient is set only by the linear and sweep branches, and matrix only by
				// the two-argument constructor. Other setups skip the overlay but still schedule
				// redraws.
				if (linearGradient != null && matrix != null) {
					canvas.drawRect(getLeft(), getTop(), getRight(), getBottom(), paintNeon);
					// gradientOffset grows by gradientSpeed every frame. In translate mode the
					// matrix is reset to that offset each time. Otherwise postRotate adds another
					// -30 degrees each frame, so the gradient keeps turning.
					gradientOffset += gradientSpeed;
					// matrix_translate, with "true" passed as default, selects rotation; only
					// "false" gives the sliding translation.
					if (PreferenceManager.getStringData(context, "matrix_translate", "true").equals("false")) {
						matrix.setTranslate(gradientOffset, 0);
					} else {
						matrix.postRotate(-30);
					}
					linearGradient.setLocalMatrix(matrix);
				}
				// redraw right away to keep the RGB effect moving
				postInvalidateDelayed(0);
			}

			// The trail is drawn only when swipe is enabled, on the 33-key layout or on the 43-key
			// layout outside email fields. With a second finger down, Utils.isSwipe is cleared
			// instead.
			if (enableSwipe && (currentKeys.size() == 33 || (currentKeys.size() == 43 && !LatinIME.isEmailAddress))) {
				Log.w("msg", "test keys size " + currentKeys.size());
				if (pointerCount == 1) {
					DrawPath(canvas);
				} else {
					Utils.isSwipe = false;
				}
			}

		} catch (final OutOfMemoryError oOMe) {

		} catch (final Exception e) {

		}
	}
    /**
     * Key list refreshed by onDraw; onTouchEvent and pressEvent iterate it.
     */
    List<Keyboard.Key> keys;
    /**
     * keyWidth and keyHeight hold a single hit-box size, that of the last character key, which the
     * swipe hit test applies to every key.
     */
    int keyIndex, keyWidth, keyHeight, keyLefts[], keyTops[];
    /**
     * Last touch point, set on ACTION_DOWN and moved forward by each move that extends the trail.
     * New trail segments start from it.
     */
    private float mX, mY;
    /**
     * Letters collected by the current swipe. ACTION_UP publishes it to Utils.SwipeWords when it
     * holds more than one character, then clears it.
     */
    String swipeText = "";
    NinePatchDrawable keyBackground, pressedKeyBackground, specialKeyBackground, spaceKeyBackground;

    /**
     * Handles a long press that KeyboardView detected. Special keys alternate their return value
     * through Utils.deleteFlg. Space posts the language dialog callback. Character keys open a
     * popup, type their single popup character or, during a swipe, append that character to
     * swipeText. The comma key toggles the fancy font when that display is active.
     */
    @Override
    protected boolean onLongPress(Keyboard.Key key) {

        // Two or more collected letters mean a swipe is under way, and then the letter branches
        // below add to it instead of showing popups.
        if (swipeText.length() >= 2) {
            Utils.isMoving = true;
        } else {
            Utils.isMoving = false;
        }

        // For these keys the flag alternates: the first long press sets deleteFlg and returns
        // false, the next clears it and returns true, and so on.
        int primaryCode = key.codes[0];
        if (primaryCode == -978903 || primaryCode == -2264 || primaryCode == Keyboard.KEYCODE_SHIFT) {
            if (Utils.deleteFlg) {
                Utils.deleteFlg = false;
                return true;
            } else {
                Utils.deleteFlg = true;
                return false;
            }
        } else if (primaryCode == 32) {
            try {
                // The language dialog callback runs 250 ms later on handler; the method then
                // returns true.
                handler.postDelayed(longPressRunnable, 250);
            } catch (Exception e) {
                Log.e("msg", "MyKeyboardView " + e.getMessage());
            }
        } else if (primaryCode == -6003 || primaryCode == -6002 || primaryCode == -2831
                || primaryCode == -2830 || primaryCode == Keyboard.KEYCODE_DELETE || primaryCode == Keyboard.KEYCODE_DONE) {
            {
                if (Utils.deleteFlg) {
                    Utils.deleteFlg = false;
                    return true;
                } else {
                    Utils.deleteFlg = true;
                    return false;
                }
            }
        } else if (currentKeys != null && currentKeys.size() == 33) {
            // 33-key layout, languages 0 to 2: a key with several popup characters opens the
            // popup, and a key with one shows it as a preview and types it.
            if (hasSmallChar()) {
                try {
                        if (!Utils.isMoving) {
                            try {
                                {
                                    // charAt(0) throws when popupCharacters is null or empty. The
                                    // catch below then handles the key, toggling the fancy font
                                    // for the comma key or typing the primary code.
                                    char popupChar = key.popupCharacters.charAt(0);
                                    if (key.popupCharacters.length() > 1) {
                                        String[] popupCharacters = new String[key.popupCharacters.length()];
                                        for (int i = 0; i < key.popupCharacters.length(); i++) {
                                            char popupCharsample = key.popupCharacters.charAt(i);
                                            popupCharacters[i] = "" + popupCharsample;
                                        }
                                        try {
                                            dismissPreviewPopUp(2);
                                            dismissPreviewPopUp1();
                                        } catch (Exception ex) {
                                        }
                                        // The popup opens only when previews are enabled. With
                                        // previews off, a multi-character long press types
                                        // nothing.
                                        if (Utils.isPreviewEnabled) {
                                            showKeyLongpress(key, 10, 10, popupCharacters.length, popupCharacters);
                                        }


                                    } else {
                                        char popupChars = key.popupCharacters.charAt(0);
                                        if (Utils.isPreviewEnabled) {
                                            try {
                                                showLongPressPreviewPopup(key, popupChars);
                                            } catch (Exception ex) {
                                            }
                                        }
                                        // The char widens to its int value, which onKey receives
                                        // as the primary code.
                                        getOnKeyboardActionListener().onKey(popupChar, null);
                                    }

                                }

                            } catch (Exception e) {
                                if (Utils.isEnglish()) {
                                    if ((key.codes[0] == 44) && LatinIME.isFancyFontDisplay) {
                                        // Toggles the fancy font, closes the previews, hides the
                                        // fancy-font button, resets deleteFlg and rebuilds the
                                        // paints through init().
                                        Utils.isApplyFancy = !Utils.isApplyFancy;
                                        try {
                                            dismissPreviewPopUp(3);
                                            dismissPreviewPopUp1();
                                        } catch (Exception ex) {
                                        }
                                        ((LatinIME) LatinIME.ims).FancyFontButtonHide();
                                        Utils.deleteFlg = false;
                                        init();
                                        invalidate();
                                        return true;
                                    } else {
                                        getOnKeyboardActionListener().onKey(key.codes[0], null);
                                    }
                                } else {
                                    getOnKeyboardActionListener().onKey(key.codes[0], null);
                                }

                            }

                    } else {
                        // During a swipe, the first popup character is appended to swipeText
                        // instead of being typed.
                        char popupChar = key.popupCharacters.charAt(0);
                        swipeText = swipeText + popupChar;
                    }
                } catch (Exception ignored) {
                }
            }
        } else if (currentKeys != null && currentKeys.size() == 43) {
            // 43-key layout: same handling as the 33-key branch.
            if (hasSmallChar()) {
                try {
                        if (!Utils.isMoving) {
                            try {
                                {
                                    char popupChar = key.popupCharacters.charAt(0);
                                    if (key.popupCharacters.length() > 1) {
                                        String[] popupCharacters = new String[key.popupCharacters.length()];
                                        for (int i = 0; i < key.popupCharacters.length(); i++) {
                                            char popupCharsample = key.popupCharacters.charAt(i);
                                            popupCharacters[i] = "" + popupCharsample;
                                        }
                                        try {
                                            dismissPreviewPopUp(4);
                                            dismissPreviewPopUp1();
                                        } catch (Exception ex) {
                                        }
                                        if (Utils.isPreviewEnabled) {
                                            showKeyLongpress(key, 10, 10, popupCharacters.length, popupCharacters);
                                        }


                                    } else {
                                        char popupChars = key.popupCharacters.charAt(0);
                                        if (Utils.isPreviewEnabled) {
                                            try {
                                                showLongPressPreviewPopup(key, popupChars);
                                            } catch (Exception ex) {
                                            }
                                        }
                                        getOnKeyboardActionListener().onKey(popupChar, null);
                                    }

                                }

                            } catch (Exception e) {
                                if (Utils.isEnglish()) {
                                    if ((key.codes[0] == 44) && LatinIME.isFancyFontDisplay) {
                                        Utils.isApplyFancy = !Utils.isApplyFancy;
                                        try {
                                            dismissPreviewPopUp(5);
                                            dismissPreviewPopUp1();
                                        } catch (Exception ex) {
                                        }
                                        ((LatinIME) LatinIME.ims).FancyFontButtonHide();
                                        Utils.deleteFlg = false;
                                        init();
                                        invalidate();
                                        return true;
                                    } else {
                                        getOnKeyboardActionListener().onKey(key.codes[0], null);
                                    }
                                } else {
                                    getOnKeyboardActionListener().onKey(key.codes[0], null);
                                }

                            }

                        } else {
                            char popupChar = key.popupCharacters.charAt(0);
                            swipeText = swipeText + popupChar;
                        }

                } catch (Exception ignored) {
                }
            }
        } else if (Utils.isEnglish()) {

            // Other layouts in English: the comma key toggles the fancy font, language 3 opens a
            // popup of the key's characters matched to LatinIME.caps, and other keys type their
            // primary code.
            if ((key.codes[0] == 44) && LatinIME.isFancyFontDisplay) {
                Utils.isApplyFancy = !Utils.isApplyFancy;
                try {
                    dismissPreviewPopUp(6);
                    dismissPreviewPopUp1();
                } catch (Exception ex) {
                }
                ((LatinIME) LatinIME.ims).FancyFontButtonHide();
                Utils.deleteFlg = false;
                init();
                invalidate();
                return true;
            } else {
                if (isLongChars()) {
                    try {
                        {

                            // An empty popupCharacters types the primary code. A null one throws,
                            // and the catch types the primary code as well.
                            if (key.popupCharacters.length() >= 1) {

                                String[] popupCharacters = new String[key.popupCharacters.length()];
                                for (int i = 0; i < key.popupCharacters.length(); i++) {
                                    char popupCharsample = key.popupCharacters.charAt(i);
                                    popupCharacters[i] = "" + popupCharsample;
                                    if (Utils.isEnglishCharacter() && LatinIME.caps) {
                                        popupCharacters[i] = popupCharacters[i].toUpperCase();
                                    } else if (Utils.isEnglishCharacter() && !LatinIME.caps) {
                                        popupCharacters[i] = popupCharacters[i].toLowerCase();
                                    }
                                }
                                try {
                                    dismissPreviewPopUp(7);
                                    dismissPreviewPopUp1();
                                } catch (Exception ex) {
                                }
                                if (Utils.isPreviewEnabled) {
                                    showKeyLongpress(key, 10, 10, popupCharacters.length, popupCharacters);
                                }


                            } else {
                                getOnKeyboardActionListener().onKey(key.codes[0], null);
                            }

                        }

                    } catch (Exception e) {
                        getOnKeyboardActionListener().onKey(key.codes[0], null);

                    }
                } else {
                    getOnKeyboardActionListener().onKey(key.codes[0], null);

                }

            }

        } else {
            // Non-English layouts get the same popup-or-type handling, without the fancy-font
            // toggle.
            if (isLongChars()) {
                try {
                    if (key.popupCharacters.length() >= 1) {

                        String[] popupCharacters = new String[key.popupCharacters.length()];
                        for (int i = 0; i < key.popupCharacters.length(); i++) {
                            char popupCharsample = key.popupCharacters.charAt(i);
                            popupCharacters[i] = "" + popupCharsample;
                            if (Utils.isEnglishCharacter() && LatinIME.caps) {
                                popupCharacters[i] = popupCharacters[i].toUpperCase();
                            } else if (Utils.isEnglishCharacter() && !LatinIME.caps) {
                                popupCharacters[i] = popupCharacters[i].toLowerCase();
                            }

                        }
                        try {
                            dismissPreviewPopUp(8);
                            dismissPreviewPopUp1();
                        } catch (Exception ex) {
                        }
                        if (Utils.isPreviewEnabled) {
                            showKeyLongpress(key, 10, 10, popupCharacters.length, popupCharacters);
                        }


                    } else {
                        getOnKeyboardActionListener().onKey(key.codes[0], null);
                    }
                } catch (Exception e) {
                    getOnKeyboardActionListener().onKey(key.codes[0], null);
                }
            } else {
                getOnKeyboardActionListener().onKey(key.codes[0], null);
            }

        }
        // Shared tail for every branch that falls through: the long press has typed or shown
        // its choice, so the key itself is not typed again on release.
        return true;
    }

    /**
     * Optional view told the position of each touch-down; set through setEffect.
     */
    EffectView effectView;

    public void setEffect(EffectView effectView) {
        this.effectView = effectView;
    }

    /**
     * Tracks swipes before KeyboardView sees the event. DOWN records the start point. MOVE
     * hit-tests character keys to build swipeText and trail paths. UP publishes the swipe and
     * clears the state. The event then goes to KeyboardView for normal key handling, but an
     * exception here returns false without passing it on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            // getActionIndex gives the index of the pointer that changed, used to read its
            // coordinates. For MOVE it is 0, so the first pointer is followed.
            int pointerId = motionEvent.getActionIndex();
            pointerCount = motionEvent.getPointerCount();

            float eventX = motionEvent.getX(pointerId);
            float eventY = motionEvent.getY(pointerId);
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    mX = eventX;
                    mY = eventY;
                    if (effectView != null) {
                        effectView.touch(eventX, eventY);
                    }
                    try {
                        // A new touch closes any long-press popup still open.
                        dismisspopupnew();
                    } catch (Exception ignored) {
                    }
                    break;
                }

                case MotionEvent.ACTION_UP: {

                    // If the layout has a delete key, any finger lift resets LatinIME's delete
                    // counter and saved text.
                    for (Keyboard.Key key : keys) {
                        if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                            LatinIME.DELETE_CODE_COUNTER = 0;
                            LatinIME.TextforHandleDelete = null;
                        }

                    }

                    try {
                        // Only a one-finger gesture still marked as a swipe is published.
                        if (pointerCount == 1 && tempSwipe) {
                            Utils.isMoving = false;
                            // For swipeText "hel", Utils.SwipeWords becomes "hel" and
                            // Utils.isSwipe takes the value of enableSwipe. A single letter is
                            // dropped.
                            if (swipeText.length() > 1) {
                                Utils.isSwipe = enableSwipe;
                                Utils.SwipeWords = swipeText;
                            }

                            swipeText = "";
                            invalidate();
                            try {
                                mPath.reset();
                                swipePaths.clear();
                            } catch (Exception ignored) {
                            }
                            // Layouts other than the 33-key one, and the 43-key one with swipe
                            // off, clear Utils.isSwipe after it was set.
                            if (keys.size() == 33 || (keys.size() == 43 && enableSwipe)) {

                            } else {
                                Utils.isSwipe = false;
                            }
                        } else {
                            // A multi-finger lift cancels the swipe state instead of publishing
                            // it.
                            Utils.isSwipe = false;
                            Utils.isMoving = false;
                            tempSwipe = false;

                        }

                    } catch (Exception e)
                    {
                        Utils.isSwipe = false;

                        try {
                            mPath.reset();
                            swipePaths.clear();
                        } catch (Exception ignored) {
                        }
                        invalidate();
                    }

                    // popup1 closes 100 ms after the lift and the long-press popup 500 ms after
                    // it.
                    try {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                dismissPreviewPopUp1();
                            }
                        }, 100);
                    } catch (Exception ex) {

                    }
                    try{
                        Handler handler =  new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                dismisspopupnew();
                            }
                        }, 500);
                    } catch(Exception e1) {

                    }
                    break;
                }

                case MotionEvent.ACTION_MOVE:
                    int i = 0;

                    // keyLefts and keyTops are read with a counter i that advances for each
                    // character key. Those arrays must list the character
                    // keys in the same order as keys, with function keys left out.
                    for (Keyboard.Key key : keys) {

                        int primaryCode = key.codes[0];
                        // These function-key codes are skipped before hasCharKey is checked,
                        // without advancing i.
                        if (primaryCode == -978903 || primaryCode == Keyboard.KEYCODE_SHIFT || primaryCode == 32
                                || primaryCode == -6003 || primaryCode == -6002 || primaryCode == -2831
                                || primaryCode == -2830 || primaryCode == Keyboard.KEYCODE_DELETE || primaryCode == Keyboard.KEYCODE_DONE) {
                            continue;
                        }
                        try {
                            if (hasCharKey(key)) {
                                if (pointerCount == 1) {
                                    // single pointer: collect the keys passed over into the swipe text
                                    tempSwipe = true;
                                    // The hit box comes from the recorded left and top plus the
                                    // shared keyWidth and keyHeight. With keyLefts[i] 100,
                                    // keyTops[i] 50 and a 90 by 120 box, x from 100 to 190 and y
                                    // from 50 to 170 count as inside.
                                    if (((eventX >= keyLefts[i]) && (eventX <= keyLefts[i] + keyWidth))) {
                                        if ((eventY >= keyTops[i]) && (eventY <= keyTops[i] + keyHeight)) {
                                            // A letter is appended only when swipeText does not
                                            // already end with it, so staying on a key adds it
                                            // once: passing over h, h, e, h gives "heh".
                                            if (swipeText != null && !swipeText.contains("null") && swipeText.length() > 0) {
                                                if (!swipeText.endsWith(key.label.toString())) {
                                                    swipeText = swipeText + key.label;

                                                    if (Utils.popup1.isShowing()) {
                                                        try {
                                                            dismissPreviewPopUp1();
                                                        } catch (Exception ignored) {
                                                        }
                                                    }
                                                }
                                            } else {
                                                // The first key hit starts swipeText and clears
                                                // Utils.isSwipe. tempSwipe is cleared too, but the
                                                // loop sets it back to true at the next character
                                                // key it visits.
                                                tempSwipe = false;
                                                Utils.isSwipe = false;
                                                swipeText = swipeText + key.label;

                                            }
                                        }
                                    }
                                    i = i + 1;
                                } else {
                                    // With more than one finger down, hit keys get a preview
                                    // instead of being added to the swipe.
                                    tempSwipe = false;
                                    if (((eventX >= keyLefts[i]) && (eventX <= keyLefts[i] + keyWidth))) {
                                        if ((eventY >= keyTops[i]) && (eventY <= keyTops[i] + keyHeight)) {
                                            if (swipeText != null && !swipeText.contains("null") && swipeText.length() > 0) {
                                                if (!swipeText.endsWith(key.label.toString())) {
                                                    if (Utils.isPreviewEnabled) {
                                                        try {
                                                            showPreviewPopup(key, key.codes[0]);
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                    }
                                                }
                                            } else {
                                                Utils.isSwipe = false;
                                            }
                                        }
                                    }
                                    i = i + 1;
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    try {
                        if (pointerCount == 1 && tempSwipe) {
                            Log.w("msg" , "gesture pinter Count ");
                            Utils.isMoving = true;
                            // When there are more than 15 segments, the oldest is dropped, so the
                            // trail holds at most 16 paths.
                            if (swipePaths.size() > 15) {
                                swipePaths.remove(0);
                            }
                            resetDirtyRect(eventX, eventY);
                            Log.w("msg" , "gesture mpath eventX ---"+eventX);
                            Log.w("msg" , "gesture mpath eventY ---"+eventY);
                            // A new Path starts at the previous point and runs through the event's
                            // batched historical points to the current one.
                            mPath = new Path();
                            mPath.moveTo(mX, mY);
                            final int historySize = motionEvent.getHistorySize();

                            for (int ii = 0; ii < historySize; ii++) {
                                float historicalX = motionEvent.getHistoricalX(ii);
                                float historicalY = motionEvent.getHistoricalY(ii);

                                expandDirtyRect(historicalX, historicalY);
                                mPath.lineTo(historicalX, historicalY);
                            }

                            mX = eventX;
                            mY = eventY;

                            Log.w("msg" , "gesture mpath mX ---"+mX);
                            Log.w("msg" , "gesture mpath mY ---"+mY);
                            Log.w("msg" , "gesture mPath  ---"+mPath);
                            mPath.lineTo(mX, mY);
                            swipePaths.add(mPath);
                        } else {
                            Utils.isSwipe = false;
                            Utils.isMoving = false;
                            tempSwipe = false;
                        }
                    } catch (Exception ignored) {
                    }
                    // Redraws so onDraw strokes the updated trail.
                    invalidate();
                    break;
            }
        } catch (OutOfMemoryError ex) {
            return false;
        } catch (Exception e) {
            return false;
        }
        try {
            // KeyboardView's own handling then detects presses, long presses and releases.
            return super.onTouchEvent(motionEvent);
        } catch (OutOfMemoryError ex) {
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Stores the InputConnection used by the long-press popups. For a code outside the
     * function-key list, it shows the timed preview for each key with that primary code.
     */
    public void pressEvent(int p, InputConnection iC) {
        inputConnection = iC;
        if (p != -1 && p != -5 && p != -978903 && p != -4 && p != 32 && p != -2830
                && p != -2831 && p != -6002 && p != -6003 && p != -1762 && p != -1763
                && p != -1764 && p != -1765 && p != -97890 && p != -9789001 && p != -972550
                && p != -978901 && p != -978902 && p != -9789020 && p != -99255 && p != -97255
                && p != -2250 && p != -2251 && p != -2252 && p != -2264 && p != -2253
                && p != -2254 && p != -2255 && p != -2256 && p != -2257 && p != -2258
                && p != -2259 && p != -2260 && p != -2261 && p != -2262 && p != -2263) {
            try {
                // keys is null before the first onDraw; the catch turns that into no preview.
                for (Keyboard.Key key : keys) {
                    if (key.codes[0] == p) {
                        try {
                            showPreviewPopup(key, p);
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }
	/**
	 * langKeyBg and doneKeyOverlay are stored and tinted by setOnlineKeyboard.
	 */
	NinePatchDrawable langKeyBg;
	NinePatchDrawable doneKeyOverlay;

	/**
	 * Installs a theme. It replaces the drawables if every argument is non-null, then reloads the
	 * swipe setting and the text and hint colours, tints the icon drawables with the text colour,
	 * rebuilds both preview popups and redraws.
	 */
	public void setOnlineKeyboard(NinePatchDrawable defaultNormal, NinePatchDrawable defaultPressed, NinePatchDrawable langKeyBg, NinePatchDrawable lowerShift, NinePatchDrawable shiftOnDrawable, NinePatchDrawable altKeyOverlay, NinePatchDrawable doneKeyOverlay, Drawable popupDrawable, NinePatchDrawable arrow2Drawable, NinePatchDrawable arrow1Drawable, NinePatchDrawable arrow4Drawable, NinePatchDrawable arrow3Drawable, NinePatchDrawable deleteKeyBg, NinePatchDrawable backgroundNinePatch, NinePatchDrawable delKeyUnpressedDrawable, NinePatchDrawable delKeyPressedDrawable, NinePatchDrawable popupBg, NinePatchDrawable previewBg, NinePatchDrawable dotKeyUnpressedDrawable, NinePatchDrawable dotKeyPressedDrawable) {
		// The theme drawables are only replaced when every one of them is present
		if (defaultNormal != null && defaultPressed != null && langKeyBg != null && lowerShift != null && shiftOnDrawable != null && altKeyOverlay != null && doneKeyOverlay != null && popupDrawable != null && arrow2Drawable != null && arrow1Drawable != null && arrow4Drawable != null && arrow3Drawable != null && deleteKeyBg != null && backgroundNinePatch != null && delKeyUnpressedDrawable != null && delKeyPressedDrawable != null && popupBg != null && previewBg != null && dotKeyUnpressedDrawable != null && dotKeyPressedDrawable != null) {
			this.dotKeyUnpressedDrawable = dotKeyUnpressedDrawable;
			this.dotKeyPressedDrawable = dotKeyPressedDrawable;
			this.defaultNormal = defaultNormal;
			this.defaultPressed = defaultPressed;
			this.backgroundNinePatch = backgroundNinePatch;
			this.deleteKeyBg = deleteKeyBg;
			this.delKeyPressedDrawable = delKeyPressedDrawable;
			this.delKeyUnpressedDrawable = delKeyUnpressedDrawable;
			this.previewBg = previewBg;
			this.popupBg = popupBg;
			this.altKeyOverlay = altKeyOverlay;
			this.doneKeyOverlay = doneKeyOverlay;
			this.lowerShift = lowerShift;
			this.shiftOnDrawable = shiftOnDrawable;
			this.langKeyBg = langKeyBg;
			this.arrow2Drawable = arrow2Drawable;
			this.arrow1Drawable = arrow1Drawable;
			this.arrow4Drawable = arrow4Drawable;
			this.arrow3Drawable = arrow3Drawable;
		}
		prefs1 = getContext().getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
		// swipeEnable is read with false as default, overriding what init() set by language.
		enableSwipe = this.prefs1.getBoolean("swipeEnable", false);
		textColor = Utils.textColorCode;
		hintColor = prefs1.getInt("hintColorCode", 0);
		// popupDrawable is taken even when the all-present check failed. setPopup and setPopup1
		// below put it behind the previews.
		this.popupDrawable = popupDrawable;
		if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
			mPaint_text.setColor(Utils.textColorCode);
		} else {
			insideKeyPaint.setColor(Utils.textColorCode);
			gesturePaint.setColor(Utils.textColorCode);
		}
		// SRC_IN keeps each icon's shape and replaces its colour with textColor. If an icon field
		// is still null, the first failure skips the remaining tints.
		try {
			this.shiftOnDrawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
			this.lowerShift.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
			this.langKeyBg.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
			this.doneKeyOverlay.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
			this.altKeyOverlay.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
			this.arrow2Drawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
			this.arrow1Drawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
			this.arrow4Drawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
			this.arrow3Drawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
		} catch (Exception ignored) {
		}
		// The previews are rebuilt so they pick up the new popupDrawable and hint colour.
		setPopup();
		setPopup1();
		invalidate();
	}

	/**
	 * Creates Utils.popup, Utils.popupnew and the preview text view Utils.tt if they do not exist
	 * yet, then styles them. They are static, so every instance shares and restyles the same
	 * popups.
	 */
	@SuppressLint("NewApi")
	public void setPopup() {
		popupInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Clipping to the screen is turned on only from API level Q; on earlier levels the preview
		// is allowed to extend past the screen edge.
		final boolean clipping = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
		try {
			if (Utils.popup == null) {
				Utils.popup = new PopupWindow(context);
			}
		} catch (Exception e) {
		}
		try {
			if (Utils.popupnew == null) {
				Utils.popupnew = new PopupWindow(context);
			}
		} catch (Exception e) {
		}
		if (Utils.tt == null) {
			Utils.tt = (TextView)popupInflater.inflate(R.layout.view_popup_text_preview10, null, false);
		}
		// prefs1 must already be set by init(). The hint colour comes from hintColorCode, with 0
		// passed as default.
		Utils.tt.setTextColor(prefs1.getInt("hintColorCode", 0));
		Utils.tt.setBackground(popupDrawable);
		if (Utils.CurrentFontStyle != 0) {
			Utils.tt.setPadding(0, Utils.pxFromDp(context, 8.0f), 0, 0);
		}
		try {
			if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
				// In RGB mode the text view draws through a layer with mPaint_text, so that
				// paint's XOR mode applies to the whole preview.
				Utils.tt.setLayerPaint(mPaint_text);
			}
			Utils.popup.setContentView(Utils.tt);
			Utils.popup.setBackgroundDrawable(null);
			Utils.popupnew.setBackgroundDrawable(null);
			Utils.popup.setClippingEnabled(clipping);
			// The preview is not touchable, so it does not take touches aimed at the keys beneath
			// it.
			Utils.popup.setTouchable(false);
		} catch (Exception e) {
		}
		try {
			// Utils.popupAnim selects one of the two animation styles.
			if (Utils.popupAnim) {
				Utils.popup.setAnimationStyle(R.style.PreviewPopupAnimation);
			} else {
				Utils.popup.setAnimationStyle(R.style.KeyPreviewAnimation);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Same setup as setPopup, for the second preview: Utils.popup1 with Utils.tt1.
	 */
	@SuppressLint("NewApi")
	public void setPopup1() {
		keyInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final boolean clipping = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
		try {
			if (Utils.popup1 == null) {
				Utils.popup1 = new PopupWindow(context);
			}
		} catch (Exception e) {
		}
		if (Utils.tt1 == null) {
			Utils.tt1 = (TextView)keyInflater.inflate(R.layout.view_popup_text_preview11, null, false);
		}
		Utils.tt1.setTextColor(prefs1.getInt("hintColorCode", 0));
		Utils.tt1.setBackground(popupDrawable);
		if (Utils.CurrentFontStyle != 0) {
			Utils.tt1.setPadding(0, Utils.pxFromDp(context, 8.0f), 0, 0);
		}
		try {
			if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
				Utils.tt1.setLayerPaint(mPaint_text);
			}
			Utils.popup1.setContentView(Utils.tt1);
			Utils.popup1.setBackgroundDrawable(null);
			Utils.popup1.setClippingEnabled(clipping);
			Utils.popup1.setTouchable(false);
		} catch (Exception e) {
		}
		try {
			if (Utils.popupAnim) {
				Utils.popup1.setAnimationStyle(R.style.PreviewPopupAnimation);
			} else {
				Utils.popup1.setAnimationStyle(R.style.KeyPreviewAnimation);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Stores the listener statically, so it applies to every instance and outlives this view.
	 */
	public void set_longPressed(LongpressListener listener) {
		Utils.LongpressListener = listener;
	}
}
