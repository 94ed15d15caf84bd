/*
 * Shows downloadable color themes in a RecyclerView, one card per OnlineRGBModel, with a preview
 * image loaded by Glide, the theme name and a VIP label. Four views on each card lead to
 * passIntent, which logs an analytics event and opens ThemeDetailActivity with the model
 * serialized as JSON when a network is available. The model list is a static field that each
 * constructor replaces, so every instance reads the most recent list. unzip extracts a theme
 * archive into a directory and drops the first path segment of each entry.
 */
package com.gardevex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.base_module.PreferenceManager;
import com.google.gson.Gson;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.ThemeDetailActivity;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.model.OnlineRGBModel;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.utility.Utils;
import com.renrorex.staticData.Data;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ColorOnlineThemeAdpter extends RecyclerView.Adapter<ColorOnlineThemeAdpter.ViewHolder> {
    /**
     * One timestamp is shared by all four click targets on every card, so a second tap within 400
     * ms anywhere in the list is ignored.
     */
    private long mLastClickTime = 0;
    private final Activity activity;
    private Random rand;

    /**
     * Static, so the constructor's assignment through this also replaces the list for every other
     * instance; getItemCount returns 0 while it is null.
     */
    public static ArrayList<OnlineRGBModel> data;

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor edit;
    private final int downloadId = 0;
    LayoutInflater inflater;


    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Any exception while binding is logged and the row's content and listeners are cleared.
        try {
            if(is_vip(position)){
                holder.vipLabel.setVisibility(View.VISIBLE);
            }else {
                holder.vipLabel.setVisibility(View.GONE);
            }

            final OnlineRGBModel model = data.get(position);
            holder.data_add_lay.setVisibility(View.VISIBLE);
            rand = new Random();
            // With the disk cache off and the memory cache skipped, each bind fetches the preview
            // again; the loading drawable shows meanwhile and also on failure.
            Glide.with(activity).load(model.getBig_preview()).placeholder(R.drawable.theme_loding).error(R.drawable.theme_loding).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.image);

            holder.liner11.setVisibility(View.VISIBLE);
            holder.nameText.setText(model.getTheme_name());

            // The card, the name bar, the option area and the ripple layout all lead to passIntent
            // with the same model and position, behind the shared 400 ms debounce.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    passIntent(model, position);
                }
            });
            holder.liner11.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    try {
                        // If the first passIntent throws, it is called once more; a second
                        // exception leaves the click handler.
                        passIntent(model ,position);
                    } catch (Exception e) {
                        passIntent(model ,position);
                    }
                }
            });
            holder.optionLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    try {
                        passIntent(model ,position);
                    } catch (Exception e) {
                        passIntent(model ,position);
                    }
                }
            });
            holder.clickLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    try {
                        passIntent(model ,position);
                    } catch (Exception e) {
                        passIntent(model ,position);
                    }
                }
            });
        } catch (Exception e) {
            Log.w("msg", "bind failed at " + position, e);
            holder.vipLabel.setVisibility(View.GONE);
            holder.nameText.setText("");
            holder.image.setImageResource(R.drawable.theme_loding);
            holder.mView.setOnClickListener(null);
            holder.liner11.setOnClickListener(null);
            holder.optionLayout.setOnClickListener(null);
            holder.clickLayout.setOnClickListener(null);
        }
    }

    private ViewGroup parent;

    @Override
    public ColorOnlineThemeAdpter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        this.parent = parent;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_online_theme, parent, false);
        return new ViewHolder(view);
    }

    public ColorOnlineThemeAdpter(Activity activity, ArrayList<OnlineRGBModel> data) {
        this.activity =  activity;
        this.data = data;
        Log.w("msg", "data--"+this.data);
        this.prefs =  activity.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        this.edit = this.prefs.edit();
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * A row is VIP only when the app is not ad-free, remote config "isVipEnabled" is true and
     * isvip is "1"; a null isvip throws, and the bind's catch then resets the row.
     */
    private boolean is_vip(int position){
        if (Utils.getIsAppAdFree(activity) || !FirebaseConfig.remoteConfig.getBoolean("isVipEnabled")) {
            return false;
        }
        return data.get(position).getIsvip().equals("1");
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View itemRoot;
        private final RelativeLayout liner11;
        private final RelativeLayout data_add_lay;
        LinearLayout optionLayout;
        public CardView mView;
        ImageView image;
        ImageView premiumIcon, vipLabel;
        TextView nameText;
        MaterialRippleLayout clickLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemRoot = itemView;
            this.data_add_lay = (RelativeLayout) itemView.findViewById(R.id.data_add_lay);
            this.liner11 = (RelativeLayout) this.itemRoot.findViewById(R.id.liner);
            this.optionLayout = (LinearLayout) this.itemRoot.findViewById(R.id.optionLayout);
            this.mView = (CardView) this.itemRoot.findViewById(R.id.mView);
            this.image = (ImageView) this.itemRoot.findViewById(R.id.imageView1);
            this.premiumIcon = (ImageView) this.itemRoot.findViewById(R.id.ic_premium);
            this.nameText = (TextView) this.itemRoot.findViewById(R.id.textView1);
            this.clickLayout = (MaterialRippleLayout) this.itemRoot.findViewById(R.id.set_layout_click);
            vipLabel = (ImageView)  this.itemRoot.findViewById(R.id.wall_vip_lable);
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void passIntent(OnlineRGBModel model ,int position){
        // With no network, nothing is logged or opened and only a short toast is shown.
        if (Data.isNetworkAvailable(activity.getApplicationContext())) {

            GoogleAnalytics.passEventWithLabel_forActivity(activity, GoogleAnalytics.themes, GoogleAnalytics.themes_Colorful, model.getTheme_name());

            Gson gson =  new Gson();
            // Stores from_firebase_theme as false before starting the detail screen, which
            // receives the theme name and the model as JSON under "OnlineRGBModel".
            PreferenceManager.saveData(activity, "from_firebase_theme",false);
            Intent intent =  new Intent(activity, ThemeDetailActivity.class);
            intent.putExtra("theme_name", model.getTheme_name());
            intent.putExtra("OnlineRGBModel", gson.toJson(model));
            activity.startActivity(intent);
        }else {
            Toast.makeText(activity, "check your connection !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Extracts every entry of zipFile under targetDirectory and returns true, or returns false on
     * the first I/O error; files written before the error stay on disk.
     */
    public boolean unzip(String zipFile, String targetDirectory) {
        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[8192];
            while ((ze = zis.getNextEntry()) != null) {
                String name = ze.getName();
                // Drops everything up to the first slash, so "pack/res/a.png" becomes "res/a.png";
                // a name with no slash keeps its full text because indexOf gives -1.
                String path = name.substring(name.indexOf("/") + 1);
                File file = new File(targetDirectory, path);
                // reject entries that would be written outside the target directory
                String targetPath = new File(targetDirectory).getCanonicalPath();
                String filePath = file.getCanonicalPath();
                // Canonical paths resolve "..", so an entry such as "pack/../../x" resolves
                // outside targetDirectory and throws, which the catch turns into false.
                if (!filePath.equals(targetPath) && !filePath.startsWith(targetPath + File.separator))
                    throw new FileNotFoundException("Invalid path: " + filePath);
                // Parent folders are created for file entries too, so a file still gets its folder
                // when the folder's own entry is absent or comes later; a directory entry stops
                // after this step.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Invalid path: " + dir.getAbsolutePath());
                if (ze.isDirectory())
                    continue;
                FileOutputStream fout = new FileOutputStream(file);
                try {
                    // Reading stops at -1, the end of the current entry rather than of the whole
                    // archive; the finally closes this file even if a write fails.
                    while ((count = zis.read(buffer)) != -1)
                        fout.write(buffer, 0, count);
                } finally {
                    fout.close();
                }
            }
        } catch (IOException e){
            Log.w("msg", "Error_Theme"+e.getMessage());
            return false;
        } finally {
            // Closing the ZipInputStream also closes the wrapped file stream; close errors are
            // ignored, so the result stays as decided above.
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) { /* ignore it */ }
            }
        }
        return true;
    }

}
