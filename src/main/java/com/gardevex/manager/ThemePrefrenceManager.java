/*
 * Keeps the active keyboard theme in step across shared preferences, static fields in Utils, and a
 * theme table reached through ThemeDBAdapter. setTheme copies a ThemeSaveModel into preferences
 * and Utils. When media storage permission is held, it then clears the table and may store the
 * package name and colors as #RRGGBB strings. setDefaultTheme writes fixed defaults the same way,
 * and getCurrantTheme reads those preference keys back into a model. addTheme and deleteTheme use
 * the static adapter without creating it, so checkDataBaseThemeExist or setDefaultTheme must have
 * assigned it first.
 */
package com.gardevex.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Log;

import com.example.base_module.PreferenceManager;
import com.gardevex.database.ThemeDBAdapter;
import com.gardevex.model.ThemeSaveModel;
import com.gardevex.utility.Utils;
import com.permismsionManager.PermissionManagerKt;

public class ThemePrefrenceManager {
    /**
     * Shared adapter, assigned only in checkDataBaseThemeExist and setDefaultTheme; every other
     * method reuses whatever instance is already here.
     */
    static ThemeDBAdapter themeDbAdapter;


    /**
     * Deletes before adding, so a call through this path leaves a single stored theme. The colors
     * arrive as strings, and the fourth column is always empty here. Any exception, including one
     * from an unset adapter, is swallowed, and close is then skipped.
     */
    public static void addTheme(String packName, String textColor, String hintColor) {

        try {
            themeDbAdapter.open();
            themeDbAdapter.deletetheme();
            themeDbAdapter.addtheme(packName, textColor, hintColor, "");
            themeDbAdapter.close();
        } catch (Exception e) {
        }
    }

    /**
     * Opens a new adapter and reads the stored package name. If that package is still installed,
     * it becomes Utils.onlineSelectedThemePackageName and the onlineTheme preference. Otherwise
     * the stored theme is deleted and onlineTheme is set to an empty string.
     */
    public static void checkDataBaseThemeExist(Context context) {
        try {
            themeDbAdapter = new ThemeDBAdapter();
            themeDbAdapter.open();
            // Only logs the result; the same package lookup runs again on the next check.
            Log.w("msg", "isPackageInstalled " + isPackageInstalled(themeDbAdapter.getPackName(), context));


                if (isPackageInstalled(themeDbAdapter.getPackName(), context)) {


                    Utils.onlineSelectedThemePackageName = themeDbAdapter.getPackName();
                    PreferenceManager.saveData(context, "onlineTheme", themeDbAdapter.getPackName());
                } else {
                    themeDbAdapter.deletetheme();
                    PreferenceManager.saveData(context, "onlineTheme", "");
                }
                themeDbAdapter.close();



        } catch (Exception e) {
            // Any failure while reading is handled like an uninstalled package: the theme is
            // deleted and onlineTheme cleared. close sits in its own try so that a second failure
            // there cannot escape.
            themeDbAdapter.deletetheme();
            PreferenceManager.saveData(context, "onlineTheme", "");
            try {
                themeDbAdapter.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Clears the stored theme. If the font_style column is missing, the table is dropped and
     * recreated first, so afterwards the schema has that column. Errors are swallowed.
     */
    public static void deleteTheme() {

        try {
            themeDbAdapter.open();
            boolean coulmnIndex = themeDbAdapter.isColumnExists("font_style");
            // Older databases lack the font_style column; rebuild the table for them
            if (!coulmnIndex) {
                themeDbAdapter.deleteTable();
                themeDbAdapter.recreateDb();
            }
            themeDbAdapter.deletetheme();
            themeDbAdapter.close();
        } catch (Exception e) {
        }
    }


    /**
     * Returns false only on NameNotFoundException. Any other exception from getPackageInfo
     * propagates; in checkDataBaseThemeExist it lands in that method's catch block and clears the
     * stored theme.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {

        PackageManager pm = context.getPackageManager();

        try {

            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }



        return true;
    }


    /**
     * Resets theme preferences and the matching Utils fields to fixed values. These are white
     * text, hint and menu colors, key opacity 255, sound and effect positions 0, suggestion size
     * 50, key text size 14, and Utils.KeyboardHeight for height.
     */
    public static void setDefaultTheme(Activity activity) {

        Log.w("msg", "setDefaultTheme");
        PreferenceManager.saveData(activity, "keyboard_bg_path", activity.getFilesDir().getAbsolutePath() + "/" + "keyboard_image" + ".png");
        Utils.textColorCode = Color.WHITE;

        PreferenceManager.saveData(activity, "themeName", "Simple Theme");

        PreferenceManager.saveData(activity, "text_color",  Color.WHITE);
        PreferenceManager.saveData(activity, "textColorCode",  Color.WHITE);
        PreferenceManager.saveData(activity, "hintColorCode",  Color.WHITE);
        PreferenceManager.saveData(activity, "font_path", "Default");
        PreferenceManager.saveData(activity, "image_preview_color", false);
        PreferenceManager.saveData(activity, "menu_color_check_save", false);
        PreferenceManager.saveData(activity, "text_shadow_main", false);
        // effect_on and prevEnable are written back with their current values, so a reset keeps
        // them. The only change is that a missing key gets stored as its default (false and true).
        PreferenceManager.saveData(activity, "effect_on", PreferenceManager.getBooleanData(activity,"effect_on", false));
        PreferenceManager.saveData(activity, "prevEnable", PreferenceManager.getBooleanData(activity,"prevEnable", true));
        PreferenceManager.saveData(activity, "prevEnable", PreferenceManager.getBooleanData(activity,"prevEnable", true));
        Utils.isPreviewEnabled = PreferenceManager.getBooleanData(activity,"prevEnable", true);
        PreferenceManager.saveData(activity, "live_preview_color",  Color.WHITE);
        PreferenceManager.saveData(activity, "menu_color_final",  Color.WHITE);
        PreferenceManager.saveData(activity, "KeyTrans", 255);
        PreferenceManager.saveData(activity, "selectedSountID", 0);
        PreferenceManager.saveData(activity, "sound_pos", 0);
        Utils.selectedSountID = PreferenceManager.getIntData(activity, "selectedSountID", 0);
        PreferenceManager.saveData(activity, "effect_pos", 0);
        PreferenceManager.saveData(activity, "touch_effect_pos", 0);
        PreferenceManager.saveData(activity, "suggestion_size", 50);
        PreferenceManager.saveData(activity, "suggetiontextsize", 50);
        PreferenceManager.saveData(activity, "keypadtextSize", 14);
        Utils.keypadtextSize = 14;
        // Reset to -1, while getCurrantTheme falls back to 0 only when the key is absent, so after
        // a reset the model reads -1.
        PreferenceManager.saveData(activity, "text_shadow_value", -1);
        PreferenceManager.saveData(activity, "keyboard_gif_bigPreview",  "");
        PreferenceManager.saveData(activity, "keyboard_gif_smallPreview", "");
        PreferenceManager.saveData(activity, "gif_bg_image", "");
        PreferenceManager.saveData(activity, "effect_path",  "");
        PreferenceManager.saveData(activity, "touch_effect_path", "");
        PreferenceManager.saveData(activity, "height", Utils.KeyboardHeight);
        Utils.DynamicKeyboardHeight = Utils.KeyboardHeight;
        PreferenceManager.saveData(activity, "onlineThemeSelected", false);


        // Rebuilt from the values just written, so Utils.themeSaveModel matches the defaults.
        // onlineTheme is not written here and keeps its earlier value.
        Utils.themeSaveModel = getCurrantTheme(activity);


        // The database is touched only with media storage permission. A fresh adapter is assigned
        // first so that deleteTheme has one to use. Unlike setTheme, no permission request is made
        // when it is missing.
        if (PermissionManagerKt.checkMediaStorageLibPermission(activity)) {
            themeDbAdapter = new ThemeDBAdapter();
            deleteTheme();
        }
    }


    /**
     * Builds a model purely from preferences, passing the fixed arguments true and "diy" for every
     * theme read this way. Missing int keys take the defaults shown, and height falls back to
     * Utils.KeyboardHeight.
     */
    public static ThemeSaveModel getCurrantTheme(Context context) {

        return new ThemeSaveModel(context,
                PreferenceManager.getStringData(context, "themeName"),
                PreferenceManager.getStringData(context, "keyboard_bg_path"),
                true,
                "diy",
                PreferenceManager.getStringData(context, "onlineTheme"),
                PreferenceManager.getIntData(context, "text_color", Color.WHITE),
                PreferenceManager.getIntData(context, "hintColorCode", Color.WHITE),
                PreferenceManager.getStringData(context, "font_path"),
                PreferenceManager.getBooleanData(context, "image_preview_color", false),
                PreferenceManager.getBooleanData(context, "menu_color_check_save", false),
                PreferenceManager.getBooleanData(context, "text_shadow_main", false),
                PreferenceManager.getBooleanData(context, "prevEnable", true),
                PreferenceManager.getIntData(context, "live_preview_color",  Color.WHITE),
                PreferenceManager.getIntData(context, "menu_color_final",  Color.WHITE),
                PreferenceManager.getIntData(context, "KeyTrans", 255),
                PreferenceManager.getIntData(context, "selectedSountID", 0),
                PreferenceManager.getStringData(context, "selected_sound_path", ""),
                PreferenceManager.getIntData(context, "suggestion_size", 50),
                PreferenceManager.getIntData(context, "keypadtextSize", 14),
                PreferenceManager.getIntData(context, "text_shadow_value", 0),
                PreferenceManager.getStringData(context, "keyboard_gif_bigPreview"),
                PreferenceManager.getStringData(context, "keyboard_gif_smallPreview"),
                PreferenceManager.getStringData(context, "gif_bg_image"),
                PreferenceManager.getIntData(context, "height", Utils.KeyboardHeight));
    }

    /**
     * Writes the model into preferences and Utils before any database work. textColor goes to both
     * text_color and textColorCode, and suggestiontextsize to both suggestion_size and
     * suggetiontextsize, so readers of either key agree. prevEnable only sets
     * Utils.isPreviewEnabled and is not saved to preferences.
     */
    public static void setTheme(Activity activity, ThemeSaveModel themeSaveModel, boolean themeAddInDB) {

        Log.w("msg", " gardevex setTheme bgPath " + themeSaveModel.bgPath);
        Log.w("msg", " gardevex setTheme selectedSoundPath " + themeSaveModel.selectedSoundPath);
        PreferenceManager.saveData(activity, "keyboard_bg_path", themeSaveModel.bgPath);
        Utils.textColorCode = themeSaveModel.textColor;

        Log.w("msg", " gardevex setTheme name " + themeSaveModel.themeName);
        PreferenceManager.saveData(activity, "themeName", themeSaveModel.themeName);

        PreferenceManager.saveData(activity, "text_color", themeSaveModel.textColor);
        PreferenceManager.saveData(activity, "textColorCode", themeSaveModel.textColor);
        PreferenceManager.saveData(activity, "hintColorCode", themeSaveModel.hintColor);
        PreferenceManager.saveData(activity, "font_path", themeSaveModel.fontPath);
        PreferenceManager.saveData(activity, "image_preview_color", themeSaveModel.isPreviewColorChange);
        PreferenceManager.saveData(activity, "menu_color_check_save", themeSaveModel.menu_color_check_save);
        PreferenceManager.saveData(activity, "text_shadow_main",  themeSaveModel.text_shadow);
        Utils.isPreviewEnabled = themeSaveModel.prevEnable;
        PreferenceManager.saveData(activity, "live_preview_color",  themeSaveModel.live_preview_color);
        PreferenceManager.saveData(activity, "menu_color_final",  themeSaveModel.menu_color_final);


        Log.w("msg", "setTheme KeyTrans " + themeSaveModel.KeyTrans);
        PreferenceManager.saveData(activity, "KeyTrans", themeSaveModel.KeyTrans);
        PreferenceManager.saveData(activity, "selectedSountID", themeSaveModel.selectedSountID);
        // sound_pos mirrors selectedSountID, the same pairing setDefaultTheme uses with 0.
        PreferenceManager.saveData(activity, "sound_pos", themeSaveModel.selectedSountID);

        Utils.selectedSountID = themeSaveModel.selectedSountID;
        PreferenceManager.saveData(activity, "selected_sound_path", themeSaveModel.selectedSoundPath);

        PreferenceManager.saveData(activity, "suggestion_size", themeSaveModel.suggestiontextsize);
        PreferenceManager.saveData(activity, "suggetiontextsize", themeSaveModel.suggestiontextsize);
        PreferenceManager.saveData(activity, "keypadtextSize", themeSaveModel.textsize);
        Utils.keypadtextSize = themeSaveModel.textsize;
        PreferenceManager.saveData(activity, "text_shadow_value", themeSaveModel.text_shadow_value);
        PreferenceManager.saveData(activity, "keyboard_gif_bigPreview",  themeSaveModel.keyboard_gif_bigPreview);
        PreferenceManager.saveData(activity, "keyboard_gif_smallPreview", themeSaveModel.keyboard_gif_smallPreview);
        PreferenceManager.saveData(activity, "gif_bg_image", themeSaveModel.gif_bg_image);
        PreferenceManager.saveData(activity, "height", themeSaveModel.keyboardHeight);
        Utils.DynamicKeyboardHeight = themeSaveModel.keyboardHeight;




        // With permission, the stored theme is cleared every time and re-added only when
        // themeAddInDB is true. Without permission, it is requested and the table is left
        // unchanged, though preferences are already written.
        if (PermissionManagerKt.checkMediaStorageLibPermission(activity)) {
            deleteTheme();
            if (themeAddInDB) {
                // Drop the alpha byte to get a #RRGGBB string
                String colorTextCode = "#" + Integer.toHexString(themeSaveModel.textColor).substring(2);
                // Example for an opaque color: 0xFF336699 gives "ff336699", then "336699", then
                // "#336699". White, 0xFFFFFFFF, becomes "#ffffff".
                String hintColor = "#" + Integer.toHexString(themeSaveModel.hintColor).substring(2);

                addTheme(themeSaveModel.packName, colorTextCode, hintColor);
            }
        } else {
            PermissionManagerKt.requestMediaStorageLibPermission(activity);
        }
    }
}
