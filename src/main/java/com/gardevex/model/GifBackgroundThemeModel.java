/*
 * Describes one GIF background theme: a preview image, small and large GIF strings, a name and a
 * VIP marker. It also nests further themes of the same type in objGifBgList, which Gson fills from
 * the "diyGIF_background_list" key.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class GifBackgroundThemeModel {
    String Id;
    @SerializedName("diyGIF_background_list")
    public ArrayList<GifBackgroundThemeModel> objGifBgList = new ArrayList<>();
    String ImgPreview;
    String isvip;
    String gifBigBg;
    String gifSmallBg;
    String name;
    String priority;

    /**
     * Id and priority are left null here and get values only through their setters or
     * deserialization. priority is held as a String.
     */
    public GifBackgroundThemeModel(String imgPreview, String name, String diyGIF_background_Small, String diyGIF_background_big, String isvip) {
        this.ImgPreview = imgPreview;
        this.gifSmallBg = diyGIF_background_Small;
        this.gifBigBg = diyGIF_background_big;
        this.name = name;
        this.isvip = isvip;
    }

    public String getId() {
        return this.Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPriority() {
        return this.priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getIsvip() {
        return this.isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public String getImgPreview() {
        return this.ImgPreview;
    }

    public void setImgPreview(String imgPreview) {
        this.ImgPreview = imgPreview;
    }

    public String getGIF_Small_Bg() {
        return this.gifSmallBg;
    }

    public void setGIF_Small_Bg(String diyGIF_small_background) {
        this.gifSmallBg = diyGIF_small_background;
    }

    public String getGIF_Big_Bg() {
        return this.gifBigBg;
    }

    public void setGIF_Big_Bg(String diyGIF_big_background) {
        this.gifBigBg = diyGIF_big_background;
    }

    public ArrayList<GifBackgroundThemeModel> getObjGifBgList() {
        return this.objGifBgList;
    }
}
