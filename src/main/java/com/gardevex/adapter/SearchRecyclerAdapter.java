/*
 * Shows online-theme search results in a RecyclerView with a preview and a VIP badge for each row,
 * and opens the theme detail screen when any of six views in the row is tapped. One mLastClickTime
 * is shared by all rows, so taps within 700 ms of each other anywhere in the list count once.
 * passIntent sends the model as Gson JSON and launches with FLAG_ACTIVITY_NEW_TASK, which lets the
 * launch work from a non-Activity Context.
 */
package com.gardevex.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.base_module.PreferenceManager;
import com.google.gson.Gson;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.ThemeDetailActivity;
import com.gardevex.model.OnlineRGBModel;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.utility.Utils;

import java.util.ArrayList;
import java.util.Random;

/**
 * Raw adapter type, so onBindViewHolder receives the base holder and casts it to this class's
 * ViewHolder.
 */
public class SearchRecyclerAdapter extends RecyclerView.Adapter {
    ArrayList<OnlineRGBModel> models;
    Context context;
    private Random rand;
    /**
     * Debounce stamp in elapsedRealtime milliseconds, shared by all six listeners of every row.
     */
    private long mLastClickTime = 0;
    private View itemView;

    public SearchRecyclerAdapter(Context context, ArrayList<OnlineRGBModel> models) {
        this.context = context;
        this.models = models;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView themeImage, heartIcon, premiumIcon;
        CardView cardView;
        RelativeLayout searchContainer, searchLayout;
        TextView userHintText;
        ImageView getButton;
        ImageView vipLabel;

        public ViewHolder(View view) {
            super(view);
            itemView = view;
            searchLayout = (RelativeLayout) itemView.findViewById(R.id.rel_search);
            searchContainer = (RelativeLayout) itemView.findViewById(R.id.search_liner);
            getButton = (ImageView) itemView.findViewById(R.id.get);
            premiumIcon = (ImageView) itemView.findViewById(R.id.ic_premium);
            themeImage = (ImageView) itemView.findViewById(R.id.image_theme);
            heartIcon = (ImageView) itemView.findViewById(R.id.iv_heart);
            cardView = (CardView) itemView.findViewById(R.id.card_effect);
            userHintText = (TextView) itemView.findViewById(R.id.userhint);
            vipLabel = (ImageView) itemView.findViewById(R.id.wall_vip_lable);
        }
    }

    /**
     * True only when the app is not ad-free, the remote isVipEnabled flag is on, and the model's
     * isvip value equals "1".
     */
    private boolean is_vip(int position) {
        if (!Utils.getIsAppAdFree(context) &&
                FirebaseConfig.remoteConfig.getBoolean("isVipEnabled") &&
                models.get(position).getIsvip().equals("1")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears from_firebase_theme before launching, so the detail screen sees this theme as coming
     * from the online list.
     */
    private void passIntent(OnlineRGBModel onlineRGBModel) {
        Gson gson = new Gson();
        PreferenceManager.saveData(context, "from_firebase_theme", false);
        Intent intent = new Intent(context, ThemeDetailActivity.class);
        intent.putExtra("theme_name", onlineRGBModel.getTheme_name());
        intent.putExtra("OnlineRGBModel", gson.toJson(onlineRGBModel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        OnlineRGBModel onlineRGBModel = models.get(position);
        // Both branches set visibility because recycled holders keep the badge state of the row
        // they showed before.
        if (is_vip(position)) {
            viewHolder.vipLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vipLabel.setVisibility(View.GONE);
        }
        // No GIF branch here, and both caches are skipped, so each bind reloads the preview from
        // its URL.
        Glide
                .with(context)
                .load(onlineRGBModel.getPreview_image())
                .placeholder(R.drawable.theme_loding)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(viewHolder.themeImage);


        // Listeners are replaced on every bind, so a recycled holder opens the model for its
        // current position rather than an earlier one.
        viewHolder.getButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a tap at 5000 ms goes through, a tap on another view at 5400 ms is
                // dropped (400 < 700), and a tap at 5750 ms opens the screen again.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                passIntent(onlineRGBModel);

            }
        });
        viewHolder.heartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                passIntent(onlineRGBModel);
            }
        });
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                passIntent(onlineRGBModel);
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                passIntent(onlineRGBModel);
            }
        });

        viewHolder.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                passIntent(onlineRGBModel);
            }
        });
        viewHolder.searchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                passIntent(onlineRGBModel);
            }
        });


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated view is also kept in the adapter's itemView field, which holds only the
        // most recently created row.
        itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_search__theme, parent, false);
        return new ViewHolder(itemView);
    }
}
