/*
 * Keyboard settings screen that lets the user pick key text size, key text and preview text
 * colors, portrait and landscape keyboard heights, suggestion text size and a numeric row toggle.
 * Each choice is written into a static field on Utils and persisted through PreferenceManager, and
 * initValue reads those same fields and keys back to restore the controls. Most handlers share one
 * 700 ms debounce stamp, lastTimeClicked, so a tap that follows any other accepted tap too closely
 * is dropped. onCreate must bind views before initValue and must set admobManager before loadAds,
 * because both steps dereference those fields.
 */
package com.gardevex.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.utility.Utils;

public class FontListActivity extends BaseActivity {
    public CheckBox check_numeric;

    /**
     * Shared debounce timestamp from SystemClock.elapsedRealtime(), read and written by every
     * guarded handler. A tap on one control within 700 ms of an accepted tap on a different
     * control is also ignored.
     */
    private long lastTimeClicked = 0;

    /**
     * Initial color handed to the color picker dialog, which is opaque white in ARGB. No shown
     * code reassigns it, so the picker opens on white rather than the color being edited.
     */
    private int currentBackgroundColor = 0xffffffff;
    public ImageView ChngePreviewColorBtn;
    /**
     * Color under edit. A button seeds it with the current value, the picker's OK handler
     * overwrites it with the selection, and applyColor reads it.
     */
    private int color;
    public ImageView textColorBtn;
    private SeekBar	seekbarportraitkey,landheightSeeker,SuggetionTextSize;
    private ImageView smallbtn,mediumbtn,largebtn;
    private View textColorview;
    private View previewTextColorview;
    private DisplayMetrics metrics ;
    /**
     * Filled in initValue with one third of the screen height (portrait) and half the screen width
     * (landscape). The height sliders add their offset to these bases.
     */
    private int defaultKeyboardHeight = 0, defaultKeyboardHeightland = 0;
    public MaterialRippleLayout  settingfont_ripple_lay;
    private RelativeLayout rel_fancy;
    public RelativeLayout rel_numeric;
    RcAdmobManager admobManager;

    /**
     * Shared by the three size buttons and told apart by view id. Small and large store a dp2px
     * result truncated to int, while medium stores a raw 7. initValue matches on these exact
     * values to highlight the saved button, so any change here must also be made there.
     */
    private View.OnClickListener textSizeListner = new View.OnClickListener() {

        public void onClick(View v) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            if(v.getId()==R.id.btnsmall){
                smallbtn.setImageResource(R.drawable.ic_setting_fontsmall_press);
                largebtn.setImageResource(R.drawable.ic_setting_fontlarge_unpress);
                mediumbtn.setImageResource(R.drawable.ic_setting_fontmedium_unpress);
                // Each branch sets the pressed image on its own button and the unpressed image on
                // the other two, so exactly one button looks selected.
                Utils.keypadtextSize = (int) Utils.dp2px(getResources(), 2);
                showInterstitialAds("small");
            }else if(v.getId()==R.id.btnmedium){
                mediumbtn.setImageResource(R.drawable.ic_setting_fontmedium_press);
                largebtn.setImageResource(R.drawable.ic_setting_fontlarge_unpress);
                smallbtn.setImageResource(R.drawable.ic_setting_fontsmall_unpress);
                Utils.keypadtextSize = 7;
                showInterstitialAds("medium");
            }else {
                largebtn.setImageResource(R.drawable.ic_setting_fontlarge_press);
                smallbtn.setImageResource(R.drawable.ic_setting_fontsmall_unpress);
                mediumbtn.setImageResource(R.drawable.ic_setting_fontmedium_unpress);
                Utils.keypadtextSize = (int) Utils.dp2px(getResources(), 8);
                Log.w("msg", "keypadtextSize_Setting="+Utils.keypadtextSize);
                showInterstitialAds("large");
            }
            // Runs after the branch so that whichever size was chosen is saved under
            // "keypadtextSize", the key initValue reads.
            PreferenceManager.saveData(FontListActivity.this, "keypadtextSize", Utils.keypadtextSize);

            GoogleAnalytics.passEventWithLabel_forActivity(FontListActivity.this, GoogleAnalytics.settings_FontsKeys, GoogleAnalytics.Font_Size, "" + Utils.keypadtextSize);
        }
    };


    /**
     * Debounced finish used by every outcome of the back-press interstitial. A second call within
     * 700 ms is ignored.
     */
    private void callForBack() {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
            return;
        }
        lastTimeClicked = SystemClock.elapsedRealtime();
        FontListActivity.this.finish();
    }


    // Method to Find View By ID from layout to Activity
    private void findViewByIdAll() {
        settingfont_ripple_lay = (MaterialRippleLayout) findViewById(R.id.settingfont_ripple_lay);
        rel_fancy = (RelativeLayout) findViewById(R.id.rel_fancy);
        smallbtn = (ImageView) findViewById(R.id.btnsmall);
        mediumbtn = (ImageView) findViewById(R.id.btnmedium);
        largebtn = (ImageView) findViewById(R.id.btnlarge);
        // This variable name is directly related to Text view
        textColorBtn = (ImageView) findViewById(R.id.textColorBtn);
        ChngePreviewColorBtn = (ImageView) findViewById(R.id.ChngePreviewColorBtn);
        // This variable name is directly related to Text view Color
        textColorview = findViewById(R.id.textColorview);
        // This variable name is directly related to Preview Text view Color
        previewTextColorview = findViewById(R.id.previewTextColorview);
        seekbarportraitkey = (SeekBar) findViewById(R.id.seekbarportraitkey);
        check_numeric = (CheckBox) findViewById(R.id.check_numeric);
        // This variable name is directly related to Land Scape mode
        landheightSeeker = (SeekBar) findViewById(R.id.seekBarLandHeight);
        rel_numeric = (RelativeLayout) findViewById(R.id.rel_numeric);
        // This variable name is directly related Suggestion Bar Text height
        SuggetionTextSize = (SeekBar) findViewById(R.id.seekBarTextSize);
    }

    /**
     * Immersive mode is applied only when the remote config flag "hide_navigation_view_enabled" is
     * true. Otherwise system bars are left alone.
     */
    private void hideView() {
        if(FirebaseConfig.remoteConfig.getBoolean("hide_navigation_view_enabled")){
            hidenavView();
        }
    }

    private void hidenavView() {
        View decorView = getWindow().getDecorView();
        // HIDE_NAVIGATION hides the navigation bar. IMMERSIVE_STICKY lets a swipe show it briefly,
        // after which it hides again without the flag being cleared.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Restores every control from Utils fields and stored preferences, and computes the default
     * keyboard heights from the display size. It needs findViewByIdAll to have run first.
     */
    private void initValue() {
        WindowManager wm = (WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        textColorview.setBackgroundResource(R.drawable.roundrect);
        // The cast assumes the roundrect resource inflates to a GradientDrawable. Setting the
        // background first gives each swatch its own drawable to recolor, and applyColor later
        // recolors the same drawable.
        GradientDrawable gd = (GradientDrawable) textColorview.getBackground();
        gd.setColor(Utils.textColorCode);
        previewTextColorview.setBackgroundResource(R.drawable.roundrect);
        GradientDrawable gd_gd = (GradientDrawable) previewTextColorview.getBackground();
        // With no stored "hintColorCode" the swatch gets 0, which is fully transparent in ARGB.
        gd_gd.setColor(PreferenceManager.getIntData(FontListActivity.this, "hintColorCode", 0));

        // With no saved value the default is 14. If 14 equals none of the three button values
        // below, none of the button images are changed.
        Utils.keypadtextSize = PreferenceManager.getIntData(FontListActivity.this, "keypadtextSize", 14);

        // Medium is tested first. If dp2px for small or large also truncates to 7, the medium
        // button is the one highlighted.
        if(Utils.keypadtextSize == 7){
            mediumbtn.setImageResource(R.drawable.ic_setting_fontmedium_press);
            smallbtn.setImageResource(R.drawable.ic_setting_fontsmall_unpress);
            largebtn.setImageResource(R.drawable.ic_setting_fontlarge_unpress);
        }else if(Utils.keypadtextSize == (int) Utils.dp2px(getResources(), 8)){
            largebtn.setImageResource(R.drawable.ic_setting_fontlarge_press);
            smallbtn.setImageResource(R.drawable.ic_setting_fontsmall_unpress);
            mediumbtn.setImageResource(R.drawable.ic_setting_fontmedium_unpress);
        }else{
            if(Utils.keypadtextSize == (int) Utils.dp2px(getResources(), 2)){
                smallbtn.setImageResource(R.drawable.ic_setting_fontsmall_press);
                largebtn.setImageResource(R.drawable.ic_setting_fontlarge_unpress);
                mediumbtn.setImageResource(R.drawable.ic_setting_fontmedium_unpress);
            }
        }

        defaultKeyboardHeight = metrics.heightPixels/3;
        defaultKeyboardHeightland = metrics.widthPixels/2;

        // The stored portrait progress is used only when a height has been set (not -1) and the
        // progress is nonzero. This is why the portrait listener saves 1 instead of 0. Any other
        // case falls back to the midpoint, 50.
        if (Utils.DynamicKeyboardHeight != -1 && PreferenceManager.getIntData(FontListActivity.this, "progressDefault", 0) != 0) {
            seekbarportraitkey.setProgress(PreferenceManager.getIntData(FontListActivity.this, "progressDefault", 0));
        } else {
            seekbarportraitkey.setProgress(50);
        }
        // Saves whatever Utils.DynamicKeyboardHeight holds at this moment under "height",
        // including -1 when no height was ever set.
        PreferenceManager.saveData(FontListActivity.this, "height", Utils.DynamicKeyboardHeight);

        // -1 means no landscape height yet. The in-memory height becomes half the screen width
        // with the slider centered, but this default is not persisted here.
        if (Utils.DynamicKeyboardHeightLandScape == -1) {
            Utils.DynamicKeyboardHeightLandScape = defaultKeyboardHeightland;
            landheightSeeker.setProgress(50);
        } else {
            landheightSeeker.setProgress(Utils.progressDefaultLand);
        }

        //Setting Text Size For Suggestion View
        //Setting Text Size Max Value (0-9)
        SuggetionTextSize.setMax(9);
        // The stored size is progress plus 20 (see the suggestion listener), so the modulo maps it
        // back onto the slider's 0–9 range. For example, a stored 23 gives 23 % 10 = 3.
        SuggetionTextSize.setProgress(Utils.suggestiontextsize % 10);

        // A missing "numeric_on" preference counts as enabled.
        if (PreferenceManager.getBooleanData(FontListActivity.this, "numeric_on", true)) { // Checking for Enabling Numeric
            check_numeric.setChecked(true);

        } else {
            check_numeric.setChecked(false);

        }
    }

    /**
     * Needs admobManager to be set, because both the banner and the interstitial calls read its
     * enable flags.
     */
    private void loadAds() {
        loadBannerAd();
        JavaKotlinMediatorKt.loadInter(this,FontListActivity.class.getSimpleName(),
                getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP),false,true,admobManager.getEnable_interstitial_all_screen());
    }

    /**
     * Wires every control. Each listener writes its result straight to Utils and preferences, so
     * there is no separate save step.
     */
    private void setAllClick() {
        textColorBtn.setOnClickListener(new View.OnClickListener() { // Logic to perform Text Color View

            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                // Seeds the shared color and tells showColorPicker to route the result to the key
                // text color. The dialog itself still opens on currentBackgroundColor.
                color = Utils.textColorCode; // To Pass Selected Color to Public
                showColorPicker(true); // To Invoke Color code Picker Library
            }
        });

        ChngePreviewColorBtn.setOnClickListener(new View.OnClickListener() { // Logic to Perform Text Preview Color

            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                // Same flow as the text color button, but with false so that applyColor updates
                // the hint/preview color instead.
                color = Utils.hintColorCode; // To Pass Color to public variable
                showColorPicker(false);    // To Invoke Color code Picker Library
            }
        });

        smallbtn.setOnClickListener(textSizeListner);
        mediumbtn.setOnClickListener(textSizeListner);
        largebtn.setOnClickListener(textSizeListner);

        settingfont_ripple_lay.setOnClickListener(new View.OnClickListener() { // Back button
            @Override
            public void onClick(View view) {
                // Delegates to onBackPressed so that the back row and the system back key follow
                // the same interstitial-then-finish path.
                onBackPressed();
            }
        });

        rel_fancy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {  // Opens the fancy font download screen
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                Intent intent = new Intent(getApplicationContext(), FancyFontDownloadActivity.class);
                // Passes the "ic_fancyfont" flag as an extra to FancyFontDownloadActivity.
                intent.putExtra("ic_fancyfont", true);
                startActivity(intent);
            }
        });

        // Tapping the row flips the checkbox and saves the new state. setChecked also fires the
        // checkbox listener below, which saves the same value again.
        rel_numeric.setOnClickListener(new View.OnClickListener() { // Passing this one for Check Box

            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                if (check_numeric.isChecked()) { // If Checkbox is Checked
                    PreferenceManager.saveData(FontListActivity.this, "numeric_on", false);
                    check_numeric.setChecked(false);
                } else {
                    PreferenceManager.saveData(FontListActivity.this, "numeric_on", true);
                    check_numeric.setChecked(true);
                }
            }
        });

        // Catches direct taps on the checkbox, which bypass the row's debounce. Every state change
        // is persisted from here.
        check_numeric.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceManager.saveData(FontListActivity.this, "numeric_on", isChecked);    // Passing CheckBox to Numeric Keypad
            }
        });

        SuggetionTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() { //Seekbar Change Listner to perform Suggestion Height

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress 0–9 becomes a size of 20–29. For example, progress 4 stores 24, and
                // initValue recovers 24 % 10 = 4.
                Utils.suggestiontextsize = (SuggetionTextSize.getProgress()+20);
                PreferenceManager.saveData(FontListActivity.this, "suggetiontextsize", Utils.suggestiontextsize);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });

        landheightSeeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {  // When Set to Landscape Mode and Change Keyboard height

            // Acts only when the drag ends. It saves the raw progress for restoring the slider and
            // the derived landscape height for use elsewhere.
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progresslastsave = landheightSeeker.getProgress();
                PreferenceManager.saveData(FontListActivity.this, "progressDefaultLand", progresslastsave);
                Utils.progressDefaultLand = progresslastsave;
                // The offset is progress minus 50 passed through pxFromDp. At the midpoint,
                // pxFromDp receives 0. At progress 70 it receives 20, and at progress 30 it
                // receives -20, which is added to half the screen width.
                Utils.DynamicKeyboardHeightLandScape = defaultKeyboardHeightland + Utils.pxFromDp(getApplicationContext(), seekBar.getProgress() - 50);
                PreferenceManager.saveData(FontListActivity.this, "keyboardHeightLand", Utils.DynamicKeyboardHeightLandScape);

                GoogleAnalytics.passEventWithLabel_forActivity(FontListActivity.this, GoogleAnalytics.settings_FontsKeys, GoogleAnalytics.Landscape_Height,"" + Utils.DynamicKeyboardHeightLandScape);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });


        seekbarportraitkey.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {  // Portrait Mode Changing keyboard height

            public void onStopTrackingTouch(SeekBar seekBar) {
                int progresslastsave = seekbarportraitkey.getProgress();

                // A stored 0 would reset the slider to its default on the next start
                if(progresslastsave == 0){
                    PreferenceManager.saveData(FontListActivity.this, "progressDefault", 1);
                }else {
                    PreferenceManager.saveData(FontListActivity.this, "progressDefault", progresslastsave);
                }
                // Same derivation as landscape, but on a base of one third of the screen height.
                // For example, on a 2400 px tall screen the base is 800.
                Utils.DynamicKeyboardHeight = defaultKeyboardHeight + Utils.pxFromDp(getApplicationContext(), seekBar.getProgress() - 50);
                PreferenceManager.saveData(FontListActivity.this, "keyboardHeight", Utils.DynamicKeyboardHeight);
                // The same height is written under both "keyboardHeight" and "height".
                PreferenceManager.saveData(FontListActivity.this, "height", Utils.DynamicKeyboardHeight);
                GoogleAnalytics.passEventWithLabel_forActivity(FontListActivity.this, GoogleAnalytics.settings_FontsKeys, GoogleAnalytics.Portrait_Height,"" + Utils.DynamicKeyboardHeight);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
    }

    /**
     * Shows an interstitial, then the "<size> font size applied!" toast. The same toast is passed
     * for each of the three callbacks, so the user sees it whichever way the ad flow ends.
     */
    private void showInterstitialAds(String s) {
        JavaKotlinMediatorKt.showInter(this,FontActivity.class.getSimpleName(),getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP),false,
                true,admobManager.getEnable_interstitial_all_screen(),() -> {
                    Toast.makeText(this,""+s+" font size applied!",Toast.LENGTH_SHORT).show();
                    return null;
                },() -> {
                    Toast.makeText(this,""+s+" font size applied!",Toast.LENGTH_SHORT).show();
                    return null;
                },() -> {
                    Toast.makeText(this,""+s+" font size applied!",Toast.LENGTH_SHORT).show();
                    return null;
                });
    }

    /**
     * Builds and shows the color dialog. isTextColor is captured by both button handlers to decide
     * whether OK updates the key text color or the preview color, and which analytics event is
     * sent.
     */
    void showColorPicker(final boolean isTextColor) {
        ColorPickerDialogBuilder
                .with(FontListActivity.this)
                .setTitle("Choose Color")
                .initialColor(currentBackgroundColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // This check uses the same stamp set by the button that opened the dialog.
                        // Pressing OK within 700 ms of opening it does not apply the color.
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();
                        Toast.makeText(getApplicationContext(), "Color Successfully Set", Toast.LENGTH_SHORT).show();
                        // The selection must be stored in the shared field before applyColor runs,
                        // because applyColor takes its value only from that field.
                        color = selectedColor;
                        applyColor(isTextColor);
                        String allColorsStr = "";
                        if (allColors != null) {
                            allColorsStr = "Color List:";
                            for (Integer color : allColors) {
                                if (color != null) {
                                    allColorsStr += "\r\n#" + Integer.toHexString(color).toUpperCase();
                                }
                            }
                        }
                        if (isTextColor) {
                            GoogleAnalytics.passEventWithLabel_forActivity(FontListActivity.this, GoogleAnalytics.settings_FontsKeys, GoogleAnalytics.Key_Text_Color, "" + selectedColor);
                        } else if (!isTextColor)
                            GoogleAnalytics.passEventWithLabel_forActivity(FontListActivity.this, GoogleAnalytics.settings_FontsKeys, GoogleAnalytics.Preview_Text_Color, "" + selectedColor);
                    }
                })

                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel leaves both colors untouched and only logs a cancel event for the
                        // relevant color.
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();
                        if (isTextColor) {
                            GoogleAnalytics.passEventWithLabel_forActivity(FontListActivity.this, GoogleAnalytics.settings_FontsKeys, GoogleAnalytics.Key_Text_Color, GoogleAnalytics.Key_Text_Color_Dialog_Cancel);
                        } else if (!isTextColor) {
                            GoogleAnalytics.passEventWithLabel_forActivity(FontListActivity.this, GoogleAnalytics.settings_FontsKeys, GoogleAnalytics.Preview_Text_Color, GoogleAnalytics.Key_Text_Color_Dialog_Cancel);
                        }
                    }
                })
                .showColorEdit(false)
                .setColorEditTextColor(getResources().getColor(android.R.color.holo_blue_bright))
                .build()
                .show();
    }

    /**
     * Makes the banner container visible before loading into it, and passes the remote config
     * banner flag through.
     */
    public void loadBannerAd() {
        findViewById(R.id.admob_banner).setVisibility(View.VISIBLE);

        JavaKotlinMediatorKt.loadBannerForHome(this,FontListActivity.class.getSimpleName(),(FrameLayout) findViewById(R.id.admob_banner),admobManager.getEnable_banner_all_screen(),false);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The capped interstitial then runs, and each of its
        // three outcomes calls the debounced callForBack.
        super.onBackPressed();
        JavaKotlinMediatorKt.showCappingInter(this,FontActivity.class.getSimpleName(),
                admobManager.getEnable_interstitial_all_screen(),() -> {
                    callForBack();
                    return null;
                },() -> {
                    callForBack();
                    return null;
                },() -> {
                    callForBack();
                    return null;
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout is set, then the ad manager is fetched, then views are
        // bound, then values are restored, then the ads that read the ad manager are loaded.
        // Listeners are attached last so that restoring values does not trigger their save logic.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fonts_setting);

        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(this);

        findViewByIdAll(); //Find All Views that of Layout

        //Setting Initial Value to Layout File and View them.
        initValue();

        hideView(); //hiding  HideView navigation bar

        // AdMob Banner and Interstitial Ads
        loadAds();

        /**
         * Click Event's Are Here
         */
        setAllClick();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Copies the picked color into Utils, persists it and recolors the matching swatch. It relies
     * on initValue having set both backgrounds to GradientDrawable.
     */
    void applyColor(boolean isTextColor) {
        if (isTextColor) {
            Utils.textColorCode = color; // If Its is Textcolor True
            // The text color path sets the "isColorCodeChange" flag and writes the color under two
            // keys, "textColorCode" and "text_color".
            PreferenceManager.saveData(FontListActivity.this, "isColorCodeChange", true);
            PreferenceManager.saveData(FontListActivity.this, "textColorCode", Utils.textColorCode);
            PreferenceManager.saveData(FontListActivity.this, "text_color", Utils.textColorCode);
            GradientDrawable gd = (GradientDrawable) textColorview.getBackground();
            gd.setColor(Utils.textColorCode);

        } else {
            // The hint path writes under "hintColorCode", which initValue reads, and "hint".
            // isHintColorSet is changed only in memory and is not saved.
            Utils.hintColorCode = color;   // If its is not Textcolor
            GradientDrawable gd_hint = (GradientDrawable) previewTextColorview.getBackground();
            gd_hint.setColor(Utils.hintColorCode);
            PreferenceManager.saveData(FontListActivity.this, "hintColorCode", Utils.hintColorCode);
            PreferenceManager.saveData(FontListActivity.this, "hint", Utils.hintColorCode);
            Utils.isHintColorSet = true;
        }
    }
}
