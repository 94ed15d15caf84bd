/*
 * Shows a grid of downloadable key-press effect entries fetched from a server, and reports its tab
 * title to a hosting DiyActivity. onCreateView binds the views and wires the refresh button. If a
 * network is connected it starts GeteEffectPack; otherwise the no-internet layout replaces the
 * grid. GeteEffectPack posts the app version and a screen density bucket as form fields, then
 * parses the JSON reply on the UI thread into GravityThemeModel entries, behind one blank leading
 * entry, for a GravityDIYAdapter. When the context field is set it must be the DiyActivity host,
 * because setMenuVisibility casts it.
 */
package com.gardevex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.PreferenceManager;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.DiyActivity;
import com.gardevex.adapter.GravityDIYAdapter;
import com.gardevex.model.CustomBgTitle;
import com.gardevex.model.GravityThemeModel;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.StaticData;
import com.gardevex.staticdata.URLData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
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

@SuppressLint("ValidFragment")
public class GravityThemeFragment extends Fragment {
    /**
     * Set only by the one- and two-argument constructors. It stays null when the no-argument
     * constructor is used, and then setMenuVisibility skips its host calls.
     */
    Context context;
    ProgressBar progressBar;
    GridView gridView;
    GravityDIYAdapter adapter;
    RelativeLayout noInternetLayout;
    MaterialRippleLayout refreshLayout;
    View rootView;
    /**
     * Time of the last accepted refresh click, in SystemClock.elapsedRealtime milliseconds.
     */
    private long lastTimeClicked = 0;
    /**
     * Rebuilt from scratch by every completed request. Index 0 is always the blank entry added
     * before parsing.
     */
    ArrayList<GravityThemeModel> themeList = new ArrayList<>();

    private ArrayList<CustomBgTitle> bg_title;

    /**
     * Passed on to each GravityDIYAdapter; null unless the two-argument constructor was used.
     */
    DiyActivity.effectCallback effectCallback;


    public GravityThemeFragment() {

    }

    @SuppressLint("ValidFragment")
    public GravityThemeFragment(Context context, DiyActivity.effectCallback effectCallback) {
        this.context = context;
        this.effectCallback = effectCallback;
    }

    public GravityThemeFragment(Context context) {
        this.context = context;
    }

    /**
     * Called with true when this page becomes the shown one. It then gives the host a one-entry
     * title list tagged "from_gravity", loads the host's settings for that tag at index 0, and
     * hides the host's hint text and settings panel. The static fragSettingvisible flag is cleared
     * on every call, whether shown or hidden.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            bg_title = new ArrayList<>();

            bg_title.add(new CustomBgTitle("Key Press Popup", "from_gravity"));

            if (context != null) {
                ((DiyActivity) context).settitle_Bg(bg_title);
                ((DiyActivity) context).getDiy_bgsetting("from_gravity", 0);
                ((DiyActivity) context).hideDiyhintText();
                ((DiyActivity) context).hideDiySetting();
            }
        }
        StaticData.fragSettingvisible = false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    /**
     * findViewByIdAll must run first, because the click wiring and GeteEffectPack's callbacks both
     * use the bound views. Every new view fetches the list again.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_effectheme, container, false);
        findViewByIdAll(rootView);
        setAllClick();

        if (isNetworkAvailable()) {
            new GeteEffectPack().execute(URLData.EFFECT);
        } else {
            showNetwordErrorLayout();
        }
        return rootView;
    }

    /**
     * Maps densityDpi to the bucket name sent to the server. Up to 320 gives xhdpi, 560 or
     * anything from 640 up gives xxxhdpi, and every other value above 320 gives xxhdpi. For
     * example, 480 and 600 both give xxhdpi, while 320 gives xhdpi. Any exception falls back to
     * xhdpi.
     */
    private String checkdensity(Activity activity) {
        try {
            int density = activity.getResources().getDisplayMetrics().densityDpi;
            if (density > 320) {
                if (density == 560) {
                    return "xxxhdpi";
                } else if (density >= 640) {
                    return "xxxhdpi";
                } else {
                    return "xxhdpi";
                }
            } else {
                return "xhdpi";
            }
        } catch (Exception e) {
            return "xhdpi";
        }
    }

    private void findViewByIdAll(View v) {
        gridView   = v.findViewById(R.id.gridView1);
        progressBar = v.findViewById(R.id.progress);
        noInternetLayout = v.findViewById(R.id.NoInternetlayout);
        refreshLayout = v.findViewById(R.id.refresh_layout_click);
    }


    private void setAllClick() {
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops a click that arrives within 700 ms of the last accepted one, so a quick
                // double tap starts one request, not two.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                if (isNetworkAvailable()) {
                    new GeteEffectPack().execute(URLData.EFFECT);
                } else {
                    showNetwordErrorLayout();
                }
            }
        });
    }

    /**
     * Runs the POST on a background thread and returns the trimmed body. It returns null when the
     * reply has no entity or an IOException occurs. onPreExecute and onPostExecute run on the main
     * thread, so they may touch views.
     */
    private class GeteEffectPack extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... args) {
            String result;
            HttpPost httppost;
            HttpClient httpclient = null;
            HttpEntity httpEntity;
            List<BasicNameValuePair> nameValuePairs;
            HttpParams httpParameters;

            try {
                // Create a new HttpClient and Post Header
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(args[0]);

                //Timeout Limit
                httpParameters = httpclient.getParams();
                // Both the read timeout and the connect timeout are 5000 ms, so a silent server
                // gives an IOException and a null result.
                HttpConnectionParams.setSoTimeout(httpParameters, 5000);
                HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);

                nameValuePairs = new ArrayList<>();
                // If the stored version is null, the concatenation sends the text "null" rather
                // than failing.
                nameValuePairs.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(getActivity(), "app_version_code")));
                Log.w("msg", "den_gravity== " + checkdensity(getActivity()));
                nameValuePairs.add(new BasicNameValuePair("density", "" + checkdensity(getActivity())));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                // The Firebase Performance wrapper runs the request through the given client while
                // recording network metrics.
                HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);

                httpEntity = response.getEntity();
                if (httpEntity != null) {
                    result = EntityUtils.toString(httpEntity).trim();
                } else {
                    result = null;
                }

            } catch (IOException ex) {
                result = null;
            } finally {
                if (httpclient != null) {
                    // Shutting down the connection manager frees the client's connections on every
                    // path, including after an IOException.
                    httpclient.getConnectionManager().shutdown();
                }
            }

            return result;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            // Hiding the error layout also makes the grid visible again while the retry is
            // running.
            progressBar.setVisibility(View.VISIBLE);
            hideNetwordErrorLayout();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);

            File dir = new File(PathData.effect_file_path);
            themeList = new ArrayList<>();
            // mkdir creates only the last directory of the path, so the parent must already exist
            // for this to succeed.
            if (!dir.exists())
                dir.mkdir();
            // The placeholder is added even when the request failed. The adapter, however, is only
            // replaced after a successful parse, so a failed load keeps the previous adapter.
            themeList.add(new GravityThemeModel("", "", "", ""));
            if (result != null) {
                Log.w("msg", "result==" + result);
                // When the body matches the server-error page text, neither the adapter nor the
                // error layout changes, so the grid keeps what it showed before.
                if (!result.matches("The page cannot be displayed because an internal server error has occurred.")) {
                    try {
                        JSONObject ob = new JSONObject(result);
                        JSONArray ar = ob.getJSONArray("effect_gravity_list");
                        // Each entry must carry id, name, previewSrc and zipPath; a missing key
                        // throws JSONException and shows the error layout. The preview and zip
                        // paths get URLData.URL_PREFIX prepended, while id and name are stored as
                        // given.
                        for (int i = 0; i < ar.length(); i++) {
                            JSONObject effectObj = ar.getJSONObject(i);
                            String id = effectObj.getString("id");
                            String name = effectObj.getString("name");
                            String preview = effectObj.getString("previewSrc");
                            String zipPath = effectObj.getString("zipPath");
                            themeList.add(new GravityThemeModel(id, name, URLData.URL_PREFIX + preview, URLData.URL_PREFIX + zipPath));
                        }

                        // With n entries in the reply, the adapter receives n + 1 items, the blank
                        // one first.
                        adapter = new GravityDIYAdapter(context,GravityThemeFragment.this, themeList, effectCallback);
                        gridView.setAdapter(adapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showNetwordErrorLayout();
                    }
                }
            } else {
                showNetwordErrorLayout();
            }
        }
    }

    public void hideNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
    }

    public void showNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
    }

    /**
     * Returns true only when an active network exists and reports connected. It reads
     * getActivity(), so the fragment must be attached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}
