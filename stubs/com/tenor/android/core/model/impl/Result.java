// Stand-in for the Tenor Android SDK (not served): one GIF result and its media in each format.
package com.tenor.android.core.model.impl;

import java.util.ArrayList;
import java.util.List;

public class Result {
    private String id;
    private List<MediaCollection> media;

    public String getId() {
        return id;
    }

    public List<MediaCollection> getMedias() {
        return media == null ? new ArrayList<>() : media;
    }
}
