/*
 * Shows a grid of gravity effects for the DIY theme editor and records which one the user picks.
 * getView binds each row from the model list and attaches a click handler. Row 0 switches the
 * effect off; any other row either uses an already extracted folder under DIRPath or downloads
 * "<name>.zip" there, after which dowloadnEffectClick checks, extracts and records it. The choice
 * is kept under the "_tmp" keys of the THEME_PREFS preferences and mirrored into
 * Utils.themeSaveTmpModel when that is set, then effectCallback and the activity's gravity preview
 * are told to refresh. Failures go through restoreSelection, which puts back the values saved at
 * click time.
 */
package com.gardevex.adapter;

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
import com.gardevex.fragment.GravityThemeFragment;
import com.gardevex.model.GravityThemeModel;
import com.gardevex.staticdata.PathData;
import com.gardevex.utility.Utils;

import ir.mahdi.mzip.zip.ZipArchive;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class GravityDIYAdapter extends BaseAdapter {
    /**
     * Folder that holds one extracted subfolder per effect name, plus that effect's "<name>.zip"
     * while it is being handled; a subfolder's presence is what marks an effect as downloaded.
     */
    File DIRPath;
    GravityThemeFragment fragment;
    ArrayList<GravityThemeModel> models;
    private Random rand;
    DiyActivity.effectCallback effectCallback;
    /**
     * Time of the last accepted click, from SystemClock.elapsedRealtime, shared by all rows, so a
     * second tap on any row within 1500 ms is ignored.
     */
    long lastTimeClicked = 0;
    private SharedPreferences prefs1;
    SharedPreferences.Editor edit1;
    Context context;
    /**
     * Selection read just before a download starts; restoreSelection writes these back if the
     * download or extraction fails. Only the values from the latest click are kept.
     */
    private boolean prevEffectOn;
    private int prevEffectPos;

    public GravityDIYAdapter(Context ctx, GravityThemeFragment fragment, ArrayList<GravityThemeModel> aOperationModelList, DiyActivity.effectCallback effectCallback) {
        try {
            context = ctx;
            this.fragment = fragment;
            models = aOperationModelList;

            prefs1 = ctx.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
            edit1 = prefs1.edit();
            DIRPath = new File(PathData.effect_file_path + "/GravityEffect/");

            this.effectCallback = effectCallback;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when dir/name, after getCanonicalPath resolves ".." and symbolic links,
     * lies strictly below dir. With dir "/d/GravityEffect", "fire" gives "/d/GravityEffect/fire"
     * and passes, while "../x" gives "/d/x" and fails. The appended separator also rejects a
     * sibling such as "/d/GravityEffectX", and an empty name, which resolves to dir itself. An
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
     * Opens the archive only to read its entry names, and throws at the first one that would
     * extract outside dir, so one bad entry rejects the whole archive before anything is written.
     * The finally block closes the ZipFile on both paths.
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
     * Runs after "<name>.zip" has finished downloading into DIRPath. The entry check comes first,
     * so a rejected archive throws before unzip is reached. On failure the zip is deleted, the
     * progress bar hidden and the previous selection restored. On success the zip is deleted, the
     * progress bar hidden and the selection recorded.
     */
    final void dowloadnEffectClick(CircleProgressBar progressBar_download, int position) {
        try {
            // The zip path is rebuilt from the model name at each step and must match the
            // "<name>.zip" file name given to the download in getView.
            checkZipEntries(new File(DIRPath.getAbsolutePath() + "/" + models.get(position).getName() + ".zip"), DIRPath);
            ZipArchive.unzip(DIRPath.getAbsolutePath() + "/" + models.get(position).getName() + ".zip", DIRPath.getAbsolutePath(), "");
        } catch (Exception e) {
            e.printStackTrace();
            // The archive is deleted on failure too, and the return skips every success step
            // below, so the selection that remains is the one restoreSelection writes back.
            new File(DIRPath.getAbsolutePath() + "/" + models.get(position).getName() + ".zip").delete();
            restoreSelection(progressBar_download);
            return;
        }
        File file = new File(DIRPath.getAbsolutePath() + "/" + models.get(position).getName() + ".zip");
        // Only the archive is removed. The extracted "<name>" folder stays, and getView and the
        // click handler check for it to hide the lock and to skip the download next time.
        file.delete();
        progressBar_download.setVisibility(View.GONE);
        String name = models.get(position).getName();

        Log.w("msg", "Effect Dir_Path==" + DIRPath.getAbsolutePath() + "/" + name);
        // effect_on_tmp is still true and the position was already committed on click; the
        // position is written again here together with the path in one commit.
        edit1.putString("effect_path_tmp", DIRPath.getAbsolutePath() + "/" + name);
        edit1.putInt("effect_pos_tmp", position);
        edit1.commit();

        // Redraws the rows so this row's lock disappears now that its folder exists.
        notifyDataSetChanged();
        // The shared temporary model may be null; in that case only the preferences carry the
        // choice.
        if (Utils.themeSaveTmpModel != null) {
            Utils.themeSaveTmpModel.effect_on = true;
            Log.w("msg", "Effect Utils.themeSaveTmpModel.effect_on==" + Utils.themeSaveTmpModel.effect_on);
            Utils.themeSaveTmpModel.effect_path = DIRPath.getAbsolutePath() + "/" + name;
            Utils.themeSaveTmpModel.effect_pos = position;
        }
        // Notifies the listener, then asks the hosting activity for the gravity preview. context
        // must be a DiyActivity, or the cast throws ClassCastException.
        effectCallback.changeTouchEffect();
        ((DiyActivity) context).showPreviewForGravity();
    }

    /**
     * Shared failure path for a download error and for a rejected or failed extraction. It hides
     * the spinner, writes back the on flag and position captured at click time, redraws so the
     * tick returns to the earlier row, and shows a toast. effect_path_tmp is left alone because
     * the failing click never wrote it.
     */
    private void restoreSelection(CircleProgressBar progressBar_download) {
        progressBar_download.setVisibility(View.GONE);
        edit1.putBoolean("effect_on_tmp", prevEffectOn);
        edit1.putInt("effect_pos_tmp", prevEffectPos);
        edit1.commit();
        notifyDataSetChanged();
        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
    }

    private void loadDataWithAds(CircleProgressBar progressBar_download, int position) {
        dowloadnEffectClick(progressBar_download, position);
    }

    public int getCount() {
        return this.models.size();
    }

    public Object getItem(int n) {
        return this.models.get(n);
    }

    public long getItemId(int n) {
        return (long) n;
    }

    /**
     * Views are recycled, so the tick, the lock and the click listener are set on every call, not
     * only when a view is inflated.
     */
    public View getView(final int i, View view, ViewGroup viewGroup) {
        try {
            ViewHolder viewHolder = null;
            if (view == null) {
                view = fragment.getLayoutInflater().inflate(R.layout.item_diy_effect, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // The tick follows effect_pos_tmp, which defaults to 0, so the "off" row is ticked
            // when nothing has been stored yet.
            if (i == prefs1.getInt("effect_pos_tmp", 0)) {
                viewHolder.tickImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tickImage.setVisibility(View.GONE);
            }
            rand = new Random();
            // Row 0 is the fixed "off" entry. It shows a built-in image, has no spinner and,
            // below, is never locked, whatever its model name is.
            if (i == 0) {
                Glide.with(fragment.getActivity()).load(R.drawable.off_effect).placeholder(R.drawable.ic_loading_effect).into(viewHolder.previewImage);
                viewHolder.progressBar_download.setVisibility(View.GONE);
            } else {
                Glide.with(fragment.getActivity()).load(models.get(i).getPreview()).placeholder(R.drawable.ic_loading_effect).into(viewHolder.previewImage);
            }
            viewHolder.lockImage.setVisibility(View.VISIBLE);

            // A row unlocks once its extracted folder exists, for example DIRPath/fire for a model
            // named "fire".
            if (!new File(DIRPath.getAbsolutePath() + "/" + models.get(i).getName()).exists()) {
                if (i == 0) {
                    viewHolder.lockImage.setVisibility(View.GONE);
                } else {
                    viewHolder.lockImage.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.lockImage.setVisibility(View.GONE);
            }

            // A final copy, so the anonymous listeners below, which run after getView returns, can
            // reach this row's progress bar.
            final CircleProgressBar progressBar_download2 = viewHolder.progressBar_download;

            viewHolder.previewImage.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    // Debounce: with lastTimeClicked at 10000, a tap at 11200 (1200 ms later)
                    // returns here, and a tap at 11600 is accepted.
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                        return;
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime();
                    Log.w("Click", "");
                    // Creates the storage folders if they are missing. mkdir creates one level
                    // only, and its result is not checked.
                    File file = new File(PathData.file_path);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File file22 = new File(PathData.effect_file_path);
                    if (!file22.exists()) {
                        file22.mkdir();
                    }
                    // Turning the effect off needs no file, so only the flag and position are
                    // stored; effect_path_tmp keeps its old value.
                    if (i == 0) {
                        edit1.putBoolean("effect_on_tmp", false);
                        edit1.putInt("effect_pos_tmp", i);
                        edit1.commit();
                        if (Utils.themeSaveTmpModel != null) {
                            Utils.themeSaveTmpModel.effect_on = false;
                            Utils.themeSaveTmpModel.effect_pos = i;
                        }
                        effectCallback.changeTouchEffect();
                        ((DiyActivity) context).showPreviewForGravity();
                    } else {
                        // A name that resolves outside DIRPath ends the click before any
                        // preference or file is touched.
                        if (!isInside(DIRPath, models.get(i).getName())) {
                            return;
                        }
                        // The previous flag and position are saved before the new ones are
                        // committed, so a failure can restore them. The tick moves to this row at
                        // once, before any download ends.
                        prevEffectOn = prefs1.getBoolean("effect_on_tmp", false);
                        prevEffectPos = prefs1.getInt("effect_pos_tmp", 0);
                        edit1.putBoolean("effect_on_tmp", true);
                        edit1.putInt("effect_pos_tmp", i);
                        edit1.commit();

                        if (!DIRPath.exists()) {
                            DIRPath.mkdir();
                        }
                        String checkfileName = DIRPath.getAbsolutePath() + "/" + models.get(i).getName();
                        Log.w("Effect checkfileName", checkfileName);


                        // No extracted folder means the archive must be fetched first.
                        if (!new File(checkfileName).exists()) {
                            Log.w("msg", "Effect file exist------ ");
                            progressBar_download2.setVisibility(View.VISIBLE);

                            Log.w("Effect Keyboard---", DIRPath.getAbsolutePath());
                            Log.w("Effect Keyboard Name---", models.get(i).getName());
                            // Saves into DIRPath as "<name>.zip", the exact path
                            // dowloadnEffectClick reads once the download completes.
                            AndroidNetworking.download(models.get(i).getZipFilePath(), DIRPath.getAbsolutePath(), models.get(i).getName() + ".zip")
                                    .setTag("downloadTest")
                                    .setPriority(Priority.MEDIUM)
                                    .build()
                                    .setDownloadProgressListener(new DownloadProgressListener() {
                                        @Override
                                        public void onProgress(long bytesDownloaded, long totalBytes) {
                                            // Integer percentage, multiplied before dividing to
                                            // keep precision: 512 of 2048 bytes gives 51200 / 2048
                                            // = 25. A zero or unknown total skips the update
                                            // instead of dividing by zero.
                                            if (totalBytes > 0) {
                                                long currentProgress = (bytesDownloaded * 100) / totalBytes;
                                                progressBar_download2.setProgress((int) currentProgress);
                                            }
                                        }
                                    })
                                    .startDownload(new DownloadListener() {
                                        public void onDownloadComplete() {
                                            dowloadnEffectClick(progressBar_download2, i);
                                        }

                                        public void onError(ANError aNError) {
                                            restoreSelection(progressBar_download2);
                                        }
                                    });
                        } else {
                            Log.w("msg", "Effect file not exist------ ");
                            // The effect is already extracted, so the path and position are
                            // recorded at once, repeating the success steps of dowloadnEffectClick
                            // without a download.
                            String name = models.get(i).getName();
                            Log.w("msg", " Effect Dir_Path else==" + DIRPath.getAbsolutePath() + "/" + name);
                            edit1.putString("effect_path_tmp", DIRPath.getAbsolutePath() + "/" + name);
                            edit1.putInt("effect_pos_tmp", i);
                            edit1.commit();

                            notifyDataSetChanged();
                            if (Utils.themeSaveTmpModel != null) {
                                Utils.themeSaveTmpModel.effect_on = true;
                                Utils.themeSaveTmpModel.effect_path = DIRPath.getAbsolutePath() + "/" + name;
                                Utils.themeSaveTmpModel.effect_pos = i;
                            }
                            effectCallback.changeTouchEffect();
                            ((DiyActivity) context).showPreviewForGravity();
                        }
                    }
                    // Runs for every accepted click, including those that only started a download,
                    // so the tick is redrawn on the tapped row.
                    notifyDataSetChanged();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Holds the four views of a row. They are looked up once per inflated view and stored as its
     * tag, so recycled views skip findViewById.
     */
    class ViewHolder {
        ImageView previewImage;
        ImageView tickImage;
        final CircleProgressBar progressBar_download;
        ImageView lockImage;

        ViewHolder(View view) {
            previewImage = view.findViewById(R.id.imageView1);
            tickImage = view.findViewById(R.id.imageTick);
            progressBar_download = view.findViewById(R.id.progress_download);
            lockImage = view.findViewById(R.id.diy_image_lock);
        }
    }
}
