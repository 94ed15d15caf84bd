/*
 * Models a sticker pack as read from JSON with Gson: flat pack fields plus a list of nested Emoji
 * entries taken from the "sticker_list" key. Gson matches JSON keys to field names by default, so
 * renaming a field without adding a SerializedName changes which key it reads. Each flag-like
 * value (active, new, lock) is a plain int with no range check. The getters and setters often use
 * names that differ from their fields, so JSON keys must follow the field names, not the accessor
 * names.
 */
package com.renrorex.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class WAEmojiModel {
    /**
     * These int fields are read from JSON keys of the same names, for example "id_sticker" and
     * "islock", because they have no SerializedName.
     */
    int id_sticker, isActive_sticker, stickerCount_sticker,sticker_Is_new,islock;
    String name_sticker, big_thumb_preview_sticker, sticker_zipdata_sticker, thumb_preview_sticker;
    /**
     * Maps the JSON key "sticker_list" to this field, since the Java name does not match that key.
     */
    @SerializedName("sticker_list")
    public ArrayList<Emoji> ObjNewStickerList = new ArrayList<>();

    /**
     * The parameter order (thumb, then big preview, then zip data) differs from the field order,
     * so a positional caller that swaps the two preview strings gets no compile error because both
     * are Strings.
     */
    public WAEmojiModel(int idSticker, String nameSticker, String thumbPreviewSticker,
                        String bigThumbPreviewSticker, String stickerZipdataSticker, int stickerCount,
                        int isActiveSticker, int is_sticker_is_new,int isLock) {

        this.id_sticker = idSticker;
        this.name_sticker = nameSticker;
        this.big_thumb_preview_sticker = bigThumbPreviewSticker;
        this.sticker_zipdata_sticker = stickerZipdataSticker;
        this.thumb_preview_sticker = thumbPreviewSticker;
        this.stickerCount_sticker = stickerCount;
        this.sticker_Is_new = is_sticker_is_new;
        this.isActive_sticker = isActiveSticker;
        this.islock = isLock;
    }

    public String getBig_thumb_preview_sticker() {
        return big_thumb_preview_sticker;
    }

    public int getId_sticker() {
        return id_sticker;
    }

    public int getIsActive_sticker() {
        return isActive_sticker;
    }

    /**
     * Returns the sticker_Is_new field, even though the accessor name is spelled differently from
     * the field.
     */
    public int getIs_Sticker_Is_new() {
        return sticker_Is_new;
    }

    public int getIslock() {
        return islock;
    }

    public String getName_sticker() {
        return name_sticker;
    }

    /**
     * Returns the live list, not a copy, so adding to or removing from it changes this model.
     */
    public ArrayList<Emoji> getObjNewStickerList() {
        return ObjNewStickerList;
    }

    public int getStickerCount_sticker() {
        return stickerCount_sticker;
    }


    public String getSticker_zipdata_sticker() {
        return sticker_zipdata_sticker;
    }

    public String getThumb_preview_sticker() {
        return thumb_preview_sticker;
    }

    public void setBig_thumb_preview_sticker(String big_thumb_preview_sticker) {
        this.big_thumb_preview_sticker = big_thumb_preview_sticker;
    }


    public void setId_sticker(int id_sticker) {
        this.id_sticker = id_sticker;
    }

    public void setIsActive_sticker(int isActive_sticker) {
        this.isActive_sticker = isActive_sticker;
    }

    public void setIs_Sticker_Is_new(int is_new) {
        this.sticker_Is_new = is_new;
    }

    public void setIslock(int islock) {
        this.islock = islock;
    }

    public void setName_sticker(String name_sticker) {
        this.name_sticker = name_sticker;
    }

    /**
     * Replaces the list reference outright, and a null argument makes the getter return null
     * afterwards.
     */
    public void setObjNewStickerList(ArrayList<Emoji> objNewStickerList) {
        ObjNewStickerList = objNewStickerList;
    }

    public void setStickerCount_sticker(int stickerCount_sticker) {
        this.stickerCount_sticker = stickerCount_sticker;
    }


    public void setSticker_zipdata_sticker(String sticker_zipdata_sticker) {
        this.sticker_zipdata_sticker = sticker_zipdata_sticker;
    }

    public void setThumb_preview_sticker(String thumb_preview_sticker) {
        this.thumb_preview_sticker = thumb_preview_sticker;
    }

    /**
     * Emoji is a non-static inner class, so each instance holds a reference to an enclosing
     * WAEmojiModel, and code outside the class must create it through an outer instance.
     */
    public class Emoji {
        /**
         * Gson fills these from the JSON keys "zipData", "name" and "smallPreview", not from the
         * longer names used by the accessors below.
         */
        String zipData, name, smallPreview;
        int id;
        /**
         * Unlike the other fields this one is public, so code can set it directly without going
         * through setBig_thumb_preview.
         */
        public String bigPreview;
        int isActive, stickerCount, is_new, islock;

        /**
         * Returns bigPreview. The accessor uses the big_thumb_preview wording while the field and
         * JSON key are bigPreview.
         */
        public String getBig_thumb_preview() {
            return bigPreview;
        }

        public int getId() {
            return id;
        }

        public int getIsActive() {
            return isActive;
        }

        public int getIs_new() {
            return is_new;
        }

        public int getIslock() {
            return islock;
        }

        public String getName() {
            return name;
        }

        public int getStickerCount() {
            return stickerCount;
        }

        /**
         * Returns the zipData field under the sticker_zipdata name.
         */
        public String getSticker_zipdata() {
            return zipData;
        }

        /**
         * Returns smallPreview, which this class exposes as the thumb preview.
         */
        public String getThumb_preview() {
            return smallPreview;
        }

        public void setBig_thumb_preview(String big_thumb_preview) {
            this.bigPreview = big_thumb_preview;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsActive(int isActive) {
            this.isActive = isActive;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public void setIslock(int islock) {
            this.islock = islock;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStickerCount(int stickerCount) {
            this.stickerCount = stickerCount;
        }

        public void setSticker_zipdata(String sticker_zipdata) {
            this.zipData = sticker_zipdata;
        }

        public void setThumb_preview(String thumb_preview) {
            this.smallPreview = thumb_preview;
        }

    }

}
