package com.gardevex.model;

import androidx.annotation.Keep;

/**
 * An image found on the device: its absolute path and file name.
 */
@Keep
public class GalleryImageModel {
    String path;
    String name;

    public GalleryImageModel(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
