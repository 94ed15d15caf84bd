/*
 * Builds a three-column grid of games from the JSON text in GameStaticData.PsdData, dropping
 * entries marked as ads, under the title from GameStaticData.PsdTitle. onCreate inflates the
 * layout, and init then looks up the views, creates the saved-response store, fills gameList,
 * attaches the adapter and wires the back controls. If a network is reported and gameList has at
 * least two games, DownloadAdTask posts the second game's app_tag to GameStaticData.BASEURL off
 * the main thread. On return, games whose links differ from entries 1 to 3 of gameList are
 * appended to gameList, and the adapter is told to refresh. onClickAdapterItem passes a clicked
 * position on to the adapter.
 */
package com.gardevex.gamezone.Activity;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.gamezone.Adapters.RecentMoreGameItemsAdpter;
import com.gardevex.gamezone.Database.SaveResponseStaticData;
import com.gardevex.gamezone.GameStaticData;
import com.gardevex.gamezone.Model.GameZoneModel;
import com.yalantis.ucrop.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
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

@SuppressLint("All")
public class RecentMoreGameActivity extends BaseActivity {
    RecyclerView recyclerView;

    MaterialRippleLayout backLayout;
    ImageView backImage;
    TextView titleView;
    /**
     * Collects the server games that pass isNeedToAdd, so they can be appended to gameList in one
     * step after parsing.
     */
    ArrayList<GameZoneModel> extraGameList;
    /**
     * Starts as the PsdData games minus ads; onPostExecute appends the accepted server games to
     * its end.
     */
    ArrayList<GameZoneModel> gameList;
    RecentMoreGameItemsAdpter adapter;

    SaveResponseStaticData saveResponse;
    /**
     * Last position passed to onClickAdapterItem.
     */
    private int adapterClickPosition;

    /**
     * Both lists exist before onCreate fills them or any background result arrives.
     */
    public RecentMoreGameActivity() {
        gameList = new ArrayList<>();
        extraGameList = new ArrayList<>();
    }

    /**
     * Closes the activity directly with finish() instead of going through the superclass handler.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamezone_newgame_more_items);
        init();
    }

    public void init() {
        // Views come first because the title and the data loading use them, and saveResponse must
        // exist before getRecentGameDataList reads it.
        findViewByIDs();
        saveResponse = new SaveResponseStaticData(this);
        getRecentGameDataList();
        listners();
    }

    public void listners() {
        // The arrow image and its ripple wrapper both close the screen through onBackPressed.
        backImage.setOnClickListener(view -> onBackPressed());
        backLayout.setOnClickListener(view -> onBackPressed());
    }

    private void findViewByIDs() {
        recyclerView = findViewById(R.id.rvRecentMoreGame);
        backLayout = findViewById(R.id.back_rel_layout);
        backImage = findViewById(R.id.ivBack);
        titleView = findViewById(R.id.ctvTitle);
        // The title is set as soon as its view is found, so it shows even when the data check
        // below skips loading.
        titleView.setText(GameStaticData.PsdTitle);
    }

    public void getRecentGameDataList() {
        Random random;
        // String concatenation turns a null first element into the text "null", so the block is
        // skipped only when that element's text is empty.
        if (("" + saveResponse.getAllData().get(0)).length() != 0) {
            random = new Random();
            // An empty PsdData skips parsing, but the empty adapter is still attached below.
            if (GameStaticData.PsdData.length() > 0) {
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(GameStaticData.PsdData);
                } catch (JSONException e) {
                    // Malformed PsdData leaves jsonArray null; the loop condition tests for null,
                    // so no entries are read.
                    e.printStackTrace();
                }
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    try {
                        // An element that is not an object, or that lacks any key read below,
                        // throws JSONException, and only that element is skipped, log line
                        // included.
                        JSONObject obj = new JSONObject(jsonArray.get(i).toString());
                        // Only an exact, case-sensitive match with "ads" leaves an entry out.
                        if (!obj.getString("game_custom_ad").equals("ads")) {
                            gameList.add(new GameZoneModel(
                                    obj.getString("gamesid"),
                                    obj.getString("name"),
                                    obj.getString("link"),
                                    obj.getString("screenOrientation"),
                                    obj.getString("smallPreview180"),
                                    obj.getString("mediumPreview640"),
                                    obj.getString("bigPreview1080"),
                                    obj.getString("isRecent"),
                                    obj.getString("recentDate"),
                                    obj.getString("app_tag"),
                                    obj.getString("gamezone_load_view"),
                                    obj.getString("game_rating"),
                                    obj.getString("game_custom_ad")));
                        }
                        // Logs ad and game entries alike, since it sits outside the filter.
                        Log.w("msg", "gamezone recent name_more " + obj.getString("name"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            adapter = new RecentMoreGameItemsAdpter(this, this, gameList, "More");
            // Three columns per row.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(adapter);
            if (isNetworkConnected() && gameList.size() > 1) {
                DownloadAdTask downloadAdTask = new DownloadAdTask();
                // The request sends the app_tag of the entry at index 1, so it is only sent when
                // the filtered list holds at least two games.
                downloadAdTask.execute(GameStaticData.BASEURL, gameList.get(1).getApp_tag());
            }
            // Resets the grid to the first item; the layout manager was set just above, so it is
            // non-null.
            recyclerView.getLayoutManager().scrollToPosition(0);

        }

    }

    /**
     * True whenever the system reports an active network; isConnected() is not checked, so a
     * network that is still connecting also counts.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Takes the URL to post to and the value sent as pkg_id, and produces the trimmed response
     * body or null.
     */
    private class DownloadAdTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            HttpParams basicHttpParams = new BasicHttpParams();
            // Connect and read waits are each capped at 5000 ms.
            HttpConnectionParams.setSoTimeout(basicHttpParams, 5000);
            HttpConnectionParams.setConnectionTimeout(basicHttpParams, 5000);
            // A fresh client is built for each run, and the finally block shuts its connection
            // manager down on every exit path.
            HttpClient client = new DefaultHttpClient(basicHttpParams);
            try {
                HttpPost request = new HttpPost(params[0]);


                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                // Concatenation sends the text "null" if the tag is null.
                nameValuePairs.add(new BasicNameValuePair("pkg_id", "" + params[1]));
                request.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                // Runs the request through Firebase Performance's wrapper, which records its
                // timing and executes it on the given client.
                HttpResponse response = FirebasePerfHttpClient.execute(client, request);
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    String result = EntityUtils.toString(entity);
                    result = result.trim();
                    return result;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                client.getConnectionManager().shutdown();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null) {
                JSONObject mainJson = null;
                try {
                    // A body that is not a JSON object leaves mainJson null, and nothing further
                    // happens.
                    mainJson = new JSONObject(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mainJson != null) {
                    try {
                        // A missing or non-array "result" key throws, and the outer catch drops
                        // the whole response, so gameList stays unchanged.
                        JSONArray jsonArray = mainJson.getJSONArray("result");
                        Random random = new Random();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jData = null;
                            try {
                                // An element that cannot be read as an object is skipped.
                                jData = new JSONObject(jsonArray.get(i).toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                                continue;
                            }
                            try {
                                // Server items use the key "id" where PsdData uses "gamesid"; a
                                // missing field skips just that item.
                                GameZoneModel gameZoneModel = new GameZoneModel(
                                        jData.getString("id"),
                                        jData.getString("name"),
                                        jData.getString("link"),
                                        jData.getString("screenOrientation"),
                                        jData.getString("smallPreview180"),
                                        jData.getString("mediumPreview640"),
                                        jData.getString("bigPreview1080"),
                                        jData.getString("isRecent"),
                                        jData.getString("recentDate"),
                                        jData.getString("app_tag"),
                                        jData.getString("gamezone_load_view"),
                                        jData.getString("game_rating"),
                                        jData.getString("game_custom_ad"));
                                // Only items whose link matches none of entries 1 to 3 of gameList
                                // go into extraGameList, which the grid then shows after them.
                                if (isNeedToAdd(gameList, gameZoneModel)) {
                                    extraGameList.add(gameZoneModel);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Appended only after the loop, so every isNeedToAdd check above compared
                        // against the original PsdData games; the server games follow them in
                        // response order.
                        gameList.addAll(extraGameList);
                        // Tells the adapter that its whole data set changed, so every row is
                        // rebound.
                        adapter.notifyDataSetChanged();
                        // The no-argument Handler binds to this main thread's looper, and the
                        // scroll back to the top waits 500 ms.
                        new Handler().postDelayed(() -> recyclerView.smoothScrollToPosition(0), 500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // Compares only against the links of entries 1 to 3 of the list
    public boolean isNeedToAdd(ArrayList<GameZoneModel> gameList, GameZoneModel gameZoneModel) {
        // Example: with links [a, b, c, d, e], an item linking to b returns false, while one
        // linking to a or e returns true. With fewer than two entries the result is always true.
        boolean result = true;
        ArrayList<GameZoneModel> getRandomGame = new ArrayList<>();
        // Links are compared as plain text. Entries beyond the end of gameList are not checked.
        for (int j = 1; j < 4 && j < gameList.size(); j++) {
            // The loop keeps going after a match; the result can only move from true to false.
            if (gameZoneModel.getLink().equals(gameList.get(j).getLink())) {
                result = false;
            }
        }
        return result;
    }

    public void onClickAdapterItem(int clickPosition) {
        // adapter is assigned only in getRecentGameDataList, when its saved-data check passes, so
        // that must have happened first.
        this.adapterClickPosition = clickPosition;
        adapter.gameClick(clickPosition);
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
}
