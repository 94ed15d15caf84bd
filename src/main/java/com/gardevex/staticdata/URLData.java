/*
 * Holds backend endpoint addresses as static strings, computed once when the class loads from the
 * backend.url system property or built-in defaults. PROTOCOL and DOMAIN split that base into a
 * scheme and a host part, and most endpoint fields join them with the GardeVex path and a script
 * name; a few fields are mutable shared values rather than addresses.
 */
package com.gardevex.staticdata;

public class URLData {

    public static final String BASE_URL_UNSPLASH = System.getProperty("backend.url", "https://api.elnofen.com") + "/";
    public static final String CATEGORY_NAME = "DIY_background";
    public static String PROTOCOL = System.getProperty("backend.url", "https://").replaceFirst("//.*", "//");
    public static String DOMAIN = (System.getProperty("backend.url", "https://backend.example") + "/").replaceFirst("^\\w+://", "");
    public static String MOREAPPTMP = "Example+Developer";
    /**
     * Static fields initialise in textual order, so this and every later derived address must stay
     * below PROTOCOL and DOMAIN; the strings are joined once at class load, so reassigning
     * PROTOCOL or DOMAIN later leaves them unchanged.
     */
    public static String URL_PREFIX = PROTOCOL + DOMAIN + "/GardeVex/";
    public static String URL_GOOGLE_PLAY = "https://play.google.com/store/apps/developer?id=";
    public static String URL_GOOGLE_PLAY_SHARE = "https://play.google.com/store/apps/details?id=";
    public static String DIY_BACKGROUND = PROTOCOL + DOMAIN + "/GardeVex/" + "getDIYBackgrounds.php";
    public static String DIY_FONT = PROTOCOL + DOMAIN + "/GardeVex/" + "getDIYFont.php";
    public static String FANCY_FONT = PROTOCOL + DOMAIN + "/GardeVex/" + "getFancyFont.php";
    public static String EFFECT = PROTOCOL + DOMAIN + "/GardeVex/" + "getDIYEffectGravity.php";
    public static String TOUCHEFFECT = PROTOCOL + DOMAIN + "/GardeVex/" + "getEffect.php";
    public static String DIY_GIF = PROTOCOL + DOMAIN + "/GardeVex/" + "getDIYGIFBackground.php";
    public static String Game_Url = PROTOCOL + DOMAIN + "/GardeVex/" + "getGames2.php";
    public static String SetGame_Url = PROTOCOL + DOMAIN + "/GardeVex/" + "setGamePlay.php";
    public static String Download_Font = PROTOCOL + DOMAIN + "/GardeVex/" + "DIYFonts/";
    public static String DefURL = PROTOCOL + DOMAIN + "/GardeVex/";
    public static String GAME_URL = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
    /**
     * Mutable shared values rather than addresses, readable and writable from anywhere.
     */
    public static int CATEGORY_POSITION = 0;
    public static String CATEGORY_TITLE = "";
    public static String ArtMoji_Category = PROTOCOL + DOMAIN + "/GardeVex/" + "getCategoryData.php";
    public static String ArtMoji = PROTOCOL + DOMAIN + "/GardeVex/" + "getTextmoji_preview.php";
    /**
     * Only a script name, without the prefix the other endpoints carry.
     */
    public static String getCategory = "getWallpapers.php";

    public static String allRGbThme = URL_PREFIX + "LEDThemeLatest/getLatestRgbThemeNew.php";

}
