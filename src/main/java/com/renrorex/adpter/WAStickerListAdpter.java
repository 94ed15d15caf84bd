/*
 * Binds sticker image addresses from WAEmojiList entries to a grid of Fresco SimpleDraweeView
 * cells, with animated stickers playing automatically. The adapter always reports five items, so
 * it shows only the first five entries and expects the list to hold at least that many.
 */
package com.renrorex.adpter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.renrorex.R;
import com.renrorex.model.WAEmojiList;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class WAStickerListAdpter extends RecyclerView.Adapter<WAStickerListAdpter.ViewHolder> {
    Context context;
    ArrayList<WAEmojiList> stickerList;

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        Log.w("msg", "sticker thumb_preview  ---" + position + " " + stickerList.get(position).getStickerList());

        try {
            // Uri.parse accepts any string without checking it, so a malformed or unreachable
            // address shows up as a Fresco load failure, not as an exception here.
            Uri imageUri = Uri.parse(stickerList.get(position).getStickerList());
            Log.w("msg", "sticker thumb_preview imageUri  ---" + stickerList.get(position).getStickerList());
            ImageRequestBuilder imageRequestBuilderBuilder = ImageRequestBuilder.newBuilderWithSource(imageUri);

            AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setImageRequest(imageRequestBuilderBuilder.build());
            // Animated stickers start playing as soon as they are decoded.
            controllerBuilder.setAutoPlayAnimations(true);
            controllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                }
            });
            holder.stickerView.setController(controllerBuilder.build());
            // One error drawable serves as the failure, retry and placeholder image, so a sticker
            // looks the same while it is loading as when its load fails.
            holder.stickerView.getHierarchy().setFailureImage(R.drawable.sticker_error);
            holder.stickerView.getHierarchy().setRetryImage(R.drawable.sticker_error);
            holder.stickerView.getHierarchy().setPlaceholderImage(R.drawable.sticker_error);
        } catch (Exception e) {
            // Failures while building the request are only logged, and a recycled holder then
            // keeps the controller it already had.
            Log.w("Fresco", "Fresco Adapter intilization---" + e.getMessage());
        }

    }


    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_list_wa, parent, false);

        return new ViewHolder(itemView);
    }

    public WAStickerListAdpter(Context mContext, ArrayList<WAEmojiList> tse_sticker_list) {
        this.context = mContext;
        this.stickerList = tse_sticker_list;
    }

    @Override
    public int getItemCount() {
        // Fixed at five whatever stickerList.size() is, so binding reads positions 0 through 4.
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView stickerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            stickerView = (SimpleDraweeView) itemView.findViewById(R.id.sticker_view_data);

        }
    }
}
