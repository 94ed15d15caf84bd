/*
 * Exercises the sticker features through real activities under Robolectric, against the backend
 * that StartFlow starts once for the class. Before each test the sticker folder preference is set
 * under the app's external DCIM directory, image access is granted and a WhatsApp launcher
 * activity is registered so the app finds it installed. The first test downloads packs from the
 * home's Stickers tab and reads them back through the content provider as WhatsApp would. The
 * others seed the sticker folder by unzipping packs fetched from the backend, then check the saved
 * list, deletion, the per-pack tabs and sharing. Background work is awaited with until, which
 * alternates sleeping and advancing the main looper.
 */
package com.renrorex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.base_module.PreferenceManager;
import com.gardevex.StartFlow;
import com.gardevex.activity.ListOnlineThemeActivity;
import com.gardevex.startlikepro.activity.InAppActivity;
import com.raltanor.colorful.keyboard.R;
import com.renrorex.fragment.StickerMainNewFragment;
import com.renrorex.fragment.WAStickerDownloadFragment;
import com.renrorex.fragment.WAStickerOnlineFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Packs from the home's Stickers tab, added to WhatsApp through the provider; a VIP pack asks for premium. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StickerJobsTest {
    /**
     * The metadata/<id> and stickers/<id> paths under this base are the two the first test reads
     * back.
     */
    private static final String PROVIDER = "content://com.raltanor.colorful.keyboard.stickercontentprovider/";
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() throws Exception {
        // StartFlow.backend() also returns the base URL, which downloaded builds its zip URLs
        // from.
        StartFlow.backend();
    }

    @Before
    public void device() {
        StartFlow.picasso();
        // as the splash sets it on start
        PreferenceManager.saveData(app, "sticker_path_in_module", app.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/sticker_pack/");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // WhatsApp is installed
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        // Both the activity and a MAIN/LAUNCHER filter for it are registered, so a query for
        // launchable activities finds the WhatsApp package.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsApp, launcher);
    }

    @Test
    public void twoPacksGoToWhatsAppAndAVipPackAsksForPremium() throws Exception {
        ListOnlineThemeActivity home = Robolectric.buildActivity(ListOnlineThemeActivity.class,
                new Intent(app, ListOnlineThemeActivity.class).putExtra("flg", 3)).setup().visible().get();
        StartFlow.idle();
        RecyclerView packs = online(home).requireView().findViewById(R.id.recycle_emojilist);

        // Each row holds the list position, the pack name expected in the intent and the metadata,
        // and the number of sticker rows the provider returns for it.
        String[][] cases = {{"0", "Cats", "6"}, {"1", "Dogs", "5"}};
        for (String[] c : cases) {
            WAStickerDetailInfoActivity detail = openPack(packs, Integer.parseInt(c[0]));
            TextView button = detail.findViewById(R.id.button_download);
            // The first click starts the download; the label turning into add_to_whatsapp is the
            // sign that download, unzip and save have finished.
            button.performClick();
            until(() -> button.getText().toString().equals(detail.getString(R.string.add_to_whatsapp)));
            assertEquals(detail.getString(R.string.add_to_whatsapp), button.getText().toString());
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS); // the screen ignores a second tap within 1.5 s
            button.performClick();
            Intent[] enable = new Intent[1];
            // The intent is kept by assigning inside the lambda, because reading it takes it off
            // the queue; an array element is used since a lambda cannot assign a local variable.
            until(() -> (enable[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", enable[0].getAction());
            assertEquals(c[1], enable[0].getStringExtra("sticker_pack_name"));

            // as WhatsApp reads the pack back: its metadata, then one row a sticker (the tray is no sticker)
            String id = enable[0].getStringExtra("sticker_pack_id");
            try (Cursor pack = app.getContentResolver().query(Uri.parse(PROVIDER + "metadata/" + id), null, null, null, null)) {
                pack.moveToFirst();
                assertEquals(c[1], pack.getString(pack.getColumnIndexOrThrow("sticker_pack_name")));
            }
            try (Cursor stickers = app.getContentResolver().query(Uri.parse(PROVIDER + "stickers/" + id), null, null, null, null)) {
                assertEquals(Integer.parseInt(c[2]), stickers.getCount());
            }
        }

        // Travel is a VIP pack: without a purchase its button opens the premium screen
        PreferenceManager.saveData(app, "is_remove_ads", false);
        WAStickerDetailInfoActivity vip = openPack(packs, 5);
        vip.findViewById(R.id.button_download).performClick();
        // One idle is enough here because the click starts the premium screen with no download to
        // wait for.
        ShadowLooper.idleMainLooper();
        assertEquals(InAppActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedTabListsTheDownloadedPacksAndDeletesOne() throws Exception {
        // Packs are seeded before the activity is built so its first listing already finds them.
        downloaded("cats", "dogs");
        StickerActivity stickers = Robolectric.buildActivity(StickerActivity.class, new Intent(app, StickerActivity.class)).setup().visible().get();
        StartFlow.idle();
        Fragment saved = page(stickers, WAStickerDownloadFragment.class);
        RecyclerView packs = saved.requireView().findViewById(R.id.recycle_emojilist);
        assertEquals(2, packs.getAdapter().getItemCount());
        // Row order is not assumed: Cats is taken at position 0 if that row's title is Cats,
        // otherwise at 1.
        View cats = StartFlow.row(packs, titleAt(packs, 0).equals("Cats") ? 0 : 1);
        cats.findViewById(R.id.ivMenu).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.mrl_Yes)).getChildAt(0).performClick();
        // After the delete the Cats folder is gone from disk and the adapter is down to one row,
        // with Dogs first.
        assertFalse(new File(stickerPath(), "Cats").exists());
        assertEquals(1, packs.getAdapter().getItemCount());
        assertEquals("Dogs", titleAt(packs, 0));
    }

    @Test
    public void addMoreShowsATabPerPackAndSharesASticker() throws Exception {
        downloaded("cats", "dogs");
        StickerActivity stickers = Robolectric.buildActivity(StickerActivity.class, new Intent(app, StickerActivity.class)).setup().visible().get();
        stickers.findViewById(R.id.add_more).performClick();
        // Building the activity from the intent that add_more started gives it the same extras the
        // app sent.
        SimpleIMEcodeActivity tabs = Robolectric.buildActivity(SimpleIMEcodeActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = tabs.findViewById(R.id.emojiviewpager);
        // One page per downloaded pack, so two.
        assertEquals(2, pager.getAdapter().getCount());

        // The grid of the page on show; its first child is the first sticker cell.
        RecyclerView stickerGrid = pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.data_list);
        View first = stickerGrid.getChildAt(0);
        float x = first.getLeft() + first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        // The events go through the grid's dispatchTouchEvent, so its item touch handling sees a
        // tap at the cell centre, the up 10 ms after the down.
        stickerGrid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        stickerGrid.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The started intent is a chooser whose EXTRA_INTENT is an intent that itself carries the
        // ACTION_SEND in its own EXTRA_INTENT, so the send sits two levels down.
        Intent send = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI must belong to the app's file provider authority and must open to at
        // least one byte.
        assertEquals("com.raltanor.colorful.keyboard.provider", shared.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(shared)) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    /** A folder left empty gets neither a tab nor a page, so each tab opens its own pack. */
    @Test
    public void anEmptyPackFolderGetsNoTab() throws Exception {
        downloaded("cats", "dogs");
        // mkdirs returns true only when it made the folder, so this puts an empty folder beside
        // the two packs.
        assertTrue(new File(stickerPath(), "empty").mkdirs());
        StickerActivity stickers = Robolectric.buildActivity(StickerActivity.class, new Intent(app, StickerActivity.class)).setup().visible().get();
        stickers.findViewById(R.id.add_more).performClick();
        SimpleIMEcodeActivity tabs = Robolectric.buildActivity(SimpleIMEcodeActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        ShadowLooper.idleMainLooper();
        MagicIndicator strip = tabs.findViewById(R.id.emojiTabLayout);
        assertEquals(2, ((ViewPager) tabs.findViewById(R.id.emojiviewpager)).getAdapter().getCount());
        // Pager and tab navigator must both count 2, keeping tabs and pages in step with the empty
        // folder in neither.
        assertEquals(2, ((CommonNavigator) strip.getNavigator()).getAdapter().getCount());
    }

    /** A leftover zip is no pack: the saved tab shows its no-packs notice. */
    @Test
    public void savedTabWithOnlyALeftoverZipShowsTheNotice() throws Exception {
        // Only the folder path is stored, no pack is unpacked, so an empty cats.zip is the
        // folder's sole entry.
        PreferenceManager.saveData(app, "sticker_sdcard_path_in_module", app.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/sticker_pack/");
        // mkdirs and createNewFile each return true only when they create something; the && skips
        // creating the file when the folder already existed.
        assertTrue(new File(stickerPath()).mkdirs() && new File(stickerPath(), "cats.zip").createNewFile());
        StickerActivity stickers = Robolectric.buildActivity(StickerActivity.class, new Intent(app, StickerActivity.class)).setup().visible().get();
        StartFlow.idle();
        View saved = page(stickers, WAStickerDownloadFragment.class).requireView();
        assertEquals(View.VISIBLE, saved.findViewById(R.id.layout_warning).getVisibility());
        assertEquals(View.GONE, saved.findViewById(R.id.recycle_emojilist).getVisibility());
    }

    private String stickerPath() {
        // The folder the tests seed and check files in, read from the
        // sticker_sdcard_path_in_module preference.
        return PreferenceManager.getStringData(app, "sticker_sdcard_path_in_module");
    }

    /** The packs as the detail screen leaves them: the stand-in's zips unpacked into the sticker folder. */
    private void downloaded(String... packs) throws Exception {
        PreferenceManager.saveData(app, "sticker_sdcard_path_in_module", app.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/sticker_pack/");
        for (String pack : packs) {
            // Each pack's zip is fetched over HTTP from the backend base URL, and entry paths are
            // kept as written, so folders named inside the zip appear under the sticker folder.
            try (ZipInputStream zip = new ZipInputStream(new URL(StartFlow.backend() + "/GardeVex/files/stickers/" + pack + ".zip").openStream())) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    File file = new File(stickerPath(), e.getName());
                    // Parent folders are made for each entry, since a file entry can arrive
                    // without an entry for its folder before it.
                    file.getParentFile().mkdirs();
                    // On a ZipInputStream, readAllBytes reads only to the end of the current
                    // entry, so each file gets just its own bytes.
                    Files.write(file.toPath(), zip.readAllBytes());
                }
            }
        }
    }

    /**
     * The pages sit one level down, in the child fragment manager of each top-level fragment, so
     * both levels are searched.
     */
    private static Fragment page(StickerActivity stickers, Class<? extends Fragment> type) {
        for (Fragment f : stickers.getSupportFragmentManager().getFragments()) {
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) return page;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }


    private static String titleAt(RecyclerView list, int position) {
        // Reads the pack title shown in the row at that position.
        return ((TextView) StartFlow.row(list, position).findViewById(R.id.sticker_pack_title)).getText().toString();
    }

    /**
     * The same two-level search, limited to the Stickers tab fragment, so only its online list is
     * returned.
     */
    private static Fragment online(ListOnlineThemeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof StickerMainNewFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof WAStickerOnlineFragment) return page;
                }
            }
        }
        throw new AssertionError("no online sticker list on the Stickers tab");
    }

    /** Taps the pack's add button in the list and opens the detail screen it starts. */
    private WAStickerDetailInfoActivity openPack(RecyclerView packs, int position) throws Exception {
        StartFlow.row(packs, position).findViewById(R.id.add_button_on_list).performClick();
        // Robolectric records started activities instead of launching them, so the detail screen
        // is built from the recorded intent.
        Intent open = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WAStickerDetailInfoActivity.class, open).setup().visible().get();
    }

    /** Lets the download, the unzip and the pack saver run until the screen shows their end. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 20 ms for background threads and runs 200 ms of main-looper time;
        // after 1000 rounds it returns without failing, leaving the caller's assert to report the
        // timeout.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }
}
