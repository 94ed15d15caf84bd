/*
 * Shows a grid of online neon keyboard themes and opens the theme detail screen for the one the
 * user taps. Each row is bound from the shared static `data` list: the VIP badge, the preview
 * image loaded by Glide, and the theme name. Every clickable part of a row calls `passIntent`,
 * which checks the network, logs an analytics event and starts `ThemeDetailActivity` with the
 * model serialized as JSON. All rows share one click timestamp, so taps are debounced across the
 * whole list. `unzip` extracts a theme archive into a folder and drops each entry's first path
 * segment.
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

import androidx.annotation.NonNull;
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

public class NeonOnlineThemeAdpter extends RecyclerView.Adapter<NeonOnlineThemeAdpter.ViewHolder> {
    /**
     * Static, so the constructor overwrites it for every instance and the most recently built
     * adapter's list is the one all adapters and other classes see.
     */
    public static ArrayList<OnlineRGBModel> data;
    Context context;
    LayoutInflater inflater;
    /**
     * A single timestamp for every row and every click target, so a tap anywhere is ignored within
     * 400 ms of the last accepted tap anywhere.
     */
    private long mLastClickTime = 0;
    private Random rand;
    private int downloadId = 0;
    private Activity activity;
    private SharedPreferences prefs;
    private SharedPreferences.Editor edit;
    private ViewGroup parent;

    public NeonOnlineThemeAdpter(Activity activity, ArrayList<OnlineRGBModel> data) {
        this.activity = activity;
        this.context = activity;
        this.data = data;
        Log.w("msg", "data--" + data);
        // Opens the private "THEME_PREFS" file and keeps one editor for it.
        this.prefs = this.activity.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        this.edit = prefs.edit();
        this.inflater = LayoutInflater.from(this.activity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Keeps the most recent parent passed in by the RecyclerView.
        parent = viewGroup;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_theme, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Any exception while binding is swallowed, so a row keeps whatever the steps before the
        // failure had set.
        try {
            final OnlineRGBModel model = data.get(position);
            // The badge visibility is set in both branches because holders are reused and may
            // still show the state of an earlier binding.
            if (is_vip(position)) {
                holder.vipLabel.setVisibility(View.VISIBLE);
            } else {
                holder.vipLabel.setVisibility(View.GONE);
            }
            holder.data_add_lay.setVisibility(View.VISIBLE);
            rand = new Random();
            // Caching is off on disk and in memory, so each bind fetches the preview again from
            // its source; the loading drawable is shown while it loads and again if the load
            // fails.
            Glide.with(activity)
                    .load(model.getBig_preview())
                    .placeholder(R.drawable.theme_loding)
                    .error(R.drawable.theme_loding)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.previewImage);
            holder.liner11.setVisibility(View.VISIBLE);

            holder.themeName.setText(model.getTheme_name());

            holder.mView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Debounce example: a tap accepted at 1000 ms makes a tap at 1300 ms return
                    // early, while a tap at 1450 ms is accepted and becomes the new reference
                    // time.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    passIntent(model, position);
                }
            });

            holder.liner11.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    passIntent(model, position);

                }
            });

            holder.optionLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    passIntent(model, position);

                }
            });
            // Same 400 ms debounce as the other targets; if the first call throws, the catch makes
            // one more identical call.
            holder.setLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    try {
                        passIntent(model, position);

                    } catch (Exception e) {
                        passIntent(model, position);
                    }

                }
            });

        } catch (Exception ignored) {
        }
    }

    /**
     * Returns true only when the app is not ad-free, the remote config flag "isVipEnabled" is
     * true, and the item's isvip string is exactly "1". Any exception, such as a null isvip value
     * or a position out of range, gives false.
     */
    private boolean is_vip(int position) {
        try {
            if (!Utils.getIsAppAdFree(activity) && FirebaseConfig.remoteConfig.getBoolean("isVipEnabled") && data.get(position).getIsvip().equals("1")) {
                return true;
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position as the view type, so each position gets its own type and the
        // RecyclerView never gives a holder from one position to another.
        return position;
    }

    /**
     * Without a network it only shows a toast. With a network it logs the theme name under the
     * Neon themes-store event, saves false for "from_firebase_theme", and passes the theme name
     * and the Gson JSON of the whole model to `ThemeDetailActivity`.
     */
    public void passIntent(OnlineRGBModel model, int position) {
        if (Data.isNetworkAvailable(context)) {
            GoogleAnalytics.passEventWithLabel_forActivity(activity,
                    GoogleAnalytics.mainScreen_Themes_store,
                    GoogleAnalytics.themes_Neon,
                    model.getTheme_name());
            Gson gson = new Gson();
            PreferenceManager.saveData(activity, "from_firebase_theme", false);

            Intent intent = new Intent(activity, ThemeDetailActivity.class);
            intent.putExtra("theme_name", model.getTheme_name());
            intent.putExtra("OnlineRGBModel", gson.toJson(model));
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "check your connection ! ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true once every entry has been read, and false on any IOException. Files already
     * written before the failure stay on disk.
     */
    public boolean unzip(String zipFile, String location) {
        int size;
        byte[] buffer = new byte[8 * 1024];
        ZipInputStream zin = null;

        try {
            zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
            // The base is made canonical so it can be compared with each entry's canonical path.
            String basePath = new File(location).getCanonicalPath();
            ZipEntry ze;
            while (true) {
                ze = zin.getNextEntry();
                if (null != ze) {
                    String sb = "" + ze.getName();
                    // Removes everything up to and including the first "/": "neon/img/a.png"
                    // becomes "img/a.png". A name with no "/" gives indexOf -1, which becomes 0,
                    // so the whole name is kept.
                    String path = sb.substring(sb.indexOf("/") + 1);
                    File unzipFile = new File(location, path);
                    String targetPath = unzipFile.getCanonicalPath();
                    // An entry whose resolved path lies outside `location` aborts the extraction.
                    // The folder itself passes the check, so a top entry such as "neon/", which
                    // strips to "", resolves to `location` and is accepted.
                    if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
                        throw new IOException("Entry outside target folder: " + ze.getName());
                    }

                    if (ze.isDirectory()) {
                        // A directory that already exists is fine; the error is thrown only when
                        // it is missing and cannot be created.
                        if (!unzipFile.isDirectory() && !unzipFile.mkdirs()) {
                            throw new FileNotFoundException("Invalid path: " + unzipFile.getAbsolutePath());
                        }
                    } else {
                        // check for and create parent directories if they don't exist
                        File parentDir = unzipFile.getParentFile();
                        if (!parentDir.isDirectory() && !parentDir.mkdirs()) {
                            throw new FileNotFoundException("Invalid path: " + parentDir.getAbsolutePath());
                        }

                        // unzip the file
                        FileOutputStream out = new FileOutputStream(unzipFile);
                        try {
                            // `read` on the ZipInputStream stops at the end of the current entry,
                            // so each file gets only its own bytes. The buffer holds 8 KB per
                            // chunk.
                            while ((size = zin.read(buffer)) != -1) {
                                out.write(buffer, 0, size);
                            }
                        } finally {
                            // Closed in finally so the output file is released even if a read
                            // fails.
                            out.close();
                        }
                    }
                } else
                    break;
            }
        } catch (IOException ex) {
            Log.w("msg", "Error_Theme" + ex.getMessage());
            return false;
        } finally {
            // Runs on success and on failure; a close error is ignored so it cannot change the
            // returned result.
            if (zin != null) {
                try {
                    zin.close();
                } catch (IOException ignored) {
                }
            }
        }

        return true;
    }

    /**
     * Looks up each row's views once, when the row is created, so binding does no lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView themeName;
        ImageView vipLabel;
        ImageView previewImage;
        ImageView premiumIcon;
        public CardView mView;
        LinearLayout optionLayout;
        MaterialRippleLayout setLayout;
        private RelativeLayout liner11;
        private RelativeLayout data_add_lay;

        public ViewHolder(View v) {
            super(v);
            itemView = v;
            data_add_lay = itemView.findViewById(R.id.data_add_lay);
            liner11 = itemView.findViewById(R.id.liner);
            optionLayout = itemView.findViewById(R.id.optionLayout);
            mView = itemView.findViewById(R.id.mView);
            previewImage = itemView.findViewById(R.id.imageView1);
            premiumIcon = itemView.findViewById(R.id.ic_premium);
            themeName = itemView.findViewById(R.id.textView1);
            setLayout = itemView.findViewById(R.id.set_layout_click);
            vipLabel = itemView.findViewById(R.id.wall_vip_lable);

        }
    }


}
