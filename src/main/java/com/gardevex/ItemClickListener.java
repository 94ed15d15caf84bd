/*
 * Callback that reports which item position was clicked.
 */
package com.gardevex;

import android.annotation.SuppressLint;

@SuppressLint("All")
public interface ItemClickListener {
    void onClick(final int position);
}
