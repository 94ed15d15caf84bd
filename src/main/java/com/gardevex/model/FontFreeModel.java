/*
 * Carries one font entry (name, source font, preview image, font file and VIP marker). Through
 * objFontList it also holds further entries of the same type that Gson reads from the "font_list"
 * key, so one class serves both a list response and its items.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class FontFreeModel {
    String id;

    @SerializedName("font_list")
    public ArrayList<FontFreeModel> objFontList = new ArrayList<>();
    String largePreviewImg;
    String fontFile;
    String fromfont;
    String isvip;
    String name;
    String previewImg;

    /**
     * isvip is kept as a String and is not turned into a boolean.
     */
    public FontFreeModel(String name, String fromfont, String preview_img, String font_file, String isvip) {
        this.fromfont = fromfont;
        this.name = name;
        this.previewImg = preview_img;
        this.fontFile = font_file;
        this.isvip = isvip;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFromfont() {
        return this.fromfont;
    }

    public void setFromfont(String fromfont) {
        this.fromfont = fromfont;
    }

    public String getFont_file() {
        return this.fontFile;
    }

    public void setFont_file(String font_file) {
        this.fontFile = font_file;
    }

    public String getPreview_img() {
        return this.previewImg;
    }

    public void setPreview_img(String preview_img) {
        this.previewImg = preview_img;
    }

    public String getIsvip() {
        return this.isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public ArrayList<FontFreeModel> getFontList() {
        return this.objFontList;
    }
}
