/*
 * Settings screen for keypress sound and vibration: it loads saved on/off flags and a volume level
 * into two checkboxes and a seek bar, and writes every change back both to storage and to static
 * flags in Utils. onCreate must keep its order: the ad manager and preferences exist before values
 * are loaded, views are bound before use, and values are set before listeners are attached, so
 * loading them writes nothing back. Vibration is stored through PreferenceManager, while sound
 * state and volume go to the THEME_PREFS file. Back taps go through an interstitial helper whose
 * callbacks close the screen.
 */
package com.gardevex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.selrabex.common.utilities.ads.R;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.utility.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DiySoundActivity extends com.yalantis.ucrop.BaseActivity {
    RcAdmobManager admobManager;
    private SharedPreferences prefs;
    private SharedPreferences.Editor edit;
    public SeekBar seekbarsound;
    private CheckBox soundOnOffchk;
    public RelativeLayout soundkey;
    public MaterialRippleLayout selectsounds;
    public RelativeLayout vibkey;
    private CheckBox vibrateOnOffchk;

    public MaterialRippleLayout pref_back_layout;
    /**
     * Debounce timestamp shared by back, the two row taps and sound selection: a tap on any of
     * them within 1500 ms of the last accepted one is ignored.
     */
    private long lastTimeClicked = 0;

    /**
     * Closes the screen unless another guarded tap was accepted in the last 1.5 s; every callback
     * of onBackPressed ends here.
     */
    private void callForBack() {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500L) {
            return;
        }
        lastTimeClicked = SystemClock.elapsedRealtime();
        finish();
    }

    private void hideView() {
        // The navigation bar is hidden only when the remote config flag is true; otherwise the
        // window is left as it is.
        if (FirebaseConfig.remoteConfig.getBoolean("hide_navigation_view_enabled")) {
            hidenavView();
        }
    }

    private void hidenavView() {
        // Immersive sticky lets the bar reappear briefly after a swipe and then hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    private void initPref() {
        // One editor is shared by every listener below, and each of them calls commit, so each
        // write is stored synchronously before the handler returns.
        prefs = getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        this.edit = this.prefs.edit();
    }

    private void initValue() {
        // This maximum is replaced below by the music stream's maximum volume, so only that later
        // value counts.
        this.seekbarsound.setMax(100);
        // Both flags default to on when nothing is saved. No listener is attached yet, so these
        // setChecked calls write nothing back.
        if (PreferenceManager.getBooleanData(this, "vibEnable", true)) {
            this.vibrateOnOffchk.setChecked(true);
        } else {
            this.vibrateOnOffchk.setChecked(false);
        }
        if (this.prefs.getBoolean("soundEnable", true)) {
            this.soundOnOffchk.setChecked(true);
        } else {
            this.soundOnOffchk.setChecked(false);
        }
        this.seekbarsound.setMax(((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // The stored float is truncated to int, and with nothing saved it is 10; a value above the
        // stream maximum is clamped by the seek bar to that maximum.
        this.seekbarsound.setProgress((int) this.prefs.getFloat("soundProgress", 10.0f));
    }

    /**
     * The banner is loaded first, then the interstitial; both read their enable flags from
     * admobManager, which onCreate sets beforehand.
     */
    private void loadAds() {
        loadBannerAd();
        JavaKotlinMediatorKt.loadInter(this,
                DiySoundActivity.class.getSimpleName(),
                getResources().getString(R.string.ADLIB_CONST_APP),
                false,
                true,
                admobManager.getEnable_interstitial_all_screen());
    }

    private void setAllClick() {
        pref_back_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Goes through onBackPressed so the back row gets the same interstitial and
                // debounce as the system back key.
                onBackPressed();
            }
        });
        this.vibrateOnOffchk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs for user taps and also for setChecked from the row handler below, keeping
                // the stored value and Utils.isVibrateOn equal to the box.
                PreferenceManager.saveData(DiySoundActivity.this, "vibEnable", isChecked);
                Utils.isVibrateOn = isChecked;
            }
        });
        this.vibkey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500L) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                // The box is toggled; setChecked changes its state, so the checkbox listener above
                // also runs and saves the new state.
                if (DiySoundActivity.this.vibrateOnOffchk.isChecked()) {
                    PreferenceManager.saveData(DiySoundActivity.this, "vibEnable", false);
                    Utils.isVibrateOn = false;
                    DiySoundActivity.this.vibrateOnOffchk.setChecked(false);
                } else {
                    PreferenceManager.saveData(DiySoundActivity.this, "vibEnable", false);
                    Utils.isVibrateOn = true;
                    DiySoundActivity.this.vibrateOnOffchk.setChecked(true);
                }
                // The label is the flag's text form, true or false.
                GoogleAnalytics.passEventWithLabel_forActivity(DiySoundActivity.this, GoogleAnalytics.settings_Sound_Vibration, GoogleAnalytics.Vibrate_keypress, new Boolean(Utils.isVibrateOn).toString());
            }
        });
        this.selectsounds.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500L) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                GoogleAnalytics.passEvent_forActivity(DiySoundActivity.this, GoogleAnalytics.settings_Sound_Vibration, GoogleAnalytics.select_sound);
                // Opens the sound list with fromKbd set; CLEAR_TOP removes activities above an
                // existing SoundListActivity in the task.
                Intent i = new Intent(getApplicationContext(), SoundListActivity.class);
                i.putExtra("fromKbd", true);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        this.soundOnOffchk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DiySoundActivity.this.edit.putBoolean("soundEnable", isChecked);
                DiySoundActivity.this.edit.commit();
                Utils.isSoundOn = isChecked;
            }
        });
        this.seekbarsound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Progress is floored at 1, so the effect volume never reaches 0. The level is
            // progress / max, so the top position gives full volume.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < 1) {
                    Utils.progress = 1.0f;
                } else {
                    Utils.progress = (float) progress;
                }
                // Keeping the divisor at least 1 guards a zero maximum. Example: with max 15,
                // progress 0 becomes 1 and gives volume 1/15 ≈ 0.067; progress 15 gives 1.0.
                Utils.mFxVolume = Utils.progress / (float) Math.max(1, seekBar.getMax());
                // Raw progress and the derived level are both saved; initValue reads soundProgress
                // back on the next launch.
                DiySoundActivity.this.edit.putFloat("soundProgress", Utils.progress);
                DiySoundActivity.this.edit.putFloat("soundLevel", Utils.mFxVolume);
                DiySoundActivity.this.edit.commit();
            }
        });
        this.soundkey.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500L) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                // The checkbox is set after the preference is saved, and its own listener then
                // saves the same value again.
                if (DiySoundActivity.this.soundOnOffchk.isChecked()) {
                    DiySoundActivity.this.edit.putBoolean("soundEnable", false);
                    DiySoundActivity.this.edit.commit();
                    Utils.isSoundOn = false;
                    DiySoundActivity.this.soundOnOffchk.setChecked(false);
                } else {
                    DiySoundActivity.this.edit.putBoolean("soundEnable", true);
                    DiySoundActivity.this.edit.commit();
                    Utils.isSoundOn = true;
                    DiySoundActivity.this.soundOnOffchk.setChecked(true);
                }
                // A failure in reporting is swallowed, so the toggle above is kept even if the
                // analytics call throws.
                try {
                    GoogleAnalytics.passEventWithLabel_forActivity(DiySoundActivity.this, GoogleAnalytics.settings_Sound_Vibration, GoogleAnalytics.Sound_keypress, "" + Utils.isSoundOn);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Must run after setContentView; every view field used by initValue and setAllClick is bound
     * here.
     */
    public void findViewByIdAll() {
        this.soundkey = (RelativeLayout) findViewById(com.raltanor.colorful.keyboard.R.id.soundkey);
        this.soundOnOffchk = (CheckBox) findViewById(com.raltanor.colorful.keyboard.R.id.soundOnOffchk);
        this.seekbarsound = (SeekBar) findViewById(com.raltanor.colorful.keyboard.R.id.seekbarsound);
        this.selectsounds = (MaterialRippleLayout) findViewById(com.raltanor.colorful.keyboard.R.id.selectsounds);
        this.vibkey = (RelativeLayout) findViewById(com.raltanor.colorful.keyboard.R.id.vibkey);
        this.vibrateOnOffchk = (CheckBox) findViewById(com.raltanor.colorful.keyboard.R.id.vibrateOnOffchk);
        this.pref_back_layout = (MaterialRippleLayout) findViewById(com.raltanor.colorful.keyboard.R.id.pref_back_layout);
    }

    public void loadBannerAd() {
        // The container is made visible before the helper loads the banner into it.
        findViewById(com.raltanor.colorful.keyboard.R.id.admob_banner).setVisibility(View.VISIBLE);
        FrameLayout adContainerView = findViewById(com.raltanor.colorful.keyboard.R.id.admob_banner);
        JavaKotlinMediatorKt.loadBannerForHome(this, DiySoundActivity.class.getSimpleName(), adContainerView, admobManager.getEnable_banner_all_screen(), false);
    }

    @Override
    public void onBackPressed() {
        // The helper gets three callbacks that all close the screen the same way, so whichever
        // outcome it reports, callForBack runs with its debounce.
        JavaKotlinMediatorKt.showCappingInter(this, FontActivity.class.getSimpleName(), admobManager.getEnable_interstitial_all_screen(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                callForBack();
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                callForBack();
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                callForBack();
                return null;
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.raltanor.colorful.keyboard.R.layout.diy_sound);
        // Fetched first because loadAds and onBackPressed both read its flags.
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(this);
        initPref();
        findViewByIdAll();
        hideView();
        initValue();
        setAllClick();
        loadAds();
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
}
