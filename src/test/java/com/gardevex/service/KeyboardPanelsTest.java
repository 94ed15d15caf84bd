/*
 * Runs the LatinIME input service inside Robolectric the way a host would. open() builds the
 * service and binds it to an EditText through an InputConnection wrapper that records rich
 * content. It then attaches the input view to an activity and draws it. Each test opens a panel
 * from the top bar or the menu and drives it with clicks, touches on keyboard keys and looper
 * idling. It then checks the field's text, the recorded GIF or sticker content, stored preferences
 * or started intents, and save() writes PNG snapshots of the window.
 */
package com.gardevex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.PreferenceManager;
import com.gardevex.StartFlow;
import com.gardevex.activity.DiyActivity;
import com.gardevex.activity.ListOnlineThemeActivity;
import com.gardevex.model.FancyFont;
import com.gardevex.staticdata.PathData;
import com.gardevex.utility.Utils;
import com.gardevex.view.EffectView;
import com.gardevex.view.MyKeyboardView;
import com.raltanor.colorful.keyboard.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import emoji.Adpter.EmojiDataRecyclerViewAdapter;
import emoji.RecentTextmojiStore;

/** The keyboard window as the host shows it: its top bar, panels, menu and ad frame do their jobs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KeyboardPanelsTest {
    /**
     * The service built by the latest open(); each call replaces it, along with field and root.
     */
    private LatinIME ime;
    /**
     * The field whose input connection the service commits to; its text is what most tests assert.
     */
    private EditText field;
    /**
     * The view from onCreateInputView, searched for every panel, button and key view.
     */
    private View root;
    /** Rich content (GIFs, stickers) the field was sent. */
    private final List<InputContentInfo> sent = new ArrayList<>();

    /**
     * Runs once per class, before any panel asks for remote data.
     */
    @BeforeClass
    public static void backend() throws Exception {
        StartFlow.backend();
    }

    @Test
    public void emojiPanelTypesEmojisAndKeepsThemAsRecents() throws Exception {
        open();
        click(R.id.img_emoji);
        assertEquals(View.VISIBLE, root.findViewById(R.id.main_emoji).getVisibility());
        ViewPager pager = root.findViewById(R.id.emojiLayout).findViewById(R.id.container);
        // currentPage picks the page whose left edge matches the pager's scroll, that is, the one
        // on screen.
        RecyclerView page = currentPage(pager);
        String first = label(page, 0), second = label(page, 1);
        // Tapping items 0 and 1 in order commits both labels, so the field reads first then
        // second.
        tap(page, 0);
        tap(page, 1);
        assertEquals(first + second, field.getText().toString());
        save("emoji-panel");
        // Page 0 holds the recents. Jumping there without smooth scroll and then idling lets it
        // bind before it is read.
        pager.setCurrentItem(0, false);
        idle();
        RecyclerView recents = currentPage(pager);
        EmojiDataRecyclerViewAdapter shown = (EmojiDataRecyclerViewAdapter) recents.getAdapter();
        // Recents are newest first, so the emoji tapped second sits at index 0.
        assertEquals(second, shown.getEmojiString(0));
        assertEquals(first, shown.getEmojiString(1));
    }

    @Test
    public void textmojiPanelTypesTextmojisAndKeepsThemAsRecents() throws Exception {
        open();
        click(R.id.textmoji_view);
        RecyclerView page = currentPage(root.findViewById(R.id.textmoji_Layout).findViewById(R.id.container));
        String first = label(page, 0), second = label(page, 1);
        tap(page, 0);
        tap(page, 1);
        assertEquals(first + second, field.getText().toString());
        // Here the recents are read from RecentTextmojiStore rather than from the panel, again
        // newest first.
        List<String> recents = RecentTextmojiStore.getInstance(ime).getRecents();
        assertEquals(second, recents.get(0));
        assertEquals(first, recents.get(1));
    }

    @Test
    public void artPanelTypesTheArtOfEachSavedCategory() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // art_name lists the category titles, and art_data holds the text previews under each
        // title. The test expects one pager page per title, that is, two.
        PreferenceManager.saveData(app, "art_name", "[\"Love\",\"Happy\"]");
        app.getSharedPreferences("THEME_PREFS", 0).edit().putString("art_data", "[{\"Love\":[{\"text_preview\":\"(♥‿♥)\"},"
                + "{\"text_preview\":\"❤ ❤ ❤\"}]},{\"Happy\":[{\"text_preview\":\"(ʘ‿ʘ)\"}]}]").commit();
        open();
        click(R.id.artmoji_view);
        ViewPager pager = root.findViewById(R.id.art_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // A touch is used rather than a click. Child 1 of the Love page is its second preview, and
        // child 0 of Happy is its only one, which gives the expected concatenation.
        touch(((GridView) currentPageView(pager)).getChildAt(1));
        pager.setCurrentItem(1, false);
        idle();
        touch(((GridView) currentPageView(pager)).getChildAt(0));
        assertEquals("❤ ❤ ❤(ʘ‿ʘ)", field.getText().toString());
        save("artmoji-panel");
    }

    @Test
    public void gifPanelSendsAGifOfEachCategory() throws Exception {
        open();
        click(R.id.ic_glf);
        RecyclerView tabs = root.findViewById(R.id.gif_categories_view), gifs = root.findViewById(R.id.category_tag_gif);
        // The category tabs and the first GIFs come from the network, so the test waits until the
        // tabs have more than one entry and the grid has at least one.
        waitFor(() -> tabs.getAdapter().getItemCount() > 1 && gifs.getAdapter().getItemCount() > 0);
        gifs.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The GIF reaches the field through commitContent, which the wrapper records in sent.
        waitFor(() -> sent.size() == 1);
        File saved = new File(ime.getFilesDir(), "tenorGif/tenorGif.gif");
        // The first four bytes of the saved file must be the GIF signature.
        assertEquals("GIF8", new String(Files.readAllBytes(saved.toPath()), 0, 4, "US-ASCII"));
        assertEquals("image/gif", sent.get(0).getDescription().getMimeType(0));
        // Kept to show later that the second category's GIF overwrites this same file with
        // different bytes.
        byte[] happy = Files.readAllBytes(saved.toPath());

        SystemClock.sleep(1000);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick(); // the second category
        // The test waits until the progress view hides and the first result of the new category is
        // bound.
        waitFor(() -> root.findViewById(R.id.category_progress).getVisibility() == View.GONE && gifs.findViewHolderForAdapterPosition(0) != null);
        gifs.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> sent.size() == 2);
        assertFalse(java.util.Arrays.equals(happy, Files.readAllBytes(saved.toPath())));

        click(R.id.as_tv_query); // a search, typed on the keys
        press("c");
        press("a");
        press("t");
        // The letters go to the search query view, not to the field.
        assertEquals("cat", ((TextView) root.findViewById(R.id.as_tv_query)).getText().toString());
        // -4 is the framework Keyboard's KEYCODE_DONE, which runs the typed search.
        press(-4);
        waitFor(() -> root.findViewById(R.id.category_progress).getVisibility() == View.GONE && gifs.getAdapter().getItemCount() == 4);
        // The field stays empty, so neither the query letters nor the done key reached it.
        assertEquals("", field.getText().toString());
        // The test waits until the fourth result's image has a drawable, so the snapshot shows all
        // four.
        waitFor(() -> gifs.getChildCount() == 4 && ((ImageView) gifs.getChildAt(3).findViewById(R.id.gdi_iv_image)).getDrawable() != null);
        save("gif-panel");
    }

    @Test
    public void stickerPanelSendsTheStickersOfTheDownloadedPacks() throws Exception {
        // Two packs, cats and dogs, are written under files/stickers, each with 0.png and 1.png as
        // 8 by 8 PNGs filled with a different color per pack.
        File packs = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stickers");
        for (String pack : new String[]{"cats", "dogs"}) {
            new File(packs, pack).mkdirs();
            for (int i = 0; i < 2; i++) {
                try (OutputStream out = new FileOutputStream(new File(packs, pack + "/" + i + ".png"))) {
                    Bitmap sticker = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                    sticker.eraseColor(pack.equals("cats") ? 0xFFFF8800 : 0xFF0088FF);
                    sticker.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        }
        // The panel reads its packs from the folder saved under sticker_path_in_module.
        PreferenceManager.saveData(RuntimeEnvironment.getApplication(), "sticker_path_in_module", packs.getPath());
        open();
        click(R.id.sticker);
        // The second child of sticker_lay is a ScrollView. Its LinearLayout holds a title row and
        // then an image row for each pack, so the cats title is at 0, the cats images at 1 and the
        // dogs images at 3.
        LinearLayout list = (LinearLayout) ((ScrollView) ((ViewGroup) root.findViewById(R.id.sticker_lay)).getChildAt(1)).getChildAt(0);
        assertEquals("cats", ((TextView) list.getChildAt(0).findViewById(R.id.title_img)).getText().toString());
        ((ViewGroup) list.getChildAt(1)).getChildAt(1).performClick(); // cats/1.png
        ((ViewGroup) list.getChildAt(3)).getChildAt(0).performClick(); // dogs/0.png
        // Each sticker tap sends one item, and the second one is typed as PNG.
        assertEquals(2, sent.size());
        assertEquals("image/png", sent.get(1).getDescription().getMimeType(0));
        // The sent sticker is written to share_emoji/share_emoji.png in the service's files
        // directory.
        assertTrue(new File(ime.getFilesDir(), "share_emoji/share_emoji.png").exists());
        save("sticker-panel");
    }

    @Test
    public void clipboardListsCopiedTextsAndThePadEditsTheField() throws Exception {
        open();
        // Two texts are copied, "two" last. The list is expected newest first, so tapping rows 0
        // then 1 types "two" then "one".
        ClipboardManager clipboard = (ClipboardManager) ime.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "one"));
        clipboard.setPrimaryClip(ClipData.newPlainText("", "two"));
        // Idled so the service can take in the clipboard changes before its panel is opened.
        idle();
        click(R.id.menu_lin);
        click(R.id.btnClipboard);
        ListView list = root.findViewById(R.id.cliplist);
        assertEquals(2, list.getAdapter().getCount());
        clipText(list, 0);
        clipText(list, 1);
        assertEquals("twoone", field.getText().toString());

        click(R.id.list_clipboard); // the text-option pad
        assertEquals(View.VISIBLE, root.findViewById(R.id.customText_option_pad).getVisibility());
        // Select all and then cut empties the field and leaves "twoone" on the clipboard.
        click(R.id.ic_selectAll);
        click(R.id.ic_cut);
        assertEquals("", field.getText().toString());
        // Each paste inserts "twoone", so two pastes give "twoonetwoone".
        click(R.id.ic_paste);
        click(R.id.ic_paste);
        assertEquals("twoonetwoone", field.getText().toString());
        // The cut text now heads the clip list, the same text that was typed from it.
        assertEquals("twoone", list.getAdapter().getItem(0));
        save("edit-pad");
        // Goes back from the pad to the clipboard list for the second snapshot.
        click(R.id.ic_clipboard);
        save("clipboard-panel");
    }

    @Test
    public void fancyBarStylesTheTypedLetters() throws Exception {
        open();
        click(R.id.btn_fancyFont);
        GridView styles = root.findViewById(R.id.gridView1);
        assertEquals(View.VISIBLE, root.findViewById(R.id.lin_fancy).getVisibility());
        idle(Duration.ofSeconds(2)); // the adapter waits 1.5 s between taps
        // Child 1 is the second style. Choosing it must store isapply_fancy as true.
        styles.getChildAt(1).performClick();
        assertTrue(ime.getSharedPreferences("THEME_PREFS", 0).getBoolean("isapply_fancy", false));
        press("a");
        // Typing "a" commits entry 0 of style 1's array instead of the plain letter.
        assertEquals(FancyFont.stringarr.get(1)[0], field.getText().toString());
        hold(44); // a long press on the comma puts the bar away
        assertEquals(View.GONE, root.findViewById(R.id.lin_fancy).getVisibility());
        open(); // the second style, in another field
        click(R.id.btn_fancyFont);
        ((GridView) root.findViewById(R.id.gridView1)).getChildAt(2).performClick();
        press("a");
        // The new service applies style 2, the third grid entry, to the same letter.
        assertEquals(FancyFont.stringarr.get(2)[0], field.getText().toString());
    }

    @Test
    public void menuOpensTheAppScreensAndTogglesTheSettings() throws Exception {
        open();
        save("top-bar");
        Application app = RuntimeEnvironment.getApplication();
        click(R.id.menu_lin);
        assertEquals(View.VISIBLE, root.findViewById(R.id.customMenulay).getVisibility());
        save("menu");
        // The DIY screen is started with fromKbd set to true.
        click(R.id.btnDIY);
        Intent diy = shadowOf(app).getNextStartedActivity();
        assertEquals(DiyActivity.class.getName(), diy.getComponent().getClassName());
        assertTrue(diy.getBooleanExtra("fromKbd", false));
        click(R.id.btnSetting);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(ListOnlineThemeActivity.class.getName(), settings.getComponent().getClassName());
        // The default of 1 in this read means a missing extra fails the check; the settings screen
        // must get flg 2.
        assertEquals(2, settings.getIntExtra("flg", 1));

        SharedPreferences prefs = app.getSharedPreferences("THEME_PREFS", 0);
        // The current value is kept so the toggle check holds whether the run starts with sound on
        // or off.
        boolean sound = Utils.isSoundOn;
        click(R.id.btnSoundOnOff);
        // Reading with sound as the default means an unsaved key makes this fail, so the toggle
        // must both store the flipped value and update Utils.isSoundOn.
        assertEquals(!sound, prefs.getBoolean("soundEnable", sound));
        assertEquals(!sound, Utils.isSoundOn);
        // The key count is taken before the switch, so the number row is proved by a changed
        // count.
        int keys = keyboard().getKeyboard().getKeys().size();
        click(R.id.btnNumeric);
        assertTrue(prefs.getBoolean("keynumber_on", false));
        assertNotEquals(keys, keyboard().getKeyboard().getKeys().size()); // the number row is there
    }

    @Test
    public void adFrameHidesWithoutAnAdAndItsCloseIsKept() throws Exception {
        open();
        assertEquals(View.GONE, root.findViewById(R.id.ad_container).getVisibility()); // no fill
        // Close is clicked even though the frame is hidden, and the choice must be stored under
        // keyboard_ad_close.
        root.findViewById(R.id.imageVeveViewClose).performClick();
        assertTrue(PreferenceManager.getBooleanData(ime, "keyboard_ad_close", false));
        // A fresh service still hides the frame.
        open();
        assertEquals(View.GONE, root.findViewById(R.id.ad_container).getVisibility());
    }

    @Test
    public void gravityEffectDropsItsImagesFromATouchedKeyWhileOn() throws Exception {
        File folder = new File(PathData.effect_file_path + "GravityEffect/Balls"); // as the gravity list unzips it
        // Prepared once, and both passes below read this same folder through effect_path.
        StartFlow.effectImages(folder, 64);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("THEME_PREFS", 0);
        // Two passes: with effect_on true some pixels must appear below q, and with false none
        // may.
        for (boolean on : new boolean[]{true, false}) {
            prefs.edit().putBoolean("effect_on", on).putString("effect_path", folder.getAbsolutePath()).commit();
            open();
            Keyboard.Key q = key("q");
            touch(q);
            // The effect gets 500 ms of looper time before the snapshot.
            idle(Duration.ofMillis(500));
            View layer = null;
            // The EffectView is a sibling of the keyboard. The last one among the parent's
            // children is kept, and if there is none the bitmap call below fails on null.
            ViewGroup parent = (ViewGroup) keyboard().getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                layer = parent.getChildAt(i) instanceof EffectView ? parent.getChildAt(i) : layer;
            }
            Bitmap shot = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
            layer.draw(new Canvas(shot));
            int below = 0; // magenta drawn under the touched key
            // Only rows from the key's bottom edge down are scanned, so anything drawn over the
            // key itself is not counted.
            for (int y = q.y + q.height; y < shot.getHeight(); y++) {
                for (int x = 0; x < shot.getWidth(); x++) {
                    int c = shot.getPixel(x, y);
                    // A pixel counts when it is visible, its red is above 200 and its green is
                    // below 50.
                    below += Color.alpha(c) > 0 && Color.red(c) > 200 && Color.green(c) < 50 ? 1 : 0;
                }
            }
            assertEquals(on, below > 0);
        }
    }

    // ---- the keyboard as the host creates, binds and shows it ----

    private void open() throws Exception {
        // one process per test run on the device: FileProvider's paths are those of this test's app
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map in FileProvider. Clearing it through reflection makes
        // FileProvider read its paths again for this service.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Only create() runs in the service lifecycle; the input methods below are then called by
        // hand in the order a host uses.
        ime = Robolectric.buildService(LatinIME.class).create().get();
        field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        // The wrapper is not mutable and passes every call to the field's connection except
        // commitContent, which records the content and reports success.
        InputConnection ic = new InputConnectionWrapper(field.onCreateInputConnection(info), false) {
            @Override
            public boolean commitContent(InputContentInfo content, int flags, Bundle opts) {
                sent.add(content);
                return true;
            }
        };
        // The MIME types are set after onCreateInputConnection fills info and before startInput
        // hands it over, so the service sees GIF and PNG as accepted.
        info.contentMimeTypes = new String[]{"image/gif", "image/png"};
        // The input view is created first so root exists before input is bound and started.
        root = ime.onCreateInputView();
        InputMethod input = ((InputMethodService) ime).onCreateInputMethodInterface();
        input.bindInput(new InputBinding(ic, null, 0, 0));
        input.startInput(ic, info);
        ime.onStartInputView(info, false);
        // A throwaway activity hosts root so it is attached to a window and laid out.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(root);
        idle();
        // Drawing once runs the first draw pass; the bitmap itself is discarded.
        draw();
    }

    /** Clicks the view (a ripple layout hands its clicks to its child). */
    private void click(int id) {
        // Looked up in root, so the id must belong to the current service's view.
        View view = root.findViewById(id);
        (view instanceof MaterialRippleLayout ? ((ViewGroup) view).getChildAt(0) : view).performClick();
        idle();
    }

    private static void idle() {
        // Runs every task that is due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle(Duration time) {
        // Advances the main looper's clock by the given time, running the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static View currentPageView(ViewPager pager) {
        // The shown page is the child whose left edge equals the pager's horizontal scroll. Before
        // layout no child lines up and the error is thrown.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("no page shown");
    }

    private static RecyclerView currentPage(ViewPager pager) {
        return (RecyclerView) currentPageView(pager);
    }

    private static String label(RecyclerView page, int position) {
        // Reads the title1 text of the item at that position, which must already be bound.
        return ((TextView) page.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title1)).getText().toString();
    }

    private static void tap(RecyclerView page, int position) {
        // Clicks the item's own view and idles so its effect on the field runs.
        page.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void touch(View view) {
        // Both events share the down time, and the up is stamped 50 ms later. (1, 1) lies inside
        // the view, in its own coordinates.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** Taps the text of a clip row (the adapter waits 1.5 s between taps). */
    private static void clipText(ListView list, int position) {
        // Two seconds of looper time pass first so that each tap falls outside that wait.
        idle(Duration.ofSeconds(2));
        list.getAdapter().getView(position, null, list).findViewById(R.id.clip_txt).performClick();
        idle();
    }

    private MyKeyboardView keyboard() {
        return root.findViewById(R.id.keyboard);
    }

    /** Touches the key with this code. */
    private void press(int code) {
        // Matches on the first code of each key only and touches the first key that matches.
        for (Keyboard.Key key : keyboard().getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                touch(key);
                return;
            }
        }
        throw new AssertionError("no key " + code);
    }

    /** Touches the key showing this label. */
    private void press(String label) {
        touch(key(label));
    }

    private Keyboard.Key key(String label) {
        for (Keyboard.Key key : keyboard().getKeyboard().getKeys()) {
            // The match ignores case, so "a" finds a key labelled "A", and keys without a label
            // are skipped.
            if (key.label != null && key.label.toString().equalsIgnoreCase(label)) {
                return key;
            }
        }
        throw new AssertionError("no key " + label);
    }

    private void touch(Keyboard.Key key) {
        // Touches the key's centre in the keyboard view's coordinates, sending the events straight
        // to its onTouchEvent.
        float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
        long t = SystemClock.uptimeMillis();
        keyboard().onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        keyboard().onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private void hold(int code) {
        // Unlike press, it keeps looking after a match, so every key with this code is held;
        // nothing is thrown if none has it.
        for (Keyboard.Key key : keyboard().getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
                long t = SystemClock.uptimeMillis();
                keyboard().onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                // One second of looper time between down and up lets the view's long-press
                // handling fire before the release.
                idle(Duration.ofSeconds(1));
                keyboard().onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
                idle();
            }
        }
    }

    /** Lets the backend calls and downloads finish (10 s at most). */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of a 50 ms real sleep plus a looper idle, hence 10 s. The assertion
        // after the loop fails if the condition still does not hold.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Draws the window as the system does. */
    private Bitmap draw() {
        // Both sides are at least 1, because Bitmap.createBitmap rejects a zero size, as root has
        // before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The keyboard with its panel, as target/keyboard-panels/NAME.png. */
    private void save(String name) throws Exception {
        // The folder is relative to the test run's working directory and is created if missing.
        File dir = new File("target/keyboard-panels");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // The PNG keeps the name given, so a later save with the same name overwrites it.
            draw().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
