/*
 * Plain data holder for one art emoji entry: five String fields set by the constructor and exposed
 * through getters and setters, with @Keep telling the Android shrinker not to strip or rename the
 * class.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

@Keep
public class ArtMojiModel {
    String category;
    String preview;
    String id;
    String text_preview;
    String isvip;

    /**
     * Arguments arrive as id, preview, category, text_preview, isvip, an order different from the
     * field declarations, so callers must pass them by position in that order; isvip stays a
     * String and is never parsed here.
     */
    public ArtMojiModel(String id, String preview, String category, String text_preview, String isvip) {
        this.category = category;
        this.preview = preview;
        this.id = id;
        this.text_preview = text_preview;
        this.isvip = isvip;
    }

    public String getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

    public String getIsvip() {
        return isvip;
    }

    public String getPreview() {
        return preview;
    }

    public String getText_preview() {
        return text_preview;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setText_preview(String text_preview) {
        this.text_preview = text_preview;
    }

}
