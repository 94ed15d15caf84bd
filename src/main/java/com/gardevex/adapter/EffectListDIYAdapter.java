/*
 * Binds the DIY editor's touch-effect list and marks the chosen row from the temporary preference
 * touch_effect_pos_tmp. Rows whose unpacked folder is absent show a lock. A tap on row 0 switches
 * the effect off. A tap on any other row commits the new selection first, then either applies an
 * existing folder or downloads the row's zip into effectDirectory while a progress bar shows. A
 * finished download is handed to the theme fragment, and a failed one rolls the preferences back
 * to the values read before the tap.
 */
package com.gardevex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.DiyActivity;
import com.gardevex.fragment.EffectThemeFragment;
import com.gardevex.model.EffectThemeModel;
import com.gardevex.staticdata.PathData;
import com.gardevex.utility.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class EffectListDIYAdapter extends BaseAdapter {
    /**
     * prefs and editor both use the THEME_PREFS store, and every write goes through commit, so the
     * next getInt in getView sees it at once.
     */
    private SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Context activity;
    /**
     * Root folder for downloaded zips and unpacked effects; each effect lives in a subfolder named
     * by EffectThemeModel.getName().
     */
    File effectDirectory;
    ArrayList<EffectThemeModel> effectlst;
    EffectThemeFragment fragment;
    DiyActivity.touchEffectCallback touchCallback;
    Activity activity1ig;
    EffectThemeFragment themeFragment;
    /**
     * Time of the last accepted tap, shared by all rows, so the 700 ms debounce is adapter-wide
     * rather than per item.
     */
    long mLastClickTime = 0;

    @Override
    public int getCount() {
        return effectlst.size();
    }

    @Override
    public Object getItem(int position) {
        return effectlst.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The list is kept by reference, so the caller's changes to it appear after
     * notifyDataSetChanged.
     */
    public EffectListDIYAdapter(Context acty, EffectThemeFragment fragementAttach, ArrayList<EffectThemeModel> arrayList, DiyActivity.touchEffectCallback touchCallbacks, Activity actyFOrTHeme, EffectThemeFragment themeFragmentTEst) {
        try {
            activity = acty;
            fragment = fragementAttach;
            effectlst = arrayList;
            prefs = acty.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
            editor = prefs.edit();
            effectDirectory = new File(PathData.effect_file_path + "/");
            touchCallback = touchCallbacks;
            activity1ig = actyFOrTHeme;
            themeFragment = themeFragmentTEst;
        } catch (Exception e) {
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder holder;
            // Views are recycled: a holder is built once per inflated view and read back from its
            // tag later, so each visible state below is set on every bind.
            if (convertView == null) {
                convertView = fragment.getLayoutInflater().inflate(R.layout.item_diy_effect, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (position == prefs.getInt("touch_effect_pos_tmp", 0)) {
                holder.tickImage.setVisibility(View.VISIBLE);
            } else {
                holder.tickImage.setVisibility(View.GONE);
            }

            // Row 0 is the off choice: it shows a fixed drawable, never downloads and always hides
            // its bar.
            if (position == 0) {
                Glide.with(fragment.getActivity()).load(R.drawable.off_effect).placeholder(R.drawable.ic_loading_effect).into(holder.previewImage);
                holder.progressBar_download.setVisibility(View.GONE);
            } else {
                Glide.with(fragment.getActivity()).load(effectlst.get(position).getPreview()).placeholder(R.drawable.ic_loading_effect).into(holder.previewImage);
                // The bar's tag holds the position that started a download; e.g. a view tagged 5
                // rebound to row 9 hides the bar, while rebinding to row 5 leaves it showing.
                if (!Integer.valueOf(position).equals(holder.progressBar_download.getTag())) {
                    holder.progressBar_download.setVisibility(View.GONE);
                }
            }

            // The unpacked folder, not the zip, decides whether a row counts as downloaded.
            File zipDirectory = new File(effectDirectory.getAbsolutePath() + "/" + effectlst.get(position).getName());

            if (!zipDirectory.exists()) {
                if (position == 0) {
                    holder.lockImage.setVisibility(View.GONE);
                } else {
                    holder.lockImage.setVisibility(View.VISIBLE);
                }
            } else {
                holder.lockImage.setVisibility(View.GONE);
            }

            holder.previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: taps at 10,000 ms and 10,400 ms differ by 400 < 700, so the second
                    // is dropped; only accepted taps move mLastClickTime.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    if (position == 0) {
                        editor.putBoolean("touch_effect_on_tmp", false);
                        editor.putInt("touch_effect_pos_tmp", position);
                        editor.commit();
                    } else {
                        // The previous selection is read before being overwritten so onError can
                        // restore it; committing the new one first moves the tick during the
                        // download.
                        final int prevPos = prefs.getInt("touch_effect_pos_tmp", 0);
                        final boolean prevOn = prefs.getBoolean("touch_effect_on_tmp", false);
                        editor.putBoolean("touch_effect_on_tmp", true);
                        editor.putInt("touch_effect_pos_tmp", position);
                        editor.commit();

                        if (!effectDirectory.exists())
                            effectDirectory.mkdir();

                        // The model name is resolved against the canonical effect directory; a
                        // name such as ../x lands outside, so the tap stops here after a refresh,
                        // with the new selection still committed.
                        File zipDirectory = new File(effectDirectory.getAbsolutePath() + "/" + effectlst.get(position).getName());
                        if (!isInsideDirectory(zipDirectory, effectDirectory)
                                || !isInsideDirectory(new File(zipDirectory.getAbsolutePath() + ".zip"), effectDirectory)) {
                            notifyDataSetChanged();
                            return;
                        }

                        if (!zipDirectory.exists()) {

                            holder.progressBar_download.setTag(position);
                            holder.progressBar_download.setVisibility(View.VISIBLE);

                            AndroidNetworking.download(effectlst.get(position).getZipFilePath(), effectDirectory.getAbsolutePath(), effectlst.get(position).getName() + ".zip").setTag("downloadTest")
                                    .setPriority(Priority.MEDIUM)
                                    .build()
                                    .setDownloadProgressListener(new DownloadProgressListener() {
                                        @Override
                                        public void onProgress(long bytesDownloaded, long totalBytes) {
                                            // Progress is drawn only for a positive total, which
                                            // also avoids dividing by zero; 512 of 2048 bytes
                                            // gives 25.
                                            if (totalBytes > 0) {
                                                long progress = (bytesDownloaded * 100) / totalBytes;
                                                holder.progressBar_download.setProgress((int) progress);
                                            }
                                        }
                                    })
                                    .startDownload(new DownloadListener() {
                                        @Override
                                        public void onDownloadComplete() {
                                            // Unpacking and applying the effect are left to the
                                            // fragment, which receives the directory, the row and
                                            // its holder.
                                            themeFragment.onAdapterItemDownloadComplete(effectDirectory, position, holder);
                                        }

                                        @Override
                                        public void onError(ANError anError) {
                                            Log.e("msg", "Effect download failed", anError);
                                            // Clearing the tag and writing back prevOn and prevPos
                                            // return the tick to the row chosen before the tap.
                                            holder.progressBar_download.setTag(null);
                                            holder.progressBar_download.setVisibility(View.GONE);
                                            editor.putBoolean("touch_effect_on_tmp", prevOn);
                                            editor.putInt("touch_effect_pos_tmp", prevPos);
                                            editor.commit();
                                            notifyDataSetChanged();
                                            Toast.makeText(activity, R.string.something_went_wrong_Please_Try_Again_Later, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        } else {

                            // When the folder exists, its path is stored and mirrored into the
                            // shared model, the callback switches the effect and the preview is
                            // shown; activity must be a DiyActivity for this cast.
                            String _name_ = effectlst.get(position).getName();
                            updatePreferenceValue(_name_, position);
                            updateUtilsThemeValue(_name_, effectDirectory, position);
                            touchCallback.changetouchEffect();
                            ((DiyActivity) activity).showPreview();
                        }
                    }
                    notifyDataSetChanged();

                }
            });

        } catch (Exception e) {
        }

        return convertView;
    }


    /**
     * Commits the folder path and position as the temporary DIY selection, then redraws so the
     * tick moves.
     */
    public void updatePreferenceValue(String fileName,
                                      int position) {
        Log.w("msg", "Dir_Path==" + effectDirectory.getAbsolutePath() + "/" + fileName);
        editor.putString("touch_effect_path_tmp", effectDirectory.getAbsolutePath() + "/" + fileName);
        editor.putInt("touch_effect_pos_tmp", position);
        editor.commit();
        notifyDataSetChanged();
    }

    /**
     * Writes effect_on, the folder path under the effectDirectory field and the position into
     * Utils.themeSaveTmpModel; nothing is recorded when that model is null.
     */
    public void updateUtilsThemeValue(String fileName,
                                      File effectDirectory1,
                                      int position) {

        if (Utils.themeSaveTmpModel != null) {
            Utils.themeSaveTmpModel.effect_on = true;
            Utils.themeSaveTmpModel.touch_effect_path = effectDirectory.getAbsolutePath() + "/" + fileName;
            Utils.themeSaveTmpModel.effect_pos = position;
        }
    }


    /**
     * Canonical paths resolve .. and links first; requiring base plus a separator stops a sibling
     * such as effects2 from passing for effects. An IOException counts as outside.
     */
    private static boolean isInsideDirectory(File file, File directory) {
        try {
            String base = directory.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.equals(base) || path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * The bar is public and final, and the whole holder is passed to the fragment when a download
     * completes.
     */
    public class ViewHolder {
        ImageView previewImage, tickImage, lockImage;
        public final CircleProgressBar progressBar_download;

        ViewHolder(View itemViews) {
            previewImage = itemViews.findViewById(R.id.imageView1);
            tickImage = itemViews.findViewById(R.id.imageTick);
            lockImage = itemViews.findViewById(R.id.diy_image_lock);
            progressBar_download = itemViews.findViewById(R.id.progress_download);

        }
    }
}
