// Stand-in for the Tenor Android SDK (not served): init keeps the API key of the builder;
// getInstance is the Tenor v1 client, at the base URL of the backend.url setting (Tenor's own host
// by default).
package com.tenor.android.core.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static String apiKey;
    private static IApiClient client;

    public static synchronized void init(Context context, ApiService.IBuilder<IApiClient> builder) {
        apiKey = builder.getApiKey();
    }

    public static synchronized IApiClient getInstance(Context context) {
        if (client == null) {
            client = new Retrofit.Builder().baseUrl(System.getProperty("backend.url", "https://api.tenor.com") + "/v1/")
                    .addConverterFactory(GsonConverterFactory.create()).build().create(IApiClient.class);
        }
        return client;
    }

    /** The query parameters every call carries: the API key. */
    public static Map<String, String> getServiceIds(Context context) {
        Map<String, String> ids = new HashMap<>();
        ids.put("key", apiKey == null ? "" : apiKey);
        return ids;
    }
}
