/*
 * Gives the view model provider AppLanguageViewModel instances built on the repository passed in
 * here. A request for any other class throws IllegalArgumentException.
 */
package com.gardevex.applanguage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for creating [AppLanguageViewModel] instances.
 */
class ViewModelFactory(
    private val appLanguageRepository: AppLanguageRepository,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts a request for a supertype of AppLanguageViewModel and
            // answers it with this view model.
            modelClass.isAssignableFrom(AppLanguageViewModel::class.java) -> AppLanguageViewModel(
                appLanguageRepository
            ) as T

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
