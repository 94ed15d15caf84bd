/*
 * Shows each downloaded sticker pack as a row with its name, a five-column preview grid of its
 * first five files, and a menu button. Each row gets its own nested WAStickerListDowanloadAdpter,
 * and a menu tap hands the row position and the shared pack list to the owning
 * WAStickerDownloadFragment. deletePack asks for confirmation in a dialog, then removes the pack's
 * folder from storage and its entry from the list. All click handlers share one timestamp, so taps
 * less than 1500 ms apart are ignored, even when they are on different rows or buttons.
 */
package com.renrorex.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.R;
import com.renrorex.fragment.WAStickerDownloadFragment;
import com.renrorex.fragment.WAStickerOnlineFragment;
import com.renrorex.model.WAEmojiDownloadedDataModel;
import com.renrorex.model.WAEmojiListDowanload;
import com.renrorex.preference.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WADownloadedStickerAdapter extends RecyclerView.Adapter<WADownloadedStickerAdapter.ViewHolder> {
    private Context mContext;
    WAStickerDownloadFragment downloadFragment;
    List<String> packNames;
    List<WAEmojiDownloadedDataModel> downloadedPacks;
    /**
     * Elapsed-realtime milliseconds of the last accepted click, shared by every row's menu button
     * and both dialog buttons.
     */
    private long lastTimeClicked = 0;
    private WAStickerListDowanloadAdpter wAStickerListDowanloadAdpter;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {


        // Five columns so the five previews fit in one row; the layout manager is replaced on
        // every bind because holders are recycled between packs.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        holder.gifRecycler.setLayoutManager(gridLayoutManager);
        holder.gifRecycler.setItemAnimator(new DefaultItemAnimator());
        String packName = downloadedPacks.get(position).getPack_name().replace("_all", "");

        holder.sticker_pack_title.setText(downloadedPacks.get(position).getPack_name());

        // Collects the pack's first five files. With fewer, say three, indexing at i = 3 throws,
        // the catch below swallows it, and the list stops at three entries.
        ArrayList<WAEmojiListDowanload> arrayList = new ArrayList<>();
        try {

            for (int i = 0; i < 5; i++) {
                Log.w("msg", "sticker  arrayList == " + downloadedPacks.get(position).getCount()[i].getAbsolutePath());

                arrayList.add(new WAEmojiListDowanload(downloadedPacks.get(position).getCount()[i].getAbsolutePath(), downloadedPacks.get(position).getCount()[i].getName()));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.w("msg", "sticker  arrayList size == " + arrayList.size());
        // Only a full set of five gets a grid adapter; the three-file pack above gets null
        // instead, which also clears a grid left over from a recycled holder.
        if (arrayList.size() == 5)

        {
            wAStickerListDowanloadAdpter = new WAStickerListDowanloadAdpter(mContext, arrayList);
            holder.gifRecycler.setAdapter(wAStickerListDowanloadAdpter);
        } else {
            holder.gifRecycler.setAdapter(null);
        }


        // The row's position is captured when it is bound, so the fragment receives the index the
        // row had at its last bind.
        holder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((SystemClock.elapsedRealtime() - lastTimeClicked) < 1500) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                downloadFragment.deletePack_Sticker(position, downloadedPacks, downloadFragment);
            }
        });

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloaded_sticker_wa, parent, false);

        return new WADownloadedStickerAdapter.ViewHolder(itemView);
    }

    public WADownloadedStickerAdapter(Context mContext, List<WAEmojiDownloadedDataModel> downloadedPacks, WAStickerDownloadFragment downloadFragment) {
        this.mContext = mContext;
        this.downloadedPacks = downloadedPacks;
        this.downloadFragment = downloadFragment;
    }


    /**
     * Removes children before their directory, because File.delete cannot remove a non-empty
     * directory. Any exception silently ends the walk and leaves the remaining files in place.
     */
    void deleteRecursively(File file) {
        try {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                for (File child : children) {
                    deleteRecursively(child);
                }
            }

            file.delete();
        } catch (Exception ignored) {
        }
    }

    /**
     * The No button only dismisses the dialog and Yes performs the deletion; any failure while
     * building or showing the dialog is swallowed.
     */
    public void deletePack(int pos) {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
            builder.setMessage(this.getSpannableString(Typeface.DEFAULT, R.string.delete_alert))
                    .setNegativeButton(this.getSpannableString(Typeface.DEFAULT, R.string.no), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(final DialogInterface dialogInterface, final int i) {

                            if ((SystemClock.elapsedRealtime() - lastTimeClicked) < 1500) {
                                return;
                            }
                            lastTimeClicked = SystemClock.elapsedRealtime();
                            dialogInterface.dismiss();
                        }
                    }).setPositiveButton(this.getSpannableString(Typeface.DEFAULT, R.string.yes), new DialogInterface.OnClickListener() {


                        @Override
                        public void onClick(final DialogInterface dialogInterface, final int i) {

                            if ((SystemClock.elapsedRealtime() - lastTimeClicked) < 1500) {
                                return;
                            }
                            lastTimeClicked = SystemClock.elapsedRealtime();

                            // The static flag is raised before the deletion runs, so it stays set
                            // even if that deletion fails.
                            WAStickerOnlineFragment.isrefreshneeded = true;

                            try {

                                // The path is the stored preference value followed directly by the
                                // pack name, with no separator added. It is read before the entry
                                // is removed, and deleteRecursively swallows its own errors, so
                                // the entry is removed even when files remain.
                                deleteRecursively(new File(PreferenceManager.getStringData(mContext, "sticker_sdcard_path_in_module"
                                ) + downloadedPacks.get(pos).getPack_name()));
                                // This is the same list object the constructor received, so the
                                // caller sees the removal; notifyDataSetChanged then redraws every
                                // row.
                                downloadedPacks.remove(pos);

                                notifyDataSetChanged();
                            } catch (Exception ignored) {

                            }
                        }
                    }).create().show();
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return downloadedPacks.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView menuButton;
        RecyclerView gifRecycler;
        private final TextView sticker_pack_title;

        private ViewHolder(View itemView) {
            super(itemView);
            menuButton = itemView.findViewById(R.id.ivMenu);
            gifRecycler = itemView.findViewById(R.id.tsv_rv_gifs);
            sticker_pack_title = itemView.findViewById(R.id.sticker_pack_title);


        }
    }

    /**
     * Loads the string resource and returns it as a SpannableString copy with no spans, used for
     * the dialog message and both button labels.
     */
    public CharSequence getSpannableString(final Typeface typeface, final int defaultstring) {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder().append((CharSequence) new SpannableString((CharSequence) mContext.getResources().getString(defaultstring)));
        return spannableStringBuilder.subSequence(0, spannableStringBuilder.length());
    }


}
