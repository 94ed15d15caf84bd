/*
 * Smoke-tests the app's screens. Each test opens activities through open(), which builds the
 * activity from an intent, runs pending work and saves a PNG under target/screens. When a screen
 * throws, open() records the failure with the first lines of its stack trace instead of stopping.
 * pages() and tap() drive pagers and buttons in the same catch-and-record way, and they skip a
 * null activity left by a failed open. The @After check then fails the test once, listing every
 * recorded failure, so one broken screen does not hide the ones after it.
 */
package com.gardevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.base_module.PreferenceManager;
import com.gardevex.activity.AboutUsActivity;
import com.gardevex.activity.ArtMojiActivity;
import com.gardevex.activity.DiyActivity;
import com.gardevex.activity.DiyKeyboardOpenTestActivity;
import com.gardevex.activity.DiySettingActivity;
import com.gardevex.activity.DiySoundActivity;
import com.gardevex.activity.DiyTypinActivity;
import com.gardevex.activity.EffectListActivity;
import com.gardevex.activity.FancyFontDownloadActivity;
import com.gardevex.activity.FontActivity;
import com.gardevex.activity.FontListActivity;
import com.gardevex.activity.GravityListActivity;
import com.gardevex.activity.KeyboardOpenTestActivity;
import com.gardevex.activity.LanguagesListActivity;
import com.gardevex.activity.ListOnlineThemeActivity;
import com.gardevex.activity.OnlineSearchThemeActivity;
import com.gardevex.activity.OpenLanguageDialogActivity;
import com.gardevex.activity.PreferenceActivity;
import com.gardevex.activity.SetUpActivity;
import com.gardevex.activity.SoundListActivity;
import com.gardevex.activity.SplashScreenActivity;
import com.gardevex.activity.ThemeDetailActivity;
import com.gardevex.activity.VoiceTypingLangListActivity;
import com.gardevex.activity.WallpaperActivity;
import com.gardevex.activity.WallpaperFullScreenActivity;
import com.gardevex.applanguage.AppLanguageActivity;
import com.gardevex.gamezone.Activity.GameWebViewActivity;
import com.gardevex.gamezone.Activity.GameZoneActivity;
import com.gardevex.gamezone.Activity.NewGameMoreAppActivity;
import com.gardevex.gamezone.Activity.RecentMoreGameActivity;
import com.gardevex.model.OnlineRGBModel;
import com.gardevex.permission.RecordAudio_Permission;
import com.gardevex.permission.RecordRead_Write_Permission;
import com.gardevex.startlikepro.activity.InAppActivity;
import com.gardevex.staticdata.URLData;
import com.elnofen.pickerandroid.photopicker.presentation.PhotoShowActivity;
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerActivity;
import com.google.gson.Gson;
import com.raltanor.colorful.keyboard.R;
import com.renrorex.activity.SimpleIMEcodeActivity;
import com.renrorex.activity.StickerActivity;
import com.renrorex.activity.WAStickerDetailInfoActivity;
import com.selrabex.common.utilities.ads.activity.AppOpenActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Every activity of the manifest, opened from the intent its caller builds, and every fragment the
 * app attaches (home tabs, store tabs, sticker tabs, wallpaper, game zone): none throws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    /**
     * Holds the failures of one test; JUnit builds a new instance for each test, so the list
     * starts empty every time.
     */
    private final List<String> failures = new ArrayList<>();

    @BeforeClass
    public static void backend() throws Exception {
        // Starts the local server once for the class and sets the VM name that lets Retrofit
        // deliver callbacks on the main thread; the backend.url property keeps one server across
        // sandboxes.
        StartFlow.backend();
    }

    @After
    public void noneFailed() {
        // Runs after each test body, so failures recorded without a throw still fail the test, and
        // the message lists each of them on its own line.
        assertEquals("screens that failed:\n" + String.join("\n", failures), 0, failures.size());
    }

    /**
     * An explicit intent for the screen, built on the test application's context.
     */
    private static Intent to(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Opens the screen as the host does, lets its loads run and saves its PNG; a throw is noted. */
    private Activity open(String name, Intent intent) {
        try {
            StartFlow.picasso();
            // The class comes from the intent's component, so an intent caught by
            // getNextStartedActivity works as well; an intent with no component throws here and is
            // recorded.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup and visible attach the window, so the decor view gets a size and can be drawn
            // into the PNG.
            Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            StartFlow.idle();
            // Spaces, slashes and equals signs in the name become dashes: "home flg=0" is saved as
            // home-flg-0.png and "read/write" as read-write.png.
            StartFlow.save(activity.getWindow().getDecorView(), new File("target/screens/" + name.replaceAll("[ /=]", "-") + ".png"));
            return activity;
        } catch (Throwable e) {
            fail(name, e);
            return null;
        }
    }

    private void fail(String name, Throwable e) {
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        String[] lines = trace.toString().split("\n");
        StringBuilder head = new StringBuilder(name + ": ");
        // Keeps the name and at most the first twelve lines of the trace: the exception line and
        // its top frames, or fewer lines if the trace is shorter.
        for (int i = 0; i < Math.min(lines.length, 12); i++) head.append(lines[i]).append('\n');
        failures.add(head.toString());
    }

    /** Shows each page of the pager with the given id, as a tab tap does. */
    private void pages(String name, Activity activity, int pagerId) {
        // A null activity means open() has already recorded its failure, so nothing is added
        // twice.
        if (activity == null) return;
        try {
            ViewPager pager = activity.findViewById(pagerId);
            // A pager with no pages is recorded as a failure instead of passing silently; a
            // missing pager or adapter throws and is recorded too.
            assertTrue(name + ": no pages", pager.getAdapter().getCount() > 0);
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                pager.setCurrentItem(i);
                // Runs pending work after each page change, so that page's fragment builds its
                // view and starts its loads before the next page is shown.
                StartFlow.idle();
            }
        } catch (Throwable e) {
            fail(name, e);
        }
    }

    private void tap(String name, Activity activity, int id) {
        if (activity == null) return;
        try {
            activity.findViewById(id).performClick();
            StartFlow.idle();
        } catch (Throwable e) {
            fail(name, e);
        }
    }

    @Test
    public void startAndHomeWithItsTabs() {
        open("splash", to(SplashScreenActivity.class));
        open("app language", to(AppLanguageActivity.class));
        open("set-up", to(SetUpActivity.class));
        // Home is opened as it is after set-up: the keyboard is enabled and a language code is
        // saved first.
        StartFlow.enableKeyboard();
        PreferenceManager.saveData(RuntimeEnvironment.getApplication(), "languageCode", "en");
        // Opens home once for each flg value from 0 to 2; flg 1 is paged through its store pager,
        // and flg 0 gets the settings tab tapped.
        for (int flg = 0; flg <= 2; flg++) {
            Activity home = open("home flg=" + flg, to(ListOnlineThemeActivity.class).putExtra("flg", flg));
            if (flg == 1) pages("store tabs", home, R.id.viewPagerTheme);
            if (flg == 0) {
                tap("settings tab", home, R.id.tabbar_setting_iv_rel);
                if (home != null) {
                    // This check sits outside any catch, so a wrong or null fragment fails the
                    // test at once instead of being recorded; null is reported as the actual
                    // value.
                    Fragment shown = ((FragmentActivity) home).getSupportFragmentManager().getPrimaryNavigationFragment();
                    assertEquals("DiySettingFragment", shown == null ? null : shown.getClass().getSimpleName());
                }
            }
        }
    }

    @Test
    public void themeDetailFromTheStoreAndFromAPush() {
        // The model goes through Gson both ways, so the extra carries the JSON form of an
        // OnlineRGBModel.
        OnlineRGBModel model = new Gson().fromJson("{\"theme_name\":\"Neon\",\"preview_image\":\"x.webp\"}", OnlineRGBModel.class);
        PreferenceManager.saveData(RuntimeEnvironment.getApplication(), "from_firebase_theme", false);
        open("theme detail", to(ThemeDetailActivity.class).putExtra("theme_name", "Neon")
                .putExtra("OnlineRGBModel", new Gson().toJson(model)));
        // a push names the theme only; the screen asks the backend for it
        PreferenceManager.saveData(RuntimeEnvironment.getApplication(), "from_firebase_theme", true);
        Activity push = open("theme detail by push", to(ThemeDetailActivity.class).putExtra("theme_name", "Neon"));
        // Checked only when the screen opened; a failed open has already been recorded.
        if (push != null) {
            TextView button = push.findViewById(R.id.button_downloaddir);
            assertTrue("the download button has its word", button.getText().length() > 0);
        }
        open("search", to(OnlineSearchThemeActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Test
    public void settingsScreens() {
        // Each settings screen is opened with the extras and flags shown for it; screens without
        // any get a bare intent.
        open("settings", to(DiySettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        open("app language from settings", to(AppLanguageActivity.class).putExtra("fromSplashOrSetting", false));
        open("preference", to(PreferenceActivity.class));
        open("font list", to(FontListActivity.class));
        open("fancy font download", to(FancyFontDownloadActivity.class).putExtra("ic_fancyfont", true));
        open("fonts", to(FontActivity.class));
        open("sound list", to(SoundListActivity.class));
        open("diy sound", to(DiySoundActivity.class));
        open("diy typing", to(DiyTypinActivity.class));
        open("languages", to(LanguagesListActivity.class));
        open("voice typing", to(VoiceTypingLangListActivity.class));
        // The dialog screen's parameters travel in an extra keyed by the Params class's canonical
        // name.
        open("language dialog", to(OpenLanguageDialogActivity.class).putExtra(OpenLanguageDialogActivity.Params.class.getCanonicalName(),
                new OpenLanguageDialogActivity.Params(OpenLanguageDialogActivity.Params.Mode.DIALOG)));
        open("about", to(AboutUsActivity.class));
        open("in-app", to(InAppActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        open("effects", to(EffectListActivity.class));
        open("gravity", to(GravityListActivity.class));
        open("keyboard open test", to(KeyboardOpenTestActivity.class).putExtra("from_font_applied", 1));
        open("diy keyboard open test", to(DiyKeyboardOpenTestActivity.class).putExtra("theme_name", "Mine").putExtra("checkThemeEdit", true));
        open("record audio", to(RecordAudio_Permission.class));
        open("read/write", to(RecordRead_Write_Permission.class));
        open("app open", to(AppOpenActivity.class));
    }

    /** Back on the settings opened from the keyboard opens the themes and keeps the settings; opened from home, it closes them. */
    @Test
    public void settingsBackFromTheKeyboardOpensTheThemes() throws Exception {
        // Each case pairs fromKbd with the expected isFinishing. From the keyboard, back leaves
        // settings open and starts the themes list; otherwise back finishes settings and starts
        // nothing.
        Boolean[][] cases = {{true, false}, {false, true}}; // fromKbd, closes
        for (Boolean[] c : cases) {
            // Built without visible(), since only the back handling is checked here.
            Activity settings = Robolectric.buildActivity(DiySettingActivity.class, to(DiySettingActivity.class).putExtra("fromKbd", c[0])).setup().get();
            StartFlow.idle();
            // Drains every activity started while opening, so the check below sees only what back
            // starts.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            }
            settings.onBackPressed();
            StartFlow.idle();
            // Unlike open(), these asserts throw at once, so the loop stops at the first case that
            // does not match.
            assertEquals(c[1], settings.isFinishing());
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // With fromKbd true, the next started activity must be the themes list; with false, no
            // activity may have started.
            assertEquals(c[0] ? ListOnlineThemeActivity.class.getName() : null, next == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void contentScreens() {
        Activity diy = open("diy editor", to(DiyActivity.class).putExtra("thmeEdit", false).putExtra("fromDiyList", false));
        if (diy != null) {
            // the editor's crop step, as it starts it for a picked background
            File cache = diy.getCacheDir();
            // The crop is started from the editor, so the editor's shadow records its intent, and
            // open() builds the crop screen from that intent.
            UCrop.of(Uri.fromFile(new File(cache, "in.png")), Uri.fromFile(new File(cache, "out.png"))).start(diy);
            open("crop", shadowOf(diy).getNextStartedActivity());
        }
        open("wallpaper", to(WallpaperActivity.class));
        // A static field, so the value set here also holds for every screen opened after it in
        // this run.
        URLData.CATEGORY_TITLE = "Nature";
        open("wallpaper full screen", to(WallpaperFullScreenActivity.class));
        Activity zone = open("game zone", to(GameZoneActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        if (zone != null) {
            // the trending and new-game rows' headers open their "more" screens
            RecyclerView rows = zone.findViewById(R.id.recycler_view);
            // Measures and lays out the list by hand at 1080 by 4000 pixels, so rows 2 and 3 get
            // view holders; without a layout, findViewHolderForAdapterPosition has none to return
            // and the click throws.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 4000);
            // Rows 2 and 3 each have their own catch, so a failure in one is recorded and the
            // other still runs.
            for (int row = 2; row <= 3; row++) {
                try {
                    // a ripple layout hands its click listener to its child
                    ViewGroup header = rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.header_view);
                    header.getChildAt(0).performClick();
                    // The header click starts the more screen through the application; open()
                    // builds it from the recorded intent, and a null intent throws and is
                    // recorded.
                    open("more games of row " + row, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
                } catch (Throwable e) {
                    fail("more games of row " + row, e);
                }
            }
        }
        // about:blank gives the web view a page that needs no network.
        open("game", to(GameWebViewActivity.class).putExtra("gamesid", "1").putExtra("gamelink", "about:blank").putExtra("orientation", "0"));
        open("sticker detail", to(WAStickerDetailInfoActivity.class).putExtra("name", "Pack")
                .putExtra("stickerModel", "{\"name_sticker\":\"Pack\"}"));
        open("emoji code", to(SimpleIMEcodeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        // Both picker screens are opened from the starting intents their companions build, as
        // their callers open them.
        open("unsplash picker", UnsplashPickerActivity.Companion.getStartingIntent(RuntimeEnvironment.getApplication(), false));
        open("photo", PhotoShowActivity.Companion.getStartingIntent(RuntimeEnvironment.getApplication(), "x.webp", "user", "x.html"));
    }

    @Test
    public void stickersAndArtMoji() {
        // Repeats the home set-up from startAndHomeWithItsTabs, so this test does not depend on
        // test order.
        StartFlow.enableKeyboard();
        PreferenceManager.saveData(RuntimeEnvironment.getApplication(), "languageCode", "en");
        // Home with flg 3 is opened for its pager with the viewpager id, whose pages are then
        // shown one by one.
        Activity home = open("home flg=3", to(ListOnlineThemeActivity.class).putExtra("flg", 3));
        pages("sticker tabs", home, R.id.viewpager);
        open("stickers", to(StickerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        open("artmoji", to(ArtMojiActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
