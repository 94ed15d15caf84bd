/*
 * One sound entry with five String fields mapped from JSON by Gson. Even id and isvip are text,
 * and each field has a plain getter and setter.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SoundListItem {

    @SerializedName("preview")
    private String preview;

    @SerializedName("name")
    private String name;

    @SerializedName("mp3file")
    private String mp3file;

    @SerializedName("id")
    private String id;

    @SerializedName("isvip")
    private String isvip;

    /**
     * The order is preview, name, mp3file, id, isvip; all are Strings, so the compiler cannot
     * catch swapped arguments.
     */
    public SoundListItem(String preview, String name, String mp3file, String id, String isvip) {
        this.preview = preview;
        this.name = name;
        this.mp3file = mp3file;
        this.id = id;
        this.isvip = isvip;
    }

    public String getId() {
        return id;
    }

    public String getIsvip() {
        return isvip;
    }

    public String getMp3file() {
        return mp3file;
    }

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public void setMp3file(String mp3file) {
        this.mp3file = mp3file;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }
}
