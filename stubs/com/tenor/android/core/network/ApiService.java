// Stand-in for the Tenor Android SDK (not served): the client builder; it keeps the API key.
package com.tenor.android.core.network;

import android.content.Context;

public class ApiService {
    public interface IBuilder<T> {
        IBuilder<T> apiKey(String apiKey);

        String getApiKey();
    }

    public static class Builder<T> implements IBuilder<T> {
        private final Class<T> cls;
        private String apiKey;

        public Builder(Context context, Class<T> cls) {
            this.cls = cls;
        }

        @Override
        public IBuilder<T> apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        @Override
        public String getApiKey() {
            return apiKey;
        }
    }
}
