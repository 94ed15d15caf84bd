/*
 * Binds the theme list held in the static staticThemeData into item_default_theme rows and decides
 * what a tap on a row does. A tap first checks whether this app's keyboard is enabled and set as
 * the default; if not, it shows a switch or enable dialog, and the enable path polls the system
 * until the keyboard appears. Once both hold, a ThemeDialog offers apply, edit, share and delete.
 * Apply goes through an interstitial call, then writes preference keys that point at files under
 * PathData.Theme_Download_Path, rebuilds Utils.themeSaveModel and opens KeyboardOpenTestActivity.
 * All handlers share one 700 ms click timestamp and one progress dialog.
 */
package com.gardevex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;
import cn.refactor.lib.colordialog.ThemeDialog;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcManager;
import com.example.base_module.ads.AdController;
import com.guardanis.imageloader.ImageRequest;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.DiyActivity;
import com.gardevex.activity.KeyboardOpenTestActivity;
import com.gardevex.activity.ListOnlineThemeActivity;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.fragment.MyThemeFragment;
import com.gardevex.manager.ThemePrefrenceManager;
import com.gardevex.model.StaticThemeModel;
import com.gardevex.model.ThemeSaveModel;
import com.gardevex.service.LatinIME;
import com.gardevex.staticdata.FabricLogKey;
import com.gardevex.staticdata.FirebaseConfig;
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

import org.apache.commons.io.FilenameUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyThemeAdapter extends BaseAdapter {

    /**
     * Static, so every adapter instance and any other class reading it see the same list. The
     * constructor stores the caller's list reference rather than a copy, so the removals done by
     * removePos and deleteTheme also shrink the caller's list.
     */
    public static ArrayList<StaticThemeModel> staticThemeData;
    /**
     * Names looked up by the two dialogs: a match adds " (Default)" to the title and, in the
     * template dialog, turns deletion off. The adapter itself only reads this list.
     */
    private final ArrayList<String> defaultThemeName = new ArrayList<>();
    private final Activity activity;
    private final SharedPreferences themePrefs;
    Context context;
    LayoutInflater layoutInflater;
    MyThemeFragment themeFragment;
    /**
     * Index handed to Utils.setPhoto by the background step of checkbg_alert when a static theme
     * is applied.
     */
    private int tmpPos = 0;
    /**
     * One editor on THEME_PREFS, taken once in the constructor and reused by checkbg_alert on both
     * the main thread and its worker thread.
     */
    private SharedPreferences.Editor edit;
    /**
     * A single progress dialog shared by every apply path. It is dismissed in the apply tasks'
     * onPostExecute, in the failure branch of appliedTheme1, and in onDestroy.
     */
    private ProgressDialog progressDialog;
    /**
     * Recomputed on each bind of a digit-named row as the count of digit-named rows up to and
     * including that position, so "Download Theme N" follows the row's position.
     */
    private int downloadPos = 0;
    /**
     * Shared debounce for every click handler in this adapter, its dialogs and the delete
     * confirmation: a click within 700 ms of the last accepted one is ignored. With the last click
     * at 10000 ms, a tap at 10500 returns early and a tap at 10800 is accepted.
     */
    private long lastTimeClicked = 0;
    /**
     * Makes removePos act once per adapter instance, however many times rows are bound.
     */
    private boolean secondEntryRemoved = false;
    /**
     * Holds the latest polling handler so a new enable flow or onDestroy can cancel the previous
     * poll before another one starts.
     */
    private SettingsPoolingHandler settingsPoolingHandler;

    /**
     * The activity backs preferences, inflation, dialogs and activity starts; context is used only
     * to read the ad resource string and the remote-config ad settings.
     */
    public MyThemeAdapter(Activity activity, ArrayList<StaticThemeModel> staticThemeModel, Context context, MyThemeFragment themeFragment) {
        this.activity = activity;
        this.staticThemeData = staticThemeModel;
        // Private preference file separate from the one PreferenceManager writes; checkbg_alert is
        // the only place that writes to it through edit.
        themePrefs = activity.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        edit = themePrefs.edit();
        this.context = context;
        this.themeFragment = themeFragment;
        // Created once and reused; callers set its title and message each time before showing it.
        progressDialog = new ProgressDialog(activity);
        layoutInflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Reports true when the text of the enabled input method list contains this app's package
     * name. It is a substring test on the list's toString, and any exception while reading the
     * list yields false.
     */
    private boolean KeyboardIsEnabled() {
        String enabledkb = "";
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            enabledkb = imm.getEnabledInputMethodList().toString();
            Log.w("msg", "KeyboardIsEnabled list " + enabledkb);
        } catch (Exception e) {
            enabledkb = "";
        }
        // With an empty string after a failure, contains returns false unless the package name is
        // itself empty.
        return enabledkb.contains(activity.getPackageName());
    }

    /**
     * Reads the system default input method from secure settings and compares it with this app's
     * LatinIME component; with no default set it returns false.
     */
    private boolean KeyboardIsSet() {
        String defaultInputMethod = android.provider.Settings.Secure.getString(activity.getContentResolver(),
                android.provider.Settings.Secure.DEFAULT_INPUT_METHOD);
        if (defaultInputMethod != null) {
            // SWITCH is saved as true whenever any default input method is reported, before
            // checking whether it belongs to this app.
            PreferenceManager.saveData(activity, "SWITCH", true);
            // The setting holds a flattened "package/class" name; a value that does not parse
            // gives null, and a null compares unequal, so the result is false.
            ComponentName keyboard = ComponentName.unflattenFromString(defaultInputMethod);
            ComponentName aThis = new ComponentName(activity, LatinIME.class);
            return (aThis.equals(keyboard));
        } else {
            return false;
        }
    }

    /**
     * Apply path for static themes. It clears the DIY, RGB and font flags, closes the theme
     * dialog, then picks how to apply.
     */
    private void appliedStaticTheme(ThemeDialog dialog, int position) {
        GoogleAnalytics.passEventWithLabel_forActivity(activity, GoogleAnalytics.themes, GoogleAnalytics.My_themes_Dialog_Apply, staticThemeData.get(position).getName());
        PreferenceManager.saveData(activity, "isKeyFromDIy", "false");
        PreferenceManager.saveData(activity, "rgb_keyboard_on", "false");
        PreferenceManager.saveData(activity, "ic_simfonts11", "");
        dialog.dismiss();
        // Applies at once when the app is ad-free or the remote flag for the apply-button
        // interstitial is off; otherwise the position is handed to the fragment's loadDataWithAds.
        if (Utils.getIsAppAdFree(activity) || !FirebaseConfig.remoteConfig.getBoolean("theme_apply_button_click_interstitial_ad_enabled")) {
            thingToshoIfAdIsNotLoaded(position);
        } else {
            showDifferentTupesOfAds(position);
        }
    }


    /**
     * Apply path for template and DIY themes. It resets flags, scans the download folder for the
     * entry's directory to record its config path and font, selects a background, builds
     * Utils.themeSaveModel, then writes key bitmap paths on a worker thread and opens
     * KeyboardOpenTestActivity once that finishes.
     */
    private void appliedTheme1(ThemeDialog dialog, int position, Boolean isGif) {
        GoogleAnalytics.passEventWithLabel_forActivity(activity, GoogleAnalytics.themes, GoogleAnalytics.My_themes_Dialog_Apply, staticThemeData.get(position).getName());
        Log.w("msg", "Rgb rgb_keyboard_on Val My Theme " + PreferenceManager.getStringData(activity, "rgb_keyboard_on", "false"));
        PreferenceManager.saveData(activity, "isKeyFromDIy", "false");
        PreferenceManager.saveData(activity, "rgb_keyboard_on", "false");
        PreferenceManager.saveData(activity, "ic_simfonts11", "");

        progressDialog.setTitle("Set Photo");
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Refreshes the fragment's other two adapters so their applied marks are redrawn before
        // this theme takes over.
        MyThemeFragment.customThemeAdapter.notifyDataSetChanged();
        MyThemeFragment.rgbOnlineThemeAdapter.notifyDataSetChanged();

        // Set by the folder scan below to the theme's config base path; it stays null when no
        // folder name matches and is read only when the theme has no Key folder.
        final String[] urlPath = new String[1];
        progressDialog.setTitle("Set Photo");
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            PreferenceManager.saveData(activity, "image_preview_color", false);
            PreferenceManager.saveData(activity, "onlineThemeSelected", true);
            PreferenceManager.saveData(activity, "diy_bg", false);
            PreferenceManager.saveData(activity, "DiyActivity.key", false);
            PreferenceManager.saveData(activity, "custom_theme", true);
            PreferenceManager.saveData(activity, "bg_name_tmp", "");
            PreferenceManager.saveData(activity, "bg_name", "");
            PreferenceManager.saveData(activity, "key_name_tmp", "");
            PreferenceManager.saveData(activity, "key_name", "");
            // listFiles returns null when the download directory is missing, which throws into the
            // outer catch: the progress dialog is closed and an error toast shown.
            File file = new File(PathData.Theme_Download_Path);
            File[] files = file.listFiles();
            if (file.listFiles().length > 0) {
                for (int i = 0; i < files.length; i++) {
                    File[] files1 = files[i].listFiles();
                    // A folder counts as this theme's only when its name equals the entry's name
                    // exactly.
                    if (staticThemeData.get(position).getName().equals(files[i].getName())) {

                        // Base path without extension; loadJSONFromAsset appends ".json" when it
                        // is read.
                        urlPath[0] = PathData.Theme_Download_Path + files[i].getName() + "/config";
                        PreferenceManager.saveData(activity, "custom_theme_path", PathData.Theme_Download_Path + files[i].getName());
                        for (int j = 0; j < files1.length; j++) {
                            File file1 = files1[j];

                            // The extension test covers four spellings; when a folder holds
                            // several fonts, the last one listed is the one saved in font_path.
                            if (file1.getName().endsWith(".ttf") || file1.getName().endsWith(".otf") || file1.getName().endsWith(".TTF") || file1.getName().endsWith(".OTF")) {
                                PreferenceManager.saveData(activity, "font_path", PathData.Theme_Download_Path + files[i].getName() + "/" + file1.getName());
                            }
                        }
                    }
                }
            }
            // GIF themes get an animated background plus a separate preview; both paths are
            // written without checking the files exist.
            if (isGif.equals(true)) {
                PreferenceManager.saveData(activity, "keyboardGif_bg_image", PathData.Theme_Download_Path + staticThemeData.get(position).getName() + "/DiyGifBg.gif");
                PreferenceManager.saveData(activity, "keyboard_bg_path", PathData.Theme_Download_Path + staticThemeData.get(position).getName() + "/DiyPreview.gif");
            } else {
                // keyboard_image.webp wins over DiyPreview.jpg; when neither exists, iv_img_bg
                // keeps its previous value.
                if (new File(PathData.Theme_Download_Path + staticThemeData.get(position).getName() + "/keyboard_image.webp").exists()) {
                    PreferenceManager.saveData(activity, "iv_img_bg", PathData.Theme_Download_Path + staticThemeData.get(position).getName() + "/keyboard_image.webp");
                } else if (new File(PathData.Theme_Download_Path + staticThemeData.get(position).getName() + "/" + "DiyPreview.jpg").exists()) {
                    PreferenceManager.saveData(activity, "iv_img_bg", PathData.Theme_Download_Path + staticThemeData.get(position).getName() + "/" + "DiyPreview.jpg");
                }
            }
            // Effect folders are recorded and both effects switched on whether or not those
            // folders exist.
            PreferenceManager.saveData(activity, "effect_path", PathData.Theme_Download_Path + staticThemeData.get(position).getName() + "/gravity_object");
            PreferenceManager.saveData(activity, "touch_effect_path", PathData.Theme_Download_Path + staticThemeData.get(position).getName() + "/Effect");
            PreferenceManager.saveData(activity, "effect_on", true);
            PreferenceManager.saveData(activity, "touch_effect_on", true);

            // A Key folder marks the downloaded layout, whose model is built from the list entry's
            // own fields; otherwise the theme's config.json supplies the colours, font and package
            // name.
            if (new File(PathData.Theme_Download_Path + staticThemeData.get(position).getName() + "/Key").exists()) {
                addDataTODataModelDownload(position);
            } else addDataTODataModel(loadJSONFromAsset(urlPath[0]), position);

            // Runs the file checks and preference writes for the key images off the main thread;
            // onPostExecute then closes the progress dialog and moves on.
            class setTheme extends AsyncTask<Void, Void, Void> {
                @Override
                protected Void doInBackground(Void... strings) {
                    try {
                        if (staticThemeData != null) {
                            // Top_Icons selects the flat layout written by setTemplate; a Key
                            // folder selects setTemplateDownload; with neither, no key image paths
                            // are written.
                            if (new File(PathData.Theme_Download_Path + staticThemeData.get(position).getName() + "/Top_Icons").exists()) {
                                setTemplate(staticThemeData.get(position).getName());
                            } else if (new File(PathData.Theme_Download_Path + staticThemeData.get(position).getName() + "/Key").exists()) {
                                setTemplateDownload(staticThemeData.get(position).getName());
                            }
                        }
                        // keyboard_bg_path prefers keyboard_image.webp over DiyPreview.jpg,
                        // matching the iv_img_bg choice made earlier.
                        if (staticThemeData != null) {
                            if (position <= staticThemeData.size()) {
                                if (new File(PathData.Theme_Download_Path + staticThemeData.get(position).getName() + "/keyboard_image.webp").exists()) {
                                    PreferenceManager.saveData(activity, "keyboard_bg_path", PathData.Theme_Download_Path + staticThemeData.get(position).getName() + "/keyboard_image.webp");
                                } else if (new File(PathData.Theme_Download_Path + staticThemeData.get(position).getName() + "/" + "DiyPreview.jpg").exists()) {
                                    PreferenceManager.saveData(activity, "keyboard_bg_path", PathData.Theme_Download_Path + staticThemeData.get(position).getName() + "/" + "DiyPreview.jpg");
                                }
                            }
                        }

                    } catch (Exception e) {
                        // Any failure in the background work falls back to the default theme, so
                        // the keyboard is never left with a half-written set of paths.
                        ThemePrefrenceManager.setDefaultTheme(activity);
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                    if (progressDialog != null) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                    // Redraws this list so the applied theme's row reflects the new
                    // Utils.themeSaveModel.
                    notifyDataSetChanged();
                    // Opens the keyboard test screen 200 ms after the progress dialog closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(activity, KeyboardOpenTestActivity.class);
                            activity.startActivity(intent);
                        }
                    }, 200);
                }
            }
            new setTheme().execute();

        } catch (Exception e) {
            // Reached when the folder scan, config parsing or model building throws before the
            // task starts.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(activity, R.string.something_went_wrong_Please_Try_Again_Later, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Apply step for static themes. It writes the theme number and clears background and key
     * choices in THEME_PREFS, commits, then sets the photo on a worker thread and opens
     * KeyboardOpenTestActivity afterwards.
     */
    private void checkbg_alert(final int pos) {
        // Copies the folder name currently held in ListOnlineThemeActivity's static field.
        edit.putString("folderName", ListOnlineThemeActivity.folderName);
        edit.putBoolean("onlineThemeSelected", false);
        edit.putString("packName", activity.getPackageName());
        Utils.onlineThemeSelected = false;
        edit.putBoolean("DiyActivity.key", false);
        edit.putBoolean("key_select", false);
        edit.putBoolean("color_select", false);
        // theme_no records the list position, so the stored number depends on the list order at
        // the moment of applying.
        edit.putInt("theme_no", pos);
        edit.putString("bg_name_tmp", "");
        edit.putString("bg_name", "");
        edit.putString("key_name", "");
        edit.putString("key_name_tmp", "");
        edit.putInt("selected_pos", 0);
        // commit writes synchronously, so these values are on disk before the worker task is
        // queued.
        edit.commit();
        @SuppressLint("StaticFieldLeak")
        class setTheme extends AsyncTask<Void, Void, Void> {
            @Override
            protected Void doInBackground(Void... strings) {
                try {
                    // This write and commit run on the worker thread through the same shared
                    // editor.
                    edit.putBoolean("bg_select", false);
                    edit.commit();
                    // Uses tmpPos, not pos, as the photo index.
                    Utils.setPhoto(activity.getApplicationContext(), tmpPos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                try {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                    // The 200 ms delay matches appliedTheme1 before the test screen opens.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(activity, KeyboardOpenTestActivity.class);
                            activity.startActivity(intent);
                        }
                    }, 200);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        new setTheme().execute();
    }

    /**
     * Removes a theme after the user confirmed. "plugintheme" uninstalls a package through the
     * system dialog; any other value deletes the theme's folder. If the deleted theme is the
     * applied one, the default theme is restored. The entry leaves the list at once, without
     * waiting for the uninstall to finish.
     */
    private void deleteTheme(String from, int position) {
        GoogleAnalytics.passEventWithLabel_forActivity(activity, GoogleAnalytics.themes, GoogleAnalytics.Custom_theme_delete_yes, staticThemeData.get(position).packName);
        // matches tests the whole string as a regex; the one caller in this file passes
        // "downloadedTheme", which takes the folder branch.
        if (from.matches("plugintheme")) {
            if (Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName())) {
                // Resetting the photo and default theme before the uninstall screen opens keeps
                // the keyboard off the theme being removed.
                Utils.setPhoto(activity, 0);
                ThemePrefrenceManager.setDefaultTheme(activity);
                PreferenceManager.saveData(activity, "onlineThemeSelected", false);
                PreferenceManager.saveData(activity, "diy_bg", false);
                notifyDataSetChanged();
            }
            // ACTION_DELETE with a package URI asks the system to uninstall that package; NEW_TASK
            // lets it start outside the current task.
            Intent intent = new Intent(Intent.ACTION_DELETE);
            intent.setData(Uri.parse("package:" + staticThemeData.get(position).getPackName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            // Removing shifts every later entry down by one; the redraw rebinds rows so their
            // click handlers capture the new positions.
            staticThemeData.remove(position);
            notifyDataSetChanged();
        } else {
            // The folder is deleted before the applied-theme check, and any failure in that check
            // is swallowed so the list entry is still removed.
            File file = new File(staticThemeData.get(position).folderName);
            deleteRecursively(file);
            try {
                if (Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName())) {
                    Utils.setPhoto(activity, 0);
                    ThemePrefrenceManager.setDefaultTheme(activity);
                    PreferenceManager.saveData(activity, "onlineThemeSelected", false);
                    PreferenceManager.saveData(activity, "diy_bg", false);
                    PreferenceManager.saveData(activity, "DiyActivity.key", false);
                    PreferenceManager.saveData(activity, "ic_menu", "");
                }
            } catch (Exception e) {
            }
            staticThemeData.remove(position);
            notifyDataSetChanged();
        }
        // The toast appears in both branches, even though an uninstall may still be cancelled in
        // the system dialog.
        Toast.makeText(activity, "Theme deleted successfully!", Toast.LENGTH_SHORT).show();
    }


    /**
     * Asks the ad layer to prepare an interstitial, tagged with this class's simple name. getView
     * calls it on every row bind, so it runs many times per scroll.
     */
    private void loadInterAd() {
        JavaKotlinMediatorKt.loadInter(
                activity,
                MyThemeAdapter.class.getSimpleName(),
                context.getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP),
                false,
                true,
                RcManager.Companion.getInstance().getAdmobManagerFromRc(context).getEnable_interstitial_all_screen()
        );
    }

    // Drops the second entry of the list once, on the first bind where the list holds two or more themes
    private void removePos() {
        try {
            if (!secondEntryRemoved && staticThemeData.size() >= 2) {
                secondEntryRemoved = true;
                staticThemeData.remove(1);
                notifyDataSetChanged();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Chooses the tap outcome from keyboard state: enabled and default opens a theme dialog;
     * enabled only shows a dialog leading to the input method picker; not enabled shows a dialog
     * that opens input settings and starts polling.
     */
    private void setKeyboardClick(final ViewHolder holder, final int position, StaticThemeModel staticThemeModel) {
        GoogleAnalytics.passEventWithLabel_forActivity(activity, GoogleAnalytics.mainScreen, GoogleAnalytics.mainScreen_Theme, staticThemeModel.getName());
        // KeyboardIsSet also writes SWITCH, so that write happens only when the keyboard is
        // enabled.
        if (KeyboardIsEnabled() && KeyboardIsSet()) {
            try {
                // Any exception from either dialog path is swallowed here, so a failed lookup
                // simply opens nothing.
                if (position < staticThemeData.size()) {
                    // Template and DIY entries use the file-based dialog; every other source uses
                    // the static-theme dialog.
                    if (staticThemeData.get(position).from.equals("template") || staticThemeData.get(position).from.equals("Diy")) {
                        setTemplateTheme(position);
                    } else {
                        showStaticThemeDialog(holder, position);
                    }
                } else {
                    setTemplateTheme(position);
                }
            } catch (Exception e) {
            }
        } else if (KeyboardIsEnabled()) {
            // isFirstSetup is false on the switch path and true on the enable path, marking which
            // setup step the user is in.
            PreferenceManager.saveData(activity, "isFirstSetup", false);
            new SwitchDialog(activity).setDialogType(3)
                    .setAnimationEnable(true)
                    .setTitleText("Switch LED Keyboard  \uD83E\uDD70 \uD83E\uDD70 \uD83E\uDD70  ")
                    .setOtherContentText("")
                    .setPositiveListener("Go to Switch", new SwitchDialog.OnPositiveListener() {
                        @Override
                        public void onClick(SwitchDialog dialog) {
                            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                                return;
                            }
                            lastTimeClicked = SystemClock.elapsedRealtime();
                            dialog.dismiss();
                            Data.gotoSwitchKeyboard(context);
                        }
                    }).show();
        } else {
            // Built before the dialog so the positive button can start polling the moment the
            // settings screen opens.
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Cancelling the previous handler stops two polling chains from running side by side.
            if (settingsPoolingHandler != null)
                settingsPoolingHandler.cancelPollingImeSettings();
            final SettingsPoolingHandler mHandler = new SettingsPoolingHandler(activity, imm);
            settingsPoolingHandler = mHandler;
            PreferenceManager.saveData(activity, "isFirstSetup", true);
            new EnableDialog(activity).setDialogType(3)
                    .setAnimationEnable(true)
                    .setTitleText("Enable LED Keyboard  \uD83E\uDD70 \uD83E\uDD70 \uD83E\uDD70  ")
                    .setOtherContentText("")
                    .setPositiveListener("Go to Enable", new EnableDialog.OnPositiveListener() {
                        @Override
                        public void onClick(EnableDialog dialog) {
                            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                                return;
                            }
                            lastTimeClicked = SystemClock.elapsedRealtime();
                            dialog.dismiss();
                            Log.w("msg", "invokeLanguageAndInputSettings== ");
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            activity.startActivity(intent);
                            // Polling starts only after the settings screen has been launched and
                            // repeats every 200 ms until the keyboard shows as enabled.
                            mHandler.startPollingImeSettings();
                        }
                    }).show();
        }
    }

    /**
     * Writes paths for the flat template layout: key images at the theme root and toolbar icons
     * under Top_Icons. Paths are stored without checking that the files exist.
     */
    private void setTemplate(String ThemeName) {
        PreferenceManager.saveData(activity, FabricLogKey.from_key, "sdcard");
        PreferenceManager.saveData(activity, FabricLogKey.from_bg, "sdcard");
        PreferenceManager.saveData(activity, FabricLogKey.key_unpresed_bitmap, PathData.Theme_Download_Path + ThemeName + "/key_unpresed.png");
        PreferenceManager.saveData(activity, FabricLogKey.key_presed_bitmap, PathData.Theme_Download_Path + ThemeName + "/key_presed.png");
        PreferenceManager.saveData(activity, FabricLogKey.del_unpresed_bitmap, PathData.Theme_Download_Path + ThemeName + "/delkey_unpresed.png");
        PreferenceManager.saveData(activity, FabricLogKey.delkey_presed_bitmap, PathData.Theme_Download_Path + ThemeName + "/delkey_presed.png");
        PreferenceManager.saveData(activity, FabricLogKey.dot_unpresed_bitmap, PathData.Theme_Download_Path + ThemeName + "/dotkey_unpresed.png");
        PreferenceManager.saveData(activity, FabricLogKey.dotkey_presed_bitmap, PathData.Theme_Download_Path + ThemeName + "/dotkey_presed.png");
        PreferenceManager.saveData(activity, FabricLogKey.spacekey_presed, PathData.Theme_Download_Path + ThemeName + "/spacekey_presed.png");
        PreferenceManager.saveData(activity, FabricLogKey.spacekey_unpresed, PathData.Theme_Download_Path + ThemeName + "/spacekey_unpresed.png");
        // Toolbar icons for this layout are .webp files with the "11" suffix, unlike the .png
        // names written by setTemplateDownload.
        PreferenceManager.saveData(activity, FabricLogKey.ic_menu, PathData.Theme_Download_Path + ThemeName + "/Top_Icons/ic_setting11.webp");
        PreferenceManager.saveData(activity, FabricLogKey.ic_theme, PathData.Theme_Download_Path + ThemeName + "/Top_Icons/ic_theme11.webp");
        PreferenceManager.saveData(activity, FabricLogKey.ic_fancy, PathData.Theme_Download_Path + ThemeName + "/Top_Icons/ic_fancy11.webp");
        PreferenceManager.saveData(activity, FabricLogKey.ic_emoji, PathData.Theme_Download_Path + ThemeName + "/Top_Icons/ic_emoji11.webp");
        PreferenceManager.saveData(activity, FabricLogKey.ic_voice, PathData.Theme_Download_Path + ThemeName + "/Top_Icons/ic_voice11.webp");
        PreferenceManager.saveData(activity, FabricLogKey.ic_keyboard, PathData.Theme_Download_Path + ThemeName + "/Top_Icons/ic_keyboard11.webp");
        PreferenceManager.saveData(activity, FabricLogKey.popup_bg, PathData.Theme_Download_Path + ThemeName + "/popup_bg.png");

    }

    /**
     * Writes paths for the downloaded layout, where every key image and toolbar icon sits under
     * the Key subfolder. Keys are literal strings here rather than FabricLogKey constants.
     */
    private void setTemplateDownload(String ThemeName) {
        PreferenceManager.saveData(activity, FabricLogKey.from_key, "sdcard");
        PreferenceManager.saveData(activity, FabricLogKey.from_bg, "sdcard");
        PreferenceManager.saveData(activity, "key_unpresed_bitmap", PathData.Theme_Download_Path + ThemeName + "/Key/key_unpresed.png");
        PreferenceManager.saveData(activity, "key_presed_bitmap", PathData.Theme_Download_Path + ThemeName + "/Key/key_presed.png");
        PreferenceManager.saveData(activity, "del_unpresed_bitmap", PathData.Theme_Download_Path + ThemeName + "/Key/delkey_unpresed.png");
        PreferenceManager.saveData(activity, "delkey_presed_bitmap", PathData.Theme_Download_Path + ThemeName + "/Key/delkey_presed.png");
        PreferenceManager.saveData(activity, "dot_unpresed_bitmap", PathData.Theme_Download_Path + ThemeName + "/Key/dotkey_unpresed.png");
        PreferenceManager.saveData(activity, "dotkey_presed_bitmap", PathData.Theme_Download_Path + ThemeName + "/Key/dotkey_presed.png");
        PreferenceManager.saveData(activity, "spacekey_unpresed", PathData.Theme_Download_Path + ThemeName + "/Key/spacekey_unpresed.png");
        PreferenceManager.saveData(activity, "spacekey_presed", PathData.Theme_Download_Path + ThemeName + "/Key/spacekey_presed.png");

        PreferenceManager.saveData(activity, "ic_menu", PathData.Theme_Download_Path + ThemeName + "/Key/ic_menu.png");
        PreferenceManager.saveData(activity, "ic_zoom", PathData.Theme_Download_Path + ThemeName + "/Key/ic_zoom.png");
        PreferenceManager.saveData(activity, "ic_user", PathData.Theme_Download_Path + ThemeName + "/Key/ic_user.png");
        PreferenceManager.saveData(activity, "ic_glf", PathData.Theme_Download_Path + ThemeName + "/Key/ic_glf.png");
        PreferenceManager.saveData(activity, "ic_theme", PathData.Theme_Download_Path + ThemeName + "/Key/ic_theme.png");
        PreferenceManager.saveData(activity, "ic_fancy", PathData.Theme_Download_Path + ThemeName + "/Key/ic_fancy.png");
        PreferenceManager.saveData(activity, "ic_setting", PathData.Theme_Download_Path + ThemeName + "/Key/ic_setting.png");
        PreferenceManager.saveData(activity, "ic_emoji", PathData.Theme_Download_Path + ThemeName + "/Key/ic_emoji.png");
        PreferenceManager.saveData(activity, "ic_art", PathData.Theme_Download_Path + ThemeName + "/Key/ic_art.png");
        PreferenceManager.saveData(activity, "ic_volume", PathData.Theme_Download_Path + ThemeName + "/Key/ic_volume.png");
        PreferenceManager.saveData(activity, "ic_voice", PathData.Theme_Download_Path + ThemeName + "/Key/ic_voice.png");
        PreferenceManager.saveData(activity, "ic_keyboard", PathData.Theme_Download_Path + ThemeName + "/Key/ic_keyboard.png");
        // popup_bg stays at the theme root in this layout as well, not under Key.
        PreferenceManager.saveData(activity, "popup_bg", PathData.Theme_Download_Path + ThemeName + "/popup_bg.png");

    }

    /**
     * Opens the ThemeDialog for a template or DIY entry. It picks a preview image, builds the
     * title and delete permission, passes GIF details, and wires apply, edit, share and delete,
     * each behind the shared 700 ms debounce.
     */
    private void setTemplateTheme(int position) {
        // The dialog shows as applied when the saved model's name equals this entry's name; a null
        // model throws into the caller's catch.
        boolean selected = Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName()) ? true : false;

        String itemPreview;
        // Preview order is album_icon.gif, ThemePreview.webp, DiyBg.jpg, then album_icon.webp,
        // which is chosen without an existence check.
        if (new File(staticThemeData.get(position).folderName + "/album_icon.gif").exists()) {
            itemPreview = staticThemeData.get(position).folderName + "/album_icon.gif";
        } else if (new File(staticThemeData.get(position).folderName + "/ThemePreview.webp").exists()) {
            itemPreview = staticThemeData.get(position).folderName + "/ThemePreview.webp";
        } else if (new File(staticThemeData.get(position).folderName + "/DiyBg.jpg").exists()) {
            itemPreview = staticThemeData.get(position).folderName + "/DiyBg.jpg";
        } else {
            itemPreview = staticThemeData.get(position).folderName + "/album_icon.webp";
        }

        boolean canDelete = true;
        String title = "";
        // replace drops every "Keyboard" and leaves the spaces: "Neon Keyboard" becomes "Neon ",
        // or "Neon  (Default)" for a default theme.
        if (!defaultThemeName.contains(staticThemeData.get(position).name)) {
            title = staticThemeData.get(position).getName().replace("Keyboard", "");
            canDelete = true;
        } else {
            title = staticThemeData.get(position).getName().replace("Keyboard", "") + " (Default)";
            canDelete = false;
        }
        String path = "";
        Boolean isGif = false;
        // Only a .gif itemPath, compared case-insensitively, turns on the GIF preview; path stays
        // empty otherwise.
        if (!staticThemeData.get(position).itemPath.equals("")) {
            String extension = FilenameUtils.getExtension(staticThemeData.get(position).itemPath);
            if (extension.equalsIgnoreCase("gif")) {
                isGif = true;
                path = staticThemeData.get(position).itemPath;
            }
        }

        // A copy that is effectively final so the ad callbacks can read it.
        Boolean finalIsGif = isGif;
        new ThemeDialog(activity)
                .setAnimationEnable(true)
                .setApplied(selected)
                .setAllowDelete(canDelete)
                .setCustomGifTheme(isGif, path)
                .setTitleText(title)
                .setImagePath(itemPreview, R.drawable.theme_loding)
                .setApplyListener(new ThemeDialog.OnApplyListener() {
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();

                        // The apply runs from either of the last two callbacks; the first does
                        // nothing. The theme is applied only once the ad layer calls back.
                        JavaKotlinMediatorKt.showInter(
                                activity,
                                MyThemeAdapter.class.getSimpleName(),
                                context.getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP),
                                false,
                                true,
                                RcManager.Companion.getInstance().getAdmobManagerFromRc(context).getEnable_interstitial_all_screen(),
                                () -> null,
                                () -> {
                                    appliedTheme1(dialog, position, finalIsGif);
                                    return null;
                                },
                                () -> {
                                    appliedTheme1(dialog, position, finalIsGif);
                                    return null;
                                }
                        );

                        // The dialog is closed right after the ad request, so appliedTheme1
                        // receives an already dismissed dialog.
                        dialog.dismiss();
                    }
                })
                .setEditListener(new ThemeDialog.OnEditListener() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();
                        GoogleAnalytics.passEventWithLabel_forActivity(activity, GoogleAnalytics.themes, GoogleAnalytics.My_themes_Dialog_Edit, staticThemeData.get(position).getName());
                        dialog.dismiss();
                        try {
                            Log.w("msg", "MyThemeAdpter onClick");
                            PreferenceManager.saveData(activity, "isKeyFromDIy", "false");
                            PreferenceManager.saveData(activity, "rgb_keyboard_on", "false");
                            PreferenceManager.saveData(activity, "ic_simfonts11", "");
                            final String[] url = new String[1];
                            Intent imageEditorIntent = new Intent(activity, DiyActivity.class);
                            imageEditorIntent.putExtra("thmeEdit", true);
                            imageEditorIntent.putExtra("position", position);
                            // A name starting with a digit marks a downloaded theme for the
                            // editor; any other name is treated as an on-device theme.
                            if (Character.isDigit(staticThemeData.get(position).getName().charAt(0))) {
                                imageEditorIntent.putExtra("fromTheme", "downloaded");
                            } else
                                imageEditorIntent.putExtra("fromTheme", "sdcard");
                            imageEditorIntent.putExtra("fromDiyList", false);
                            Log.w("msg", "is_uploaded== " + staticThemeData.get(position).is_uploaded);
                            // Uploaded themes keep their key images under Key, so the editor is
                            // pointed at that subfolder.
                            if (staticThemeData.get(position).is_uploaded)
                                imageEditorIntent.putExtra("keyPath", PathData.Theme_Download_Path + staticThemeData.get(position).getName() + "/Key");
                            else
                                imageEditorIntent.putExtra("keyPath", PathData.Theme_Download_Path + staticThemeData.get(position).getName());

                            imageEditorIntent.putExtra("folderName", staticThemeData.get(position).folderName);

                            // The same folder scan as appliedTheme1, this time filling fontPath
                            // and the config base path for the editor.
                            File file = new File(PathData.Theme_Download_Path);
                            File[] files = file.listFiles();
                            if (file.listFiles().length > 0) {
                                for (int i = 0; i < files.length; i++) {
                                    File[] files1 = files[i].listFiles();
                                    if (staticThemeData.get(position).getName().equals(files[i].getName())) {
                                        url[0] = PathData.Theme_Download_Path + files[i].getName() + "/config";
                                        for (int j = 0; j < files1.length; j++) {
                                            File file1 = files1[j];
                                            if (file1.getName().endsWith(".ttf") || file1.getName().endsWith(".otf") || file1.getName().endsWith(".TTF") || file1.getName().endsWith(".OTF")) {
                                                imageEditorIntent.putExtra("fontPath", PathData.Theme_Download_Path + files[i].getName() + "/" + file1.getName());
                                                if (!new File(PathData.Theme_Download_Path + files[i].getName() + "/" + file1.getName()).exists())
                                                    new DownloadFont(file1.getName()).execute();
                                            }
                                        }
                                    }
                                }
                            }
                            // getDirectThemePackName also puts textColor and hintColor into the
                            // intent; with no matching folder, url[0] is null, the read fails and
                            // packName is null.
                            imageEditorIntent.putExtra("packName", getDirectThemePackName(loadJSONFromAsset(url[0]), imageEditorIntent));

                            activity.startActivity(imageEditorIntent);

                        } catch (Exception e) {
                        }
                    }
                })
                .setShareListener(new ThemeDialog.OnShareListener() {
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();
                        GoogleAnalytics.passEventWithLabel_forActivity(activity, GoogleAnalytics.themes, GoogleAnalytics.My_themes_Dialog_Share, staticThemeData.get(position).getName());
                        dialog.dismiss();
                        // shareApp acts only when its last argument is "static", which is passed
                        // here.
                        shareApp(activity, staticThemeData.get(position).getName(), staticThemeData.get(position).packName, position, "static");
                    }
                })
                .setDeleteListener(new ThemeDialog.OnDeleteListener() {
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();
                        GoogleAnalytics.passEventWithLabel_forActivity(activity, GoogleAnalytics.themes, GoogleAnalytics.My_themes_Dialog_Delete, staticThemeData.get(position).getName());
                        dialog.dismiss();
                        // Deletion goes through the confirmation dialog, which passes
                        // "downloadedTheme" on to deleteTheme.
                        uninstallAppData(position, "downloadedTheme", staticThemeData.get(position).packName);
                    }
                })
                .show();
    }

    /**
     * Hands the apply to the fragment, which controls the ad shown before the theme is set.
     */
    private void showDifferentTupesOfAds(int position) {
        themeFragment.loadDataWithAds(position);
    }

    /**
     * Direct apply for static themes: shows progress, refreshes the other adapters and calls
     * checkbg_alert.
     */
    private void thingToshoIfAdIsNotLoaded(int position) {
        progressDialog.setTitle("Set Photo");
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        MyThemeFragment.customThemeAdapter.notifyDataSetChanged();
        MyThemeFragment.rgbOnlineThemeAdapter.notifyDataSetChanged();
        checkbg_alert(position);
        // Runs on the main thread right after checkbg_alert queues its task, so it may finish
        // before the worker's setPhoto call.
        ThemePrefrenceManager.setDefaultTheme(activity);
        notifyDataSetChanged();
    }

    /**
     * Reports whether every one of the 15 template files exists under the theme folder. Counting
     * stops at the first missing file: if the third file is absent, count is 2, which is not 15,
     * so the result is false.
     */
    public boolean CheckZIPisReady(String folderName) {
        String[] ar = new String[]{
                "/key_unpresed.png", "/key_presed.png",
                "/delkey_unpresed.png", "/delkey_presed.png",
                "/dotkey_unpresed.png", "/dotkey_presed.png",
                "/spacekey_unpresed.png", "/spacekey_presed.png",
                "/Top_Icons/ic_theme11.webp",
                "/Top_Icons/ic_fancy11.webp",
                "/Top_Icons/ic_setting11.webp",
                "/Top_Icons/ic_emoji11.webp",
                "/Top_Icons/ic_voice11.webp",
                "/Top_Icons/ic_keyboard11.webp",
                "/popup_bg.png"};
        int count = 0;
        for (int i = 0; i < ar.length; i++) {
            if (new File(PathData.Theme_Download_Path + folderName + ar[i]).exists()) {
                count++;
            } else {
                break;
            }
        }
        // count reaches the array length only when no file was missing.
        if (count == ar.length) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * json must not be null, because length() is called outside the try and a null throws straight
     * to the caller. Every entry of the "Themes" array overwrites Utils.themeSaveModel and is
     * saved in turn, so the last entry is the one left applied. A colour string that
     * Color.parseColor rejects stops the loop at that entry and is rethrown to the caller.
     */
    public void addDataTODataModel(String json, int pos) {
        if (json.length() != 0) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = jsonObject.getJSONArray("Themes");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    try {
                        // The package name is stored both as folderName and as onlineTheme.
                        PreferenceManager.saveData(activity, "folderName", jsonObject1.getString("pkg_name"));
                        PreferenceManager.saveData(activity, "onlineTheme", jsonObject1.getString("pkg_name"));
                    } catch (NullPointerException e) {
                    }
                    // A keyboard_image.gif in the theme folder selects the GIF background;
                    // otherwise the .webp path is used without checking it exists. The two
                    // constructor calls differ only in that path.
                    if (!new File(PathData.Theme_Download_Path + staticThemeData.get(pos).getName() + "/keyboard_image.gif").exists()) {
                        Utils.themeSaveModel =
                                new ThemeSaveModel(activity, staticThemeData.get(pos).getName(),
                                        PathData.Theme_Download_Path + staticThemeData.get(pos).getName() + "/keyboard_image.webp",
                                        false,
                                        "sd_card",
                                        jsonObject1.getString("pkg_name"),
                                        Color.parseColor(jsonObject1.getString("text_color")),
                                        Color.parseColor(jsonObject1.getString("hint_color")),
                                        PathData.Theme_Download_Path + staticThemeData.get(pos).getName() + "/" + jsonObject1.getString("font_file"),
                                        false,
                                        false,
                                        false,
                                        PreferenceManager.getBooleanData(activity, "prevEnable", true),
                                        -1,
                                        -1,
                                        255,
                                        PreferenceManager.getIntData(activity, "selectedSountID", 0),
                                        PreferenceManager.getStringData(activity, "selected_sound_path", ""),
                                        50,
                                        14,
                                        -1,
                                        "",
                                        "",
                                        "",
                                        0);
                    } else
                        Utils.themeSaveModel =
                                new ThemeSaveModel(activity, staticThemeData.get(pos).getName(),
                                        PathData.Theme_Download_Path + staticThemeData.get(pos).getName() + "/keyboard_image.gif",
                                        false,
                                        "sd_card",
                                        jsonObject1.getString("pkg_name"),
                                        Color.parseColor(jsonObject1.getString("text_color")),
                                        Color.parseColor(jsonObject1.getString("hint_color")),
                                        PathData.Theme_Download_Path + staticThemeData.get(pos).getName() + "/" + jsonObject1.getString("font_file"),
                                        false,
                                        false,
                                        false,
                                        PreferenceManager.getBooleanData(activity, "prevEnable", true),
                                        -1,
                                        -1,
                                        255,
                                        PreferenceManager.getIntData(activity, "selectedSountID", 0),
                                        PreferenceManager.getStringData(activity, "selected_sound_path", ""),
                                        50,
                                        14,
                                        -1,
                                        "",
                                        "",
                                        "",
                                        0);
                    // Each entry saves at once with ThemePrefrenceManager, so saves happen in
                    // array order.
                    ThemePrefrenceManager.setTheme(activity, Utils.themeSaveModel, false);

                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        }
    }

    /**
     * Builds and saves the model from the list entry's stored fields instead of a config file, for
     * themes with a Key folder.
     */
    public void addDataTODataModelDownload(int pos) {
        PreferenceManager.saveData(activity, "folderName", staticThemeData.get(pos).packName);
        PreferenceManager.saveData(activity, "onlineTheme", staticThemeData.get(pos).packName);
        // getExtension returns an empty string for a path without an extension, which takes the
        // non-GIF choices below.
        String extension = FilenameUtils.getExtension(staticThemeData.get(pos).itemPath);
        String folederName = staticThemeData.get(pos).folderName;
        // For a GIF entry with folderName "/t/x", the background is itemPath, the small preview
        // "/t/x/DiySmallPreview.gif" and the GIF background "/t/x/DiyGifBg.gif"; other entries use
        // the stored bgPath and preview fields.
        Utils.themeSaveModel =
                new ThemeSaveModel(activity, staticThemeData.get(pos).name,
                        extension.equalsIgnoreCase("gif") ? staticThemeData.get(pos).itemPath : staticThemeData.get(pos).bgPath,
                        false,
                        "sd_card",
                        staticThemeData.get(pos).packName,
                        staticThemeData.get(pos).textColor,
                        staticThemeData.get(pos).hintColor,
                        staticThemeData.get(pos).fontPath,
                        staticThemeData.get(pos).isPreviewColorChange,
                        staticThemeData.get(pos).menu_color_check_save,
                        staticThemeData.get(pos).text_shadow,
                        staticThemeData.get(pos).prevEnable,
                        staticThemeData.get(pos).live_preview_color,
                        staticThemeData.get(pos).menu_color_final,
                        staticThemeData.get(pos).KeyTrans,
                        staticThemeData.get(pos).selectedSountID,
                        staticThemeData.get(pos).selectedSoundPath,
                        staticThemeData.get(pos).suggestiontextsize,
                        staticThemeData.get(pos).textsize,
                        staticThemeData.get(pos).text_shadow_value,
                        staticThemeData.get(pos).keyboard_gif_bigPreview,
                        extension.equalsIgnoreCase("gif") ? folederName + "/DiySmallPreview.gif" : staticThemeData.get(pos).keyboard_gif_smallPreview,
                        extension.equalsIgnoreCase("gif") ? folederName + "/DiyGifBg.gif" : staticThemeData.get(pos).gif_bg_image,
                        Utils.DynamicKeyboardHeight);
        ThemePrefrenceManager.setTheme(activity, Utils.themeSaveModel, false);
    }

    /**
     * Reads the shared static list, so a removal made anywhere changes the count.
     */
    @Override
    public int getCount() {
        return staticThemeData.size();
    }

    @Override
    public Object getItem(int position) {
        return staticThemeData.get(position);
    }

    /**
     * The id is the position, so ids shift whenever an earlier entry is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds one row. It reuses the holder stored in the tag, decides whether the row is the
     * applied theme, fills it through the template/DIY or static branch, and gives all three tap
     * targets the same debounced handler.
     */
    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent ignores the layout root's own layout parameters.
            convertView = layoutInflater.inflate(
                    R.layout.item_default_theme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Recycled rows are made visible again in case a previous bind changed them.
        holder.mainCardLayout.setVisibility(View.VISIBLE);

        // On the first bind with two or more entries this drops index 1 and requests a redraw; the
        // rest of this bind still uses the given position against the shortened list.
        removePos();

        boolean selected = false;
        try {

            // A null model or name throws here and the row is treated as not applied.
            selected = Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName()) ? true : false;
        } catch (Exception e) {
            selected = false;
        }
        StaticThemeModel staticThemeModel = (StaticThemeModel) getItem(position);
        // Entries from template or DIY get the file-based view and an extra animated preview; all
        // others use the static view.
        if (staticThemeData.get(position).from.equals("template") || staticThemeData.get(position).from.equals("Diy")) {
            handleDiractThemeView(holder, staticThemeModel, position, selected);
            if (!staticThemeData.get(position).itemPath.equals("")) {
                String extension = FilenameUtils.getExtension(staticThemeData.get(position).itemPath);

                if (extension.equalsIgnoreCase("gif")) {
                    try {

                        // Prefixing "" turns the file Uri into its string form before Glide loads
                        // it as a GIF, with results cached on disk.
                        Glide.with(activity).asGif().load("" + Uri.fromFile(new File(staticThemeModel.getItemPath()))).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.previewBgImage);
                    } catch (Exception e) {
                    }
                }
            }
        } else {
            handleStaticThemeView(holder, staticThemeModel, position, selected);
        }
        // Runs on every bind, including recycled rows.
        loadInterAd();

        // Listeners are set again on every bind so they capture this bind's position and holder.
        holder.setClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                setKeyboardClick(holder, position, staticThemeModel);
            }
        });

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                setKeyboardClick(holder, position, staticThemeModel);
            }
        });

        holder.optionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                setKeyboardClick(holder, position, staticThemeModel);
            }
        });

        return convertView;
    }

    /**
     * Fills a template or DIY row: its title, its background image, and the applied mark, which
     * both branches below hide.
     */
    public void handleDiractThemeView(ViewHolder holder, StaticThemeModel staticThemeModel, int position, boolean selected) {

        // Example: for names "Neon", "1a", "2b", "Blue", "3c" at position 4, the loop counts three
        // digit-led names, so the title is "Download Theme 3".
        if (Character.isDigit(staticThemeModel.getName().charAt(0))) {
            downloadPos = 0;
            // The loop skips empty names, but the check above reads the first character of this
            // row's name without testing for empty.
            for (int i = 0; i <= position; i++) {
                String name = staticThemeData.get(i).getName();
                if (!name.isEmpty() && Character.isDigit(name.charAt(0)))
                    downloadPos++;
            }
            holder.titleText.setText("Download Theme " + downloadPos);
        } else {
            holder.titleText.setText(staticThemeModel.getName());
        }

        // GIF backgrounds go through ImageRequest with a file target; every other path loads with
        // Glide and a placeholder.
        if (!staticThemeData.get(position).getBgPath().endsWith(".gif")) {
            Glide.with(activity).load(staticThemeData.get(position).getBgPath()).placeholder(R.drawable.theme_loding).into(holder.backgroundImage);
        } else
            ImageRequest.create(holder.backgroundImage).setTargetFile(new File(staticThemeData.get(position).getBgPath())).execute();

        // Both branches hide the checkbox and mask, so template and DIY rows never show the
        // applied mark.
        try {
            if (selected) {
                holder.checkbox.setVisibility(View.GONE);
                holder.blackMask.setVisibility(View.GONE);
            } else {
                holder.checkbox.setVisibility(View.GONE);
                holder.blackMask.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Fills a static-theme row: the extension after the last dot chooses the loader, and the
     * applied mark is shown only for the selected theme.
     */
    public void handleStaticThemeView(ViewHolder holder, StaticThemeModel staticThemeModel, int position, boolean selected) {

        // split on a literal dot: "a/b.theme.jpg" gives "jpg"; a path without a dot yields the
        // whole path as its own extension.
        String[] arr = staticThemeModel.getItemPath().split("\\.");
        String extension1 = arr[arr.length - 1];
        holder.titleText.setText(staticThemeModel.getName());

        // Only jpg and gif are loaded; any other extension leaves the image view as it was.
        if (extension1.equalsIgnoreCase("jpg")) {
            try {
                Glide.with(activity).load(Uri.parse(staticThemeModel.getItemPath())).placeholder(R.drawable.theme_loding).into(holder.backgroundImage);
            } catch (Exception e) {
            }
        } else if (extension1.equalsIgnoreCase("gif")) {
            ImageRequest.create(holder.backgroundImage).setTargetFile(staticThemeModel.getItemPath()).execute();
        }

        // Unlike the template branch, static rows show the checkbox and dark mask when applied.
        if (selected) {
            holder.checkbox.setVisibility(View.VISIBLE);
            holder.blackMask.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
            holder.blackMask.setVisibility(View.GONE);
        }

        holder.titleText.setText(staticThemeModel.getName());
    }

    /**
     * Public entry with the same steps as thingToshoIfAdIsNotLoaded, for a caller outside this
     * adapter once its ad step is over.
     */
    public void loadDataAfterAdsCall(int position) {
        progressDialog.setTitle("Set Photo");
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        MyThemeFragment.customThemeAdapter.notifyDataSetChanged();
        MyThemeFragment.rgbOnlineThemeAdapter.notifyDataSetChanged();
        checkbg_alert(position);
        ThemePrefrenceManager.setDefaultTheme(activity);
        notifyDataSetChanged();
    }

    /**
     * Despite its name, reads from a file path, not the app assets. It appends ".json",
     * memory-maps the whole file read-only and decodes it with the platform default charset. Any
     * failure returns null.
     */
    public String loadJSONFromAsset(String assetName) {
        String json = null;
        // ".../Theme/config" becomes ".../Theme/config.json"; a null argument becomes the relative
        // path "null.json".
        assetName += ".json";
        try {
            File file = new File(assetName);
            FileInputStream is = new FileInputStream(file);
            try {
                FileChannel fc = is.getChannel();
                // The mapping covers the file's full size, so the whole file is decoded in one
                // pass.
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                json = Charset.defaultCharset().decode(bb).toString();
            } catch (Exception e) {
            } finally {
                // Closing in finally releases the stream even when mapping or decoding fails.
                is.close();
            }

        } catch (IOException ex) {
        }
        // null when the file was missing or unreadable; callers handle it differently, and
        // addDataTODataModel throws on it.
        return json;
    }

    /**
     * Takes the first entry of the "Themes" array, puts its text and hint colours into the intent
     * as ints, and returns its pkg_name. Empty input, an empty array or any parse failure gives
     * null.
     */
    public String getDirectThemePackName(String json, Intent intent) {
        if (json == null || json.length() == 0) {
            return null;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = jsonObject.getJSONArray("Themes");
                // Later entries are ignored here, while addDataTODataModel walks every entry.
                if (jsonArray.length() > 0) {
                    JSONObject jsonObject11 = jsonArray.getJSONObject(0);
                    // Both colours are parsed before either extra is put, so a bad colour leaves
                    // the intent unchanged and returns null.
                    int col1 = Color.parseColor(jsonObject11.getString("text_color"));
                    int col2 = Color.parseColor(jsonObject11.getString("hint_color"));
                    intent.putExtra("textColor", col1);
                    intent.putExtra("hintColor", col2);
                    return jsonObject11.getString("pkg_name");
                } else return null;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Deletes children before their directory, since File.delete removes only empty directories.
     * The results of delete are not checked.
     */
    void deleteRecursively(File f) {
        if (f.isDirectory()) {
            // listFiles gives null for a directory that cannot be read, which would throw out to
            // deleteTheme.
            for (File c : f.listFiles()) {
                deleteRecursively(c);
            }
        }
        f.delete();
    }

    /**
     * Opens the online theme list; the polling handler calls it once the keyboard shows as
     * enabled.
     */
    void openOnlineThemes() {
        Intent intent = new Intent();
        intent.setClass(activity, ListOnlineThemeActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back an existing instance of the list instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        activity.startActivity(intent);
    }

    /**
     * Opens the ThemeDialog for a static theme. Deletion is turned off, the preview comes from a
     * parallel big-preview folder, and apply goes through the interstitial call before
     * appliedStaticTheme.
     */
    void showStaticThemeDialog(final ViewHolder holder, int position) {

        // Applied only when the stored name is non-empty, the entry's name is not a single space,
        // and the two names match; a null model or name throws into setKeyboardClick's catch.
        boolean selected = Utils.themeSaveModel.getThemeName().equals(null) || Utils.themeSaveModel.getThemeName().equals("") || staticThemeData.get(position).getName().equals(" ") ? false : Utils.themeSaveModel.getThemeName().equals(staticThemeData.get(position).getName());

        // Static themes are never offered for deletion.
        boolean canDelete = false;
        String title = "";
        if (!defaultThemeName.contains(staticThemeData.get(position).name)) {
            title = staticThemeData.get(position).getName().replace("Keyboard", "");
        } else {
            title = staticThemeData.get(position).getName().replace("Keyboard", "") + " (Default)";
        }

        // replace swaps every "staticTheme" in itemPath: ".../staticTheme/t1.jpg" becomes
        // ".../staticThemeBigPreview/t1.jpg".
        Dialog dialog = new ThemeDialog(activity)
                .setAnimationEnable(true)
                .setApplied(selected)
                .setAllowDelete(canDelete)
                .setTitleText(title)
                .setImagePath(staticThemeData.get(position).getItemPath().replace("staticTheme", "staticThemeBigPreview"), R.drawable.theme_loding)
                .setApplyListener(new ThemeDialog.OnApplyListener() {
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();

                        // Unlike the template dialog, this listener does not close the dialog
                        // itself; appliedStaticTheme does once an ad callback runs it.
                        JavaKotlinMediatorKt.showInter(
                                activity,
                                MyThemeAdapter.class.getSimpleName(),
                                context.getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP),
                                false,
                                true,
                                RcManager.Companion.getInstance().getAdmobManagerFromRc(context).getEnable_interstitial_all_screen(),
                                () -> null,
                                () -> {
                                    appliedStaticTheme(dialog, position);
                                    return null;
                                },
                                () -> {
                                    appliedStaticTheme(dialog, position);
                                    return null;
                                }
                        );

                    }
                })
                .setEditListener(new ThemeDialog.OnEditListener() {
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();
                        GoogleAnalytics.passEventWithLabel_forActivity(activity, GoogleAnalytics.themes, GoogleAnalytics.My_themes_Dialog_Edit, staticThemeData.get(position).getName());
                        dialog.dismiss();
                        // The same three flags are reset as in the apply paths, so the editor
                        // starts from a non-DIY, non-RGB state.
                        PreferenceManager.saveData(activity, "isKeyFromDIy", "false");
                        Log.w("msg", "MyThemeAdpter setEditListener");
                        PreferenceManager.saveData(activity, "rgb_keyboard_on", "false");
                        PreferenceManager.saveData(activity, "ic_simfonts11", "");
                        Intent imageEditorIntent = new Intent(activity, DiyActivity.class);
                        imageEditorIntent.putExtra("thmeEdit", true);
                        imageEditorIntent.putExtra("position", position);
                        imageEditorIntent.putExtra("fromTheme", "static");
                        imageEditorIntent.putExtra("fromDiyList", false);
                        // Static themes open the editor with white text and hint colours, since
                        // they have no config file to read.
                        imageEditorIntent.putExtra("textColor", Color.parseColor("#ffffff"));
                        imageEditorIntent.putExtra("hintColor", Color.parseColor("#ffffff"));
                        activity.startActivity(imageEditorIntent);
                    }
                })
                .setShareListener(new ThemeDialog.OnShareListener() {
                    @Override
                    public void onClick(ThemeDialog dialog) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();
                        GoogleAnalytics.passEventWithLabel_forActivity(activity, GoogleAnalytics.themes, GoogleAnalytics.My_themes_Dialog_Share, staticThemeData.get(position).getName());
                        Log.w("msg", "MyThemeAdpter setShareListener");
                        PreferenceManager.saveData(activity, "ic_simfonts11", "");
                        dialog.dismiss();
                        // Shares with this app's own package name rather than the entry's.
                        shareApp(activity, staticThemeData.get(position).getName(), activity.getPackageName(), position, "static");
                    }
                });
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

    }

    /**
     * Dismisses the progress dialog if it is showing and stops settings polling. The owner should
     * call this when its screen goes away.
     */
    public void onDestroy() {
        if (settingsPoolingHandler != null)
            settingsPoolingHandler.cancelPollingImeSettings();
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    /**
     * Holds the row's view lookups so each inflated view is searched only once; it is stored as
     * the view's tag and read back on reuse.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        RelativeLayout itemLayout, bottomLayout, mainCardLayout;
        ImageView blackMask, checkbox, backgroundImage, previewBgImage;
        LinearLayout optionLayout;
        MaterialRippleLayout setClickLayout;
        TextView titleText;
        CardView cardView;

        /**
         * All lookups happen here, once per inflated row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            backgroundImage = rootView.findViewById(R.id.imageView1);
            previewBgImage = rootView.findViewById(R.id.imagePreviewBg);
            titleText = rootView.findViewById(R.id.textView1);
            itemLayout = rootView.findViewById(R.id.liner1);
            bottomLayout = rootView.findViewById(R.id.rel_bottom);
            blackMask = rootView.findViewById(R.id.rl_black_mask);
            checkbox = rootView.findViewById(R.id.iv_checkbox);
            optionLayout = rootView.findViewById(R.id.optionLayout);
            cardView = rootView.findViewById(R.id.cardviewTheme);
            mainCardLayout = rootView.findViewById(R.id.main_card_layout);
            setClickLayout = rootView.findViewById(R.id.set_layout_click);
        }
    }


    // Polls until this IME shows up as enabled, then opens the online theme list
    private final class SettingsPoolingHandler extends LeakGuardHandlerWrapper<Context> {
        private static final int MSG_POLLING_IME_SETTINGS = 0;
        /**
         * Delay in milliseconds between checks of the enabled input method list.
         */
        private static final long IME_SETTINGS_POLLING_INTERVAL = 200;
        /**
         * The input method manager handed in by setKeyboardClick, used for each check.
         */
        private final InputMethodManager mImmInHandler;

        public SettingsPoolingHandler(@Nonnull Context ownerInstance, InputMethodManager imm) {
            super(ownerInstance);
            mImmInHandler = imm;
        }

        /**
         * Removing pending messages ends the chain, since each check schedules the next.
         */
        public void cancelPollingImeSettings() {
            removeMessages(MSG_POLLING_IME_SETTINGS);
        }

        @Override
        public void handleMessage(Message msg) {
            // Stops polling silently once the adapter's activity is finishing or destroyed.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case MSG_POLLING_IME_SETTINGS:
                    // When the keyboard now shows as enabled, the user is taken to the online
                    // theme list and no further check is scheduled.
                    if (UncachedInputMethodManagerUtils.isThisImeEnabled(activity, mImmInHandler)) {
                        openOnlineThemes();
                        return;
                    }
                    // Not enabled yet: schedules another check 200 ms later.
                    startPollingImeSettings();
                    break;
            }
        }

        /**
         * Each call queues one delayed message; handleMessage re-calls this until the keyboard is
         * enabled or polling is cancelled.
         */
        public void startPollingImeSettings() {
            sendMessageDelayed(obtainMessage(MSG_POLLING_IME_SETTINGS), IME_SETTINGS_POLLING_INTERVAL);
        }
    }

    /**
     * Sends a plain-text share intent carrying the app's share text and a store listing address
     * built from the app's package name.
     */
    @SuppressLint("WrongConstant")
    public void shareApp(Context context, String name, String packname, int pos, String fromTheme) {
        // matches needs the whole string to be "static"; any other value, or null, shares nothing.
        if (fromTheme != null && fromTheme.matches("static")) {

            // Tells the ad controller not to show an app-open ad for the share sheet.
            AdController.INSTANCE.setPreventOpenAdForSystemDialogAndShare();

            Intent localIntent = new Intent(Intent.ACTION_SEND);
            localIntent.setType("text/plain");

            localIntent.putExtra(Intent.EXTRA_SUBJECT, "Keyboard Theme");
            // The address uses the application's own package name, not the packname argument.
            localIntent.putExtra(Intent.EXTRA_TEXT,
                    context.getApplicationContext().getResources().getString(R.string.share_text) + "\n\nhttps://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName());
            context.startActivity(localIntent);
        }
    }

    /**
     * Asks for confirmation before deleting. "No" logs an event and closes the dialog; "Yes" goes
     * through the interstitial call, whose first callback only closes the dialog while the other
     * two delete the theme.
     */
    public void uninstallAppData(final int pos, String from, String packName) {
        // Button labels are built by getSpannableString from string resources.
        AlertDialog builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setMessage(R.string.download_alert2)
                .setNegativeButton(getSpannableString(Typeface.DEFAULT, R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();
                        GoogleAnalytics.passEventWithLabel_forActivity(activity, GoogleAnalytics.themes, GoogleAnalytics.Custom_theme_delete_no, staticThemeData.get(pos).packName);
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getSpannableString(Typeface.DEFAULT, R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();
                        // Both "Yes" and "No" share the adapter-wide 700 ms debounce with every
                        // other handler.
                        JavaKotlinMediatorKt.showInter(
                                activity,
                                MyThemeAdapter.class.getSimpleName(),
                                context.getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP),
                                false,
                                true,
                                RcManager.Companion.getInstance().getAdmobManagerFromRc(context).getEnable_interstitial_all_screen(),
                                () -> {
                                    dialog.dismiss();
                                    return null;
                                },
                                () -> {
                                    deleteTheme(from, pos);
                                    return null;
                                },
                                () -> {
                                    deleteTheme(from, pos);
                                    return null;
                                }
                        );

                    }
                }).create();
        builder.show();
    }

    /**
     * Builds a spannable copy of a string resource's text for a dialog button label.
     */
    public CharSequence getSpannableString(final Typeface typeface, int title) {
        final SpannableStringBuilder sb = new SpannableStringBuilder().append(new SpannableString(activity.getResources().getString(title)));
        // subSequence over the full length returns the whole text as a CharSequence.
        return sb.subSequence(0, sb.length());
    }

    /**
     * Downloads a font file by name from URLData.Download_Font into the app's font folder on a
     * worker thread; errors are swallowed and nothing is returned.
     */
    private class DownloadFont extends AsyncTask<Integer, String, String> {

        String fileName;
        /**
         * Bytes read by the last read call, reused across loop passes.
         */
        private int count;

        public DownloadFont(String fileName) {
            this.fileName = fileName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String aVoid) {

            super.onPostExecute(aVoid);
        }

        @Override
        protected String doInBackground(Integer... params) {
            try {
                Log.w("msg", "Download_Font url== " + (URLData.Download_Font + fileName));
                // The URL is the base address with the file name appended as-is.
                URL url = new URL(URLData.Download_Font + fileName);
                URLConnection conection = url.openConnection();
                conection.connect();
                // Total length reported by the server, used as the divisor for progress.
                int contentLength = conection.getContentLength();
                // Reads through an 8 KB buffer while writing in 1 KB chunks.
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                String path = PathData.file_path + PathData.font_file_path + fileName;
                OutputStream output = new FileOutputStream(path);
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Progress is a whole percentage computed in long arithmetic: 51200 bytes of
                    // 204800 gives 25.
                    publishProgress("" + (int) ((total * 100) / contentLength));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();

            } catch (Exception e) {
            }
            // Returns null whether or not the download succeeded.
            return null;
        }
    }

}
