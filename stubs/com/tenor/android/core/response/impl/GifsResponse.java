// Stand-in for the Tenor Android SDK (not served): a page of GIF results and the position of the next page.
package com.tenor.android.core.response.impl;

import com.tenor.android.core.model.impl.Result;

import java.util.ArrayList;
import java.util.List;

public class GifsResponse {
    private List<Result> results;
    private String next;

    public List<Result> getResults() {
        return results == null ? new ArrayList<>() : results;
    }

    public String getNext() {
        return next;
    }
}
