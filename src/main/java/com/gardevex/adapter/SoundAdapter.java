/*
 * Binds each SoundListItem's preview, loaded from URLData.DefURL plus the item's preview path,
 * along with a VIP label and a selected tick. Taps go to the ItemClickListener by adapter
 * position. isVip is shared with the DIY sound and key-style adapters, so all three grids agree on
 * which items are locked.
 */
package com.gardevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.base_module.PreferenceManager;
import com.gardevex.ItemClickListener;
import com.gardevex.model.SoundListItem;
import com.gardevex.staticdata.URLData;
import com.raltanor.colorful.keyboard.databinding.ItemSoundBinding;
import com.renrorex.staticData.Data;

import java.util.ArrayList;

/**
 * Key-sound catalogue grid of SoundListActivity. The sound stored under "sound_pos" is marked;
 * a tap goes to the screen, which gates VIP sounds, downloads and plays.
 */
public class SoundAdapter extends RecyclerView.Adapter<SoundAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<SoundListItem> list;
    private final ItemClickListener listener;

    public SoundAdapter(Context context, ArrayList<SoundListItem> list, ItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * An item is VIP only when all three hold: the app is not ad-free, remote config enables VIP,
     * and isvip is exactly "1". A null, "0" or any other value is free, and with the ad-free flag
     * set every item reads free.
     */
    static boolean isVip(Context context, String isvip) {
        return !Data.getIsAppAdFree(context) && Data.remoteConfig.getBoolean(Data.isVipEnabled) && "1".equals(isvip);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSoundBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SoundListItem item = list.get(position);
        Glide.with(context).load(URLData.DefURL + item.getPreview()).into(holder.binding.ivImage);
        holder.binding.wallVipLable.setVisibility(isVip(context, item.getIsvip()) ? View.VISIBLE : View.GONE);
        // Selection is by stored index, not identity, so reordering the list moves the tick to
        // whatever item now sits there. The default 0 marks the first item when nothing is stored.
        holder.binding.ivSelected.setVisibility(PreferenceManager.getIntData(context, "sound_pos", 0) == position ? View.VISIBLE : View.GONE);
        // The position is read at tap time and is NO_POSITION (-1) for a removed holder; the
        // listener receives it unchecked.
        holder.binding.getRoot().setOnClickListener(v -> listener.onClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemSoundBinding binding;

        ViewHolder(ItemSoundBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
