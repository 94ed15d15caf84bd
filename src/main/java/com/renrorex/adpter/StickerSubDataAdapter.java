package com.renrorex.adpter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Static View pager adapter. will handle the viewpager
 */
public class StickerSubDataAdapter extends PagerAdapter {
    /**
     * Pages in display order. A page's index here is its ViewPager position, and instantiateItem
     * returns the view itself as the page key, which isViewFromObject compares by identity.
     */
    private ArrayList<View> views = new ArrayList<>();

    /**
     * Add a new view to this pager adapter
     *
     * @param view the view to be added
     * @return the position on which this view was added
     */
    public int addView(View view) {
        return addView(view, views.size());
    }


    /**
     * Remove a view from this pager adapter
     *
     * @param pager the pager that contains this adapter
     * @param view  the view to be removed
     * @return the position from which this view was removed
     */
    public int removeView(ViewPager pager, View view) {
        // A view not held here gives -1, which throws in removeView after the pager has already
        // been detached.
        return removeView(pager, views.indexOf(view));
    }


    /**
     * Add a view to this pager adapter in the given position
     *
     * @param view     the view to be added
     * @param position the position on which this view will be added
     * @return the position on which this view was added
     */
    public int addView(View view, int position) {
        // Position must be from 0 to size. The pager is not told here, so call
        // notifyDataSetChanged afterwards, because ViewPager throws when the count changes
        // unannounced.
        views.add(position, view);
        return position;
    }

    public int removeView(ViewPager pager, int position) {
        // ViewPager doesn't have a delete method; the closest is to set the adapter
        // again.  When doing so, it deletes all its views.  Then we can delete the view
        // from the adapter and finally set the adapter to the pager again.  Note
        // that we set the adapter to null before removing the view from "views" - that's
        // because while ViewPager deletes all its views, it will call destroyItem which
        // would otherwise look up a view that is no longer there.
        pager.setAdapter(null);
        views.remove(position);
        pager.setAdapter(this);

        return position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        (container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE makes the pager drop a page that is no longer held. Otherwise the current
        // index keeps the page at its new place.
        int index = views.indexOf(object);
        if (index == -1) return POSITION_NONE;
        else return index;
    }

    /**
     * Returns the view for the specified position.
     *
     * @param position The position of the required {@link View}
     * @return {@link View} corresponding to the specified position
     */
    public View getView(int position) {
        return views.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = views.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
