/*
 * A settings screen that binds its views, fills a banner ad slot, wires click listeners,
 * optionally hides the navigation bar, sets the entry icons and then shows or hides the premium
 * entries. Each entry's listener logs an analytics event and opens another screen, the share sheet
 * or the store. The listeners, the back button and onBackPressed share the timestamp
 * lastTimeClicked as a 1.5-second debounce, so a tap on one entry also blocks taps on the others
 * for that time. Back navigation runs through a capped interstitial helper, and its callbacks
 * close this screen or open the online theme list.
 */
package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.example.base_module.ads.AdController;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.applanguage.AppLanguageActivity;
import com.gardevex.startlikepro.activity.InAppActivity;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.StaticData;
import com.gardevex.view.CustomTextViewSubTitle;

/**
 * The view fields are public and filled once by findViewByIdAll; every later step in onCreate
 * dereferences them.
 */
public class DiySettingActivity extends BaseActivity {

    public AppCompatImageView ic_setting_diy;
    public AppCompatImageView ic_setting_preference;
    public AppCompatImageView ic_setting_language;
    public AppCompatImageView ic_setting_font;
    public AppCompatImageView ic_setting_about;
    public CustomTextViewSubTitle tvManageText;
    public AppCompatImageView ic_setting_manage_subscription;
    public ImageView ic_noAd;
    public AppCompatImageView ic_setting_sound;
    public LinearLayout layoutbackground;
    public LinearLayout layoutaboutus;
    public LinearLayout layoutshareapp;
    public LinearLayout layoutrateus;
    public LinearLayout layoutpreference;
    public LinearLayout layoutlanguage;
    public LinearLayout layoutfont;
    public LinearLayout layoutnoAd;
    public AppCompatImageView BackButton;
    public MaterialRippleLayout back_rel_layout;
    public MaterialRippleLayout mtrlManageSubscription;
    public LinearLayout llManageSubscription;
    public MaterialRippleLayout premium_banner;
    public LinearLayout layoutsound;
    public LinearLayout layoutyping;
    public LinearLayout layouremovead;
    public AppCompatImageView ic_setting_typing;
    public AppCompatImageView ic_setting_donate;
    public AppCompatImageView ic_setting_remove_ad;
    public AppCompatImageView ic_setting_share;
    public AppCompatImageView ic_setting_rate;
    /**
     * Both hold SystemClock.elapsedRealtime() values in milliseconds, so they are not affected by
     * wall-clock changes. Zero lets the first tap pass, since uptime is already well past 1,500 ms
     * by then. lastTimeClicked is written by every handler and mLastClickTime only by some, and
     * both are read by the inner listener classes.
     */
    private long mLastClickTime = 0, lastTimeClicked = 0;
    /**
     * Taken from remote config in onCreate before loadBanner, because loadBanner and onBackPressed
     * read its per-screen enable flags.
     */
    RcAdmobManager admobManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diy_setting);
        // This must come before loadBanner, which calls
        // admobManager.getEnable_banner_all_screen().
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(this);
        // Binding has to run first, because setAllClick, loadIcon and paidPremium all call methods
        // on the bound fields.
        findViewByIdAll();
        loadBanner();
        setAllClick();
        hideView();
        loadIcon();
        // paidPremium runs only here and not in onResume, so the premium entries keep the
        // visibility set at creation until the activity is created again.
        paidPremium();
    }

    /**
     * Each id is cast to the widget type the layout is expected to hold. The
     * ic_setting_manage_subscription field reads the ic_manage_subscription id, not one matching
     * its own name.
     */
    private void findViewByIdAll() {
        ic_setting_diy = (AppCompatImageView) findViewById(R.id.ic_setting_diy);
        ic_setting_preference = (AppCompatImageView) findViewById(R.id.ic_setting_preference);
        ic_setting_language = (AppCompatImageView) findViewById(R.id.ic_setting_language);
        ic_setting_font = (AppCompatImageView) findViewById(R.id.ic_setting_font);
        ic_setting_about = (AppCompatImageView) findViewById(R.id.ic_setting_about);
        layoutsound = (LinearLayout) findViewById(R.id.layoutsound);
        layoutyping = (LinearLayout) findViewById(R.id.layoutyping);
        layouremovead = (LinearLayout) findViewById(R.id.layouremovead);
        llManageSubscription = (LinearLayout) findViewById(R.id.llManageSubscription);
        tvManageText = (CustomTextViewSubTitle) findViewById(R.id.tvManageText);

        ic_setting_sound = (AppCompatImageView) findViewById(R.id.ic_setting_sound);
        ic_setting_manage_subscription = (AppCompatImageView) findViewById(R.id.ic_manage_subscription);
        mtrlManageSubscription = (MaterialRippleLayout) findViewById(R.id.mtrlManageSubscription);
        ic_setting_typing = (AppCompatImageView) findViewById(R.id.ic_setting_typing);
        ic_setting_donate = (AppCompatImageView) findViewById(R.id.ic_setting_donate);
        ic_setting_remove_ad = (AppCompatImageView) findViewById(R.id.ic_setting_remove_ad);
        ic_noAd = (ImageView) findViewById(R.id.ic_noAd);
        ic_setting_share = (AppCompatImageView) findViewById(R.id.ic_setting_share);
        ic_setting_rate = (AppCompatImageView) findViewById(R.id.ic_setting_rate);
        layoutbackground = (LinearLayout) findViewById(R.id.layoutbackground);
        layoutaboutus = (LinearLayout) findViewById(R.id.layoutaboutus);
        layoutshareapp = (LinearLayout) findViewById(R.id.layoutshareapp);
        layoutrateus = (LinearLayout) findViewById(R.id.layoutrateus);
        layoutpreference = (LinearLayout) findViewById(R.id.layoutpreference);
        layoutlanguage = (LinearLayout) findViewById(R.id.layoutlanguage);
        layoutfont = (LinearLayout) findViewById(R.id.layoutfont);
        layoutnoAd = (LinearLayout) findViewById(R.id.layoutnoAd);
        BackButton = (AppCompatImageView) findViewById(R.id.BackButton);
        back_rel_layout = (MaterialRippleLayout) findViewById(R.id.back_rel_layout);

        premium_banner = (MaterialRippleLayout) findViewById(R.id.premium_banner);
    }

    private void loadBanner() {
        // The container is made visible before it is handed to the banner helper, which receives
        // it together with the screen's simple class name and the all-screen banner flag.
        findViewById(R.id.admob_banner).setVisibility(View.VISIBLE);
        JavaKotlinMediatorKt.loadBannerForHome(this, DiySettingActivity.class.getSimpleName(), (FrameLayout) findViewById(R.id.admob_banner),
                admobManager.getEnable_banner_all_screen(), false);
    }

    private void hideView() {
        // Driven by a remote config boolean, so the navigation bar is hidden only when that flag
        // is true. This runs once at creation.
        if (FirebaseConfig.remoteConfig.getBoolean("hide_navigation_view_enabled")) {
            hidenavView();
        }
    }

    private void hidenavView() {
        // IMMERSIVE_STICKY with HIDE_NAVIGATION hides the navigation bar. A swipe from the edge
        // shows it for a moment, and it then hides again without clearing the flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Each icon is set through setImageResource first. If that throws, the same drawable is loaded
     * through ContextCompat.getDrawable and set instead, so one failing icon does not stop the
     * rest.
     */
    private void loadIcon() {
        try {
            ic_setting_diy.setImageResource(R.drawable.iv_custom_theme);
        } catch (Exception e) {
            ic_setting_diy.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.iv_custom_theme));
        }
        try {
            ic_setting_font.setImageResource(R.drawable.iv_font);
        } catch (Exception e) {
            ic_setting_font.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.iv_font));
        }
        try {
            ic_setting_preference.setImageResource(R.drawable.iv_prefrence);
        } catch (Exception e) {
            ic_setting_preference.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.iv_prefrence));
        }
        try {
            ic_setting_language.setImageResource(R.drawable.ic_app_languages);
        } catch (Exception e) {
            ic_setting_language.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_app_languages));
        }
        try {
            ic_setting_about.setImageResource(R.drawable.ic_setting_about);
        } catch (Exception e) {
            ic_setting_about.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_setting_about));
        }
        try {
            ic_setting_share.setImageResource(R.drawable.ic_setting_share);
        } catch (Exception e) {
            ic_setting_share.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_setting_share));
        }
        try {
            ic_setting_rate.setImageResource(R.drawable.ic_setting_rate);
        } catch (Exception e) {
            ic_setting_rate.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_setting_rate));
        }
        try {
            ic_setting_sound.setImageResource(R.drawable.ic_setting_sound);
        } catch (Exception e) {
            ic_setting_sound.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_setting_sound));
        }
        try {
            ic_setting_typing.setImageResource(R.drawable.ic_setting_typing);
        } catch (Exception e) {
            ic_setting_typing.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_setting_typing));
        }
        try {
            ic_setting_donate.setImageResource(R.drawable.ic_setting_donate);
        } catch (Exception e) {
            ic_setting_donate.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_setting_donate));
        }
        try {
            ic_setting_remove_ad.setImageResource(R.drawable.ic_setting_ads);
        } catch (Exception e) {
            ic_setting_remove_ad.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_setting_ads));
        }
        try {
            ic_setting_manage_subscription.setImageResource(R.drawable.ic_setting_manage_subscription);
        } catch (Exception e) {
            ic_setting_manage_subscription.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_setting_manage_subscription));
        }
    }

    private void paidPremium() {
        // The stored is_remove_ads flag decides both entries together: true hides the premium
        // banner and the remove-ads row, and false or an unset value shows them.
        if (PreferenceManager.getBooleanData(this, StaticData.is_remove_ads)) {
            premium_banner.setVisibility(View.GONE);
            layouremovead.setVisibility(View.GONE);
        } else {
            premium_banner.setVisibility(View.VISIBLE);
            layouremovead.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the theme editor as a new theme, with both fromDiyList and thmeEdit false.
     */
    private class BackgroundClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Example of the debounce: a tap at 10,000 ms sets lastTimeClicked, so a tap at 11,200
            // gives 1,200 < 1,500 and returns, while one at 11,600 gives 1,600 and passes.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            // The event is logged once the shared gate passes, before the second gate on
            // mLastClickTime is checked.
            GoogleAnalytics.passEvent_forFragment(DiySettingActivity.this, GoogleAnalytics.settings_, GoogleAnalytics.settings_CreateMyOwnThemes);
            // The second gate reads mLastClickTime, which only the navigation handlers that set it
            // update.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(DiySettingActivity.this, DiyActivity.class);
            intent.putExtra("fromDiyList", false);
            intent.putExtra("thmeEdit", false);
            startActivity(intent);
        }
    }

    private class AboutUsClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            GoogleAnalytics.passEvent_forFragment(DiySettingActivity.this, GoogleAnalytics.settings_, GoogleAnalytics.settings_AboutUs);
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(DiySettingActivity.this, AboutUsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Sends the store link for this package through the system share chooser.
     */
    private class ShareAppClick implements View.OnClickListener {

        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View view) {
            // This is called before the debounce check, so even taps that are ignored mark the
            // share as one that should not trigger an app-open ad.
            AdController.INSTANCE.setPreventOpenAdForSystemDialogAndShare();

            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            // The flag is saved before the chooser opens, so it is already set by the time this
            // activity is paused.
            PreferenceManager.saveData(DiySettingActivity.this, "SystemDialogOpened", true);
            GoogleAnalytics.passEvent_forFragment(DiySettingActivity.this, GoogleAnalytics.settings_, GoogleAnalytics.settings_ShareApp);
            // Only the first gate is checked here, but mLastClickTime is still updated so the
            // later gates in other handlers see this tap.
            mLastClickTime = SystemClock.elapsedRealtime();
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setType("text/plain");
                // The text is the share_text string, a blank line, and the Play Store URL built
                // from getPackageName(), for example the store details link ending in this app's
                // package id.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text) + "\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                Intent intent = Intent.createChooser(sendIntent, "Share via");
                // NEW_TASK is set on both the inner send intent and the chooser wrapper. Any
                // failure to start the chooser is only printed, so a tap that fails leaves the
                // screen unchanged.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens this app's store page, trying the market scheme first and then a web URL.
     */
    private class RateUsClick implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View view) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            GoogleAnalytics.passEvent_forFragment(DiySettingActivity.this, GoogleAnalytics.settings_, GoogleAnalytics.settings_RateUs);
            PreferenceManager.saveData(DiySettingActivity.this, "SystemDialogOpened", true);
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
            // MULTIPLE_TASK with NEW_DOCUMENT opens it as its own document task, not on top of
            // this one.
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                // The fallback uses a plain http Play Store URL, which a browser can open.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }
    }

    private class PreferanceClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            GoogleAnalytics.passEvent_forFragment(DiySettingActivity.this, GoogleAnalytics.settings_, GoogleAnalytics.settings_Preferences);
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(DiySettingActivity.this, PreferenceActivity.class);
            startActivity(intent);
        }
    }

    private class LanguageClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            GoogleAnalytics.passEvent_forFragment(DiySettingActivity.this, GoogleAnalytics.settings_, GoogleAnalytics.settings_Language);
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(DiySettingActivity.this, AppLanguageActivity.class);
            // A false value for fromSplashOrSetting tells the language screen it was opened from
            // settings.
            intent.putExtra("fromSplashOrSetting", false);
            startActivity(intent);
        }
    }

    private class FontLayClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            GoogleAnalytics.passEvent_forFragment(DiySettingActivity.this, GoogleAnalytics.settings_, GoogleAnalytics.settings_FontsKeys);
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(DiySettingActivity.this, FontListActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Unlike the editor, preferences, language and font entries, this one has a single gate and
     * leaves mLastClickTime unchanged.
     */
    private class SoundClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            GoogleAnalytics.passEvent_forFragment(DiySettingActivity.this, GoogleAnalytics.settings_, GoogleAnalytics.settings_Sound_Vibration);
            Intent intent = new Intent(DiySettingActivity.this, DiySoundActivity.class);
            startActivity(intent);
        }
    }

    /**
     * This has the same single gate as SoundClick, so the typing screen opens as soon as the
     * shared 1.5-second window has passed.
     */
    private class TypingClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            GoogleAnalytics.passEvent_forFragment(DiySettingActivity.this, GoogleAnalytics.settings_, GoogleAnalytics.settings_Typing);
            Intent intent = new Intent(DiySettingActivity.this, DiyTypinActivity.class);
            startActivity(intent);
        }
    }

    /**
     * One listener class serves both the remove-ads row and the premium banner. Each gets its own
     * instance, but the timestamp they share throttles taps across both.
     */
    private class RemoveAdsClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            GoogleAnalytics.passEvent_forFragment(DiySettingActivity.this, GoogleAnalytics.settings_, GoogleAnalytics.settings_Remove_Ads);
            Intent intent = new Intent(DiySettingActivity.this, InAppActivity.class);
            // is_for_introscreen is cleared before launch, so the purchase screen reads false for
            // it when opened from here.
            PreferenceManager.saveData(DiySettingActivity.this, "is_for_introscreen", false);
            startActivity(intent);
        }
    }

    /**
     * These lifecycle overrides only call through to BaseActivity and add no behaviour of their
     * own.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back presses are debounced with the same shared timestamp as the entries, so pressing back
     * right after tapping an entry is ignored.
     */
    @Override
    public void onBackPressed() {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
            return;
        }
        lastTimeClicked = SystemClock.elapsedRealtime();
        // The screen closes, or moves on, only from the interstitial's callbacks. They are Kotlin
        // function types, and returning null from these Java lambdas supplies the Unit result.
        JavaKotlinMediatorKt.showCappingInter(DiySettingActivity.this, FontActivity.class.getSimpleName(), admobManager.getEnable_interstitial_all_screen(),
                () -> {
                    // This callback always closes the screen, with no check of the fromKbd extra.
                    finish();
                    return null;
                }, () -> {
                    // When the screen was started with fromKbd true, it is not finished. The theme
                    // list opens on top of it, so it stays in the back stack. A missing extra
                    // defaults to false, and the screen then closes.
                    if (getIntent().getBooleanExtra("fromKbd", false)) {
                        startActivity(new Intent(DiySettingActivity.this, ListOnlineThemeActivity.class));
                    } else {
                        finish();
                    }
                    return null;
                }, () -> {
                    // This callback has the same branch as the one above, so both outcomes lead to
                    // the same navigation.
                    if (getIntent().getBooleanExtra("fromKbd", false)) {
                        startActivity(new Intent(DiySettingActivity.this, ListOnlineThemeActivity.class));
                    } else {
                        finish();
                    }
                    return null;
                });
        }

    /**
     * Called from onCreate after the views are bound, and it replaces any listeners the layout set
     * before.
     */
    public void setAllClick() {
        // The toolbar back icon finishes the screen directly, with no interstitial and no fromKbd
        // check, though it is still debounced.
        BackButton.setOnClickListener((View v) -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            finish();
        });
        // The ripple wrapper goes through onBackPressed instead, so it gets the interstitial path
        // and the same debounce.
        back_rel_layout.setOnClickListener((View v) -> {
            onBackPressed();
        });
        layoutbackground.setOnClickListener(new BackgroundClick());
        layoutaboutus.setOnClickListener(new AboutUsClick());
        layoutshareapp.setOnClickListener(new ShareAppClick());
        layoutrateus.setOnClickListener(new RateUsClick());
        layoutpreference.setOnClickListener(new PreferanceClick());
        layoutlanguage.setOnClickListener(new LanguageClick());
        layoutfont.setOnClickListener(new FontLayClick());
        layoutsound.setOnClickListener(new SoundClick());
        layoutyping.setOnClickListener(new TypingClick());
        layouremovead.setOnClickListener(new RemoveAdsClick());
        // The premium banner is wired even when paidPremium hides it, so its listener is in place
        // but cannot be tapped while it is hidden.
        premium_banner.setOnClickListener(new RemoveAdsClick());
    }
}
