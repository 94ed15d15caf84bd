/*
 * Binds the live keyboard's touch-effect list using the preferences touch_effect_on,
 * touch_effect_pos and touch_effect_path in THEME_PREFS. Row 0 turns the effect off. Any other row
 * commits the new selection, then uses the unpacked folder if it exists. Otherwise it downloads
 * the row's zip with PRDownloader, checks that every archive entry stays inside effectDirectory,
 * unzips it and deletes the zip. Accepted taps that end with an effect or with the off choice open
 * KeyboardOpenTestActivity after 200 ms. A failure restores the selection saved in prevEffectOn
 * and prevEffectPos and shows a toast.
 */
package com.gardevex.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.KeyboardOpenTestActivity;
import com.gardevex.model.EffectThemeModel;
import com.gardevex.staticdata.PathData;

import ir.mahdi.mzip.zip.ZipArchive;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class EffectlistAdapter extends BaseAdapter {
    private final SharedPreferences prefs;
    final SharedPreferences.Editor editor;
    Context context;
    File effectDirectory;
    ArrayList<EffectThemeModel> effectlst;
    private final LayoutInflater inflater;
    /**
     * Time of the last accepted tap for all rows; any tap within 1500 ms of it is ignored.
     */
    long lastTimeClicked = 0;
    /**
     * The selection read just before the latest non-zero tap overwrote it; resetAfterFailure
     * writes these back. Being fields, they hold only the most recent tap's values.
     */
    private boolean prevEffectOn;
    private int prevEffectPos;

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
     * The list is kept by reference. The editor uses the same THEME_PREFS store as the DIY
     * adapter, but under keys without the _tmp suffix.
     */
    public EffectlistAdapter(Context acty, ArrayList<EffectThemeModel> arrayList) {
        Log.w("msg", "size==" + arrayList.size());
        context = acty;
        effectlst = arrayList;
        prefs = acty.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        editor = prefs.edit();
        effectDirectory = new File(PathData.effect_file_path + "/");
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_effectlist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The tick follows touch_effect_pos, which defaults to row 0, the off entry.
        if (position == prefs.getInt("touch_effect_pos", 0)) {
            holder.tickImage.setVisibility(View.VISIBLE);
        } else {
            holder.tickImage.setVisibility(View.GONE);
        }
        // A row counts as downloaded when the folder named after its model exists; the lock shows
        // for every missing folder except row 0.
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
        // Row 0 always shows the fixed off drawable and hides its bar; the other rows load
        // getPreview() through Glide.
        if (position == 0) {
            Glide.with(context).load(R.drawable.off_effect).placeholder(R.drawable.ic_loading_effect).into(holder.previewImage);
            holder.progressBar_download.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(effectlst.get(position).getPreview()).placeholder(R.drawable.ic_loading_effect).into(holder.previewImage);
        }
        holder.previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: an accepted tap at 20,000 ms and a next tap at 21,000 ms differ by
                // 1,000 < 1500, so the second is dropped.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();

                if (position == 0) {
                    editor.putBoolean("touch_effect_on", false);
                    editor.putInt("touch_effect_pos", position);
                    editor.commit();
                    // The test screen opens 200 ms after the off choice has been committed and the
                    // rows refreshed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(context, KeyboardOpenTestActivity.class);
                            context.startActivity(intent);
                        }
                    }, 200);
                } else {
                    // The previous values are saved before the commit so a failed download can
                    // restore them; the commit moves the tick at once.
                    prevEffectOn = prefs.getBoolean("touch_effect_on", false);
                    prevEffectPos = prefs.getInt("touch_effect_pos", 0);
                    editor.putBoolean("touch_effect_on", true);
                    editor.putInt("touch_effect_pos", position);
                    editor.commit();

                    if (!effectDirectory.exists())
                        effectDirectory.mkdir();

                    // This rejects a name whose folder or zip would resolve outside
                    // effectDirectory, e.g. ../x. The tap then ends with a refresh, and the new
                    // selection stays committed.
                    File zipDirectory = new File(effectDirectory.getAbsolutePath() + "/" + effectlst.get(position).getName());
                    if (!isInsideDirectory(zipDirectory, effectDirectory)
                            || !isInsideDirectory(new File(zipDirectory.getAbsolutePath() + ".zip"), effectDirectory)) {
                        notifyDataSetChanged();
                        return;
                    }
                    if (!zipDirectory.exists()) {
                        holder.progressBar_download.setVisibility(View.VISIBLE);
                        PRDownloader.download(effectlst.get(position).getZipFilePath(), effectDirectory.getAbsolutePath(), effectlst.get(position).getName() + ".zip")
                                .build()
                                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                    @Override
                                    public void onStartOrResume() {

                                    }
                                })
                                .setOnPauseListener(new OnPauseListener() {
                                    @Override
                                    public void onPause() {

                                    }
                                })
                                .setOnCancelListener(new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                })
                                .setOnProgressListener(new OnProgressListener() {
                                    @Override
                                    public void onProgress(Progress progress) {
                                        // Percentage of bytes received: 3,000 of 12,000 gives 25.
                                        long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                                        holder.progressBar_download.setProgress((int) progressPercent);
                                    }
                                })
                                .start(new OnDownloadListener() {
                                    @Override
                                    public void onDownloadComplete() {
                                        // Entry checking, unzipping, cleanup and the launch of the
                                        // test screen happen in openAfterAd.
                                        openAfterAd(holder, position);

                                    }

                                    @Override
                                    public void onError(com.downloader.Error error) {
                                        // Any download error removes the partial zip and rolls
                                        // back the selection.
                                        resetAfterFailure(holder, position);
                                    }
                                });
                    } else {
                        // When the folder already exists, only the path needs storing, because the
                        // on flag and position were committed above.
                        String _name_ = effectlst.get(position).getName();
                        Log.w("msg", "Dir_Path==" + effectDirectory.getAbsolutePath() + "/" + _name_);
                        editor.putString("touch_effect_path", effectDirectory.getAbsolutePath() + "/" + _name_);
                        editor.commit();
                        notifyDataSetChanged();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent i = new Intent(context, KeyboardOpenTestActivity.class);
                                context.startActivity(i);
                            }
                        }, 200);
                    }
                }
                // Runs for every accepted tap, including row 0, so the tick redraws from the
                // just-committed position.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }


    /**
     * Unpacks the downloaded archive only when every entry stays inside effectDirectory. Then the
     * zip is deleted, the folder path is stored, and the test screen opens. A rejected archive and
     * exceptions from the check or the unzip are printed and the previous selection is restored
     * instead.
     */
    public void openAfterAd(ViewHolder holder, int position) {

        try {
            // The zip sits beside the folder it should produce, as effectDirectory/name.zip.
            String zipPath = effectDirectory.getAbsolutePath() + "/" + effectlst.get(position).getName() + ".zip";
            // Entries are checked before unzipping, so nothing is written if any entry would land
            // outside. A file that is not a valid zip makes ZipFile throw, which takes the same
            // rollback path.
            if (entriesStayInside(new File(zipPath), effectDirectory)) {
                ZipArchive zipArchive = new ZipArchive();
                zipArchive.unzip(zipPath, effectDirectory.getAbsolutePath(), "");
            } else {
                throw new IOException("Invalid zip entry");
            }
        } catch (Exception e) {
            e.printStackTrace();
            resetAfterFailure(holder, position);
            return;
        }
        // getView's lock test looks for effectDirectory/name, so the row unlocks only if the
        // archive unpacks into a folder of that name.
        File zipDirectory = new File(effectDirectory.getAbsolutePath() + "/" + effectlst.get(position).getName() + ".zip");
        // The delete result is only logged; a leftover zip does not affect the lock check, which
        // looks at the folder.
        boolean deleted = zipDirectory.delete();
        Log.w("msg", "File_Delete" + deleted);
        holder.progressBar_download.setVisibility(View.GONE);

        String _name_ = effectlst.get(position).getName();
        Log.w("msg", "Dir_Path==" + effectDirectory.getAbsolutePath() + "/" + _name_);
        editor.putString("touch_effect_path", effectDirectory.getAbsolutePath() + "/" + _name_);
        editor.commit();
        notifyDataSetChanged();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(context, KeyboardOpenTestActivity.class);
                context.startActivity(i);
            }
        }, 200);
    }


    /**
     * Deletes the partial or rejected zip, hides the bar, writes back the selection saved by the
     * last non-zero tap, redraws and shows a toast.
     */
    private void resetAfterFailure(ViewHolder holder, int position) {
        new File(effectDirectory.getAbsolutePath() + "/" + effectlst.get(position).getName() + ".zip").delete();
        holder.progressBar_download.setVisibility(View.GONE);
        editor.putBoolean("touch_effect_on", prevEffectOn);
        editor.putInt("touch_effect_pos", prevEffectPos);
        editor.commit();
        notifyDataSetChanged();
        Toast.makeText(context, "Effect could not be loaded", Toast.LENGTH_SHORT).show();
    }

    /**
     * Canonical paths resolve .. and links first; requiring base plus a separator keeps a sibling
     * like effects2 from passing for effects. An IOException counts as outside.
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
     * Resolves each entry name against directory and returns false at the first one outside; an
     * archive with no entries passes. The finally block closes the ZipFile on the early return and
     * on exceptions.
     */
    private static boolean entriesStayInside(File zip, File directory) throws IOException {
        ZipFile zipFile = new ZipFile(zip);
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                if (!isInsideDirectory(new File(directory, entries.nextElement().getName()), directory)) {
                    return false;
                }
            }
        } finally {
            zipFile.close();
        }
        return true;
    }


    /**
     * Keeps the row's views so getView and the download callbacks reach them without fresh
     * lookups.
     */
    class ViewHolder {
        ImageView previewImage, tickImage, lockImage;
        final CircleProgressBar progressBar_download;

        ViewHolder(View itemViews) {
            previewImage = itemViews.findViewById(R.id.imageView1);
            tickImage = itemViews.findViewById(R.id.imageTick);
            lockImage = itemViews.findViewById(R.id.diy_image_lock);
            progressBar_download = itemViews.findViewById(R.id.progress_download);
        }
    }
}
