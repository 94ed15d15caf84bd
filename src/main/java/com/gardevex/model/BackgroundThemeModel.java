/*
 * Describes one background theme under the GenericModel contract: five Strings for name, preview,
 * background, category name and vip flag, plus a list of Background entries that Gson fills from
 * the DIY_background key. The constructor sets only the five strings, and the list changes only
 * through setObjBackgroundList or deserialization.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class BackgroundThemeModel implements GenericModel {
    public String preview;
    public String name;
    public String background;
    public String cat_name;
    public String isvip;
    /**
     * Gson maps the JSON key DIY_background onto this list; instances built through the
     * constructor start with an empty list rather than null.
     */
    @SerializedName("DIY_background")
    public ArrayList<Background> objBackgroundList = new ArrayList<>();

    public BackgroundThemeModel(String name, String preview, String background, String cat_name, String isvip) {
        this.preview = preview;
        this.name = name;
        this.background = background;
        this.cat_name = cat_name;
        this.isvip = isvip;
    }

    @Override
    public String getBackground() {
        return background;
    }

    @Override
    public String getCat_name() {
        return cat_name;
    }

    @Override
    public String getIsvip() {
        return isvip;
    }

    @Override
    public String getName() {
        return name;
    }

    public ArrayList<Background> getObjBackgroundList() {
        return objBackgroundList;
    }

    @Override
    public String getPreview() {
        return preview;
    }

    /**
     * Returns cat_name, the same value as getCat_name, so the category doubles as the type.
     */
    @Override
    public String getType() {
        return cat_name;
    }


    public void setBackground(String background) {
        this.background = background;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjBackgroundList(ArrayList<Background> objBackgroundList) {
        this.objBackgroundList = objBackgroundList;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    /**
     * Non-static inner class, so each Background is tied to an enclosing BackgroundThemeModel and
     * building one by hand needs outer.new Background(); its package-private fields have no
     * constructor and are filled by setters or reflection.
     */
    public class Background {
        String id, name,
                catName,
                backgroundImg,
                previewImg,
                priority,
                isvip;

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getIsvip() {
            return isvip;
        }

        public String getCatName() {
            return catName;
        }

        public String getId() {
            return id;
        }


        public String getName() {
            return name;
        }

        public String getPreviewImg() {
            return previewImg;
        }

        /**
         * priority is a String, so comparing two values directly orders them as text, where "10"
         * sorts before "9".
         */
        public String getPriority() {
            return priority;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsvip(String isvip) {
            this.isvip = isvip;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPreviewImg(String previewImg) {
            this.previewImg = previewImg;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }
    }
}
