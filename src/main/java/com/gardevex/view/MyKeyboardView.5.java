package com.gardevex.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;

import com.example.base_module.PreferenceManager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.service.LatinIME;
import com.gardevex.utility.Utils;

import java.io.File;

/**
 * Keyboard view that styles key text from the theme preferences. With "rgb_keyboard_on" set to
 * "true" it uses the static mPaint_text and fancy_text paints; otherwise it uses the instance
 * paints keyBorderPaint, gesturePaint and insideKeyPaint, which must be assigned before init()
 * runs.
 */
@SuppressLint("NewApi")
public class MyKeyboardView extends KeyboardView {
    /**
     * Static, so every instance shares these paints, and each init() in RGB mode replaces them.
     */
    private static Paint fancy_text;
    private static Paint mPaint_text;
    int textColor;
    private SharedPreferences prefs1;
    int animationFrame;

    public boolean enableSwipe;
    Context context;


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showLongPressPreviewPopup(Keyboard.Key key, char code) {
        // Appending "" turns the char into a one-character string.
        Utils.tt1.setText(code+"");
        Utils.tt.setText(code+"");
        // Only languages 0, 1 and 2 use the custom key typeface
        if (Utils.CurrentLang == 0 || Utils.CurrentLang == 1 || Utils.CurrentLang == 2) {
            Utils.tt1.setTypeface(keyTypeface);
            Utils.tt.setTypeface(keyTypeface);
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


        // Caps state changes the case only for English characters; other scripts show the label as
        // it is. key.label must not be null.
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
     * primaryCode is only logged. Exceptions from the popup are swallowed, so dismissing never
     * throws, and the keys are always redrawn afterwards.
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
     * Unlike the other dismiss methods, this one does not redraw the keys.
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
     * Scales by densityDpi/160; for example, 10 dp at 480 dpi gives 10 * 3 = 30 px. Needs the
     * context field to be set.
     */
    public int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        return Math.round(dp * (density / 160.0f));
    }

    public int getHeightWithMargin() {
        // Subtracts a fixed 100 pixels, not dp, so the margin does not scale with density.
        return getHeight() - 100;
    }

    int gestureStartCount = 0;
    int gestureEndCount = 0;

    NinePatchDrawable backgroundNinePatch;

    Paint keyBorderPaint, gesturePaint, insideKeyPaint;
    Typeface keyTypeface;

    /**
     * Order matters here. The DIY override must clear the RGB flag before anything reads it, and
     * prefs1 must be loaded before the shadow and font steps.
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

        // Only exact densityDpi values match a case. Any other value, such as 400, goes to default
        // and changes only the large-screen start offset. Unmatched values leave the gesture
        // counts and animationFrame as they were.
        switch (getResources().getDisplayMetrics().densityDpi) {
            case 120: // ldpi
                gestureStartCount = 0;
                gestureEndCount = 0;
                break;
            case 160: // mdpi
                gestureStartCount = 0;
                gestureEndCount = 0;
                break;
            case 240: // hdpi
                gestureStartCount = 0;
                gestureEndCount = 0;
                break;
            case 320: // xhdpi
                gestureEndCount = 0;
                if (!LatinIME.isLandscape) {
                    gestureStartCount = 1 * Utils.DpToPx(getContext(), 1);
                } else {
                    gestureStartCount = 1 * Utils.DpToPx(getContext(), 2);
                }
                break;
            case 420:
                gestureEndCount = 0;
                if (!LatinIME.isLandscape) {
                    gestureStartCount = -1 * Utils.DpToPx(getContext(), 2);
                } else {
                    gestureStartCount = -1 * Utils.DpToPx(getContext(), 4);
                }
                break;
            case 440:
                gestureEndCount = 0;
                animationFrame = 120;
                if (!LatinIME.isLandscape) {
                    gestureStartCount = -1 * Utils.DpToPx(getContext(), 1);
                } else {
                    gestureStartCount = -1 * Utils.DpToPx(getContext(), 12);
                }
                break;
            case 480: // xxhdpi
                animationFrame = 120;
                if (!LatinIME.isLandscape) {
                    gestureStartCount = Utils.DpToPx(getContext(), 2);
                    gestureEndCount = Utils.DpToPx(getContext(), 2);
                } else {
                    gestureStartCount = Utils.DpToPx(getContext(), 25);
                    gestureEndCount = Utils.DpToPx(getContext(), 15);
                }
                break;
            // No break here, so on a large screen with English characters the start offset set
            // below is replaced by -10 dp.
            case 640: // xxxhdpi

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
                // Both checks are strict. A 1080x1920 screen qualifies; a screen exactly 1000
                // pixels wide does not.
                if (width > 1000 && height > 1900) {
                    if (Utils.isEnglishCharacter()) {
                        gestureStartCount = -1 * Utils.DpToPx(getContext(), 10);
                    }
                }
                break;
        }

        // Mode 0 is Context.MODE_PRIVATE.
        prefs1 = context.getSharedPreferences(
                "THEME_PREFS", 0);
        // The key preview is enabled unless the preference turns it off.
        Utils.isPreviewEnabled = prefs1.getBoolean("prevEnable", true);

        if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
            Log.w("msg", "RGB: setupPaint mPaint_text------------");
            // New paints on every RGB-mode init, so nothing set by an earlier init carries over.
            mPaint_text = new Paint(Paint.ANTI_ALIAS_FLAG);
            fancy_text = new Paint(Paint.ANTI_ALIAS_FLAG);

            mPaint_text.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
            fancy_text.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

            mPaint_text.setAntiAlias(true);
            fancy_text.setAntiAlias(true);
        }

        textColor = prefs1.getInt("textColorCode", Color.WHITE);
        if (prefs1.getBoolean("text_shadow_main", false)) {
            if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
                // Shadow radius comes from "text_shadow_value" (default 0), offset 2 px right and
                // 2 px down.
                mPaint_text.setShadowLayer(prefs1.getInt("text_shadow_value", 0), 2, 2, getResources().getColor(R.color.diy_setting_text_shadow_color));
            } else {
                insideKeyPaint.setShadowLayer(prefs1.getInt("text_shadow_value", 0), 2, 2, getResources().getColor(R.color.diy_setting_text_shadow_color));
            }

        }


        Log.w("msg", " RGB : font path    " + prefs1.getString("font_path", ""));

        String typeface_path = prefs1.getString("font_path", "");
        try {
            // Any path containing "Default", an empty path or the literal "null" selects the
            // system font. keyTypeface is left unchanged in that case, and the popups still use
            // it.
            if (typeface_path.equals("Default") || typeface_path.contains("Default") || typeface_path.equals("") || typeface_path.equals("null")) {
                if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
                    mPaint_text.setTypeface(Typeface.DEFAULT);
                } else {
                    gesturePaint.setTypeface(Typeface.DEFAULT);
                    insideKeyPaint.setTypeface(Typeface.DEFAULT);
                }
            } else {
                // If loading the file throws, keyTypeface is not reassigned and the catch below
                // falls back to the default font.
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


        // Read from assets on every init; used only for fancy_text or keyBorderPaint.
        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fancyfont.ttf");

        if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
            Log.w("msg", "RGB :  Apply mPaint_text All Value ");
            fancy_text.setTextAlign(Paint.Align.CENTER);
            // Adds 15 px on top of the key text size dimension.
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

        invalidate();

    }


}
