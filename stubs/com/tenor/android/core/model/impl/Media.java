// Stand-in for the Tenor Android SDK (not served): one media file of a result.
package com.tenor.android.core.model.impl;

public class Media {
    private String url;

    public String getUrl() {
        return url;
    }
}
