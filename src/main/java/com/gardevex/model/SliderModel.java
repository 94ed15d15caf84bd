/*
 * Describes one carousel slide and, through its own list field, the slides nested under it, so
 * entries can form a tree of the same type. It extends the carousel library's CarouselModel, so
 * every instance is also a CarouselModel. Only objSliderList carries a Gson @SerializedName,
 * mapping the JSON key slider_list; under Gson's default naming the other fields match their Java
 * names.
 */
package com.gardevex.model;

import alirezat775.lib.carouselview.CarouselModel;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class SliderModel extends CarouselModel {
    int id;
    String name;
    String cat_theme_tag;
    String isAd;
    String isVip;
    String link;
    String orientation;
    String priority;
    String sliderTag;
    public String previewImg;
    @SerializedName("slider_list")
    public ArrayList<SliderModel> objSliderList = new ArrayList<>();

    /**
     * In this short form, link, orientation, isAd, cat_theme_tag, priority and isVip stay null.
     */
    public SliderModel(int id, String name, String sliderTag, String previewImg) {
        this.id = id;
        this.name = name;
        this.sliderTag = sliderTag;
        this.previewImg = previewImg;
    }

    /**
     * After id every parameter is a String, in an order unlike the field declarations (sliderTag,
     * previewImg, then link and the rest), so swapped arguments compile and fill the wrong fields.
     * isAd, isVip and priority stay text and are not checked.
     */
    public SliderModel(int id, String name, String sliderTag, String previewImg, String link, String orientation, String isAd, String cat_theme_tag, String priority, String isVip) {
        this.id = id;
        this.name = name;
        this.sliderTag = sliderTag;
        this.previewImg = previewImg;
        this.link = link;
        this.orientation = orientation;
        this.isAd = isAd;
        this.cat_theme_tag = cat_theme_tag;
        this.priority = priority;
        this.isVip = isVip;
    }

    public String getCat_theme_tag() {
        return this.cat_theme_tag;
    }

    public int getId() {
        return this.id;
    }

    public String getIsAd() {
        return this.isAd;
    }

    public String getIsVip() {
        return this.isVip;
    }

    public String getLink() {
        return this.link;
    }

    public String getName() {
        return this.name;
    }

    public ArrayList<SliderModel> getObjSliderList() {
        return this.objSliderList;
    }

    public String getOrientation() {
        return this.orientation;
    }

    public String getPreviewImg() {
        return this.previewImg;
    }

    public String getPriority() {
        return this.priority;
    }

    public String getSliderTag() {
        return this.sliderTag;
    }

    public void setCat_theme_tag(String cat_theme_tag) {
        this.cat_theme_tag = cat_theme_tag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAd(String isAd) {
        this.isAd = isAd;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjSliderList(ArrayList<SliderModel> objSliderList) {
        this.objSliderList = objSliderList;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setPreviewImg(String previewImg) {
        this.previewImg = previewImg;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setSliderTag(String sliderTag) {
        this.sliderTag = sliderTag;
    }
}
