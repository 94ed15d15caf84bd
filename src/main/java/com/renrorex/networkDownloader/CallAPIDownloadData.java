package com.renrorex.networkDownloader;

import android.content.Context;
import android.util.Log;

import com.renrorex.network.RetroClient;
import com.renrorex.staticData.Data;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Downloads a sticker pack zip from its full URL; the result arrives on callBack on the main
 * thread, with the same error split as CallAPISticker.
 */
public class CallAPIDownloadData {

    public static void downloadFileWithDynamicUrlSync(final Context context, String fileUrl, final callBack callBack) {
        RetroClient.getAPIService().downloadFileWithDynamicUrlSync(fileUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callBack.onLoaded(response);
                } else {
                    callBack.onServerError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.w("CallAPIDownloadData", "download failed: " + t.getMessage());
                if (!Data.isNetworkAvailable(context)) {
                    callBack.onNetworkError();
                } else {
                    callBack.onServerError();
                }
            }
        });
    }

    public interface callBack {
        void onLoaded(Response<ResponseBody> response);

        void onNetworkError();

        void onServerError();
    }
}
