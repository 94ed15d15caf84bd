/*
 * Keeps the photo list, the current query and the last loaded page. search resets all three and
 * calls loadMore, which requests page + 1 from either the latest-photos endpoint or the search
 * endpoint. PageObserver appends each page's photos and advances page only on success, so the next
 * loadMore requests a failed page again. The loading flag lets one request run at a time.
 */
package com.elnofen.pickerandroid.photopicker.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elnofen.pickerandroid.photopicker.UnsplashPhotoPicker
import com.elnofen.pickerandroid.photopicker.data.SearchResponse
import com.elnofen.pickerandroid.photopicker.data.UnsplashApi
import com.elnofen.pickerandroid.photopicker.data.UnsplashPhoto
import com.gardevex.service.UnsplashClient

/**
 * Loads the picker's photos page by page: the latest photos, or the results of a search when a
 * query is set. Each new query starts again from page 1.
 */
class UnsplashPickerViewModel : BaseViewModel() {
    override val tag = "UnsplashPickerViewModel"
    private val api: UnsplashApi by lazy { UnsplashClient.getUnsplashClient().create(UnsplashApi::class.java) }
    private val mPhotos = MutableLiveData<List<UnsplashPhoto>>()
    private var query = ""
    private var page = 0
    private var loading = false

    val photosLiveData: LiveData<List<UnsplashPhoto>>
        get() = mPhotos

    fun search(text: String) {
        mCompositeDisposable.clear()
        // Cleared so the new query's first page is not blocked by a request still pending for the
        // old one.
        loading = false
        // Trimming means a blank query lists the latest photos.
        query = text.trim()
        page = 0
        mPhotos.value = emptyList()
        loadMore()
    }

    fun loadMore() {
        if (loading) return
        loading = true
        mLoadingLiveData.value = true
        val next = page + 1
        val size = UnsplashPhotoPicker.getPageSize()
        if (query.isEmpty()) {
            api.loadPhotos(next, size).subscribe(PageObserver<List<UnsplashPhoto>>(next) { it })
        } else {
            api.searchPhotos(query, next, size).subscribe(PageObserver<SearchResponse>(next) { it.results })
        }
    }

    private inner class PageObserver<T : Any>(private val pageNumber: Int, private val photosOf: (T) -> List<UnsplashPhoto>) : BaseObserver<T>() {
        override fun onSuccess(data: T) {
            page = pageNumber
            loading = false
            // Appends to the current list: with a page size of 20, the second page makes a 40-item
            // list.
            mPhotos.postValue((mPhotos.value ?: emptyList()) + photosOf(data))
        }

        override fun onError(e: Throwable) {
            loading = false
            super.onError(e)
        }
    }
}
