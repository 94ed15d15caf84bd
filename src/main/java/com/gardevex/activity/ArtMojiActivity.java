/*
 * Shows a two-column grid of art moji items fetched from a remote list, with banner and
 * interstitial ads around it. onCreate binds the views, then initValue checks connectivity and
 * starts the getArtMojiPack background task, after which ads load and clicks are wired. The task
 * posts an empty form to URLData.ArtMoji, parses the "artMoji_list" array into ArtMojiModel
 * objects and installs an ArtMojiAdpter1 whose item callback passes through an interstitial before
 * updating the list. The static isCappingShow flag decides whether leaving the screen goes through
 * a capping interstitial first, and lastTimeClicked debounces both the back and refresh taps.
 */
package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.ArtMojiAdpter1;
import com.gardevex.fragment.GifBackgroundThemeFragment;
import com.gardevex.model.ArtMojiModel;
import com.gardevex.staticdata.URLData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("All")
public class ArtMojiActivity extends BaseActivity {

    /**
     * Log tag made of the simple class name plus a run of plus signs, used by every Log.w call
     * here.
     */
    private final String TAG = ArtMojiActivity.class.getSimpleName() + "++++++++";
    private RecyclerView art_grid;
    private ProgressBar art_progress;
    /**
     * Replaced by a new empty list on each online initValue call and filled in onPostExecute, so a
     * refresh rebuilds the grid rather than appending to it.
     */
    private ArrayList<ArtMojiModel> models;
    private ArtMojiAdpter1 artMojiAdpter;
    private MaterialRippleLayout art_back_layout, refresh_layout_click;
    /**
     * Static index of the most recently tapped grid item, -1 until the adapter callback sets it.
     */
    public static int updatePos = -1;
    private RelativeLayout NoInternetlayout;
    /**
     * Static, so it is shared by every instance; set true in onCreate and cleared by two of the
     * item interstitial callbacks.
     */
    public static Boolean isCappingShow = true;

    RcAdmobManager admobManager;
    /**
     * elapsedRealtime of the last accepted back or refresh tap; one field for both, so a refresh
     * within 1.5 s of a back tap is ignored too.
     */
    private long lastTimeClicked = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art_moji);
        // Must be set before loadAds and before any callback runs, since they read its enable
        // flags.
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(this);
        // Resets the static flag so each newly created screen starts with the capping interstitial
        // enabled on back.
        isCappingShow = true;

        // Views must be bound first, because initValue and setAllClick use NoInternetlayout,
        // art_grid, art_progress and the click layouts.
        findViewByIds();
        initValue();
        loadAds();

        setAllClick();
    }

    private void loadAds() {
        loadBannerAd();

        JavaKotlinMediatorKt.loadInter(this, ArtMojiActivity.class.getSimpleName(), getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false, true, admobManager.getEnable_interstitial_all_screen());
    }

    private void callForBack() {
        // Ignore repeated taps within 1.5 seconds
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500)
            return;
        // Example: a tap at 10000 ms followed by one at 11000 ms gives 1000 < 1500 and is dropped;
        // one at 11600 ms is accepted.
        lastTimeClicked = SystemClock.elapsedRealtime();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Every one of the three callbacks calls callForBack, so the screen closes through the
        // debounced path whatever outcome the helper reports.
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
            callForBack();
        }
    }

    public void setAllClick() {
        // Routes the on-screen back button through onBackPressed so it gets the same interstitial
        // handling as the system back key.
        art_back_layout.setOnClickListener(view -> {
            onBackPressed();
        });
        refresh_layout_click.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500)
                return;
            lastTimeClicked = SystemClock.elapsedRealtime();
            // When offline nothing happens, and the already visible no-internet layout stays
            // shown.
            if (isNetworkAvailable()) {
                initValue();
            }

        });
    }

    /**
     * Returns false when there is no active network, when it is not connected, or when any
     * exception is thrown during the lookup.
     */
    private boolean isNetworkAvailable() {
        boolean isConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                isConnected = true;
            }
        } catch (Exception e) {
        }
        return isConnected;
    }


    public void findViewByIds() {
        art_back_layout = findViewById(R.id.art_back_layout);
        art_grid = findViewById(R.id.art_grid);
        art_progress = findViewById(R.id.art_progress);
        NoInternetlayout = findViewById(R.id.NoInternetlayout);
        refresh_layout_click = findViewById(R.id.refresh_layout_click);
    }

    /**
     * Online: hides the error layout, sets up a two-column grid, replaces models and starts the
     * fetch. Offline: shows the error layout and hides the progress bar.
     */
    public void initValue() {
        if (isNetworkAvailable()) {
            NoInternetlayout.setVisibility(View.GONE);
            art_grid.setFocusable(false);
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
            art_grid.setLayoutManager(mLayoutManager);
            art_grid.setHasFixedSize(true);
            art_grid.setNestedScrollingEnabled(false);
            models = new ArrayList<>();
            getArtMojiPack getArtMojiPack = new getArtMojiPack();
            getArtMojiPack.execute(URLData.ArtMoji);
        } else {
            showNetwordErrorLayout();
            art_progress.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the URL as its only parameter and returns the raw response body, or null on failure.
     */
    public class getArtMojiPack extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... uri) {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(uri[0]);
            String response = null;
            HttpParams httpParameters = httpClient.getParams();
            // Both the socket read timeout and the connection timeout are 5000 ms.
            HttpConnectionParams.setSoTimeout(httpParameters, 5000);
            HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
            try {
                // The form list is empty, so the POST body carries no parameters.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                // Runs the request through Firebase Performance's wrapper so the call is timed by
                // that library.
                HttpResponse execute = FirebasePerfHttpClient.execute(httpClient, httpPost);
                HttpEntity entity = execute.getEntity();
                // response stays null when there is no entity or an IOException is caught, and
                // onPostExecute then skips parsing.
                if (entity != null) {
                    response = EntityUtils.toString(entity).trim();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on success and failure alike, releasing the client's connections.
                httpClient.getConnectionManager().shutdown();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null result skips parsing and only hides the progress bar, leaving the grid
            // without an adapter.
            if (result != null) {
                Log.w(TAG, "getArtMojiPack()-----result====>" + result);
                // String.matches tests the whole string as a regex, so only a body equal to this
                // server error text is skipped; the trailing period matches any character.
                if (!result.matches("The page cannot be displayed because an internal server error has occurred.")) {
                    try {
                        // A missing id, preview, category or text_preview throws JSONException,
                        // which ends the loop before the adapter is set; items already parsed stay
                        // in models.
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray jsonArray = jsonObject.getJSONArray("artMoji_list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String id = jsonObject1.getString("id");
                            String preview = jsonObject1.getString("preview");
                            String category = jsonObject1.getString("category");
                            String text_preview = jsonObject1.getString("text_preview");
                            // isvip defaults to "0" when that key is missing, so the item is still
                            // added.
                            String isvip = "0";
                            try {
                                isvip = jsonObject1.getString("isvip");
                            } catch (Exception e) {
                                Log.w(TAG, "getArtMojiPack()-----PostExecute____Error===>>" + e.getMessage());
                            }
                            Log.w(TAG, " art preview-- " + preview);
                            Log.w(TAG, " art category-- " + category);
                            Log.w(TAG, " art text_preview-- " + text_preview);
                            Log.w(TAG, " art isvip-- " + isvip);
                            models.add(new ArtMojiModel(id, preview, category, text_preview, isvip));
                        }
                        Log.w(TAG, "ArtMoji_size()-----" + models.size());
                        // The callback receives the tapped model and its position.
                        artMojiAdpter = new ArtMojiAdpter1(ArtMojiActivity.this, ArtMojiActivity.this, models, (model, i) -> {
                            updatePos = i;

                            // All three callbacks call updateList with the same model and
                            // position; the second and third also clear isCappingShow, so after
                            // those outcomes the next back press skips the capping interstitial.
                            JavaKotlinMediatorKt.showInter(ArtMojiActivity.this, GifBackgroundThemeFragment.class.getSimpleName(), getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false, true, admobManager.getEnable_interstitial_all_screen(), () -> {
                                artMojiAdpter.updateList(model, i);
                                return null;
                            }, () -> {
                                isCappingShow = false;
                                artMojiAdpter.updateList(model, i);
                                return null;
                            }, () -> {
                                isCappingShow = false;
                                artMojiAdpter.updateList(model, i);
                                return null;
                            });
                        });
                        art_grid.setAdapter(artMojiAdpter);
                    } catch (JSONException e) {
                        Log.w(TAG, "getArtMojiPack()-----PostExecute____Error===>>" + e.getMessage());
                    }
                }
            }
            // Hidden in every case, including null results, the error text and JSON failures.
            art_progress.setVisibility(View.GONE);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.w(TAG, "getArtMojiPack---------");
            // Runs on the UI thread before doInBackground, so the spinner shows during the
            // request.
            art_progress.setVisibility(View.VISIBLE);
        }
    }


    public void showNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.VISIBLE);
    }

    public void hideNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.GONE);
    }

    public void loadBannerAd() {
        // The banner container is made visible before the helper loads into it.
        findViewById(R.id.admob_banner).setVisibility(View.VISIBLE);

        JavaKotlinMediatorKt.loadBannerForHome(this, ArtMojiActivity.class.getSimpleName(), (FrameLayout) findViewById(R.id.admob_banner), admobManager.getEnable_banner_all_screen(), false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
