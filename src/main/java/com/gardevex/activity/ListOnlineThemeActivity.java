/*
 * Runs the home screen of the keyboard app. It has a bottom tab bar that swaps theme, store,
 * sticker and settings fragments in one container, a navigation drawer that opens other screens, a
 * two-step guide for enabling and then selecting the keyboard as input method, and ad, billing,
 * rating and in-app update hooks. onCreate binds views and listeners, starts billing only when
 * online, checks for updates, and seeds the next-word dictionary once from a bundled word list. It
 * then posts loadFragment so the tab named by the launch intent appears after creation finishes.
 * onWindowFocusChanged re-reads the system input method state on each focus change and rebuilds
 * the guide steps while setup is incomplete. The static flg field records the showing tab for
 * onBackPressed, and the lastTimeClicked timestamp debounces most buttons and dialog actions.
 */
package com.gardevex.activity;

import static com.permismsionManager.PermissionManagerKt.checkMediaAudioStorageLibPermission;
import static com.permismsionManager.PermissionManagerKt.checkMediaStorageExternalLibPermission;
import static com.permismsionManager.PermissionManagerKt.requestMediaAudioStorageLibPermission;
import static com.permismsionManager.PermissionManagerKt.requestMediaStorageExternalLibPermission;
import static com.renrorex.staticData.Data.gotoSwitchKeyboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.example.base_module.ads.AdController;
import com.example.base_module.back.DialogExitRating;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewManager;
import com.raltanor.colorful.keyboard.R;
import com.raltanor.colorful.keyboard.databinding.ExitDialogFragmentBinding;
import com.raltanor.colorful.keyboard.dictionaries.Dictionary;
import com.raltanor.colorful.keyboard.dictionaries.DictionaryBackgroundLoader;
import com.raltanor.colorful.keyboard.dictionaries.ExternalDictionaryFactory;
import com.raltanor.colorful.keyboard.dictionaries.Suggest;
import com.raltanor.colorful.keyboard.nextword.NextWordDictionary;
import com.raltanor.colorful.keyboard.nextword.NextWordsContainer;
import com.raltanor.colorful.keyboard.nextword.Word;
import com.gardevex.FirebaseKeys;
import com.gardevex.InAppUpdate.Constants;
import com.gardevex.InAppUpdate.InAppUpdateManager;
import com.gardevex.InAppUpdate.InAppUpdateStatus;
import com.gardevex.LatinIMEUtil;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.crashLog.LogException;
import com.gardevex.fragment.AllThemeFragment;
import com.gardevex.fragment.DiySettingFragment;
import com.gardevex.fragment.MyThemeFragment;
import com.gardevex.fragment.WallpaperFragment;
import com.gardevex.gamezone.Activity.GameZoneActivity;
import com.gardevex.mApp;
import com.gardevex.manager.ThemePrefrenceManager;
import com.gardevex.service.LatinIME;
import com.gardevex.startlikepro.ProductPurchaseHelper;
import com.gardevex.startlikepro.activity.InAppActivity;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.StaticData;
import com.gardevex.staticdata.URLData;
import com.gardevex.typeface.CustomTypefaceSpan;
import com.gardevex.utility.DebounceClickListener;
import com.gardevex.utility.LeakGuardHandlerWrapper;
import com.gardevex.utility.UncachedInputMethodManagerUtils;
import com.gardevex.utility.Utils;
import com.gardevex.view.CustomTextViewSubTitle;
import com.squareup.picasso.Picasso;
import com.renrorex.fragment.StickerMainNewFragment;
import com.renrorex.model.MessageEvent;
import com.vorlonsoft.android.rate.AppRate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ALL")
public class ListOnlineThemeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, ViewPager.OnPageChangeListener, InAppUpdateManager.InAppUpdateHandler, View.OnClickListener, ProductPurchaseHelper.ProductPurchaseListener {


    /**
     * Request code given to both update-manager builders; onActivityResult matches it and starts
     * the update check again when the user cancels the update flow.
     */
    private static final int REQ_CODE_VERSION_UPDATE = 530;
    public Context mContext;
    public final String TAG = "ListOnlineThemeActivity+++++";
    /**
     * flg records which bottom tab is showing: 0 themes, 1 store, 3 stickers (or settings when
     * opened through the launch intent), 4 settings. onBackPressed returns to the store tab
     * whenever flg is not 1. backIndex is set to 3 only when changeFragment is asked for the
     * wallpaper fragment's tag. Both fields are static, so every instance of this activity shares
     * them.
     */
    public static int flg, backIndex;
    /**
     * Set to the current instance in loadStartupObjects. The analytics calls inside dialog and
     * rate-button listeners pass it as their context.
     */
    public static ListOnlineThemeActivity act;
    public static int folderPosition;
    public static String folderName, packName;
    public static ArrayList<String> langs_code = new ArrayList<>();
    public MessageEvent event;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. onCreate posts loadFragment through it, so the first fragment transaction
     * runs after onCreate has returned.
     */
    public Handler mainHandler = new Handler();
    /**
     * update and progressDialog are dismissed in onDestroy when they are non-null.
     */
    public AlertDialog update;
    public ProgressDialog progressDialog;
    private NavigationView navigationView;
    private MaterialRippleLayout rel_more;
    private DrawerLayout drawer;
    private Toolbar toolbar;
    private MaterialRippleLayout imgcreatetheme_layout;
    /**
     * Read from the "fromKbd" intent extra in loadStartupObjects.
     */
    private boolean fromKeyboard = false;
    private AppCompatImageView ic_setting;
    private ImageView ic_noAd;
    private RelativeLayout relEnabled;
    private MaterialRippleLayout ic_game_layout;
    private ImageView dot_store, dot_wallpaper, dot_setting;

    private LinearLayout guide_step_one_ripple_layout, guide_step_two_ripple_layout;
    private InputMethodManager mImm;
    /**
     * Current guide step: 1 means the keyboard still has to be enabled and 2 means it still has to
     * be chosen as the current input method. determineSetupStepNumber returns 3 when both are
     * done, and determineSetupStepNumberFromLauncher turns that into 5. The value is saved under
     * STATE_STEP across instance state.
     */
    private int mStepNumber;
    /**
     * Built fresh by showEnabledDialog. updateSetupStepView dereferences it, so showEnabledDialog
     * must run before any call to updateSetupStepView.
     */
    private SetupStepGroup mSetupStepGroup;
    private CustomTextViewSubTitle text_premium;
    private TextView actual_cost;
    private MaterialRippleLayout ic_setting_layout;
    private LinearLayout vip_content;
    private final int STEP_2 = 2;
    /**
     * When non-null, showEnabledDialog and onResume take the step number from this bundle's
     * STATE_STEP entry instead of working it out from the system.
     */
    Bundle savedBundle;
    private MaterialRippleLayout ic_no_ads_layout;
    private static final String STATE_STEP = "step";
    RcAdmobManager admobManager;
    private RelativeLayout tabbar_theme_iv_rel, tabbar_store_iv_rel, tabbar_wallpaper_iv_rel, tabbar_setting_iv_rel, tabbar_diy_iv_rel;
    private ReviewManager manager;
    /**
     * Subscription product key. onCreate starts it from StaticData.pro_app_key and replaces it
     * with the remote value when online and that value is non-empty. initINP hands it to the
     * billing helper, and onBillingSetupFinished looks up its price.
     */
    private String pro_app_key = "";
    /**
     * A single debounce timestamp shared by the drawer toggle, premium, settings, game, search,
     * remove-ads and create-theme buttons and by the dialog actions. A tap within 1500 ms of the
     * last accepted tap on any of them is dropped. For example, a drawer tap at 10000 ms followed
     * by a settings tap at 11000 ms gives 1000 < 1500, so the settings tap is ignored.
     */
    private long lastTimeClicked = 0L;
    /**
     * Armed by the first call to doubleTapForExit; the next call exits. Nothing resets it on a
     * timer, so a second call any time later still exits.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * Icon indexes are 0 themes, 1 store, 2 stickers and 3 settings. selectNavigation loads index
     * 2 into tabbar_wallpaper_iv, so that view shows the sticker icon.
     */
    public int[] bottomnavigationUnSelectedRes = {R.drawable.ic_home_themes, R.drawable.ic_home_store, R.drawable.ic_stickers_unpress, R.drawable.ic_home_setting};
    public int[] bottomnavigationSelectedRes = {R.drawable.ic_home_themes_select, R.drawable.ic_home_store_select, R.drawable.ic_stickers_press, R.drawable.ic_home_setting_select};
    private ImageView tabbar_theme_iv, tabbar_store_iv, tabbar_diy_theme, tabbar_wallpaper_iv, tabbar_setting_iv;

    /**
     * Gets the list of enabled input methods, turns the whole list into one string, and checks
     * whether it contains this app's package name. If reading the list throws, the string stays
     * empty and the result is false.
     */
    private boolean KeyboardIsEnabled() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        String enabledProviders = "";
        try {
            // The test runs on the list's toString text as a whole, not on each entry's package
            // field, so any match in that text counts.
            enabledProviders = inputManager.getEnabledInputMethodList().toString();
            Log.w(TAG, "KeyboardIsEnabled list " + enabledProviders);
        } catch (Exception e) {
        }

        return enabledProviders.contains(getApplicationContext().getPackageName());
    }

    /**
     * Reads the flattened component name of the system default input method and compares it with
     * this app's LatinIME component. A null setting gives false.
     */
    private boolean KeyboardIsSet() {
        String currentProvider = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (currentProvider != null) {
            // "SWITCH" is stored as true whenever the setting is readable, before and regardless
            // of the comparison.
            PreferenceManager.saveData(getApplicationContext(), "SWITCH", true);
            ComponentName component = ComponentName.unflattenFromString(currentProvider);
            return new ComponentName(getApplicationContext(), LatinIME.class).equals(component);
        }
        return false;
    }

    /**
     * When the remote large-banner flag is on and the user has not removed ads, shows a
     * bottom-anchored exit dialog whose exit button closes every activity in the task. Otherwise
     * it falls back to the double-tap exit.
     */
    private void anAppExitDialog() {
        if (FirebaseConfig.remoteConfig.getBoolean("is_Enable_HomeExit_LargeBanner") && !PreferenceManager.getBooleanData(this, StaticData.is_remove_ads)) {
            ExitDialogFragmentBinding binding = ExitDialogFragmentBinding.inflate(LayoutInflater.from(this));
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot());
            // A transparent window background lets the layout's own shape and corners show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            Window window = dialog.getWindow();
            // Anchors the dialog to the bottom edge and stretches it to full width, with its
            // height following the content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setOnCancelListener(di -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            // Dismisses the dialog first so its window is gone before finishAffinity closes this
            // activity and every activity below it with the same affinity.
            binding.clExit.setOnClickListener(view -> {
                dialog.dismiss();
                finishAffinity();
            });
            if (!FirebaseConfig.remoteConfig.getBoolean("is_Enable_HomeExit_LargeBanner") || PreferenceManager.getBooleanData(this, StaticData.is_remove_ads)) {
                binding.rlAd.setVisibility(View.GONE);
            }
            // Skips showing when the activity is finishing, so no dialog window is attached to an
            // activity that is going away.
            if (!isFinishing()) {
                dialog.show();
            }
        } else {
            // Without the remote flag, or for users who removed ads, the exit goes through the
            // two-press path instead of the dialog.
            doubleTapForExit();
        }
    }

    /**
     * Factory for the suggestion engine used by setupSuggest. It is protected and non-null so a
     * subclass can supply its own engine.
     */
    @NonNull
    protected Suggest createSuggest() {
        return new Suggest(this);
    }

    /**
     * Hides the soft keyboard using the window token of the focused view. With no focused view or
     * no token, nothing happens. The context must be an AppCompatActivity: only
     * NullPointerException is caught, so a cast failure is not.
     */
    public void hideKeyboard(Context context) {
        try {
            View focusedView = ((AppCompatActivity) context).getWindow().getCurrentFocus();
            if (focusedView != null && focusedView.getWindowToken() != null) {
                IBinder binder = focusedView.getWindowToken();
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (binder != null) {
                    inputMethodManager.hideSoftInputFromWindow(binder, 0);
                    Log.e(TAG, "hideKeyboard: hide keybard kfrbrndfj ");
                }

            }

        } catch (NullPointerException e) {
            Log.e(TAG, "hideKeyboard: hide keybard kfrbrndfj catch");
            e.printStackTrace();
        }
    }

    /**
     * The first call arms the flag and shows a toast. The second call clears the flag and calls
     * finishAffinity.
     */
    private void doubleTapForExit() {
        if (doubleBackToExitPressedOnce) {
            doubleBackToExitPressedOnce = false;
            finishAffinity();
            return;
        }
        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click back again to exit", Toast.LENGTH_SHORT).show();
    }

    /**
     * Compares the locally stored int "version_code" with the remote "version_code" string. An
     * empty remote value only logs. When the stored code is lower and the remote
     * "update_dialog_show" is the text "true", it builds an immediate-mode update manager and
     * checks for an update. For example, stored 41 and remote "42" with the flag "true" starts the
     * check, while stored 42 and remote "42" only logs.
     */
    private void checkAppUpdate() {
        String code = FirebaseConfig.remoteConfig.getString("version_code");
        if (code.equals("")) {
            Log.w(TAG, "inAppUpdate===>No Update Available----");
        } else {
            int current_Version = PreferenceManager.getIntData(this, "version_code");
            // Integer.parseInt throws NumberFormatException for a non-numeric remote value. In
            // onCreate that lands in the outer catch, and the steps after checkAppUpdate are
            // skipped.
            int server_Version = Integer.parseInt(FirebaseConfig.remoteConfig.getString("version_code"));
            if (current_Version < server_Version) {
                if (FirebaseConfig.remoteConfig.getString("update_dialog_show").equals("true")) {
                    Log.w(TAG, "inApp Update check");
                    // The snackbar texts here are fixed English strings, while updateChecker uses
                    // string resources.
                    inAppUpdateManager = InAppUpdateManager.Builder(this, REQ_CODE_VERSION_UPDATE)
                            .resumeUpdates(true) // Resume the update, if the update was stalled
                            .mode(Constants.UpdateMode.IMMEDIATE)
                            .snackBarMessage("An update has just been downloaded.")
                            .snackBarAction("RESTART")
                            .useCustomNotification(true)
                            .handler(this);
                    inAppUpdateManager.checkForAppUpdate();
                }
            } else {
                Log.w(TAG, "inAppUpdate===>No Update Available----");
            }
        }

    }

    private static final int STEP_1 = 1;

    /**
     * Holds the guide steps. enableStep walks all of them and passes true only to the step whose
     * number equals stepNo. For example, enableStep(2, false) sets step one to GONE and step two
     * to VISIBLE.
     */
    static final class SetupStepGroup {
        private final ArrayList<SetupStep> mGroup = new ArrayList<>();


        public SetupStepGroup() {
        }


        /**
         * Steps are shown or hidden in enableStep only after they have been added here.
         */
        public void addStep(SetupStep step) {
            mGroup.add(step);
        }

        public void enableStep(int stepNo, boolean animate) {
            for (SetupStep step : mGroup) {
                step.setEnabled(step.mStepNo == stepNo, animate);
            }
        }
    }

    /**
     * Returns 1 when this input method is not enabled, 2 when it is enabled but not the current
     * one, and 3 when both hold. If the check throws, the exception is printed and the method
     * falls through to 3, which treats setup as done.
     */
    private int determineSetupStepNumber() {

        try {
            if (!UncachedInputMethodManagerUtils.isThisImeEnabled(this, mImm)) {
                return STEP_1;
            }

            if (!UncachedInputMethodManagerUtils.isThisImeCurrent(this, mImm)) {
                return STEP_2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return STEP_2 + 1;
    }

    /**
     * True for step 1 or 2, the two steps that still need user action.
     */
    private static boolean isInSetupSteps(final int step) {
        return step >= STEP_1 && step <= 2;
    }

    /**
     * Passes 1 and 2 through unchanged and maps the finished value 3 to 5 (STEP_2 + 3). Both 3 and
     * 5 fall outside isInSetupSteps.
     */
    private int determineSetupStepNumberFromLauncher() {
        final int stepNumber = determineSetupStepNumber();
        if (stepNumber == STEP_1) {
            return STEP_1;
        } else if (stepNumber == STEP_2) {
            return stepNumber;
        } else {
            return STEP_2 + 3;
        }
    }


    /**
     * Request code handled in onActivityResult, where a result other than RESULT_OK is logged.
     */
    private static final int RC_APP_UPDATE = 10000;

    /**
     * When the remote in-app update switch is on, builds an update manager in immediate or
     * flexible mode, depending on a second remote flag, and starts a check. Any exception is
     * logged and ignored.
     */
    private void updateChecker() {
        Log.w("msg", " Main act updateChecker " + FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.Immediate_update_mode));
        try {
            // onCreate calls checkAppUpdate first and then this method, so both may build a
            // manager. The field keeps the last one built, and the result and status callbacks use
            // that one.
            if (FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.isEnabledInAppUpdate)) {
                if (FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.Immediate_update_mode)) {
                    inAppUpdateManager = InAppUpdateManager.Builder(this, REQ_CODE_VERSION_UPDATE)
                            .resumeUpdates(true) // Resume the update, if the update was stalled
                            .mode(Constants.UpdateMode.IMMEDIATE)
                            .snackBarMessage(getString(R.string.an_update_has_just_been_downloaded))
                            .snackBarAction(getString(R.string.restart))
                            .useCustomNotification(true)
                            .handler(this);
                    inAppUpdateManager.checkForAppUpdate();
                } else {
                    inAppUpdateManager = InAppUpdateManager.Builder(this, REQ_CODE_VERSION_UPDATE)
                            .resumeUpdates(true) // Resume the update, if the update was stalled
                            .mode(Constants.UpdateMode.FLEXIBLE)
                            .snackBarMessage(getString(R.string.an_update_has_just_been_downloaded))
                            .snackBarAction(getString(R.string.restart))
                            .useCustomNotification(true)
                            .handler(this);
                    inAppUpdateManager.checkForAppUpdate();

                }
            }
        } catch (Exception e) {
            Log.e("TAG", "Exception: " + e);
        }
    }

    /**
     * Null until checkAppUpdate or updateChecker builds it. onActivityResult's version-update
     * branch and onInAppUpdateStatus dereference it without a null check.
     */
    private InAppUpdateManager inAppUpdateManager;

    /**
     * Activity-level click handler using the shared 1500 ms debounce.
     */
    @Override
    public void onClick(View v) {

        if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
            return;
        }
        lastTimeClicked = SystemClock.elapsedRealtime();

        // If the system now reports step 2 (enabled but not current), the shown step is reset to
        // 1. In every other case the stored step is kept. For example, with mStepNumber 2 and
        // system step 2, the guide switches back to showing step one.
        final int stepNumber = determineSetupStepNumber();
        final int currentStep;
        if (stepNumber == STEP_2) {
            currentStep = STEP_1;
        } else {
            currentStep = mStepNumber;
        }

        // The view is refreshed only when the step actually changed.
        if (mStepNumber != currentStep) {
            mStepNumber = currentStep;
            updateSetupStepView();
        }
    }

    /**
     * Relaunches this activity with CLEAR_TOP and SINGLE_TOP, so an existing instance on the back
     * stack is brought to the front and receives the intent instead of a second copy being
     * stacked. The polling handler calls this once the input method becomes enabled.
     */
    void restartActivity() {
        final Intent intentToLaunch = new Intent();
        intentToLaunch.setClass(this, ListOnlineThemeActivity.class);
        intentToLaunch.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intentToLaunch);
    }

    /**
     * One guide card. Its visibility is driven by SetupStepGroup, and its click runs the action
     * given to setAction.
     */
    final class SetupStep implements View.OnClickListener {
        String actionName;
        LinearLayout stepOneLayout, stepTwoLayout;
        public final int mStepNo;
        private final View mStepView;
        private Runnable mAction;

        /**
         * Both step layouts are looked up at construction, so a SetupStep can only be built after
         * setContentView.
         */
        public SetupStep(final int stepNo, final View step) {
            mStepNo = stepNo;
            mStepView = step;
            stepOneLayout = (LinearLayout) findViewById(R.id.guide_step_one_ripple_layout);
            stepTwoLayout = (LinearLayout) findViewById(R.id.guide_step_two_ripple_layout);

        }

        @Override
        public void onClick(View v) {
            if (mAction != null) {
                mAction.run();
            }
        }

        /**
         * "step1" attaches this listener to the step-one layout. Any other name attaches it to the
         * step-two layout and replaces the listener that layout had.
         */
        public void setAction(String s, final Runnable action) {
            actionName = s;
            if (s.equals("step1")) {
                stepOneLayout.setOnClickListener(this);
            } else {
                stepTwoLayout.setOnClickListener(this);
            }
            mAction = action;

        }

        /**
         * Shows the card when enabled is true and removes it from layout (GONE) otherwise.
         */
        public void setEnabled(final boolean enabled,
                               final boolean animate) {
            Log.w(TAG, "enbled==== " + enabled);
            int abc = enabled ? View.VISIBLE : View.GONE;
            mStepView.setVisibility(abc);
        }
    }

    /**
     * EventBus delivers every MessageEvent here on the main thread, between registration in
     * onCreate and unregistration in onDestroy. Each event opens the purchase screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        this.event = event;
        Intent intent = new Intent(ListOnlineThemeActivity.this, InAppActivity.class);

        // "is_for_introscreen" is cleared before the purchase screen starts, as the drawer and
        // premium paths also do.
        PreferenceManager.saveData(this, "is_for_introscreen", false);
        startActivity(intent);
    }

    /**
     * Opens the system input method settings screen, where the user turns the keyboard on.
     */
    void openInputMethodSettings() {
        Log.w(TAG, "invokeLanguageAndInputSettings== ");
        final Intent intentToLaunch = new Intent();
        intentToLaunch.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
        intentToLaunch.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intentToLaunch);
    }

    /**
     * Shows only the card matching mStepNumber. animate is true when the shown step lags behind
     * the step the system now reports.
     */
    private void updateSetupStepView() {
        final boolean animate = mStepNumber < determineSetupStepNumber();

        Log.w(TAG, "mStepNumber=== " + mStepNumber);
        mSetupStepGroup.enableStep(mStepNumber, animate);
    }

    /**
     * Polls every 200 ms whether this input method has been enabled. It reaches the activity
     * through LeakGuardHandlerWrapper, whose getOwnerInstance can return null. Once enabled, it
     * restarts the activity and stops; otherwise it schedules the next poll.
     */
    private static final class SettingsPoolingHandler extends LeakGuardHandlerWrapper<ListOnlineThemeActivity> {
        private static final int MSG_POLLING_IME_SETTINGS = 0;
        private static final long IME_SETTINGS_POLLING_INTERVAL = 200; // msec
        private final InputMethodManager mImmInHandler;

        public SettingsPoolingHandler(@Nonnull final ListOnlineThemeActivity ownerInstance, final InputMethodManager imm) {
            super(ownerInstance);
            mImmInHandler = imm;
        }

        /**
         * Removes pending poll messages, which ends the loop because each poll schedules the next
         * one.
         */
        public void cancelPollingImeSettings() {
            removeMessages(MSG_POLLING_IME_SETTINGS);
        }

        /**
         * Schedules one poll after the interval. handleMessage chains the following ones.
         */
        public void startPollingImeSettings() {
            sendMessageDelayed(obtainMessage(MSG_POLLING_IME_SETTINGS), IME_SETTINGS_POLLING_INTERVAL);
        }

        @Override
        public void handleMessage(final Message msg) {
            final ListOnlineThemeActivity ownerInstance = getOwnerInstance();
            // With the owner gone, the method returns without rescheduling, so polling stops.
            if (ownerInstance == null) {
                return;
            }

            switch (msg.what) {
                case MSG_POLLING_IME_SETTINGS:
                    // The break comes after the restart, so no further poll is scheduled once the
                    // input method is enabled.
                    if (UncachedInputMethodManagerUtils.isThisImeEnabled(ownerInstance, mImmInHandler)) {
                        ownerInstance.restartActivity();
                        break;
                    }
                    startPollingImeSettings();
                    break;
            }
        }
    }

    /**
     * Sets up the home screen. The steps run in a fixed order because later ones read views and
     * fields set by earlier ones.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_online_theme);
        Log.e("TAG", "onCreate home screen: called ");
        // Locks portrait on every API level except 26 (O), where orientation is left unspecified.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        hideKeyboard(this);
        // admobManager must be set before loadCappingInter and loadBannerAd, which read its remote
        // flags.
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(this);
        loadCappingInter();
        try {
            // Everything from EventBus registration onward sits in one try block. An exception at
            // any step skips all later steps, including the fragment post, and only logs the
            // message.
            EventBus.getDefault().register(this);
            mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            findViewByIdAll();
            navigationHeaderClick();
            // Online: the remote key may replace the default, and the billing client is started.
            // Offline: the default key is kept and billing is not started here, so the purchase
            // callbacks do not run from this screen.
            if (Utils.isNetworkAvailable(this)) {
                String app_key = FirebaseKeys.remoteConfig.getString("start_like_pro");
                pro_app_key = StaticData.pro_app_key;
                if (!app_key.isEmpty()) {
                    pro_app_key = app_key;
                }
                initINP();
            } else {
                pro_app_key = StaticData.pro_app_key;
            }
            // findViewByIdAll must run before loadStartupObjects and setVipMembershipText, which
            // use ic_noAd, vip_content and text_premium.
            hideView();

            loadStartupObjects();
            loadAllAds();
            // checkAppUpdate runs before updateChecker, so when both build a manager, the one from
            // updateChecker is kept.
            checkAppUpdate();
            updateChecker();
            PreferenceManager.saveData(this, "loacl_file_path", PathData.file_path);
            setAllClick();
            loadMenuIcon();
            loadActionBarDrawerToggle();
            showRateUs();
            extraView();
            setVipMembershipText();
            // Tries setupSuggest up to five times. An OutOfMemoryError asks GCUtils whether to try
            // again. A success, or a refusal to retry, ends the loop. For example, if attempt one
            // runs out of memory and tryGCOrWait returns true, attempt two runs; if that succeeds,
            // the flag goes false and the loop breaks.
            LatinIMEUtil.GCUtils.getInstance().reset();
            boolean tryResetCaches = false;
            for (int i = 0; i < 5; i++) {
                try {
                    setupSuggest();
                    tryResetCaches = false;
                } catch (OutOfMemoryError e) {
                    tryResetCaches = LatinIMEUtil.GCUtils.getInstance().tryGCOrWait(e);
                }

                if (!tryResetCaches) {
                    break;
                }
            }
            // Posted rather than called, so the intent-selected fragment is committed after
            // onCreate returns and after the home fragment that findViewByIdAll already showed.
            mainHandler.post(() -> loadFragment());
        } catch (Exception e) {
            Log.w("ListOnlineThemeActivity+++++", "Error in OnCreate----" + e.getMessage());
        }
    }

    /**
     * Clears fullscreen so the status bar shows, loads the current theme into the shared Utils
     * model, and hides the soft keyboard.
     */
    private void extraView() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Utils.themeSaveModel = ThemePrefrenceManager.getCurrantTheme(this);
        hideKeyboard(this);
    }

    /**
     * Binds the views, sets the toolbar as the action bar, and shows each red badge dot according
     * to its stored flag. It ends by selecting the home drawer item.
     */
    private void findViewByIdAll() {

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Icon tint is disabled so drawer icons keep their own colours, and this activity receives
        // drawer item clicks.
        navigationView.clearAnimation();
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        imgcreatetheme_layout = (MaterialRippleLayout) findViewById(R.id.imgcreatetheme_layout);
        ic_setting_layout = (MaterialRippleLayout) findViewById(R.id.ic_setting_layout);
        ic_game_layout = (MaterialRippleLayout) findViewById(R.id.ic_game_layout);

        ic_setting = (AppCompatImageView) findViewById(R.id.ic_setting);
        ic_noAd = (ImageView) findViewById(R.id.ic_noAd);
        ic_no_ads_layout = (MaterialRippleLayout) findViewById(R.id.ic_no_ads_layout);

        dot_store = (ImageView) findViewById(R.id.dot_store);
        dot_wallpaper = (ImageView) findViewById(R.id.dot_wallpaper);
        dot_setting = (ImageView) findViewById(R.id.dot_setting);

        tabbar_theme_iv = (ImageView) findViewById(R.id.tabbar_theme_iv);
        tabbar_store_iv = (ImageView) findViewById(R.id.tabbar_store_iv);
        tabbar_wallpaper_iv = (ImageView) findViewById(R.id.tabbar_wallpaper_iv);
        tabbar_setting_iv = (ImageView) findViewById(R.id.tabbar_setting_iv);
        tabbar_diy_theme = (ImageView) findViewById(R.id.tabbar_diy_theme);

        tabbar_theme_iv_rel = (RelativeLayout) findViewById(R.id.tabbar_theme_iv_rel);
        tabbar_store_iv_rel = (RelativeLayout) findViewById(R.id.tabbar_store_iv_rel);
        tabbar_wallpaper_iv_rel = (RelativeLayout) findViewById(R.id.tabbar_wallpaper_iv_rel);
        tabbar_setting_iv_rel = (RelativeLayout) findViewById(R.id.tabbar_setting_iv_rel);
        tabbar_diy_iv_rel = (RelativeLayout) findViewById(R.id.tabbar_diy_iv_rel);

        guide_step_one_ripple_layout = (LinearLayout) findViewById(R.id.guide_step_one_ripple_layout);
        guide_step_two_ripple_layout = (LinearLayout) findViewById(R.id.guide_step_two_ripple_layout);

        relEnabled = (RelativeLayout) findViewById(R.id.relEnabled);
        ImageView search_icon = (ImageView) findViewById(R.id.iv_online_search);
        Glide.with(this)
                .load(R.drawable.ic_top_search)
                .into(search_icon);
        rel_more = findViewById(R.id.rel_online_search);
        // Header index 0 is the drawer header that holds the premium and price views.
        View header_view = navigationView.getHeaderView(0);
        vip_content = header_view.findViewById(R.id.vip_content);
        text_premium = header_view.findViewById(R.id.text_premium);

        setSupportActionBar(toolbar);

        Glide.with(this)
                .load(R.drawable.ic_home_diy)
                .into(tabbar_diy_theme);

        // Each badge dot is shown only while its preference flag is true. The tab handlers clear
        // the flag when the tab is opened.
        if (PreferenceManager.getBooleanData(ListOnlineThemeActivity.this, "is_store_dot_enabled")) {
            dot_store.setVisibility(View.VISIBLE);
        } else {
            dot_store.setVisibility(View.GONE);
        }
        if (PreferenceManager.getBooleanData(ListOnlineThemeActivity.this, "is_wallpaper_dot_enabled")) {
            dot_wallpaper.setVisibility(View.VISIBLE);
        } else {
            dot_wallpaper.setVisibility(View.GONE);
        }
        if (PreferenceManager.getBooleanData(ListOnlineThemeActivity.this, "is_setting_dot_enabled")) {
            dot_setting.setVisibility(View.VISIBLE);
        } else {
            dot_setting.setVisibility(View.GONE);
        }

        // Selecting the home item here switches to the store tab, stores false for
        // "is_store_dot_enabled" and hides the store dot. So the store badge set just above always
        // ends hidden when this method finishes.
        onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_home));
    }

    /**
     * Sets up the premium views in the drawer header. Online: the premium row and the price row
     * open the purchase flow. Offline: those rows and the ad icon are hidden, and a no-internet
     * notice shows. Connectivity is checked once here, not again later.
     */
    private void navigationHeaderClick() {
        NavigationView navigationView =
                (NavigationView) findViewById(R.id.nav_view);
        View header_view = navigationView.getHeaderView(0);
        RelativeLayout relative_go_premium = header_view.findViewById(R.id.go_premium_drawer);
        RelativeLayout price_layout = header_view.findViewById(R.id.price_layout);
        RelativeLayout no_internet_text = header_view.findViewById(R.id.rel_no_internet_header_title);
        ImageView ad_icon = header_view.findViewById(R.id.removeads_icon);
        // The price label starts hidden and is filled by onBillingSetupFinished once the product
        // price is known.
        actual_cost = header_view.findViewById(R.id.actual_cost);
        actual_cost.setVisibility(View.GONE);
        if (isNetworkAvailable()) {
            relative_go_premium.setOnClickListener(new premiumClick());
            price_layout.setOnClickListener(new premiumClick());
            no_internet_text.setVisibility(View.GONE);
        } else {
            relative_go_premium.setVisibility(View.GONE);
            price_layout.setVisibility(View.GONE);
            ad_icon.setVisibility(View.GONE);
            no_internet_text.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the home drawer item and logs the event. With media-storage permission it opens the
     * theme editor; otherwise it only asks for the permission, and the editor is not opened in
     * this call.
     */
    private void onDiyTabbarClick() {
        navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
        GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.mainScreen, GoogleAnalytics.mainScreen_DIY);
        if (checkMediaStorageExternalLibPermission(this)) {
            createThemeClick();
        } else {
            requestMediaStorageExternalLibPermission(this);
        }
    }

    /**
     * Sets the subscription key on the shared purchase helper and then starts its billing client,
     * with this activity as the listener for the purchase and setup callbacks.
     */
    private void initINP() {
        Log.w(TAG, "pro_app_key_from_server at position key : " + pro_app_key);
        ProductPurchaseHelper helper = ProductPurchaseHelper.INSTANCE;
        helper.setSubscriptionKey(pro_app_key);
        helper.initBillingClient(this, this);
    }

    /**
     * Users who removed ads see the premium text in the header; others see the VIP offer block.
     */
    private void setVipMembershipText() {
        boolean is_remove_ad = PreferenceManager.getBooleanData(this, StaticData.is_remove_ads);
        Log.w(TAG, "setVipMembershipText value : " + PreferenceManager.getBooleanData(this, StaticData.is_remove_ads));

        if (is_remove_ad) {
            vip_content.setVisibility(View.GONE);
            text_premium.setVisibility(View.VISIBLE);
        } else {
            vip_content.setVisibility(View.VISIBLE);
            text_premium.setVisibility(View.GONE);
        }
    }

    /**
     * Called on each focus change while setup is incomplete. It picks the step number from
     * savedBundle or from the system, builds a new step group, and attaches the actions to the two
     * guide layouts. Step one opens a confirmation dialog that leads to the input method settings;
     * step two calls gotoSwitchKeyboard.
     */
    private void showEnabledDialog() {
        // With no saved bundle, the step comes from the system. A finished setup maps to 5, which
        // matches neither card.
        if (savedBundle == null) {
            mStepNumber = determineSetupStepNumberFromLauncher();
        } else {
            mStepNumber = savedBundle.getInt(STATE_STEP);
        }
        mSetupStepGroup = new SetupStepGroup();
        mSetupStepGroup.enableStep(STEP_1, false);


        //Step 1

        final SetupStep enabledStep = new SetupStep(STEP_1, guide_step_one_ripple_layout);
        // The dialog's positive button shares the 1500 ms debounce, logs the event, dismisses the
        // dialog, and then opens the input method settings.
        enabledStep.setAction("step1", () -> {
            EnableDialog mEnableDialog = new EnableDialog(this)
                    .setDialogType(3)
                    .setAnimationEnable(true)
                    .setTitleText("Enable LED Keyboard  \uD83E\uDD70 \uD83E\uDD70 \uD83E\uDD70  ")
                    .setPositiveListener("Go to Enable", dialog -> {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();
                        GoogleAnalytics.passEvent_forActivity(act, GoogleAnalytics.mainScreen, GoogleAnalytics.MainScreen_Enable_Keyboard);
                        dialog.dismiss();
                        openInputMethodSettings();
                    });
            mEnableDialog.show();
        });
        mSetupStepGroup.addStep(enabledStep);

        //Step 2

        final SetupStep setupStep = new SetupStep(STEP_2, guide_step_two_ripple_layout);
        // Step two hands off to gotoSwitchKeyboard with this activity.
        setupStep.setAction("step2",
                () -> gotoSwitchKeyboard(this));
        mSetupStepGroup.addStep(setupStep);
    }

    /**
     * Handles results from screens this activity started. Request codes 1, 2 and 30 go through the
     * switch. The if-chain then runs for every request code, so codes 1, 2 and 30 with result code
     * 50 also reach the last branch and open the game zone.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 opens the keyboard settings screen, 2 opens the theme editor, and 30 opens the
        // settings screen in a new task.
        switch (requestCode) {
            case 1:
                goKeyboardSetting();
                break;
            case 2:
                createThemeClick();
                break;
            case 30:
                Log.w(TAG, "setting CLick ");
                startActivity(new Intent(ListOnlineThemeActivity.this, DiySettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }
        // Request 19999: result 29999 closes the task, and result 39999 opens this app's store
        // page.
        if (requestCode == 19999) {
            if (resultCode == 29999) {
                finishAffinity();
            } else if (resultCode == 39999) {
                // "SystemDialogOpened" is stored as true before leaving for the store, as on the
                // other paths that open outside screens.
                PreferenceManager.saveData(this, "SystemDialogOpened", true);
                final String appPackageName = getPackageName();
                try {
                    // Tries the store app first. If no activity handles the market scheme, it
                    // falls back to the web listing built from URLData. Any other exception shows
                    // a toast.
                    Uri uri = Uri.parse("market://details?id=" + appPackageName);
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse(URLData.URL_GOOGLE_PLAY_SHARE + appPackageName);
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(myAppLinkToMarket);
                } catch (Exception e) {
                    Toast.makeText(ListOnlineThemeActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == RC_APP_UPDATE) {
            if (resultCode != RESULT_OK) {
                Log.w(TAG, "onActivityResult: app download failed");
            }

        } else if (requestCode == ListOnlineThemeActivity.REQ_CODE_VERSION_UPDATE) {
            Log.w(TAG, "inApp Update check onActivityResult");
            // A cancelled update runs the check again, so the update prompt comes back. This uses
            // whichever manager was built last.
            if (resultCode == RESULT_CANCELED) {
                Log.w(TAG, "inApp Update check onActivityResult RESULT_CANCELED");
                inAppUpdateManager.checkForAppUpdate();
                Log.w(TAG, "inApp Update flow failed! Result code: " + resultCode);
            }
        } else if (resultCode == 50) {
            // Result code 50 from any request not handled above opens the game zone.
            startActivity(new Intent(ListOnlineThemeActivity.this, GameZoneActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private void goKeyboardSetting() {
        startActivity(new Intent(this, DiySettingActivity.class));
    }

    /**
     * Shows one fragment per tag in the container, using hide and show instead of replace. The
     * current primary navigation fragment is hidden. The fragment with the given tag is shown if
     * it exists, or the passed instance is added under that tag. For example, going from store to
     * themes hides the store fragment and adds a themes fragment tagged "MyThemeFragment"; going
     * back hides themes and shows the existing store fragment.
     */
    public void changeFragment(Fragment fragment, String Name) {
        // Returns without change when the layout has no container, for example before
        // setContentView.
        if (findViewById(R.id.frame_container) == null) {
            return;
        }
        // backIndex is set only for the wallpaper fragment's tag.
        if (Name.equals(WallpaperFragment.class.getSimpleName())) {
            backIndex = 3;
        }
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction ft = fragmentManager.beginTransaction();
        // The primary navigation fragment marks which fragment is showing, so the next call knows
        // which one to hide.
        final Fragment curPrimaryNavigationFragment = fragmentManager.getPrimaryNavigationFragment();
        if (curPrimaryNavigationFragment != null) {
            ft.hide(curPrimaryNavigationFragment);
        }
        // When a fragment with this tag already exists, the instance passed in is not used and the
        // existing fragment keeps its state.
        Fragment newPrimaryNavigationFragment = fragmentManager.findFragmentByTag(Name);
        if (newPrimaryNavigationFragment == null) {
            ft.add(R.id.frame_container, fragment, Name);
            newPrimaryNavigationFragment = fragment;
        } else {
            ft.show(newPrimaryNavigationFragment);
        }
        // The shown fragment becomes the primary one, which the next call will hide.
        ft.setPrimaryNavigationFragment(newPrimaryNavigationFragment);
        ft.setReorderingAllowed(true);
        // Runs the transaction immediately and is allowed after state has been saved, so the tab
        // switch happens even while paused. A switch made after saving is not kept in the saved
        // state.
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Shows the tab chosen by the "flg" intent extra, which defaults to 1. 0 shows themes, 2 shows
     * settings, 3 shows stickers, and 1 or any other value shows the store.
     */
    private void loadFragment() {
        Log.w(TAG, "pre loadFragment---");
        Intent in = getIntent();
        // The intent value and the flg field use different numbers for some tabs. For example, an
        // intent value of 2 stores flg 3, highlights icon slot 4 and shows the settings fragment.
        int flgIntent = in.getIntExtra("flg", 1);

        switch (flgIntent) {
            case 0:
                flg = 0;
                selectNavigation(0);
                changeFragment(new MyThemeFragment(), MyThemeFragment.class.getSimpleName());
                break;
            case 1:
            default:
                flg = 1;
                selectNavigation(1);
                changeFragment(new AllThemeFragment(), AllThemeFragment.class.getSimpleName());
                break;
            // Intent value 2 opens settings but stores flg 3, the same value the sticker tab uses.
            // onBackPressed treats both the same because it only checks for 1.
            case 2:
                flg = 3;
                selectNavigation(4);
                changeFragment(new DiySettingFragment(), DiySettingFragment.class.getSimpleName());
                break;
            case 3:
                flg = 3;
                selectNavigation(3);
                changeFragment(new StickerMainNewFragment(), StickerMainNewFragment.class.getSimpleName());
                break;
        }
    }

    /**
     * Highlights one bottom icon and resets the other three. 0 themes, 1 store, 3 the sticker icon
     * in the wallpaper slot, 4 settings. The DIY icon is never changed here.
     */
    public void selectNavigation(int i) {
        if (i == 0) {
            Picasso.get().load(bottomnavigationSelectedRes[0]).into(tabbar_theme_iv);
            Picasso.get().load(bottomnavigationUnSelectedRes[1]).into(tabbar_store_iv);
            Picasso.get().load(bottomnavigationUnSelectedRes[2]).into(tabbar_wallpaper_iv);
            Picasso.get().load(bottomnavigationUnSelectedRes[3]).into(tabbar_setting_iv);

        } else if (i == 1) {
            Picasso.get().load(bottomnavigationUnSelectedRes[0]).into(tabbar_theme_iv);
            Picasso.get().load(bottomnavigationSelectedRes[1]).into(tabbar_store_iv);
            Picasso.get().load(bottomnavigationUnSelectedRes[2]).into(tabbar_wallpaper_iv);
            Picasso.get().load(bottomnavigationUnSelectedRes[3]).into(tabbar_setting_iv);
        } else if (i == 2) {
            // i == 2 loads all four unselected icons, so no tab looks selected. Values outside 0
            // to 4 change nothing.
            Picasso.get().load(bottomnavigationUnSelectedRes[0]).into(tabbar_theme_iv);
            Picasso.get().load(bottomnavigationUnSelectedRes[1]).into(tabbar_store_iv);
            Picasso.get().load(bottomnavigationUnSelectedRes[2]).into(tabbar_wallpaper_iv);
            Picasso.get().load(bottomnavigationUnSelectedRes[3]).into(tabbar_setting_iv);
        } else if (i == 3) {
            Picasso.get().load(bottomnavigationUnSelectedRes[0]).into(tabbar_theme_iv);
            Picasso.get().load(bottomnavigationUnSelectedRes[1]).into(tabbar_store_iv);
            Picasso.get().load(bottomnavigationSelectedRes[2]).into(tabbar_wallpaper_iv);
            Picasso.get().load(bottomnavigationUnSelectedRes[3]).into(tabbar_setting_iv);
        } else if (i == 4) {
            Picasso.get().load(bottomnavigationUnSelectedRes[0]).into(tabbar_theme_iv);
            Picasso.get().load(bottomnavigationUnSelectedRes[1]).into(tabbar_store_iv);
            Picasso.get().load(bottomnavigationUnSelectedRes[2]).into(tabbar_wallpaper_iv);
            Picasso.get().load(bottomnavigationSelectedRes[3]).into(tabbar_setting_iv);
        }

    }

    /**
     * The back key first closes an open drawer. Otherwise it returns to the store tab from any
     * other tab. From the store tab it shows the exit-rating dialog, whose callback closes the
     * whole task.
     */
    @Override
    public void onBackPressed() {
        // The flag is cleared on every back press before anything else.
        SplashScreenActivity.killMe = false;
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // flg is the static tab marker set by the tab handlers, the drawer and loadFragment.
            if (flg != 1) {
                flg = 1;
                selectNavigation(1);
                changeFragment(new AllThemeFragment(), AllThemeFragment.class.getSimpleName());
            } else {
                // The callback returns null for the Kotlin Unit result after finishing the task.
                new DialogExitRating(ListOnlineThemeActivity.this, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        finishAffinity();
                        return null;
                    }
                }).show();
            }
        }
    }

    /**
     * Hides the action bar title and shows the custom menu icon as the up indicator. The toggle's
     * own drawer indicator is turned off, so toolbar navigation clicks go to the listener below,
     * which opens or closes the drawer. Any exception is printed and the toolbar stays as it was.
     */
    public void loadActionBarDrawerToggle() {
        try {
            ActionBar actionBar = getSupportActionBar();
            // requireNonNull turns a missing action bar into an exception that the catch below
            // prints.
            Objects.requireNonNull(actionBar).setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
            actionBarDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_top_menu);

            actionBarDrawerToggle.setToolbarNavigationClickListener(v -> {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.mainScreen, GoogleAnalytics.mainScreen_Drawer);
                toggeleonoffClick();
            });


            // syncState and the drawer listener keep the toggle in step with the drawer's open
            // state.
            actionBarDrawerToggle.syncState();
            drawer.addDrawerListener(actionBarDrawerToggle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isDrawerVisible is also true while the drawer is sliding, so a tap during the slide closes
     * it.
     */
    private void toggeleonoffClick() {
        if (drawer.isDrawerVisible(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    /**
     * The three page callbacks are required by ViewPager.OnPageChangeListener and do nothing here.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }


    @Override
    public void onPageSelected(int i) {

    }


    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Opens this app's store page. "SystemDialogOpened" is stored as true first.
     */
    public void rateUs() {
        PreferenceManager.saveData(this, "SystemDialogOpened", true);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
        // NO_HISTORY together with NEW_DOCUMENT and MULTIPLE_TASK opens the store page as its own
        // task, which is not kept in history.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Falls back to the web page when no app handles the market scheme. An exception from
            // this second start is not caught.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }
        Log.w(TAG, "rateUs SystemDialogOpened: " + PreferenceManager.getBooleanData(this, "SystemDialogOpened"));
    }

    /**
     * Routes drawer item ids to screens or tab switches. After any branch, the drawer closes and
     * the method returns true, which marks the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The update item's visibility follows the remote "update_dialog_show" flag at the moment
        // of the tap. When that flag is "true", checkAppUpdate also runs.
        if (id == R.id.nav_update) {
            MenuItem itm = navigationView.getMenu().findItem(R.id.nav_update);
            Log.w(TAG, "inApp Update check drawer val " + FirebaseConfig.remoteConfig.getString("update_dialog_show"));
            if (FirebaseConfig.remoteConfig.getString("update_dialog_show").equals("true")) {
                Log.w(TAG, "inApp Update check drawer on");
                itm.setVisible(true);
                PreferenceManager.saveData(this, "SystemDialogOpened", true);
                checkAppUpdate();
            } else {
                Log.w(TAG, "inApp Update check drawer off");
                itm.setVisible(false);
            }
        } else if (id == R.id.nav_fonts) {
            GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.drawer_, GoogleAnalytics.drawer_Fonts);
            startActivity(new Intent(ListOnlineThemeActivity.this, FontActivity.class));

        } else if (id == R.id.nav_diy) {
            GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.drawer_, GoogleAnalytics.drawer_DIY);
            // The drawer DIY item checks the same media-storage permission as the DIY tab before
            // opening the editor.
            if (checkMediaStorageExternalLibPermission(this)) {
                createThemeClick();
            } else {
                requestMediaStorageExternalLibPermission(this);
            }
        } else if (id == R.id.nav_setting) {
            GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.drawer_, GoogleAnalytics.drawer_Settings);
            goKeyboardSetting();
        } else if (id == R.id.nav_rateus) {
            PreferenceManager.saveData(this, "SystemDialogOpened", true);
            GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.drawer_, GoogleAnalytics.drawer_RateUs5);
            rateUs();
        } else if (id == R.id.nav_privacy) {
            PreferenceManager.saveData(this, "SystemDialogOpened", true);
            GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.drawer_, GoogleAnalytics.drawer_Privacy);
            try {
                final Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(getString(R.string.privacy_policy)));
                startActivity(i);
            } catch (android.content.ActivityNotFoundException anfe) {
                Toast.makeText(ListOnlineThemeActivity.this, "No application can handle this request. Please install a web browser.",
                        Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(ListOnlineThemeActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.nav_shareapp) {
            // The ad controller is told a system screen is opening before the share chooser
            // appears, and "SystemDialogOpened" is set.
            AdController.INSTANCE.setPreventOpenAdForSystemDialogAndShare();
            PreferenceManager.saveData(this, "SystemDialogOpened", true);
            GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.drawer_, GoogleAnalytics.drawer_ShareApp);
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The chooser starts from the application context, which is not an activity, so
                // both intents carry NEW_TASK.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getApplicationContext().getResources().getString((R.string.share_text)) + "\n" + "\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                Intent chooser = Intent.createChooser(shareIntent, "Share via");
                chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(chooser);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.nav_about) {
            GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.drawer_, GoogleAnalytics.drawer_About);
            Intent in = new Intent(getApplicationContext(), AboutUsActivity.class);
            startActivity(in);
        } else if (id == R.id.nav_moreapp) {
            PreferenceManager.saveData(this, "SystemDialogOpened", true);
            GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.drawer_, GoogleAnalytics.drawer_MoreApp);
            String more_app;
            try {

                // Uses the remote "more_app" value, or URLData.MOREAPPTMP when that value is
                // empty. The result is stored in Utils.more_app and added to the store base URL.
                more_app = FirebaseConfig.remoteConfig.getString("more_app");
                Log.w(TAG, "more_app == " + more_app);

                if (more_app.equals("")) {
                    Utils.more_app = (URLData.MOREAPPTMP);
                } else {
                    Utils.more_app = more_app;
                }
                Log.w(TAG, "more_app1 == " + Utils.more_app);
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(URLData.URL_GOOGLE_PLAY + Utils.more_app)));

            } catch (ActivityNotFoundException e) {
                Toast.makeText(ListOnlineThemeActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.nav_toucheffects) {
            startActivity(new Intent(ListOnlineThemeActivity.this, EffectListActivity.class));
        } else if (id == R.id.nav_artMoji) {
            GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.drawer_, GoogleAnalytics.drawer_Art);
            startActivity(new Intent(ListOnlineThemeActivity.this, ArtMojiActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (id == R.id.nav_game) {
            startActivity(new Intent(ListOnlineThemeActivity.this, GameZoneActivity.class));
        } else if (id == R.id.nav_remove_ads) {
            GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.drawer_, GoogleAnalytics.drawer_GetPro);
            PreferenceManager.saveData(this, "is_for_introscreen", false);
            // The purchase screen opens only for users who have not removed ads. For them, the
            // item only logs and clears the intro flag.
            if (!PreferenceManager.getBooleanData(ListOnlineThemeActivity.this, StaticData.is_remove_ads)) {
                startActivity(new Intent(this, InAppActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else if (id == R.id.nav_wallpapaer) {
            navigationView.getMenu().findItem(id).setChecked(true);
            GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.drawer_, GoogleAnalytics.drawer_Wallpaper);
            startActivity(new Intent(ListOnlineThemeActivity.this, WallpaperActivity.class));
        } else if (id == R.id.nav_sticker) {
            // Same sticker tab switch as the wallpaper tab button, with flg 3 and icon slot 3.
            flg = 3;
            selectNavigation(3);
            changeFragment(new StickerMainNewFragment(), StickerMainNewFragment.class.getSimpleName());
        } else if (id == R.id.nav_home) {
            // Same as the store tab: marks home checked, clears and hides the store badge, sets
            // flg 1 and shows the store fragment.
            navigationView.getMenu().findItem(id).setChecked(true);
            PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_store_dot_enabled", false);
            dot_store.setVisibility(View.GONE);
            flg = 1;
            selectNavigation(1);
            changeFragment(new AllThemeFragment(), AllThemeFragment.class.getSimpleName());
        }
        // Runs after every branch, including the call made from findViewByIdAll during onCreate.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Marks the activity active, sets the status bar colour, and refreshes the no-ads icon so a
     * purchase made on another screen shows on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The guide view can only be refreshed once showEnabledDialog has built the group, because
        // updateSetupStepView dereferences it.
        if (savedBundle != null) {
            mStepNumber = savedBundle.getInt(STATE_STEP);
            updateSetupStepView();
        }
        isActivityActive = true;

        getWindow().setStatusBarColor(getResources().getColor(R.color.diy_art_box_color));
        // Not purchased: the ads icon is visible. Purchased: the renew image is set but the icon
        // is hidden.
        if (ic_noAd != null) {
            boolean is_remove_add = PreferenceManager.getBooleanData(ListOnlineThemeActivity.this, StaticData.is_remove_ads);
            if (!is_remove_add) {
                ic_noAd.setImageResource(R.drawable.ic_home_ads);
                ic_noAd.setVisibility(View.VISIBLE);

            } else {
                ic_noAd.setImageResource(R.drawable.ic_home_renew);
                ic_noAd.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Configures the rating prompt on each call: 0 install days, 3 launches and a 1-day reminder.
     * monitor records this launch, and the dialog shows only once the library finds those
     * thresholds met. Exceptions go to the crash log.
     */
    public void showRateUs() {
        PreferenceManager.saveData(this, "SystemDialogOpened", true);

        try {
            // "SystemDialogOpened" is stored as true above even when the conditions are not met
            // and no dialog shows.
            AppRate.with(this)
                    .setTitle("Rate Us 5 Star")
                    .setInstallDays((byte) 0)
                    .setLaunchTimes((byte) 3)
                    .setRemindInterval((byte) 1)
                    .setOnClickButtonListener(which -> {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();
                        Log.w(TAG, "which btn click == " + which);
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            GoogleAnalytics.passEvent_forActivity(act, GoogleAnalytics.Rate_us, GoogleAnalytics.MainScreen_rate_no_thanks);
                        } else if (which == DialogInterface.BUTTON_POSITIVE) {
                            GoogleAnalytics.passEvent_forActivity(act, GoogleAnalytics.Rate_us, GoogleAnalytics.MainScreen_rate_it_now);
                        } else {
                            GoogleAnalytics.passEvent_forActivity(act, GoogleAnalytics.Rate_us, GoogleAnalytics.MainScreen_rate_later);
                        }
                    })
                    .monitor();
            // Each rating button logs no-thanks, rate-now, or later for any other button. The
            // shared debounce can drop a tap that comes right after another action.
            AppRate.showRateDialogIfMeetsConditions(this);
        } catch (Exception e) {
            LogException.logError("Error in showRateUs", e);
        }
    }

    /**
     * Opens the theme editor for a new theme, with "thmeEdit" and "fromDiyList" both false.
     */
    private void createThemeClick() {
        Log.w("---------", "----------");
        Intent createdTheme = new Intent(this, DiyActivity.class);
        createdTheme.putExtra("thmeEdit", false);
        createdTheme.putExtra("fromDiyList", false);
        createdTheme.putExtra("fromDiyList", false);
        startActivity(createdTheme);

    }

    /**
     * Saves the guide step so onRestoreInstanceState can restore it after recreation.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt(STATE_STEP, mStepNumber);
    }

    /**
     * When coming back from another screen, the step is recomputed only while it is 1 or 2. Once
     * it reaches 3 or 5, it stays put.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isInSetupSteps(mStepNumber)) {
            mStepNumber = determineSetupStepNumber();
        }

    }

    /**
     * Restores the step saved by onSaveInstanceState. This runs after onStart and before onResume.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mStepNumber = savedInstanceState.getInt(STATE_STEP);
    }

    /**
     * Hides the soft keyboard when the user leaves with Home, unless the activity is finishing.
     */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (!isFinishing()) {
            hideKeyboard(this);
        }
    }

    /**
     * The banner is requested only when a network is available. The capped interstitial is loaded
     * in onCreate either way.
     */
    private void loadAllAds() {
        if (Utils.isNetworkAvailable(this)) {
            loadBannerAd();
        }
    }

    /**
     * Preloads the capped interstitial under the DiyActivity name, gated by the remote all-screens
     * interstitial flag from admobManager.
     */
    private void loadCappingInter() {
        JavaKotlinMediatorKt.loadCappingInter(this, DiyActivity.class.getSimpleName(), admobManager.getEnable_interstitial_all_screen());
    }

    /**
     * Makes the banner container visible before asking the ad helper to fill it, gated by the
     * home-banner flag.
     */
    public void loadBannerAd() {
        findViewById(R.id.admob_banner).setVisibility(View.VISIBLE);
        JavaKotlinMediatorKt.loadBannerForHome(ListOnlineThemeActivity.this, ListOnlineThemeActivity.class.getSimpleName(), (FrameLayout) findViewById(R.id.admob_banner), admobManager.getEnable_banner_at_home(), false);
    }

    /**
     * isActivityActive is false between onPause and the next onResume. It starts as true.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.w(TAG, "activity onPause :" + isActivityActive);
        isActivityActive = false;
    }

    private boolean isActivityActive = true;

    @Override
    public void onPurchasedSuccess(@NonNull Purchase purchase) {

    }

    /**
     * Both the one-time ("inapp") and the subscription ("subs") product types turn the remove-ads
     * flag on. Any other type leaves it unchanged.
     */
    @Override
    public void onPurchasedFound(@NonNull String productType, @Nullable List<Purchase> purchases) {
        if (productType.equals("inapp")) {
            PreferenceManager.saveData(this, StaticData.is_remove_ads, true);
        } else if (productType.equals("subs")) {
            PreferenceManager.saveData(this, StaticData.is_remove_ads, true);
        }
    }

    /**
     * An expiry of either type turns the remove-ads flag off. onResume and the menu setup read
     * that flag later.
     */
    @Override
    public void onPurchasedExpired(@NonNull String productType) {
        if (productType.equals("inapp")) {
            PreferenceManager.saveData(this, StaticData.is_remove_ads, false);
        } else if (productType.equals("subs")) {
            PreferenceManager.saveData(this, StaticData.is_remove_ads, false);
        }
    }

    /**
     * Stores true for "in_app_subscription_setup_failed" whenever the setup response is not OK.
     * When online, it then loads the subscription keys and looks up the product for pro_app_key.
     */
    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        PreferenceManager.saveData(this, "in_app_subscription_setup_failed", !(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK));
        if (Utils.isNetworkAvailable(this)) {
            ProductPurchaseHelper.INSTANCE.initSubscriptionKeys(this, () -> {
                // The lookup runs even if setup failed. A null product leaves the price label
                // hidden.
                ProductPurchaseHelper.ProductInfo product = ProductPurchaseHelper.INSTANCE.getProductInfo(pro_app_key);
                Log.e("SplashScreenActivity", "getProductInfo: =>> ++++++++++++++++++++++++++++++++++");
                if (product != null) {
                    Log.e("SplashScreenActivity", "getProductInfo: =>> productID -> " + product.getId());
                    Log.e("SplashScreenActivity", "getProductInfo: =>> formattedPrice -> " + product.getFormattedPrice());
                    Log.e("SplashScreenActivity", "getProductInfo: =>> priceAmountMicros -> " + product.getPriceAmountMicros());
                    Log.e("SplashScreenActivity", "getProductInfo: =>> priceCurrencyCode -> " + product.getPriceCurrencyCode());
                    Log.e("SplashScreenActivity", "getProductInfo: =>> billingPeriod -> " + product.getBillingPeriod());
                    Log.e("SplashScreenActivity", "getProductInfo: =>> freeTrialPeriod -> " + product.getFreeTrialPeriod());
                    Log.e("SplashScreenActivity", "getProductInfo: =>> productDetail -> " + product.getProductDetail());

                    // Shows the formatted price followed by " /REMOVE ADS". For example, a
                    // formatted price of 1.99 shows as "1.99 /REMOVE ADS".
                    actual_cost.setVisibility(View.VISIBLE);
                    actual_cost.setText(product.getFormattedPrice() + " /REMOVE ADS");
                }
                return null;
            });
        }
    }

    @Override
    public void onBillingKeyNotFound(@NonNull String productKey) {

    }

    /**
     * On low memory, clears Glide's disk cache on a new thread, because Glide only allows
     * clearDiskCache off the main thread.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();

        try {
            final Thread thread = new Thread(() -> Glide.get(ListOnlineThemeActivity.this).clearDiskCache());
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialogs this activity still holds before super.onDestroy, so their windows are
     * not left attached to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (update != null) {
            update.dismiss();
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();

        // Ends EventBus delivery to onMessageEvent; registration happened in onCreate.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs on both gaining and losing focus, since hasFocus is not checked. Each time it re-reads
     * whether the keyboard is enabled and whether it is the default, and updates the guide to
     * match.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        boolean enabled = KeyboardIsEnabled();
        boolean set = KeyboardIsSet();
        Log.w(TAG, "onWindowFocusChanged Step== " + enabled + set);

        // Setup not finished: the guide steps get their actions (the Enable and Switch prompts)
        // and the step the keyboard is at shows.
        if (!enabled || !set) {
            showEnabledDialog();
            updateSetupStepView();
        }

        // Enabled but not yet chosen: turns off the per-screen first-setup flags. Only on the
        // first time ("isFirstSetup" defaults to true) it shows the switch prompt.
        if (enabled && !set) {


            Log.w(TAG, "isFirstSetup=== " + PreferenceManager.getBooleanData(this, "isFirstSetup", true));
            // Unlike the other first-setup flags, "isFirstSetupTheme" is also cleared in the fully
            // set-up branch below.
            PreferenceManager.saveData(this, "isFirstSetupTheme", false);
            PreferenceManager.saveData(this, "isFirstSetupEffect", false);
            PreferenceManager.saveData(this, "isFirstSetupFont", false);


            PreferenceManager.saveData(this, "isFirstSetupDiy", false);
            PreferenceManager.saveData(this, "isFirstSetupDiyList", false);

            PreferenceManager.saveData(this, "isFirstSetupLang", false);

            // "isFirstSetup" is stored as false before the prompt is posted, so later focus
            // changes never show it again.
            if (PreferenceManager.getBooleanData(this, "isFirstSetup", true)) {
                PreferenceManager.saveData(this, "isFirstSetup", false);
                // The prompt is posted 50 ms later on a new Handler for the main looper. Its
                // button shares the debounce, logs the event and opens the keyboard switcher.
                new Handler().postDelayed(() -> {
                    SwitchDialog mSwitchDialog = new SwitchDialog(this)
                            .setDialogType(3)
                            .setAnimationEnable(true)
                            .setTitleText("Switch LED Keyboard  \uD83E\uDD70 \uD83E\uDD70 \uD83E\uDD70  ")
                            .setOtherContentText("")
                            .setPositiveListener("Go to Switch", dialog -> {
                                if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                                    return;
                                }
                                lastTimeClicked = SystemClock.elapsedRealtime();
                                GoogleAnalytics.passEvent_forActivity(act, GoogleAnalytics.mainScreen, GoogleAnalytics.MainScreen_Switch_Keyboard);
                                dialog.dismiss();
                                gotoSwitchKeyboard(this);
                            });


                    mSwitchDialog.show();
                }, 50);
            }
        }

        // Enabled and chosen: hides both guide cards and the enable banner. No branch here makes
        // the banner visible again.
        if (enabled && set) {
            Log.w(TAG, "Third Step== ");
            guide_step_one_ripple_layout.setVisibility(View.GONE);
            guide_step_two_ripple_layout.setVisibility(View.GONE);

            relEnabled.setVisibility(View.GONE);
            PreferenceManager.saveData(this, "isFirstSetupTheme", false);


        }
    }


    /**
     * AsyncTask that runs loadBiGramFreqtFile on a background thread. An IOException is printed,
     * the result is "OK" either way, and nothing runs on completion.
     */
    public class loadBiGramFreqtFileInBg extends AsyncTask<Integer, Void, String> {
        Context mContext;
        Suggest mSuggest;

        loadBiGramFreqtFileInBg(Context context, Suggest suggest) {
            this.mContext = context;
            this.mSuggest = suggest;
        }

        @Override
        protected String doInBackground(Integer... integers) {

            try {
                loadBiGramFreqtFile(mContext, "words.txt", mSuggest);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // "OK" is returned even when loading failed. Whether the load worked is recorded by
            // the "load_prediction" flag instead.
            return "OK";
        }

        @Override
        protected void onPostExecute(String s) {
        }
    }

    /**
     * Does nothing once "load_prediction" is true. That flag is only set after the word list has
     * been fully stored, so the list is parsed on each launch until one load succeeds.
     */
    public void setupSuggest() {
        if (PreferenceManager.getBooleanData(ListOnlineThemeActivity.this, "load_prediction", false)) {
            return;
        }
        try {
            Suggest mSuggest = createSuggest();
            // Turns correction mode on with the numeric settings 2, 3 and 1 and clears any
            // next-word sentence state before the dictionaries load.
            mSuggest.setCorrectionMode(true, 2, 3, 1);
            mSuggest.resetNextWordSentence();
            // A null factory throws NullPointerException here, which the catch at the end prints.
            // In that case no dictionaries load.
            final ExternalDictionaryFactory dictionaryFactory = Objects.requireNonNull(mApp.getExternalDictionaryFactory(ListOnlineThemeActivity.this));
            final Suggest finalMSuggest = mSuggest;
            // Loads the keyboard's dictionary builders through the background loader. Each
            // onDictionaryLoadingDone call starts its own word-list task with this Suggest
            // instance.
            mSuggest.setupSuggestionsForKeyboard(dictionaryFactory
                            .getBuildersForKeyboard(ListOnlineThemeActivity.this),
                    new DictionaryBackgroundLoader.Listener() {
                        @Override
                        public void onDictionaryLoadingStarted(Dictionary dictionary) {
                        }

                        // The word-list task needs a loaded dictionary, because it checks
                        // isValidWord and adds words to the user dictionary.
                        @Override
                        public void onDictionaryLoadingDone(Dictionary dictionary) {
                            new loadBiGramFreqtFileInBg(ListOnlineThemeActivity.this, finalMSuggest).execute();


                        }

                        @Override
                        public void onDictionaryLoadingFailed(Dictionary dictionary, Throwable exception) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the asset one line at a time. The first space-separated token is the key, and every
     * token after it becomes a following word with weight 5. Lines whose first or second token is
     * exactly "-s-" are skipped. The rest are merged into the next-word dictionary for "en", which
     * is loaded before parsing and stored afterwards.
     */
    public void loadBiGramFreqtFile(Context context, String assetName, Suggest mSuggest) throws IOException {
        final InputStream is = context.getAssets()
                .open(assetName);
        final InputStreamReader inputStreamReader = new InputStreamReader(is);
        BufferedReader file = new BufferedReader(inputStreamReader);
        String line;
        // The existing English next-word data is loaded before the new map is built, and the map
        // is stored after the whole file is read.
        NextWordDictionary dic = new NextWordDictionary(context, "en");
        dic.load();
        Map<String, NextWordsContainer> bigrams = new HashMap<>();
        // Each line needs at least two tokens. A one-token line makes splitLine[1] throw
        // ArrayIndexOutOfBoundsException, which the task's IOException catch does not handle.
        while ((line = file.readLine()) != null) {
            String splitLine[] = line.split(" ");
            String first = splitLine[0];
            List<Word> words = new ArrayList<>();
            // The second token is a follower too, because the loop starts at index 1. For example,
            // "good morning night" gives key "good" with followers morning(5) and night(5).
            for (int i = 1; i < splitLine.length; i++) {
                Word word = new Word(splitLine[i], 5);
                words.add(word);
            }
            String second = splitLine[1];
            // matches() needs the whole token to equal "-s-". A token such as "-s-x" is not
            // skipped.
            if (!first.matches("-s-") && !second.matches("-s-")) {
                NextWordsContainer wordsContainer = new NextWordsContainer(first, words);
                // Keys that the suggestion engine does not recognise are added to the user
                // dictionary, so they can also be suggested as words.
                if (!mSuggest.isValidWord(first)) {
                    mSuggest.addWordToUserDictionary(first);
                }
                // A key that appears on several lines keeps only the last line's followers,
                // because put replaces the earlier entry.
                bigrams.put(first, wordsContainer);
            }
        }
        // The stream is closed only after store succeeds. An exception thrown earlier leaves it
        // open and skips the flag below.
        dic.store(bigrams);
        try {
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        file.close();
        // Stored only after a complete load, so setupSuggest skips the asset on later launches.
        PreferenceManager.saveData(ListOnlineThemeActivity.this, "load_prediction", true);
    }

    /*=================for in-app update callback================*/
    @Override
    public void onInAppUpdateError(int code, Throwable error) {
        // Update errors are only logged. No retry or message follows.
        Log.w(TAG, "inApp onInAppUpdateError : " + code);
    }

    /**
     * A downloaded update shows an indefinite snackbar whose RESTART action completes the install.
     * Any other status calls completeUpdate straight away. Exceptions, including a null manager,
     * are logged and ignored.
     */
    @Override
    public void onInAppUpdateStatus(InAppUpdateStatus status) {
        Log.w(TAG, "inApp onInAppUpdateStatus : " + status);
        try {
            if (status.isDownloaded()) {
                Log.w(TAG, "inApp isDownloaded : ");

                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("RESTART", view -> inAppUpdateManager.completeUpdate());
                snackbar.show();
            } else {
                Log.w(TAG, "inApp status IsDownloaded ==> false ");
                // Runs for every status that is not downloaded, including the intermediate ones.
                inAppUpdateManager.completeUpdate();
            }
        } catch (Exception e) {
            Log.w(TAG, "inApp isDownloaded  error: ");

        }

    }

    /**
     * Publishes this instance through the static act and the mContext field, loads the current
     * theme, clears the keyboard-test flag, reads the intent extras, and sets the no-ads icon. It
     * needs ic_noAd from findViewByIdAll.
     */
    public void loadStartupObjects() {
        act = this;
        mContext = this;

        Utils.themeSaveModel = ThemePrefrenceManager.getCurrantTheme(this);
        hideKeyboard(this);
        PreferenceManager.saveData(this, "isFromKeyboardtest", false);
        fromKeyboard = getIntent().getBooleanExtra("fromKbd", false);
        // packName is fixed, so folderName is the same text: "staticTheme" with ".png" removed
        // stays "staticTheme".
        packName = "staticTheme";
        folderName = packName.replace(".png", "");
        folderPosition = getIntent().getIntExtra("folderPosition", 0);
        // The same purchased/not-purchased icon logic as onResume, applied once at creation.
        boolean is_remove_add = PreferenceManager.getBooleanData(ListOnlineThemeActivity.this, StaticData.is_remove_ads);
        if (!is_remove_add) {
            ic_noAd.setImageResource(R.drawable.ic_home_ads);
            ic_noAd.setVisibility(View.VISIBLE);
        } else {
            ic_noAd.setImageResource(R.drawable.ic_home_renew);
            ic_noAd.setVisibility(View.GONE);
        }
    }

    /**
     * Sets each drawer item's icon and hides the touch-effects item. The game item's visibility
     * follows the remote flag, and the remove-ads item shows only for users who have not
     * purchased. Then the Roboto font is applied to every item and sub-item.
     */
    public void loadMenuIcon() {
        try {
            navigationView.getMenu().findItem(R.id.nav_update).setIcon(R.drawable.ic_drawer_wallpapaer);
            navigationView.getMenu().findItem(R.id.nav_home).setIcon(R.drawable.ic_drawer_home);
            navigationView.getMenu().findItem(R.id.nav_fonts).setIcon(R.drawable.ic_drawer_font);

            navigationView.getMenu().findItem(R.id.nav_diy).setIcon(R.drawable.ic_drawer_diy);
            navigationView.getMenu().findItem(R.id.nav_toucheffects).setIcon(R.drawable.ic_diyeffect);

            navigationView.getMenu().findItem(R.id.nav_artMoji).setIcon(R.drawable.ic_drawer_art);
            navigationView.getMenu().findItem(R.id.nav_sticker).setIcon(R.drawable.ic_drawer_sticker_pack);

            navigationView.getMenu().findItem(R.id.nav_privacy).setIcon(R.drawable.ic_drawer_privacy);
            navigationView.getMenu().findItem(R.id.nav_setting).setIcon(R.drawable.ic_drawer_settings);

            navigationView.getMenu().findItem(R.id.nav_moreapp).setIcon(R.drawable.ic_drawer_more);
            navigationView.getMenu().findItem(R.id.nav_shareapp).setIcon(R.drawable.ic_drawer_share);

            navigationView.getMenu().findItem(R.id.nav_rateus).setIcon(R.drawable.ic_drawer_rateus);
            navigationView.getMenu().findItem(R.id.nav_about).setIcon(R.drawable.ic_drawer_about);
            navigationView.getMenu().findItem(R.id.nav_game).setIcon(R.drawable.nav_game);

            navigationView.getMenu().findItem(R.id.nav_remove_ads).setIcon(R.drawable.ic_ads);
            navigationView.getMenu().findItem(R.id.nav_wallpapaer).setIcon(R.drawable.ic_drawer_wallpapaer);
            // An OutOfMemoryError while decoding icons is caught and printed, so the visibility
            // and font steps below still run.
            navigationView.getMenu().findItem(R.id.nav_toucheffects).setVisible(false);

        } catch (OutOfMemoryError m) {
            m.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.w(TAG, "FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.IS_ENABLED_GAMEZONE)----------" + FirebaseConfig.remoteConfig.getBoolean("is_enabled_gamezone"));

        // Reads the same remote game-zone flag that setAllClick uses for the toolbar game button.
        navigationView.getMenu().findItem(R.id.nav_game).setVisible(FirebaseConfig.remoteConfig.getBoolean("is_enabled_gamezone"));
        // Purchased users do not see the remove-ads item. This is set once, when the menu is
        // prepared.
        navigationView.getMenu().findItem(R.id.nav_remove_ads).setVisible(!PreferenceManager.getBooleanData(this, StaticData.is_remove_ads));

        // Sub-menu items get the font before their parent item, and items without a sub-menu are
        // handled directly.
        try {
            final Menu m = navigationView.getMenu();
            for (int i = 0; i < m.size(); i++) {
                final MenuItem mi = m.getItem(i);
                final SubMenu subMenu = mi.getSubMenu();
                if (subMenu != null && subMenu.size() > 0) {
                    for (int j = 0; j < subMenu.size(); j++) {
                        final MenuItem subMenuItem = subMenu.getItem(j);
                        applyFontToMenuItem(subMenuItem);
                    }
                }
                applyFontToMenuItem(mi);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the typeface from the asset on each call and spans it over the whole title, inclusive
     * at both ends.
     */
    private void applyFontToMenuItem(MenuItem mi) {
        Typeface font = Typeface.createFromAsset(getAssets(), "Roboto-Medium.ttf");
        final SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }


    /**
     * Listener for the two premium rows in the drawer header. It shares the 1500 ms debounce, logs
     * the event and goes to getPremium.
     */
    private class premiumClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            GoogleAnalytics.passEvent_forActivity(ListOnlineThemeActivity.this, GoogleAnalytics.drawer_, GoogleAnalytics.drawer_GoPremium);
            getPremium();
        }

    }

    /**
     * Logs, clears "is_for_introscreen", and opens the purchase screen only when ads have not been
     * removed.
     */
    private void getPremium() {
        GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.drawer_, GoogleAnalytics.drawer_GoPremium);
        PreferenceManager.saveData(this, "is_for_introscreen", false);
        if (!PreferenceManager.getBooleanData(ListOnlineThemeActivity.this, StaticData.is_remove_ads)) {
            Intent in = new Intent(this, InAppActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(in);
        }
    }

    /**
     * When the remote flag is on, hides the navigation bar in sticky immersive mode. This is set
     * once, in onCreate.
     */
    private void hideView() {
        if (FirebaseConfig.remoteConfig.getBoolean("hide_navigation_view_enabled")) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Wires every toolbar and tab listener. Tab buttons use DebounceClickListener; the toolbar
     * buttons check the shared lastTimeClicked. Each tab handler marks a drawer item, logs, clears
     * its badge where it has one, sets flg, highlights its icon and swaps the fragment.
     */
    public void setAllClick() {

        // The settings layout and the settings icon both get their own SettingClick, and both open
        // the same screen.
        ic_setting_layout.setOnClickListener(new SettingClick());
        if (FirebaseConfig.remoteConfig.getBoolean("is_enabled_gamezone")) {
            ic_game_layout.setVisibility(View.VISIBLE);
        } else {
            ic_game_layout.setVisibility(View.GONE);
        }
        ic_game_layout.setOnClickListener(new GameClick());
        ic_setting.setOnClickListener(new SettingClick());
        // Remove-ads button: after the debounce it logs, clears "is_for_introscreen", and opens
        // the purchase screen only for users without the purchase.
        ic_no_ads_layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.mainScreen, GoogleAnalytics.mainScreen_RemoveAds);
            PreferenceManager.saveData(this, "is_for_introscreen", false);
            if (!PreferenceManager.getBooleanData(ListOnlineThemeActivity.this, StaticData.is_remove_ads)) {
                startActivity(new Intent(ListOnlineThemeActivity.this, InAppActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        // The DIY image and its surrounding layout both call onDiyTabbarClick.
        tabbar_diy_theme.setOnClickListener(new DebounceClickListener(this::onDiyTabbarClick));
        imgcreatetheme_layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            // This button checks the media audio permission, while the DIY tab and the drawer item
            // check the media-storage permission before opening the same editor.
            if (checkMediaAudioStorageLibPermission(this)) {
                createThemeClick();
            } else {
                requestMediaAudioStorageLibPermission(this);
            }
        });
        // The image view is null-checked, but the listener goes on its surrounding layout.
        if (tabbar_theme_iv != null) {
            tabbar_theme_iv_rel.setOnClickListener(new DebounceClickListener(() -> {
                navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.mainScreen, GoogleAnalytics.mainScreen_Theme);
                flg = 0;
                selectNavigation(0);
                changeFragment(new MyThemeFragment(), MyThemeFragment.class.getSimpleName());
            }));
        }
        if (tabbar_store_iv != null) {
            tabbar_store_iv_rel.setOnClickListener(new DebounceClickListener(() -> {
                navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.mainScreen, GoogleAnalytics.mainScreen_Themes_store);
                PreferenceManager.saveData(ListOnlineThemeActivity.this, "is_store_dot_enabled", false);
                dot_store.setVisibility(View.GONE);
                flg = 1;
                selectNavigation(1);
                changeFragment(new AllThemeFragment(), AllThemeFragment.class.getSimpleName());
            }));
        }
        tabbar_diy_iv_rel.setOnClickListener(new DebounceClickListener(this::onDiyTabbarClick));
        if (tabbar_wallpaper_iv != null) {
            // The wallpaper slot marks the wallpaper drawer item but shows the sticker fragment
            // with flg 3, and logs the sticker event.
            tabbar_wallpaper_iv_rel.setOnClickListener(new DebounceClickListener(() -> {
                navigationView.getMenu().findItem(R.id.nav_wallpapaer).setChecked(true);
                GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.mainScreen, GoogleAnalytics.mainScreen_Sticker);
                PreferenceManager.saveData(this, "is_wallpaper_dot_enabled", false);
                dot_wallpaper.setVisibility(View.GONE);
                flg = 3;
                selectNavigation(3);
                changeFragment(new StickerMainNewFragment(), StickerMainNewFragment.class.getSimpleName());
            }));

        }
        if (tabbar_setting_iv != null) {
            tabbar_setting_iv_rel.setOnClickListener(new DebounceClickListener(() -> {
                navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.mainScreen, GoogleAnalytics.mainScreen_Settings);
                PreferenceManager.saveData(this, "is_setting_dot_enabled", false);
                dot_setting.setVisibility(View.GONE);
                // The settings tab stores flg 4, while loadFragment stores 3 for the same
                // fragment. onBackPressed only checks for 1.
                flg = 4;
                selectNavigation(4);
                changeFragment(new DiySettingFragment(), DiySettingFragment.class.getSimpleName());
            }));
        }
        // Search button: after the debounce it logs and opens the online theme search screen from
        // the application context.
        rel_more.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            GoogleAnalytics.passEvent_forActivity(this, GoogleAnalytics.mainScreen, GoogleAnalytics.mainScreen_Search);
            Intent mainIntent = new Intent(getApplicationContext(), OnlineSearchThemeActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mainIntent);
        });
    }

    /**
     * Debounced listener that opens the settings screen in a new task.
     */
    private class SettingClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            startActivity(new Intent(ListOnlineThemeActivity.this, DiySettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Debounced listener that opens the game zone when a network is available, or shows a toast
     * otherwise.
     */
    private class GameClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            // Uses this class's own connectivity check, not Utils.isNetworkAvailable.
            if (isNetworkAvailable()) {

                startActivity(new Intent(ListOnlineThemeActivity.this, GameZoneActivity.class));
            } else {
                Toast.makeText(mContext, "check internet connection !", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * True only when there is an active network and it reports connected. A missing service or any
     * exception gives false.
     */
    private boolean isNetworkAvailable() {
        boolean isAvailable = false;
        try {

            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isAvailable = activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception e) {
        }
        return isAvailable;
    }

}
