/*
 * Builds language entries from string-array resources. Each item holds underscore-separated fields
 * in this order: name, translated name, code and flag key. A country's list comes from an array
 * named by a prefix plus the lowercase country code. The general all_app_languages array is then
 * appended, skipping any code already present, so a country's own languages come first. Flags are
 * looked up by a prefix plus the lowercase flag key. When a lookup fails, the code falls back to
 * the general list or to an empty list.
 */
package com.gardevex.applanguage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.raltanor.colorful.keyboard.R

class AppLanguageRepositoryImpl : AppLanguageRepository {

    /**
     * Gives null rather than throwing, so an entry without a matching flag image still gets built,
     * with a null flag.
     */
    private fun drawableResToBitmap(context: Context, resId: Int): Bitmap? {
        return try {
            val drawable: Bitmap? = BitmapFactory.decodeResource(context.resources, resId)
            if (drawable != null) {
                drawable
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun generateBitmapOfFlag(context: Context, name: String): Bitmap? {
        return drawableResToBitmap(
            context,
            getResourceByName(context, context.getString(R.string.prefix_flag).plus(name.lowercase()), "drawable")
        )
    }

    /**
     * When no resource has the name, getIdentifier returns 0. The later resource read then fails,
     * and the callers' try blocks handle that.
     */
    private fun getResourceByName(context: Context, resourceName: String, defType: String): Int {
        return try {
            context.resources.getIdentifier(resourceName, defType, context.packageName)
        } catch (e: Exception) {
            -1
        }
    }

    private fun getAllCountryLanguages(mContext: Context, languageList: ArrayList<AppLanguageModel>): ArrayList<AppLanguageModel> {
        mContext.resources.getStringArray(R.array.all_app_languages).forEach {
            val split = it.split("_")
            // Deduplicates by code, so a language already taken from a country array keeps its
            // first entry and position.
            if (languageList.firstOrNull { language ->
                    language.languageCode == split[2]
                } == null) {
                languageList.add(split.toLanguageModel(mContext))
            }
        }
        return languageList
    }

    /**
     * Needs at least four fields. A shorter item throws an index error, which stops the whole
     * build.
     */
    private fun List<String>.toLanguageModel(mContext: Context): AppLanguageModel {
        return AppLanguageModel(
            0, "", "", this[0], this[1], this[2], generateBitmapOfFlag(mContext, this[3])
        )
    }

    override suspend fun getCountryWiseLanguages(mContext: Context, countryCode: String): ArrayList<AppLanguageModel> {
        val countryLanguageList = arrayListOf<AppLanguageModel>()
        return try {
            mContext.resources.getStringArray(
                getResourceByName(
                    mContext, mContext.getString(R.string.prefix_language).plus(countryCode.lowercase()), "array"
                )
            ).forEach {
                countryLanguageList.add(it.split("_").toLanguageModel(mContext))
            }
            getAllCountryLanguages(mContext, countryLanguageList)
        } catch (e: Exception) {
            // If the country array is missing or an item is malformed, entries added before the
            // failure are kept and the general list is appended after them.
            try {
                getAllCountryLanguages(mContext, countryLanguageList)
            } catch (e1: Exception) {
                arrayListOf()
            }
        }
    }

    override suspend fun getAllLanguages(mContext: Context): ArrayList<AppLanguageModel> {
        return getAllCountryLanguages(mContext, arrayListOf())
    }
}
