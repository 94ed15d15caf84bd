// Stand-in for the Tenor Android SDK (not served): the RecyclerView that lists search suggestions.
package com.tenor.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SearchSuggestionRecyclerView extends RecyclerView {
    public SearchSuggestionRecyclerView(Context context) {
        super(context);
    }

    public SearchSuggestionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
