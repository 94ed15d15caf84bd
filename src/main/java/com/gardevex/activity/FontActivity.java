/*
 * Fetches a font list from a server, shows it in a three-column grid and shows banner and
 * interstitial ads around it. onCreate wires the views and starts the ads, then starts the SetFont
 * task if a network is up, or shows the no-internet layout if not. SetFont posts the app version,
 * parses the "font_list" JSON into fontitems with a "Default" entry first, and copies those
 * entries into the static list the adapter reads. Back presses may show a capped interstitial, and
 * after it callForBack opens the online theme list when the screen was started with the "fromKbd"
 * extra.
 */
package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.fragment.MYFontAdpter;
import com.gardevex.model.FontFreeModel;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.URLData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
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

@SuppressLint("All")
public class FontActivity extends com.yalantis.ucrop.BaseActivity {

    public final String TAG = "FontActivity+++++";
    /**
     * Static, so it outlives this screen; the adapter is built over this same list, and
     * addDataFontFreeModelArrayList refills it.
     */
    public static ArrayList<FontFreeModel> fontFreeModelArrayList = new ArrayList<>();
    /**
     * Collects the entries parsed by SetFont; addDataFontFreeModelArrayList copies its first
     * fontSize items into the static list.
     */
    private final ArrayList<FontFreeModel> fontitems = new ArrayList();
    private MaterialRippleLayout font_ripple_lay, refresh_layout_click;
    private MYFontAdpter myFontAdpter;
    private FirebaseRemoteConfig remoteConfig;
    private RecyclerView gridView;
    /**
     * holder and position are only set by showItemDataWithAds, from the grid's click path.
     */
    private MYFontAdpter.ViewHolder holder;
    /**
     * Static flag read by onBackPressed to choose between the capped interstitial and going
     * straight to callForBack.
     */
    public static Boolean isCappingShow = true;
    private RelativeLayout NoInternetlayout;
    private int fontSize = 0, position;
    /**
     * Timestamps for the separate 700 ms debounces of the refresh button and callForBack.
     */
    private long lastTimeClicked = 0;
    private long lastBackClicked = 0;
    private ProgressBar progress;

    RcAdmobManager admobManager;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font);
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(this);

        // Reset on each creation because the static value survives from earlier instances.
        isCappingShow = true;
        findViewByIdAll();
        initValue();
        loadAds();
        // execute() runs onPreExecute at once, so views must be found first; the result arrives
        // later on the main thread, and until then the grid shows whatever the static list already
        // holds.
        getAllData();
        setAdapter();
        hideView();
        setAllClick();

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no network, so both checks are needed before
        // calling it connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    private void getAllData() {
        if (isNetworkAvailable()) {
            new SetFont().execute(URLData.DIY_FONT);
        } else {
            showNetwordErrorLayout();
        }
    }

    private void loadAds() {
        loadBannerAd();
        // The interstitial is keyed by this class's simple name, and the enable flag comes from
        // the remote-config ad manager.
        JavaKotlinMediatorKt.loadInter(FontActivity.this, FontActivity.class.getSimpleName(), getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false, true, admobManager.getEnable_interstitial_all_screen());
    }

    private void initValue() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    private void hideView() {
        if (FirebaseConfig.remoteConfig.getBoolean("hide_navigation_view_enabled")) {
            hidenavView();
        }
    }

    private void hidenavView() {
        View currentFocus = getWindow().getDecorView();
        // Hides the navigation bar; with sticky immersive mode a swipe shows it briefly and it
        // hides again.
        int systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        currentFocus.setSystemUiVisibility(systemUiVisibility);
    }

    private void findViewByIdAll() {
        font_ripple_lay = findViewById(R.id.font_ripple_lay);
        gridView = findViewById(R.id.gridView1);
        NoInternetlayout = findViewById(R.id.NoInternetlayout);
        refresh_layout_click = findViewById(R.id.refresh_layout_click);
        progress = findViewById(R.id.progress);
    }

    private void setAllClick() {
        font_ripple_lay.setOnClickListener(view -> {
                onBackPressed();
        });

        refresh_layout_click.setOnClickListener(view -> {
            // Ignores taps within 700 ms of the last one; callForBack keeps its own timestamp.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            // Connectivity is checked again on every accepted tap, so the error layout stays up
            // while offline.
            if (isNetworkAvailable()) {
                hideNetwordErrorLayout();
                new SetFont().execute(URLData.DIY_FONT);
            } else {
                showNetwordErrorLayout();
            }
        });

    }

    /**
     * Keeps the tapped holder and position, then hands the download to the adapter.
     */
    public void showItemDataWithAds(MYFontAdpter.ViewHolder viewHolder, int i) {
        holder = viewHolder;
        position = i;
        myFontAdpter.dowloadFontOnListClick(viewHolder, i);
    }

    private void InsertAdsIntoFontArrayList() {
        // Counts the "Default" entry too, so a response of 12 fonts gives 13.
        fontSize = fontitems.size();
        addDataFontFreeModelArrayList();
    }

    public void addDataFontFreeModelArrayList() {
        try {
            // The static list outlives the screen, so it is cleared first and each load shows
            // the fonts once.
            FontActivity.fontFreeModelArrayList.clear();
            for (int i4 = 0; i4 < fontSize; i4++) {
                Log.w(TAG, "i4== " + i4);
                Log.w(TAG, "i4== " + i4);
                FontActivity.fontFreeModelArrayList.add(fontitems.get(i4));
            }
            Log.w(TAG, "fontFreeModelArrayList Size== " + FontActivity.fontFreeModelArrayList.size());
            Log.w(TAG, "fontitems size== " + fontitems.size());
            // The Handler is bound to the main looper because this runs from onPostExecute; the
            // last-item refresh fires one second later.
            new Handler().postDelayed(new mNotifyFontAdpter(), 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAdapter() {
        // The adapter receives the static list itself, so later edits to it show once the adapter
        // is notified.
        myFontAdpter = new MYFontAdpter(FontActivity.this, fontFreeModelArrayList, FontActivity.this);
        gridView.setItemViewCacheSize(10);
        gridView.setNestedScrollingEnabled(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(FontActivity.this, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridView.setLayoutManager(gridLayoutManager);
        gridView.setAdapter(myFontAdpter);
        // Posted so the scroll runs after the new layout manager and adapter are laid out.
        gridView.post(() -> gridView.scrollToPosition(0));
    }

    /**
     * Every back path ends here, including each ad callback; the 700 ms guard stops a second
     * ListOnlineThemeActivity start when calls arrive close together.
     */
    private void callForBack() {
        if (SystemClock.elapsedRealtime() - lastBackClicked < 700) {
            return;
        }
        lastBackClicked = SystemClock.elapsedRealtime();
        Intent fromKbd = getIntent();
        // Defaults to false, so the theme list opens only when the launching Intent set "fromKbd"
        // to true.
        if (fromKbd.getBooleanExtra("fromKbd", false)) {
            startActivity(new Intent(FontActivity.this, ListOnlineThemeActivity.class));
        }

    }

    public void onBackPressed() {
        // The base call finishes the screen first; the ad and callForBack follow it.
        super.onBackPressed();
        if (isCappingShow) {

            // Each of the three callbacks ends in callForBack and returns null, since the Kotlin
            // function types expect a return value.
            JavaKotlinMediatorKt.showCappingInter(FontActivity.this, FontActivity.class.getSimpleName(), admobManager.getEnable_interstitial_all_screen(), () -> {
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
            callForBack();
        }
    }

    protected void onDestroy() {
        // Glide is released only when the screen is really finishing, not when it is destroyed for
        // a configuration change.
        if (isFinishing()) {
            try {
                Glide.with(FontActivity.this).onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    public void hideNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
    }

    public void showNetwordErrorLayout() {
        progress.setVisibility(View.GONE);
        NoInternetlayout.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker thread,
     * so only the first and last touch views.
     */
    public class SetFont extends AsyncTask<String, Integer, String> {
        public SetFont() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
            progress.setVisibility(View.VISIBLE);
            hideNetwordErrorLayout();
        }

        protected String doInBackground(String... strArr) {
            DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(strArr[0]);
            HttpParams params = defaultHttpClient.getParams();
            // Both the socket read and the connect give up after 5 seconds, which ends in the
            // IOException path.
            HttpConnectionParams.setSoTimeout(params, 5000);
            HttpConnectionParams.setConnectionTimeout(params, 5000);
            List<NameValuePair> arrayList = new ArrayList<>();
            try {
                // String concatenation turns a null stored version into the text "null" rather
                // than failing.
                arrayList.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(FontActivity.this, "app_version_code")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                httpPost.setEntity(new UrlEncodedFormEntity(arrayList));
                // Going through FirebasePerfHttpClient records the request in Firebase Performance
                // as it runs.
                HttpEntity entity = FirebasePerfHttpClient.execute(defaultHttpClient, httpPost).getEntity();
                if (entity != null) {
                    return EntityUtils.toString(entity).trim();
                }
                // A null return, from no entity or from an IOException, makes onPostExecute show
                // the error layout.
                return null;
            } catch (IOException e) {
                return null;
            } finally {
                // Runs on every path, including the returns, so the client's connections are
                // always released.
                defaultHttpClient.getConnectionManager().shutdown();
            }
        }

        protected void onPostExecute(String s) {
            if (s != null) {
                try {
                    JSONObject jSONObject = new JSONObject(s);
                    JSONArray jsonArray = jSONObject.getJSONArray("font_list");
                    JSONObject jsonObjet;
                    // This count is replaced by fontitems.size() in InsertAdsIntoFontArrayList.
                    fontSize = jsonArray.length();

                    // A "Default" entry with empty URLs always comes before the server fonts.
                    fontitems.add(new FontFreeModel("Default",
                            "online",
                            "",
                            "",
                            ""));
                    for (int i = 0; i < jsonArray.length(); i++) {

                        jsonObjet = jsonArray.getJSONObject(i);

                        // getString throws if any key is missing, which skips the copy into the
                        // static list and shows the error layout; entries added before the bad one
                        // stay in fontitems.
                        String name = jsonObjet.getString("name");
                        String fontFile = jsonObjet.getString("fontFile");
                        String largePreviewImg = jsonObjet.getString("largePreviewImg");
                        String isVip = jsonObjet.getString("isvip");


                        // The server sends relative paths, so each one is joined to URL_PREFIX.
                        fontitems.add(new FontFreeModel(name,
                                "online",
                                URLData.URL_PREFIX + largePreviewImg,
                                URLData.URL_PREFIX + fontFile,
                                isVip));
                    }
                    InsertAdsIntoFontArrayList();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showNetwordErrorLayout();
                }
            } else {
                showNetwordErrorLayout();
            }
            // The adapter is rebuilt on every outcome, success or error, so the grid reflects the
            // static list's current contents.
            setAdapter();
            progress.setVisibility(View.GONE);
        }
    }

    public class mNotifyFontAdpter implements Runnable {
        public void run() {
            // The size check keeps size() - 1 from becoming -1 on an empty list.
            if (FontActivity.fontFreeModelArrayList.size() != 0) {
                myFontAdpter.notifyItemChanged(FontActivity.fontFreeModelArrayList.size() - 1);
            }
        }
    }

    public void loadBannerAd() {
        // The container is made visible before the banner helper loads into it.
        findViewById(R.id.admob_banner).setVisibility(View.VISIBLE);
        JavaKotlinMediatorKt.loadBannerForHome(FontActivity.this, FontActivity.class.getSimpleName(), (FrameLayout) findViewById(R.id.admob_banner), admobManager.getEnable_banner_all_screen(), false);
    }

}
