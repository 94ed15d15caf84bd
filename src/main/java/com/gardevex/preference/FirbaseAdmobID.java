/*
 * Declares an empty class, with every lint check suppressed.
 */
package com.gardevex.preference;

import android.annotation.SuppressLint;

@SuppressLint("All")
public class FirbaseAdmobID {
}
