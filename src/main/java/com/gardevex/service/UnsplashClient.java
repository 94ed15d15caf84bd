/*
 * Builds one lazily created Retrofit instance for the Unsplash API and hands the same object to
 * every caller.
 */
package com.gardevex.service;

import com.elnofen.pickerandroid.photopicker.UnsplashPhotoPicker;
import com.gardevex.staticdata.URLData;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the Unsplash API (URLData.BASE_URL_UNSPLASH). Every request carries the access key
 * given to UnsplashPhotoPicker.init as "Authorization: Client-ID <key>". Calls may be plain or Rx.
 */
public class UnsplashClient {
    private static Retrofit retrofit;

    /**
     * Synchronized so two threads calling first cannot both see null and build separate clients.
     */
    public static synchronized Retrofit getUnsplashClient() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("Authorization", "Client-ID " + UnsplashPhotoPicker.INSTANCE.getAccessKey())
                            .header("Accept-Version", "v1")
                            .build()))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(URLData.BASE_URL_UNSPLASH)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                    .build();
        }
        return retrofit;
    }
}
