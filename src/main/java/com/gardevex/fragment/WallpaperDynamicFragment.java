/*
 * Shows the wallpapers of one category in a three-column grid. onCreateView creates the adapter
 * over an empty displayList, then copies each model from the constructor's list whose category
 * matches case-insensitively, giving each copy its index within the category. The copies are added
 * to displayList, and a task posted one second later refreshes the grid. The category and list
 * come only from the two-argument constructor or newInstance; with the no-argument constructor
 * categories is null and the grid stays empty.
 */
package com.gardevex.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.WallpaperDynamicFragmentAdapter;
import com.gardevex.model.WallpaperCategorymodel;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class WallpaperDynamicFragment extends Fragment {

    private RecyclerView recyclerView;
    private WallpaperDynamicFragmentAdapter wallpaperDynamicFragmentAdapter;
    ArrayList<WallpaperCategorymodel> displayList = new ArrayList<>();
    ArrayList<WallpaperCategorymodel> filteredList;
    String category;
    View rootView;
    /**
     * Counts the items of this category only, so each filtered item keeps its index in the filtered
     * list the full-screen pager gets. For example, with [A, B, A] and category A, the indexes are
     * 0 and 1.
     */
    int categoryIndex = 0;
    GridLayoutManager layoutManager;
    /**
     * Held by reference from the constructor and only read, never changed, by this fragment.
     */
    ArrayList<WallpaperCategorymodel> categories;

    public WallpaperDynamicFragment() {
    }

    @SuppressLint("ValidFragment")
    public WallpaperDynamicFragment(String category, ArrayList<WallpaperCategorymodel> wallpaperCategorymodels) {
        this.categories = wallpaperCategorymodels;
        this.category = category;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @SuppressLint("WrongConstant")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.wallpaper_fragment_data, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        // setAdapter must run before filtering because it replaces filteredList and displayList
        // and binds the adapter to the new displayList.
        setAdapter();

        filteredList = new ArrayList<>();
        // Reset so a recreated view numbers its items from 0 again instead of continuing the
        // earlier count.
        categoryIndex = 0;

        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getCategory().equalsIgnoreCase(category)) {
                    // Each match is copied into a new model carrying the current categoryIndex, so
                    // the models in categories are never changed.
                    filteredList.add(new WallpaperCategorymodel(categories.get(i).getId(), categories.get(i).getCategory(), categories.get(i).getPreview_img(), categories.get(i).getBackground_img(), categories.get(i).getIsVip(),categoryIndex));
                    categoryIndex++;
                }
            }
        }

        Log.w("msg", "wallpaperCategorymodels " + category + " " + filteredList.size());

        addDummyData();

        return rootView;
    }

    private void addDummyData() {
        // displayList is the instance the adapter holds, so appending here needs only a notify.
        displayList.addAll(filteredList);
        Handler handler = new Handler();
        // The handler uses the main looper, so the refresh runs on the UI thread one second later.
        handler.postDelayed(new DataRefreshTask(), 1000);
    }

    public class DataRefreshTask implements Runnable {
        @Override
        @SuppressLint("WrongConstant")
        public void run() {
            // With no matching items the notify is skipped and the grid stays empty.
            if (displayList.size() != 0)
                wallpaperDynamicFragmentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("WrongConstant")
    private void setAdapter() {
        filteredList = new ArrayList<>();
        displayList = new ArrayList<>();
        recyclerView.setNestedScrollingEnabled(true);
        layoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        wallpaperDynamicFragmentAdapter = new WallpaperDynamicFragmentAdapter(getActivity(), displayList);
        recyclerView.setAdapter(wallpaperDynamicFragmentAdapter);
    }

    /**
     * Same as the two-argument constructor: the first argument is the category name and the second
     * the full wallpaper list.
     */
    public static WallpaperDynamicFragment newInstance(String abc, ArrayList<WallpaperCategorymodel> asc) {
        return new WallpaperDynamicFragment(abc, asc);
    }

}
