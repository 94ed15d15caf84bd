package com.gardevex.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.base_module.PreferenceManager;
import com.gardevex.adapter.LangAdapter;
import com.gardevex.model.ThemeSaveModel;
import com.gardevex.model.ThemeSaveTmpModel;
import com.gardevex.staticdata.StaticData;
import com.gardevex.staticdata.URLData;
import com.gardevex.view.MyKeyboardView;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

/**
 * State shared by the keyboard, the settings screens and the DIY editor, and small helpers. The
 * fields are unsynchronised statics that live for the whole process; screens copy the stored
 * preferences into them, and the keyboard view reads them while drawing.
 */
public class Utils {

    // Current theme, and the one being edited in the DIY screen.
    public static ThemeSaveModel themeSaveModel;
    public static ThemeSaveTmpModel themeSaveTmpModel;

    // Languages: the selected layouts in order, and the index into them / into langs_code.
    public static ArrayList<String> langueges = new ArrayList<>();
    /**
     * Index in ListOnlineThemeActivity.langs_code; 0 to 2 are the three English layouts.
     */
    public static int CurrentLang = 0;
    public static int selectedLang = 0;
    public static String selectLangName = "English";
    public static int flg_lang_change = 0;
    /**
     * Full language names in langs_code order; a match gives the stored indic_lang_flg.
     */
    public static ArrayList<String> FullNameString = new ArrayList<>();
    public static ArrayList<String> backupWord = new ArrayList<>();
    public static ArrayList<String> SuggestionWords = new ArrayList<>();
    public static String SwipeWords = "";

    // Keyboard size: -1 means not yet chosen, and the default height applies.
    public static int KeyboardHeight = Resources.getSystem().getDisplayMetrics().heightPixels / 3;
    public static int DynamicKeyboardHeight = -1;
    public static int DynamicKeyboardHeightLandScape = -1;
    public static int progressDefaultLand = 50;
    /**
     * Screen width in pixels; the keyboard view thins its swipe trail below 490.
     */
    public static int w = Resources.getSystem().getDisplayMetrics().widthPixels;

    // Key text, colours and popups.
    public static int keypadtextSize = 14;
    public static int suggestiontextsize = 50;
    public static int textColorCode = Color.WHITE;
    public static int hintColorCode = Color.WHITE;
    public static boolean isHintColorSet = false;
    public static int swipeColorCode = -1;
    public static int defaultBgColor = Color.BLACK;
    public static int transparentKey = 255;
    public static int transparentKeytmp = 255;
    public static TextView tt, tt1;
    public static PopupWindow popup, popup1, popupnew;
    public static boolean popupAnim = false;
    public static boolean isPreviewEnabled = true;
    public static MyKeyboardView.LongpressListener LongpressListener;

    // Typing options.
    public static boolean isWordPrediction = true;
    public static boolean SuggestionView = true;
    public static boolean isCapsOn = true;
    public static boolean swipeEnable = false;
    public static boolean isSwipe = false;
    public static boolean isMoving = false;
    public static boolean deleteFlg = false;
    public static boolean tmpdeletefalg = false;
    public static boolean isApplyFancy = false;
    public static boolean isFontStyle = false;
    public static int SelectedFancyFont = 0;
    public static int CurrentFontStyle = 0;

    // Sound and vibration: progress is a sound slider's step, mFxVolume is progress / its maximum.
    public static boolean isSoundOn = true;
    public static boolean isVibrateOn = true;
    public static int selectedSountID = 0;
    public static float progress = 50f;
    public static float mFxVolume = 0.5f;
    /**
     * The DIY sound slider, 0 to 15; 0 means "use mFxVolume".
     */
    public static float VolumeProgress = 0;

    // Installed theme packs.
    public static boolean onlineThemeSelected = false;
    public static String onlineSelectedThemePackageName = "";

    public static String more_app = URLData.MOREAPPTMP;
    /**
     * Polls the keyboard settings screen; SetUpActivity replaces it on each visit.
     */
    public static Timer timer = new Timer();

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * True only after a real purchase has set the remove-ads flag.
     */
    public static boolean getIsAppAdFree(Context context) {
        return PreferenceManager.getBooleanData(context, StaticData.is_remove_ads);
    }

    public static int DpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxFromDp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static float dp2px(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * The last path segment, e.g. "a/b/click.mp3" gives "click.mp3".
     */
    public static String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * The three English layouts come first in langs_code.
     */
    public static boolean isEnglish() {
        return CurrentLang == 0 || CurrentLang == 1 || CurrentLang == 2;
    }

    /**
     * Whether the current layout types Latin letters, which caps turns to upper case.
     */
    public static boolean isEnglishCharacter() {
        return isEnglish();
    }

    /**
     * Whether the default font can draw the text, e.g. a fancy-font glyph.
     */
    public static boolean isSupported(Context context, String text) {
        return text != null && new Paint().hasGlyph(text);
    }

    /**
     * Saves the selected layouts as SelectedLanguages and redraws the list when one is given.
     */
    public static void setLangAdapter(Context context, LangAdapter adapter) {
        PreferenceManager.saveData(context, "SelectedLanguages", new JSONArray(langueges).toString());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the pos-th image of assets/staticTheme to files/keyboard_image.png, the background
     * path that ThemePrefrenceManager.setDefaultTheme stores.
     */
    public static void setPhoto(Context context, int pos) {
        try {
            AssetManager assets = context.getAssets();
            String[] list = assets.list("staticTheme");
            if (list == null || pos >= list.length) {
                return;
            }
            try (InputStream in = assets.open("staticTheme/" + list[pos])) {
                saveKeyboardImage(context, BitmapFactory.decodeStream(in));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the background drawable "keyboard_image" of the installed theme app packageName as the
     * keyboard background.
     */
    public static void setPhotoFromOnlineThemeDiy(Context context, String packageName) {
        try {
            Resources res = context.getPackageManager().getResourcesForApplication(packageName);
            int id = res.getIdentifier("keyboard_image", "drawable", packageName);
            if (id != 0) {
                saveKeyboardImage(context, BitmapFactory.decodeResource(res, id));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void saveKeyboardImage(Context context, Bitmap bitmap) throws Exception {
        if (bitmap == null) {
            return;
        }
        File file = new File(context.getFilesDir(), "keyboard_image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PreferenceManager.saveData(context, "keyboard_bg_path", file.getAbsolutePath());
    }

    /**
     * How many new games the game-zone row shows, as a number string.
     */
    public static String getNewGameListItemCount(Context context) {
        return PreferenceManager.getStringData(context, "new_game_list_item_count", "6");
    }

    /**
     * True when the app was installed by the Play Store.
     */
    public static boolean verifyInstallerIdForAbout(Context context) {
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        PackageManager pm = context.getPackageManager();
        String installer = pm.getInstallerPackageName(context.getPackageName());
        return installer != null && validInstallers.contains(installer);
    }
}
