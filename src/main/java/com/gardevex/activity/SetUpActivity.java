/*
 * Walks the user through enabling this app's input method and making it the default, then opens
 * ListOnlineThemeActivity once both are true. onCreate inflates the layout, loads the banner,
 * finds views, wires clicks and sets the step images, then posts a check to the main handler that
 * goes straight home if setup is already done. Tapping step one opens the system input-method
 * settings and restarts a 500 ms timer task; tapping step two calls Data.gotoSwitchKeyboard. Each
 * time the window regains focus, onWindowFocusChanged re-reads both conditions and updates which
 * step is active. saveDialog builds an exit dialog with exit, close and rate actions.
 */
package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcManager;
import com.example.base_module.RcSplashManager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.receivers.RgbInputMethodChangedReceiver;
import com.gardevex.service.LatinIME;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.utility.Utils;
import com.gardevex.view.BreathRippleView;
import com.renrorex.staticData.Data;

import java.util.List;
import java.util.Timer;

@SuppressLint("All")
public class SetUpActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = "SetUpActivity+++++";
    /**
     * Created during construction on the main thread, so it is bound to the main looper and posted
     * work runs on the UI thread.
     */
    public Handler handler = new Handler();
    public BreathRippleView guide_step_one_ripple_layout;
    public BreathRippleView guide_step_two_ripple_layout;
    /**
     * Cached result of KeyboardIsEnabled, refreshed by the posted startup check and by every focus
     * gain.
     */
    public boolean isKeyboardEnabled;
    public boolean isKeyboardSet;
    /**
     * Timer task owned by this screen; it is replaced in proceedAfterPermission and cancelled once
     * the keyboard shows up as enabled.
     */
    public RgbInputMethodChangedReceiver imchange;
    public RelativeLayout layoutenable;
    public RelativeLayout rel_progress;
    /**
     * Set once both conditions hold, so later focus changes during the move home do not run the
     * finish path again.
     */
    public boolean visibleFinishOnlyOne;
    public ImageView btnSwitch;
    public ImageView btnEnable;
    public TextView txtPrivacy;
    public AlertDialog alertDialog1;
    /**
     * Shared debounce timestamp for the privacy link and the dialog buttons; a tap at 10,500 ms
     * after one accepted at 10,000 ms gives 500 < 700 and is ignored.
     */
    public long lastTimeClicked = 0;
    public boolean isActivityActive = true;


    public SetUpActivity() {
    }

    RcSplashManager splashManager;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_keyboard);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must be assigned before loadBanner, which reads getEnable_splash_banner from it.
        splashManager = RcManager.Companion.getInstance().getSplashManagerFromRc(SetUpActivity.this);
        loadBanner();
        hidenavView();

        // Views must be looked up before setOnClickListener and setImage dereference them.
        findviewbyID();

        setOnClickListener();
        setImage();
        // The new thread does no work itself except post back to the main handler, so every view
        // and preference access below happens on the UI thread.
        MainThread run = new MainThread();
        new Thread(run).start();


    }

    class MainThread implements Runnable {
        MainThread() {
        }

        @Override
        public void run() {
            SetUpActivity.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    SetUpActivity setUpActivity = SetUpActivity.this;
                    // Creates a first task instance with the application context;
                    // proceedAfterPermission cancels and replaces it before scheduling.
                    setUpActivity.imchange = new RgbInputMethodChangedReceiver(setUpActivity.getApplicationContext(), true);
                    txtPrivacy.setText(Html.fromHtml("By Installing or using product, you agree to \n <u><b>Privacy Policy</b></u> and <u><b>Terms of use Agreement</b></u>"), TextView.BufferType.SPANNABLE);
                    loadBannerAd();
                    hidenavView();
                    isKeyboardEnabled = KeyboardIsEnabled();
                    isKeyboardSet = KeyboardIsSet();
                    // Both already true means setup is finished and the screen is skipped;
                    // otherwise app_setup is written only on the first visit.
                    if (isKeyboardSet && isKeyboardEnabled) {
                        goHome();
                    } else if (!PreferenceManager.getBooleanData(SetUpActivity.this, "app_setup")) {
                        PreferenceManager.saveData(SetUpActivity.this, "app_setup", true);
                    }
                }
            });
        }
    }

    private boolean KeyboardIsEnabled() {
        // Starts empty so that any failure reading the list makes the check below return false.
        String ids = "";
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            List<InputMethodInfo> ims = imm.getEnabledInputMethodList();
            ids = ims.toString();
            Log.w(this.TAG, "KeyboardIsEnabled list " + ids);
        } catch (Exception e) {
            // treated as no enabled input methods
        }
        // Matches by substring on the list's text form, so the package name appearing anywhere in
        // it counts as enabled.
        return ids.contains(getApplicationContext().getPackageName());
    }

    private boolean KeyboardIsSet() {
        // The secure setting holds the default IME as a flattened component name, which is
        // unflattened and compared with the LatinIME component of this package.
        String defaultValue = Settings.Secure.getString(getApplicationContext().getContentResolver(), "default_input_method");
        if (defaultValue != null) {
            // SWITCH is stored whenever the setting is non-null, whether or not the default is
            // this keyboard.
            PreferenceManager.saveData(getApplicationContext(), "SWITCH", Boolean.valueOf(true));
            return new ComponentName(getApplicationContext(), LatinIME.class).equals(ComponentName.unflattenFromString(defaultValue));
        }
        // No default input method recorded counts as not set.
        return false;
    }

    private void hidenavView() {
        // A remote config flag gates immersive sticky mode; this runs in onCreate and again in the
        // posted startup check.
        if (FirebaseConfig.remoteConfig.getBoolean("hide_navigation_view_enabled")) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }


    private void loadBanner() {
        // Passes the banner container, the splash-banner flag from splashManager and false to the
        // shared loader.
        JavaKotlinMediatorKt.loadBannerForSplash(this,SetUpActivity.class.getSimpleName(),(FrameLayout) findViewById(R.id.admob_banner),splashManager.getEnable_splash_banner(),false);
    }


    private void proceedAfterPermission() {
        try {
            // Opens system input-method settings with request code 0; if this throws, the catch
            // skips the timer steps below.
            startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
            // A cancelled java.util.Timer can no longer schedule tasks, so the shared Utils.timer
            // is cancelled and replaced with a fresh one.
            Utils.timer.cancel();
            Utils.timer = null;
            Utils.timer = new Timer();
            if (imchange != null) {
                // A TimerTask that was already scheduled or cancelled cannot be scheduled again,
                // so the old task is cancelled and a new instance is built.
                imchange.cancel();
            }
            imchange = null;
            imchange = new RgbInputMethodChangedReceiver(getApplicationContext(), true);
            // Runs the task every 500 ms, starting 500 ms after scheduling.
            Utils.timer.scheduleAtFixedRate(imchange, 500, 500);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * showToast is only logged; it does not change what the dialog does.
     */
    private void saveDialog(boolean showToast) {
        Log.w(TAG, "saveDialog " + showToast);
        Log.w(TAG, "saveDialog isActivityActive ::" + isActivityActive);

        // When the activity is finishing or marked inactive, it is finished instead of showing a
        // dialog.
        if (isFinishing() || !isActivityActive) {
            finish();
        } else {
            Log.w(TAG, "saveDialog isActivityActive" + isActivityActive);

            AlertDialog.Builder alert_internet = new AlertDialog.Builder(this);
            LayoutInflater inflater1 = getLayoutInflater();

            @SuppressLint("ResourceType")
            View Dialogview = inflater1.inflate(R.layout.app_leave_exit, null);

            MaterialRippleLayout btn_dialog_yes = (MaterialRippleLayout) Dialogview.findViewById(R.id.leave_yes);
            MaterialRippleLayout btn_dialog_no = (MaterialRippleLayout) Dialogview.findViewById(R.id.leave_no);
            MaterialRippleLayout btn_dialog_share = (MaterialRippleLayout) Dialogview.findViewById(R.id.leave_rate);

            alert_internet.setView(Dialogview);

            // Each button reads and updates the shared lastTimeClicked, so one accepted tap blocks
            // the other buttons too for 700 ms.
            btn_dialog_yes.setOnClickListener(view -> {
                if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
                    return;
                }
                this.lastTimeClicked = SystemClock.elapsedRealtime();
                GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.Set_Up_Activity, GoogleAnalytics.MainScreen_Exit_Dialog_Exit);
                if (alertDialog1 != null && this.alertDialog1.isShowing()) {
                    alertDialog1.dismiss();
                }
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity.
                finishAffinity();
            });

            btn_dialog_no.setOnClickListener(view -> {
                if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
                    return;
                }
                this.lastTimeClicked = SystemClock.elapsedRealtime();
                GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.Set_Up_Activity, GoogleAnalytics.MainScreen_Exit_Dialog_Close);
                if (alertDialog1 != null && this.alertDialog1.isShowing()) {
                    alertDialog1.dismiss();
                }
            });
            btn_dialog_share.setOnClickListener(view -> {
                if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
                    return;
                }
                this.lastTimeClicked = SystemClock.elapsedRealtime();
                GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.Set_Up_Activity, GoogleAnalytics.MainScreen_Exit_Dialog_RateUs);
                if (alertDialog1 != null && this.alertDialog1.isShowing()) {
                    alertDialog1.dismiss();
                }
                // SystemDialogOpened is stored before each launch of another app or settings
                // screen, as in the privacy link and onClick.
                PreferenceManager.saveData(SetUpActivity.this, "SystemDialogOpened", true);
                Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
            });

            try {
                alertDialog1 = alert_internet.create();
                // Checked again between creating and showing; showing a dialog on a finishing
                // activity can throw, and any exception here finishes the activity.
                if (isFinishing()) {
                    finish();
                } else {
                    PreferenceManager.saveData(this, "SystemDialogOpened", true);
                    alertDialog1.show();
                    // A transparent window background lets the inflated layout's own background
                    // show.
                    alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                }
            } catch (Exception e) {
                finish();
            }
        }
    }

    public void findviewbyID() {
        guide_step_one_ripple_layout = (BreathRippleView) findViewById(R.id.guide_step_one_ripple_layout);
        guide_step_two_ripple_layout = (BreathRippleView) findViewById(R.id.guide_step_two_ripple_layout);
        layoutenable = (RelativeLayout) findViewById(R.id.layoutenable);
        rel_progress = (RelativeLayout) findViewById(R.id.rel_progress);
        btnSwitch = (ImageView) findViewById(R.id.btnSwitch);
        btnEnable = (ImageView) findViewById(R.id.btnEnable);
        txtPrivacy = (TextView) findViewById(R.id.txtPrivacy);
    }

    /**
     * Finishing after the start keeps this screen out of the back stack.
     */
    public void goHome() {
        startActivity(new Intent(this, ListOnlineThemeActivity.class));
        finish();
    }

    public void loadBannerAd() {
        loadBanner();
    }

    public void setOnClickListener() {
        guide_step_one_ripple_layout.setOnClickListener(this);
        guide_step_two_ripple_layout.setOnClickListener(this);

        // Opens the privacy URL from resources; a missing browser and any other failure each get
        // their own toast, and the analytics event is sent either way.
        txtPrivacy.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            PreferenceManager.saveData(SetUpActivity.this, "SystemDialogOpened", true);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(SetUpActivity.this, "No application can handle this request."
                        + " Please install a web browser.", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(SetUpActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
            }

            GoogleAnalytics.passEvent_forActivity(SetUpActivity.this, GoogleAnalytics.Set_Up_Activity, GoogleAnalytics.Privacy_policy);

        });
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Only the two ripple views register this listener, so any id other than step one is treated
     * as step two.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.guide_step_one_ripple_layout) {
            PreferenceManager.saveData(SetUpActivity.this, "SystemDialogOpened", true);
            GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.Set_Up_Activity, GoogleAnalytics.Enable_Keyboard);
            proceedAfterPermission();
        } else {
            PreferenceManager.saveData(SetUpActivity.this, "SystemDialogOpened", true);
            GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.Set_Up_Activity, GoogleAnalytics.Switch_Keyboard);
            Data.gotoSwitchKeyboard(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setOnClickListener also makes the view clickable, so each resume makes step two tappable
        // again after onWindowFocusChanged disabled it.
        guide_step_two_ripple_layout.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the theme list and finishes this task's activities rather than returning to
        // the previous screen.
        startActivity(new Intent(this, ListOnlineThemeActivity.class));
        finishAffinity();
        Log.w(TAG, "Setup onBackPressed is loaded ");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Four outcomes: enabled and set runs the finish path; enabled only marks step one done
        // and moves to step two; set only returns with no change; neither shows step one as
        // active.
        if (hasFocus && !this.visibleFinishOnlyOne) {
            this.isKeyboardEnabled = KeyboardIsEnabled();
            if (this.isKeyboardEnabled) {
                try {
                    // Once enabled, the polling task is no longer needed and is cancelled;
                    // failures are only printed.
                    if (this.imchange != null) {
                        this.imchange.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.isKeyboardSet = KeyboardIsSet();
            if (this.isKeyboardEnabled || this.isKeyboardSet) {


                // With isKeyboardEnabled false and isKeyboardSet true, the condition holds but the
                // inner one fails, so the method returns with no UI change.
                if (!this.isKeyboardEnabled || this.isKeyboardSet) {
                    if (this.isKeyboardEnabled && this.isKeyboardSet) {

                        // Animations and clicks on both steps stop and the progress overlay shows
                        // while moving home.
                        guide_step_one_ripple_layout.clearAnimation();
                        guide_step_two_ripple_layout.clearAnimation();
                        guide_step_one_ripple_layout.setClickable(false);
                        guide_step_two_ripple_layout.setClickable(false);
                        rel_progress.setVisibility(View.VISIBLE);
                        this.visibleFinishOnlyOne = true;
                        // isKeyboardSet is written only the first time both conditions hold.
                        if (!PreferenceManager.getBooleanData(SetUpActivity.this, "isKeyboardSet")) {
                            PreferenceManager.saveData(SetUpActivity.this, "isKeyboardSet", true);
                        }
                        goHome();
                        return;
                    }
                    return;
                }
                if (!PreferenceManager.getBooleanData(SetUpActivity.this, "app_setup_Step1_Complete")) {
                    PreferenceManager.saveData(SetUpActivity.this, "app_setup_Step1_Complete", true);
                }
                // Swaps the images so step one shows as done and step two as selected, the reverse
                // of setImage.
                Glide.with(SetUpActivity.this).load(R.drawable.enable_btn).into(btnEnable);
                Glide.with(SetUpActivity.this).load(R.drawable.switch_btn_select).into(btnSwitch);
                guide_step_one_ripple_layout.clearAnimation();
                guide_step_two_ripple_layout.setAnimEnabled(true);
                guide_step_one_ripple_layout.setClickable(false);
            } else {
                // Nothing enabled yet: step one is shown, animated and tappable while step two
                // stays disabled.
                guide_step_one_ripple_layout.setVisibility(View.VISIBLE);
                guide_step_one_ripple_layout.setAnimEnabled(true);
                guide_step_one_ripple_layout.setClickable(true);
                guide_step_two_ripple_layout.setClickable(false);
            }
        }
    }

    /**
     * Sets the starting state with step one selected; called from onCreate on the UI thread, so
     * runOnUiThread runs the block at once.
     */
    private void setImage() {
        runOnUiThread(() -> {
            Glide.with(SetUpActivity.this).load(R.drawable.enable_btn_select).into(btnEnable);
            Glide.with(SetUpActivity.this).load(R.drawable.switch_btn).into(btnSwitch);
        });
    }

}
