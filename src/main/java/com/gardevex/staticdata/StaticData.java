package com.gardevex.staticdata;

import com.gardevex.model.WallpaperCategorymodel;

import java.util.ArrayList;

/**
 * Shared flags and keys of the current screens; the values are those of the same names in
 * com.gardevex.staticData.Data.
 */
public class StaticData {
    /**
     * Held as a string, so any numeric use has to parse it first.
     */
    public static String THEME_LOAD_AT_TIME = "25";
    public static String pro_app_key = "start_like_pro";
    /**
     * Preference key of the purchase flag; only a real purchase sets it.
     */
    public static String is_remove_ads = "is_remove_ads";

    public static boolean fragSettingvisible;
    public static boolean isMyThemeRefreshNeeded = false;
    public static boolean isPermiationDialogOpen = false;
    public static boolean isMenuColor = true, isTextColor = true;
    public static boolean checkMenuColor = false;
    public static boolean diyGfSelected = false;

    /**
     * The wallpaper categories last listed, for the full-screen pager.
     */
    public static ArrayList<WallpaperCategorymodel> arrayItemCategory = new ArrayList<>();
}
