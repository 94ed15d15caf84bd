/*
 * Describes one wallpaper entry by id, category, image paths, VIP string and position, and can
 * also serve as a container whose objWallpaperList, mapped from the JSON key DIY_background, holds
 * further entries of the same type.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class WallpaperCategorymodel {

    int id;
    String category;
    String preview_img;
    String background_img;
    /**
     * isVip is a String, not a boolean; the constructor fills it from the parameter isPro.
     */
    String isVip;
    int position;


    /**
     * Starts empty and has only a getter, getobjWallpaperList, with no setter, so it changes only
     * through the returned reference or the public field itself.
     */
    @SerializedName("DIY_background")
    public ArrayList<WallpaperCategorymodel> objWallpaperList = new ArrayList<>();


    /**
     * Only constructor in the class: it requires all six values, so there is no no-arg form.
     */
    public WallpaperCategorymodel(int id, String category, String preview_img, String background_img, String isPro, int position) {
        this.id = id;
        this.category = category;
        this.preview_img = preview_img;
        this.background_img = background_img;
        this.isVip = isPro;
        this.position = position;
    }

    public String getBackground_img() {
        return background_img;
    }

    public String getCategory() {
        return category;
    }

    public int getId() {
        return id;
    }

    public String getIsVip() {
        return isVip;
    }

    public int getPosition() {
        return position;
    }

    public String getPreview_img() {
        return preview_img;
    }

    public ArrayList<WallpaperCategorymodel> getobjWallpaperList() {
        return objWallpaperList;
    }


    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPreview_img(String preview_img) {
        this.preview_img = preview_img;
    }
}
