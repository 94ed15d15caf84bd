package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.balysv.materialripple.MaterialRippleLayout;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.example.base_module.PreferenceManager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.model.StaticThemeModel;
import com.gardevex.utility.Utils;
import com.gardevex.view.MovableFloatingActionButton;
import com.gardevex.view.NonSwipeableViewPager;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for building a DIY keyboard theme. It shows a live keyboard preview and saves the chosen
 * settings as a JSON config.
 */
@SuppressLint("All")
public class DiyActivity extends FragmentActivity
        implements ViewPager.OnPageChangeListener, View.OnTouchListener {
    /**
     * Static, so other classes can reach these views without a reference to the activity.
     */
    public static LinearLayout menu_diy;
    public static LinearLayout relativehint;

    TextView keyQText,
            keyWText,
            keyEText,
            keyRText,
            keyTText,
            keyYText,
            keyUText,
            keyIText,
            keyOText,
            keyPText,
            keyAText,
            keySText,
            keyDText,
            keyFText,
            keyGText,
            keyHText,
            keyJText,
            keyKText,
            keyLText,
            keyZText,
            keyXText,
            keyCText,
            keyVText,
            keyBText,
            keyNText,
            keyMText,
            dotKeyText,
            commaKeyText,
            numKeyText;
    ImageView delIconImage,
            menuButtonImage,
            themeIcon,
            voiceIcon,
            emojiButtonImage,
            shiftIconImage,
            spaceIconImage,
            enterIconImage,
            backgroundImage;
    RelativeLayout defaultPanel, keyboardContainer;
    RelativeLayout keyboardLayout;
    FrameLayout previewContainer;
    FrameLayout admobBannerLayout;
    LinearLayout settingsLayout;
    LinearLayout closeKeyboardLayout;
    LinearLayout popupLayout;
    ImageView closeButtonImage, spaceKeyImage;
    RecyclerView diyRecyclerView;
    GridView diyGridView;
    LayoutInflater inflater;
    MovableFloatingActionButton previewFab, dismissFab;
    ImageView keyQImage,
            keyWImage,
            keyEImage,
            keyRImage,
            keyTImage,
            keyYImage,
            keyUImage,
            keyIImage,
            keyOImage,
            keyPImage,
            keyAImage,
            keySImage,
            keyDImage,
            keyFImage,
            keyGImage,
            keyHImage,
            keyJImage,
            keyKImage;
    ImageView keyLImage;
    ImageView keyZImage,
            keyXImage,
            keyCImage,
            keyVImage,
            keyBImage,
            keyNImage,
            keyMImage,
            dotKeyImage,
            commaKeyImage,
            shiftKeyImage,
            deleteKeyImage,
            enterKeyImage,
            numKeyImage;

    MaterialRippleLayout actionButtonRipple;
    public DiyActivity act;
    private TextView popuptxt;

    public TextView show_diy_hint;
    RtlViewPager viewPager;
    NonSwipeableViewPager themePager;
    DiscreteScrollView discreteScrollView;

    ProgressBar progressBar;
    StaticThemeModel currentThemeModel;
    Handler uiHandler;

    // letter keys in QWERTY order
    ImageView[] keyImages;

    /**
     * Binds every preview widget, so it must run after the content view is set and after act is
     * assigned, since act supplies the inflater.
     */
    public void findViewByIdAll() {
        inflater = (LayoutInflater) act.getSystemService(LAYOUT_INFLATER_SERVICE);
        inflater = (LayoutInflater)act.getSystemService(LAYOUT_INFLATER_SERVICE);
        // This popup view is inflated with no parent. popupLayout and popuptxt live in it, not in
        // the activity's own hierarchy.
        View view = inflater.inflate(R.layout.view_diy_popup, null);

        keyboardLayout = (RelativeLayout) findViewById(R.id.keyboard);
        admobBannerLayout = (FrameLayout) findViewById(R.id.admob_banner);
        previewContainer = (FrameLayout) findViewById(R.id.contentmove_framelayout);
        settingsLayout = (LinearLayout) findViewById(R.id.diy_setting);
        closeKeyboardLayout = (LinearLayout) findViewById(R.id.close_keyboard);
        closeButtonImage = (ImageView) findViewById(R.id.closeButton);
        diyRecyclerView = (RecyclerView) findViewById(R.id.setting_title);
        diyGridView = (GridView) findViewById(R.id.setting);
        defaultPanel = (RelativeLayout) findViewById(R.id.rel_preview_up);
        keyboardContainer = (RelativeLayout) findViewById(R.id.rel_preview_down);
        previewFab = (MovableFloatingActionButton) findViewById(R.id.preview);
        dismissFab = (MovableFloatingActionButton) findViewById(R.id.preview_down);

        keyQImage = (ImageView) findViewById(R.id.buttonq);
        keyWImage = (ImageView) findViewById(R.id.buttonw);
        keyEImage = (ImageView) findViewById(R.id.buttone);
        keyRImage = (ImageView) findViewById(R.id.buttonr);
        keyTImage = (ImageView) findViewById(R.id.buttont);
        keyYImage = (ImageView) findViewById(R.id.buttony);
        keyUImage = (ImageView) findViewById(R.id.buttonu);
        keyIImage = (ImageView) findViewById(R.id.buttoni);
        keyOImage = (ImageView) findViewById(R.id.buttono);
        keyPImage = (ImageView) findViewById(R.id.buttonp);
        keyAImage = (ImageView) findViewById(R.id.buttona);
        keySImage = (ImageView) findViewById(R.id.buttons);
        keyDImage = (ImageView) findViewById(R.id.buttond);
        keyFImage = (ImageView) findViewById(R.id.buttonf);
        keyGImage = (ImageView) findViewById(R.id.buttong);
        keyHImage = (ImageView) findViewById(R.id.buttonh);
        keyJImage = (ImageView) findViewById(R.id.buttonj);
        keyKImage = (ImageView) findViewById(R.id.buttonk);
        keyLImage = (ImageView) findViewById(R.id.buttonl);
        keyZImage = (ImageView) findViewById(R.id.buttonz);
        keyXImage = (ImageView) findViewById(R.id.buttonx);
        keyCImage = (ImageView) findViewById(R.id.buttonc);
        keyVImage = (ImageView) findViewById(R.id.buttonv);
        keyBImage = (ImageView) findViewById(R.id.buttonb);
        keyNImage = (ImageView) findViewById(R.id.buttonn);
        keyMImage = (ImageView) findViewById(R.id.buttonm);
        dotKeyImage = (ImageView) findViewById(R.id.buttondot);
        commaKeyImage = (ImageView) findViewById(R.id.buttoncomma);
        shiftKeyImage = (ImageView) findViewById(R.id.buttonshift);
        deleteKeyImage = (ImageView) findViewById(R.id.buttonDel);
        enterKeyImage = (ImageView) findViewById(R.id.buttonENter);
        numKeyImage = (ImageView) findViewById(R.id.buttonnum);
        menuButtonImage = (ImageView) findViewById(R.id.MenuButton);
        themeIcon = (ImageView) findViewById(R.id.ic_themeLay);
        voiceIcon = (ImageView) findViewById(R.id.ic_voice_keybord);
        emojiButtonImage = (ImageView) findViewById(R.id.emojiButton);
        spaceKeyImage = (ImageView) findViewById(R.id.buttonSpace1);
        keyQText = (TextView) findViewById(R.id.textViewq);
        keyWText = (TextView) findViewById(R.id.textVieww);
        keyEText = (TextView) findViewById(R.id.textViewe);
        keyRText = (TextView) findViewById(R.id.textViewr);
        keyTText = (TextView) findViewById(R.id.textViewt);
        keyYText = (TextView) findViewById(R.id.textViewy);
        keyUText = (TextView) findViewById(R.id.textViewu);
        keyIText = (TextView) findViewById(R.id.textViewi);
        keyOText = (TextView) findViewById(R.id.textViewo);
        keyPText = (TextView) findViewById(R.id.textViewp);
        keyAText = (TextView) findViewById(R.id.textViewa);
        keySText = (TextView) findViewById(R.id.textViews);
        keyDText = (TextView) findViewById(R.id.textViewd);
        keyFText = (TextView) findViewById(R.id.textViewf);
        keyGText = (TextView) findViewById(R.id.textViewg);
        keyHText = (TextView) findViewById(R.id.textViewh);
        keyJText = (TextView) findViewById(R.id.textViewj);
        keyKText = (TextView) findViewById(R.id.textViewk);
        keyLText = (TextView) findViewById(R.id.textViewl);
        keyZText = (TextView) findViewById(R.id.textViewz);
        keyXText = (TextView) findViewById(R.id.textViewx);
        keyCText = (TextView) findViewById(R.id.textViewc);
        keyVText = (TextView) findViewById(R.id.textViewv);
        keyBText = (TextView) findViewById(R.id.textViewb);
        keyNText = (TextView) findViewById(R.id.textViewn);
        keyMText = (TextView) findViewById(R.id.textViewm);
        dotKeyText = (TextView) findViewById(R.id.textViewdot);
        commaKeyText = (TextView) findViewById(R.id.textViewcomma);
        numKeyText = (TextView) findViewById(R.id.textViewnum);
        delIconImage = (ImageView) findViewById(R.id.delIcon);
        shiftIconImage = (ImageView) findViewById(R.id.shiftIcon);
        spaceIconImage = (ImageView) findViewById(R.id.spaceIcon);
        enterIconImage = (ImageView) findViewById(R.id.enterIcon);
        backgroundImage = (ImageView) findViewById(R.id.iv_image);
        // Looked up in the inflated popup view, not the activity layout.
        popupLayout = (LinearLayout) view.findViewById(R.id.popup);

        popuptxt = (TextView) view.findViewById(R.id.popup_txt);

        // These static fields always point at views of the most recently bound instance.
        relativehint = (LinearLayout) findViewById(R.id.relativehint);
        menu_diy = (LinearLayout) findViewById(R.id.menu_diy);
        show_diy_hint = (TextView) findViewById(R.id.show_diy_hint);


        discreteScrollView = (DiscreteScrollView) findViewById(R.id.discreteScrollView);
        themePager = (NonSwipeableViewPager) findViewById(R.id.viewpager);
        viewPager = (RtlViewPager) findViewById(R.id.viewPager);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        actionButtonRipple = (MaterialRippleLayout) findViewById(R.id.save_rel);

        // Keeps QWERTY row order: Q to P (indexes 0 to 9), A to L (10 to 18), Z to M (19 to 25).
        // Anything that indexes into keyImages relies on this order and on all 26 entries.
        keyImages = new ImageView[]{keyQImage, keyWImage, keyEImage, keyRImage, keyTImage,
                keyYImage, keyUImage, keyIImage, keyOImage, keyPImage, keyAImage, keySImage,
                keyDImage, keyFImage, keyGImage, keyHImage, keyJImage, keyKImage, keyLImage, keyZImage,
                keyXImage, keyCImage, keyVImage, keyBImage, keyNImage, keyMImage};
    }

    /**
     * Builds the config JSON for a new DIY theme from Utils.themeSaveModel and the saved
     * background path under "iv_img_bg". Returns null if any put throws JSONException, so callers
     * must check for null before writing.
     */
    public String createJsonFile(String idPutSquareName) {
        String uniqueThemeFile;
        try {

            JSONObject jsonDetails = new JSONObject();

            // The extension is taken from the last dot-separated part of the background file name,
            // so "bg.photo.jpg" gives ".jpg" and the stored name becomes "bg.photo".
            File checkFile = new File(PreferenceManager.getStringData(DiyActivity.this,"iv_img_bg"));
            String[] bgSplit = checkFile.getName().split("\\.");
            String bgExten = "." + bgSplit[bgSplit.length - 1];

            jsonDetails.put("id", "1");
            jsonDetails.put("name", new File(
                            PreferenceManager.getStringData(DiyActivity.this,"iv_img_bg")).getName().
                    replace(bgExten, ""));
            // pkg_name and the saved "folderName" are the same string: package name, a dot, then
            // the given id. For example, "com.app" with "5" gives "com.app.5".
            jsonDetails.put("pkg_name", this.getPackageName() + "." + idPutSquareName);

            // These three preferences are saved before the remaining puts, so they stay set even
            // if a later put throws and null is returned.
            PreferenceManager.saveData(DiyActivity.this,"folderName",(this.getPackageName() + "." + idPutSquareName));
            PreferenceManager.saveData(DiyActivity.this,"onlineThemeSelected",true);
            PreferenceManager.saveData(DiyActivity.this,"diy_bg",true);

            jsonDetails.put("text_color", Utils.themeSaveModel.textColor);
            jsonDetails.put("hint_color", Utils.themeSaveModel.hintColor);
            jsonDetails.put("font_path", Utils.themeSaveModel.fontPath);
            jsonDetails.put("isPreviewColorChange", Utils.themeSaveModel.isPreviewColorChange);
            jsonDetails.put("live_preview_color", Utils.themeSaveModel.live_preview_color);
            jsonDetails.put("menu_color_check_save", Utils.themeSaveModel.menu_color_check_save);
            jsonDetails.put("menu_color_final", Utils.themeSaveModel.menu_color_final);

            jsonDetails.put("text_shadow_value", Utils.themeSaveModel.text_shadow_value);
            jsonDetails.put("text_shadow", Utils.themeSaveModel.text_shadow);
            jsonDetails.put("KeyTrans", Utils.themeSaveModel.KeyTrans);
            jsonDetails.put("keyboard_gif_bigPreview", Utils.themeSaveModel.keyboard_gif_bigPreview);
            jsonDetails.put("keyboard_gif_smallPreview", Utils.themeSaveModel.keyboard_gif_smallPreview);
            jsonDetails.put("gif_bg_image", Utils.themeSaveModel.gif_bg_image);
            jsonDetails.put("selectedSountID", Utils.themeSaveModel.selectedSountID);
            jsonDetails.put("selected_sound_path", Utils.themeSaveModel.selectedSoundPath);
            jsonDetails.put("suggestiontextsize", Utils.themeSaveModel.suggestiontextsize);
            jsonDetails.put("textsize", Utils.themeSaveModel.textsize);
            jsonDetails.put("prevEnable", Utils.themeSaveModel.prevEnable);
            jsonDetails.put("keyboardHeight", Utils.themeSaveModel.keyboardHeight);
            uniqueThemeFile = jsonDetails.toString();
        } catch (JSONException e) {
            uniqueThemeFile = null;
            Log.w("DiyActivity+++++", "Error in createJsonFile== " + e.getMessage());

        }
        return uniqueThemeFile;
    }

    /**
     * Builds the config JSON for an existing theme. Name and package come from currentThemeModel,
     * which must be set first. Unlike createJsonFile, it leaves "folderName" alone but saves the
     * preview colour flag and colour as it goes.
     */
    public String editJsonFile() {
        String uniqueThemeFile;
        try {
            JSONObject jsonDetails = new JSONObject();
            jsonDetails.put("id", "1");
            jsonDetails.put("name", currentThemeModel.name);
            jsonDetails.put("pkg_name", currentThemeModel.packName);

            jsonDetails.put("text_color", Utils.themeSaveModel.textColor);
            jsonDetails.put("hint_color", Utils.themeSaveModel.hintColor);
            jsonDetails.put("font_path", Utils.themeSaveModel.fontPath);
            jsonDetails.put("isPreviewColorChange", Utils.themeSaveModel.isPreviewColorChange);
            // These preference writes run inside the try, so a JSONException on a later put leaves
            // them saved while null is returned.
            setDiyPrefrenceBoolean("image_preview_color", Utils.themeSaveModel.isPreviewColorChange);
            jsonDetails.put("live_preview_color", Utils.themeSaveModel.live_preview_color);
            setDiyPrefrenceInt("live_preview_color", Utils.themeSaveModel.live_preview_color);
            jsonDetails.put("menu_color_check_save", Utils.themeSaveModel.menu_color_check_save);
            jsonDetails.put("menu_color_final", Utils.themeSaveModel.menu_color_final);
            jsonDetails.put("text_shadow_value", Utils.themeSaveModel.text_shadow_value);
            jsonDetails.put("text_shadow", Utils.themeSaveModel.text_shadow);
            jsonDetails.put("keyboard_gif_bigPreview", Utils.themeSaveModel.keyboard_gif_bigPreview);
            jsonDetails.put("keyboard_gif_smallPreview", Utils.themeSaveModel.keyboard_gif_smallPreview);
            jsonDetails.put("gif_bg_image", Utils.themeSaveModel.gif_bg_image);
            jsonDetails.put("KeyTrans", Utils.themeSaveModel.KeyTrans);
            jsonDetails.put("selectedSountID", Utils.themeSaveModel.selectedSountID);
            jsonDetails.put("selected_sound_Path", Utils.themeSaveModel.selectedSoundPath);
            jsonDetails.put("suggestiontextsize", Utils.themeSaveModel.suggestiontextsize);
            jsonDetails.put("textsize", Utils.themeSaveModel.textsize);
            jsonDetails.put("prevEnable", Utils.themeSaveModel.prevEnable);
            jsonDetails.put("keyboardHeight", Utils.themeSaveModel.keyboardHeight);
            uniqueThemeFile = jsonDetails.toString();
        } catch (JSONException e) {
            uniqueThemeFile = null;
            Log.w("DiyActivity+++++", "Error in editjsonFile== " + e.getMessage());

        }
        return uniqueThemeFile;
    }

    /**
     * Always writes a file named config.json in FileDir. FileWriter replaces any existing content.
     * An IOException is only printed, so callers get no sign of failure.
     */
    public void generateNoteOnSD(String FileDir, String data) {
        try {
            File file = new File(FileDir, "config.json");
            Writer writer = new FileWriter(file);
            // Writer.append with a null data writes the four characters "null".
            writer.append(data);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the file cannot be opened or decoded. Exceptions are printed, not thrown.
     */
    public Bitmap getBitmap(String path) {
        Bitmap image = null;
        try {
            FileInputStream in;

            try {
                in = new FileInputStream(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                in = null;
            }
            // When opening fails, in is null here and decodeStream gets a null stream.
            image = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * dbvalue is passed on as the fallback when the key has no stored value.
     */
    public float getDiyPrefrenceFloat(String key, float dbvalue) {
        return PreferenceManager.getFloatData(DiyActivity.this,key,dbvalue);
    }

}
