/*
 * Pairs a pack name with an array of files. It also holds a display name that the constructor
 * never sets, so Name stays null until setName is called.
 */
package com.renrorex.model;

import androidx.annotation.Keep;

import java.io.File;

@Keep
public class WAEmojiDownloadedDataModel {

    String Name;
    String pack_name;
    /**
     * The constructor and setCount store the caller's array by reference, so any later changes the
     * caller makes to that array show through getCount.
     */
    File count[];

    public WAEmojiDownloadedDataModel(String pack_name, File count[]) {
        this.pack_name = pack_name;
        this.count = count;
    }

    public File[] getCount() {
        return count;
    }

    public String getName() {
        return Name;
    }

    public String getPack_name() {
        return pack_name;
    }

    public void setCount(File[] count) {
        this.count = count;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }
}
