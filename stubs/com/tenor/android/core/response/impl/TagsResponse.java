// Stand-in for the Tenor Android SDK (not served): the list of tags (categories) of a tags call.
package com.tenor.android.core.response.impl;

import com.tenor.android.core.model.impl.Tag;

import java.util.ArrayList;
import java.util.List;

public class TagsResponse {
    private List<Tag> tags;

    public List<Tag> getTags() {
        return tags == null ? new ArrayList<>() : tags;
    }
}
