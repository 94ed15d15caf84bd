/*
 * Feeds a ViewPager one wallpaper page per model. Each page is inflated on demand and loads the
 * full image from allURL.DefURL plus the model's background path, using the preview path as a
 * quicker thumbnail. The page hides its spinner once the load finishes or fails, and a failed load
 * falls back to a built-in wallpaper drawable.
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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.Model.WallpaperCategorymodel;
import com.gardevex.staticData.allURL;

import java.util.ArrayList;

public class WallpaperAdapterSubCategory extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    private ImageView imageView;
    ProgressBar progressBar;
    private ArrayList<WallpaperCategorymodel> wallpaperModels;

    public WallpaperAdapterSubCategory(Context mcontext, ArrayList<WallpaperCategorymodel> modelArrayList) {
        this.context = mcontext;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.wallpaperModels = modelArrayList;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as the key object, so an identity
        // comparison is enough here.
        return view == object;
    }

    @Override
    public int getCount() {
        return wallpaperModels.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View viewLayout = inflater.inflate(R.layout.wallpaper_pager_item, container, false);
        imageView = (ImageView) viewLayout.findViewById(R.id.imageView);
        progressBar = (ProgressBar) viewLayout.findViewById(com.like.view.R.id.progress_circular);
        // The fields are overwritten by every later page, so the listener captures these locals to
        // act on this page's views even if its callback arrives after another page was created.
        final ImageView pageImageView = imageView;
        final ProgressBar pageProgressBar = progressBar;

        Glide.with(context).load(allURL.DefURL + wallpaperModels.get(position).getBackground_img()).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // On failure the page shows the built-in wallpaper drawable and hides its spinner.
                pageImageView.setImageResource(R.drawable.ic_wallpaper);
                pageProgressBar.setVisibility(View.INVISIBLE);
                // Returning true stops Glide's own failure handling so the fallback image stays.
                return true;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, com.bumptech.glide.request.target.Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                pageProgressBar.setVisibility(View.INVISIBLE);
                // Returning false lets Glide put the loaded image into the view as usual.
                return false;
            }
        }).thumbnail(Glide.with(context).load(allURL.DefURL + wallpaperModels.get(position).getPreview_img())).into(imageView);
        container.addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container,  int position, Object object) {
        // The cast assumes the page layout's root is a RelativeLayout; the object is the view
        // returned by instantiateItem.
        container.removeView((RelativeLayout) object);
    }
}
