/*
 * Shows the game catalogue screen. On create it finds the views, reads the device's ANDROID_ID
 * and, when a network is active, runs DownloadAdTask, which posts the package name and that id to
 * GameStaticData.BASEURL off the main thread; with no network it shows a no-connection view whose
 * refresh button retries. The response is stored through SaveResponseStaticData and parsed in
 * loadData into a section-name list and a key map per top-level entry, and setTab turns only the
 * first entry into a GameFragment. A shortcut button asks the launcher to pin a shortcut back to
 * this activity. A receiver registered from onStart to onStop, plus a check three seconds later,
 * follow up on the pin request.
 */
package com.gardevex.gamezone.Activity;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.PreferenceManager;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.gamezone.Database.SaveResponseStaticData;
import com.gardevex.gamezone.Fragment.GameFragment;
import com.gardevex.gamezone.GameStaticData;
import com.gardevex.gamezone.Model.GameZoneModel;
import com.gardevex.gamezone.Model.TabInfo;
import com.gardevex.gamezone.ShortcutReceiver;
import com.yalantis.ucrop.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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

@SuppressLint("All")
public class GameZoneActivity extends BaseActivity {

    public final String TAG = "GameZoneActivity+++++";
    public LinearLayout loadingView, noConnectionView, refresh;
    public RelativeLayout networkView;
    public ArrayList<Fragment> listFragment = new ArrayList<>();
    public ArrayList<TabInfo> listTab = new ArrayList<>();
    /**
     * Each load appends every top-level key here; unlike listFragment and listTab it is never
     * reset, so a refresh adds the names again.
     */
    public ArrayList<String> TABSNAME = new ArrayList<>();
    public FrameLayout frame_layout;
    public MaterialRippleLayout ripple_short;
    public boolean isViewCreated = false;
    /**
     * True from onPreExecute until loadData has returned in onPostExecute.
     */
    public boolean isBgTaskRunning = false;
    public static boolean isrefreshneeded;
    public SaveResponseStaticData saveResponseStaticData;
    /**
     * Shared by the back button, refresh and createShortcut, so a tap on any of them blocks the
     * others for 1500 ms.
     */
    private long lastTimeClicked = 0;
    /**
     * Read in initData and posted as the "userdeviceid" form field.
     */
    private String android_id;
    /**
     * Created on the first registration and set back to null when unregistered, so each onStart
     * builds a new receiver.
     */
    private ShortcutReceiver shortcutAddedReceiver;
    public MaterialRippleLayout relBack;

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamezone_activity);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w(TAG, "isViewCreated== " + isViewCreated);
        Log.w(TAG, "isBgTaskRunning== " + isBgTaskRunning);
        Log.w(TAG, "isrefreshneeded== " + isrefreshneeded);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the receiver active only while
        // the screen is visible.
        registerShortcutAddedReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterShortcutAddedReceiver();
    }

    private void initData() {
        findViewByIds();
        // The overlay is shown before any request; DownloadAdTask's onPreExecute then adds the
        // loading view, and noInternetAdjustView swaps in the no-connection view.
        networkView.setVisibility(View.VISIBLE);
        saveResponseStaticData = new SaveResponseStaticData(this);
        // Read before setData because the background request sends this id.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.w(TAG, "gamezone fragment call onCreateView android_id " + android_id);
        isViewCreated = true;
        setData();
        loadAds();
        listneres();
    }

    private void loadAds() {
        loadBannerAd();
    }

    private void listneres() {
        relBack.setOnClickListener(v -> {
            // Example: refresh accepted at 5000 ms, then back tapped at 6000 ms gives 1000 < 1500,
            // so the tap is ignored.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500)
                return;

            lastTimeClicked = SystemClock.elapsedRealtime();
            onBackPressed();

        });

        // No guard here; createShortcut applies its own 1500 ms check against the shared time.
        ripple_short.setOnClickListener(v -> {
            createShortcut();
        });


        refresh.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500)
                return;

            lastTimeClicked = SystemClock.elapsedRealtime();
            // Only an active network is checked, not whether the server answers; a failed request
            // still reaches loadData with a null result and shows the retry view.
            if (isNetworkConnected()) {
                networkView.setVisibility(View.GONE);
                // A new task object is needed for each run because an AsyncTask executes only
                // once; hiding networkView just above is undone at once by onPreExecute.
                new DownloadAdTask().execute(GameStaticData.BASEURL);
                Log.w(TAG, "gamezone fragment call service call from refresh click ");
            } else {
                noInternetAdjustView();
            }
        });
    }


    private void loadBannerAd() {
    }


    private void setData() {
        if (isNetworkConnected()) {
            Log.w(TAG, "gamezone fragment call service call from setData ");
            new DownloadAdTask().execute(GameStaticData.BASEURL);
        } else {
            Log.w(TAG, "gamezone fragment call service but no network ");
            noInternetAdjustView();
        }
    }

    private void createShortcut() {
        // Uses the same lastTimeClicked as back and refresh, so a shortcut tap within 1500 ms of
        // either is ignored.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500)
            return;

        lastTimeClicked = SystemClock.elapsedRealtime();

        try {
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(GameZoneActivity.this)) {
                // Only the first pinned shortcut's id is compared, so "gamecenter" is treated as
                // present only when it is at index 0.
                List<ShortcutInfoCompat> shortcuts = ShortcutManagerCompat.getShortcuts(GameZoneActivity.this, ShortcutManagerCompat.FLAG_MATCH_PINNED);
                Log.d(TAG + "+++++ShortCut List Size--", "" + shortcuts.size());

                // An empty list means nothing is pinned yet, so the pin request is made directly.
                if (shortcuts.size() > 0) {
                    ShortcutInfoCompat currentShortcutinfo = shortcuts.get(0);
                    String id = currentShortcutinfo.getId();
                    if (id.equals("gamecenter")) {
                        Toast.makeText(GameZoneActivity.this, "ShortCut Already Added", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        addShortcut(GameZoneActivity.this, "gamecenter");
                    }
                } else {
                    addShortcut(GameZoneActivity.this, "gamecenter");
                }


            } else {
                Log.d(TAG + "+++++ShortCut isRequestPinShortcutSupported---- false", "");
                Toast.makeText(GameZoneActivity.this, "PinShortcut not Supported in this device", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e(TAG + "Error-----", e.getMessage());
        }
    }

    private void findViewByIds() {
        loadingView = findViewById(R.id.llLoadingView);
        noConnectionView = findViewById(R.id.llNoConnectionView);
        networkView = findViewById(R.id.rlNetworkView);
        frame_layout = findViewById(R.id.frame_layout);
        ripple_short = findViewById(R.id.ripple_short);
        refresh = findViewById(R.id.refresh_layout_click);
        relBack = findViewById(R.id.relBack);
    }

    public void loadData(String result) {
        try {

            Log.w(TAG, "gamezone fragment call service result " + result);
            // The overlay is hidden before parsing; any failure below brings it back with the
            // retry view.
            networkView.setVisibility(View.GONE);

            // Any parse failure, including one from a null result, ends in the catches below,
            // which show networkView again with the retry view.
            JSONObject jsonObject = new JSONObject(result);


            // Declare List For Holding All Fragments With The Name

            listFragment = new ArrayList<>();
            // Both lists are reset on each load but not filled in this method.
            listTab = new ArrayList<>();

            // Each top-level key becomes one tab, and on Android org.json names() keeps the order
            // of keys in the response, so tabIndex 0 is the first key received.
            for (int tabIndex = 0; tabIndex < jsonObject.length(); tabIndex++) {


                HashMap<String, String> meMap = new HashMap<>();
                ArrayList<String> list = new ArrayList<>();


                // The tab's value is reparsed from its string form; a value that is not a JSON
                // object throws JSONException and the whole load ends in the retry view.
                JSONObject eachElement = new JSONObject(jsonObject.get(jsonObject.names().getString(tabIndex)).toString());

                // The list is framed by "top space" and "end space", with section names between
                // them. Example: sections A and B give ["top space", "A", "B", "end space"].
                list.add("top space");

                Log.w(TAG, "Array name : " + jsonObject.names().getString(tabIndex));

                TABSNAME.add("" + jsonObject.names().getString(tabIndex));

                // The empty "key0" pairs with "top space", so section i is stored at key(i+1) and
                // matches list index i+1; for example, A is at key1 and list[1].
                meMap.put("key" + 0, "");

                for (int i = 0; i < eachElement.length(); i++) {

                    // Only the first section is also parsed into GameZoneModel objects, which
                    // needs all 13 string fields on every game; one missing field throws
                    // JSONException and stops the whole load. The resulting list goes to the log,
                    // and the map gets the raw JSON text just as in the else branch.
                    if (i == 0) {
                        JSONArray array = eachElement.getJSONArray(eachElement.names().getString(i));
                        ArrayList<GameZoneModel> objectArrayList = new ArrayList<>();
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject gameObject = new JSONObject(array.get(j).toString());

                            objectArrayList.add(new GameZoneModel(gameObject.getString("gamesid"), gameObject.getString("name")
                                    , gameObject.getString("link"), gameObject.getString("screenOrientation"),
                                    gameObject.getString("smallPreview180"), gameObject.getString("mediumPreview640"),
                                    gameObject.getString("bigPreview1080"), gameObject.getString("isRecent"),
                                    gameObject.getString("recentDate"), gameObject.getString("app_tag"), gameObject.getString("gamezone_load_view"), gameObject.getString("game_rating"),gameObject.getString("game_custom_ad")));


                        }
                        Log.w(TAG, " Array Todays : " + objectArrayList);
                        meMap.put("key" + (i + 1), eachElement.get(eachElement.names().getString(i)).toString());
                    } else {
                        meMap.put("key" + (i + 1), eachElement.get(eachElement.names().getString(i)).toString());
                    }

                    list.add(eachElement.names().getString(i));//names of list

                }

                list.add("end space");

                // Called once per tab with its index; setTab acts only for index 0.
                setTab(meMap, list, tabIndex);
                Log.w(TAG, "gamezone fragment call service result  meMap " + meMap);
            }

        } catch (JSONException e) {

            Log.w(TAG, "gamezone fragment call service result  error " + e.getMessage());
            noInternetAdjustView();
        } catch (Exception e) {
            e.printStackTrace();
            noInternetAdjustView();
        }
    }


    public void setTab(HashMap<String, String> sourceMap, ArrayList<String> TabNames, final int pos) {

        Log.w(TAG, "gamezone setTab name " + TabNames + "==pos== " + pos);

        // only the first tab gets a fragment
        if (pos == 0) {
            // Only the first tab's map and name list reach a fragment.
            changeFragment(GameFragment.newInstance(sourceMap, TabNames, "Start"), GameFragment.class.getSimpleName());
        }

    }


    /**
     * Hides the current primary fragment instead of removing it, then adds f on top and makes it
     * primary, so each successful load stacks another GameFragment in frame_layout.
     */
    public void changeFragment(final Fragment f, String name) {
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();

        Fragment currentFragment = fm.getPrimaryNavigationFragment();
        if (currentFragment != null) {
            Log.w(TAG, "home fragment call in hide ----" + name);
            ft.hide(currentFragment);
        }

        Log.w(TAG, "home fragment call in if ----" + name);
        ft.add(R.id.frame_layout, f, name);
        ft.setPrimaryNavigationFragment(f);
        ft.setReorderingAllowed(true);
        // Runs the transaction immediately and allows state loss, since onPostExecute can arrive
        // after the activity has saved its state.
        ft.commitNowAllowingStateLoss();
    }


    /**
     * No super call: Back closes this screen directly with finish().
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        finish();
    }

    private class DownloadAdTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the main thread before the request: the loading state is shown and the
            // no-connection view is hidden.
            networkView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            noConnectionView.setVisibility(View.GONE);
            isBgTaskRunning = true;
        }

        @Override
        protected String doInBackground(String... uri) {
            // Stays null when an IOException occurs or the response has no body, and onPostExecute
            // then passes that null on.
            String responseString = null;
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                HttpPost httpPost = new HttpPost(uri[0]);
                // Capacity 2 matches the two form fields added below.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);


                // This limits the wait for a pooled connection, the connect and the read to 5000 ms
                // each.
                ConnManagerParams.setTimeout(httpClient.getParams(), 5000);
                HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 5000);
                HttpConnectionParams.setSoTimeout(httpClient.getParams(), 5000);
                nameValuePairs.add(new BasicNameValuePair("pkg_id", getPackageName() + ""));
                nameValuePairs.add(new BasicNameValuePair("userdeviceid", android_id));

                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                // The Firebase Performance wrapper records the request's network metrics while
                // executing it through httpClient.
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);


                HttpEntity httpEntity = response.getEntity();
                if (httpEntity != null) {
                    // Surrounding whitespace is trimmed before the text is parsed as JSON.
                    responseString = EntityUtils.toString(httpEntity).trim();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The connection manager is shut down on both success and failure, releasing the
                // client's connections.
                httpClient.getConnectionManager().shutdown();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The response is stored before parsing, whatever its content, including null or
            // invalid JSON.
            saveResponseStaticData.addData(result);//store in db
            loadData(result);
            // Cleared only after loadData returns, including when loadData fell back to the retry
            // view.
            isBgTaskRunning = false;

        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A non-null active network means some network is active; it does not prove internet
        // access.
        return cm.getActiveNetworkInfo() != null;
    }

    private void noInternetAdjustView() {
        networkView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        noConnectionView.setVisibility(View.VISIBLE);


    }

    private void registerShortcutAddedReceiver() {
        if (shortcutAddedReceiver == null) {
            shortcutAddedReceiver = new ShortcutReceiver();
        }
        // The same action that the pin-success PendingIntent in addShortcut broadcasts.
        IntentFilter shortcutFilter = new IntentFilter("com.android.launcher.action.INSTALL_SHORTCUT");


        // Registered as not exported, so broadcasts of this action from other apps are not
        // delivered to it.
        ContextCompat.registerReceiver(GameZoneActivity.this, shortcutAddedReceiver, shortcutFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    private void unregisterShortcutAddedReceiver() {
        // The null check turns a second unregister without a new register into a no-op.
        if (shortcutAddedReceiver != null) {
            unregisterReceiver(shortcutAddedReceiver);
            shortcutAddedReceiver = null;
        }
    }

    /**
     * Runs 3000 ms after a pin request and reads the pinned shortcuts, whether or not the user
     * accepted the pin.
     */
    private void checkBroadCastResult() {
        try {
            List<ShortcutInfoCompat> shortcuts = ShortcutManagerCompat.getShortcuts(GameZoneActivity.this, ShortcutManagerCompat.FLAG_MATCH_PINNED);
            Log.d(TAG + "+++++ShortCut List Size--", "" + shortcuts.size());

            if (shortcuts.size() > 0) {
                ShortcutInfoCompat currentShortcutinfo = shortcuts.get(0);
                String id = currentShortcutinfo.getId();
                if (id.equals("gamecenter")) {

                    String manufacturer = Build.MANUFACTURER;
                    String model = Build.MODEL;
                    int version = Build.VERSION.SDK_INT;
                    String versionRelease = Build.VERSION.RELEASE;

                    Log.e(TAG + "ShortcutReceiver++++", "manufacturer " + manufacturer
                            + " \n model " + model
                            + " \n version " + version
                            + " \n versionRelease " + versionRelease
                    );

                    // The toast appears only for two exact Build.MODEL values; on every other
                    // device this check only writes the log line above.
                    if (model.equals("Pixel 3a") || model.equals("RMX3197")) {
                        Toast.makeText(this, "The shortcut has been added", Toast.LENGTH_LONG).show();
                    }

                }

            }
        } catch (Exception e) {
            Log.e(TAG + "Error-----", e.getMessage());
        }
    }

    public void addShortcut(Context context, String public_id) {

        // The analytics event is sent before the null check, so it is counted even when context is
        // null.
        GoogleAnalytics.passEvent_forActivity(GameZoneActivity.this, GoogleAnalytics.GameZone, GoogleAnalytics.GameZone_Shortcut);

        if (context == null) {
            return;
        }

        try {
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(GameZoneActivity.this)) {

                PreferenceManager.saveData(GameZoneActivity.this, "SystemDialogOpened", true);


                // The shortcut opens this activity; an action is set because ShortcutInfo requires
                // its intent to carry one.
                Intent pinShortcutIntent = new Intent(context, GameZoneActivity.class);

                pinShortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");

                ShortcutInfoCompat pinShortcutInfo =
                        new ShortcutInfoCompat.Builder(context, public_id)
                                .setIntent(pinShortcutIntent)
                                .setShortLabel("Game center")
                                .setLongLabel("Game center")
                                .setIcon(IconCompat.createWithResource(context, R.drawable.game_zone_icon))
                                .build();

                Intent pinnedShortcutCallbackIntent =
                        new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

                // Request code 0 and FLAG_IMMUTABLE; the launcher sends this broadcast when the
                // pin succeeds, reaching shortcutAddedReceiver while it is registered.
                PendingIntent successCallback = PendingIntent.getBroadcast(context, /* request code */ 0,
                        pinnedShortcutCallbackIntent, /* flags */ PendingIntent.FLAG_IMMUTABLE);

                // False means the request could not be sent to the launcher.
                boolean pinRequested = ShortcutManagerCompat.requestPinShortcut(context,
                        pinShortcutInfo,
                        successCallback.getIntentSender());


                ShortcutManager shortcutManager = (ShortcutManager) getSystemService(Context.SHORTCUT_SERVICE);

                // Built with the platform classes with the same id, labels, icon and intent, for
                // use with the platform ShortcutManager below.
                ShortcutInfo mShortcutManager = new ShortcutInfo.Builder(context, public_id)
                        .setIntent(pinShortcutIntent)
                        .setShortLabel("Game center")
                        .setLongLabel("Game center")
                        .setIcon(Icon.createWithResource(context, R.drawable.game_zone_icon))
                        .build();
                // Only if the first request was not accepted, a pin request for the same id goes
                // through the platform ShortcutManager, this time without a callback.
                if (!pinRequested) {
                    shortcutManager.requestPinShortcut(mShortcutManager, null);
                }

                // Schedules checkBroadCastResult on the current thread's looper three seconds
                // after the request, whichever path made it.
                new Handler().postDelayed(this::checkBroadCastResult, 3000);

            }
        } catch (Exception e) {
            Log.w("ShortCut+++++++", "Exception-----" + e.getMessage());

        }


    }



}
