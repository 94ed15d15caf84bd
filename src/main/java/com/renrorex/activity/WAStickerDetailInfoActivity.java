/*
 * Shows one sticker pack's details and takes it from download to registration with WhatsApp. Pack
 * data comes either from a JSON model in the launching intent or, when a stored flag is set, from
 * a server lookup by name; both paths end in loadOnCreate, which fills the preview grid and wires
 * the download controls. The download button's label doubles as the screen's state: Download_Emoji
 * fetches the archive, afterDownloadComplete extracts it and sets the add label, addPack collects
 * the extracted files, and a StickerPackSaver thread runs createStickerPack, which records the
 * pack and sends the enable intent whose result (request 104) either deletes the new pack folder
 * or sets "Done". One lastTimeClicked timestamp debounces the refresh, download and back taps
 * together, and the static isCappingShow flag decides whether going back shows an interstitial
 * first.
 */
package com.renrorex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renrorex.R;
import com.renrorex.adpter.WAStickerFullPreviewAdpter;
import com.renrorex.analytics.GoogleAnalytics;
import com.renrorex.fragment.WAStickerOnlineFragment;
import com.renrorex.helper.FileHelper;
import com.renrorex.model.MessageEvent;
import com.renrorex.model.WAEmojiList;
import com.renrorex.model.WAEmojiModel;
import com.renrorex.model.WAStickeFullDetailModel;
import com.renrorex.network.CallAPISticker;
import com.renrorex.networkDownloader.CallAPIDownloadData;
import com.renrorex.permission.PermissionUtils;
import com.renrorex.preference.PreferenceKeys;
import com.renrorex.preference.PreferenceManager;
import com.renrorex.staticData.Data;
import com.renrorex.whatsapp_api.StickerContentProvider;
import com.renrorex.whatsapp_api.StickerPack;
import com.renrorex.whatsapp_api.StickerPacksManager;
import com.renrorex.whatsapp_api.identities.StickerPacksContainer;
import com.renrorex.whatsapp_api.utils.WAFileUtils;

import ir.mahdi.mzip.zip.ZipArchive;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * The fields below are filled from the intent or the server reply and then read by the download,
 * extract and add steps, so those steps assume a pack has been loaded.
 */
@SuppressLint("All")
public class WAStickerDetailInfoActivity extends BaseActivity {
    public final String TAG = WAStickerDetailInfoActivity.class.getSimpleName() + "++++++";
    public TextView pack_name, button_download;
    public MaterialRippleLayout sticker_ripple_lay, share_ripple_lay, mrl_getSticker, refresh_layout_click;

    public String Name;
    public RecyclerView rv_sticker_all;
    /**
     * Folder of the last pack built by createStickerPack (file_path plus its generated
     * identifier). onActivityResult deletes it when the enable request is cancelled, and it stays
     * null until a pack has been built.
     */
    public String whastaspp_sticker_path;
    public String sticker_pack_name;
    public String sticker_pack_bigpreview;
    public String sticker_pack_zip;
    /**
     * Static base folder read from preferences in onCreate and created on demand by DownloadClick
     * and addPack. createStickerPack appends the identifier with no separator, so a base of
     * "/data/p/" and identifier ".k3" give the pack folder "/data/p/.k3".
     */
    public static String file_path;
    public String file_name;
    /**
     * Pack metadata copied from the model. sticker_pack_isLock holds the model's new-pack flag,
     * and sticker_pack_count sets how many preview cells loadOnCreate builds.
     */
    public int sticker_pack_count, sticker_pack_isActive, sticker_pack_isLock;
    public int sticker_count;
    public ProgressBar progress_sticker;
    public ArrayList<WAStickeFullDetailModel> waStickeFullDetailModels;
    public ScrollView scrollView;
    public RelativeLayout NoInternetlayout;

    /**
     * Static flag reset to true in each onCreate. afterDownloadComplete clears it when its
     * interstitial closes or fails, and onBackPressed then skips the capping interstitial.
     */
    public static Boolean isCappingShow = true;

    private WAStickerFullPreviewAdpter WaStickerFullPreviewAdpter;
    public TextView tvTitle;
    private RelativeLayout relativeView, mrl_btn_getSticker;
    private ViewGroup viewFlipper;
    private ImageView ivvideoad;
    /**
     * isvip holds the model's islock value and feeds is_vip, which switches the button between the
     * premium and the free layout.
     */
    private int isLock, isvip;
    private WAEmojiModel emojiModel;
    private GridLayoutManager layoutManager;
    /**
     * Current grid span. It starts at 0, so the first layout pass always applies the computed
     * span.
     */
    private int numColumns;
    /**
     * Extraction root, set only by Download_Emoji from a stored preference. afterDownloadComplete
     * and addPack read it, so they depend on Download_Emoji having run first.
     */
    private File DIRPath;
    /**
     * Pack name with spaces removed: "Cute Cats" becomes "CuteCats". addPack looks for the
     * extracted stickers in a folder of this name under DIRPath.
     */
    private String file_name_download;
    private String link;
    /**
     * Reads the list's vertical scroll offset on every scroll and every scroll-state change,
     * without changing any view.
     */
    private final RecyclerView.OnScrollListener dividerScrollListener =
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    updateDivider(recyclerView);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    updateDivider(recyclerView);
                }

                private void updateDivider(RecyclerView recyclerView) {
                    int offset = recyclerView.computeVerticalScrollOffset();
                }
            };
    /**
     * Kept in a field so one fixed listener object is registered on the list's tree observer. Each
     * layout pass recomputes the span from the current width.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener pageLayoutListener =
            this::onGlobalLayout;
    /**
     * One timestamp shared by the refresh, download and back debounces, so a tap on one control
     * also delays the others. A back press 500 ms after a download tap falls inside callForBack's
     * 700 ms window.
     */
    private long lastTimeClicked;
    public ProgressDialog dialog;
    public SimpleDraweeView tray_image, sticker_details_expanded_sticker;
    RcAdmobManager admobManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_detail_face);
        // Fetched before loadAds. The banner, the back interstitial and the post-download
        // interstitial all read their enable flags from this manager.
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(this);
        isCappingShow = true;
        // Views must be bound before the intent data is read, since getIntentDataFromAdpter writes
        // straight into the button, the labels and the images.
        findViewByIds();

        file_path = PreferenceManager.getStringData(this, "loacl_file_path");
        loadAds();

        // Builds the shared pack container from the stored packs only when none exists yet, so
        // createStickerPack can add to it later. Download_Emoji repeats the same guard.
        if (StickerPacksManager.stickerPacksContainer == null) {
            StickerPacksManager.stickerPacksContainer = new StickerPacksContainer("", "", StickerPacksManager.getStickerPacks(this));
        }

        getIntentDataFromAdpter();
    }

    /**
     * Example: a 1080 px wide list with a 270 px cell size gives 4 columns. Integer division drops
     * any remainder.
     */
    private void onGlobalLayout() {
        // one column per sticker cell that fits into the list width
        setNumColumns(rv_sticker_all.getWidth() / rv_sticker_all.getContext().getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size));
    }

    private void findViewByIds() {
        tvTitle = findViewById(R.id.tvTitle);
        relativeView = findViewById(R.id.relativeView);
        viewFlipper = findViewById(R.id.viewflipper);
        ivvideoad = findViewById(R.id.ivvideoad);
        mrl_btn_getSticker = findViewById(R.id.mrl_btn_getSticker);
        pack_name = findViewById(R.id.pack_name);
        tray_image = findViewById(R.id.tray_image);
        sticker_details_expanded_sticker = findViewById(R.id.sticker_details_expanded_sticker);
        rv_sticker_all = findViewById(R.id.rv_sticker_all);
        button_download = findViewById(R.id.button_download);
        mrl_getSticker = findViewById(R.id.mrl_getSticker);
        sticker_ripple_lay = findViewById(R.id.sticker_ripple_lay);
        // The back ripple goes through onBackPressed, so the interstitial logic also applies to
        // it.
        sticker_ripple_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        share_ripple_lay = findViewById(R.id.share_ripple_lay);
        progress_sticker = findViewById(R.id.progresssticker);

        // The progress dialog is kept in the field dialog. saveStickerPack builds its own local
        // dialog instead.
        dialog = new ProgressDialog(this);
        dialog.setTitle(getString(R.string.loadad));
        dialog.setMessage(getString(R.string.video_waiting));

        scrollView = findViewById(R.id.scrollView);
        NoInternetlayout = findViewById(R.id.NoInternetlayout);
        refresh_layout_click = findViewById(R.id.refresh_layout_click);
        refresh_layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap within 700 ms of the previous tap on any debounced control is dropped.
                // With no network the tap does nothing, and the offline layout stays up.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();

                if (Data.isNetworkAvailable(WAStickerDetailInfoActivity.this)) {
                    hideNetwordErrorLayout();
                    // Reloads through the same path as onCreate, so a failed server lookup can be
                    // retried from here.
                    getIntentDataFromAdpter();
                }
            }
        });
    }

    /**
     * Two sources of pack data, chosen by a stored boolean. When it is set, only the name comes
     * from the intent and the rest arrives asynchronously from the server. Otherwise the intent
     * carries the whole model as JSON under "stickerModel". Either way loadOnCreate runs once the
     * fields are filled.
     */
    private void getIntentDataFromAdpter() {


        if (PreferenceManager.getBooleanData(this, PreferenceKeys.firebase_sticker)) {

            sticker_pack_name = getIntent().getStringExtra("name");

            getNotificationSticker_Service();

        } else {

            Gson gson = new Gson();
            String emojiModelStr = getIntent().getStringExtra("stickerModel");
            // A malformed JSON string is only logged here.
            try {
                emojiModel = gson.fromJson(emojiModelStr, WAEmojiModel.class);
            } catch (JsonSyntaxException e) {
                Log.w(TAG, "JsonSyntaxException : " + e.getMessage());
            }

            sticker_pack_name = emojiModel.getName_sticker();
            sticker_pack_bigpreview = emojiModel.getBig_thumb_preview_sticker();
            sticker_pack_zip = emojiModel.getSticker_zipdata_sticker();
            sticker_pack_count = emojiModel.getStickerCount_sticker();
            sticker_pack_isActive = emojiModel.getIsActive_sticker();
            sticker_pack_isLock = emojiModel.getIs_Sticker_Is_new();
            isvip = emojiModel.getIslock();

            // Premium packs get the unlock label and styling. DownloadClick later posts an event
            // for them instead of downloading.
            if (is_vip(isvip)) {
                ivvideoad.setImageResource(R.drawable.vip_lable_btn);
                button_download.setText("UNLOCK Premium Stickers");
                button_download.setTextColor(ContextCompat.getColor(this, R.color.black));
                mrl_btn_getSticker.setBackground(ContextCompat.getDrawable(this, R.drawable.vip_theme_detail_download_btn));
            } else {
                ivvideoad.setImageResource(R.drawable.ic_video_ad);
                button_download.setText("Get Emoji For Free");
                button_download.setTextColor(ContextCompat.getColor(this, R.color.white));
                mrl_btn_getSticker.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_green));
            }


            // The tray preview is the pack's first sticker: the preview base gets "0.webp"
            // appended, so a base of "base/" loads "base/0.webp".
            Uri uri = Uri.parse(sticker_pack_bigpreview + "0" + ".webp");
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).build();
            // Animated webp previews play on their own. The listener's callback does nothing.
            DraweeController mControllerpop = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setAutoPlayAnimations(true).setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @javax.annotation.Nullable ImageInfo imageInfo, @javax.annotation.Nullable Animatable animatable) {
                }
            }).build();
            tray_image.setController(mControllerpop);
            // The error drawable is shown both while a retry is offered and after a final failure.
            tray_image.getHierarchy().setRetryImage(R.drawable.sticker_error);
            tray_image.getHierarchy().setFailureImage(R.drawable.sticker_error);

            Log.w(TAG, "1_sticker_pack_name -- " + sticker_pack_name);
            Log.w(TAG, "1_sticker_pack_bigpreview -- " + sticker_pack_bigpreview);
            Log.w(TAG, "1_sticker_pack_zip -- " + sticker_pack_zip);
            Log.w(TAG, "1_sticker_pack_count -- " + sticker_pack_count);
            Log.w(TAG, "1_sticker_pack_isActive -- " + sticker_pack_isActive);
            Log.w(TAG, "1_sticker_pack_isLock -- " + sticker_pack_isLock);

            loadOnCreate();
        }
    }

    /**
     * Looks the pack up on the server by sticker_pack_name and fills the same fields as the intent
     * path. Network and server errors swap the content for the offline layout, whose refresh tap
     * calls getIntentDataFromAdpter again.
     */
    private void getNotificationSticker_Service() {



        Log.w(TAG, "getNotificationSticker_Service : ");
        // Shows the content view first, so a retry starts from a normal screen.
        hideNetwordErrorLayout();
        CallAPISticker.callApiDataStickerNotification(WAStickerDetailInfoActivity.this, sticker_pack_name, new CallAPISticker.callBack() {
            @Override
            public void onLoaded(Response<WAEmojiModel> response) {
                if (response != null) {


                    try {
                        // Any exception in this block, such as from a null body, is caught below
                        // and only logged, and the screen stays as it was.
                        ArrayList<WAEmojiModel.Emoji> objEmojiList = response.body().getObjNewStickerList();

                        if (objEmojiList.size() > 0) {

                            Log.w(TAG, "objEmojiList : " + objEmojiList.size());


                            // Each entry overwrites the pack fields and rebuilds the grid, so with
                            // several entries the last one decides what is shown. The name stays
                            // the one from the intent.
                            for (int l = 0; l < objEmojiList.size(); l++) {

                                sticker_pack_bigpreview = objEmojiList.get(l).getBig_thumb_preview();
                                sticker_pack_zip = objEmojiList.get(l).getSticker_zipdata();
                                sticker_pack_count = objEmojiList.get(l).getStickerCount();
                                sticker_pack_isActive = objEmojiList.get(l).getIsActive();
                                sticker_pack_isLock = objEmojiList.get(l).getIs_new();

                                Uri uri = Uri.parse(sticker_pack_bigpreview + "0" + ".webp");
                                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).build();
                                DraweeController mControllerpop = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setAutoPlayAnimations(true).setControllerListener(new BaseControllerListener<ImageInfo>() {
                                    @Override
                                    public void onFinalImageSet(String id, @javax.annotation.Nullable ImageInfo imageInfo, @javax.annotation.Nullable Animatable animatable) {
                                    }
                                }).build();
                                tray_image.setController(mControllerpop);
                                tray_image.getHierarchy().setRetryImage(R.drawable.sticker_error);
                                tray_image.getHierarchy().setFailureImage(R.drawable.sticker_error);

                                Log.w(TAG, "1_sticker_pack_name -- " + sticker_pack_name);
                                Log.w(TAG, "1_sticker_pack_bigpreview -- " + sticker_pack_bigpreview);
                                Log.w(TAG, "1_sticker_pack_zip -- " + sticker_pack_zip);
                                Log.w(TAG, "1_sticker_pack_count -- " + sticker_pack_count);
                                Log.w(TAG, "1_sticker_pack_isActive -- " + sticker_pack_isActive);
                                Log.w(TAG, "1_sticker_pack_isLock -- " + sticker_pack_isLock);

                                loadOnCreate();
                            }

                        }
                    } catch (Exception e) {
                        Log.w(TAG, "onException detail == " + e.getMessage());
                    }
                }
            }

            @Override
            public void onNetworkError() {
                showNetwordErrorLayout();

            }

            @Override
            public void onServerError() {
                showNetwordErrorLayout();

            }
        });
    }

    /**
     * True only when the app is not ad-free, the remote vip switch is on and the model marks the
     * pack with 1. For example, vip 1 on an ad-free install returns false, so that pack downloads
     * like a free one.
     */
    private boolean is_vip(int vip) {
        return !Data.getIsAppAdFree(this) && Data.remoteConfig.getBoolean(Data.isVipEnabled) && vip == 1;
    }

    /**
     * Inflates the load-ad dialog layout and pads its root 25 px on the sides and 50 px at top and
     * bottom before setting it on a builder.
     */
    private void showDiaog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View layoutView = getLayoutInflater().inflate(R.layout.new_sticker_load_ad_dialog, null);
        RelativeLayout rel_layout = layoutView.findViewById(R.id.rel_custom_dialog);
        rel_layout.setPadding(25, 50, 25, 50);


        alertDialog.setView(layoutView);
    }

    /**
     * Resets the detail list, derives the names used for files, builds the preview grid and wires
     * both download controls. Exceptions, such as one from a null pack name, are only logged, and
     * the grid and buttons are then left unwired.
     */
    private void loadOnCreate() {
        try {
            waStickeFullDetailModels = new ArrayList<>();
            Name = sticker_pack_name;
            file_name = sticker_pack_name;
            file_name_download = sticker_pack_name.replace(" ", "");

            // An empty name keeps the layout's own text.
            if (!sticker_pack_name.isEmpty())
                pack_name.setText(sticker_pack_name);


            // One cell per sticker, named by index: a count of 3 gives "0.webp", "1.webp" and
            // "2.webp". A count of 0 leaves the grid empty.
            ArrayList<WAEmojiList> objEmojiList = new ArrayList<>();
            for (int k = 0; k < sticker_pack_count; k++) {
                objEmojiList.add(new WAEmojiList(sticker_pack_name, k + ".webp"));
            }

            WaStickerFullPreviewAdpter = new WAStickerFullPreviewAdpter(getLayoutInflater(), this, objEmojiList, sticker_pack_name, sticker_pack_zip, sticker_pack_bigpreview, sticker_pack_count, sticker_pack_isActive, sticker_pack_isLock, sticker_details_expanded_sticker, getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size), getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding));
            // Starts with one column. The global layout listener sets the real span once the list
            // has a width.
            layoutManager = new GridLayoutManager(this, 1);
            rv_sticker_all.setLayoutManager(layoutManager);
            // These listeners are added on every call, so a refresh reload registers them again.
            rv_sticker_all.getViewTreeObserver().addOnGlobalLayoutListener(pageLayoutListener);
            rv_sticker_all.addOnScrollListener(dividerScrollListener);
            rv_sticker_all.setAdapter(WaStickerFullPreviewAdpter);
            // Both the text button and its ripple container lead to DownloadClick and share its
            // debounce.
            button_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DownloadClick();
                }
            });

            mrl_getSticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DownloadClick();
                }
            });
        } catch (Exception e) {
            Log.e("tag", e.getMessage());

        }
    }

    /**
     * Entry point for every tap in the download area. The button's label is the state: the add
     * label schedules addPack, "Done" closes the screen, the extracting label is ignored, and any
     * other label goes to showDiaog. Whatever the label, the method then checks storage permission
     * and calls Download_Emoji, which fetches only when nothing is on disk yet.
     */
    private void DownloadClick() {

        // Taps within 1500 ms of the last debounced tap are dropped.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
            return;
        }
        lastTimeClicked = SystemClock.elapsedRealtime();


        if (Data.isNetworkAvailable(WAStickerDetailInfoActivity.this)) {

            // Premium packs only post a MessageEvent on the default bus; no download or add
            // happens on this branch.
            if (is_vip(isvip)) {
                EventBus.getDefault().post(new MessageEvent());
            } else {

                Log.w(TAG, "895-------WAStickerDetailInfo");
                // Creates the base folder one level deep; mkdir does not create missing parents.
                if (!(new File(file_path)).exists()) {
                    Log.w(TAG, "897-------WAStickerDetailInfo");
                    (new File(file_path)).mkdir();
                }


                if (Data.isNetworkAvailable(WAStickerDetailInfoActivity.this)) {
                    Log.w(TAG, "895-------WAStickerDetailInfo");
                    if (button_download.getText().equals(getString(R.string.add_to_whatsapp))) {
                        try {
                            Handler handler = new Handler();
                            // addPack runs one second later, by which time the Download_Emoji call
                            // below has set DIRPath on the main thread.
                            handler.postDelayed(new Runnable() {

                                public void run() {
                                    Log.w(TAG, "WASDIACtivity------- 912");
                                    addPack();
                                }

                            }, 1000);

                        } catch (Exception e) {
                            button_download.setText(getString(R.string.download));
                            Toast.makeText(WAStickerDetailInfoActivity.this, R.string.download_fail_retry, Toast.LENGTH_SHORT).show();
                        }

                    } else if (button_download.getText().equals("Done")) {
                        try {
                            finish();
                        } catch (Exception e) {
                            Log.e("tag", e.getMessage());
                            finish();
                        }

                    } else if (button_download.getText().equals(getString(R.string.extracting))) {
                        Log.e("tag", "extracting-----");

                    } else {
                        showDiaog();

                    }


                    // Without permission a request is started and nothing is downloaded on this
                    // tap.
                    if (PermissionUtils.checkMediaStorageLibPermission(WAStickerDetailInfoActivity.this)) {
                        try {
                            Download_Emoji();
                        } catch (Exception e) {
                            Toast.makeText(WAStickerDetailInfoActivity.this, "Try Again", Toast.LENGTH_SHORT).show();
                        }

                    } else
                        PermissionUtils.requestMediaStorageLibPermission(WAStickerDetailInfoActivity.this);
                } else {
                    Toast.makeText(WAStickerDetailInfoActivity.this, getString(R.string.failed_connect_network), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(WAStickerDetailInfoActivity.this, getString(R.string.failed_connect_network), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Gathers the extracted files of the pack and requires at least 3 stickers besides the tray
     * icon, plus an installed consumer or business app. It then hands the file URIs to
     * saveStickerPack. Example: a folder with tray.png and two webp files leaves 2 entries and
     * shows the minimum-count toast.
     */
    private void addPack() {


        Log.w(TAG, "WASDIACtivity------- 448" + (getPackageManager().getLaunchIntentForPackage("com.whatsapp") == null));
        Log.w(TAG, "WASDIACtivity------- 449" + (getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b") == null));

        if (!(new File(file_path)).exists()) {
            Log.w(TAG, "WASDIACtivity-------450");
            (new File(file_path)).mkdir();
        }

        // The list holds path entries; each one is turned back into a File from its string form
        // below.
        ArrayList stickerList = FileHelper.loadFiles(DIRPath.getAbsolutePath() + File.separator + file_name_download + File.separator);
        // the pack's tray.png is its tray icon, not one of its stickers
        stickerList.remove(new File(DIRPath, file_name_download + File.separator + "tray.png").getAbsolutePath());
        Log.w(TAG, "whastapp loadFiles 1 ---- " + DIRPath.getAbsolutePath() + File.separator + file_name_download + File.separator);
        Log.w(TAG, "whastapp loadFiles size ---- " + stickerList.size());
        if (stickerList.size() < 3) {
            Toast.makeText(WAStickerDetailInfoActivity.this, getString(R.string.must_at_least_stickers_add_WhatsApp), Toast.LENGTH_SHORT).show();
        } else if (getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null || getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b") != null) {
            ArrayList<Uri> uris = new ArrayList<>();


            for (int i = 0; i < stickerList.size(); i++) {
                Uri uri = null;

                Log.w(TAG, "whastapp add 1 ---- " + stickerList.get(i));
                Log.w(TAG, "whastapp add size ---- " + stickerList.size());

                try {
                    // A failed conversion adds a null entry instead of skipping the file, so uris
                    // keeps one slot per listed file.
                    uri = Uri.fromFile(new File(stickerList.get(i).toString()));
                } catch (Exception e) {
                    Log.e("tag", e.getMessage());
                    uri = null;
                }

                Log.w(TAG, "whastapp add ---- " + uri);

                uris.add(uri);

                Log.i("TAGGGG", "onActivityResult: " + uri);
            }
            // The identifier is the name, an underscore and the current time in milliseconds.
            // createStickerPack receives it in its publisher parameter and makes its own pack
            // identifier.
            saveStickerPack(uris, Name, Name + "_" + System.currentTimeMillis());
        } else {
            Toast.makeText(WAStickerDetailInfoActivity.this, getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Marks in preferences that a system dialog is being opened, shows a spinner and builds the
     * pack on a new thread. createStickerPack dismisses the spinner when it finishes, whether or
     * not it succeeded.
     */
    private void saveStickerPack(List<Uri> uris, String name, String identifier) {


        Log.w(TAG, "whastapp saveStickerPack ---- " + uris);


        PreferenceManager.saveData(getApplicationContext(), "SystemDialogOpened", true);


        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.wait_moment_while_process_your_stickers));
        dialog.setTitle(getString(R.string.processing_images));
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        // Made non-cancelable so the spinner stays up while the pack is built.
        dialog.setCancelable(false);


        StickerPackSaver stickerPackSaver = new StickerPackSaver(this, name, identifier, uris, dialog);
        (new Thread(stickerPackSaver)).start();
    }

    /**
     * Prepares directories and the shared container, then downloads the pack archive only when
     * neither an archive named after the pack nor its extracted folder exists. The download
     * callback writes the archive to DIRPath and chains into afterDownloadComplete. Failures
     * restore the label, so the next tap retries.
     */
    public void Download_Emoji() {


        // Sets the online fragment's static refresh flag before any file work.
        WAStickerOnlineFragment.isrefreshneeded = true;
        if (StickerPacksManager.stickerPacksContainer == null) {
            StickerPacksManager.stickerPacksContainer = new StickerPacksContainer("", "", StickerPacksManager.getStickerPacks(this));
        }
        // initializeDirectories runs before DIRPath is read from preferences below.
        WAFileUtils.initializeDirectories(this);

        // The folder path comes from a stored preference; File drops the added trailing slash.
        DIRPath = new File(PreferenceManager.getStringData(this, "sticker_path_in_module") + "/");


        if (!DIRPath.exists()) {
            Log.w(TAG, "384-----WASDIActivity");
            DIRPath.mkdir();
        }
        Log.w(TAG, " DIRPath------382 " + DIRPath);

        try {

            // Both conditions must hold for a fetch. An existing extracted folder means no network
            // call, and the label stays as it was.
            if (!(new File(Name + ".zip")).exists() && !(new File(DIRPath.getAbsolutePath() + File.separator + Name)).exists()) {

                if ((new File(DIRPath.getAbsolutePath() + File.separator + Name)).exists()) {
                    button_download.setText(getString(R.string.done));
                } else {
                    button_download.setVisibility(View.VISIBLE);
                    Log.w(TAG, "391-----WASDIActivity");
                    // The extracting label stays up during the download, and DownloadClick ignores
                    // taps while it shows.
                    button_download.setText(getString(R.string.extracting));
                }

                Log.w(TAG, "sticker download-- " + sticker_pack_zip);


                // Downloads from the pack's zip URL. Each outcome is reported through one of the
                // three callbacks below.
                CallAPIDownloadData.downloadFileWithDynamicUrlSync(WAStickerDetailInfoActivity.this, sticker_pack_zip, new CallAPIDownloadData.callBack() {
                    @Override
                    public void onLoaded(Response<ResponseBody> response) {
                        Log.w(TAG, "sticker onResponse-- " + response);
                        try {
                            // The archive is written to DIRPath/<name>.zip in one shot from the
                            // full body bytes, so the whole pack is held in memory.
                            String Zip = DIRPath.getAbsolutePath() + File.separator + Name + ".zip";
                            Log.w(TAG, "Zip------------" + Zip);
                            File future = new File(Zip);
                            Log.w(TAG, "zip_file------------" + future);
                            FileOutputStream fileOutputStream = new FileOutputStream(future);
                            Log.w(TAG, "fileOutputStream------------" + fileOutputStream);
                            IOUtils.write(response.body().bytes(), fileOutputStream);
                            afterDownloadComplete();
                        } catch (Exception e) {
                            Log.w(TAG, "onException onFailure ccc== " + e.getMessage());
                        }
                    }

                    @Override
                    public void onNetworkError() {
                        // On failure an already extracted folder still counts as done. Otherwise
                        // the label returns to download and a retry toast is shown.
                        if ((new File(DIRPath.getAbsolutePath() + File.separator + Name)).exists()) {
                            button_download.setText(getString(R.string.done));
                        } else {
                            button_download.setText(getString(R.string.download));
                            Toast.makeText(WAStickerDetailInfoActivity.this, getString(R.string.download_fail_retry), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onServerError() {
                        if ((new File(DIRPath.getAbsolutePath() + File.separator + Name)).exists()) {
                            button_download.setText(getString(R.string.done));
                        } else {
                            button_download.setText(getString(R.string.download));
                            Toast.makeText(WAStickerDetailInfoActivity.this, getString(R.string.download_fail_retry), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

        } catch (Exception e) {
            Log.w(TAG, "onException onFailure dddd== " + e.getMessage());
        }


    }

    /**
     * Skips extraction when the pack folder already exists. Otherwise it extracts the archive into
     * DIRPath. One second later it logs the analytics event, deletes the archive, announces the
     * pack, sets the add label that DownloadClick turns into addPack, and shows an interstitial.
     */
    private void afterDownloadComplete() {

        Log.w(TAG, "719--------WASDIActivity");

        if ((new File(DIRPath.getAbsolutePath() + File.separator + Name)).exists()) {
            if ((new File(DIRPath.getAbsolutePath() + File.separator + Name)).exists()) {
                button_download.setText(getString(R.string.done));
            } else {
                button_download.setText(getString(R.string.done));
            }
        } else {
            button_download.setText(getString(R.string.extracting));
            button_download.setVisibility(View.VISIBLE);
            // The extraction key is the remote-config value when it is present, otherwise an empty
            // string.
            String api_key = "";
            if (!(Data.remoteConfig.getString(Data.api_key)).isEmpty())
                api_key = Data.remoteConfig.getString(Data.api_key);
            // Extracts into DIRPath itself, so the archive's own folder layout decides where the
            // stickers land.
            ZipArchive.unzip(DIRPath.getAbsolutePath() + File.separator + Name + ".zip", DIRPath.getAbsolutePath(), api_key);
            try {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    public void run() {
                        try {
                            GoogleAnalytics.passEventWithLabel_forActivity(WAStickerDetailInfoActivity.this, GoogleAnalytics.stickers, GoogleAnalytics.stickers_Downloaded, Name);

                            new File(DIRPath.getAbsolutePath() + File.separator + Name + ".zip").delete();

                            Toast.makeText(WAStickerDetailInfoActivity.this, "Pack " + Name + " Downloaded..", Toast.LENGTH_SHORT).show();

                            // Taps are enabled again, and the add label set here is the one
                            // DownloadClick's first branch matches.
                            button_download.setClickable(true);
                            button_download.setText(getString(R.string.add_to_whatsapp));

                            // The last two callbacks clear isCappingShow, so after this ad a back
                            // press closes without another interstitial. The first callback leaves
                            // the flag set.
                            JavaKotlinMediatorKt.showInter(
                                    WAStickerDetailInfoActivity.this,
                                    WAStickerDetailInfoActivity.class.getSimpleName(),
                                    getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP),
                                    false,
                                    true,
                                    admobManager.getEnable_interstitial_all_screen(),
                                    () -> {
                                        return null;
                                    },
                                    () -> {
                                        isCappingShow = false;
                                        return null;
                                    },
                                    () -> {
                                        isCappingShow = false;
                                        return null;
                                    }
                            );
                        } catch (Exception e) {

                            button_download.setText(getString(R.string.download));
                            Toast.makeText(WAStickerDetailInfoActivity.this, getString(R.string.download_fail_retry), Toast.LENGTH_SHORT).show();
                        }

                    }

                }, 1000);

            } catch (Exception e) {
                // If scheduling fails, an already extracted folder still counts as done.
                if ((new File(DIRPath.getAbsolutePath() + File.separator + Name)).exists()) {
                    button_download.setText(getString(R.string.done));
                    new File(DIRPath.getAbsolutePath() + File.separator + Name + ".zip").delete();

                } else {

                    button_download.setText(getString(R.string.download));
                    Toast.makeText(WAStickerDetailInfoActivity.this, getString(R.string.download_fail_retry), Toast.LENGTH_SHORT).show();

                }

            } finally {
                // The archive is deleted on every path out of this block.
                new File(DIRPath.getAbsolutePath() + File.separator + Name + ".zip").delete();

            }

        }

    }

    /**
     * Runs on the StickerPackSaver thread. Creates the pack with a new identifier (a dot plus a
     * random id) and the first list entry as its tray value, and stores the sticker list from
     * saveStickerPackFilesLocally. It then passes the first URI and a path in the pack folder to
     * createStickerPackTrayIconFile, adds the pack to the container, saves the container,
     * publishes the pack and sends the enable request. Any exception is logged, and the progress
     * dialog is dismissed in every case.
     */
    public void createStickerPack(String name, String publisher, List list, ProgressDialog progressDialog, final Context context) {
        StringBuilder pathBuilder = null;

        try {

            // The same identifier names the pack, its folder under file_path and the enable
            // request.
            String identifier = "." + WAFileUtils.generateRandomIdentifier();


            StickerPack stickerPack = new StickerPack(
                    identifier,
                    name,
                    publisher,
                    list.toArray()[0].toString(),
                    "", "", "", "");
            // add stickers


            stickerPack.setStickers(StickerPacksManager.saveStickerPackFilesLocally(stickerPack.identifier, list, this));

            // Kept in whastaspp_sticker_path so a cancelled enable request can delete this folder.
            pathBuilder = new StringBuilder();
            pathBuilder.append(file_path);
            pathBuilder.append(identifier);

            whastaspp_sticker_path = pathBuilder.toString();
            Log.w(TAG, " whatsapp web file aa--------" + pathBuilder);



            // The tray icon gets its own random .png name inside the pack folder, and
            // trayImageFile is set to that name.
            String fileName = WAFileUtils.generateRandomIdentifier() + ".png";
            String stickerPackPath = pathBuilder.toString();
            StickerPacksManager.createStickerPackTrayIconFile((Uri) list.get(0), Uri.parse(stickerPackPath + "/" + fileName), this);

            stickerPack.trayImageFile = fileName;

            Log.w(TAG, "stickerPack :: " + stickerPack);
            Log.w(TAG, " StickerPacksManager.stickerPacksContainer :: " + StickerPacksManager.stickerPacksContainer);
            Log.w(TAG, " StickerPacksManager.stickerPacksContainer11 :: " + StickerPacksManager.stickerPacksContainer);
            Log.w(TAG, "sb6 :: " + fileName);


            // The order matters: the pack is added to the shared container before the container is
            // saved and the pack is published, so both steps include it.
            StickerPacksManager.stickerPacksContainer.addStickerPack(stickerPack);
            StickerPacksManager.saveStickerPacksToJson(StickerPacksManager.stickerPacksContainer, context);
            insertStickerPackInContentProvider(stickerPack);
            // Passes Name rather than the name argument. On this path both hold the pack name.
            addStickerPackToWhatsApp(identifier, Name);
        } catch (Exception e) {
            Log.w(TAG, "aaa == " + e);
            Log.w(TAG, "onException onFailure extra== " + e.getMessage());
        }

        // Dismissed after the try, so a failure also closes the spinner.
        progressDialog.dismiss();


    }

    /**
     * Serialises the whole pack with Gson under the key "stickerPack" and inserts it through the
     * app's sticker provider.
     */
    private void insertStickerPackInContentProvider(StickerPack stickerPack) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("stickerPack", new Gson().toJson(stickerPack));
        getContentResolver().insert(StickerContentProvider.AUTHORITY_URI, contentValues);
        Log.w(TAG, "addStickerPackToWhatsApp == 618");
    }

    /**
     * Sends the enable intent with the pack id, the provider authority and the pack name. Request
     * code 104 is the one onActivityResult filters on. When no activity handles the intent, only
     * an error toast is shown.
     */
    public void addStickerPackToWhatsApp(String identifier, String stickerPackName) {
        Log.w(TAG, "addStickerPackToWhatsApp == " + identifier);
        Intent intent = new Intent();

        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_authority", "com.raltanor.colorful.keyboard.stickercontentprovider");
        intent.putExtra("sticker_pack_name", stickerPackName);
        try {
            startActivityForResult(intent, 104);
        } catch (ActivityNotFoundException e) {
            e.getMessage();
            Toast.makeText(this, getString(R.string.error_adding_sticker_pack), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        try {
            Log.w(TAG, "onActivityResult intent -- " + intent);
            Log.w(TAG, "onActivityResult i, -- " + requestCode);
            Log.w(TAG, "onActivityResult i2k," + resultCode);
            if (requestCode != 104) {
                return;
            }
            Log.w(TAG, "i == 104 ");
            Log.w(TAG, "onActivityResult: " + resultCode);
            if (resultCode == RESULT_CANCELED) {
                Log.w(TAG, "i2 == 0 ");
                Log.w(TAG, whastaspp_sticker_path);
                // whastaspp_sticker_path is set by createStickerPack before the intent is sent.
                if (new File(whastaspp_sticker_path).exists()) {
                    Log.e("------>", "onActivityResult: whastaspp_sticker_path" + whastaspp_sticker_path);
                    Log.e("------>", "onActivityResult:  delete");
                    deleteRecursive(new File(whastaspp_sticker_path));
                    // Removes the stored contents.json together with the pack folder.
                    deleteRecursive(new File(file_path + "contents.json"));
                }
                if (intent != null) {
                    Log.w(TAG, "whastapp onActiv ---- ");
                    String validationError = intent.getStringExtra("validation_error");
                    if (validationError != null) {
                        Toast.makeText(this, getString(R.string.title_validation_error), Toast.LENGTH_SHORT).show();
                        Log.w(TAG, "Validation failed:" + validationError);
                    }
                } else {
                    Toast.makeText(this, getString(R.string.add_pack_fail), Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == RESULT_OK) {
                try {
                    // This literal must match the "Done" check in DownloadClick.
                    button_download.setText("Done");
                } catch (Exception e) {
                    Log.e("tag", e.getMessage());
                }
            }
        } catch (Resources.NotFoundException e) {
            Log.w(TAG, "onException onFailure Resources== " + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            Log.w(TAG, "onException fef == " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // When isCappingShow is set, every ad outcome calls callForBack. In both branches finish
        // runs right after, so the screen closes without waiting for the ad.
        if (isCappingShow) {
            JavaKotlinMediatorKt.showCappingInter(
                    this,
                    WAStickerDetailInfoActivity.class.getSimpleName(),
                    admobManager.getEnable_interstitial_all_screen(),
                    () -> {
                        callForBack();
                        return null;
                    },
                    () -> {
                        callForBack();
                        return null;
                    },
                    () -> {
                        callForBack();
                        return null;
                    }
            );
        } else {
            callForBack();
        }
        finish();
    }

    /**
     * Finishes only when 700 ms have passed since the last debounced tap. Otherwise it returns,
     * and onBackPressed's own finish call closes the screen.
     */
    private void callForBack() {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
            return;
        }
        lastTimeClicked = SystemClock.elapsedRealtime();
        finish();
    }

    private void loadAds() {
        // Loads the banner first, then requests the interstitial with this screen's name and the
        // remote enable flag.
        loadBannerAd();
        JavaKotlinMediatorKt.loadInter(this, WAStickerDetailInfoActivity.class.getSimpleName(), getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false, true, admobManager.getEnable_interstitial_all_screen());
    }

    private void loadBannerAd() {
        // The banner container is made visible before the load call fills it.
        findViewById(R.id.admob_banner).setVisibility(View.VISIBLE);
        JavaKotlinMediatorKt.loadBannerForHome(this, WAStickerDetailInfoActivity.class.getSimpleName(), (FrameLayout) findViewById(R.id.admob_banner), admobManager.getEnable_banner_all_screen(), false);
    }

    /**
     * Copies inputPath+inputFile to outputPath+inputFile in 1 KB chunks, creating the output
     * folder first; the source file is left in place. Paths are joined by plain concatenation, so
     * each folder needs a trailing separator, as in "/a/" + "x.webp". Errors are only logged.
     */
    public static void moveFile(String inputPath, String inputFile, String outputPath) {
        String simpleName = WAStickerDetailInfoActivity.class.getSimpleName();
        Log.w(simpleName, "moveFile inputPath : " + inputPath);
        Log.w(simpleName, "moveFile inputFile : " + inputFile);
        Log.w(simpleName, "moveFile outputPath : " + outputPath);
        try {
            File dir = new File(outputPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            InputStream in = new FileInputStream(inputPath + inputFile);
            OutputStream out = new FileOutputStream(outputPath + inputFile);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }

    /**
     * Writes the bitmap as Share_Image.png into the app's external pictures folder, replacing any
     * earlier copy. It returns a FileProvider URI under the package name plus ".provider", or null
     * on IOException. PNG is lossless, so the quality value has no effect.
     */
    private Uri saveImageExternal(Bitmap image) {
        Uri uri;
        try {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Share_Image.png");
            FileOutputStream stream = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.close();
            uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            Log.e("tag", e.getMessage());
            uri = null;
        }
        return uri;
    }

    /**
     * Changes the span only when it differs, so repeated layout passes at the same width cause no
     * rebinding. A change redraws every cell.
     */
    private void setNumColumns(int numColumns) {
        if (this.numColumns != numColumns) {
            layoutManager.setSpanCount(numColumns);
            this.numColumns = numColumns;
            if (WaStickerFullPreviewAdpter != null) {
                WaStickerFullPreviewAdpter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Extracts every entry into targetDirectory after dropping its first path segment, and rejects
     * any entry whose canonical path leaves the target. Returns false on any IOException,
     * including those rejections, and leaves files already written in place. Returns true
     * otherwise.
     */
    public static Boolean unzip(String zipFile, String targetDirectory) {
        ZipInputStream zipInputStream = null;
        try {
            zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
            String targetPath = new File(targetDirectory, "").getCanonicalPath();
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zipInputStream.getNextEntry()) != null) {
                String entryName = entry.getName();
                // drops the top-level folder of the archive from the entry path
                File file = new File(targetDirectory, entryName.substring(entryName.indexOf("/") + 1));
                // Example: the entry "pack/a.webp" becomes target/a.webp. A name with no slash
                // keeps its whole name, because indexOf gives -1 and the substring starts at 0.
                // "pack/../../x" resolves outside the target and is rejected below.
                String filePath = file.getCanonicalPath();
                // The folder entry "pack/" maps to the target itself, which the equals test lets
                // through. The separator suffix stops a sibling such as "target2" from passing the
                // prefix test.
                if (!filePath.equals(targetPath) && !filePath.startsWith(targetPath.endsWith(File.separator) ? targetPath : targetPath + File.separator)) {
                    throw new FileNotFoundException("Invalid path: " + file.getAbsolutePath());
                }
                // Creates the entry's folder, or for a file entry its parent, before writing. A
                // folder that is missing and cannot be created aborts the extraction.
                File dir = entry.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new FileNotFoundException("Invalid path: " + dir.getAbsolutePath());
                }
                if (entry.isDirectory()) {
                    continue;
                }
                // Each output file is closed even when reading the entry fails.
                FileOutputStream out = new FileOutputStream(file);
                try {
                    int read;
                    while ((read = zipInputStream.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    out.close();
                }
            }
        } catch (IOException e) {
            return false;
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    Log.e("tag", e.getMessage());
                }
            }
        }
        return true;
    }

    public void hideNetwordErrorLayout() {
        // Shows the content and hides the offline layout. getNotificationSticker_Service calls
        // this before each request.
        NoInternetlayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    public void showNetwordErrorLayout() {
        // Hides the content and shows the offline layout, whose refresh tap retries the load.
        scrollView.setVisibility(View.GONE);
        NoInternetlayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Glide requests for this screen are cleared only when the activity is really finishing.
        if (isFinishing()) {
            try {
                Glide.with(this).onDestroy();
            } catch (Exception e) {
                Log.e("tag", e.getMessage());
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Deletes the children before the folder, because File.delete fails on a non-empty directory.
     * Failed deletes are ignored.
     */
    void deleteRecursive(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File child : files) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    /**
     * Runnable that carries the save arguments to a worker thread and calls createStickerPack
     * there. Its identifier goes into the publisher parameter, and the outer activity is passed as
     * the context for saving the container.
     */
    public final class StickerPackSaver implements Runnable {
        private final WAStickerDetailInfoActivity activity;
        private final String name;
        private final String identifier;
        private final List uris;
        private final ProgressDialog progressDialog;

        public StickerPackSaver(WAStickerDetailInfoActivity activity, String name, String identifier, List uris, ProgressDialog progressDialog) {
            this.activity = activity;
            this.name = name;
            this.identifier = identifier;
            this.uris = uris;
            this.progressDialog = progressDialog;
        }

        @Override
        public final void run() {
            activity.createStickerPack(name, identifier, uris, progressDialog, WAStickerDetailInfoActivity.this);
        }
    }
}
