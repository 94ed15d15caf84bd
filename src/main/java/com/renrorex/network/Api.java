/*
 * Declares the sticker backend's HTTP endpoints for Retrofit. Relative paths resolve against
 * whatever base URL the Retrofit instance was built with, and each method returns a Call that the
 * caller must execute or enqueue.
 */
package com.renrorex.network;

import androidx.annotation.Keep;

import com.renrorex.model.WAEmojiModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

@Keep
public interface Api {


    /**
     * Form-encoded POST that fetches one page of sticker packs; every field is a string, so
     * numeric values such as the offset are sent as text.
     */
    @POST("getNewStickerStore.php")
    @FormUrlEncoded
    Call<WAEmojiModel> getNewStickerStoreData(@Field("identifier") String offset,
                                              @Field("pack_limit") String pack_limit,
                                              @Field("version") String appversion,
                                              @Field("api_access_key") String api_access_key,
                                              @Field("isnew") String isnew);

    @FormUrlEncoded
    @POST("getNotificationSticker.php")
    Call<WAEmojiModel> getNotificationSticker(@Field("version") String appversion,
                                              @Field("api_access_key") String api_access_key,
                                              @Field("name") String name);


    /**
     * The full URL given here replaces the base URL entirely, and the raw response body is
     * returned without any Gson conversion.
     */
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);
}
