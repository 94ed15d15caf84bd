/*
 * Describes one key theme with a name, preview image, key data string and VIP marker. It nests
 * further key themes of the same type in objKeyList, which Gson reads from the "key_list" key.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class KeyThemeModel {
    String id;

    @SerializedName("key_list")
    public ArrayList<KeyThemeModel> objKeyList = new ArrayList<>();
    String keyData;
    String isvip;
    String name;
    String previewImg;

    /**
     * The themeFolderName argument is stored as keyData and comes back from getKey_data. id is
     * left null.
     */
    public KeyThemeModel(String themeAlias, String UrlPreviewImage, String themeFolderName, String isvip) {
        this.name = themeAlias;
        this.previewImg = UrlPreviewImage;
        this.keyData = themeFolderName;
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

    public String getKey_data() {
        return this.keyData;
    }

    public void setKey_data(String key_data) {
        this.keyData = key_data;
    }

    public String getPreview_image() {
        return this.previewImg;
    }

    public void setPreview_image(String preview_image) {
        this.previewImg = preview_image;
    }

    public String getIsvip() {
        return this.isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    /**
     * Stores the given reference without copying, so later changes to the passed list show through
     * getObjKeyList.
     */
    public void setObjKeyList(ArrayList<KeyThemeModel> objKeyList) {
        this.objKeyList = objKeyList;
    }

    public ArrayList<KeyThemeModel> getObjKeyList() {
        return this.objKeyList;
    }
}
