package com.gardevex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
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

import com.example.base_module.PreferenceManager;
import com.gardevex.StartFlow;
import com.gardevex.model.FancyFont;
import com.gardevex.utility.ObjectSerializer;
import com.gardevex.utility.Utils;
import com.gardevex.view.CandidateView;
import com.gardevex.view.MyKeyboardView;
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
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Settings the app's screens save, read by the keyboard as the host starts it after the app's
 * process starts anew (statics at their defaults): D3, D5, D7, D12.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KeyboardSettingsTest {
    private LatinIME ime;
    private EditText field;
    private View root;
    private MyKeyboardView keys;

    @BeforeClass
    public static void backend() throws Exception {
        StartFlow.backend();
    }

    /** A new process: the statics the screens set are back to their defaults. */
    @Before
    public void newProcess() {
        Utils.isSwipe = false;
        Utils.popup = Utils.popup1 = Utils.popupnew = null;
        Utils.tt = Utils.tt1 = null;
        Utils.swipeColorCode = -1;
        Utils.mFxVolume = 0.5f;
        FancyFont.stringarr.clear();
        FancyFont.FancyFontList.clear();
        FancyFont.FancyFontList.addAll(Arrays.asList(FancyFont.FancyFontList1));
        prefs().edit().putBoolean("capsEnable", false).commit();
    }

    @After
    public void noPlayerListener() {
        ShadowMediaPlayer.setCreateListener(null);
    }

    /** D5: a style downloaded before the restart is in the fancy bar and styles the letters. */
    @Test
    public void downloadedFancyFontIsInTheBarAfterARestart() throws Exception {
        // as SplashScreenActivity.setupData and FancyFontDownloadActivity's download save them
        FancyFont.addFont();
        String[] bold = new String[52];
        for (int i = 0; i < 26; i++) {
            bold[i] = new String(Character.toChars(0x1D41A + i));
            bold[26 + i] = new String(Character.toChars(0x1D400 + i));
        }
        FancyFont.FancyFontList.add(FancyFont.FancyFontList.size() - 1, "Bold serif");
        FancyFont.stringarr.add(bold);
        PreferenceManager.saveData(app(), "FancyList", ObjectSerializer.serialize(FancyFont.stringarr));
        PreferenceManager.saveData(app(), "FancyFontList", new JSONArray(FancyFont.FancyFontList).toString());
        newProcess();

        start();
        View button = root.findViewById(R.id.btn_fancyFont);
        (button instanceof ViewGroup ? ((ViewGroup) button).getChildAt(0) : button).performClick();
        GridView styles = root.findViewById(R.id.gridView1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the bar waits 1.5 s between taps
        assertEquals("Bold serif", styles.getAdapter().getItem(10));
        styles.getAdapter().getView(10, null, styles).performClick();
        press(key("a"));
        assertEquals(bold[0], text());
    }

    /** D3: the swipe trail keeps the colour DiyTypinActivity saved. */
    @Test
    public void swipeTrailHasTheSavedColourAfterARestart() throws Exception {
        int red = -1092784; // from the screen's palette
        prefs().edit().putBoolean("swipeEnable", true).putInt("swipeColorCode", red).commit();
        start();
        Keyboard.Key from = key("a"), to = key("l");
        long t = SystemClock.uptimeMillis();
        float y = from.y + from.height / 2f;
        keys.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.x + from.width / 2f, y, 0));
        for (int s = 1; s <= 16; s++) {
            float x = from.x + from.width / 2f + (to.x - from.x) * s / 16f;
            keys.onTouchEvent(MotionEvent.obtain(t, t + 20 * s, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        Bitmap shot = draw();
        int n = 0;
        for (int x = 0; x < shot.getWidth(); x++) {
            if ((shot.getPixel(x, (int) y) & 0xFFFFFF) == (red & 0xFFFFFF)) n++;
        }
        assertTrue("trail pixels " + n, n > (to.x - from.x) / 2);
    }

    /** D3: with "Use contacts" on and the permission granted, contact names join the suggestions. */
    @Test
    public void contactNamesAreSuggestedWhenUseContactsIsOn() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        prefs().edit().putBoolean("contacts_suggestion_enable", true).commit();
        assertFalse(suggestionsFor("zan").contains("Zanthe Okoro")); // not without the permission
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        List<String> strip = suggestionsFor("zan");
        assertTrue(strip.toString(), strip.contains("Zanthe Okoro"));
        assertFalse(strip.contains("Bram Lute"));
        prefs().edit().putBoolean("contacts_suggestion_enable", false).commit();
        assertFalse(suggestionsFor("zan").contains("Zanthe Okoro"));
    }

    /** D7: a downloaded key sound plays at the volume DiySoundActivity's slider saved. */
    @Test
    public void keySoundPlaysAtTheSavedVolume() throws Exception {
        File sound = new File(app().getFilesDir(), "click.mp3");
        Files.write(sound.toPath(), new byte[]{1});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.fromFile(sound)), new ShadowMediaPlayer.MediaInfo(100, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        PreferenceManager.saveData(app(), "selected_sound_path", sound.getPath());
        prefs().edit().putBoolean("soundEnable", true).putFloat("soundLevel", 0.15f).commit();
        start();
        press(key("q"));
        MediaPlayer player = players.get(players.size() - 1);
        assertTrue(player.isPlaying());
        assertEquals(0.15f, shadowOf(player).getLeftVolume(), 0.001f);
        assertEquals(0.15f, shadowOf(player).getRightVolume(), 0.001f);
    }

    /** D12: the mic listens in the language VoiceTypingLangListActivity saved. */
    @Test
    public void voiceTypingListensInTheSavedLanguage() throws Exception {
        prefs().edit().putString("lang_pos", "fr-FR").apply();
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        start();
        ((ViewGroup) root.findViewById(R.id.lay_voice)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fr-FR", shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
                .getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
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
        ime = Robolectric.buildService(LatinIME.class).create().get();
        field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        InputConnection ic = field.onCreateInputConnection(info);
        root = ime.onCreateInputView();
        InputMethod input = ((InputMethodService) ime).onCreateInputMethodInterface();
        input.bindInput(new InputBinding(ic, null, 0, 0));
        input.startInput(ic, info);
        ime.onStartInputView(info, false);
        keys = root.findViewById(R.id.keyboard);
        Activity window = Robolectric.buildActivity(Activity.class).setup().get();
        window.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        draw(); // as the window draws it, before the first touch
    }

    private Bitmap draw() {
        Bitmap b = Bitmap.createBitmap(keys.getWidth(), keys.getHeight(), Bitmap.Config.ARGB_8888);
        keys.draw(new Canvas(b));
        return b;
    }

    /** What the strip suggests for these letters, typed in a keyboard started anew. */
    private List<String> suggestionsFor(String typed) throws Exception {
        start();
        for (char c : typed.toCharArray()) {
            press(key(String.valueOf(c)));
        }
        return ((CandidateView) root.findViewById(R.id.mCandidateView)).getSuggestions();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        return app().getSharedPreferences("THEME_PREFS", 0);
    }

    private String text() {
        return field.getText().toString();
    }

    private Keyboard.Key key(String label) {
        for (Keyboard.Key k : keys.getKeyboard().getKeys()) {
            if (k.label != null && k.label.toString().equalsIgnoreCase(label)) return k;
        }
        throw new AssertionError("no key " + label);
    }

    private void press(Keyboard.Key k) {
        long t = SystemClock.uptimeMillis();
        keys.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, k.x + k.width / 2f, k.y + k.height / 2f, 0));
        keys.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, k.x + k.width / 2f, k.y + k.height / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
