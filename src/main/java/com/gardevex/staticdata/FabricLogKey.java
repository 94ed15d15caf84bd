/*
 * Every value here equals its own field name, so a key stored by one side is found by the other
 * only under that exact spelling. The fields are public, static and not final, so any code can
 * reassign them while the process runs.
 */
package com.gardevex.staticdata;

/**
 * Preference keys under which an applied theme's key images and icons are stored; the keyboard
 * reads the same names.
 */
public class FabricLogKey {
    public static String from_key = "from_key";
    public static String from_bg = "from_bg";
    /**
     * The key, delete, dot and space entries each come as an unpressed and a pressed pair.
     */
    public static String key_unpresed_bitmap = "key_unpresed_bitmap";
    public static String key_presed_bitmap = "key_presed_bitmap";
    public static String del_unpresed_bitmap = "del_unpresed_bitmap";
    public static String delkey_presed_bitmap = "delkey_presed_bitmap";
    public static String dot_unpresed_bitmap = "dot_unpresed_bitmap";
    public static String dotkey_presed_bitmap = "dotkey_presed_bitmap";
    public static String spacekey_presed = "spacekey_presed";
    public static String spacekey_unpresed = "spacekey_unpresed";
    public static String popup_bg = "popup_bg";
    public static String ic_menu = "ic_menu";
    public static String ic_theme = "ic_theme";
    public static String ic_fancy = "ic_fancy";
    public static String ic_emoji = "ic_emoji";
    public static String ic_voice = "ic_voice";
    public static String ic_keyboard = "ic_keyboard";
}
