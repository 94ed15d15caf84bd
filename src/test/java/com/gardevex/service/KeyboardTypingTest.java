/*
 * Drives the keyboard service as a host app would, then checks what it commits, shows, draws and
 * plays. start() builds the service, binds it to an EditText's input connection, puts its input
 * view in an activity window and runs the main looper, so each test writes its preferences first
 * and then calls start(). The touch helpers send MotionEvents at key centres through the keyboard
 * view's current layout. Before each test the Utils and FancyFont statics and the caps preference
 * are reset, so a later start() reads only what was saved, as a fresh process would. Some tests go
 * through the app's own settings, languages and home screens before starting the keyboard.
 */
package com.gardevex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.example.base_module.PreferenceManager;
import com.gardevex.StartFlow;
import com.gardevex.activity.DiyTypinActivity;
import com.gardevex.activity.LanguagesListActivity;
import com.gardevex.activity.ListOnlineThemeActivity;
import com.gardevex.activity.OpenLanguageDialogActivity;
import com.gardevex.mApp;
import com.gardevex.model.FancyFont;
import com.gardevex.model.OnlineRGBModel;
import com.gardevex.permission.RecordAudio_Permission;
import com.gardevex.staticdata.PathData;
import com.gardevex.utility.ObjectSerializer;
import com.gardevex.utility.Utils;
import com.gardevex.view.CandidateView;
import com.gardevex.view.EffectView;
import com.gardevex.view.MyKeyboardView;
import com.google.gson.Gson;
import com.raltanor.colorful.keyboard.R;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The keyboard as the host runs it: one test a job, each on two inputs; then the
 * settings the app's screens save, read by a keyboard started after the app's process starts anew.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KeyboardTypingTest {
    /**
     * Replaced on every start(); waitFor and apply call into it, so they need start() to have run
     * first.
     */
    private LatinIME ime;
    /**
     * Its input connection is the one the keyboard commits to, and text() reads its contents.
     */
    private EditText field;
    /**
     * The input view from onCreateInputView; start() sets it as an activity's content so it is
     * measured and laid out before keys are looked up.
     */
    private View root;
    /**
     * Every key lookup and touch goes through this view's current Keyboard, so after a layout
     * switch key(...) finds the new layout's keys.
     */
    private MyKeyboardView keys;

    /**
     * Runs once per class; the backend's base address is fetched again from StartFlow.backend()
     * where a URL is built.
     */
    @BeforeClass
    public static void backend() throws Exception {
        StartFlow.backend();
    }

    /**
     * Statics outlive a test in the same JVM; resetting them lets the next start() behave as in a
     * new process. The fancy font test also calls it mid-test as its restart, because it clears
     * statics but keeps every saved preference except capsEnable.
     */
    @Before
    public void resetStatics() {
        Utils.isSwipe = false;
        Utils.deleteFlg = false;
        Utils.langueges.clear();
        Utils.CurrentLang = 0;
        Utils.LongpressListener = null;
        // Cleared so a preview check inside press sees a window created by this test's keyboard.
        Utils.popup = Utils.popup1 = Utils.popupnew = null; // windows of the last test's keyboard
        Utils.tt = Utils.tt1 = null;
        Utils.swipeColorCode = -1; // a new process: the settings screens' statics at their defaults
        Utils.mFxVolume = 0.5f;
        // The font names go back to the FancyFontList1 baseline and the font tables are emptied,
        // so saved fonts count only if they are read back from preferences.
        FancyFont.stringarr.clear();
        FancyFont.FancyFontList.clear();
        FancyFont.FancyFontList.addAll(Arrays.asList(FancyFont.FancyFontList1));
        // Committed rather than applied so the value is on disk before any keyboard starts; a test
        // that wants auto caps would have to set it again after this.
        prefs().edit().putBoolean("capsEnable", false).commit();
    }

    /**
     * Drops the listener the key sound test sets, so later tests don't add their players to that
     * test's list.
     */
    @After
    public void noPlayerListener() {
        ShadowMediaPlayer.setCreateListener(null);
    }

    @Test
    public void longPressPreviewAndLayouts() throws Exception {
        start();
        longPress("w"); // the first long press of a session, before any drag
        // A long press commits the key's alternate character instead of its letter.
        assertEquals("2", text());
        swipe("q", "w"); // a drag
        // The drag may commit text of its own, so only what the long press appends after it is
        // checked.
        String before = text();
        longPress("e");
        assertEquals(before + "3", text());

        press("x", () -> { // the preview pops up over the touched key
            assertTrue(Utils.popup.isShowing());
            assertEquals("x", Utils.tt.getText().toString());
        });
        press(-2); // ?123, then the second symbols page and its backslash
        press(-1763);
        press("\\");
        // Checks only the end, since the preview press already put "x" in the field before the
        // backslash.
        assertTrue(text(), text().endsWith("x\\"));
        press(-2831); // back to the letters
        // key(...) throws when no key has the label, so this passes only if the letters layout is
        // back.
        assertNotNull(key("q"));

        // The default look, saved under target/keyboard for inspection.
        Bitmap shot = draw();
        save(shot, "keyboard-default");
        for (int code : new int[]{-1, -5, -4}) { // shift, delete and enter show their symbol on the key
            Keyboard.Key k = key(code);
            // The pixel two pixels inside the key's top-left corner stands for the key's
            // background.
            int ground = shot.getPixel(k.x + 2, k.y + 2);
            // More than ten pixels differing from the background means a symbol was drawn; for a
            // 100×150 key, at most 14,989 of its 15,000 pixels may match the background.
            assertTrue("key " + code, k.width * k.height - count(shot, k, ground) > 10);
        }
    }

    @Test
    public void swipeCommitsDictionaryWords() throws Exception {
        // Read when the keyboard starts, so it must be committed before start().
        prefs().edit().putBoolean("swipeEnable", true).commit();
        start();
        swipe("t", "h", "e");
        assertEquals("the", text());
        swipe("y", "o", "u");
        // The second swipe's word follows the first after a space.
        assertEquals("the you", text());
        swipe("t", "o", "d", "a", "y"); // the longest word the path spells, not a common shorter one
        assertEquals("the you today", text());
    }

    @Test
    public void nextWordsCorrectionEmojiAndStartingWords() throws Exception {
        // the home screen imports assets/words.txt into the next-word store once, with the app's dictionaries
        for (int i = 0; i < 50 && mApp.getExternalDictionaryFactory(RuntimeEnvironment.getApplication()) == null; i++) {
            // Waits up to 50 looper turns for the dictionary factory before the home screen is
            // built.
            StartFlow.idle();
        }
        StartFlow.picasso();
        ListOnlineThemeActivity home = Robolectric.buildActivity(ListOnlineThemeActivity.class).setup().get();
        // Up to 100 looper turns for the home screen to set load_prediction once its import is
        // done.
        for (int i = 0; i < 100 && !prefs().getBoolean("load_prediction", false); i++) {
            StartFlow.idle();
        }
        // Fails here if the import never finished, rather than later at the suggestions.
        assertTrue(prefs().getBoolean("load_prediction", false));
        home.finish();
        // Both settings are read at start(), so they are committed first.
        prefs().edit().putBoolean("auto_curract_enable", true).putBoolean("isEmojiSuggestion", true).commit();
        start();
        CandidateView strip = root.findViewById(R.id.mCandidateView);
        // The word lists load off the main thread, so the strip is polled instead of checked once.
        waitFor(() -> strip.getSuggestions().contains("The")); // the dictionary's first words
        type("good ");
        // Next-word suggestions for the word just finished by the space.
        assertTrue(strip.getSuggestions().toString(), strip.getSuggestions().contains("morning"));
        type("thank ");
        assertTrue(strip.getSuggestions().toString(), strip.getSuggestions().contains("you"));

        type("thnks "); // corrected to the dictionary's spelling
        type("plese ");
        // The two misspellings were replaced on space, while "good" and "thank" stayed as typed.
        assertEquals("good thank thanks please ", text());

        type("love"); // its emoji joins the strip, and goes after the word
        assertTrue(strip.getSuggestions().contains("\u2764\ufe0f"));
        ((View) strip.getChildAt(strip.getSuggestions().indexOf("\u2764\ufe0f"))).performClick();
        type(" pizza");
        assertTrue(strip.getSuggestions().contains("\ud83c\udf55"));
        // The emoji sits right after "love", and the typed " pizza" adds the only space between
        // them.
        assertEquals("good thank thanks please love\u2764\ufe0f pizza", text());
    }

    @Test
    public void spaceLongPressOpensLanguagesAndLayoutsHaveTheirLetters() throws Exception {
        // Saved as a JSON array string, the form the keyboard reads at start.
        prefs().edit().putString("SelectedLanguages", "[\"English\",\"български (Bulgarian)\"]").commit();
        start();
        assertEquals(Arrays.asList("English", "български (Bulgarian)"), Utils.langueges); // read back after a restart
        // Code 32 is the space key; its long press is expected to open the language dialog
        // activity.
        longPress(32);
        // getNextStartedActivity returns the most recent start request the application recorded.
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OpenLanguageDialogActivity.class.getName(), next.getComponent().getClassName());

        Utils.CurrentLang = 4; // Bulgarian
        // Reloads the layout for CurrentLang, so key("я") can find a Bulgarian key.
        ime.SetSelectKeyBoard();
        press("я");
        Utils.CurrentLang = 13; // Georgian
        ime.SetSelectKeyBoard();
        press("ქ");
        assertTrue(text(), text().endsWith("яქ"));
    }

    @Test
    public void voiceAsksPermissionThenTypesWhatIsHeard() throws Exception {
        start();
        ((ViewGroup) root.findViewById(R.id.lay_voice)).getChildAt(0).performClick();
        StartFlow.idle();
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecordAudio_Permission.class.getName(), next.getComponent().getClassName());

        // With the permission granted, the speech button and a second mic tap both reach the
        // recognizer.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        root.findViewById(R.id.btnspeech).performClick();
        // hear feeds results to the newest recognizer, so it must follow the tap that created one.
        hear("hello world");
        ((ViewGroup) root.findViewById(R.id.lay_voice)).getChildAt(0).performClick();
        StartFlow.idle();
        hear("good morning");
        // The two recognitions are joined with one space.
        assertEquals("hello world good morning", text());
    }

    @Test
    public void touchEffectPlaysWhereAKeyIsTouched() throws Exception {
        File effect = new File(RuntimeEnvironment.getApplication().getFilesDir(), "effectPack/Sparkle");
        StartFlow.effectImages(effect, 16);
        // The folder's path is saved before start(), when the keyboard reads it.
        prefs().edit().putString("touch_effect_path", effect.getAbsolutePath()).commit();
        start();
        // The effect layer is found by type anywhere in the input view.
        EffectView layer = find((ViewGroup) root, EffectView.class);
        for (String label : new String[]{"q", "m"}) {
            Keyboard.Key k = key(label);
            touch(k, MotionEvent.ACTION_DOWN);
            assertTrue(layer.isPlaying());
            // The layer is drawn into its own bitmap, apart from the keys under it.
            Bitmap shot = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
            layer.draw(new Canvas(shot));
            // Looks for magenta within one key width and height around the touched key, so the
            // effect must appear at the touch, not at a fixed spot.
            assertTrue(label, count(shot, around(k), Color.MAGENTA) > 0);
            // Lifts the finger before the next key is touched.
            touch(k, MotionEvent.ACTION_UP);
        }
    }

    @Test
    public void downloadedThemesDrawTheirKeysAndSettingsApply() throws Exception {
        // Both are read at start(): the layout's height and whether pressed keys get a preview.
        prefs().edit().putInt("keyboardHeight", 640).putBoolean("prevEnable", false).commit();
        StartFlow.enableKeyboard();
        start();
        assertEquals(640, keys.getKeyboard().getHeight());
        assertFalse(LatinIME.caps); // no auto caps at the start of the field: capsEnable is off
        // With previews off, no popup may show while the key is held.
        press("x", () -> assertFalse(Utils.popup != null && Utils.popup.isShowing()));

        ArrayList<OnlineRGBModel> themes = colorfulThemes();
        // Only the first two themes the backend lists are downloaded and checked.
        for (OnlineRGBModel theme : themes.subList(0, 2)) {
            File folder = new File(PathData.RGbTheme_Download_Path + theme.getTheme_name());
            apply(theme, folder);
            // apply() wrote this path, and the keyboard reads its key images from it.
            assertEquals(new File(folder, "key_unpresed.png").getPath(), prefs().getString("key_unpresed_bitmap", ""));
            Bitmap shot = draw();
            save(shot, "keyboard-" + theme.getTheme_name().replace(' ', '_'));
            // The theme's own key image, sampled at (2,2), gives the colour its keys should have.
            int themeKey = BitmapFactory.decodeFile(new File(folder, "key_unpresed.png").getPath()).getPixel(2, 2);
            Keyboard.Key q = key("q");
            // At least a quarter of q's pixels must have that colour; for a 72×108 key that is
            // more than 1,944 of 7,776.
            assertTrue(theme.getTheme_name(), count(shot, q, themeKey) > q.width * q.height / 4);
        }
    }

    /** A style downloaded before the restart is in the fancy bar and styles the letters. */
    @Test
    public void downloadedFancyFontIsInTheBarAfterARestart() throws Exception {
        // as SplashScreenActivity.setupData and FancyFontDownloadActivity's download save them
        FancyFont.addFont();
        // Entries 0–25 and 26–51 each step one code point per letter from their own base; pressing
        // "a" later must give entry 0.
        String[] bold = new String[52];
        for (int i = 0; i < 26; i++) {
            bold[i] = new String(Character.toChars(0x1D41A + i));
            bold[26 + i] = new String(Character.toChars(0x1D400 + i));
        }
        // Inserted before the last name, so whatever entry is last stays last.
        FancyFont.FancyFontList.add(FancyFont.FancyFontList.size() - 1, "Bold serif");
        FancyFont.stringarr.add(bold);
        // Both lists are written through PreferenceManager, where the keyboard reads them after
        // the restart.
        PreferenceManager.saveData(app(), "FancyList", ObjectSerializer.serialize(FancyFont.stringarr));
        PreferenceManager.saveData(app(), "FancyFontList", new JSONArray(FancyFont.FancyFontList).toString());
        resetStatics(); // the restart

        start();
        View button = root.findViewById(R.id.btn_fancyFont);
        (button instanceof ViewGroup ? ((ViewGroup) button).getChildAt(0) : button).performClick();
        GridView styles = root.findViewById(R.id.gridView1);
        // Idling two seconds of looper time lets the bar's delay pass before the style is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the bar waits 1.5 s between taps
        // The new style is expected at grid position 10, after the baseline styles.
        assertEquals("Bold serif", styles.getAdapter().getItem(10));
        // Binds the grid cell afresh and taps it, as the grid would on a touch.
        styles.getAdapter().getView(10, null, styles).performClick();
        press("a");
        // The letter is typed in the chosen style.
        assertEquals(bold[0], text());
    }

    /** The typing settings' auto-correction and contacts checkboxes save a direct tap, as their rows do. */
    @Test
    public void typingSettingsSaveADirectTapOnTheirCheckboxes() {
        DiyTypinActivity settings = Robolectric.buildActivity(DiyTypinActivity.class).setup().get();
        // Each pair is a checkbox id and the preference its tap must set.
        Object[][] cases = {{R.id.checkautocorrection, "auto_curract_enable"}, {R.id.checkcontactsugge, "contacts_suggestion_enable"}};
        for (Object[] c : cases) {
            // Taps the checkbox itself, not its row.
            settings.findViewById((int) c[0]).performClick();
            assertTrue((String) c[1], prefs().getBoolean((String) c[1], false));
        }
    }

    /** The swipe trail keeps the colour DiyTypinActivity saved. */
    @Test
    public void swipeTrailHasTheSavedColourAfterARestart() throws Exception {
        int red = -1092784; // from the screen's palette
        prefs().edit().putBoolean("swipeEnable", true).putInt("swipeColorCode", red).commit();
        start();
        // a and l lie on the same row, so the trail is drawn along a's centre line.
        Keyboard.Key from = key("a"), to = key("l");
        long t = SystemClock.uptimeMillis();
        float y = from.y + from.height / 2f;
        keys.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.x + from.width / 2f, y, 0));
        // Sixteen moves, 20 ms apart; move s sits s/16 of the way from a's centre, so the last one
        // lands at a's centre plus the gap between the two keys' left edges.
        for (int s = 1; s <= 16; s++) {
            float x = from.x + from.width / 2f + (to.x - from.x) * s / 16f;
            keys.onTouchEvent(MotionEvent.obtain(t, t + 20 * s, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        Bitmap shot = draw();
        int n = 0;
        for (int x = 0; x < shot.getWidth(); x++) {
            // Compares only RGB, so a trail drawn with some transparency still counts.
            if ((shot.getPixel(x, (int) y) & 0xFFFFFF) == (red & 0xFFFFFF)) n++;
        }
        // More than half the horizontal distance must be in the colour; with keys 288 pixels apart
        // that means more than 144 pixels on the row.
        assertTrue("trail pixels " + n, n > (to.x - from.x) / 2);
    }

    /** With "Use contacts" on and the permission granted, contact names join the suggestions. */
    @Test
    public void contactNamesAreSuggestedWhenUseContactsIsOn() throws Exception {
        // Registers the test provider under the contacts authority, so the keyboard's contact
        // queries reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        prefs().edit().putBoolean("contacts_suggestion_enable", true).commit();
        // Each suggestionsFor starts a new keyboard, so the permission and preference changes
        // between calls take effect.
        assertFalse(suggestionsFor("zan").contains("Zanthe Okoro")); // not without the permission
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        List<String> strip = suggestionsFor("zan");
        assertTrue(strip.toString(), strip.contains("Zanthe Okoro"));
        // The provider returns both names for any query, so leaving one out is the keyboard's own
        // filtering by the typed letters.
        assertFalse(strip.contains("Bram Lute"));
        // Turning the setting off must hide the name even with the permission still granted.
        prefs().edit().putBoolean("contacts_suggestion_enable", false).commit();
        assertFalse(suggestionsFor("zan").contains("Zanthe Okoro"));
    }

    /** A downloaded key sound plays at the volume DiySoundActivity's slider saved. */
    @Test
    public void keySoundPlaysAtTheSavedVolume() throws Exception {
        File sound = new File(app().getFilesDir(), "click.mp3");
        // One byte is enough; the shadow player never decodes it.
        Files.write(sound.toPath(), new byte[]{1});
        // Registers the file's data source with a 100 ms duration and no preparation delay, so the
        // shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.fromFile(sound)), new ShadowMediaPlayer.MediaInfo(100, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Records every player created, so the one made for the key press can be taken from the
        // end.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        PreferenceManager.saveData(app(), "selected_sound_path", sound.getPath());
        // Sound on and its level must be saved before start() reads them.
        prefs().edit().putBoolean("soundEnable", true).putFloat("soundLevel", 0.15f).commit();
        start();
        press("q");
        // The last player created is the one the press played.
        MediaPlayer player = players.get(players.size() - 1);
        assertTrue(player.isPlaying());
        assertEquals(0.15f, shadowOf(player).getLeftVolume(), 0.001f);
        assertEquals(0.15f, shadowOf(player).getRightVolume(), 0.001f);
    }

    /** The mic listens in the language VoiceTypingLangListActivity saved. */
    @Test
    public void voiceTypingListensInTheSavedLanguage() throws Exception {
        // Saved before start(), together with the permission, so the mic tap goes straight to
        // listening.
        prefs().edit().putString("lang_pos", "fr-FR").apply();
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        start();
        ((ViewGroup) root.findViewById(R.id.lay_voice)).getChildAt(0).performClick();
        // Runs the posted work that starts the recognizer.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fr-FR", shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
                .getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    }

    /** The languages screen adds in langs_code order, and a refused removal keeps the keyboard's language. */
    @Test
    public void languagesScreenKeepsOrderAndRefusedRemovalKeepsTheLanguage() throws Exception {
        // Three languages are selected before the screen opens.
        Utils.langueges.addAll(Arrays.asList("English", "български (Bulgarian)", "ქართული (Georgian)"));
        LanguagesListActivity screen = Robolectric.buildActivity(LanguagesListActivity.class).setup().get();
        tapLanguage(screen, "العربية (Arabic)");
        // Clearing the list means the order checked below must come from what the screen saved.
        Utils.langueges.clear();
        start(); // read back after a restart
        assertEquals(Arrays.asList("English", "العربية (Arabic)", "български (Bulgarian)", "ქართული (Georgian)"), Utils.langueges);

        // Only English is selected, so the next tap adds a second language.
        Utils.langueges.clear();
        Utils.langueges.add("English");
        tapLanguage(screen, "български (Bulgarian)"); // added and chosen
        tapLanguage(screen, "български (Bulgarian)"); // removal refused: only two are selected
        assertEquals(Arrays.asList("English", "български (Bulgarian)"), Utils.langueges);
        assertEquals("български (Bulgarian)", prefs().getString("KeyboardLangName", ""));
        // The same index the layout test uses for Bulgarian.
        assertEquals(4, prefs().getInt("CurrentLang", 0));
    }

    /** Taps the row of this label, bound afresh as the list shows it. */
    private static void tapLanguage(LanguagesListActivity screen, String label) {
        ListView list = screen.findViewById(R.id.lvLanguageListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i))) {
                list.getAdapter().getView(i, null, list).findViewById(R.id.rl_lang).performClick();
                return;
            }
        }
        throw new AssertionError(label);
    }

    /** The phone's contacts, as the contacts provider gives them. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME});
            c.addRow(new Object[]{"Zanthe Okoro"});
            c.addRow(new Object[]{"Bram Lute"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- the keyboard as the host binds it ----

    private void start() throws Exception {
        // A new service each call, so it reads the preferences and statics as they are now.
        ime = Robolectric.buildService(LatinIME.class).create().get();
        // The service serves as the field's context.
        field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        // Fills the EditorInfo from the field's text input type, which the keyboard then receives.
        InputConnection ic = field.onCreateInputConnection(info);
        root = ime.onCreateInputView();
        // Binding and then starting the input on the service's interface, then starting the input
        // view, follows the order a host uses.
        InputMethod input = ((InputMethodService) ime).onCreateInputMethodInterface();
        input.bindInput(new InputBinding(ic, null, 0, 0));
        input.startInput(ic, info);
        ime.onStartInputView(info, false);
        keys = root.findViewById(R.id.keyboard);
        // A plain activity gives the input view a window, so it is measured and laid out.
        Activity window = Robolectric.buildActivity(Activity.class).setup().get();
        window.setContentView(root);
        // Runs work posted during creation, then draws once so a first frame has been produced
        // before the test looks at keys.
        shadowOf(Looper.getMainLooper()).idle();
        draw();
    }

    /** What the strip suggests for these letters, typed in a keyboard started anew. */
    private List<String> suggestionsFor(String typed) throws Exception {
        // Each letter is pressed by its key's label, so the typed text must use letters the layout
        // has.
        start();
        for (char c : typed.toCharArray()) {
            press(String.valueOf(c));
        }
        return ((CandidateView) root.findViewById(R.id.mCandidateView)).getSuggestions();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is private mode; it is the same preferences file that every test writes and that
        // the keyboard reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("THEME_PREFS", 0);
    }

    private String text() {
        return field.getText().toString();
    }

    private Bitmap draw() {
        // createBitmap fails on a zero size, so an unlaid view still gives a 1×1 bitmap.
        Bitmap b = Bitmap.createBitmap(Math.max(1, keys.getWidth()), Math.max(1, keys.getHeight()), Bitmap.Config.ARGB_8888);
        keys.draw(new Canvas(b));
        return b;
    }

    private static void save(Bitmap b, String name) throws Exception {
        // A relative path, so files land under the working directory; PNG is lossless, so the
        // quality value has no effect.
        File dir = new File("target/keyboard");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Counts pixels inside the key's rectangle whose RGB matches, clamped to the bitmap; fully
     * transparent pixels never count. A key at x = -10 with width 40 is scanned from x = 0 to 29.
     */
    private static int count(Bitmap b, Keyboard.Key k, int color) {
        int n = 0;
        for (int x = Math.max(0, k.x); x < Math.min(b.getWidth(), k.x + k.width); x++) {
            for (int y = Math.max(0, k.y); y < Math.min(b.getHeight(), k.y + k.height); y++) {
                int p = b.getPixel(x, y);
                if ((p & 0xFFFFFF) == (color & 0xFFFFFF) && Color.alpha(p) > 0) n++;
            }
        }
        return n;
    }

    private static Keyboard.Key around(Keyboard.Key k) {
        // The Row and Keyboard from R.xml.numbers only make the Key constructible; its geometry is
        // then replaced.
        Keyboard.Key r = new Keyboard.Key(new Keyboard.Row(new Keyboard(RuntimeEnvironment.getApplication(), R.xml.numbers)));
        // A block three keys wide and high, centred on k: a 30×40 key at (100, 50) gives 90×120 at
        // (70, 10), parts of which count() clamps.
        r.x = k.x - k.width;
        r.y = k.y - k.height;
        r.width = k.width * 3;
        r.height = k.height * 3;
        return r;
    }

    /**
     * Depth-first in child order, returning the first match; a subtree with none throws, which is
     * caught so the search goes on to the next sibling, and the error escapes only when the whole
     * tree has none.
     */
    private static <T> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (type.isInstance(v)) return type.cast(v);
            if (v instanceof ViewGroup) {
                try {
                    return find((ViewGroup) v, type);
                } catch (AssertionError notHere) {
                    // look on
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private Keyboard.Key key(String label) {
        for (Keyboard.Key k : keys.getKeyboard().getKeys()) {
            // Case-insensitive and the first match wins; keys without a label are skipped, so icon
            // keys are found by code instead.
            if (k.label != null && k.label.toString().equalsIgnoreCase(label)) return k;
        }
        throw new AssertionError("no key " + label);
    }

    private Keyboard.Key key(int code) {
        for (Keyboard.Key k : keys.getKeyboard().getKeys()) {
            // Only the first code of each key is compared.
            if (k.codes[0] == code) return k;
        }
        throw new AssertionError("no key " + code);
    }

    private void touch(Keyboard.Key k, int action) {
        long t = SystemClock.uptimeMillis();
        // A single-pointer event at the key's centre, its down time equal to its event time.
        keys.onTouchEvent(MotionEvent.obtain(t, t, action, k.x + k.width / 2f, k.y + k.height / 2f, 0));
    }

    private void press(String label) {
        press(key(label), null);
    }

    private void press(String label, Runnable whileDown) {
        press(key(label), whileDown);
    }

    private void press(int code) {
        press(key(code), null);
    }

    /**
     * whileDown runs between down and up, so it sees what shows only while a key is held; idling
     * after the up runs what the key's release posted.
     */
    private void press(Keyboard.Key k, Runnable whileDown) {
        touch(k, MotionEvent.ACTION_DOWN);
        if (whileDown != null) whileDown.run();
        touch(k, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void longPress(String label) {
        longPress(key(label));
    }

    private void longPress(int code) {
        longPress(key(code));
    }

    private void longPress(Keyboard.Key k) {
        touch(k, MotionEvent.ACTION_DOWN);
        // A second of looper time between down and up lets the long-press timers fire.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        touch(k, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags through the centres of these keys, a step at a time, as a finger does. */
    private void swipe(String... labels) {
        // Each segment goes from one key centre to the next in eight moves, 20 ms apart: from x =
        // 36 to 108 the moves are at 45, 54, … 108; the up comes 20 ms after the last move at the
        // last centre.
        long t = SystemClock.uptimeMillis();
        Keyboard.Key first = key(labels[0]);
        float x = first.x + first.width / 2f, y = first.y + first.height / 2f;
        keys.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i < labels.length; i++) {
            Keyboard.Key k = key(labels[i]);
            float tx = k.x + k.width / 2f, ty = k.y + k.height / 2f;
            for (int s = 1; s <= 8; s++) {
                t += 20;
                keys.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + (tx - x) * s / 8, y + (ty - y) * s / 8, 0));
            }
            x = tx;
            y = ty;
        }
        keys.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(String s) {
        for (char c : s.toCharArray()) {
            // Space is pressed by code 32, every other character by its label.
            if (c == ' ') press(32);
            else press(String.valueOf(c));
        }
    }

    private void hear(String words) {
        // A single result holding the whole phrase, given to the newest recognizer's listener;
        // idling then runs what the keyboard posts to commit it.
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words)));
        shadowOf(recognizer).triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private interface Check {
        boolean ok();
    }

    /**
     * Up to 100 tries of 20 ms of real time, since the word lists load on another thread; each try
     * asks the keyboard to refresh its strip, and the final assert fails if the check never
     * passed.
     */
    private void waitFor(Check check) throws Exception {
        for (int i = 0; i < 100 && !check.ok(); i++) {
            Thread.sleep(20); // the word lists load in the background
            ime.showhintnewkeyboard(0, false, null, false);
        }
        assertTrue(check.ok());
    }

    /**
     * ThemeDetailActivity's download and apply: the zip from the stand-in unpacked into the theme
     * folder (its top folder dropped, as the app's unzip does), the prefs its
     * SimpleThemeInBgTask writes, then the keyboard refreshed as its showSoftKeyboard does.
     */
    private static void apply(OnlineRGBModel theme, File folder) throws Exception {
        folder.mkdirs();
        // The theme's zip path is resolved against the backend's root address.
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new URL(new URL(StartFlow.backend() + "/"), theme.getRgb_theme()).openStream())) {
            for (java.util.zip.ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Drops everything up to the first '/', so "Neon/key.png" becomes "key.png"; a
                // name with no '/' keeps its full name, since indexOf gives -1.
                File out = new File(folder, e.getName().substring(e.getName().indexOf('/') + 1));
                if (e.isDirectory()) continue;
                out.getParentFile().mkdirs();
                try (OutputStream o = new FileOutputStream(out)) {
                    // Copies just the current entry.
                    zip.transferTo(o);
                }
            }
        }
        // Every key image path below is this folder plus a file name.
        String p = folder.getPath() + "/";
        prefs().edit().putString("keyboard_bg_path", p + "keyboard_image.webp")
                .putString("key_unpresed_bitmap", p + "key_unpresed.png").putString("key_presed_bitmap", p + "key_presed.png")
                .putString("del_unpresed_bitmap", p + "delkey_unpresed.png").putString("delkey_presed_bitmap", p + "delkey_presed.png")
                .putString("dot_unpresed_bitmap", p + "dotkey_unpresed.png").putString("dotkey_presed_bitmap", p + "dotkey_presed.png")
                .putString("spacekey_unpresed", p + "spacekey_unpresed.png").putString("spacekey_presed", p + "spacekey_presed.png")
                .putString("popup_bg", p + "popup_bg.png").commit();
        // and the theme's colours from its config.json, as ThemePrefrenceManager.setTheme keeps them
        org.json.JSONObject config = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(new File(folder, "config.json").toPath()),
                StandardCharsets.UTF_8)).getJSONArray("Themes").getJSONObject(0);
        prefs().edit().putInt("textColorCode", Color.parseColor(config.getString("text_color")))
                .putInt("hintColorCode", Color.parseColor(config.getString("hint_color"))).commit();
        ((LatinIME) LatinIME.ims).refreshKeyboard();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colourful themes, as the store's list gets them from the backend. */
    private static ArrayList<OnlineRGBModel> colorfulThemes() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StartFlow.backend() + "/LEDThemeLatest/getLatestRgbThemeNew.php").openConnection();
        // Setting output makes this a POST whose form body picks the category.
        c.setDoOutput(true);
        c.getOutputStream().write("cat_theme_tag=colorful".getBytes(StandardCharsets.UTF_8));
        String json = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Each element of rgb_theme_list becomes one model through Gson.
        com.google.gson.JsonArray list = com.google.gson.JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("rgb_theme_list");
        ArrayList<OnlineRGBModel> out = new ArrayList<>();
        for (com.google.gson.JsonElement e : list) out.add(new Gson().fromJson(e, OnlineRGBModel.class));
        // Fails here if the backend lists no themes.
        assertNotEquals(0, out.size());
        return out;
    }
}
