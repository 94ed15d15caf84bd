// Stand-in for the Tenor Android SDK (not served): a category tag, with the term its GIFs are searched by.
package com.tenor.android.core.model.impl;

public class Tag {
    private String name;
    private String searchterm;

    public String getName() {
        return name;
    }

    public String getSearchTerm() {
        return searchterm;
    }
}
