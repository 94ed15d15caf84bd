/*
 * Fetches game listings from GameStaticData.BASEURL and shows the first group in a child
 * GameFragment. onCreateView calls initData, which binds views and, through setData, starts a
 * DownloadAdTask when a network is present. The refresh button and onResume (when the static
 * isrefreshneeded flag is set) start the same task. The task posts the package name and device ID,
 * then on the main thread saves the raw response, parses it in loadData and hands group 0 to
 * setTab, which swaps it into frame_layout via changeFragment. isViewCreated and isBgTaskRunning
 * are the shared state onResume checks before starting a request.
 */
package com.gardevex.gamezone.Fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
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

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.gamezone.Adapters.ExtraAdapters.TabLayout;
import com.gardevex.gamezone.Database.SaveResponseStaticData;
import com.gardevex.gamezone.GameStaticData;
import com.gardevex.gamezone.Model.GameZoneModel;
import com.gardevex.gamezone.Model.TabInfo;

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
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameZoneFragment extends Fragment {
    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Loading indicator shown in onPreExecute and hidden in loadData or when there is no network;
     * the task also uses its Context to read the package name.
     */
    public LinearLayout rv_loading;
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<TabInfo> tabInfos = new ArrayList<>();
    ArrayList<String> tabNames = new ArrayList<>();
    RelativeLayout networkView, mainLayout;
    LinearLayout refreshLayout;
    /**
     * isViewCreated is set in initData and never cleared here; isBgTaskRunning is true from
     * onPreExecute until the end of onPostExecute.
     */
    public boolean isViewCreated = false;
    public boolean isBgTaskRunning = false;
    SaveResponseStaticData saveResponse;
    /**
     * elapsedRealtime of the last accepted refresh tap, used for the 700 ms debounce.
     */
    private long lastTimeClicked = 0;

    private String android_id;
    FrameLayout frameLayout;
    /**
     * Public and static, so it can be set without a reference to this fragment; onResume clears it
     * when it starts a reload.
     */
    public static boolean isrefreshneeded;

    private void initData(View view) {
        rv_loading = view.findViewById(R.id.llLoadingView);
        frameLayout = view.findViewById(R.id.frame_layout);
        tabLayout = view.findViewById(R.id.tabLayout);
        networkView = view.findViewById(R.id.rlNetworkView);
        refreshLayout = view.findViewById(R.id.refresh_layout_click);
        mainLayout = view.findViewById(R.id.main_lay);
        saveResponse = new SaveResponseStaticData(getActivity());
        // Read before setData runs, so the first request already carries it as userdeviceid.
        android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.w("msg", "gamezone fragment call onCreateView android_id " + android_id);
        // Set before setData so that the onResume following onCreateView is allowed to start
        // reloads.
        isViewCreated = true;
        setData();
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps within 700 ms of the last accepted one are ignored, and an ignored tap does
                // not move the mark. For example, taps at 1000, 1500 and 1800 ms: 1500 − 1000 =
                // 500 is dropped, while 1800 − 1000 = 800 starts a request.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                if (isNetworkConnected()) {
                    networkView.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                    // This path does not check isBgTaskRunning, so each accepted tap starts its
                    // own task.
                    new DownloadAdTask().execute(GameStaticData.BASEURL);
                    Log.w("msg", "gamezone fragment call service call from refresh click ");
                } else {
                    mainLayout.setVisibility(View.GONE);
                    networkView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network counts as connected; this does not test whether the server can be
        // reached.
        return cm.getActiveNetworkInfo() != null;
    }

    private void setData() {
        if (isNetworkConnected()) {
            Log.w("msg", "gamezone fragment call service call from setData ");
            new DownloadAdTask().execute(GameStaticData.BASEURL);
        } else {
            Log.w("msg", "gamezone fragment call service but no network ");
            // Without a network, only the loading view is hidden and the network view shown;
            // mainLayout keeps its current visibility.
            rv_loading.setVisibility(View.GONE);
            networkView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Hides the current primary child, drops any earlier fragment under the same tag, adds the new
     * one to frame_layout and makes it primary, so the next call finds it to hide.
     * commitNowAllowingStateLoss applies the change synchronously and does not throw if state was
     * already saved, which matters because results arrive later from an AsyncTask.
     */
    public void changeFragment(Fragment targetFragment, String name) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.getPrimaryNavigationFragment();
        if (fragment != null) {
            Log.w("msg", "home fragment call in hide ----" + name);
            transaction.hide(fragment);
        }
        Fragment oldFragment = fragmentManager.findFragmentByTag(name);
        if (oldFragment != null) {
            transaction.remove(oldFragment);
        }
        Log.w("msg", "home fragment call in if ----" + name);
        // The fragment added earlier under the same tag is removed above, so only one stays.
        transaction.add(R.id.frame_layout, targetFragment, name);
        transaction.setPrimaryNavigationFragment(targetFragment);
        transaction.setReorderingAllowed(true);
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gamezone_activity_start, container, false);
        Log.w("msg", "gamezone fragment call onCreateView  ");

        initData(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w("msg", "isViewCreated== " + isViewCreated);
        Log.w("msg", "isBgTaskRunning== " + isBgTaskRunning);
        Log.w("msg", "isrefreshneeded== " + isrefreshneeded);

        // On the first resume, the task started by setData is usually still running, so
        // isBgTaskRunning blocks a duplicate. The flag is cleared before execute, so each time it
        // is set yields one request.
        if (isViewCreated && !isBgTaskRunning && isrefreshneeded) {
            isrefreshneeded = false;
            new DownloadAdTask().execute(GameStaticData.BASEURL);
        }
    }

    /**
     * Runs the POST off the main thread, while onPreExecute and onPostExecute run on the main
     * thread and bracket isBgTaskRunning. The result is the trimmed body, or null when there is no
     * entity or an IOException occurs.
     */
    private class DownloadAdTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            HttpClient httpClient = new DefaultHttpClient();
            try {
                HttpPost httpPost = new HttpPost(strings[0]);
                List<NameValuePair> nameValuePairs = new ArrayList<>(2);
                // ConnManagerParams.setTimeout limits how long to wait for a connection from the
                // connection manager; the two lines after it limit the connect and the read.
                int timeoutConnection = 5000;
                ConnManagerParams.setTimeout(httpClient.getParams(), timeoutConnection);
                HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), timeoutConnection);
                HttpConnectionParams.setSoTimeout(httpClient.getParams(), timeoutConnection);
                // pkg_id and userdeviceid are sent as a form-encoded body.
                nameValuePairs.add(new BasicNameValuePair("pkg_id", rv_loading.getContext().getPackageName() + ""));
                nameValuePairs.add(new BasicNameValuePair("userdeviceid", android_id));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    return EntityUtils.toString(entity).trim();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Throwable throwable) {
                throw throwable;
            } finally {
                // Runs on every exit, including after the body has been read for the return value.
                httpClient.getConnectionManager().shutdown();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Saving comes before parsing, so the raw response is stored even when loadData then
            // fails.
            saveResponse.addData(result);
            loadData(result);
            // Reached after loadData returns normally; loadData catches every Exception itself.
            isBgTaskRunning = false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            rv_loading.setVisibility(View.VISIBLE);
            isBgTaskRunning = true;
        }
    }

    /**
     * Expects a JSON object whose members are groups, each an object of named sections. For
     * example, {"G":{"Today":[...],"Top":"x"}} gives meMap {key0:"", key1:"[...]", key2:"x"} and
     * section names ["top space","Today","Top","end space"], so key n lines up with position n in
     * that list.
     */
    public void loadData(String result) {
        try {
            Log.w("msg", "gamezone fragment call service result " + result);
            rv_loading.setVisibility(View.GONE);
            Random r = new Random();
            // A null result or text that is not a JSON object throws here and is handled below by
            // showing the network view.
            JSONObject jsonObject = new JSONObject(result);
            JSONObject meJsonObject;

            fragments = new ArrayList<>();
            tabInfos = new ArrayList<>();
            for (int i = 0; i < jsonObject.length(); i++) {
                HashMap<String, String> meMap = new HashMap<>();
                ArrayList<String> tabNames = new ArrayList<>();
                // The group is reparsed from its string form; a group that is not an object throws
                // JSONException.
                meJsonObject = new JSONObject(jsonObject.get(jsonObject.names().getString(i)).toString());
                ArrayList<GameZoneModel> list;
                tabNames.add("top space");

                Log.w("msg", "Array name : " + jsonObject.names().getString(i));
                // Appends to the field this.tabNames, not to the local list of the same name, and
                // the field is not cleared between loads.
                this.tabNames.add("" + jsonObject.names().getString(i));
                meMap.put("key0", "");
                for (int j = 0; j < meJsonObject.length(); j++) {
                    // The first section must be an array of game objects, each with all thirteen
                    // string fields read below; otherwise getJSONArray or getString throws and the
                    // whole load falls to the error view.
                    if (j == 0) {
                        JSONArray array = meJsonObject.getJSONArray(meJsonObject.names().getString(j));
                        list = new ArrayList<>();
                        for (int k = 0; k < array.length(); k++) {
                            JSONObject object = new JSONObject(array.get(k).toString());
                            list.add(new GameZoneModel(
                                    object.getString("gamesid"),
                                    object.getString("name"),
                                    object.getString("link"),
                                    object.getString("screenOrientation"),
                                    object.getString("smallPreview180"),
                                    object.getString("mediumPreview640"),
                                    object.getString("bigPreview1080"),
                                    object.getString("isRecent"),
                                    object.getString("recentDate"),
                                    object.getString("app_tag"),
                                    object.getString("gamezone_load_view"),
                                    object.getString("game_rating"),
                                    object.getString("game_custom_ad")
                            ));
                        }
                        Log.w("msg", " Array Todays : " + list);
                        // Both branches store the section's raw JSON text under key(j+1); only the
                        // first adds the array check above.
                        meMap.put("key" + (j + 1), meJsonObject.get(meJsonObject.names().getString(j)).toString());
                    } else {
                        meMap.put("key" + (j + 1), meJsonObject.get(meJsonObject.names().getString(j)).toString());
                    }
                    tabNames.add(meJsonObject.names().getString(j));
                }
                tabNames.add("end space");
                // Called for every group with its index, but setTab acts only on index 0.
                setTab(meMap, tabNames, i);
                Log.w("msg", "gamezone fragment call service result  meMap " + meMap);
            }
        } catch (JSONException e) {
            Log.w("msg", "gamezone fragment call service result  error " + e.getMessage());
            // A parse failure leads to the same screen as having no connection.
            mainLayout.setVisibility(View.GONE);
            networkView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            mainLayout.setVisibility(View.GONE);
            networkView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only group 0 becomes a child GameFragment named "Start" and tagged with the class's simple
     * name. Because of that tag, each load replaces the previous child through changeFragment's
     * lookup.
     */
    public void setTab(HashMap<String, String> dataMap, ArrayList<String> tabNames, int pos) {
        Log.w("msg", "gamezone setTab name " + tabNames + "==pos== " + pos);
        if (pos == 0) {

            changeFragment(GameFragment.newInstance(dataMap, tabNames, "Start"), GameFragment.class.getSimpleName());
        }
    }
}
