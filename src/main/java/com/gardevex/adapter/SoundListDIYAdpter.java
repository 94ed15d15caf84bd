/*
 * Shows the same grid as SoundAdapter with the DIY item layout: a preview from URLData.DefURL plus
 * the item's path, a VIP label through SoundAdapter.isVip, and a tick on the row whose index
 * equals the stored "sound_pos". Both grids read that same key, so a sound chosen in either shows
 * as ticked in the other on its next bind.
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
import com.raltanor.colorful.keyboard.databinding.ItemDiySoundBinding;

import java.util.ArrayList;

/**
 * Key-sound grid of the DIY editor's sound tab (SoundThemeFragment): marks the sound stored under
 * "sound_pos" and hands taps to the fragment.
 */
public class SoundListDIYAdpter extends RecyclerView.Adapter<SoundListDIYAdpter.ViewHolder> {
    private final Context context;
    private final ArrayList<SoundListItem> list;
    private final ItemClickListener listener;

    public SoundListDIYAdpter(Context context, ArrayList<SoundListItem> list, ItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDiySoundBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SoundListItem item = list.get(position);
        Glide.with(context).load(URLData.DefURL + item.getPreview()).into(holder.binding.imageView1);
        holder.binding.wallVipLable.setVisibility(SoundAdapter.isVip(context, item.getIsvip()) ? View.VISIBLE : View.GONE);
        // Compared by index with default 0. With nothing stored the first sound shows as chosen,
        // and a list ordered differently from the one the index was saved from marks another
        // sound.
        holder.binding.imageView2.setVisibility(PreferenceManager.getIntData(context, "sound_pos", 0) == position ? View.VISIBLE : View.GONE);
        // The tap reports getAdapterPosition at click time, which is NO_POSITION (-1) for a
        // removed holder; the fragment receives it as is.
        holder.binding.getRoot().setOnClickListener(v -> listener.onClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemDiySoundBinding binding;

        ViewHolder(ItemDiySoundBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
