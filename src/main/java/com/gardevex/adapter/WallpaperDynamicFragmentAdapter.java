/*
 * Shows wallpaper entries as a grid of preview tiles and opens the full-screen viewer when a tile
 * is tapped. onCreateViewHolder inflates each tile and MyViewHolder caches its views.
 * onBindViewHolder loads the preview image, sets the VIP badge through is_vip and installs a click
 * handler. On an accepted tap, the handler writes the tapped entry's category and position, plus a
 * copy of the list without "AD" entries, into static fields. It then starts
 * WallpaperFullScreenActivity with an intent that carries no extras, and one click timestamp
 * shared by all tiles throttles those taps.
 */
package com.gardevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.WallpaperFullScreenActivity;
import com.gardevex.model.WallpaperCategorymodel;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.StaticData;
import com.gardevex.staticdata.URLData;
import com.gardevex.utility.Utils;
import com.renrorex.staticData.Data;

import java.util.ArrayList;

/**
 * Turns off every lint check for the whole adapter.
 */
@SuppressLint("ALL")
public class WallpaperDynamicFragmentAdapter extends RecyclerView.Adapter<WallpaperDynamicFragmentAdapter.MyViewHolder> {


    Context context;
    private ViewGroup viewGroup;
    private ArrayList<WallpaperCategorymodel> wallpaperCategorymodelArrayList;
    /**
     * Shared by every tile, so an accepted tap on any tile blocks taps on all tiles for 1.5
     * seconds; stays 0 until the first accepted tap.
     */
    private long lastTimeClicked = 0;
    LayoutInflater layoutInflater;


    @Override
    public void onBindViewHolder(@NonNull WallpaperDynamicFragmentAdapter.MyViewHolder holder, final int position) {
        holder.rippleLayout.setVisibility(View.VISIBLE);

        // Both branches are needed because holders are recycled: without the GONE case, a reused
        // tile would keep the badge state of the entry it showed before.
        if (is_vip(position)) {
            holder.vipLabel.setVisibility(View.VISIBLE);
        } else {
            holder.vipLabel.setVisibility(View.GONE);
        }


        // The image URL is URLData.DefURL with the entry's preview path appended; the placeholder
        // shows until Glide finishes loading.
        Glide.with(context).load(URLData.DefURL + wallpaperCategorymodelArrayList.get(position).getPreview_img())
                .placeholder(R.drawable.wallpaper_placeholder)
                .into(holder.previewImage);

        holder.rippleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with the last accepted tap at 10,000 ms, a tap at 11,200 ms gives 1,200
                // < 1,500 and is dropped, while one at 11,600 ms passes.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                    return;
                }
                // Set only after a tap passes, so dropped taps do not extend the wait.
                lastTimeClicked = SystemClock.elapsedRealtime();

                if (Data.isNetworkAvailable(context)) {
                    Intent intent = new Intent(context, WallpaperFullScreenActivity.class);
                    // The tapped entry's title and position go out through these static fields,
                    // written before startActivity, since the intent itself carries nothing.
                    URLData.CATEGORY_TITLE = wallpaperCategorymodelArrayList.get(position).getCategory();
                    URLData.CATEGORY_POSITION = wallpaperCategorymodelArrayList.get(position).getPosition();



                    // skip entries whose category is "AD"
                    ArrayList<WallpaperCategorymodel> seperated_wall_categories_arrayList = new ArrayList<>();
                    // Copies every entry, not just the tapped one, skipping those whose category
                    // equals "AD" exactly (case-sensitive); each category must be non-null because
                    // equals is called on it.
                    for (WallpaperCategorymodel wallpaperCategorymodel : wallpaperCategorymodelArrayList) {
                        String category = wallpaperCategorymodel.getCategory();
                        if (!category.equals("AD")) {
                            seperated_wall_categories_arrayList.add(wallpaperCategorymodel);
                        }
                    }



                    StaticData.arrayItemCategory = seperated_wall_categories_arrayList;
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "check your connection !", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    @NonNull
    @Override
    public WallpaperDynamicFragmentAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallpaper_data, viewGroup, false);
        this.viewGroup = viewGroup;
        return new WallpaperDynamicFragmentAdapter.MyViewHolder(view);
    }

    public WallpaperDynamicFragmentAdapter(Context context, ArrayList<WallpaperCategorymodel> wallpaperCategorymodelArrayList ) {
        this.wallpaperCategorymodelArrayList = wallpaperCategorymodelArrayList;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }




    /**
     * True only when the app is not ad-free, the remote config flag isVipEnabled is on, and the
     * entry's isVip string is exactly "1"; "0", "true" or any other value gives false.
     */
    private boolean is_vip(int position) {
        if (!Utils.getIsAppAdFree(context)) {
            if (FirebaseConfig.remoteConfig.getBoolean("isVipEnabled")) {
                if (wallpaperCategorymodelArrayList.get(position).getIsVip().equals("1")) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public int getItemCount() {
        // Counts all entries, "AD" ones included, since filtering happens only inside the click
        // handler.
        return wallpaperCategorymodelArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView previewImage, vipLabel;
        ProgressBar progressBar;
        MaterialRippleLayout rippleLayout;
        CardView cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.img_wallpaper_preview);
            progressBar = itemView.findViewById(R.id.progress_circular);
            rippleLayout = itemView.findViewById(R.id.font_ripple_lay);
            cardView = itemView.findViewById(R.id.mView);
            vipLabel = itemView.findViewById(R.id.wall_vip_lable);
        }
    }

}
