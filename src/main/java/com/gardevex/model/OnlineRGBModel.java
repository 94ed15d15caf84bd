/*
 * Describes an online RGB theme and, through three nested lists of the same type, the themes
 * grouped under it, forming a tree that Gson can fill from JSON. Scalar attributes, including the
 * VIP and active flags and the priority, are kept as strings, so callers compare or parse them
 * themselves. @SerializedName ties each list to its JSON key. Getters hand out the stored lists
 * themselves, so a caller's changes to a returned list show up in this object.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class OnlineRGBModel {
    /**
     * Package-private, so code outside this package reaches these values only through the
     * accessors.
     */
    String id, preview_image, big_preview, theme_name, rgb_theme, font_file, themeTag, is_theme_active;
    String theme_priority;
    String cat_theme_tag;
    String is_vip;
    /**
     * Filled from the JSON key rgb_theme_list; it is null until deserialization or the setter
     * supplies a list, so callers must check before iterating.
     */
    @SerializedName("rgb_theme_list")
    private List<OnlineRGBModel> gravitythemeList = null;
    /**
     * Has a getter but no setter, so outside this class it is set only through deserialization.
     */
    @SerializedName("recommended_theme_list")
    private List<OnlineRGBModel> recommended_theme_list = null;
    /**
     * Objects made with the constructor start with an empty list here rather than null, unlike the
     * two lists above.
     */
    @SerializedName("extra_theme_list")
    public ArrayList<OnlineRGBModel> objThemeList = new ArrayList<>();

    /**
     * Takes eleven Strings in a fixed order, id first and is_vip last; swapping two compiles
     * without error. None of the lists is set here.
     */
    public OnlineRGBModel(String id, String preview_image, String big_preview, String theme_name, String rgb_theme, String font_file, String themeTag, String is_theme_active, String theme_priority, String cat_theme_tag, String is_vip) {
        this.id = id;
        this.preview_image = preview_image;
        this.big_preview = big_preview;
        this.theme_name = theme_name;
        this.rgb_theme = rgb_theme;
        this.font_file = font_file;
        this.themeTag = themeTag;
        this.is_theme_active = is_theme_active;
        this.theme_priority = theme_priority;
        this.cat_theme_tag = cat_theme_tag;
        this.is_vip = is_vip;
    }

    public String getIsvip() {
        return this.is_vip;
    }

    public void setIsvip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getCat_theme_tag() {
        return this.cat_theme_tag;
    }

    public void setCat_theme_tag(String cat_theme_tag) {
        this.cat_theme_tag = cat_theme_tag;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPreview_image() {
        return this.preview_image;
    }

    public void setPreview_image(String preview_image) {
        this.preview_image = preview_image;
    }

    public String getBig_preview() {
        return this.big_preview;
    }

    public void setBig_preview(String big_preview) {
        this.big_preview = big_preview;
    }

    public String getTheme_name() {
        return this.theme_name;
    }

    public void setTheme_name(String theme_name) {
        this.theme_name = theme_name;
    }

    public String getRgb_theme() {
        return this.rgb_theme;
    }

    public void setRgb_theme(String rgb_theme) {
        this.rgb_theme = rgb_theme;
    }

    public String getFont_file() {
        return this.font_file;
    }

    public void setFont_file(String font_file) {
        this.font_file = font_file;
    }

    public String getThemeTag() {
        return this.themeTag;
    }

    public void setThemeTag(String themeTag) {
        this.themeTag = themeTag;
    }

    public String getIs_theme_active() {
        return this.is_theme_active;
    }

    public void setIs_theme_active(String is_theme_active) {
        this.is_theme_active = is_theme_active;
    }

    public String getTheme_priority() {
        return this.theme_priority;
    }

    public void setTheme_priority(String theme_priority) {
        this.theme_priority = theme_priority;
    }

    public ArrayList<OnlineRGBModel> getObjThemeList() {
        return this.objThemeList;
    }

    public void setObjThemeList(ArrayList<OnlineRGBModel> objThemeList) {
        this.objThemeList = objThemeList;
    }

    public List<OnlineRGBModel> getGravitythemeList() {
        return this.gravitythemeList;
    }

    public List<OnlineRGBModel> getRecommended_theme_list() {
        return this.recommended_theme_list;
    }

    public void setGravitythemeList(List<OnlineRGBModel> gravitythemeList) {
        this.gravitythemeList = gravitythemeList;
    }
}
