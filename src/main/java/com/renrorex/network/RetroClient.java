/*
 * Builds Retrofit instances for the Api interface from Data's protocol and domain plus
 * "FontKeyboard/". getAPIService goes through getClient, which creates one instance with logging,
 * timeouts and an RxJava2 adapter and stores it in a static field for every later call.
 * getApiService instead builds a new, plain instance on each call.
 */
package com.renrorex.network;

import com.renrorex.staticData.Data;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroClient {

    /**
     * Set by the first getClient call and then reused, so the baseUrl passed to any later call has
     * no effect.
     */
    private static Retrofit retrofit = null;

    /**
     * No custom OkHttp client is set here, so requests made through this instance get OkHttp's
     * defaults and no logging.
     */
    private static Retrofit getRetrofitInstance() {
        return new Retrofit.Builder().baseUrl(Data.PROTOCOL + Data.DOMAIN + "FontKeyboard/").addConverterFactory(GsonConverterFactory.create()).build();
    }



    private final static String BASE_URL_API=Data.PROTOCOL + Data.DOMAIN + "FontKeyboard/";
    public static Retrofit getClient(String baseUrl) {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // request bodies carry the api access key, so they are not logged
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // A new OkHttp client is built on every call, but it is only used when the cached Retrofit
        // instance is still null.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS).build();

        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();

        }
        return retrofit;
    }

    public static Api getApiService() {
        //Creating an object of our api interface
        Api api = RetroClient.getRetrofitInstance().create(Api.class);
        return api;
    }

    public static Api getAPIService() {

        // Uses the cached instance but creates a new Api proxy on each call.
        Api response = getClient(BASE_URL_API).create(Api.class);
        return response;
    }

}
