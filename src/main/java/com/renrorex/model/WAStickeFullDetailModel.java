/*
 * Holds the details of one sticker pack as a flat set of fields: name, zip reference, big preview,
 * sticker count, and int flags for active and lock state. The constructor fills every field once,
 * and each setter overwrites a single field without any check, so a count can be negative and a
 * flag can be any int.
 */
package com.renrorex.model;

import androidx.annotation.Keep;

@Keep
public class WAStickeFullDetailModel {
    String sticker_pack_name, sticker_pack_zip, sticker_pack_bigpreview;
    /**
     * The active and lock states are stored as ints, not booleans, so callers decide which values
     * mean on or off.
     */
    int sticker_pack_count, sticker_pack_isActive, sticker_pack_isLock;

    /**
     * Parameter names differ from the fields. For example, sticker_zipdata goes to
     * sticker_pack_zip and islock goes to sticker_pack_isLock, so a caller must pass the string
     * arguments in exactly this order.
     */
    public WAStickeFullDetailModel(String pack_name, String sticker_zipdata, String big_preview, int sticker_count, int is_active, int islock) {

        this.sticker_pack_name = pack_name;
        this.sticker_pack_zip = sticker_zipdata;
        this.sticker_pack_bigpreview = big_preview;
        this.sticker_pack_count = sticker_count;
        this.sticker_pack_isActive = is_active;
        this.sticker_pack_isLock = islock;
    }

    public String getSticker_pack_bigpreview() {
        return sticker_pack_bigpreview;
    }

    public int getSticker_pack_count() {
        return sticker_pack_count;
    }

    public int getSticker_pack_isActive() {
        return sticker_pack_isActive;
    }

    public int getSticker_pack_isLock() {
        return sticker_pack_isLock;
    }

    public String getSticker_pack_name() {
        return sticker_pack_name;
    }

    public String getSticker_pack_zip() {
        return sticker_pack_zip;
    }

    public void setSticker_pack_bigpreview(String sticker_pack_bigpreview) {
        this.sticker_pack_bigpreview = sticker_pack_bigpreview;
    }

    public void setSticker_pack_count(int sticker_pack_count) {
        this.sticker_pack_count = sticker_pack_count;
    }

    public void setSticker_pack_isActive(int sticker_pack_isActive) {
        this.sticker_pack_isActive = sticker_pack_isActive;
    }

    public void setSticker_pack_isLock(int sticker_pack_isLock) {
        this.sticker_pack_isLock = sticker_pack_isLock;
    }

    public void setSticker_pack_name(String sticker_pack_name) {
        this.sticker_pack_name = sticker_pack_name;
    }

    public void setSticker_pack_zip(String sticker_pack_zip) {
        this.sticker_pack_zip = sticker_pack_zip;
    }
}
