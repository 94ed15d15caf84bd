/*
 * Lists the keyboard themes installed on the device in three sections: a grid holding the bundled
 * asset theme and downloaded template themes, a recycler of RGB themes, and a recycler of DIY
 * themes. onCreateView, onViewCreated and setUserVisibleHint each start a background thread that
 * posts back through handler, while onResume runs on the main thread. Every path ends in
 * GetTHemes, and each checks isLoading first so that a second load does not start while one is
 * running. GetTHemes resets the static lists on the main thread, scans the theme folders on
 * storage in the background, and parses each folder's config.json into models. It then builds
 * fresh adapters over those lists on the main thread. The lists, the adapters and
 * StaticData.isMyThemeRefreshNeeded are shared through statics, and interstitial ads are preloaded
 * when the view is created and shown before an adapter's follow-up step runs.
 */
package com.gardevex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.ThemeDialog;

import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.selrabex.common.utilities.ads.R;
import com.gardevex.adapter.CustomThemeAdapter;
import com.gardevex.adapter.MyThemeAdapter;
import com.gardevex.adapter.RgbOnlineThemeAdapter;
import com.gardevex.crashLog.LogException;
import com.gardevex.model.RgbOnlineThemeModel;
import com.gardevex.model.StaticThemeModel;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.StaticData;
import com.gardevex.utility.Utils;
import com.gardevex.view.ExpandableHeightGridView;
import com.permismsionManager.PermissionManagerKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyThemeFragment extends Fragment {

    /**
     * Read from the hosting activity's launch intent extra "folderPosition" by subThread, and 0
     * when that extra is absent.
     */
    public static int folderPosition;
    /**
     * subThread sets both folderName and packName to "staticTheme".
     */
    public static String folderName;
    public static String packName;
    /**
     * Stored by loadAdapterItemDataWithAds together with themeDialog. Its ad callbacks read these
     * statics when they fire, not the method's arguments, so a later call replaces what an earlier
     * pending callback will use.
     */
    public static int pos;
    public static ThemeDialog themeDialog;
    /**
     * Each load replaces these static lists with new empty ones and fills them in the background,
     * and onPostExecute hands these same list objects to the adapters. assetThemeData holds the
     * bundled theme first, followed by the downloaded template themes.
     */
    public static ArrayList<StaticThemeModel> assetThemeData = new ArrayList();
    public static ArrayList<StaticThemeModel> CustomThemeData = new ArrayList();
    public static ArrayList<RgbOnlineThemeModel> rgbOnlineThemeModels = new ArrayList<>();
    /**
     * The adapters are static so that onResume and the ad callbacks can reach them. MainThread
     * reads a null adapter as "nothing bound yet" and flags a refresh, and onDestroy can null all
     * three.
     */
    public static MyThemeAdapter adapter;
    public static CustomThemeAdapter customThemeAdapter;
    public static RgbOnlineThemeAdapter rgbOnlineThemeAdapter;
    private AssetManager assetManager;
    private ExpandableHeightGridView defaulttheme_gridView;
    RecyclerView customThemeRecycler;
    RecyclerView rgbThemeRecycler;
    public Context mContext;
    Activity activity;
    /**
     * Set true when a load's background step begins. After that, MainThread allows reloads even
     * when no refresh is pending.
     */
    public boolean isInit = false;
    ProgressBar progressBar;
    /**
     * True from onPreExecute until onPostExecute. Every entry point checks it before starting
     * GetTHemes.
     */
    public boolean isLoading = false;
    View rootView;
    RelativeLayout customizeLayout;
    /**
     * Holds the full path of the folder that doInBackground is scanning. It must be set before
     * each parse, because addDataTODataModel builds its preview and font paths from this field and
     * addDataTODataModelRGB reads the tag file from it, not from their folder arguments.
     */
    private String folder_name;
    /**
     * Set during the DIY scan when a DIY folder exists, and cleared when none was added.
     * onPostExecute shows customizeLayout only while it is true.
     */
    boolean hasCustomThemes = false;
    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the fragment. MainThread and subThread post view work and loads through it.
     */
    Handler handler = new Handler();
    /**
     * Taken from RcManager in onViewCreated, before loadInterAds reads its interstitial flag. That
     * flag is passed to every ad load and show.
     */
    RcAdmobManager admobManager;

    boolean isThemeAdPending = false;
    boolean isDataAdPending = false;

    /**
     * Parses an RGB theme's config and fills the given model, appending it to rgbOnlineThemeModels
     * once for each entry of the "Themes" array. Asset paths are built from RGbTheme_Download_Path
     * plus folderName: for folder "Neon" the menu icon becomes RGbTheme_Download_Path +
     * "Neon/Top_Icons/ic_menu11.webp". A missing required key throws JSONException, which stops
     * processing at that entry, and any model already appended stays in the list.
     */
    private void addDataTODataModelRGB(String jsonstring, String folderName, String album_icon, String themePreview, RgbOnlineThemeModel rgbOnlineThemeModel) {
        // A null or empty string means there was no readable config.json, so the folder adds
        // nothing.
        if (jsonstring == null || jsonstring.length() == 0) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONObject(jsonstring).getJSONArray("Themes");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String app_name = jsonObject.getString("app_name");
                String pkg_name = jsonObject.getString("pkg_name");
                String text_color = jsonObject.getString("text_color");
                String hint_color = jsonObject.getString("hint_color");
                String font_file = jsonObject.getString("font_file");
                String is_rgb = jsonObject.getString("is_rgb");
                // is_rgb is compared as text, so only the exact string "true" copies the
                // animation, shape and gradient fields below. Any other value, such as "True",
                // leaves them unset on the model.
                if (is_rgb.equals("true")) {
                    String rgb_animation_speed = jsonObject.getString("rgb_animation_speed");
                    String is_key_round = jsonObject.getString("is_key_round");
                    String key_corner_val = jsonObject.getString("key_corner_val");
                    String is_key_inside_animation = jsonObject.getString("is_key_inside_animtion");
                    String is_key_visible = jsonObject.getString("is_key_visible");
                    String key_transparency = jsonObject.getString("key_trasnparancy");
                    String is_key_full_round = jsonObject.getString("is_key_full_round");
                    String paint_shader = jsonObject.getString("paint_shader");
                    String matrix_translate = jsonObject.getString("matrix_translate");
                    String rgb_linear_x0_start = jsonObject.getString("rgb_linear_X0_start");
                    String rgb_linear_y0_start = jsonObject.getString("rgb_linear_Y0_start");
                    String rgb_linear_x1_end = jsonObject.getString("rgb_linear_X1_end");
                    String rgb_linear_y1_end = jsonObject.getString("rgb_linear_Y1_end");
                    String rgb_r_color = jsonObject.getString("rgb_r_color");
                    String rgb_g_color = jsonObject.getString("rgb_g_color");
                    String rgb_b_color = jsonObject.getString("rgb_b_color");
                    String rgb_r1_color = jsonObject.getString("rgb_r1_color");
                    String rgb_r2_color = jsonObject.getString("rgb_r2_color");
                    // rgb_r3_color is the only optional RGB key here. When it is absent it takes
                    // the rgb_r2_color value, while every other key above throws if missing.
                    String rgb_r3_color = jsonObject.optString("rgb_r3_color", rgb_r2_color);
                    String key_stroke = jsonObject.getString("key_stroke");
                    rgbOnlineThemeModel.rgb_animation_speed = rgb_animation_speed;
                    rgbOnlineThemeModel.is_key_round = is_key_round;
                    rgbOnlineThemeModel.key_corner_val = key_corner_val;
                    rgbOnlineThemeModel.is_key_inside_animtion = is_key_inside_animation;
                    rgbOnlineThemeModel.is_key_visible = is_key_visible;
                    rgbOnlineThemeModel.key_trasnparancy = key_transparency;
                    rgbOnlineThemeModel.is_key_full_round = is_key_full_round;
                    rgbOnlineThemeModel.paint_shader = paint_shader;
                    rgbOnlineThemeModel.key_stroke = key_stroke;
                    rgbOnlineThemeModel.matrix_translate = matrix_translate;
                    rgbOnlineThemeModel.rgb_linear_X0_start = rgb_linear_x0_start;
                    rgbOnlineThemeModel.rgb_linear_Y0_start = rgb_linear_y0_start;
                    rgbOnlineThemeModel.rgb_linear_X1_end = rgb_linear_x1_end;
                    rgbOnlineThemeModel.rgb_linear_Y1_end = rgb_linear_y1_end;
                    rgbOnlineThemeModel.rgb_r_color = rgb_r_color;
                    rgbOnlineThemeModel.rgb_g_color = rgb_g_color;
                    rgbOnlineThemeModel.rgb_b_color = rgb_b_color;
                    rgbOnlineThemeModel.rgb_r1_color = rgb_r1_color;
                    rgbOnlineThemeModel.rgb_r2_color = rgb_r2_color;
                    rgbOnlineThemeModel.rgb_r3_color = rgb_r3_color;
                }
                rgbOnlineThemeModel.app_name = app_name;
                rgbOnlineThemeModel.packName = pkg_name;
                rgbOnlineThemeModel.text_color = text_color;
                rgbOnlineThemeModel.hint_color = hint_color;
                // RGbTheme_Download_Path is joined directly to folderName, so it must end with a
                // separator. font_file is a name relative to the theme folder, so "f.ttf" in
                // folder "Neon" becomes RGbTheme_Download_Path + "Neon/f.ttf".
                rgbOnlineThemeModel.font_file = PathData.RGbTheme_Download_Path + folderName + "/" + font_file;
                rgbOnlineThemeModel.is_rgb = is_rgb;
                Log.w("msg", "  RGB : MYTHeme is_rgb " + rgbOnlineThemeModel.is_rgb);
                Log.w("msg", " RGB : MYTHeme font_file  " + rgbOnlineThemeModel.font_file);
                rgbOnlineThemeModel.custom_theme_path = PathData.RGbTheme_Download_Path + folderName + "/Top_Icons";
                rgbOnlineThemeModel.ic_menu = PathData.RGbTheme_Download_Path + folderName + "/Top_Icons/ic_menu11.webp";
                rgbOnlineThemeModel.ic_theme = PathData.RGbTheme_Download_Path + folderName + "/Top_Icons/ic_theme11.webp";
                rgbOnlineThemeModel.ic_emoji = PathData.RGbTheme_Download_Path + folderName + "/Top_Icons/ic_emoji11.webp";
                rgbOnlineThemeModel.ic_voice = PathData.RGbTheme_Download_Path + folderName + "/Top_Icons/ic_voice11.webp";
                rgbOnlineThemeModel.ic_keyboard = PathData.RGbTheme_Download_Path + folderName + "/Top_Icons/ic_keyboard11.webp";
                rgbOnlineThemeModel.ic_simfonts11 = PathData.RGbTheme_Download_Path + folderName + "/Top_Icons/ic_simfonts11.webp";
                rgbOnlineThemeModel.popup_bg = PathData.RGbTheme_Download_Path + folderName + "/popup_bg.png";
                rgbOnlineThemeModel.keyboard_bg_path = PathData.RGbTheme_Download_Path + folderName + "/keyboard_image.webp";
                rgbOnlineThemeModel.album_icon = album_icon;
                rgbOnlineThemeModel.themePreview = themePreview;
                rgbOnlineThemeModel.fromAsset = false;
                rgbOnlineThemeModel.folderName = folderName;
                // The tag is read only when the RGB download folder has entries. It comes from
                // folder_name, the full path the caller set, so the file read is folder_name +
                // "/tags.txt", and a missing file gives an empty tag.
                if (new File(PathData.RGbTheme_Download_Path).listFiles().length > 0) {
                    String theme_tag = readThemeTagwithId("tags.txt", folder_name);
                    Log.w("msg", "my theme fragment theme tag " + theme_tag);
                    rgbOnlineThemeModel.themetag = theme_tag;
                }
                rgbOnlineThemeModels.add(rgbOnlineThemeModel);
                Log.w("msg", " RGB : menu add data  " + rgbOnlineThemeModel.ic_menu);
                if (rgbOnlineThemeModels.size() == 0) {
                    hasCustomThemes = false;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        rootView = layoutInflater.inflate(com.raltanor.colorful.keyboard.R.layout.my_theme_fragment, viewGroup, false);
        Log.w("msg", " first onCreateView ");
        // Whether to load is decided off the main thread by MainThread, which posts any actual
        // load back through handler.
        new Thread((Runnable) new MainThread()).start();
        return this.rootView;
    }

    /**
     * Decides whether the theme list should reload and posts getThemeListData to the main thread
     * through handler. This is needed because getThemeListData executes an AsyncTask, and that
     * must be done on the UI thread.
     */
    class MainThread implements Runnable {
        MainThread() {
        }

        @Override
        public void run() {
            Log.w("msg", " MyTheme MainThread run");
            // A null adapter means no load has bound results yet, or onDestroy has cleared them,
            // so a refresh is flagged for the check below.
            if (MyThemeFragment.adapter == null) {
                Log.w("msg", " MyTheme main adptyer" + StaticData.isMyThemeRefreshNeeded);
                StaticData.isMyThemeRefreshNeeded = true;
            } else {
                Log.w("msg", "setUserVisibleHint  " + MyThemeFragment.adapter.getCount());
            }
            // A load is posted at the bottom in two cases: when the fragment is resumed with a
            // refresh pending, or when the permission dialog is flagged open and
            // checkMediaStorageLibPermission returns false. Otherwise, a load is posted only if an
            // earlier load has started (isInit) and no permission dialog is open.
            if ((!MyThemeFragment.this.isResumed() || !StaticData.isMyThemeRefreshNeeded) && (!StaticData.isPermiationDialogOpen || PermissionManagerKt.checkMediaStorageLibPermission(requireActivity()))) {
                if (MyThemeFragment.this.isInit && !StaticData.isPermiationDialogOpen) {
                    MyThemeFragment.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            MyThemeFragment.this.getThemeListData();
                        }
                    });
                    return;
                }
                return;
            }
            Log.w("msg", "MyTheme  my freagment on refresh load  ");
            MyThemeFragment.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    MyThemeFragment.this.getThemeListData();
                }
            });
        }
    }


    /**
     * Joins all lines of installedThemePath/fileName with no separator, e.g. "a" and "b" on two
     * lines give "ab". A missing or unreadable file yields "".
     */
    public static String readThemeTagwithId(String fileName, String installedThemePath) {
        String ret = "";
        try {
            // installedThemePath is expected without a trailing separator: "/x/Neon" with
            // "tags.txt" reads "/x/Neon/tags.txt".
            File fTXT = new File(installedThemePath + "/" + fileName);
            Log.w("msg", "TXT FILE NAME------------" + fTXT);
            FileInputStream inputStream = new FileInputStream(fTXT);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String line = reader.readLine();
                if (line != null) {
                    ret = ret + line;
                } else {
                    break;
                }
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        Log.w("msg", "TAG NAME------------" + ret);
        return ret;
    }

    /**
     * True only if every listed file exists under Theme_Download_Path + folderName. folderName is a
     * bare folder name, since each entry starts with "/".
     */
    public boolean CheckZIPisReady(String folderName) {
        // every file a downloaded theme needs before it can be listed
        String[] pathList = {"/keyboard_image.webp", "/key_unpresed.png", "/key_presed.png", "/delkey_unpresed.png", "/delkey_presed.png", "/dotkey_unpresed.png", "/dotkey_presed.png", "/spacekey_unpresed.png", "/spacekey_presed.png", "/Top_Icons/ic_theme11.webp", "/Top_Icons/ic_fancy11.webp", "/Top_Icons/ic_setting11.webp", "/Top_Icons/ic_emoji11.webp", "/Top_Icons/ic_voice11.webp", "/Top_Icons/ic_keyboard11.webp", "/popup_bg.png"};
        for (String requiredFile : pathList) {
            // Returns at the first missing file. For example, a folder lacking only
            // Top_Icons/ic_fancy11.webp returns false, and that theme is left out of the list.
            if (!new File(PathData.Theme_Download_Path + folderName + requiredFile).exists()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads launch settings off the main thread. It then posts the view configuration and, unless
     * a load is already running, the first load back through handler.
     */
    class subThread implements Runnable {
        subThread() {
        }

        @Override
        public void run() {
            // "staticTheme" contains no ".png", so replace leaves it unchanged and both statics
            // become "staticTheme".
            String replace = "staticTheme".replace(".png", "");
            MyThemeFragment.folderName = replace;
            MyThemeFragment.packName = replace;
            // getIntExtra falls back to 0 when the launch intent carries no "folderPosition"
            // extra.
            MyThemeFragment.folderPosition = MyThemeFragment.this.getActivity().getIntent().getIntExtra("folderPosition", 0);
            MyThemeFragment.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    // View changes have to run on the main thread. The views were bound in
                    // onViewCreated before this thread was started.
                    MyThemeFragment.this.defaulttheme_gridView.setExpanded(true);
                    MyThemeFragment.this.defaulttheme_gridView.setFocusable(false);
                    // Both recyclers get two-column grids with a fixed size and nested scrolling
                    // turned off. onPreExecute repeats this setup for the RGB list.
                    MyThemeFragment.this.customThemeRecycler.setLayoutManager(new GridLayoutManager(MyThemeFragment.this.mContext, 2));
                    MyThemeFragment.this.customThemeRecycler.setHasFixedSize(true);
                    MyThemeFragment.this.customThemeRecycler.setNestedScrollingEnabled(false);
                    MyThemeFragment.this.rgbThemeRecycler.setLayoutManager(new GridLayoutManager(MyThemeFragment.this.mContext, 2));
                    MyThemeFragment.this.rgbThemeRecycler.setHasFixedSize(true);
                    MyThemeFragment.this.rgbThemeRecycler.setNestedScrollingEnabled(false);
                }
            });
            Log.w("msg", "permsion " + "doPermissionTask-------");
            // Read off the main thread as a quick pre-check. getThemeListData repeats the check on
            // the main thread.
            if (!MyThemeFragment.this.isLoading) {
                MyThemeFragment.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // getThemeListData checks isLoading again on the main thread, so a load
                        // onResume started meanwhile is not run twice
                        MyThemeFragment.this.getThemeListData();
                    }
                });
            }
        }
    }

    /**
     * Starts GetTHemes unless a load is running. Callers reach this on the main thread, and
     * onPreExecute sets isLoading inside execute, so two calls in a row start only one task.
     */
    public void getThemeListData() {
        Log.w("msg", "getThemeListData ");
        if (!this.isLoading) {
            new GetTHemes().execute(new String[0]);
        }
    }

    /**
     * One load cycle. onPreExecute resets state and shows an empty RGB list, doInBackground scans
     * storage into the static lists, and onPostExecute binds new adapters to them. The task's
     * result is assetThemeData itself.
     */
    private class GetTHemes extends AsyncTask<String, Void, ArrayList<StaticThemeModel>> {
        /**
         * Entry names in the "staticTheme" asset folder. Only the first entry is used.
         */
        private String[] imagelist;

        private GetTHemes() {
        }


        @Override
        public void onPreExecute() {
            Log.w("msg", "pre GetTHemes onPreExecute---");
            super.onPreExecute();
            // Set before the background step begins, so every entry point sees the load as
            // running. The refresh flag is cleared because this load satisfies it.
            MyThemeFragment.this.isLoading = true;
            StaticData.isMyThemeRefreshNeeded = false;
            // These are new list objects rather than cleared ones. The adapters from the previous
            // load are not handed the new lists until onPostExecute builds replacements.
            MyThemeFragment.assetThemeData = new ArrayList<>();
            MyThemeFragment.CustomThemeData = new ArrayList<>();
            rgbOnlineThemeModels = new ArrayList<>();
            // The custom and default sections stay hidden until onPostExecute shows them again and
            // hides the progress bar.
            customThemeRecycler.setVisibility(View.GONE);
            defaulttheme_gridView.setVisibility(View.GONE);
            // Fetched here on the main thread so that doInBackground can list the bundled assets
            // with it.
            assetManager = mContext.getAssets();
            rgbThemeRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
            rgbThemeRecycler.setHasFixedSize(true);
            rgbThemeRecycler.setNestedScrollingEnabled(false);
            rgbThemeRecycler.setVisibility(View.VISIBLE);
            // This adapter gets its own empty list now. doInBackground fills rgbOnlineThemeModels,
            // and onPostExecute binds a new adapter to it.
            rgbOnlineThemeAdapter = new RgbOnlineThemeAdapter(mContext, activity, new ArrayList<>());
            rgbThemeRecycler.setAdapter(rgbOnlineThemeAdapter);

        }

        @Override
        public ArrayList<StaticThemeModel> doInBackground(String... strArr) {
            // Marks that a load has begun, which MainThread uses to allow later reloads.
            MyThemeFragment.this.isInit = true;
            try {
                this.imagelist = assetManager.list("staticTheme");
                String themeName = this.imagelist[0].split("\\.")[0];
                MyThemeFragment.assetThemeData.add(new StaticThemeModel(mContext, themeName, "", "file:///android_asset/staticTheme/" + this.imagelist[0], "file:///android_asset/staticTheme/" + this.imagelist[0], "", -1, -1, "Default", false, false, false, PreferenceManager.getBooleanData(mContext, "prevEnable", true), -1, -1, 255, PreferenceManager.getIntData(mContext, "selectedSountID", 0), PreferenceManager.getStringData(mContext, "selected_sound_path", ""), 50, 14, -1, "", "", "", Utils.KeyboardHeight, true, "static"));
            } catch (IOException e) {
            }

            try {
                try {
                    // The folder is created when absent so that listing it works on a first run.
                    // The null check below still covers a listing that fails.
                    if (!new File(PathData.RGbTheme_Download_Path).exists()) {
                        new File(PathData.RGbTheme_Download_Path).mkdir();
                    }
                    File rgbDir = new File(PathData.RGbTheme_Download_Path);
                    File[] rgbFolders = rgbDir.listFiles();
                    if (rgbFolders != null && rgbDir.listFiles().length > 0) {
                        for (int i = 0; i < rgbFolders.length; i++) {
                            // folder_name is set before the parse calls below, which read it for
                            // the config and tag paths.
                            MyThemeFragment.this.folder_name = PathData.RGbTheme_Download_Path + rgbFolders[i].getName();
                            Log.w("msg", " Rgb  : Folder Name folder_name " + MyThemeFragment.this.folder_name);
                            RgbOnlineThemeModel rgbOnlineThemeModel = new RgbOnlineThemeModel();
                            // A folder is listed only if it holds the album image (with the album
                            // preview) or, failing that, the GIF (with the GIF preview). Folders
                            // with neither file are skipped.
                            if (new File(PathData.RGbTheme_Download_Path + rgbFolders[i].getName()).exists()) {
                                Log.w("msg", " Rgb  : Folder Name1 " + PathData.RGbTheme_Download_Path + rgbFolders[i].getName());
                                if (new File(PathData.RGbTheme_Download_Path + rgbFolders[i].getName() + "/" + PathData.DefaultThemeAlbum).exists()) {
                                    MyThemeFragment.this.addDataTODataModelRGB(MyThemeFragment.this.loadJSONFromAsset(folder_name), rgbFolders[i].getName(), PathData.RGbTheme_Download_Path + rgbFolders[i].getName() + "/" + PathData.DefaultThemeAlbum, PathData.RGbTheme_Download_Path + rgbFolders[i].getName() + "/" + PathData.ThemePreviewAlbum, rgbOnlineThemeModel);
                                } else if (new File(PathData.RGbTheme_Download_Path + rgbFolders[i].getName() + "/" + PathData.DefaultThemeGif).exists()) {
                                    MyThemeFragment.this.addDataTODataModelRGB(MyThemeFragment.this.loadJSONFromAsset(folder_name), rgbFolders[i].getName(), PathData.RGbTheme_Download_Path + rgbFolders[i].getName() + "/" + PathData.DefaultThemeGif, PathData.RGbTheme_Download_Path + rgbFolders[i].getName() + "/" + PathData.ThemePreviewGif, rgbOnlineThemeModel);
                                }
                            }
                        }
                    }
                    if (!new File(PathData.Theme_Download_Path).exists()) {
                        new File(PathData.Theme_Download_Path).mkdir();
                    }
                    File themeDir = new File(PathData.Theme_Download_Path);
                    File[] themeFolders = themeDir.listFiles();
                    if (themeFolders != null && themeDir.listFiles().length > 0) {
                        for (int i = 0; i < themeFolders.length; i++) {
                            // Same per-folder pattern for template themes, with folder_name again
                            // set before parsing.
                            MyThemeFragment.this.folder_name = PathData.Theme_Download_Path + themeFolders[i].getName();
                            if (new File(PathData.Theme_Download_Path + themeFolders[i].getName()).exists()) {
                                if (new File(PathData.Theme_Download_Path + themeFolders[i].getName() + "/" + PathData.DefaultThemeAlbum).exists()) {
                                    // Album and GIF themes are listed only when CheckZIPisReady
                                    // finds every required file. A folder holding only the resized
                                    // DIY background skips that check.
                                    if (CheckZIPisReady(themeFolders[i].getName())) {
                                        MyThemeFragment.this.addDataTODataModel(MyThemeFragment.this.loadJSONFromAsset(folder_name), themeFolders[i].getName(), PathData.Theme_Download_Path + themeFolders[i].getName() + "/" + PathData.DefaultThemeAlbum);
                                    }
                                } else if (new File(PathData.Theme_Download_Path + themeFolders[i].getName() + "/" + PathData.DefaultThemeGif).exists()) {
                                    if (CheckZIPisReady(themeFolders[i].getName())) {
                                        MyThemeFragment.this.addDataTODataModel(MyThemeFragment.this.loadJSONFromAsset(folder_name), themeFolders[i].getName(), PathData.Theme_Download_Path + themeFolders[i].getName() + "/" + PathData.DefaultThemeGif);
                                    }
                                } else if (new File(PathData.Theme_Download_Path + themeFolders[i].getName() + "/" + PathData.DiyThemeDiyBgResizeName).exists()) {
                                    // This branch runs only after the resized background was
                                    // found, so the background passed is that resized file.
                                    MyThemeFragment.this.addDataTODataModel(MyThemeFragment.this.loadJSONFromAsset(folder_name), themeFolders[i].getName(), new File(PathData.Theme_Download_Path + themeFolders[i].getName() + "/" + PathData.DiyThemeDiyBgResizeName).exists() ? PathData.Theme_Download_Path + themeFolders[i].getName() + "/" + PathData.DiyThemeDiyBgResizeName : PathData.Theme_Download_Path + themeFolders[i].getName() + "/DiyGifBg.gif");
                                }
                            }
                        }
                    }
                    // DIY themes live in their own folder, and each subfolder becomes one entry in
                    // CustomThemeData.
                    File diyDir = new File(PathData.DiyDefaultTheme);
                    if (diyDir.exists()) {
                        File[] diyFolders = diyDir.listFiles();
                        // Sorted by name only when there are at least two folders. compareTo is
                        // lexicographic, so a folder named "10" sorts before "9".
                        if (diyFolders != null && diyFolders.length > 1) {
                            Arrays.sort(diyFolders, new Comparator<File>() {
                                @Override
                                public int compare(File file, File file2) {
                                    return file.getName().compareTo(file2.getName());
                                }
                            });
                        }
                        if (diyFolders != null && diyFolders.length > 0) {
                            for (int i = 0; i < diyFolders.length; i++) {
                                StaticThemeModel staticThemeModel = new StaticThemeModel();
                                // Each existing DIY folder yields a model even without a config,
                                // in which case it keeps the no-argument constructor's values. The
                                // optional files below set only the paths that exist.
                                if (diyFolders[i] != null && diyFolders.length != 0 && new File(PathData.DiyDefaultTheme + diyFolders[i].getName() + "/").exists()) {
                                    MyThemeFragment.this.hasCustomThemes = true;
                                    if (new File(PathData.DiyDefaultTheme + diyFolders[i].getName() + "/").exists()) {
                                        staticThemeModel.folderName = diyFolders[i].getAbsolutePath();
                                        staticThemeModel.name = diyFolders[i].getName();
                                    }
                                    if (new File(PathData.DiyDefaultTheme + diyFolders[i].getName() + "/" + PathData.DiyThemeKeyName).exists()) {
                                        staticThemeModel.keyPath = PathData.DiyDefaultTheme + diyFolders[i].getName() + "/" + PathData.DiyThemeKeyName;
                                    }
                                    if (new File(PathData.DiyDefaultTheme + diyFolders[i].getName() + "/" + PathData.DiyThemePreviewName).exists()) {
                                        // DiyThemePreviewName is used when present, and
                                        // DiyThemeGifPreviewName only when it is missing.
                                        staticThemeModel.itemPath = PathData.DiyDefaultTheme + diyFolders[i].getName() + "/" + PathData.DiyThemePreviewName;
                                    } else if (new File(PathData.DiyDefaultTheme + diyFolders[i].getName() + "/" + PathData.DiyThemeGifPreviewName).exists()) {
                                        staticThemeModel.itemPath = PathData.DiyDefaultTheme + diyFolders[i].getName() + "/" + PathData.DiyThemeGifPreviewName;
                                    }
                                    if (new File(PathData.DiyDefaultTheme + diyFolders[i].getName() + "/" + PathData.DiyThemeDiyBgName).exists()) {
                                        staticThemeModel.bgPath = PathData.DiyDefaultTheme + diyFolders[i].getName() + "/" + PathData.DiyThemeDiyBgName;
                                    }
                                    if (new File(PathData.DiyDefaultTheme + diyFolders[i].getName() + "/" + PathData.DiyThemeDiyBgResizeName).exists()) {
                                        staticThemeModel.resizebgPath = PathData.DiyDefaultTheme + diyFolders[i].getName() + "/" + PathData.DiyThemeDiyBgResizeName;
                                    }
                                    staticThemeModel.fromAsset = false;
                                    staticThemeModel.from = "Diy";
                                    if (new File(PathData.DiyDefaultTheme + diyFolders[i].getName() + "/" + PathData.DiyThemeDiyConfigName).exists()) {
                                        // The existence check uses DiyThemeDiyConfigName, but the
                                        // parse reads config.json from the folder's absolute path.
                                        MyThemeFragment.this.addDataTODataModelDiy(staticThemeModel, MyThemeFragment.this.loadJSONFromAsset(diyFolders[i].getAbsolutePath()));
                                    }
                                    MyThemeFragment.CustomThemeData.add(staticThemeModel);
                                }
                            }
                        }
                        // Clears the flag when the DIY folder held no usable themes, so its
                        // heading stays hidden.
                        if (MyThemeFragment.CustomThemeData.size() == 0) {
                            MyThemeFragment.this.hasCustomThemes = false;
                        }
                    }
                } catch (Exception e3) {
                    // Any failure during the scan is logged here, and an OutOfMemoryError is
                    // dropped. Either way, the themes gathered so far are still returned.
                    try {
                        LogException.logError("Error in getThemeData", e3);
                    } catch (Exception e4) {
                        LogException.logError("Error in getThemeData", e4);
                    }
                }
            } catch (OutOfMemoryError e2) {
            }
            // Returned even after an error, so onPostExecute shows whatever was collected.
            return MyThemeFragment.assetThemeData;
        }

        @Override
        public void onPostExecute(ArrayList<StaticThemeModel> arrayList) {
            // isLoading is cleared before binding. Any failure while binding below is swallowed,
            // and later loads are still allowed.
            MyThemeFragment.this.defaulttheme_gridView.setVisibility(View.VISIBLE);
            MyThemeFragment.this.progressBar.setVisibility(View.GONE);
            MyThemeFragment.this.isLoading = false;
            try {
                // The default grid and the RGB list each get a new adapter every time.
                MyThemeFragment.adapter = new MyThemeAdapter(activity, arrayList, mContext, MyThemeFragment.this);
                defaulttheme_gridView.setAdapter(MyThemeFragment.adapter);
                // Replaces the empty adapter set in onPreExecute with one over the filled RGB
                // list.
                rgbOnlineThemeAdapter = new RgbOnlineThemeAdapter(mContext, activity, rgbOnlineThemeModels);
                rgbThemeRecycler.setAdapter(rgbOnlineThemeAdapter);
                customThemeAdapter = new CustomThemeAdapter(activity, CustomThemeData, mContext, MyThemeFragment.this);
                customThemeRecycler.setAdapter(customThemeAdapter);
                customThemeRecycler.setVisibility(View.VISIBLE);
                // Shows the DIY heading only if the scan found DIY themes.
                if (hasCustomThemes) {
                    customizeLayout.setVisibility(View.VISIBLE);
                } else {
                    customizeLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
            super.onPostExecute(arrayList);
        }

    }

    /**
     * Adds one template theme to assetThemeData from its config and returns its package name; the
     * callers here ignore that value. Two layouts are accepted. One is a "Themes" array, of which
     * only the first entry is read, with colors as strings for Color.parseColor such as "#FFFFFF".
     * The other is a flat object with colors as integer text such as "-1" and every setting
     * present. Paths come from folder_name, which the caller sets before the call.
     */
    public String addDataTODataModel(String json, String themeName, String bgPath) {
        String packageName = null;
        // Returns null and adds nothing when the config is missing or empty.
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("Themes")) {
                JSONArray themes = jsonObject.getJSONArray("Themes");
                // An empty array adds nothing and falls through to return null.
                if (themes.length() > 0) {
                    JSONObject theme = themes.getJSONObject(0);
                    int textColor = Color.parseColor(theme.getString("text_color"));
                    int hintColor = Color.parseColor(theme.getString("hint_color"));
                    String packageX = theme.getString("pkg_name");
                    String fontFile = theme.getString("font_file");
                    // The preview is the folder's keyboard_image.webp, and the font file is
                    // resolved inside folder_name. Sound and preview settings come from
                    // preferences rather than the config.
                    assetThemeData.add(new StaticThemeModel(getActivity(),themeName,folder_name,this.folder_name + "/keyboard_image.webp", bgPath, packageX,textColor,hintColor,this.folder_name + "/" + fontFile, false, false, false,
                            PreferenceManager.getBooleanData(mContext, "prevEnable", true), -1, -1, 255,
                            PreferenceManager.getIntData(mContext, "selectedSountID", 0),
                            PreferenceManager.getStringData(mContext, "selected_sound_path", ""), 50, 14, -1, "", "", "", Utils.KeyboardHeight, true, "template"));

                    return theme.getString("pkg_name");

                }
            } else if (jsonObject.length() > 0) {
                int textColor = Integer.parseInt(jsonObject.get("text_color").toString());
                int hintColor = Integer.parseInt(jsonObject.get("hint_color").toString());

                String packName = jsonObject.get("pkg_name").toString();
                String fontPath = jsonObject.get("font_path").toString();
                // The preview falls back from DiyPreview.jpg to DiyPreview.gif, and then to an
                // empty path.
                String previewPath = "";
                if (new File(this.folder_name + "/DiyPreview.jpg").exists()) {
                    previewPath = this.folder_name + "/DiyPreview.jpg";
                } else if (new File(this.folder_name + "/DiyPreview.gif").exists()) {
                    previewPath = this.folder_name + "/DiyPreview.gif";
                }
                // The config's selectedSountID is passed only as the default for the preference
                // lookup. The sound path always comes from preferences.
                assetThemeData.add(new StaticThemeModel(getActivity(),themeName, this.folder_name, previewPath, bgPath, packName, textColor, hintColor, fontPath, Boolean.parseBoolean(jsonObject.get("isPreviewColorChange").toString()), Boolean.parseBoolean(jsonObject.get("menu_color_check_save").toString()), Boolean.parseBoolean(jsonObject.get("text_shadow").toString()), Boolean.parseBoolean(jsonObject.get("prevEnable").toString()), Integer.parseInt(jsonObject.get("live_preview_color").toString()), Integer.parseInt(jsonObject.get("menu_color_final").toString()),
                        Integer.parseInt(jsonObject.get("KeyTrans").toString()), PreferenceManager.getIntData(mContext, "selectedSountID", Integer.parseInt(jsonObject.get("selectedSountID").toString())), PreferenceManager.getStringData(mContext, "selected_sound_path", ""),
                        Integer.parseInt(jsonObject.get("suggestiontextsize").toString()), Integer.parseInt(jsonObject.get("textsize").toString()), Integer.parseInt(jsonObject.get("text_shadow_value").toString()), jsonObject.get("keyboard_gif_bigPreview").toString(), jsonObject.get("keyboard_gif_smallPreview").toString(), jsonObject.get("gif_bg_image").toString(), Integer.parseInt(jsonObject.get("keyboardHeight").toString()), true, "template"));

                return packName;

            }
        } catch (JSONException e) {
            // A JSON error returns the activity's package name. So does an invalid color or number
            // string, which throws outside JSONException. Because the constructor arguments are
            // evaluated before add, such parse failures add nothing.
            packageName = getActivity().getPackageName();
        } catch (Exception e1) {
            return getActivity().getPackageName();
        }
        return packageName;
    }

    @Override
    public void onResume() {
        Log.w("msg", "MyTheme onresume==  addd " + StaticData.isMyThemeRefreshNeeded);
        // With a refresh pending, a load starts directly, since onResume already runs on the main
        // thread.
        if (StaticData.isMyThemeRefreshNeeded) {
            Log.w("msg", "MyTheme onresrefresh need ");
            if (!this.isLoading) {
                Log.w("msg", "MyTheme isLoading");
                new GetTHemes().execute(new String[0]);
            }
        }else {
            // Otherwise the existing adapters are redrawn. If any static adapter is still null,
            // the exception is caught, and the heading checks after it are skipped for this
            // resume.
            try {
                Log.w("msg", " gardevex  theme onResume ----");
                adapter.notifyDataSetChanged();
                customThemeAdapter.notifyDataSetChanged();
                rgbOnlineThemeAdapter.notifyDataSetChanged();
                // An empty DIY section loses its heading. For RGB, the whole list is hidden.
                if(CustomThemeData!=null && CustomThemeData.size()==0){
                    hideCustomThemeTitle();
                }
                if(rgbOnlineThemeModels!=null && rgbOnlineThemeModels.size()==0){
                    hideRgbThemeTitle();
                }
            }
           catch (Exception e)
           {
               Log.w("msg", " gardevex  theme onResume error ----");
           }
        }
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.w("msg", " first setUserVisibleHint ");
        if (isVisibleToUser) {
            Log.w("msg", "setUserVisibleHint isMyThemeRefreshNeeded " + StaticData.isMyThemeRefreshNeeded);
            // Each time the page becomes visible, MainThread re-checks whether a reload is needed.
            new Thread(new MainThread()).start();

        }
    }

    /**
     * Reads folderPath + "/config.json" from storage, not from the app assets. The whole file is
     * memory-mapped and decoded with the platform default charset. Any failure returns null, which
     * the add methods treat as nothing to add.
     */
    public String loadJSONFromAsset(String folderPath) {
        Log.w("msg", "loadJSONFromAsset : " + folderPath);
        FileInputStream fileInputStream;
        MappedByteBuffer byteBuffer;
        String configPath = folderPath + "/config.json";
        String json = null;
        try {
            fileInputStream = new FileInputStream(new File(configPath));
            try {
                FileChannel channel = fileInputStream.getChannel();
                // The whole file is mapped, so an empty file decodes to "", which the add methods
                // treat like a missing config. If close in the finally block throws, the outer
                // catch returns null even after a successful decode.
                byteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());

                json = Charset.defaultCharset().decode(byteBuffer).toString();
            } catch (Exception ex) {
                return null;
            } finally {
                fileInputStream.close();
            }
        } catch (IOException e) {
            return null;
        }
        return json;
    }

    /**
     * Copies a DIY config's settings into a model the caller already filled with paths. pkg_name
     * is optional and stays "" when absent. Every other key is required and is read with typed
     * getters that throw JSONException when the key is missing or cannot be converted. Such errors
     * are printed and the model is kept.
     */
    public void addDataTODataModelDiy(StaticThemeModel staticThemeModel, String json) {
        if (json != null && json.length() != 0) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String packName = "";
                try {
                    packName = jsonObject.getString("pkg_name");
                } catch (Exception e) {
                }
                // Most values are read into locals before the model is touched, so a failure here
                // leaves it unchanged. prevEnable and keyboardHeight are read during assignment,
                // so a failure on either leaves the fields set before it in place.
                int textColor = jsonObject.getInt("text_color");
                int hintColor = jsonObject.getInt("hint_color");
                int liveColor = jsonObject.getInt("live_preview_color");
                String fontPath = jsonObject.getString("font_path");
                String keyboardGifBigPreview = jsonObject.getString("keyboard_gif_bigPreview");
                String keyboardGifSmallPreview = jsonObject.getString("keyboard_gif_smallPreview");
                String gifBgImage = jsonObject.getString("gif_bg_image");
                boolean isPreviewColorChange = jsonObject.getBoolean("isPreviewColorChange");
                boolean menuColorCheckSave = jsonObject.getBoolean("menu_color_check_save");
                boolean textShadow = jsonObject.getBoolean("text_shadow");
                int menuColorFinal = jsonObject.getInt("menu_color_final");
                int textShadowValue = jsonObject.getInt("text_shadow_value");
                int keyTrasnparancy = jsonObject.getInt("KeyTrans");
                int selectedSountID = jsonObject.getInt("selectedSountID");
                int suggestiontextsize = jsonObject.getInt("suggestiontextsize");
                int textsize = jsonObject.getInt("textsize");
                staticThemeModel.textColor = textColor;
                staticThemeModel.hintColor = hintColor;
                staticThemeModel.fontPath = fontPath;
                staticThemeModel.prevEnable = jsonObject.getBoolean("prevEnable");
                staticThemeModel.packName = packName;
                staticThemeModel.isPreviewColorChange = isPreviewColorChange;
                staticThemeModel.live_preview_color = liveColor;
                staticThemeModel.menu_color_check_save = menuColorCheckSave;
                staticThemeModel.menu_color_final = menuColorFinal;
                staticThemeModel.KeyTrans = keyTrasnparancy;
                staticThemeModel.selectedSountID = selectedSountID;
                staticThemeModel.text_shadow = textShadow;
                staticThemeModel.text_shadow_value = textShadowValue;
                staticThemeModel.keyboard_gif_bigPreview = keyboardGifBigPreview;
                staticThemeModel.keyboard_gif_smallPreview = keyboardGifSmallPreview;
                staticThemeModel.gif_bg_image = gifBgImage;
                staticThemeModel.suggestiontextsize = suggestiontextsize;
                staticThemeModel.textsize = textsize;
                staticThemeModel.keyboardHeight = jsonObject.getInt("keyboardHeight");
            } catch (JSONException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        progressBar = view.findViewById(com.raltanor.colorful.keyboard.R.id.static_progress);
        Log.w("msg", " first onViewCreated ");
        activity = getActivity();
        mContext = getContext();
        // Must be set before loadInterAds, which reads its interstitial flag.
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(mContext);
        customizeLayout = view.findViewById(com.raltanor.colorful.keyboard.R.id.diy_customizeLayout);
        defaulttheme_gridView = (ExpandableHeightGridView) view.findViewById(com.raltanor.colorful.keyboard.R.id.defaulttheme_gridView);
        customThemeRecycler = view.findViewById(com.raltanor.colorful.keyboard.R.id.diy_customRecyler);
        rgbThemeRecycler = view.findViewById(com.raltanor.colorful.keyboard.R.id.diy_RgbThemedata);
        loadInterAds();
        // The views and the context are bound before subThread starts, because the setup it posts
        // uses them.
        new Thread((Runnable) new subThread()).start();
    }

    @Override
    public void onDestroy() {
        // A My themes screen opened since (e.g. a CLEAR_TOP relaunch) keeps the adapters it built.
        if (rgbThemeRecycler != null && rgbThemeRecycler.getAdapter() == rgbOnlineThemeAdapter) {
            // With these cleared, the next MainThread run flags a refresh. Until a load rebuilds
            // them, onResume's redraw ends in its catch.
            adapter = null;
            customThemeAdapter = null;
            rgbOnlineThemeAdapter = null;
        }
        super.onDestroy();
    }

    private void loadInterAds() {
        // Preloads an interstitial using this class's simple name as the screen key, along with
        // the app constant and the remote enable flag. The show calls below use the same key.
        JavaKotlinMediatorKt.loadInter(
                requireActivity(),
                MyThemeFragment.class.getSimpleName(),
                getResources().getString(R.string.ADLIB_CONST_APP),
                false, true, admobManager.getEnable_interstitial_all_screen());
    }

    /**
     * Shows an interstitial before the default-theme adapter continues with the chosen position.
     * All three callbacks run the same continuation, so the item goes ahead whichever one the ad
     * library invokes. return null satisfies the Kotlin Unit-returning lambda type.
     */
    public void loadDataWithAds(int adapterPosition) {
        isThemeAdPending = false;
        isDataAdPending = true;
        Log.e("IntertitailAdLoader: ", "---------true");
        JavaKotlinMediatorKt.showInter(
                requireActivity(),
                MyThemeFragment.class.getSimpleName(),
                getResources().getString(R.string.ADLIB_CONST_APP),
                false, true,
                admobManager.getEnable_interstitial_all_screen(),
                () -> {
                    adapter.loadDataAfterAdsCall(adapterPosition);
                    return null;
                },
                () -> {
                    adapter.loadDataAfterAdsCall(adapterPosition);
                    return null;
                },
                () -> {
                    adapter.loadDataAfterAdsCall(adapterPosition);
                    return null;
                });
    }

    /**
     * Same pattern for the DIY adapter. The dialog and position are stored in statics before the
     * ad shows, and each callback passes those statics, read when it fires, to
     * completeProceessApply.
     */
    public void loadAdapterItemDataWithAds(ThemeDialog show, int pos) {
        themeDialog = show;
        this.pos = pos;
        isThemeAdPending = true;
        isDataAdPending = false;
        JavaKotlinMediatorKt.showInter(
                requireActivity(),
                MyThemeFragment.class.getSimpleName(),
                getResources().getString(R.string.ADLIB_CONST_APP),
                false, true, admobManager.getEnable_interstitial_all_screen(),
                () -> {
                    customThemeAdapter.completeProceessApply(MyThemeFragment.themeDialog, MyThemeFragment.pos);
                    return null;
                },
                () -> {
                    customThemeAdapter.completeProceessApply(MyThemeFragment.themeDialog, MyThemeFragment.pos);
                    return null;
                },
                () -> {
                    customThemeAdapter.completeProceessApply(MyThemeFragment.themeDialog, MyThemeFragment.pos);
                    return null;
                });
    }

    /**
     * Hides the DIY section heading. Does nothing before onViewCreated has bound the layout.
     */
    public void hideCustomThemeTitle() {
        if (customizeLayout != null) {
            customizeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the whole RGB list, which has no separate heading here. Does nothing before the view
     * is bound.
     */
    public void hideRgbThemeTitle() {
        if (rgbThemeRecycler != null) {
            rgbThemeRecycler.setVisibility(View.GONE);
        }
    }

}
