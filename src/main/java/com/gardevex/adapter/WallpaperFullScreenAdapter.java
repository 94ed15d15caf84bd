/*
 * Pages through wallpaper entries one full-screen image at a time for a ViewPager. instantiateItem
 * inflates a page, sets its VIP badge with the same three-part check as the grid, loads the full
 * background image with the preview as a thumbnail, and adds the page to the container.
 * destroyItem removes that page again, and isViewFromObject matches pages by identity because the
 * page view itself is returned as the key.
 */
package com.gardevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.model.WallpaperCategorymodel;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.URLData;
import com.gardevex.utility.Utils;

import java.util.ArrayList;

public class WallpaperFullScreenAdapter extends PagerAdapter {

    Context context;
    LayoutInflater layoutInflater;
    ProgressBar progressBar;
    private ArrayList<WallpaperCategorymodel> wallpaperModels;
    /**
     * Overwritten by each instantiateItem call, so these fields point at the most recently built
     * page, which need not be the one on screen.
     */
    private ImageView imageView,wall_vip_lable;

    public WallpaperFullScreenAdapter(Context context, ArrayList<WallpaperCategorymodel> wallpaperModels ) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.wallpaperModels = wallpaperModels;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root view of wallpaper_pager_item to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        return wallpaperModels.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = layoutInflater.inflate(R.layout.wallpaper_pager_item, container, false);

        imageView = view.findViewById(R.id.imageView);
        progressBar = view.findViewById(R.id.progress_circular);
        wall_vip_lable = view.findViewById(R.id.wall_vip_lable);

        if (is_vip(position)) {
            wall_vip_lable.setVisibility(View.VISIBLE);
        } else {
            wall_vip_lable.setVisibility(View.GONE);
        }

        // The thumbnail request loads the smaller preview image in parallel and shows it until the
        // background image arrives.
        Glide.with(context).load(URLData.DefURL+ wallpaperModels.get(position).getBackground_img())
                .placeholder(R.drawable.wallpaper_placeholder)
                .thumbnail(Glide.with(context).load(URLData.DefURL + wallpaperModels.get(position).getPreview_img()))
                .into(imageView);


        // Added by hand because inflate was called with attachToRoot false.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public boolean is_vip(int position) {
        if (!Utils.getIsAppAdFree(context)) {
            if (FirebaseConfig.remoteConfig.getBoolean("isVipEnabled")) {
                if (wallpaperModels.get(position).getIsVip().equals("1")) {
                    return true;
                }
            }
        }
        return false;
    }
}
