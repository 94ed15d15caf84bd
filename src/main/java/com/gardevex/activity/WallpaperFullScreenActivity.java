/*
 * Shows one category of wallpapers in a swipeable full-screen pager and lets the user download,
 * share or set the image on screen. onCreate shows a blocking loading dialog, loads ads and wires
 * the views. It then fills the pager from the cached StaticData list or, when that list is empty
 * and the network is up, from a JSON fetch that loadData filters by URLData.CATEGORY_TITLE. Taps
 * pass a 700 ms debounce and a storage-permission check before reaching DownloadWallpaper, which
 * reuses a saved file or downloads it, then routes by action name to an interstitial, the
 * set-wallpaper dialog or the share chooser. The field file keeps the last target path, which
 * setWallpaper and onActivityResult read later, so both depend on DownloadWallpaper having run
 * first.
 */
package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.androidnetworking.AndroidNetworking;
import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.raltanor.colorful.keyboard.R;
import com.raltanor.colorful.keyboard.databinding.DialogSetWallpaperBinding;
import com.gardevex.adapter.WallpaperFullScreenAdapter;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.androidnetworking.DownloadData;
import com.gardevex.helper.MimeTypeUtils;
import com.gardevex.model.WallpaperCategorymodel;
import com.gardevex.startlikepro.activity.InAppActivity;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.StaticData;
import com.gardevex.staticdata.URLData;
import com.gardevex.utility.Utils;
import com.gardevex.view.CustomTextViewMainTitle;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.permismsionManager.PermissionManagerKt;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("All")
public class WallpaperFullScreenActivity extends com.yalantis.ucrop.BaseActivity implements View.OnClickListener, OnUserEarnedRewardListener {

    private static final String TAG = "WallpaperFullScreenActivity++++++";
    private ViewPager mViewPager;
    private WallpaperFullScreenAdapter mWallpaperAdapterSubCategory;
    /**
     * Backs the pager and is indexed with mViewPager.getCurrentItem(). initValue points it at the
     * same list object as StaticData.arrayItemCategory, not a copy; loadData instead appends the
     * matching entries to it.
     */
    private ArrayList<WallpaperCategorymodel> wallpaperModelArrayList = new ArrayList<>();
    /**
     * Updated on every onPageScrolled callback with the index of the leftmost visible page;
     * DownloadWallpaper reads getCurrentItem() instead.
     */
    public int VPPosition = 0;
    public ImageView ivDownload, ivSetWallpaper, ivShare;
    public MaterialRippleLayout font_ripple_lay;
    public CustomTextViewMainTitle txt_wallpaper;
    /**
     * Horizontal percentage dialog for one running download, separate from dialog, the
     * indeterminate loading dialog shown while the list loads.
     */
    public ProgressDialog mProgressDialog;

    private AsyncHttpClient client;

    public FloatingActionsMenu multiple_actions_down;
    /**
     * Static, so its value is shared by every instance of the activity. onCreate resets it to
     * true. showInterstitialAd sets it to false in its second and third callbacks, and after that
     * onBackPressed skips the capping interstitial.
     */
    public static Boolean isCappingShow = true;
    private Dialog dialog;
    /**
     * One timestamp is shared by the back ripple and the three action buttons, so a tap on either
     * path blocks the other for 700 ms.
     */
    private long lastTimeClicked = 0;
    /**
     * Set by DownloadWallpaper to the current page's target file, then read by setWallpaper, by
     * the cached-share branch and by onActivityResult.
     */
    private File file;
    RcAdmobManager admobManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_activity_subcategory);
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(this);
        isCappingShow = true;
        // The loading dialog must exist before initValue runs, because each path there ends in
        // DismissProgressDialog, which reads dialog without a null check.
        ShowProgressDialog();
        loadAds();

        // Views are looked up before initValue and AllSetClicks, which use mViewPager and the
        // three buttons.
        AllfindViewByIds();
        hideView();
        initValue();
        AllSetClicks();
    }

    /**
     * Method is used for load ads.
     */
    private void loadAds() {
        loadBannerAd();
        // Preloads the interstitial that showInterstitialAd later shows after a download or set.
        // The last argument comes from the remote-config-driven admob manager.
        JavaKotlinMediatorKt.loadInter(this, WallpaperFullScreenActivity.class.getSimpleName(),
                getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false, true, admobManager.getEnable_interstitial_all_screen());
    }

    /**
     * Filters the category JSON by name and installs the result in the pager. Each kept entry
     * becomes a model whose last constructor argument is 0. If a key is missing or has the wrong
     * type, the catch only closes the loading dialog. Entries added before the failure stay in the
     * list, but the adapter is not set when the failure comes before it.
     */
    public void loadData(String response) {

        try {
            JSONObject mainobj = new JSONObject(response);
            // The outer loop runs at most once, reading the "DIY_background"
            // array. The adapter and listener are set up inside it.
            for (int i = 0; i < Math.min(1, mainobj.length()); i++) {
                JSONArray mCategrylist = mainobj.getJSONArray("DIY_background");
                for (int j = 0; j < mCategrylist.length(); j++) {
                    JSONObject c = mCategrylist.getJSONObject(j);
                    // Matching ignores case. With the title "Nature", entries named "nature" and
                    // "NATURE" are kept and "City" is skipped.
                    if (URLData.CATEGORY_TITLE.equalsIgnoreCase(c.getString("category"))) {
                        wallpaperModelArrayList.add(new WallpaperCategorymodel(
                                c.getInt("id"),
                                c.getString("category"),
                                c.getString("preview_img"),
                                c.getString("background_img"),
                                c.getString("isVip"),
                                0
                        ));
                    }
                }
                mWallpaperAdapterSubCategory = new WallpaperFullScreenAdapter(WallpaperFullScreenActivity.this, wallpaperModelArrayList);
                mViewPager.setAdapter(mWallpaperAdapterSubCategory);
                // ViewPager clamps an out-of-range index into 0..count-1, so a stale
                // CATEGORY_POSITION still lands on a valid page.
                mViewPager.setCurrentItem(URLData.CATEGORY_POSITION);
                DismissProgressDialog();

                // Only onPageScrolled does work, keeping VPPosition in step with the scroll.
                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        VPPosition = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
            DismissProgressDialog();
        }
    }

    /**
     * Passes the action name through unchanged, so showInterstitialAd can hand it to
     * thingToShowAfterAds once the ad flow ends.
     */
    private void loadDataWithInterstitialAds(String name) {
        showInterstitialAd(name);
    }

    private void AllfindViewByIds() {
        font_ripple_lay = (MaterialRippleLayout) findViewById(R.id.font_ripple_lay);
        txt_wallpaper = (CustomTextViewMainTitle) findViewById(R.id.txt_wallpaper);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        multiple_actions_down = (FloatingActionsMenu) findViewById(R.id.multiple_actions_down);
        ivSetWallpaper = (ImageView) findViewById(R.id.button_set_wallpaper);
        ivDownload = (ImageView) findViewById(R.id.button_download);
        ivShare = (ImageView) findViewById(R.id.action_share);

    }

    private void hidenavView() {
        // With sticky immersive mode the navigation bar stays hidden and comes back only briefly
        // after an edge swipe.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void hideView() {
        // Immersive mode is applied only when the remote config flag is on. It is set once here,
        // during onCreate.
        if (FirebaseConfig.remoteConfig.getBoolean("hide_navigation_view_enabled")) {
            hidenavView();
        }
    }

    private void AllSetClicks() {
        ivSetWallpaper.setOnClickListener(this);
        ivDownload.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        font_ripple_lay.setOnClickListener(view -> {
            // Ignores a tap within 700 ms of the last accepted tap. A tap at 1000 ms followed by
            // one at 1500 ms gives 500 < 700, so the second returns early.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            onBackPressed();
        });
    }

    /**
     * Only logs a granted result for request codes 2 and 3. The tapped action is not resumed here,
     * so after granting, the user taps the button again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2 || requestCode == 3) {
            // The length check covers an interrupted request, which delivers empty arrays.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
            }
        }


    }

    /**
     * Every branch collapses the menu and checks storage permission first. Any id other than
     * set-wallpaper or download falls through to the share branch. The action strings passed on
     * must match the checks in DownloadWallpaper and thingToShowAfterAds.
     */
    @Override
    public void onClick(View view) {

        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
            return;
        }
        lastTimeClicked = SystemClock.elapsedRealtime();
        if (view.getId() == R.id.button_set_wallpaper) {
            multiple_actions_down.collapse();
            if (PermissionManagerKt.checkMediaStorageLibPermission(this)) {
                // The empty message makes getResult skip the success toast. The set flow ends with
                // the wallpaper dialog instead.
                DownloadWallpaper("", "setwallpaper");
            } else {
                PermissionManagerKt.requestMediaStorageLibPermission(this);
            }
        } else if (view.getId() == R.id.button_download) {
            multiple_actions_down.collapse();
            if (PermissionManagerKt.checkMediaStorageLibPermission(this)) {
                DownloadWallpaper("Wallpaper downloaded successfully!", "Download");
            } else {
                PermissionManagerKt.requestMediaStorageLibPermission(this);
            }
        } else {
            multiple_actions_down.collapse();
            if (PermissionManagerKt.checkMediaStorageLibPermission(this)) {
                DownloadWallpaper("Wallpaper ready to share!", "share");
            } else {
                PermissionManagerKt.requestMediaStorageLibPermission(this);
            }
        }
    }

    /**
     * Acts on the page now shown, in three ways. A VIP item opens the purchase screen and stops
     * there. A file already on disk is reused without network or ad. Otherwise the image is
     * downloaded, and getResult routes by actionname. Any exception is only logged, with no
     * message to the user.
     */
    private void DownloadWallpaper(String message, String actionname) {
        try {
            if (wallpaperModelArrayList != null) {
                // The bounds check guards an empty or partly filled list, for example after a
                // failed fetch, so taps do nothing there.
                if (mViewPager.getCurrentItem() < wallpaperModelArrayList.size()) {
                    if (wallpaperModelArrayList.size() > 0) {
                        // isVip is a string and only the exact value "1" counts as VIP. VIP gating
                        // also needs the remote flag to be on.
                        if (wallpaperModelArrayList.get(mViewPager.getCurrentItem()).getIsVip().equals("1") && FirebaseConfig.remoteConfig.getBoolean("isVipEnabled")) {
                            startActivity(new Intent(this, InAppActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            PreferenceManager.saveData(this, "is_for_introscreen", false);

                        } else {
                            // The name comes from the category title and page index. Title
                            // "Nature" on page 3 gives "Wallpaper_Nature3.jpg", so each page maps
                            // to a fixed file and a repeat tap finds it.
                            String fname = "Wallpaper_" + URLData.CATEGORY_TITLE + mViewPager.getCurrentItem() + ".jpg";
                            String filepath = PathData.sWallpaperPath;

                            if (!new File(filepath).exists()) {
                                new File(filepath).mkdirs();
                            }
                            // filepath and fname are joined by plain concatenation here and again
                            // for the share. The download call receives them as separate
                            // arguments.
                            file = new File(filepath + fname);
                            Log.w(TAG, "" + fname);
                            // A file already on disk skips the download and the ad. Download only
                            // says so, set goes straight to the dialog, and share sends the file
                            // at once.
                            if (!file.exists()) {
                                if (Utils.isNetworkConnected(WallpaperFullScreenActivity.this)) {
                                    String DownloadLink = URLData.DefURL + wallpaperModelArrayList.get(mViewPager.getCurrentItem()).getBackground_img();
                                    Log.w(TAG, "DownloadLink== " + DownloadLink);
                                    // The progress dialog is built only while the activity is not
                                    // finishing. The download below starts either way, so the
                                    // callbacks check mProgressDialog before dismissing it.
                                    if (!WallpaperFullScreenActivity.this.isFinishing()) {
                                        PreferenceManager.saveData(WallpaperFullScreenActivity.this, "SystemDialogOpened", true);
                                        mProgressDialog = new ProgressDialog(this);
                                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                        mProgressDialog.setTitle(R.string.wallpaper_set);
                                        // Back can cancel the dialog, but a touch outside cannot.
                                        // Cancelling calls forceCancelAll, which aborts every
                                        // AndroidNetworking request, not just this download.
                                        mProgressDialog.setCancelable(true);
                                        mProgressDialog.setCanceledOnTouchOutside(false);
                                        mProgressDialog.show();
                                        mProgressDialog.setOnCancelListener(dialog -> {
                                            if (mProgressDialog != null) {
                                                AndroidNetworking.forceCancelAll();
                                                mProgressDialog.dismiss();
                                            }
                                        });
                                    }
                                    // Starts the download of DefURL plus the item's background_img
                                    // into filepath/fname. The callbacks report failure, progress
                                    // and completion, and the activity is held by the anonymous
                                    // callback.
                                    DownloadData.DownloadData(WallpaperFullScreenActivity.this, DownloadLink, filepath, fname, new DownloadData.CallBack() {
                                        @Override
                                        public void getError() {
                                            DismissProgressDialog();
                                            if (mProgressDialog != null) {
                                                mProgressDialog.dismiss();
                                            }
                                            Toast.makeText(WallpaperFullScreenActivity.this, getString(R.string.toast_saved_failed), Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void getProcess(long bytesDownloaded, long totalSize) {
                                            // The percent uses bytesDownloaded cast to int. 512000
                                            // of 2048000 bytes gives 51200000 / 2048000 = 25. At
                                            // exactly 100 the dialog closes before getResult runs.
                                            int current = (int) bytesDownloaded;

                                            try {
                                                // Any exception in this calculation or in
                                                // setProgress is caught and printed, so a bad
                                                // progress report doesn't stop the download
                                                // callbacks.
                                                int percent = (int) (current * 100 / totalSize);
                                                mProgressDialog.setProgress(percent);
                                                if (percent == 100) {
                                                    mProgressDialog.dismiss();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void getResult() {

                                            // Closes both dialogs, since either may still be
                                            // showing when the download finishes.
                                            if (mProgressDialog != null) {
                                                mProgressDialog.dismiss();
                                            }
                                            DismissProgressDialog();
                                            // Only Download and share pass a message, so
                                            // set-wallpaper shows no toast here.
                                            if (!message.equalsIgnoreCase("")) {
                                                Toast.makeText(WallpaperFullScreenActivity.this, message, Toast.LENGTH_SHORT).show();
                                            }
                                            try {
                                                if (actionname.equalsIgnoreCase("setwallpaper")) {
                                                    // Ad-free users skip the interstitial and go
                                                    // straight to thingToShowAfterAds. For Download that
                                                    // step only logs.
                                                    if (!Utils.getIsAppAdFree(WallpaperFullScreenActivity.this))
                                                        showDifferentTypesOfAds("setwallpaper");
                                                    else
                                                        thingToShowAfterAds("setwallpaper");
                                                    GoogleAnalytics.passEventWithLabel_forActivity(WallpaperFullScreenActivity.this, GoogleAnalytics.Wallpaper_Activity, GoogleAnalytics.Wallpaper_set,
                                                            GoogleAnalytics.Wallpaper_Category_Name + URLData.CATEGORY_TITLE + " " + fname);
                                                } else if (actionname.equalsIgnoreCase("Download")) {
                                                    if (!Utils.getIsAppAdFree(WallpaperFullScreenActivity.this))
                                                        showDifferentTypesOfAds("Download");
                                                    else
                                                        thingToShowAfterAds("Download");

                                                    GoogleAnalytics.passEventWithLabel_forActivity(WallpaperFullScreenActivity.this, GoogleAnalytics.Wallpaper_Activity, GoogleAnalytics.Wallpaper_download,
                                                            GoogleAnalytics.Wallpaper_Category_Name + URLData.CATEGORY_TITLE + " " + fname);
                                                }

                                                if (actionname.equalsIgnoreCase("share")) {
                                                    // The file just saved under filepath is shared,
                                                    // as a cached share does with file's path.
                                                    ShareImage(filepath + fname);
                                                    GoogleAnalytics.passEventWithLabel_forActivity(WallpaperFullScreenActivity.this, GoogleAnalytics.Wallpaper_Activity, GoogleAnalytics.Wallpaper_share,
                                                            GoogleAnalytics.Wallpaper_Category_Name + URLData.CATEGORY_TITLE + " " + fname);
                                                }
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                    });
                                } else {
                                    // Offline and with no cached file, the action ends with this
                                    // toast and nothing is saved.
                                    Toast.makeText(WallpaperFullScreenActivity.this, R.string.network_try_again, Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                if (actionname.equalsIgnoreCase("Download")) {
                                    Toast.makeText(WallpaperFullScreenActivity.this, "Already downloaded", Toast.LENGTH_SHORT).show();

                                } else if (actionname.equalsIgnoreCase("setwallpaper")) {
                                    thingToShowAfterAds("setwallpaper");
                                } else if (actionname.equalsIgnoreCase("share")) {
                                    ShareImage(file.getAbsolutePath());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "download wallpaper catch " + e.getMessage());
        }
    }

    /**
     * Fetches the full category JSON with an async GET and no query parameters. A non-null success
     * body goes to loadData. A failure or null body only closes the loading dialog, which leaves
     * the pager empty.
     */
    private void GetAllAppData(String baseurl) {
        client = new AsyncHttpClient();
        client.get(baseurl, new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String res, Throwable throwable) {
                DismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String response) {
                if (response != null) {
                    loadData(response);
                } else {
                    DismissProgressDialog();
                }
            }
        });

    }

    /**
     * Prefers the in-memory category list from StaticData and uses the network only when that list
     * is empty. Offline with an empty cache, it closes the dialog and the screen shows no pages.
     */
    private void initValue() {

        if (StaticData.arrayItemCategory.size() != 0) {
            mWallpaperAdapterSubCategory = new WallpaperFullScreenAdapter(this, StaticData.arrayItemCategory);
            mViewPager.setAdapter(mWallpaperAdapterSubCategory);
            // The list the adapter draws from and the one DownloadWallpaper indexes are the same
            // object, so page indexes line up.
            wallpaperModelArrayList = StaticData.arrayItemCategory;

            mViewPager.setCurrentItem(URLData.CATEGORY_POSITION);
            DismissProgressDialog();
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    VPPosition = position;
                }


                @Override
                public void onPageSelected(int position) {


                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });


        } else {
            if (Utils.isNetworkConnected(WallpaperFullScreenActivity.this)) {
                GetAllAppData(URLData.DefURL + URLData.getCategory);
            } else {
                DismissProgressDialog();
            }
        }

    }

    /**
     * The dialog cannot be cancelled, so it closes only through DismissProgressDialog or
     * onDestroy. The SystemDialogOpened preference is set before it shows, as it is before the
     * other dialogs and choosers here.
     */
    private void ShowProgressDialog() {

        PreferenceManager.saveData(WallpaperFullScreenActivity.this, "SystemDialogOpened", true);
        dialog = new Dialog(this, R.style.WallpaperCustomDialog);
        dialog.setContentView(R.layout.wallpaper_custom_progress_dialog);
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * The isShowing check lets loadData, the fetch callbacks and getResult each call this; later
     * calls do nothing.
     */
    private void DismissProgressDialog() {

        if (dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    /**
     * Returns the usable screen width (type 0) or height (otherwise), without system bars on API 30+.
     */
    private int getScreenData(int type) {
        // On API 30 and later the system-bar insets are subtracted. Bounds of 1080x2400 with
        // insets of 80 at the top and 48 at the bottom give a height of 2400 - 80 - 48 = 2272.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            if (type == 0) {
                return windowMetrics.getBounds().width() - insets.left - insets.right;
            } else {
                return windowMetrics.getBounds().height() - insets.top - insets.bottom;
            }
        }
        // Older APIs use the default display's metrics with no inset subtraction.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        if (type == 0) {
            return displayMetrics.widthPixels;
        }
        return displayMetrics.heightPixels;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Both dialogs are dismissed before super.onDestroy so no dialog window outlives the activity.
     */
    @Override
    protected void onDestroy() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Log.w(TAG, "wallpaper fullscreen onDestroy");

        super.onDestroy();
    }


    /**
     * Wraps the file in a FileProvider content URI and opens a chooser with the image and a
     * store-link text. The authority must match the provider declared for the app, or
     * getUriForFile throws; both callers sit inside DownloadWallpaper's try.
     */
    private void ShareImage(String PathDir) {
        PreferenceManager.saveData(WallpaperFullScreenActivity.this, "SystemDialogOpened", true);
        String shareBody = "Hey Look at My Awesome Wallpaper at: https://play.google.com/store/apps/details?id=" + getPackageName();

        Uri uri = FileProvider.getUriForFile(this, "com.raltanor.colorful.keyboard.provider", new File(PathDir));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        // The read grant lets the chosen app open the content URI without storage permission of
        // its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share image..."));
    }


    /**
     * Same URI conversion as ShareImage, but any failure returns null instead of throwing.
     */
    public static Uri getUri(Context context, File f) {
        try {
            return FileProvider.getUriForFile(context, "com.raltanor.colorful.keyboard.provider", f);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Request code 0 opens a "Use As" chooser for the file from the last DownloadWallpaper call,
     * with its MIME type taken from the path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.setDataAndType(getUri(this, file), MimeTypeUtils.getMimeType(file.getAbsolutePath()));
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Use As"));
                break;
        }
    }

    /**
     * Decodes the saved file once into a full-size bitmap, then offers home, lock or both. Each
     * button closes the dialog and passes the same bitmap to setWallpaper1. A decode failure
     * yields null, and the scaling in setWallpaper1 then throws into its catch.
     */
    public void setWallpaper() {

        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(file.toString(), options);
        PreferenceManager.saveData(WallpaperFullScreenActivity.this, "SystemDialogOpened", true);
        DialogSetWallpaperBinding dialogSetWallpaperBinding = DialogSetWallpaperBinding.inflate(LayoutInflater.from(this));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogSetWallpaperBinding.getRoot());

        AlertDialog dialogSetWallpaper = builder.create();
        // The transparent window background lets the inflated layout supply its own shape and
        // padding.
        dialogSetWallpaper.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialogSetWallpaper.show();

        dialogSetWallpaperBinding.SetHomeScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSetWallpaper.dismiss();
                setWallpaper1(bitmap, "HomeScreen");
            }
        });
        dialogSetWallpaperBinding.SetLockScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSetWallpaper.dismiss();
                setWallpaper1(bitmap, "LockScreen");
            }
        });
        dialogSetWallpaperBinding.SetBothScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSetWallpaper.dismiss();
                setWallpaper1(bitmap, "both");
            }
        });

    }

    /**
     * Stretches the bitmap to the usable screen size from getScreenData, regardless of aspect
     * ratio, then sets it for the chosen target. target is matched case-sensitively against
     * "HomeScreen", "LockScreen" and "both"; any other value returns with no change. Failures are
     * logged without a message to the user.
     */
    private void setWallpaper1(Bitmap bitmap, String target) {
        try {
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            // With the 1080x2272 figures from getScreenData this scales to exactly 1080x2272 with
            // filtering on.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, getScreenData(0), getScreenData(1), true);
            switch (target) {
                case "HomeScreen":
                    // Setting the bitmap with a which-flag needs API 24 or later. Each case shows
                    // its toast after calling setBitmap.
                    wallpaperManager.setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                    Toast.makeText(this, getString(R.string.toast_wallpaper_set_success), Toast.LENGTH_SHORT).show();
                    // The suggested size comes from resource display metrics, which can differ
                    // from the scaled bitmap's size.
                    wallpaperManager.suggestDesiredDimensions(width, height);
                    return;
                case "LockScreen":
                    wallpaperManager.setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_LOCK);
                    Toast.makeText(this, getString(R.string.toast_wallpaper_set_success), Toast.LENGTH_SHORT).show();
                    wallpaperManager.suggestDesiredDimensions(width, height);
                    return;
                case "both":
                    wallpaperManager.setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
                    Toast.makeText(this, getString(R.string.toast_wallpaper_set_success), Toast.LENGTH_SHORT).show();
                    wallpaperManager.suggestDesiredDimensions(width, height);
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            Log.w("Image_Activity", "EXCEPTION--------" + e);
        }
    }

    /**
     * super.onBackPressed runs first. Then, while isCappingShow is true, the capping interstitial
     * is requested, and each of its three callbacks finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isCappingShow) {
            // DiyActivity's simple name is passed as the placement key here, while the other ad
            // calls pass this activity's name.
            JavaKotlinMediatorKt.showCappingInter(this, DiyActivity.class.getSimpleName(), admobManager.getEnable_interstitial_all_screen(), () -> {
                finish();
                return null;
            }, () -> {
                finish();
                return null;
            }, () -> {
                finish();
                return null;
            });
        }
    }

    /**
     * Shows the ad for the given action.
     *
     * @param name Action to perform after the ad.
     */
    private void showDifferentTypesOfAds(String name) {
        // Only the interstitial route exists, reached through loadDataWithInterstitialAds.
        loadDataWithInterstitialAds(name);
    }

    /**
     * Show interstitial type ad.
     *
     * @param name Action to perform after the ad.
     */
    private void showInterstitialAd(String name) {
        // All three callbacks continue with the pending action, so the action runs whichever
        // callback fires. The second and third also clear isCappingShow, which suppresses the
        // back-press interstitial afterwards.
        JavaKotlinMediatorKt.showInter(this, WallpaperFullScreenActivity.class.getSimpleName(), getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false, true, admobManager.getEnable_interstitial_all_screen(), () -> {
            thingToShowAfterAds(name);
            return null;
        }, () -> {
            isCappingShow = false;
            thingToShowAfterAds(name);
            return null;
        }, () -> {
            isCappingShow = false;
            thingToShowAfterAds(name);
            return null;
        });
    }

    /**
     * Work after showing ad.
     *
     * @param name Action to perform.
     */
    private void thingToShowAfterAds(String name) {
        // The check is case-sensitive, so only the exact string "setwallpaper" opens the wallpaper
        // dialog. Every other name just logs.
        if (name.equals("setwallpaper")) {
            PreferenceManager.saveData(WallpaperFullScreenActivity.this, "SystemDialogOpened", true);
            setWallpaper();
        } else {
            Log.w(TAG, "Downloaded ....");
        }
    }

    /**
     * Load banner in activity screen
     */
    public void loadBannerAd() {
        // The container is made visible before the banner loads into it; the enable flag comes
        // from the admob manager.
        findViewById(R.id.admob_banner).setVisibility(View.VISIBLE);
        JavaKotlinMediatorKt.loadBannerForHome(this,
                WallpaperFullScreenActivity.class.getSimpleName(), (FrameLayout) findViewById(R.id.admob_banner), admobManager.getEnable_banner_all_screen(),
                false);
    }

    /**
     * Called when the user earns a reward; nothing to do here.
     * @param rewardItem : user earned reward.
     */
    @Override
    public void onUserEarnedReward(@NonNull @NotNull RewardItem rewardItem) {

    }
}
