/*
 * Abstract pager adapter that keeps FragmentPagerAdapter's paging and requires subclasses to
 * supply a tab title and an icon resource id for each position.
 */
package com.gardevex.gamezone.Adapters.ExtraAdapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class SlidingTabAdapter extends FragmentPagerAdapter {

    public SlidingTabAdapter(FragmentManager fm) {
        super(fm);
    }

    protected abstract String getTitle(int position);

    protected abstract int getIcon(int position);
}
