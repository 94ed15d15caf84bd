/*
 * Fills a sectioned grid for choosing a keyboard background, cutting each section's items into
 * rows of columnCount cells and putting a header row before each non-empty section. getCount
 * rebuilds the header positions, row ranges and section offsets that isHeaderPosition,
 * getItemTypeAtPosition and getItem read, so it has to run before them. getView turns row 1 into
 * camera and gallery tiles plus recent gallery images, row 2 into more gallery images, and every
 * other row into remote previews. Taps either hand a local file to the fragment for cropping, open
 * or report Unsplash picks, or go through setClick, which downloads the chosen image when needed
 * and passes its bitmap to DiyActivity.
 */
package com.gardevex.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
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

import androidx.cardview.widget.CardView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.Fragment.BackgroundThemeFragment;
import com.gardevex.Model.GalleryImageModel;
import com.gardevex.Model.GenericModel;
import com.gardevex.Utility.Utils;
import com.gardevex.activity.DiyActivity;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.permission.PermissionManager;
import com.gardevex.preference.PreferenceManager;
import com.gardevex.prefixAd.BigNativeAdLoader;
import com.gardevex.prefixAd.CustomFirstActivity;
import com.gardevex.prefixAd.DownloadClickIntAdmobAdLoader;
import com.gardevex.staticData.Data;
import com.gardevex.staticData.allURL;
import com.gardevex.view.CustomTextViewSubTitle;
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
 * Each adapter element is a map from section id to that section's items. getCount and getItem are
 * overridden, so the positions the list sees are header and item rows, not these elements.
 */
public class BackgroundThemeDiyAdpter extends ArrayAdapter<Map<String, List<Object>>> {

    LayoutInflater inflater;
    /**
     * Overwritten for every cell getView builds, so after a call they hold the values of the last
     * cell drawn. Nothing reads them outside the cell that set them.
     */
    String currentPath;
    String currentPreview;
    Context context;
    View.OnClickListener itemClickListener;
    Map<String, String> headerTitles;
    int columnCount;
    /**
     * Directories that setClick creates before it checks for or downloads a background file.
     */
    private File f, subf, subsubf;
    /**
     * Holds the list passed to the constructor, which is also handed to the superclass. getCount
     * and getItem walk it in order.
     */
    List<Map<String, List<Object>>> sections = new ArrayList<Map<String, List<Object>>>();

    /**
     * Header row positions stored as strings. isHeaderPosition looks them up with String.valueOf,
     * and getCount refills the list on every call.
     */
    List<String> headerPositions = new ArrayList<String>();
    private ProgressDialog progressDialog;
    /**
     * Maps each section id to "start,end". Start is the header row and end is the section's last
     * item row, both inclusive. Iteration follows insertion order, which is section order.
     */
    Map<String, String> sectionRanges = new LinkedHashMap<String, String>();
    /**
     * Header row position of each non-empty section. getItem subtracts it to find the row within
     * the section.
     */
    Map<String, Integer> sectionOffsets = new LinkedHashMap<String, Integer>();
    private Random rand;
    /**
     * Set true when row 1 or 2 is built and cleared when a gallery cell throws. After a failure
     * the remaining columns of that row load no gallery image, and in row 2 their cards are
     * hidden.
     */
    boolean isgallery = false;
    /**
     * Local path of the chosen background. The download callback resets it from its own file
     * before loading, and setClick finally stores it under "bg_bitmap_tmp".
     */
    private String bg_image_filename;
    /**
     * The hosting fragment. It receives camera and gallery requests, crop paths and the Unsplash
     * picker launch, and supplies the activity used for ads.
     */
    BackgroundThemeFragment activity;
    private int mWidth;
    /**
     * Recent gallery images. Row 1 reads them from index 0 (column minus 2) and row 2 from index 4
     * (column plus 4).
     */
    ArrayList<GalleryImageModel> galleryData;
    private int mHeight;
    /**
     * Receives taps on Unsplash previews other than the "Unsplash_more" tile.
     */
    private OnPhotoClickedListener mListener;
    /**
     * Used only as the activity argument of analytics events.
     */
    Activity activity2;

    /**
     * Stores the collaborators and creates the one ProgressDialog that every tap and download in
     * this adapter shows and dismisses.
     */
    public BackgroundThemeDiyAdpter(LayoutInflater inflater, Context mContext, Activity activity1, BackgroundThemeFragment activity, int resourceId, List<Map<String, List<Object>>> objects, ArrayList<GalleryImageModel> galleryData, Map<String, String> headerTitles, int columnCount, View.OnClickListener itemClickListener, OnPhotoClickedListener listener) {
        super(mContext, resourceId, objects);
        this.sections = objects;
        this.columnCount = columnCount;
        try {

            this.inflater = inflater;
            this.itemClickListener = itemClickListener;
            this.headerTitles = headerTitles;
            this.context = mContext;
            this.activity = activity;
            progressDialog = new ProgressDialog(mContext);
            this.galleryData = galleryData;
            this.mListener = listener;
            this.activity2 = activity1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Icons for the first two cells of row 1: column 0 is the camera and column 1 the gallery. Its
     * length sets how many columns become icons.
     */
    private int[] GalleryIcon = new int[]{R.drawable.ic_camera, R.drawable.ic_gallery};

    /**
     * Without a title map the section id itself becomes the header text. With a map, a section
     * missing from it yields null.
     */
    private String getHeaderForSection(String section) {
        return headerTitles != null ? headerTitles.get(section) : section;
    }

    /**
     * Works out the row layout. Example with 4 columns: section A has 6 items, giving header 0,
     * rows 1 and 2 and range "0,2". Section B has 3 items, giving header 3, row 4 and range "3,4".
     * The count is 5.
     */
    @Override
    public int getCount() {

        int count = 0;
        headerPositions.clear();
        sectionRanges.clear();
        sectionOffsets.clear();
        for (Map<String, List<Object>> section : sections) {
            for (String sectionId : section.keySet()) {
                List<Object> items = section.get(sectionId);
                // columnCount must be at least 1, because with 0 the modulo throws
                // ArithmeticException, which getCount does not catch. With 4 columns, 6 items give
                // 6/4+1 = 2 rows, 8 items give 2 rows, and 0 items give 0 rows, so that section
                // gets no header.
                int itemCount = items.size() % columnCount == 0 ? items.size() / columnCount : items.size() / columnCount + 1; // If there is a fractional remainder, add another row
                if (itemCount > 0) {
                    // A non-empty section gets a header row before its item rows
                    headerPositions.add(String.valueOf(count));
                    sectionOffsets.put(sectionId, count);
                    // The end is count plus the row count, which is the index of the last item
                    // row, so the next header falls at end + 1 and ranges never overlap.
                    sectionRanges.put(sectionId, count + "," + (count + itemCount));
                    count++;
                }
                count += itemCount;
            }
        }
        return count;
    }

    /**
     * Returns the first section whose inclusive range holds the position. A header position is the
     * start of its own range, so it maps to its section, which is how getView finds the header
     * title. In the example from getCount, position 3 gives B.
     */
    public String getItemTypeAtPosition(int position) {
        for (String sectionId : sectionRanges.keySet()) {
            String[] range = sectionRanges.get(sectionId).split(",");
            int start = Integer.valueOf(range[0]);
            int end = Integer.valueOf(range[1]);
            if (position >= start && position <= end)
                return sectionId;
        }
        // Returned for positions outside every range, including any position when getCount has not
        // run yet.
        return "Unknown";
    }

    /**
     * Unboxes the stored Integer. For an id getCount did not record, the lookup is null and
     * unboxing throws NullPointerException.
     */
    public int getOffsetForItemType(String sectionId) {
        return sectionOffsets.get(sectionId);
    }

    /**
     * Returns a one-entry map from the section id to the items of that row, or null for header
     * rows, unknown positions and failures, which are printed and swallowed.
     */
    @Override
    public Map<String, List<Object>> getItem(int position) {
        if (!isHeaderPosition(position)) {
            String sectionId = getItemTypeAtPosition(position);
            List<Object> items = null;
            for (Map<String, List<Object>> section : sections) {
                if (section.containsKey(sectionId)) {
                    items = section.get(sectionId);
                    break;
                }
            }
            if (items != null) {
                try {
                    // Row index within the section. In the getCount example with 4 columns,
                    // position 2 gives 2 - 0 - 1 = 1, so startIndex is 4 and the sublist holds
                    // items 4 and 5, since the end is capped at the size of 6.
                    int offset = position - getOffsetForItemType(sectionId) - 1;
                    int startIndex = offset * columnCount;
                    // The end is capped at the list size, so the last row of a section may hold
                    // fewer than columnCount items. The result is a subList view of the section's
                    // list.
                    List<Object> newItems = items.subList(startIndex, startIndex + columnCount < items.size() ? startIndex + columnCount : items.size());
                    Map<String, List<Object>> map = new HashMap<String, List<Object>>();
                    map.put(sectionId, newItems);
                    return map;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Only positions recorded by the last getCount call count as headers.
     */
    public boolean isHeaderPosition(int position) {
        return headerPositions.contains(String.valueOf(position));
    }

    /**
     * Builds a header or a row of columnCount cells. Rows 1 and 2 are handled as gallery rows by
     * position alone, whatever section getItemTypeAtPosition reports for them.
     */
    @Override
    public View getView(final int poss, View convertView, ViewGroup parent) {
        Log.w("msg", "background Adpter-- ");
        // Views are inflated fresh on every call. convertView, or an empty row when there is
        // none, is returned only when building the header or row throws.
        View view = convertView;
        LinearLayout row;
        try {
            if (isHeaderPosition(poss)) {
                view = inflater.inflate(R.layout.grid_header_view, null);
                CustomTextViewSubTitle text = view.findViewById(R.id.headerText);
                text.setText(getHeaderForSection(getItemTypeAtPosition(poss)));
            } else {
                row = (LinearLayout) inflater.inflate(R.layout.row_item, null);

                Map<String, List<Object>> items = getItem(poss);
                if (items != null) {
                    List<Object> rowItems = items.get(getItemTypeAtPosition(poss));
                    // Rows 1 and 2 re-enable isgallery each time they are built, so a failure in
                    // an earlier pass does not carry over to the next one.
                    if (poss == 1) {
                        isgallery = true;
                    } else if (poss == 2) {
                        isgallery = true;
                    }
                    // A cell is inflated for every column even when the row has fewer items.
                    // Surplus cells are hidden or left without an image depending on the row.
                    for (int col = 0; col < columnCount; col++) {
                        //inflate new itemview
                        final int i = col;
                        final FrameLayout itemView = (FrameLayout) inflater.inflate(R.layout.grid_item, row, false);
                        ImageView imgPreview = itemView.findViewById(R.id.camera_image);
                        CardView cardview = itemView.findViewById(R.id.cardview);
                        ImageView lock_img = itemView.findViewById(R.id.lock_img);
                        // The selection tick is found by its tag rather than by an id.
                        RelativeLayout imgSelected = itemView.findViewWithTag("imgTick");
                        if (poss == 1) {
                            Log.w("msg", "items== " + String.valueOf(rowItems));
                            // With the two icons, columns 0 and 1 become the camera and gallery
                            // tiles. The columns after them come from galleryData.
                            if (col < GalleryIcon.length) {
                                imgPreview.setImageResource(GalleryIcon[i]);

                                imgPreview.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Log.w("msg", " getCaptureImage click--------------");
                                        if (i == 0) {
                                            // Camera capture runs only once CAMERA permission is
                                            // granted. A denial, permanent or not, leaves the tap
                                            // without effect, because noPermission is empty.
                                            PermissionManager.doPermissionTask(context, new PermissionManager.callBack() {
                                                @Override
                                                public void noPermission(boolean isPermanentDeny) {

                                                }

                                                @Override
                                                public void doNext() {
                                                    GoogleAnalytics.passEventWithLabel_forActivity(activity2, GoogleAnalytics.DIY, GoogleAnalytics.DIY_BG_Category_name, GoogleAnalytics.DIY_BG_Camera);
                                                    activity.getCaptureImage();
                                                }
                                            }, new String[]{Manifest.permission.CAMERA});
                                        } else {
                                            // The gallery tile works the same way, but asks for
                                            // WRITE_EXTERNAL_STORAGE and calls getImage on the
                                            // fragment.
                                            PermissionManager.doPermissionTask(context, new PermissionManager.callBack() {
                                                @Override
                                                public void noPermission(boolean isPermanentDeny) {

                                                }

                                                @Override
                                                public void doNext() {
                                                    GoogleAnalytics.passEventWithLabel_forActivity(activity2, GoogleAnalytics.DIY, GoogleAnalytics.DIY_BG_Category_name, GoogleAnalytics.DIY_BG_Gallery);

                                                    activity.getImage();
                                                }
                                            }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});

                                        }
                                    }
                                });
                            } else {
                                // Columns after the camera and gallery icons show recent gallery images
                                try {
                                    Log.w("msg", "galleryData_size== " + galleryData.size());
                                    // Extra row-1 columns show an image only when galleryData
                                    // holds 1 to 11 entries. With 0 or with 12 or more entries
                                    // those cells stay on their layout default with no click
                                    // handler.
                                    if (galleryData.size() < 12 && galleryData.size() > 0 && isgallery) {
                                        // Column 2 shows index 0 and column 3 shows index 1. A
                                        // column past the end of galleryData throws
                                        // IndexOutOfBoundsException, which the catch below
                                        // handles.
                                        currentPath = galleryData.get(i - 2).getPath();
                                        Log.w("msg", "preview== " + currentPath);
                                        // The tick compares the saved "bg_name_tmp" with the local
                                        // path, which is the value written when this thumbnail is
                                        // tapped.
                                        if (PreferenceManager.getStringData(context, "bg_name_tmp", "").equals(currentPath)) {
                                            imgSelected.setVisibility(View.VISIBLE);
                                        } else {
                                            imgSelected.setVisibility(View.GONE);
                                        }
                                        Glide.with(context).load(galleryData.get(i - 2).getPath()).centerCrop()
                                                .placeholder(R.drawable.diy_bg_loading).override(100, 100).into(imgPreview);

                                        final int finalI1 = i;
                                        imgPreview.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (progressDialog != null) {
                                                    progressDialog.setTitle(R.string.downloading_background);
                                                    progressDialog.setMessage(context.getString(R.string.loading));
                                                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                                    progressDialog.setCanceledOnTouchOutside(false);
                                                    progressDialog.show();
                                                }
                                                // The file is checked again at tap time because it
                                                // may have been removed since the thumbnail was
                                                // drawn. If it is missing, only a toast is shown and
                                                // nothing is saved.
                                                if (new File(galleryData.get(finalI1 - 2).getPath()).exists()) {
                                                    activity.setCropImage(galleryData.get(finalI1 - 2).getPath());
                                                    PreferenceManager.saveData(context, "bg_name_tmp", galleryData.get(finalI1 - 2).getPath());

                                                } else {
                                                    Toast.makeText(context, R.string.image_Not_Exists_In_Media, Toast.LENGTH_SHORT).show();

                                                }
                                                // The dialog is shown and then dismissed 300 ms
                                                // later on the handler of the tapping thread,
                                                // whether or not the crop request was made.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        hideProgressDialog();
                                                    }
                                                }, 300);

                                                // Redraws the grid so the tick moves to the newly
                                                // saved path.
                                                notifyDataSetChanged();

                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    // A cell that throws keeps its empty card. Clearing isgallery
                                    // also stops the remaining columns of this row from loading
                                    // images.
                                    e.printStackTrace();
                                    hideProgressDialog();
                                    isgallery = false;
                                }
                            }
                        } else if (poss == 2) {

                            try {
                                if (isgallery) {
                                    // Row 2 starts at galleryData index 4. Example: with 6 images,
                                    // columns 0 and 1 show indices 4 and 5, column 2 throws and
                                    // keeps an empty card, and later columns are hidden through
                                    // the cleared isgallery.
                                    int finalI1 = 4 + i;
                                    currentPath = galleryData.get(finalI1).getPath();
                                    Log.w("msg", "preview== " + currentPath);
                                    if (PreferenceManager.getStringData(context, "bg_name_tmp", "").equals(currentPath)) {
                                        imgSelected.setVisibility(View.VISIBLE);
                                    } else {
                                        imgSelected.setVisibility(View.GONE);
                                    }
                                    Log.w("msg", "poss");

                                    Glide.with(context).load(galleryData.get(finalI1).getPath()).centerCrop()
                                            .placeholder(R.drawable.diy_bg_loading).override(100, 100).into(imgPreview);

                                    Log.w("msg", "galleryData== " + String.valueOf(galleryData.get(finalI1)));


                                    final int finalI = i;
                                    imgPreview.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (progressDialog != null) {
                                                progressDialog.setTitle(R.string.downloading_background);
                                                progressDialog.setMessage(context.getString(R.string.loading));
                                                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                                progressDialog.setCanceledOnTouchOutside(false);
                                                progressDialog.show();
                                            }
                                            Log.w("msg finalI1 + 4", String.valueOf(finalI + 4));
                                            Log.w("msg finalI1?", galleryData.get(finalI + 4).getName());
                                            // Same tap handling as row 1, but the index is column
                                            // plus 4.
                                            if (new File(galleryData.get(finalI + 4).getPath()).exists()) {

                                                activity.setCropImage(galleryData.get(finalI + 4).getPath());
                                                PreferenceManager.saveData(context, "bg_name_tmp", galleryData.get(finalI + 4).getPath());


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
                                    // Reached once isgallery is cleared by an earlier column of
                                    // this row, so the card is removed from view.
                                    cardview.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                isgallery = false;
                            }
                        } else {

                            Log.w("msg", "poss== " + poss);
                            Log.w("msg", "i== " + col);
                            // Columns past the items of a short last row hide their card. For
                            // example, 2 items in a 4-column row hide columns 2 and 3.
                            if (col < rowItems.size()) {

                                GenericModel finalModel = (GenericModel) rowItems.get(col);

                                currentPath = finalModel.getBackground();
                                currentPreview = finalModel.getPreview();
                                // The tick shows when the saved "bg_name_tmp" equals this item's
                                // preview value.
                                if (PreferenceManager.getStringData(context, "bg_name_tmp", "").equals(currentPreview)) {
                                    imgSelected.setVisibility(View.VISIBLE);
                                } else {
                                    imgSelected.setVisibility(View.GONE);
                                }
                                if (itemView != null) {
                                    rand = new Random();

                                    Log.w("msg", "diy_bg_preview== " + finalModel.getPreview());
                                    // The "Unsplash_more" item shows a local icon instead of
                                    // loading a preview.
                                    if (finalModel.getCat_name().equals("Unsplash_more")) {
                                        imgPreview.setImageResource(R.drawable.ic_unsplash_more);
                                    } else {
                                        Picasso.get().load((finalModel.getPreview())).placeholder(R.drawable.diy_bg_loading).resize(100, 100).into(imgPreview);

                                    }
                                    imgPreview.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Any category containing "Unsplash" is handled here.
                                            // Exactly "Unsplash_more" opens the picker and the
                                            // other Unsplash items go to the listener with
                                            // background and category. Every other category goes
                                            // through setClick.
                                            if (finalModel.getCat_name().contains("Unsplash")) {
                                                GoogleAnalytics.passEventWithLabel_forActivity(activity2, GoogleAnalytics.DIY, GoogleAnalytics.DIY_BG, GoogleAnalytics.DIY_BG_Unsplash);

                                                if (finalModel.getCat_name().equals("Unsplash_more")) {
                                                    GoogleAnalytics.passEventWithLabel_forActivity(activity2, GoogleAnalytics.DIY, GoogleAnalytics.DIY_BG, GoogleAnalytics.DIY_BG_Unsplash_more);

                                                    // The picker is started from the fragment with
                                                    // request code 1234, so its result is delivered to
                                                    // the fragment.
                                                    activity.startActivityForResult(UnsplashPickerActivity.Companion.getStartingIntent(context, false), 1234);
                                                } else {

                                                    mListener.photoClicked(finalModel.getBackground(), finalModel.getCat_name());
                                                }
                                            } else {
                                                setClick(finalModel, poss);

                                            }

                                        }
                                    });
                                }
                            } else {
                                cardview.setVisibility(View.GONE);
                            }

                        }
                        // Each cell carries its row position and column as tags under the row and
                        // col ids.
                        itemView.setTag(R.id.row, poss);
                        itemView.setTag(R.id.col, col);


                        row.addView(itemView);


                    }
                }
                return row;
            }
        } catch (Exception e) {
            Log.w("msg", "getview Exception : " + e.getMessage());
        }
        // Header views also leave through here, since the header branch stores its view in view
        // and does not return early. A failed item row returns convertView, or a fresh empty row
        // when that is null.
        return view != null ? view : inflater.inflate(R.layout.row_item, null);
    }

    /**
     * Tolerates a null dialog. The dialog is dismissed even when it is not showing.
     */
    public void hideProgressDialog() {
        //dismiss for progress dialog
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    /**
     * Selects a remote background. It saves the selection preferences first, then loads the local
     * copy if it exists or downloads it, and passes the bitmap to DiyActivity. Any exception ends
     * in a toast.
     */
    public void setClick(GenericModel finalModel, int poss) {
        if (poss == 1) {
            isgallery = true;
        } else if (poss == 2) {
            isgallery = true;
        }

        try {

            PreferenceManager.saveData(context, "bg_select", true);
            Log.w("msg", "finalModel1--- " + finalModel.getPreview());
            // "bg_name_tmp" is written before any download, so the tick moves to this preview even
            // if the download later fails.
            PreferenceManager.saveData(context, "bg_name_tmp", finalModel.getPreview());

            PreferenceManager.saveData(context, "from_bg", "sdcard");

            // Picking a new background resets both blur settings to 0.
            PreferenceManager.saveData(context, "blur_progress", 0);
            PreferenceManager.saveData(context, "blur_progress_per", 0);


            /*
             * make dir for save image
             * */
            f = new File(Data.file_path);
            // Makes the base folder, DIYBackground and the category subfolder in that order, so
            // the download target directory exists.
            if (!f.exists()) {
                f.mkdirs();
            }
            subf = new File(Data.file_path + "/DIYBackground");
            if (!subf.exists()) {
                subf.mkdirs();
            }
            subsubf = new File(Data.file_path + "/DIYBackground/" + finalModel.getCat_name());
            if (!subsubf.exists()) {
                subsubf.mkdirs();
            }


            bg_image_filename = Data.file_path + finalModel.getPreview();
            // The extension comes from the last dot of the preview URL. For ".../x/abc.jpg" exts
            // is ".jpg". A preview with no dot makes substring(-1) throw, which the outer catch
            // turns into a toast.
            int lastdot = finalModel.getPreview().lastIndexOf(".");
            String exts = finalModel.getPreview().substring(lastdot);
            String file_name = "/" + finalModel.getName() + "" + exts;


            // With name "Sunset" and category "Nature", file_name is "/Sunset.jpg" and the file
            // resolves to DIYBackground/Nature/Sunset.jpg under Data.file_path.
            File file = new File(Data.file_path + "DIYBackground/", finalModel.getCat_name() + file_name);
            Log.w("msg", "data0----------" + file);
            bg_image_filename = file.getAbsolutePath();
            Log.w("msg", "data0-  bg_imagefile---------" + bg_image_filename);
            // A missing local copy is downloaded. An existing one is decoded straight from disk in
            // the else branch.
            if (!file.exists()) {
                // Without a network connection no download starts: the dialog is dismissed and a
                // toast is shown, but the preferences above stay saved.
                if (Utils.isNetworkAvailable(context)) {
                    if (progressDialog != null) {
                        progressDialog.setTitle(R.string.downloading_background);
                        progressDialog.setMessage(context.getString(R.string.loading));
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                    }
                    Log.w("msg", "data----------" + allURL.URL_PREFIX + finalModel.getPreview());
                    Log.w("msg", "data1----------" + Data.file_path + "/DIYBackground/");
                    Log.w("msg", "data2----------" + file_name);

                    // Downloads the preview URL into the category folder under file_name. The
                    // empty progress listener means the dialog stays a plain spinner.
                    AndroidNetworking.download(finalModel.getPreview(), Data.file_path + "/DIYBackground/" + finalModel.getCat_name(), file_name).setTag("downloadTest").setPriority(Priority.IMMEDIATE).build().setDownloadProgressListener(new DownloadProgressListener() {
                        @Override
                        public void onProgress(long bytesDownloaded, long totalBytes) {
                        }
                    }).startDownload(new DownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            bg_image_filename = file.getAbsolutePath();

                            // The post-download ad runs only when the remote flag is on and the
                            // user has not bought ad removal. Otherwise the bitmap is loaded
                            // straight away.
                            if (Data.remoteConfig.getBoolean(Data.is_all_diy_downlaod_click_interstitial_ad_enabled)) {

                                if (!PreferenceManager.getBooleanData(context, "is_remove_ads")) {
                                    Log.w("msg", "onDownloadComplete bg == ");
                                    if (!PreferenceManager.getBooleanData(context, "is_remove_ads")) {
                                        // A loaded interstitial is shown and another is loaded
                                        // when it finishes. Without one, the full-screen native ad
                                        // activity opens only if its ad is ready.
                                        if (DownloadClickIntAdmobAdLoader.isAdLoaded(activity.getLifecycleActivity())) {
                                            DownloadClickIntAdmobAdLoader.newshowAd(activity.getLifecycleActivity(), true, new DownloadClickIntAdmobAdLoader.newadfinish() {
                                                @Override
                                                public void newadfinished() {
                                                    DownloadClickIntAdmobAdLoader.loadAd(activity.getLifecycleActivity());
                                                }

                                                @Override
                                                public void nativeshow() {
                                                    Intent i = new Intent(activity.getLifecycleActivity(), CustomFirstActivity.class);
                                                    context.startActivity(i);
                                                }
                                            });

                                        }

                                        else
                                        {


                                            if (BigNativeAdLoader.isreadytoshow(context)) {
                                                Intent i = new Intent(context, CustomFirstActivity.class);
                                                context.startActivity(i);
                                            }
                                        }
                                    }

                                }
                            }
                            try {
                                Log.w("msg", "DownloadListener== " + bg_image_filename);


                                // Glide decodes the file asynchronously. The bitmap goes to
                                // DiyActivity, so the context must be a DiyActivity or the cast
                                // throws ClassCastException in the callback. The dialog is
                                // dismissed right after the request starts, not once the bitmap
                                // arrives.
                                Glide.with(context).load(bg_image_filename).asBitmap().placeholder(R.drawable.diy_bg_loading).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show();
                                        Log.w("msg", "excption2---------" + e.getMessage());
                                        e.printStackTrace();
                                        super.onLoadFailed(e, errorDrawable);
                                    }

                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
                                        Log.w("msg", "onResourceReady" + bitmap);
                                        ((DiyActivity) context).setKeyboardBackgrounds(bitmap);

                                    }
                                });

                                hideProgressDialog();
                                notifyDataSetChanged();
                                Data.diyGfSelected = false;

                            } catch (Exception e) {
                                // If starting the first load throws, the file is loaded again
                                // through a file Uri with disk and memory caching off, so the
                                // newly written file is read rather than a cached copy.
                                try {
                                    hideProgressDialog();
                                } catch (Exception ex) {

                                }

                                Glide.with(context.getApplicationContext())
                                        .load(Uri.fromFile(new File(bg_image_filename)))
                                        .asBitmap()
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .placeholder(R.drawable.diy_bg_loading)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                                super.onLoadFailed(e, errorDrawable);
                                                notifyDataSetChanged();
                                                Data.diyGfSelected = false;

                                            }

                                            @Override
                                            public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
                                                ((DiyActivity) context).setKeyboardBackgrounds(bitmap);
                                                notifyDataSetChanged();
                                                Data.diyGfSelected = false;

                                            }
                                        });
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // A failed download dismisses the dialog and shows a toast, leaving
                            // the file absent so the next tap tries again.
                            Log.w("msg", "setclick onError : " + anError.getErrorDetail());
                            hideProgressDialog();
                            Toast.makeText(context, R.string.something_went_wrong_Please_Try_Again_Later, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    hideProgressDialog();
                    Log.w("msg", "setclick else : ");
                    Toast.makeText(context, R.string.something_went_wrong_Please_Try_Again_Later, Toast.LENGTH_SHORT).show();
                }
                // Logged whenever the file was absent, right after the download starts or after
                // the network check fails, without waiting for the result.
                GoogleAnalytics.passEventWithLabel_forActivity(activity2, GoogleAnalytics.DIY, GoogleAnalytics.DIY_BG, finalModel.getBackground());

            } else {

                // Existing file: the bitmap is loaded from disk and the grid redrawn. The dialog
                // is dismissed without a null check here.
                try {
                    Log.w("msg", "data other--------" + bg_image_filename);
                    Glide.with(context).load((bg_image_filename)).asBitmap().placeholder(R.drawable.diy_bg_loading).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show();

                            super.onLoadFailed(e, errorDrawable);
                        }

                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {

                            Log.w("msg", "onResourceReady");

                            ((DiyActivity) context).setKeyboardBackgrounds(bitmap);

                        }
                    });
                    progressDialog.dismiss();
                    notifyDataSetChanged();
                    Data.diyGfSelected = false;
                } catch (Exception e) {
                    Log.w("msg", "setclick onResourceReady Exception" + e.getMessage());
                    // Same uncached file-Uri fallback as the download path. Here the dialog is
                    // dismissed only when the load succeeds or fails.
                    Glide.with(context.getApplicationContext())
                            .load(Uri.fromFile(new File(bg_image_filename)))
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .placeholder(R.drawable.diy_bg_loading)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);

                                    hideProgressDialog();
                                    notifyDataSetChanged();
                                    Data.diyGfSelected = false;
                                }

                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {

                                    ((DiyActivity) context).setKeyboardBackgrounds(bitmap);
                                    hideProgressDialog();
                                    notifyDataSetChanged();
                                    Data.diyGfSelected = false;
                                }
                            });
                }

            }


            // Stores the target path even while its download is still running or after it has
            // failed, since this runs right after the download starts.
            PreferenceManager.saveData(context, "bg_bitmap_tmp", bg_image_filename);
        } catch (Exception e) {
            // Any exception during setup, such as a preview without an extension, dismisses the
            // dialog and shows a generic error toast.
            hideProgressDialog();
            Log.w("msg", "setclick Exception : " + e.getMessage());
            Toast.makeText(context, R.string.something_went_wrong_Please_Try_Again_Later, Toast.LENGTH_SHORT).show();

        }
        // Runs on every path, including after the catch, so the grid always redraws with the new
        // "bg_name_tmp" tick.
        notifyDataSetChanged();
    }

    /**
     * Callback for Unsplash previews: getView passes the item's background as the url and its
     * category name as the album.
     */
    public interface OnPhotoClickedListener {
        public void photoClicked(String url, String album);
    }

}
