package com.renrorex.model;

import androidx.annotation.Keep;

/**
 * One sticker file of a downloaded pack: its absolute path and file name.
 */
@Keep
public class WAEmojiListDowanload {
    String absolutePath, name;

    public WAEmojiListDowanload(String absolutePath, String name) {
        this.absolutePath = absolutePath;
        this.name = name;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public String getName() {
        return name;
    }
}
