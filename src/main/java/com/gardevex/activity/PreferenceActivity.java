/*
 * Shows the keyboard's preference screen, where four rows each toggle one boolean setting: the
 * number/emoji row, auto-capitalization, key-press popup and popup fade animation. onCreate builds
 * the screen in a fixed order: it fetches the ad manager, opens the "THEME_PREFS" store, binds
 * views, shows the banner, hides the navigation bar, attaches listeners and then loads the current
 * values into the checkboxes. Each setting is written to SharedPreferences, and all but the
 * number/emoji row are also mirrored into static fields on Utils. The rows and the back path share
 * a single 700 ms debounce timestamp. Going back runs a capped interstitial ad before the activity
 * finishes.
 */
package com.gardevex.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.utility.Utils;

public class PreferenceActivity extends BaseActivity {

    /**
     * Shared by every listener; edit comes from initPref, so that must run before setAllClick or
     * setDefaultData.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor edit;

    RelativeLayout autoCapitalizationLayout, popupOnKeyPressLayout, popupFadeAnimationLayout;
    CheckBox autoCapitalizationCheckBox, popupOnKeyPressCheckBox, popupFadeAnimationCheckBox;
    private RelativeLayout relnum_emojianimation;
    private CheckBox checkboxnum_emoji;

    MaterialRippleLayout backLayout;

    /**
     * Elapsed-realtime stamp of the last accepted row tap or back exit; one value for all rows, so
     * a tap on any row within 700 ms of another accepted tap is dropped.
     */
    private long lastTimeClicked = 0;
    RcAdmobManager admobManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);

        // Fetched first because loadBannerAd and onBackPressed read its enable flags.
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(this);

        initPref();

        findViewByIds();

        loadBannerAd();
        hideView();
        // Listeners are attached before setDefaultData, so each setChecked there that changes a
        // box's state also fires that box's change listener, which writes the value back to prefs
        // and Utils.
        setAllClick();

        setDefaultData();

    }

    private void findViewByIds() {
        autoCapitalizationLayout = findViewById(R.id.relautocapitalization);
        autoCapitalizationCheckBox = findViewById(R.id.checkboxautocapitalization);

        popupOnKeyPressLayout = findViewById(R.id.relpopuponkeypress);
        popupOnKeyPressCheckBox = findViewById(R.id.checkboxpopuponkeypress);

        popupFadeAnimationLayout = findViewById(R.id.relpopupfadeanimation);
        popupFadeAnimationCheckBox = findViewById(R.id.checkboxpopupfadeanimation);

        backLayout = findViewById(R.id.pref_back_layout);

        relnum_emojianimation = findViewById(R.id.relnum_emojianimation);
        checkboxnum_emoji = findViewById(R.id.checkboxnum_emoji);


    }

    private void initPref() {
        // MODE_PRIVATE keeps the file readable only by this app; the keys used here are
        // keynumber_on, capsEnable, prevEnable and popupAnim.
        prefs = getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        edit = prefs.edit();
    }

    private void hideView() {
        // Read from the Firebase remote config; when the flag is false the navigation bar stays as
        // the system shows it.
        boolean hide_nav = FirebaseConfig.remoteConfig.getBoolean("hide_navigation_view_enabled");
        if (hide_nav) {
            hidenavView();
        }
    }

    private void hidenavView() {
        final View decorView = getWindow().getDecorView();
        // IMMERSIVE_STICKY together with HIDE_NAVIGATION lets a swipe bring the bar back for a
        // moment, after which it hides again without the app resetting the flags.
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(flags);
    }

    private void setAllClick() {

        // Covers direct taps on the box itself; commit writes synchronously and its result is
        // ignored.
        checkboxnum_emoji.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edit.putBoolean("keynumber_on", isChecked);
                edit.commit();
            }
        });

        relnum_emojianimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: if the previous accepted tap was 300 ms ago, 300 < 700 and this tap
                // does nothing.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                // Flips the stored value to the opposite of what the box currently shows, then
                // updates the box; that setChecked also runs the change listener above, which
                // writes the same value again.
                if (checkboxnum_emoji.isChecked()) {
                    Log.w("msg", " relnum_emojianimation");
                    edit.putBoolean("keynumber_on", false);
                    edit.commit();
                    checkboxnum_emoji.setChecked(false);
                } else {
                    Log.w("msg", " relnum_emojianimation else");

                    edit.putBoolean("keynumber_on", true);
                    edit.commit();
                    checkboxnum_emoji.setChecked(true);
                }

                // The event label is the new state as "true" or "false"; any exception from
                // analytics is swallowed, so the toggle still stands.
                try {
                    GoogleAnalytics.passEventWithLabel_forActivity(PreferenceActivity.this, GoogleAnalytics.settings_Preferences, GoogleAnalytics.Number_Emoji_Row, "" + checkboxnum_emoji.isChecked());
                } catch (Exception e) {
                }
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through the overridden onBackPressed so the header's back button and the
                // system back key take the same ad-then-finish path.
                onBackPressed();
            }
        });
        autoCapitalizationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                // Same flip as the number/emoji row, and it also updates Utils.isCapsOn so code
                // that reads that static sees the change without re-reading prefs.
                if (autoCapitalizationCheckBox.isChecked()) {
                    edit.putBoolean("capsEnable", false);
                    edit.commit();
                    Utils.isCapsOn = false;
                    autoCapitalizationCheckBox.setChecked(false);
                } else {
                    edit.putBoolean("capsEnable", true);
                    edit.commit();
                    Utils.isCapsOn = true;
                    autoCapitalizationCheckBox.setChecked(true);
                }
                try {
                    GoogleAnalytics.passEventWithLabel_forActivity(PreferenceActivity.this, GoogleAnalytics.settings_Preferences, GoogleAnalytics.Auto_Capitalization, "" + Utils.isCapsOn);
                } catch (Exception e) {
                }
                // Shown on every accepted row tap, whether capitalization was just turned on or
                // off.
                Toast.makeText(getApplicationContext(), "Auto Capitalization", Toast.LENGTH_LONG).show();
            }
        });
        autoCapitalizationCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the prefs key and the static in step when the box itself is tapped or set
                // from code.
                edit.putBoolean("capsEnable", isChecked);
                edit.commit();
                Utils.isCapsOn = isChecked;
            }
        });
        popupOnKeyPressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                // Flips prevEnable and Utils.isPreviewEnabled together; the analytics label below
                // reads the static after the flip.
                if (popupOnKeyPressCheckBox.isChecked()) {
                    edit.putBoolean("prevEnable", false);
                    edit.commit();
                    Utils.isPreviewEnabled = false;
                    popupOnKeyPressCheckBox.setChecked(false);
                } else {
                    edit.putBoolean("prevEnable", true);
                    edit.commit();
                    Utils.isPreviewEnabled = true;
                    popupOnKeyPressCheckBox.setChecked(true);
                }
                try {
                    GoogleAnalytics.passEventWithLabel_forActivity(PreferenceActivity.this, GoogleAnalytics.settings_Preferences, GoogleAnalytics.PopUp_Keypress, "" + Utils.isPreviewEnabled);
                } catch (Exception e) {
                }
            }
        });
        popupOnKeyPressCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edit.putBoolean("prevEnable", isChecked);
                edit.commit();
                Utils.isPreviewEnabled = isChecked;
            }
        });
        popupFadeAnimationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                // Like the other rows but sends no analytics event and shows no toast.
                if (popupFadeAnimationCheckBox.isChecked()) {
                    edit.putBoolean("popupAnim", false);
                    edit.commit();
                    Utils.popupAnim = false;
                    popupFadeAnimationCheckBox.setChecked(false);
                } else {
                    edit.putBoolean("popupAnim", true);
                    edit.commit();
                    Utils.popupAnim = true;
                    popupFadeAnimationCheckBox.setChecked(true);
                }
            }
        });
        popupFadeAnimationCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edit.putBoolean("popupAnim", isChecked);
                edit.commit();
                Utils.popupAnim = isChecked;
            }
        });
    }

    /**
     * Auto-capitalization and key popup come from the Utils statics, while the number/emoji row
     * and fade animation come from prefs, with false when a key is missing.
     */
    private void setDefaultData() {

        if (prefs.getBoolean("keynumber_on", false)) {
            checkboxnum_emoji.setChecked(true);
        } else {
            checkboxnum_emoji.setChecked(false);
        }

        if (Utils.isCapsOn) {
            autoCapitalizationCheckBox.setChecked(true);
        } else {
            autoCapitalizationCheckBox.setChecked(false);
        }
        if (Utils.isPreviewEnabled) {
            popupOnKeyPressCheckBox.setChecked(true);
        } else {
            popupOnKeyPressCheckBox.setChecked(false);
        }

        if (prefs.getBoolean("keynumber_on", false)) {
            checkboxnum_emoji.setChecked(true);
        } else {
            checkboxnum_emoji.setChecked(false);
        }

        // On a first run with no stored popupAnim this shows unchecked.
        popupFadeAnimationCheckBox.setChecked(prefs.getBoolean("popupAnim", false));

    }

    public void loadBannerAd() {
        // Made visible before the load call, which receives the same FrameLayout as its container
        // together with the banner enable flag from the ad manager.
        findViewById(R.id.admob_banner).setVisibility(View.VISIBLE);

        JavaKotlinMediatorKt.loadBannerForHome(this, PreferenceActivity.class.getSimpleName(), (FrameLayout) findViewById(R.id.admob_banner), admobManager.getEnable_banner_all_screen(), false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Passes FontActivity's simple name as the placement tag. The three callbacks all run
        // callForBack, so the activity finishes on whichever path the helper reports.
        // super.onBackPressed is never called. Each lambda returns null to satisfy the Kotlin
        // function type, whose value is Unit.
        JavaKotlinMediatorKt.showCappingInter(this, FontActivity.class.getSimpleName(), admobManager.getEnable_interstitial_all_screen(), () -> {
            callForBack();
            return null;
        }, () -> {
            callForBack();
            return null;
        }, () -> {
            callForBack();
            return null;
        });
    }

    private void callForBack() {
        // Shares lastTimeClicked with the row handlers, so a back exit within 700 ms of an
        // accepted row toggle, or of a previous exit attempt, returns without finishing.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
            return;
        }
        lastTimeClicked = SystemClock.elapsedRealtime();
        finish();
    }
}
