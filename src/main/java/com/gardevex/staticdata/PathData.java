package com.gardevex.staticdata;

import android.os.Environment;

import com.gardevex.mApp;

/**
 * Folders and file names of the app's data, as in com.gardevex.staticData.Data. Every path is built
 * when this class first loads, so mApp.mApp_2 must already be set by then.
 */
public class PathData {
    public static String mainPath = mApp.mApp_2.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath();
    public static String Database_path = mainPath + "/diydatabases";
    public static String FONT_DEF_PATH = mainPath + "/GardeVex Data/fontStyle/";
    /**
     * The trailing slash lets the paths below be formed by plain concatenation.
     */
    public static String file_path = mainPath + "/GardeVex Data/";
    public static String DiyDefaultTheme = file_path + "DiyDefaultTheme/";
    public static String DiyDefaultThemeFile = file_path + "DiyDefaultThemeFile/";
    public static String DiyDefaultFile = file_path + "DiyDefaultThemeFile/Default/";
    public static String effect_file_path = file_path + "effectPack/";
    public static String Theme_Download_Path = file_path + "All Theme Data/";
    public static String Diy_Default_Key_Path = file_path + "DiyDefaultThemeFile/Default/Key/";
    public static String Diy_Default_Bg_Path = file_path + "DiyDefaultThemeFile/Default/Keyboard_image.jpg";
    public static String RGbTheme_Download_Path = file_path + "RgbThemes/";
    /**
     * Downloaded key sounds, one file per URL name.
     */
    public static String file_path_sound = file_path + "Sound/";
    /**
     * Ends with a separator: callers append the file name directly.
     */
    public static String sWallpaperPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
    /**
     * Relative, with no leading slash, unlike the absolute FONT_DEF_PATH.
     */
    public static String font_file_path = "fontStyle/";

    public static String ThemePreviewGif = "ThemePreview.gif";
    public static String ThemePreviewAlbum = "ThemePreview.webp";
    public static String DefaultThemeAlbum = "album_icon.webp";
    public static String DefaultThemeGif = "album_icon.gif";

    public static String DiyThemeKeyName = "Key";
    public static String DiyThemePreviewName = "DiyPreview.jpg";
    public static String DiyThemeGifPreviewName = "DiyPreview.gif";
    public static String DiyThemeDiyBgName = "DiyBg.jpg";
    public static String DiyThemeDiyBgResizeName = "DiyResize.jpg";
    public static String DiyThemeDiyConfigName = "config.json";
    public static String RgbThemeDiyConfigName = "config.json";
}
