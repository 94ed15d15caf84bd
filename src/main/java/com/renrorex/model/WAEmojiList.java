/*
 * Holds a name together with a sticker list that is kept as a single string, not parsed into
 * items.
 */
package com.renrorex.model;

import androidx.annotation.Keep;

@Keep
public class WAEmojiList {

    String name, stickerList;

    /**
     * The first argument becomes the name and the second becomes the list string, so callers must
     * keep this order.
     */
    public WAEmojiList(String modelStickerName, String stickerDataList) {
        this.stickerList = stickerDataList;
        this.name = modelStickerName;
    }

    public String getStickerList() {
        return stickerList;
    }

    public String getStickerListName() {
        return name;
    }

    public void setStickerList(String stickerList) {
        this.stickerList = stickerList;
    }

    public void setStickerListName(String name) {
        this.name = name;
    }
}
