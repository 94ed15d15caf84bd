/*
 * Adapter that shows each sticker model's thumbnail in a grid cell, loading the model's thumb path
 * through Glide with a placeholder while it loads. Each holder carries a single ImageView, and the
 * adapter reads the list it was given directly, so changes to that list show up on the next bind.
 * It also holds a helper that sends an image path to the system share chooser.
 */
package com.renrorex.adpter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.renrorex.R;
import com.renrorex.model.WAStickerEmojiModel;

import java.util.List;

public class WAStickerTabImageDetailAdapter extends RecyclerView.Adapter<WAStickerTabImageDetailAdapter.ViewHolder> {
    private Context mContext;
    List<WAStickerEmojiModel> models;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.emoji_tab_detail_image, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        String s = models.get(position).getName();
        String[] fileNameLogo = s.split("\\.");


        // Anything thrown here, including the StringIndexOutOfBoundsException from substring when
        // the thumb path has no ".", is swallowed, and Glide is then not asked to load that cell.
        try {
            String extension = models.get(position).getThumb_path().substring(models.get(position).getThumb_path().lastIndexOf("."));
            // Glide ties the request to the ImageView, so rebinding a recycled holder replaces its
            // pending load rather than adding a second one.
            RequestBuilder<Drawable> requestBuilder = (Glide.with(mContext).load(models.get(position).getThumb_path()).placeholder(R.drawable.sticker_placeholder));

            requestBuilder.into(viewHolder.emojiImage);
        } catch (Exception e) {
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView emojiImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            emojiImage = itemView.findViewById(R.id.img_emoji);
        }
    }

    /**
     * The path is parsed as-is into a Uri for EXTRA_STREAM; FLAG_ACTIVITY_NEW_TASK lets the
     * chooser start from a context that is not an Activity, and any failure, such as no matching
     * app, is swallowed.
     */
    private void ShareImage(String path) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
            mContext.startActivity(Intent.createChooser(shareIntent, mContext.getString(R.string.share_emoji)));
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public WAStickerTabImageDetailAdapter(Context context, List<WAStickerEmojiModel> models) {
        this.mContext = context;
        this.models = models;
    }

}
