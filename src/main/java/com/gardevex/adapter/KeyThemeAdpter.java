/*
 * Each bind loads the style's preview with Glide and shows the VIP label per SoundAdapter.isVip.
 * The tick and mask appear when the model's name equals the stored "key_name_tmp". A click looks
 * up the model again at the holder's current adapter position. It then either clears
 * "is_for_introscreen" and opens InAppActivity, or passes the model, position and holder to the
 * listener.
 */
package com.gardevex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.example.base_module.PreferenceManager;
import com.gardevex.model.KeyThemeModel;
import com.gardevex.startlikepro.activity.InAppActivity;
import com.raltanor.colorful.keyboard.databinding.ItemKeythemeBinding;

import java.util.ArrayList;

/**
 * Key-style grid of the DIY editor's key tab (KeyThemeFragment). The style stored under
 * "key_name_tmp" is marked; a VIP style opens the purchase screen, any other goes to the listener,
 * which downloads and applies it (showing progress in the holder's progressBar_download).
 */
public class KeyThemeAdpter extends RecyclerView.Adapter<KeyThemeAdpter.ViewHolder> {

    public interface OnKeyClickListener {
        void onKeyClick(KeyThemeModel model, int position, ViewHolder holder);
    }

    private final Context context;
    private final ArrayList<KeyThemeModel> data;
    private final ArrayList<Boolean> selection;
    private final Activity activity;
    private final OnKeyClickListener listener;

    /**
     * activity must be non-null, because the VIP branch clears a preference with it and starts
     * InAppActivity from it.
     */
    public KeyThemeAdpter(Context context, ArrayList<KeyThemeModel> data, ArrayList<Boolean> selection, Activity activity, OnKeyClickListener listener) {
        this.context = context;
        this.data = data;
        this.selection = selection;
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemKeythemeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KeyThemeModel model = data.get(position);
        Glide.with(context).load(model.getPreview_image()).into(holder.binding.imageView1);
        // VIP is recomputed on every bind, so a purchase or a remote-config change shows on the
        // next rebind.
        boolean vip = SoundAdapter.isVip(context, model.getIsvip());
        holder.binding.wallVipLable.setVisibility(vip ? View.VISIBLE : View.GONE);
        // A model without a name is never marked, whatever is stored.
        boolean selected = model.getName() != null && model.getName().equals(PreferenceManager.getStringData(context, "key_name_tmp", ""));
        holder.binding.imageView2.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.binding.imageViewmask1.setVisibility(selected ? View.VISIBLE : View.GONE);
        // Hidden on every bind because holders are recycled; otherwise a progress bar shown by the
        // listener for one style could reappear on another row.
        holder.progressBar_download.setVisibility(View.GONE);
        holder.binding.getRoot().setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, so inserts or
            // removals since the bind do not hit the wrong style. NO_POSITION means the holder was
            // removed, and the tap is dropped.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            // VIP is checked again against the item now at that position, not against the
            // bind-time value.
            if (SoundAdapter.isVip(context, data.get(pos).getIsvip())) {
                PreferenceManager.saveData(activity, "is_for_introscreen", false);
                activity.startActivity(new Intent(activity, InAppActivity.class));
            } else {
                listener.onKeyClick(data.get(pos), pos, holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * progressBar_download is public so the listener, outside this adapter, can show download
     * progress on the tapped row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemKeythemeBinding binding;
        public CircleProgressBar progressBar_download;

        ViewHolder(ItemKeythemeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.progressBar_download = binding.progressDownload;
        }
    }
}
