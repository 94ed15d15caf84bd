/*
 * Shows a list of fonts as selectable cells. Rows whose source is "system" show their name in
 * their own typeface. Other rows show a preview image with lock, selected and download-progress
 * markers. Tapping a name cell applies a typeface file, or the default, straight away. Tapping an
 * image cell does one of three things: opens the purchase screen for VIP rows, applies a font file
 * already on disk, or downloads the file and passes completion to the fragment's
 * onClickFontDownloadComplete. Every choice is written through one shared "THEME_PREFS" editor and
 * pushed to the hosting DiyActivity, and both click paths share one debounce timestamp.
 */
package com.gardevex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.DiyActivity;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.fragment.FontThemeFragment;
import com.gardevex.fragment.GifBackgroundThemeFragment;
import com.gardevex.model.FontFreeModel;
import com.gardevex.startlikepro.activity.InAppActivity;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.PathData;
import com.gardevex.utility.Utils;

import java.io.File;
import java.util.ArrayList;

public class FontThemeAdpter extends RecyclerView.Adapter<FontThemeAdpter.ViewHolder> {
    /**
     * Positions passed to the adapter index straight into this list, which is the caller's own
     * list reference.
     */
    ArrayList<FontFreeModel> fonts;
    SharedPreferences preferences;
    /**
     * Created once in the constructor and shared by every listener, so values put in one click
     * stay pending until any later commit() writes them.
     */
    SharedPreferences.Editor edit;
    LayoutInflater inflater;
    /**
     * Holds the typeface most recently built in bind or in a name click; the name click hands it
     * to the activity.
     */
    private Typeface fontstyle;
    Activity activity;
    FontThemeFragment fragment;
    private ViewGroup parent;
    Context context;
    /**
     * Shared by the image and name listeners of every row, so a tap on any cell within 1500 ms of
     * the last accepted tap on any other cell is ignored.
     */
    long lastTimeClicked = 0L;

    @NonNull
    @Override
    public FontThemeAdpter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parent = parent;
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diy_font, parent, false);
        return new ViewHolder(itemview);
    }

    /**
     * Preferences come from the fragment's activity, so that fragment must already be attached
     * here. Click handlers later cast context to DiyActivity, so context must be that activity.
     */
    public FontThemeAdpter(Context context, FontThemeFragment fragment, ArrayList<FontFreeModel> packlist, Activity activity, FontThemeFragment fragment1) {
        this.context = context;
        this.fonts = packlist;
        preferences = fragment.getActivity().getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        edit = preferences.edit();
        this.inflater = LayoutInflater.from(context);
        this.activity = activity;
        this.fragment = fragment1;
    }

    /**
     * Returns true only when the app is not ad-free, the remote flag "isVipEnabled" is on and the
     * row's isvip value equals "1". Any exception, such as a null isvip string, falls back to
     * false, so the row is treated as free.
     */
    final boolean is_vip(int position){
        try {
            if (!Utils.getIsAppAdFree(context)) {
                if (FirebaseConfig.remoteConfig.getBoolean("isVipEnabled")) {
                    if (fonts.get(position).getIsvip().equals("1"))
                        return true;
                }
            }
        }catch (Exception e){
            return false;
        }

        return false;
    }

    RcAdmobManager admobManager;
    private void loadInterAds() {
        // Runs on every bind and requests an interstitial under an ad space id taken from
        // GifBackgroundThemeFragment's simple class name.
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(context);
        String adSpaceId = GifBackgroundThemeFragment.class.getSimpleName();
        JavaKotlinMediatorKt.loadInter(activity, adSpaceId,
                context.getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP),
                false, true, admobManager.getEnable_interstitial_all_screen());
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Both branches set visibility so a reused holder never keeps an earlier row's label.
        if (is_vip(position)) {
            holder.vipLabel.setVisibility(View.VISIBLE);
        }else {
            holder.vipLabel.setVisibility(View.GONE);
        }

        loadInterAds();
        holder.itemLayout.setVisibility(View.VISIBLE);
        // For system rows the name field is a font file path, which is loaded directly as the
        // typeface.
        if (fonts.get(position).getFromfont().equals("system")) {
            holder.nameText.setVisibility(View.VISIBLE);
            holder.previewImage.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.GONE);
            fontstyle = Typeface.createFromFile(fonts.get(position).getName());
            holder.nameText.setTypeface(fontstyle);
        } else {
            // "font_path_tmp" stores only the file name (the same value as getName()), so the
            // marker matches the online row last applied.
            if (fonts.get(position).getName().equals(preferences.getString("font_path_tmp", ""))) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
            }
            // Row 0 is the default typeface. Its image layout is hidden, so only its name cell can
            // be tapped.
            if (position == 0) {
                fontstyle = Typeface.DEFAULT;
                holder.nameText.setVisibility(View.VISIBLE);
                holder.previewImage.setVisibility(View.GONE);
                holder.imageLayout.setVisibility(View.GONE);
            } else {
                holder.previewImage.setVisibility(View.VISIBLE);
                holder.imageLayout.setVisibility(View.VISIBLE);
                holder.nameText.setVisibility(View.GONE);
            }
            if (context != null) {
                Glide.with(context).load(fonts.get(position).getPreview_img())
                        .placeholder(R.drawable.ic_loading_font).into(holder.previewImage);
            }

            // The lock shows while the file is missing from file_path + font_file_path, except on
            // row 0. For example, if "x.ttf" is already in that folder, no lock is shown.
            if (!new File(PathData.file_path + PathData.font_file_path + fonts.get(position).getName()).exists()) {
                if (position == 0) {
                    holder.lockIcon.setVisibility(View.GONE);
                } else {
                    holder.lockIcon.setVisibility(View.VISIBLE);
                }
            } else {
                holder.lockIcon.setVisibility(View.GONE);
            }

            holder.imageLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Example: a tap accepted at 10,000 ms blocks a tap at 11,000 ms (difference
                    // 1000 < 1500); a tap at 11,600 ms goes through.
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500){
                        return;
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime();
                    if (is_vip(position)){
                        // FLAG_ACTIVITY_NEW_TASK lets the purchase screen start from any Context.
                        context.startActivity(new Intent(context, InAppActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        PreferenceManager.saveData(context,"is_for_introscreen",false);
                    }else {
                        Utils.isFontStyle = true;
                        Log.w("msg", "font getname==" + fonts.get(position).getName());
                        // These two values are committed at once only in the already-downloaded
                        // branch. In the download branch they wait in the shared editor until
                        // dowloadnFontClick or another path calls commit().
                        edit.putString("font_name_tmp", fonts.get(position).getName());
                        edit.putInt("selected_pos", position);
                        // For a file already on disk, the online selection keys are stored and the
                        // full path is applied to the keyboard with no download.
                        if (new File(PathData.file_path + PathData.font_file_path + fonts.get(position).getName()).exists()) {
                            edit.putInt("font_pos", position);
                            edit.putBoolean("font_select", true);
                            edit.putBoolean("offline_font", false);
                            edit.putString("from_font", "online");
                            edit.putString("font_style", "online");
                            edit.putString("font_path_tmp", fonts.get(position).getName());
                            edit.commit();
                            ((DiyActivity) context).setKeyFont(PathData.file_path + PathData.font_file_path + fonts.get(position).getName());
                            notifyDataSetChanged();
                        } else {
                            // mkdir creates one level only, so the base folder is made before the
                            // font subfolder.
                            if (!new File(PathData.file_path).exists()) {
                                new File(PathData.file_path).mkdir();
                            }
                            if (!new File(PathData.file_path + PathData.font_file_path).exists()) {
                                new File(PathData.file_path + PathData.font_file_path).mkdir();
                            }
                            // The file was already found missing above, so the spinner is always
                            // shown here.
                            if (!new File(PathData.file_path + PathData.font_file_path + fonts.get(position).getName()).exists()) {
                                holder.progressBar.setVisibility(View.VISIBLE);
                            }
                            // Downloads the row's font URL into the font folder, using the row
                            // name as the file name, so later existence checks find it under that
                            // name.
                            AndroidNetworking.download(fonts.get(position).getFont_file(), PathData.file_path + PathData.font_file_path, fonts.get(position).getName()).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener() {
                                @Override
                                public void onProgress(long bytesDownloaded, long totalBytes) {
                                    // Skips progress when the total is unknown or zero. Example:
                                    // 250,000 of 1,000,000 bytes gives 25.
                                    if (totalBytes > 0) {
                                        long progress = (bytesDownloaded * 100 / totalBytes);
                                        holder.progressBar.setProgress((int) progress);
                                    }
                                }
                            }).startDownload(new DownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    // The captured position and holder are passed on, so the
                                    // fragment can finish the selection for this row.
                                    fragment.onClickFontDownloadComplete(position, holder);
                                }

                                @Override
                                public void onError(ANError error) {
                                    Log.e("msg", "font download failed: " + fonts.get(position).getName(), error);
                                    // Removing the partial file keeps the lock visible, so a later
                                    // tap starts the download again.
                                    new File(PathData.file_path + PathData.font_file_path + fonts.get(position).getName()).delete();
                                    Toast.makeText(context, "Font download failed", Toast.LENGTH_SHORT).show();
                                    holder.progressBar.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                    // Logged after every accepted tap, including VIP redirects and downloads still
                    // in progress.
                    GoogleAnalytics.passEventWithLabel_forActivity(activity, GoogleAnalytics.DIY, GoogleAnalytics.DIY_Font, fonts.get(position).getName());

                }
            });
        }
        // Selecting here clears "font_path_tmp", so no image row keeps its selected marker after
        // the rebind.
        holder.nameText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500){
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                Log.w("msg", "font getname==" + fonts.get(position).getName());
                Utils.isFontStyle = true;
                edit.putBoolean("font_select", false);
                edit.putBoolean("offline_font", true);
                edit.putInt("selected_pos", position);
                edit.putString("font_name_tmp", fonts.get(position).getName());
                edit.putInt("font_pos_tmp", position);
                edit.putString("font_path_tmp", "");
                // Row 0 writes "font_style" but leaves "from_font" as it was; other rows set both
                // and load the typeface from the path in the name.
                if (position == 0) {
                    fontstyle = Typeface.DEFAULT;
                    edit.putString("font_style", "system");
                } else {
                    edit.putString("from_font", "system");
                    edit.putString("font_style", "system");
                    fontstyle = Typeface.createFromFile(fonts.get(position).getName());
                }
                ((DiyActivity) context).setOfflinFont(fontstyle);
                edit.commit();
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Finishes a downloaded font. It stores the file name and commits, which also writes any
     * values still pending from the click. It then applies the full path, hides the spinner and
     * rebinds every row so markers update.
     */
    public void dowloadnFontClick(int pos, FontThemeAdpter.ViewHolder holder) {
        edit.putString("font_path_tmp", fonts.get(pos).getName());
        edit.commit();
        ((DiyActivity) context).setKeyFont(PathData.file_path + PathData.font_file_path + fonts.get(pos).getName());
        holder.progressBar.setVisibility(View.GONE);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they follow the row's place in the list and not the font
        // itself.
        return (long) i;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, and RecyclerView recycles holders only by matching
        // type, so a holder is rebound only to the same position.
        return position;
    }

    /**
     * Looks up every view of item_diy_font once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView previewImage;
        RelativeLayout imageLayout;
        ImageView selectedIcon;
        TextView nameText;
        RelativeLayout itemLayout;
        CircleProgressBar progressBar;
        ImageView lockIcon;
        ImageView vipLabel;

        ViewHolder(View view) {
            super(view);
            previewImage = (ImageView) view.findViewById(R.id.imageView1);
            imageLayout = (RelativeLayout) view.findViewById(R.id.relImage);
            selectedIcon = (ImageView) view.findViewById(R.id.imageView2);
            nameText = (TextView) view.findViewById(R.id.text);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.layouts);
            progressBar = (CircleProgressBar) view.findViewById(R.id.progress_download);
            lockIcon = (ImageView) view.findViewById(R.id.diy_image_lock);
            vipLabel = view.findViewById(R.id.wall_vip_lable);
        }
    }
}
