/*
 * Lists gravity effects for the keyboard setting, applies the one the user taps, then opens
 * KeyboardOpenTestActivity after 200 ms. The flow matches GravityDIYAdapter, but it writes the
 * plain "effect_on", "effect_pos" and "effect_path" keys of THEME_PREFS and downloads with
 * PRDownloader. Download percentages are kept per row in downloadProgress, and getView redraws
 * each bar from that map, so progress shows on whichever view currently holds the row. Completion
 * goes to openAfterAd, which checks, extracts and records the effect; any failure goes to
 * downloadFailed, which clears the row's progress and puts back the earlier selection.
 */
package com.gardevex.adapter;

import android.annotation.SuppressLint;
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
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.KeyboardOpenTestActivity;
import com.gardevex.model.GravityThemeModel;
import com.gardevex.staticdata.PathData;

import ir.mahdi.mzip.zip.ZipArchive;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@SuppressLint("All")
public class GravityListDataAdapter extends BaseAdapter {
    public final String TAG = "GravityListDataAdapter+++++";
    private final SharedPreferences prefs1;
    private final SharedPreferences.Editor edit1;
    private final LayoutInflater infalter;
    private Context context;
    private ArrayList<GravityThemeModel> models;
    private File DIRPath;
    private long lastTimeClicked = 0;
    /**
     * Maps a row position to its last percentage while that row's download runs; a missing key
     * means no bar is shown. Entries are removed on completion and on failure.
     */
    private final HashMap<Integer, Integer> downloadProgress = new HashMap<>();
    /**
     * Flag and position read just before the latest download starts; downloadFailed writes them
     * back.
     */
    private boolean prevEffectOn;
    private int prevEffectPos;

    public GravityListDataAdapter(Context context, ArrayList<GravityThemeModel> aOperationModelList) {
        this.context = context;
        models = aOperationModelList;
        prefs1 = context.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        edit1 = prefs1.edit();
        DIRPath = new File(PathData.effect_file_path + "/GravityEffect/");
        infalter = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return models.size();
    }

    public Object getItem(int n) {
        return models.get(n);
    }

    public long getItemId(int n) {
        return n;
    }

    public View getView(final int i, View view, final ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = infalter.inflate(R.layout.item_effectlist, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The tick follows "effect_pos", which defaults to 0, so the "off" row is ticked when
        // nothing has been stored.
        if (i == prefs1.getInt("effect_pos", 0)) {
            viewHolder.tickImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tickImage.setVisibility(View.GONE);
        }

        if (i == 0) {
            Glide.with(context).load(R.drawable.off_effect).placeholder(R.drawable.ic_loading_effect).into(viewHolder.previewImage);
            viewHolder.progressBar_download.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(models.get(i).getPreview()).placeholder(R.drawable.ic_loading_effect).into(viewHolder.previewImage);
            // The bar is driven by the map rather than by the view, because this view can be
            // rebound to another position while a download runs. A row at 40% shows 40 when
            // rebound, and rows without an entry hide the bar.
            Integer rowProgress = downloadProgress.get(i);
            viewHolder.progressBar_download.setVisibility(rowProgress == null ? View.GONE : View.VISIBLE);
            if (rowProgress != null) {
                viewHolder.progressBar_download.setProgress(rowProgress);
            }
        }

        // A row is locked while its extracted folder DIRPath/<name> is missing; row 0 is never
        // locked.
        if (!new File(DIRPath.getAbsolutePath() + "/" + models.get(i).getName()).exists()) {
            if (i == 0) {
                viewHolder.lockImage.setVisibility(View.GONE);
            } else {
                viewHolder.lockImage.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.lockImage.setVisibility(View.GONE);
        }
        // Effectively final alias, so the lambda below can use this row's holder.
        ViewHolder viewHolder1 = viewHolder;
        viewHolder.previewImage.setOnClickListener(v -> {
            // Debounce shared by all rows: a tap within 700 ms of the last accepted one is
            // dropped.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            File file = new File(PathData.file_path);
            if (!file.exists()) {
                file.mkdir();
            }
            File file22 = new File(PathData.effect_file_path);
            if (!file22.exists()) {
                file22.mkdir();
            }
            if (i == 0) {
                // Turning the effect off needs no file, so effect_path is left as it was. The
                // activity starts 200 ms later through a Handler on the main thread's looper,
                // where click handlers run.
                edit1.putBoolean("effect_on", false);
                edit1.putInt("effect_pos", i);
                edit1.commit();
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(context, KeyboardOpenTestActivity.class);
                    context.startActivity(intent);
                }, 200L);

            } else {
                // A name that resolves outside DIRPath ends the click before any state changes.
                if (!isInside(DIRPath, models.get(i).getName())) {
                    return;
                }
                // The old values are saved before the new selection is committed, so the tick
                // moves at once and a failure can still restore the earlier choice.
                prevEffectOn = prefs1.getBoolean("effect_on", false);
                prevEffectPos = prefs1.getInt("effect_pos", 0);
                edit1.putBoolean("effect_on", true);
                edit1.putInt("effect_pos", i);
                edit1.commit();

                if (!DIRPath.exists()) {
                    DIRPath.mkdir();
                }
                String checkfileName = DIRPath.getAbsolutePath() + "/" + models.get(i).getName();

                if (!new File(checkfileName).exists()) {
                    // Seeding 0 makes the bar appear at 0% on any rebind that happens before the
                    // first progress callback.
                    downloadProgress.put(i, 0);
                    viewHolder1.progressBar_download.setVisibility(View.VISIBLE);
                    PRDownloader.download(models.get(i).getZipFilePath(), DIRPath.getAbsolutePath(), models.get(i).getName() + ".zip")
                            .build()
                            .setOnStartOrResumeListener(() -> {
                            })
                            .setOnPauseListener(() -> {
                            })
                            .setOnCancelListener(() -> {
                            })
                            .setOnProgressListener((progress) -> {
                                // For example, 300 of 1200 bytes gives 30000 / 1200 = 25. A zero
                                // or unknown total skips the update. Each update redraws the list,
                                // so the row picks up the new value from the map.
                                if (progress.totalBytes > 0) {
                                    long currentProgress = (progress.currentBytes * 100) / progress.totalBytes;
                                    downloadProgress.put(i, (int) currentProgress);
                                    notifyDataSetChanged();
                                }
                            })
                            .start(new OnDownloadListener() {
                                public void onDownloadComplete() {
                                    openAfterAd(viewHolder1, i);
                                }

                                @Override
                                public void onError(com.downloader.Error error) {
                                    downloadFailed(i);
                                }
                            });
                } else {
                    // The folder is already present. Only the path is written, because the on flag
                    // and position were committed above.
                    String name = models.get(i).getName();
                    Log.w(TAG, "Dir_Path==" + DIRPath.getAbsolutePath() + "/" + name);
                    edit1.putString("effect_path", DIRPath.getAbsolutePath() + "/" + name);
                    edit1.commit();
                    notifyDataSetChanged();
                    new Handler().postDelayed(() -> {
                        Intent intent = new Intent(context, KeyboardOpenTestActivity.class);
                        context.startActivity(intent);
                    }, 200L);
                }
            }
            notifyDataSetChanged();
        });
        return view;
    }

    /**
     * True only when dir/name canonicalises to a path below dir: "fire" passes and "../fire"
     * fails. An empty name resolves to dir itself and fails because of the appended separator. An
     * IOException counts as outside.
     */
    private static boolean isInside(File dir, String name) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return new File(dir, name).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Checks every entry name before extraction and throws at the first one that would land
     * outside dir; the ZipFile is closed either way.
     */
    private static void checkZipEntries(File zip, File dir) throws IOException {
        ZipFile zipFile = new ZipFile(zip);
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                if (!isInside(dir, entries.nextElement().getName())) {
                    throw new IOException("Invalid zip entry");
                }
            }
        } finally {
            zipFile.close();
        }
    }

    /**
     * Called once the download completes. For a rejected archive the entry check throws before
     * unzip. The exception is caught, the zip is deleted and the earlier selection is restored.
     */
    public void openAfterAd(ViewHolder viewHolder1, int i) {
        try {
            // The entry check must run before unzip, so no file is written from an archive that is
            // then rejected.
            checkZipEntries(new File(DIRPath.getAbsolutePath() + "/" + models.get(i).getName() + ".zip"), DIRPath);
            ZipArchive.unzip(DIRPath.getAbsolutePath() + "/" + models.get(i).getName() + ".zip", DIRPath.getAbsolutePath(), "");
            // unzip logs its own failures, so a missing folder is the sign that it failed.
            if (!new File(DIRPath, models.get(i).getName()).exists()) {
                throw new IOException("Unzip failed");
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The archive is deleted on every failure path; the log records whether the delete
            // succeeded.
            Log.w(TAG, "File_Delete" + new File(DIRPath.getAbsolutePath() + "/" + models.get(i).getName() + ".zip").delete());
            downloadFailed(i);
            return;
        }
        File file = new File(DIRPath.getAbsolutePath() + "/" + models.get(i).getName() + ".zip");
        Log.w(TAG, "File_Delete" + file.delete());
        // Removing the entry hides this row's bar on the redraw that notifyDataSetChanged below
        // triggers.
        downloadProgress.remove(i);
        String name = models.get(i).getName();
        Log.w(TAG, "Dir_Path==" + DIRPath.getAbsolutePath() + "/" + name);
        // The on flag and position were committed at click time, so only the path is added here.
        edit1.putString("effect_path", DIRPath.getAbsolutePath() + "/" + name);
        edit1.commit();
        notifyDataSetChanged();
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(context, KeyboardOpenTestActivity.class);
            context.startActivity(intent);
        }, 200L);
    }

    /**
     * Clears the row's progress. The earlier on flag and position are restored only if
     * "effect_pos" still points at this row, so a newer choice the user made meanwhile is kept.
     * The redraw hides the bar and, when restored, moves the tick back.
     */
    private void downloadFailed(int i) {
        downloadProgress.remove(i);
        if (prefs1.getInt("effect_pos", 0) == i) {
            edit1.putBoolean("effect_on", prevEffectOn);
            edit1.putInt("effect_pos", prevEffectPos);
            edit1.commit();
        }
        notifyDataSetChanged();
        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Views of one row, looked up once per inflated view and kept as its tag, so recycled views
     * skip findViewById.
     */
    class ViewHolder {
        ImageView previewImage;
        ImageView tickImage;
        private final CircleProgressBar progressBar_download;
        ImageView lockImage;

        ViewHolder(View view) {
            previewImage = view.findViewById(R.id.imageView1);
            tickImage = view.findViewById(R.id.imageTick);
            progressBar_download = view.findViewById(R.id.progress_download);
            lockImage = view.findViewById(R.id.diy_image_lock);
        }
    }
}
