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
import android.os.Bundle;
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

/**
 * The keyboard: shows the layout of the selected language (Utils.CurrentLang) in MyKeyboardView
 * and commits what the keys type to the current input connection, with word suggestions above.
 */
public class LatinIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    /** The running keyboard, or null. */
    public static InputMethodService ims;
    /** Shift: one letter in upper case, or every letter while capsLock is on. */
    public static boolean caps;
    public static boolean isLandscape;
    public static boolean isFancyFontDisplay;
    public static boolean isEmailAddress;
    /** Suggestions are shown for the current field. */
    public static boolean tmpShowSuggestion;
    /** Deletes in a row while the delete key is held; the view resets it on release. */
    public static int DELETE_CODE_COUNTER = 0;
    public static String TextforHandleDelete;

    // Default theme key drawables, also the DIY screen's preview.
    public static int[] generalKeys_presed = {R.drawable.key_presed28};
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
    private static final int LETTERS = 0, SYMBOLS = 1, SYMBOLS_SHIFT = 2, NUMBERS = 3;

    private static LayoutKeyboardBinding binding;
    private MyKeyboardView keyboardView;
    private CandidateView candidateView;
    private SharedPreferences prefs;
    private Suggest suggest;
    private int mode = LETTERS;
    private boolean capsLock;
    private long lastShiftTime;
    private final StringBuilder word = new StringBuilder();
    private String previousWord;
    private MediaPlayer keySound;
    /** The art the ArtMoji panel shows, in its order. */
    public final List<String> artItems = new ArrayList<>();

    // Typing settings and views: auto-correct, emoji suggestions, keyboard height, touch effect, voice.
    private boolean autoCorrect;
    private boolean emojiSuggestion;
    private EffectView effectView;
    private SpeechRecognizer speechRecognizer;
    /** Emoji offered beside a word the user typed. */
    private static final Map<String, String> EMOJI_WORDS = new HashMap<>();

    static {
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
        ims = this;
        prefs = getSharedPreferences("THEME_PREFS", MODE_PRIVATE);
        loadSettings();
        suggest = new Suggest(this);
        suggest.setCorrectionMode(true, 2, 3, 1);
        suggest.setupSuggestionsForKeyboard(new ExternalDictionaryFactory(this).getBuildersForKeyboard(this), null);
    }

    @Override
    public void onDestroy() {
        if (ims == this) {
            ims = null;
            binding = null;
        }
        if (keySound != null) {
            keySound.release();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateInputView() {
        binding = LayoutKeyboardBinding.inflate(getLayoutInflater());
        keyboardView = binding.keyboard;
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setPreviewEnabled(false);
        candidateView = binding.mCandidateView;
        candidateView.setOnSuggestionPickedListener(this::pickSuggestion);
        setUpTypingViews();
        applyTheme();
        setKeyboard();
        return binding.getRoot();
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        int cls = info.inputType & InputType.TYPE_MASK_CLASS;
        int variation = info.inputType & InputType.TYPE_MASK_VARIATION;
        isEmailAddress = cls == InputType.TYPE_CLASS_TEXT && variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        boolean password = variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
        tmpShowSuggestion = Utils.SuggestionView && cls == InputType.TYPE_CLASS_TEXT && !password;
        mode = cls == InputType.TYPE_CLASS_NUMBER || cls == InputType.TYPE_CLASS_PHONE ? NUMBERS : LETTERS;
        word.setLength(0);
        previousWord = null;
        suggest.resetNextWordSentence();
        capsLock = false;
        caps = autoCaps();
        setKeyboard();
        updateSuggestions();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        super.onConfigurationChanged(newConfig);
    }

    /** Reads the settings again and redraws the keyboard with the current theme. */
    public void refreshKeyboard() {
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
        mode = LETTERS;
        caps = false;
        capsLock = false;
        PreferenceManager.saveData(this, "CurrentLang", Utils.CurrentLang);
        setKeyboard();
    }

    private void loadSettings() {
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
        loadTypingSettings();
        if (keySound != null) {
            keySound.release();
            keySound = null;
        }
        String sound = PreferenceManager.getStringData(this, "selected_sound_path", "");
        if (!TextUtils.isEmpty(sound) && new File(sound).exists()) {
            keySound = MediaPlayer.create(this, android.net.Uri.fromFile(new File(sound)));
        }
    }

    private void applyTheme() {
        String bg = PreferenceManager.getStringData(this, "keyboard_bg_path", "");
        if (!TextUtils.isEmpty(bg) && new File(bg).exists()) {
            binding.getRoot().setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(bg)));
        } else {
            binding.getRoot().setBackgroundColor(Utils.defaultBgColor);
        }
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
            int lang = Utils.CurrentLang >= 0 && Utils.CurrentLang < LANGUAGE_LAYOUTS.length ? Utils.CurrentLang : 0;
            String[] l = LANGUAGE_LAYOUTS[lang].split(":");
            boolean numberRow = prefs.getBoolean("keynumber_on", false);
            name = (caps ? "caps_" : "") + l[0] + "_default_querty" + (numberRow ? "" : "3key") + l[1]
                    + (isEmailAddress && lang == 0 ? "_email" : "");
        }
        return getResources().getIdentifier(name, "xml", getPackageName());
    }

    private void setKeyboard() {
        if (keyboardView == null) {
            return;
        }
        keyboardView.setKeyboard(new SizedKeyboard(this, layoutId(), isLandscape ? Utils.DynamicKeyboardHeightLandScape : Utils.DynamicKeyboardHeight));
        keyboardView.setShifted(caps);
        keyboardView.invalidateAllKeys();
    }

    private boolean autoCaps() {
        InputConnection ic = getCurrentInputConnection();
        EditorInfo info = getCurrentInputEditorInfo();
        return Utils.isCapsOn && ic != null && info != null && info.inputType != InputType.TYPE_NULL
                && ic.getCursorCapsMode(info.inputType) != 0;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null || commitSwipe()) {
            return;
        }
        switch (primaryCode) {
            case -5:
            case -2264:
                handleDelete(ic);
                return;
            case -1:
            case -978903:
                handleShift();
                return;
            case -2:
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
            case -4:
                handleEnter(ic);
                return;
            case -2251:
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
        DELETE_CODE_COUNTER = 0;
        String text = new String(Character.toChars(code));
        if (caps && Utils.isEnglishCharacter()) {
            text = text.toUpperCase();
        }
        if (Utils.isApplyFancy && FancyFont.myValues != null && FancyFont.myValues.containsKey(text.codePointAt(0))) {
            text = FancyFont.myValues.get(text.codePointAt(0));
        }
        if (Character.isLetterOrDigit(code) || code == '\'') {
            word.append(text);
        } else {
            correctWord(ic);
            endWord();
        }
        ic.commitText(text, 1);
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
            previousWord = word.toString();
        }
        word.setLength(0);
    }

    private void handleDelete(InputConnection ic) {
        DELETE_CODE_COUNTER++;
        CharSequence selected = ic.getSelectedText(0);
        if (!TextUtils.isEmpty(selected)) {
            ic.commitText("", 1);
        } else if (DELETE_CODE_COUNTER > 20 && word.length() == 0) {
            // held long: whole words
            CharSequence before = ic.getTextBeforeCursor(64, 0);
            TextforHandleDelete = before == null ? "" : before.toString();
            String trimmed = TextforHandleDelete.replaceAll("\\S*\\s*$", "");
            ic.deleteSurroundingText(Math.max(1, TextforHandleDelete.length() - trimmed.length()), 0);
        } else {
            CharSequence before = ic.getTextBeforeCursor(2, 0);
            int n = before != null && before.length() == 2 && Character.isSurrogatePair(before.charAt(0), before.charAt(1)) ? 2 : 1;
            if (before == null || before.length() == 0) {
                sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
            } else {
                ic.deleteSurroundingText(n, 0);
            }
            if (word.length() >= n) {
                word.setLength(word.length() - n);
            }
        }
        if (word.length() == 0) {
            readWordBeforeCursor();
        }
        updateSuggestions();
    }

    private void handleShift() {
        if (mode != LETTERS) {
            mode = mode == SYMBOLS ? SYMBOLS_SHIFT : SYMBOLS;
            setKeyboard();
            return;
        }
        long now = System.currentTimeMillis();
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
        int action = info == null ? EditorInfo.IME_ACTION_NONE : info.imeOptions & EditorInfo.IME_MASK_ACTION;
        boolean multiLine = info != null && (info.inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0;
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
        readWordBeforeCursor();
        updateSuggestions();
    }

    private void updateSuggestions() {
        if (candidateView == null) {
            return;
        }
        if (!tmpShowSuggestion || !Utils.isWordPrediction) {
            candidateView.clear();
            return;
        }
        List<String> words;
        if (word.length() > 0) {
            words = suggest.getSuggestions(word, 3);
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
        ic.deleteSurroundingText(word.length(), 0);
        ic.commitText(picked + " ", 1);
        word.setLength(0);
        previousWord = picked;
        updateSuggestions();
    }

    /** A fancy font chosen from the strip. */
    public void FancyFontItemClick(int position) {
        if (FancyFont.stringarr.isEmpty()) {
            FancyFont.addFont();
        }
        if (position >= FancyFont.stringarr.size()) {
            return;
        }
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
        if (ic != null && position >= 0 && position < artItems.size() && !artItems.get(position).contains(":offline")) {
            ic.commitText(artItems.get(position), 1);
        }
    }

    /** Types a clipboard entry. */
    public void addClip(String text) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null && text != null) {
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
        if (Utils.isPreviewEnabled && keyboardView != null) {
            keyboardView.pressEvent(primaryCode, getCurrentInputConnection());
        }
        if (Utils.isSoundOn) {
            if (keySound != null) {
                keySound.seekTo(0);
                keySound.start();
            } else {
                int effect = primaryCode == -5 ? AudioManager.FX_KEYPRESS_DELETE
                        : primaryCode == 32 ? AudioManager.FX_KEYPRESS_SPACEBAR
                        : primaryCode == -4 ? AudioManager.FX_KEYPRESS_RETURN : AudioManager.FX_KEYPRESS_STANDARD;
                ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(effect, Utils.mFxVolume);
            }
        }
        if (Utils.isVibrateOn) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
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
        keyboardView.set_longPressed(this::openLanguageDialog);
        keyboardView.setBackgroundColor(Color.TRANSPARENT); // the theme's background shows between the keys
        candidateView.setOnSuggestionPickedListener(this::pickCandidate);
        effectView = new EffectView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.keyboard);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.keyboard);
        ((RelativeLayout) keyboardView.getParent()).addView(effectView, params);
        keyboardView.setEffect(effectView);
        View.OnClickListener voice = v -> startVoiceTyping();
        binding.layVoice.setOnClickListener(voice);
        binding.icVoiceKeybord.setOnClickListener(voice);
        binding.btnspeech.setOnClickListener(voice);
    }

    /** The listener MyKeyboardView calls on a long press of space. */
    private void openLanguageDialog(boolean longPressed) {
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
        if (!Utils.isSwipe) {
            return false;
        }
        Utils.isSwipe = false;
        String keys = Utils.SwipeWords == null ? "" : Utils.SwipeWords.toLowerCase();
        InputConnection ic = getCurrentInputConnection();
        if (keys.length() < 2 || ic == null) {
            return false;
        }
        String match = swipeMatch(keys);
        if (match == null) {
            return false;
        }
        endWord();
        CharSequence before = ic.getTextBeforeCursor(1, 0);
        if (!TextUtils.isEmpty(before) && !Character.isWhitespace(before.charAt(0))) {
            ic.commitText(" ", 1);
        }
        if (caps) {
            match = Character.toUpperCase(match.charAt(0)) + match.substring(1);
        }
        ic.commitText(match, 1);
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
        for (String w : suggest.getSuggestions(first, Integer.MAX_VALUE)) {
            if (w.length() > 1 && w.startsWith(first) && w.endsWith(last)) {
                candidates.add(w);
            }
        }
        if (candidates.isEmpty()) {
            return null;
        }
        CopyOfSnippetModel model = new CopyOfSnippetModel(candidates.toArray(new String[0]));
        model.getInstance(candidates, 3, keys.toCharArray());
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
        if (!autoCorrect || word.length() < 2 || suggest.isValidWord(word)) {
            return;
        }
        String typed = word.toString(), best = null;
        int bestDistance = 3;
        for (String s : suggest.getSuggestions(typed, 200)) {
            int d = distance(s.toLowerCase(), typed.toLowerCase());
            if (d > 0 && d < bestDistance) {
                best = s;
                bestDistance = d;
            }
        }
        if (best != null) {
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
                d[i][j] = i == 0 ? j : j == 0 ? i : Math.min(Math.min(d[i - 1][j] + 1, d[i][j - 1] + 1),
                        d[i - 1][j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
            }
        }
        return d[a.length()][b.length()];
    }

    /** With emoji suggestions on, the emoji for the word just typed joins the strip. */
    private List<String> withEmoji(List<String> words) {
        String key = (word.length() > 0 ? word.toString() : previousWord == null ? "" : previousWord).toLowerCase();
        String emoji = EMOJI_WORDS.get(key);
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
        chunk.putInt(w / 4).putInt(w - w / 4).putInt(h / 4).putInt(h - h / 4);
        for (int i = 0; i < 9; i++) {
            chunk.putInt(1);
        }
        return new NinePatchDrawable(getResources(), bitmap, chunk.array(), new Rect(), null);
    }

    /** The mic: without the permission its screen asks for it; with it the recognizer listens and its words are typed. */
    private void startVoiceTyping() {
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, RecordAudio_Permission.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            speechRecognizer.setRecognitionListener(new RecognitionListener() {
                @Override
                public void onResults(Bundle results) {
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
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechRecognizer.startListening(intent);
    }

    /** A layout whose keys are stretched to the keyboard height the settings chose (-1: as laid out). */
    static class SizedKeyboard extends Keyboard {
        private final int height;

        SizedKeyboard(Context context, int layout, int height) {
            super(context, layout);
            int own = super.getHeight();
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
            return height;
        }
    }
}
