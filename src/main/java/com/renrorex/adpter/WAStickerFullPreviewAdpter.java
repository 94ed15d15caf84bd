package com.renrorex.adpter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renrorex.R;
import com.renrorex.model.WAEmojiList;

import java.util.ArrayList;

/**
 * Sticker grid of a store pack in WAStickerDetailInfoActivity. Each cell loads the pack's online
 * preview (preview URL + file name, e.g. "3.webp"); a tap shows that sticker enlarged in the
 * screen's expanded view, a second tap on it hides it.
 */
public class WAStickerFullPreviewAdpter extends RecyclerView.Adapter<WAStickerFullPreviewAdpter.ViewHolder> {
    private final LayoutInflater inflater;
    private final ArrayList<WAEmojiList> stickers;
    private final String previewUrl;
    private final SimpleDraweeView expandedSticker;
    private final int imageSize, imagePadding;

    public WAStickerFullPreviewAdpter(LayoutInflater inflater, Context context, ArrayList<WAEmojiList> stickers, String packName,
                                      String packZip, String previewUrl, int count, int isActive, int isLock,
                                      SimpleDraweeView expandedSticker, int imageSize, int imagePadding) {
        this.inflater = inflater;
        this.stickers = stickers;
        this.previewUrl = previewUrl;
        this.expandedSticker = expandedSticker;
        this.imageSize = imageSize;
        this.imagePadding = imagePadding;
        if (expandedSticker != null) {
            expandedSticker.setOnClickListener(v -> v.setVisibility(View.GONE));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.sticker_full_item_wa, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = imageSize;
        view.setLayoutParams(params);
        view.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Uri uri = Uri.parse(previewUrl + stickers.get(position).getStickerList());
        holder.stickerView.setController(Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build());
        holder.stickerView.setOnClickListener(v -> {
            if (expandedSticker == null) return;
            expandedSticker.setController(Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build());
            expandedSticker.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView stickerView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            stickerView = itemView.findViewById(R.id.sticker_view);
        }
    }
}
