package com.elnofen.pickerandroid.photopicker.data

import androidx.annotation.Keep
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The Unsplash endpoints the picker lists from: latest photos, and a search by words. */
interface UnsplashApi {
    @GET("photos")
    fun loadPhotos(@Query("page") page: Int, @Query("per_page") perPage: Int): Observable<List<UnsplashPhoto>>

    @GET("search/photos")
    fun searchPhotos(@Query("query") query: String, @Query("page") page: Int, @Query("per_page") perPage: Int): Observable<SearchResponse>
}

@Keep
data class SearchResponse(val total: Int = 0, val results: List<UnsplashPhoto> = emptyList())

/** One photo as Unsplash sends it; only the parts the picker shows and returns. */
@Keep
data class UnsplashPhoto(
    val id: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val urls: Urls = Urls(),
    val user: User = User()
) {
    @Keep
    data class Urls(val regular: String = "", val small: String = "")

    @Keep
    data class User(val name: String = "", val links: Links = Links())

    @Keep
    data class Links(val html: String = "")
}
