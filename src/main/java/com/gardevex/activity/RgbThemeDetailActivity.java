/*
 * Shows one downloadable keyboard theme, lets the user download and apply it, and lists
 * recommended themes below it. Theme details come either from a Gson-serialized OnlineRGBModel
 * intent extra or, when the "from_firebase_theme" preference is set, from a form POST whose JSON
 * fills the same fields. The action button's text doubles as the screen's state: the default
 * download label, then a percentage, "Extracting...", "APPLY" and "APPLIED". The click handler
 * first makes sure this keyboard is enabled and selected, then may show an ad type picked by
 * remote config, then downloads a zip with PRDownloader and extracts it. Applying reads the
 * theme's config JSON on a background task and writes many preference keys before opening a
 * keyboard test screen.
 */
package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.gson.Gson;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.Manager.ThemePrefrenceManager;
import com.gardevex.Model.OnlineRGBModel;
import com.gardevex.Model.ThemeSaveModel;
import com.gardevex.Retrofit.ApiClient;
import com.gardevex.Retrofit.ApiService;
import com.gardevex.Utility.LeakGuardHandlerWrapper;
import com.gardevex.Utility.UncachedInputMethodManagerUtils;
import com.gardevex.Utility.Utils;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.preference.PreferenceKeys;
import com.gardevex.preference.PreferenceManager;
import com.gardevex.prefixAd.BannerAds;
import com.gardevex.prefixAd.BigNativeAdLoader;
import com.gardevex.prefixAd.CustomFirstActivity;
import com.gardevex.prefixAd.DownloadClickIntAdmobAdLoader;
import com.gardevex.prefixAd.RewardedAdLoader;
import com.gardevex.prefixAd.RewardedInterstrialAdLoader;
import com.gardevex.service.LatinIME;
import com.gardevex.staticData.Data;
import com.gardevex.staticData.allURL;
import com.gardevex.view.CustomTextViewMainTitle;
import com.gardevex.view.CustomTextViewSubTitle;
import com.gardevex.view.ExpandableHeightGridView;
import com.gardevex.view.ThemeDetailTemplateView;
import com.tenor.android.core.loader.GlideTaskParams;
import com.tenor.android.core.loader.IDrawableLoaderTaskListener;
import com.tenor.android.core.loader.gif.GifLoader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.annotation.Nonnull;

import org.apache.http.HttpEntity;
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

public class RgbThemeDetailActivity extends AppCompatActivity implements OnUserEarnedRewardListener {
    /**
     * Endpoint for the notification-theme lookup, built in the constructor from the "backend.url"
     * system property plus a fixed path; only GetNotificationTheme posts to it.
     */
    private String THEME_URL;
    private String app_name;
    public CustomTextViewMainTitle app_title;
    private String big_preview;
    /**
     * Its displayed text is compared against "APPLY" and defaultButtonText by download_theme and
     * the click handler, so changing any label string changes which branch runs.
     */
    CustomTextViewSubTitle actionButton;
    private String cat_theme_tag;
    ImageView previewImage;
    RelativeLayout downloadLayout;
    MaterialRippleLayout downloadRipple;
    private ExpandableHeightGridView theme_grid;
    /**
     * Download target directory; the click handler assigns it before any path reaches
     * download_theme, which dereferences it to build the zip and extraction paths.
     */
    private File file;
    private String folder_name;
    private String font_file;
    MaterialRippleLayout backRipple;
    private String img_preview;
    OnlineRGBModel onlineModel;
    private String rgb_theme;
    private String theme_name;
    private String theme_name_data;
    private String themeTag;
    private PackageManager pm;
    ProgressBar progressBar;
    /**
     * Created lazily on the first showProgressDialog call and reused for later downloads.
     */
    private ProgressDialog progressDialog;
    VideoView videoPreview;
    ThemeDetailTemplateView nativeAdView;
    /**
     * Backing list for the recommended-theme grid; both recommendation loaders append to it and
     * rebuild the adapter over it.
     */
    private ArrayList<OnlineRGBModel> models;
    private OnlineThemeDetailAdapter adapter;
    /**
     * previewHeight and previewWidth are both a third of the screen height (set in onCreate and
     * again in videoViewScale), so the preview box is square before the per-format adjustments in
     * loadImg.
     */
    int previewHeight;

    int previewWidth;
    /**
     * Guards against starting a second download while one runs; set by download_theme and cleared
     * by its early return and its completion, error and cancel callbacks.
     */
    public boolean isDowloading = false;
    /**
     * The click handler tests with contains(), so any text that includes this label counts as "not
     * downloaded yet".
     */
    String defaultButtonText = "QUICK DOWNLOAD";

    /**
     * Created in the constructor, so it posts to the looper of the thread that builds the
     * activity, the main thread; MainThread relies on this to touch views.
     */
    Handler mainHandler;
    /**
     * Time of the last accepted click; clicks within 500 ms of it are ignored.
     */
    private long mLastClickTime = 0;

    /**
     * Non-zero once PRDownloader has returned an id, which makes onBackPressed cancel downloads.
     */
    private int downloadId = 0;
    /**
     * Set true only when loadImg finds a video extension; onResume then reloads and restarts the
     * video preview.
     */
    private boolean isGif = false;

    /**
     * The no-argument Handler binds to the current thread's looper, which for an activity
     * constructor is the main thread.
     */
    public RgbThemeDetailActivity() {
        this.models = new ArrayList<>();
        this.THEME_URL = System.getProperty("backend.url", "https://themes.example") + "/GardeVex/LEDThemeLatest/getNotificationRgbTheme.php";
        this.mainHandler = new Handler();
    }

    /**
     * Reports whether this app's input method is in the enabled list by a substring test on the
     * list's toString output. Any exception while reading the list, such as a null manager, yields
     * an empty string and so false.
     */
    private boolean KeyboardIsEnabled() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        String enabledInputs2;
        try {
            enabledInputs2 = imm.getEnabledInputMethodList().toString();
            Log.w("msg", "KeyboardIsEnabled list " + enabledInputs2);
        } catch (Exception e) {
            enabledInputs2 = "";
        }
        // Matching the package name inside the whole list text means any enabled entry whose
        // description contains this package name makes the result true.
        if (enabledInputs2.contains(getApplicationContext().getPackageName())) {
            return true;
        }
        return false;
    }

    /**
     * The "default_input_method" secure setting holds a flattened component name; true only when
     * it parses to exactly the LatinIME component of this app, and false when the setting is
     * absent.
     */
    private boolean KeyboardIsSet() {
        String enabledInputs = Settings.Secure.getString(getContentResolver(), "default_input_method");
        if (enabledInputs != null) {
            return new ComponentName(this, LatinIME.class).equals(ComponentName.unflattenFromString(enabledInputs));
        }
        return false;
    }

    /**
     * Does nothing when the dialog was never created or is not showing, so every download callback
     * and onDestroy can call it unconditionally.
     */
    private void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Starts the theme zip download unless the theme is already extracted. Precondition: file,
     * rgb_theme and theme_name are set. The zip is written to file/theme_name.zip and extracted to
     * file/theme_name, while the existence checks use Data.RGbTheme_Download_Path, so both must
     * point at the same folder for the button state to come out right.
     */
    private void download_theme() {

        isDowloading = true;

        Log.w("msg", "theme details Rgb 1 : --- " + this.rgb_theme);
        Log.w("msg", "theme details Rgb 12 : --- " + this.theme_name);
        // An existing keyboard_image.webp inside the theme folder means an earlier download was
        // extracted; the button flips to APPLY and no network work is done.
        File file11 = new File(Data.RGbTheme_Download_Path + this.theme_name + "/keyboard_image.webp");
        if (file11.exists()) {
            Log.w("msg", "theme details pathe exist : --- ");
            this.actionButton.setText("APPLY");
            isDowloading = false;
            return;
        }

        Log.w("msg", "theme details button_downloaddir getText()  --- " + this.actionButton.getText());

        // A button already reading APPLY skips the download; in that case isDowloading keeps the
        // true value set above.
        if (!this.actionButton.getText().equals("APPLY")) {

            // PRDownloader returns an id synchronously and reports everything else through the
            // listeners chained below; the id is kept so back navigation can cancel.
            downloadId = PRDownloader.download(this.rgb_theme, this.file.getAbsolutePath(), this.theme_name + ".zip").build()
                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        public void onStartOrResume() {
                            Log.w("msg", "theme details onStartOrResume  --- ");
                            // Reasserts the flag on resume, since a paused download reaches this
                            // listener again when it continues.
                            RgbThemeDetailActivity.this.isDowloading = true;
                            RgbThemeDetailActivity.this.showProgressDialog();

                        }
                    }).setOnPauseListener(new OnPauseListener() {
                public void onPause() {
                    Log.w("msg", "theme details onPause  --- ");
                }
            }).setOnCancelListener(new OnCancelListener() {
                public void onCancel() {
                    Log.w("msg", "theme details onCancel  --- ");
                    RgbThemeDetailActivity.this.isDowloading = false;

                }
            }).setOnProgressListener(new OnProgressListener() {
                public void onProgress(com.downloader.Progress progress) {
                    Log.w("msg", "theme details setOnProgressListener  --- ");
                    // Byte counts are narrowed to int and the percentage is computed in float so
                    // that current × 100 cannot overflow int; for example 1,500,000 of 3,000,000
                    // bytes gives 50 and the button reads "50". With zero total bytes the float
                    // division gives NaN, which casts to 0 and takes the else branch.
                    int currentBytes = (int) progress.currentBytes;
                    int totalBytes = (int) progress.totalBytes;
                    Integer totalPercentage = Integer.valueOf(currentBytes);
                    Integer totalValue = Integer.valueOf(totalBytes);
                    int onProgress = (int) ((((float) totalPercentage.intValue()) * 100.0f) / ((float) totalValue.intValue()));
                    if (onProgress > 0) {
                        RgbThemeDetailActivity.this.actionButton.setText(onProgress + "");
                    } else {
                        RgbThemeDetailActivity.this.actionButton.setVisibility(View.VISIBLE);
                    }
                    // At 100 percent the label changes before onDownloadComplete starts
                    // extracting, so the user sees "Extracting..." during unzip.
                    if (onProgress == 100) {
                        RgbThemeDetailActivity.this.actionButton.setVisibility(View.VISIBLE);
                        RgbThemeDetailActivity.this.actionButton.setText("Extracting...");
                    }
                }
            }).start(new OnDownloadListener() {
                @SuppressLint("WrongConstant")
                public void onDownloadComplete() {
                    Log.w("msg", "theme details onDownloadComplete  --- ");
                    RgbThemeDetailActivity.this.dismissProgressDialog();
                    String zipFile1;
                    String destination;
                    try {
                        RgbThemeDetailActivity.this.actionButton.setVisibility(View.VISIBLE);
                        Log.w("msg", "File_Delete  11 " + RgbThemeDetailActivity.this.file.getAbsolutePath() + "/" + RgbThemeDetailActivity.this.theme_name + ".zip");
                        zipFile1 = RgbThemeDetailActivity.this.file.getAbsolutePath() + "/" + RgbThemeDetailActivity.this.theme_name + ".zip";
                        destination = RgbThemeDetailActivity.this.file.getAbsolutePath() + "/" + RgbThemeDetailActivity.this.theme_name;
                        File file = new File(zipFile1);
                        // The finally block removes the zip whether or not extraction threw, so a
                        // failed archive is not left behind to be retried from disk.
                        try {
                            RgbThemeDetailActivity.this.unzip(zipFile1, destination);
                        } finally {
                            file.delete();
                        }
                        // Clears this preference flag on every completed download, before the
                        // success check.
                        PreferenceManager.saveData(RgbThemeDetailActivity.this, "menu_color_check_save", false);
                        File file2 = new File(Data.RGbTheme_Download_Path + RgbThemeDetailActivity.this.theme_name + "/" + Data.RgbThemeDiyConfigName);
                        if (file2.exists()) {
                            Log.w("msg", "theme details onDownloadComplete  path exist-- ");
                            RgbThemeDetailActivity.this.isDowloading = false;
                            // Raises a static flag so other screens can tell that the set of
                            // downloaded themes changed.
                            Data.isMyThemeRefreshNeeded = true;
                            RgbThemeDetailActivity.this.actionButton.setText("APPLY");


                        } else {
                            Log.w("msg", "theme details onDownloadComplete  path exist else-- ");
                            RgbThemeDetailActivity.this.isDowloading = false;
                            GoogleAnalytics.passEventWithLabel_forActivity(RgbThemeDetailActivity.this, GoogleAnalytics.ThemeDownloadPb, GoogleAnalytics.zipPb, "zip not correct");
                            Toast.makeText(RgbThemeDetailActivity.this, "Can not Downloaded  try again later ! ", Toast.LENGTH_LONG).show();
                            RgbThemeDetailActivity.this.actionButton.setText(RgbThemeDetailActivity.this.defaultButtonText);
                        }
                    } catch (Exception e) {

                        Log.w("msg", "theme details onDownloadComplete  path exist exception-- ");
                        GoogleAnalytics.passEventWithLabel_forActivity(RgbThemeDetailActivity.this, GoogleAnalytics.ThemeDownloadPb, GoogleAnalytics.codePb, RgbThemeDetailActivity.this.theme_name + e.getMessage());
                        e.printStackTrace();
                        RgbThemeDetailActivity.this.isDowloading = false;
                        RgbThemeDetailActivity.this.actionButton.setText(RgbThemeDetailActivity.this.defaultButtonText);
                    }
                }

                // Splits failures into connection errors and everything else, each with its own
                // analytics label and toast; both end by restoring the default label, clearing
                // isDowloading and showing the download layout.
                public void onError(com.downloader.Error error) {
                    Log.w("msg", "onError : " + error);
                    error.isServerError();
                    boolean connectionError = error.isConnectionError();
                    if (connectionError) {
                        RgbThemeDetailActivity.this.dismissProgressDialog();
                        Toast.makeText(RgbThemeDetailActivity.this, "Lost Internet Connection...!", Toast.LENGTH_SHORT).show();
                        GoogleAnalytics.passEventWithLabel_forActivity(RgbThemeDetailActivity.this, GoogleAnalytics.ThemeDownloadPb, GoogleAnalytics.networkPb, RgbThemeDetailActivity.this.theme_name);
                    } else {
                        GoogleAnalytics.passEventWithLabel_forActivity(RgbThemeDetailActivity.this, GoogleAnalytics.ThemeDownloadPb, GoogleAnalytics.serverPb, RgbThemeDetailActivity.this.theme_name);
                        RgbThemeDetailActivity.this.dismissProgressDialog();
                        Toast.makeText(RgbThemeDetailActivity.this, "Server not connected !", Toast.LENGTH_SHORT).show();
                    }
                    RgbThemeDetailActivity.this.actionButton.setText(RgbThemeDetailActivity.this.defaultButtonText);
                    RgbThemeDetailActivity.this.isDowloading = false;
                    RgbThemeDetailActivity.this.downloadLayout.setVisibility(View.VISIBLE);
                }
            });

        }
    }


    /**
     * Loads the large preview without caching: static images through Glide with a placeholder,
     * URLs ending in ".gif" through GifLoader after forcing the view to full width and
     * previewHeight. A failed GIF load leaves the view as it was.
     */
    private void getData() {

        if (!this.big_preview.endsWith(".gif")) {
            Log.w("msg", " Rgb Detail ------" + this.big_preview);
            Glide.with(this).load(this.big_preview).skipMemoryCache(true).fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.theme_loding).into(this.previewImage);
            return;
        }
        Log.w("msg", " Rgb Detail else------" + this.big_preview);
        this.previewImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.previewHeight));
        GlideTaskParams<ImageView> imageTaskParams = new GlideTaskParams<>(this.previewImage, "" + this.big_preview);
        imageTaskParams.setListener(new IDrawableLoaderTaskListener<ImageView, Drawable>() {
            public void success(@NonNull ImageView imageView, @NonNull Drawable drawable) {
                imageView.setImageDrawable(drawable);
            }

            public void failure(@NonNull ImageView imageView, @NonNull Drawable drawable) {
            }
        });
        GifLoader.loadGif(this, imageTaskParams);
    }

    /**
     * Fills the theme fields from one of two sources chosen by the "from_firebase_theme"
     * preference. From the intent, it parses the model JSON and then starts the recommendation
     * load and the preview sizing itself; from the network, GetNotificationTheme starts the same
     * two steps once its response arrives.
     */
    private void getExtras() {
        this.theme_name = getIntent().getStringExtra("theme_name");
        Log.w("msg", "getextras theme_name : " + this.theme_name);
        if (!PreferenceManager.getBooleanData(this, "from_firebase_theme")) {
            Log.w("msg", "getextras if ");
            // Gson returns null for a null extra; the field reads below are wrapped in a catch so
            // that case leaves the preview and download fields null instead of crashing.
            this.onlineModel = new Gson().fromJson(getIntent().getStringExtra("OnlineRGBModel"), OnlineRGBModel.class);
            Log.w("msg", "obj : " + this.onlineModel);
            this.theme_name_data = this.theme_name;
            this.app_title.setText(this.theme_name);

            try {
                this.img_preview = this.onlineModel.getPreview_image();
                this.big_preview = this.onlineModel.getBig_preview();
                this.rgb_theme = this.onlineModel.getRgb_theme();
                this.font_file = this.onlineModel.getFont_file();
                this.cat_theme_tag = this.onlineModel.getCat_theme_tag();
            } catch (Exception e) {
            }

            // MainThread only hops back onto mainHandler, where it checks connectivity before
            // loading recommendations.
            MainThread mainThread = new MainThread();
            new Thread(mainThread).start();


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {

                new videoViewScale().execute();
            }


        } else {
            Log.w("msg", "getextras else ");
            // The intent's theme_name is what the POST sends; the response then overwrites
            // theme_name and the other fields.
            new GetNotificationTheme().execute(new String[]{this.THEME_URL});
        }
    }

    /**
     * Sets the initial button label for a theme that is already extracted. The "ic_menu"
     * preference holds an icon path inside the applied theme's folder, so it containing this
     * theme's folder path means this theme is the one currently applied (APPLIED); otherwise it is
     * only ready (APPLY).
     */
    private void initData() {
        this.pm = getPackageManager();

        File file11 = new File(Data.RGbTheme_Download_Path + this.theme_name + "/keyboard_image.webp");
        if (file11.exists()) {
            // This preference must hold a non-null string, since contains() is called on it
            // directly.
            if (PreferenceManager.getStringData(this, "ic_menu").contains(Data.RGbTheme_Download_Path + this.theme_name)) {
                this.actionButton.setText("APPLIED");
            } else {
                this.actionButton.setText("APPLY");
            }
            this.downloadRipple.setClickable(false);

        }
    }

    /**
     * Preloads all three full-screen ad types at creation, so whichever one remote config selects
     * on click can already be loaded; the ad-free result is not used here.
     */
    private void loadAds() {
        Data.getIsAppAdFree(this);
        DownloadClickIntAdmobAdLoader.loadAd(this);
        RewardedInterstrialAdLoader.loadAd(this);
        RewardedAdLoader.loadAd(this);
    }

    /**
     * Shows the native ad only when the remote flag is on and "is_remove_ads" is false, and then
     * only after the loader reports the ad is ready; otherwise the ad view is hidden.
     */
    private void loadData() {
        Log.w("msg", "is_theme_detail_screen_native_ad_enabled== " + Data.remoteConfig.getBoolean(Data.is_theme_detail_screen_native_ad_enabled));

        if (Data.remoteConfig.getBoolean(Data.is_theme_detail_screen_native_ad_enabled) && !PreferenceManager.getBooleanData(this, "is_remove_ads", false)) {
            BigNativeAdLoader.loadAd(this, new BigNativeAdLoader.adCallback() {
                @Override
                public void adLoaded() {
                    if (BigNativeAdLoader.isreadytoshow(RgbThemeDetailActivity.this)) {
                        nativeAdView.setNativeAd(BigNativeAdLoader.AdmobNativeAd);
                        nativeAdView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void adFaildToLoad() {

                }
            });
        } else {
            nativeAdView.setVisibility(View.GONE);
        }
    }


    /**
     * Shows an interstitial if one is loaded; otherwise shows the native-ad activity if a native
     * ad is ready; otherwise downloads at once. Every route ends in download_theme, either
     * directly, in the ad-finished callback, or through onActivityResult with request code 1994
     * once CustomFirstActivity closes.
     */
    private void loadDataWithInterstitialAds() {

        if (DownloadClickIntAdmobAdLoader.isAdLoaded(this)) {
            Log.w("msg", "download_theme isAdLoaded---------");

            DownloadClickIntAdmobAdLoader.newshowAd(this, true, new DownloadClickIntAdmobAdLoader.newadfinish() {
                @Override
                public void nativeshow() {
                    Log.w("msg", "download_theme nativeshow---------");

                    Intent intent = new Intent(RgbThemeDetailActivity.this, CustomFirstActivity.class);
                    startActivityForResult(intent, 1994);
                }

                @Override
                public void newadfinished() {
                    Log.w("msg", "download_theme newadfinished---------");

                    // Requests the next interstitial before downloading, so a later click on this
                    // or another screen can find one loaded.
                    DownloadClickIntAdmobAdLoader.loadAd(RgbThemeDetailActivity.this);


                    download_theme();

                }
            });
        } else {    if (BigNativeAdLoader.isreadytoshow(this)) {
                Log.w("msg", "download_theme isreadytoshow---------");

                Intent intent = new Intent(this, CustomFirstActivity.class);
                startActivityForResult(intent, 1994);
            } else {
                download_theme();
            }
        }
    }

    /**
     * Shows a rewarded video if loaded, else downloads directly. If showing fails, it falls back
     * to the interstitial route; when the other callback fires, it reloads a rewarded ad and
     * downloads without checking the isLoaded argument.
     */
    private void loadDataWithRewardAds() {
        if (RewardedAdLoader.isAdLoaded(this)) {
            RewardedAdLoader.showVideoAd(this, new RewardedAdLoader.mCallBack() {
                public void onAdLoadFailed() {

                    loadDataWithInterstitialAds();
                }

                public void onAdLoaded(boolean isLoaded) {
                    RewardedAdLoader.loadAd(RgbThemeDetailActivity.this);
                    Log.w("msg", "onRewardedVideoAdClosed");


                    download_theme();

                }
            });
        } else {
            download_theme();
        }
    }

    /**
     * Shows the rewarded interstitial with this activity as the reward listener and downloads when
     * the ad is dismissed or fails to show. onUserEarnedReward is empty, so the download does not
     * depend on the reward being earned.
     */
    private void loadDataWithRewardInterstitialAds() {

        if (RewardedInterstrialAdLoader.isAdLoaded(this)) {
            Log.w("msg", "RewardedInterstrialAdLoader myCrea isAdLoaded if ");
            RewardedInterstrialAdLoader.rewardedInterstitialAd.show(this, this);
            RewardedInterstrialAdLoader.rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                public void onAdDismissedFullScreenContent() {
                    RewardedInterstrialAdLoader.loadAd(RgbThemeDetailActivity.this);
                    download_theme();
                    Log.w("msg", "RewardedInterstrialAdLoader myCrea onAdDismissedFullScreenContent 11 ");

                }

                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.w("msg", "RewardedInterstrialAdLoader myCrea onAdFailedToShowFullScreenContent ");
                    download_theme();
                }

                public void onAdShowedFullScreenContent() {
                    Log.w("msg", "RewardedInterstrialAdLoader myCrea onAdShowedFullScreenContent ");
                }
            });
        } else {
            download_theme();
        }

    }

    /**
     * Both branches call GetRecommendedTheme, so the recommendations load the same way on every
     * API level.
     */
    private void loadService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            GetRecommendedTheme();
        } else {
            GetRecommendedTheme();
        }
    }

    private void setAllClick() {
        this.backRipple.setOnClickListener(new BackClick());
        this.downloadRipple.setOnClickListener(new DownloadButtonClick());
    }

    /**
     * Applies an already extracted theme on a background task chosen by category: "rgb" themes
     * read config.json into the RGB preference set, and every other tag uses the image-based
     * SimpleThemeInBgTask. cat_theme_tag must be non-null here, because equals is called on it.
     */
    private void setDownloadedThemeInBg() {
        // Stored before either task runs, so the selected theme name is saved even if the task's
        // parsing fails.
        PreferenceManager.saveData(this, "theme_name_pos", this.theme_name);
        Log.w("msg", "theme cat_theme_tag  --- " + this.cat_theme_tag);
        if (this.cat_theme_tag.equals("rgb")) {
            Log.w("msg", "theme details is_rgb  true: --- ");
            new SetThemeInBgTask(this).execute(new Void[0]);
            return;
        }

            Log.w("msg", "theme details is_rgb  false: --- ");
        new SimpleThemeInBgTask(this).execute(new Void[0]);

    }

    /**
     * Remote config string selects the ad flow before a download: "admob_interstitial",
     * "admob_reward" or "admob_reward_interstitial"; any other value, including empty, downloads
     * with no ad.
     */
    private void showDifferentTypesOfAds() {

        if (Data.remoteConfig.getString(Data.themeapply_ads_control).equals("admob_interstitial")) {
            Log.w("msg", "reward interstrial code admob_reward---- ");

            loadDataWithInterstitialAds();

        } else if (Data.remoteConfig.getString(Data.themeapply_ads_control).equals("admob_reward")) {
            Log.w("msg", "reward interstrial code admob_reward---- ");

            loadDataWithRewardAds();

        } else if (Data.remoteConfig.getString(Data.themeapply_ads_control).equals("admob_reward_interstitial")) {
            Log.w("msg", "reward interstrial code admob_reward---- ");

            loadDataWithRewardInterstitialAds();

        } else {
            Log.w("msg", "reward interstrial code else else---- ");

            download_theme();
        }

    }

    /**
     * Style 0 is the spinner style, and touches outside do not close it. Showing is skipped while
     * the activity is finishing, because adding a dialog window to a finishing activity fails.
     */
    private void showProgressDialog() {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setTitle("Downloading Theme");
            this.progressDialog.setMessage("Loading...");
            this.progressDialog.setProgressStyle(0);
            this.progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!isFinishing() && this.progressDialog != null) {
            this.progressDialog.show();
        }
    }

    /**
     * Asks the running LatinIME instance to reload its keyboard, so the new preferences take
     * effect, then opens the keyboard test screen one second later. LatinIME.ims must be non-null
     * and a LatinIME when this runs.
     */
    private void showSoftKeyboard() {
        ((LatinIME) LatinIME.ims).refreshKeyboard();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(RgbThemeDetailActivity.this, KeyboardOpenTestActivity.class);
                RgbThemeDetailActivity.this.startActivity(intent);
            }
        }, 1000);
    }

    /**
     * Requests recommended themes through Retrofit with fixed first two arguments plus this
     * theme's category and name. The progress bar is shown first and hidden only once a response
     * body is read; a failure is only logged.
     */
    public void GetRecommendedTheme() {
        this.progressBar.setVisibility(View.VISIBLE);
        try {
            Call<OnlineRGBModel> call = ApiClient.getClient().create(ApiService.class).getRgbRecommendedTheme("0", "6", this.cat_theme_tag, this.theme_name);

            Log.w("msg", "Recommended theme call : " + call);

            call.enqueue(new retrofit2.Callback<OnlineRGBModel>() {

                @Override
                public void onFailure(Call<OnlineRGBModel> call, Throwable throwable) {
                    Log.w("msg", "Recommended error " + throwable.toString());
                }

                @Override
                public void onResponse(Call<OnlineRGBModel> call, Response<OnlineRGBModel> response) {
                    try {

                        // A null body throws here and lands in the catch below, before the
                        // progress bar is hidden.
                        List<OnlineRGBModel> rgbModels = response.body().getGravitythemeList();
                        Log.w("msg", "Recommended theme theme : " + rgbModels);
                        RgbThemeDetailActivity.this.progressBar.setVisibility(View.GONE);
                        for (int i = 0; i < rgbModels.size(); i++) {

                            OnlineRGBModel model = null;
                            String id = rgbModels.get(i).getId();
                            String preview_image = rgbModels.get(i).getPreview_image();
                            String big_preview = rgbModels.get(i).getBig_preview();
                            String theme_name = rgbModels.get(i).getTheme_name();
                            String rgb_theme = rgbModels.get(i).getRgb_theme();
                            String font_file = rgbModels.get(i).getFont_file();
                            String themeTag = rgbModels.get(i).getThemeTag();
                            String is_theme_active = rgbModels.get(i).getIs_theme_active();

                            String theme_priority = rgbModels.get(i).getTheme_priority();
                            String cat_theme_tag = rgbModels.get(i).getCat_theme_tag();

                            // Server paths are relative; URL_PREFIX is put in front of the
                            // preview, big preview, zip and font paths, while id, name, tags,
                            // active flag and priority are stored as-is.
                            models.add(model = new OnlineRGBModel(id, allURL.URL_PREFIX + preview_image, allURL.URL_PREFIX + big_preview, theme_name, allURL.URL_PREFIX + rgb_theme, allURL.URL_PREFIX + font_file, themeTag, is_theme_active, theme_priority, cat_theme_tag));

                            // The adapter is rebuilt over the whole list after each added item, so
                            // the grid ends up showing every model appended so far, including any
                            // from earlier loads.
                            adapter = new OnlineThemeDetailAdapter(RgbThemeDetailActivity.this, models);
                            theme_grid.setAdapter(adapter);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });


        } catch (Exception e) {

            Log.w("msg", "Recommended theme error : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * SINGLE_TOP with CLEAR_TOP brings the existing instance of this activity to the front instead
     * of stacking a new one, which returns the user from the system input settings once polling
     * sees the keyboard enabled.
     */
    void restartActivity() {
        Intent mIntent = new Intent();
        mIntent.setClass(this, RgbThemeDetailActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(mIntent);
    }

    /**
     * Parses a config JSON with a "Themes" array and saves each entry as the current theme through
     * ThemePrefrenceManager; with several entries, the last one applied wins. result must be
     * non-null, because length() is called first; the caller catches that case. Any exception,
     * such as a color string Color.parseColor rejects, silently ends processing, keeping whatever
     * was already written.
     */
    public void addDataTODataModel(String result) {
        Log.w("msg", " simple result " + result);
        if (result.length() != 0) {
            try {
                JSONObject jsonObj = new JSONObject(result);
                JSONArray mainResultTabs = jsonObj.getJSONArray("Themes");
                Log.w("msg", "mainResultTabs==" + mainResultTabs);
                for (int j = 0; j < mainResultTabs.length(); j++) {

                    JSONObject c = mainResultTabs.getJSONObject(j);

                    String pakageName = c.getString("pkg_name");
                    // Written per entry before the model is built, so these three preferences are
                    // saved even if a later color parse fails for that entry.
                    PreferenceManager.saveData(this, "folderName", pakageName);
                    PreferenceManager.saveData(this, "effect_on", true);
                    String is_rgb = c.getString("is_rgb");
                    String textColor = c.getString("text_color");
                    String hintColorT = c.getString("hint_color");
                    Log.w("msg", "simple text_color==" + textColor);
                    Log.w("msg", "simple hint_color==" + hintColorT);

                    PreferenceManager.saveData(this, "rgb_keyboard_on", is_rgb);

                    // The model is also stored in the static Utils.themeSaveModel, which
                    // addDataTODataModelDiy later renames; text and hint colors come from the JSON
                    // and the font path is the theme folder plus its font_file.
                    ThemeSaveModel themeSaveModel = Utils.themeSaveModel
                            = new ThemeSaveModel(this, this.theme_name, Data.RGbTheme_Download_Path + this.theme_name + "/keyboard_image.webp",
                            false,
                            "sd_card",
                            c.getString("pkg_name"),
                            Color.parseColor(c.getString("text_color")),
                            Color.parseColor(c.getString("hint_color")),
                            Data.RGbTheme_Download_Path + this.theme_name + "/" + c.getString("font_file"),


                            false,
                            false,
                            false,
                            PreferenceManager.getBooleanData(RgbThemeDetailActivity.this, "prevEnable", true),
                            -1,
                            -1,
                            255,
                            PreferenceManager.getIntData(RgbThemeDetailActivity.this, "selectedSountID", 0),
                            50,
                            14,
                            -1,
                            "",
                            "",
                            "",
                            0
                    );


                    ThemePrefrenceManager.setTheme(RgbThemeDetailActivity.this, themeSaveModel, false);

                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Parses an RGB theme's config.json "Themes" array and writes every field as a preference.
     * Null or empty input does nothing. Every key except rgb_r3_color is required, so a missing
     * key raises JSONException and stops processing. Numeric fields arrive as strings and go
     * through Integer.parseInt, for example key_corner_val "12" is saved as int 12; a non-numeric
     * value throws NumberFormatException, caught by the generic handler.
     */
    public void addDataTODataModelDiy(String result) {
        Log.w("msg", " rgb result " + result);
        if (result != null) {
            if (result.length() != 0) {

                try {
                    JSONObject jsonObj = new JSONObject(result);
                    JSONArray mainResultTabs = jsonObj.getJSONArray("Themes");
                    for (int j = 0; j < mainResultTabs.length(); j++) {
                        JSONObject c = mainResultTabs.getJSONObject(j);

                        String app_name = c.getString("app_name");

                        Log.w("msg", "Rgb Get data " + c.getString("pkg_name"));

                        String text_color = c.getString("text_color");
                        String hint_color = c.getString("hint_color");
                        String font_file = c.getString("font_file");
                        String gif_Available = c.getString("is_rgb");

                        String rgb_animation_speed = c.getString("rgb_animation_speed");
                        String is_key_round = c.getString("is_key_round");
                        String key_corner_val = c.getString("key_corner_val");
                        String is_key_inside_animtion = c.getString("is_key_inside_animtion");
                        String is_key_visible = c.getString("is_key_visible");
                        String key_trasnparancy = c.getString("key_trasnparancy");
                        String is_key_full_round = c.getString("is_key_full_round");
                        String paint_shader = c.getString("paint_shader");
                        String matrix_translate = c.getString("matrix_translate");
                        String rgb_linear_X0_start = c.getString("rgb_linear_X0_start");
                        String rgb_linear_Y0_start = c.getString("rgb_linear_Y0_start");
                        String rgb_linear_X1_end = c.getString("rgb_linear_X1_end");
                        String rgb_linear_Y1_end = c.getString("rgb_linear_Y1_end");
                        String rgb_r_color = c.getString("rgb_r_color");
                        String rgb_g_color = c.getString("rgb_g_color");
                        String rgb_b_color = c.getString("rgb_b_color");
                        String rgb_r1_color = c.getString("rgb_r1_color");
                        String rgb_r2_color = c.getString("rgb_r2_color");
                        // The only optional key: when rgb_r3_color is absent, the r2 value is
                        // reused, so older configs with two extra colors still produce three.
                        String rgb_r3_color = c.optString("rgb_r3_color", rgb_r2_color);
                        String key_stroke = c.getString("key_stroke");


                        Log.w("msg", "rgb click theme name" + app_name);
                        // Preferences are written one call at a time, so an exception partway
                        // through leaves earlier keys updated and later ones unchanged.
                        PreferenceManager.saveData(this, "themeName", app_name);

                        // Requires Utils.themeSaveModel to have been set earlier, by
                        // addDataTODataModel or elsewhere; if it is null, the exception is caught
                        // after "themeName" was already saved and before any other key.
                        Utils.themeSaveModel.setThemeName(app_name) ;
                        PreferenceManager.saveData(this, "rgb_animation_speed", Integer.parseInt(rgb_animation_speed));
                        PreferenceManager.saveData(this, "is_key_round", is_key_round);
                        PreferenceManager.saveData(this, "key_corner_val", Integer.parseInt(key_corner_val));
                        PreferenceManager.saveData(this, "is_key_inside_animtion", is_key_inside_animtion);
                        PreferenceManager.saveData(this, "is_key_visible", is_key_visible);
                        PreferenceManager.saveData(this, "key_trasnparancy", Integer.parseInt(key_trasnparancy));
                        PreferenceManager.saveData(this, "is_key_full_round", is_key_full_round);
                        PreferenceManager.saveData(this, "paint_shader", paint_shader);
                        PreferenceManager.saveData(this, "matrix_translate", matrix_translate);
                        PreferenceManager.saveData(this, "rgb_linear_X0_start", Integer.parseInt(rgb_linear_X0_start));
                        PreferenceManager.saveData(this, "rgb_linear_Y0_start", Integer.parseInt(rgb_linear_Y0_start));
                        PreferenceManager.saveData(this, "rgb_linear_X1_end", Integer.parseInt(rgb_linear_X1_end));
                        PreferenceManager.saveData(this, "rgb_linear_Y1_end", Integer.parseInt(rgb_linear_Y1_end));
                        PreferenceManager.saveData(this, "rgb_r_color_Val", rgb_r_color);
                        PreferenceManager.saveData(this, "rgb_g_color_Val", rgb_g_color);
                        PreferenceManager.saveData(this, "rgb_b_color_Val", rgb_b_color);
                        PreferenceManager.saveData(this, "rgb_r1_color_Val", rgb_r1_color);
                        PreferenceManager.saveData(this, "rgb_r2_color_Val", rgb_r2_color);
                        PreferenceManager.saveData(this, "rgb_r3_color_Val", rgb_r3_color);
                        PreferenceManager.saveData(this, "key_stroke", Integer.parseInt(key_stroke));
                        PreferenceManager.saveData(this, "custom_theme", true);
                        PreferenceManager.saveData(this, "onlineThemeSelected", true);

                        PreferenceManager.saveData(this, "DiyActivity.key", false);

                        PreferenceManager.saveData(this, "textColorCode", Color.parseColor(text_color));
                        PreferenceManager.saveData(this, "hintColorCode", Color.parseColor(hint_color));

                        // All asset paths point inside Data.RGbTheme_Download_Path plus the theme
                        // name, which is where extraction put them; the icon files are expected in
                        // a Top_Icons subfolder.
                        PreferenceManager.saveData(this, "custom_theme_path", Data.RGbTheme_Download_Path + this.theme_name + "/Top_Icons");


                        // This path contains the theme folder, which is what initData's contains
                        // check relies on to show APPLIED for this theme.
                        PreferenceManager.saveData(this, "ic_menu", Data.RGbTheme_Download_Path + this.theme_name + "/Top_Icons/ic_menu11.webp");
                        PreferenceManager.saveData(this, "ic_theme", Data.RGbTheme_Download_Path + this.theme_name + "/Top_Icons/ic_theme11.webp");
                        PreferenceManager.saveData(this, "ic_emoji", Data.RGbTheme_Download_Path + this.theme_name + "/Top_Icons/ic_emoji11.webp");
                        PreferenceManager.saveData(this, "ic_voice", Data.RGbTheme_Download_Path + this.theme_name + "/Top_Icons/ic_voice11.webp");
                        PreferenceManager.saveData(this, "ic_keyboard", Data.RGbTheme_Download_Path + this.theme_name + "/Top_Icons/ic_keyboard11.webp");
                        PreferenceManager.saveData(this, "ic_simfonts11", Data.RGbTheme_Download_Path + this.theme_name + "/Top_Icons/ic_simfonts11.webp");

                        PreferenceManager.saveData(this, "keyboard_bg_path", Data.RGbTheme_Download_Path + this.theme_name + "/keyboard_image.webp");

                        PreferenceManager.saveData(this, "popup_bg", Data.RGbTheme_Download_Path + this.theme_name + "/popup_bg.png");
                        // The font path joins the theme folder with the config's font_file value,
                        // not with the font_file field of this activity.
                        PreferenceManager.saveData(this, "font_path", Data.RGbTheme_Download_Path + this.theme_name + "/" + font_file);

                        PreferenceManager.saveData(this, "rgb_keyboard_on", gif_Available);
                        Log.w("msg", "rgb click is_rgb" + gif_Available);

                        PreferenceManager.saveData(this, "keypadtextSize", 7);
                        Log.w("msg", "rgb animation  " + Integer.parseInt(rgb_animation_speed));
                        Log.w("msg", "rgb keyboard_bg_path  " + Data.RGbTheme_Download_Path + this.theme_name + "/Keyboard_image.webp");

                        Log.w("msg", "rgb font_file-----------------  " + Data.RGbTheme_Download_Path + this.theme_name + "/" + font_file);
                        Log.w("msg", "rgb keyboard_bg_path-----------------  " + Data.RGbTheme_Download_Path + this.theme_name + "/Keyboard_image.webp");
                        Log.w("msg", "rgb is_key_visible  " + is_key_visible);
                        Log.w("msg", "rgb is_rgb  " + gif_Available);
                        Log.w("msg", "rgb is_key_round  " + is_key_round);
                        Log.w("msg", "rgb key_corner_val  " + Integer.parseInt(key_corner_val));
                        Log.w("msg", "rgb key_trasnparancy  " + Integer.parseInt(key_trasnparancy));
                        Log.w("msg", "rgb is_key_full_round  " + is_key_full_round);
                        Log.w("msg", "rgb paint_shader  " + paint_shader);
                        Log.w("msg", "rgb matrix_translate  " + matrix_translate);
                        Log.w("msg", "rgb rgb_linear_X0_start  " + Integer.parseInt(rgb_linear_X0_start));
                        Log.w("msg", "rgb rgb_linear_Y0_start  " + Integer.parseInt(rgb_linear_Y0_start));
                        Log.w("msg", "rgb rgb_linear_X1_end  " + Integer.parseInt(rgb_linear_X1_end));
                        Log.w("msg", "rgb rgb_linear_Y1_end  " + Integer.parseInt(rgb_linear_Y1_end));
                        Log.w("msg", "rgb rgb_r_color_Val  " + rgb_r_color);
                        Log.w("msg", "rgb rgb_g_color_Val  " + rgb_g_color);
                        Log.w("msg", "rgb rgb_b_color_Val  " + rgb_b_color);
                        Log.w("msg", "rgb rgb_r1_color_Val  " + rgb_r1_color);
                        Log.w("msg", "rgb rgb_r2_color_Val  " + rgb_r2_color);
                        Log.w("msg", "rgb rgb_r3_color_Val  " + rgb_r3_color);


                        // Reads back the stored integers to confirm they were saved as ints, not
                        // strings.
                        Log.w("msg", "rgb valure rgb_animation_speed   -----" + PreferenceManager.getIntData(this, "rgb_animation_speed"));
                        Log.w("msg", "rgb valure rgb_linear_X0_start-----" + PreferenceManager.getIntData(this, "rgb_linear_X0_start"));
                        Log.w("msg", "rgb valure rgb_linear_Y0_start-----" + PreferenceManager.getIntData(this, "rgb_linear_Y0_start"));
                        Log.w("msg", "rgb valure rgb_linear_X1_end-----" + PreferenceManager.getIntData(this, "rgb_linear_X1_end"));
                        Log.w("msg", "rgb valure rgb_linear_Y1_end-----" + PreferenceManager.getIntData(this, "rgb_linear_Y1_end"));
                        Log.w("msg", "rgb valure key_trasnparancy-----" + PreferenceManager.getIntData(this, "key_trasnparancy"));


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads the bottom banner when the remote flag is on and the user has not removed ads;
     * otherwise hides its layout.
     */
    public void checkAndShowAdWithRemote() {
        if (Data.remoteConfig.getBoolean(Data.is_theme_detail_screen_bottom_ad_enabled) && !PreferenceManager.getBooleanData(this, "is_remove_ads")) {
            BannerAds.loadAdmobAllBannerADs(this, false);
        } else {
            BannerAds.hideLay(this);
        }
    }

    /**
     * Must run after setContentView and before getExtras, initData and setAllClick, which all use
     * these views.
     */
    void findViewByIds() {
        this.previewImage = (ImageView) findViewById(R.id.small_preview);
        this.downloadLayout = findViewById(R.id.lay_downloaddir);
        this.backRipple = (MaterialRippleLayout) findViewById(R.id.theme_back_lay);
        this.actionButton = (CustomTextViewSubTitle) findViewById(R.id.button_downloaddir);
        this.downloadRipple = (MaterialRippleLayout) findViewById(R.id.ripple_download_diract);
        this.app_title = (CustomTextViewMainTitle) findViewById(R.id.app_title);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.videoPreview = (VideoView) findViewById(R.id.video_preview);
        this.theme_grid = (ExpandableHeightGridView) findViewById(R.id.theme_grid);
        nativeAdView = (ThemeDetailTemplateView) findViewById(R.id.admob_native_template);

    }

    /**
     * Picks the preview renderer from the big_preview extension: GIF through GifLoader with Glide
     * as fallback, webm/mp4/mov/3gp through the looping VideoView, anything else through Glide. If
     * the URL has no dot, substring(-1) throws before the dot check, and the catch hides the video
     * view. Example: on a 1920 px tall screen, previewHeight is 640, so a GIF view is 680 px tall
     * and the Glide fallback is sized 640 × 600.
     */
    public void loadImg() {
        try {
            Log.w("msg", "loadImg big_preview : " + this.big_preview);
            int dot = this.big_preview.lastIndexOf(".");
            String fileFormat = "" + this.big_preview.substring(this.big_preview.lastIndexOf("."));
            if (dot != -1 && fileFormat.matches(".gif")) {
                Log.w("msg", " Rgb gif------");
                // RelativeLayout.LayoutParams means the preview image's parent in the layout must
                // be a RelativeLayout.
                this.previewImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.previewHeight + 40));
                GlideTaskParams<ImageView> imageTaskParams = new GlideTaskParams<>(this.previewImage, "" + this.big_preview);
                imageTaskParams.setListener(new IDrawableLoaderTaskListener<ImageView, Drawable>() {
                    public void success(@NonNull ImageView imageView, @NonNull Drawable drawable) {
                        Log.w("msg", " Rgb sucess ------" + drawable);
                        imageView.setImageDrawable(drawable);
                    }

                    public void failure(@NonNull ImageView imageView, @NonNull Drawable drawable) {
                        Log.w("msg", " Rgb failure image- " + RgbThemeDetailActivity.this.big_preview);
                        // When the GIF decoder fails, the same URL goes to Glide, which shows the
                        // image as a static picture at a tenth-size thumbnail first.
                        Glide.with(RgbThemeDetailActivity.this).load(RgbThemeDetailActivity.this.big_preview).thumbnail(0.1f).override(RgbThemeDetailActivity.this.previewWidth, RgbThemeDetailActivity.this.previewHeight - 40).fitCenter().skipMemoryCache(true).placeholder(R.drawable.theme_loding).into(RgbThemeDetailActivity.this.previewImage);
                    }
                });
                GifLoader.loadGif(this, imageTaskParams);
            } else if (dot != -1 && (fileFormat.matches(".webm") || fileFormat.matches(".mp4") || fileFormat.matches(".mov") || fileFormat.matches(".3gp"))) {
                Log.w("msg", " Rgb mp4------");

                // Marks the preview as a video so onResume restarts it.
                isGif = true;

                this.videoPreview.setVisibility(View.VISIBLE);
                this.videoPreview.setVideoURI(Uri.parse(this.big_preview));
                this.videoPreview.start();
                // Looping is set in onPrepared, and the completion listener also restarts playback
                // in case a completion still fires.
                this.videoPreview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {


                    public void onCompletion(MediaPlayer mediaPlayer) {
                        Log.wtf("msg", "onCompletion ");
                        mediaPlayer.start();
                    }
                });
                this.videoPreview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        Log.wtf("msg", "onPrepared ");
                        mediaPlayer.setLooping(true);
                    }
                });
            } else {
                this.videoPreview.setVisibility(View.GONE);
                Log.w("msg", " Rgb Detail ------" + this.big_preview);
                Glide.with(this).load(this.big_preview).thumbnail(0.1f).override(this.previewWidth, this.previewHeight - 40).fitCenter().skipMemoryCache(true).placeholder(R.drawable.theme_loding).into(this.previewImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.videoPreview.setVisibility(View.GONE);
        }
    }

    /**
     * Reads a whole file as text in the platform default charset through a read-only memory map,
     * after appending ".json" to the path. Returns null when the file cannot be opened or decoding
     * fails. Example: folder_name ".../Theme/config" reads ".../Theme/config.json"; a null
     * folder_name becomes "null.json", which is not found, so the result is null.
     */
    public String loadJSONFromAsset(String filename) {
        filename += ".json";
        String json = null;
        try {
            File f = new File(filename);
            FileInputStream fs = new FileInputStream(f);
            try {
                FileChannel fc = fs.getChannel();
                json = Charset.defaultCharset().decode(fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size())).toString();
            } catch (Exception e) {
            } finally {
                fs.close();
            }
        } catch (IOException e) {
            return json;
        }
        return json;
    }

    /**
     * Same read as loadJSONFromAsset, but the argument is a folder and "/config.json" is appended,
     * for example ".../Theme" becomes ".../Theme/config.json".
     */
    public String loadJSONFromAsset_rgb(String filename) {
        String filename2 = filename + "/config.json";
        String json = null;
        try {
            File f = new File(filename2);
            FileInputStream fs = new FileInputStream(f);
            try {
                FileChannel fc = fs.getChannel();
                json = Charset.defaultCharset().decode(fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size())).toString();
            } catch (Exception e) {
            } finally {
                fs.close();
            }
        } catch (IOException e) {
            return json;
        }
        return json;
    }

    /**
     * Request code 1994 comes from the native-ad CustomFirstActivity; the download starts whatever
     * the result code, so closing the ad screen always proceeds.
     */
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1994) {
            download_theme();
        }
    }

    /**
     * cancelAll stops every PRDownloader request in the app, not only this screen's download, and
     * only when this instance started one.
     */
    public void onBackPressed() {
        super.onBackPressed();
        if (downloadId != 0) {
            PRDownloader.cancelAll();
        }
        finish();

    }

    /**
     * The call order matters: views are bound before getExtras sets the title and progress bar,
     * and initData sets the button label before setAllClick attaches listeners. For example, on a
     * 2400 px tall screen the preview is 800 × 800.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rgbtheme_detail);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewByIds();
        DisplayMetrics metrix = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrix);
        this.previewWidth = metrix.heightPixels / 3;
        this.previewHeight = metrix.heightPixels / 3;

        this.theme_grid.setExpanded(true);
        this.theme_grid.setFocusable(false);
        getExtras();


        loadAds();

        initData();
        loadData();
        this.pm = getPackageManager();



        checkAndShowAdWithRemote();

        setAllClick();

    }

    /**
     * The progress dialog is dismissed before super.onDestroy, so its window is not left attached
     * to a destroyed activity.
     */
    protected void onDestroy() {
        dismissProgressDialog();
        BannerAds.destroyAd(this);
        super.onDestroy();


    }

    /**
     * For a video preview, resets the path and the looping listeners and starts playback again, so
     * the preview plays after the activity returns to the foreground; any exception here is
     * ignored so resuming continues. The banner resumes either way.
     */
    public void onResume() {
        try {
            if (this.videoPreview != null) {
                this.videoPreview.resume();
                if (isGif) {
                    if (this.big_preview != null) {
                        this.videoPreview.setVideoPath(this.big_preview);
                        this.videoPreview.start();
                        this.videoPreview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                Log.wtf("msg", "onCompletion ");
                                mediaPlayer.start();
                            }
                        });
                        this.videoPreview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                Log.wtf("msg", "onPrepared ");
                                mediaPlayer.setLooping(true);
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
        }

        BannerAds.resumeAd(this);
        super.onResume();

    }

    /**
     * Required by the listener interface passed to the rewarded interstitial's show; the download
     * is started by the full-screen callbacks instead.
     */
    public void onUserEarnedReward(@NonNull @NotNull RewardItem rewardItem) {

    }

    /**
     * Extracts every entry of zipFile under targetDirectory, dropping each entry's first path
     * segment. Returns true after the last entry, false on any IOException including a rejected
     * path, and rethrows any other Throwable after closing the stream. Entries are copied in 8 KB
     * chunks.
     */
    public boolean unzip(String zipFile, String targetDirectory) {
        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
            // The canonical target is compared against each entry's canonical path, so entries
            // using ".." or symbolic paths cannot be written outside the target.
            String canonicalTarget = new File(targetDirectory).getCanonicalPath();
            byte[] buffer = new byte[8192];
            while (true) {
                ZipEntry ze = zis.getNextEntry();
                if (ze != null) {
                    String entryName = ze.getName();
                    // drop the archive's top-level folder from each entry path
                    String name = entryName.substring(entryName.indexOf("/") + 1);
                    // Example: entry "Neon/Top_Icons/ic_menu11.webp" becomes
                    // targetDirectory/Top_Icons/ic_menu11.webp; an entry with no slash has indexOf
                    // −1, so the substring starts at 0 and the whole name is kept; "Neon/" becomes
                    // the empty name and resolves to the target itself.
                    File file = new File(targetDirectory, name);
                    String canonicalFile = file.getCanonicalPath();
                    // The target itself is allowed so that the archive's top-level directory
                    // entry, whose stripped name is empty, passes.
                    if (!canonicalFile.equals(canonicalTarget) && !canonicalFile.startsWith(canonicalTarget + File.separator)) {
                        throw new FileNotFoundException("Invalid path: " + canonicalFile);
                    }
                    // File entries create their parent folders, because an archive may list files
                    // without separate directory entries.
                    File dir = ze.isDirectory() ? file : file.getParentFile();
                    if (!dir.isDirectory()) {
                        // mkdirs returning false when the folder still does not exist means it
                        // could not be created, which aborts the whole extraction as a failure.
                        if (!dir.mkdirs()) {
                            throw new FileNotFoundException("Invalid path: " + dir.getAbsolutePath());
                        }
                    }
                    if (!ze.isDirectory()) {
                        FileOutputStream fout = new FileOutputStream(file);
                        try {
                            while (true) {
                                int count = zis.read(buffer);
                                if (count == -1) {
                                    break;
                                }
                                fout.write(buffer, 0, count);
                            }
                        } finally {
                            fout.close();
                        }
                    }
                } else {
                    break;
                }
            }
            try {
                zis.close();
            } catch (IOException e) {
            }
            return true;
        } catch (IOException e) {
            Log.w("msg", "Error_Theme" + e.getMessage());
            if (zis != null) {
                try {
                    zis.close();
                    return false;
                } catch (IOException closeError) {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Throwable th) {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException closeError) {
                }
            }
            throw th;
        }
    }

    /**
     * Looks up a theme by name with a form POST using 5-second connect and read timeouts, then
     * copies the response into the activity's theme fields and starts the recommendation and
     * preview loads. The background step returns the trimmed body, or null on IOException.
     */
    private class GetNotificationTheme extends AsyncTask<String, String, String> {
        private GetNotificationTheme() {
        }

        protected String doInBackground(String... params) {
            String content = null;
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(params[0]);
            HttpParams httpParameters = httpClient.getParams();
            HttpConnectionParams.setSoTimeout(httpParameters, 5000);
            HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
            List<NameValuePair> nameValuePairs = new ArrayList<>();

            try {
                nameValuePairs.add(new BasicNameValuePair("theme_name", RgbThemeDetailActivity.this.theme_name));
            } catch (Exception e) {
            }
            try {
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpEntity objHTTPEntity = httpClient.execute(httpPost).getEntity();
                if (objHTTPEntity != null) {
                    content = EntityUtils.toString(objHTTPEntity).trim();
                }
            } catch (IOException e) {
                return null;
            }
            return content;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            RgbThemeDetailActivity.this.progressBar.setVisibility(View.GONE);
            Log.w("msg", "result_isServerReachable ");
            Log.w("msg", "result " + result);
            // Null and the server's exact internal-error page text are skipped; any other text
            // must parse as JSON with a "notification_rgb_theme_list" array, or the JSONException
            // is only logged.
            if (result != null && !result.matches("The page cannot be displayed because an internal server error has occurred.")) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    JSONArray contacts = jsonObj.getJSONArray("notification_rgb_theme_list");
                    for (int i = 0; i < contacts.length(); i++) {
                        Log.w("msg", "contacts " + contacts.length());
                        JSONObject c = contacts.getJSONObject(i);
                        String id = c.getString("id");
                        String theme_name1 = c.getString("theme_name");
                        String font_file1 = c.getString("font_file");
                        String app_name1 = c.getString("app_name");

                        // These keys are optional. A missing one stays null (a missing big_preview
                        // takes preview_image's value), and concatenating it
                        // with URL_PREFIX puts the text "null" at the end of the URL. id,
                        // theme_name, font_file and app_name are required; a missing one ends the
                        // loop through JSONException.
                        String preview_image1 = null;
                        try {
                            preview_image1 = c.getString("preview_image");

                        } catch (JSONException e) {
                        }
                        String big_preview1 = preview_image1;
                        try {
                            big_preview1 = c.getString("big_preview");

                        } catch (JSONException e) {
                        }
                        String rgb_theme1 = null;
                        try {
                            rgb_theme1 = c.getString("rgb_theme");

                        } catch (JSONException e) {
                        }
                        String cat_theme_tag1 = null;
                        try {
                            cat_theme_tag1 = c.getString("cat_theme_tag");

                        } catch (JSONException e) {
                        }
                        String themeTag1 = null;
                        try {
                            themeTag1 = c.getString("themeTag");

                        } catch (JSONException e) {
                        }

                        // Each array entry overwrites the same fields, so with several entries the
                        // last one is the theme shown, and every entry starts its own
                        // recommendation and preview load.
                        RgbThemeDetailActivity.this.img_preview = allURL.URL_PREFIX + preview_image1;
                        RgbThemeDetailActivity.this.big_preview = allURL.URL_PREFIX + big_preview1;
                        RgbThemeDetailActivity.this.rgb_theme = allURL.URL_PREFIX + rgb_theme1;
                        // Unlike the other paths, the font file is stored without URL_PREFIX.
                        RgbThemeDetailActivity.this.font_file = font_file1;
                        RgbThemeDetailActivity.this.theme_name = theme_name1;
                        RgbThemeDetailActivity.this.theme_name_data = theme_name1;
                        RgbThemeDetailActivity.this.cat_theme_tag = cat_theme_tag1;
                        RgbThemeDetailActivity.this.themeTag = themeTag1;
                        RgbThemeDetailActivity.this.app_title.setText(RgbThemeDetailActivity.this.theme_name);
                        Log.w("msg", "RGB noti img_preview : " + RgbThemeDetailActivity.this.img_preview);
                        Log.w("msg", "RGB noti big_preview : " + RgbThemeDetailActivity.this.big_preview);
                        Log.w("msg", "RGB noti rgb_theme : " + RgbThemeDetailActivity.this.rgb_theme);
                        Log.w("msg", "RGB noti font_file : " + RgbThemeDetailActivity.this.font_file);
                        Log.w("msg", "RGB noti theme_name : " + RgbThemeDetailActivity.this.theme_name);
                        Log.w("msg", "RGB noti theme_name_data : " + RgbThemeDetailActivity.this.theme_name_data);
                        Log.w("msg", "RGB noti cat_theme_tag : " + RgbThemeDetailActivity.this.cat_theme_tag);
                        Log.w("msg", "RGB noti themeTag : " + RgbThemeDetailActivity.this.themeTag);


                        MainThread app_mainThread = new MainThread();
                        new Thread(app_mainThread).start();

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {

                            new videoViewScale().execute();
                        }


                    }
                } catch (JSONException e) {
                    Log.w("msg", "JSONException e :: " + e);
                }
            }
        }

        /**
         * Shows the progress bar before the request starts; onPostExecute hides it whatever the
         * response.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            RgbThemeDetailActivity.this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Form-POST variant of the recommendation load: sends fixed "identifier" and "pack_limit"
     * values plus themeTag, then appends each "rgb_theme_list" entry to models with URL_PREFIX on
     * its file paths. Every key is required; a missing one stops parsing silently, keeping the
     * models added before it.
     */
    private class GetRecommandedTheme extends AsyncTask<String, String, String> {
        private GetRecommandedTheme() {
        }

        protected String doInBackground(String... params) {
            String content = null;
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(params[0]);
                HttpParams httpParameters = httpClient.getParams();
                HttpConnectionParams.setSoTimeout(httpParameters, 5000);
                HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("identifier", "1"));
                nameValuePairs.add(new BasicNameValuePair("pack_limit", "6"));
                nameValuePairs.add(new BasicNameValuePair("themeTag", RgbThemeDetailActivity.this.themeTag));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpEntity objHTTPEntity = httpClient.execute(httpPost).getEntity();
                if (objHTTPEntity != null) {
                    content = EntityUtils.toString(objHTTPEntity).trim();
                }
                return content;
            } catch (IOException e) {
                return null;
            }
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            RgbThemeDetailActivity.this.progressBar.setVisibility(View.GONE);
            Log.w("msg", "result " + result);
            if (result != null && !result.matches("The page cannot be displayed because an internal server error has occurred.")) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    JSONArray rgbThemesData = jsonObj.getJSONArray("rgb_theme_list");
                    for (int i = 0; i < rgbThemesData.length(); i++) {
                        JSONObject c = rgbThemesData.getJSONObject(i);
                        OnlineRGBModel model = null;
                        String id = c.getString("id");
                        String preview_image = c.getString("preview_image");
                        String big_preview = c.getString("big_preview");
                        String theme_name = c.getString("theme_name");
                        String rgb_theme = c.getString("rgb_theme");
                        String font_file = c.getString("font_file");
                        String themeTag = c.getString("themeTag");
                        String is_theme_active = c.getString("is_theme_active");
                        String theme_priority = c.getString("theme_priority");

                        String cat_theme_tag = c.getString("cat_theme_tag");


                        models.add(model = new OnlineRGBModel(id, allURL.URL_PREFIX + preview_image, allURL.URL_PREFIX + big_preview, theme_name, allURL.URL_PREFIX + rgb_theme, allURL.URL_PREFIX + font_file, themeTag, is_theme_active, theme_priority, cat_theme_tag));

                        adapter = new OnlineThemeDetailAdapter(RgbThemeDetailActivity.this, models);
                        RgbThemeDetailActivity.this.theme_grid.setAdapter(adapter);

                    }
                } catch (JSONException e) {
                }
            }
        }

        protected void onPreExecute() {
            super.onPreExecute();
            RgbThemeDetailActivity.this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies an "rgb" theme: shows a non-cancelable dialog unless finishing, reads the theme
     * folder's config.json into preferences off the main thread, then marks the button APPLIED and
     * opens the keyboard test. The Boolean result is always false and is not used.
     */
    public class SetThemeInBgTask extends AsyncTask<Void, Void, Boolean> {
        public ProgressDialog p;

        public SetThemeInBgTask(Context c) {
            this.p = new ProgressDialog(c);
        }

        protected void onPreExecute() {
            super.onPreExecute();
            // Skipping show while finishing avoids adding a window to a finishing activity;
            // onPostExecute still calls dismiss on the never-shown dialog.
            if (!RgbThemeDetailActivity.this.isFinishing()) {
                this.p.setMessage("Saving image to SD Card");
                this.p.setIndeterminate(false);
                this.p.setProgressStyle(0);
                this.p.setCancelable(false);
                this.p.show();
            }
        }

        protected Boolean doInBackground(Void... voids) {
            RgbThemeDetailActivity app_readFromFile = RgbThemeDetailActivity.this;
            app_readFromFile.addDataTODataModelDiy(app_readFromFile.loadJSONFromAsset_rgb(Data.RGbTheme_Download_Path + RgbThemeDetailActivity.this.theme_name));
            return false;
        }

        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            this.p.dismiss();
            RgbThemeDetailActivity.this.actionButton.setText("APPLIED");
            RgbThemeDetailActivity.this.downloadRipple.setClickable(false);

            RgbThemeDetailActivity.this.showSoftKeyboard();
        }
    }

    /**
     * Applies a non-RGB theme entirely through preferences: background and effect paths, the theme
     * folder, the config model, and fixed key-image and icon file names inside the theme folder.
     * The Boolean result is always false and is not used.
     */
    public class SimpleThemeInBgTask extends AsyncTask<Void, Void, Boolean> {
        public ProgressDialog p;

        public SimpleThemeInBgTask(Context c) {
            this.p = new ProgressDialog(c);
        }

        protected void onPreExecute() {
            super.onPreExecute();
            if (!RgbThemeDetailActivity.this.isFinishing()) {
                this.p.setMessage("Saving image to SD Card");
                this.p.setIndeterminate(false);
                this.p.setProgressStyle(0);
                this.p.setCancelable(false);
                this.p.show();
            }
        }

        protected Boolean doInBackground(Void... voids) {

            PreferenceManager.saveData(RgbThemeDetailActivity.this, "keyboard_bg_path", Data.RGbTheme_Download_Path + theme_name + "/keyboard_image.webp");
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "iv_img_bg", Data.RGbTheme_Download_Path + theme_name + "/keyboard_image.webp");
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "DiyActivity.key", false);

            PreferenceManager.saveData(RgbThemeDetailActivity.this, "custom_theme", true);
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "onlineThemeSelected", true);
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "diy_bg", true);
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "effect_path", Data.RGbTheme_Download_Path + theme_name + "/gravity_object");

            // The touch effect path is saved only when an Effect folder was extracted; otherwise
            // it is set to an empty string.
            File file = new File(Data.RGbTheme_Download_Path + theme_name + "/Effect/");
            if (file.exists()) {
                PreferenceManager.saveData(RgbThemeDetailActivity.this, "touch_effect_path", Data.RGbTheme_Download_Path + theme_name + "/Effect");
            } else {
                PreferenceManager.saveData(RgbThemeDetailActivity.this, "touch_effect_path", "");
            }


            PreferenceManager.saveData(RgbThemeDetailActivity.this, "iv_img_bg", Data.RGbTheme_Download_Path + theme_name + "/keyboard_image.webp");
            File mRootFile = new File(Data.RGbTheme_Download_Path);
            File[] mfiles = mRootFile.listFiles();
            // Scans the download root for a folder named exactly theme_name to derive folder_name;
            // if none matches, folder_name keeps its previous value, possibly null, and the config
            // read below returns null.
            if (mRootFile.listFiles() != null && mRootFile.listFiles().length > 0) {

                for (int i = 0; i < mfiles.length; i++) {
                    Log.w("msg", "Theme_pkg_name==" + theme_name);
                    Log.w("msg", "Theme_getName==" + mfiles[i].getName());

                    if (theme_name.equals(mfiles[i].getName())) {


                        folder_name = Data.RGbTheme_Download_Path + mfiles[i].getName() + "/config";
                        Log.w("msg", "Theme_folder_name==" + folder_name);


                        PreferenceManager.saveData(RgbThemeDetailActivity.this, "custom_theme_path", Data.RGbTheme_Download_Path + mfiles[i].getName());

                    }
                }

            }
            try {
                RgbThemeDetailActivity mActivity_staticTheme = RgbThemeDetailActivity.this;
                // A null or unreadable config makes addDataTODataModel throw, and that exception
                // is ignored here so the remaining path preferences are still written.
                mActivity_staticTheme.addDataTODataModel(mActivity_staticTheme.loadJSONFromAsset(RgbThemeDetailActivity.this.folder_name));
            } catch (Exception e) {


            }
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "key_unpresed_bitmap", Data.RGbTheme_Download_Path + theme_name + "/key_unpresed.png");
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "key_presed_bitmap", Data.RGbTheme_Download_Path + theme_name + "/key_presed.png");
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "del_unpresed_bitmap", Data.RGbTheme_Download_Path + theme_name + "/delkey_unpresed.png");
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "delkey_presed_bitmap", Data.RGbTheme_Download_Path + theme_name + "/delkey_presed.png");
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "dot_unpresed_bitmap", Data.RGbTheme_Download_Path + theme_name + "/dotkey_unpresed.png");
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "dotkey_presed_bitmap", Data.RGbTheme_Download_Path + theme_name + "/dotkey_presed.png");
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "dotkey_presed_bitmap", Data.RGbTheme_Download_Path + theme_name + "/dotkey_presed.png");
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "spacekey_unpresed", Data.RGbTheme_Download_Path + theme_name + "/spacekey_unpresed.png");
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "spacekey_presed", Data.RGbTheme_Download_Path + theme_name + "/spacekey_presed.png");
            // This icon file name differs from the RGB path's ic_menu11.webp, but the value still
            // contains the theme folder, which is what initData checks.
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "ic_menu", Data.RGbTheme_Download_Path + theme_name + "/Top_Icons/ic_setting11.webp");
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "ic_theme", Data.RGbTheme_Download_Path + theme_name + "/Top_Icons/ic_theme11.webp");
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "ic_fancy", Data.RGbTheme_Download_Path + theme_name + "/Top_Icons/ic_fancy11.webp");
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "ic_emoji", Data.RGbTheme_Download_Path + theme_name + "/Top_Icons/ic_emoji11.webp");
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "ic_voice", Data.RGbTheme_Download_Path + theme_name + "/Top_Icons/ic_voice11.webp");
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "ic_keyboard", Data.RGbTheme_Download_Path + theme_name + "/Top_Icons/ic_keyboard11.webp");
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "popup_bg", Data.RGbTheme_Download_Path + theme_name + "/popup_bg.png");
            PreferenceManager.saveData(RgbThemeDetailActivity.this, PreferenceKeys.IMAGE_PREVIEW_COLOR, false);
            // Key opacity is set to 255 whatever the config says.
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "KeyTrans", 255);
            Log.w("msg", "neon theme ==" + PreferenceManager.getStringData(RgbThemeDetailActivity.this, "rgb_keyboard_on"));

            return false;
        }

        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            this.p.dismiss();
            RgbThemeDetailActivity.this.actionButton.setText("APPLIED");
            RgbThemeDetailActivity.this.downloadRipple.setClickable(false);

            RgbThemeDetailActivity.this.showSoftKeyboard();
        }
    }

    /**
     * Recomputes the square preview size off the main thread, then on the main thread sizes the
     * VideoView and calls loadImg. FrameLayout.LayoutParams means the VideoView's parent must be a
     * FrameLayout.
     */
    private class videoViewScale extends AsyncTask<Void, Void, Void> {
        private videoViewScale() {
        }

        protected Void doInBackground(Void... params) {
            DisplayMetrics metrix = new DisplayMetrics();
            RgbThemeDetailActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrix);
            RgbThemeDetailActivity.this.previewWidth = metrix.heightPixels / 3;
            RgbThemeDetailActivity.this.previewHeight = metrix.heightPixels / 3;
            return null;
        }

        protected void onPostExecute(Void result) {
            RgbThemeDetailActivity.this.videoPreview.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, RgbThemeDetailActivity.this.previewHeight));
            RgbThemeDetailActivity.this.loadImg();
        }
    }

    private class DownloadButtonClick implements View.OnClickListener {
        private DownloadButtonClick() {
        }

        /**
         * Checks the keyboard setup before anything else: if it is not enabled, a dialog opens
         * input settings and starts polling; if it is enabled but not selected, a dialog opens the
         * input method picker. Only a click that passes both checks updates mLastClickTime, so
         * setup dialogs are not debounced. Then the button text decides the action: APPLY applies
         * an extracted theme, the default label starts the ad or download flow, and any other
         * text, such as APPLIED or a progress number, opens the keyboard test.
         */
        public void onClick(View v) {

            // Saved as the string "false", not a boolean, on every click, including debounced
            // ones.
            PreferenceManager.saveData(RgbThemeDetailActivity.this, "isKeyFromDIy", "false");

            if (SystemClock.elapsedRealtime() - RgbThemeDetailActivity.this.mLastClickTime >= 500) {


                if (!RgbThemeDetailActivity.this.KeyboardIsEnabled() || !RgbThemeDetailActivity.this.KeyboardIsSet()) {
                    if (!RgbThemeDetailActivity.this.KeyboardIsEnabled()) {
                        InputMethodManager imm = (InputMethodManager) RgbThemeDetailActivity.this.getSystemService(RgbThemeDetailActivity.INPUT_METHOD_SERVICE);
                        SettingsPoolingHandler mImeSettingsPoolingHandler = new SettingsPoolingHandler(RgbThemeDetailActivity.this, imm);
                        PreferenceManager.saveData(RgbThemeDetailActivity.this, "isFirstSetup", true);

                        new EnableDialog(RgbThemeDetailActivity.this).setDialogType(3).setAnimationEnable(true).setTitleText("Enable LED Keyboard  🥰 🥰 🥰  ").setOtherContentText("").setPositiveListener("Go to Enable", new EnableDialog.OnPositiveListener() {
                            @Override
                            public void onClick(EnableDialog enableDialog) {

                                enableDialog.dismiss();
                                Log.w("msg", "invokeLanguageAndInputSettings== ");
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                RgbThemeDetailActivity.this.startActivity(intent);
                                // Polling starts after the settings screen is opened and keeps
                                // checking every 200 ms until the keyboard is enabled, then brings
                                // this activity back.
                                mImeSettingsPoolingHandler.startPollingImeSettings();
                            }
                        }).show();

                        return;
                    }
                    PreferenceManager.saveData(RgbThemeDetailActivity.this, "isFirstSetup", false);

                    new SwitchDialog(RgbThemeDetailActivity.this).setDialogType(3).setAnimationEnable(true).setTitleText("Switch LED Keyboard  🥰 🥰 🥰  ").setOtherContentText("").setPositiveListener("Go to Switch", new SwitchDialog.OnPositiveListener() {
                        @Override
                        public void onClick(SwitchDialog switchDialog) {

                            switchDialog.dismiss();
                            InputMethodManager mInputMethodManager = (InputMethodManager) RgbThemeDetailActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                            if (mInputMethodManager != null) {
                                mInputMethodManager.showInputMethodPicker();
                            } else {
                                Toast.makeText(RgbThemeDetailActivity.this, "Error", Toast.LENGTH_LONG).show();
                            }
                        }
                    }).show();

                    return;
                }
                RgbThemeDetailActivity.this.mLastClickTime = SystemClock.elapsedRealtime();

                // mkdir creates only the last folder, so Data.file_path must already exist for the
                // download target to be created.
                RgbThemeDetailActivity.this.file = new File(Data.file_path + "/RgbThemes");
                if (!RgbThemeDetailActivity.this.file.exists()) {
                    RgbThemeDetailActivity.this.file.mkdir();
                }
                if (RgbThemeDetailActivity.this.actionButton.getText().equals("APPLY")) {
                    // Applies only when the extracted theme's config file is present; otherwise
                    // the click does nothing.
                    if (new File(Data.RGbTheme_Download_Path + RgbThemeDetailActivity.this.theme_name + "/" + Data.RgbThemeDiyConfigName).exists()) {
                        RgbThemeDetailActivity.this.setDownloadedThemeInBg();
                    }
                } else if (RgbThemeDetailActivity.this.actionButton.getText().toString().contains(RgbThemeDetailActivity.this.defaultButtonText)) {
                    try {
                        if (!RgbThemeDetailActivity.this.isDowloading && !RgbThemeDetailActivity.this.isDowloading) {
                            try {
                                Log.w("msg", "download_theme---------");

                                // Ad-free users skip the ad selection and download immediately.
                                if (!Data.getIsAppAdFree(RgbThemeDetailActivity.this)) {
                                    RgbThemeDetailActivity.this.showDifferentTypesOfAds();
                                } else {
                                    RgbThemeDetailActivity.this.download_theme();
                                }


                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e2) {
                    }
                } else {
                    RgbThemeDetailActivity.this.showSoftKeyboard();
                }
            }
        }
    }

    private class BackClick implements View.OnClickListener {
        private BackClick() {
        }

        public void onClick(View v) {
            RgbThemeDetailActivity.this.finish();
        }
    }

    /**
     * Runs on a new thread but only posts its work to mainHandler, so the network check and the
     * view changes happen on the main thread; with no network, the recommendation grid and
     * progress bar are hidden.
     */
    class MainThread implements Runnable {
        MainThread() {
        }

        public void run() {
            RgbThemeDetailActivity.this.mainHandler.post(new Runnable() {
                public void run() {
                    if (Utils.isNetworkAvailable(RgbThemeDetailActivity.this)) {
                        RgbThemeDetailActivity.this.loadService();
                        return;
                    }
                    RgbThemeDetailActivity.this.theme_grid.setVisibility(View.GONE);
                    RgbThemeDetailActivity.this.progressBar.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Polls whether this keyboard has become enabled while the user is in system settings, by
     * sending itself a delayed message every 200 ms; once enabled, it restarts the owner activity
     * and stops rescheduling. If getOwnerInstance returns null, the message is dropped and polling
     * ends.
     */
    private static final class SettingsPoolingHandler extends LeakGuardHandlerWrapper<RgbThemeDetailActivity> {
        /**
         * 200 ms between checks gives five checks per second while the settings screen is open.
         */
        private static final long IME_SETTINGS_POLLING_INTERVAL = 200;
        private static final int MSG_POLLING_IME_SETTINGS = 0;
        private final InputMethodManager mImmInHandler;

        public SettingsPoolingHandler(@Nonnull RgbThemeDetailActivity ownerInstance, InputMethodManager imm) {
            super(ownerInstance);
            this.mImmInHandler = imm;

        }

        public void cancelPollingImeSettings() {
            removeMessages(MSG_POLLING_IME_SETTINGS);

        }

        public void handleMessage(Message msg) {
            RgbThemeDetailActivity ownerInstance = getOwnerInstance();
            if (ownerInstance != null) {
                if (msg.what == MSG_POLLING_IME_SETTINGS) {
                    if (UncachedInputMethodManagerUtils.isThisImeEnabled(ownerInstance, this.mImmInHandler)) {
                        ownerInstance.restartActivity();
                    } else {
                        // Not enabled yet, so the next check is queued; the chain continues until
                        // the keyboard is enabled or the owner is gone.
                        startPollingImeSettings();
                    }
                }
            }
        }

        public void startPollingImeSettings() {
            sendMessageDelayed(obtainMessage(MSG_POLLING_IME_SETTINGS), IME_SETTINGS_POLLING_INTERVAL);

        }
    }

}
