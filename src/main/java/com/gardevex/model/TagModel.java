/*
 * Holds two string lists that Gson fills from the JSON keys named in @SerializedName, exposed
 * through plain getters and setters.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class TagModel {

    /**
     * Both lists start empty, so getters return non-null until a setter stores null; setters keep
     * the given reference, not a copy.
     */
    @SerializedName("tag_list")
    public ArrayList<String> objTagList = new ArrayList<>();
    @SerializedName("most_userhit_tag")
    public ArrayList<String> mostUsedTags = new ArrayList<>();


    public ArrayList<String> getMostUsedTags() {
        return mostUsedTags;
    }

    public ArrayList<String> getObjTagList() {
        return objTagList;
    }

    public void setMostUsedTags(ArrayList<String> mostUsedTags) {
        this.mostUsedTags = mostUsedTags;
    }

    public void setObjTagList(ArrayList<String> objTagList) {
        this.objTagList = objTagList;
    }
}
