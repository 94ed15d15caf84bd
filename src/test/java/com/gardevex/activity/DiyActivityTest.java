/*
 * Robolectric tests drive the DIY theme editor with clicks, drags and touch events, then check the
 * preview views, the saved preferences, the theme folder on disk and the keyboard service's input
 * view. Most tests get their launch intent from fromHomeDiyTab, which taps home's DIY tab only on
 * its first call and afterwards hands out copies of the intent it kept. open then builds, shows
 * and idles the editor, and small helpers find pager fragments, walk view trees, read centre
 * pixels and replay gestures. Tests share files and preferences on disk, so a theme saved by one
 * test can still be present in a later one.
 */
package com.gardevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.ThemeDialog;

import com.example.base_module.PreferenceManager;
import com.google.gson.Gson;
import com.gardevex.StartFlow;
import com.gardevex.fragment.BackgroundThemeFragment;
import com.gardevex.fragment.FontThemeFragment;
import com.gardevex.fragment.GifBackgroundThemeFragment;
import com.gardevex.fragment.KeyThemeFragment;
import com.gardevex.fragment.MyThemeFragment;
import com.gardevex.fragment.SoundThemeFragment;
import com.gardevex.model.SoundListItem;
import com.gardevex.service.LatinIME;
import com.gardevex.staticdata.PathData;
import com.gardevex.utility.Utils;
import com.gardevex.view.ColorSeekBar;
import com.raltanor.colorful.keyboard.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The DIY theme editor as home's DIY tab opens it, and each of its jobs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiyActivityTest {
    /**
     * Runs once, before any test in this class builds an activity or service.
     */
    @BeforeClass
    public static void backend() throws Exception {
        StartFlow.backend();
    }

    /**
     * Holds home's DIY intent for the whole class, so later tests skip building home again; it
     * stays null until the first successful tap.
     */
    private static Intent homeDiyIntent;

    /** Taps home's DIY tab and returns the intent home starts (home runs once per class). */
    private static Intent fromHomeDiyTab() throws Exception {
        // Picasso setup and the permission grants sit before the cached-intent shortcut, so they
        // run in every test and not only in the one that first builds home.
        StartFlow.picasso();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Returns a copy so that a test which changes the intent cannot alter the one kept for the
        // other tests.
        if (homeDiyIntent != null) return new Intent(homeDiyIntent);
        ListOnlineThemeActivity home = Robolectric.buildActivity(ListOnlineThemeActivity.class).setup().get();
        StartFlow.idle();
        // Drops whatever home started while it was being set up, so the loop below sees only what
        // the tab tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.findViewById(R.id.tabbar_diy_iv_rel).performClick();
        StartFlow.idle();
        Intent next;
        // Pops started intents until one names DiyActivity, skipping implicit intents with no
        // component and intents for other classes; an empty queue yields null, and the assertion
        // below then fails.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null
                || !next.getComponent().getClassName().equals(DiyActivity.class.getName())));
        assertNotNull("home's DIY tab starts DiyActivity", next);
        homeDiyIntent = next;
        return new Intent(next);
    }

    /**
     * setup() runs the create, start and resume steps, and visible() attaches the window, which
     * the isShown checks in the tests need; the idle lets posted work finish first.
     */
    private static DiyActivity open(Intent intent) throws Exception {
        DiyActivity diy = Robolectric.buildActivity(DiyActivity.class, intent).setup().visible().get();
        StartFlow.idle();
        return diy;
    }

    @Test
    public void opensFromHomeDiyTabWithItsPreviewAndTabs() throws Exception {
        DiyActivity diy = open(fromHomeDiyTab());
        assertTrue(diy.findViewById(R.id.viewPager).isShown());
        assertTrue(diy.findViewById(R.id.tabHost).isShown());
        // Opened from home, the pager has five pages; a theme reopened for editing gets two, as
        // the save test checks.
        assertEquals(5, ((androidx.viewpager.widget.ViewPager) diy.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertTrue(diy.findViewById(R.id.back).isShown());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(DiyActivity diy, Class<T> type) {
        for (Fragment f : diy.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the pager");
    }

    /** The next activity the app started. */
    private static Intent nextStarted() {
        // Each call removes the intent it returns from the queue, so two calls give two successive
        // starts, and an empty queue gives null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The preview shows the picture whose centre has this colour (no default image over it). */
    private static void assertPreviewShows(String what, DiyActivity diy, int colour) {
        // Compares exact ARGB values, so it fits only images stored losslessly or checked against
        // a decode of the same file.
        assertTrue(diy.findViewById(R.id.keyboard).isShown());
        assertEquals(what, colour, centre(diy.findViewById(R.id.iv_image)));
    }

    private static boolean red(int colour) {
        // A threshold test rather than exact equality, for images that pass through JPEG; for
        // example (210, 40, 30) passes, while (190, 0, 0) fails on red.
        return Color.red(colour) > 200 && Color.green(colour) < 60 && Color.blue(colour) < 60;
    }

    @Test
    public void c1ServerBackgroundAndGalleryPhotoThroughCropReachThePreviewTheSavedThemeAndTheKeyboard() throws Exception {
        DiyActivity diy = open(fromHomeDiyTab());
        ListView list = page(diy, BackgroundThemeFragment.class).getView().findViewById(R.id.gridView1);
        assertTrue("rows shown as the answer comes, without a scroll", list.getChildCount() > 0);
        // the server's categories follow Default and Unsplash: tap the first background under "Nature"
        View nature = null;
        // Stops one row short because a matching header row is followed by its tile row at p + 1;
        // each getView call with a null convertView builds a fresh row, and tile rows have no
        // headerText.
        for (int p = 0; p < list.getAdapter().getCount() - 1 && nature == null; p++) {
            View row = list.getAdapter().getView(p, null, list);
            TextView header = row == null ? null : row.findViewById(R.id.headerText);
            if (header != null && header.getText().toString().equals("Nature")) {
                nature = list.getAdapter().getView(p + 1, null, list);
            }
        }
        assertNotNull("server backgrounds listed", nature);
        ((ViewGroup) nature).getChildAt(0).findViewById(R.id.camera_image).performClick();
        // Idles three times so that work posted during an earlier round also gets to run.
        for (int i = 0; i < 3; i++) StartFlow.idle();
        File nature1 = new File(com.gardevex.staticdata.PathData.file_path + "DIYBackground/Nature/Nature 1.webp");
        // The expected colour comes from decoding the downloaded file itself, so the check does
        // not depend on what the picture contains.
        assertPreviewShows("server background on the preview", diy, centre(BitmapFactory.decodeFile(nature1.getPath())));

        // gallery: the picked photo goes to the crop screen, whose result is the preview's background
        diy.findViewById(R.id.closeButton).performClick();
        // A 400 by 300 pure red PNG in the cache dir serves as the picked photo; its width is
        // checked again after the crop.
        File photo = new File(diy.getCacheDir(), "picked.png");
        Bitmap picked = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Cleared so that the next popped intent is the one started by the gallery tile.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((ViewGroup) list.getAdapter().getView(1, null, list)).getChildAt(1).findViewById(R.id.camera_image).performClick();
        Intent gallery = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        // Feeds back the chooser's result as if the photo's file URI had been picked; the editor
        // answers by starting the crop screen.
        shadowOf(diy).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropRequest = nextStarted();
        assertEquals(UCropActivity.class.getName(), cropRequest.getComponent().getClassName());
        // The crop activity is only created; the assertions below show that it has already set an
        // OK result carrying its output URI at that point.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Uri output = UCrop.getOutput(shadowOf(crop).getResultIntent());
        // The crop output path matches the crop_path preference the editor saved before it started
        // the crop.
        assertEquals(PreferenceManager.getStringData(diy, "crop_path"), output.getPath());
        // A width of 400 shows that the crop kept the full width of the picked photo.
        assertEquals(400, BitmapFactory.decodeFile(output.getPath()).getWidth());
        // Passes the crop screen's own result code and intent back to the editor, as the system
        // would on return.
        shadowOf(diy).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        for (int i = 0; i < 3; i++) StartFlow.idle();
        // The editor records the cropped file's path as the pending background.
        assertEquals(output.getPath(), PreferenceManager.getStringData(diy, "bg_bitmap_tmp"));
        assertPreviewShows("cropped photo on the preview", diy, centre(BitmapFactory.decodeFile(output.getPath())));

        // saved: the theme's preview files and then the keyboard show it
        StartFlow.enableKeyboard();
        // save_rel is a ripple layout, so tap clicks its child.
        tap(diy.findViewById(R.id.save_rel));
        idle(3);
        // The theme folder is named from the themeName preference written during the save.
        File theme = new File(PathData.DiyDefaultTheme + PreferenceManager.getStringData(diy, "themeName"));
        assertTrue("DiyPreview.jpg", red(centre(BitmapFactory.decodeFile(new File(theme, "DiyPreview.jpg").getPath()))));
        // DiyBg.jpg is checked at a pixel near its top-left corner, using the same red threshold.
        assertTrue("DiyBg.jpg", red(BitmapFactory.decodeFile(new File(theme, "DiyBg.jpg").getPath()).getPixel(2, 2)));
        // A freshly created keyboard service builds its input view, whose background is expected
        // to be the saved red picture; the cast requires a BitmapDrawable.
        View keyboard = Robolectric.buildService(LatinIME.class).create().get().onCreateInputView();
        assertTrue("keyboard", red(centre(((BitmapDrawable) keyboard.getBackground()).getBitmap())));
    }

    @Test
    public void c1TheTappedServerBackgroundAloneShowsTheTick() throws Exception {
        DiyActivity diy = open(fromHomeDiyTab());
        ListView list = page(diy, BackgroundThemeFragment.class).getView().findViewById(R.id.gridView1);
        int nature = -1;
        // The same header search as above, but it keeps the index of the tile row that follows
        // Nature.
        for (int p = 0; p < list.getAdapter().getCount() - 1 && nature < 0; p++) {
            TextView header = list.getAdapter().getView(p, null, list).findViewById(R.id.headerText);
            if (header != null && header.getText().toString().equals("Nature")) nature = p + 1;
        }
        assertTrue("server backgrounds listed", nature > 0);
        ((ViewGroup) list.getAdapter().getView(nature, null, list)).getChildAt(0).findViewById(R.id.camera_image).performClick();
        idle(3);
        // The row is fetched again after the tap because the earlier view was a detached one-off;
        // a new getView reflects the adapter's state after the selection.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(nature, null, list);
        // The tick is found by its tag inside each tile, and only the tapped tile should show it.
        assertEquals("tapped tile ticked", View.VISIBLE, row.getChildAt(0).findViewWithTag("imgTick").getVisibility());
        assertEquals("next tile not ticked", View.GONE, row.getChildAt(1).findViewWithTag("imgTick").getVisibility());
    }

    /**
     * Idles the given number of times; zero does nothing.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) StartFlow.idle();
    }

    /** Taps the editor's tab at the index, as the user does. */
    private static void tab(DiyActivity diy, int index) throws InterruptedException {
        // Titles are gathered in depth-first order under the tab host, so index 1 picks the second
        // title the walk meets.
        List<View> titles = new ArrayList<>();
        collect(diy.findViewById(R.id.tabHost), CommonPagerTitleView.class, titles);
        titles.get(index).performClick();
        idle(1);
    }

    /**
     * Pre-order walk: a view is added before its children; with View.class it collects every view,
     * the root included.
     */
    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    private static View row(RecyclerView list, int position) {
        // Gives null for a position that has no laid-out holder, for example one scrolled off
        // screen, and the assertion turns that into a clear failure.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " listed", holder);
        return holder.itemView;
    }

    /**
     * Expects a BitmapDrawable; any other drawable throws ClassCastException.
     */
    private static int centre(ImageView view) {
        return centre(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    private static int centre(Bitmap bitmap) {
        // Integer division picks the pixel: for 400 by 300 it reads (200, 150); for even sizes it
        // lands just right of and below the true middle.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void c2GifBackgroundFromTheServerIsApplied() throws Exception {
        DiyActivity diy = open(fromHomeDiyTab());
        // Tab 1 shows the GIF page, so its fragment and its grid exist for the lookup below.
        tab(diy, 1);
        GridView gifs = page(diy, GifBackgroundThemeFragment.class).getView().findViewById(R.id.gridView1);
        // Polls up to five idles until the server's GIF list fills the adapter.
        for (int i = 0; i < 5 && gifs.getAdapter().getCount() == 0; i++) idle(1);
        assertTrue("GIF backgrounds listed", gifs.getAdapter().getCount() > 0);
        gifs.getAdapter().getView(0, null, gifs).findViewById(R.id.gif_imageView1).performClick();
        idle(3);
        assertTrue(PreferenceManager.getBooleanData(diy, "gif_select", false));
        // The path where the tapped GIF is expected after download.
        File big = new File(PathData.file_path + "DIYGIFBackground/files/gifs/gif-1.gif");
        assertTrue("GIF downloaded", big.exists());
        assertTrue(diy.findViewById(R.id.keyboard).isShown());
        // Decodes the downloaded GIF to a still bitmap so its centre can be compared with the
        // preview image.
        Bitmap gif = BitmapFactory.decodeFile(big.getPath());
        assertEquals("GIF on the preview", gif.getPixel(gif.getWidth() / 2, gif.getHeight() / 2), centre(diy.findViewById(R.id.iv_image)));
    }

    @Test
    public void c3KeyStyleZipDownloadedAndItsKeysShownOnThePreview() throws Exception {
        DiyActivity diy = open(fromHomeDiyTab());
        RecyclerView keys = page(diy, KeyThemeFragment.class).getView().findViewById(R.id.gridView1);
        row(keys, 0).performClick();
        idle(3);
        // The key zip is expected to unpack into this folder under the app's file path.
        File folder = new File(PathData.file_path + "Key Red");
        assertTrue("key zip unpacked", new File(folder, "key_unpresed.png").exists());
        // Both sides go through new File(...).getPath(), which normalises separators, so a
        // trailing slash in the stored path does not matter.
        assertEquals(folder.getPath(), new File(PreferenceManager.getStringData(diy, "keyPath")).getPath());
        Bitmap key = BitmapFactory.decodeFile(new File(folder, "key_unpresed.png").getPath());
        // The preview's q key should show the unpacked unpressed key image, compared at the centre
        // pixel.
        assertEquals(key.getPixel(key.getWidth() / 2, key.getHeight() / 2), centre(diy.findViewById(R.id.buttonq)));
    }

    @Test
    public void c4KeyFontDownloadedAndSetOnThePreviewKeys() throws Exception {
        DiyActivity diy = open(fromHomeDiyTab());
        RecyclerView fonts = page(diy, FontThemeFragment.class).getView().findViewById(R.id.gridView1);
        // Row 1's image area is clicked to download and apply that font.
        row(fonts, 1).findViewById(R.id.relImage).performClick();
        idle(3);
        File font = new File(PathData.file_path + PathData.font_file_path + "Sans");
        assertTrue("font downloaded", font.exists());
        // The chosen font is tracked in the static temporary theme model, not in a preference.
        assertEquals(font.getPath(), Utils.themeSaveTmpModel.fontPath);
        Typeface keys = ((TextView) diy.findViewById(R.id.textViewq)).getTypeface();
        // A non-default typeface on the preview key shows the downloaded font was applied.
        assertTrue(keys != null && keys != Typeface.DEFAULT);
    }

    @Test
    public void c5KeySoundDownloadedSelectedAndPlayedOnKeyPress() throws Exception {
        DiyActivity diy = open(fromHomeDiyTab());
        RecyclerView sounds = page(diy, SoundThemeFragment.class).getView().findViewById(R.id.rv_sound);
        // the server's off_sound (no file) is listed first; the first real sound follows it
        SoundListItem[] listed = new Gson().fromJson(PreferenceManager.getStringData(diy, "SoundData"), SoundListItem[].class);
        assertEquals("off_sound", listed[0].getName());
        assertEquals("Click", listed[1].getName());
        row(sounds, 1).performClick();
        idle(3);
        String path = PreferenceManager.getStringData(diy, "selected_sound_path");
        assertTrue("sound downloaded", new File(path).length() > 0);
        // The default of 0 differs from the expected 1, so a missing value fails.
        assertEquals(1, PreferenceManager.getIntData(diy, "sound_pos", 0));
        // the system reports the clip loaded, then a key is pressed on the preview
        shadowOf(diy.spool).notifyPathLoaded(path, true);
        View key = diy.findViewById(R.id.buttonq);
        // A down and up pair at (1, 1), inside the key's bounds, counts as one key press.
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue("key sound played", shadowOf(diy.spool).wasPathPlayed(path));

        // off_sound turns the key sound off
        shadowOf(diy.spool).clearPlayed();
        row(sounds, 0).performClick();
        idle(1);
        // The default of 1 differs from the expected 0, so a missing value fails.
        assertEquals(0, PreferenceManager.getIntData(diy, "sound_pos", 1));
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertFalse("no key sound", shadowOf(diy.spool).wasPathPlayed(path));
    }

    /** The shown view of the settings panel with the given id. */
    private static View setting(DiyActivity diy, int id) {
        // Takes the first view under the settings panel with the id that is also shown; views with
        // that id that are hidden are skipped.
        List<View> found = new ArrayList<>();
        collect(diy.findViewById(R.id.diy_setting), View.class, found);
        for (View v : found) {
            if (v.getId() == id && v.isShown()) return v;
        }
        // The entry name in the message tells which setting was not found.
        throw new AssertionError(diy.getResources().getResourceEntryName(id) + " not shown in the settings panel");
    }

    private static void drag(View bar, float fraction) {
        // Presses at a fraction of the width and half the height; for a 300-pixel bar at 0.7 that
        // is x = 210. The move and up at the same point, 10 ms apart, finish the drag.
        float x = bar.getWidth() * fraction, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void c6TextColourAndKeyTransparencyFromTheStyleGridShowInThePreviewAndPrefs() throws Exception {
        DiyActivity diy = open(fromHomeDiyTab());
        // the keyboard button shows the preview with the background settings: the text colour bar
        diy.findViewById(R.id.preview_down).performClick();
        idle(1);
        ColorSeekBar textColour = (ColorSeekBar) setting(diy, R.id.textcolorSlider);
        drag(textColour, 0.7f);
        // The colour is read back from the bar after the drag, so the test does not depend on the
        // bar's palette.
        int colour = textColour.getColor();
        assertEquals(colour, ((TextView) diy.findViewById(R.id.textViewq)).getCurrentTextColor());
        assertEquals(colour, PreferenceManager.getIntData(diy, "ColorCode", 0));
        // the key tab's settings: key transparency
        tab(diy, 2);
        row((RecyclerView) page(diy, KeyThemeFragment.class).getView().findViewById(R.id.gridView1), 0).performClick();
        idle(2);
        SeekBar transparency = (SeekBar) setting(diy, R.id.key_trans_seekBar);
        // setProgress calls the change listener, so the editor reacts as it does to a drag; 128 of
        // 255 is about half alpha.
        transparency.setProgress(128);
        assertEquals(128, ((ImageView) diy.findViewById(R.id.buttonq)).getImageAlpha());
        // Key transparency is flagged in a separate THEME_PREFS preferences file, while its amount
        // stays in a static field.
        assertTrue(diy.getSharedPreferences("THEME_PREFS", 0).getBoolean("key_trans", false));
        assertEquals(128, Utils.transparentKeytmp);
    }

    /** The background colour from its picker tints the preview and leaves the chosen menu colour alone. */
    @Test
    public void backgroundColourPickerKeepsTheMenuColour() throws Exception {
        DiyActivity diy = open(fromHomeDiyTab());
        // A menu colour is stored first so the test can check the picker leaves it unchanged.
        PreferenceManager.saveData(diy, "menu_color", Color.BLUE);
        diy.findViewById(R.id.preview_down).performClick();
        idle(1);
        ((androidx.viewpager.widget.ViewPager) diy.findViewById(R.id.viewpager)).setCurrentItem(3); // "Bg Color"
        idle(1);
        // Reset to 0 so that the WHITE checked below can only come from confirming the picker.
        PreferenceManager.saveData(diy, "live_preview_color_tmp", 0);
        setting(diy, R.id.bg_img1).performClick();
        idle(1);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle(1);
        assertEquals(Color.BLUE, PreferenceManager.getIntData(diy, "menu_color", 0));
        assertEquals(Color.WHITE, PreferenceManager.getIntData(diy, "live_preview_color_tmp", 0));
    }

    /** A tap on a ripple layout, which hands its click listener to its child. */
    private static void tap(View ripple) throws InterruptedException {
        ((ViewGroup) ripple).getChildAt(0).performClick();
        idle(1);
    }

    @Test
    public void c7NotEnabledAsksToEnableAndBackAsksBeforeLeaving() throws Exception {
        DiyActivity diy = open(fromHomeDiyTab());
        // The keyboard is not enabled in this test, so save shows the enable dialog instead of
        // saving.
        tap(diy.findViewById(R.id.save_rel));
        idle(1);
        assertTrue("Enable dialog", ShadowDialog.getLatestDialog() instanceof EnableDialog && ShadowDialog.getLatestDialog().isShowing());
        // Dismissed so that the next latest dialog is the one the back button opens.
        ShadowDialog.getLatestDialog().dismiss();
        diy.findViewById(R.id.back).performClick();
        idle(1);
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(leave.isShowing());
        // The leave button is a ripple layout as well, hence tap.
        tap(leave.findViewById(R.id.leave_yes));
        assertTrue("leave closes the editor", diy.isFinishing());
    }

    @Test
    public void c7SaveWritesTheThemeOpensTheTestScreenAndMyThemesEditReopensIt() throws Exception {
        // Enabled before the editor opens, so save goes on to write the theme.
        StartFlow.enableKeyboard();
        DiyActivity diy = open(fromHomeDiyTab());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(diy.findViewById(R.id.save_rel));
        idle(3);
        // named after the themes already saved (an earlier test's may be there)
        String name = PreferenceManager.getStringData(diy, "themeName");
        // The name is "My Theme" and a number, for example "My Theme 2".
        assertTrue(name.matches("My Theme \\d+"));
        File theme = new File(PathData.DiyDefaultTheme + name);
        assertTrue("config.json", new File(theme, "config.json").length() > 0);
        assertTrue("preview image", new File(theme, "DiyBg.jpg").length() > 0);
        // The saved path points at DiyBg.jpg inside the new theme's folder.
        assertEquals(theme.getPath() + "/DiyBg.jpg", PreferenceManager.getStringData(diy, "diy_theme_path"));
        Intent test = nextStarted();
        assertEquals(DiyKeyboardOpenTestActivity.class.getName(), test.getComponent().getClassName());
        // The test screen receives the saved theme's name as an extra.
        assertEquals(name, test.getStringExtra("theme_name"));

        // My themes lists it, and its Edit reopens it here with the editing tabs (font, sound)
        ListOnlineThemeActivity home = Robolectric.buildActivity(ListOnlineThemeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListOnlineThemeActivity.class).putExtra("flg", 0)).setup().visible().get();
        int at = -1;
        // Polls up to five idles while scanning the static custom theme list; the last matching
        // index wins.
        for (int tries = 0; tries < 5 && at < 0; tries++) {
            idle(1);
            for (int i = 0; i < MyThemeFragment.CustomThemeData.size(); i++) {
                if (name.equals(MyThemeFragment.CustomThemeData.get(i).name)) at = i;
            }
        }
        assertTrue("listed in My themes", at >= 0);
        // The theme's card, at the index it has in that list, opens the theme dialog.
        row((RecyclerView) home.findViewById(R.id.diy_customRecyler), at).findViewById(R.id.cardviewTheme).performClick();
        idle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ThemeDialog);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The dialog's edit entry starts the editor again for this theme.
        dialog.findViewById(R.id.lay_edit).performClick();
        Intent edit = nextStarted();
        assertEquals(DiyActivity.class.getName(), edit.getComponent().getClassName());
        DiyActivity editor = open(edit);
        // Reopened for editing, the pager holds two pages rather than the five it shows from home.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) editor.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertTrue(editor.findViewById(R.id.viewPager).isShown());
    }

    /** Opened for editing with no theme source, the editor stays open when a preview key is pressed. */
    @Test
    public void withNoThemeSourceAPreviewKeyPressKeepsTheEditorOpen() throws Exception {
        StartFlow.picasso();
        // A bare intent with no extras, so the editor has no theme source.
        DiyActivity diy = open(new Intent(RuntimeEnvironment.getApplication(), DiyActivity.class));
        View key = diy.findViewById(R.id.buttonq);
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // The editor must not finish when a preview key is pressed.
        assertFalse(diy.isFinishing());
    }

    /** The keyboard menu's DIY entry opens the editor for a new theme, and its save opens the test screen. */
    @Test
    public void fromTheKeyboardMenuTheEditorSavesANewTheme() throws Exception {
        StartFlow.picasso();
        StartFlow.enableKeyboard();
        // The keyboard service's input view holds the DIY entry; its first child carries the
        // click.
        View window = Robolectric.buildService(LatinIME.class).create().get().onCreateInputView();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((ViewGroup) window.findViewById(R.id.lay_btnDIY)).getChildAt(0).performClick();
        // The editor is opened with the exact intent the keyboard started.
        DiyActivity diy = open(nextStarted());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(diy.findViewById(R.id.save_rel));
        idle(3);
        // Save on an enabled keyboard leads to the test screen.
        assertEquals(DiyKeyboardOpenTestActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The default theme's delete and side keys show its delkey image, not the dot key's. */
    @Test
    public void defaultThemeDeleteAndSideKeysShowTheirOwnImage() throws Exception {
        // The first open unpacks the default theme; this editor is then discarded.
        open(fromHomeDiyTab()); // unpacks the default theme
        File del = new File(PathData.Diy_Default_Key_Path, "delkey_unpresed.png");
        assertTrue("default delete key", del.isFile());
        // Overwrites the default delete key image with a 48 by 48 blue PNG.
        Bitmap blue = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(del)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A second editor reads the key images from disk again, so both keys should now show the
        // blue image.
        DiyActivity diy = open(fromHomeDiyTab());
        assertEquals(Color.BLUE, centre((ImageView) diy.findViewById(R.id.buttonDel)));
        assertEquals(Color.BLUE, centre((ImageView) diy.findViewById(R.id.buttonshift)));
    }
}
