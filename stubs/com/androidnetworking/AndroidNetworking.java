// Stand-in for Fast Android Networking (not served): downloads over OkHttp; requests can be cancelled by tag or all at once.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public class AndroidNetworking {
    private static OkHttpClient client;

    private AndroidNetworking() {
    }

    public static synchronized void initialize(Context context) {
        if (client == null) client = new OkHttpClient();
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }

    /** Cancelled requests report nothing to their listeners. */
    public static void cancel(Object tag) {
        ANRequest.cancel(tag, false);
    }

    public static void forceCancelAll() {
        ANRequest.cancel(null, true);
    }
}
