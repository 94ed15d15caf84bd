/*
 * Shows one downloadable keyboard theme, lets the user download it as a zip, checks and unpacks
 * it, and applies it by writing file paths and flags into shared preferences for the keyboard to
 * read. The theme data comes either as a JSON model in the launching intent or, when a stored
 * preference flag is set, from a POST to a theme endpoint; both paths then load a
 * recommended-theme grid through Retrofit and a native ad. The download button's text doubles as
 * state: "QUICK DOWNLOAD" starts an ad-gated download, "APPLY" applies files already on disk, and
 * "APPLIED" or any other text opens a keyboard test screen. Before any of that, the click handler
 * walks the user through enabling and selecting this input method. Downloaded files live under
 * Data.Theme_Download_Path in a folder named after theme_name, so that name ties the download, the
 * applied check and the saved preference paths together.
 */
package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.google.gson.Gson;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.Manager.ThemePrefrenceManager;
import com.gardevex.Model.NewThemeModel;
import com.gardevex.Model.ThemeSaveModel;
import com.gardevex.Retrofit.ApiClient;
import com.gardevex.Retrofit.ApiService;
import com.gardevex.Utility.LeakGuardHandlerWrapper;
import com.gardevex.Utility.UncachedInputMethodManagerUtils;
import com.gardevex.Utility.Utils;
import com.gardevex.adapter.NeonThemeDetailAdapter;
import com.gardevex.preference.PreferenceKeys;
import com.gardevex.preference.PreferenceManager;
import com.gardevex.prefixAd.BannerAds;
import com.gardevex.prefixAd.BigNativeAdLoader;
import com.gardevex.prefixAd.CustomFirstActivity;
import com.gardevex.prefixAd.DownloadClickIntAdmobAdLoader;
import com.gardevex.service.LatinIME;
import com.gardevex.staticData.Data;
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
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.annotation.Nonnull;

import org.apache.commons.io.FileUtils;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds all screen state in fields; most methods read theme_name, from_flg and the preview and
 * link fields that getExtras or GetNotificationTheme fill in, so those must be set before the
 * download and apply paths run.
 */
public class NeonThemeDetailActivity extends AppCompatActivity {
    /**
     * Square preview size in pixels, set by videoViewScale before it calls loadImg; both stay 0
     * until then.
     */
    int previewWidth;
    int previewHeight;
    /**
     * Its text is the screen's state: DownloadButtonClick compares it with "APPLY" and the quick
     * download label, and download_theme and its callbacks rewrite it as a percentage,
     * "Extracting...", "APPLY" or the label again.
     */
    AppCompatTextView downloadButton;
    RelativeLayout downloadDirLayout;
    MaterialRippleLayout backLayout;
    /**
     * Download spinner, created lazily by showProgressDialog and reused; dismissProgressDialog and
     * onDestroy close it.
     */
    private ProgressDialog progressDialog;
    ImageView smallPreview;
    VideoView videoPreview;
    MaterialRippleLayout downloadRipple;
    private ScrollView scroll_view1;
    public AppCompatTextView app_title;
    private PackageManager pm;
    FrameLayout contentMoveLayout;

    ThemeDetailTemplateView adTemplate;
    /**
     * Config file path without its ".json" extension; SetThemeInBgTask sets it only when it finds
     * a folder named theme_name, otherwise it keeps its previous value, null at first.
     */
    private String folder_name;
    private NeonThemeDetailAdapter adapter;
    private ExpandableHeightGridView theme_grid;
    /**
     * Recommended themes shown in theme_grid; GetRetroTheme appends to it and nothing here clears
     * it.
     */
    private ArrayList<NewThemeModel> models;
    ProgressBar downloadProgress;
    /**
     * "Animated" selects the gif background file; any other value selects the webp one. Set from
     * the intent in getExtras.
     */
    private String from_flg;

    private String theme_name, img_preview, theme_category;
    /**
     * effect_download_link comes from the model's gravity field; effect and effect_name name the
     * effect zip and its unpack folder for download_gravityzip and the copy after a theme
     * download.
     */
    private String effect_download_link, effect, effect_name;
    private String theme_direct_download_link;
    /**
     * Time of the last accepted download-button click, in SystemClock.elapsedRealtime
     * milliseconds, for the 500 ms repeat-click guard.
     */
    private long mLastClickTime = 0;
    /**
     * Set when the preview is a video file, so onResume reloads and restarts playback of
     * img_preview.
     */
    private boolean isGif = false;

    /**
     * Checked with contains, so the button text only has to include this label to count as the
     * download state.
     */
    String quickDownloadLabel = "QUICK DOWNLOAD";
    /**
     * Created during field initialization on the main thread, so runnables posted to it by
     * MainThread run on the UI thread.
     */
    Handler handler = new Handler();

    NewThemeModel themeModel;

    /**
     * Read buffer size in bytes used by unzip.
     */
    private int BUFFER_SIZE = 8192;
    /**
     * Id of the last PRDownloader request; onBackPressed cancels downloads when it is non-zero.
     */
    private int downloadId = 0;

    /**
     * Stops a second theme download from starting; set when download_theme begins and cleared on
     * completion, cancel, error or a failed file check.
     */
    public boolean isDowloading = false;


    ProgressBar loadingProgress;
    TextView moreThemeText;
    /**
     * Endpoint for notification-opened themes; the base comes from the "backend.url" system
     * property, with a fixed fallback when the property is unset.
     */
    private String THEME_URL = System.getProperty("backend.url", "https://themes.example") + "/GardeVex/OnlineThemes/getNotificationThemes.php";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_detail);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        models = new ArrayList<>();
        from_flg = "";

        // Views must be bound first, since initializeView and every later step touch them.
        findViewByIds();
        initializeView();

        // getExtras runs before initData and themeDataLoad because both read theme_name, and
        // loadImg reads img_preview; in the notification path those preview and link fields are
        // filled in only later by GetNotificationTheme.
        getExtras();
        initData();
        themeDataLoad();
        // Banner and click setup come last, after the theme data that the click handler depends on
        // has been requested.
        checkAndShowAdWithRemote();

        setAllClick();


    }

    /**
     * Binds every view field from activity_theme_detail; the progress bar id comes from the ucrop
     * library's R class rather than this app's.
     */
    void findViewByIds() {
        smallPreview = findViewById(R.id.small_preview);
        videoPreview = findViewById(R.id.video_preview);
        downloadDirLayout = findViewById(R.id.lay_downloaddir);
        backLayout = findViewById(R.id.theme_back_lay);
        downloadButton = findViewById(R.id.button_downloaddir);
        downloadRipple = findViewById(R.id.ripple_download_diract);
        scroll_view1 = findViewById(R.id.scroll_view1);
        app_title = findViewById(R.id.app_title);
        contentMoveLayout = findViewById(R.id.contentmove_framelayout);
        downloadProgress = findViewById(com.yalantis.ucrop.R.id.progress);

        theme_grid = findViewById(R.id.theme_grid);

        loadingProgress = findViewById(R.id.progressBar);
        moreThemeText = findViewById(R.id.more_theme);

        adTemplate = findViewById(R.id.admob_native_template);
    }

    private void initializeView() {
        theme_grid.setExpanded(true);
        // Keeps the grid from taking focus, so it does not pull the surrounding scroll view away
        // from the top that setAllClick scrolls to.
        theme_grid.setFocusable(false);
    }


    /**
     * Reads the theme JSON extra into themeModel with Gson and picks the data source from the
     * stored "from_firebase_neon_theme" flag. Without the flag, the preview, download link and
     * effect link come from themeModel and the recommendation load starts at once; with it, only
     * the name, category and from_flg come from the intent and the rest is fetched by
     * GetNotificationTheme.
     */
    private void getExtras() {
        String modelThemes = getIntent().getStringExtra("OnlineNeonModel");
        Gson gson1 = new Gson();
        themeModel = gson1.fromJson(modelThemes, NewThemeModel.class);
        Log.w("msg", "obj : " + themeModel);

        boolean from_notificaation = PreferenceManager.getBooleanData(NeonThemeDetailActivity.this, "from_firebase_neon_theme");
        if (!from_notificaation) {
            Log.w("msg", "getextras if ");
            theme_name = getIntent().getStringExtra("app_name");
            theme_category = getIntent().getStringExtra("theme_category");
            from_flg = getIntent().getStringExtra("from_flg");
            img_preview = themeModel.getThemeSmallPreview();

            theme_direct_download_link = themeModel.getThemeDirectDownloadLink();
            // The effect link is taken from the model's gravity field.
            effect_download_link = themeModel.getGravity();

            // MainThread only posts back to the UI handler, so this thread just hops to the main
            // thread to start the recommendation and ad loads.
            MainThread mainRunnable = new MainThread();
            new Thread(mainRunnable).start();
        } else {
            Log.w("msg", "getextras else ");
            theme_name = getIntent().getStringExtra("app_name");
            theme_category = getIntent().getStringExtra("theme_category");
            from_flg = getIntent().getStringExtra("from_flg");
            // THEME_URL is passed as params[0]; the task posts theme_name and fills the preview
            // and link fields when the reply arrives.
            new GetNotificationTheme().execute(THEME_URL);
        }


    }


    /**
     * Starts the preview sizing task, whose onPostExecute loads the preview, then shows theme_name
     * as the title; string concatenation prints "null" for a missing name instead of throwing.
     */
    private void themeDataLoad() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            new videoViewScale().execute();
        }
        try {
            app_title.setText("" + theme_name);
        } catch (Exception e) {
        }

    }

    /**
     * Computes the square preview size from the display height off the main thread, then sizes the
     * video view and calls loadImg back on the main thread.
     */
    private class videoViewScale extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void[] objects) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // Both sides use the height, so the box is square; a 2400 px tall display gives 800 by
            // 800.
            previewWidth = displaymetrics.heightPixels / 3;
            previewHeight = displaymetrics.heightPixels / 3;
            return null;
        }

        /**
         * Runs on the UI thread, so the view can be resized and the preview loaded here.
         */
        protected void onPostExecute(Void result) {
            videoPreview.setLayoutParams(
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, previewHeight));
            loadImg();
        }
    }


    /**
     * Chooses a renderer from the extension of img_preview: ".gif" goes to the Tenor GifLoader,
     * the listed video extensions to the VideoView, anything else to Glide as a still image. Any
     * exception, including a null img_preview, is caught and only hides the video view.
     */
    public void loadImg() {
        try {
            int img_position_dot = img_preview.lastIndexOf(".");
            // Takes the text from the last dot, e.g. "a/b/neon.mp4" gives ".mp4"; with no dot,
            // lastIndexOf is -1 and substring(-1) throws into the catch below.
            String img_format = "" + img_preview.substring(img_preview.lastIndexOf("."));
            // matches must fit the whole suffix, so ".gif" accepts the suffix ".gif" but not
            // ".gifv".
            if (img_position_dot != -1 &&
                    img_format.matches(".gif")) {

                smallPreview.setLayoutParams(
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, previewHeight));
                GlideTaskParams<ImageView> params = new GlideTaskParams<>(smallPreview, "" + img_preview);
                params.setListener(new IDrawableLoaderTaskListener<ImageView, Drawable>() {
                    @Override
                    public void success(@NonNull ImageView view, @NonNull Drawable target) {
                        view.setImageDrawable(target);
                    }

                    @Override
                    public void failure(@NonNull ImageView view, @NonNull Drawable errorDrawable) {
                    }
                });
                // A gif is drawn into smallPreview, so the video view is hidden.
                videoPreview.setVisibility(View.GONE);
                GifLoader.loadGif(this, params);

            } else if (img_position_dot != -1 &&
                    (img_format.matches(".webm") || img_format.matches(".mp4") || img_format.matches(".mov") ||
                            img_format.matches(".3gp"))) {

                // Marks the preview as playable video so onResume knows to restart it.
                isGif = true;
                videoPreview.setVisibility(View.VISIBLE);
                videoPreview.setVideoPath(img_preview);
                videoPreview.start();
                // Restarts playback whenever the clip ends; onPrepared below also sets looping on
                // the player.
                videoPreview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mediaplayer) {
                        Log.wtf("msg", "onCompletion ");
                        mediaplayer.start();
                    }
                });

                videoPreview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        Log.wtf("msg", "onPrepared ");
                        mediaPlayer.setLooping(true);
                    }
                });

            } else {
                // A still image is shown in smallPreview, so the video view is hidden.
                videoPreview.setVisibility(View.GONE);
                // Loads a 10% size thumbnail first, scales to the square preview size, bypasses
                // the memory cache, and shows a placeholder until the image arrives.
                Glide.with(this).load(img_preview)
                        .thumbnail(0.1f)
                        .override(previewWidth, previewHeight)
                        .fitCenter()
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.theme_loding)
                        .into(smallPreview);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            videoPreview.setVisibility(View.GONE);
        }
    }

    /**
     * Reattaches the video after the activity returns to the foreground; for a video preview it
     * sets the path again and rebinds both listeners so playback repeats as in loadImg. Any
     * failure is swallowed so the banner still resumes.
     */
    @Override
    public void onResume() {
        try {
            if (videoPreview != null) {
                videoPreview.resume();
                if (isGif) {
                    if (img_preview != null) {
                        videoPreview.setVideoPath(img_preview);
                        videoPreview.start();
                        videoPreview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mediaplayer) {
                                Log.wtf("msg", "onCompletion ");
                                mediaplayer.start();
                            }
                        });
                        videoPreview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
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
        // Banner ads resume before super.onResume; onPause pauses them after super.onPause.
        BannerAds.resumeAd(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BannerAds.pauseAd(NeonThemeDetailActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Closes the download dialog before the window goes away, then releases the banner ad.
        dismissProgressDialog();
        BannerAds.destroyAd(NeonThemeDetailActivity.this);
        super.onDestroy();
    }

    /**
     * Caches the PackageManager and, when keyboard_image.webp already exists for this theme, shows
     * "APPLIED" if the saved "ic_menu" path lies in this theme's folder (SetThemeInBgTask writes
     * it there), else "APPLY".
     */
    private void initData() {
        pm = NeonThemeDetailActivity.this.getPackageManager();
        if (new File(Data.Theme_Download_Path + theme_name + "/keyboard_image.webp").exists()) {
            if (PreferenceManager.getStringData(NeonThemeDetailActivity.this, "ic_menu").contains(Data.Theme_Download_Path + theme_name)) {
                downloadButton.setText("APPLIED");
            } else {
                downloadButton.setText("APPLY");
            }
            // In the already-downloaded case the ripple wrapper is made non-clickable.
            downloadRipple.setClickable(false);
        }

    }

    /**
     * Returns false only when the package manager throws NameNotFoundException for the package;
     * any found package counts as installed.
     */
    private boolean isAppInsatlled(String packageName) {
        boolean installed = true;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    private void setAllClick() {
        backLayout.setOnClickListener(new BackClick());
        downloadRipple.setOnClickListener(new DownloadButtonClick());

        // Posted so fullScroll runs after layout, when the scroll view knows its content height.
        scroll_view1.post(new Runnable() {
            @Override
            public void run() {
                scroll_view1.fullScroll(View.FOCUS_UP);
            }
        });
    }

    private class BackClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }

    // region 'Download Button Clicked'

    private class DownloadButtonClick implements View.OnClickListener {
        /**
         * Routes a click by keyboard state first: if this keyboard is enabled and selected, the
         * button text picks apply, download or test; if it is only enabled, a dialog opens the
         * input method picker; otherwise a dialog sends the user to input method settings and
         * polling restarts the activity once the keyboard is enabled.
         */
        @Override
        public void onClick(View viewClick) {
            // mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }

            if (KeyboardIsEnabled() && KeyboardIsSet()) {


                mLastClickTime = SystemClock.elapsedRealtime();

                if (downloadButton.getText().equals("APPLY")) {
                    // "APPLY" applies only when all fifteen files listed in CheckZIPisReady are
                    // present; otherwise the click does nothing.
                    if (CheckZIPisReady()) {
                        setDownloadedThemeInBg();
                    }
                } else if (downloadButton.getText().toString().contains(quickDownloadLabel)) {

                    // region 'Open ad and then call download theme...'
                    try {
                        // A running download turns repeated taps into no-ops.
                        if (isDowloading) {
                            return;
                        }
                    } catch (Exception e) {
                        return;
                    }

                    try {
                        Log.w("msg", "download_theme---------");

                        // Without the ads-removed flag, the download waits for an ad: a loaded
                        // interstitial shows first and its finish callback reloads the next ad and
                        // downloads; a ready native ad opens CustomFirstActivity, whose result
                        // (request 1994) starts the download in onActivityResult. If neither ad is
                        // ready, this tap starts nothing.
                        if (!PreferenceManager.getBooleanData(NeonThemeDetailActivity.this, "is_remove_ads")) {
                            if (DownloadClickIntAdmobAdLoader.isAdLoaded(NeonThemeDetailActivity.this)) {
                                DownloadClickIntAdmobAdLoader.newshowAd(NeonThemeDetailActivity.this, true, new DownloadClickIntAdmobAdLoader.newadfinish() {
                                    @Override
                                    public void nativeshow() {
                                        Intent i = new Intent(NeonThemeDetailActivity.this, CustomFirstActivity.class);
                                        startActivityForResult(i, 1994);
                                    }
                                    @Override
                                    public void newadfinished() {
                                        DownloadClickIntAdmobAdLoader.loadAd(NeonThemeDetailActivity.this);
                                        // The next interstitial is requested before downloading so
                                        // a later tap can show it.
                                        download_theme();
                                    }
                                });
                            } else if (BigNativeAdLoader.isreadytoshow(NeonThemeDetailActivity.this)) {
                                Intent i = new Intent(NeonThemeDetailActivity.this, CustomFirstActivity.class);
                                startActivityForResult(i, 1994);
                            }
                        } else {
                            // With ads removed, the download starts directly.
                            download_theme();
                        }
                    } catch (Exception e) {
                    }
                    // endregion
                } else {
                    // Any other text, such as "APPLIED", opens the keyboard test screen.
                    showSoftKeyboard();
                }


            } else if (KeyboardIsEnabled()) {
                // Records that setup is past the enabling step before asking the user to switch to
                // this keyboard.
                PreferenceManager.saveData(NeonThemeDetailActivity.this, "isFirstSetup", false);
                new SwitchDialog(NeonThemeDetailActivity.this)
                        .setDialogType(3)
                        .setAnimationEnable(true)
                        .setTitleText("Switch LED Keyboard  🥰 🥰 🥰  ")
                        .setOtherContentText("")
                        .setPositiveListener("Go to Switch", new SwitchDialog.OnPositiveListener() {
                            @Override
                            public void onClick(SwitchDialog dialog) {
                                dialog.dismiss();
                                InputMethodManager inputMethodManager = (InputMethodManager) NeonThemeDetailActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                // getSystemService can return null; the picker is shown only when
                                // the manager is available.
                                if (inputMethodManager != null) {
                                    inputMethodManager.showInputMethodPicker();
                                } else {
                                    Toast.makeText(NeonThemeDetailActivity.this, "Error", Toast.LENGTH_LONG).show();
                                }
                            }
                        }).show();
            } else {
                InputMethodManager manager = (InputMethodManager) NeonThemeDetailActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Created before the dialog so its positive button can start polling after the
                // user is sent to settings.
                final SettingsPoolingHandler settingsPoolingHandler = new SettingsPoolingHandler(NeonThemeDetailActivity.this, manager);

                // Marks this as a first-time setup before the enable dialog is shown.
                PreferenceManager.saveData(NeonThemeDetailActivity.this, "isFirstSetup", true);
                new EnableDialog(NeonThemeDetailActivity.this)
                        .setDialogType(3)
                        .setAnimationEnable(true)
                        .setTitleText("Enable LED Keyboard  🥰 🥰 🥰  ")
                        .setOtherContentText("")
                        .setPositiveListener("Go to Enable", new EnableDialog.OnPositiveListener() {
                            @Override
                            public void onClick(EnableDialog dialog) {
                                dialog.dismiss();

                                Log.w("msg", "invokeLanguageAndInputSettings== ");
                                Intent intent = new Intent();
                                // Opens the system input method settings screen where the user can
                                // enable this keyboard.
                                intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                startActivity(intent);


                                // Starts checking every 200 ms while the user is in settings; the
                                // handler restarts this activity once the keyboard is enabled.
                                settingsPoolingHandler.startPollingImeSettings();
                            }
                        }).show();
            }


        }
    }
    // endregion


    // region 'Apply Downloaded Theme'

    @SuppressLint("WrongConstant")
    public void setDownloadedThemeInBg() {
        // Checks that the theme's background image exists, a gif for "Animated" themes and a webp
        // otherwise. If it is missing, the partial theme folder is deleted so the next download
        // starts clean, and a toast replaces the apply step.
        if (!from_flg.equals("Animated")) {
            Log.w("msg", "Keyboard_image== " + new File(Data.Theme_Download_Path + theme_name + "/keyboard_image.webp").exists());
            if (!new File(Data.Theme_Download_Path + theme_name + "/keyboard_image.webp").exists()) {
                if (new File(Data.Theme_Download_Path + theme_name).exists()) {
                    deleteRecursively(new File(Data.Theme_Download_Path + theme_name));
                }
                Toast.makeText(this, "Theme is not downloaded yet try again ! ", Toast.LENGTH_LONG).show();
                return;
            }
        } else if (!new File(Data.Theme_Download_Path + theme_name + "/keyboard_image.gif").exists()) {
            if (new File(Data.Theme_Download_Path + theme_name).exists()) {
                deleteRecursively(new File(Data.Theme_Download_Path + theme_name));
            }
            Toast.makeText(this, "Theme is not downloaded yet try again ! ", Toast.LENGTH_LONG).show();
            return;
        }
        // The apply work runs in SetThemeInBgTask with a blocking spinner.
        new SetThemeInBgTask(this).execute();
    }

    /**
     * Reads a file from the file system: appends ".json" to the given path, maps the whole file
     * read-only and decodes it with the platform default charset. Example: ".../Neon/config" reads
     * ".../Neon/config.json". Returns null when the file cannot be opened; a decoding failure is
     * swallowed and also leaves null.
     */
    public String loadJSONFromAsset(String folder_name) {
        String json = null;
        folder_name = folder_name + ".json";
        try {
            File f = new File(folder_name);
            FileInputStream is_data = new FileInputStream(f);
            try {
                FileChannel fc = is_data.getChannel();
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                json = Charset.defaultCharset().decode(bb).toString();
            } catch (Exception e) {
            } finally {
                // Closing the stream in finally runs even when mapping or decoding fails.
                is_data.close();
            }

        } catch (IOException ex) {
            return null;
        }
        return json;
    }

    /**
     * Parses the config JSON's "Themes" array; for each entry it stores pkg_name as "folderName",
     * turns "effect_on" on, builds a ThemeSaveModel pointing at this theme's background image and
     * font file with the entry's text and hint colors, and saves it through ThemePrefrenceManager.
     * With several entries the last one wins. An empty string does nothing; a null string throws a
     * NullPointerException that the caller catches.
     */
    public void addDataTODataModel(String mainResultTabs) {
        if (mainResultTabs.length() != 0) {
            try {
                JSONObject jsonRootObject = new JSONObject(mainResultTabs);
                JSONArray jsonArray = jsonRootObject.getJSONArray("Themes");

                Log.w("msg", "mainResultTabs==" + jsonArray);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);
                    String folderName = c.getString("pkg_name");
                    PreferenceManager.saveData(NeonThemeDetailActivity.this, "folderName", folderName);
                    PreferenceManager.saveData(this, "effect_on", true);
                    // The two branches differ only in the background file: gif for "Animated"
                    // themes, webp otherwise.
                    if (!from_flg.equals("Animated")) {
                        // Color.parseColor accepts forms like "#FF00FF" or "#80FF00FF"; any other
                        // form throws IllegalArgumentException, which the catch below takes,
                        // ending the loop without saving that entry. The font path is the theme
                        // folder plus the entry's font_file name.
                        Utils.themeSaveModel = new ThemeSaveModel(
                                NeonThemeDetailActivity.this,
                                theme_name,
                                Data.Theme_Download_Path + theme_name + "/keyboard_image.webp", false,
                                "sd_card",
                                c.getString("pkg_name"),
                                Color.parseColor(c.getString("text_color")),
                                Color.parseColor(c.getString("hint_color")),
                                Data.Theme_Download_Path + theme_name + "/" + c.getString("font_file"),
                                false, false,
                                false,
                                PreferenceManager.getBooleanData(this, "prevEnable", true),
                                Color.WHITE,
                                Color.WHITE,
                                255, PreferenceManager.getIntData(this, "selectedSountID", 0), 50, 14, -1, "", "", "", 0);

                    } else {
                        Utils.themeSaveModel = new ThemeSaveModel(
                                NeonThemeDetailActivity.this,
                                theme_name,
                                Data.Theme_Download_Path + theme_name + "/keyboard_image.gif", false,
                                "sd_card",
                                c.getString("pkg_name"),
                                Color.parseColor(c.getString("text_color")),
                                Color.parseColor(c.getString("hint_color")),
                                Data.Theme_Download_Path + theme_name + "/" + c.getString("font_file"),
                                false, false,
                                false,
                                PreferenceManager.getBooleanData(this, "prevEnable", true),
                                Color.WHITE,
                                Color.WHITE,
                                255, PreferenceManager.getIntData(this, "selectedSountID", 0), 50, 14, -1, "", "", "", 0);
                    }


                    // Saved once per entry, so later entries overwrite earlier ones.
                    ThemePrefrenceManager.setTheme(NeonThemeDetailActivity.this, Utils.themeSaveModel, false);
                }


            } catch (Exception e) {
            }
        }
    }



    /**
     * Applies a downloaded theme: shows a spinner, writes every asset path and flag to preferences
     * off the UI thread, then marks the button "APPLIED" and opens the keyboard test screen. All
     * paths are built from Data.Theme_Download_Path plus theme_name, so they match the folder that
     * unzip fills.
     */
    public class SetThemeInBgTask extends AsyncTask<Void, Void, Boolean> {
        public ProgressDialog saveDialog;

        public SetThemeInBgTask(Context aContext) {
            saveDialog = new ProgressDialog(aContext);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is not shown on a finishing activity; dismiss in onPostExecute still
            // runs.
            if (!isFinishing()) {
                saveDialog.setMessage("Saving image to SD Card");
                saveDialog.setIndeterminate(false);
                saveDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                saveDialog.setCancelable(false);
                saveDialog.show();
            }

        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Both background keys point at the same file: gif for "Animated" themes, webp
            // otherwise.
            if (!from_flg.equals("Animated")) {
                PreferenceManager.saveData(NeonThemeDetailActivity.this, "keyboard_bg_path", Data.Theme_Download_Path + theme_name + "/keyboard_image.webp");
                PreferenceManager.saveData(NeonThemeDetailActivity.this, "iv_img_bg", Data.Theme_Download_Path + theme_name + "/keyboard_image.webp");
            } else {
                PreferenceManager.saveData(NeonThemeDetailActivity.this, "keyboard_bg_path", Data.Theme_Download_Path + theme_name + "/keyboard_image.gif");
                PreferenceManager.saveData(NeonThemeDetailActivity.this, "iv_img_bg", Data.Theme_Download_Path + theme_name + "/keyboard_image.gif");

            }
            PreferenceManager.saveData(NeonThemeDetailActivity.this, "DiyActivity.key", false);
            PreferenceManager.saveData(NeonThemeDetailActivity.this, "custom_theme", true);
            PreferenceManager.saveData(NeonThemeDetailActivity.this, "onlineThemeSelected", true);
            PreferenceManager.saveData(NeonThemeDetailActivity.this, "diy_bg", true);
            // The effect path points at gravity_object, the folder that download_theme copies the
            // effect into.
            PreferenceManager.saveData(NeonThemeDetailActivity.this, "effect_path", Data.Theme_Download_Path + theme_name + "/gravity_object");

            // use the theme's touch effect folder only if it exists
            if(new File(Data.Theme_Download_Path + theme_name + "/Effect/").exists()) {
                PreferenceManager.saveData(NeonThemeDetailActivity.this, "touch_effect_path", Data.Theme_Download_Path + theme_name + "/Effect");
            } else {
                PreferenceManager.saveData(NeonThemeDetailActivity.this, "touch_effect_path", "");
            }


            if (!from_flg.equals("Animated")) {
                PreferenceManager.saveData(NeonThemeDetailActivity.this, "iv_img_bg", Data.Theme_Download_Path + theme_name + "/keyboard_image.webp");
            }

            // Scans the download directory for a folder named exactly theme_name to locate its
            // config and record the theme root; with no match folder_name keeps its old value and
            // the config load below yields null.
            File dir = new File(Data.Theme_Download_Path);
            File[] listFile = dir.listFiles();
            if (dir.listFiles().length > 0) {
                for (int i = 0; i < listFile.length; i++) {
                    Log.w("msg", "Theme_pkg_name==" + theme_name);
                    Log.w("msg", "Theme_getName==" + listFile[i].getName());
                    if (theme_name.equals(listFile[i].getName())) {
                        folder_name = Data.Theme_Download_Path + listFile[i].getName() + "/config";
                        PreferenceManager.saveData(NeonThemeDetailActivity.this, "custom_theme_path", Data.Theme_Download_Path + listFile[i].getName());

                    }
                }
            }

            // Any failure while loading or applying the config is swallowed, so the asset paths
            // below are still saved.
            try {
                addDataTODataModel(loadJSONFromAsset(folder_name));
            } catch (Exception e) {
            }

            // Key images are expected at fixed names in the theme root, the same names
            // CheckZIPisReady requires.
            PreferenceManager.saveData(NeonThemeDetailActivity.this, "key_unpresed_bitmap", Data.Theme_Download_Path + theme_name + "/key_unpresed.png");
            PreferenceManager.saveData(NeonThemeDetailActivity.this, "key_presed_bitmap", Data.Theme_Download_Path + theme_name + "/key_presed.png");

            PreferenceManager.saveData(NeonThemeDetailActivity.this, "del_unpresed_bitmap", Data.Theme_Download_Path + theme_name + "/delkey_unpresed.png");
            PreferenceManager.saveData(NeonThemeDetailActivity.this, "delkey_presed_bitmap", Data.Theme_Download_Path + theme_name + "/delkey_presed.png");

            PreferenceManager.saveData(NeonThemeDetailActivity.this, "dot_unpresed_bitmap", Data.Theme_Download_Path + theme_name + "/dotkey_unpresed.png");
            PreferenceManager.saveData(NeonThemeDetailActivity.this, "dotkey_presed_bitmap", Data.Theme_Download_Path + theme_name + "/dotkey_presed.png");
            PreferenceManager.saveData(NeonThemeDetailActivity.this, "dotkey_presed_bitmap", Data.Theme_Download_Path + theme_name + "/dotkey_presed.png");

            PreferenceManager.saveData(NeonThemeDetailActivity.this, "spacekey_unpresed", Data.Theme_Download_Path + theme_name + "/spacekey_unpresed.png");
            PreferenceManager.saveData(NeonThemeDetailActivity.this, "spacekey_presed", Data.Theme_Download_Path + theme_name + "/spacekey_presed.png");
            // initData later checks this "ic_menu" path to decide whether this theme is the
            // applied one.
            PreferenceManager.saveData(NeonThemeDetailActivity.this, "ic_menu", Data.Theme_Download_Path + theme_name + "/Top_Icons/ic_setting11.webp");
            PreferenceManager.saveData(NeonThemeDetailActivity.this, "ic_theme", Data.Theme_Download_Path + theme_name + "/Top_Icons/ic_theme11.webp");
            PreferenceManager.saveData(NeonThemeDetailActivity.this, "ic_fancy", Data.Theme_Download_Path + theme_name + "/Top_Icons/ic_fancy11.webp");
            PreferenceManager.saveData(NeonThemeDetailActivity.this, "ic_emoji", Data.Theme_Download_Path + theme_name + "/Top_Icons/ic_emoji11.webp");
            PreferenceManager.saveData(NeonThemeDetailActivity.this, "ic_voice", Data.Theme_Download_Path + theme_name + "/Top_Icons/ic_voice11.webp");
            PreferenceManager.saveData(NeonThemeDetailActivity.this, "ic_keyboard", Data.Theme_Download_Path + theme_name + "/Top_Icons/ic_keyboard11.webp");
            PreferenceManager.saveData(NeonThemeDetailActivity.this, "popup_bg", Data.Theme_Download_Path + theme_name + "/popup_bg.png");

            PreferenceManager.saveData(NeonThemeDetailActivity.this, PreferenceKeys.IMAGE_PREVIEW_COLOR, false);

            PreferenceManager.saveData(NeonThemeDetailActivity.this, "KeyTrans", 255);


            // Stored as the string "false", and read back below with getStringData.
            PreferenceManager.saveData(NeonThemeDetailActivity.this, "rgb_keyboard_on", "false");
            Log.w("msg", "neon theme ==" + PreferenceManager.getStringData(NeonThemeDetailActivity.this, "rgb_keyboard_on"));

            // The result is always false and onPostExecute ignores it.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Runs on the UI thread after every preference is written, so the test screen opens
            // after the new paths are saved.
            saveDialog.dismiss();

            downloadButton.setText("APPLIED");
            downloadRipple.setClickable(false);
            showSoftKeyboard();
        }
    }


    // endregion

    // region 'Download Theme in Background'
    void restartActivity() {
        // With CLEAR_TOP and SINGLE_TOP, an existing instance of this activity is brought to the
        // front and activities above it are cleared, instead of a second copy being stacked; the
        // intent carries no extras. Called by SettingsPoolingHandler once the keyboard is enabled.
        Intent myIntent = new Intent();
        myIntent.setClass(this,  NeonThemeDetailActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(myIntent);
    }



    /**
     * Treats the theme as ready only if all fifteen listed key, icon and popup images exist in the
     * theme folder; the first missing file returns false. The background image is checked
     * separately by setDownloadedThemeInBg and download_theme.
     */
    public boolean CheckZIPisReady() {
        String[] filepath = {"/key_unpresed.png",
                "/key_presed.png",
                "/delkey_unpresed.png",
                "/delkey_presed.png",
                "/dotkey_unpresed.png",
                "/dotkey_presed.png",
                "/spacekey_unpresed.png",
                "/spacekey_presed.png",
                "/Top_Icons/ic_theme11.webp",
                "/Top_Icons/ic_fancy11.webp",
                "/Top_Icons/ic_setting11.webp",
                "/Top_Icons/ic_emoji11.webp",
                "/Top_Icons/ic_voice11.webp",
                "/Top_Icons/ic_keyboard11.webp",
                "/popup_bg.png",
        };
        for (int i = 0; i < filepath.length; i++) {
            Log.w("msg", "ThemeDeatil==" + new File(Data.Theme_Download_Path + theme_name + filepath[i]).exists());
            if (!new File(Data.Theme_Download_Path + theme_name + filepath[i]).exists()) {
                Log.w("msg", "ThemeDeatil==");
                return false;
            }
        }
        return true;
    }

    /**
     * Starts the theme zip download unless the webp background already exists, in which case it
     * only switches the button to "APPLY". The zip is saved as Theme_Download_Path + theme_name +
     * ".zip"; on completion it is unpacked into the folder theme_name, deleted, and checked with
     * CheckZIPisReady before the button offers "APPLY".
     */
    private void download_theme() {
        isDowloading = true;
        if (!new File(Data.Theme_Download_Path).exists()) {
            // mkdir creates only the last path level, so the parent directories must already
            // exist.
            new File(Data.Theme_Download_Path).mkdir();
        }
        if (new File(Data.Theme_Download_Path + theme_name + "/keyboard_image.webp").exists()) {
            downloadButton.setText("APPLY");
            isDowloading = false;
        } else {
            // A button already reading "APPLY" does not start a new download.
            if (!downloadButton.getText().equals("APPLY")) {
                Log.w("msg", "Theme_Download_Path==" + Data.Theme_Download_Path + theme_name + ".zip");
                downloadId = PRDownloader.download(theme_direct_download_link, Data.Theme_Download_Path, theme_name + ".zip")
                        .build()
                        .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                            @Override
                            public void onStartOrResume() {
                                // The spinner appears when the transfer actually starts or
                                // resumes, not at request time.
                                isDowloading = true;
                                showProgressDialog();
                            }
                        })
                        .setOnPauseListener(new OnPauseListener() {
                            @Override
                            public void onPause() {

                            }
                        })
                        .setOnCancelListener(new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                // A cancelled download frees the guard so the button can start
                                // another.
                                isDowloading = false;
                            }
                        })
                        .setOnProgressListener(new OnProgressListener() {
                            @Override
                            public void onProgress(com.downloader.Progress progress) {
                                // Hides the button on every progress event and shows it again only
                                // at 0 or 100 percent.
                                downloadButton.setVisibility(View.GONE);
                                int STATUS_COMPLETED = (int) progress.totalBytes;
                                // Both byte counts are cast to int; example: 512000 of 1024000
                                // bytes gives 50, shown as the button text.
                                int progress_bar = (int) ((Integer.valueOf((int) progress.currentBytes) * 100.0f) / STATUS_COMPLETED);
                                if (progress_bar > 0) {
                                    downloadButton.setText("" + progress_bar);
                                } else {
                                    downloadButton.setVisibility(View.VISIBLE);
                                }
                                if (progress_bar == 100) {
                                    downloadButton.setVisibility(View.VISIBLE);
                                    downloadButton.setText("Extracting...");
                                }
                            }
                        })
                        .start(new OnDownloadListener() {
                            @SuppressLint("WrongConstant")
                            @Override
                            public void onDownloadComplete() {
                                // Unpacks the zip into the theme folder, always deletes the zip,
                                // then keeps the folder only if CheckZIPisReady passes; otherwise
                                // the folder is deleted and the button returns to the download
                                // label so the user can retry. unzip's boolean result is not read;
                                // the file check decides.
                                Log.w("msg", "onDownloadComplete");
                                dismissProgressDialog();

                                try {
                                    downloadButton.setVisibility(View.VISIBLE);
                                    String inputZIPFile = Data.Theme_Download_Path + theme_name + ".zip";
                                    String asd = Data.Theme_Download_Path + theme_name;

                                    File file = new File(inputZIPFile);

                                    try {
                                        unzip(inputZIPFile, asd);
                                    } finally {
                                        file.delete();
                                    }

                                    if (CheckZIPisReady()) {
                                        isDowloading = false;
                                        // Sets the shared static flag in Data after a successful
                                        // check.
                                        Data.isMyThemeRefreshNeeded = true;
                                        downloadButton.setText("APPLY");
                                    } else {
                                        isDowloading = false;
                                        // A partial folder is removed so the webp check in
                                        // download_theme does not later treat it as downloaded.
                                        deleteRecursively(new File(Data.Theme_Download_Path + theme_name));
                                        Toast.makeText(NeonThemeDetailActivity.this,"Can not Downloaded  try again later ! ", Toast.LENGTH_LONG).show();
                                        downloadButton.setText(quickDownloadLabel);
                                    }

                                    // Copies the effect folder into the theme's gravity_object
                                    // folder, which SetThemeInBgTask points "effect_path" at.
                                    // copyDirectory throws IllegalArgumentException when the
                                    // source folder is missing; that is not an IOException, so the
                                    // outer catch takes it after the button text is already set.
                                    try {
                                        File aFile = new File(Data.Theme_Download_Path + effect_name);
                                        File bFile = new File(Data.Theme_Download_Path + theme_name+"/gravity_object");

                                        copyDirectory(aFile, bFile);
                                    } catch (IOException e) {
                                    }

                                } catch (Exception ex) {
                                    isDowloading = false;
                                }


                            }

                            @Override
                            public void onError(com.downloader.Error error) {

                                dismissProgressDialog();

                                if (error.isConnectionError()) {

                                    dismissProgressDialog();
                                    Toast.makeText(NeonThemeDetailActivity.this, "Lost Internet Connection..." + "!", Toast.LENGTH_SHORT).show();

                                } else {
                                    dismissProgressDialog();
                                    Toast.makeText(NeonThemeDetailActivity.this, "Server not connected " + "!", Toast.LENGTH_SHORT).show();

                                }
                                isDowloading = false;
                                downloadButton.setText(quickDownloadLabel);
                                downloadButton.setVisibility(View.VISIBLE);
                                downloadDirLayout.setVisibility(View.VISIBLE);

                            }
                        });
            }

        }
    }


    /**
     * Downloads the effect zip for this screen's density, unpacks it into Effect_Download_Path +
     * effect_name, deletes the zip, reloads the preview and stores the path in the temporary
     * effect preferences. Errors show a toast and reload the preview too.
     */
    private void download_gravityzip() {
        Log.w("data", "Gravbox not download_theme---");

        if (!new File(Data.Effect_Download_Path).exists()) {
            new File(Data.Effect_Download_Path).mkdir();
        }

        // "density" in the link is replaced by the bucket from checkdensity, e.g.
        // ".../density/x.zip" becomes ".../xxhdpi/x.zip" on a 480 dpi screen.
        downloadId = PRDownloader.download(effect_download_link.replace("density", checkdensity(this)), Data.Effect_Download_Path, effect)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })

                .start(new OnDownloadListener() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onDownloadComplete() {
                        // Hides the progress bar bound in findViewByIds once the effect zip is on
                        // disk.
                        downloadProgress.setVisibility(View.GONE);

                        try {
                            String inputZIPFile = Data.Effect_Download_Path + "" + effect;
                            String asd = Data.Effect_Download_Path + effect_name;

                            File file = new File(inputZIPFile);
                            try {
                                unzip(inputZIPFile, asd);
                            } finally {
                                file.delete();
                            }

                            // Reloads the preview after unpacking, then records the effect folder
                            // under the temporary keys.
                            themeDataLoad();
                            Log.w("data", " Gravbox final comp---" + Data.Effect_Download_Path + effect_name);
                            PreferenceManager.saveData(NeonThemeDetailActivity.this, "effect_path_tmp", Data.Effect_Download_Path + effect_name);
                            PreferenceManager.saveData(NeonThemeDetailActivity.this, "effect_on_tmp", true);
                            applyMove();
                        } catch (Exception e) {
                        }


                    }

                    @Override
                    public void onError(com.downloader.Error error) {


                        if (error.isConnectionError()) {
                            dismissProgressDialog();
                            Toast.makeText(NeonThemeDetailActivity.this, "Lost Internet Connection..." + "!", Toast.LENGTH_SHORT).show();
                        } else {
                            dismissProgressDialog();
                            Toast.makeText(NeonThemeDetailActivity.this, "Server not connected " + "!", Toast.LENGTH_SHORT).show();
                        }


                        themeDataLoad();

                    }
                });

    }

    private void applyMove() {

    }

    /**
     * Maps densityDpi to a resource bucket name: above 320 gives "xxhdpi" unless it is 560 or at
     * least 640, which give "xxxhdpi"; 320 or below gives "xhdpi". Examples: 480 gives xxhdpi, 600
     * gives xxhdpi, 560 gives xxxhdpi, 240 gives xhdpi. Any exception also yields "xhdpi".
     */
    private String checkdensity(Activity activity) {
        try {
            DisplayMetrics display_metrics = activity.getResources().getDisplayMetrics();
            int density = display_metrics.densityDpi;
            if (density > 320) {
                if (density == 560) {
                    return "xxxhdpi";
                } else if (density >= 640) {
                    return "xxxhdpi";
                } else {
                    return "xxhdpi";
                }
            }
            return "xhdpi";
        } catch (Exception e) {
            return "xhdpi";
        }
    }

    /**
     * Copies a directory tree into destDir, creating destDir first; only afterwards does it reject
     * a missing source, or either argument being a file, with IllegalArgumentException. A rejected
     * call can therefore still leave an empty destination folder.
     */
    public static void copyDirectory(File sourceDir, File destDir) throws IOException {
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        if (!sourceDir.exists()) {
            throw new IllegalArgumentException("sourceDir does not exist");
        }
        if (sourceDir.isFile() || destDir.isFile()) {
            throw new IllegalArgumentException("Either sourceDir or destDir is not a directory");
        }

        copyDirectoryImpl(sourceDir, destDir);
    }

    /**
     * Handles one level and recurses through copyDirectory for subfolders; a null or empty listing
     * copies nothing. Files go through copyFileSilently, so one unreadable file is logged and
     * skipped rather than stopping the tree.
     */
    private static void copyDirectoryImpl(File currentSourceDir, File currentDestDir) throws IOException {
        final File[] files = currentSourceDir.listFiles();
        if (files != null && files.length > 0) {
            for (final File f : files) {
                if (f.isDirectory()) {
                    //recursive copying
                    final File newDir = new File(currentDestDir, f.getName());
                    System.out.println("CREATED DIR: " + newDir.getAbsolutePath());
                    newDir.mkdir();
                    copyDirectory(f, newDir);
                } else {
                    final File newF = new File(currentDestDir + "/", f.getName());
                    copyFileSilently(f, newF);
                }
            }
        }
    }

    /**
     * Wraps the commons-io FileUtils.copyFile, printing and swallowing any IOException.
     */
    static void copyFileSilently(final File source, final File dest) {
        try {
            FileUtils.copyFile(source, dest);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies bytes in 1 KB chunks until read returns 0 or less, then closes both streams.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {


        InputStream in = new FileInputStream(sourceFile);
        OutputStream out = new FileOutputStream(destFile);

        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
    }


    /**
     * Deletes children depth first because File.delete only removes empty directories; on a plain
     * file it deletes just that file. Delete results are ignored.
     */
    void deleteRecursively(File directory) {
        if (directory.isDirectory()) {
            for (File child : directory.listFiles()) {
                deleteRecursively(child);
            }
        }

        directory.delete();
    }

    /**
     * Extracts every entry into ouputFolder, dropping the first path segment of each entry name
     * and creating parent folders as needed; it returns false on any IOException after logging it.
     * An entry whose canonical path is neither ouputFolder nor inside it raises
     * FileNotFoundException, caught below, so extraction stops and returns false; files written
     * before that remain.
     */
    public boolean unzip(String inputZIPFile, String ouputFolder) {

        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(inputZIPFile)));
            ZipEntry ze;
            byte[] buffer = new byte[BUFFER_SIZE];
            int count;
            String outputCanonicalPath = new File(ouputFolder).getCanonicalPath();

            while ((ze = zis.getNextEntry()) != null) {
                String path = ze.getName();
                // drop the archive's top-level folder from the entry path
                path = path.substring(path.indexOf("/") + 1);
                // Example: "Neon/Top_Icons/ic_theme11.webp" becomes "Top_Icons/ic_theme11.webp"; a
                // name with no slash is kept whole because indexOf gives -1 and adding 1 gives 0.
                File unzipFile = new File(ouputFolder, path);
                String unzipCanonicalPath = unzipFile.getCanonicalPath();
                // Appending the separator keeps a sibling path such as ".../NeonX" from passing as
                // inside ".../Neon".
                if (!unzipCanonicalPath.equals(outputCanonicalPath)
                        && !unzipCanonicalPath.startsWith(outputCanonicalPath + File.separator)) {
                    throw new FileNotFoundException("Invalid path: "
                            + unzipFile.getAbsolutePath());
                }

                // Folders are created both for directory entries and for the parent of each file
                // entry, since an archive need not list folders before their files.
                File targetDir = ze.isDirectory() ? unzipFile : unzipFile.getParentFile();
                if (!targetDir.isDirectory() && !targetDir.mkdirs()) {
                    throw new FileNotFoundException("Invalid path: "
                            + targetDir.getAbsolutePath());
                }
                if (ze.isDirectory()) {
                    continue;
                }
                FileOutputStream fout = new FileOutputStream(unzipFile);
                try {
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so the outer loop moves to the next entry.
                    while ((count = zis.read(buffer)) != -1)
                        fout.write(buffer, 0, count);

                } finally {
                    fout.close();
                }
            }
        } catch (IOException ex) {
            Log.w("msg", "Error_Theme" + ex.getMessage());

            return false;

        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException ignored) {
                }
            }
        }

        return true;

    }
    // endregion


    // region 'Other Function's Code'
    private void dismissProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Creates the dialog once and reuses it; touches outside do not close it, and it is not shown
     * on a finishing activity.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Downloading Theme");
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!isFinishing() && progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Searches the string form of the enabled input method list for this app's package name; if
     * the list cannot be read, the empty string gives false.
     */
    private boolean KeyboardIsEnabled() {
        String str = "";
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        try {
            str = imm.getEnabledInputMethodList().toString();
            Log.w("msg", "KeyboardIsEnabled list " + str);
        } catch (Exception e) {

        }

        return str.contains(getApplicationContext().getPackageName());
    }

    /**
     * True only when the secure default input method setting names this app's LatinIME component.
     */
    private boolean KeyboardIsSet() {
        ComponentName na = ComponentName.unflattenFromString(android.provider.Settings.Secure.getString(
                this.getContentResolver(),
                android.provider.Settings.Secure.DEFAULT_INPUT_METHOD));
        ComponentName thisInputMethodComponent = new ComponentName(
                this, LatinIME.class);

        return thisInputMethodComponent.equals(na);
    }

    /**
     * Checks every 200 ms whether this keyboard has been enabled while the user is in system
     * settings, and restarts the owner activity once it is. Polling stops when getOwnerInstance
     * returns null or the keyboard is found enabled.
     */
    private static final class SettingsPoolingHandler extends LeakGuardHandlerWrapper<NeonThemeDetailActivity> {
        private static final int MSG_POLLING_IME_SETTINGS = 0;
        private static final long IME_SETTINGS_POLLING_INTERVAL = 200;
        private final InputMethodManager mImmInHandler;

        public SettingsPoolingHandler(@Nonnull final NeonThemeDetailActivity ownerInstance, InputMethodManager imm) {
            super(ownerInstance);
            mImmInHandler = imm;
        }

        @Override
        public void handleMessage(final Message msg) {
            final NeonThemeDetailActivity ownerInstance = getOwnerInstance();
            if (ownerInstance == null) {
                return;
            }
            switch (msg.what) {
                case MSG_POLLING_IME_SETTINGS:
                    // Each miss schedules the next check, so polling continues until one of the
                    // two stop conditions holds.
                    if (UncachedInputMethodManagerUtils.isThisImeEnabled(ownerInstance, mImmInHandler)) {
                        ownerInstance.restartActivity();
                        return;
                    }
                    startPollingImeSettings();
                    break;
            }
        }

        /**
         * Removes any pending poll message.
         */
        public void cancelPollingImeSettings() {
            removeMessages(MSG_POLLING_IME_SETTINGS);
        }

        public void startPollingImeSettings() {
            // Each poll is a single delayed message, so only one check is queued per call.
            sendMessageDelayed(obtainMessage(MSG_POLLING_IME_SETTINGS), IME_SETTINGS_POLLING_INTERVAL);
        }
    }


    /**
     * Sets the key text size to 6 dp converted to pixels, turns off text shadow and sets
     * "KeyTrans" to 255, then opens KeyboardOpenTestActivity 200 ms later.
     */
    private void showSoftKeyboard() {
        Utils.keypadtextSize = (int) Utils.dp2px(getResources(), 6);
        PreferenceManager.saveData(this, "text_shadow_value", 0);
        PreferenceManager.saveData(this, "text_shadow", false);

        PreferenceManager.saveData(this, "KeyTrans", 255);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(NeonThemeDetailActivity.this, KeyboardOpenTestActivity.class);
                startActivity(i);
            }
        }, 200);
    }



    /**
     * Shows the bottom banner only when remote config enables it for this screen and the user has
     * not removed ads; otherwise hides the banner layout.
     */
    public void checkAndShowAdWithRemote() {
        boolean isShowAd = Data.remoteConfig.getBoolean(Data.is_theme_detail_screen_bottom_ad_enabled);
        if (isShowAd && !PreferenceManager.getBooleanData(this, "is_remove_ads")) {
            BannerAds.loadAdmobAllBannerADs(NeonThemeDetailActivity.this, false);
        } else {
            BannerAds.hideLay(this);
        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1994 is the request code used when launching CustomFirstActivity from the download
        // button; its return starts the download whatever the result code.
        if(requestCode == 1994){
            download_theme();
        }
    }

    // endregion


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Any download started here (non-zero downloadId) triggers PRDownloader.cancelAll, which
        // cancels all of the library's downloads, not just this one.
        if (downloadId != 0) {
            PRDownloader.cancelAll();
        }
        finish();
    }


    // region 'Get Retrofit Data Theme Here'
    private void loadService() {
        GetRetroTheme();
    }

    /**
     * Requests recommended themes for this name and category, sending the package name and stored
     * version code, and appends each result to models. The adapter is rebuilt after each item, so
     * the grid ends up with the whole list; a null body or list throws inside the try and hides
     * the header and spinner.
     */
    public void GetRetroTheme() {
        try {
            loadingProgress.setVisibility(View.VISIBLE);
            Log.w("msg", "GetRetroTheme : ");
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            Call<NewThemeModel> call = apiService.getRecommThemeList(getPackageName(), theme_name, "" + PreferenceManager.getStringData(this, PreferenceKeys.APP_VERSION_CODE), "" + theme_category);

            Log.w("msg", "GetRetroTheme call : " + call);

            call.enqueue(new Callback<NewThemeModel>() {
                @Override
                public void onResponse(Call<NewThemeModel> call, Response<NewThemeModel> response) {
                    try {
                        Log.w("msg", "GetRetroTheme onResponse: " + response);
                        List<NewThemeModel> movies = response.body().getRecommended_theme_list();
                        Log.w("msg", "Number of movies received: " + movies.size());
                        for (int i = 0; i < movies.size(); i++) {
                            String name = movies.get(i).getName();
                            String preview_img = movies.get(i).getPreviewImg();
                            String userhit = movies.get(i).getUserHit();
                            String gravity = null, theme_small_preview = null, theme_direct_download_link = null;
                            // Each optional field is read on its own, so one failing getter leaves
                            // just that field null.
                            try {
                                gravity = movies.get(i).getGravity();
                            } catch (Exception ignored) {
                            }
                            try {
                                theme_small_preview = movies.get(i).getThemeSmallPreview();
                            } catch (Exception ignored) {
                            }
                            try {
                                theme_direct_download_link = movies.get(i).getThemeDirectDownloadLink();
                            } catch (Exception ignored) {
                            }
                            models.add(new NewThemeModel(name, preview_img, userhit, theme_small_preview, theme_direct_download_link, gravity));
                            // The header is shown as soon as at least one recommendation is added.
                            moreThemeText.setVisibility(View.VISIBLE);
                            adapter = new NeonThemeDetailAdapter(NeonThemeDetailActivity.this, models, theme_category);
                            theme_grid.setAdapter(adapter);
                        }
                        loadingProgress.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.w("msg", "recommendedtheme exception : " + e.getMessage());
                        moreThemeText.setVisibility(View.GONE);
                        loadingProgress.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<NewThemeModel> call, Throwable t) {
                    // Log error here since request failed
                    Log.w("msg", "recommendedtheme onFailure : " + t.getMessage());
                    // A network failure hides the header and spinner; the grid keeps what it had.
                    moreThemeText.setVisibility(View.GONE);
                    loadingProgress.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            Log.w("msg", "GetRetroTheme exception : " + e.getMessage());
            moreThemeText.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }
    // endregion


    // region 'Notification Data Call'
    private class GetNotificationTheme extends AsyncTask<String, String, String> {

        /**
         * Posts the theme name as the form field "name" to the URL in params[0] with 5 second
         * connect and read timeouts, and returns the trimmed response body. Any IOException,
         * including a timeout, gives null.
         */
        @Override
        protected String doInBackground(String... params) {


            HttpClient httpClient;
            HttpPost httpPost;
            List<NameValuePair> nameValuePairs;
            HttpEntity entity;
            String result = null;


            try {
                httpClient = new DefaultHttpClient();
                httpPost = new HttpPost(params[0]);

                int timeoutSocket = 5000;
                HttpParams httpParameters = httpClient.getParams();
                HttpConnectionParams.setSoTimeout(
                        httpParameters, timeoutSocket);
                HttpConnectionParams.setConnectionTimeout(
                        httpParameters, timeoutSocket);
                nameValuePairs = new ArrayList<>();

                try {
                    nameValuePairs.add(new BasicNameValuePair(
                            "name",
                            theme_name));

                } catch (Exception ignored) {

                }

                httpPost.setEntity(
                        new UrlEncodedFormEntity(nameValuePairs));

                entity = httpClient.execute(httpPost).getEntity();

                if (entity != null) {
                    result = EntityUtils.toString(entity).trim();
                }

            } catch (IOException e) {
                result = null;
            }
            return result;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            showprogress();
        }


        /**
         * Runs on the UI thread. Skips a null result and the server's internal-error text, then
         * reads "notification_theme_list"; each entry overwrites the preview, download link and
         * effect link and starts MainThread, so the last entry's values remain and every entry
         * triggers its own recommendation and ad load. A JSON error stops processing silently.
         */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            hideprogress();

            Log.w("msg", "result_isServerReachable ");
            Log.w("msg", "result " + result);

            // matches requires the whole body to equal this message; the final "." in the pattern
            // matches any single character.
            if (result != null && !result.matches("The page cannot be displayed because an internal server error has occurred.")) {
                try {
                    JSONObject jsonRootObject = new JSONObject(result);
                    JSONArray jsonArray = jsonRootObject.getJSONArray("notification_theme_list");

                    int arraycount = jsonArray.length();


                    for (int i = 0; i < arraycount; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        jsonObject.getString("name");
                        String theme_small_preview = null, gravity = null, theme_direct_download_link = null;
                        try {
                            theme_small_preview = jsonObject.getString("theme_small_preview");
                        } catch (JSONException ignored) {
                        }
                        try {
                            gravity = jsonObject.getString("gravity");
                        } catch (JSONException ignored) {
                        }
                        try {
                            theme_direct_download_link = jsonObject.getString("theme_direct_download_link");
                        } catch (JSONException ignored) {
                        }

                        // These fields feed loadImg, download_theme and download_gravityzip.
                        img_preview = theme_small_preview;
                        NeonThemeDetailActivity.this.theme_direct_download_link = theme_direct_download_link;
                        effect_download_link = gravity;

                        Log.w("msg", "neon noti theme_name : " + theme_name);
                        Log.w("msg", "neon noti theme_category : " + theme_category);
                        Log.w("msg", "neon noti img_preview : " + img_preview);
                        Log.w("msg", "neon noti from_flg : " + from_flg);
                        Log.w("msg", "neon noti theme_direct_download_link : " + NeonThemeDetailActivity.this.theme_direct_download_link);
                        Log.w("msg", "neon noti effect_download_link : " + effect_download_link);

                        MainThread mainRunnable = new MainThread();
                        new Thread(mainRunnable).start();

                    }

                } catch (JSONException ignored) {

                }
            }
        }

        private void showprogress() {
            loadingProgress.setVisibility(View.VISIBLE);

        }

        private void hideprogress() {
            loadingProgress.setVisibility(View.GONE);

        }
    }

    /**
     * Run on a background thread, it only posts work back to the main-thread handler. With a
     * network connection it loads recommendations and the native ad; without one it hides the grid
     * and spinner.
     */
    class MainThread implements Runnable {
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (Utils.isNetworkAvailable(NeonThemeDetailActivity.this)) {
                        loadService();
                        loadData();
                    } else {
                        theme_grid.setVisibility(View.GONE);
                        loadingProgress.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
    // endregion


    // region 'Ad's Load Here'

    private void loadData() {
        // Loads the large native ad only when remote config enables it for this screen and ads are
        // not removed; a load failure leaves the template unchanged.
        if (Data.remoteConfig.getBoolean(Data.is_theme_detail_screen_native_ad_enabled) && !PreferenceManager.getBooleanData(this, "is_remove_ads", false)) {
            BigNativeAdLoader.loadAd(NeonThemeDetailActivity.this, new BigNativeAdLoader.adCallback() {
                @Override
                public void adLoaded() {
                    if (BigNativeAdLoader.isreadytoshow(NeonThemeDetailActivity.this)){
                        // Shown only if the loader still reports the ad ready when the callback
                        // fires.
                        adTemplate.setNativeAd(BigNativeAdLoader.AdmobNativeAd);
                        adTemplate.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void adFaildToLoad() {
                }
            });


        } else {
            adTemplate.setVisibility(View.GONE);
        }
    }

    // endregion

}
