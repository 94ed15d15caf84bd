/*
 * Screen that downloads the list of touch effects from the server and shows it in a grid. onCreate
 * binds views, starts the background fetch from initValue and wires the back button. The AsyncTask
 * posts the stored app version and a screen density bucket, then on the main thread rebuilds
 * models starting with a blank entry, parses the JSON reply into it and attaches an adapter. A
 * spinner shows while the request runs, and the server-error layout appears when the reply is
 * missing, equals an error page or fails to parse.
 */
package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.PreferenceManager;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.EffectlistAdapter;
import com.gardevex.model.EffectThemeModel;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.URLData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

@SuppressLint({"All"})
public class EffectListActivity extends BaseActivity {
    public final String TAG = "EffectListActivity+++++";
    public EffectlistAdapter adapter;
    public GridView gv;
    public TextView textView;
    public ProgressBar progress;
    public RelativeLayout server_lay;
    public RelativeLayout NoInternetlayout;

    public MaterialRippleLayout effect_back_layout;
    // Replaced with a new list on each fetch result; the error layouts read its size to decide
    // whether the grid stays visible.
    public ArrayList<EffectThemeModel> models = new ArrayList<>();
    private long lastTimeClicked = 0;

    // Maps densityDpi to the bucket name sent to the server: 320 or less gives xhdpi, 640 or more
    // gives xxxhdpi, anything between, such as 480, gives xxhdpi; any exception falls back to
    // xhdpi.
    private String checkdensity(Activity activity) {
        try {
            int density = activity.getResources().getDisplayMetrics().densityDpi;
            if (density <= 320) {
                return "xhdpi";
            }
            if (density >= 640) {
                return "xxxhdpi";
            }
            return "xxhdpi";
        } catch (Exception e) {
            return "xhdpi";
        }
    }

    public void findViewByIdAll() {
        this.gv = (GridView) findViewById(R.id.gridView1);
        this.textView = (TextView) findViewById(R.id.textView1);
        this.progress = (ProgressBar) findViewById(R.id.progress);
        this.NoInternetlayout = (RelativeLayout) findViewById(R.id.NoInternetlayout);
        this.server_lay = (RelativeLayout) findViewById(R.id.server_lay);
        this.effect_back_layout = (MaterialRippleLayout) findViewById(R.id.effect_back_layout);
    }

    // Called before each fetch: shows the grid and hides both error layouts.
    public void hideNetwordErrorLayout() {
        this.NoInternetlayout.setVisibility(View.GONE);
        this.gv.setVisibility(View.VISIBLE);
        this.server_lay.setVisibility(View.GONE);
    }

    @SuppressLint({"SetTextI18n"})
    public void initValue() {
        // The fetch runs asynchronously, so the title is set at once, before any result arrives.
        new GeteEffectPack().execute(new String[]{URLData.TOUCHEFFECT});
        this.textView.setText("Touch Effect List");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        findViewByIdAll();
        initValue();
        setAllClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setAllClick() {
        this.effect_back_layout.setOnClickListener(view -> {
            // A second tap within 1.5 s of an accepted one is ignored, so finish is not called
            // twice.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500L) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            finish();
        });
    }

    public void showNetwordErrorLayout() {
        this.NoInternetlayout.setVisibility(View.VISIBLE);
        // The grid stays visible only if some models are already loaded; otherwise only the error
        // layout shows.
        if (this.models.size() > 0) {
            this.gv.setVisibility(View.VISIBLE);
        } else {
            this.gv.setVisibility(View.GONE);
        }
        this.server_lay.setVisibility(View.GONE);
    }

    public void showServerErrorLayout() {
        this.NoInternetlayout.setVisibility(View.GONE);
        if (this.models.size() > 0) {
            this.gv.setVisibility(View.VISIBLE);
        } else {
            this.gv.setVisibility(View.GONE);
        }
        this.server_lay.setVisibility(View.VISIBLE);
    }

    @SuppressLint({"StaticFieldLeak"})
    private class GeteEffectPack extends AsyncTask<String, String, String> {
        private GeteEffectPack() {
        }

        @Override
        protected String doInBackground(String... urls) {
            try {
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(urls[0]);
                HttpParams httpParameters = httpclient.getParams();
                // Connect and read both time out after 5 s; a timeout is an IOException, so the
                // task returns null and the server-error layout shows.
                HttpConnectionParams.setSoTimeout(httpParameters, 5000);
                HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                // Concatenating with an empty string sends the text null if the stored version
                // lookup returns null.
                nameValuePairs.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(EffectListActivity.this, "app_version_code")));
                nameValuePairs.add(new BasicNameValuePair("density", EffectListActivity.this.checkdensity(EffectListActivity.this)));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpEntity entity = FirebasePerfHttpClient.execute(httpclient, httppost).getEntity();
                if (entity != null) {
                    // The body is trimmed before it is returned; a reply with no entity gives
                    // null.
                    return EntityUtils.toString(entity).trim();
                }
                return null;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            EffectListActivity.this.progress.setVisibility(View.GONE);
            File fpath = new File(PathData.effect_file_path);
            EffectListActivity.this.models = new ArrayList<>();
            // mkdir creates only the last directory of the path, so this relies on its parent
            // already existing.
            if (!fpath.exists()) {
                fpath.mkdir();
            }
            // The blank placeholder goes in before parsing, so models is never empty from here on
            // and the error layouts below keep the grid visible.
            EffectListActivity.this.models.add(new EffectThemeModel("", "", "", ""));
            if (response != null) {
                Log.w("EffectListActivity+++++", "result==" + response);
                // matches needs the whole body to fit the pattern, so only a reply that is exactly
                // this text, with the period matching any character, is treated as the server
                // error page.
                if (!response.matches("The page cannot be displayed because an internal server error has occurred.")) {
                    try {
                        // Each entry needs id, name, preview and file, and the last two get
                        // URL_PREFIX. A missing key throws JSONException, which shows the server
                        // error layout without attaching an adapter, though entries parsed before
                        // it stay in models.
                        JSONArray array = new JSONObject(response).getJSONArray("effect_list");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            String eid = obj.getString("id");
                            String ename = obj.getString("name");
                            String eimage = obj.getString("preview");
                            String efile = obj.getString("file");
                            EffectListActivity.this.models.add(new EffectThemeModel(eid, ename, URLData.URL_PREFIX + eimage, URLData.URL_PREFIX + efile));
                        }
                        Log.w("EffectListActivity+++++", "models==" + EffectListActivity.this.models.size());
                        EffectListActivity.this.adapter = new EffectlistAdapter(EffectListActivity.this, EffectListActivity.this.models);
                        EffectListActivity.this.gv.setAdapter(EffectListActivity.this.adapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EffectListActivity.this.showServerErrorLayout();
                    }
                } else {
                    EffectListActivity.this.showServerErrorLayout();
                }
            } else {
                EffectListActivity.this.showServerErrorLayout();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner turns on and the error layouts are cleared before the request starts.
            EffectListActivity.this.progress.setVisibility(View.VISIBLE);
            EffectListActivity.this.hideNetwordErrorLayout();
        }
    }
}
