/*
 * Shows keyboard background choices as a list of titled sections and turns a picked image into a
 * cropped background. On view creation it fetches random photos from Unsplash, then passes them to
 * setBackground_Service, which requests the server's background list and fills the shared sections
 * list that BackgroundThemeDiyAdapter renders: gallery placeholders, five Unsplash photos plus a
 * "more" tile, then one section per server category. Images come from the gallery (request 1000),
 * the camera (111) or the Unsplash picker (1234), or from a tapped Unsplash tile. Each is
 * downloaded or located, then handed to UCrop with a destination path first stored in preferences
 * under "crop_path". The views must be bound before initValue and setOnClickListeners run, because
 * both use them, and the retry listeners reuse the apiService that initValue creates.
 */
package com.gardevex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcManager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.DiyActivity;
import com.gardevex.adapter.BackgroundThemeDiyAdapter;
import com.gardevex.model.BackgroundThemeModel;
import com.gardevex.model.GalleryImageModel;
import com.gardevex.model.Photo;
import com.gardevex.retrofit.ApiClient;
import com.gardevex.retrofit.ApiService;
import com.gardevex.service.UnsplashClient;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.StaticData;
import com.gardevex.staticdata.URLData;
import com.gardevex.utility.Utils;
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BackgroundThemeFragment extends Fragment {
    private static final int NUMBER_OF_COLS = 6;

    /**
     * Created in initValue and re-created in setBackground_Service only when still null; it holds
     * references to sections and categoryMap, so those collections are changed in place and then
     * notifyDataSetChanged redraws the list.
     */
    private BackgroundThemeDiyAdapter adapter;
    private String background_img;
    private String cat_name;
    Context context;
    ListView gridView;

    /**
     * Scratch slot for the entry being built, but its nullness also carries meaning: onResponse
     * seeds the Default and Unsplash category names only when it is null, and setMenuVisibility
     * shows the spinner only when it is null.
     */
    Object currentItem = null;
    /**
     * Category name mapped to itself; the adapter keeps this instance, so setBackground_Service
     * clears it in place rather than replacing it.
     */
    Map<String, String> categoryMap = new HashMap();
    /**
     * Category names in first-seen order; unlike categoryMap it is replaced with a fresh list on
     * each load, because only this fragment reads it.
     */
    List<String> categoryList = new ArrayList();
    /**
     * Starts true so the first initValue fetches; set false once the server returns more than one
     * background, which makes a later initValue on the same instance skip the fetch.
     */
    private boolean isEnded = true;
    private String mImagename;
    private boolean mLoading = false;
    /**
     * Absolute path of the camera's temp file with a "file:" prefix, so Uri.parse in the
     * request-111 branch yields a file URI whose getPath is the plain path; kept across recreation
     * through the saved instance state.
     */
    String currentPhotoPath;
    MaterialRippleLayout refreshLayout;
    private final int requestMode = 1000;
    Button serverRetryButton;
    private String path;
    View rootView;
    /**
     * Maps the Default section title to items, the list that receives the gallery placeholder
     * entries.
     */
    Map<String, List<Object>> sectionItems = new HashMap();
    /**
     * The list the adapter renders; each element is a single-key map from a section title to that
     * section's entries, in display order.
     */
    List<Map<String, List<Object>>> sections = new ArrayList();
    private String preview_img;
    private ProgressDialog progressDialog;
    ProgressBar progress;
    ProgressBar progreess;
    RelativeLayout serverLayout;
    RelativeLayout simpleProgressLayout;
    /**
     * Shared by both retry listeners, so a click on either one blocks the other for 700 ms as
     * well.
     */
    private long lastTimeClicked = 0;
    /**
     * Does nothing on purpose: MediaScannerConnection.scanFile needs a callback, and only the scan
     * itself is wanted.
     */
    class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

        @Override
        public void onScanCompleted(String path, Uri uri) {
        }
    }
    View.OnClickListener itemClickListener;
    RelativeLayout noInternetLayout;
    List<Object> items = new ArrayList();
    ApiService apiService;
    /**
     * Running total of server entries received across all responses; it is never reset.
     */
    private int LastThemeCount = 0;

    /**
     * Keeps the context used for dialogs, network checks, the adapter and the DiyActivity cast in
     * setMenuVisibility; with the no-argument constructor it stays null, so initValue skips
     * building the adapter and setMenuVisibility skips the DiyActivity calls.
     */
    @SuppressLint("ValidFragment")
    public BackgroundThemeFragment(Context context) {
        this.context = context;
    }

    public BackgroundThemeFragment() {
    }

    /**
     * createTempFile adds a unique suffix to "temp" and ".jpg" and throws IOException when
     * PathData.file_path does not exist as a directory; the "file:" prefix recorded here is what
     * lets the camera result be parsed back into a path.
     */
    private File createImageFile() throws IOException {
        File image = File.createTempFile("temp", ".jpg", new File(PathData.file_path));
        this.currentPhotoPath = "file:" + image.getAbsolutePath();
        Log.w("msg", " this.mCurrentPhotoPath -------------" + this.currentPhotoPath);
        return image;
    }

    /**
     * Dismisses only a dialog that exists and is showing, so both download callbacks can call it
     * whether or not the dialog was ever created.
     */
    private void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Reads the device's image paths newest first; the loop tests moveToNext before count, and
     * count runs 0 through 10 before the test fails, so at most 11 images are returned, e.g. a
     * gallery of 30 photos yields the 11 most recently added.
     */
    private ArrayList<GalleryImageModel> getAllShownImagesPath(Activity activity) {
        ArrayList<GalleryImageModel> imagesData = new ArrayList<>();
        Uri img_uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Asks only for the file path column and the bucket name, sorted by date_added descending
        // so the newest images come first.
        Cursor cursor = activity.getContentResolver().query(img_uri, new String[]{"_data", "bucket_display_name"}, null, null, "date_added DESC", null);
        int column_index_data = cursor.getColumnIndexOrThrow("_data");
        int count = 0;
        while (cursor.moveToNext() && count <= 10) {
            count++;
            String absolutePathOfImage = cursor.getString(column_index_data);
            // The formatted date is only logged; each entry stores just the path and the file
            // name.
            @SuppressLint("SimpleDateFormat") String date = new SimpleDateFormat("dd-MMM-yyyy").format(new Date(new File(absolutePathOfImage).lastModified()));
            Log.w("msg", "absolutePathOfImage== " + new Date(new File(absolutePathOfImage).lastModified()));
            Log.w("msg", "date== " + date);
            imagesData.add(new GalleryImageModel(absolutePathOfImage, new File(absolutePathOfImage).getName()));
        }
        cursor.close();
        return imagesData;
    }

    // Builds the section list: gallery placeholders, the given Unsplash photos, then the server's categories.
    private void setBackground_Service(final List<Photo> photos) {
        // Marks loading, shows the spinner and empties the category and section collections;
        // sections is cleared in place because the adapter holds that same list.
        this.mLoading = true;
        this.progress.setVisibility(View.VISIBLE);
        this.categoryList = new ArrayList();
        this.categoryMap.clear();
        this.sections.clear();
        try {
            // The adapter can still be null here when initValue ran without a context or while the
            // fragment was not added, or when its construction threw; this builds and attaches it
            // then.
            if (this.adapter == null) {
                LayoutInflater inflater = getLayoutInflater();
                if (inflater != null) {
                    Log.w("msg", "background set Adpter  2-- ");
                    BackgroundThemeDiyAdapter backgroundThemeDiyAdapter = new BackgroundThemeDiyAdapter(this, inflater, this.context, getActivity(), this, R.layout.list_item, this.sections, getAllShownImagesPath(getActivity()), this.categoryMap, 6, this.itemClickListener, new BackgroundThemeDiyAdapter.OnPhotoClickedListener() {
                        @Override
                        public void photoClicked(String url, String category) {
                            BackgroundThemeFragment.this.setUnsplashClick(url, category);
                        }
                    });
                    this.adapter = backgroundThemeDiyAdapter;
                    this.gridView.setAdapter(backgroundThemeDiyAdapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reset before the request so that onResponse, finding it null, puts Default and Unsplash
        // at the front of categoryList.
        this.currentItem = null;
        // Asks the server for the background list, passing "1" and the app version code stored in
        // preferences; the callback fills the sections.
        ApiClient.getClient().create(ApiService.class).getBackgroundList("1", PreferenceManager.getStringData(getActivity(), "app_version_code")).enqueue(new Callback<BackgroundThemeModel>() {
            @Override
            public void onFailure(Call<BackgroundThemeModel> call, Throwable t) {
                // A network failure hides both progress indicators and shows the server error
                // layout instead of the list.
                BackgroundThemeFragment.this.progress.setVisibility(View.GONE);
                BackgroundThemeFragment.this.simpleProgressLayout.setVisibility(View.GONE);
                BackgroundThemeFragment.this.showServerErrorLyout();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<BackgroundThemeModel> call, Response<BackgroundThemeModel> response) {
                try {
                    BackgroundThemeFragment.this.mLoading = false;
                    BackgroundThemeFragment.this.simpleProgressLayout.setVisibility(View.GONE);
                    BackgroundThemeFragment.this.progress.setVisibility(View.GONE);
                    try {
                        if (BackgroundThemeFragment.this.currentItem == null) {
                            // Default and Unsplash enter categoryList before any server category,
                            // so the later per-category loop also walks these two names and adds a
                            // section for each that holds only server entries whose category
                            // equals that name.
                            BackgroundThemeFragment.this.categoryList.add(BackgroundThemeFragment.this.getString(R.string.Default));
                            BackgroundThemeFragment.this.categoryMap.put(BackgroundThemeFragment.this.getString(R.string.Default), BackgroundThemeFragment.this.getString(R.string.Default));
                            BackgroundThemeFragment.this.categoryList.add(BackgroundThemeFragment.this.getString(com.elnofen.pickerandroid.photopicker.R.string.unsplash));
                            BackgroundThemeFragment.this.categoryMap.put(BackgroundThemeFragment.this.getString(com.elnofen.pickerandroid.photopicker.R.string.unsplash), BackgroundThemeFragment.this.getString(com.elnofen.pickerandroid.photopicker.R.string.unsplash));
                        }
                    } catch (Exception e) {
                    }
                    if (response != null) {
                        ArrayList<BackgroundThemeModel.Background> objBList = response.body().getObjBackgroundList();
                        // Adds this response's entry count to the running total, e.g. 0 then 24
                        // gives 24, and a second response of 24 gives 48.
                        BackgroundThemeFragment.this.LastThemeCount = objBList.size() + BackgroundThemeFragment.this.LastThemeCount;
                        // With zero or one entries the method returns before any section is added,
                        // so sections stays empty from the reset above and the adapter is not
                        // notified.
                        if (objBList.size() <= 1) {
                            BackgroundThemeFragment.this.isEnded = true;
                            return;
                        }
                        BackgroundThemeFragment.this.isEnded = false;
                        // Ten empty entries tagged "My Gallery" form the Default section; items is
                        // not cleared between loads, so a second successful load adds ten more to
                        // the same list.
                        for (int i = 0; i < 10; i++) {
                            BackgroundThemeFragment.this.currentItem = new BackgroundThemeModel("", "", "", "My Gallery", "");
                            BackgroundThemeFragment.this.items.add(BackgroundThemeFragment.this.currentItem);
                        }
                        BackgroundThemeFragment.this.sectionItems.put(BackgroundThemeFragment.this.getString(R.string.Default), BackgroundThemeFragment.this.items);
                        BackgroundThemeFragment.this.sections.add(BackgroundThemeFragment.this.sectionItems);
                        List<Object> unsplashList = new ArrayList<>();
                        Map<String, List<Object>> mapUnsplash = new HashMap<>();
                        BackgroundThemeFragment.this.currentItem = null;
                        // Builds six Unsplash tiles: indices 0 to 4 take the small and regular
                        // URLs of photos 0 to 4, and index 5 is the "Unsplash_more" tile that
                        // setUnsplashClick treats as opening the picker. If photos is null or has
                        // fewer than five entries, the call throws and the outer catch shows the
                        // server error layout.
                        for (int index = 0; index < 6; index++) {
                            BackgroundThemeFragment.this.currentItem = null;
                            if (index == 5) {
                                BackgroundThemeFragment.this.currentItem = new BackgroundThemeModel("", "", "", "Unsplash_more", "");
                            } else {
                                BackgroundThemeFragment.this.currentItem = new BackgroundThemeModel("", photos.get(index).getUrls().getSmall(), photos.get(index).getUrls().getRegular(), "Unsplash", "");
                            }
                            unsplashList.add(BackgroundThemeFragment.this.currentItem);
                        }
                        mapUnsplash.put(BackgroundThemeFragment.this.getString(com.elnofen.pickerandroid.photopicker.R.string.unsplash), unsplashList);
                        BackgroundThemeFragment.this.sections.add(mapUnsplash);
                        // Collects each new category name once in server order, e.g. entries in
                        // categories A, B, A leave categoryList as Default, Unsplash, A, B.
                        for (int j = 0; j < objBList.size(); j++) {
                            BackgroundThemeFragment.this.cat_name = objBList.get(j).getCatName();
                            if (!BackgroundThemeFragment.this.categoryList.contains(BackgroundThemeFragment.this.cat_name)) {
                                BackgroundThemeFragment.this.categoryList.add(BackgroundThemeFragment.this.cat_name);
                                BackgroundThemeFragment.this.categoryMap.put(BackgroundThemeFragment.this.cat_name, BackgroundThemeFragment.this.cat_name);
                            }
                        }
                        // One section per category, holding that category's entries in server
                        // order; each category rescans the full server list, so the work grows
                        // with categories times entries.
                        for (String cat : BackgroundThemeFragment.this.categoryList) {
                            Map<String, List<Object>> map = new HashMap<>();
                            List<Object> list = new ArrayList<>();
                            for (int i = 0; i < objBList.size(); i++) {
                                BackgroundThemeFragment.this.currentItem = null;
                                objBList.get(i).getId();
                                String  name = objBList.get(i).getName();
                                BackgroundThemeFragment.this.preview_img = objBList.get(i).getPreviewImg();
                                BackgroundThemeFragment.this.background_img = objBList.get(i).getBackgroundImg();
                                BackgroundThemeFragment.this.cat_name = objBList.get(i).getCatName();
                                Log.w("msg", "prev==" + BackgroundThemeFragment.this.preview_img);
                                String isvip = objBList.get(i).getIsvip();
                                Log.w("msg", "onResponse: isvip " + isvip);
                                if (cat.equals(BackgroundThemeFragment.this.cat_name)) {
                                    // The preview URL gets URLData.URL_PREFIX prepended, while the
                                    // background image path is stored as the server sent it.
                                    BackgroundThemeFragment.this.currentItem = new BackgroundThemeModel(name, URLData.URL_PREFIX + BackgroundThemeFragment.this.preview_img, BackgroundThemeFragment.this.background_img, BackgroundThemeFragment.this.cat_name, isvip);
                                    list.add(BackgroundThemeFragment.this.currentItem);
                                }
                            }
                            map.put(cat, list);
                            BackgroundThemeFragment.this.sections.add(map);
                        }
                        BackgroundThemeFragment.this.adapter.notifyDataSetChanged();


                    } else {
                        BackgroundThemeFragment.this.isEnded = true;
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                    BackgroundThemeFragment.this.showServerErrorLyout();
                    if (BackgroundThemeFragment.this.adapter != null) {
                        BackgroundThemeFragment.this.adapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    /**
     * The "Unsplash_more" tile opens the Unsplash picker on the host activity with request code
     * 1234, or shows a toast when offline; any other tile downloads its URL into DIYBackground and
     * sends the file to the crop screen.
     */
    private void setUnsplashClick(final String url, String category) {

        if (category.equals("Unsplash_more")) {
            if (Utils.isNetworkAvailable(this.context)) {
                getActivity().startActivityForResult(UnsplashPickerActivity.Companion.getStartingIntent(getActivity(), false), 1234);
            } else {
                Toast.makeText(this.context, R.string.network_try_again, Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            // File names are drawn from temp0 to temp9999, so a name can repeat across downloads.
            String fileName = "/temp" + new Random().nextInt(10000) + ".jpg";
            // mkdir creates only one level, which is why the base directory is made first and
            // DIYBackground inside it second.
            if (!new File(PathData.file_path).exists()) {
                new File(PathData.file_path).mkdir();
            }
            if (!new File(PathData.file_path + "DIYBackground/").exists()) {
                new File(PathData.file_path + "DIYBackground/").mkdir();
            }
            Log.w("msg", "back  11 ====" + new File(PathData.file_path+"/DIYBackground" , fileName));
            // Progress updates are ignored; only completion and error matter here.
            AndroidNetworking.download(url, PathData.file_path + "DIYBackground", fileName).setTag("downloadTest").setPriority(Priority.IMMEDIATE).build().setDownloadProgressListener(new DownloadProgressListener() {
                @Override
                public void onProgress(long bytesDownloaded, long totalBytes) {
                }
            }).startDownload(new DownloadListener() {
                @Override
                public void onDownloadComplete() {
                    Log.w("msg", "unsplash onDownloadComplete== ");
                    // Rebuilds the path from the same directory and random name given to the
                    // download, then starts cropping that file.
                    Uri yourUri = Uri.fromFile(new File(PathData.file_path + "/DIYBackground", fileName));
                    Log.w("msg", " back  yourUri ====" + yourUri);
                    BackgroundThemeFragment.this.startCropActivity(yourUri);
                }

                @Override
                public void onError(ANError anError) {
                    Log.w("msg", "unsplash error1== " + anError.getMessage());

                }
            });
        }
    }

    /**
     * The dialog is built once and reused on later calls, and it is shown only while the host
     * activity is not finishing.
     */
    private void showProgressDialog() {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this.context);
            this.progressDialog.setTitle(R.string.waiting_text);
            this.progressDialog.setMessage(getActivity().getString(R.string.loading));
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!getActivity().isFinishing()) {
            if (this.progressDialog != null) {
                this.progressDialog.show();
            }
        }
    }

    /**
     * Chooses a random DIYBackground/CameraImage<n>.jpg destination, with n from 0 to 9999, stores
     * it under "crop_path" before UCrop starts, and starts UCrop on the host activity, so the crop
     * result goes to that activity rather than to this fragment.
     */
    private void startCropActivity(@NonNull Uri uri) {
        File file = new File(PathData.file_path);
        if (!file.exists()) {
            file.mkdirs();
        }
        this.mImagename = "image" + Calendar.getInstance().getTimeInMillis() + ".png";
        Log.w("msg", "mImagename back----------" + this.mImagename);
        String fname = "DIYBackground/CameraImage" + new Random().nextInt(10000) + ".jpg";
        Log.w("msg", "fname back = =" + fname);
        this.path = PathData.file_path + fname;
        PreferenceManager.saveData(getActivity(), "crop_path", this.path);
        Log.w("msg", "path back=" + this.path);
        Uri destinationUri = Uri.fromFile(new File(this.path));
        if (uri != null) {
            Log.w("msg", "Des_path back==" + this.path);
            UCrop.Options options = new UCrop.Options();
            options.setCompressionQuality(100);
            // Caps the crop output at DiyActivity.crop_weight wide and Utils.DynamicKeyboardHeight
            // high, at full compression quality.
            options.withMaxResultSize(DiyActivity.crop_weight, Utils.DynamicKeyboardHeight);
            if (getActivity() != null)
                UCrop.of(uri, destinationUri).withOptions(options).start(getActivity());
        }
    }

    /**
     * Must run before initValue and setOnClickListeners, which use these views. progress is the
     * spinner toggled during loads, while progreess is only tinted in initValue.
     */
    public void findViewByIdAll(View view) {
        this.gridView = (ListView) view.findViewById(R.id.gridView1);
        this.noInternetLayout = (RelativeLayout) view.findViewById(R.id.NoInternetlayout);
        this.refreshLayout= view.findViewById(R.id.refresh_layout_click);
        this.serverRetryButton = (Button) view.findViewById(R.id.server_retry);
        this.progress = (ProgressBar) view.findViewById(R.id.progress);
        this.simpleProgressLayout = (RelativeLayout) view.findViewById(R.id.simpleProgressBar1);
        this.serverLayout = (RelativeLayout) view.findViewById(R.id.server_lay);
        this.progreess = (ProgressBar) view.findViewById(R.id.progreess);

    }

    /**
     * Launches the camera with a FileProvider URI as its output; because that URI is private to
     * the app, read and write permission is granted to every activity that can handle the capture
     * intent.
     */
    @SuppressLint("WrongConstant")
    public void getCaptureImage() {
        Log.w("msg", " getCaptureImage--------------");
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            try {
                File photoFile = createImageFile();
                if (photoFile != null) {
                    // createImageFile runs a second time here, so currentPhotoPath ends up naming
                    // this second file, the same file the URI points to, and the request-111
                    // result reads the file the camera wrote.
                    Uri photoURI = FileProvider.getUriForFile(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.file_provider), createImageFile());
                    for (ResolveInfo resolveInfo : getActivity().getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
                        getActivity().grantUriPermission(resolveInfo.activityInfo.packageName, photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    cameraIntent.putExtra("output", photoURI);
                    startActivityForResult(cameraIntent, 111);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a chooser over apps that can pick from the external images store; the result arrives
     * as request code 1000 in onActivityResult.
     */
    public void getImage() {
        Log.w("msg", "getImage==");
        Intent galleryIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(galleryIntent, getActivity().getString(R.string.select_Language)), 1000);
    }

    /**
     * The two error layouts are toggled together so at most one of them is visible; this method
     * hides both.
     */
    public void hideNetwordErrorLayout() {
        this.noInternetLayout.setVisibility(View.GONE);
        this.serverLayout.setVisibility(View.GONE);
    }

    /**
     * Tints the spinner, builds the adapter only when the fragment is attached and has a context,
     * and, on the first load or after a short server list, fetches random Unsplash photos whose
     * result feeds setBackground_Service.
     */
    public void initValue() {
        int appBg = Color.parseColor("#9B9B9B");
        this.gridView.setScrollContainer(false);
        this.progreess.getIndeterminateDrawable().setColorFilter(appBg, PorterDuff.Mode.MULTIPLY);
        if (isAdded() && (this.context != null)) {
            try {
                LayoutInflater inflater = getLayoutInflater();
                Log.w("msg", "bitmap== " + getAllShownImagesPath(getActivity()).size());
                Log.w("msg", "background set Adpter  1-- ");
                // The gallery image list is queried here a second time, after the size logged just
                // above, and that result is what the adapter receives.
                this.adapter = new BackgroundThemeDiyAdapter(this, inflater, this.context, getActivity(), this,  R.layout.list_item, this.sections, getAllShownImagesPath(getActivity()), this.categoryMap, 6, this.itemClickListener, new BackgroundThemeDiyAdapter.OnPhotoClickedListener() {
                    @Override
                    public void photoClicked(String url, String category) {
                        BackgroundThemeFragment.this.setUnsplashClick(url, category);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.gridView.setAdapter(adapter);
        // Stored in a field because both retry listeners reuse this client with the same request
        // parameters.
        this.apiService = UnsplashClient.getUnsplashClient().create(ApiService.class);
        if (this.isEnded) {
            this.apiService.getRandomPhotos("related", true, "", "", 400, 400, null, 6).enqueue(new Callback<List<Photo>>() {
                @Override
                public void onFailure(Call<List<Photo>> call, Throwable t) {
                    BackgroundThemeFragment.this.showServerErrorLyout();
                    t.printStackTrace();
                }

                @Override
                public void onResponse(Call<List<Photo>> call, Response<List<Photo>> response) {
                    // The body is passed through even when null; setBackground_Service's response
                    // handler then reaches the catch and shows the server error layout.
                    List<Photo> listFeed = response.body();
                    BackgroundThemeFragment.this.setBackground_Service(listFeed);
                }
            });
            // The network or no-network layout is chosen after the request is queued, so the
            // request is sent even when the device reports no connection.
            if (Utils.isNetworkAvailable(getActivity())) {
                hideNetwordErrorLayout();
            } else {
                Log.w("msg", "initValue showNetwordErrorLayout");
                showNetwordErrorLayout();
            }
        }
    }

    /**
     * Requests an interstitial ad through the shared ad helper with this class's simple name and
     * the forced-ad constant; each of the three callbacks refreshes the adapter through
     * updateDataAfterDownloadComplete, and the second and third also clear
     * DiyActivity.isCappingShow.
     */
    public void mShowAdsOnDownloadItem() {
        String FORCE_FULLADS = getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP);

        JavaKotlinMediatorKt.showInter(
                requireActivity(),
                BackgroundThemeFragment.class.getSimpleName(),
                FORCE_FULLADS,
                false,
                true,
                RcManager.Companion.getInstance().getAdmobManagerFromRc(requireActivity()).getEnable_interstitial_all_screen(),
                () -> {
                    adapter.updateDataAfterDownloadComplete();
                    // The Kotlin callbacks return Unit, which Java lambdas satisfy by returning
                    // null.
                    return null;
                },
                () -> {
                    DiyActivity.isCappingShow = false;
                    adapter.updateDataAfterDownloadComplete();
                    return null;
                },
                () -> {
                    DiyActivity.isCappingShow = false;
                    adapter.updateDataAfterDownloadComplete();
                    return null;
                }
        );
    }



    /**
     * Routes the three image sources: 1000 is a gallery pick, 111 a camera capture and 1234 an
     * Unsplash picker URL, and each path ends in UCrop.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.w("msg", "OnActivityResult===" + requestCode + "--" + resultCode);
        // A cancelled or failed result is ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000 && intent != null && intent.getData() != null) {
                Log.w("msg", "data.getData()====" + intent.getData());
                Log.w("msg", "610-- data.getData()====" + intent.getData());
                // A gallery pick goes straight to UCrop without the size options that
                // startCropActivity sets, into a random DIYBackground/Image<n>.jpg destination
                // that is saved under "crop_path" first.
                Uri selectedUri = intent.getData();
                String fname = "DIYBackground/Image" + new Random().nextInt(10000) + ".jpg";
                this.path = PathData.file_path + fname;
                Log.w("msg", "path====" + this.path);
                File file = new File(PathData.file_path + "DIYBackground");
                if (!file.exists()) {
                    file.mkdir();
                }
                PreferenceManager.saveData(getActivity(), "crop_path", this.path);
                Log.w("msg", "2 selectedUri " + selectedUri);
                Uri uri = Uri.fromFile(new File(this.path));
                if (selectedUri != null && getActivity() != null) {
                    UCrop.of(selectedUri, uri).start(getActivity());
                    PreferenceManager.getStringData(getActivity(), "bg_bitmap_tmp", this.path);
                    return;
                }
                return;
            } else if (requestCode == 111) {
                Log.w("msg", "requestCode-------------------------");
                try {
                    // currentPhotoPath carries the "file:" prefix from createImageFile, so parsing
                    // it gives a file URI whose getPath is the image path; the media scanner
                    // indexes the new photo before it is cropped.
                    Uri contentUri = Uri.parse(this.currentPhotoPath);
                    File image = new File(contentUri.getPath());
                    MediaScannerConnection.scanFile(getActivity(), new String[]{contentUri.getPath()},
                            null, new ScanCompletedListener());
                    startCropActivity(Uri.fromFile(new File(image.getAbsolutePath())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 1234 && intent != null) {
                try {
                    // The picker returns the chosen photo's URL in the "key" extra; it is
                    // downloaded into DIYBackground like a tapped tile, but with the progress
                    // dialog shown until the download completes or fails.
                    final String unsURL = intent.getStringExtra("key");
                    Log.w("msg", "Back photo1111111--" + unsURL);
                    showProgressDialog();
                    String fileName = "/temp" + new Random().nextInt(10000) + ".jpg";
                    if (!new File(PathData.file_path).exists()) {
                        new File(PathData.file_path).mkdir();
                    }
                    if (!new File(PathData.file_path + "DIYBackground/").exists()) {
                        new File(PathData.file_path + "DIYBackground/").mkdir();
                    }
                    Log.w("msg", "back  11 ====" + new File(PathData.file_path+"DIYBackground" , fileName));
                    AndroidNetworking.download(unsURL, PathData.file_path + "DIYBackground", fileName).setTag("downloadTest").setPriority(Priority.IMMEDIATE).build().setDownloadProgressListener(new DownloadProgressListener() {
                        @Override
                        public void onProgress(long bytesDownloaded, long totalBytes) {
                        }
                    }).startDownload(new DownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            Log.w("msg", "onDownloadComplete== ");
                            BackgroundThemeFragment.this.dismissProgressDialog();
                            Uri yourUri = Uri.fromFile(new File(PathData.file_path + "/DIYBackground", fileName));
                            Log.w("msg", " back  yourUri ====" + yourUri);
                            BackgroundThemeFragment.this.startCropActivity(yourUri);
                        }

                        @Override
                        public void onError(ANError anError) {
                            Log.w("msg", "error1== " + anError.getMessage());
                            BackgroundThemeFragment.this.dismissProgressDialog();

                        }
                    });
                } catch (Exception e2) {
                }
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context2) {
        super.onAttach(context2);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file path saved by onSaveInstanceState, without overwriting a path
        // the field already holds.
        if (savedInstanceState != null && this.currentPhotoPath == null) {
            this.currentPhotoPath = savedInstanceState.getString("current_photo_path");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("current_photo_path", this.currentPhotoPath);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding, setup and listener wiring run in this order because each later step uses what
        // the earlier one set.
        this.rootView = inflater.inflate(R.layout.fragment_diy_background, container, false);
        findViewByIdAll(this.rootView);
        initValue();
        setOnClickListeners();
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        // Glide's request manager for the activity is stopped only when the whole activity is
        // finishing, not when just this fragment is destroyed.
        if (getActivity().isFinishing()) {
            try {
                Glide.with(getActivity()).onDestroy();
            } catch (Exception e) {
            }
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Entry point for callers outside this fragment that already hold a file path; it converts the
     * path to a file URI and crops it with the same options as the other sources.
     */
    public void setCropImage(String path) {
        startCropActivity(Uri.fromFile(new File(path)));
    }

    @Override
    public void setMenuVisibility(boolean menuVisibile) {
        super.setMenuVisibility(menuVisibile);
        Log.w("msg", "Bg theme setMenuVisibility");
        // On becoming visible: shows the spinner if online and nothing is loaded yet, sets the
        // shared menu flags and asks DiyActivity to show its settings; the cast requires that any
        // non-null context is a DiyActivity.
        if (menuVisibile) {
            try {
                if (getActivity() != null && Utils.isNetworkAvailable(getActivity()) && this.currentItem == null) {
                    this.progress.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
            StaticData.isMenuColor = true;
            StaticData.fragSettingvisible = true;
            if (this.context != null) {
                ((DiyActivity) this.context).ShowDiySetting();
                DiyActivity.hideDiyhintText();
            }
        }
    }

    public void setOnClickListeners() {
        this.refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks within 700 ms of the last accepted one, e.g. a click at 10,000 ms
                // is accepted, one at 10,500 ms is ignored and one at 10,800 ms is accepted, since
                // ignored clicks do not move lastTimeClicked.
                if (SystemClock.elapsedRealtime() - BackgroundThemeFragment.this.lastTimeClicked < 700) {
                    return;
                }
                BackgroundThemeFragment.this.lastTimeClicked = SystemClock.elapsedRealtime();
                if (Utils.isNetworkAvailable(BackgroundThemeFragment.this.getActivity())) {
                    BackgroundThemeFragment.this.hideNetwordErrorLayout();
                    BackgroundThemeFragment.this.progress.setVisibility(View.VISIBLE);
                    BackgroundThemeFragment.this.apiService.getRandomPhotos("related", true, "", "", 400, 400, null, 6).enqueue(new Callback<List<Photo>>() {
                        @Override
                        public void onFailure(Call<List<Photo>> call, Throwable t) {
                            t.printStackTrace();
                            BackgroundThemeFragment.this.showServerErrorLyout();
                        }

                        @Override
                        public void onResponse(Call<List<Photo>> call, Response<List<Photo>> response) {
                            List<Photo> listFeed = response.body();
                            BackgroundThemeFragment.this.setBackground_Service(listFeed);
                        }
                    });
                    return;
                }
                Log.w("msg", "refresh_layout_click showNetwordErrorLayout");
                // Offline, the refresh control shows the no-internet layout, whereas the server
                // retry button below shows the server error layout.
                BackgroundThemeFragment.this.showNetwordErrorLayout();
            }
        });
        this.serverRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - BackgroundThemeFragment.this.lastTimeClicked < 700) {
                    return;
                }
                BackgroundThemeFragment.this.lastTimeClicked = SystemClock.elapsedRealtime();
                if (Utils.isNetworkAvailable(BackgroundThemeFragment.this.getActivity())) {
                    BackgroundThemeFragment.this.hideNetwordErrorLayout();
                    BackgroundThemeFragment.this.progress.setVisibility(View.VISIBLE);
                    BackgroundThemeFragment.this.apiService.getRandomPhotos("related", true, "", "", 400, 400, null, 6).enqueue(new Callback<List<Photo>>() {
                        @Override
                        public void onFailure(Call<List<Photo>> call, Throwable t) {
                            BackgroundThemeFragment.this.showServerErrorLyout();
                            t.printStackTrace();
                        }

                        @Override
                        public void onResponse(Call<List<Photo>> call, Response<List<Photo>> response) {
                            List<Photo> listFeed = response.body();
                            BackgroundThemeFragment.this.setBackground_Service(listFeed);
                        }
                    });
                    return;
                }
                BackgroundThemeFragment.this.showServerErrorLyout();
            }
        });
    }

    public void showNetwordErrorLayout() {
        this.noInternetLayout.setVisibility(View.VISIBLE);
        this.serverLayout.setVisibility(View.GONE);
    }

    public void showServerErrorLyout() {
        this.noInternetLayout.setVisibility(View.GONE);
        this.serverLayout.setVisibility(View.VISIBLE);
    }
}
