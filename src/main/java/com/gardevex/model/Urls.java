package com.gardevex.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The "urls" object of a Photo: links to the image in several sizes. */
@Keep
public class Urls implements Serializable {
    @SerializedName("small")
    @Expose
    private String small;

    @SerializedName("regular")
    @Expose
    private String regular;

    public String getSmall() {
        return small;
    }

    public String getRegular() {
        return regular;
    }
}
