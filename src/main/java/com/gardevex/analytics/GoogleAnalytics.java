/*
 * Holds the event strings that screens send to Google Analytics, along with three static helpers
 * that each send one event. A caller passes an Activity or FragmentActivity together with category
 * and action strings, plus a label for one helper. Each helper casts the activity's Application to
 * mApp, takes its default tracker and sends an EventBuilder hit. Any exception is caught and
 * logged, so a failed send does not reach the caller.
 */
package com.gardevex.analytics;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.analytics.HitBuilders;
import com.gardevex.mApp;

/**
 * Used only through its static members; it has no instance state.
 */
public class GoogleAnalytics {
    /**
     * The leading space is part of the value, so " Rate Now" and "Rate Now" are sent as different
     * strings.
     */
    public static String MainScreen_rate_it_now = " Rate Now";
    public static String MainScreen_rate_later = "MainScreen Rate Later";
    public static String MainScreen_rate_no_thanks = "MainScreen Rate No Thanks";

    //language Popup screen
    public static String settings_Language = "Language";

    //Main Screen
    public static String mainScreen = "New MainScreen";
    /**
     * Many values in this group start with a space or contain two spaces, such as "New  Enable
     * Keyboard"; those characters are sent exactly as written.
     */
    public static String MainScreen_Exit_Dialog_RateUs = "New MainScreen Exit Dialog RateUs";
    public static String MainScreen_Exit_Dialog_Exit = "Exit";
    public static String MainScreen_Exit_Dialog_Close = "Close";
    public static String mainScreen_Search = " Search";
    public static String MainScreen_Enable_Keyboard = "New  Enable Keyboard";
    public static String MainScreen_Switch_Keyboard = "New  Switch Keyboard";
    public static String mainScreen_Theme = " Theme";
    public static String mainScreen_Themes_store = " store";
    public static String mainScreen_Sticker = " Sticker";
    public static String mainScreen_Wallpaper = " Wallpaper";
    public static String mainScreen_RemoveAds = " Remove Ads";
    public static String mainScreen_DIY = " DIY";
    public static String mainScreen_Settings = " Settings";
    public static String mainScreen_Drawer = " Drawer";
    /**
     * Some values here repeat elsewhere: drawer_DIY and keyboardMenu_DIY are both "DIY", so only
     * the other strings of an event can tell such hits apart.
     */
    public static String drawer_ = "New Drawer";
    public static String drawer_DIY = "DIY";
    public static String drawer_Wallpaper = "Wallpaper";
    public static String drawer_Fonts = "Fonts";
    public static String drawer_GoPremium = "Premium";
    public static String drawer_Settings = "Settings";
    public static String drawer_About = "About";
    public static String drawer_GetPro = "Remove Ads";
    public static String drawer_Privacy = "Privacy";
    public static String drawer_RateUs5 = "Rate Us 5 *";
    public static String drawer_ShareApp = "Share App";
    public static String drawer_MoreApp = "More App";
    public static String drawer_Art = "Art";


    //New Top Slider
    public static String mainScreen_Top_Slider = "New Top Slider ";
    /**
     * Trailing spaces in values such as "Art " and " Sticker " are sent too.
     */
    public static String mainScreen_Top_Slider_theme = "Theme";
    public static String mainScreen_Top_Slider_sticker = " Sticker ";
    public static String mainScreen_Top_Slider_Wallpaper = " Wallpaper";
    public static String mainScreen_Top_Slider_Art = "Art ";
    public static String mainScreen_Top_Slider_DIY = " DIY";
    public static String mainScreen_Top_Slider_Browser_game = " Browser Game";
    public static String mainScreen_Top_Slider_Font_create = " Font Create";
    public static String mainScreen_Top_Slider_gamezone = " GameZone";

    //themes
    public static String themes = "New Themes";
    /**
     * Plain words with no prefix or padding.
     */
    public static String themes_Neon = "Neon";
    public static String themes_Colorful = "Colorful";
    public static String themes_Animated = "Animated";
    public static String Switch_Keyboard = "Switch Keyboard";

    //Set up activity
    public static String Set_Up_Activity = "New Set Up Activity";

    //keyboard open test activity
    public static String Keyboard_open_test_Activity = "New Keyboard open Test ";

    //Font Activity
    public static String Font_Activity = "New Font ";

    //Wallpaper Activity
    public static String Wallpaper_download = "Download wallpaper";
    /**
     * This value has a trailing space, while Wallpaper_download and Wallpaper_share do not.
     */
    public static String Wallpaper_set = "Set wallpaper ";
    public static String Wallpaper_share = "Share wallpaper";
    public static String Wallpaper_error = "Wallpaper Error";
    public static String Wallpaper_Activity = "New Wallpaper Activity";

    /**
     * Ends with ":- ", so a category name concatenated after it reads as one string.
     */
    public static String Wallpaper_Category_Name = "Wallpaper Category :- ";

    //Theme Detail Activity
    public static String ThemeDetail_Activity = "ThemeDetail Activity";
    public static String Themes_Quick_download_Button = "Quick Download";
    /**
     * These five values equal their field names.
     */
    public static String ThemeDownloadPb = "ThemeDownloadPb";
    public static String codePb = "codePb";
    public static String serverPb = "serverPb";
    public static String networkPb = "networkPb";
    public static String zipPb = "zipPb";

    //Game Zone Activity
    public static String GameZone = "New GameZone";
    /**
     * The "more" entries differ from the base entries only by the trailing "More".
     */
    public static String GameZone_new_games = "New Games";
    public static String GameZone_trending_games = "Trending Games";
    public static String GameZone_recent_games = "Recent Games";
    public static String GameZone_new_game_more = "New Games More";
    public static String GameZone_trending_game_more = "Trending Games More";
    public static String GameZone_recent_games_more = "Recent Games More";
    public static String GameZone_Shortcut = "Game Shortcut Icon";
    //Dialog dismiss
    public static String Dialog_Retry = "Retry";
    public static String Dialog_Resume = "Resume";
    /**
     * Sends "New Game", whatever the field name suggests.
     */
    public static String Dialog_Exit = "New Game";

    //RGBThemeDetail Activity
    public static String RGBThemeDetail_Activity = "RGBThemeDetail Activity";

    //Settings Activity
    public static String settings_ = "New Settings";
    /**
     * settings_Preferences and Auto_Capitalization carry the "New" prefix, while the other entries
     * here do not.
     */
    public static String settings_Preferences = "New Preferences";
    public static String Word_Prediction = "Word Prediction";
    public static String Emoji_prediction = "Emoji prediction";
    public static String Auto_correction = "Auto Correction";
    public static String Auto_Capitalization = "New Auto Capitalization";
    /**
     * Contains two spaces after "New".
     */
    public static String Custom_theme_delete_yes = "New  Custom theme delete yes";
    public static String Custom_theme_delete_no = "Custom theme delete no";
    public static String Special_Character = "Special Character";

    /**
     * Key_Text_Color_Dialog_Cancel sends only "Dialog Cancel", with nothing naming the key text
     * color.
     */
    public static String settings_Typing = "New Typing";
    public static String PopUp_Keypress = "New PopUp Keypress";
    public static String Suggestion_Keypress = "Suggestion Keypress";
    public static String Key_Text_Color = "New Key Text Color";
    public static String Key_Text_Color_Dialog_Cancel = "Dialog Cancel";
    public static String Preview_Text_Color = "Preview Text Color";
    public static String Number_Emoji_Row = "New Number Emoji Row";

    /**
     * Sound and vibration strings, with settings_manage_subscriptions also placed in this group.
     */
    public static String settings_Sound_Vibration = "New Sound Vibration";
    public static String settings_manage_subscriptions = "New Manage Subscription";
    public static String Vibrate_keypress = "Vibrate Keypress";
    public static String Sound_keypress = "Sound Keypress";
    public static String select_sound = "Sound Select";

    /**
     * Landscape_Height sends "Landscape Size", not "Height".
     */
    public static String settings_FontsKeys = "New Fonts & Keys";
    public static String Enable_Keyboard = "Enable Keyboard";
    public static String Enable_Gesture = "Enable Gesture";
    public static String Portrait_Height = "Portrait Height";
    public static String Landscape_Height = "Landscape Size";
    public static String Font_Size = "Font Size";

    /**
     * Download_Source and Recommended_Themes have no "New" prefix, unlike the settings_ entries.
     */
    public static String settings_CreateMyOwnThemes = "New Create My Own Themes";
    public static String Recommended_Themes = "Recommended Themes";
    public static String settings_Remove_Ads = "New Remove Ads";
    public static String Download_Source = "Download Source";
    public static String settings_RateUs = "New Rate Us 5 *";
    public static String settings_AboutUs = "New About Us";

    /**
     * Rate_us ("New Rate Us") and settings_RateUs ("New Rate Us 5 *") are distinct strings.
     */
    public static String Privacy_policy = "Privacy Policy";
    public static String Rate_us = "New Rate Us";
    public static String Check_Update = "Check Update";
    public static String Contact_us = "New Contact Us";
    public static String settings_ShareApp = "New Share App";

    //Keyboard
    public static String keyboard_ = "New Keyboard Top Icons";
    /**
     * keyboard_Themes and keyboardMenu_Themes are both "Themes", and keyboard_VoiceTyping sends
     * "Speech to Txt".
     */
    public static String keyboard_Emojis = "Emojis";
    public static String keyboard_inside_emoji = "Keyboard Inside Emoji";
    public static String keyboard_inside_artmoji = "Keyboard Inside artmoji";
    public static String keyboard_inside_kamoji = "Keyboard Inside kamoji";
    public static String keyboard_inside_gif = "Keyboard Inside GIF";
    public static String keyboard_Themes = "Themes";
    public static String keyboard_VoiceTyping = "Speech to Txt";
    public static String keyboard_Menu = "Menu";
    public static String keyboard_Close = "Keyboard Close";

    /**
     * Both strings have fixed values and no trailing space.
     */
    public static String keyboard_InsideMenu = "New Keyboard Inside Menu";
    public static String keyboard_Top_Emoji = "Keyboard Top Emoji";


    //Keyboard Inside Menu
    public static String keyboardMenu_Font = "Font";
    /**
     * Several values match other groups: "Font" equals DIY_Font, "Language" equals
     * settings_Language, and "Auto Correction" equals Auto_correction.
     */
    public static String keyboardMenu_Themes = "Themes";
    public static String keyboardMenu_Sound = "Sound List";
    public static String keyboardMenu_Vibration = "Vibration";
    public static String keyboardMenu_DIY = "DIY";
    public static String keyboardMenu_Game = "Game";
    public static String keyboardMenu_Clipboard = "Clipboard";
    public static String keyboardMenu_FastSymbols = "Fast Symbols";
    public static String keyboardMenu_NumberRow = "Number Row";
    public static String keyboardMenu_AutoCorrection = "Auto Correction";
    public static String keyboardMenu_KeyPopup = "Key Popup";
    public static String keyboardMenu_SoundToggle = "Sound On/OFF";
    public static String keyboardMenu_Language = "Language";
    public static String keyboardMenu_Size = "Size";


    /**
     * keyboardMenu_Share is "Share", the same as My_themes_Dialog_Share and
     * DIY_KeyboardPreview_Share.
     */
    public static String keyboardMenu_Setting = "Setting";
    public static String keyboardMenu_Swipe = "Swipe";
    public static String keyboardMenu_Rate = "Rate";
    public static String keyboardMenu_Share = "Share";
    public static String Menu_keyboardword = "Menu keyboardword";

    //DIY Activity
    public static String DIY = "New DIY";

    /**
     * Short single words; "Font" and "Sound" also appear in other groups.
     */
    public static String DIY_BG = "Bg";
    public static String DIY_Font = "Font";
    public static String DIY_Key = "Key";
    public static String DIY_Sound = "Sound";
    public static String DIY_Save = "Save";
    public static String DIY_GifBG = "Gifs Bg";


    /**
     * Sends just "Cancel".
     */
    public static String DIY_topbar_cancel = "Cancel";

    //DIY BG Activity
    public static String DIY_BG_Gallery = "Gallery";
    /**
     * Unsplash and Unsplash More differ only by the trailing word.
     */
    public static String DIY_BG_Camera = "Camera";
    public static String DIY_BG_Unsplash = "Unsplash";
    public static String DIY_BG_Unsplash_more = "Unsplash More";
    public static String DIY_BG_Category_name = "Bg Category Name";

    //DIY  Add DIY Keyboard
    public static String DIY_Keyboard_Show_Hide_Button = "Diy Keyboard Button";
    /**
     * A pair of values for the two states of the show/hide button.
     */
    public static String DIY_Keyboard_Show = "Show";
    public static String DIY_Keyboard_Hide = "Hide";


    /**
     * DIY_KeyboardPreview_Close equals MainScreen_Exit_Dialog_Close ("Close").
     */
    public static String DIY_KeyboardPreview = "Diy Keyboard Preview";
    public static String DIY_KeyboardPreview_Share = "Share";
    public static String DIY_KeyboardPreview_Messenger = "Messenger";
    public static String DIY_KeyboardPreview_WhatsApp = "WhatsApp";
    public static String DIY_KeyboardPreview_Facebook = "Facebook";
    public static String DIY_KeyboardPreview_Done = "Done";
    public static String DIY_KeyboardPreview_Close = "Close";

    //DIY Exit Dialog
    public static String DIY_Exit_Dialog_leave = "Diy Exit Dialog Leave";
    /**
     * Both values start with "Diy Exit Dialog", so they are readable without a category.
     */
    public static String DIY_Exit_Dialog_cancel = "Diy Exit Dialog Cancel";


    //Themes Dialog
    public static String My_themes_Dialog_Share = "Share";
    /**
     * Only My_themes_Dialog_Apply carries the "New" prefix in this group.
     */
    public static String My_themes_Dialog_Edit = "Edit";
    public static String My_themes_Dialog_Delete = "Delete";
    public static String My_themes_Dialog_Apply = "New My Themes Dialog Apply";
    public static String Use_Contacts = "Use Contacts";

    /**
     * Search_Tags and Search_Chip_Tags are separate strings, so the two search paths can be told
     * apart.
     */
    public static String Search_Tags = "New User Searched Tags";
    public static String Search_Chip_Tags = "New Search Chip Tags";
    public static String Share_Friends = "Share with Friends";

    /**
     * Has a trailing space.
     */
    public static String subscription_Intro = "New Intro subscription ";

    public static String subscription = "New Subscription RemoveAds";

    public static String subscription_Intro_limited_version = "Intro subscription limited";
    public static String subscription_Intro_skip = "Intro subscription skip";

    /**
     * subscriptionIntro_back and subscription_back are both "subscription back", so events sent
     * with either are identical.
     */
    public static String subscriptionIntro_successful = "subscription Successful";
    public static String subscriptionIntro_fail = "subscription Intro Fail";
    public static String subscriptionIntro_back = "subscription back";


    public static String subscription_Intro_close = "Intro subscription close";
    public static String subscription_Intro_privacy = "Intro subscription privacy";

    /**
     * subscription_successful and subscription_fail differ from the Intro versions above only by
     * capitalization and wording.
     */
    public static String subscription_back = "subscription back";
    public static String subscription_successful = "subscription successful";
    public static String subscription_fail = "subscription fail";

    /**
     * "3 day" is fixed text in these strings and is not derived from any value.
     */
    public static String subscription_trial = "3 day trial subscription";
    public static String subscription_Intro_start_trial = "start 3 day trial ";

    /**
     * Only a readable string; no billing code is checked here.
     */
    public static String IABHELPER_USER_CANCELLED = "IABHELPER USER CANCELLED";

    /**
     * Readable names for billing outcomes; this class holds only the strings and maps no response
     * codes to them.
     */
    public static String BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = "BILLING UNAVAILABLE";
    public static String BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = "DEVELOPER ERROR";
    public static String BILLING_RESPONSE_RESULT_ERROR = "RESULT_ERROR";
    public static String BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = "ITEM ALREADY OWNED ";
    public static String BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = "ITEM NOT OWNED";
    public static String BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = "ITEM UNAVAILABLE";
    public static String BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE = "SERVICE UNAVAILABLE";
    public static String BILLING_RESPONSE_RESULT_USER_CANCELED = "USER CANCELED";


    //Google Analytics Activity pass Event
    public static void passEventWithLabel_forActivity(Activity activity, String category, String action, String label) {
        // The Application must be an mApp, otherwise the cast throws ClassCastException, which the
        // catch below handles like any other exception; the hit carries category, action and
        // label, with the label passed to setLabel as given.
        try {
            ((mApp) activity.getApplication()).getDefaultTracker().send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());
        } catch (Exception e) {
            // Failures go to logcat at warn level under tag "msg", and the method returns normally
            // with no retry or queueing.
            Log.w("msg", "passEventWithLabel_forActivity== " + e.getMessage());
        }
    }

    //Google Analytics Activity pass Event
    public static void passEvent_forActivity(Activity activity, String category, String action) {
        // Same steps as the labelled variant, but the hit has no label.
        try {
            ((mApp) activity.getApplication()).getDefaultTracker().send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .build());
        } catch (Exception e) {
            // Logs and returns on any exception, like the labelled variant.
            Log.w("msg", "passEvent_forActivity== " + e.getMessage());
        }
    }

    //Google Analytics Fragment pass Event
    public static void passEvent_forFragment(FragmentActivity activity, String category, String action) {
        // The body matches passEvent_forActivity; FragmentActivity is a subclass of Activity, so
        // fragments can pass their host activity.
        try {
            ((mApp) activity.getApplication()).getDefaultTracker().send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .build());
        } catch (Exception e) {
            // The log message names this method, so its failures can be told apart from the
            // Activity helpers.
            Log.w("msg", "passEvent_forFragment== " + e.getMessage());
        }
    }
}
