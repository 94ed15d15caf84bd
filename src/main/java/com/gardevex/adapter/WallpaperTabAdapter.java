/*
 * Feeds a tabbed pager one WallpaperDynamicFragment per tab title, each built from its title and
 * the whole category list. As a FragmentStatePagerAdapter, it creates fragments on demand in
 * getItem and keeps saved state for pages that leave the screen.
 */
package com.gardevex.adapter;

import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gardevex.fragment.WallpaperDynamicFragment;
import com.gardevex.model.WallpaperCategorymodel;

import java.util.ArrayList;
import java.util.List;

public class WallpaperTabAdapter extends FragmentStatePagerAdapter {
    private List<String> TabDataList;
    ArrayList<WallpaperCategorymodel> categoryModels;


    public WallpaperTabAdapter(@NonNull FragmentManager fm, List<String> TabDataList, ArrayList<WallpaperCategorymodel> categoryModels) {
        super(fm);
        this.TabDataList = TabDataList;
        this.categoryModels = categoryModels;
    }

    @Override
    public int getCount() {
        return TabDataList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
       // Each call builds a new fragment, and every page receives the same full list, with only
       // the title differing.
       return WallpaperDynamicFragment.newInstance(TabDataList.get(position),categoryModels);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TabDataList.get(position);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // Any exception while restoring saved page state is logged and swallowed instead of
            // propagating to the host.
            super.restoreState(state, loader);
        } catch (Exception e) {
            Log.e("TAG", "Error Restore State of Fragment : " + e.getMessage(), e);
        }
    }

}
