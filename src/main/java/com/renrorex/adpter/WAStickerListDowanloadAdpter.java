/*
 * Shows a pack's sticker files from local storage in a grid, loading each one through Fresco from
 * a file URI with animations playing automatically. WADownloadedStickerAdapter creates one of
 * these for each pack row and passes it exactly five entries.
 */
package com.renrorex.adpter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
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
import com.renrorex.model.WAEmojiListDowanload;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class WAStickerListDowanloadAdpter extends RecyclerView.Adapter<WAStickerListDowanloadAdpter.ViewHolder> {
    Context context;
    ArrayList<WAEmojiListDowanload> filePaths;

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {


        File sendedFile = new File(this.filePaths.get(position).getAbsolutePath());
        ImageRequestBuilder imageRequestBuilderBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(sendedFile));
        AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        controllerBuilder.setImageRequest(imageRequestBuilderBuilder.build());
        // Animated stickers start playing as soon as they are decoded.
        controllerBuilder.setAutoPlayAnimations(true);
        controllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            }
        });
        // The new controller replaces the one a recycled holder had, so the cell switches to the
        // file for this position.
        holder.stickerView.setController(controllerBuilder.build());

    }


    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Uses the sticker_list_wa cell layout shared with WAStickerListAdpter, whose
        // sticker_view_data view is cast to SimpleDraweeView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_list_wa, parent, false);

        return new ViewHolder(itemView);
    }

    public WAStickerListDowanloadAdpter(Context mContext, ArrayList<WAEmojiListDowanload> filePaths) {
        this.context = mContext;
        this.filePaths = filePaths;
    }

    @Override
    public int getItemCount() {
        // One cell for each entry in filePaths, the same list object the constructor received.
        return filePaths.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView stickerView;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            stickerView = (SimpleDraweeView) itemView.findViewById(R.id.sticker_view_data);

        }
    }
}
