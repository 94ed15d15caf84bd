/*
 * Maps one theme record from JSON through Gson, with each field tied to an explicit key and with
 * nested lists of recommended themes and gravity themes of the same type. @Expose on every field
 * keeps all of them when Gson is built to exclude unannotated fields. The constructor sets the
 * preview, title, hit count, small preview, download link, gravity and VIP fields. id, fontFile,
 * themeTag and both lists stay unset until deserialization or a setter fills them.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class NewThemeModel {
    @Expose
    @SerializedName("font_file")
    private String fontFile;
    @Expose
    @SerializedName("gravity")
    private String gravity;
    @Expose
    @SerializedName("gravitytheme_list")
    private List<NewThemeModel> gravitythemeList = null;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("isvip")
    private String isvip;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("preview_img")
    private String previewImg;
    @Expose
    @SerializedName("recommended_theme_list")
    private List<NewThemeModel> recommended_theme_list = null;
    @Expose
    @SerializedName("theme_direct_download_link")
    private String themeDirectDownloadLink;
    @Expose
    @SerializedName("theme_small_preview")
    private String themeSmallPreview;
    @Expose
    @SerializedName("themeTag")
    private String themeTag;
    @Expose
    @SerializedName("user_hit")
    private String userHit;

    /**
     * Arguments map by position, not by name: themeCounter fills userHit and themeFolderName fills
     * themeDirectDownloadLink. Because all seven are Strings, swapped arguments still compile.
     */
    public NewThemeModel(String themeTitle, String UrlPreviewImage, String themeCounter, String UrlsmallPreviewImage, String themeFolderName, String gravity, String isvip) {
        this.name = themeTitle;
        this.previewImg = UrlPreviewImage;
        this.userHit = themeCounter;
        this.themeSmallPreview = UrlsmallPreviewImage;
        this.themeDirectDownloadLink = themeFolderName;
        this.gravity = gravity;
        this.isvip = isvip;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String themeTitle) {
        this.name = themeTitle;
    }

    public String getFontFile() {
        return this.fontFile;
    }

    public void setFontFile(String font_file) {
        this.fontFile = font_file;
    }

    public String getPreviewImg() {
        return this.previewImg;
    }

    public void setPreviewImg(String preview_img) {
        this.previewImg = preview_img;
    }

    public String getGravity() {
        return this.gravity;
    }

    public void setGravity(String gravity) {
        this.gravity = gravity;
    }

    public String getThemeTag() {
        return this.themeTag;
    }

    public void setThemeTag(String themeTag) {
        this.themeTag = themeTag;
    }

    public String getUserHit() {
        return this.userHit;
    }

    public void setUserHit(String user_hit) {
        this.userHit = user_hit;
    }

    public String getThemeSmallPreview() {
        return this.themeSmallPreview;
    }

    public void setThemeSmallPreview(String theme_small_preview) {
        this.themeSmallPreview = theme_small_preview;
    }

    public String getThemeDirectDownloadLink() {
        return this.themeDirectDownloadLink;
    }

    public void setThemeDirectDownloadLink(String theme_direct_download_link) {
        this.themeDirectDownloadLink = theme_direct_download_link;
    }

    public String getIsvip() {
        return this.isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public List<NewThemeModel> getRecommended_theme_list() {
        return this.recommended_theme_list;
    }

    public List<NewThemeModel> getGravitythemeList() {
        return this.gravitythemeList;
    }

    public void setGravitythemeList(List<NewThemeModel> gravitythemeList) {
        this.gravitythemeList = gravitythemeList;
    }
}
