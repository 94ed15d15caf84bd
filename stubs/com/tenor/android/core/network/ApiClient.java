// Stand-in for the Tenor Android SDK (not served): init keeps the API key of the builder.
package com.tenor.android.core.network;

import android.content.Context;

public class ApiClient {
    private static String apiKey;

    public static synchronized void init(Context context, ApiService.IBuilder<IApiClient> builder) {
        apiKey = builder.getApiKey();
    }
}
