/*
 * Shows an about screen for the app: its name and installed version, where it was installed from,
 * a banner ad, and rows that open the privacy policy, an update check, a share chooser, an email
 * composer and the store listing. onCreate fetches the ad settings, binds views, loads the banner,
 * sets the download-source label, may hide the navigation bar, wires the listeners and fills in
 * the version text, in that order. Every tap handler and callForBack share one lastTimeClicked
 * timestamp, so an action within 700 ms of the last accepted one is ignored, whichever row it came
 * from. The update row compares a remote-config version code with a stored one and, when the
 * remote one is higher, starts an immediate in-app update whose progress comes back through the
 * InAppUpdateHandler callbacks.
 */
package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.google.android.material.snackbar.Snackbar;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.InAppUpdate.Constants;
import com.gardevex.InAppUpdate.InAppUpdateManager;
import com.gardevex.InAppUpdate.InAppUpdateStatus;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.utility.Utils;
import com.gardevex.view.CustomTextViewSubTitle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressLint("All")
public class AboutUsActivity extends BaseActivity implements InAppUpdateManager.InAppUpdateHandler {
    private final String TAG = AboutUsActivity.class.getSimpleName() + "+++++";
    /**
     * Request code handed to the update manager builder so that the update flow's result can be
     * told apart from other activity results.
     */
    private static final int REQ_CODE_VERSION_UPDATE = 530;
    private TextView app_name, app_version;
    /**
     * Cancelled in onDestroy when set, so the dialog does not outlive this activity's window.
     */
    public AlertDialog update;
    private MaterialRippleLayout update_lyout, privacy_lyout, back_rel_layout, contact_layout, rate_lyout, sharefriend_layout;
    private AppCompatImageView BackButton;
    /**
     * Built by updateChecker; the snackbar action in onInAppUpdateStatus calls completeUpdate on
     * it, so that path relies on updateChecker having run first.
     */
    private InAppUpdateManager inAppUpdateManager;
    private CustomTextViewSubTitle text_downloaded;
    RcAdmobManager admobManager;
    /**
     * Shared debounce stamp in elapsedRealtime milliseconds; starting at 0 lets the first tap
     * through, since the device has been up for more than 700 ms.
     */
    private long lastTimeClicked = 0;


    /**
     * Debounced finish: if the last accepted action was at 10,000 ms, a call at 10,400 gives 400 <
     * 700 and returns, while one at 10,800 gives 800, stores the new stamp and finishes.
     */
    private void callForBack() {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
            return;
        }
        lastTimeClicked = SystemClock.elapsedRealtime();
        finish();
    }

    /**
     * The icon views are kept as locals because their images are only set once here; the row
     * layouts and text views go into fields for the listener and text setup that follow.
     */
    private void findViewByIds() {
        app_version = findViewById(R.id.app_version);
        back_rel_layout = findViewById(R.id.back_rel_layout);
        AppCompatImageView ic_privacy_view = findViewById(R.id.ic_privacy_about);
        AppCompatImageView ic_email = findViewById(R.id.ic_email);
        AppCompatImageView ic_update = findViewById(R.id.ic_update);
        AppCompatImageView ic_setting_share = findViewById(R.id.ic_setting_share);
        AppCompatImageView ic_rateus = findViewById(R.id.ic_rateus);
        AppCompatImageView ic_download = findViewById(R.id.ic_download);
        ic_privacy_view.setImageResource(R.drawable.ic_privacy_about);
        ic_update.setImageResource(R.drawable.ic_update);
        ic_email.setImageResource(R.drawable.ic_email);
        ic_rateus.setImageResource(R.drawable.ic_rateus);
        ic_setting_share.setImageResource(R.drawable.ic_setting_share);
        ic_download.setImageResource(R.drawable.ic_download_about_us);
        BackButton = findViewById(R.id.BackButton);
        app_name = findViewById(R.id.app_name);
        rate_lyout = findViewById(R.id.rate_lyout);
        contact_layout = findViewById(R.id.contact_layout);
        update_lyout = findViewById(R.id.update_lyout);
        privacy_lyout = findViewById(R.id.privacy_lyout);
        sharefriend_layout = findViewById(R.id.sharefriend_layout);
        text_downloaded = findViewById(R.id.text_downloaded);

    }

    private void hideView() {
        // Read once at creation, so a changed remote flag only takes effect the next time this
        // screen opens.
        if (FirebaseConfig.remoteConfig.getBoolean("hide_navigation_view_enabled")) {
            hidenavView();
        }
    }

    private void hidenavView() {
        // The sticky immersive flag lets a swipe show the navigation bar briefly, after which it
        // hides again on its own.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void loadBannerAd() {
        // The container is made visible before the load call regardless of the banner flag, and
        // admobManager must already be set, which is why onCreate assigns it before calling this.
        findViewById(R.id.admob_banner).setVisibility(View.VISIBLE);
        JavaKotlinMediatorKt.loadBannerForHome(this,
                AboutUsActivity.class.getSimpleName(), (FrameLayout) findViewById(R.id.admob_banner),
                admobManager.getEnable_banner_all_screen(),
                false);
    }


    private void setAllClick() {
        // The back row goes through onBackPressed and so through the interstitial, whereas
        // BackButton finishes directly, with no ad, behind the same debounce.
        back_rel_layout.setOnClickListener(view -> onBackPressed());

        BackButton.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            finish();
        });

        privacy_lyout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            // Each row that leaves for another app (privacy, update, share, contact, rate) saves
            // this flag before doing so.
            PreferenceManager.saveData(AboutUsActivity.this, "SystemDialogOpened", true);
            GoogleAnalytics.passEvent_forActivity(AboutUsActivity.this, GoogleAnalytics.settings_AboutUs, GoogleAnalytics.Privacy_policy);

            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)));
                startActivity(i);

            } catch (android.content.ActivityNotFoundException anfe) {
                Toast.makeText(AboutUsActivity.this, "No application can handle this request." + " Please install a web browser.", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(AboutUsActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
            }
        });

        update_lyout.setOnClickListener(v -> {

            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            PreferenceManager.saveData(AboutUsActivity.this, "SystemDialogOpened", true);
            GoogleAnalytics.passEvent_forActivity(AboutUsActivity.this, GoogleAnalytics.settings_AboutUs,
                    GoogleAnalytics.Check_Update);
            // An empty remote value is treated as no update being published. With a stored 12 and
            // a remote "14", 12 < 14 leads to updateChecker; a remote "12" shows the toast.
            if (FirebaseConfig.remoteConfig.getString("version_code").equals("")) {
                Toast.makeText(getApplicationContext(), "No Update Available", Toast.LENGTH_SHORT).show();
            } else {
                int pref_version = PreferenceManager.getIntData(AboutUsActivity.this, "version_code");
                // Integer.parseInt expects the remote value to be a plain decimal integer.
                int firebase_versionCode = Integer.parseInt(FirebaseConfig.remoteConfig.getString("version_code"));
                if (pref_version < firebase_versionCode) {
                    updateChecker();
                } else {
                    Toast.makeText(getApplicationContext(), "No Update Available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        sharefriend_layout.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            try {
                PreferenceManager.saveData(AboutUsActivity.this, "SystemDialogOpened", true);
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // NEW_TASK is needed because the chooser is started from the application context
                // rather than from this activity.
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        getApplicationContext().getResources().getString(R.string.share_text) + "\n\n" +
                                "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(shareIntent);


            } catch (Exception e) {
                Toast.makeText(AboutUsActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
            }
            // Logged after the try block, so the event is sent even when the share failed; contact
            // and rate do the same, while privacy and update log before acting.
            GoogleAnalytics.passEvent_forActivity(AboutUsActivity.this, GoogleAnalytics.settings_AboutUs,
                    GoogleAnalytics.Share_Friends);

        });

        contact_layout.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            try {
                PreferenceManager.saveData(AboutUsActivity.this, "SystemDialogOpened", true);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:support@mail.example"));
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(AboutUsActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
            }
            GoogleAnalytics.passEvent_forActivity(AboutUsActivity.this, GoogleAnalytics.settings_AboutUs, GoogleAnalytics.Contact_us);
        });

        rate_lyout.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            PreferenceManager.saveData(AboutUsActivity.this, "SystemDialogOpened", true);
            // The market scheme targets an installed store app; NO_HISTORY keeps it out of the
            // history stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
            Intent openPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            openPlayStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(openPlayStore);
            } catch (ActivityNotFoundException anf) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(AboutUsActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(AboutUsActivity.this, "Error,Try Again Later", Toast.LENGTH_LONG).show();
            }
            GoogleAnalytics.passEvent_forActivity(AboutUsActivity.this, GoogleAnalytics.settings_AboutUs, GoogleAnalytics.Rate_us);
        });


    }

    private void setTypeFaceAndText() {
        app_name.setText(R.string.app_name);
        // If the lookup fails, pInfo stays null and the label reads "Version null" instead of the
        // screen crashing.
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo != null ? pInfo.versionName : null;
        app_version.setText("Version " + version);
    }

    private void updateChecker() {
        // Immediate mode with this activity as handler, so status and error callbacks arrive in
        // onInAppUpdateStatus and onInAppUpdateError below.
        inAppUpdateManager = InAppUpdateManager.Builder(this, REQ_CODE_VERSION_UPDATE)
                .resumeUpdates(true) // Resume the update if it was stalled
                .mode(Constants.UpdateMode.IMMEDIATE)
                .snackBarMessage("An update has just been downloaded.")
                .snackBarAction("RESTART")
                .useCustomNotification(true)
                .handler(this);
        // Each accepted tap that finds a newer version builds a fresh manager and replaces the
        // field before checking.
        inAppUpdateManager.checkForAppUpdate();
    }


    @Override
    public void onBackPressed() {
        // The interstitial helper is shown first, and the activity stays open meanwhile. Each of its
        // three callbacks ends in callForBack(), so whatever the ad does, the activity finishes
        // through the same 700 ms guard.
        JavaKotlinMediatorKt.showCappingInter(this, FontActivity.class.getSimpleName(), admobManager.getEnable_interstitial_all_screen(), (Function0<Unit>) () ->
        {
            callForBack();
            return null;
        }, (Function0<Unit>) () ->
        {
            callForBack();
            return null;
        }, (Function0<Unit>) () ->
        {
            callForBack();
            return null;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Must come first: loadBannerAd and onBackPressed both read flags from admobManager.
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(this);
        findViewByIds();
        loadBannerAd();
        showDownloadSource();
        hideView();
        setAllClick();
        setTypeFaceAndText();
    }

    @Override
    protected void onDestroy() {
        if (update != null)
            update.cancel();
        super.onDestroy();
    }

    @Override
    public void onInAppUpdateError(int code, Throwable error) {
        // Errors are only logged; the user gets no message.
        Log.w(TAG, "inApp onInAppUpdateError about: " + code);
    }

    @Override
    public void onInAppUpdateStatus(InAppUpdateStatus status) {
        Log.w(TAG, "inApp onInAppUpdateStatus about: " + status);
        try {
            // Only the downloaded state produces UI; the indefinite snackbar stays until its
            // action is used or it is dismissed, and any exception here is caught and printed.
            if (status.isDownloaded()) {
                Log.w(TAG, "inApp isDownloaded about: ");
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                        "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
                // completeUpdate is called on the manager built in updateChecker to install the
                // downloaded update.
                snackbar.setAction("RESTART", view -> inAppUpdateManager.completeUpdate());
                snackbar.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
     * A true result from the installer check shows the store label and sends an analytics event
     * with that label; false shows the unknown-source label and sends no event.
     */
    void showDownloadSource() {
        boolean is_downloaded_from_val = Utils.verifyInstallerIdForAbout(AboutUsActivity.this);
        Log.w(TAG, "is_downloaded_from_val== $is_downloaded_from_val");
        if (is_downloaded_from_val) {
            text_downloaded.setText("Download Source : Play Store");
            GoogleAnalytics.passEventWithLabel_forActivity(AboutUsActivity.this, GoogleAnalytics.settings_AboutUs,
                    GoogleAnalytics.Download_Source, "Play Store");
        } else
            text_downloaded.setText("Download Source : Unknown Sources");

    }
}
