/*
 * Kept holder of two ints, soundList and soundImageList, and a name, each exposed by a getter and
 * setter.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

@Keep
public class CustomSound {
    /**
     * Each of these holds a single int, not a collection, and the constructor takes them in this
     * order before name.
     */
    int soundList,soundImageList;
    String name;
    public CustomSound(int soundList,int soundImageList, String name){
        this.soundList = soundList;
        this.soundImageList = soundImageList;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getSoundImageList() {
        return soundImageList;
    }

    public int getSoundList() {
        return soundList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSoundImageList(int soundImageList) {
        this.soundImageList = soundImageList;
    }

    public void setSoundList(int soundList) {
        this.soundList = soundList;
    }
}
