/*
 * Lists the keyboard themes held in a shared list as cards and lets the user apply, share or
 * delete each one. Binding loads each preview with Glide and marks the card whose name matches the
 * stored applied theme. A tap opens a theme dialog. Apply copies the model's fields into
 * PreferenceManager keys that the keyboard service reads, then refreshes the running LatinIME. If
 * the keyboard is not yet enabled or not the default, the user is prompted to fix that instead,
 * and SettingsPoolingHandler watches the settings and opens the theme list once the keyboard is
 * enabled. Delete asks for confirmation, removes the theme's folder and list entry, and resets to
 * the default theme when the deleted one was applied.
 */
package com.gardevex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.RGbThemeDialog;
import cn.refactor.lib.colordialog.SwitchDialog;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcManager;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.KeyboardOpenTestActivity;
import com.gardevex.activity.ListOnlineThemeActivity;
import com.gardevex.fragment.MyThemeFragment;
import com.gardevex.manager.ThemePrefrenceManager;
import com.gardevex.model.RgbOnlineThemeModel;
import com.gardevex.service.LatinIME;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.URLData;
import com.gardevex.utility.LeakGuardHandlerWrapper;
import com.gardevex.utility.UncachedInputMethodManagerUtils;
import com.gardevex.utility.Utils;
import com.renrorex.staticData.Data;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;

import javax.annotation.Nonnull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the caller's list by reference rather than a copy, so removals made in deleteRGBTheme also
 * change the list the caller passed in.
 */
@SuppressLint("All")
public class RgbOnlineThemeAdapter extends RecyclerView.Adapter<RgbOnlineThemeAdapter.ViewHolder> {
    /**
     * Log tag built from the simple class name plus a suffix; every log line in this class uses
     * it.
     */
    public String TAG;
    Activity activity;
    /**
     * Handler created by the most recent enable prompt whose button was pressed. It is kept so
     * that a later prompt can cancel the earlier polling chain before starting its own.
     */
    private SettingsPoolingHandler pollingHandler;
    /**
     * Backing data for the list. Every click listener and dialog callback stores an index into
     * this list that was taken at bind time.
     */
    ArrayList<RgbOnlineThemeModel> themeModels;
    /**
     * Used for preference reads and writes, resource lookups and starting the keyboard test
     * screen. activity is used for system services, dialogs and settings screens.
     */
    Context context;

    /**
     * themeModels must not be null, because its size is read for the log line here.
     */
    public RgbOnlineThemeAdapter(Context context, Activity activity, ArrayList<RgbOnlineThemeModel> themeModels) {
        TAG = RgbOnlineThemeAdapter.class.getSimpleName() + "++++++";
        this.context = context;
        this.activity = activity;
        this.themeModels = themeModels;
        Log.w(TAG, " RGB : MYTHeme RgbOnlineThemeAdapter  " + themeModels.size());
    }

    /**
     * Returns true when this app's package name appears anywhere in the text form of the enabled
     * input-method list. If the list lookup throws, temp stays empty and the result is false.
     */
    private boolean KeyboardIsEnabled() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        String temp = "";
        try {

            temp = imm.getEnabledInputMethodList().toString();

            Log.w(TAG, "KeyboardIsEnabled list " + temp);
        } catch (Exception e) {
        }

        return temp.contains(activity.getPackageName());
    }

    /**
     * Returns true only when the system default input method is this app's LatinIME component. A
     * null setting returns false before anything is written.
     */
    private boolean KeyboardIsSet() {
        String current_choice = null;

        current_choice = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);

        if (current_choice == null) {
            return false;
        }
        // Set to true whenever a default input method exists, even when it belongs to another
        // keyboard, because this write comes before the comparison.
        PreferenceManager.saveData(activity, "SWITCH", true);

        // Parses the "package/class" form of the setting. A string that cannot be parsed gives
        // null, and equals(null) then returns false.
        ComponentName current_keyboard = ComponentName.unflattenFromString(current_choice);
        ComponentName my_keyboard = new ComponentName(activity, LatinIME.class);


        return (my_keyboard.equals(current_keyboard));
    }

    /**
     * Each bind also asks for an interstitial ad to be preloaded. The checkmark test reads the
     * "themeName" key, while the dialog's applied flag reads "theme_name_pos"; setKeyboardClick
     * writes both keys with the same name.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        loadInterAd();

        // Both branches set visibility explicitly, because recycled holders keep whatever state
        // the previous item left behind.
        if (PreferenceManager.getStringData(context, "themeName").equals(themeModels.get(position).getApp_name())) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.blackMask.setVisibility(View.VISIBLE);
        } else {
            Log.w(TAG, " RGB : Utils.themeSaveMode check visible else ");

            Log.w(TAG, " RGB : MYTHeme name  go else " + themeModels.get(position).getApp_name().equals(PreferenceManager.getStringData(context, "theme_name_pos", "")));
            holder.checkBox.setVisibility(View.GONE);
            holder.blackMask.setVisibility(View.GONE);
        }

        // The loader is chosen by the URL suffix. For example, ".../preview.gif" goes through
        // asGif() so it animates, and anything else loads as a still image. Memory and disk
        // caching are turned off, so every bind fetches the source again.
        if (!themeModels.get(position).getAlbum_icon().endsWith(".gif")) {


            Glide.with(activity).load(themeModels.get(position).getAlbum_icon())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.theme_loding)
                    .into(holder.previewImage);
        } else {
            Glide.with(activity).asGif()
                    .load(themeModels.get(position).getAlbum_icon())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.theme_loding)
                    .into(holder.previewImage);

        }
        holder.nameText.setText(themeModels.get(position).getApp_name());
        // The card and the ripple layout both route to the same handler. The position captured
        // here is the index at the time this holder was bound.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rgbThemeAdapterClick(position);
            }
        });
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rgbThemeAdapterClick(position);
            }
        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed only for layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rgb_theme, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Deletes the theme folder at the download path plus the model's folder name. A failure there
     * is swallowed, so the preference and list updates below still run. Both this adapter and
     * MyThemeFragment.adapter are notified afterwards.
     */
    private void deleteRGBTheme(int position, DialogInterface dialog) {
        try {
            deleteRecursively(new File(PathData.RGbTheme_Download_Path + themeModels.get(position).getFolderName()));
        } catch (Exception e) {

        }


        try {
            // Resets to the default photo and theme and clears the online, DIY-background and
            // DIY-key flags only when the deleted theme is the one recorded as applied in
            // "theme_name_pos".
            if (themeModels.get(position).getApp_name().equals(PreferenceManager.getStringData(context, "theme_name_pos", ""))) {
                Utils.setPhoto(activity, 0);
                Log.w(TAG, "RGb  :uninstallAppData inside ");

                ThemePrefrenceManager.setDefaultTheme(activity);

                PreferenceManager.saveData(activity, "onlineThemeSelected", false);
                PreferenceManager.saveData(activity, "diy_bg", false);
                PreferenceManager.saveData(activity, "DiyActivity.key", false);

            }
            Log.w(TAG, "RgbOnlineThemeAdpter set Val");
            // These three writes run on every delete, whether or not the deleted theme was
            // applied. "rgb_keyboard_on" takes the deleted model's flag, and the font key is
            // cleared.
            PreferenceManager.saveData(activity, "isKeyFromDIy", "false");
            PreferenceManager.saveData(activity, "rgb_keyboard_on", themeModels.get(position).getIs_rgb());
            PreferenceManager.saveData(activity, "ic_simfonts11", "");
            // Removing the item shifts every later index down by one. notifyDataSetChanged below
            // rebinds the cards so their listeners capture the new positions.
            themeModels.remove(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed outside the try, so the list refreshes even when an update above threw.
        notifyDataSetChanged();
        // A static field of the fragment; it must already be set when a delete runs.
        MyThemeFragment.adapter.notifyDataSetChanged();
    }

    /**
     * Preloads the interstitial using the class's simple name as the screen key, the app constant
     * string, two fixed flags and the remote-config switch for interstitials on all screens.
     */
    private void loadInterAd() {
        JavaKotlinMediatorKt.loadInter(activity, RgbOnlineThemeAdapter.class.getSimpleName(), context.getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false,true,RcManager.Companion.getInstance().getAdmobManagerFromRc(context).getEnable_interstitial_all_screen());
    }

    /**
     * There are three outcomes. If the keyboard is both enabled and the default, the theme is
     * applied. If it is enabled but not the default, a switch prompt appears. If it is not
     * enabled, an enable prompt appears. Because of && short-circuiting, KeyboardIsSet (and its
     * "SWITCH" write) runs only when the keyboard is enabled.
     */
    private void setKeyboardClick(int position) {
        if (KeyboardIsEnabled() && KeyboardIsSet()) {
            PreferenceManager.saveData(activity, "isKeyFromDIy", "false");
            PreferenceManager.saveData(activity, "rgb_keyboard_on", themeModels.get(position).getIs_rgb());
            Log.w(TAG, " gardevex setTheme  setKeyboardClick name " + themeModels.get(position).getApp_name());
            PreferenceManager.saveData(activity, "themeName", themeModels.get(position).getApp_name());
            Utils.themeSaveModel.setThemeName(themeModels.get(position).getApp_name());

            // The RGB branch runs only when is_rgb is exactly "true"; any other value, including
            // "TRUE", takes the bitmap-path branch.
            if ((themeModels.get(position).getIs_rgb()).equals("true")) {

                Log.w(TAG, " gardevex  setKeyboardClick Is_rgb : " + (themeModels.get(position).getIs_rgb()));

                themeModels.get(position).getApp_name();
                // The numeric fields arrive as strings and go through Integer.parseInt, so "12" is
                // stored as 12. A non-numeric value throws NumberFormatException and stops the
                // apply part-way, leaving the keys written before it saved.
                PreferenceManager.saveData(this.context, "rgb_animation_speed", Integer.parseInt(themeModels.get(position).getRgb_animation_speed()));


                PreferenceManager.saveData(this.context, "is_key_round", themeModels.get(position).getIs_key_round());
                PreferenceManager.saveData(this.context, "key_corner_val", Integer.parseInt(themeModels.get(position).getKey_corner_val()));
                PreferenceManager.saveData(this.context, "is_key_inside_animtion", themeModels.get(position).getIs_key_inside_animtion());
                PreferenceManager.saveData(this.context, "is_key_visible", themeModels.get(position).getIs_key_visible());

                PreferenceManager.saveData(this.context, "key_trasnparancy", Integer.parseInt(themeModels.get(position).getKey_trasnparancy()));
                PreferenceManager.saveData(this.context, "is_key_full_round", themeModels.get(position).getIs_key_full_round());
                PreferenceManager.saveData(this.context, "paint_shader", themeModels.get(position).getPaint_shader());

                PreferenceManager.saveData(this.context, "matrix_translate", themeModels.get(position).getMatrix_translate());
                PreferenceManager.saveData(this.context, "rgb_linear_X0_start", Integer.parseInt(themeModels.get(position).getRgb_linear_X0_start()));
                PreferenceManager.saveData(this.context, "rgb_linear_Y0_start", Integer.parseInt(themeModels.get(position).getRgb_linear_Y0_start()));

                PreferenceManager.saveData(this.context, "rgb_linear_X1_end", Integer.parseInt(themeModels.get(position).getRgb_linear_X1_end()));
                PreferenceManager.saveData(this.context, "rgb_linear_Y1_end", Integer.parseInt(themeModels.get(position).getRgb_linear_Y1_end()));
                PreferenceManager.saveData(this.context, "key_stroke", Integer.parseInt(themeModels.get(position).getKey_stroke()));
                // The six colour values are stored exactly as the model's strings, without
                // parsing.
                PreferenceManager.saveData(this.context, "rgb_r_color_Val", themeModels.get(position).getRgb_r_color());


                PreferenceManager.saveData(this.context, "rgb_g_color_Val", themeModels.get(position).getRgb_g_color());
                PreferenceManager.saveData(this.context, "rgb_b_color_Val", themeModels.get(position).getRgb_b_color());
                PreferenceManager.saveData(this.context, "rgb_r1_color_Val", themeModels.get(position).getRgb_r1_color());


                PreferenceManager.saveData(this.context, "rgb_r2_color_Val", themeModels.get(position).getRgb_r2_color());
                PreferenceManager.saveData(this.context, "rgb_r3_color_Val", themeModels.get(position).getRgb_r3_color());
                PreferenceManager.saveData(this.context, "menu_color_check_save", false);


            } else {
                // Key bitmap paths are built from the download path plus the app name (not the
                // folder name that delete uses) plus fixed file names. For example, the name
                // "Neon" gives the download path + "Neon/key_presed.png".
                String name = themeModels.get(position).getApp_name();
                Log.w(TAG, " gardevex  setKeyboardClick ic_menu : " + PathData.RGbTheme_Download_Path + name + "/Key/" + "ic_menu11" + ".png");

                PreferenceManager.saveData(activity, "key_unpresed_bitmap", PathData.RGbTheme_Download_Path + name + "/key_unpresed.png");
                PreferenceManager.saveData(activity, "key_presed_bitmap", PathData.RGbTheme_Download_Path + name + "/key_presed.png");
                PreferenceManager.saveData(activity, "del_unpresed_bitmap", PathData.RGbTheme_Download_Path + name + "/delkey_unpresed.png");
                PreferenceManager.saveData(activity, "delkey_presed_bitmap", PathData.RGbTheme_Download_Path + name + "/delkey_presed.png");
                PreferenceManager.saveData(activity, "dot_unpresed_bitmap", PathData.RGbTheme_Download_Path + name + "/dotkey_unpresed.png");
                PreferenceManager.saveData(activity, "dotkey_presed_bitmap", PathData.RGbTheme_Download_Path + name + "/dotkey_presed.png");
                PreferenceManager.saveData(activity, "spacekey_unpresed", PathData.RGbTheme_Download_Path + name + "/spacekey_unpresed.png");
                PreferenceManager.saveData(activity, "spacekey_presed", PathData.RGbTheme_Download_Path + name + "/spacekey_presed.png");

            }

            // The writes below run for both kinds of theme.
            PreferenceManager.saveData(this.context, "custom_theme", true);
            PreferenceManager.saveData(this.context, "onlineThemeSelected", true);
            PreferenceManager.saveData(this.context, "DiyActivity.key", false);
            Log.w(TAG, " RGB : MYTHeme name  theme_name_pos " + themeModels.get(position).getApp_name());
            // This key is what rgbThemeAdapterClick and deleteRGBTheme compare against to decide
            // whether a theme is the applied one.
            PreferenceManager.saveData(this.context, "theme_name_pos", themeModels.get(position).getApp_name());
            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name and throws
            // IllegalArgumentException otherwise. For example, "#FFFFFF" becomes 0xFFFFFFFF, which
            // is -1 as an int. Each colour is stored under two keys.
            PreferenceManager.saveData(this.context, "textColorCode", Color.parseColor(themeModels.get(position).getText_color()));
            PreferenceManager.saveData(this.context, "hintColorCode", Color.parseColor(themeModels.get(position).getHint_color()));
            PreferenceManager.saveData(this.context, "text_color", Color.parseColor(themeModels.get(position).getText_color()));
            PreferenceManager.saveData(this.context, "hint_color", Color.parseColor(themeModels.get(position).getHint_color()));
            PreferenceManager.saveData(this.context, "custom_theme_path", themeModels.get(position).getCustom_theme_path());
            Log.w(TAG, " RGB : menu get data from adpter  " + themeModels.get(position).getIc_menu());
            PreferenceManager.saveData(this.context, "ic_menu", themeModels.get(position).getIc_menu());
            PreferenceManager.saveData(this.context, "ic_simfonts11", themeModels.get(position).getIc_simfonts11());
            PreferenceManager.saveData(this.context, "ic_theme", themeModels.get(position).getIc_theme());
            PreferenceManager.saveData(this.context, "ic_emoji", themeModels.get(position).getIc_emoji());
            PreferenceManager.saveData(this.context, "ic_voice", themeModels.get(position).getIc_voice());
            PreferenceManager.saveData(this.context, "ic_keyboard", themeModels.get(position).getIc_keyboard());
            PreferenceManager.saveData(this.context, "keyboard_bg_path", themeModels.get(position).getKeyboard_bg_path());
            PreferenceManager.saveData(this.context, "popup_bg", themeModels.get(position).getPopup_bg());
            // The key text size is always reset to 7 when a theme is applied, whatever value was
            // stored before.
            PreferenceManager.saveData(this.context, "keypadtextSize", 7);
            Log.w(TAG, " RGB : MYTHeme getFont_file  " + themeModels.get(position).getFont_file());
            PreferenceManager.saveData(this.context, "font_path", themeModels.get(position).getFont_file());

            // Refreshes this list and both static fragment adapters so the checkmark moves to the
            // newly applied theme everywhere.
            notifyDataSetChanged();
            MyThemeFragment.customThemeAdapter.notifyDataSetChanged();
            MyThemeFragment.adapter.notifyDataSetChanged();
            // ims is null when the keyboard service is not running; in that case the new
            // preferences take effect the next time it loads them. Errors from the refresh are
            // only logged.
            try {
                if (LatinIME.ims != null) {
                    Log.w(TAG, "refreshKeyboard : ");
                    ((LatinIME) LatinIME.ims).refreshKeyboard();
                }
            } catch (Exception e) {
                Log.w(TAG, "refreshKeyboard e : " + e.getMessage());
            }
            // All three ad-result callbacks open KeyboardOpenTestActivity, so the test screen
            // opens whatever the ad reports.
            JavaKotlinMediatorKt.showInter(activity, RgbOnlineThemeAdapter.class.getSimpleName(), context.getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false,true,RcManager.Companion.getInstance().getAdmobManagerFromRc(context).getEnable_interstitial_all_screen(),
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            Intent intent = new Intent(context,KeyboardOpenTestActivity.class);
                            context.startActivity(intent);
                            return null;
                        }
                    }, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            Intent intent = new Intent(context,KeyboardOpenTestActivity.class);
                            context.startActivity(intent);
                            return null;
                        }
                    }, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            Intent intent = new Intent(context,KeyboardOpenTestActivity.class);
                            context.startActivity(intent);
                            return null;
                        }
                    });
        } else {
            // Enabled but not the default: this clears "isFirstSetup" and offers a button that
            // calls Data.gotoSwitchKeyboard.
            if (KeyboardIsEnabled() == true) {
                PreferenceManager.saveData(activity, "isFirstSetup", false);
                SwitchDialog switchDialog = new SwitchDialog(activity);
                switchDialog.setDialogType(3)
                        .setAnimationEnable(true)
                        .setTitleText("Switch LED Keyboard  🥰 🥰 🥰  ")
                        .setOtherContentText("")
                        .setPositiveListener("Go to Switch", new SwitchDialog.OnPositiveListener() {
                            @Override
                            public void onClick(SwitchDialog dialog) {
                                dialog.dismiss();
                                Data.gotoSwitchKeyboard(context);

                            }

                        })
                        .show();
            } else {

                // Not enabled: the handler is built before the dialog is shown, and "isFirstSetup"
                // is set to true. Polling starts only if the user presses the dialog's button.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                final SettingsPoolingHandler h = new SettingsPoolingHandler(activity, imm);
                PreferenceManager.saveData(activity, "isFirstSetup", true);

                EnableDialog enableDialog = new EnableDialog(activity);
                enableDialog.setDialogType(3)
                        .setAnimationEnable(true)
                        .setTitleText("Enable LED Keyboard  🥰 🥰 🥰  ")
                        .setOtherContentText("")
                        .setPositiveListener("Go to Enable", new EnableDialog.OnPositiveListener() {
                            @Override
                            public void onClick(EnableDialog dialog) {
                                dialog.dismiss();
                                Log.w(TAG, "invokeLanguageAndInputSettings== ");
                                // Opens the system input-method settings screen, where the user
                                // can enable the keyboard.
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                activity.startActivity(intent);
                                // Watch for the keyboard being enabled in the system settings;
                                // a chain from an earlier prompt is cancelled first.
                                if (pollingHandler != null)
                                    pollingHandler.cancelPollingImeSettings();
                                // Records this chain as the current one so that a later prompt can
                                // cancel it.
                                pollingHandler = h;
                                h.startPollingImeSettings();

                            }
                        })
                        .show();
            }
        }
    }


    /**
     * Deletes depth-first, children before their parent, because File.delete fails on a non-empty
     * directory. Each delete result is ignored. listFiles returns null for a directory it cannot
     * read, which throws here; deleteRGBTheme catches that.
     */
    void deleteRecursively(File f) {
        if (f.isDirectory())
            for (File child : f.listFiles())
                deleteRecursively(child);

        f.delete();
    }

    /**
     * Opens ListOnlineThemeActivity. CLEAR_TOP together with SINGLE_TOP brings an existing
     * instance to the front, clearing the activities above it, instead of stacking a new copy.
     */
    void openThemeList() {
        Intent intent = new Intent();
        intent.setClass(activity, ListOnlineThemeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }


    /**
     * Reads the first element of the "Themes" array and returns its "pkg_name", after putting its
     * parsed text and hint colours on launch as int extras. Null or empty input, an empty array, a
     * missing key or an invalid colour returns null. Example:
     * {"Themes":[{"text_color":"#000000","hint_color":"#808080","pkg_name":"p"}]} returns "p" and
     * adds two extras.
     */
    public String getDirectThemePackName(String jsonstr, Intent launch) {
        if (jsonstr == null || jsonstr.length() == 0)
            return null;
        try {
            JSONObject jsonRoot = new JSONObject(jsonstr);

            JSONArray jsonarrays = jsonRoot.getJSONArray("Themes");

            if (jsonarrays.length() > 0) {
                JSONObject jsonObj = jsonarrays.getJSONObject(0);
                launch.putExtra("textColor", Color.parseColor(jsonObj.getString("text_color")));
                launch.putExtra("hintColor", Color.parseColor(jsonObj.getString("hint_color")));
                // The colour extras are added before "pkg_name" is read. If that key is missing,
                // null is returned but the extras stay on the intent.
                return jsonObj.getString("pkg_name");
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return themeModels.size();
    }

    /**
     * Builds the theme dialog with deleting allowed and the custom-theme mode on. applied tells
     * the dialog whether this theme is the current one. SystemDialogOpened is saved as true before
     * the dialog is shown.
     */
    public void getRGBThemeDialog(boolean applied, boolean mIsCustomGIFTheme, String gifPath, int pos, String mImgPath) {

        Dialog dialog = new RGbThemeDialog(activity)
                .setAnimationEnable(true)
                .setApplied(applied)
                .setAllowDelete(true)
                .setOnlineTheme(false)
                .setCustomGifTheme(mIsCustomGIFTheme, gifPath)
                .setCustomTheme(true)
                .setTitleText(themeModels.get(pos).getApp_name())
                .setImagePath(mImgPath, R.drawable.theme_loding)
                .setApplyListener(new RGbThemeDialog.OnApplyListener() {
                    @Override
                    public void onClick(RGbThemeDialog dialog) {
                        // Applying waits for the interstitial: the second and third callbacks run
                        // setKeyboardClick and the first applies nothing. The dialog is dismissed
                        // right after the ad is requested, without waiting for a callback.
                        JavaKotlinMediatorKt.showInter(activity, RgbOnlineThemeAdapter.class.getSimpleName(), context.getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false,true,RcManager.Companion.getInstance().getAdmobManagerFromRc(context).getEnable_interstitial_all_screen(),
                                new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        return null;
                                    }
                                }, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        setKeyboardClick(pos);
                                        return null;
                                    }
                                }, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        setKeyboardClick(pos);
                                        return null;
                                    }
                                });
                        dialog.dismiss();
                    }
                })
                .setShareListener(new RGbThemeDialog.OnShareListener() {
                    @Override
                    public void onClick(RGbThemeDialog dialog) {
                        dialog.dismiss();
                        // Dismisses first, then starts the system share chooser for this theme.
                        shareApp(activity, themeModels.get(pos).getApp_name(), themeModels.get(pos).getPackName());
                    }
                })
                .setDeleteListener(new RGbThemeDialog.OnDeleteListener() {
                    @Override
                    public void onClick(RGbThemeDialog dialog) {
                        dialog.dismiss();
                        // Goes through a confirmation dialog rather than deleting at once.
                        uninstallAppData(pos);
                    }
                });
        PreferenceManager.saveData(activity, "SystemDialogOpened", true);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
    }


    /**
     * Reads the string resource res, wraps it in a SpannableString, and returns a subsequence
     * covering the whole builder, so the text equals the resource value.
     */
    public CharSequence getSpannableString(final Typeface t, int res) {

        final SpannableStringBuilder sb = new SpannableStringBuilder();
        String resval = activity.getResources().getString(res);
        final SpannableString s8 = new SpannableString(resval);
        sb.append(s8);

        final CharSequence finalText = sb.subSequence(0, sb.length());

        return finalText;

    }

    /**
     * Appends ".json" to the given path and reads that file from the filesystem. For example,
     * "/x/theme" reads "/x/theme.json". The file is memory-mapped read-only over its full size and
     * decoded with the platform default charset. An IOException returns null, and a mapping or
     * decoding error leaves json null.
     */
    public String loadJSONFromAsset(String file) {
        String json = null;
        file = file + ".json";


        try {
            File f = new File(file);


            FileInputStream stream = new FileInputStream(f);

            try {
                FileChannel fc = stream.getChannel();

                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());

                json = Charset.defaultCharset().decode(bb).toString();

            } catch (Exception e) {

            } finally {

                // Runs in finally, so the stream is closed even when mapping fails. An exception
                // thrown by close itself reaches the outer catch and returns null.
                stream.close();
            }


        } catch (IOException ex) {
            return null;
        }
        return json;
    }


    /**
     * Works out the values the dialog needs. applied is true when the item's name matches
     * "theme_name_pos". When the preview path ends in ".gif", the preview is also passed as the
     * GIF path. For example, ".../a.gif" gives isGifTheme true, while ".../a.png" leaves gifPath
     * empty.
     */
    public void rgbThemeAdapterClick(int pos) {
        String mImgPath = themeModels.get(pos).getThemePreview();

        boolean applied = false;

        Log.w(TAG, " RGb  : mImgPath " + mImgPath);
        applied = themeModels.get(pos).getApp_name().equals(PreferenceManager.getStringData(context, "theme_name_pos", ""));

        String gifPath = "";
        boolean isGifTheme = false;
        Log.w(TAG, "RGb  : mImgPath rgbOnlineThemeModels" + themeModels.get(pos).getThemePreview());
        Log.w(TAG, "RGb  : mImgPath containg" + themeModels.get(pos).getThemePreview().endsWith(".gif"));

        if (themeModels.get(pos).getThemePreview() != null && themeModels.get(pos).getThemePreview().endsWith(".gif")) {
            Log.w(TAG, "RGb  : mImgPath mIsCustomGIFTheme   is .gif");

            isGifTheme = true;
            gifPath = themeModels.get(pos).getThemePreview();
        }
        Log.w(TAG, "RGb  : mImgPath isGifTheme  " + isGifTheme);
        Log.w(TAG, "RGb  : mImgPath isGifPath   " + gifPath);

        if (themeModels.get(pos).getIs_rgb().equals("true")) {
            getRGBThemeDialog(applied, isGifTheme, gifPath, pos, mImgPath);
        } else {
            getRGBThemeDialog(applied, isGifTheme, gifPath, pos, mImgPath);
        }
    }



    @SuppressLint("WrongConstant")
    public void shareApp(Activity act, String theme_Title, String packageName) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Keyboard Theme");
        StringBuilder theme_Description = new StringBuilder(act.getApplicationContext().getResources().getString(R.string.share_text));
        theme_Description.append("\n\nhttps://play.google.com/store/apps/details?id=" + act.getApplicationContext().getPackageName());
        share.putExtra(Intent.EXTRA_TEXT, theme_Description.toString());
        act.startActivity(share);
    }

    /**
     * Shows a yes/no confirmation. "No" only dismisses. "Yes" requests an interstitial, and
     * deleteRGBTheme runs from the ad's second or third callback, so the actual deletion may
     * happen after this dialog has closed.
     */
    public void uninstallAppData(int pos) {
        new AlertDialog.Builder(activity, R.style.AlertDialogTheme).setMessage(R.string.download_alert2)
                .setNegativeButton(getSpannableString(Typeface.DEFAULT, R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })

                .setPositiveButton(getSpannableString(Typeface.DEFAULT, R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        JavaKotlinMediatorKt.showInter(activity, RgbOnlineThemeAdapter.class.getSimpleName(), context.getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false,true,RcManager.Companion.getInstance().getAdmobManagerFromRc(context).getEnable_interstitial_all_screen(),
                                new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        dialog.dismiss();
                                        return null;
                                    }
                                }, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        deleteRGBTheme(pos, dialog);
                                        return null;
                                    }
                                }, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        deleteRGBTheme(pos, dialog);
                                        return null;
                                    }
                                });

                        // Dismisses the confirmation right after the ad is requested, without
                        // waiting for the ad to finish.
                        dialog.dismiss();

                    }
                }).create().show();


    }

    /**
     * Looks up the item_rgb_theme views once per holder so binding does not repeat findViewById.
     * Binding reads the preview image, checkmark, name, mask, card and ripple layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView previewImage;
        ImageView checkBox;
        TextView nameText;
        ImageView blackMask;
        RelativeLayout moreLayout;
        RelativeLayout bottomLayout;
        RelativeLayout linerLayout;
        RelativeLayout linerLayout1;
        LinearLayout optionLayout;
        View rootView;
        ImageView previewBackground;
        CardView cardView;
        MaterialRippleLayout clickLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.rgb_imageView1);
            nameText = itemView.findViewById(R.id.rgb_textView1);
            linerLayout1 = itemView.findViewById(R.id.rgb_liner1);
            moreLayout = itemView.findViewById(R.id.rgb_rel_more);
            bottomLayout = itemView.findViewById(R.id.rgb_rel_bottom);
            linerLayout = itemView.findViewById(R.id.rgb_liner);
            blackMask = itemView.findViewById(R.id.rgb_rl_black_mask);
            optionLayout = itemView.findViewById(R.id.rgb_optionLayout);
            checkBox = itemView.findViewById(R.id.rgb_iv_checkbox);
            previewBackground = itemView.findViewById(R.id.rgb_imagePreviewBg);
            cardView = itemView.findViewById(R.id.rgb_cardviewTheme);
            clickLayout = itemView.findViewById(R.id.rgb_set_layout_click);
        }

    }

    private class DownloadFont extends AsyncTask<Integer, String, String> {

         String fileName;
         private int count;

        public DownloadFont(String fileName) {
            this.fileName = fileName;

        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected String doInBackground(Integer... params) {
            try {
                Log.w(TAG, "Download_Font url== " + URLData.Download_Font + fileName);
                URL org_url = new URL(URLData.Download_Font + fileName);
                URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(org_url.openConnection());
                connection.connect();
                int lenghtOfFile = connection.getContentLength();
                InputStream input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(org_url), 8192);
                OutputStream output = new FileOutputStream(PathData.file_path + PathData.font_file_path + fileName);
                byte[] data = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    publishProgress("" + (int) (total * 100 / lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
            }


            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);


        }


    }

    /**
     * Polls on a timer until this input method becomes enabled and then opens the theme list. It
     * is constructed with the activity as its owner, although the guard in handleMessage checks
     * the outer activity field.
     */
    private final class SettingsPoolingHandler extends LeakGuardHandlerWrapper<Context> {
        private static final int MSG_POLLING_IME_SETTINGS = 0;
        /**
         * 200 ms between checks, which is five checks per second while polling.
         */
        private static final long IME_SETTINGS_POLLING_INTERVAL = 200;
        private final InputMethodManager mImmInHandler;

        public SettingsPoolingHandler(@Nonnull Context ownerInstance, InputMethodManager imm) {
            super(ownerInstance);
            mImmInHandler = imm;
        }

        @Override
        public void handleMessage(Message msg) {
            // Stops the chain without re-posting once the activity is gone or finishing, so no
            // theme list is opened over a closed screen.
            if (activity == null || activity.isFinishing() || activity.isDestroyed())
                return;
            switch (msg.what) {
                case MSG_POLLING_IME_SETTINGS:
                    // The handler keeps re-posting itself every interval until this IME shows up
                    // as enabled. It then opens the theme list once and stops. Otherwise only
                    // cancelPollingImeSettings or the activity finishing ends the loop.
                    if (UncachedInputMethodManagerUtils.isThisImeEnabled(
                            activity, mImmInHandler)) {
                        openThemeList();
                        return;
                    }
                    startPollingImeSettings();
                    break;
            }
        }

        /**
         * Drops the pending poll message, which ends this chain because only handleMessage
         * re-posts it.
         */
        public void cancelPollingImeSettings() {
            removeMessages(MSG_POLLING_IME_SETTINGS);
        }

        /**
         * Queues a single poll message to arrive about 200 ms later. Each pass through
         * handleMessage that does not find the keyboard enabled calls this again.
         */
        public void startPollingImeSettings() {
            sendMessageDelayed(obtainMessage(MSG_POLLING_IME_SETTINGS), IME_SETTINGS_POLLING_INTERVAL);
        }
    }
}
