/*
 * Gson-mapped image record: @Expose and @SerializedName bind id, height, width and urls to JSON
 * keys, yet only urls has accessors.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class Photo implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Height and width are boxed Integers, so a missing value stays null rather than 0.
     */
    @SerializedName("height")
    @Expose
    private Integer height;

    @SerializedName("width")
    @Expose
    private Integer width;

    @SerializedName("urls")
    @Expose
    private Urls urls;

    public Urls getUrls() {
        return urls;
    }

    public void setUrls(Urls urls) {
        this.urls = urls;
    }

}
