/*
 * Lists gravity keyboard effects, with row 0 acting as the switch that turns the effect off, and
 * marks the chosen row from the "effect_pos" preference. Tapping any other row commits it as the
 * selection. It then either points "effect_path" at the row's already extracted folder or
 * downloads its zip into the GravityEffect folder, where openAfterAd checks and extracts it. Any
 * failure along the way rolls the selection back through failDownload. The set of downloading rows
 * and the saved previous selection are shared between getView, the download callbacks and these
 * two helpers, and every successful tap ends by opening KeyboardOpenTestActivity 200 ms later.
 */
package com.gardevex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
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
import com.gardevex.Model.GravityThemeModel;
import com.gardevex.preference.PreferenceKeys;
import com.gardevex.staticData.Data;

import ir.mahdi.mzip.zip.ZipArchive;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class GravityListDataAdapter extends BaseAdapter {
    Context context;
    private final LayoutInflater infalter;
    ArrayList<GravityThemeModel> themes;
    private final SharedPreferences prefs1;
    final SharedPreferences.Editor edit1;
    File DIRPath;
    /**
     * Row indexes with a download in flight; getView reads it so a recycled row view still shows
     * or hides the progress bar correctly, and both download outcomes remove the index again.
     */
    private final HashSet<Integer> downloading = new HashSet<>();
    /**
     * Selection in force before the latest non-zero tap; there is one pair for the whole adapter,
     * so it holds the values from the most recent tap, and failDownload writes them back.
     */
    private boolean prevEffectOn;
    private int prevEffectPos;

    public GravityListDataAdapter(Context context, ArrayList<GravityThemeModel> list) {
        this.context = context;
        this.themes = list;
        prefs1 = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        edit1 = prefs1.edit();
        // Every effect is stored under this folder, the download as <name>.zip and the extracted
        // content as a folder named <name>, whose existence decides whether a row is locked or
        // ready.
        DIRPath = new File(Data.effect_file_path+"/GravityEffect/");
        infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public Object getItem(int i) {
        return themes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            view = infalter.inflate(R.layout.item_effectlist, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();

        // The default of 0 means the off row carries the tick when no selection has been stored
        // yet.
        if (i == prefs1.getInt("effect_pos", 0))
            holder.tickImage.setVisibility(View.VISIBLE);
        else
            holder.tickImage.setVisibility(View.GONE);

        if (i == 0) {
            Glide.with(context).load(R.drawable.off_effect).placeholder(R.drawable.ic_loading_effect).into(holder.previewImage);
            holder.progressBar_download.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(themes.get(i).getPreview()).placeholder(R.drawable.ic_loading_effect).into(holder.previewImage);
            holder.progressBar_download.setVisibility(downloading.contains(i) ? View.VISIBLE : View.GONE);
        }

        // The lock shows for a non-zero row until its extracted folder exists; row 0 has nothing
        // to download and is never locked.
        if (!new File(DIRPath.getAbsolutePath() + "/" + themes.get(i).getName()).exists()) {
            if (i == 0) {
                holder.lockImage.setVisibility(View.GONE);
            } else {
                holder.lockImage.setVisibility(View.VISIBLE);
            }
        }else {
            holder.lockImage.setVisibility(View.GONE);
        }

        holder.previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These folders are made first because mkdir creates only the last level of a
                // path, and DIRPath below sits inside Data.effect_file_path.
                File file = new File(Data.file_path);
                if (!file.exists()) {
                    file.mkdir();
                }
                File effect_file = new File(Data.effect_file_path);
                if (!effect_file.exists()) {
                    effect_file.mkdir();
                }
                if (i == 0) {
                    edit1.putBoolean("effect_on", false);
                    edit1.putInt("effect_pos", i);
                    edit1.commit();
                    // The test screen opens 200 ms later through a Handler on the tapping thread;
                    // the selection is already committed by then.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(context, KeyboardOpenTestActivity.class);
                            context.startActivity(intent);
                        }
                    }, 200);
                } else {
                    // "effect_on" and "effect_pos" are committed before any download starts, so
                    // the tick moves to this row at once; a failed download restores the earlier
                    // selection.
                    prevEffectOn = prefs1.getBoolean("effect_on", false);
                    prevEffectPos = prefs1.getInt("effect_pos", 0);
                    edit1.putBoolean("effect_on", true);
                    edit1.putInt("effect_pos", i);
                    edit1.commit();
                    if (!DIRPath.exists()) {
                        DIRPath.mkdir();
                    }
                    String File_Path = DIRPath.getAbsolutePath() + "/" + themes.get(i).getName();

                    // A missing folder means the effect was never extracted, so the zip is
                    // fetched; an existing folder is reused without any download.
                    if (!new File(File_Path).exists()) {

                        holder.progressBar_download.setVisibility(View.VISIBLE);
                        // Recording the index lets getView keep the progress bar visible if this
                        // row view is recycled and redrawn before the download ends.
                        downloading.add(i);

                        PRDownloader.download(themes.get(i).getZipFilePath(), DIRPath.getAbsolutePath(),
                                themes.get(i).getName() + ".zip").build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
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
                                        // Computes a percentage from bytes; for example, 512 of
                                        // 2048 bytes gives 512*100/2048 = 25. Multiplying before
                                        // dividing keeps integer division from rounding every
                                        // partial value down to 0.
                                        long per = progress.currentBytes * 100 / progress.totalBytes;
                                        holder.progressBar_download.setProgress((int) per);
                                    }
                                }).start(new OnDownloadListener() {
                            @Override
                            public void onDownloadComplete() {

                                // Runs extraction and the rest of the success path; a failure
                                // there also ends in failDownload.
                                openAfterAd(holder, i);
                            }

                            @Override
                            public void onError(com.downloader.Error error) {
                                failDownload(holder, i);
                            }
                        });
                    } else {
                        // When the effect is already extracted, only the stored path changes and
                        // the test screen opens without downloading.
                        String file_path = themes.get(i).getName();
                        Log.w("msg", "Dir_Path==" + DIRPath.getAbsolutePath() + "/" + file_path);
                        edit1.putString("effect_path", DIRPath.getAbsolutePath() + "/" + file_path);
                        edit1.commit();
                        notifyDataSetChanged();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Intent intent = new Intent(context, KeyboardOpenTestActivity.class);
                                context.startActivity(intent);
                            }
                        }, 200);
                    }
                }
                // Redraws the list so the tick follows the committed "effect_pos" and the progress
                // bars match the downloading set.
                notifyDataSetChanged();
            }
        });

        return view;
    }

    /**
     * Caches the four child views of one row so getView does not look them up again when a row
     * view is recycled.
     */
    class ViewHolder {
        final CircleProgressBar progressBar_download;
        ImageView previewImage;
        ImageView lockImage;
        ImageView tickImage;

        ViewHolder(View v){
            previewImage = v.findViewById(R.id.MyImage);
            tickImage = v.findViewById(R.id.imageTick);
            progressBar_download = v.findViewById(R.id.progress_download);
            lockImage = v.findViewById(R.id.diy_image_lock);
        }
    }


    /**
     * Extracts the downloaded zip into DIRPath, deletes the zip, stores the theme folder as
     * "effect_path" and opens the test screen. Any exception from checking or extracting deletes
     * the zip, restores the earlier selection and stops there.
     */
    public void openAfterAd(ViewHolder holder, int i) {
        try {
            String zipPath = DIRPath.getAbsolutePath() + "/" + themes.get(i).getName() + ".zip";
            // The entry check runs before unzip, so an archive with any entry resolving outside
            // DIRPath throws and nothing is extracted; the catch then deletes the zip.
            checkZipEntries(zipPath, DIRPath);
            ZipArchive.unzip(zipPath, DIRPath.getAbsolutePath(), "");
        } catch (Exception e) {
            e.printStackTrace();
            new File(DIRPath.getAbsolutePath() + "/" + themes.get(i).getName() + ".zip").delete();
            failDownload(holder, i);
            return;
        }
        // The zip is removed once extracted; the log records whether the delete succeeded.
        Log.w("msg", "File_Delete" + new File(DIRPath.getAbsolutePath() + "/" + themes.get(i).getName() + ".zip").delete());

        holder.progressBar_download.setVisibility(View.GONE);
        downloading.remove(i);
        String file_path = themes.get(i).getName();
        Log.w("msg", "Dir_Path==" + DIRPath.getAbsolutePath() + "/" + file_path);

        edit1.putString("effect_path", DIRPath.getAbsolutePath() + "/" + file_path);
        edit1.commit();
        notifyDataSetChanged();

        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(context, KeyboardOpenTestActivity.class);
                context.startActivity(intent);
            }
        }, 200);
    }

    /**
     * Clears the row's downloading state and restores the selection from before the tap, but only
     * if "effect_pos" still names this row; if another row has been picked since, that newer
     * choice is kept. Ends with a redraw and a short failure toast.
     */
    private void failDownload(ViewHolder holder, int i) {
        downloading.remove(i);
        holder.progressBar_download.setVisibility(View.GONE);
        if (prefs1.getInt("effect_pos", 0) == i) {
            edit1.putBoolean("effect_on", prevEffectOn);
            edit1.putInt("effect_pos", prevEffectPos);
            edit1.commit();
        }
        notifyDataSetChanged();
        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Throws IOException when any entry name, resolved against destDir and made canonical, falls
     * outside destDir. For example, with destDir /d/GravityEffect the entry "../x" becomes /d/x
     * and is rejected, while "Theme/a.png" becomes /d/GravityEffect/Theme/a.png and passes.
     */
    private static void checkZipEntries(String zipPath, File destDir) throws IOException {
        String basePath = destDir.getCanonicalPath();
        String base = basePath + File.separator;
        ZipFile zip = new ZipFile(zipPath);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                String path = new File(destDir, name).getCanonicalPath();
                // Appending the separator keeps a sibling such as /d/GravityEffectOther from
                // passing the prefix test, while an entry resolving to destDir itself is allowed.
                if (!path.equals(basePath) && !path.startsWith(base)) {
                    throw new IOException("Zip entry outside target folder: " + name);
                }
            }
        } finally {
            // Closed in finally so the archive handle is released whether the scan passes or
            // throws.
            zip.close();
        }
    }
}
