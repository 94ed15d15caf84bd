/*
 * Helpers for checking whether this app's keyboard is enabled and selected, fading a view's alpha,
 * and reading the device's country code. The keyboard check runs two private tests in order. The
 * second test also writes a preference.
 */
package com.gardevex

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager

import com.example.base_module.PreferenceManager
import com.gardevex.service.LatinIME

import java.util.Locale

/**
 * The && short-circuits, so keyboardIsSet and its preference write run only when the keyboard is
 * enabled.
 */
fun checkKeyboardEnabledAndSetOrNot(context: Context): Boolean {
    return keyboardIsEnabled(context) && keyboardIsSet(context)
}

private fun keyboardIsEnabled(context: Context): Boolean {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val list: List<InputMethodInfo> = inputMethodManager.enabledInputMethodList

    // Matches on the list's string form, so any enabled method whose description contains this
    // package name counts as enabled.
    return list.toString().contains(context.packageName)
}

private fun keyboardIsSet(context: Context): Boolean {
    val id = Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.DEFAULT_INPUT_METHOD
    )
    // Stores true under "SWITCH" on every call, whatever the comparison below returns.
    PreferenceManager.saveData(context, "SWITCH", true)
    val selectedInputMethod = ComponentName.unflattenFromString(id)
    // Equality needs both package and class name to match the LatinIME component.
    return ComponentName(
        context,
        LatinIME::class.java
    ) == selectedInputMethod
}

const val DEFAULT_ANIMATION_DURATION: Long = 300
fun View?.alphaAnimation(
    mAlpha: Float,
    mDuration: Long = DEFAULT_ANIMATION_DURATION
) {
    // A null receiver does nothing. Otherwise alpha animates from its current value to mAlpha over
    // mDuration milliseconds.
    this?.animate()?.alpha(mAlpha)?.setDuration(mDuration)?.start()
}

fun Context.getCountryCode(): String {
    // The SIM country is tried first and then the network country. A blank value counts as
    // missing.
    val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    // Try SIM card country code
    tm.simCountryIso?.takeIf { it.isNotEmpty() }?.let {
        // Locale.US keeps upper-casing independent of the device locale.
        return it.uppercase(Locale.US)
    }

    // Try Network country code (from mobile network)
    tm.networkCountryIso?.takeIf { it.isNotEmpty() }?.let {
        return it.uppercase(Locale.US)
    }

    // Returns an empty string when neither source reports a country.
    return ""
}
