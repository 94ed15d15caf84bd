package com.gardevex.gamezone.Adapters.ExtraAdapters;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The game zone's category tab strip (declared in gamezone_activity_start): a Material tab layout.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
