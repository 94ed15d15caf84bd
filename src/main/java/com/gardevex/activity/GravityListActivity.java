/*
 * Fetches a list of gravity effect themes from a server and shows them in a grid, with separate
 * layouts for no connection and for server failure. onCreate binds views, hides the navigation bar
 * if a remote config flag asks for it, then starts loading only when the device reports a network
 * connection. GeteEffectPack posts the app version and a screen density bucket, parses the JSON
 * reply on the main thread and builds the adapter. A null, error-text or unparsable reply shows
 * the server error layout. Both back controls share one debounce timestamp and finish the
 * activity.
 */
package com.gardevex.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.PreferenceManager;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.GravityListDataAdapter;
import com.gardevex.model.GravityThemeModel;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.URLData;
import com.gardevex.utility.Utils;

import java.io.File;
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
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GravityListActivity extends BaseActivity {

    GridView gridView;
    GravityListDataAdapter adapter;

    RelativeLayout noInternetLayout,serverErrorLayout;
    ProgressBar progressBar;
    MaterialRippleLayout effectBackLayout;
    private long lastTimeClicked = 0;
    private AppCompatImageView BackButton;
    /**
     * Replaced wholesale in onPostExecute; index 0 always holds the blank placeholder entry.
     */
    ArrayList<GravityThemeModel> themeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        findViewByIdAll();
        hideView();
        loadData();
        setAllClick();
    }

    private void findViewByIdAll() {
        gridView = findViewById(R.id.gridView1);
        progressBar = findViewById(R.id.progress);
        noInternetLayout = findViewById(R.id.NoInternetlayout);
        serverErrorLayout = findViewById(R.id.server_lay);
        effectBackLayout = findViewById(R.id.effect_back_layout);
        BackButton = findViewById(R.id.BackButton);
    }

    private void hideView() {
        // Read from the already-initialised remote config; when the flag is false the navigation
        // bar is left alone.
        boolean hideView = FirebaseConfig.remoteConfig.getBoolean("hide_navigation_view_enabled");
        if (hideView) {
            hidenavView();
        }
    }

    private void hidenavView() {
        View decorView = getWindow().getDecorView();
        // Sticky immersive mode lets a swipe reveal the bar briefly, after which it hides again on
        // its own.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    private void loadData() {
        // Connectivity is checked only here; a connection that drops later shows up as a null
        // response and the server error layout.
        if (Utils.isNetworkConnected(this)) {
            new GeteEffectPack().execute(URLData.EFFECT);
        } else {
            showNetwordErrorLayout();
        }
    }

    private void setAllClick() {
        effectBackLayout.setOnClickListener(view -> {
            // Both listeners share lastTimeClicked, so a tap within 700 ms of the last accepted
            // tap on either control is ignored: taps at 1000 ms and 1500 ms finish only once.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            finish();
        });

        BackButton.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            finish();
        });
    }

    /**
     * Runs the POST off the main thread and returns the trimmed body, or null when the response
     * has no entity or an IOException occurs.
     */
    private class GeteEffectPack extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            String responseserver = null;
            HttpClient httpclient = new DefaultHttpClient();
            try {
                HttpPost httppost = new HttpPost(params[0]);
                HttpParams httpParameters = httpclient.getParams();
                // Both connect and read time out after 5000 ms; a timeout raises an IOException,
                // so the task returns null.
                HttpConnectionParams.setSoTimeout(httpParameters, 5000);
                HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                // String concatenation turns a missing stored version into the text "null" instead
                // of throwing.
                nameValuePairs.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(GravityListActivity.this, "app_version_code")));
                nameValuePairs.add(new BasicNameValuePair("density", "" + checkdensity(GravityListActivity.this)));

                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = FirebasePerfHttpClient.execute(httpclient,httppost);
                HttpEntity resp_entity = response.getEntity();
                if (resp_entity != null) {
                    responseserver = EntityUtils.toString(resp_entity).trim();
                }
            } catch (IOException e1) {
            } finally {
                // Shutting down the connection manager releases the client's connections whether
                // or not the request succeeded.
                httpclient.getConnectionManager().shutdown();
            }
            return responseserver;
        }

        @Override
        protected void onPostExecute(String responseArray) {
            super.onPostExecute(responseArray);
            progressBar.setVisibility(View.GONE);
            // mkdir creates only the last path element, so the directory appears only if its
            // parent already exists; the result is not checked.
            File effectPackroot = new File(PathData.effect_file_path);
            themeList = new ArrayList<GravityThemeModel>();
            if (!effectPackroot.exists()) {
                effectPackroot.mkdir();
            }
            // The blank first entry is added even when the request fails, but in that case the
            // adapter is never set and the grid stays empty.
            themeList.add(new GravityThemeModel("", "", "", ""));
            if (responseArray != null) {
                // matches tests the whole body, so only a reply that is exactly this error text is
                // caught here; any other non-JSON body falls to the JSONException branch.
                if(!responseArray.matches("The page cannot be displayed because an internal server error has occurred.")){
                try {
                    JSONObject json = new JSONObject(responseArray);
                    JSONArray jsonGRArray = json.getJSONArray("effect_gravity_list");
                    for (int i = 0; i < jsonGRArray.length(); i++) {
                        JSONObject obj = jsonGRArray.getJSONObject(i);
                        String dynamicThemeId = obj.getString("id");
                        String dynamicThemeName = obj.getString("name");
                        String dynamicThemePreviewImgUrl = obj.getString("previewSrc");
                        String dynamicThemeZipUrl = obj.getString("zipPath");
                        // Preview and zip paths come back relative and are prefixed with
                        // URL_PREFIX to form full URLs.
                        themeList.add(new GravityThemeModel(dynamicThemeId, dynamicThemeName, URLData.URL_PREFIX + dynamicThemePreviewImgUrl, URLData.URL_PREFIX + dynamicThemeZipUrl));
                    }

                    // The adapter is attached only after every item has parsed; a missing key in
                    // any object throws and discards the whole list.
                    adapter = new GravityListDataAdapter(GravityListActivity.this, themeList);
                    gridView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    showServerErrorLayout();
                }
                }else{
                    showServerErrorLayout();
                }
            } else {
                showServerErrorLayout();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            // Both calls leave the same state: grid visible and both error layouts gone.
            hideNetwordErrorLayout();
            hideServerErrorLayout();
        }
    }

    public void hideNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
        serverErrorLayout.setVisibility(View.GONE);
    }

    public void hideServerErrorLayout() {
        noInternetLayout.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
        serverErrorLayout.setVisibility(View.GONE);
    }

    public void showNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
        serverErrorLayout.setVisibility(View.GONE);
    }


    public void showServerErrorLayout() {
        noInternetLayout.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
        serverErrorLayout.setVisibility(View.VISIBLE);
    }

    
    /**
     * Maps densityDpi to one of three buckets using DENSITY_XHIGH (320) and DENSITY_XXXHIGH (640):
     * 240 gives xhdpi, 480 gives xxhdpi, 640 gives xxxhdpi. Any exception falls back to xhdpi.
     */
    private String checkdensity(Activity context) {
        try {
            String density = "";
            int densityDpi = context.getResources().getDisplayMetrics().densityDpi;

            if (densityDpi <= DisplayMetrics.DENSITY_XHIGH)
                density = "xhdpi";
            else if (densityDpi >= DisplayMetrics.DENSITY_XXXHIGH)
                density = "xxxhdpi";
            else
                density = "xxhdpi";
            return density;
        } catch (Exception e) {
            return "xhdpi";
        }
    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
