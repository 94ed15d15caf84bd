/*
 * Lays out DIY keyboard-background choices as rows of a grid and applies the one the user taps.
 * getCount flattens the section maps into a position table: each non-empty section gets one header
 * row, then ceil(size / numberOfCols) data rows. getItem, getItemTypeAtPosition and
 * isHeaderPosition read that table back. getView builds each row: position 1 holds camera and
 * gallery buttons plus recent gallery files, position 2 holds more gallery files, and every other
 * data row shows GenericModel tiles with a tick, lock and VIP label. Model taps go through
 * setClick, which applies a file already on disk or downloads it first and leaves the path in
 * bg_imagefile for updateDataAfterDownloadComplete.
 */
package com.gardevex.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.example.base_module.ads.AdController;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.DiyActivity;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.fragment.BackgroundThemeFragment;
import com.gardevex.model.GalleryImageModel;
import com.gardevex.model.GenericModel;
import com.gardevex.startlikepro.activity.InAppActivity;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.StaticData;
import com.gardevex.staticdata.URLData;
import com.gardevex.utility.Utils;
import com.gardevex.view.CustomTextViewSubTitle;
import com.permismsionManager.PermissionManagerKt;
import com.squareup.picasso.Picasso;
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Each element of items maps a section key to that section's objects. The adapter's own position
 * space mixes header rows and data rows, so getCount and getItem replace ArrayAdapter's
 * one-element-per-position behaviour.
 */
public class BackgroundThemeDiyAdapter extends ArrayAdapter<Map<String, List<Object>>> {
    /**
     * Header row positions, stored as decimal strings. getCount rebuilds the list and
     * isHeaderPosition looks positions up in it.
     */
    private List<String> headerPositions = new ArrayList<String>();
    private BackgroundThemeFragment activity;
    private File myDir, myDir1, myDir2;
    private Activity mainactivity;
    private int numberOfCols;
    private String bg_imagefile, background, preview;
    private View.OnClickListener mItemClickListener;
    private ProgressDialog progressDialog;
    private ArrayList<GalleryImageModel> galleryData;
    /**
     * Maps a section key to its display title; when this map is null, the key itself is shown as
     * the title.
     */
    private Map<String, String> sectionHeaderTitles;
    private OnPhotoClickedListener mListener;
    private List<Map<String, List<Object>>> items = new ArrayList<>();
    /**
     * Section key to "start,end" positions, both inclusive and with the header counted.
     * LinkedHashMap keeps layout order, so getItemTypeAtPosition scans sections top to bottom.
     */
    private Map<String, String> itemTypePositionsMap = new LinkedHashMap<>();
    /**
     * Section key to the position of its header row; getItem subtracts this to find the row index
     * inside the section.
     */
    private Map<String, Integer> offsetForItemTypeMap = new LinkedHashMap<>();
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Icons for the first two tiles of position 1. Index 0 is the camera and index 1 is the
     * gallery, matching the finalI == 0 / else branches in the click handler.
     */
    private int[] defaultBg = new int[]{R.drawable.ic_camera, R.drawable.ic_gallery};
    /**
     * Shared by every tile's click handler, so a tap anywhere within 700 ms of the last accepted
     * tap is ignored.
     */
    private long lastTimeClicked = 0;
    private Random rand;

    /**
     * getView fetches this again on every call, and setClick reads its interstitial flag. It is
     * therefore set by the time any tile exists to be tapped.
     */
    RcAdmobManager admobManager;
    /**
     * Holds the same fragment type as activity but arrives as its own argument. Only the
     * download-complete callback uses it.
     */
    private BackgroundThemeFragment backgroundThemeFragment;

    public BackgroundThemeDiyAdapter
            (BackgroundThemeFragment backgroundThemeFragment,
             LayoutInflater layoutInflater,
             Context context,
             Activity mainactivity,
             BackgroundThemeFragment activity,
             int resId,
             List<Map<String, List<Object>>> items,
             ArrayList<GalleryImageModel> galleryData,
             Map<String, String> sectionHeaderTitles,
             int numberOfCols,
             View.OnClickListener mItemClickListener,
             OnPhotoClickedListener mListener) {
        // ArrayAdapter keeps the same list, but the overridden getCount and getItem decide
        // positions, so ArrayAdapter's own count is never used for layout.
        super(context, resId, items);
        this.items = items;
        this.numberOfCols = numberOfCols;
        // Only the ProgressDialog constructor here can throw. If it did, every field assigned
        // after it would stay null: galleryData, mListener, mainactivity and
        // backgroundThemeFragment.
        try {
            this.layoutInflater = layoutInflater;
            this.mItemClickListener = mItemClickListener;
            this.sectionHeaderTitles = sectionHeaderTitles;
            this.context = context;
            this.activity = activity;
            progressDialog = new ProgressDialog(context);
            this.galleryData = galleryData;
            this.mListener = mListener;
            this.mainactivity = mainactivity;
            this.backgroundThemeFragment = backgroundThemeFragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when a title map exists but has no entry for the key. The key is returned only
     * when the whole map is null.
     */
    private String getHeaderForSection(String sectionKey) {
        if (sectionHeaderTitles != null) {
            return sectionHeaderTitles.get(sectionKey);
        } else {
            return sectionKey;
        }
    }

    /**
     * Gives true only when the app isn't ad-free, the "isVipEnabled" remote flag is on, and the
     * model's isvip equals "1". Any exception, such as a null isvip, gives false.
     */
    private Boolean is_vip(GenericModel m) {
        try {
            if (!Utils.getIsAppAdFree(context) && FirebaseConfig.remoteConfig.getBoolean("isVipEnabled")) {
                if (m.getIsvip().equals("1")) {
                    return true;
                } else return false;
            } else return false;

        } catch (Exception e) {
            return false;
        }
    }


    @Override
    public int getCount() {
        // Rebuilds all three position tables from scratch on every call. The other position
        // methods therefore reflect the data as of the last getCount call.
        int counter = 0;
        headerPositions.clear();
        itemTypePositionsMap.clear();
        offsetForItemTypeMap.clear();
        for (Map<String, List<Object>> itemMap : items) {
            for (String itemType : itemMap.keySet()) {
                List<Object> itemList = itemMap.get(itemType);
                int groupLength;
                // Ceiling division. With 5 items and 3 columns, 5 % 3 != 0, so groupLength = 5 / 3
                // + 1 = 2 rows.
                if (itemList.size() % numberOfCols == 0) {
                    groupLength = itemList.size() / numberOfCols;
                } else {
                    groupLength = (itemList.size() / numberOfCols) + 1;
                }
                // An empty section gets no header and no table entries, so getItemTypeAtPosition
                // can never return its key.
                if (groupLength > 0) {
                    headerPositions.add(String.valueOf(counter));
                    offsetForItemTypeMap.put(itemType, counter);
                    // Worked example: a first section of 5 items with 3 columns records header 0,
                    // offset 0 and range "0,2". Position 0 is the header and positions 1 and 2 are
                    // the rows. counter then becomes 1 + 2 = 3, so the next section starts at 3
                    // and ranges never overlap.
                    itemTypePositionsMap.put(itemType, counter + "," + (counter + groupLength));
                    counter++;
                }
                counter = counter + groupLength;
            }
        }
        return counter;
    }

    @Override
    public Map<String, List<Object>> getItem(int position) {
        String itemType;
        Map<String, List<Object>> objs = null;
        // Header positions return null, and so does a position outside every range, whose
        // "Unknown" type matches no section key.
        if (!isHeaderPosition(position)) {

            itemType = getItemTypeAtPosition(position);
            List<Object> data = null;
            for (Map<String, List<Object>> m : items) {
                if (m.containsKey(itemType)) {
                    data = m.get(itemType);
                    break;
                }
            }
            if (data != null) {
                try {
                    // The extra 1 skips the section header. With offset 0 and position 2,
                    // dataOffset is 1, so the row starts at index 1 * numberOfCols.
                    int dataOffset = position - getOffsetForItemType(itemType) - 1;
                    int fromIndex = dataOffset * numberOfCols;
                    int toIndex = fromIndex + numberOfCols;
                    // Clamps the last, shorter row. With 5 items and 3 columns, row 1 gives
                    // fromIndex 3 and toIndex 6, clamped to 5, so it holds indexes 3 and 4.
                    if (toIndex >= data.size()) toIndex = data.size();
                    // subList is a view backed by the section's list, not a copy. An out-of-range
                    // index, or a failed offset lookup, lands in the catch and returns null.
                    List<Object> objects = data.subList(fromIndex, toIndex);
                    objs = new HashMap<String, List<Object>>();
                    objs.put(itemType, objects);
                } catch (Exception e) {
                    e.printStackTrace();
                    objs = null;
                }
            }
        }
        return objs;
    }

    /**
     * Takes the first section whose inclusive range holds the position, header included, and falls
     * back to "Unknown".
     */
    public String getItemTypeAtPosition(int position) {
        String itemType = "Unknown";
        for (String type : itemTypePositionsMap.keySet()) {
            String startEndPositions = itemTypePositionsMap.get(type);
            String[] s = startEndPositions.split(",");
            int startPosition = Integer.valueOf(s[0]);
            int endPosition = Integer.valueOf(s[1]);
            if (position >= startPosition && position <= endPosition) {
                itemType = type;
                break;
            }
        }
        return itemType;
    }

    /**
     * Unboxes the stored Integer, so a key with no recorded offset throws NullPointerException.
     * getItem's try block catches it.
     */
    public int getOffsetForItemType(String itemType) {
        return offsetForItemTypeMap.get(itemType);
    }

    /**
     * Set true when position 1 or 2 is drawn, or when setClick runs for those positions. Only the
     * exception handlers in the two gallery branches clear it.
     */
    private boolean checkPos = false;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        // Both branches below assign a freshly inflated view. convertView is returned only if an
        // exception is thrown before one is assigned.
        View rowView = convertView;
        Log.w("msg", "background Adpter-- ");
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(context);
        try {
            if (isHeaderPosition(position)) {
                // Each header is inflated without a parent. Its title comes from the section whose
                // range holds this position.
                rowView = layoutInflater.inflate(R.layout.grid_header_view, null);
                CustomTextViewSubTitle tv = rowView.findViewById(R.id.headerText);
                String textValue = getHeaderForSection(getItemTypeAtPosition(position));
                tv.setText(textValue);
            } else {
                // A data row is a horizontal LinearLayout that gets one grid_item per column,
                // numberOfCols in all, even when the row has fewer objects.
                LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.row_item, null);
                Map<String, List<Object>> objects = getItem(position);
                if (objects != null) {
                    String itemType = getItemTypeAtPosition(position);
                    List<Object> data = objects.get(itemType);
                    // Setting the flag here, before the column loop, means row 2 starts each draw
                    // with checkPos true. It becomes false mid-row only if a column throws.
                    if (position == 1 || position == 2) {
                        checkPos = true;
                    }
                    // Each tile is inflated into the row with attachToRoot false and added
                    // explicitly at the end of the iteration, after its tags are set.
                    for (int i = 0; i < numberOfCols; i++) {
                        FrameLayout item = (FrameLayout) layoutInflater.inflate(R.layout.grid_item, layout, false);

                        ImageView iv = (ImageView) item.findViewById(R.id.camera_image);

                        CardView cv = (CardView) item.findViewById(R.id.cardview);
                        ImageView iv_lock = (ImageView) item.findViewById(R.id.lock_img);
                        ImageView iv_diy_vip_lable = (ImageView) item.findViewById(R.id.diy_vip_lable);
                        // The tick overlay is found by its view tag rather than by id. It shows
                        // when the "bg_name_tmp" preference matches the tile's path or preview.
                        RelativeLayout tick_layout = item.findViewWithTag("imgTick");
                        // Row 1 starts with the camera and gallery buttons, followed by recent gallery images
                        if (position == 1) {
                            Log.w("msg", "items== " + data);

                            // Columns 0 and 1 of position 1 are always the camera and gallery
                            // buttons, whatever the data holds.
                            if (i < defaultBg.length) {
                                iv.setImageResource(defaultBg[i]);

                                final int finalI = i;

                                iv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Debounce example: a tap accepted at 10,000 ms means a
                                        // tap at 10,500 ms is dropped, since 500 < 700. A tap at
                                        // 10,800 ms is accepted and resets the timestamp.
                                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                                            return;
                                        }
                                        lastTimeClicked = SystemClock.elapsedRealtime();
                                        Log.w("msg", " getCaptureImage click--------------");
                                        AdController.INSTANCE.setPreventOpenAdForSystemDialogAndShare();

                                        // Without the needed permission, the tap only requests it
                                        // and logs no analytics event. The AdController call above
                                        // still runs in both cases.
                                        if (finalI == 0) {
                                            if (PermissionManagerKt.checkCameraLibPermission(context)) {
                                                GoogleAnalytics.passEventWithLabel_forActivity(mainactivity, GoogleAnalytics.DIY, GoogleAnalytics.DIY_BG, GoogleAnalytics.DIY_BG_Camera);
                                                activity.getCaptureImage();
                                            } else {
                                                PermissionManagerKt.requestCameraLibPermission(mainactivity);
                                            }
                                        } else {
                                            if (PermissionManagerKt.checkMediaStorageExternalLibPermission(mainactivity)) {
                                                GoogleAnalytics.passEventWithLabel_forActivity(mainactivity, GoogleAnalytics.DIY, GoogleAnalytics.DIY_BG, GoogleAnalytics.DIY_BG_Gallery);
                                                activity.getImage();
                                            } else {
                                                PermissionManagerKt.requestMediaStorageExternalLibPermission(mainactivity);
                                            }
                                        }


                                    }
                                });
                            } else {
                                try {
                                    Log.w("msg", "galleryData_size== " + galleryData.size());
                                    // Gallery tiles in position 1 are filled only when galleryData
                                    // holds 1 to 11 entries. Otherwise those columns keep their
                                    // layout defaults, and a null galleryData throws into the
                                    // catch below.
                                    if (galleryData.size() < 12 && galleryData.size() > 0) {
                                        if (checkPos) {
                                            // Column i shows entry i-2, so column 2 shows entry 0.
                                            // With one gallery entry and four columns, column 3
                                            // asks for entry 1 and throws.
                                            preview = galleryData.get(i-2).getPath();
                                            Log.w("msg", "preview== " + preview);
                                            // A gallery tile's tick compares the preference with
                                            // the file path. setCropImage's caller stores that
                                            // same path, so the tapped tile shows the tick after
                                            // the refresh.
                                            if (PreferenceManager.getStringData(context, "bg_name_tmp", "").equals(preview)) {
                                                tick_layout.setVisibility(View.VISIBLE);
                                            } else {
                                                tick_layout.setVisibility(View.GONE);
                                            }


                                            Glide.with(context)
                                                    .load(galleryData.get(i-2).getPath())
                                                    .centerCrop()
                                                    .placeholder(R.drawable.diy_bg_loading)
                                                    .override(100, 100)

                                                    .into(iv);
                                            // The column index is copied into a final local
                                            // because the anonymous listener can only capture
                                            // effectively final values.
                                            final int finalI1 = i;
                                            iv.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                                                        return;
                                                    }
                                                    lastTimeClicked = SystemClock.elapsedRealtime();
                                                    // Row 1 and row 2 gallery taps need no network,
                                                    // since the files are local.
                                                    {
                                                        // The spinner hides the crop hand-off. The delayed
                                                        // runnable below dismisses it 300 ms later, whether
                                                        // or not the file existed.
                                                        if (progressDialog != null) {
                                                            progressDialog.setTitle(R.string.downloading_background);
                                                            progressDialog.setMessage(context.getString(R.string.loading));
                                                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                                            progressDialog.setCanceledOnTouchOutside(false);
                                                            progressDialog.show();
                                                        }
                                                        // The file is checked again at tap time because the
                                                        // path was read from galleryData when the row was
                                                        // drawn. If it is gone, a toast shows and nothing is
                                                        // stored.
                                                        File f = new File(galleryData.get(finalI1 - 2).getPath());
                                                        if (f.exists()) {

                                                            activity.setCropImage(galleryData.get(finalI1 - 2).getPath());
                                                            PreferenceManager.saveData(context, "bg_name_tmp", galleryData.get(finalI1 - 2).getPath());
                                                        } else {
                                                            Toast.makeText(context, R.string.image_Not_Exists_In_Media, Toast.LENGTH_SHORT).show();
                                                        }

                                                        // Handler() with no argument binds to the looper of
                                                        // the calling thread, here the UI thread that
                                                        // delivered the click.
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                hideProgressDialog();
                                                            }
                                                        }, 300);

                                                        // Redraws every row so the tick moves to the tile
                                                        // whose path was just stored in "bg_name_tmp".
                                                        notifyDataSetChanged();
                                                    }

                                                }
                                            });
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    hideProgressDialog();

                                    // Clearing the flag makes any later gallery column in this row
                                    // skip its checkPos block and stay blank. The dialog is hidden
                                    // in case a tap left it showing.
                                    checkPos = false;
                                }
                            }

                        } else if (position == 2) {
                            // Row 2 continues the recent gallery images
                            try {
                                // Reaching the else means an earlier column in this row threw and
                                // cleared checkPos, so this column's card is hidden.
                                if (checkPos) {

                                    // Column i shows entry i+4, so column 0 shows entry 4. With
                                    // six columns, for example, position 1 shows entries 0–3 and
                                    // position 2 shows entries 4–9.
                                    preview = galleryData.get(i + 4).getPath();
                                    Log.w("msg", "preview== " + preview);
                                    if (PreferenceManager.getStringData(context, "bg_name_tmp", "").equals(preview)) {
                                        tick_layout.setVisibility(View.VISIBLE);
                                    } else {
                                        tick_layout.setVisibility(View.GONE);
                                    }


                                    Log.w("msg", "poss");
                                    Glide.with(context)
                                            .load(galleryData.get(i + 4).getPath())
                                            .centerCrop()
                                            .placeholder(R.drawable.diy_bg_loading)
                                            .override(100, 100)
                                            .into(iv);
                                    Log.w("msg", "galleryData== " + galleryData.get(i + 4));
                                    int finalI1 = i;
                                    iv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                                                return;
                                            }
                                            lastTimeClicked = SystemClock.elapsedRealtime();


                                            if (progressDialog != null) {
                                                progressDialog.setTitle(R.string.downloading_background);
                                                progressDialog.setMessage(context.getString(R.string.loading));
                                                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                                progressDialog.setCanceledOnTouchOutside(false);
                                                progressDialog.show();

                                            }

                                            Log.w("msg finalI1 + 4", String.valueOf(finalI1 + 4));
                                            Log.w("msg finalI1?", galleryData.get(finalI1 + 4).getName());
                                            File f = new File(galleryData.get(finalI1 + 4).getPath());
                                            if (f.exists()) {

                                                activity.setCropImage(galleryData.get(finalI1 + 4).getPath());
                                                PreferenceManager.saveData(context, "bg_name_tmp", galleryData.get(finalI1 + 4).getPath());
                                            } else {
                                                Toast.makeText(context, R.string.image_Not_Exists_In_Media, Toast.LENGTH_SHORT).show();
                                            }

                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    hideProgressDialog();
                                                }
                                            }, 300);

                                            notifyDataSetChanged();
                                        }
                                    });

                                } else {
                                    cv.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // After a failed column, every remaining column in this row falls
                                // into the else branch and hides its card.
                                checkPos = false;
                            }
                        } else {

                            Log.w("msg", "poss== " + position);
                            Log.w("msg", "i== " + i);
                            // A short last row leaves extra columns empty. With 5 items and 3
                            // columns, the second row has data of size 2, so column 2's card is
                            // hidden.
                            if (i < data.size()) {
                                GenericModel model = (GenericModel) data.get(i);


                                // The tick compares "bg_name_tmp" with model.getPreview(),
                                // which is held in the preview field.
                                preview = model.getPreview();
                                background = model.getBackground();
                                // Model tiles match the preference against getPreview, the same
                                // value setClick stores under "bg_name_tmp".
                                if (PreferenceManager.getStringData(context, "bg_name_tmp", "").equals(preview)) {
                                    tick_layout.setVisibility(View.VISIBLE);
                                } else {
                                    tick_layout.setVisibility(View.GONE);
                                }

                                rand = new Random();
                                Log.w("msg", "diy_bg_preview== " + model.getPreview());
                                // The "Unsplash_more" entry shows a fixed icon in place of a
                                // remote image. Every other model's preview URL is loaded by
                                // Picasso at 100×100.
                                if (model.getCat_name().equals("Unsplash_more")) {
                                    iv.setImageResource(R.drawable.ic_unsplash_more);
                                } else {
                                    Picasso.get().load(model.getPreview())
                                            .placeholder(R.drawable.diy_bg_loading)
                                            .resize(100, 100)
                                            .into(iv);

                                }

                                Log.w("TAG", "getView: "+model.getName()+" "+model.getIsvip()+" finalmodel1  "+model.getName()+model.getIsvip());
                                // The lock shows when DIYBackground/<cat>/<name>.webp is missing.
                                // The code only ever sets it VISIBLE, so an existing file leaves
                                // the freshly inflated layout's default.
                                File file = new File(PathData.file_path + "DIYBackground/", model.getCat_name() + "/" + model.getName() + ".webp");
                                if(!file.exists())
                                    iv_lock.setVisibility(View.VISIBLE);


                                // Unsplash tiles hide both badges here. The VIP check below still
                                // runs afterwards and can show the label again.
                                if (model.getCat_name().contains("Unsplash")) {
                                    iv_lock.setVisibility(View.GONE);
                                    iv_diy_vip_lable.setVisibility(View.GONE);

                                }

                                if (is_vip(model)) {
                                    iv_diy_vip_lable.setVisibility(View.VISIBLE);
                                } else {
                                    iv_diy_vip_lable.setVisibility(View.GONE);
                                }

                                iv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                                            return;
                                        }
                                        lastTimeClicked = SystemClock.elapsedRealtime();
                                        // Unsplash tiles bypass setClick. "Unsplash_more" opens
                                        // the picker and other Unsplash tiles hand their
                                        // background URL to mListener; all remaining tiles go
                                        // through setClick.
                                        if (model.getCat_name().contains("Unsplash")) {
                                            {
                                                GoogleAnalytics.passEventWithLabel_forActivity(mainactivity, GoogleAnalytics.DIY, GoogleAnalytics.DIY_BG, GoogleAnalytics.DIY_BG_Unsplash);
                                                if (model.getCat_name().equals("Unsplash_more")) {
                                                    GoogleAnalytics.passEventWithLabel_forActivity(mainactivity, GoogleAnalytics.DIY, GoogleAnalytics.DIY_BG, GoogleAnalytics.DIY_BG_Unsplash_more);

                                                    // The picker result comes back to activity's result
                                                    // handling under request code 1234. With no network
                                                    // only a toast shows.
                                                    if (Utils.isNetworkAvailable(context)) {
                                                        activity.startActivityForResult(UnsplashPickerActivity.Companion.getStartingIntent(context, false), 1234);
                                                    } else {
                                                        Toast.makeText(context, R.string.network_try_again, Toast.LENGTH_SHORT).show();
                                                    }

                                                } else {
                                                    // Passes the model's background and category to the
                                                    // listener. The listener, not this adapter, applies
                                                    // the image.
                                                    mListener.photoClicked(model.getBackground(), model.getCat_name());
                                                }
                                            }
                                        } else {
                                            // Passes the row position so setClick can set checkPos
                                            // when the tapped row is position 1 or 2.
                                            setClick(model, position);
                                        }
                                    }
                                });

                            } else {
                                cv.setVisibility(View.GONE);
                            }

                        }

                        // Stores row and column on each tile so code that receives the view can
                        // tell which cell it is.
                        item.setTag(R.id.row, position);
                        item.setTag(R.id.col, i);
                        layout.addView(item);
                    }
                }
                rowView = layout;
            }
        } catch (Exception e) {
            Log.w("msg", "getview Exception : " + e.getMessage());
        }
        // If convertView was null and an exception was thrown first, an empty row_item is returned
        // so the grid never gets a null view.
        return rowView != null ? rowView : layoutInflater.inflate(R.layout.row_item, null);
    }

    /**
     * Dismissing a dialog that isn't showing does nothing, so every path here calls it without
     * checking whether the dialog is showing.
     */
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Compares the position's decimal string against the strings that getCount stored.
     */
    public boolean isHeaderPosition(int position) {
        return headerPositions.contains(String.valueOf(position)) ? true : false;
    }

    /**
     * Receives a model's background URL and category name when a non-"more" Unsplash tile is
     * tapped.
     */
    public interface OnPhotoClickedListener {
        void photoClicked(String img_prod, String cat_name);
    }

    /**
     * Applies a non-Unsplash model as the keyboard background. A VIP model opens the purchase
     * screen instead. Otherwise the file under DIYBackground/<cat>/ is applied at once if present,
     * or downloaded first.
     */
    public void setClick(GenericModel model, int position) {
        if (is_vip(model)) {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that may not be an
            // Activity. Nothing is stored as the selection on this path.
            context.startActivity(new Intent(context, InAppActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            PreferenceManager.saveData(context, "is_for_introscreen", false);
        } else {

            if (position == 1 || position == 2) {
                checkPos = true;
            }
            try {

                // Requests the interstitial before any preference is written, using the enable
                // flag from the admobManager that getView last fetched.
                JavaKotlinMediatorKt.loadInter(mainactivity, BackgroundThemeDiyAdapter.class.getSimpleName(), context.getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false,true, admobManager.getEnable_interstitial_all_screen());
                PreferenceManager.saveData(context, "bg_select", true);
                Log.w("msg", "finalModel1--- " + model.getPreview());
                // Stores the selection under "bg_name_tmp", which every model tile's tick compares
                // against. The two blur values reset to 0 for the new image.
                PreferenceManager.saveData(context, "bg_name_tmp", model.getPreview());
                PreferenceManager.saveData(context, "from_bg", "sdcard");
                PreferenceManager.saveData(context, "blur_progress", 0);
                PreferenceManager.saveData(context, "blur_progress_per", 0);
                // Creates the base folder, DIYBackground, and the category folder in that order.
                // mkdirs also creates any missing parents.
                myDir = new File(PathData.file_path);
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }
                myDir1 = new File(PathData.file_path + "/DIYBackground");
                if (!myDir1.exists()) {
                    myDir1.mkdirs();
                }
                myDir2 = new File(PathData.file_path + "/DIYBackground/" + model.getCat_name());
                if (!myDir2.exists()) {
                    myDir2.mkdirs();
                }
                bg_imagefile = PathData.file_path + model.getPreview();
                // Takes everything from the last dot. For a preview ending "abc.jpg" the extension
                // is ".jpg" and filename becomes "/<name>.jpg". A preview with no dot makes
                // substring(-1) throw, which the outer catch reports with a toast.
                String extension = model.getPreview().substring(model.getPreview().lastIndexOf("."));
                String filename = "/" + model.getName() + extension;
                // Existence is checked against the same <name> plus the URL's own extension that
                // the download below writes.
                File data = new File(PathData.file_path + "DIYBackground/", model.getCat_name() + filename);
                Log.w("msg", "data0----------" + data);
                // updateDataAfterDownloadComplete loads this field, which each download sets again
                // to its own file when it completes.
                bg_imagefile = data.getAbsolutePath();
                Log.w("msg", "data0-  bg_imagefile---------" + bg_imagefile);

                // A missing file is downloaded when there is network; otherwise a toast shows.
                // Either way the analytics event below is sent.
                if (!data.exists()) {
                    if (Utils.isNetworkAvailable(context)) {
                        if (progressDialog != null) {
                            progressDialog.setTitle(R.string.downloading_background);
                            progressDialog.setMessage(context.getString(R.string.loading));
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.setCanceledOnTouchOutside(false);
                            progressDialog.show();
                        }
                        Log.w("msg", "data----------" + (URLData.URL_PREFIX + model.getPreview()));
                        Log.w("msg", "data1----------" + PathData.file_path + "/DIYBackground/");
                        Log.w("msg", "data2----------" + filename);
                        // Downloads the preview URL into the category folder under filename.
                        // Completion does not apply the image here; it sets bg_imagefile and calls
                        // the fragment's mShowAdsOnDownloadItem.
                        AndroidNetworking.download(model.getPreview(), PathData.file_path + "/DIYBackground/" + model.getCat_name(), filename)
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
                                        Log.w("msg", "onDownloadComplete bg == ");
                                        // Setting the field again after the download points
                                        // bg_imagefile back at this download's file, even if
                                        // another setClick changed it in between.
                                        bg_imagefile = data.getAbsolutePath();
                                        backgroundThemeFragment.mShowAdsOnDownloadItem();
                                    }

                                    @Override
                                    public void onError(ANError error) {
                                        Log.w("msg", "setclick onError : " + error.getErrorDetail());
                                        // A failed download only hides the dialog and shows a
                                        // toast. The preferences written above stay as they are.
                                        hideProgressDialog();
                                        Toast.makeText(context, R.string.something_went_wrong_Please_Try_Again_Later, Toast.LENGTH_SHORT).show();
                                    }
                                });

                    } else {
                        hideProgressDialog();
                        Log.w("msg", "setclick else : ");
                        Toast.makeText(context, R.string.network_try_again, Toast.LENGTH_SHORT).show();
                    }
                    // Runs after both the online and offline branches, so a tap on a missing file
                    // is logged even without network.
                    GoogleAnalytics.passEventWithLabel_forActivity(mainactivity, GoogleAnalytics.DIY_BG, GoogleAnalytics.DIY_BG_Category_name + " : " + model.getCat_name(), model.getBackground());

                } else {

                    try {

                        Log.w("msg", "data other--------" + bg_imagefile);

                        // The context is cast to DiyActivity inside the callback, so the adapter
                        // must be built with that activity as its context for the bitmap to be
                        // applied.
                        Glide.with(context)
                                .asBitmap()
                                .load(bg_imagefile)
                                .placeholder(R.drawable.diy_bg_loading)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        ((DiyActivity) context).setKeyboardBackgrounds(resource);
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show();
                                        super.onLoadFailed(errorDrawable);
                                    }
                                });
                        // Glide loads asynchronously, so the dialog is dismissed and the grid
                        // refreshed before the bitmap arrives. diyGfSelected is cleared at the
                        // same time.
                        progressDialog.dismiss();
                        notifyDataSetChanged();
                        StaticData.diyGfSelected = false;
                    } catch (Exception e) {
                        Log.w("msg", "setclick onResourceReady Exception" + e.getMessage());
                        // This fallback runs only if setting up the first request threw. It loads
                        // the file through a file Uri and skips both caches, so the freshly
                        // written file is read from disk.
                        Glide.with(context.getApplicationContext())
                                .asBitmap()
                                .load(Uri.fromFile(new File(bg_imagefile)))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .placeholder(R.drawable.diy_bg_loading)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        ((DiyActivity) context).setKeyboardBackgrounds(resource);

                                        hideProgressDialog();
                                        notifyDataSetChanged();
                                        StaticData.diyGfSelected = false;
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        hideProgressDialog();
                                        notifyDataSetChanged();
                                        StaticData.diyGfSelected = false;
                                    }
                                });
                    }
                }
                // Stores the local target path on every path that reaches here without an
                // exception, even when the download has not finished or could not start.
                PreferenceManager.saveData(context, "bg_bitmap_tmp", bg_imagefile);

            } catch (Exception e) {
                hideProgressDialog();
                Log.w("msg", "setclick Exception : " + e.getMessage());
                Toast.makeText(context, R.string.something_went_wrong_Please_Try_Again_Later, Toast.LENGTH_SHORT).show();
            }
            // Runs for every non-VIP tap, including failures, so the tick and lock state are
            // redrawn from the stored preferences.
            notifyDataSetChanged();
        }
    }

    /**
     * Applies whatever path bg_imagefile holds, normally the file that the last completed download
     * set. The bitmap reaches DiyActivity.setKeyboardBackgrounds.
     */
    public void updateDataAfterDownloadComplete() {
        try {
            Log.w("msg", "DownloadListener== " + bg_imagefile);
            // Loads asynchronously. The dialog is hidden and the grid refreshed right after the
            // request is queued, not when the bitmap arrives.
            Glide.with(context)
                    .asBitmap()
                    .load(bg_imagefile)
                    .placeholder(R.drawable.diy_bg_loading)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Log.w("msg", "onResourceReady" + resource);
                            ((DiyActivity) context).setKeyboardBackgrounds(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show();
                            Log.w("msg", "excption2---------");
                            super.onLoadFailed(errorDrawable);
                        }
                    });

            // Hides the spinner that setClick showed before the download, then redraws the tiles
            // so the new selection shows.
            hideProgressDialog();
            notifyDataSetChanged();
            StaticData.diyGfSelected = false;
        } catch (Exception e) {
            try {
                hideProgressDialog();
            } catch (Exception ignored) {

            }
            // Fallback when the first request threw. It reads the file through a file Uri with
            // disk and memory caching off, and refreshes the grid only once the load succeeds or
            // fails.
            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(Uri.fromFile(new File(bg_imagefile)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.diy_bg_loading)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ((DiyActivity) context).setKeyboardBackgrounds(resource);

                            notifyDataSetChanged();
                            StaticData.diyGfSelected = false;
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            notifyDataSetChanged();
                            StaticData.diyGfSelected = false;
                        }
                    });
        }
    }
}
