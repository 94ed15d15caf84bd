package com.gardevex.model;

import androidx.annotation.Keep;

/**
 * One downloadable pack: preview image URL and zip URL, unpacked into a folder named after it.
 */
@Keep
public class EffectThemeModel {
    String id;
    String name;
    String preview;
    String zipFilePath;

    public EffectThemeModel(String id, String name, String preview, String zipFilePath) {
        this.id = id;
        this.name = name;
        this.preview = preview;
        this.zipFilePath = zipFilePath;
    }

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public String getZipFilePath() {
        return zipFilePath;
    }
}
