/*
 * Kept data holder that pairs an id and a category id with the text of one emoji, all Strings with
 * plain getters and setters.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

@Keep
public class ArtMojiModelSimpleIME {
    String id, textMoji, categoryid;

    /**
     * Takes id first, then textMoji, then categoryid, which differs from the order the fields are
     * listed in.
     */
    public ArtMojiModelSimpleIME(String id, String textMoji, String categoryid) {
        this.textMoji = textMoji;
        this.categoryid = categoryid;
        this.id = id;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public String getId() {
        return id;
    }

    public String getTextMoji() {
        return textMoji;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTextMoji(String textMoji) {
        this.textMoji = textMoji;
    }
}
