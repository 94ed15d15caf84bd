/*
 * Runs the keyboard as an input method service. onCreateInputView inflates the window, wires the
 * typing views and panels, applies the theme and picks the layout; onStartInputView resets the
 * per-field state. Key events from MyKeyboardView arrive in onKey, onPress and onText, and the
 * handlers commit text while keeping word and previousWord in step with the field, because
 * Suggest, auto-correct, swipe and emoji suggestions all read them. Settings come from THEME_PREFS
 * and the base PreferenceManager through loadSettings, and refreshKeyboard runs it again. Public
 * static fields (ims, binding through hideFrameAds, caps and the key drawables) expose the running
 * state outside the instance.
 */
package com.gardevex.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.example.base_module.PreferenceManager;
import com.gardevex.activity.OpenLanguageDialogActivity;
import com.gardevex.model.CopyOfSnippetModel;
import com.gardevex.model.FancyFont;
import com.gardevex.permission.RecordAudio_Permission;
import com.gardevex.utility.Utils;
import com.gardevex.view.CandidateView;
import com.gardevex.view.EffectView;
import com.gardevex.view.MyKeyboardView;
import com.google.gson.Gson;
import org.json.JSONArray;
import com.raltanor.colorful.keyboard.R;
import com.raltanor.colorful.keyboard.databinding.LayoutKeyboardBinding;
import com.raltanor.colorful.keyboard.dictionaries.ExternalDictionaryFactory;
import com.raltanor.colorful.keyboard.dictionaries.Suggest;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.gardevex.activity.ArtMojiActivity;
import com.gardevex.activity.DiyActivity;
import com.gardevex.activity.EffectListActivity;
import com.gardevex.activity.FancyFontDownloadActivity;
import com.gardevex.activity.FontActivity;
import com.gardevex.activity.FontListActivity;
import com.gardevex.activity.LanguagesListActivity;
import com.gardevex.activity.ListOnlineThemeActivity;
import com.gardevex.activity.SoundListActivity;
import com.gardevex.adapter.ArtAdapter;
import com.gardevex.adapter.ClipboardAdapter;
import com.gardevex.adapter.FancyFontAdapter;
import com.gardevex.adapter.GifTabCategoriesAdapter;
import com.gardevex.gamezone.Activity.GameZoneActivity;
import com.gardevex.model.TabCategoryModel;
import com.gardevex.prefixAd.SmallNativeAdListner;
import com.gardevex.utility.GifskeyUtils;
import com.gardevex.utility.InputConnectionCompat;
import com.gardevex.utility.InputContentInfoCompat;
import com.raltanor.colorful.keyboard.databinding.LayoutStickerViewPagerBinding;
import com.raltanor.colorful.keyboard.databinding.SimplegifBaseBinding;
import com.tenor.android.core.model.impl.Result;
import com.tenor.android.core.model.impl.Tag;
import com.tenor.android.core.network.ApiClient;
import com.tenor.android.core.response.impl.GifsResponse;
import com.tenor.android.core.response.impl.TagsResponse;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import emoji.Actions.EmojiActions;
import emoji.Actions.TextMojiActions;
import emoji.Adpter.ArtMojiPagerAdpter;
import emoji.EmojiRecentStore;
import emoji.Parser.CodesArrayParser;
import emoji.RecentTextmojiStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The keyboard: shows the layout of the selected language (Utils.CurrentLang) in MyKeyboardView
 * and commits what the keys type to the current input connection, with word suggestions above.
 */
public class LatinIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    /** The running keyboard, or null. */
    public static InputMethodService ims;
    /** Shift: one letter in upper case, or every letter while capsLock is on. */
    public static boolean caps;
    /**
     * setKeyboard reads this to choose the landscape or portrait height. It is set from the
     * configuration in loadSettings and again in onConfigurationChanged.
     */
    public static boolean isLandscape;
    /**
     * Mirrors Utils.isApplyFancy. loadSettings sets it from isapply_fancy, and FancyFontItemClick
     * sets it true when a style is picked.
     */
    public static boolean isFancyFontDisplay;
    /**
     * True for an email-address text field. layoutId then adds the _email suffix, but only for
     * language entry 0.
     */
    public static boolean isEmailAddress;
    /** Suggestions are shown for the current field. */
    public static boolean tmpShowSuggestion;
    /** Deletes in a row while the delete key is held; the view resets it on release. */
    public static int DELETE_CODE_COUNTER = 0;
    /**
     * The text, up to 64 characters, that the last held-key delete read before the cursor and cut
     * its final word from.
     */
    public static String TextforHandleDelete;

    // Default theme key drawables, also the DIY screen's preview.
    public static int[] generalKeys_presed = {R.drawable.key_presed28};
    /**
     * Each array holds one resource. applyThemeKeys uses element 0 as the fallback when no themed
     * image is saved for that key.
     */
    public static int[] generalKeys_unpresed = {R.drawable.key_unpresed28};
    public static int[] sidekey_presed = {R.drawable.sidekey_presed28};
    public static int[] sidekey_unpresed = {R.drawable.sidekey_unpresed28};
    public static int[] dotKeys_presed = {R.drawable.dotkey_presed28};
    public static int[] dotKeys_unpresed = {R.drawable.dotkey_unpresed28};
    public static int[] spacekey_presed = {R.drawable.spacekey_presed28};
    public static int[] spacekey_unpresed = {R.drawable.spacekey_unpresed28};
    public static int[] delkey_unpresed = {R.drawable.delkey_unpresed28};
    public static int[] popUpDrawables = {R.drawable.popup_bg28};
    public static int[] menuKeys = {R.drawable.ic_menu29};
    public static int[] voiceKeys = {R.drawable.ic_voice29};
    public static int[] theme_key = {R.drawable.ic_theme29};
    public static int[] emojiKeys = {R.drawable.ic_emoji29};
    public static int[] closeKeys = {R.drawable.ic_keyboard29};

    /**
     * Layout per entry of ListOnlineThemeActivity.langs_code: "name:number" of
     * res/xml/[caps_]name_default_querty[3key]number. Transliterating ("Indic") entries type Latin.
     */
    private static final String[] LANGUAGE_LAYOUTS = {
            "eng:0", "eng:1", "eng:2", "arabic:7", "bulgarian:4", "catalan:12", "croatian:17", "czech:41",
            "danish:13", "dutch:23", "dutch1:43", "french:16", "finnish:29", "georgian:10", "german:14", "greek:3",
            "eng:0", "hebrew:9", "hindi:8", "eng:0", "eng:0", "eng:0", "eng:0", "eng:0", "eng:0", "eng:0", "eng:0",
            "eng:0", "eng:0", "hun:21", "italian:19", "japanese:39", "eng:0", "korean:11", "korean1:45", "lithu:20",
            "malay:22", "eng:0", "norwe:24", "persian:34", "polish:25", "portug:26", "roman:27", "russian:5", "eng:0",
            "serbian:33", "eng:0", "spanish:15", "slovak:28", "swedish:30", "tagalog:31", "thai:35", "turkish:37",
            "turkishfkey:42", "ukrai:32", "urdu:6", "viet:40", "chai1:36", "chai2:38", "chai3:44", "belarusian:0",
            "estonian:0", "icelandic:0", "kirghiz:0", "latvian:0", "macedonain:0"};
    /**
     * Selects the layout family that layoutId builds. Only LETTERS depends on the language, caps
     * and the number-row setting; the other three name fixed XML layouts.
     */
    private static final int LETTERS = 0, SYMBOLS = 1, SYMBOLS_SHIFT = 2, NUMBERS = 3;

    /**
     * Static so that the static hideFrameAds can reach the window. onDestroy clears it only while
     * this instance is still ims.
     */
    private static LayoutKeyboardBinding binding;
    private MyKeyboardView keyboardView;
    private CandidateView candidateView;
    private SharedPreferences prefs;
    private Suggest suggest;
    /**
     * Set per field in onStartInputView (NUMBERS for number and phone fields), then changed by the
     * mode keys and by handleShift.
     */
    private int mode = LETTERS;
    /**
     * While capsLock is on, handleCharacter and commitSwipe keep caps on after a letter. Otherwise
     * caps lasts for one letter.
     */
    private boolean capsLock;
    /**
     * Time of the last shift press. A second press within 500 ms while caps is on turns capsLock
     * on.
     */
    private long lastShiftTime;
    /**
     * The letters of the word the cursor stands after, as typed here or read back by
     * readWordBeforeCursor. pickSuggestion and correctWord delete exactly word.length() characters
     * before the cursor, so this must match the field's text.
     */
    private final StringBuilder word = new StringBuilder();
    /**
     * The last finished word. It drives next-word suggestions and the emoji lookup while no word
     * is being typed, and it is reset for each field.
     */
    private String previousWord;
    /**
     * A custom key sound loaded by loadSettings from selected_sound_path. When it is null, onPress
     * plays the system key effect instead.
     */
    private MediaPlayer keySound;
    /** The contacts' names, with "Use contacts" on and the permission granted. */
    private final List<String> contactNames = new ArrayList<>();
    /** The art the ArtMoji panel shows, in its order. */
    public final List<String> artItems = new ArrayList<>();

    // Typing settings and views: auto-correct, emoji suggestions, keyboard height, touch effect, voice.
    private boolean autoCorrect;
    /**
     * Read from isEmojiSuggestion in loadTypingSettings. While it is false, withEmoji returns the
     * words unchanged.
     */
    private boolean emojiSuggestion;
    private EffectView effectView;
    /**
     * Created on the first use of the mic and reused after that; onDestroy destroys it.
     */
    private SpeechRecognizer speechRecognizer;
    /** Emoji offered beside a word the user typed. */
    private static final Map<String, String> EMOJI_WORDS = new HashMap<>();

    static {
        // Words and emoji alternate in this array, so the loop steps by two. A word listed twice
        // would keep its later emoji.
        String[] pairs = {"love", "\u2764\ufe0f", "heart", "\u2764\ufe0f", "happy", "\ud83d\ude0a", "smile", "\ud83d\ude04",
                "sad", "\ud83d\ude22", "sorry", "\ud83d\ude14", "lol", "\ud83d\ude02", "laugh", "\ud83d\ude02", "cool", "\ud83d\ude0e",
                "ok", "\ud83d\udc4c", "okay", "\ud83d\udc4c", "yes", "\ud83d\udc4d", "good", "\ud83d\udc4d", "thanks", "\ud83d\ude4f",
                "thank", "\ud83d\ude4f", "please", "\ud83d\ude4f", "hello", "\ud83d\udc4b", "hi", "\ud83d\udc4b", "kiss", "\ud83d\ude18",
                "angry", "\ud83d\ude20", "party", "\ud83c\udf89", "birthday", "\ud83c\udf82", "fire", "\ud83d\udd25",
                "music", "\ud83c\udfb5", "song", "\ud83c\udfb5", "sun", "\u2600\ufe0f", "night", "\ud83c\udf19",
                "morning", "\ud83c\udf05", "coffee", "\u2615", "pizza", "\ud83c\udf55", "cat", "\ud83d\udc31", "dog", "\ud83d\udc36",
                "home", "\ud83c\udfe0", "car", "\ud83d\ude97", "phone", "\ud83d\udcf1", "money", "\ud83d\udcb0", "family", "\ud83d\udc6a",
                "friend", "\ud83e\udd1d", "mountain", "\u26f0\ufe0f", "star", "\u2b50"};
        for (int i = 0; i < pairs.length; i += 2) {
            EMOJI_WORDS.put(pairs[i], pairs[i + 1]);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ims is set first, then loadSettings runs before Suggest is built. Suggest's dictionaries
        // come from ExternalDictionaryFactory's builders for this keyboard.
        ims = this;
        prefs = getSharedPreferences("THEME_PREFS", MODE_PRIVATE);
        loadSettings();
        suggest = new Suggest(this);
        suggest.setCorrectionMode(true, 2, 3, 1);
        suggest.setupSuggestionsForKeyboard(new ExternalDictionaryFactory(this).getBuildersForKeyboard(this), null);
    }

    @Override
    public void onDestroy() {
        // A newer instance may already have replaced ims. Only the registered instance clears the
        // static ims and binding, so a newer window is not lost.
        if (ims == this) {
            ims = null;
            binding = null;
        }
        // The player, the clipboard listener and the recognizer were each acquired by this
        // instance, and each is released before the service ends.
        if (keySound != null) {
            keySound.release();
        }
        if (clipboard != null) {
            clipboard.removePrimaryClipChangedListener(clipListener);
        }
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateInputView() {
        // The order matters. The two views must be assigned before setUpTypingViews and applyTheme
        // use them, setKeyboard needs keyboardView, and setupWindow wires the rest of the binding
        // last.
        binding = LayoutKeyboardBinding.inflate(getLayoutInflater());
        keyboardView = binding.keyboard;
        // The view's own preview stays off. onPress instead calls keyboardView.pressEvent while
        // Utils.isPreviewEnabled is on.
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setPreviewEnabled(false);
        candidateView = binding.mCandidateView;
        // setUpTypingViews replaces this listener with pickCandidate, which still hands words on
        // to pickSuggestion.
        candidateView.setOnSuggestionPickedListener(this::pickSuggestion);
        setUpTypingViews();
        applyTheme();
        setKeyboard();
        setupWindow();
        return binding.getRoot();
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // Example: an email field has class TYPE_CLASS_TEXT and variation
        // TYPE_TEXT_VARIATION_EMAIL_ADDRESS, so isEmailAddress becomes true.
        int cls = info.inputType & InputType.TYPE_MASK_CLASS;
        int variation = info.inputType & InputType.TYPE_MASK_VARIATION;
        isEmailAddress = cls == InputType.TYPE_CLASS_TEXT && variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        boolean password = variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
        // Suggestions need the global setting, the text class and a variation that is not a
        // password. Number, phone and password fields get none.
        tmpShowSuggestion = Utils.SuggestionView && cls == InputType.TYPE_CLASS_TEXT && !password;
        mode = cls == InputType.TYPE_CLASS_NUMBER || cls == InputType.TYPE_CLASS_PHONE ? NUMBERS : LETTERS;
        // Per-field state starts empty, so a word from another field cannot feed corrections or
        // next-word suggestions here.
        word.setLength(0);
        previousWord = null;
        suggest.resetNextWordSentence();
        capsLock = false;
        // The first caps state comes from the editor's cursor caps mode, for example a capital at
        // the start of a sentence field when capsEnable is on.
        caps = autoCaps();
        setKeyboard();
        updateSuggestions();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // setKeyboard later reads this flag to pick the height for the new orientation.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        super.onConfigurationChanged(newConfig);
    }

    /** Reads the settings again and redraws the keyboard with the current theme. */
    public void refreshKeyboard() {
        // With no window (binding null), only the settings are reloaded; the theme and layout are
        // applied in the next onCreateInputView.
        loadSettings();
        if (binding != null) {
            applyTheme();
            setKeyboard();
            keyboardView.init();
            keyboardView.invalidateAllKeys();
        }
    }

    /** Shows the letters of the language just selected (Utils.CurrentLang). */
    public void SetSelectKeyBoard() {
        // Returns to unshifted letters, so the new language shows its lower-case layout. The index
        // is saved so that loadSettings restores it next time.
        mode = LETTERS;
        caps = false;
        capsLock = false;
        PreferenceManager.saveData(this, "CurrentLang", Utils.CurrentLang);
        setKeyboard();
    }

    private void loadSettings() {
        // Each preference falls back to the current Utils value, so an unsaved key keeps its
        // built-in value. isapply_fancy is the exception and defaults to false.
        isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        Utils.CurrentLang = PreferenceManager.getIntData(this, "CurrentLang", Utils.CurrentLang);
        Utils.keypadtextSize = PreferenceManager.getIntData(this, "keypadtextSize", Utils.keypadtextSize);
        Utils.textColorCode = PreferenceManager.getIntData(this, "textColorCode", Utils.textColorCode);
        Utils.hintColorCode = PreferenceManager.getIntData(this, "hintColorCode", Utils.hintColorCode);
        Utils.isSoundOn = prefs.getBoolean("soundEnable", Utils.isSoundOn);
        Utils.isVibrateOn = prefs.getBoolean("vibEnable", Utils.isVibrateOn);
        Utils.mFxVolume = prefs.getFloat("soundLevel", Utils.mFxVolume);
        Utils.isPreviewEnabled = prefs.getBoolean("prevEnable", Utils.isPreviewEnabled);
        Utils.popupAnim = prefs.getBoolean("popupAnim", Utils.popupAnim);
        Utils.swipeEnable = prefs.getBoolean("swipeEnable", Utils.swipeEnable);
        Utils.SuggestionView = prefs.getBoolean("suggestionEnable", Utils.SuggestionView);
        Utils.isWordPrediction = prefs.getBoolean("isWordPrediction", Utils.isWordPrediction);
        Utils.isCapsOn = prefs.getBoolean("capsEnable", Utils.isCapsOn);
        Utils.isApplyFancy = prefs.getBoolean("isapply_fancy", false);
        isFancyFontDisplay = Utils.isApplyFancy;
        Utils.swipeColorCode = prefs.getInt("swipeColorCode", Utils.swipeColorCode);
        FancyFont.readSaved(prefs); // the styles as FancyFontDownloadActivity saved them
        // The contact list is rebuilt on every load. It stays empty unless the setting is on and
        // READ_CONTACTS is granted. The cursor is closed by try-with-resources, and a failed query
        // keeps the names read so far.
        contactNames.clear();
        if (prefs.getBoolean("contacts_suggestion_enable", false)
                && checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            try (Cursor c = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                    new String[]{ContactsContract.Contacts.DISPLAY_NAME}, null, null, null)) {
                while (c != null && c.moveToNext()) {
                    if (!TextUtils.isEmpty(c.getString(0))) contactNames.add(c.getString(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        loadTypingSettings();
        // The old player is released before a new one is made, so repeated refreshes do not pile
        // up players. A missing file leaves keySound null.
        if (keySound != null) {
            keySound.release();
            keySound = null;
        }
        String sound = PreferenceManager.getStringData(this, "selected_sound_path", "");
        if (!TextUtils.isEmpty(sound) && new File(sound).exists()) {
            // MediaPlayer.create returns null when the file cannot be opened, hence the check
            // before setting the volume.
            keySound = MediaPlayer.create(this, android.net.Uri.fromFile(new File(sound)));
            if (keySound != null) keySound.setVolume(Utils.mFxVolume, Utils.mFxVolume);
        }
    }

    private void applyTheme() {
        String bg = PreferenceManager.getStringData(this, "keyboard_bg_path", "");
        if (!TextUtils.isEmpty(bg) && new File(bg).exists()) {
            // A saved background image that still exists on disk is used; otherwise the default
            // background colour is used.
            binding.getRoot().setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(bg)));
        } else {
            binding.getRoot().setBackgroundColor(Utils.defaultBgColor);
        }
        // The strip shows when suggestions are allowed for this field or the global suggestion
        // setting is on.
        candidateView.setVisibility(tmpShowSuggestion || Utils.SuggestionView ? View.VISIBLE : View.GONE);
        applyThemeKeys();
    }

    private int layoutId() {
        String name;
        if (mode == SYMBOLS) {
            name = "symbols";
        } else if (mode == SYMBOLS_SHIFT) {
            name = "symbols_shift";
        } else if (mode == NUMBERS) {
            name = "numbers";
        } else {
            // An index outside the table falls back to entry 0. Example: CurrentLang 3 is
            // arabic:7, so with caps on and the number row off the name is
            // caps_arabic_default_querty3key7.
            int lang = Utils.CurrentLang >= 0 && Utils.CurrentLang < LANGUAGE_LAYOUTS.length ? Utils.CurrentLang : 0;
            String[] l = LANGUAGE_LAYOUTS[lang].split(":");
            boolean numberRow = prefs.getBoolean("keynumber_on", false);
            // The _email variant applies only to entry 0 in an email field, for example
            // eng_default_querty3key0_email with the number row off.
            name = (caps ? "caps_" : "") + l[0] + "_default_querty" + (numberRow ? "" : "3key") + l[1]
                    + (isEmailAddress && lang == 0 ? "_email" : "");
        }
        // getIdentifier returns 0 when no XML resource of that name exists.
        return getResources().getIdentifier(name, "xml", getPackageName());
    }

    private void setKeyboard() {
        // No view exists yet, so there is nothing to lay out.
        if (keyboardView == null) {
            return;
        }
        // Each call builds a fresh SizedKeyboard at the height for the current orientation. The
        // shift state is then pushed to the view so the shift key draws to match.
        keyboardView.setKeyboard(new SizedKeyboard(this, layoutId(), isLandscape ? Utils.DynamicKeyboardHeightLandScape : Utils.DynamicKeyboardHeight));
        keyboardView.setShifted(caps);
        keyboardView.invalidateAllKeys();
    }

    private boolean autoCaps() {
        InputConnection ic = getCurrentInputConnection();
        EditorInfo info = getCurrentInputEditorInfo();
        // Auto-caps needs the capsEnable setting, a connection, and an editor with a real input
        // type. getCursorCapsMode returns non-zero where the field wants a capital.
        return Utils.isCapsOn && ic != null && info != null && info.inputType != InputType.TYPE_NULL
                && ic.getCursorCapsMode(info.inputType) != 0;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        // A swipe that just ended is committed here, and the key event that closed it is dropped.
        // Without a connection nothing can be typed.
        if (ic == null || commitSwipe()) {
            return;
        }
        // Each platform code shares a case with negative layout codes that do the same thing. Any
        // other negative code is ignored, and positive codes are characters.
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
            case -2264:
                handleDelete(ic);
                return;
            case Keyboard.KEYCODE_SHIFT:
            case -978903:
                handleShift();
                return;
            case Keyboard.KEYCODE_MODE_CHANGE:
            case -6002:
            case -6003:
                mode = SYMBOLS;
                setKeyboard();
                return;
            case -1763:
                mode = SYMBOLS_SHIFT;
                setKeyboard();
                return;
            case -2830:
            case -2831:
                mode = LETTERS;
                setKeyboard();
                return;
            case Keyboard.KEYCODE_DONE:
                handleEnter(ic);
                return;
            case -2251:
                // The text-option pad's up and down buttons send these same codes through onKey,
                // and the left and right buttons send them through moveCursor.
                sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_UP);
                return;
            case -2253:
                sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_LEFT);
                return;
            case -2255:
                sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_RIGHT);
                return;
            case -2258:
                sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_DOWN);
                return;
            default:
                if (primaryCode > 0) {
                    handleCharacter(ic, primaryCode);
                }
        }
    }

    private void handleCharacter(InputConnection ic, int code) {
        // Typing a character ends a held-delete run, so the next delete counts from 1 again.
        DELETE_CODE_COUNTER = 0;
        String text = new String(Character.toChars(code));
        // Caps upper-cases the character only when Utils.isEnglishCharacter() returns true.
        if (caps && Utils.isEnglishCharacter()) {
            text = text.toUpperCase();
        }
        // The style map is keyed by code point. The already upper-cased character is looked up,
        // and the styled text stored for it is typed instead.
        if (Utils.isApplyFancy && FancyFont.myValues != null && FancyFont.myValues.containsKey(text.codePointAt(0))) {
            text = FancyFont.myValues.get(text.codePointAt(0));
        }
        // Letters, digits and apostrophes extend the word. Any other character first runs
        // auto-correct while the word still ends at the cursor, then ends the word, and only then
        // is the separator committed.
        if (Character.isLetterOrDigit(code) || code == '\'') {
            word.append(text);
        } else {
            correctWord(ic);
            endWord();
        }
        ic.commitText(text, 1);
        // One-shot caps drops after a letter. A space with caps off re-checks auto-caps, so the
        // cursor caps mode can ask for a capital, for example after a full stop.
        if (caps && !capsLock && Character.isLetter(code)) {
            caps = false;
            setKeyboard();
        } else if (code == ' ' && !caps && autoCaps()) {
            caps = true;
            setKeyboard();
        }
        updateSuggestions();
    }

    private void endWord() {
        if (word.length() > 0) {
            // An empty word leaves previousWord as it was, so two separators in a row keep the
            // same next-word context.
            previousWord = word.toString();
        }
        word.setLength(0);
    }

    private void handleDelete(InputConnection ic) {
        // The counter grows with each delete while the key is held. Past 20, with no word in
        // progress, each delete removes a whole word.
        DELETE_CODE_COUNTER++;
        CharSequence selected = ic.getSelectedText(0);
        if (!TextUtils.isEmpty(selected)) {
            // A selection is removed by committing empty text in its place.
            ic.commitText("", 1);
        } else if (DELETE_CODE_COUNTER > 20 && word.length() == 0) {
            // held long: whole words
            CharSequence before = ic.getTextBeforeCursor(64, 0);
            TextforHandleDelete = before == null ? "" : before.toString();
            // The regex strips the last word and the whitespace after it. Example: "hi there  "
            // becomes "hi ", so 7 characters go. The max(1, ...) still deletes one character when
            // the text read is empty.
            String trimmed = TextforHandleDelete.replaceAll("\\S*\\s*$", "");
            ic.deleteSurroundingText(Math.max(1, TextforHandleDelete.length() - trimmed.length()), 0);
        } else {
            CharSequence before = ic.getTextBeforeCursor(2, 0);
            // Two characters are removed when they form a surrogate pair, so a character outside
            // the basic plane goes in one press. With nothing before the cursor, a DEL key event
            // is sent instead.
            int n = before != null && before.length() == 2 && Character.isSurrogatePair(before.charAt(0), before.charAt(1)) ? 2 : 1;
            if (before == null || before.length() == 0) {
                sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
            } else {
                ic.deleteSurroundingText(n, 0);
            }
            // word is shortened only when it holds at least n characters. If it is shorter, it may
            // be re-read from the field below.
            if (word.length() >= n) {
                word.setLength(word.length() - n);
            }
        }
        // An empty word is rebuilt from the field, so deleting back into a word resumes
        // suggestions for it. Example: deleting the space after "hello" makes word hello again.
        if (word.length() == 0) {
            readWordBeforeCursor();
        }
        updateSuggestions();
    }

    private void handleShift() {
        // Outside the letter layouts, shift swaps between the two symbol pages and never touches
        // caps.
        if (mode != LETTERS) {
            mode = mode == SYMBOLS ? SYMBOLS_SHIFT : SYMBOLS;
            setKeyboard();
            return;
        }
        long now = System.currentTimeMillis();
        // Trace: with caps off, a tap turns caps on; a second tap within 500 ms sets capsLock; a
        // third tap turns both off. A second tap after 500 ms just turns caps off.
        if (capsLock) {
            capsLock = false;
            caps = false;
        } else if (caps && now - lastShiftTime < 500) {
            capsLock = true;
        } else {
            caps = !caps;
        }
        lastShiftTime = now;
        setKeyboard();
    }

    private void handleEnter(InputConnection ic) {
        endWord();
        EditorInfo info = getCurrentInputEditorInfo();
        // A null info gives IME_ACTION_NONE, which also stops info from being read in the test
        // below.
        int action = info == null ? EditorInfo.IME_ACTION_NONE : info.imeOptions & EditorInfo.IME_MASK_ACTION;
        boolean multiLine = info != null && (info.inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0;
        // A single-line field with a real action and no IME_FLAG_NO_ENTER_ACTION gets that action
        // performed. Multi-line fields always get a newline.
        if (!multiLine && action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED
                && (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0) {
            ic.performEditorAction(action);
        } else {
            ic.commitText("\n", 1);
        }
        updateSuggestions();
    }

    /** Takes the word the cursor stands after as the word being typed. */
    private void readWordBeforeCursor() {
        InputConnection ic = getCurrentInputConnection();
        // Up to 48 characters are read, and the scan stops at the first character that is not a
        // letter, digit or apostrophe. Example: "see you'll" gives you'll.
        CharSequence before = ic == null ? null : ic.getTextBeforeCursor(48, 0);
        word.setLength(0);
        if (before != null) {
            int i = before.length();
            while (i > 0 && (Character.isLetterOrDigit(before.charAt(i - 1)) || before.charAt(i - 1) == '\'')) {
                i--;
            }
            word.append(before.subSequence(i, before.length()));
        }
    }

    /** The view typed text past the key listener (a long-press choice): suggest for it. */
    public void showhintnewkeyboard(int primaryCode, boolean fromSwipe, String text, boolean picked) {
        // The text went past handleCharacter, so word is re-read from the field. The parameters
        // are not used.
        readWordBeforeCursor();
        updateSuggestions();
    }

    private void updateSuggestions() {
        if (candidateView == null) {
            return;
        }
        // Nothing is shown unless suggestions are allowed for this field and word prediction is
        // on.
        if (!tmpShowSuggestion || !Utils.isWordPrediction) {
            candidateView.clear();
            return;
        }
        List<String> words;
        // There are three sources, tried in order: completions of the current word, next words
        // after previousWord, or starting words. Contact names that start with the typed letters,
        // ignoring case, are put in front; for example, "jo" puts a contact named John first.
        if (word.length() > 0) {
            words = suggest.getSuggestions(word, 3);
            String typed = word.toString().toLowerCase();
            for (String name : contactNames) {
                if (name.toLowerCase().startsWith(typed) && !words.contains(name)) words.add(0, name);
            }
        } else if (previousWord != null) {
            words = suggest.getNextSuggestions(previousWord, 3);
        } else {
            words = suggest.getStartingWords(3);
        }
        candidateView.setSuggestions(withEmoji(words));
        sizeSuggestions();
    }

    /** Replaces the word being typed with the picked one, followed by a space. */
    public void pickSuggestion(String picked) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        // This assumes the cursor sits right after the word. Exactly word.length() characters are
        // removed, then the pick is typed followed by a space.
        ic.deleteSurroundingText(word.length(), 0);
        ic.commitText(picked + " ", 1);
        word.setLength(0);
        // The pick becomes the context for the next-word suggestions that follow.
        previousWord = picked;
        updateSuggestions();
    }

    /** A fancy font chosen from the strip. */
    public void FancyFontItemClick(int position) {
        // The style list is filled on first use. A position past its end is the extra last cell of
        // the strip.
        if (FancyFont.stringarr.isEmpty()) {
            FancyFont.addFont();
        }
        if (position >= FancyFont.stringarr.size()) { // the last cell: more styles, as the font list's fancy entry opens them
            FancyFontButtonHide();
            openScreen(new Intent(this, FancyFontDownloadActivity.class).putExtra("ic_fancyfont", true));
            return;
        }
        // The style is selected, then its map is saved as JSON under hashString together with
        // isapply_fancy. The view is reinitialised so the keys redraw.
        new FancyFont().SelectFancyFonts(position);
        Utils.SelectedFancyFont = position;
        Utils.isApplyFancy = true;
        isFancyFontDisplay = true;
        prefs.edit().putString("hashString", new Gson().toJson(FancyFont.myValues)).putBoolean("isapply_fancy", true).apply();
        if (keyboardView != null) {
            keyboardView.init();
            keyboardView.invalidateAllKeys();
        }
    }

    public void FancyFontButtonHide() {
        if (binding != null) {
            binding.linFancy.setVisibility(View.GONE);
        }
    }

    /** Types the art at this position of the ArtMoji panel. */
    public void clickeventHeartEmoji(int position) {
        InputConnection ic = getCurrentInputConnection();
        // The position is checked against the page now shown, and entries containing :offline are
        // never typed.
        if (ic != null && position >= 0 && position < artItems.size() && !artItems.get(position).contains(":offline")) {
            ic.commitText(artItems.get(position), 1);
        }
    }

    // ---- The keyboard window: top bar, panels over the keys, menu, ad frame ----

    private ClipboardManager clipboard;
    /**
     * Copied texts, newest first and without repeats; onClipChanged maintains the list.
     */
    private final ArrayList<String> clips = new ArrayList<>();
    private ClipboardAdapter clipAdapter;
    private final ClipboardManager.OnPrimaryClipChangedListener clipListener = this::onClipChanged;
    /**
     * The tab names, filled from Tenor's featured tags when showGif first loads them.
     */
    private final ArrayList<TabCategoryModel> gifCategories = new ArrayList<>();
    /**
     * Image URLs of the GIFs shown. GifAdapter reads this list, and searchGifs replaces its
     * contents.
     */
    private final ArrayList<String> gifUrls = new ArrayList<>();
    /**
     * Non-null once the GIF panel has been set up. A failed tag load resets it through the retry
     * button, so that setup runs again.
     */
    private GifTabCategoriesAdapter gifTabs;
    /**
     * One list of art per saved ArtMoji category, rebuilt by showArt.
     */
    private final List<ArrayList<String>> artPages = new ArrayList<>();
    /**
     * True while the pad's select mode is on. Left and right then move the end of the selection
     * instead of the cursor.
     */
    private boolean selecting;

    /** Joins the window's views (made by onCreateInputView) to what they open and do. */
    private void setupWindow() {
        // top bar
        binding.menuLin.setOnClickListener(v -> showMenu());
        binding.layEmoji.setOnClickListener(v -> showEmoji());
        binding.layTheme.setOnClickListener(v -> openScreen(new Intent(this, ListOnlineThemeActivity.class).putExtra("flg", 1)));
        binding.layFancy.setOnClickListener(v -> showFancyBar());
        binding.layClose.setOnClickListener(v -> requestHideSelf(0));
        // panel tabs
        binding.mainEmojiBack.setOnClickListener(v -> showPanel(null));
        binding.relEmoji.setOnClickListener(v -> showEmoji());
        binding.relTextmoji.setOnClickListener(v -> showTextmoji());
        binding.relArtmoji.setOnClickListener(v -> showArt());
        binding.relSticker.setOnClickListener(v -> showStickers());
        binding.icGlf.setOnClickListener(v -> showGif());
        // -5 is Keyboard.KEYCODE_DELETE, so the erase button deletes exactly as the delete key
        // does.
        binding.dialogEraseLay.setOnClickListener(v -> onKey(-5, null));
        binding.rippleDownload.setOnClickListener(v -> openScreen(new Intent(this, ArtMojiActivity.class)));
        binding.layClosestickerkeyboardlay.setOnClickListener(v -> showPanel(null));
        binding.asIbBack.setOnClickListener(v -> showEmoji());
        binding.asTvQuery.setOnClickListener(v -> startGifQuery());
        // clipboard and the text-option pad
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Removing the listener first keeps it from being registered twice when the window is
        // created again, since clipListener is one final instance.
        clipboard.removePrimaryClipChangedListener(clipListener);
        clipboard.addPrimaryClipChangedListener(clipListener);
        clipAdapter = new ClipboardAdapter(this, clips);
        binding.cliplist.setAdapter(clipAdapter);
        binding.cliplist.setEmptyView(binding.emptyElement);
        binding.clipboardBackwordLayout.setOnClickListener(v -> showMenu());
        binding.layClipboardKeyboardword.setOnClickListener(v -> showPanel(null));
        binding.listClipboard.setOnClickListener(v -> showPanel(binding.customTextOptionPad));
        binding.icBackword.setOnClickListener(v -> showMenu());
        binding.icClipboard.setOnClickListener(v -> showPanel(binding.clipboardLayout));
        binding.icKeyboardword.setOnClickListener(v -> showPanel(null));
        // The arrow buttons reuse onKey's arrow codes. Left and right go through moveCursor so
        // they can extend a selection.
        binding.icArrowup.setOnClickListener(v -> onKey(-2251, null));
        binding.icArrowdown.setOnClickListener(v -> onKey(-2258, null));
        binding.icArrowleft.setOnClickListener(v -> moveCursor(-1, -2253));
        binding.icArrowright.setOnClickListener(v -> moveCursor(1, -2255));
        binding.icSelect.setOnClickListener(v -> {
            selecting = !selecting;
            binding.icSelect.setAlpha(selecting ? 1f : 0.5f);
        });
        binding.icSelectAll.setOnClickListener(v -> editAction(android.R.id.selectAll));
        binding.icCut.setOnClickListener(v -> editAction(android.R.id.cut));
        binding.simpleCopy.setOnClickListener(v -> editAction(android.R.id.copy));
        binding.icPaste.setOnClickListener(v -> editAction(android.R.id.paste));
        binding.icDeleteTextLay.setOnClickListener(v -> onKey(-5, null));
        // Starts dimmed, matching selecting's initial false.
        binding.icSelect.setAlpha(0.5f);
        // the menu: entries open the app's screens, toggles write the keyboard's settings
        binding.layMenuBackword.setOnClickListener(v -> showPanel(null));
        binding.layMenuKeyboardword.setOnClickListener(v -> showPanel(null));
        binding.layBtninsideTheme.setOnClickListener(v -> openScreen(new Intent(this, ListOnlineThemeActivity.class).putExtra("flg", 1)));
        binding.layBtnDIY.setOnClickListener(v -> openScreen(new Intent(this, DiyActivity.class).putExtra("thmeEdit", false)));
        binding.layBtnFonts.setOnClickListener(v -> openScreen(new Intent(this, FontActivity.class)));
        binding.layBtnEffect.setOnClickListener(v -> openScreen(new Intent(this, EffectListActivity.class)));
        binding.layBtnLanguage.setOnClickListener(v -> openScreen(new Intent(this, LanguagesListActivity.class)));
        binding.layBtnSetting.setOnClickListener(v -> openScreen(new Intent(this, ListOnlineThemeActivity.class).putExtra("flg", 2)));
        binding.btnSize.setOnClickListener(v -> openScreen(new Intent(this, FontListActivity.class)));
        binding.layBtnSound.setOnClickListener(v -> openScreen(new Intent(this, SoundListActivity.class)));
        binding.topGameLay1.setOnClickListener(v -> openScreen(new Intent(this, GameZoneActivity.class)));
        binding.layBtnClipboard.setOnClickListener(v -> showPanel(binding.clipboardLayout));
        binding.layBtnShare.setOnClickListener(v -> openScreen(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName()), getString(R.string.btnShare))));
        binding.layRate.setOnClickListener(v -> openScreen(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))));
        // Each toggle flips a boolean preference that loadSettings, layoutId or loadTypingSettings
        // reads.
        toggle(binding.layBtnSoundOnOff, binding.btnSoundOnOff, "soundEnable");
        toggle(binding.layBtnVibrateOnOff, binding.btnVibrateOnOff, "vibEnable");
        toggle(binding.layBtnKeyPopup, binding.btnKeyPopup, "prevEnable");
        toggle(binding.layBtnNumeric, binding.btnNumeric, "keynumber_on");
        toggle(binding.layBtnSwipeLay, binding.btnSwipe, "swipeEnable");
        toggle(binding.layBtnautocurract, binding.btnautocurract, "auto_curract_enable");
        // the ad frame
        binding.imageVeveViewClose.setOnClickListener(v -> {
            // The close is remembered, so showKeyboardAd hides the frame in later windows as well.
            PreferenceManager.saveData(this, "keyboard_ad_close", true);
            hideFrameAds();
        });
        showKeyboardAd();
    }

    /** Shows this view of the panels over the keys (null: the keys). */
    private void showPanel(View content) {
        // At most one panel is visible at a time, and null hides them all so the keys show.
        View[] panels = {binding.emojiLayout, binding.textmojiLayout, binding.artMojilayout, binding.stickerLay, binding.gifLayout,
                binding.netwrokLayout, binding.clipboardLayout, binding.customTextOptionPad, binding.customMenulay};
        for (View v : panels) {
            v.setVisibility(v == content ? View.VISIBLE : View.GONE);
        }
        // Each frame around the panels shows only when the shown panel is its child. Opening any
        // panel also closes the fancy bar.
        binding.mainEmoji.setVisibility(content != null && content.getParent() == binding.contents ? View.VISIBLE : View.GONE);
        binding.contents1.setVisibility(content != null && content.getParent() == binding.contents1 ? View.VISIBLE : View.GONE);
        binding.gifTop.setVisibility(content == binding.gifLayout ? View.VISIBLE : View.GONE);
        if (content != null) {
            binding.linFancy.setVisibility(View.GONE);
        }
    }

    /** Starts an app screen from the keyboard, as opened from the keyboard, and lowers the keyboard. */
    private void openScreen(Intent intent) {
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
        intent.putExtra("fromKbd", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        showPanel(null);
        requestHideSelf(0);
    }

    private void showEmoji() {
        // The emoji view is built on the first open and kept, so later opens only show it.
        if (binding.emojiLayout.getChildCount() == 0) {
            binding.emojiLayout.addView(new EmojiActions(this, binding.emojiLayout, getCurrentInputConnection(), this::onEmojiPicked, this).GetViews(),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showPanel(binding.emojiLayout);
    }

    /** An emoji of the panel (its array entry): typed, and first among the recents. */
    private void onEmojiPicked(String entry) {
        // The entry is parsed to its displayed text and typed through onText, which ends any word.
        // It is then pushed to the recents.
        onText(CodesArrayParser.parseLabel(entry));
        EmojiRecentStore.getInstance(this).push(entry);
    }

    private void showTextmoji() {
        if (binding.textmojiLayout.getChildCount() == 0) {
            binding.textmojiLayout.addView(new TextMojiActions(this, binding.textmojiLayout, getCurrentInputConnection(), txt -> {
                onText(txt);
                RecentTextmojiStore.getInstance(this).push(txt);
            }, this).GetViews(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showPanel(binding.textmojiLayout);
    }

    /** A page per ArtMoji category saved by ArtMojiActivity (art_name), its art from the list Splash keeps (art_data). */
    private void showArt() {
        // Pages are rebuilt on each open. For each saved category name, every object in art_data
        // is checked for an array under that name, and the text_preview values found make up the
        // page. Any JSON error drops all pages, so the download prompt shows.
        artPages.clear();
        try {
            JSONArray names = new JSONArray(PreferenceManager.getStringData(this, "art_name", "[]"));
            JSONArray data = new JSONArray(prefs.getString("art_data", "[]"));
            for (int n = 0; n < names.length(); n++) {
                ArrayList<String> page = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    JSONArray rows = data.getJSONObject(i).optJSONArray(names.getString(n));
                    for (int r = 0; rows != null && r < rows.length(); r++) {
                        page.add(rows.getJSONObject(r).getString("text_preview"));
                    }
                }
                artPages.add(page);
            }
        } catch (JSONException e) {
            artPages.clear();
        }
        binding.layoutDownload.setVisibility(artPages.isEmpty() ? View.VISIBLE : View.GONE);
        // Each page is a two-column grid. Cells not marked :offline get the art drawn as a bitmap
        // by textImage.
        binding.artViewpager.setAdapter(new ArtMojiPagerAdpter(this) {
            @Override
            public int getCount() {
                return artPages.size();
            }

            @Override
            public View getView(int position) {
                GridView grid = new GridView(getContext());
                grid.setNumColumns(2);
                grid.setAdapter(new ArtAdapter(getContext(), artPages.get(position), 0) {
                    @Override
                    public View getView(int i, View view, ViewGroup parent) {
                        View row = super.getView(i, view, parent);
                        if (!getItem(i).contains(":offline")) {
                            ((ImageView) row.findViewById(R.id.imageView1)).setImageBitmap(textImage(getItem(i)));
                        }
                        return row;
                    }
                });
                return grid;
            }
        });
        // Old listeners are cleared so that repeated opens do not stack them. artItems follows the
        // shown page, so clickeventHeartEmoji indexes the right list.
        binding.artViewpager.clearOnPageChangeListeners();
        binding.artViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                artItems.clear();
                artItems.addAll(artPages.get(position));
            }
        });
        // artItems is filled with page 0, the page the pager shows first.
        artItems.clear();
        if (!artPages.isEmpty()) {
            artItems.addAll(artPages.get(0));
        }
        showPanel(binding.artMojilayout);
    }

    /** The art as a picture, for the art grid's image cells. */
    private Bitmap textImage(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The text size is 14 scaled by the screen density.
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Text bounds are measured from the baseline, so top is negative. Drawing at 4 - left, 4 -
        // top leaves a 4 px margin. Example: bounds 0,-20,100,5 give a 108 x 33 bitmap with the
        // baseline at y 24.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, bounds.width() + 8), Math.max(1, bounds.height() + 8), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 4 - bounds.left, 4 - bounds.top, paint);
        return bitmap;
    }

    /** The downloaded sticker packs (folders under sticker_path_in_module), four stickers a row. */
    private void showStickers() {
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // listFiles returns null for a missing or unreadable folder, which the loop below treats
        // as no packs.
        File[] packs = new File(PreferenceManager.getStringData(this, "sticker_path_in_module", "")).listFiles(File::isDirectory);
        // Each sticker cell is 64 dp high.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (File pack : packs == null ? new File[0] : packs) {
            File[] stickers = pack.listFiles((dir, name) -> name.endsWith(".webp") || name.endsWith(".png"));
            if (stickers == null || stickers.length == 0) {
                continue;
            }
            // Files are sorted by path, so stickers show in file-name order.
            Arrays.sort(stickers);
            LayoutStickerViewPagerBinding title = LayoutStickerViewPagerBinding.inflate(getLayoutInflater(), list, false);
            title.titleImg.setText(pack.getName());
            list.addView(title.getRoot());
            LinearLayout row = null;
            for (int i = 0; i < stickers.length; i++) {
                // A new row starts every four stickers.
                if (i % 4 == 0) {
                    row = new LinearLayout(this);
                    list.addView(row);
                }
                ImageView image = new ImageView(this);
                image.setImageURI(Uri.fromFile(stickers[i]));
                final File sticker = stickers[i];
                image.setOnClickListener(v -> sendSticker(sticker));
                row.addView(image, new LinearLayout.LayoutParams(0, size, 1));
            }
            // The last row is filled with blank cells of equal weight. Example: 6 stickers leave 2
            // in the last row, so i runs over 2 and 3 and adds two blanks; a multiple of four adds
            // none.
            for (int i = stickers.length % 4; i > 0 && i < 4; i++) {
                row.addView(new View(this), new LinearLayout.LayoutParams(0, size, 1));
            }
        }
        // When no pack has images, a prompt is shown that opens the download screen (flg 3).
        if (list.getChildCount() == 0) {
            TextView none = new TextView(this);
            none.setText(R.string.Download_Stickers_And_Emojis);
            none.setTextColor(Color.WHITE);
            none.setGravity(Gravity.CENTER);
            none.setPadding(0, size / 2, 0, size / 2);
            none.setOnClickListener(v -> openScreen(new Intent(this, ListOnlineThemeActivity.class).putExtra("flg", 3)));
            list.addView(none);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.sticker_top);
        // Child 0 is kept, and a list left at index 1 by an earlier open is replaced.
        if (binding.stickerLay.getChildCount() > 1) {
            binding.stickerLay.removeViewAt(1);
        }
        binding.stickerLay.addView(scroll, params);
        showPanel(binding.stickerLay);
    }

    /** Sends a sticker as SimpleIMEcodeActivity shares one: a copy in share_emoji, through the file provider. */
    private void sendSticker(File sticker) {
        // The copy is made with the sticker module's helpers and offered to the field as a content
        // URI. If the field does not take image/png, the share chooser opens instead.
        File copy = com.renrorex.staticData.GifskeyUtils.makeDirectoryAndCreateFile_Image(this, ".png");
        com.renrorex.staticData.GifskeyUtils.copyFile(sticker, copy);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", copy);
        if (!commitImage(uri, "image/png")) {
            Intent share = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, getString(R.string.share_emoji)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Sends a picture to the field as rich content, if the field takes this type. */
    private boolean commitImage(Uri uri, String type) {
        InputConnection ic = getCurrentInputConnection();
        EditorInfo info = getCurrentInputEditorInfo();
        // Returns false when there is no connection or editor, or when commitContent refuses the
        // content.
        return ic != null && info != null && InputConnectionCompat.commitContent(ic, info,
                new InputContentInfoCompat(uri, new ClipDescription(type, new String[]{type}), null),
                InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null);
    }

    /** GIF categories (Tenor's featured tags) as tabs; a tab shows its GIFs. */
    private void showGif() {
        showPanel(binding.gifLayout);
        // The panel is set up only once; later opens just show it.
        if (gifTabs != null) {
            return;
        }
        gifTabs = new GifTabCategoriesAdapter(gifCategories, 0, 0);
        gifTabs.setSelectionListener((category, id) -> searchGifs(category.getName()));
        binding.gifCategoriesView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.gifCategoriesView.setAdapter(gifTabs);
        binding.categoryTagGif.setLayoutManager(new GridLayoutManager(this, 3));
        binding.categoryTagGif.setAdapter(new GifAdapter());
        binding.categoryProgress.setVisibility(View.VISIBLE);
        // Tags load asynchronously. On success the first tab is selected and its GIFs are fetched.
        ApiClient.getInstance(this).getTags(ApiClient.getServiceIds(this), "featured").enqueue(new Callback<TagsResponse>() {
            @Override
            public void onResponse(Call<TagsResponse> call, Response<TagsResponse> response) {
                binding.categoryProgress.setVisibility(View.GONE);
                gifCategories.clear();
                if (response.body() != null) {
                    for (Tag tag : response.body().getTags()) {
                        gifCategories.add(new TabCategoryModel(tag.getSearchTerm()));
                    }
                }
                gifTabs.notifyDataSetChanged();
                if (!gifCategories.isEmpty()) {
                    gifTabs.setCurrentSelectedPosition(0);
                    searchGifs(gifCategories.get(0).getName());
                }
            }

            @Override
            public void onFailure(Call<TagsResponse> call, Throwable t) {
                binding.categoryProgress.setVisibility(View.GONE);
                // On failure the network-error panel shows. Its refresh button resets gifTabs, so
                // showGif builds everything again.
                showPanel(binding.netwrokLayout);
                binding.refreshLayoutClick.setOnClickListener(v -> {
                    gifTabs = null;
                    showGif();
                });
            }
        });
    }

    /** The GIFs of a category or a search. */
    private void searchGifs(String query) {
        binding.categoryProgress.setVisibility(View.VISIBLE);
        // Asks for up to 24 results, and keeps only those whose first media has a gif entry, in
        // the order returned.
        ApiClient.getInstance(this).search(ApiClient.getServiceIds(this), query, 24, "").enqueue(new Callback<GifsResponse>() {
            @Override
            public void onResponse(Call<GifsResponse> call, Response<GifsResponse> response) {
                binding.categoryProgress.setVisibility(View.GONE);
                gifUrls.clear();
                if (response.body() != null) {
                    for (Result result : response.body().getResults()) {
                        if (!result.getMedias().isEmpty() && result.getMedias().get(0).get("gif") != null) {
                            gifUrls.add(result.getMedias().get(0).get("gif").getUrl());
                        }
                    }
                }
                // A failed search leaves the previous grid contents in place.
                binding.categoryTagGif.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<GifsResponse> call, Throwable t) {
                binding.categoryProgress.setVisibility(View.GONE);
            }
        });
    }

    /** While a GIF search is typed, the keys write into the search box; enter searches. */
    private final KeyboardView.OnKeyboardActionListener gifQueryKeys = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            CharSequence query = binding.asTvQuery.getText();
            // Done restores the main listener, reopens the GIF panel and, if the trimmed text is
            // not empty, searches for it. Delete drops the last character, and positive codes are
            // appended. Other negative codes go to the main onKey, so shift and mode keys still
            // switch the layout.
            if (primaryCode == Keyboard.KEYCODE_DONE) {
                keyboardView.setOnKeyboardActionListener(LatinIME.this);
                showGif();
                if (query.toString().trim().length() > 0) {
                    searchGifs(query.toString().trim());
                }
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                binding.asTvQuery.setText(query.length() > 0 ? query.subSequence(0, query.length() - 1) : "");
            } else if (primaryCode > 0) {
                binding.asTvQuery.append(new String(Character.toChars(primaryCode)));
            } else {
                LatinIME.this.onKey(primaryCode, keyCodes);
            }
        }

        @Override
        public void onPress(int primaryCode) {
            // Press feedback (sound, vibration, preview) works the same as in normal typing.
            LatinIME.this.onPress(primaryCode);
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
            binding.asTvQuery.append(text);
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /** The search box over the keys, the keys typing into it. */
    private void startGifQuery() {
        // Panels are hidden so the keys show under the search box. Until done is pressed, every
        // key goes to gifQueryKeys.
        showPanel(null);
        binding.gifTop.setVisibility(View.VISIBLE);
        binding.asTvQuery.setText("");
        keyboardView.setOnKeyboardActionListener(gifQueryKeys);
    }

    /** The picked GIF: saved under tenorGif/ and sent to the field as rich content. */
    private void sendGif(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // The download runs on its own thread, and a failed download deletes the partial file.
            // The commit goes back to the main thread through the handler.
            File file = GifskeyUtils.makeDirectoryAndCreateFile(this, ".gif");
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
                return;
            }
            main.post(() -> commitImage(FileProvider.getUriForFile(this, getPackageName() + ".provider", file), "image/gif"));
        }).start();
    }

    /** The GIF grid: one simplegif_base cell per GIF. */
    private class GifAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(SimplegifBaseBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cell's views are bound again on every bind. The click reads the holder's current
            // position, not the one it was bound at.
            SimplegifBaseBinding cell = SimplegifBaseBinding.bind(holder.itemView);
            Glide.with(LatinIME.this).load(gifUrls.get(position)).into(cell.gdiIvImage);
            cell.gdiPbLoading.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> sendGif(gifUrls.get(holder.getAdapterPosition())));
        }

        @Override
        public int getItemCount() {
            return gifUrls.size();
        }
    }

    /** The fancy-font bar over the keys: a pick styles the letters typed next. */
    private void showFancyBar() {
        showPanel(null);
        // anew each time, so a style downloaded meanwhile is in the bar
        binding.gridView1.setAdapter(new FancyFontAdapter(this, FancyFont.FancyFontList, FancyFont.FancyFontList.size()));
        // Each press toggles the bar.
        binding.linFancy.setVisibility(binding.linFancy.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** A text copied anywhere: first in the clip list. */
    private void onClipChanged() {
        ClipData clip = clipboard.getPrimaryClip();
        // Only the clip's first item is used, coerced to text; an empty clip changes nothing.
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).coerceToText(this);
        if (!TextUtils.isEmpty(text)) {
            // Removing first moves a repeated text to the front instead of listing it twice.
            clips.remove(text.toString());
            clips.add(0, text.toString());
            clipAdapter.notifyDataSetChanged();
        }
    }

    /** Cut, copy, paste or select all on the field. */
    private void editAction(int id) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            // Every edit action ends select mode and dims its button.
            ic.performContextMenuAction(id);
            selecting = false;
            binding.icSelect.setAlpha(0.5f);
        }
    }

    /** Left/right: moves the cursor, or while selecting moves the end of the selection. */
    private void moveCursor(int by, int code) {
        InputConnection ic = getCurrentInputConnection();
        // When not selecting, or when no extracted text is available, the plain arrow code goes
        // through onKey.
        ExtractedText text = ic == null || !selecting ? null : ic.getExtractedText(new ExtractedTextRequest(), 0);
        if (text == null) {
            onKey(code, null);
            return;
        }
        // The selection's end moves by one, clamped to the text. Example: a selection of 3..7 with
        // left becomes 3..6, and right at position 10 of a 10-character text stays at 10.
        int end = Math.max(0, Math.min(text.text.length(), text.selectionEnd + by));
        ic.setSelection(text.selectionStart, end);
    }

    private void showMenu() {
        showPanel(binding.customMenulay);
    }

    /** A quick toggle of the menu: flips the setting the keyboard and the settings screens read. */
    private void toggle(View button, ImageView icon, String key) {
        // The icon is full alpha when on and 0.4 when off. An unset key reads defaultSetting.
        icon.setAlpha(prefs.getBoolean(key, defaultSetting(key)) ? 1f : 0.4f);
        button.setOnClickListener(v -> {
            boolean on = !prefs.getBoolean(key, defaultSetting(key));
            // The new value is saved with commit before refreshKeyboard reloads every setting.
            prefs.edit().putBoolean(key, on).commit();
            icon.setAlpha(on ? 1f : 0.4f);
            refreshKeyboard();
        });
    }

    /**
     * The defaults match the Utils values that loadSettings falls back to, so the icon agrees with
     * the keyboard before a key is first saved. keynumber_on and auto_curract_enable default
     * false, as in layoutId and loadTypingSettings.
     */
    private static boolean defaultSetting(String key) {
        switch (key) {
            case "soundEnable":
                return Utils.isSoundOn;
            case "vibEnable":
                return Utils.isVibrateOn;
            case "prevEnable":
                return Utils.isPreviewEnabled;
            case "swipeEnable":
                return Utils.swipeEnable;
            default:
                return false;
        }
    }

    /** The keyboard's native ad: the one SmallNativeAdListner holds, else it loads one for next time and the frame hides. */
    private void showKeyboardAd() {
        // A frame closed before, or an ad-free app, hides the frame at once.
        if (PreferenceManager.getBooleanData(this, "keyboard_ad_close", false) || Utils.getIsAppAdFree(this)) {
            hideFrameAds();
            return;
        }
        // A ready ad replaces the frame's content and the shimmer placeholder hides. Otherwise a
        // load starts and this window shows no frame.
        if (SmallNativeAdListner.isreadytoshow(this) && SmallNativeAdListner.AdmobNativeAd != null) {
            View ad = getLayoutInflater().inflate(R.layout.admob_native_small, binding.veveAdView, false);
            SmallNativeAdListner.populateNativeAdView(SmallNativeAdListner.AdmobNativeAd, ad.findViewById(R.id.native_ad_view));
            binding.veveAdView.removeAllViews();
            binding.veveAdView.addView(ad);
            binding.shimmerAdLayout.getRoot().setVisibility(View.GONE);
            binding.imageVeveViewClose.setVisibility(View.VISIBLE);
            binding.adContainer.setVisibility(View.VISIBLE);
        } else {
            SmallNativeAdListner.loadAd(this);
            hideFrameAds();
        }
    }

    /** Types a clipboard entry. */
    public void addClip(String text) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null && text != null) {
            // A clip ends the current word before it is typed, as onText does.
            endWord();
            ic.commitText(text, 1);
            updateSuggestions();
        }
    }

    /** Hides the keyboard's ad frame (its close button was used). */
    public static void hideFrameAds() {
        if (binding != null) {
            binding.adContainer.setVisibility(View.GONE);
            binding.shimmerAdLayout.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onPress(int primaryCode) {
        // Feedback runs on press, before onKey handles the key.
        if (Utils.isPreviewEnabled && keyboardView != null) {
            keyboardView.pressEvent(primaryCode, getCurrentInputConnection());
        }
        if (Utils.isSoundOn) {
            if (keySound != null) {
                // seekTo(0) restarts the single player, so a quick second press cuts the first
                // sound short.
                keySound.seekTo(0);
                keySound.start();
            } else {
                // Without a custom sound, the system effect matches the key: delete, space (32),
                // done, or standard.
                int effect = primaryCode == Keyboard.KEYCODE_DELETE ? AudioManager.FX_KEYPRESS_DELETE
                        : primaryCode == 32 ? AudioManager.FX_KEYPRESS_SPACEBAR
                        : primaryCode == Keyboard.KEYCODE_DONE ? AudioManager.FX_KEYPRESS_RETURN : AudioManager.FX_KEYPRESS_STANDARD;
                ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(effect, Utils.mFxVolume);
            }
        }
        if (Utils.isVibrateOn) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // Vibrates for 20 ms on each press.
                vibrator.vibrate(20);
            }
        }
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            endWord();
            ic.commitText(text, 1);
            updateSuggestions();
        }
    }

    @Override
    public void swipeLeft() {
        // Every swipe direction only tries to commit the swipe word, and commitSwipe returns at
        // once when no swipe is pending.
        commitSwipe();
    }

    @Override
    public void swipeRight() {
        commitSwipe();
    }

    @Override
    public void swipeDown() {
        commitSwipe();
    }

    @Override
    public void swipeUp() {
        commitSwipe();
    }

    // ---- Typing: language dialog, swipe words, auto-correct, emoji suggestions, themed keys, voice, effects ----

    /** Space long-press opens the language dialog, the touch effect layer goes over the keys, the mic listens. */
    private void setUpTypingViews() {
        // A long press of space calls openLanguageDialog.
        keyboardView.set_longPressed(this::openLanguageDialog);
        keyboardView.setBackgroundColor(Color.TRANSPARENT); // the theme's background shows between the keys
        // This replaces the listener set in onCreateInputView, so taps on the strip go through
        // pickCandidate.
        candidateView.setOnSuggestionPickedListener(this::pickCandidate);
        effectView = new EffectView(this);
        // The effect layer is stacked over the keys, aligned to the keyboard's top and bottom, and
        // handed to the view through setEffect.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.keyboard);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.keyboard);
        ((RelativeLayout) keyboardView.getParent()).addView(effectView, params);
        keyboardView.setEffect(effectView);
        // Three buttons share one voice handler.
        View.OnClickListener voice = v -> startVoiceTyping();
        binding.layVoice.setOnClickListener(voice);
        binding.icVoiceKeybord.setOnClickListener(voice);
        binding.btnspeech.setOnClickListener(voice);
    }

    /** The listener MyKeyboardView calls on a long press of space. */
    private void openLanguageDialog(boolean longPressed) {
        // The flag is not used; the dialog activity starts in DIALOG mode.
        OpenLanguageDialogActivity.start(this, new OpenLanguageDialogActivity.Params(OpenLanguageDialogActivity.Params.Mode.DIALOG), getPackageName());
    }

    /** The settings the typing screens write: correction, emoji, height, text size, the chosen languages. */
    private void loadTypingSettings() {
        autoCorrect = prefs.getBoolean("auto_curract_enable", false);
        emojiSuggestion = prefs.getBoolean("isEmojiSuggestion", false);
        Utils.DynamicKeyboardHeight = prefs.getInt("keyboardHeight", Utils.DynamicKeyboardHeight);
        Utils.DynamicKeyboardHeightLandScape = prefs.getInt("keyboardHeightLand", Utils.DynamicKeyboardHeightLandScape);
        Utils.suggestiontextsize = prefs.getInt("suggetiontextsize", Utils.suggestiontextsize);
        String languages = prefs.getString("SelectedLanguages", "");
        // The chosen languages are read only while Utils.langueges is still empty. A parse error
        // keeps the entries read before it.
        if (Utils.langueges.isEmpty() && !TextUtils.isEmpty(languages)) {
            try {
                JSONArray array = new JSONArray(languages);
                for (int i = 0; i < array.length(); i++) {
                    Utils.langueges.add(array.getString(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** A swipe just ended (MyKeyboardView set Utils.SwipeWords): commits the dictionary word it best spells. */
    private boolean commitSwipe() {
        // The flag is cleared before any other check, so each swipe is handled at most once, even
        // when nothing matches.
        if (!Utils.isSwipe) {
            return false;
        }
        Utils.isSwipe = false;
        String keys = Utils.SwipeWords == null ? "" : Utils.SwipeWords.toLowerCase();
        InputConnection ic = getCurrentInputConnection();
        // With fewer than two keys or no connection this returns false, so onKey treats the event
        // as a normal key.
        if (keys.length() < 2 || ic == null) {
            return false;
        }
        String match = swipeMatch(keys);
        if (match == null) {
            return false;
        }
        endWord();
        CharSequence before = ic.getTextBeforeCursor(1, 0);
        // A space is typed first unless the field is empty or already ends in whitespace.
        if (!TextUtils.isEmpty(before) && !Character.isWhitespace(before.charAt(0))) {
            ic.commitText(" ", 1);
        }
        // Caps upper-cases only the first letter, and one-shot caps then drops.
        if (caps) {
            match = Character.toUpperCase(match.charAt(0)) + match.substring(1);
        }
        ic.commitText(match, 1);
        // After endWord, word holds the swiped word, so suggestions and a following separator
        // treat it as typed.
        word.append(match);
        if (caps && !capsLock) {
            caps = false;
            setKeyboard();
        }
        updateSuggestions();
        return true;
    }

    /**
     * The dictionary words that start and end on the swipe's first and last keys and whose letters
     * the swipe passes in order (CopyOfSnippetModel), the most common first.
     */
    private String swipeMatch(String keys) {
        String first = keys.substring(0, 1), last = keys.substring(keys.length() - 1);
        ArrayList<String> candidates = new ArrayList<>();
        // All completions of the first key are requested, and those longer than one letter that
        // end on the last key are kept. Example: keys "hytrewsdfghjklo" keep words such as hello
        // and hero.
        for (String w : suggest.getSuggestions(first, Integer.MAX_VALUE)) {
            if (w.length() > 1 && w.startsWith(first) && w.endsWith(last)) {
                candidates.add(w);
            }
        }
        if (candidates.isEmpty()) {
            return null;
        }
        CopyOfSnippetModel model = new CopyOfSnippetModel(candidates.toArray(new String[0]));
        // CopyOfSnippetModel's pick is used when it is one of the candidates. Otherwise the first
        // candidate, in Suggest's order, that the model listed or that passes wins.
        String longest = model.getInstance(candidates, 3, keys.toCharArray());
        if (candidates.contains(longest)) {
            return longest;
        }
        List<String> found = model.getSuggestionList();
        for (String w : candidates) {
            if (found.contains(w) || passes(keys, w)) {
                return w;
            }
        }
        return null;
    }

    /** True when the swipe passes the word's letters in order (a double letter is one key). */
    private static boolean passes(String keys, String w) {
        int k = 0;
        for (int i = 0; i < w.length(); i++) {
            // Example: "hello" against "hytrewsdfghjklo" finds h at 0, e at 4 and l at 13, skips
            // the second l, and finds o at 14, so it returns true. Each search starts from the
            // last index found, which keeps the letters in order.
            if (i > 0 && w.charAt(i) == w.charAt(i - 1)) {
                continue;
            }
            k = keys.indexOf(w.charAt(i), k);
            if (k < 0) {
                return false;
            }
        }
        return true;
    }

    /** With auto-correct on, a word the dictionary does not know becomes its closest known spelling. */
    private void correctWord(InputConnection ic) {
        // Nothing happens with auto-correct off, for one-letter words, or when the dictionary
        // knows the word.
        if (!autoCorrect || word.length() < 2 || suggest.isValidWord(word)) {
            return;
        }
        String typed = word.toString(), best = null;
        // Only suggestions one or two edits away count, compared without case; the first one at
        // the lowest distance wins. A case-only difference is distance 0 and is skipped. Example:
        // teh becomes the at distance 2.
        int bestDistance = 3;
        for (String s : suggest.getSuggestions(typed, 200)) {
            int d = distance(s.toLowerCase(), typed.toLowerCase());
            if (d > 0 && d < bestDistance) {
                best = s;
                bestDistance = d;
            }
        }
        if (best != null) {
            // The typed word sits right before the cursor, because this runs before the separator
            // is committed.
            ic.deleteSurroundingText(typed.length(), 0);
            ic.commitText(best, 1);
            word.setLength(0);
            word.append(best);
        }
    }

    private static int distance(String a, String b) {
        int[][] d = new int[a.length() + 1][b.length() + 1];
        for (int i = 0; i <= a.length(); i++) {
            for (int j = 0; j <= b.length(); j++) {
                // Levenshtein table: d[i][j] is the cost of turning the first i characters of a
                // into the first j of b, and row and column 0 count pure inserts or deletes.
                // Example: cat against cut gives 1.
                d[i][j] = i == 0 ? j : j == 0 ? i : Math.min(Math.min(d[i - 1][j] + 1, d[i][j - 1] + 1),
                        d[i - 1][j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
            }
        }
        return d[a.length()][b.length()];
    }

    /** With emoji suggestions on, the emoji for the word just typed joins the strip. */
    private List<String> withEmoji(List<String> words) {
        // The key is the current word, or else the previous one, in lower case. Example: after
        // typing "pizza " previousWord is pizza, so its emoji joins the strip.
        String key = (word.length() > 0 ? word.toString() : previousWord == null ? "" : previousWord).toLowerCase();
        String emoji = EMOJI_WORDS.get(key);
        // The emoji is added last and only once, to a copy of the list.
        if (!emojiSuggestion || emoji == null || words.contains(emoji)) {
            return words;
        }
        List<String> out = new ArrayList<>(words);
        out.add(emoji);
        return out;
    }

    /** An emoji from the strip goes after the word; a word replaces the one being typed. */
    private void pickCandidate(String picked) {
        InputConnection ic = getCurrentInputConnection();
        // A pick whose first code point is not a letter or digit (an emoji) is typed after the
        // word without replacing it. An empty pick goes to pickSuggestion.
        if (ic != null && !picked.isEmpty() && !Character.isLetterOrDigit(picked.codePointAt(0))) {
            endWord();
            ic.commitText(picked, 1);
            updateSuggestions();
        } else {
            pickSuggestion(picked);
        }
    }

    /** The suggestion text size the settings chose. */
    private void sizeSuggestions() {
        // Without a saved size, the strip keeps its own text size. A saved size is applied in
        // pixels to each TextView child.
        if (!prefs.contains("suggetiontextsize")) {
            return;
        }
        for (int i = 0; i < candidateView.getChildCount(); i++) {
            View cell = candidateView.getChildAt(i);
            if (cell instanceof TextView) {
                ((TextView) cell).setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.suggestiontextsize);
            }
        }
    }

    /** The key images the applied theme wrote (ThemeDetailActivity, DiyActivity), else the default keys. */
    private void applyThemeKeys() {
        Resources res = getResources();
        NinePatchDrawable keyUp = keyImage("key_unpresed_bitmap", generalKeys_unpresed[0]);
        NinePatchDrawable keyDown = keyImage("key_presed_bitmap", generalKeys_presed[0]);
        NinePatchDrawable delUp = keyImage("del_unpresed_bitmap", delkey_unpresed[0]);
        NinePatchDrawable delDown = keyImage("delkey_presed_bitmap", R.drawable.delkey_presed28);
        // If the theme's delete-key image exists, the side keys reuse the delete images. Otherwise
        // they use the default side drawables, and the empty key skips the lookup.
        boolean themed = new File(PreferenceManager.getStringData(this, "del_unpresed_bitmap")).exists();
        NinePatchDrawable sideUp = themed ? keyImage("del_unpresed_bitmap", 0) : keyImage("", sidekey_unpresed[0]);
        NinePatchDrawable sideDown = themed ? keyImage("delkey_presed_bitmap", 0) : keyImage("", sidekey_presed[0]);
        Drawable popup = keyImage("popup_bg", popUpDrawables[0]);
        // MyKeyboardView draws a pressed key with the first of each pair it names "normal"/"unpressed"
        keyboardView.setOnlineKeyboard(keyDown, keyUp, (NinePatchDrawable) res.getDrawable(R.drawable.btn_space20),
                (NinePatchDrawable) res.getDrawable(R.drawable.btn_shift_off20), (NinePatchDrawable) res.getDrawable(R.drawable.btn_shift_on20),
                (NinePatchDrawable) res.getDrawable(R.drawable.btn_enter20), (NinePatchDrawable) res.getDrawable(R.drawable.btn_enter20), popup,
                (NinePatchDrawable) res.getDrawable(R.drawable.arrow_2), (NinePatchDrawable) res.getDrawable(R.drawable.arrow_1),
                (NinePatchDrawable) res.getDrawable(R.drawable.arrow_4), (NinePatchDrawable) res.getDrawable(R.drawable.arrow_3),
                keyImage("spacekey_presed", spacekey_presed[0]), keyImage("spacekey_unpresed", spacekey_unpresed[0]),
                delDown, delUp, sideDown, sideUp,
                keyImage("dot_unpresed_bitmap", dotKeys_unpresed[0]), keyImage("dotkey_presed_bitmap", dotKeys_presed[0]));
    }

    /** The image at the path saved under this key, stretched as a key; else the default drawable. */
    private NinePatchDrawable keyImage(String pref, int fallback) {
        // An empty key means no lookup. A missing or undecodable file returns the fallback
        // resource.
        String path = pref.isEmpty() ? "" : PreferenceManager.getStringData(this, pref);
        Bitmap bitmap = !TextUtils.isEmpty(path) && new File(path).exists() ? BitmapFactory.decodeFile(path) : null;
        if (bitmap == null) {
            return (NinePatchDrawable) getResources().getDrawable(fallback);
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // a nine-patch chunk that stretches the middle half of the image, keeping its corners
        ByteBuffer chunk = ByteBuffer.allocate(32 + 4 * (2 + 2 + 9)).order(ByteOrder.nativeOrder());
        chunk.put((byte) 1).put((byte) 2).put((byte) 2).put((byte) 9);
        chunk.putInt(0).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0);
        // The stretch regions run from one quarter to three quarters of each side. Example: an 80
        // x 40 image gets x divs 20 and 60 and y divs 10 and 30.
        chunk.putInt(w / 4).putInt(w - w / 4).putInt(h / 4).putInt(h - h / 4);
        for (int i = 0; i < 9; i++) {
            chunk.putInt(1);
        }
        // An empty padding Rect gives the key no inner padding from the image.
        return new NinePatchDrawable(getResources(), bitmap, chunk.array(), new Rect(), null);
    }

    /** The mic: without the permission its screen asks for it; with it the recognizer listens and its words are typed. */
    private void startVoiceTyping() {
        // Without RECORD_AUDIO the permission screen opens and nothing is recorded this time.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, RecordAudio_Permission.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            speechRecognizer.setRecognitionListener(new RecognitionListener() {
                @Override
                public void onResults(Bundle results) {
                    // Only the first result is typed, after a space unless the field is empty or
                    // ends in whitespace.
                    ArrayList<String> heard = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                    InputConnection ic = getCurrentInputConnection();
                    if (heard != null && !heard.isEmpty() && ic != null) {
                        endWord();
                        CharSequence before = ic.getTextBeforeCursor(1, 0);
                        boolean space = !TextUtils.isEmpty(before) && !Character.isWhitespace(before.charAt(0));
                        ic.commitText((space ? " " : "") + heard.get(0), 1);
                        updateSuggestions();
                    }
                }

                @Override
                public void onReadyForSpeech(Bundle params) {
                }

                @Override
                public void onBeginningOfSpeech() {
                }

                @Override
                public void onRmsChanged(float rmsdB) {
                }

                @Override
                public void onBufferReceived(byte[] buffer) {
                }

                @Override
                public void onEndOfSpeech() {
                }

                @Override
                public void onError(int error) {
                }

                @Override
                public void onPartialResults(Bundle partialResults) {
                }

                @Override
                public void onEvent(int eventType, Bundle params) {
                }
            });
        }
        // Free-form dictation in the language saved under lang_pos; the results arrive in
        // onResults above.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, prefs.getString("lang_pos", "en-IN")); // VoiceTypingLangListActivity's choice
        speechRecognizer.startListening(intent);
    }

    /** A layout whose keys are stretched to the keyboard height the settings chose (-1: as laid out). */
    static class SizedKeyboard extends Keyboard {
        private final int height;

        SizedKeyboard(Context context, int layout, int height) {
            super(context, layout);
            int own = super.getHeight();
            // A positive target is used only when the layout's own height is also positive;
            // otherwise the layout keeps its own height. Keys scale with integer maths: a layout
            // of 600 stretched to 900 turns a key at y 150 that is 150 high into y 225 and 225
            // high.
            this.height = height > 0 && own > 0 ? height : own;
            if (this.height != own) {
                for (Key key : getKeys()) {
                    key.y = key.y * this.height / own;
                    key.height = key.height * this.height / own;
                }
            }
        }

        @Override
        public int getHeight() {
            // Reports the stretched height, so the view sizes itself to it.
            return height;
        }
    }
}
