package com.gardevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.base_module.PreferenceManager;
import com.gardevex.activity.ArtMojiActivity;
import com.gardevex.activity.DiyActivity;
import com.gardevex.activity.EffectListActivity;
import com.gardevex.activity.FancyFontDownloadActivity;
import com.gardevex.activity.FontActivity;
import com.gardevex.activity.KeyboardOpenTestActivity;
import com.gardevex.activity.ListOnlineThemeActivity;
import com.gardevex.activity.OnlineSearchThemeActivity;
import com.gardevex.activity.ThemeDetailActivity;
import com.gardevex.activity.WallpaperFullScreenActivity;
import com.gardevex.adapter.RgbOnlineThemeAdapter;
import com.gardevex.fragment.AllThemeFragment;
import com.gardevex.gamezone.Activity.GameWebViewActivity;
import com.gardevex.gamezone.Activity.GameZoneActivity;
import com.gardevex.model.FancyFont;
import com.gardevex.model.OnlineRGBModel;
import com.gardevex.model.RgbOnlineThemeModel;
import com.gardevex.service.LatinIME;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.URLData;
import com.gardevex.utility.ObjectSerializer;
import com.gardevex.startlikepro.activity.InAppActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.raltanor.colorful.keyboard.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The store's and the settings' download jobs through their screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoreJobsTest {
    @BeforeClass
    public static void backend() throws Exception {
        StartFlow.backend();
    }

    @Before
    public void picasso() throws Exception {
        StartFlow.picasso();
        // FileProvider keeps the roots of the storage of the test that first used it: they are found anew
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Robolectric gives each test its own storage, while PathData keeps the folders of the test
        // that first loaded it: they are pointed at this test's storage, one place as on the device.
        String now = app().getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath(), was = PathData.mainPath;
        for (Field f : PathData.class.getFields()) {
            if (f.getType() == String.class && String.valueOf(f.get(null)).startsWith(was)) {
                f.set(null, now + ((String) f.get(null)).substring(was.length()));
            }
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the app's work run and moves past the screens' tap guards (1.5 s). */
    private static void waitABit() throws InterruptedException {
        StartFlow.idle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    private static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    private static void drainStarted() {
        while (nextStarted() != null) {
        }
    }

    /** Each slide of the store's carousel opens its own route. */
    @Test
    public void eachSlideOpensItsRoute() throws Exception {
        ListOnlineThemeActivity home = Robolectric.buildActivity(ListOnlineThemeActivity.class,
                new Intent(app(), ListOnlineThemeActivity.class)).setup().get();
        waitABit();
        RecyclerView carousel = home.findViewById(R.id.recTopdata);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> slides = (RecyclerView.Adapter<RecyclerView.ViewHolder>) carousel.getAdapter();
        assertEquals(8, slides.getItemCount());
        drainStarted();
        Map<String, Intent> opened = new TreeMap<>();
        for (int i = 0; i < slides.getItemCount(); i++) {
            StartFlow.row(carousel, i).findViewById(R.id.imageView1).performClick();
            waitABit();
            Intent started = nextStarted();
            opened.put(started.getComponent() != null ? started.getComponent().getClassName() : started.getAction(), started);
        }
        assertEquals(new TreeSet<>(Arrays.asList(Intent.ACTION_VIEW, ThemeDetailActivity.class.getName(), GameWebViewActivity.class.getName(),
                WallpaperFullScreenActivity.class.getName(), FontActivity.class.getName(), DiyActivity.class.getName(),
                ArtMojiActivity.class.getName(), GameZoneActivity.class.getName())), opened.keySet());
        assertEquals("Rgb Aurora", opened.get(ThemeDetailActivity.class.getName()).getStringExtra("theme_name"));
        assertTrue(opened.get(GameWebViewActivity.class.getName()).getStringExtra("gamelink").endsWith("files/games/runner.html"));
    }

    /** A theme of the store's list, as its list screen makes it (links made whole). */
    private static OnlineRGBModel storeTheme(String type, String name) throws Exception {
        FormBody form = new FormBody.Builder().add("identifier", "0").add("pack_limit", "100").add("cat_theme_tag", type).build();
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(URLData.URL_PREFIX + "LEDThemeLatest/getLatestRgbThemeNew.php").post(form).build()).execute()) {
            for (JsonElement e : JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonArray("rgb_theme_list")) {
                OnlineRGBModel m = new Gson().fromJson(e, OnlineRGBModel.class);
                if (m.getTheme_name().equals(name)) {
                    return new OnlineRGBModel(m.getId(), URLData.URL_PREFIX + m.getPreview_image(), URLData.URL_PREFIX + m.getBig_preview(),
                            m.getTheme_name(), URLData.URL_PREFIX + m.getRgb_theme(), URLData.URL_PREFIX + m.getFont_file(), m.getThemeTag(),
                            m.getIs_theme_active(), m.getTheme_priority(), m.getCat_theme_tag(), m.getIsvip());
                }
            }
        }
        throw new AssertionError(name);
    }

    /** Opens a theme's detail as the store list does and taps its download button. */
    private static ThemeDetailActivity downloadFromStore(String type, String name) throws Exception {
        PreferenceManager.saveData(app(), "from_firebase_theme", false);
        Intent intent = new Intent(app(), ThemeDetailActivity.class).putExtra("theme_name", name)
                .putExtra("OnlineRGBModel", new Gson().toJson(storeTheme(type, name)));
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        waitABit();
        drainStarted();
        // the ripple layout hands its click listener to its child, which the finger touches
        ((ViewGroup) detail.findViewById(R.id.ripple_download_diract)).getChildAt(0).performClick();
        for (int i = 0; i < 10 && !"APPLIED".contentEquals(((TextView) detail.findViewById(R.id.button_downloaddir)).getText()); i++) {
            waitABit();
        }
        return detail;
    }

    /** Two themes download and apply (their key parts and top icons in place); a VIP one asks for the purchase. */
    @Test
    public void themesDownloadAndApplyAndAVipOneAsksForThePurchase() throws Exception {
        StartFlow.enableKeyboard();
        // the keyboard on and chosen: the host runs it
        Robolectric.buildService(LatinIME.class).create().get().onCreateInputView();
        // the store is on home
        Robolectric.buildActivity(ListOnlineThemeActivity.class, new Intent(app(), ListOnlineThemeActivity.class)).setup();
        for (String[] theme : new String[][]{{"rgb", "Rgb Blaze"}, {"neon", "Neon Aurora"}}) {
            ThemeDetailActivity detail = downloadFromStore(theme[0], theme[1]);
            assertEquals("APPLIED", ((TextView) detail.findViewById(R.id.button_downloaddir)).getText().toString());
            String folder = PathData.RGbTheme_Download_Path + theme[1];
            assertEquals(folder + "/Top_Icons/ic_theme11.webp", PreferenceManager.getStringData(app(), "ic_theme"));
            for (String pref : new String[]{"ic_theme", "ic_emoji", "popup_bg"}) {
                assertTrue(pref, new File(PreferenceManager.getStringData(app(), pref)).isFile());
            }
            assertTrue(PreferenceManager.getStringData(app(), "custom_theme_path").startsWith(folder));
            assertEquals(KeyboardOpenTestActivity.class.getName(), nextStarted().getComponent().getClassName());
        }

        assertFalse(PreferenceManager.getBooleanData(app(), "is_remove_ads"));
        downloadFromStore("rgb", "Rgb Ember");
        assertEquals(InAppActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(new File(PathData.RGbTheme_Download_Path + "Rgb Ember").exists());
    }

    /** Back from a search's results returns to the search's tags; only a second back leaves. */
    @Test
    public void backFromSearchResultsReturnsToTheTags() throws Exception {
        OnlineSearchThemeActivity search = Robolectric.buildActivity(OnlineSearchThemeActivity.class,
                new Intent(app(), OnlineSearchThemeActivity.class)).setup().visible().get();
        waitABit();
        AutoCompleteTextView box = search.findViewById(R.id.edt_search);
        box.setText("aurora");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (int i = 0; i < 10 && search.findViewById(R.id.rel_progress).getVisibility() == View.VISIBLE; i++) waitABit();
        assertEquals(View.VISIBLE, search.findViewById(R.id.serach_rec).getVisibility());
        search.onBackPressed();
        assertFalse(search.isFinishing());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tags_laoyut).getVisibility());
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }

    /** Fancy fonts download as their letter files; each download keeps the styles saved before it, and after a restart the keyboard's fancy bar picks each. */
    @Test
    public void fancyFontsDownloadIntoTheKeyboardsList() throws Exception {
        restartFancy();
        FancyFont.addFont(); // the shipped styles, as SplashScreenActivity saves them on the first run
        PreferenceManager.saveData(app(), "FancyList", ObjectSerializer.serialize(FancyFont.stringarr));
        PreferenceManager.saveData(app(), "FancyFontList", new JSONArray(FancyFont.FancyFontList).toString());
        restartFancy();
        downloadFancy(new Intent(app(), FancyFontDownloadActivity.class), 0, 2); // two styles
        // after a restart a third, from the keyboard's last fancy cell; the first, saved before, is not got again
        restartFancy();
        LatinIME keyboard = Robolectric.buildService(LatinIME.class).create().get();
        View window = keyboard.onCreateInputView();
        window.findViewById(R.id.btn_fancyFont).performClick();
        AdapterView<?> bar = window.findViewById(R.id.gridView1);
        assertEquals(13, bar.getCount());
        waitABit();
        bar.getAdapter().getView(12, null, bar).performClick();
        downloadFancy(nextStarted(), 4, 0);
        window.findViewById(R.id.btn_fancyFont).performClick(); // the bar the next time it shows
        assertEquals(14, bar.getCount());
        restartFancy();
        keyboard = Robolectric.buildService(LatinIME.class).create().get();
        assertEquals(14, FancyFont.FancyFontList.size()); // the ten shipped, the three downloaded, then "more"
        assertEquals(13, FancyFont.stringarr.size());
        int[] firstSmall = {0x24d0, 0x1D41A, 0x1D5EE};
        for (int i = 0; i < 3; i++) {
            keyboard.FancyFontItemClick(10 + i);
            assertEquals(new String(Character.toChars(firstSmall[i])), FancyFont.myValues.get((int) 'a'));
        }
    }

    /** A list longer than the 23 preview names shows a later font under its name, and downloads it into the keyboard's list. */
    @Test
    public void aFancyFontPastThePreviewNamesShowsAndDownloadsUnderItsName() throws Exception {
        JSONArray fonts = new JSONArray();
        for (int i = 0; i < 24; i++) fonts.put(new JSONObject().put("name", "Style " + i).put("font_file", "files/fancyfonts/circled.txt"));
        String list = URLData.FANCY_FONT;
        URLData.FANCY_FONT = StartFlow.answer(new JSONObject().put("fancy_font_list", fonts).toString());
        try {
            restartFancy();
            FancyFontDownloadActivity screen = Robolectric.buildActivity(FancyFontDownloadActivity.class).setup().get();
            waitABit();
            AdapterView<?> rows = screen.findViewById(R.id.listView1);
            View last = rows.getAdapter().getView(23, null, rows);
            assertEquals("Style 23", ((TextView) last.findViewById(R.id.textView1)).getText().toString());
            last.findViewById(R.id.rl_item).performClick();
            waitABit();
            assertTrue(FancyFont.FancyFontList.contains("Style 23"));
        } finally {
            URLData.FANCY_FONT = list;
        }
    }

    /** The fancy styles in memory go, as on a restart. */
    private static void restartFancy() {
        FancyFont.stringarr.clear();
        FancyFont.FancyFontList = new ArrayList<>(Arrays.asList(FancyFont.FancyFontList1));
    }

    /** Opens the fancy font download screen from this intent and taps these rows. */
    private static void downloadFancy(Intent intent, int... rows) throws Exception {
        assertEquals(FancyFontDownloadActivity.class.getName(), intent.getComponent().getClassName());
        FancyFontDownloadActivity screen = Robolectric.buildActivity(FancyFontDownloadActivity.class, intent).setup().get();
        waitABit();
        AdapterView<?> list = screen.findViewById(R.id.listView1);
        assertEquals(6, list.getAdapter().getCount());
        for (int row : rows) {
            list.getAdapter().getView(row, null, list).findViewById(R.id.rl_item).performClick();
            waitABit();
        }
    }

    /** The font list shows each font once, however often the screen opens; a font downloads, applies and opens the test screen once. */
    @Test
    public void fontListDoesNotDoubleOnEachVisitAndAFontApplies() throws Exception {
        StartFlow.adIds();
        StartFlow.enableKeyboard();
        RecyclerView list = null;
        for (int visit = 0; visit < 2; visit++) {
            list = Robolectric.buildActivity(FontActivity.class).setup().get().findViewById(R.id.gridView1);
            waitABit();
            assertEquals(7, list.getAdapter().getItemCount());
        }
        drainStarted();
        StartFlow.row(list, 1).findViewById(R.id.font_txt).performClick();
        waitABit();
        assertTrue(new File(PreferenceManager.getStringData(app(), "font_path")).isFile());
        assertEquals(KeyboardOpenTestActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    /** With one font on disk, tapping another still downloads it, and its file is the one applied. */
    @Test
    public void aSecondFontDownloadsOnceTheFirstIsOnDisk() throws Exception {
        StartFlow.adIds();
        StartFlow.enableKeyboard();
        RecyclerView list = Robolectric.buildActivity(FontActivity.class).setup().get().findViewById(R.id.gridView1);
        waitABit();
        for (int row : new int[]{1, 2}) {
            StartFlow.row(list, row).findViewById(R.id.font_txt).performClick();
            waitABit();
            String applied = PreferenceManager.getStringData(app(), "font_path");
            assertTrue(applied, applied.endsWith(row == 1 ? "Sans" : "Sans Bold") && new File(applied).isFile());
        }
    }

    /** When the connection comes back, the store keeps the tab the user is on. */
    @Test
    public void storeKeepsItsTabWhenTheConnectionReturns() throws Exception {
        ListOnlineThemeActivity home = Robolectric.buildActivity(ListOnlineThemeActivity.class,
                new Intent(app(), ListOnlineThemeActivity.class)).setup().get();
        waitABit();
        ViewPager tabs = home.findViewById(R.id.viewPagerTheme);
        tabs.setCurrentItem(2);
        StartFlow.idle();
        ((AllThemeFragment) home.getSupportFragmentManager().findFragmentByTag(AllThemeFragment.class.getSimpleName()))
                .onInternetConnectivityChanged(true);
        StartFlow.idle();
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewPagerTheme)).getCurrentItem());
    }

    /** A touch effect unzips into a folder of its own name and is applied from there. */
    @Test
    public void effectsDownloadIntoTheirOwnFolders() throws Exception {
        EffectListActivity screen = Robolectric.buildActivity(EffectListActivity.class).setup().get();
        waitABit();
        AdapterView<?> grid = screen.findViewById(R.id.gridView1);
        for (int row : new int[]{1, 2}) {
            String name = row == 1 ? "Sparkle" : "Hearts";
            grid.getAdapter().getView(row, null, grid).findViewById(R.id.imageView1).performClick();
            waitABit();
            String applied = app().getSharedPreferences("THEME_PREFS", 0).getString("touch_effect_path", "");
            assertEquals(PathData.effect_file_path + name, applied.replace("//", "/"));
            assertTrue(new File(applied, "1.png").isFile());
        }
        assertFalse(new File(PathData.effect_file_path, "null").exists());
    }

    /** A DIY theme's folder as the DIY editor saves it: its preview and background. */
    private static File diyTheme(String name) throws Exception {
        File folder = new File(PathData.DiyDefaultTheme, name);
        folder.mkdirs();
        Bitmap preview = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        for (String file : new String[]{PathData.DiyThemePreviewName, PathData.DiyThemeDiyBgName}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, file))) {
                preview.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return folder;
    }

    /** The theme dialog a row's tap opens, a moment later (its buttons share the row's tap guard). */
    private static View dialogAfterTap(View row) {
        row.performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }


    /** My themes lists the bundled, a downloaded and a DIY theme; edit, share, apply and delete work from their dialogs. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myThemesListsEditsSharesAndDeletes() throws Exception {
        StartFlow.adIds();
        StartFlow.enableKeyboard();
        Robolectric.buildService(LatinIME.class).create().get().onCreateInputView();
        Robolectric.buildActivity(ListOnlineThemeActivity.class, new Intent(app(), ListOnlineThemeActivity.class)).setup();
        downloadFromStore("rgb", "Rgb Cobalt");
        File diy = diyTheme("My DIY");

        // My themes first opened after the save: its loader thread looks before the fragment resumes, and each theme is listed once
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        ActivityController<ListOnlineThemeActivity> opening = Robolectric.buildActivity(ListOnlineThemeActivity.class,
                new Intent(app(), ListOnlineThemeActivity.class).putExtra("flg", 0)).create();
        opening.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }, false);
        ListOnlineThemeActivity home = opening.start().postCreate(null).resume().visible().get();
        StartFlow.idle();
        background.runAll();
        ShadowPausedAsyncTask.reset();
        waitABit();
        drainStarted();
        RecyclerView downloaded = home.findViewById(R.id.diy_RgbThemedata), custom = home.findViewById(R.id.diy_customRecyler);
        AdapterView<?> bundled = home.findViewById(R.id.defaulttheme_gridView);
        assertEquals(1, bundled.getAdapter().getCount());
        assertEquals(1, downloaded.getAdapter().getItemCount());
        assertEquals(1, custom.getAdapter().getItemCount());

        // edit: the DIY theme opens in the DIY editor
        dialogAfterTap(StartFlow.row(custom, 0).findViewById(R.id.cardviewTheme)).findViewById(R.id.lay_edit).performClick();
        Intent edit = nextStarted();
        assertEquals(DiyActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("thmeEdit", false));
        assertEquals(diy.getAbsolutePath(), edit.getStringExtra("folderName"));

        // share: the DIY theme goes out with its preview and its name in the words
        waitABit();
        dialogAfterTap(StartFlow.row(custom, 0).findViewById(R.id.cardviewTheme)).findViewById(R.id.lay_share).performClick();
        waitABit();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I made the theme *My DIY* with Colorful Keyboard."));

        // apply: the downloaded theme's dialog applies it and opens the test screen once
        waitABit();
        drainStarted();
        dialogAfterTap(StartFlow.row(downloaded, 0).findViewById(R.id.rgb_cardviewTheme)).findViewById(R.id.lay_apply).performClick();
        waitABit();
        assertEquals(KeyboardOpenTestActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());

        // delete: the downloaded theme's files go and the list follows
        waitABit();
        dialogAfterTap(StartFlow.row(downloaded, 0).findViewById(R.id.rgb_cardviewTheme)).findViewById(R.id.lay_delete).performClick();
        StartFlow.idle();
        AlertDialog sure = (AlertDialog) ShadowDialog.getLatestDialog();
        StartFlow.save(sure.getWindow().getDecorView(), new File("target/dialogs/theme-delete.png"));
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitABit();
        assertFalse(new File(PathData.RGbTheme_Download_Path + "Rgb Cobalt").exists());
        assertEquals(0, downloaded.getAdapter().getItemCount());
        assertEquals("", PreferenceManager.getStringData(app(), "ic_simfonts11")); // the keyboard leaves the deleted theme's icons
    }

    /** A downloaded theme's dialog shows edit beside share, and a tap on edit leaves the app running. */
    @Test
    public void downloadedThemesDialogTakesATapOnEdit() throws Exception {
        ListOnlineThemeActivity home = Robolectric.buildActivity(ListOnlineThemeActivity.class,
                new Intent(app(), ListOnlineThemeActivity.class)).setup().get();
        RgbOnlineThemeModel theme = new RgbOnlineThemeModel();
        theme.setApp_name("Rgb Cobalt");
        theme.setThemePreview(new File(PathData.RGbTheme_Download_Path, "Rgb Cobalt/preview.png").getAbsolutePath());
        theme.setIs_rgb("true");
        new RgbOnlineThemeAdapter(home, home, new ArrayList<>(Arrays.asList(theme))).rgbThemeAdapterClick(0);
        waitABit();
        drainStarted();
        ShadowDialog.getLatestDialog().findViewById(R.id.lay_edit).performClick();
        waitABit();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());
    }
}
