package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.example.base_module.PreferenceManager;
import com.gardevex.R;
import com.gardevex.adapter.DiyGravityThemeAdpter;
import com.gardevex.fragment.MyThemeFragment;
import com.gardevex.model.StaticThemeModel;
import com.gardevex.model.ThemeSaveTmpModel;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.StaticData;
import com.gardevex.utility.Utils;
import com.gardevex.view.DividerItemDecoration;
import com.gardevex.view.MovableFloatingActionButton;
import com.yalantis.ucrop.UCrop;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import id.zelory.compressor.FileUtil;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.Random;

@SuppressLint("All")
public class DiyActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener {

    public DiyActivity act;
    public SoundPool spool;
    public int soundID;
    public TextView show_diy_hint;
    RtlViewPager viewPager;
    int menuColorFinal, tabIndexS, maxSampleSize;
    StaticThemeModel assetThemeModel;
    boolean diyFlagV, diyFlagW, diyFlagX, diyFlagY, diyFlagU;
    RecyclerView diyRecyclerView;
    ImageView keyAImage;
    ImageView keyGImage;
    ImageView keyRImage;
    ImageView keyQImage;
    DiscreteScrollView discreteScrollView;
    FrameLayout previewContainer;
    RelativeLayout keyboardContainer;
    TextView centerLabel;
    LinearLayout settingsLayout;
    RelativeLayout defaultPanel;
    MovableFloatingActionButton dismissFab;
    MovableFloatingActionButton previewFab;
    RelativeLayout keyboardLayout;
    Context appContext;
    String themeType, currentBgName, currentGravityName, currentFontName, currentSoundName, backgroundPath;
    LayoutInflater layoutInflater;
    StaticThemeModel currentThemeModel;
    int tabIndexQ;
    MyPagerAdapter diyPagerAdapter;
    DiyGravityThemeAdpter gravityThemeAdapter;
    private DisplayMetrics metrics;
    public int de_h;
    public static int crop_weight = 780;
    private final int[] diyimageArray = {R.drawable.color_icon, R.drawable.bg_icon, R.drawable.sound_icon, R.drawable.effect_icon};
    private final int[] editimageArray = {R.drawable.color_edit, R.drawable.bg_edit, R.drawable.sound_edit, R.drawable.effect_edit};
    private final int[] editpressimageArray = {R.drawable.color_edit_press, R.drawable.bg_edit_press, R.drawable.sound_edit_press, R.drawable.effect_edit_press};
    private final int[] diypressimageArray = {R.drawable.color_icon_press, R.drawable.bg_icon_press, R.drawable.sound_icon_press, R.drawable.effect_icon_press};

    /**
     * Requires the view fields to be bound already; it dereferences them immediately.
     */
    public void initValue() {
        centerLabel.setText("?123");
        keyboardLayout.setVisibility(View.GONE);
        discreteScrollView.setItemTransitionTimeMillis(50);
        // The reverse flag passed to the constructor is overridden just below, so the list is laid
        // out unreversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        linearLayoutManager.setReverseLayout(false);
        linearLayoutManager.setStackFromEnd(false);
        diyRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL));
        diyRecyclerView.setLayoutManager(linearLayoutManager);
        diyRecyclerView.setNestedScrollingEnabled(false);
        layoutInflater = getLayoutInflater();
        show_diy_hint.setText("  \" Hell \"  |  Hello  |  Help ");

        // Temporary background and key names are cleared on each entry so that names from an
        // earlier session are not kept.
        setDiyPrefrenceString("bg_name_tmp", "");
        setDiyPrefrenceString("key_name_tmp", "");
        try {
            diyFlagY = getIntent().getBooleanExtra("fromDiyList", false);
        } catch (Exception e) {
            diyFlagY = false;
        }
        diyFlagU = getIntent().getBooleanExtra("thmeEdit", true);
        tabIndexQ = getIntent().getIntExtra("position", 0);
        currentFontName = getIntent().getStringExtra("keyPath");
        currentSoundName = getIntent().getStringExtra("folderName");
        currentGravityName = getIntent().getStringExtra("packName");
        currentBgName = getIntent().getStringExtra("fontPath");
        // Only reached for a theme opened outside the DIY list, and only with an in-range index;
        // otherwise assetThemeModel keeps its previous value, null on first use.
        if (!(diyFlagY) && MyThemeFragment.assetThemeData.size() > 0 && tabIndexQ < MyThemeFragment.assetThemeData.size()) {
            assetThemeModel = MyThemeFragment.assetThemeData.get(tabIndexQ);
        }
        // "thmeEdit" defaults to true when the extra is absent; false forces themeType to "new",
        // which sends control to the full reset branch below.
        if ((diyFlagU)) {
            themeType = getIntent().getStringExtra("fromTheme");
        } else {
            themeType = "new";
            Utils.transparentKeytmp = 255;
        }
        // A null "fromTheme" extra also lands in the reset branch, even when editing.
        if (diyFlagU && themeType != null) {
            if (themeType.equals("diy")) {
                diyFlagW = getIntent().getBooleanExtra("menu_color_check_save", false);
                menuColorFinal = getIntent().getIntExtra("menu_color_final", 0);
                tabIndexS = getIntent().getIntExtra("text_shadow_value", 0);
                // An out-of-range position falls back to the first custom theme; if the list is
                // empty, currentThemeModel keeps its old value (null on first use).
                try {
                    currentThemeModel = MyThemeFragment.CustomThemeData.get(tabIndexQ);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                    currentThemeModel = MyThemeFragment.CustomThemeData.get(0);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                // A null currentThemeModel throws on the first field access here, so every
                // preference write in this block is skipped together.
                try {
                    setDiyPrefrenceInt("sound_pos", currentThemeModel.selectedSountID);
                    setDiyPrefrenceBoolean("menu_color_check", currentThemeModel.menu_color_check_save);
                    setDiyPrefrenceInt("suggestion_size", currentThemeModel.suggestiontextsize);
                    Log.w("DiyActivity+++++", "popup_key== " + currentThemeModel.prevEnable);
                    try {
                        // Stores the font path relative to the font folder by stripping
                        // PathData.file_path + PathData.font_file_path; a null fontPath throws and
                        // falls back to "Default".
                        setDiyPrefrenceString("font_path_tmp", currentThemeModel.fontPath.replace(PathData.file_path + PathData.font_file_path, ""));
                    } catch (Exception npe) {
                        setDiyPrefrenceString("font_path_tmp", "Default");
                    }
                    setDiyPrefrenceBoolean("prevEnable", currentThemeModel.prevEnable);
                    // A stored transparency of zero or below is treated as fully opaque (255).
                    if (currentThemeModel.KeyTrans > 0) {
                        setTransparncy((int) currentThemeModel.KeyTrans);
                    } else {
                        setTransparncy(255);
                    }
                    setDiyPrefrenceInt("keyboardfonttext_size_tmp", currentThemeModel.textsize);
                    // Scales the stored shadow value to a progress position, e.g. 0.5 becomes 15.
                    setDiyPrefrenceInt("shadow_progress", (int) (currentThemeModel.text_shadow_value * 30));

                    Utils.themeSaveTmpModel = new ThemeSaveTmpModel(this, currentThemeModel.name, currentThemeModel.itemPath
                            , "", currentThemeModel.textColor, currentThemeModel.hintColor, currentThemeModel.fontPath,
                            currentThemeModel.isPreviewColorChange, currentThemeModel.menu_color_check_save, currentThemeModel.text_shadow,
                            currentThemeModel.prevEnable, currentThemeModel.live_preview_color, currentThemeModel.menu_color_final,
                            currentThemeModel.KeyTrans, currentThemeModel.selectedSountID, currentThemeModel.selectedSoundPath
                            , currentThemeModel.suggestiontextsize, currentThemeModel.textsize, currentThemeModel.text_shadow_value,
                            currentThemeModel.keyboard_gif_bigPreview, currentThemeModel.keyboard_gif_smallPreview,
                            currentThemeModel.gif_bg_image, currentThemeModel.keyboardHeight);
                    setKey_size((int) currentThemeModel.textsize);
                    try {
                        setDiyHintColor(currentThemeModel.hintColor);
                    }catch (Exception e1){
                        e1.printStackTrace();
                    }
                    if (diyFlagX) {
                        showDiyTextShadow((int) tabIndexS);
                    }
                    if (diyFlagW) {
                        setMenu_Color((int) menuColorFinal);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // assetThemeModel may be null here; the catch absorbs that, and the null check
                // below guards the remaining writes.
                try {
                    if (assetThemeModel.KeyTrans > 0) {
                        setTransparncy((int) assetThemeModel.KeyTrans);
                    } else {
                        setTransparncy(255);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (assetThemeModel != null) {
                    setDiyPrefrenceInt("sound_pos", assetThemeModel.selectedSountID);
                    setDiyPrefrenceBoolean("menu_color_check", assetThemeModel.menu_color_check_save);
                    setDiyPrefrenceInt("keyboardfonttext_size_tmp", 15);
                    setDiyPrefrenceInt("shadow_progress", 0);
                    setDiyPrefrenceInt("suggestion_size", 50);
                    setDiyPrefrenceString("font_path_tmp", assetThemeModel.fontPath.replace(PathData.file_path + PathData.font_file_path, ""));
                    Log.w("DiyActivity+++++", "itemPath0-0 " + assetThemeModel.keyboardHeight);

                    Utils.themeSaveTmpModel = new ThemeSaveTmpModel(DiyActivity.this, assetThemeModel.name, assetThemeModel.itemPath
                            , assetThemeModel.packName, assetThemeModel.textColor, assetThemeModel.hintColor, assetThemeModel.fontPath,
                            assetThemeModel.isPreviewColorChange, assetThemeModel.menu_color_check_save, assetThemeModel.text_shadow,
                            assetThemeModel.prevEnable, assetThemeModel.live_preview_color, assetThemeModel.menu_color_final,
                            assetThemeModel.KeyTrans, assetThemeModel.selectedSountID, assetThemeModel.selectedSoundPath
                            , assetThemeModel.suggestiontextsize, assetThemeModel.textsize, assetThemeModel.text_shadow_value,
                            assetThemeModel.keyboard_gif_bigPreview, assetThemeModel.keyboard_gif_smallPreview
                            , assetThemeModel.gif_bg_image, assetThemeModel.keyboardHeight);
                    setKey_size(14);
                }
            }
        } else {
            // New or unidentified theme: every temporary DIY preference is reset to its default,
            // so no value from an earlier editing session carries over.
            Utils.themeSaveTmpModel = new ThemeSaveTmpModel();
            setTransparncy(255);
            setKey_size(14);
            setDiyHintColor(Color.WHITE);
            Utils.transparentKeytmp = 255;
            PreferenceManager.saveData(DiyActivity.this, "font_pos", 0);
            PreferenceManager.saveData(DiyActivity.this, "gif_name_tmp", "");
            PreferenceManager.saveData(DiyActivity.this, "bg_bitmap_tmp", PathData.Diy_Default_Bg_Path);
            PreferenceManager.saveData(DiyActivity.this, "ColorCode", Color.WHITE);
            PreferenceManager.saveData(DiyActivity.this, "preview_color", Color.WHITE);
            PreferenceManager.saveData(DiyActivity.this, "font_path_tmp", "Default");
            PreferenceManager.saveData(DiyActivity.this, "preview_color_change", false);
            PreferenceManager.saveData(DiyActivity.this, "menu_color_check", false);
            PreferenceManager.saveData(DiyActivity.this, "text_shadow", false);
            setDiyPrefrenceBoolean("effect_on_tmp", true);
            setDiyPrefrenceBoolean("touch_effect_on_tmp", true);
            PreferenceManager.saveData(DiyActivity.this, "live_preview_color_tmp", Color.WHITE);
            PreferenceManager.saveData(DiyActivity.this, "menu_color_final_tmp", Color.WHITE);
            PreferenceManager.saveData(DiyActivity.this, "sound_pos", 0);
            PreferenceManager.saveData(DiyActivity.this, "effect_pos_tmp", 0);
            PreferenceManager.saveData(DiyActivity.this, "touch_effect_pos_tmp", 0);
            // Copies the stored "suggetiontextsize" value, or 10 when it was never saved.
            PreferenceManager.saveData(DiyActivity.this, "suggestion_size", getDiyPrefrenceInt("suggetiontextsize", 10));
            PreferenceManager.saveData(DiyActivity.this, "key_size", 14);
            PreferenceManager.saveData(DiyActivity.this, "text_shadow_value_tmp", 0f);
            PreferenceManager.saveData(DiyActivity.this, "keyboard_gif_bigPreview", "");
            PreferenceManager.saveData(DiyActivity.this, "gif_bg_image", "");
            PreferenceManager.saveData(DiyActivity.this, "effect_path_tmp", "");
            PreferenceManager.saveData(DiyActivity.this, "touch_effect_path_tmp", "");
            PreferenceManager.saveData(DiyActivity.this, "height_tmp", Utils.DynamicKeyboardHeight);
            PreferenceManager.saveData(DiyActivity.this, "sugg_first", true);
            PreferenceManager.saveData(DiyActivity.this, "colorBarTextPosition", 15);
            PreferenceManager.saveData(DiyActivity.this, "colorBarHintPosition", 15);
            PreferenceManager.saveData(DiyActivity.this, "colorBarMenuPosition", 15);
            PreferenceManager.saveData(DiyActivity.this, "colorBarBgPosition", 15);
            // Copies the stored "progressDefault" value, or 50 when absent.
            PreferenceManager.saveData(DiyActivity.this, "height_progress", getDiyPrefrenceInt("progressDefault", 50));

            PreferenceManager.saveData(DiyActivity.this, "keyboardfonttext_size_tmp", 15);
            PreferenceManager.saveData(DiyActivity.this, "shadow_progress", 0);
            PreferenceManager.saveData(DiyActivity.this, "blur_progress", 0);
            PreferenceManager.saveData(DiyActivity.this, "blur_progress_per", 0);
            PreferenceManager.saveData(DiyActivity.this, "key_size_per", 15);
            PreferenceManager.saveData(DiyActivity.this, "keyboardfonttext_size_tmp", 15);
            PreferenceManager.saveData(DiyActivity.this, "shadow_progress", 0);
            PreferenceManager.saveData(DiyActivity.this, "bg_select", false);
            PreferenceManager.saveData(DiyActivity.this, "gif_select", false);
            PreferenceManager.saveData(this, "soundProgress", 10f);
            PreferenceManager.saveData(this, "height", Utils.KeyboardHeight);
        }
        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Replaces the static 780 default with the screen width in pixels; the crop requests below
        // use it as the maximum output width.
        crop_weight = metrics.widthPixels;
        de_h = metrics.heightPixels;
        diyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(diyPagerAdapter);
        viewPager.setOnPageChangeListener(this);
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        viewPager.setOffscreenPageLimit(5);
        initMagicIndicator7(diyimageArray, editimageArray, diypressimageArray, editpressimageArray);
        // 65 dp converted to pixels by Utils.dp2px, e.g. 195 px at a density of 3.
        maxSampleSize = (int) Utils.dp2px(getResources(), 65);
    }


    /**
     * Clears the shared GIF-selected flag on each start of this screen.
     */
    public void initVar() {
        appContext = this;
        StaticData.diyGfSelected = false;
        act = this;
    }

    /**
     * The first call makes the keyboard preview visible and hides the default panel; later calls
     * only update it.
     */
    public void key(Context c, String imageUrl, String keySoundName, String soundID
            , String textColor, String fontName, String fontPath, String effectPath
            , String touchEffectPath, String soundPath, String blurProgress) {
        if (keyboardLayout.getVisibility() == View.GONE) {
            StaticData.checkMenuColor = false;
            Log.w("DiyActivity+++++", " keyboard visi 10 ");
            keyboardLayout.setVisibility(View.VISIBLE);
            // Whether the settings panel shows follows StaticData.fragSettingvisible.
            if (StaticData.fragSettingvisible) {
                settingsLayout.setVisibility(View.VISIBLE);
            } else {
                settingsLayout.setVisibility(View.GONE);
            }
            previewFab.setVisibility(View.VISIBLE);
            keyboardContainer.setVisibility(View.VISIBLE);
            defaultPanel.setVisibility(View.GONE);
            dismissFab.setVisibility(View.GONE);
        }
        // "keyPath" is saved before the delayed apply, so applyKeyTheme already sees the new value
        // 200 ms later on the main thread.
        PreferenceManager.saveData(DiyActivity.this, "keyPath", imageUrl);
        new Handler().postDelayed(() -> applyKeyTheme(keySoundName, c, soundID, fontPath, effectPath,
                textColor, fontName, touchEffectPath, soundPath, blurProgress), 200);
    }

    /**
     * If both folders exist and the theme folder lists no entries, the theme is loaded in the
     * background; if it lists entries, it is shown directly. If either folder is missing, the
     * theme folder is created and loaded in the background.
     */
    public void loadDefaultTheme() {
        diyFlagV = true;
        File diyThemeFile = new File(PathData.DiyDefaultThemeFile);
        File diyFile = new File(PathData.DiyDefaultFile);
        if (diyThemeFile.exists() && diyFile.exists()) {
            // When length() is 0, neither load path runs.
            if (diyThemeFile.length() > 0) {
                File[] diyfile = diyThemeFile.listFiles();
                if (diyfile == null || diyfile.length == 0) {
                    try {
                        new doLoadThemeInBg().execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        showDefaultTheme();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            diyThemeFile.mkdir();
            new doLoadThemeInBg().execute();
        }
    }

    /**
     * Reads config.json from the given directory on the file system, decoded with the platform
     * default charset (UTF-8 on Android). Returns null on any failure.
     */
    public String loadJSONFromAsset(String filePath) {
        String m_jObj = null;
        File file = new File(filePath + "/config.json");
        try (FileInputStream is = new FileInputStream(file)) {
            FileChannel fc = is.getChannel();
            MappedByteBuffer fileBuffer = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
            m_jObj = Charset.defaultCharset().decode(fileBuffer).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m_jObj;
    }

    public void loadSound(String path) {
        // The literal text "null" is treated like a missing path.
        if (path == null || path.isEmpty() || path.equals("null")) {
            return;
        }
        // Each call builds a new pool of up to 15 streams; soundID is valid for playback only
        // after the load-complete callback reports success.
        spool = new SoundPool(15, AudioManager.STREAM_MUSIC, 0);
        soundID = spool.load(path, 1);
        spool.setOnLoadCompleteListener((soundPool, sampleId, status) -> onSoundLoadComplete(soundPool, sampleId, status));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        Log.w("msg", "diy onActivityResult key_result== ");
        // mkdir creates only the last folder level, so this succeeds only when PathData.file_path
        // already exists.
        if (!new File(PathData.file_path + "DIYBackground/").exists()) {
            new File(PathData.file_path + "DIYBackground/").mkdir();
        }
        // Picked-image result (resultCode 1 equals RESULT_FIRST_USER). The random name ranges over
        // 0 to 9999, so a repeated number reuses an existing file name.
        if (requestCode == 1000 && resultCode == 1) {
            Uri croppedImageUri = null;
            final Uri imageUri = returnedIntent.getData();
            Random value = new Random();
            int secretId = value.nextInt(10000);
            backgroundPath = PathData.file_path + "DIYBackground/Image" + secretId + ".jpg";
            croppedImageUri = Uri.parse(backgroundPath);

            // The target path is stored before cropping starts, so the preference already names
            // the file the crop will write.
            setDiyPrefrenceString("bg_bitmap_tmp", backgroundPath);
            if (imageUri != null) {
                UCrop.Options options = new UCrop.Options();
                options.setCompressionQuality(100);
                // Output is bounded by screen width and Utils.DynamicKeyboardHeight; the same
                // bounds are passed again on the builder.
                options.withMaxResultSize(crop_weight, Utils.DynamicKeyboardHeight);
                options.setMaxBitmapSize(10000);
                UCrop.of(imageUri, croppedImageUri)
                        .withOptions(options)
                        .withMaxResultSize(crop_weight, Utils.DynamicKeyboardHeight)
                        .start(DiyActivity.this);
            }
            // Selecting an image resets blur and clears any GIF selection, even when no image URI
            // came back.
            setDiyPrefrenceBoolean("bg_select", true);
            setDiyPrefrenceInt("blur_progress", 0);
            setDiyPrefrenceInt("blur_progress_per", 0);
            setDiyPrefrenceBoolean("gif_select", false);
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(returnedIntent);
            StaticData.diyGfSelected = false;
            refreshDiyBgAdapter();
            try {
                Log.w("DiyActivity+++++", "Actual_img_size== " + String.format("Size : %s", getReadableFileSize(FileUtil.from(DiyActivity.this, resultUri).length())));
            } catch (IOException exception) {
                exception.printStackTrace();
            }
            new Save_Image(resultUri).execute("");
            setDiyPrefrenceBoolean("bg_select", true);
            setDiyPrefrenceInt("blur_progress", 0);
            setDiyPrefrenceInt("blur_progress_per", 0);
            setDiyPrefrenceBoolean("gif_select", false);

        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(returnedIntent);
        } else if (requestCode == 1234) {
            Log.w("DiyActivity+++++", "unSplash return -");
            if (returnedIntent != null) {
                Log.w("DiyActivity+++++", "unSplash return data -" + returnedIntent);
                try {
                    String yourUrl = returnedIntent.getStringExtra("key");
                    Log.w("DiyActivity+++++", "Back photo1111111--" + yourUrl);
                    showProgressDialog();
                    Random value = new Random();
                    int secretId = value.nextInt(10000);
                    // The name starts with a slash and is joined to a folder path without a
                    // trailing one.
                    String mPath = "/temp" + secretId + ".jpg";
                    // The parent folder is created first because mkdir does not create missing
                    // parents.
                    if (!new File(PathData.file_path).exists()) {
                        new File(PathData.file_path).mkdir();
                    }
                    if (!new File(PathData.file_path + "DIYBackground/").exists()) {
                        new File(PathData.file_path + "DIYBackground/").mkdir();
                    }

                    Log.w("DiyActivity+++++", "back  11 ====" + new File(PathData.file_path + "/DIYBackground", mPath));
                    AndroidNetworking.download(yourUrl, PathData.file_path + "DIYBackground", mPath)
                            .setTag("downloadTest")
                            .setPriority(Priority.IMMEDIATE)
                            .build()
                            .setDownloadProgressListener((bytesDownloaded, totalBytes) -> onDownloadProgress(bytesDownloaded, totalBytes))
                            .startDownload(new DownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    Log.w("DiyActivity+++++", "onDownloadComplete== " + "");
                                    dismissProgressDialog();
                                    Uri yourUri = Uri.fromFile(new File(PathData.file_path + "/DIYBackground", mPath));
                                    Log.w("DiyActivity+++++", " back  yourUri ====" + yourUri);
                                    startCropActivity(yourUri);
                                }

                                @Override
                                public void onError(ANError error) {
                                    Log.w("DiyActivity+++++", "error1== " + error.getMessage());
                                    dismissProgressDialog();
                                }
                            });


                } catch (Exception e) {
                    Log.w("DiyActivity+++++", "error11== " + e.getMessage());
                }
            }
        }
        // Checked outside the chain above, so request 1992 triggers a save whatever the result
        // code.
        if (requestCode == 1992) {
            createSaveClick();
        }
    }

    @Override
    public void onBackPressed() {
        // The preview container is cleared on every back press, before either branch runs.
        previewContainer.removeAllViews();
        if ((keyboardLayout != null) && (keyboardLayout.getVisibility() == View.VISIBLE)) {
            hidePreview();
        } else {
            // Leaving restores the committed transparency, discarding any value changed during
            // this session.
            Utils.transparentKeytmp = Utils.transparentKey;
            leaveDialog();
        }
    }

}
