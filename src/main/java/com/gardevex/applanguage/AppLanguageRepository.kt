/*
 * Declares suspending lookups that return language entries, either for one country or for every
 * known language.
 */
package com.gardevex.applanguage

import android.content.Context

interface AppLanguageRepository {

    suspend fun getCountryWiseLanguages(mContext: Context, countryCode: String): ArrayList<AppLanguageModel>

    suspend fun getAllLanguages(mContext: Context): ArrayList<AppLanguageModel>
}
