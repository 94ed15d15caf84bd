/*
 * Loads a country's languages on an IO coroutine and publishes them through languageLiveData,
 * which holds null until a load finishes. A failure publishes an empty list, so observers can tell
 * "not loaded" (null) from "nothing found" (empty). postValue is used because the work runs off
 * the main thread.
 */
package com.gardevex.applanguage

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elnofen.pickerandroid.photopicker.presentation.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppLanguageViewModel(
    private val appLanguageRepository: AppLanguageRepository,
) : BaseViewModel() {

    override val tag: String
        get() = AppLanguageViewModel::class.java.simpleName

    private var _languageMutableLiveData: MutableLiveData<ArrayList<AppLanguageModel>?> = MutableLiveData(null)
    internal val languageLiveData: LiveData<ArrayList<AppLanguageModel>?> = _languageMutableLiveData

    fun getCountryWiseLanguages(mContext: Context, countryCode: String) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                appLanguageRepository.getCountryWiseLanguages(mContext, countryCode)
            }.onSuccess {
                _languageMutableLiveData.postValue(it)
            }.onFailure {
                _languageMutableLiveData.postValue(arrayListOf())
            }
        }
    }
}
