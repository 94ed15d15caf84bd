/*
 * Kept holder of an int imageView, a from string and an int position, each with a getter and
 * setter.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

@Keep
public class CustomBgClass {

    int imageView;
    String from;
    int position;
    /**
     * The ImageView argument fills imageView and mySelectedTheme fills position.
     */
    public CustomBgClass(int ImageView, String from, int mySelectedTheme){
        this.imageView = ImageView;
        this.from = from;
        this.position = mySelectedTheme;
    }

    public String getFrom() {
        return from;
    }

    public int getImageView() {
        return imageView;
    }

    public int getPosition() {
        return position;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setImageView(int imageView) {
        this.imageView = imageView;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
