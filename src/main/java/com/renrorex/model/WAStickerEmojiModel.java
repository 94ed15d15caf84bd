/*
 * Describes one sticker or emoji item by its name, its storage, thumbnail and share paths, and a
 * type string. Every value is a String and stays as given, without parsing.
 */
package com.renrorex.model;

import androidx.annotation.Keep;

@Keep
public class WAStickerEmojiModel {
    /**
     * The type is free text, and nothing here limits it to a fixed set of values.
     */
    String name, sdcard_path, thumb_path, share_path, type;

    /**
     * The five strings are stored in the order given without any null or format check, so a
     * swapped path argument goes unnoticed.
     */
    public WAStickerEmojiModel(String name, String sdcard_path, String thumb_path, String share_path, String type) {
        this.name = name;
        this.sdcard_path = sdcard_path;
        this.thumb_path = thumb_path;
        this.share_path = share_path;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getSdcard_path() {
        return sdcard_path;
    }

    public String getShare_path() {
        return share_path;
    }

    public String getThumb_path() {
        return thumb_path;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSdcard_path(String sdcard_path) {
        this.sdcard_path = sdcard_path;
    }

    public void setShare_path(String share_path) {
        this.share_path = share_path;
    }

    public void setThumb_path(String thumb_path) {
        this.thumb_path = thumb_path;
    }

    public void setType(String type) {
        this.type = type;
    }

}
