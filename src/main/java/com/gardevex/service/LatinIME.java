package com.gardevex.service;

import android.content.Context;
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
import com.gardevex.model.FancyFont;
import com.gardevex.utility.Utils;
import com.gardevex.view.CandidateView;
import com.gardevex.view.MyKeyboardView;
import com.google.gson.Gson;
import com.raltanor.colorful.keyboard.R;
import com.raltanor.colorful.keyboard.databinding.LayoutKeyboardBinding;
import com.raltanor.colorful.keyboard.dictionaries.ExternalDictionaryFactory;
import com.raltanor.colorful.keyboard.dictionaries.Suggest;

import java.io.File;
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
        keyboardView.setKeyboard(new Keyboard(this, layoutId()));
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
        if (ic == null) {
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
            words = Arrays.asList(getResources().getStringArray(R.array.english_initial_suggestions));
        }
        candidateView.setSuggestions(words);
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
}
