/*
 * Shows an online game list screen: on creation it binds views, wires the back, shortcut and retry
 * buttons, loads banner and native ads unless ads were removed, and starts DownloadAdTask when a
 * network is present. DownloadAdTask posts the package name and device id to
 * GameStaticData.BASEURL off the main thread, then on the main thread stores the response through
 * SaveResponseStaticData and hands it to loadData. loadData turns each top-level JSON key into a
 * key map and a section-name list and passes them to setTab, which builds a GameFragment only for
 * the first key and shows it through changeFragment. The flags isViewCreated, isBgTaskRunning and
 * the static isrefreshneeded decide in onResume whether to fetch again.
 */
package com.gardevex.SetGameZone.Activity;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.SetGameZone.Adapters.ExtraAdapters.TabLayout;
import com.gardevex.SetGameZone.Ads.GameTemplateView;
import com.gardevex.gamezone.Database.SaveResponseStaticData;
import com.gardevex.SetGameZone.Fragment.GameFragment;
import com.gardevex.SetGameZone.GameStaticData;
import com.gardevex.gamezone.Model.GameZoneModel;
import com.gardevex.gamezone.Model.TabInfo;
import com.gardevex.SetGameZone.ShortcutReceiver;
import com.gardevex.preference.PreferenceManager;
import com.gardevex.prefixAd.BannerAds;
import com.gardevex.prefixAd.BigNativeAdLoader;
import com.gardevex.staticData.Data;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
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

public class OnlineGameListActivity extends AppCompatActivity {
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<TabInfo> tabs = new ArrayList<>();
    TabLayout tabLayout;
    ArrayList<String> tabNames = new ArrayList<>();
    private String android_id;
    /**
     * Set in initData before the first download starts; onResume refetches only after this is
     * true.
     */
    public boolean isViewCreated = false;
    /**
     * True from onPreExecute until onPostExecute finishes, so onResume does not start a second
     * download while one is in flight.
     */
    public boolean isBgTaskRunning = false;
    /**
     * Static, so it is shared by every instance of this activity; onResume clears it when it acts
     * on it.
     */
    public static boolean isrefreshneeded = false;
    RelativeLayout noNetworkLayout;
    LinearLayout refreshLayout;
    GameTemplateView nativeAdTemplate;
    LinearLayout adLoaderLayout;
    RelativeLayout nativeAdLayout;
    public LinearLayout rv_loading;
    RelativeLayout mainLayout;
    SaveResponseStaticData responseStore;
    FrameLayout frameLayout;
    MaterialRippleLayout backRippleLayout;
    MaterialRippleLayout shortcutRippleLayout;


    /**
     * Adds a launcher shortcut that reopens this activity. Below Android 8.0 it broadcasts the
     * legacy install-shortcut intent with duplicate set to false; from 8.0 on it asks
     * ShortcutManager to pin a shortcut with the fixed id "gamecenter", so repeated requests use
     * the same id.
     */
    @SuppressLint("WrongConstant")
    private void createShortcut() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //For versions below Android Oreo
            Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            shortcutIntent.putExtra("duplicate", false);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Game center");
            Parcelable icon = Intent.ShortcutIconResource.fromContext(this, R.drawable.game_zone_icon);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,icon);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setClass(this,OnlineGameListActivity.class);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT,intent);
            sendBroadcast(shortcutIntent);
            // The toast is shown right after the broadcast; whether any launcher handled it is not
            // checked.
            Toast.makeText(this, getString(R.string.game_Launcher_added_successfully), Toast.LENGTH_LONG).show();
        }
        else{
            //For Android Oreo and Higher Version
            ShortcutManager mShortcutManager = (ShortcutManager) getSystemService(SHORTCUT_SERVICE);
            // Pinning needs both the service and a launcher that supports pin requests; otherwise
            // the failure toast is shown and nothing is requested.
            if (mShortcutManager != null && mShortcutManager.isRequestPinShortcutSupported()) {
                Intent shortcutInfoIntent = new Intent(this, OnlineGameListActivity.class);
                shortcutInfoIntent.setAction("android.intent.action.VIEW");
                ShortcutInfo info = new ShortcutInfo.Builder(this, "gamecenter")
                        .setIcon(Icon.createWithResource(this, R.drawable.game_zone_icon))
                        .setShortLabel("Game Center")
                        .setIntent(shortcutInfoIntent)
                        .build();
                // Once the user confirms the pin, the system sends this intent to ShortcutReceiver
                // through the PendingIntent's IntentSender.
                Intent shortcutCallbackIntent = new Intent(this, ShortcutReceiver.class);
                shortcutCallbackIntent.putExtra("gameid","111111");
                // With request code 0 and FLAG_UPDATE_CURRENT, a later call reuses the same
                // PendingIntent and replaces its extras.
                PendingIntent shortcutCallbackPendingIntent = PendingIntent.getBroadcast(this, 0, shortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                mShortcutManager.requestPinShortcut(info, shortcutCallbackPendingIntent.getIntentSender());
                // Shown as soon as the request is made, before the user has accepted or declined
                // the pin dialog.
                Toast.makeText(this, getString(R.string.game_Launcher_added_successfully), Toast.LENGTH_LONG).show();
            }
            else{
                Toast.makeText(this, getString(R.string.failed_add_Game_Launcher), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Binds views, starts the first load, then wires clicks and ads. Every view that
     * DownloadAdTask and loadData touch is found before setData runs, because execute calls
     * onPreExecute at once on this thread and it shows rv_loading.
     */
    private void initData() {

        rv_loading = findViewById(R.id.lay_loading);
        frameLayout=findViewById(R.id.frame_layout);
        tabLayout = findViewById(R.id.tabLayout);
        shortcutRippleLayout=findViewById(R.id.ripple_short);
        noNetworkLayout = findViewById(R.id.no_network);

        refreshLayout = findViewById(R.id.refresh_layout_click);
        mainLayout = findViewById(R.id.main_lay);

        nativeAdTemplate = findViewById(R.id.admob_native_template);

        nativeAdLayout = findViewById(R.id.admob_native_main_layout);
        adLoaderLayout = findViewById(R.id.admob_ad_loader_layout);

        responseStore = new SaveResponseStaticData(this);

        // This id is sent as userdeviceid in every DownloadAdTask request from this screen.
        android_id = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        Log.w("msg", "gamezone fragment call onCreateView android_id " + android_id);
        // Set before setData so onResume's refresh check holds as soon as the screen is built.
        isViewCreated = true;
        setData();
        backRippleLayout=findViewById(R.id.relBack);
        backRippleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shortcutRippleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createShortcut();
            }
        });
        // The banner needs both the remote config flag and the absence of the is_remove_ads
        // preference; otherwise the banner area is hidden.
        if (Data.remoteConfig.getBoolean(Data.is_all_screen_bottom_ad_enabled) && !PreferenceManager.getBooleanData(this,"is_remove_ads")) {
            BannerAds.loadAdmobAllBannerADs(this, false);
        } else {
            BannerAds.hideLay(this);
        }
        // With ads removed the native ad area is hidden outright and no ad load is started.
        if (!PreferenceManager.getBooleanData(this,"is_remove_ads")) {
            loadNativeAds(this);
        }else{
            nativeAdLayout.setVisibility(View.GONE);
        }
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a network it swaps the no-network view back for the main layout and fetches
                // again; without one it keeps showing the no-network view.
                if (isNetworkConnected()) {
                    noNetworkLayout.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                    new DownloadAdTask().execute(GameStaticData.BASEURL);
                    Log.w("msg", "gamezone fragment call service call from refresh click ");
                } else {
                    mainLayout.setVisibility(View.GONE);
                    noNetworkLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Returns true whenever the system reports an active network; that network's connected state
     * is not read.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null;
        return isConnected;
    }

    /**
     * Starts the first download when a network exists; otherwise it hides the spinner and shows
     * the no-network view, leaving the retry button as the way to load.
     */
    private void setData() {
        if (isNetworkConnected()) {
            Log.w("msg", "gamezone fragment call service call from setData ");
            new DownloadAdTask().execute(GameStaticData.BASEURL);

        } else {
            Log.w("msg", "gamezone fragment call service but no network ");
            rv_loading.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Hides the current primary fragment, adds the new one under the tag and makes it primary.
     * The fragment added earlier under the same tag is removed, so only one stays in the container.
     * commitNowAllowingStateLoss runs the transaction at once and does not throw if state was
     * already saved.
     */
    public void changeFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The primary fragment is the one the previous call set, so each new fragment hides the
        // one shown before it.
        Fragment mFragment = ((FragmentManager) fragmentManager).getPrimaryNavigationFragment();
        if (mFragment != null) {
            Log.w("msg", "home fragment call in hide ----" + tag);
            fragmentTransaction.hide(mFragment);
        }
        Fragment oldFragment = fragmentManager.findFragmentByTag(tag);
        if (oldFragment != null) {
            fragmentTransaction.remove(oldFragment);
        }
        Log.w("msg", "home fragment call in if ----" + tag);
        fragmentTransaction.add(R.id.frame_layout, fragment, tag);
        fragmentTransaction.setPrimaryNavigationFragment(fragment);
        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    /**
     * Parses the response as an object of tabs, each an object of named sections. For tab i it
     * builds name as "top space", the section names, then "end space", and meMap with "key0" to ""
     * and "key(j+1)" to the raw text of section j, so name index k lines up with meMap key k and
     * "end space" has no key. Example: {"Top":{"new":[..],"hot":[..]}} gives name ["top
     * space","new","hot","end space"] and meMap {key0:"", key1:"[..]", key2:"[..]"}.
     */
    public void loadData(String json) {
        try {

            Log.w("msg", "gamezone fragment call service result " + json);

            // The spinner is hidden before parsing, so it also disappears when parsing fails.
            rv_loading.setVisibility(View.GONE);
            Random random = new Random();
            JSONObject jsonObject = new JSONObject(json);
            // fragments and tabs get fresh lists on each load; tabNames is appended to and not
            // reset here.
            fragments = new ArrayList<>();
            tabs = new ArrayList<>();
            for (int i = 0; i < jsonObject.length(); i++) {
                HashMap<String, String> meMap = new HashMap<>();
                ArrayList<String> name = new ArrayList<>();
                // Each tab value is reparsed from its string form, so a value that is not a JSON
                // object throws and ends the whole load.
                JSONObject object = new JSONObject(jsonObject.get(jsonObject.names().getString(i)).toString());
                name.add("top space");

                Log.w("msg", "Array name : " + jsonObject.names().getString(i));
                tabNames.add("" + jsonObject.names().getString(i));
                meMap.put("key0", "");
                for (int j = 0; j < object.length(); j++) {
                    // Only the first section is also parsed into GameZoneModel objects, and that
                    // list feeds only the log; a game there missing any read field throws and
                    // aborts the load. Every section, the first included, goes into meMap as raw
                    // text.
                    if (j == 0) {
                        JSONArray box = object.getJSONArray(object.names().getString(j));
                        ArrayList<GameZoneModel> gameList = new ArrayList<>();
                        for (int h = 0; h < box.length(); h++) {
                            GameZoneModel zoneModel;
                            JSONObject gameObject = new JSONObject(box.get(h).toString());
                            zoneModel = new GameZoneModel(gameObject.getString("gamesid"), gameObject.getString("name"), gameObject.getString("link"), gameObject.getString("screenOrientation"), gameObject.getString("smallPreview180"), gameObject.getString("mediumPreview640"), gameObject.getString("bigPreview1080"),
                                    gameObject.getString("isRecent"),
                                    gameObject.getString("recentDate"), gameObject.getString("app_tag"), gameObject.getString("gamezone_load_view"), gameObject.getString("game_rating"), gameObject.getString("game_custom_ad"));
                            gameList.add(zoneModel);

                        }

                        Log.w("msg", " Array Todays : " + gameList);
                        meMap.put("key" + (j + 1), object.get(object.names().getString(j)).toString());
                    } else {
                        meMap.put("key" + (j + 1), object.get(object.names().getString(j)).toString());

                    }
                    name.add(object.names().getString(j));
                }
                name.add("end space");


                // Called for every tab, but setTab acts on position 0 only.
                setTab(meMap, name, i);

                Log.w("msg", "gamezone fragment call service result  meMap " + meMap);
            }
        } catch (JSONException e) {
            Log.w("msg", "gamezone fragment call service result  error " + e.getMessage());
            mainLayout.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
            mainLayout.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Posts pkg_id (this app's package name) and userdeviceid (the ANDROID_ID) form-encoded to the
     * given URL. doInBackground returns the trimmed body, or null when the response has no entity
     * or an IOException occurs; the client's connections are shut down in every case.
     */
    private class DownloadAdTask extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... params) {
            String result = null;
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                String URL = params[0];

                HttpPost httpPost = new HttpPost(URL);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                // This 5000 ms limit applies to getting a connection from the client's connection
                // manager, and to connecting and reading each.
                ConnManagerParams.setTimeout(httpClient.getParams(), 5000);
                HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 5000);
                HttpConnectionParams.setSoTimeout(httpClient.getParams(), 5000);

                nameValuePairs.add(new BasicNameValuePair("pkg_id", "" + getPackageName()));
                nameValuePairs.add(new BasicNameValuePair("userdeviceid", android_id));

                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity httpEntity = response.getEntity();

                if (httpEntity != null) {
                    result = EntityUtils.toString(httpEntity);
                    result = result.trim();
                    return result;
                }
                // Reached only when the response has no entity, so result is still null here.
                return result;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            rv_loading.setVisibility(View.VISIBLE);
            // Set on the main thread before the background work starts, so onResume sees it right
            // away.
            isBgTaskRunning = true;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The response is stored before parsing, even when it is null or does not parse.
            responseStore.addData(s);
            loadData(s);
            // Cleared only after loadData returns, so onResume cannot start another fetch while
            // the response is being applied.
            isBgTaskRunning = false;

        }
    }


    /**
     * Shows the loader placeholder with the ad template hidden until an ad arrives. On failure the
     * whole native area is hidden; on load the ad is shown only if BigNativeAdLoader reports it
     * ready, otherwise the loader stays visible.
     */
    public void loadNativeAds(final Context context) {
        nativeAdTemplate.setVisibility(View.GONE);
        adLoaderLayout.setVisibility(View.VISIBLE);
        nativeAdLayout.setVisibility(View.VISIBLE);

        if (!PreferenceManager.getBooleanData(this,"is_remove_ads")) {
            BigNativeAdLoader.loadAd(this, new BigNativeAdLoader.adCallback() {
                @Override
                public void adFaildToLoad() {
                    nativeAdLayout.setVisibility(View.GONE);
                }

                @Override
                public void adLoaded() {
                    if (BigNativeAdLoader.isreadytoshow(context)) {
                        nativeAdTemplate.setNativeAd(BigNativeAdLoader.AdmobNativeAd);
                        nativeAdTemplate.setVisibility(View.VISIBLE);
                        nativeAdLayout.setVisibility(View.VISIBLE);
                        adLoaderLayout.setVisibility(View.GONE);
                    }
                }
            });
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamezone_activity);
        // initData looks up every view by id, so it needs the layout set on the previous line.
        initData();

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w("msg", "isViewCreated== " + isViewCreated);
        Log.w("msg", "isBgTaskRunning== " + isBgTaskRunning);
        Log.w("msg", "isrefreshneeded== " + isrefreshneeded);

        // Refetches on resume only when the screen is built, no download is running and
        // isrefreshneeded was set; the flag is cleared first so the next resume does not fetch
        // again.
        if (isViewCreated) {
            if (!isBgTaskRunning) {
                if (isrefreshneeded) {
                    isrefreshneeded = false;
                    new DownloadAdTask().execute(GameStaticData.BASEURL);
                }
            }
        }

    }

    /**
     * Only position 0 creates a GameFragment, with "Start" as its third argument; calls for other
     * positions do nothing. Using the class name as tag makes changeFragment remove the previous
     * GameFragment on a reload.
     */
    public void setTab(HashMap<String, String> meMap, ArrayList<String> name, int pos) {
        Log.w("msg", "gamezone setTab name " + name + "==pos== " + pos);

        if (pos == 0) {
            Fragment fragment = GameFragment.newInstance(meMap, name, "Start");
            changeFragment(fragment, GameFragment.class.getSimpleName());

        }
    }
}
