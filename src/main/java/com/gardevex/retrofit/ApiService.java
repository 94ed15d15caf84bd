/*
 * Declares the app's HTTP endpoints for Retrofit to implement: lists of keys, backgrounds, fonts,
 * themes, tags, sounds and wallpapers, plus a tag-hit report, a random-photo query and an ad test
 * check. Paths are relative to the base URL of the Retrofit instance that creates this interface.
 * Each method returns a Call that runs only when executed or enqueued. @Keep stops code shrinking
 * from removing or renaming the interface, which Retrofit reads by reflection.
 */
package com.gardevex.retrofit;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;
import com.gardevex.model.BackgroundThemeModel;
import com.gardevex.model.FontFreeModel;
import com.gardevex.model.GifBackgroundThemeModel;
import com.gardevex.model.KeyThemeModel;
import com.gardevex.model.NewThemeModel;
import com.gardevex.model.OnlineRGBModel;
import com.gardevex.model.Photo;
import com.gardevex.model.RgbThemeModel;
import com.gardevex.model.SliderModel;
import com.gardevex.model.SoundModel;
import com.gardevex.model.TagModel;
import com.gardevex.model.TestAdModel;
import com.gardevex.model.WallpaperCategorymodel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

@Keep
public interface ApiService {

    /**
     * Posts with an empty body and no parameters.
     */
    @POST("getSliderData.php")
    Call<SliderModel> getSliderData();

    @FormUrlEncoded
    @POST("getDIYKeys.php")
    Call<KeyThemeModel> getKeyList(
            @Field("identifier") String identifier,
            @Field("pack_limit") String pack_limit,
            @Field("version") String version);

    @FormUrlEncoded
    @POST("getDIYBackgrounds.php")
    Call<BackgroundThemeModel> getBackgroundList(
            @Field("allData") String allData,
            @Field("version") String version);

    @FormUrlEncoded
    @POST("getDIYGIFBackground.php")
    Call<GifBackgroundThemeModel> getGifBgList(
            @Field("identifier") String identifier,
            @Field("pack_limit") String pack_limit,
            @Field("version") String version);

    @FormUrlEncoded
    @POST("getDIYFont.php")
    Call<FontFreeModel> getFontList(
            @Field("version") String version);

    @FormUrlEncoded
    @POST("getLatestRgbTheme.php")
    Call<RgbThemeModel> getRgbThemeList(
            @Field("identifier") String identifier,
            @Field("pack_limit") String pack_limit);

    @FormUrlEncoded
    @POST("getRecommendedTheme.php")
    Call<NewThemeModel> getRecommThemeList(
            @Field("main_app_pkg_name") String main_app_pkg_name,
            @Field("theme_name") String theme_name,
            @Field("version") String version,
            @Field("themeTag") String themeTag);

    @FormUrlEncoded
    @POST("getSearchedThemes.php")
    Call<OnlineRGBModel> getSearchedThemes(
            @Field("identifier") String identifier,
            @Field("pack_limit") String pack_limit,
            @Field("version") String version,
            @Field("tag_word") String tag_word);

    /**
     * The subfolder path is resolved against the base URL the same way as the plain file names.
     */
    @FormUrlEncoded
    @POST("LEDThemeLatest/getLatestRgbThemeNew.php")
    Call<OnlineRGBModel> getThemeList(
            @Field("identifier") String identifier,
            @Field("pack_limit") String pack_limit,
            @Field("cat_theme_tag") String cat_theme_tag);

    @FormUrlEncoded
    @POST("LEDThemeLatest/getRgbRecommendedTheme.php")
    Call<OnlineRGBModel> getRgbRecommendedTheme(
            @Field("identifier") String identifier,
            @Field("pack_limit") String pack_limit,
            @Field("cat_theme_tag") String cat_theme_tag,
            @Field("theme_name") String theme_name);

    /**
     * Sends parameters in the query string. Null Integer or String values are omitted, but the
     * primitive featured flag is always sent as true or false.
     */
    @GET("photos/random")
    Call<List<Photo>> getRandomPhotos(
            @Query("collections") String collections,
            @Query("featured") boolean featured,
            @Query("username") String username,
            @Query("query") String query,
            @Query("w") Integer w,
            @Query("h") Integer h,
            @Query("orientation") String orientation,
            @Query("count") Integer count);

    @FormUrlEncoded
    @POST("getKeyboardTags.php")
    Call<TagModel> getKeyboardTags(
            @Field("version") String version);

    @FormUrlEncoded
    @POST("addKeyboardtagUserhit.php")
    Call<String> tagUserHit(@Field("tag") String tag);

    @POST("getSearchKeyWords.php")
    Call<TagModel> getSearchKeyWords();

    /**
     * The caller supplies the address: a full URL overrides the base URL, and a relative one is
     * resolved against it.
     */
    @GET
    Call<SoundModel> getSoundData(@Url String url);

    @POST("getWallpapers.php")
    Call<WallpaperCategorymodel> getWallpaperList();

    /**
     * The JsonObject is serialized as the request body by the Retrofit instance's converter.
     */
    @POST("check_admob_testad.php")
    Call<TestAdModel> getTestAd(@Body JsonObject body);
}
