/*
 * A list adapter that shows animated GIF keyboard background previews, streamed with Fresco from
 * URLData.URL_PREFIX plus each item's preview path, and marks each cell as VIP, locked (preview
 * not yet on disk) or currently selected. Tapping a VIP item opens the in-app purchase screen.
 * Tapping any other item records the choice in the "THEME_PREFS" shared preferences, shows the
 * dialog, and fetches up to three files (preview, big and small background) into
 * PathData.file_path + "DIYGIFBackground", keeping the remote sub-path. If the big background is
 * already on disk it is applied to DiyActivity at once; otherwise the fragment is notified when
 * its download finishes. dowloadnGifClick applies the bg_imagefile set by the latest tap, so it
 * only has a path to apply after a tap has run.
 */
package com.gardevex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gardevex.activity.DiyActivity;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.fragment.GifBackgroundThemeFragment;
import com.gardevex.model.GifBackgroundThemeModel;
import com.gardevex.startlikepro.activity.InAppActivity;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.StaticData;
import com.gardevex.staticdata.URLData;
import com.gardevex.utility.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * Items come from the list passed in, and getItemId returns the position itself, so ids are only
 * stable while that list keeps its order.
 */
public class GifThemeAdpter extends BaseAdapter {

    RcAdmobManager admobManager;
    private Activity activity;
    private ArrayList<GifBackgroundThemeModel> data;
    /**
     * Holds the item bound by the most recent getView call, which is not necessarily the item the
     * user tapped.
     */
    public GifBackgroundThemeModel itemName;
    /**
     * Absolute path of the big background chosen by the latest non-VIP tap, read later by
     * dowloadnGifClick; it stays null until such a tap.
     */
    private String bg_imagefile;
    SharedPreferences.Editor edit;
    /**
     * Shared by every row's click listener, so two taps within 700 ms are debounced even when they
     * land on different items.
     */
    private long lastTimeClicked;
    SharedPreferences prefs;
    private File myDir;
    DiyActivity.gifDialogInterface dialog;
    GifBackgroundThemeFragment fragment;
    Context context;

    /**
     * Returns true only when the app is not ad-free, the remote config flag "isVipEnabled" is on,
     * and the item's isvip value is exactly "1"; any exception, such as a null isvip or an
     * out-of-range position, gives false.
     */
    private boolean is_vip(final int pos) {
        boolean isVipEnabled = false;
        try {
            boolean isAppAdFree = Utils.getIsAppAdFree(context);
            if (!isAppAdFree && FirebaseConfig.remoteConfig.getBoolean("isVipEnabled")) {
                isVipEnabled = true;
            }
            if (isVipEnabled) {
                String isVip = data.get(pos).getIsvip();
                return isVip.equals("1");
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * If reading the preferences throws, the exception is swallowed and prefs and edit stay null;
     * fragment and dialog are assigned after the try, so they are always set.
     */
    public GifThemeAdpter(Context context, Activity activity, ArrayList<GifBackgroundThemeModel> data, DiyActivity.gifDialogInterface dialog,
                          GifBackgroundThemeFragment fragment) {


        try {
            this.context = context;
            this.activity = activity;
            this.data = data;
            prefs = this.activity.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
            edit = prefs.edit();
            edit = prefs.edit();
        } catch (Exception e) {

        }
        this.fragment = fragment;
        this.dialog = dialog;

    }

    /**
     * Runs on every getView call: it fetches the ad manager from remote config and asks for an
     * interstitial keyed by the fragment's class name, passing whether all-screen interstitials
     * are enabled.
     */
    private void loadInterAds() {
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(context);
        JavaKotlinMediatorKt.loadInter(activity, GifBackgroundThemeFragment.class.getSimpleName(),
                context.getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP),
                false, true, admobManager.getEnable_interstitial_all_screen()
        );
    }

    /**
     * The cast to DiyActivity fails with an exception, which is logged, when context is some other
     * kind of Context. The dialog is still dismissed and StaticData.diyGfSelected is still set
     * either way.
     */
    public void dowloadnGifClick() {
        try {
            if (context != null) {
                ((DiyActivity) context).setGifKeyboardBackgrounds(bg_imagefile);

            }
        } catch (Exception diyGifDownloadEx) {
            Log.w("msg", "354-----downloadGifException ---- " + diyGifDownloadEx.getMessage());
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        StaticData.diyGfSelected = true;
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int arg0) {
        return data.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * Uses the ViewHolder pattern: a new row is inflated and tagged only when no recycled view is
     * passed in; otherwise the holder is read back from the tag.
     */
    @Override
    public View getView(final int position, View rowView, ViewGroup parent) {
        try {
            ViewHolder viewHolder;
            if (rowView == null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                rowView = inflater.inflate(com.raltanor.colorful.keyboard.R.layout.item_diygif_background, null);
                viewHolder = new ViewHolder(rowView);
                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) rowView.getTag();
            }

            itemName = data.get(position);

            // mkdir creates only the last path level, so the base directory's parent must already
            // exist.
            if (!new File(PathData.file_path).exists()) {
                new File(PathData.file_path).mkdir();
            }


            loadInterAds();

            // The preview is streamed straight from the server for display, whether or not a local
            // copy exists; auto-play makes the GIF animate as soon as it loads.
            final Uri uri = Uri.parse(URLData.URL_PREFIX + itemName.getImgPreview());
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
            viewHolder.gifImageView.setController(controller);

            if (is_vip(position)) {
                viewHolder.vipLabel.setVisibility(View.VISIBLE);
            }else{
                viewHolder.vipLabel.setVisibility(View.GONE);
            }

            // equals() compares the stored "gif_name_tmp" with the item name as plain text, so it
            // must match it as a whole.
            if ((prefs.getString("gif_name_tmp", "").equals(data.get(position).getName()))) {
                viewHolder.selectedMark.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectedMark.setVisibility(View.GONE);
            }
            // Derivation example: a preview "/DIYGIFBackground/cat/a.gif" becomes "cat/a.gif",
            // file_name_image becomes "/a.gif" (keeping its slash) and path_image becomes "cat",
            // so the file checked is DIYGIFBackground/cat/a.gif under the base path. A path with
            // no "/" makes substring(-1) throw, and the outer catch then returns the row as bound
            // so far.
            String selected_gif_img_preview = data.get(position).getImgPreview().replace("/DIYGIFBackground/", "");
            String file_name_image = selected_gif_img_preview.substring(selected_gif_img_preview.lastIndexOf("/"));
            String path_image = selected_gif_img_preview.replace(file_name_image, "");


            File file = new File(PathData.file_path + "DIYGIFBackground" + "/" + path_image, "" + file_name_image);
            // A missing local preview shows the lock and hides the selected mark, even when this
            // item's name matches the stored selection.
            if (!file.exists()) {
                viewHolder.lockIcon.setVisibility(View.VISIBLE);
                viewHolder.selectedMark.setVisibility(View.GONE);
            } else {
                viewHolder.lockIcon.setVisibility(View.GONE);
                // The selection check is repeated here so that only a downloaded item that is also
                // the stored choice keeps its mark.
                if ((prefs.getString("gif_name_tmp", "").equals(data.get(position).getName()))) {
                    viewHolder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.selectedMark.setVisibility(View.GONE);
                }
            }

            viewHolder.gifImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                        return;
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime();

                    // The NEW_TASK flag lets startActivity work when context is not an Activity.
                    // The "is_for_introscreen" flag is cleared so the purchase screen is opened in
                    // its non-intro mode.
                    if (is_vip(position)) {
                        if (context != null) {
                            context.startActivity(new Intent(context, InAppActivity.class).setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK));
                            PreferenceManager.saveData(context , "is_for_introscreen" , false);

                        }
                    } else {

                        Log.w("msg", "gif_imageView1 Click== ");
                        // The selection is committed before any download starts, so
                        // notifyDataSetChanged redraws the grid with this item's name as the
                        // selected one. Its mark only appears once its preview file exists.
                        edit.putBoolean("gif_select", true);
                        edit.putBoolean("bg_select", false);
                        edit.putString("gif_name_tmp", data.get(position).getName());
                        edit.putString("from_bg", "sdcard");
                        edit.commit();
                        notifyDataSetChanged();
                        // mkdirs builds the whole directory chain, while the sub-folders below use
                        // mkdir and rely on this call having created their parent.
                        myDir = new File(PathData.file_path + "DIYGIFBackground");
                        myDir.mkdirs();
                        if (dialog != null) {
                            dialog.show();
                        }
                        String selected_gif_img_preview = data.get(position).getImgPreview().replace("/DIYGIFBackground/", "");
                        String file_name_image = selected_gif_img_preview.substring(selected_gif_img_preview.lastIndexOf("/"));
                        String path_image = selected_gif_img_preview.replace(file_name_image, "");
                        File file = new File(PathData.file_path + "DIYGIFBackground" + "/" + path_image, "" + file_name_image);
                        File htmlFolder = new File(PathData.file_path + "DIYGIFBackground" + "/" + path_image);
                        // For the example above this stores the path base +
                        // "DIYGIFBackground/cat/a.gif", because path_image has no trailing slash
                        // and file_name_image supplies it.
                        edit.putString("gif_bg_image", PathData.file_path + "DIYGIFBackground" + "/" + path_image + file_name_image);
                        htmlFolder.mkdir();
                        edit.commit();
                        // The download goes into the same sub-folder with the leading slash
                        // removed from the file name. Its listeners only log, so nothing waits for
                        // it.
                        if (!file.exists()) {
                            // download and store image
                            AndroidNetworking.download(URLData.URL_PREFIX + data.get(position).getImgPreview(), PathData.file_path + "DIYGIFBackground" + "/" + path_image, file_name_image.replace("/", ""))
                                    .setTag("downloadTest")
                                    .setPriority(Priority.IMMEDIATE)
                                    .build()
                                    .setDownloadProgressListener(new DownloadProgressListener() {
                                        @Override
                                        public void onProgress(long bytesDownloaded, long totalBytes) {
                                            Log.w("msg", "gif onProgress ");
                                        }
                                    })
                                    .startDownload(new DownloadListener() {
                                        @Override
                                        public void onDownloadComplete() {
                                            Log.w("msg", "gif onDownloadComplete ");
                                        }

                                        @Override
                                        public void onError(ANError error) {
                                            Log.w("msg", "gif error " + error.getMessage());
                                        }
                                    });
                        }

                        // The big background path is saved under both "keyboard_gif_bigPreview"
                        // and "bg_bitmap_tmp", and is kept in bg_imagefile for dowloadnGifClick.
                        String selected_gif_bg = data.get(position).getGIF_Big_Bg().replace("/DIYGIFBackground/", "");
                        String file_name = selected_gif_bg.substring(selected_gif_bg.lastIndexOf("/"));
                        String path_name = selected_gif_bg.replace(file_name, "");
                        final File htmlFolder2 = new File(PathData.file_path + "DIYGIFBackground" + "/" + path_name);
                        htmlFolder2.mkdir();
                        bg_imagefile = PathData.file_path + "DIYGIFBackground" + "/" + path_name + file_name;
                        File file1 = new File(PathData.file_path + "DIYGIFBackground" + "/" + path_name, "" + file_name);
                        edit.putString("keyboard_gif_bigPreview", bg_imagefile);
                        edit.putString("bg_bitmap_tmp", bg_imagefile);
                        edit.commit();
                        // When the big background is missing, the dialog stays open until the
                        // download ends. On success the fragment is called back, and on error only
                        // the dialog is dismissed, so nothing is applied.
                        if (!file1.exists()) {


                            // download and store image


                            AndroidNetworking.download(URLData.URL_PREFIX + data.get(position).getGIF_Big_Bg(), PathData.file_path + "DIYGIFBackground" + "/" + path_name, file_name.replace("/", ""))
                                    .setTag("downloadTest")
                                    .setPriority(Priority.MEDIUM)
                                    .build()
                                    .setDownloadProgressListener(new DownloadProgressListener() {
                                        @Override
                                        public void onProgress(long bytesDownloaded, long totalBytes) {

                                        }
                                    })
                                    .startDownload(new DownloadListener() {
                                        @Override
                                        public void onDownloadComplete() {

                                            fragment.onClickAdapterLoadAds();


                                        }

                                        @Override
                                        public void onError(ANError error) {
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                        } else {
                            // When the file is already on disk, this branch applies the
                            // background, closes the dialog and sets the flag itself, doing the
                            // same work as dowloadnGifClick.
                            try {
                                if (context != null) {
                                    ((DiyActivity) context).setGifKeyboardBackgrounds(bg_imagefile);
                                }
                            } catch (Exception GifEx) {
                                Log.w("msg", "Gif setGifKeyboardBackgrounds Exception " + GifEx.getMessage());

                            }
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            StaticData.diyGfSelected = true;
                        }


                        // The small preview path is stored before its file exists. Its download
                        // has empty callbacks and is not awaited, so the dialog can close while
                        // this download is still running.
                        String selected_gif_bg_small = data.get(position).getGIF_Small_Bg().replace("/DIYGIFBackground/", "");
                        String file_name_small = selected_gif_bg_small.substring(selected_gif_bg_small.lastIndexOf("/"));
                        String path_name_small = selected_gif_bg_small.replace(file_name_small, "");
                        edit.putString("keyboard_gif_smallPreview", PathData.file_path + "DIYGIFBackground" + "/" + path_name_small + file_name_small);
                        edit.commit();
                        File file2 = new File(PathData.file_path + "DIYGIFBackground" + "/" + path_name_small, "" + file_name_small);
                        if (!file2.exists()) {


                            AndroidNetworking.download(URLData.URL_PREFIX + data.get(position).getGIF_Small_Bg(), PathData.file_path + "DIYGIFBackground" + "/" + path_name_small, file_name_small.replace("/", ""))
                                    .setTag("downloadTest")
                                    .setPriority(Priority.IMMEDIATE)
                                    .build()
                                    .setDownloadProgressListener(new DownloadProgressListener() {
                                        @Override
                                        public void onProgress(long bytesDownloaded, long totalBytes) {

                                        }
                                    })
                                    .startDownload(new DownloadListener() {
                                        @Override
                                        public void onDownloadComplete() {

                                        }

                                        @Override
                                        public void onError(ANError error) {

                                        }
                                    });
                        }
                        // One analytics event is sent per non-VIP tap, labelled with the item
                        // name, whether or not any download was needed.
                        GoogleAnalytics.passEventWithLabel_forActivity(activity, GoogleAnalytics.DIY, GoogleAnalytics.DIY_GifBG, data.get(position).getName());


                    }
                }
            });
        } catch (Exception e) {

        }

        // Any exception during binding is caught above, so the row is returned configured only as
        // far as binding got.
        return rowView;
    }


    /**
     * Caches the row's child views, so recycled rows skip repeated findViewById lookups; each id
     * must exist in item_diygif_background or the field is null.
     */
    class ViewHolder {
        SimpleDraweeView gifImageView;
        ImageView maskView, lockIcon, selectedMark, vipLabel;

        final CircleProgressBar progressBar;

        ViewHolder(View v) {
            gifImageView = v.findViewById(com.raltanor.colorful.keyboard.R.id.gif_imageView1);
            maskView = v.findViewById(com.raltanor.colorful.keyboard.R.id.imageViewmask1);
            selectedMark = v.findViewById(com.raltanor.colorful.keyboard.R.id.imageView2);
            progressBar = v.findViewById(com.raltanor.colorful.keyboard.R.id.progress_download);
            lockIcon = v.findViewById(com.raltanor.colorful.keyboard.R.id.diy_image_lock);
            vipLabel = v.findViewById(com.raltanor.colorful.keyboard.R.id.wall_vip_lable);
        }
    }
}
