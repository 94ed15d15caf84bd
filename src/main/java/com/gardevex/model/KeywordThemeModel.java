package com.gardevex.model;

import androidx.annotation.Keep;

/**
 * One search keyword from the tag list.
 */
@Keep
public class KeywordThemeModel {
    String name;

    public KeywordThemeModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
