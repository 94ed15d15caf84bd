/*
 * Carries one online theme entry: display strings, download links and optional extras such as font
 * file, tag and gravity, plus nested entries read from the extra_theme_list JSON key. Values are
 * stored and returned as given; no accessor validates or transforms anything.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class OnlineThemeModel {
    public String preview_img;
    public String name;
    public String user_hit;
    public String screenshot;
    public String theme_small_preview;
    public String id;
    public String theme_direct_download_link;
    public String effect_download_link;
    public String font_file;
    public String themeTag;
    public String gravity;
    /**
     * Maps the JSON key extra_theme_list onto this field; objects built by the constructor start
     * with an empty list, and getObjThemeList returns that same list, not a copy.
     */
    @SerializedName("extra_theme_list")
    public ArrayList<OnlineThemeModel> objThemeList = new ArrayList<>();

    /**
     * Sets only six of the string fields; preview_img, id, font_file, themeTag and gravity remain
     * null until their setters run. Screenshot precedes user_hit in the argument order.
     */
    public OnlineThemeModel(String name, String screenshot, String user_hit, String theme_small_preview, String theme_direct_download_link, String effect_download_link) {
        this.name = name;
        this.screenshot = screenshot;
        this.user_hit = user_hit;
        this.theme_small_preview = theme_small_preview;
        this.theme_direct_download_link = theme_direct_download_link;
        this.effect_download_link = effect_download_link;
    }

    public String getPreview_img() {
        return this.preview_img;
    }

    public void setPreview_img(String preview_img) {
        this.preview_img = preview_img;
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

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGravity() {
        return this.gravity;
    }

    public void setGravity(String gravity) {
        this.gravity = gravity;
    }

    public String getName() {
        return this.name;
    }

    /**
     * The getter keeps the field's lower-case, underscored name; there is no matching setter, so
     * changing the value after construction goes through the public field.
     */
    public String getuser_hit() {
        return this.user_hit;
    }

    public String getScreenshot() {
        return this.screenshot;
    }

    public String getTheme_small_preview() {
        return this.theme_small_preview;
    }

    public String getTheme_direct_download_link() {
        return this.theme_direct_download_link;
    }

    public String getEffect_download_link() {
        return this.effect_download_link;
    }

    public void setTheme_small_preview(String theme_small_preview) {
        this.theme_small_preview = theme_small_preview;
    }

    public void setTheme_direct_download_link(String theme_direct_download_link) {
        this.theme_direct_download_link = theme_direct_download_link;
    }

    public void setEffect_download_link(String effect_download_link) {
        this.effect_download_link = effect_download_link;
    }

    public ArrayList<OnlineThemeModel> getObjThemeList() {
        return this.objThemeList;
    }

    /**
     * Replaces the list reference outright; the previous list is neither cleared nor merged.
     */
    public void setObjThemeList(ArrayList<OnlineThemeModel> objThemeList) {
        this.objThemeList = objThemeList;
    }
}
