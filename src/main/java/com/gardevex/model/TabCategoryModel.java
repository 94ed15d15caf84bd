package com.gardevex.model;

import androidx.annotation.Keep;

/**
 * One category tab of the GIF panel.
 */
@Keep
public class TabCategoryModel {
    String name;

    public TabCategoryModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
