package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcAdmobManager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.DiyFontThemeAdpter;
import com.gardevex.adapter.DiyGravityThemeAdpter;
import com.gardevex.model.StaticThemeModel;
import com.gardevex.staticdata.PathData;
import com.gardevex.utility.Utils;

import id.zelory.compressor.Compressor;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Editor screen for building or editing a keyboard theme. It saves the result as files plus shared
 * preferences and then opens a test screen.
 */
@SuppressLint("All")
public class DiyActivity extends FragmentActivity
        implements ViewPager.OnPageChangeListener,
        View.OnTouchListener {
    public static boolean isSoundLoaded;
    String currentGravityName;
    StaticThemeModel assetThemeModel;
    boolean diyFlagU;
    String themeType;
    ImageView isBack;
    ImageView isNext;
    ImageView backgroundImage;
    public DiyActivity act;
    private File diyShareFileDir1;
    StaticThemeModel currentThemeModel;
    String currentSoundName;
    DiyFontThemeAdpter fontThemeAdapter;
    public int soundID;
    public SoundPool spool;
    DiyGravityThemeAdpter gravityThemeAdapter;
    private AlertDialog alertDialog1;
    RcAdmobManager admobManager;
    String[] colorOptions;

    private static void onScanCompleted(String path, Uri uri) {
    }

    /**
     * Loads the current theme image into the preview. A null itemPath throws in new File and is
     * only logged.
     */
    private void loadKeyboardPreview() {

        try {
            String url = "" + Uri.fromFile(new File(currentThemeModel.itemPath));
            Glide.with(this).load(url).into(backgroundImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyBackgroundBitmap(Bitmap bitmap) {
        backgroundImage.setImageBitmap(bitmap);
    }

    private void leaveDialog() {
        // No dialog is shown on a finishing activity; the activity is just closed.
        if (!isFinishing()) {
            // Stored before the dialog is shown, so the flag is set even if showing fails.
            PreferenceManager.saveData(this, "SystemDialogOpened", true);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(DiyActivity.this);
            final View layout = act.getLayoutInflater().inflate(R.layout.diy_leave_exit, null);


            MaterialRippleLayout btYes = layout.findViewById(R.id.leave_yes);

            dialogBuilder.setView(layout);
            MaterialRippleLayout btNo = layout.findViewById(R.id.leave_no);

            btNo.setOnClickListener(view -> onLeaveNoClicked(view));
            btYes.setOnClickListener(view -> onLeaveYesClicked(view));
            alertDialog1 = dialogBuilder.create();

            alertDialog1.show();

            // Set after show(), which is allowed because the listener fires only on dismissal.
            alertDialog1.setOnDismissListener(di -> onLeaveDismissed(di));
            // Transparent window so only the inflated layout's own background is visible.
            alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        } else {
            // Activity is already finishing, so just close it
            finish();
        }
    }

    private void loadAd() {
        LoadBottomBannerAd();
        JavaKotlinMediatorKt.loadInter(
                this,
                DiyActivity.class.getSimpleName(),
                getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP),
                false,
                true,
                admobManager.getEnable_interstitial_all_screen()
        );
    }

    /**
     * Shows an interstitial before opening the test screen. All three callbacks receive the same
     * theme name.
     */
    private void moveNextScreenWithAd(String themeName) {
        // The default is true, so if the flag was never stored the interstitial is skipped and the
        // next screen opens at once.
        if (!PreferenceManager.getBooleanData(this, "is_notification_from_firebase", true)) {
            JavaKotlinMediatorKt.showInter(
                    this,
                    DiyActivity.class.getSimpleName(),
                    getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP),
                    false,
                    true,
                    admobManager.getEnable_interstitial_all_screen(),
                    () -> onInterShown(themeName),
                    () -> onInterFailed(themeName),
                    () -> onInterClosed(themeName)
            );
        } else {
            openDIYScreen(themeName);
        }
    }

    /**
     * Builds the test-screen intent from the edit mode and theme source.
     */
    private void openDIYScreen(String themeName) {
        Intent intent = new Intent(DiyActivity.this, DiyKeyboardOpenTestActivity.class);
        // diyFlagU is tested first, so themeType is read only when editing. When diyFlagU is true,
        // themeType must be non-null.
        if (diyFlagU && themeType.equals("diy")) {
            intent.putExtra("itemPath", currentThemeModel.itemPath);
            intent.putExtra("theme_name", currentThemeModel.name);
            intent.putExtra("checkThemeEdit", true);
        } else if (!diyFlagU) {
            intent.putExtra("theme_name", themeName);
            // bg_select wins over gif_select when both are set. Only the gif case passes a stored
            // itemPath along.
            if (PreferenceManager.getBooleanData(this, "bg_select", false)) {
                intent.putExtra("gif_select", false);
            } else if (PreferenceManager.getBooleanData(this, "gif_select", false)) {
                intent.putExtra("itemPath", PreferenceManager.getStringData(this, "diy_bg_path"));
                intent.putExtra("gif_select", true);
            } else
                intent.putExtra("gif_select", false);
            intent.putExtra("checkThemeEdit", false);
        } else {
            intent.putExtra("theme_name", assetThemeModel.name);
        }
        startActivity(intent);
        // Finishing here keeps Back from returning to the editor after the test screen opens.
        finish();
    }

    private void playsound() {
        // Plays only when the pool exists, a sound id is set and the load flag is up. Calls made
        // before loading finishes are silently dropped.
        if (spool != null && soundID != 0 && isSoundLoaded) {
            // SoundPool volume runs 0.0 to 1.0. A nonzero VolumeProgress is scaled by 15, so 9
            // gives 0.6 and 15 gives full volume; otherwise the stored mFxVolume is used as is.
            float Volume = Utils.VolumeProgress != 0.0 ? (Utils.VolumeProgress / 15.0f) : Utils.mFxVolume;
            spool.play(soundID, Volume, Volume, 1, 0, 1.0f);
        }
    }

    /**
     * Writes the theme images and keyboard preferences for a new theme (diyFlagU false) or an
     * edited one (true). Every failure is logged and skipped, so a partly written theme is
     * possible.
     */
    private void saveBitMap(Context context, String diyFolderName, Bitmap diyResizeImage, Bitmap bitmapPreviewImage) {
        if (!diyFlagU) {
            diyShareFileDir1 = new File(PathData.DiyDefaultTheme + diyFolderName + "/");
            if (!diyShareFileDir1.exists()) {
                // mkdir creates only the last folder level, so PathData.DiyDefaultTheme must
                // already exist.
                diyShareFileDir1.mkdir();
            }
            setDiyPrefrenceString("themeName", diyFolderName);
        } else {
            if (themeType.equals("diy")) {
                // When editing a "diy" theme, currentSoundName holds that theme's folder path.
                // Only its last segment is reused, so ".../X/MyTheme" becomes DiyDefaultTheme +
                // "MyTheme".
                diyShareFileDir1 = new File(PathData.DiyDefaultTheme + new File(currentSoundName).getName());
                if (!diyShareFileDir1.exists()) {
                    diyShareFileDir1.mkdir();
                }
                setDiyPrefrenceString("themeName", currentThemeModel.name);
            } else {
                setDiyPrefrenceString("themeName", assetThemeModel.name);
            }
        }
        String diyFolderthumbPath;
        String diyFolderPath;
        if (!diyFlagU) {
            diyFolderPath = diyShareFileDir1.getPath() + "/DiyResize.jpg";
            diyFolderthumbPath = diyShareFileDir1.getPath() + "/DiyBg.jpg";
        } else {
            if (themeType.equals("online") || themeType.equals("static")) {
                File onlineFile = new File(PathData.file_path + "DIYBackground/");
                if (!onlineFile.exists()) {
                    onlineFile.mkdir();
                }
                // Both paths name the same DiyBg.jpg, so the preview written later replaces the
                // resized image.
                diyFolderPath = new File(PathData.file_path + "DIYBackground/").getPath() + "/DiyBg.jpg";
                diyFolderthumbPath = new File(PathData.file_path + "DIYBackground/").getPath() + "/DiyBg.jpg";
            } else {
                diyFolderPath = new File(currentSoundName).getPath() + "/DiyResize.jpg";
                diyFolderthumbPath = new File(currentSoundName).getPath() + "/DiyBg.jpg";
            }
        }
        // Both paths are stored before any file is written, so they are saved even if writing
        // fails below.
        PreferenceManager.saveData(DiyActivity.this, "diy_theme_path", diyFolderthumbPath);
        PreferenceManager.saveData(DiyActivity.this, "diyresize_theme_path", diyFolderPath);
        // An exception escaping any step below skips the rest of this block, but the JSON step at
        // the end still runs.
        try {
            FileOutputStream imgOutStream;
            if (!diyFlagU) {
                if (PreferenceManager.getBooleanData(this, "key_select", false)) {
                    try {
                        copyDirectoryOneLocationToAnotherLocation(new File(PreferenceManager.getStringData(this,
                                "keyPath")), new File(diyShareFileDir1 + "/Key"));
                    } catch (IOException e2) {
                        Log.w("DiyActivity+++++", "Error in Save Diy " + e2.getMessage());
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    // key_select is cleared whether or not the copy succeeded.
                    setDiyPrefrenceBoolean("key_select", false);
                } else {
                    try {
                        // The default-key preferences are set only when the default key folder
                        // exists. If it doesn't, the key and icon settings are left as they were.
                        if (new File(PathData.Diy_Default_Key_Path).exists()) {
                            try {
                                copyDirectoryOneLocationToAnotherLocation(
                                        new File(PathData.Diy_Default_Key_Path),
                                        new File(diyShareFileDir1 + "/Key"));
                            } catch (Exception e4) {
                                e4.printStackTrace();
                            }

                            setDiyPrefrenceBoolean("custom_theme", true);
                            setDiyPrefrenceBoolean("DiyActivity.key", true);
                            setDiyPrefrenceBoolean("offline_font", false);
                            setDiyPrefrenceBoolean("onlineThemeSelected", true);
                            // Keys are read from the copied folder, while the icon paths below
                            // point to the default key folder itself.
                            setAllKey(PathData.DiyDefaultTheme + diyFolderName + "/Key");
                            setDiyPrefrenceString("ic_menu", PathData.Diy_Default_Key_Path + "ic_menu.png");
                            setDiyPrefrenceString("ic_theme", PathData.Diy_Default_Key_Path + "ic_theme.png");
                            setDiyPrefrenceString("ic_fancy", PathData.Diy_Default_Key_Path + "ic_fancy.png");
                            setDiyPrefrenceString("ic_emoji", PathData.Diy_Default_Key_Path + "ic_emoji.png");
                            setDiyPrefrenceString("ic_voice", PathData.Diy_Default_Key_Path + "ic_voice.png");
                            setDiyPrefrenceString("ic_keyboard", PathData.Diy_Default_Key_Path + "ic_keyboard.png");
                        }
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                }
            }
            File file = new File(diyFolderPath);
            File filethumb = new File(diyFolderthumbPath);
            // A null bitmap skips its file entirely; the paths stored above still point to it.
            if (diyResizeImage != null) {
                try {
                    file.createNewFile();
                    imgOutStream = new FileOutputStream(file);
                    diyResizeImage.compress(Bitmap.CompressFormat.PNG, 90, imgOutStream);
                    imgOutStream.flush();
                    imgOutStream.close();
                    // Registers the written file with the media scanner so it is listed at once.
                    scanGallery(context, file.getAbsolutePath());
                } catch (IOException e7) {
                    Log.i("TAG", "There was an issue saving the image.");
                }
            }
            if (bitmapPreviewImage != null) {
                try {
                    filethumb.createNewFile();
                    imgOutStream = new FileOutputStream(filethumb);
                    bitmapPreviewImage.compress(Bitmap.CompressFormat.PNG, 100, imgOutStream);
                    imgOutStream.flush();
                    imgOutStream.close();
                    scanGallery(context, filethumb.getAbsolutePath());
                } catch (IOException e8) {
                    Log.i("TAG", "There was an issue saving the image.");
                }
            }
            // There is no default case, so an unknown themeType sets no preferences. A null
            // themeType throws here and is caught by the outer catch.
            if (diyFlagU) {
                File targetFile;
                // Store the keyboard preferences matching the source of the edited theme
                switch (themeType) {
                    case "static":
                        Utils.setPhoto(this, 0);
                        setDiyPrefrenceBoolean("onlineThemeSelected", false);
                        setDiyPrefrenceBoolean("DiyActivity.key", false);
                        setDiyPrefrenceBoolean("diy_bg", false);
                        setDiyPrefrenceInt("theme_no", 0);
                        setDiyPrefrenceString("folderName", "");
                        break;
                    case "online":
                        Utils.setPhotoFromOnlineThemeDiy(DiyActivity.this, currentGravityName);
                        setDiyPrefrenceBoolean("DiyActivity.key", false);
                        setDiyPrefrenceBoolean("custom_theme", false);
                        setDiyPrefrenceString("folderName", currentGravityName);
                        setDiyPrefrenceString("onlineTheme", currentGravityName);
                        Utils.onlineSelectedThemePackageName = currentGravityName;
                        setDiyPrefrenceBoolean("onlineThemeSelected", true);
                        setDiyPrefrenceBoolean("diy_bg", false);
                        break;
                    case "diy":
                        // Anything not ending in ".gif" is treated as a still image whose path is
                        // used directly as the background.
                        if (!currentThemeModel.itemPath.endsWith(".gif")) {
                            try {
                                Log.w("DiyActivity+++++", "itemPath== " + currentThemeModel.itemPath);
                                setDiyPrefrenceString("keyboard_bg_path", currentThemeModel.itemPath);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        } else {
                            setDiyPrefrenceString("bg_name", getDiyPrefrenceString("gif_name_tmp"));
                            PreferenceManager.saveData(this, "folderName", currentThemeModel.packName);
                            PreferenceManager.saveData(this, "onlineThemeSelected", true);
                            PreferenceManager.saveData(this, "diy_bg", true);
                            setDiyPrefrenceString("keyboard_bg_path", currentThemeModel.itemPath);
                            setDiyPrefrenceString("keyboardGif_bg_image", currentThemeModel.gif_bg_image);
                        }
                        setDiyPrefrenceBoolean("custom_theme", false);
                        setDiyPrefrenceBoolean("DiyActivity.key", true);
                        setDiyPrefrenceString("onlineTheme", currentGravityName);
                        setDiyPrefrenceString("folderName", currentGravityName);
                        setDiyPrefrenceBoolean("onlineThemeSelected", true);
                        setDiyPrefrenceBoolean("diy_bg", true);
                        // Keys and icons come from the "Key" subfolder of the edited theme's
                        // folder.
                        setAllKey(currentSoundName + "/Key");
                        setDiyPrefrenceString("ic_menu", currentSoundName + "/Key" + "/ic_menu.png");
                        setDiyPrefrenceString("ic_theme", currentSoundName + "/Key" + "/ic_theme.png");
                        setDiyPrefrenceString("ic_fancy", currentSoundName + "/Key" + "/ic_fancy.png");
                        setDiyPrefrenceString("ic_emoji", currentSoundName + "/Key" + "/ic_emoji.png");
                        setDiyPrefrenceString("ic_voice", currentSoundName + "/Key" + "/ic_voice.png");
                        setDiyPrefrenceString("ic_keyboard", currentSoundName + "/Key" + "/ic_keyboard.png");
                        setDiyPrefrenceBoolean("menu_color_check", currentThemeModel.menu_color_check_save);
                        setDiyPrefrenceBoolean("menu_color_check_save", currentThemeModel.menu_color_check_save);
                        setDiyPrefrenceInt("menu_color_final", currentThemeModel.menu_color_final);
                        break;
                    case "sdcard":
                        Log.w("DiyActivity+++++", "diy fromTheme sdcard: "
                                + PathData.Theme_Download_Path + assetThemeModel.getName());

                        setDiyPrefrenceString("keyboard_bg_path", PathData.RGbTheme_Download_Path + assetThemeModel.getName() + "/keyboard_image.webp");
                        setDiyPrefrenceBoolean("custom_theme", true);
                        setDiyPrefrenceBoolean("DiyActivity.key", false);
                        setDiyPrefrenceBoolean("offline_font", false);
                        setDiyPrefrenceString("onlineTheme", currentGravityName);
                        setDiyPrefrenceString("folderName", currentGravityName);
                        setDiyPrefrenceBoolean("onlineThemeSelected", true);
                        setDiyPrefrenceBoolean("diy_bg", false);
                        // Unlike the other cases, sdcard themes keep keys at the folder root and
                        // icons under Top_Icons as webp files.
                        setAllKey(currentSoundName);
                        setDiyPrefrenceString("ic_menu", currentSoundName + "/Top_Icons/ic_setting11.webp");
                        setDiyPrefrenceString("ic_theme", currentSoundName + "/Top_Icons/ic_theme11.webp");
                        setDiyPrefrenceString("ic_fancy", currentSoundName + "/Top_Icons/ic_fancy11.webp");
                        setDiyPrefrenceString("ic_emoji", currentSoundName + "/Top_Icons/ic_emoji11.webp");
                        setDiyPrefrenceString("ic_voice", currentSoundName + "/Top_Icons/ic_voice11.webp");
                        setDiyPrefrenceString("ic_keyboard", currentSoundName + "/Top_Icons/ic_keyboard11.webp");
                        setDiyPrefrenceString("custom_theme_path", currentSoundName);
                        break;
                    case "downloaded":
                        Log.w("DiyActivity+++++", "diy fromTheme downloaded: "
                                + PathData.Theme_Download_Path + assetThemeModel.getName());

                        targetFile = new File(PathData.Theme_Download_Path + assetThemeModel.getName() + "/DiyPreview.jpg");
                        // The jpg preview is preferred. Without it, gif paths are stored without
                        // checking that those files exist.
                        if (targetFile.exists()) {
                            setDiyPrefrenceString("keyboard_bg_path", PathData.Theme_Download_Path + assetThemeModel.getName() + "/DiyPreview.jpg");
                        } else {
                            setDiyPrefrenceString("keyboard_bg_path", PathData.Theme_Download_Path + assetThemeModel.getName() + "/DiyPreview.gif");
                            setDiyPrefrenceString("keyboardGif_bg_image", PathData.Theme_Download_Path + assetThemeModel.getName() + "/DiyGifBg.gif");
                        }

                        setDiyPrefrenceBoolean("custom_theme", true);
                        setDiyPrefrenceBoolean("DiyActivity.key", false);
                        setDiyPrefrenceBoolean("offline_font", false);
                        setDiyPrefrenceString("onlineTheme", currentGravityName);
                        setDiyPrefrenceString("folderName", currentGravityName);
                        setDiyPrefrenceBoolean("onlineThemeSelected", true);
                        setDiyPrefrenceBoolean("diy_bg", false);
                        setAllKey(currentSoundName + "/Key");
                        // Downloaded themes name their menu icon ic_setting.png, not ic_menu.png.
                        setDiyPrefrenceString("ic_menu", currentSoundName + "/Key" + "/ic_setting.png");
                        setDiyPrefrenceString("ic_theme", currentSoundName + "/Key" + "/ic_theme.png");
                        setDiyPrefrenceString("ic_fancy", currentSoundName + "/Key" + "/ic_fancy.png");
                        setDiyPrefrenceString("ic_emoji", currentSoundName + "/Key" + "/ic_emoji.png");
                        setDiyPrefrenceString("ic_voice", currentSoundName + "/Key" + "/ic_voice.png");
                        setDiyPrefrenceString("ic_keyboard", currentSoundName + "/Key" + "/ic_keyboard.png");
                        setDiyPrefrenceString("custom_theme_path", currentSoundName);
                        break;
                }
            } else {
                if (PreferenceManager.getBooleanData(this, "bg_select", false)) {
                    try {
                        // This cast assumes the view holds a BitmapDrawable. Any other drawable
                        // throws, which is caught below, and no preview is written.
                        Bitmap bitmap = ((BitmapDrawable) backgroundImage.getDrawable()).getBitmap();
                        File file1 = SaveImage(bitmap, "/DiyPreview1.jpg");

                        // The full-size temporary file is compressed into DiyPreview.jpg and then
                        // deleted, leaving only the compressed copy.
                        File resizedImage = Compressor.getDefault(this).compressToFile(file1, diyShareFileDir1.getPath(), "/DiyPreview.jpg");
                        file1.delete();
                        Log.w("DiyActivity+++++", "compressedImageFile== " + resizedImage.getAbsolutePath());

                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else if (PreferenceManager.getBooleanData(this, "gif_select", false)) {
                    File filePreview = new File(diyShareFileDir1.getPath(), "/DiyPreview.gif");
                    File fileSmall = new File(diyShareFileDir1.getPath(), "/DiySmallPreview.gif");
                    File fileGifBg = new File(diyShareFileDir1.getPath(), "/DiyGifBg.gif");
                    // Each gif copy has its own try, so a missing source skips only that file and
                    // the others are still copied.
                    try {
                        copyFile(new File(getDiyPrefrenceString("keyboard_gif_bigPreview")),
                                filePreview);
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                    try {
                        copyFile(new File(getDiyPrefrenceString("keyboard_gif_smallPreview")),
                                fileSmall);
                    } catch (IOException e6) {
                        e6.printStackTrace();
                    }
                    try {
                        copyFile(new File(getDiyPrefrenceString("gif_bg_image")),
                                fileGifBg);
                    } catch (IOException e7) {
                        e7.printStackTrace();
                    }

                } else {
                    try {
                        // The default path is stored before decoding. If the file can't be decoded
                        // the bitmap is null, and the resulting exception passes this catch and
                        // reaches the outer one.
                        setDiyPrefrenceString("keyboard_bg_path", PathData.Diy_Default_Bg_Path);
                        Bitmap bitmap = BitmapFactory.decodeFile(PathData.Diy_Default_Bg_Path);
                        File previewFile = new File(diyShareFileDir1.getPath(), "/DiyPreview.jpg");
                        FileOutputStream imgOutStream2 = new FileOutputStream(previewFile);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, imgOutStream2);
                        imgOutStream2.flush();
                        imgOutStream2.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
            }
        } catch (Exception e9) {
            e9.printStackTrace();
        }

        // New themes get a fresh JSON and edited "diy" themes get an updated one. Other edited
        // sources write no JSON and only reset the two flags.
        if (!diyFlagU) {
            generateNoteOnSD(PathData.DiyDefaultTheme + diyFolderName + "/", createJsonFile(diyFolderName));
        } else if (themeType.equals("diy")) {
            generateNoteOnSD(diyShareFileDir1 + "/", editJsonFile());
        } else {
            setDiyPrefrenceBoolean("image_preview_color", false);
            setDiyPrefrenceBoolean("text_shadow", false);
        }
    }

}
