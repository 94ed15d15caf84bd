/*
 * Lists key-press touch effects in a grid inside DiyActivity and applies the one the user picks.
 * When the view is created, if the device is online, an AsyncTask posts the app version and screen
 * density to the effect list URL. It parses the JSON effect_list into EffectThemeModel items
 * behind a blank first entry and installs a new adapter. onAdapterItemDownloadComplete receives
 * the download directory, position and row holder, stores them, then unzips and applies that
 * effect. The activity-result callback reuses the stored values to repeat the apply step when a
 * launched activity returns RESULT_OK.
 */
package com.gardevex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.PreferenceManager;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.DiyActivity;
import com.gardevex.adapter.EffectListDIYAdapter;
import com.gardevex.model.CustomBgTitle;
import com.gardevex.model.EffectThemeModel;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.StaticData;
import com.gardevex.staticdata.URLData;

import ir.mahdi.mzip.zip.ZipArchive;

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
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class EffectThemeFragment extends Fragment {
    View rootView;
    GridView gridView;
    /**
     * Starts empty and is replaced only after a successful parse. Index 0 is always the blank
     * placeholder entry.
     */
    ArrayList<EffectThemeModel> effectModels = new ArrayList<>();
    EffectListDIYAdapter effectAdapter;
    ProgressBar progressBar;
    RelativeLayout noInternetLayout;
    /**
     * DIRPath, position and finalHolder are stored by onAdapterItemDownloadComplete so that the
     * activity-result callback can apply the same item again.
     */
    private File DIRPath;
    Context context;
    DiyActivity.touchEffectCallback touchEffectCallback;
    Activity hostActivity;
    private ArrayList<CustomBgTitle> bg_title;
    private int position;
    private EffectListDIYAdapter.ViewHolder finalHolder;

    MaterialRippleLayout refreshLayout;
    /**
     * Registered as a field initializer, so registration happens before the fragment is created,
     * as AndroidX requires. Only RESULT_OK repeats the apply step; other result codes are just
     * logged.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Log.w("msg", "onActivityResult result----" + result);
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Log.w("msg", "onActivityResult Activity.RESULT_OK---: " + result.getResultCode());
                        Intent data = result.getData();
                        onAdapterAdsFinished(DIRPath, position, finalHolder);
                    }
                }
            });
    /**
     * Time of the last accepted refresh tap, used for the 1500 ms debounce.
     */
    private long lastTimeClicked = 0;


    /**
     * The no-arg constructor leaves context, the callback and the host activity null.
     * setMenuVisibility skips its title update when context is null.
     */
    @SuppressLint("ValidFragment")
    public EffectThemeFragment(Context context, DiyActivity.touchEffectCallback touchEffectCallback, Activity activity) {
        this.context = context;
        this.touchEffectCallback = touchEffectCallback;
        hostActivity = activity;
    }

    public EffectThemeFragment() {
    }

    /**
     * Maps densityDpi to a density bucket name: 320 or lower gives xhdpi, 640 or higher gives
     * xxxhdpi, and anything between gives xxhdpi. For example, 480 gives xxhdpi and 160 gives
     * xhdpi. An exception falls back to xhdpi.
     */
    private String checkdensity(Activity act) {
        try {
            int dpi = act.getResources().getDisplayMetrics().densityDpi;
            if (dpi <= 320) {
                return "xhdpi";
            } else if (dpi >= 640) {
                return "xxxhdpi";
            } else {
                return "xxhdpi";
            }
        } catch (Exception e) {
            return "xhdpi";
        }
    }

    private void findViewByIdAll(View view) {
        gridView = (GridView) view.findViewById(R.id.gridView1);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        noInternetLayout = (RelativeLayout) view.findViewById(R.id.NoInternetlayout);
        refreshLayout = view.findViewById(R.id.refresh_layout_click);

    }



    //    initValue
    private void initValue() {
        // Offline, the error layout replaces the grid and no request is made.
        if (isNetworkAvailable()) {
            new GeteEffectPack().execute(URLData.TOUCHEFFECT);
        } else {
            showNetwordErrorLayout();
        }
    }

    //    check internet connection
    private boolean isNetworkAvailable() {
        // Needs the fragment to be attached, because it goes through getActivity().
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // Unzips the downloaded effect and applies it
    private void onAdapterAdsFinished(File dirpath, int position, EffectListDIYAdapter.ViewHolder holder) {
        // Unzips <dir>/<name>.zip into the same directory, then marks the item applied. An unzip
        // failure is logged and the item is not applied. The host activity must be a
        // DiyActivity.
        try {
            // Extracts <dir>/<name>.zip into <dir>, where name comes from the effect at this
            // position.
            ZipArchive zArc = new ZipArchive();
            zArc.unzip(dirpath.getAbsolutePath() + "/" + effectModels.get(position).getName() + ".zip", dirpath.getAbsolutePath(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The row spinner is hidden whether or not the unzip worked.
        holder.progressBar_download.setVisibility(View.GONE);
        // unzip logs a failure instead of throwing, so the missing <dir>/<name> folder shows it
        if (!new File(dirpath, effectModels.get(position).getName()).isDirectory()) {
            return;
        }
        String fontName = effectModels.get(position).getName();
        // The order is preference first, then theme value, then the change callback, then the host
        // preview.
        effectAdapter.updatePreferenceValue(fontName, position);
        effectAdapter.updateUtilsThemeValue(fontName, dirpath, position);
        touchEffectCallback.changetouchEffect();
        ((DiyActivity) getActivity()).showPreview();
    }


    //    All Click
    private void setAllClick() {
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap within 1500 ms of the last accepted tap is ignored. Otherwise it refetches
                // when online or shows the error layout when offline.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                if (isNetworkAvailable()) {
                    new GeteEffectPack().execute(URLData.TOUCHEFFECT);
                } else {
                    showNetwordErrorLayout();
                }

            }
        });

    }


    //   load server data
    private class GeteEffectPack extends AsyncTask<String, String, String> {
        private GeteEffectPack() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            hideNetwordErrorLayout();
        }

        @Override
        protected String doInBackground(String... uri) {
            HttpClient httpclient = null;
            HttpPost httppost;
            try {
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(uri[0]);
                // Sets both socket and connection timeouts to 5 seconds.
                HttpConnectionParams.setSoTimeout(httpclient.getParams(), 5000);
                HttpConnectionParams.setConnectionTimeout(httpclient.getParams(), 5000);
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                // Sends the stored app version code and the density bucket as form fields.
                nameValuePairs.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(getActivity(), "app_version_code")));
                nameValuePairs.add(new BasicNameValuePair("density", checkdensity(getActivity())));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                // Sent through the Firebase Performance wrapper, so the request is recorded as a
                // network trace.
                HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);
                HttpEntity resEntity = response.getEntity();
                if (resEntity != null) {
                    return EntityUtils.toString(resEntity).trim();
                }
            } catch (IOException e) {
            } finally {
                // Shuts the client's connection manager down after the body has been read or the
                // request has failed.
                if (httpclient != null) {
                    httpclient.getConnectionManager().shutdown();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            // mkdir creates only the last directory level of the effect path.
            File newdir = new File(PathData.effect_file_path);
            ArrayList<EffectThemeModel> models = new ArrayList<>();
            if (!newdir.exists()) {
                newdir.mkdir();
            }
            // The blank entry sits at index 0, so server item i ends up at index i + 1.
            models.add(new EffectThemeModel("", "", "", ""));
            // With no response, the error layout is shown and the previous adapter and
            // effectModels are kept.
            if (result == null) {
                showNetwordErrorLayout();
                return;
            }
            Log.w("msg", "result==" + result);
            // A body that is exactly this server error text is neither parsed nor shown, and the
            // previous adapter stays in place.
            if (!result.matches("The page cannot be displayed because an internal server error has occurred.")) {
                try {
                    // Every item needs id, name, preview and file. A missing key throws
                    // JSONException, which discards the whole page because effectModels is
                    // assigned only after the loop.
                    JSONArray jArray = new JSONObject(result).getJSONArray("effect_list");
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject json_data = jArray.getJSONObject(i);
                        String id = json_data.getString("id");
                        String name = json_data.getString("name");
                        String preview = json_data.getString("preview");
                        String file = json_data.getString("file");
                        models.add(new EffectThemeModel(id, name, URLData.URL_PREFIX + preview, URLData.URL_PREFIX + file));
                    }
                    // Each successful load replaces both the list and the adapter.
                    effectModels = models;
                    effectAdapter = new EffectListDIYAdapter(context, EffectThemeFragment.this, effectModels, touchEffectCallback, hostActivity, EffectThemeFragment.this);
                    gridView.setAdapter(effectAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the grid and hides the no-internet layout.
     */
    public void hideNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
    }

    //    When adapter is completed
    public void onAdapterItemDownloadComplete(File dirpath, int position, EffectListDIYAdapter.ViewHolder holder) {

        // Stored before applying, so a later RESULT_OK can apply this same item again.
        DIRPath = dirpath;
        this.position = position;
        finalHolder = holder;
        onAdapterAdsFinished(DIRPath, position, finalHolder);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before the listeners and the first fetch, because both use them.
        rootView = inflater.inflate(R.layout.fragment_effectheme, container, false);
        findViewByIdAll(rootView);
        setAllClick();
        initValue();
        return rootView;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // When the page is shown, the host's title is set to KEY PRESS POPUP with the tag
        // from_effect, background settings are loaded with index 0, and the hint text is hidden.
        // This path requires context to be a DiyActivity.
        if (menuVisible) {
            bg_title = new ArrayList<>();
            bg_title.add(new CustomBgTitle("KEY PRESS POPUP", "from_effect"));
            if (context != null) {
                ((DiyActivity) context).settitle_Bg(bg_title);
                ((DiyActivity) context).getDiy_bgsetting("from_effect", 0);
                DiyActivity.hideDiyhintText();
            }
        }
        // Cleared on every call, whether the page is being shown or hidden.
        StaticData.fragSettingvisible = false;
    }

    /**
     * Shows the no-internet layout in place of the grid.
     */
    public void showNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
    }

}
