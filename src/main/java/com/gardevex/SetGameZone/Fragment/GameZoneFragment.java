/*
 * Hosts the game zone screen. It downloads the game catalogue from GameStaticData.BASEURL on a
 * background task, caches the raw reply in SaveResponseStaticData, parses it into per-tab section
 * maps and shows the first tab as a GameFragment in the frame layout. Network state decides
 * between the content and a no-network layout with a refresh control. A large native ad is loaded
 * unless the is_remove_ads preference is set. isViewCreated and isBgTaskRunning, together with the
 * static isrefreshneeded flag, let onResume start one new download when a refresh is requested.
 */
package com.gardevex.SetGameZone.Fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.SetGameZone.Adapters.ExtraAdapters.TabLayout;
import com.gardevex.SetGameZone.Ads.GameTemplateView;
import com.gardevex.gamezone.Database.SaveResponseStaticData;
import com.gardevex.SetGameZone.GameStaticData;
import com.gardevex.gamezone.Model.GameZoneModel;
import com.gardevex.gamezone.Model.TabInfo;
import com.gardevex.preference.PreferenceManager;
import com.gardevex.prefixAd.BigNativeAdLoader;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameZoneFragment extends Fragment {
    ViewPager viewPager;
    TabLayout tabLayout;
    LinearLayout refreshLayout;
    RelativeLayout noNetworkLayout, mainLayout;
    SaveResponseStaticData responseData;
    public LinearLayout rv_loading;
    FrameLayout frameLayout;
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    ArrayList<TabInfo> Tab = new ArrayList<>();
    ArrayList<String> tabname = new ArrayList<>();
    /**
     * Static, so it can be set from outside this instance; onResume consumes it and starts a
     * reload.
     */
    public static boolean isrefreshneeded = false;
    private String android_id;
    /**
     * Set once the views are bound; onResume will not start a download before that.
     */
    public boolean isViewCreated = false;
    /**
     * True from onPreExecute until onPostExecute, so onResume does not start a second download
     * while one is running.
     */
    public boolean isBgTaskRunning = false;
    RelativeLayout nativeAdLayout;
    LinearLayout adLoaderLayout;
    GameTemplateView nativeAdTemplate;


    private void initData(View rootView) {
        rv_loading = rootView.findViewById(R.id.lay_loading);
        frameLayout = rootView.findViewById(R.id.frame_layout);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        noNetworkLayout = rootView.findViewById(R.id.no_network);
        refreshLayout = rootView.findViewById(R.id.refresh_layout_click);
        mainLayout = rootView.findViewById(R.id.main_lay);
        nativeAdTemplate = rootView.findViewById(R.id.admob_native_template);
        nativeAdLayout = rootView.findViewById(R.id.admob_native_main_layout);
        adLoaderLayout = rootView.findViewById(R.id.admob_ad_loader_layout);
        responseData = new SaveResponseStaticData(getLifecycleActivity());
        // Sent, together with the package name, as userdeviceid in each download request.
        android_id = Settings.Secure.getString(getLifecycleActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        Log.w("msg","gamezone fragment call onCreateView android_id "+android_id);
        isViewCreated = true;
        setData();
        // When ads are removed, the ad area is hidden and no ad request is made.
        if (!PreferenceManager.getBooleanData(getLifecycleActivity(), "is_remove_ads")) {
            loadNativeAds(getLifecycleActivity());
        } else {
            nativeAdLayout.setVisibility(View.GONE);

        }

        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh control retries the download when a network is present, and
                // otherwise keeps the no-network layout shown.
                if (isNetworkConnected()) {
                    noNetworkLayout.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                    new DownloadAdTask().execute(GameStaticData.BASEURL);
                    Log.w("msg","gamezone fragment call service call from refresh click ");
                }else{
                    mainLayout.setVisibility(View.GONE);
                    noNetworkLayout.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getLifecycleActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only checks that an active network exists, not that it can reach the server.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            return false;
        } else {
            return true;
        }
    }

    private void setData() {
        if (isNetworkConnected()) {
            Log.w("msg","gamezone fragment call service call from setData ");
            new DownloadAdTask().execute(GameStaticData.BASEURL);
        } else {
            Log.w("msg","gamezone fragment call service but no network ");
            rv_loading.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);

        }

    }

    public void changeFragment(Fragment targetFragment, String tabname) {
        // Works in the child fragment manager: the current primary fragment is hidden, any
        // fragment under the same tag is removed, and the new one is added to frame_layout and
        // made primary.
        FragmentManager ft = getChildFragmentManager();

        FragmentTransaction transaction = ft.beginTransaction();

        Fragment primaryFragment = ft.getPrimaryNavigationFragment();
        if (primaryFragment != null) {
            Log.w("msg","home fragment call in hide ----" + tabname);
            transaction.hide(primaryFragment);
        }

        Fragment oldFragment = ft.findFragmentByTag(tabname);
        if (oldFragment != null) {
            transaction.remove(oldFragment);
        }

        Log.w("msg","home fragment call in if ----" + tabname);
        transaction.add(R.id.frame_layout, targetFragment, tabname);

        transaction.setPrimaryNavigationFragment(targetFragment);
        transaction.setReorderingAllowed(true);
        // Executed immediately rather than queued, and allowed after the host state is saved, so
        // it can run from the download callback; a transaction committed after saving is lost if
        // that state is restored.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Expects a JSON object whose keys are tab names and whose values are objects mapping section
     * names to game arrays. For each tab, getName gets "top space", the section names in the order
     * names() gives them, then "end space". meMap gets an empty "key0" and, from "key1" onward,
     * each section's JSON text, so positions line up: sections A and B give [top space, A, B, end
     * space] with key0="", key1=A, key2=B.
     */
    public void loadData(String result) {
            try {
                Log.w("msg","gamezone fragment call service result "+result);

                // The loading indicator is hidden before parsing, so it is also gone when parsing
                // fails.
                rv_loading.setVisibility(View.GONE);

                new Random();
                JSONObject obj = new JSONObject(result);
                fragmentArrayList = new ArrayList<>();
                Tab = new ArrayList<>();
                for (int i = 0; i < obj.length(); i++) {
                    HashMap<String, String> meMap = new HashMap<>();
                    ArrayList<String> getName = new ArrayList<>();
                    JSONObject obj_second = new JSONObject(obj.get(obj.names().getString(i)).toString());
                    getName.add("top space");
                    Log.w("msg","Array name : " + obj.names().getString(i));
                    tabname.add("" + obj.names().getString(i));
                    meMap.put("key" + 0, "");
                    for (int j = 0; j < obj_second.length(); j++) {
                        // Only the first section is parsed into GameZoneModel objects, which are
                        // logged while the map still receives the raw JSON text. Each object
                        // requires all thirteen listed fields, and a missing one throws
                        // JSONException and aborts the whole result.
                        if (j == 0) {

                            JSONArray jsonMainNode = obj_second.getJSONArray(obj_second.names().getString(j));
                            ArrayList<GameZoneModel> todays = new ArrayList<GameZoneModel>();
                            for (int n = 0; n < jsonMainNode.length(); n++) {
                                JSONObject objj = new JSONObject(jsonMainNode.get(n).toString());
                                todays.add(new GameZoneModel(objj.getString("gamesid"), objj.getString("name"), objj.getString("link"), objj.getString("screenOrientation"), objj.getString("smallPreview180"), objj.getString("mediumPreview640"), objj.getString("bigPreview1080"), objj.getString("isRecent"), objj.getString("recentDate"), objj.getString("app_tag"), objj.getString("gamezone_load_view"), objj.getString("game_rating"), objj.getString("game_custom_ad")));
                            }
                            Log.w("msg"," Array Todays : "+todays);
                            meMap.put("key" + (j+1), obj_second.get(obj_second.names().getString(j)).toString());
                        } else {
                            meMap.put("key" + (j+1), obj_second.get(obj_second.names().getString(j)).toString());
                        }

                        getName.add(obj_second.names().getString(j));
                    }
                    getName.add("end space");
                    // Called for every tab with its index; setTab acts on index 0 only.
                    setTab(meMap, getName, i);
                    Log.w("msg","gamezone fragment call service result  meMap "+meMap);
                }
            } catch (JSONException e) {
                Log.w("msg","gamezone fragment call service result  error "+e.getMessage());
                mainLayout.setVisibility(View.GONE);
                noNetworkLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                mainLayout.setVisibility(View.GONE);
                noNetworkLayout.setVisibility(View.VISIBLE);
            }
    }

    public void loadNativeAds(Context context) {
        // The template stays hidden and a loader is shown until the ad arrives; on failure the
        // whole ad area is hidden.
        nativeAdTemplate.setVisibility(View.GONE);
        adLoaderLayout.setVisibility(View.VISIBLE);
        nativeAdLayout.setVisibility(View.VISIBLE);
        if (!PreferenceManager.getBooleanData(getLifecycleActivity(), "is_remove_ads")) {
            BigNativeAdLoader.loadAd(getLifecycleActivity(), new BigNativeAdLoader.adCallback() {
                @Override
                public void adFaildToLoad() {
                    nativeAdLayout.setVisibility(View.GONE);
                }

                @Override
                public void adLoaded() {
                    // The loaded ad is read from BigNativeAdLoader's static field rather than
                    // passed to the callback.
                    nativeAdTemplate.setNativeAd(BigNativeAdLoader.AdmobNativeAd);
                    nativeAdTemplate.setVisibility(View.VISIBLE);
                    nativeAdLayout.setVisibility(View.VISIBLE);
                    adLoaderLayout.setVisibility(View.GONE);
                }
            });
        }
    }



    /**
     * onPreExecute and onPostExecute run on the main thread and touch views; doInBackground only
     * makes the network call.
     */
    private class DownloadAdTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            rv_loading.setVisibility(View.VISIBLE);
            isBgTaskRunning = true;
        }

        @Override
        protected String doInBackground(String... url) {
            HttpClient httpClient = new DefaultHttpClient();
            try {
                HttpPost httpPost = new HttpPost(url[0]);
                final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

                HttpParams params = httpClient.getParams();
                // 5000 ms limits how long to wait for a connection from the connection manager,
                // and the connect and the read each.
                ConnManagerParams.setTimeout(params, 5000);
                HttpConnectionParams.setConnectionTimeout(params, 5000);
                HttpConnectionParams.setSoTimeout(params, 5000);
                // The request is a form-encoded POST of the app package name and the device id.
                nameValuePairs.add(new BasicNameValuePair("pkg_id", rv_loading.getContext().getPackageName() + ""));
                nameValuePairs.add(new BasicNameValuePair("userdeviceid", android_id));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse httpResponse = httpClient.execute(httpPost);
                final HttpEntity entity = httpResponse.getEntity();
                if (entity != null) {
                    // Returns the trimmed body. A reply without an entity, or an IO failure,
                    // yields null, which onPostExecute still stores and passes to loadData.
                    final String responseST = EntityUtils.toString(entity).trim();
                    return responseST;
                }
            } catch (final MalformedURLException e) {
                e.printStackTrace();
            } catch (final IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, releasing the client's connections after the body has been
                // read.
                httpClient.getConnectionManager().shutdown();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The reply is cached before parsing, replacing the previous one in the database.
            responseData.addData(s);
            loadData(s);
            isBgTaskRunning = false;

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.gamezone_activity_start ,container, false);
        Log.w("msg","gamezone fragment call onCreateView  ");
        initData(root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w("msg","isViewCreated== " + isViewCreated);
        Log.w("msg","isBgTaskRunning== " + isBgTaskRunning);
        Log.w("msg","isrefreshneeded== " + isrefreshneeded);

        // All three conditions must hold: a bound view, no download in flight, and a pending
        // refresh request. The flag is cleared first, so one request triggers one download.
        if (isViewCreated && !isBgTaskRunning && isrefreshneeded) {
            isrefreshneeded = false;
            new DownloadAdTask().execute(GameStaticData.BASEURL);
        }
    }
    // set methods
    public void setTab(HashMap<String, String> m, ArrayList<String> getName, int pos) {
        Log.w("msg","gamezone setTab name "+getName+"==pos== "+pos);

        // Only the first tab is shown. The tag is the class's simple name, so changeFragment
        // removes the previously added GameFragment before adding the new one.
        if(pos==0){
            changeFragment(GameFragment.newInstance(m, getName, "Start"), GameFragment.class.getSimpleName());
        }

    }
}
