/*
 * Wraps a single language name string behind a getter and setter, with no other state.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

@Keep
public class NgonNguModel {
    private String mLanguageName;

    public NgonNguModel(String mLanguageName) {
        this.mLanguageName = mLanguageName;
    }

    public String getmLanguageName() {
        return this.mLanguageName;
    }

    public void setmLanguageName(String mLanguageName) {
        this.mLanguageName = mLanguageName;
    }
}
