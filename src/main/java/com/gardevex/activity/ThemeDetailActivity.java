/*
 * Shows one online keyboard theme, downloads its zip, unpacks it and applies it by writing file
 * paths and style values into preferences, then opens a keyboard test screen. Theme data comes
 * either from a Gson-encoded OnlineRGBModel intent extra or, when the "from_firebase_theme"
 * preference is set, from a form POST to a theme endpoint whose reply fills the same fields. The
 * download button's label doubles as state: initData, download_theme and the apply tasks set it,
 * and DownloadButtonClick branches on it after checking VIP status and that this keyboard is
 * enabled and selected. Applying always goes through setDownloadedThemeInBg, which runs
 * SetThemeInBgTask for "rgb" category themes and SimpleThemeInBgTask otherwise; both finish by
 * refreshing the keyboard and opening the test screen. Back navigation may first pass through a
 * capped interstitial call and cancels any running download.
 */
package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.manager.ThemePrefrenceManager;
import com.gardevex.model.OnlineRGBModel;
import com.gardevex.model.ThemeSaveModel;
import com.gardevex.retrofit.ApiClient;
import com.gardevex.retrofit.ApiService;
import com.gardevex.service.LatinIME;
import com.gardevex.startlikepro.activity.InAppActivity;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.StaticData;
import com.gardevex.staticdata.URLData;
import com.gardevex.utility.LeakGuardHandlerWrapper;
import com.gardevex.utility.UncachedInputMethodManagerUtils;
import com.gardevex.utility.Utils;
import com.gardevex.view.CustomTextViewMainTitle;
import com.gardevex.view.CustomTextViewSubTitle;
import com.gardevex.view.ExpandableHeightGridView;
import com.renrorex.staticData.Data;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.annotation.Nonnull;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Hosts the theme detail screen; it also implements the reward listener, but its callback at the
 * end of the class does nothing, so earning a reward changes no state here.
 */
@SuppressLint("All")
public class ThemeDetailActivity extends BaseActivity implements OnUserEarnedRewardListener {
    /**
     * Tag for every Log.w call in this activity, including those made from the inner tasks and the
     * download callbacks.
     */
    public final String TAG = ThemeDetailActivity.class.getSimpleName() + "++++++++";
    /**
     * Static, so it is shared by every instance of this activity; onCreate resets it to true, and
     * the post-download interstitial callbacks set it to false so that a later back tap finishes
     * at once instead of going through the capping call.
     */
    public static Boolean isCappingShow = true;
    public MaterialRippleLayout theme_back_lay;
    public MaterialRippleLayout ripple_download_direct;
    public CustomTextViewMainTitle app_title;
    public CustomTextViewSubTitle button_downloaddir;
    public ProgressBar progressBar;
    public VideoView video_preview;
    public ImageView small_preview;
    public ImageView wall_vip_lable;
    public ImageView vip_lable_btn;
    public RelativeLayout btn_layout;
    public RelativeLayout lay_downloaddir;
    /**
     * Set together with height to one third of the display height in pixels, both in onCreate and
     * again in videoViewScale; loadImg uses the pair for the video layout height and for the Glide
     * override size.
     */
    public int width;
    public int height;
    /**
     * Guards against starting a second download: download_theme sets it true, and the complete,
     * cancel, error and already-downloaded paths set it back to false; DownloadButtonClick only
     * calls download_theme while it is false.
     */
    public boolean isDowloading = false;
    /**
     * Compared by contains() against the button label to choose the download branch, and written
     * back to the label after any failed download so the next tap retries.
     */
    public String QuickDownloadText = "DOWNLOAD & APPLY";
    /**
     * Created when the activity object is constructed, which happens on the main thread, so
     * MainThread can hand its work back to the UI thread through it.
     */
    public Handler handler = new Handler();
    /**
     * Set to false on the direct-apply paths of the download button; showSoftKeyboard only logs
     * it.
     */
    public boolean isAdsShown = true;
    RcAdmobManager admobManager;
    private ExpandableHeightGridView theme_grid;
    private OnlineThemeDetailAdapter adapter;
    private ProgressDialog progressDialog;

    private String theme_name, theme_name_data, img_preview, big_preview, rgb_theme;
    private String font_file;
    private String cat_theme_tag, themeTag;
    /**
     * Stays 0 until a PRDownloader request has been built; callForBack uses a nonzero value as the
     * sign that downloads may be running and cancels them all.
     */
    private int downloadId = 0;
    /**
     * Second debounce for the download button, 500 ms; it is only updated on the path where the
     * keyboard is both enabled and selected.
     */
    private long mLastClickTime = 0;
    /**
     * Set to true only when loadImg detects a video preview extension; onResume then reloads
     * big_preview into the video view and restarts it.
     */
    private boolean isGif = false;
    /**
     * Download folder "RgbThemes" under PathData.file_path, assigned in DownloadButtonClick before
     * download_theme runs; download_theme does nothing while it is null.
     */
    private File file;
    /**
     * Grows by one model per recommended theme in GetRecommendedTheme and is never cleared, so
     * every fetch appends to what is already shown.
     */
    private ArrayList<OnlineRGBModel> models = new ArrayList<>();
    /**
     * Endpoint for the notification-theme POST; the host part comes from the "backend.url" system
     * property when it is set, otherwise from the built-in default, and the PHP path is appended.
     */
    private String THEME_URL = System.getProperty("backend.url", "https://themes.example") + "/GardeVex/LEDThemeLatest/getNotificationRgbTheme.php";
    /**
     * Parsed from the intent extra in getExtras; on the notification path it stays null, and
     * is_vip then returns false because the null access is caught.
     */
    public OnlineRGBModel obj;
    /**
     * Set by SimpleThemeInBgTask to the theme folder's "config" path without extension, since
     * loadJSONFromAsset appends ".json"; if no folder matches, the read returns null and the
     * resulting exception in addDataTODataModel is caught by the task.
     */
    private String folder_name;
    /**
     * Shared 700 ms debounce timestamp for the back button, the download button and the positive
     * buttons of both keyboard dialogs, so a tap on one blocks taps on the others for that window.
     */
    private long lastTimeClicked = 0;

    /**
     * @description ................. Returns if the current keyboard is enabled or not. ..................
     */
    private boolean KeyboardIsEnabled() {
        // Starts empty so that a failure listing input methods falls through to the "not enabled"
        // result below.
        String listOfInputMethods = "";
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        try {
            // The whole enabled list is turned into one string, so the check below is a substring
            // match of this package name anywhere in that text.
            listOfInputMethods = imm.getEnabledInputMethodList().toString();
            Log.w(TAG, "KeyboardIsEnabled list " + listOfInputMethods);
        } catch (Exception e) {
        }

        // Returns true when the package name appears in the enabled-IME text; with an empty string
        // after an exception it returns false.
        if (!listOfInputMethods.contains(getApplicationContext().getPackageName())) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * @description ................. Returns if the current default input method is this application's keyboard or not. ..................
     */
    private boolean KeyboardIsSet() {
        // The secure setting holds the current default IME as a flattened component string; it can
        // be null, which is treated as not set.
        String setImeStr = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (setImeStr != null) {
            // Saves "SWITCH" as true whenever the setting is readable, regardless of whether the
            // default IME turns out to be this one.
            PreferenceManager.saveData(this, "SWITCH", true);

            // Parses the flattened "package/class" form and compares it with the component for
            // LatinIME in this app; a null parse result simply makes equals return false.
            ComponentName comp = ComponentName.unflattenFromString(setImeStr);
            ComponentName attachedFormatComNam = new ComponentName(this, LatinIME.class);
            if (attachedFormatComNam.equals(comp)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * @description ................. onBackPressed by user to show the capping interstitial ad................
     */
    @Override
    public void onBackPressed() {
        // All three callbacks handed to the capping call end in callForBack, so every outcome of
        // the ad flow cancels downloads and closes the screen; the tag passed is FontActivity's
        // simple name.
        if (isCappingShow) {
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
        } else {
            // Without capping the default back handling runs and finish is called as well.
            super.onBackPressed();
            finish();
        }

    }


    /**
     * Shared exit path for back navigation: it cancels every PRDownloader download only when one
     * was requested here, then finishes.
     */
    private void callForBack() {
        if (downloadId != 0) {
            PRDownloader.cancelAll();
        }
        finish();
    }


    /**
     * @description ................. Invoked when the activity is first created. ..................
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order below matters: views must be bound before getExtras writes titles and labels
        // into them, and theme_name must be read before initData checks the download folder.
        setContentView(R.layout.activity_rgbtheme_detail);
        // The ad manager is fetched before loadAds and before any back press, since both read its
        // interstitial and banner flags.
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(this);
        // Resets the static capping flag, which a previous instance may have left false after
        // applying a theme.
        isCappingShow = true;
        findViewByIds();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Uses the display height, not the width, for both sizes; for a screen 2400 px tall, width
        // and height both become 800.
        int widthvalue = displayMetrics.heightPixels;
        width = widthvalue / 3;
        height = widthvalue / 3;
        theme_grid.setExpanded(true);
        theme_grid.setFocusable(false);
        // getExtras fills the theme fields and starts the preview and recommended-theme loading
        // before ads and click handlers are attached.
        getExtras();
        loadAds();
        initData();
        setAllClick();
    }

    /**
     * @description ................. to download rgb theme and check the path it whethers exist or not ..................
     */
    private void download_theme() {
        // Marks a download as in progress before any check, so the early-exit path below must
        // clear it again.
        isDowloading = true;
        Log.w(TAG, "theme details Rgb 1 : --- " + rgb_theme);
        Log.w(TAG, "theme details Rgb 12 : --- " + theme_name);
        // If the theme's keyboard_image.webp already exists under the download path, nothing is
        // fetched and the label becomes "APPLY", so the next tap applies directly.
        if (new File(PathData.RGbTheme_Download_Path + theme_name + "/keyboard_image.webp").exists()) {
            Log.w(TAG, "theme details pathe exist : --- ");
            button_downloaddir.setText("APPLY");
            isDowloading = false;
        } else {
            Log.w(TAG, "theme details button_downloaddir getText()  --- " + button_downloaddir.getText());
            try {
                // Downloads only while the label is not "APPLY" and the target folder has been
                // chosen; otherwise the call returns with isDowloading still true.
                if (!button_downloaddir.getText().equals("APPLY")) {
                    if (file != null) {
                        // PRDownloader saves the zip as "<theme_name>.zip" inside the RgbThemes
                        // folder; the returned id also marks that callForBack must cancel
                        // downloads.
                        downloadId = PRDownloader.download(rgb_theme, file.getAbsolutePath(), theme_name + ".zip").build()
                                .setOnStartOrResumeListener(() -> {
                                    Log.w(TAG, "theme details onStartOrResume  --- ");
                                    isDowloading = true;
                                    // The activity's shared progress dialog is shown each time the
                                    // download starts or resumes.
                                    showProgressDialog();

                                }).setOnPauseListener(() -> Log.w(TAG, "theme details onPause  --- ")).setOnCancelListener(() -> {
                            Log.w(TAG, "theme details onCancel  --- ");
                            isDowloading = false;
                        })


                                .setOnProgressListener(progress -> {

                                    Log.w(TAG, "theme details setOnProgressListener  --- ");

                                    // Byte counts are cast to int before computing the percentage;
                                    // for example, 2,500,000 of 10,000,000 bytes gives 25 and the
                                    // label shows "25".
                                    int totalValue = (int) progress.totalBytes;
                                    int onProgressValue = (int) progress.currentBytes;
                                    int pro = (int) ((onProgressValue * 100.0f) / totalValue);
                                    // A zero percentage leaves the label text as it was and only
                                    // makes sure it is visible.
                                    if (pro > 0)
                                        button_downloaddir.setText(pro + "");
                                    else {
                                        button_downloaddir.setVisibility(View.VISIBLE);
                                    }
                                    // At 100 percent the label switches to "Extracting..." before
                                    // onDownloadComplete runs the unzip.
                                    if (pro == 100) {
                                        button_downloaddir.setVisibility(View.VISIBLE);
                                        button_downloaddir.setText("Extracting...");
                                    }

                                }).start(new OnDownloadListener() {
                                    @SuppressLint("WrongConstant")
                                    @Override
                                    public void onDownloadComplete() {
                                        Log.w(TAG, "theme details onDownloadComplete  --- ");
                                        // Runs once the whole zip is on disk; the dialog is
                                        // dismissed before the synchronous unzip on this callback.
                                        dismissProgressDialog();
                                        try {
                                            button_downloaddir.setVisibility(View.VISIBLE);
                                            Log.w(TAG, "File_Delete  11 " + file.getAbsolutePath() + "/" + theme_name + ".zip");
                                            File fileToDelete = new File(file.getAbsolutePath() + "/" + theme_name + ".zip");
                                            try {
                                                // Unpacks into a folder named after the theme next
                                                // to the zip; the zip is deleted in the finally
                                                // block even when unzip throws, and unzip's boolean
                                                // result is not used.
                                                unzip(file.getAbsolutePath() + "/" + theme_name + ".zip", file.getAbsolutePath() + "/" + theme_name);
                                            } finally {
                                                fileToDelete.delete();
                                            }
                                            PreferenceManager.saveData(ThemeDetailActivity.this, "menu_color_check_save", false);
                                            // Success is judged by whether the theme's config file
                                            // exists after extraction, not by unzip's return
                                            // value.
                                            if (new File(PathData.RGbTheme_Download_Path + theme_name + "/" + PathData.RgbThemeDiyConfigName).exists()) {
                                                Log.w(TAG, "theme details onDownloadComplete  path exist-- ");
                                                isDowloading = false;

                                                // Tells the saved-themes list elsewhere in the app
                                                // to reload because a new theme folder now exists.
                                                StaticData.isMyThemeRefreshNeeded = true;
                                                // Of the three callbacks, the first does nothing,
                                                // while the second and third turn off back-press
                                                // capping and apply the theme; the interstitial was
                                                // preloaded in loadAds with the same tag and flags.
                                                JavaKotlinMediatorKt.showInter(ThemeDetailActivity.this, ThemeDetailActivity.class.getSimpleName(), getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false, true, admobManager.getEnable_interstitial_all_screen(), () -> {
                                                    return null;
                                                }, () -> {
                                                    isCappingShow = false;
                                                    setDownloadedThemeInBg();
                                                    return null;
                                                }, () -> {
                                                    isCappingShow = false;
                                                    setDownloadedThemeInBg();
                                                    return null;
                                                });

                                            } else {
                                                Log.w(TAG, "theme details onDownloadComplete  path exist else-- ");
                                                isDowloading = false;
                                                // A zip without the expected config is reported with
                                                // the "zip not correct" label, a toast is shown and
                                                // the label is reset so the user can try again.
                                                GoogleAnalytics.passEventWithLabel_forActivity(ThemeDetailActivity.this, GoogleAnalytics.ThemeDownloadPb, GoogleAnalytics.zipPb, "zip not correct");
                                                Toast.makeText(ThemeDetailActivity.this, "Can not Downloaded  try again later ! ", Toast.LENGTH_LONG).show();
                                                button_downloaddir.setText(QuickDownloadText);
                                            }


                                        } catch (Exception e) {
                                            // Any exception while extracting or checking files is
                                            // reported with the theme name and message, and the
                                            // label is reset to the download text.
                                            Log.w(TAG, "theme details onDownloadComplete  path exist exception-- ");
                                            GoogleAnalytics.passEventWithLabel_forActivity(ThemeDetailActivity.this, GoogleAnalytics.ThemeDownloadPb, GoogleAnalytics.codePb, theme_name + e.getMessage());
                                            e.printStackTrace();
                                            isDowloading = false;
                                            button_downloaddir.setText(QuickDownloadText);
                                        }
                                    }

                                    @Override
                                    public void onError(com.downloader.Error error) {

                                        // Both error kinds dismiss the dialog, report the theme
                                        // name under a network or server label, show a toast,
                                        // clear the in-progress flag and reset the label and
                                        // button layout.
                                        Log.w(TAG, "onError : " + error);

                                        if (error.isConnectionError()) {
                                            if (progressDialog != null && progressDialog.isShowing())
                                                progressDialog.dismiss();

                                            Toast.makeText(ThemeDetailActivity.this, "Lost Internet Connection...!", Toast.LENGTH_SHORT).show();

                                            GoogleAnalytics.passEventWithLabel_forActivity(ThemeDetailActivity.this, GoogleAnalytics.ThemeDownloadPb, GoogleAnalytics.networkPb, theme_name);
                                        } else {
                                            GoogleAnalytics.passEventWithLabel_forActivity(ThemeDetailActivity.this, GoogleAnalytics.ThemeDownloadPb, GoogleAnalytics.serverPb, theme_name);
                                            if (progressDialog != null && progressDialog.isShowing())
                                                progressDialog.dismiss();
                                            Toast.makeText(ThemeDetailActivity.this, "Server not connected !", Toast.LENGTH_SHORT).show();
                                        }
                                        isDowloading = false;
                                        button_downloaddir.setText(QuickDownloadText);
                                        lay_downloaddir.setVisibility(View.VISIBLE);
                                    }
                                });
                    }
                }
            } catch (Exception e) {
                // Exceptions while building or starting the request are only printed; isDowloading
                // stays true in that case.
                e.printStackTrace();
            }
        }
    }

    /**
     * @description ................. initialize all the views by their IDs ..................
     */
    void findViewByIds() {
        // Binds every view field used later; it must run before getExtras, initData and
        // setAllClick.
        small_preview = findViewById(R.id.small_preview);
        wall_vip_lable = findViewById(R.id.wall_vip_lable);
        vip_lable_btn = findViewById(R.id.vip_lable_btn);
        lay_downloaddir = findViewById(R.id.lay_downloaddir);
        theme_back_lay = findViewById(R.id.theme_back_lay);
        button_downloaddir = findViewById(R.id.button_downloaddir);
        ripple_download_direct = findViewById(R.id.ripple_download_diract);
        btn_layout = findViewById(R.id.btn_layout);
        app_title = findViewById(R.id.app_title);
        progressBar = findViewById(R.id.progressBar);
        video_preview = findViewById(R.id.video_preview);
        theme_grid = findViewById(R.id.theme_grid);
    }

    /**
     * @description ................. called on BackClick ..................
     */
    private class BackClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Ignores taps within 700 ms of the last one; for example, a second tap 300 ms after
            // the first returns without doing anything.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            showCappingInterAd();
        }
    }


    /**
     * @description .................This code to set download Rgb Theme Path  ..................
     */
    private void setDownloadedThemeInBg() {
        // Records the applied theme name before the background task starts writing the rest of its
        // settings.
        PreferenceManager.saveData(this, "theme_name_pos", theme_name);
        Log.w(TAG, "theme cat_theme_tag  --- " + cat_theme_tag);
        try {
            // Only a category tag exactly equal to "rgb" runs SetThemeInBgTask; a null tag or any
            // other value, including a different case, runs SimpleThemeInBgTask.
            if (cat_theme_tag != null) {
                if (cat_theme_tag.equals("rgb")) {
                    Log.w(TAG, "theme details is_rgb  true: --- ");
                    new SetThemeInBgTask(ThemeDetailActivity.this).execute();
                } else {
                    Log.w(TAG, "theme details is_rgb  false: --- ");
                    new SimpleThemeInBgTask(ThemeDetailActivity.this).execute();
                }
            } else {
                new SimpleThemeInBgTask(ThemeDetailActivity.this).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @description : called  on Download Button Click
     */
    private class DownloadButtonClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Same 700 ms debounce as the back button, using the shared timestamp.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            // A VIP theme opens the purchase screen instead of downloading and clears
            // "is_for_introscreen"; nothing else happens on this tap.
            if (is_vip(obj)) {
                startActivity(new Intent(ThemeDetailActivity.this, InAppActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                PreferenceManager.saveData(ThemeDetailActivity.this, "is_for_introscreen", false);
            } else {
                GoogleAnalytics.passEventWithLabel_forActivity(ThemeDetailActivity.this, GoogleAnalytics.RGBThemeDetail_Activity, GoogleAnalytics.Themes_Quick_download_Button, theme_name);

                // Stored as the string "false", not a boolean.
                PreferenceManager.saveData(ThemeDetailActivity.this, "isKeyFromDIy", "false");
                // Extra 500 ms guard; mLastClickTime changes only on the enabled-and-selected path
                // below, so it only blocks repeated taps there.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                // Downloading or applying needs this keyboard to be both enabled and the default;
                // otherwise one of the two setup dialogs below is shown.
                if (KeyboardIsEnabled() && KeyboardIsSet()) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Creates the RgbThemes folder on first use; mkdir creates only the last
                    // folder level, so PathData.file_path must already exist.
                    file = new File(PathData.file_path + "/RgbThemes");
                    if (!file.exists()) {
                        file.mkdir();
                    }

                    // "APPLIED" re-applies the theme only when its config file is still present,
                    // without showing ads.
                    if (button_downloaddir.getText().equals("APPLIED")) {
                        if (new File(PathData.RGbTheme_Download_Path + theme_name + "/" + PathData.RgbThemeDiyConfigName).exists()) {
                            isAdsShown = false;
                            setDownloadedThemeInBg();
                        }
                    } else if (button_downloaddir.getText().toString().contains(QuickDownloadText)) {
                        try {
                            if (!isDowloading) {
                                try {
                                    download_theme();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        isAdsShown = false;
                        setDownloadedThemeInBg();
                    }

                } else if (KeyboardIsEnabled()) {

                    // Keyboard enabled but not selected: records that first setup is not needed
                    // and offers the switch dialog, whose button uses the shared 700 ms debounce.
                    PreferenceManager.saveData(ThemeDetailActivity.this, "isFirstSetup", false);
                    new SwitchDialog(ThemeDetailActivity.this)
                            .setDialogType(3)
                            .setAnimationEnable(true)

                            .setTitleText("Switch LED Keyboard  \uD83E\uDD70 \uD83E\uDD70 \uD83E\uDD70  ")
                            .setOtherContentText("")

                            .setPositiveListener("Go to Switch", (dialog) -> {
                                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                                    return;
                                }
                                lastTimeClicked = SystemClock.elapsedRealtime();
                                dialog.dismiss();
                                Data.gotoSwitchKeyboard(ThemeDetailActivity.this);


                            }).show();


                } else {

                    // Keyboard not enabled: a polling handler is prepared first so the dialog
                    // button can start it right after opening the input method settings screen.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                    ThemeDetailActivity.SettingsPoolingHandler mHandler = new ThemeDetailActivity.SettingsPoolingHandler(ThemeDetailActivity.this, imm);

                    // Records that first-time setup is needed before the dialog is shown.
                    PreferenceManager.saveData(ThemeDetailActivity.this, "isFirstSetup", true);
                    new EnableDialog(ThemeDetailActivity.this)
                            .setDialogType(3)
                            .setAnimationEnable(true)

                            .setTitleText("Enable LED Keyboard  \uD83E\uDD70 \uD83E\uDD70 \uD83E\uDD70  ")
                            .setOtherContentText("")

                            .setPositiveListener("Go to Enable", (dialog) -> {
                                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                                    return;
                                }
                                lastTimeClicked = SystemClock.elapsedRealtime();
                                dialog.dismiss();

                                Log.w(TAG, "invokeLanguageAndInputSettings== ");

                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                startActivity(intent);
                                // Polling starts only after the settings screen is launched,
                                // checking every 200 ms until this IME is enabled, then restarting
                                // this activity.
                                mHandler.startPollingImeSettings();


                            }).show();


                }
            }
        }
    }

    /**
     * @description ................. set Downloaded Theme In Bg ..................
     */
    public class SetThemeInBgTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Task-local dialog, separate from the activity's download dialog, so dismissing one never
         * affects the other.
         */
        public ProgressDialog progressDialog;

        public SetThemeInBgTask(Context context) {
            progressDialog = new ProgressDialog(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is shown only while the activity is alive; onPostExecute still dismisses
            // it unconditionally.
            if (progressDialog != null && !isDestroyed() && !isFinishing()) {
                progressDialog.setMessage("Saving image to SD Card");
                progressDialog.setIndeterminate(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Reads "<theme folder>/config.json" and writes all its style values into preferences;
            // a missing or unreadable file yields null and nothing is written.
            addDataTODataModelDiy(loadJSONFromAsset_rgb(PathData.RGbTheme_Download_Path + theme_name));

            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // After the work the label becomes "APPLIED", the button is made non-clickable, and
            // the keyboard is refreshed before the test screen opens.
            progressDialog.dismiss();
            button_downloaddir.setText("APPLIED");
            ripple_download_direct.setClickable(false);
            showSoftKeyboard();
        }
    }

    /**
     * @description ................. apply and show the downloaded theme on keyboard   ..................
     */
    public class SimpleThemeInBgTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Task-local dialog, as in SetThemeInBgTask, independent of the activity's download
         * dialog.
         */
        public ProgressDialog progressDialog;

        public SimpleThemeInBgTask(Context context) {
            progressDialog = new ProgressDialog(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown only while the activity is alive and not finishing.
            if (progressDialog != null && !isDestroyed() && !isFinishing()) {
                progressDialog.setMessage("Saving image to SD Card");
                progressDialog.setIndeterminate(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            // Background and image paths all point at keyboard_image.webp inside the theme folder;
            // the files themselves are not checked here.
            PreferenceManager.saveData(ThemeDetailActivity.this, "keyboard_bg_path", PathData.RGbTheme_Download_Path + theme_name + "/keyboard_image.webp");


            PreferenceManager.saveData(ThemeDetailActivity.this, "iv_img_bg", PathData.RGbTheme_Download_Path + theme_name + "/keyboard_image.webp");

            PreferenceManager.saveData(ThemeDetailActivity.this, "DiyActivity.key", false);
            PreferenceManager.saveData(ThemeDetailActivity.this, "custom_theme", true);
            PreferenceManager.saveData(ThemeDetailActivity.this, "onlineThemeSelected", true);
            PreferenceManager.saveData(ThemeDetailActivity.this, "diy_bg", true);
            // Effect paths come from the theme folder: "gravity_object" is always stored, while
            // the touch effect path is the Effect folder or an empty string when it is absent.
            PreferenceManager.saveData(ThemeDetailActivity.this, "effect_path", PathData.RGbTheme_Download_Path + theme_name + "/gravity_object");

            if (new File(PathData.RGbTheme_Download_Path + theme_name + "/Effect/").exists()) {
                PreferenceManager.saveData(ThemeDetailActivity.this, "touch_effect_path", PathData.RGbTheme_Download_Path + theme_name + "/Effect");
            } else {
                PreferenceManager.saveData(ThemeDetailActivity.this, "touch_effect_path", "");

            }

            PreferenceManager.saveData(ThemeDetailActivity.this, "iv_img_bg", PathData.RGbTheme_Download_Path + theme_name + "/keyboard_image.webp");

            // Find the downloaded theme folder and remember its config path
            File folder2 = new File(PathData.RGbTheme_Download_Path);
            // Scans the download root for a folder whose name equals theme_name exactly, and
            // stores its config path and folder path when found.
            File[] listOfFiles1 = folder2.listFiles();

            if (folder2.listFiles() != null && folder2.listFiles().length > 0) {
                for (File file : listOfFiles1) {
                    Log.w(TAG, "Theme_pkg_name==" + theme_name);
                    Log.w(TAG, "Theme_getName==" + file.getName());
                    if (theme_name.equals(file.getName())) {
                        // Stored without ".json" because loadJSONFromAsset appends the extension;
                        // for theme "Neon" this becomes "<download path>Neon/config", read as
                        // "Neon/config.json".
                        folder_name = PathData.RGbTheme_Download_Path + file.getName() + "/config";
                        Log.w(TAG, "Theme_folder_name==" + folder_name);
                        PreferenceManager.saveData(ThemeDetailActivity.this, "custom_theme_path", PathData.RGbTheme_Download_Path + file.getName());
                    }
                }
            }
            try {
                // Parses the config and builds and saves the theme model; any failure, including a
                // null read, is caught so the remaining image paths are still written.
                addDataTODataModel(loadJSONFromAsset(folder_name));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Key images for normal, delete, dot and space keys are stored as fixed file names
            // inside the theme folder, in pressed and unpressed forms.
            PreferenceManager.saveData(ThemeDetailActivity.this, "key_unpresed_bitmap", PathData.RGbTheme_Download_Path + theme_name + "/key_unpresed.png");
            PreferenceManager.saveData(ThemeDetailActivity.this, "key_presed_bitmap", PathData.RGbTheme_Download_Path + theme_name + "/key_presed.png");

            PreferenceManager.saveData(ThemeDetailActivity.this, "del_unpresed_bitmap", PathData.RGbTheme_Download_Path + theme_name + "/delkey_unpresed.png");
            PreferenceManager.saveData(ThemeDetailActivity.this, "delkey_presed_bitmap", PathData.RGbTheme_Download_Path + theme_name + "/delkey_presed.png");

            PreferenceManager.saveData(ThemeDetailActivity.this, "dot_unpresed_bitmap", PathData.RGbTheme_Download_Path + theme_name + "/dotkey_unpresed.png");
            PreferenceManager.saveData(ThemeDetailActivity.this, "dotkey_presed_bitmap", PathData.RGbTheme_Download_Path + theme_name + "/dotkey_presed.png");

            PreferenceManager.saveData(ThemeDetailActivity.this, "dotkey_presed_bitmap", PathData.RGbTheme_Download_Path + theme_name + "/dotkey_presed.png");

            PreferenceManager.saveData(ThemeDetailActivity.this, "spacekey_unpresed", PathData.RGbTheme_Download_Path + theme_name + "/spacekey_unpresed.png");
            PreferenceManager.saveData(ThemeDetailActivity.this, "spacekey_presed", PathData.RGbTheme_Download_Path + theme_name + "/spacekey_presed.png");

            // Top bar icons use the "11" file names in the Top_Icons folder; initData later tests
            // the stored "ic_menu" path to decide whether this theme is applied.
            PreferenceManager.saveData(ThemeDetailActivity.this, "ic_menu", PathData.RGbTheme_Download_Path + theme_name + "/Top_Icons/ic_setting11.webp");
            PreferenceManager.saveData(ThemeDetailActivity.this, "ic_theme", PathData.RGbTheme_Download_Path + theme_name + "/Top_Icons/ic_theme11.webp");
            PreferenceManager.saveData(ThemeDetailActivity.this, "ic_fancy", PathData.RGbTheme_Download_Path + theme_name + "/Top_Icons/ic_fancy11.webp");
            PreferenceManager.saveData(ThemeDetailActivity.this, "ic_emoji", PathData.RGbTheme_Download_Path + theme_name + "/Top_Icons/ic_emoji11.webp");
            PreferenceManager.saveData(ThemeDetailActivity.this, "ic_voice", PathData.RGbTheme_Download_Path + theme_name + "/Top_Icons/ic_voice11.webp");
            PreferenceManager.saveData(ThemeDetailActivity.this, "ic_keyboard", PathData.RGbTheme_Download_Path + theme_name + "/Top_Icons/ic_keyboard11.webp");

            PreferenceManager.saveData(ThemeDetailActivity.this, "popup_bg", PathData.RGbTheme_Download_Path + theme_name + "/popup_bg.png");
            PreferenceManager.saveData(ThemeDetailActivity.this, "image_preview_color", false);


            // Stores 0xFF, which is 255, under "KeyTrans", the same value passed to the theme
            // model in addDataTODataModel.
            PreferenceManager.saveData(ThemeDetailActivity.this, "KeyTrans", 0xFF);

            Log.w(TAG, "neon theme ==" + PreferenceManager.getStringData(ThemeDetailActivity.this, "rgb_keyboard_on"));

            // The result value is not used; onPostExecute always shows "APPLIED".
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Same finish as SetThemeInBgTask: dismiss, mark applied, disable the button and open
            // the test keyboard.
            super.onPostExecute(result);
            progressDialog.dismiss();
            button_downloaddir.setText("APPLIED");
            ripple_download_direct.setClickable(false);
            showSoftKeyboard();
        }
    }

    /**
     * Polls until this keyboard is enabled in the system settings, then restarts the activity.
     */
    private static final class SettingsPoolingHandler extends LeakGuardHandlerWrapper<ThemeDetailActivity> {
        /**
         * Holds the IMM it checks; the owner activity is reached through getOwnerInstance, which
         * may give null once the activity is gone.
         */
        private final InputMethodManager mImmInHandler;
        /**
         * Delay in milliseconds between checks, so for example five checks span about one second.
         */
        private static final long IME_SETTINGS_POLLING_INTERVAL = 200;
        private static final int MSG_POLLING_IME_SETTINGS = 0;

        public SettingsPoolingHandler(@Nonnull ThemeDetailActivity ownerInstance, InputMethodManager imm) {
            super(ownerInstance);
            mImmInHandler = imm;
        }

        /**
         * Schedules a single check; handleMessage reschedules it until the IME is enabled.
         */
        public void startPollingImeSettings() {
            sendMessageDelayed(obtainMessage(MSG_POLLING_IME_SETTINGS), IME_SETTINGS_POLLING_INTERVAL);
        }

        /**
         * Removes any pending check message, ending the polling loop.
         */
        public void cancelPollingImeSettings() {
            removeMessages(MSG_POLLING_IME_SETTINGS);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the owning activity is no longer available the loop ends here without
            // rescheduling.
            final ThemeDetailActivity ownerInstance = getOwnerInstance();
            if (ownerInstance == null) {
                return;
            }

            switch (msg.what) {
                case MSG_POLLING_IME_SETTINGS:
                    // Once this IME is enabled the activity is restarted and polling stops; until
                    // then another check is scheduled.
                    if (UncachedInputMethodManagerUtils.isThisImeEnabled(ownerInstance, mImmInHandler)) {
                        ownerInstance.restartActivity();
                        return;
                    }
                    startPollingImeSettings();
                    break;
            }
        }
    }

    /**
     * @description ................. Dismisses the progress dialog. ..................
     */
    private void dismissProgressDialog() {
        // Safe to call when no dialog was created or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * @description ................. Shows start the progress dialog. ..................
     */
    private void showProgressDialog() {
        // Created lazily once and reused for every later download start or resume in this
        // activity.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Downloading Theme");
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        // Showing a dialog while the activity is finishing is skipped.
        if (!isFinishing()) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    /**
     * @description ................. called when  select Rgb theme show the test keyboard ..................
     */
    private void showSoftKeyboard() {

        ((LatinIME)LatinIME.ims).refreshKeyboard();

        // The flag is only logged; the test keyboard opens in every case.
        Log.w(TAG, "-------isAdsShown--------" + isAdsShown);
        {
            openPreviewKeyboard();

        }
    }

    private void openPreviewKeyboard() {
        // Waits 200 ms on a new Handler, tied to the calling thread's looper, before opening the
        // keyboard test screen; it is called from onPostExecute, so that is the main thread.
        new Handler().postDelayed(() -> startActivity(new Intent(ThemeDetailActivity.this, KeyboardOpenTestActivity.class)), 200);
    }

    @Override
    public void onUserEarnedReward(@NonNull @NotNull RewardItem rewardItem) {

    }

    @Override
    public void onResume() {
        // Resumes the video view on every resume; if a video preview was detected, it reloads the
        // path and restarts looping playback.
        super.onResume();
        try {
            if (null != video_preview) {
                video_preview.resume();
                if (isGif && null != big_preview) {
                    video_preview.setVideoPath(big_preview);
                    video_preview.start();
                    // Restarting the player on completion plus setLooping on prepare both keep the
                    // preview playing continuously.
                    video_preview.setOnCompletionListener((mp) -> {
                        Log.wtf("msg", "onCompletion ");
                        mp.start();
                    });
                    video_preview.setOnPreparedListener((mp) -> {
                        Log.wtf("msg", "onPrepared ");
                        mp.setLooping(true);
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAds() {
        // Shows the banner and preloads the interstitial with the same tag and flags that
        // onDownloadComplete later uses to show it.
        loadBannerAd();
        JavaKotlinMediatorKt.loadInter(this, ThemeDetailActivity.class.getSimpleName(), getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false, true, admobManager.getEnable_interstitial_all_screen());
    }

    /**
     * @description ................. Gets the bitmap from URL. ..................
     */
    public static Bitmap getBitmapFromURL(String src) {
        // Blocks the calling thread on network I/O; it returns the decoded bitmap, or null on an
        // IOException or when BitmapFactory cannot decode the stream.
        try {

            // The connection is wrapped by Firebase Performance instrumentation before use, and it
            // is disconnected in the finally block on every path.
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(src).openConnection());
            try {
                connection.setDoInput(true);
                connection.connect();
                try (InputStream input = connection.getInputStream()) {
                    Bitmap myBitmap = BitmapFactory.decodeStream(input);
                    return myBitmap;
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {

            e.printStackTrace();
            return null;
        }
    }


    /**
     * @description ................. getExtras from Previous Activity ..................
     */
    private void getExtras() {

        // The name comes from the intent on both paths; the notification path replaces it later
        // with the name from the server reply.
        theme_name = getIntent().getStringExtra("theme_name");
        Log.w(TAG, "getextras theme_name : " + theme_name);
        // The "from_firebase_theme" preference chooses the source: without it the theme is read
        // from the intent extra, with it from the POST endpoint.
        if (!PreferenceManager.getBooleanData(this, "from_firebase_theme")) {
            Log.w(TAG, "getextras if ");
            // If the extra is missing, Gson returns null, the getters below throw and are caught,
            // and the preview and download fields stay null.
            obj = new Gson().fromJson(getIntent().getStringExtra("OnlineRGBModel"), OnlineRGBModel.class);
            Log.w(TAG, "obj : " + obj);
            theme_name_data = theme_name;
            app_title.setText(theme_name_data);
            try {
                img_preview = obj.getPreview_image();
                big_preview = obj.getBig_preview();
                rgb_theme = obj.getRgb_theme();
                font_file = obj.getFont_file();
                cat_theme_tag = obj.getCat_theme_tag();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // VIP themes show the VIP labels, "UNLOCK THEME" in black and the VIP button
            // background; others get "DOWNLOAD & APPLY" in white.
            if (is_vip(obj)) {
                wall_vip_lable.setVisibility(View.VISIBLE);
                vip_lable_btn.setVisibility(View.VISIBLE);
                button_downloaddir.setText("UNLOCK THEME");
                button_downloaddir.setTextColor(ContextCompat.getColor(ThemeDetailActivity.this, R.color.black));
                btn_layout.setBackground(ContextCompat.getDrawable(ThemeDetailActivity.this, R.drawable.vip_theme_detail_download_btn));
            } else {
                wall_vip_lable.setVisibility(View.GONE);
                vip_lable_btn.setVisibility(View.GONE);
                button_downloaddir.setText("DOWNLOAD & APPLY");
                button_downloaddir.setTextColor(ContextCompat.getColor(ThemeDetailActivity.this, R.color.white));
                btn_layout.setBackground(ContextCompat.getDrawable(ThemeDetailActivity.this, R.drawable.theme_detail_download_btn));

            }

            // The recommended-theme fetch is handed to the main thread through MainThread, and the
            // preview loads after sizes are computed in videoViewScale.
            MainThread mainThread = new MainThread();
            Thread thread = new Thread(mainThread);
            thread.start();
            new videoViewScale().execute();
        } else {
            // On the notification path both the recommended fetch and the preview start only after
            // the POST reply is parsed.
            new GetNotificationTheme().execute(THEME_URL);
        }
    }

    /**
     * Returns true only when the app is not ad-free, the remote config flag "isVipEnabled" is true
     * and the model's isvip is exactly "1"; a null model or any exception gives false.
     */
    private boolean is_vip(OnlineRGBModel obj2) {
        boolean is_vip = false;
        try {
            if (!Utils.getIsAppAdFree(ThemeDetailActivity.this) && FirebaseConfig.remoteConfig.getBoolean("isVipEnabled")) {
                if (obj2.getIsvip().equals("1"))
                    is_vip = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is_vip;
    }

    /**
     * @description .................GetNotificationTheme AsyncTask.................
     */
    private class GetNotificationTheme extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Builds a fresh HTTP client for each request with 5-second connection and socket
            // timeouts.
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(strings[0]);
            HttpParams httpParameters = httpClient.getParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
            HttpConnectionParams.setSoTimeout(httpParameters, 5000);
            List<NameValuePair> nameValuePairs = new ArrayList<>();

            try {
                // The only form field is the theme name from the intent.
                nameValuePairs.add(new BasicNameValuePair("theme_name", theme_name));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                // Executed through the Firebase Performance wrapper; the trimmed body is returned,
                // or null when there is no entity or an IOException occurs.
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                HttpEntity entity = response.getEntity();
                String result = null;
                if (entity != null) {
                    result = EntityUtils.toString(entity).trim();
                }

                return result;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress bar stays visible until onPostExecute runs.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            Log.w(TAG, "result_isServerReachable ");
            Log.w(TAG, "result " + result);
            // Skips a null reply and one whose whole text is the server's internal-error page;
            // matches() treats the message as a regular expression over the full string.
            if (result != null && (!result.matches("The page cannot be displayed because an internal server error has occurred."))) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    // Getting JSON Array node
                    JSONArray contacts = jsonObj.getJSONArray("notification_rgb_theme_list");
                    for (int i = 0; i < contacts.length(); i++) {
                        Log.w(TAG, "contacts " + contacts.length());

                        JSONObject c = contacts.getJSONObject(i);
                        String theme_name = null;
                        theme_name = c.getString("theme_name");
                        String font_file = c.getString("font_file");
                        // Optional keys are read one by one, so a missing preview, archive, tag or
                        // themeTag becomes null without dropping the whole item.
                        try {
                            img_preview = c.getString("preview_image");
                        } catch (JSONException e) {
                            img_preview = null;
                        }
                        try {
                            big_preview = c.getString("big_preview");
                        } catch (JSONException e) {
                            big_preview = null;
                        }
                        try {
                            rgb_theme = c.getString("rgb_theme");
                        } catch (JSONException e) {
                            rgb_theme = null;
                        }
                        try {
                            cat_theme_tag = c.getString("cat_theme_tag");
                        } catch (JSONException e) {
                            cat_theme_tag = null;
                        }
                        try {
                            themeTag = c.getString("themeTag");
                        } catch (JSONException e) {
                            themeTag = null;
                        }

                        // The URL prefix is added to the preview, big preview and archive paths;
                        // font_file is stored without it.
                        img_preview = URLData.URL_PREFIX + img_preview;
                        big_preview = URLData.URL_PREFIX + big_preview;
                        rgb_theme = URLData.URL_PREFIX + rgb_theme;
                        ThemeDetailActivity.this.font_file = font_file;
                        ThemeDetailActivity.this.theme_name = theme_name;
                        theme_name_data = theme_name;

                        app_title.setText(theme_name);
                        Log.w(TAG, "RGB noti img_preview : " + img_preview);
                        Log.w(TAG, "RGB noti big_preview : " + big_preview);
                        Log.w(TAG, "RGB noti rgb_theme : " + rgb_theme);
                        Log.w(TAG, "RGB noti font_file : " + font_file);
                        Log.w(TAG, "RGB noti theme_name : " + theme_name);
                        Log.w(TAG, "RGB noti theme_name_data : " + theme_name_data);
                        Log.w(TAG, "RGB noti cat_theme_tag : " + cat_theme_tag);
                        Log.w(TAG, "RGB noti themeTag : " + themeTag);

                        // For each parsed item the recommended-theme fetch and the preview load
                        // are started again with the new fields.
                        MainThread mainThread = new MainThread();
                        Thread thread = new Thread(mainThread);
                        thread.start();
                        new videoViewScale().execute();
                    }
                } catch (JSONException e) {
                    Log.w(TAG, "JSONException e :: " + e);
                }
            }
        }
    }

    class MainThread implements Runnable {
        @Override
        public void run() {
            // Runs on the UI thread through the activity's handler; without a network the grid and
            // progress bar are hidden and nothing is fetched.
            handler.post(() -> {
                if (Utils.isNetworkAvailable(ThemeDetailActivity.this)) {
                    loadService();
                } else {
                    theme_grid.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    private void loadService() {
        GetRecommendedTheme();
    }

    private void setAllClick() {
        // Clicks go through inner listener classes that share the lastTimeClicked debounce.
        theme_back_lay.setOnClickListener(new ThemeDetailActivity.BackClick());
        ripple_download_direct.setOnClickListener(new ThemeDetailActivity.DownloadButtonClick());
    }

    /**
     * @description ................. show whether the theme is already downloaded or applied ..................
     */
    private void initData() {
        // Runs only when the theme's keyboard image is already on disk; then the button is
        // disabled and labeled by whether it is the current theme.
        if (new File(PathData.RGbTheme_Download_Path + theme_name + "/keyboard_image.webp").exists()) {
            String applytext = PreferenceManager.getStringData(ThemeDetailActivity.this, "ic_menu");

            // The current theme is recognised by the saved "ic_menu" path containing this theme's
            // folder; for example "<download path>Neon/Top_Icons/ic_menu11.webp" marks "Neon" as
            // "APPLIED".
            if (applytext.contains(PathData.RGbTheme_Download_Path + theme_name)) {
                button_downloaddir.setText("APPLIED");
            } else button_downloaddir.setText("APPLY");

            ripple_download_direct.setClickable(false);

        }
    }

    /**
     * @description .................GetRecommendedTheme .................
     */
    public void GetRecommendedTheme() {
        // The progress bar is hidden only when a response body is processed; on failure it stays
        // visible.
        progressBar.setVisibility(View.VISIBLE);
        try {
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            // Requests recommendations for the current category tag and theme name with fixed "0"
            // and "6" arguments.
            Call<OnlineRGBModel> call = apiService.getRgbRecommendedTheme("0", "6", cat_theme_tag, theme_name);
            Log.w(TAG, "Recommended theme call : " + call);
            call.enqueue(new retrofit2.Callback<OnlineRGBModel>() {
                @Override
                public void onResponse(Call<OnlineRGBModel> call, Response<OnlineRGBModel> response) {
                    try {
                        // A null body makes this throw, which is caught and leaves the grid and
                        // progress bar unchanged.
                        List<OnlineRGBModel> arraylist = response.body().getGravitythemeList();
                        Log.w(TAG, "Recommended theme theme : " + arraylist);
                        progressBar.setVisibility(View.GONE);
                        for (int i = 0; i < arraylist.size(); i++) {
                            String id = arraylist.get(i).getId();
                            String preview_image = arraylist.get(i).getPreview_image();
                            String big_preview = arraylist.get(i).getBig_preview();
                            String theme_name = arraylist.get(i).getTheme_name();
                            String rgb_theme = arraylist.get(i).getRgb_theme();
                            String font_file = arraylist.get(i).getFont_file();
                            String themeTag = arraylist.get(i).getThemeTag();
                            String is_theme_active = arraylist.get(i).getIs_theme_active();
                            String theme_priority = arraylist.get(i).getTheme_priority();
                            String cat_theme_tag = arraylist.get(i).getCat_theme_tag();
                            String isvip = arraylist.get(i).getIsvip();

                            // The URL prefix is added to the preview, big preview, archive and
                            // font paths, while the other fields are kept as returned.
                            models.add(new OnlineRGBModel(id, URLData.URL_PREFIX + preview_image, URLData.URL_PREFIX + big_preview, theme_name, URLData.URL_PREFIX + rgb_theme, URLData.URL_PREFIX + font_file, themeTag, is_theme_active, theme_priority, cat_theme_tag, isvip));
                            // The adapter is rebuilt and reattached after each added model, so the
                            // last one set holds the full list.
                            adapter = new OnlineThemeDetailAdapter(ThemeDetailActivity.this, models, ThemeDetailActivity.this);
                            theme_grid.setAdapter(adapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<OnlineRGBModel> call, Throwable t) {
                    // Failures are only logged; the grid stays empty.
                    Log.w(TAG, "Recommended error " + t);
                }
            });
        } catch (Exception e) {
            Log.w(TAG, "Recommended theme error : " + e.getMessage());
            e.printStackTrace();
        }


    }

    private class videoViewScale extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... na) {
            // Recomputes width and height from the display height off the main thread, before
            // onPostExecute uses them.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            width = displayMetrics.heightPixels / 3;
            height = displayMetrics.heightPixels / 3;
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The video view gets full width and the computed height before the preview type is
            // decided.
            video_preview.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            loadImg();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1994 starts download_theme again, with the same label and
        // folder checks.
        if (requestCode == 1994) {
            download_theme();
        }
    }

    /**
     * @description .................load the preview as gif, video or image from the url path .................
     */
    public void loadImg() {
        try {
            Log.w(TAG, "loadImg big_preview : " + big_preview);
            // A null preview throws here and the catch hides the video view; without a dot,
            // substring(-1) also throws and ends in the same catch.
            int dotIndex = big_preview.lastIndexOf(".");
            String extension = "";
            extension = extension + big_preview.substring(big_preview.lastIndexOf("."));
            // The text from the last dot picks the preview type; for example "preview.gif" gives
            // ".gif" and uses the GIF branch.
            if ((dotIndex != -1) && extension.matches(".gif")) {
                Log.w(TAG, " Rgb gif------");
                // The GIF image gets full width and height plus 40 px.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height + 40);
                small_preview.setLayoutParams(layoutParams);

                // The listener sets the drawable directly and returns false, so Glide still
                // delivers the resource to the target as usual.
                RequestBuilder<Drawable> gifRequest = Glide.with(ThemeDetailActivity.this).load(big_preview).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(@NonNull @NotNull Drawable resource, @NonNull @NotNull Object model, Target<Drawable> target, @NonNull @NotNull DataSource dataSource, boolean isFirstResource) {
                        small_preview.setImageDrawable(resource);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, @Nullable @org.jetbrains.annotations.Nullable Object model, @NonNull @NotNull Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).placeholder(R.drawable.theme_loding);

                gifRequest.into(small_preview);
            } else {
                // Video extensions show the video view and mark isGif so onResume restarts
                // playback; looping comes from both listeners.
                if ((dotIndex != -1) && (extension.matches(".webm") || extension.matches(".mp4") || extension.matches(".mov") || extension.matches(".3gp"))) {
                    Log.w(TAG, " Rgb mp4------");
                    isGif = true;
                    video_preview.setVisibility(View.VISIBLE);
                    video_preview.setVideoURI(Uri.parse(big_preview));
                    video_preview.start();
                    video_preview.setOnCompletionListener((mp) -> {
                        Log.wtf("msg", "onCompletion ");
                        mp.start();
                    });
                    video_preview.setOnPreparedListener((mp) -> {
                        Log.wtf("msg", "onPrepared ");
                        mp.setLooping(true);
                    });
                } else {
                    video_preview.setVisibility(View.GONE);
                    Log.w(TAG, " Rgb Detail ------" + big_preview);
                    // Other files load as a still image with a 10% thumbnail first, sized width by
                    // height minus 40 and not kept in memory cache; with height 800 the request is
                    // 800 by 760.
                    Glide.with(ThemeDetailActivity.this).load(big_preview).thumbnail(0.1f).override(width, (height - 40)).fitCenter().skipMemoryCache(true).placeholder(R.drawable.theme_loding).into(small_preview);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            video_preview.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        // Dismisses the download dialog before the window goes away, so the dialog is not left
        // attached to a destroyed activity.
        dismissProgressDialog();
        super.onDestroy();
    }


    /**
     * @description .................restart Activity after setting  .................
     */
    void restartActivity() {
        // Reached from the polling handler once this IME is enabled; the new intent carries no
        // extras.
        Intent mIntent = new Intent();
        mIntent.setClass(ThemeDetailActivity.this, ThemeDetailActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing instance of this activity at the top of the
        // task receives the intent instead of a new one being created.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(mIntent);
    }

    public void loadBannerAd() {
        // The banner container is made visible before the load call fills it.
        findViewById(com.renrorex.R.id.admob_banner).setVisibility(View.VISIBLE);
        JavaKotlinMediatorKt.loadBannerForHome(this, ThemeDetailActivity.class.getSimpleName(), (FrameLayout) findViewById(com.renrorex.R.id.admob_banner), admobManager.getEnable_banner_all_screen(), false);
    }

    private void showCappingInterAd() {
        // Same capping flow as onBackPressed, but all three callbacks only finish, without
        // cancelling downloads.
        if (isCappingShow) {
            JavaKotlinMediatorKt.showCappingInter(ThemeDetailActivity.this, FontActivity.class.getSimpleName(), admobManager.getEnable_interstitial_all_screen(), () -> {
                finish();
                return null;
            }, () -> {
                finish();
                return null;
            }, () -> {
                finish();
                return null;
            });
        } else {
            finish();
        }
    }


    /**
     * @description .................unzip Downloaded Theme .................
     */
    public boolean unzip(String zipFilePath, String outputFolder) {
        // Returns true after all entries are written, or false after any IOException, leaving
        // already extracted files in place.
        ZipInputStream zipInputStream = null;
        try {
            zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFilePath)));
            ZipEntry zipEntry = null;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                // Get the name of the current zip entry
                String fileName = zipEntry.getName();

                // Remove the first part of the folder name
                fileName = fileName.substring(fileName.indexOf("/") + 1);

                // Create the output file
                File outputFile = new File(outputFolder, fileName);

                // Reject entries that would be written outside the output folder
                String outputRoot = new File(outputFolder).getCanonicalPath();
                // Canonical paths resolve ".." parts; an entry such as "Neon/../../x" points
                // outside the output folder, throws and ends the whole unzip with false.
                String outputPath = outputFile.getCanonicalPath();
                // An entry equal to the root, such as the top folder "Neon/" reduced to an empty
                // name, passes this check and is handled as the folder itself.
                if (!outputPath.equals(outputRoot) && !outputPath.startsWith(outputRoot + File.separator)) {
                    throw new FileNotFoundException("Invalid path: " + outputPath);
                }

                // Check if the entry is a directory
                if (zipEntry.isDirectory()) {
                    // Create the directory (and any parent directories) if it doesn't exist
                    if (!outputFile.isDirectory() && !outputFile.mkdirs()) {
                        // The directory creation failed, return an error code
                        throw new FileNotFoundException("Invalid path: " + outputFile.getAbsolutePath());
                    }
                } else {
                    // Create the parent directories (if necessary)
                    File parent = outputFile.getParentFile();
                    // Parent folders are created on demand, since a file entry can come before its
                    // folder entry in the archive.
                    if (!parent.isDirectory() && !parent.mkdirs()) {
                        // The directory creation failed, return an error code
                        throw new FileNotFoundException("Invalid path: " + parent.getAbsolutePath());
                    }

                    // Extract the file contents
                    try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                        // Copies in 8,192-byte chunks; read returns -1 at the end of the current
                        // entry, not of the whole archive.
                        byte[] buffer = new byte[8_192];
                        int bytesRead;
                        while ((bytesRead = zipInputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // Handle the error
            Log.w(TAG, "Error_Theme" + e.getMessage());
            return false;
        } finally {
            // Close the zip input stream
            if (zipInputStream != null) {
                try {
                    // Closing the zip stream in finally also closes the wrapped file stream, on
                    // success and failure alike.
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * @description .................add Data TODataModel .................
     */
    public void addDataTODataModel(String jsonString) {
        Log.w(TAG, " simple result " + jsonString);
        // A null string throws here; SimpleThemeInBgTask catches it around the call.
        if (jsonString.length() != 0) {
            try {
                JSONObject jsono = null;

                jsono = new JSONObject(jsonString);
                // Each item in "Themes" overwrites the same preference keys and
                // Utils.themeSaveModel, so the last item wins.
                JSONArray mainResultTabs = jsono.getJSONArray("Themes");
                Log.w(TAG, "mainResultTabs==" + mainResultTabs);
                for (int i = 0; i < mainResultTabs.length(); i++) {
                    JSONObject e = mainResultTabs.getJSONObject(i);

                    String apppkgName = e.getString("pkg_name");
                    PreferenceManager.saveData(ThemeDetailActivity.this, "folderName", apppkgName);

                    // Turns the effect switch on for every theme applied through this path.
                    PreferenceManager.saveData(ThemeDetailActivity.this, "effect_on", true);
                    String rgbAnim = e.getString("is_rgb");
                    String textColor = e.getString("text_color");
                    String hintColor = e.getString("hint_color");
                    Log.w(TAG, "simple text_color==" + textColor);
                    Log.w(TAG, "simple hint_color==" + hintColor);
                    String keyboard_bg_path = PathData.RGbTheme_Download_Path + theme_name + "/keyboard_image.webp";
                    PreferenceManager.saveData(ThemeDetailActivity.this, "rgb_keyboard_on", rgbAnim);
                    // The font path joins the theme folder with the font name from the config.
                    String font_file = PathData.RGbTheme_Download_Path + theme_name + "/" + e.getString("font_file");
                    // Color.parseColor throws on a malformed color string, which the catch below
                    // absorbs, leaving earlier preferences of that item already saved.
                    Utils.themeSaveModel = new ThemeSaveModel(ThemeDetailActivity.this, theme_name, keyboard_bg_path, false, "sd_card", apppkgName, Color.parseColor(textColor), Color.parseColor(hintColor), font_file, false, false, false, PreferenceManager.getBooleanData(ThemeDetailActivity.this, "prevEnable", true), -1, -1, 0XFF, PreferenceManager.getIntData(ThemeDetailActivity.this, "selectedSountID", 0), PreferenceManager.getStringData(ThemeDetailActivity.this, "selected_sound_path", ""), 50, 14, -1, "", "", "", 0);
                    // Saves the model through ThemePrefrenceManager with false as the last
                    // argument.
                    ThemePrefrenceManager.setTheme(ThemeDetailActivity.this, Utils.themeSaveModel, false);
                }
            } catch (Exception JSONException) {
                JSONException.printStackTrace();
            }
        }
    }

    /**
     * @description .................add Data TODataModel diy background.................
     */
    public void addDataTODataModelDiy(String jsonString) {
        Log.w(TAG, " rgb result " + jsonString);
        try {
            // A null or empty config, as returned by loadJSONFromAsset_rgb on a read failure,
            // writes nothing.
            if (jsonString != null && jsonString.length() != 0) {
                JSONObject jsono = null;

                jsono = new JSONObject(jsonString);

                JSONArray mainResultTabs = jsono.getJSONArray("Themes");
                for (int i = 0; i < mainResultTabs.length(); i++) {
                    JSONObject e = mainResultTabs.getJSONObject(i);
                    // Every key is read with getString and so is required; a missing one throws,
                    // which the outer catch absorbs before any preference of that item is saved.
                    String app_name = e.getString("app_name");
                    String pkg_name = e.getString("pkg_name");
                    Log.w(TAG, "Rgb Get data " + pkg_name);
                    String text_color = e.getString("text_color");
                    String hint_color = e.getString("hint_color");
                    String font_file = e.getString("font_file");
                    String is_rgb = e.getString("is_rgb");
                    String rgb_animation_speed = e.getString("rgb_animation_speed");
                    String is_key_round = e.getString("is_key_round");
                    String key_corner_val = e.getString("key_corner_val");
                    String is_key_inside_animtion = e.getString("is_key_inside_animtion");
                    String is_key_visible = e.getString("is_key_visible");
                    String key_trasnparancy = e.getString("key_trasnparancy");
                    String is_key_full_round = e.getString("is_key_full_round");
                    String paint_shader = e.getString("paint_shader");
                    String matrix_translate = e.getString("matrix_translate");
                    String rgb_linear_X0_start = e.getString("rgb_linear_X0_start");
                    String rgb_linear_Y0_start = e.getString("rgb_linear_Y0_start");
                    String rgb_linear_X1_end = e.getString("rgb_linear_X1_end");
                    String rgb_linear_Y1_end = e.getString("rgb_linear_Y1_end");
                    String rgb_r_color = e.getString("rgb_r_color");
                    String rgb_g_color = e.getString("rgb_g_color");
                    String rgb_b_color = e.getString("rgb_b_color");
                    String rgb_r1_color = e.getString("rgb_r1_color");
                    String rgb_r2_color = e.getString("rgb_r2_color");
                    // The only optional color key; when absent it takes the rgb_r2_color value.
                    String rgb_r3_color = e.optString("rgb_r3_color", rgb_r2_color);
                    String key_stroke = e.getString("key_stroke");

                    Log.w(TAG, "rgb click theme name" + app_name);
                    PreferenceManager.saveData(ThemeDetailActivity.this, "themeName",
                            app_name);
                    // Relies on Utils.themeSaveModel already being set; a null model throws here
                    // after "themeName" is saved and the rest of the item is skipped.
                    Utils.themeSaveModel.setThemeName(app_name);

                    // Numeric fields are parsed with Integer.parseInt; a non-integer value throws
                    // and stops the remaining saves for this item.
                    PreferenceManager.saveData(ThemeDetailActivity.this, "rgb_animation_speed",
                            Integer.parseInt(rgb_animation_speed));
                    PreferenceManager.saveData(ThemeDetailActivity.this, "is_key_round",
                            is_key_round);
                    PreferenceManager.saveData(ThemeDetailActivity.this, "key_corner_val",
                            Integer.parseInt(key_corner_val));
                    PreferenceManager.saveData(ThemeDetailActivity.this, "is_key_inside_animtion",
                            is_key_inside_animtion);
                    PreferenceManager.saveData(ThemeDetailActivity.this, "is_key_visible",
                            is_key_visible);
                    PreferenceManager.saveData(ThemeDetailActivity.this, "key_trasnparancy",
                            Integer.parseInt(key_trasnparancy));
                    PreferenceManager.saveData(ThemeDetailActivity.this, "is_key_full_round",
                            is_key_full_round);
                    PreferenceManager.saveData(ThemeDetailActivity.this, "paint_shader",
                            paint_shader);
                    PreferenceManager.saveData(ThemeDetailActivity.this, "matrix_translate",
                            matrix_translate);
                    PreferenceManager.saveData(ThemeDetailActivity.this, "rgb_linear_X0_start",
                            Integer.parseInt(rgb_linear_X0_start));
                    PreferenceManager.saveData(ThemeDetailActivity.this, "rgb_linear_Y0_start",
                            Integer.parseInt(rgb_linear_Y0_start));
                    PreferenceManager.saveData(ThemeDetailActivity.this, "rgb_linear_X1_end",
                            Integer.parseInt(rgb_linear_X1_end));
                    PreferenceManager.saveData(ThemeDetailActivity.this, "rgb_linear_Y1_end",
                            Integer.parseInt(rgb_linear_Y1_end));
                    PreferenceManager.saveData(ThemeDetailActivity.this, "rgb_r_color_Val",
                            rgb_r_color);
                    PreferenceManager.saveData(ThemeDetailActivity.this, "rgb_g_color_Val",
                            rgb_g_color);
                    PreferenceManager.saveData(ThemeDetailActivity.this, "rgb_b_color_Val",
                            rgb_b_color);
                    PreferenceManager.saveData(ThemeDetailActivity.this, "rgb_r1_color_Val",
                            rgb_r1_color);
                    PreferenceManager.saveData(ThemeDetailActivity.this, "rgb_r2_color_Val",
                            rgb_r2_color);
                    PreferenceManager.saveData(ThemeDetailActivity.this, "rgb_r3_color_Val",
                            rgb_r3_color);
                    PreferenceManager.saveData(ThemeDetailActivity.this, "key_stroke",
                            Integer.parseInt(key_stroke));

                    PreferenceManager.saveData(ThemeDetailActivity.this, "custom_theme", true);
                    PreferenceManager.saveData(ThemeDetailActivity.this, "onlineThemeSelected",
                            true);


                    PreferenceManager.saveData(ThemeDetailActivity.this, "DiyActivity.key", false);


                    // Colors are stored as ARGB ints from Color.parseColor, which throws on an
                    // unrecognised color string.
                    PreferenceManager.saveData(ThemeDetailActivity.this, "textColorCode",
                            Color.parseColor(text_color));
                    PreferenceManager.saveData(ThemeDetailActivity.this, "hintColorCode",
                            Color.parseColor(hint_color));


                    // Here the custom theme path points at the Top_Icons folder, unlike
                    // SimpleThemeInBgTask, which stores the theme folder itself.
                    PreferenceManager.saveData(ThemeDetailActivity.this, "custom_theme_path",
                            PathData.RGbTheme_Download_Path + theme_name + "/Top_Icons");


                    // The "ic_menu" path written here is what initData later checks to show
                    // "APPLIED" for this theme.
                    PreferenceManager.saveData(ThemeDetailActivity.this, "ic_menu", PathData.RGbTheme_Download_Path + theme_name + "/Top_Icons/ic_menu11.webp");
                    PreferenceManager.saveData(ThemeDetailActivity.this, "ic_theme", PathData.RGbTheme_Download_Path + theme_name + "/Top_Icons/ic_theme11.webp");
                    PreferenceManager.saveData(ThemeDetailActivity.this, "ic_emoji", PathData.RGbTheme_Download_Path + theme_name + "/Top_Icons/ic_emoji11.webp");
                    PreferenceManager.saveData(ThemeDetailActivity.this, "ic_voice", PathData.RGbTheme_Download_Path + theme_name + "/Top_Icons/ic_voice11.webp");
                    PreferenceManager.saveData(ThemeDetailActivity.this, "ic_keyboard", PathData.RGbTheme_Download_Path + theme_name + "/Top_Icons/ic_keyboard11.webp");
                    PreferenceManager.saveData(ThemeDetailActivity.this, "ic_simfonts11", PathData.RGbTheme_Download_Path + theme_name + "/Top_Icons/ic_simfonts11.webp");




                    PreferenceManager.saveData(ThemeDetailActivity.this, "keyboard_bg_path", PathData.RGbTheme_Download_Path + theme_name + "/keyboard_image.webp");
                    PreferenceManager.saveData(ThemeDetailActivity.this, "popup_bg", PathData.RGbTheme_Download_Path + theme_name + "/popup_bg.png");
                    // The font path joins the theme folder with the file name from the config.
                    PreferenceManager.saveData(ThemeDetailActivity.this, "font_path", PathData.RGbTheme_Download_Path + theme_name + "/" + font_file);
                    // Stores the config's is_rgb value as the RGB keyboard switch.
                    PreferenceManager.saveData(ThemeDetailActivity.this, "rgb_keyboard_on", is_rgb);
                    Log.w(TAG, "rgb click is_rgb" + is_rgb);
                    PreferenceManager.saveData(ThemeDetailActivity.this, "keypadtextSize", 7);
                    Log.w(TAG, "rgb animation  " + Integer.parseInt(rgb_animation_speed));
                    Log.w(TAG, "rgb keyboard_bg_path  " + PathData.RGbTheme_Download_Path + theme_name + "/Keyboard_image.webp");
                    Log.w(TAG, "rgb font_file-----------------  " + PathData.RGbTheme_Download_Path + theme_name + "/" + font_file);
                    Log.w(TAG, "rgb keyboard_bg_path-----------------  " + PathData.RGbTheme_Download_Path + theme_name + "/Keyboard_image.webp");
                    Log.w(TAG, "rgb is_key_visible  " + is_key_visible);
                    Log.w(TAG, "rgb is_rgb  " + is_rgb);
                    Log.w(TAG, "rgb is_key_round  " + is_key_round);
                    Log.w(TAG, "rgb key_corner_val  " + Integer.parseInt(key_corner_val));
                    Log.w(TAG, "rgb key_trasnparancy  " + Integer.parseInt(key_trasnparancy));
                    Log.w(TAG, "rgb is_key_full_round  " + is_key_full_round);
                    Log.w(TAG, "rgb paint_shader  " + paint_shader);
                    Log.w(TAG, "rgb matrix_translate  " + matrix_translate);
                    Log.w(TAG, "rgb rgb_linear_X0_start  " + Integer.parseInt(rgb_linear_X0_start));
                    Log.w(TAG, "rgb rgb_linear_Y0_start  " + Integer.parseInt(rgb_linear_Y0_start));
                    Log.w(TAG, "rgb rgb_linear_X1_end  " + Integer.parseInt(rgb_linear_X1_end));
                    Log.w(TAG, "rgb rgb_linear_Y1_end  " + Integer.parseInt(rgb_linear_Y1_end));

                    Log.w(TAG, "rgb rgb_r_color_Val  " + rgb_r_color);
                    Log.w(TAG, "rgb rgb_g_color_Val  " + rgb_g_color);
                    Log.w(TAG, "rgb rgb_b_color_Val  " + rgb_b_color);
                    Log.w(TAG, "rgb rgb_r1_color_Val  " + rgb_r1_color);
                    Log.w(TAG, "rgb rgb_r2_color_Val  " + rgb_r2_color);
                    Log.w(TAG, "rgb rgb_r3_color_Val  " + rgb_r3_color);
                    // These log lines read the stored ints back from preferences, showing what was
                    // actually saved.
                    Log.w(TAG, "rgb valure rgb_animation_speed   -----" + PreferenceManager.getIntData(ThemeDetailActivity.this, "rgb_animation_speed"));
                    Log.w(TAG, "rgb valure rgb_linear_X0_start-----" + PreferenceManager.getIntData(ThemeDetailActivity.this, "rgb_linear_X0_start"));
                    Log.w(TAG, "rgb valure rgb_linear_Y0_start-----" + PreferenceManager.getIntData(ThemeDetailActivity.this, "rgb_linear_Y0_start"));
                    Log.w(TAG, "rgb valure rgb_linear_X1_end-----" + PreferenceManager.getIntData(ThemeDetailActivity.this, "rgb_linear_X1_end"));
                    Log.w(TAG, "rgb valure rgb_linear_Y1_end-----" + PreferenceManager.getIntData(ThemeDetailActivity.this, "rgb_linear_Y1_end"));
                    Log.w(TAG, "rgb valure key_trasnparancy-----" + PreferenceManager.getIntData(ThemeDetailActivity.this, "key_trasnparancy"));
                }
            }
        } catch (Exception JSONException) {
            JSONException.printStackTrace();
        }
    }



    /*
     * Read text from file
     */
    public String loadJSONFromAsset(String theme_path) {
        // Appends ".json" to the given path, maps the file read-only and decodes it with the
        // platform default charset; any failure, including a missing file, returns null.
        String json = null;
        theme_path = theme_path + ".json";
        File file = new File(theme_path);
        try (FileInputStream fileInputStream = new FileInputStream(file);
             FileChannel fileChannel = fileInputStream.getChannel()) {
            MappedByteBuffer mappedByteBuffer = null;
            mappedByteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, fileChannel.size());
            json = Charset.defaultCharset().decode(mappedByteBuffer).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /*
     * Read text from file
     */
    public String loadJSONFromAsset_rgb(String theme_path) {
        // Reads "config.json" inside the given theme folder in the same mapped way; it returns
        // null when the file cannot be opened or read.
        theme_path = theme_path + "/config.json";
        try {
            File file = new File(theme_path);
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                FileChannel fileChannel = fileInputStream.getChannel();
                MappedByteBuffer mappedByteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, fileChannel.size());
                return Charset.defaultCharset().decode(mappedByteBuffer).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * @description .................insert Theme Tag of type string .................
     */
    private void insertThemeTag(String FOLDER_PATH, String FILE_NAME, String TAG_CONTENT) {
        // Creates only the last folder level if missing, then writes the content into FILE_NAME,
        // replacing any earlier content because the writer is opened without append mode.
        File folder = new File(FOLDER_PATH + "/");
        if (!folder.exists()) {
            folder.mkdir();
        }
        try {
            File file = new File(folder, FILE_NAME);
            FileWriter fw = new FileWriter(file);
            fw.append(TAG_CONTENT);
            fw.flush();
            fw.close();
            Log.w(TAG, "THEME TAG FILE---------" + file);
        } catch (Exception e) {
            // Write failures are only logged; the caller gets no signal.
            Log.w(TAG, "THEME TAG FILE ERROR---------" + e.getMessage());
        }
    }
}
