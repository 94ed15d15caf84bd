/*
 * Holds app-wide static values for the game zone and reports a played game as recent to the
 * backend. getCurrentDate formats the local time, and UpdateRecentGame posts that time with the
 * game id, link and device id as a form on a background thread, then logs the reply on the main
 * thread. The URL is passed to execute, while the form fields come from the constructor, so each
 * instance carries one report.
 */
package com.gardevex.gamezone;

import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.gardevex.gamezone.Model.GameZoneModel;

import java.io.IOException;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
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

public class GameStaticData {


    public static HashMap<String, String> AllData = new HashMap<String, String>();
    public static String PsdData = "";
    public static String PsdTitle = "";
    public static GameZoneModel gameModels;
    public static String ALLDATA = "";
    /**
     * Both endpoints read the backend.url system property when the class loads, fall back to a
     * fixed host and append a script path; changing the property afterwards does not change them.
     */
    public static String BASEURL = System.getProperty("backend.url", "https://keyboard-games.example") + "/www/NewGameZone/getNewGameZoneData.php";
    public static String UpdateBASEURL = System.getProperty("backend.url", "https://keyboard-games.example") + "/www/NewGameZone/updateRecentData.php";
    public static String gamezone_browser="browser";
    public static String gamezone_webview="webview";
    


    /**
     * Gives local time in the default time zone as year-month-day with a 24-hour clock to the
     * second; a new formatter is made on each call, so no formatter state is shared between
     * threads.
     */
    public static String getCurrentDate()
    {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Log.w("msg","sdf.format(c.getTime())_______"+sdf.format(c.getTime()));
        return sdf.format(c.getTime());
    }
    public static class UpdateRecentGame extends AsyncTask<String, String, String> {

        String gamesId;
        String link;
        String deviceId;


        public UpdateRecentGame(String gamesId, String link, String deviceId) {
            this.gamesId = gamesId;
            this.link = link;
            this.deviceId = deviceId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Expects the target URL as the first argument to execute, and calling execute with no
         * arguments throws here. Returns the trimmed response body, or null when there is no
         * entity or a malformed-URL or I/O error occurs.
         */
        @Override
        protected String doInBackground(String... url) {
            String responsestr;
            HttpClient httpclient = new DefaultHttpClient();
            try {

                HttpPost httppost = new HttpPost(url[0]);
                HttpParams httpParameters = httpclient.getParams();
                // A stalled connect or read fails after 5 seconds and goes to the IOException path
                // instead of blocking the task thread.
                HttpConnectionParams.setSoTimeout(httpParameters, 5000);
                HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

                nameValuePairs.add(new BasicNameValuePair("link", link));
                Log.w("msg", "gamezone update recent gamesid " + gamesId);
                Log.w("msg", "gamezone update recent android_id " + deviceId);
                nameValuePairs.add(new BasicNameValuePair("gamesid", gamesId));
                nameValuePairs.add(new BasicNameValuePair("userdeviceid", deviceId));
                // isRecent is always sent as 1, and recentDate is the device's local time, not a
                // server time.
                nameValuePairs.add(new BasicNameValuePair("isRecent", "1"));
                nameValuePairs.add(new BasicNameValuePair("recentDate",getCurrentDate()));
                Log.w("msg","recent Date=="+getCurrentDate());

                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                // Execute HTTP Post Request
                HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);
                HttpEntity entity = response.getEntity();

                if (entity != null) {
                    responsestr = EntityUtils.toString(entity).trim();
                    Log.w("msg", "gamezone update recent responsestr " + responsestr);
                    return responsestr;
                }

            } catch (MalformedURLException e) {
                // This handler comes before the IOException one because MalformedURLException is a
                // subclass of IOException; both only log and fall through to return null.
                Log.w("msg", "gamezone update recent MalformedURLException " + e.getMessage());
            } catch (IOException e) {
                Log.w("msg", "gamezone update recent IOException " + e.getMessage());
            } finally {
                // Runs on every path, so each task creates and shuts down its own client, and no
                // client is reused across reports.
                httpclient.getConnectionManager().shutdown();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the main thread and only logs; a null result means the request failed or
            // returned no body.
            if (result != null) {
                Log.w("msg", "gamezone update recent result " + result);


            }
        }

    }
}
