/*
 * Maps an ad-type keyword to an integer ad-type code read from app resources. It also offers
 * view-visibility shortcuts and checks whether the device has a Wi-Fi or cellular network. The
 * functions share no state and can be called in any order.
 */
package com.selrabex.common.utilities.ads.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.selrabex.common.utilities.ads.R
import java.util.Locale

/**
 * Resolves the code by matching the keyword against string resources, so both the keywords and the
 * codes come from the app's resources rather than from this code.
 */
fun Activity.getAdTypeFromString(bannerAdControl: String): Int {


    // Branches are tested top to bottom and the first equal string wins. The input is lowercased
    // with Locale.ROOT but the resource strings are not, so a branch can only match if its
    // resource string is itself lowercase.
    return when {
        bannerAdControl.lowercase(Locale.ROOT) == resources.getString(R.string.ADLIB_CONST_INTERSTITIAL) -> resources.getInteger(
            R.integer.OPTION_AD_TYPE_INTERSTITIAL
        )

        bannerAdControl.lowercase(Locale.ROOT) == resources.getString(R.string.ADLIB_CONST_REWARD) -> resources.getInteger(
            R.integer.OPTION_AD_TYPE_REWARD
        )

        bannerAdControl.lowercase(Locale.ROOT) == resources.getString(R.string.ADLIB_CONST_REWARD_INTERSTITIAL) -> resources.getInteger(
            R.integer.OPTION_AD_TYPE_REWARD_INTERSTITIAL
        )

        bannerAdControl.lowercase(Locale.ROOT) == resources.getString(R.string.ADLIB_CONST_BOTH) -> resources.getInteger(
            R.integer.OPTION_AD_TYPE_BOTH
        )

        bannerAdControl.lowercase(Locale.ROOT) == resources.getString(R.string.ADLIB_CONST_BANNER) -> resources.getInteger(
            R.integer.OPTION_AD_TYPE_BANNER
        )

        bannerAdControl.lowercase(Locale.ROOT) == resources.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER) -> resources.getInteger(
            R.integer.OPTION_AD_TYPE_ADAPTIVE_BANNER
        )


        bannerAdControl.lowercase(Locale.ROOT) == resources.getString(R.string.ADLIB_CONST_LARGE_BANNER) -> resources.getInteger(
            R.integer.OPTION_AD_TYPE_LARGE_BANNER
        )

        bannerAdControl.lowercase(Locale.ROOT) == resources.getString(R.string.ADLIB_CONST_SQUARE_BANNER) -> resources.getInteger(
            R.integer.OPTION_AD_TYPE_SQUARE_BANNER
        )

        bannerAdControl.lowercase(Locale.ROOT) == resources.getString(R.string.ADLIB_CONST_BIG_NATIVE) -> resources.getInteger(
            R.integer.OPTION_AD_TYPE_BIG_NATIVE
        )

        bannerAdControl.lowercase(Locale.ROOT) == resources.getString(R.string.ADLIB_CONST_SMALL_NATIVE) -> resources.getInteger(
            R.integer.OPTION_AD_TYPE_SMALL_NATIVE
        )

        bannerAdControl.lowercase(Locale.ROOT) == resources.getString(R.string.ADLIB_CONST_MEDIUM_NATIVE) -> resources.getInteger(
            R.integer.OPTION_AD_TYPE_MEDIUM_NATIVE
        )

        bannerAdControl.lowercase(Locale.ROOT) == resources.getString(R.string.ADLIB_CONST_NONE) -> resources.getInteger(
            R.integer.OPTION_AD_TYPE_NONE
        )

        // Any keyword that matches no branch, including an empty string, falls to the else branch
        // and yields the same code as an explicit none keyword.
        bannerAdControl.lowercase(Locale.ROOT) == resources.getString(R.string.ADLIB_CONST_APPOPEN) -> resources.getInteger(
            R.integer.OPTION_AD_TYPE_APPOPEN
        )

        else -> resources.getInteger(R.integer.OPTION_AD_TYPE_NONE)

    }
}


/**
 * GONE removes the view from layout so it takes no space, unlike invisible(), which keeps its
 * space.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun Context.isOnline(): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // If there is no active network, the capabilities lookup gives null and the function returns
    // false.
    val network = connectivityManager.activeNetwork
    val capabilities = connectivityManager.getNetworkCapabilities(network)
    // Only Wi-Fi or cellular transports count, so a network on any other transport, such as
    // Ethernet, gives false.
    return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
}
