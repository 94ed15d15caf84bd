/*
 * Adapter that renders one card per sticker pack from a list held in a static field, which the
 * constructor overwrites, so every instance reads the list most recently passed in. For each pack,
 * onBindViewHolder hides rows named "AD", shows a VIP label and a "new" indicator from the model,
 * and fills a nested five-column grid with five preview thumbnails built from the pack's preview
 * prefix. Three views of each card share an ItemClick that, after a 400 ms debounce, opens
 * WAStickerDetailInfoActivity with the pack serialized to JSON, or shows a toast when no network
 * is available.
 */
package com.renrorex.adpter;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renrorex.R;
import com.renrorex.activity.WAStickerDetailInfoActivity;
import com.renrorex.model.WAEmojiList;
import com.renrorex.model.WAEmojiModel;
import com.renrorex.preference.PreferenceKeys;
import com.renrorex.preference.PreferenceManager;
import com.renrorex.staticData.Data;
import com.renrorex.view.CustomTextViewSubTitle;

import java.util.ArrayList;

public class WAStickerPreviewAdapter extends RecyclerView.Adapter<WAStickerPreviewAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Static, so it is shared by all instances and replaced by each constructor call; getItemCount
     * and onBindViewHolder both read it.
     */
    public static ArrayList<WAEmojiModel> waEmojiModels;
    private ViewGroup parentView;
    private WAStickerListAdpter stickerListAdapter;
    /**
     * Holds the model of the row currently being bound; it is overwritten on every bind and read
     * only within that bind.
     */
    private WAEmojiModel waemojiModel;
    private LayoutInflater layoutInflater;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        parentView = viewGroup;
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.sticker_main_item, viewGroup, false);
        layoutInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Log.w("TAG", "onBindViewHolder: "+waEmojiModels.get(position).getIslock());
        // Rows named exactly "AD" are not bound here; their content is hidden and their click
        // listeners are cleared.
        if (!waEmojiModels.get(position).getName_sticker().equals("AD")) {
            holder.mainLayout.setVisibility(View.VISIBLE);
            waemojiModel = waEmojiModels.get(position);
            if (is_vip(position)) {
                holder.vipLabel.setVisibility(View.VISIBLE);
            } else {
                holder.vipLabel.setVisibility(View.GONE);
            }

            // A new layout manager is set on each bind because recycled holders keep their nested
            // RecyclerView; the five columns match the five preview entries built below.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
            holder.stickerIconList.setLayoutManager(layoutManager);
            holder.stickerIconList.setItemAnimator(new DefaultItemAnimator());
            ArrayList<WAEmojiList> stickerList = new ArrayList<>();
            // Preview file names are the prefix plus an index from 0 to 4 plus ".webp"; a prefix
            // "p/thumb_" gives "p/thumb_0.webp" through "p/thumb_4.webp".
            for (int stickpos = 0; stickpos < 5; stickpos++) {
                Log.w("msg", "Sticker position------ " + position + " " + waEmojiModels.get(position).getName_sticker() + " stickerList " + stickpos + " " + waemojiModel.getThumb_preview_sticker() + stickpos + ".webp");
                stickerList.add(new WAEmojiList(waEmojiModels.get(position).getName_sticker(), waemojiModel.getThumb_preview_sticker() + stickpos + ".webp"));
            }
            stickerListAdapter = new WAStickerListAdpter(mContext, stickerList);


            // Only a value of 0 hides the indicator; any other value shows it.
            if (waemojiModel.getIs_Sticker_Is_new() == 0) {
                holder.animationIndicator.setVisibility(View.GONE);
            } else {
                holder.animationIndicator.setVisibility(View.VISIBLE);
            }
            holder.stickerIconList.setAdapter(stickerListAdapter);
            holder.titleView.setText(waEmojiModels.get(position).getName_sticker());
            // Each bind installs fresh listeners carrying this row's position and model, replacing
            // those left by the holder's previous row.
            holder.rootView.setOnClickListener(new ItemClick(position, waEmojiModels.get(position)));
            holder.addButton.setOnClickListener(new ItemClick(position, waEmojiModels.get(position)));
            holder.packsLayout.setOnClickListener(new ItemClick(position, waEmojiModels.get(position)));
        } else {
            // Recycled holders need their listeners cleared here, or a hidden ad row would still
            // open the pack that was last bound to that holder.
            holder.mainLayout.setVisibility(View.GONE);
            holder.rootView.setOnClickListener(null);
            holder.addButton.setOnClickListener(null);
            holder.packsLayout.setOnClickListener(null);
        }
    }


    /**
     * One timestamp for the whole adapter, so an accepted click on any row blocks clicks on every
     * row for 400 ms.
     */
    private long mLastClickTime = 0;

    private class ItemClick implements View.OnClickListener {
        int position;
        WAEmojiModel emojiModel;

        public ItemClick(int position, WAEmojiModel emojiModel) {
            this.position = position;
            this.emojiModel = emojiModel;

        }

        @Override
        public void onClick(View view) {
            Log.w("msg", "sticker item click----");

            // Clicks within 400 ms of the last accepted one are dropped before anything else runs;
            // only accepted clicks move the timestamp, so rapid taps are measured from the first
            // accepted one.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                return;
            }
            // The preference flag is cleared on every accepted click, whether or not the network
            // check below passes.
            PreferenceManager.saveData(mContext, PreferenceKeys.firebase_sticker, false);
            mLastClickTime = SystemClock.elapsedRealtime();

            try {
                // The detail screen receives the pack name under "name" and the whole model as a
                // Gson JSON string under "stickerModel".
                if (Data.isNetworkAvailable(mContext)) {
                    Intent intent = new Intent(mContext, WAStickerDetailInfoActivity.class);
                    intent.putExtra("name", emojiModel.getName_sticker());
                    Gson gson = new Gson();
                    String json = gson.toJson(emojiModel);
                    intent.putExtra("stickerModel", json);
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.failed_connect_network), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                // Any exception while building or starting the intent is logged and the click is
                // otherwise ignored.
                Log.e("msg", "sticker item click failed", e);
            }
        }
    }

    @Override
    public int getItemCount() {
        return waEmojiModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout storeRowContainer, packsLayout;
        ImageView addButton, vipLabel;
        CustomTextViewSubTitle titleView, filesizeView;
        RecyclerView stickerIconList;
        RelativeLayout imageListContainer, mainLayout;
        LinearLayout animationIndicator;
        View rootView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Every view of a card is looked up once here, so binds reuse the references instead
            // of searching the hierarchy again.
            rootView = itemView;
            addButton = itemView.findViewById(R.id.add_button_on_list);
            storeRowContainer = itemView.findViewById(R.id.sticker_store_row_container);
            packsLayout = itemView.findViewById(R.id.sticker_packs_lay);
            stickerIconList = itemView.findViewById(R.id.sticker_icon);
            titleView = itemView.findViewById(R.id.sticker_pack_title);
            filesizeView = itemView.findViewById(R.id.sticker_pack_filesize);
            imageListContainer = itemView.findViewById(R.id.sticker_packs_list_item_image_list);
            animationIndicator = itemView.findViewById(R.id.sticker_pack_animation_indicator);
            vipLabel = itemView.findViewById(R.id.wall_vip_lable);
            mainLayout = itemView.findViewById(R.id.relMain);
        }
    }

    public WAStickerPreviewAdapter(Context context, ArrayList<WAEmojiModel> emojiModels) {
        this.mContext = context;
        WAStickerPreviewAdapter.waEmojiModels = emojiModels;
    }

    /**
     * A pack counts as VIP only when the app is not ad-free, the remote-config VIP flag is on and
     * the pack's islock is exactly 1; an ad-free app never shows the label.
     */
    private boolean is_vip(int position) {
        if (Data.getIsAppAdFree(mContext)) {
            return false;// No ads show
        } else if (Data.remoteConfig.getBoolean(Data.isVipEnabled) && waEmojiModels.get(position).getIslock() == 1) {
            return true;
        } else {
            return false;
        }
    }
}
