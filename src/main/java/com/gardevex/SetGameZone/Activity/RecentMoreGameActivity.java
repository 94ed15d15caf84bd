/*
 * Shows a three-column grid of games, first from the static JSON array in GameStaticData.PsdData
 * and then extended by a server fetch. onCreate binds views, sets the header from
 * GameStaticData.PsdTitle, loads the banner when allowed, then runs loadData and wires the back
 * buttons. loadData fills gameList, attaches the adapter and, with a network and at least two
 * games, starts DownloadAdTask keyed by the app tag of the game at index 1. The task's
 * onPostExecute appends games not already among gameList items 1 to 3 and refreshes the same
 * adapter, so gameList is shared by loadData, the task and the adapter.
 */
package com.gardevex.SetGameZone.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.SetGameZone.Adapters.RecentMoreGameItemsAdpter;
import com.gardevex.gamezone.Database.SaveResponseStaticData;
import com.gardevex.SetGameZone.GameStaticData;
import com.gardevex.gamezone.Model.GameZoneModel;
import com.gardevex.preference.PreferenceManager;
import com.gardevex.prefixAd.BannerAds;
import com.gardevex.staticData.Data;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentMoreGameActivity extends AppCompatActivity {
    RecyclerView moreAppsRecycler;
    /**
     * Holds the PsdData games first and the fetched ones after them; the adapter is built on this
     * list.
     */
    ArrayList<GameZoneModel> gameList = new ArrayList<>();
    /**
     * Collects the fetched games that pass isNeedToAdd before they are appended to gameList.
     */
    ArrayList<GameZoneModel> newGameList = new ArrayList<>();
    RecentMoreGameItemsAdpter itemsAdapter;
    SaveResponseStaticData responseStore;
    ImageView goBackButton;
    MaterialRippleLayout backLayout;
    TextView headerTitle;

    private void onBackIconClicked(View view) {
        onBackPressed();
    }

    private void onBackLayoutClicked(View view) {
        onBackPressed();
    }
    /**
     * Returns true whenever the system reports an active network; that network's connected state
     * is not read.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null;
        return isConnected;
    }
    /**
     * Needs goBackButton and backLayout already found, so onCreate calls it after loadData; both
     * lead to onBackPressed, which finishes the activity.
     */
    public void gobackClik()
    {
        goBackButton.setOnClickListener(this::onBackIconClicked);
        backLayout.setOnClickListener(this::onBackLayoutClicked);
    }

    /**
     * Returns true when gm's link equals none of gLis items 1 to 3. Item 0 is never compared, and
     * items beyond the end of gLis are skipped. Links are compared as plain strings.
     */
    public boolean isNeedToAdd(ArrayList <GameZoneModel> gLis,GameZoneModel gm)
    {
        boolean b=true;
        ArrayList <String> appTags=new ArrayList<>();
        // Example: with gameList links [A,B,C,D,E], a game with link C returns false, while link A
        // (index 0) or E (index 4) returns true.
        for(int i=1;i<4 && i<gLis.size();i++)
        {
            if(gm.getLink().equals(gLis.get(i).getLink()))
            {
                b=false;
            }
        }
        return b;
    }

    /**
     * The stored response only gates the work: its first entry must be non-empty, but the games
     * themselves come from PsdData. getAllData must hold at least one entry, since get(0) throws
     * on an empty list.
     */
    public void loadData() {
        ArrayList<String> allGame = responseStore.getAllData();
        String json = "" + allGame.get(0);
        if (json.length() != 0) {

            Random random = new Random();
            // With empty PsdData, gameList stays empty, so the adapter gets an empty list and no
            // fetch is started.
            if (GameStaticData.PsdData.length() > 0) {
                JSONArray jsonArray = null;
                try {
                    // If PsdData is not a JSON array, jsonArray stays null and the loop below is
                    // skipped.
                    jsonArray = new JSONArray(GameStaticData.PsdData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                for (int j = 0; jsonArray != null && j < jsonArray.length(); j++) {

                    try {
                        JSONObject gameObject = new JSONObject(jsonArray.get(j).toString());

                        // Entries whose game_custom_ad is "ads" are left out of the grid; an entry
                        // missing any read field is dropped by the catch below, one entry at a
                        // time.
                        if(!gameObject.getString("game_custom_ad").equals("ads")){
                            GameZoneModel zoneModel;

                            zoneModel = new GameZoneModel(gameObject.getString("gamesid"), gameObject.getString("name"), gameObject.getString("link"), gameObject.getString("screenOrientation"), gameObject.getString("smallPreview180"), gameObject.getString("mediumPreview640"), gameObject.getString("bigPreview1080"),
                                    gameObject.getString("isRecent"),
                                    gameObject.getString("recentDate"), gameObject.getString("app_tag"), gameObject.getString("gamezone_load_view"),gameObject.getString("game_rating"),gameObject.getString("game_custom_ad"));

                            gameList.add(zoneModel);
                        }
                        // Logged for every entry that gets this far, including those skipped as
                        // "ads".
                        Log.w("msg", "gamezone recent name_more " + gameObject.getString("name"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            itemsAdapter = new RecentMoreGameItemsAdpter(this,this, gameList,"More");
            moreAppsRecycler.setLayoutManager((new GridLayoutManager(this, 3)));
            moreAppsRecycler.setAdapter(itemsAdapter);
          // The grid is already attached before this check, so the PsdData games show even when no
          // fetch starts.
          if(isNetworkConnected() && gameList.size() > 1){
            // Runs only with at least two games after filtering. The request's pkg_id carries the app tag
            // of the game at index 1, not this app's package.
            new DownloadAdTask().execute(new String[]{GameStaticData.BASEURL,gameList.get(1).getApp_tag()});
        }
            // Starts the grid at the first item.
            moreAppsRecycler.getLayoutManager().scrollToPosition(0);
        }
    }

    @Override
    public void onBackPressed() {
        // Only finishes, without calling the base class, so back always closes this screen.
        finish();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamezone_newgame_more_items);
        moreAppsRecycler = findViewById(R.id.moreapps);
        backLayout=findViewById(R.id.back_rel_layout);
        responseStore = new SaveResponseStaticData(this);
        goBackButton = findViewById(R.id.gobackbtn);
        headerTitle = findViewById(R.id.header_title);
        headerTitle.setText(GameStaticData.PsdTitle);
        // The banner loads only when the remote flag is on and ads were not removed; otherwise
        // nothing is done to the banner area.
        if (Data.remoteConfig.getBoolean(Data.is_all_screen_bottom_ad_enabled) && !PreferenceManager.getBooleanData(this,"is_remove_ads")) {
            BannerAds.loadAdmobAllBannerADs(this, false);
        }

        loadData();
        gobackClik();

    }

    @Override
    protected void onDestroy() {
        // The banner is released before the base class tears the activity down.
        BannerAds.destroyAd(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BannerAds.pauseAd(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BannerAds.resumeAd(this);
    }


    /**
     * Posts a single form field, pkg_id taken from params[1], to params[0] with 5000 ms connect
     * and read timeouts. doInBackground returns the trimmed body, or null when there is no entity
     * or an IOException occurs; connections are shut down either way.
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
                HttpParams p = httpClient.getParams();
                HttpConnectionParams.setSoTimeout(p, 5000);
                HttpConnectionParams.setConnectionTimeout(p, 5000);
                nameValuePairs.add(new BasicNameValuePair("pkg_id", ""+params[1]));

                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity httpEntity = response.getEntity();

                if (httpEntity != null) {
                    result = EntityUtils.toString(httpEntity);
                    result = result.trim();
                    return result;
                }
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
        }

        /**
         * Expects {"result":[...]} with each game keyed by "id" rather than "gamesid". An entry
         * missing a field or not valid JSON is skipped on its own. A missing "result" array ends
         * processing. Games not already among gameList items 1 to 3 go to
         * newGameList, which is then added to the grid.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            if (s != null) {
                JSONObject jsonObject = null;
                try {
                    // A body that is not JSON leaves jsonObject null, and the grid is left
                    // unchanged.
                    jsonObject = new JSONObject(s);
                } catch (Exception e) {

                }
                if (jsonObject != null) {
                    GameZoneModel zoneModel;
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        Random random = new Random();
                        for (int j = 0; j < jsonArray.length(); j++) {

                            JSONObject gameObject = null;
                            try {
                                gameObject = new JSONObject(jsonArray.get(j).toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                                continue;
                            }

                            try {
                                zoneModel = new GameZoneModel(gameObject.getString("id"), gameObject.getString("name"), gameObject.getString("link"), gameObject.getString("screenOrientation"), gameObject.getString("smallPreview180"), gameObject.getString("mediumPreview640"), gameObject.getString("bigPreview1080"),
                                        gameObject.getString("isRecent"),
                                        gameObject.getString("recentDate"), gameObject.getString("app_tag"), gameObject.getString("gamezone_load_view"), gameObject.getString("game_rating"),gameObject.getString("game_custom_ad"));
                                // isNeedToAdd compares only with gameList items 1 to 3, so fetched
                                // games are not checked against each other or against the rest of
                                // the list.
                                if(isNeedToAdd(gameList,zoneModel)){
                                    newGameList.add(zoneModel);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                        // newGameList is appended to gameList, the list passed to the adapter's
                        // constructor, and notifyDataSetChanged redraws the whole grid.
                        gameList.addAll(newGameList);
                        itemsAdapter.notifyDataSetChanged();
                        // The Handler is created on the main thread here, so the scroll back to
                        // the first item runs there 500 ms after the update.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                moreAppsRecycler.smoothScrollToPosition(0);

                            }
                        },500);


                    } catch (Exception e) {
                        // any other failure silently stops processing the response
                    }


                }

            }
        }
    }
}
