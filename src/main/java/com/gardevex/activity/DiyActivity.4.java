package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.PreferenceManager;
import com.gardevex.adapter.DiyGravityThemeAdpter;
import com.gardevex.adapter.DiySoundThemeAdpter;
import com.gardevex.crashLog.LogException;
import com.gardevex.manager.ThemePrefrenceManager;
import com.gardevex.model.ThemeSaveModel;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.StaticData;
import com.gardevex.utility.Utils;
import com.gardevex.view.MovableFloatingActionButton;
import com.yalantis.ucrop.UCrop;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("All")
public class DiyActivity extends FragmentActivity implements

        ViewPager.OnPageChangeListener, View.OnTouchListener {

    RelativeLayout keyboardLayout;
    /**
     * Maximum width in pixels of the cropped background image; startCropActivity passes it to
     * UCrop.
     */
    public static int crop_weight = 780;
    MaterialRippleLayout actionButtonRipple;
    LinearLayout closeKeyboardLayout;
    MovableFloatingActionButton previewFab;
    MovableFloatingActionButton dismissFab;
    ImageView keyImageJ;
    ImageView keyImageK;
    ImageView keyImageL;
    ImageView closeButtonImage;
    ImageView keyImageN;
    ImageView keyImageO;
    LinearLayout settingsLayout;
    ImageView[] keyImages;
    ImageView spaceKeyImage;
    String[] colorOptions;
    ImageView keyImageI;
    ImageView keyQImage;
    DiyGravityThemeAdpter gravityThemeAdapter;
    boolean diyFlagU;
    ImageView diyIconImageW;
    ImageView delIconImage;
    String themeType, currentFontName, currentGravityName, backgroundPath;
    Handler uiHandler;
    private ProgressDialog progressDialog;
    private Typeface fontstyle;
    DiySoundThemeAdpter themeCore;
    Context appContext;

    private TextView popuptxt;

    /**
     * The dialog is built once and then reused. It is shown only while the activity is not
     * finishing, because showing a dialog on a finishing activity fails on Android.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(DiyActivity.this);
            progressDialog.setTitle("Downloading Gif Background");
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!isFinishing() && progressDialog != null)
            progressDialog.show();
    }

    /**
     * Starts UCrop for the picked image. The output goes to PathData.file_path +
     * "DIYBackground/CameraImage<0-9999>.jpg", for example
     * ".../DIYBackground/CameraImage4821.jpg".
     */
    private void startCropActivity(@NonNull Uri uri) {

        // Creates the base directory first so the crop output has a folder to land in.
        File myDir = new File(PathData.file_path);
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        String mImagename = "image" + Calendar.getInstance().getTimeInMillis() + ".png";
        Log.w("DiyActivity+++++", "mImagename----------" + mImagename);
        int no = new Random().nextInt(10000);
        String fname = "DIYBackground" + "/CameraImage" + no + ".jpg";
        Log.w("DiyActivity+++++", "fname==" + fname);
        backgroundPath = PathData.file_path + fname;
        // Stores the target path under "crop_path" before the crop starts, so the path can be read
        // back after the crop activity returns.
        PreferenceManager.saveData(appContext, "crop_path", backgroundPath);
        Log.w("DiyActivity+++++", "path diy==" + backgroundPath);
        Uri des_uri = Uri.parse(backgroundPath);
        Log.w("DiyActivity+++++", "Des_path  diy==" + backgroundPath);

        UCrop.Options options = new UCrop.Options();
        // Quality 100 keeps the crop at full quality. The result is capped to crop_weight by
        // Utils.DynamicKeyboardHeight so it fits the keyboard area.
        options.setCompressionQuality(100);
        options.withMaxResultSize(crop_weight, Utils.DynamicKeyboardHeight);

        UCrop.of(uri, des_uri)
                .withOptions(options)
                .start(this);
    }

    void restart() {
        Intent intent = new Intent();
        intent.setClass(this, DiyActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing DiyActivity in the task instead of stacking
        // a new one. Activities above it are removed and that instance gets the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intent);
    }

    /**
     * Commits the DIY theme. A null name, an empty name or the literal text "null" saves nothing.
     * Any exception is logged and the save stops there. Preferences written before the failure
     * stay written.
     */
    private void saveChanges(String themeName) {
        if (themeName == null || themeName.isEmpty() || themeName.equals("null")) {
            return;
        }
        try {
            StaticData.isMyThemeRefreshNeeded = true;
            // With diyFlagU the theme is built from Utils.themeSaveTmpModel, and themeType must be
            // non-null. Otherwise it is rebuilt from the stored preferences.
            if (diyFlagU) {
                if (themeType.equals("static")) {
                    Utils.themeSaveTmpModel.bgPath = getFilesDir().getAbsolutePath() + "/keyboard_image.png";
                }
                PreferenceManager.saveData(DiyActivity.this, "effect_on", PreferenceManager.getBooleanData(DiyActivity.this, "effect_on_tmp", false));
                // Sound counts as enabled only when the stored sound position is not 0.
                PreferenceManager.saveData(DiyActivity.this, "soundEnable", PreferenceManager.getIntData(this, "sound_pos", 0) != 0);

                setDiyPrefrenceString("bg_bitmap_tmp", backgroundPath);
                Log.w("DiyActivity+++++", "bg_bitmap_tmp " + getDiyPrefrenceString("bg_bitmap_tmp"));
                // save tranparency of template theme
                if (Utils.themeSaveTmpModel.KeyTrans <= 0)
                    Utils.themeSaveTmpModel.KeyTrans = 255;
                Log.w("DiyActivity+++++", "selectedSountID: " + Utils.themeSaveTmpModel.selectedSountID);
                Log.w("DiyActivity+++++", "save selectedSoundPath : " + Utils.themeSaveTmpModel.selectedSoundPath);
                Utils.themeSaveModel = new ThemeSaveModel(DiyActivity.this, Utils.themeSaveTmpModel.getThemeName(),
                        Utils.themeSaveTmpModel.bgPath, true, "diy", Utils.themeSaveTmpModel.packName,
                        Utils.themeSaveTmpModel.textColor, Utils.themeSaveTmpModel.hintColor, Utils.themeSaveTmpModel.fontPath,
                        Utils.themeSaveTmpModel.isPreviewColorChange, Utils.themeSaveTmpModel.menu_color_check_save,
                        Utils.themeSaveTmpModel.text_shadow, Utils.themeSaveTmpModel.prevEnable, Utils.themeSaveTmpModel.live_preview_color,
                        Utils.themeSaveTmpModel.menu_color_final, Utils.themeSaveTmpModel.KeyTrans,
                        Utils.themeSaveTmpModel.selectedSountID, Utils.themeSaveTmpModel.selectedSoundPath,
                        Utils.themeSaveTmpModel.suggestiontextsize, Utils.themeSaveTmpModel.textsize, Utils.themeSaveTmpModel.text_shadow_value,
                        Utils.themeSaveTmpModel.keyboard_gif_bigPreview, Utils.themeSaveTmpModel.keyboard_gif_smallPreview,
                        Utils.themeSaveTmpModel.gif_bg_image, Utils.themeSaveTmpModel.keyboardHeight);
                // The last argument is true only for an "online" theme.
                ThemePrefrenceManager.setTheme(DiyActivity.this, Utils.themeSaveModel, themeType.equals("online"));
            } else {
                PreferenceManager.saveData(DiyActivity.this, "effect_on", PreferenceManager.getBooleanData(DiyActivity.this, "effect_on_tmp", false));

                PreferenceManager.saveData(DiyActivity.this, "soundEnable", PreferenceManager.getIntData(this, "sound_pos", 0) != 0);

                Log.w("DiyActivity+++++", "sound position diy===>" + PreferenceManager.getIntData(this, "sound_pos", 0));
                Log.w("DiyActivity+++++", "DIY_bg_bitmap_tmp===>" + PreferenceManager.getStringData(this, "bg_bitmap_tmp"));
                Log.w("DiyActivity+++++", "DIY_bg_bitmap_tmp11===> " + PathData.DiyDefaultTheme + themeName + "/" + "DiyPreview.jpg");

                // A GIF background path is kept as it is. Any other background is replaced by the
                // theme's preview, for example DiyDefaultTheme + "abc/DiyPreview.jpg" for the
                // theme "abc".
                if (PreferenceManager.getStringData(this, "bg_bitmap_tmp").contains(".gif")) {
                    PreferenceManager.getStringData(this, "bg_bitmap_tmp");
                } else {
                    setDiyPrefrenceString("bg_bitmap_tmp", PathData.DiyDefaultTheme + themeName + "/" + "DiyPreview.jpg");
                }
                Log.w("DiyActivity+++++", "sBGPath===>" + PathData.DiyDefaultTheme + themeName + "/" + "DiyPreview.jpg");
                // The suggestion text size is the stored offset plus 13, so an unset value of 0
                // gives 13.
                Utils.themeSaveModel = new ThemeSaveModel(DiyActivity.this, themeName,
                        PreferenceManager.getStringData(DiyActivity.this, "bg_bitmap_tmp"), true, "diy", "",
                        PreferenceManager.getIntData(this, "ColorCode", -1),
                        PreferenceManager.getIntData(this, "preview_color", -1),
                        PathData.file_path + PathData.font_file_path + PreferenceManager.getStringData(this, "font_path_tmp"),
                        PreferenceManager.getBooleanData(this, "preview_color_change", false),
                        PreferenceManager.getBooleanData(this, "menu_color_check", false),
                        PreferenceManager.getBooleanData(this, "text_shadow", false), PreferenceManager.getBooleanData(this, "prevEnable", true),
                        PreferenceManager.getIntData(this, "live_preview_color_tmp", 0),
                        PreferenceManager.getIntData(this, "menu_color_final_tmp", 0),
                        Utils.transparentKeytmp, PreferenceManager.getIntData(this, "sound_pos", 0),
                        PreferenceManager.getStringData(this, "selected_sound_path", ""), PreferenceManager.getIntData(this, "suggestion_size", 0) + 13,
                        PreferenceManager.getIntData(this, "key_size", 0), (int) getDiyPrefrenceFloat("text_shadow_value_tmp", 0), getDiyPrefrenceString("keyboard_gif_bigPreview"), getDiyPrefrenceString("keyboard_gif_smallPreview"),
                        PreferenceManager.getStringData(this, "gif_bg_image"), PreferenceManager.getIntData(this, "height", 0));
                ThemePrefrenceManager.setTheme(DiyActivity.this, Utils.themeSaveModel, false);
            }
            // When a key style was chosen, each pending "_tmp" key, delete, dot, space, popup and
            // key-name value is copied into its committed key. The toolbar icons are always reset
            // to the default key path.
            if (getDiyPrefrenceBoolean("key_select")) {
                setDiyPrefrenceBoolean("diy_bg", true);
                setDiyPrefrenceBoolean("DiyActivity.key", true);
                Log.w("DiyActivity+++++", "keypref ::" + getDiyPrefrenceString("key_presed_bitmap_tmp"));

                setDiyPrefrenceString("key_unpresed_bitmap", getDiyPrefrenceString("key_unpresed_bitmap_tmp"));
                setDiyPrefrenceString("key_presed_bitmap", getDiyPrefrenceString("key_presed_bitmap_tmp"));
                setDiyPrefrenceString("del_unpresed_bitmap", getDiyPrefrenceString("del_unpresed_bitmap_tmp"));
                setDiyPrefrenceString("delkey_presed_bitmap", getDiyPrefrenceString("delkey_presed_bitmap_tmp"));

                setDiyPrefrenceString("dot_unpresed_bitmap", getDiyPrefrenceString("dot_unpresed_bitmap_tmp"));
                setDiyPrefrenceString("dotkey_presed_bitmap", getDiyPrefrenceString("dotkey_presed_bitmap_tmp"));

                setDiyPrefrenceString("spacekey_unpresed", getDiyPrefrenceString("spacekey_unpresed_tmp"));
                setDiyPrefrenceString("spacekey_presed", getDiyPrefrenceString("spacekey_presed_tmp"));

                setDiyPrefrenceString("ic_menu", PathData.Diy_Default_Key_Path + "ic_menu.png");
                setDiyPrefrenceString("ic_theme", PathData.Diy_Default_Key_Path + "ic_theme.png");
                setDiyPrefrenceString("ic_fancy", PathData.Diy_Default_Key_Path + "ic_fancy.png");
                setDiyPrefrenceString("ic_emoji", PathData.Diy_Default_Key_Path + "ic_emoji.png");
                setDiyPrefrenceString("ic_voice", PathData.Diy_Default_Key_Path + "ic_voice.png");
                setDiyPrefrenceString("ic_keyboard", PathData.Diy_Default_Key_Path + "ic_keyboard.png");

                setDiyPrefrenceBoolean("custom_theme", false);
                setDiyPrefrenceString("popup_bg", getDiyPrefrenceString("popup_bg_tmp"));
                setDiyPrefrenceString("key_name", getDiyPrefrenceString("key_name_tmp"));
            }
        } catch (Exception e) {
            LogException.logError("Error in Save Diy", e);
        }

    }

    /**
     * The value passed here is stored as it is; it is not a fallback.
     */
    private void setDiyPrefrenceBoolean(String keyText, boolean defaultValue) {
        PreferenceManager.saveData(this, keyText, defaultValue);
    }

    private void setDiyPrefrenceInt(String keyText, int defaultValue) {
        PreferenceManager.saveData(this, keyText, defaultValue);
    }

    /**
     * Always writes to "text_shadow_value_tmp"; no other key can be passed.
     */
    private void setDiyPrefrenceFloat(float defaultValue) {
        PreferenceManager.saveData(this, "text_shadow_value_tmp", defaultValue);
    }

    private void setDiyPrefrenceString(String keyText, String defaultValue) {
        PreferenceManager.saveData(this, keyText, defaultValue);
    }

    /**
     * Asks the media scanner to index the file so gallery apps can list it. Failures are only
     * logged.
     */
    private void scanGallery(Context cntx, String path) {
        try {
            //扫描文件
            MediaScannerConnection.scanFile(cntx, new String[]{path},
                    null,
                    (path1, uri) -> onScanComplete(path1, uri));
        } catch (Exception e) {
            Log.i("TAG", "There was an issue scanning gallery.");
        }
    }

    /**
     * Shows the settings panel only while the keyboard preview is visible. It never hides the
     * panel.
     */
    public void ShowDiySetting() {
        if (keyboardLayout.getVisibility() == View.VISIBLE)
            settingsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Children are deleted before their parent, since File.delete does not remove a directory that
     * still holds files.
     */
    void deleteRecursively(File f) {
        if (f.isDirectory()) {
            for (File f1 : f.listFiles())
                deleteRecursively(f1);
        }
        f.delete();
    }

    /**
     * Converts the 0–100 slider value to a 0–1 volume, for example 40 becomes 0.4f. Dividing by
     * 100f keeps the fraction that integer division would drop. Nothing happens until themeCore is
     * set.
     */
    public void UpdateSound() {
        if (themeCore != null) {
            Utils.progress = DiySoundThemeAdpter.GetProgress();
            Utils.mFxVolume = (Utils.progress / 100f);
            themeCore.SetPrefData(Utils.mFxVolume);
        }
    }

    public void changeEffect() {
    }

    public void changeEffectTouch() {
        Log.w("DiyActivity+++++", "changeEffect==");

    }

    /**
     * Decodes in two passes. The bounds-only pass reads the image size without loading pixels, and
     * the second pass decodes with the computed sample size. Returns null if the file is missing
     * or cannot be decoded.
     */
    public Bitmap createBitmap(String imagePath, int rHeight, int rWidth) {
        Bitmap curThumb = null;
        File file = new File(imagePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);
        } catch (FileNotFoundException e) {

            e.printStackTrace();
        }

        // Width goes first here, although this method takes height before width.
        options.inSampleSize = calculateInSampleSize(options, rWidth, rHeight);

        options.inJustDecodeBounds = false;
        Bitmap tempBitmap = null;
        try {
            tempBitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, options);
        } catch (FileNotFoundException e) {

            e.printStackTrace();
        }

        if (tempBitmap != null) {
            curThumb = tempBitmap;
            tempBitmap = null;

            return Bitmap.createBitmap(curThumb, 0, 0, curThumb.getWidth(),
                    curThumb.getHeight(), new Matrix(), true);
        }
        return null;
    }

    /**
     * The ripple, close, FAB and close-button views must already be bound, or this throws.
     */
    public void PerformOnClick() {
        findViewById(com.raltanor.colorful.keyboard.R.id.back).setOnClickListener(view -> onBackClick(view));
        actionButtonRipple.setOnClickListener(view -> onActionButtonRippleClick(view));
        closeKeyboardLayout.setOnClickListener(view -> onCloseKeyboardClick(view));
        previewFab.setOnClickListener(view -> onPreviewClick(view));
        dismissFab.setOnClickListener(view -> onDismissClick(view));
        closeButtonImage.setOnClickListener(view -> onCloseButtonClick(view));
    }

    /**
     * Routes touches on every key image to this activity's onTouch.
     */
    public void PerformOnTouch() {
        for (final ImageView v : keyImages)
            v.setOnTouchListener(this);
        keyImageI.setOnTouchListener(this);
        keyImageJ.setOnTouchListener(this);
        keyImageK.setOnTouchListener(this);
        keyImageL.setOnTouchListener(this);
        spaceKeyImage.setOnTouchListener(this);
        keyImageN.setOnTouchListener(this);
        keyImageO.setOnTouchListener(this);
    }

    /**
     * Expects {"Themes":[{"text_color":"#RRGGBB"},...]}. Each entry is applied in turn, so the
     * last valid color wins. An error stops the loop, and entries already applied stay.
     */
    public void addDataTOSdcardTextColor(String result) {
        if (result == null || result.length() == 0)
            return;

        try {
            JSONObject mainJsonObj = new JSONObject(result);

            JSONArray mainResultTabs = mainJsonObj.getJSONArray("Themes");
            Log.w("DiyActivity+++++", "mainResultTabs==" + mainResultTabs);
            for (int i = 0; i < mainResultTabs.length(); i++) {
                JSONObject item = mainResultTabs.getJSONObject(i);
                String txtcolor = item.getString("text_color");
                int tfcolor = Color.parseColor(txtcolor);
                TextColor(tfcolor);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads "font_path" and loads that file as the typeface. A missing key or an unreadable font
     * falls back to Typeface.DEFAULT.
     */
    public void addDataTOFontPath(String result) {
        try {
            if (result == null || result.length() == 0)
                return;

            try {
                JSONObject mainJsonObj = new JSONObject(result);
                Log.w("DiyActivity+++++", "mainResultTabsFont==" + mainJsonObj);
                String path = mainJsonObj.getString("font_path");
                File _abc = new File(path);
                fontstyle = Typeface.createFromFile(_abc);
                Log.w("DiyActivity+++++", "fontStyle=-=" + fontstyle);
                TextTypeFace(fontstyle);

            } catch (JSONException e) {

                TextTypeFace(Typeface.DEFAULT);
            } catch (Exception e) {
                TextTypeFace(Typeface.DEFAULT);
                Log.w("DiyActivity+++++", "========" + e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "hint_color" must be an int color value. On any error the popup text keeps its current
     * color.
     */
    public void addDataTOHintCOlor(String result) {
        try {
            if (result == null || result.length() == 0)
                return;

            try {
                JSONObject mainJsonObj = new JSONObject(result);
                Log.w("DiyActivity+++++", "mainResultTabs==" + mainJsonObj);
                popuptxt.setTextColor(mainJsonObj.getInt("hint_color"));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                Log.w("DiyActivity+++++", "========" + e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Here "text_color" is read as an int, unlike the color string parsed in
     * addDataTOSdcardTextColor.
     */
    public void addDataTOTextCOlor(String result) {
        try {
            if (result == null || result.length() == 0)
                return;

            try {
                JSONObject mainJsonObj = new JSONObject(result);
                Log.w("DiyActivity+++++", "mainResultTabsTxt==" + mainJsonObj);
                TextColor(mainJsonObj.getInt("text_color"));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                Log.w("DiyActivity+++++", "========" + e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
