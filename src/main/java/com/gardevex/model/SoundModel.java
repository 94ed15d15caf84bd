/*
 * Holds the list under the JSON key sound_list; nothing here assigns it, so getSoundList may
 * return null.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class SoundModel {

    @SerializedName("sound_list")
    private List<SoundListItem> soundList;

    public List<SoundListItem> getSoundList() {
        return soundList;
    }

}
