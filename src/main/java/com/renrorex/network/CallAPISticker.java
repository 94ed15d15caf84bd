/*
 * Sends the two sticker requests asynchronously and passes their results to a three-way callback.
 * A server reply, whatever its status code, goes to onLoaded; a transport failure goes to
 * onNetworkError or onServerError depending on whether the device has a connection at that moment.
 * The two methods use different Retrofit builders from RetroClient. One is cached and has logging
 * and timeouts; the other is rebuilt on each call with default settings.
 */
package com.renrorex.network;

import android.content.Context;
import android.util.Log;

import com.renrorex.model.WAEmojiModel;
import com.renrorex.preference.PreferenceKeys;
import com.renrorex.preference.PreferenceManager;
import com.renrorex.staticData.Data;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallAPISticker {


    /**
     * offSet is sent as the identifier field, for example 20 becomes "20", and
     * Data.Sticker_LOAD_AT_TIME ("10") is sent as the page size.
     */
    public static void callApiDataSticker(final Context context, int offSet, final callBack callBack) {
        String api_access_key = "";
        api_access_key = Data.getApiAccessKey();

        final Api apiService = RetroClient.getAPIService();
        Log.w("TAG", "callApiDataSticker: Api " + apiService.toString());


        // The version comes from the stored app_version_code preference and is empty when it was
        // never saved; the literal "new" is sent as isnew.
        Call<WAEmojiModel> call = apiService.getNewStickerStoreData(
                String.valueOf(offSet),
                Data.Sticker_LOAD_AT_TIME,
                PreferenceManager.getStringData(context, PreferenceKeys.APP_VERSION_CODE),
                api_access_key,
                "new"
        );
        call.enqueue(new Callback<WAEmojiModel>() {
            @Override
            public void onResponse(Call<WAEmojiModel> call, Response<WAEmojiModel> response) {
                // The whole Response is passed on, so a non-2xx reply also reaches onLoaded and
                // callers must check its status and body themselves.
                if (response != null) {
                    callBack.onLoaded(response);
                } else {
                    callBack.onLoaded(null);
                }
            }

            @Override
            public void onFailure(Call<WAEmojiModel> call, Throwable t) {
                // A device without a connection reports onNetworkError, and one with reports
                // onServerError.
                if (!Data.isNetworkAvailable(context)) {
                    callBack.onNetworkError();
                } else {
                    callBack.onServerError();
                }
                Log.w("msg", "localization splash static data onFailure----------" + t.getMessage());
                t.printStackTrace();
            }
        });
    }


    /**
     * Reads the access key directly from remote config, falling back to an empty string, and
     * builds a fresh Retrofit instance through getApiService rather than the cached client.
     */
    public static void callApiDataStickerNotification(final Context context, String name, final callBack callBack) {
        String api_access_key = "";
        if (!Data.remoteConfig.getString(Data.api_access_key).equals("")) {
            api_access_key = Data.remoteConfig.getString(Data.api_access_key);
        }

        retrofit2.Call<WAEmojiModel> call = RetroClient.getApiService().getNotificationSticker(
                PreferenceManager.getStringData(context, PreferenceKeys.APP_VERSION_CODE),
                api_access_key,
                name
        );
        call.enqueue(new Callback<WAEmojiModel>() {


            @Override
            public void onResponse(Call<WAEmojiModel> call, Response<WAEmojiModel> response) {
                if (response != null) {
                    callBack.onLoaded(response);
                } else {
                    callBack.onLoaded(null);
                }
            }

            @Override
            public void onFailure(Call<WAEmojiModel> call, Throwable t) {
                // Connectivity is checked only after the failure, so it reflects the state at that
                // moment, not the state when the request was sent.
                if (!Data.isNetworkAvailable(context)) {
                    callBack.onNetworkError();
                } else {
                    callBack.onServerError();
                }
                Log.w("msg", "CallAPiSticker callApiDataStickerNotification onFailure----------" + t.getMessage());
                t.printStackTrace();
            }
        });
    }


    /**
     * Exactly one of the three methods is invoked for each enqueued request.
     */
    public interface callBack {
        void onLoaded(Response<WAEmojiModel> response);

        void onNetworkError();

        void onServerError();
    }
}
