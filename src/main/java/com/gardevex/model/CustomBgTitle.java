package com.gardevex.model;

import androidx.annotation.Keep;

/**
 * One tab title of a DIY settings panel; from names the panel it belongs to, e.g. "from_bg".
 */
@Keep
public class CustomBgTitle {
    String title;
    String from;

    public CustomBgTitle(String title, String from) {
        this.title = title;
        this.from = from;
    }

    public String getTitle() {
        return title;
    }

    public String getFrom() {
        return from;
    }
}
