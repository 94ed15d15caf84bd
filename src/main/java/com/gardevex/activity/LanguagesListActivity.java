/*
 * Shows a searchable list of keyboard layout labels and keeps related shared lists filled.
 * onCreate inflates the layout, and init binds the views, seeds Utils.langueges if it is empty,
 * builds the label list and a LangAdapter over it, then wires the back, clear and text listeners.
 * Last, it fills the static ListOnlineThemeActivity.langs_code list. Each edit of the search field
 * lowercases the text, filters the labels by substring and pushes the result into the adapter, and
 * an empty field restores the full list. The adapter sits in a static field that is nulled when
 * the activity is destroyed.
 */
package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.LangAdapter;
import com.gardevex.utility.Utils;

import java.util.ArrayList;

/**
 * Implements the SearchView query listener, but its query callback pushes the filtered labels into
 * the voice-typing list's adapter rather than this activity's own adapter.
 */
@SuppressLint("All")
public class LanguagesListActivity extends BaseActivity implements SearchView.OnQueryTextListener {
    /**
     * Static so other code can reach the current list adapter. It is replaced on each initValue
     * call and set to null in onDestroy, so any reader must check for null.
     */
    public static LangAdapter adapter;
    /**
     * Full, unfiltered label list rebuilt by addLanguages and scanned by getFilter. Filter results
     * are stored elsewhere and never replace it.
     */
    private ArrayList<String> langs = new ArrayList<>();
    /**
     * elapsedRealtime of the last accepted tap, shared by the back and clear buttons so that a tap
     * on either within 1500 ms of the previous one is ignored.
     */
    private long lastTimeClicked = 0L;
    /**
     * Last list handed to the adapter from the search field: either a getFilter result or the
     * langs reference itself.
     */
    private ArrayList<String> filter_lang;
    private EditText edtSearchLangView;
    MaterialRippleLayout backRippleLayout;
    /**
     * Clear-text icon, made visible only while the search field holds text.
     */
    private ImageView ivVoiceClose;
    ListView languagesListView;

    /**
     * Replaces ListOnlineThemeActivity.langs_code with a new list holding the same labels in the
     * same order as addLanguages. Positions in the two lists line up only while both are edited
     * together. It is static, so it needs no activity instance.
     */
    public static void setLanguagesListWithCode() {
        ListOnlineThemeActivity.langs_code = new ArrayList<>();
        ListOnlineThemeActivity.langs_code.add("English");
        ListOnlineThemeActivity.langs_code.add("English(AZERTY)");
        ListOnlineThemeActivity.langs_code.add("English(QWERTZ)");
        ListOnlineThemeActivity.langs_code.add("العربية (Arabic)");
        ListOnlineThemeActivity.langs_code.add("български (Bulgarian)");
        ListOnlineThemeActivity.langs_code.add("català (Catalan)");
        ListOnlineThemeActivity.langs_code.add("hrvatski (Croatian)");
        ListOnlineThemeActivity.langs_code.add("čeština (Czech)");
        ListOnlineThemeActivity.langs_code.add("dansk (Danish)");
        ListOnlineThemeActivity.langs_code.add("Nederlands (Dutch)");
        ListOnlineThemeActivity.langs_code.add("België(Dutch)");
        ListOnlineThemeActivity.langs_code.add("français (French)");
        ListOnlineThemeActivity.langs_code.add("suomi (Finnish)");
        ListOnlineThemeActivity.langs_code.add("ქართული (Georgian)");
        ListOnlineThemeActivity.langs_code.add("ქართული (German)");
        ListOnlineThemeActivity.langs_code.add("Ελληνικά (Greek)");
        ListOnlineThemeActivity.langs_code.add("Ελληνικά (Greek) - Indic / A→Από");
        ListOnlineThemeActivity.langs_code.add("(Hebrew) עברית ");
        ListOnlineThemeActivity.langs_code.add("हिन्दी (Hindi)");
        ListOnlineThemeActivity.langs_code.add("हिन्दी (Hindi) - Indic / A→अ");
        ListOnlineThemeActivity.langs_code.add("ગુજરાતી (Gujarati) - Indic / A→અ");
        ListOnlineThemeActivity.langs_code.add("தமிழ் (Tamil) - Indic / A→அ");
        ListOnlineThemeActivity.langs_code.add("ಕೆನಾಡಾ (Kannada) - Indic / A→ಅ");
        ListOnlineThemeActivity.langs_code.add("বাঙালি (Bengali) - Indic / A→অ");
        ListOnlineThemeActivity.langs_code.add("मराठी (Marathi) - Indic / A→अ");
        ListOnlineThemeActivity.langs_code.add("ਪੰਜਾਬੀ (Punjabi) - Indic / A→ਆ");
        ListOnlineThemeActivity.langs_code.add("नेपाली (Nepali) - Indic / A→अ");
        ListOnlineThemeActivity.langs_code.add("తెలుగు (telugu) - Indic / A→అ");
        ListOnlineThemeActivity.langs_code.add("A→ا  / اردو (Urdu) - Indic");
        ListOnlineThemeActivity.langs_code.add("magyar (Hungarian)");
        ListOnlineThemeActivity.langs_code.add("italiano (Italian)");
        ListOnlineThemeActivity.langs_code.add("日本語 (Japanese)");
        ListOnlineThemeActivity.langs_code.add("日本語 (Japanese) - Indic / A→あ");
        ListOnlineThemeActivity.langs_code.add("한국어 (Korean");
        ListOnlineThemeActivity.langs_code.add("한국어 (South-Korean)");
        ListOnlineThemeActivity.langs_code.add("lietuvių (Lithuanian)");
        ListOnlineThemeActivity.langs_code.add("Bahasa Melayu (Malay)");
        ListOnlineThemeActivity.langs_code.add("Bahasa Melayu (Malay) - Indic / A→എ");
        ListOnlineThemeActivity.langs_code.add("norsk bokmål (Norwegian)");
        ListOnlineThemeActivity.langs_code.add("فارسی (Persian)");
        ListOnlineThemeActivity.langs_code.add("polski (Polish)");
        ListOnlineThemeActivity.langs_code.add("português (Portuguese)");
        ListOnlineThemeActivity.langs_code.add("română (Romanian)");
        ListOnlineThemeActivity.langs_code.add("русский (Russian)");
        ListOnlineThemeActivity.langs_code.add("русский (Russian) - Indic / A→Я");
        ListOnlineThemeActivity.langs_code.add("Српски (Serbian)");
        ListOnlineThemeActivity.langs_code.add("Српски (Serbian) - Indic / A→А");
        ListOnlineThemeActivity.langs_code.add("español (Spanish)");
        ListOnlineThemeActivity.langs_code.add("slovenčina (Slovak)");
        ListOnlineThemeActivity.langs_code.add("svenska (Swedish)");
        ListOnlineThemeActivity.langs_code.add("talalog (talalog)");
        ListOnlineThemeActivity.langs_code.add("ไทย (Thai)");
        ListOnlineThemeActivity.langs_code.add("Türkçe (Turkish)");
        ListOnlineThemeActivity.langs_code.add("Türkçe (Turkish Fkey)");
        ListOnlineThemeActivity.langs_code.add("Українська (Ukrainian)");
        ListOnlineThemeActivity.langs_code.add("اردو (Urdu)");
        ListOnlineThemeActivity.langs_code.add("Türkçe (Vietnamese)");
        ListOnlineThemeActivity.langs_code.add("倉頡 (Chinese-Simplified)");
        ListOnlineThemeActivity.langs_code.add("注音 (Chinese)");
        ListOnlineThemeActivity.langs_code.add("速頡 (Chinese-Traditional)");
        ListOnlineThemeActivity.langs_code.add("беларускі (Belarusian)");
        ListOnlineThemeActivity.langs_code.add("eesti (Estonian)");
        ListOnlineThemeActivity.langs_code.add("íslenska (Icelandic)");
        ListOnlineThemeActivity.langs_code.add("Kirghiz (Kirghiz)");
        ListOnlineThemeActivity.langs_code.add("latviešu (Latvian)");
        ListOnlineThemeActivity.langs_code.add("Македонски (Macedonain)");
    }

    /**
     * Allocates a fresh list instead of clearing the old one, so a list that an adapter received
     * earlier keeps its contents. The order of the adds is the display order.
     */
    public void addLanguages() {
        langs = new ArrayList<>();
        langs.add("English");
        langs.add("English(AZERTY)");
        langs.add("English(QWERTZ)");
        langs.add("العربية (Arabic)");
        langs.add("български (Bulgarian)");
        langs.add("català (Catalan)");
        langs.add("hrvatski (Croatian)");
        langs.add("čeština (Czech)");
        langs.add("dansk (Danish)");
        langs.add("Nederlands (Dutch)");
        langs.add("België(Dutch)");
        langs.add("français (French)");
        langs.add("suomi (Finnish)");
        langs.add("ქართული (Georgian)");
        langs.add("ქართული (German)");
        langs.add("Ελληνικά (Greek)");
        langs.add("Ελληνικά (Greek) - Indic / A→Από");
        langs.add("(Hebrew) עברית ");
        langs.add("हिन्दी (Hindi)");
        langs.add("हिन्दी (Hindi) - Indic / A→अ");
        langs.add("ગુજરાતી (Gujarati) - Indic / A→અ");
        langs.add("தமிழ் (Tamil) - Indic / A→அ");
        langs.add("ಕೆನಾಡಾ (Kannada) - Indic / A→ಅ");
        langs.add("বাঙালি (Bengali) - Indic / A→অ");
        langs.add("मराठी (Marathi) - Indic / A→अ");
        langs.add("ਪੰਜਾਬੀ (Punjabi) - Indic / A→ਆ");
        langs.add("नेपाली (Nepali) - Indic / A→अ");
        langs.add("తెలుగు (telugu) - Indic / A→అ");
        langs.add("A→ا  / اردو (Urdu) - Indic");
        langs.add("magyar (Hungarian)");
        langs.add("italiano (Italian)");
        langs.add("日本語 (Japanese)");
        langs.add("日本語 (Japanese) - Indic / A→あ");
        langs.add("한국어 (Korean");
        langs.add("한국어 (South-Korean)");
        langs.add("lietuvių (Lithuanian)");
        langs.add("Bahasa Melayu (Malay)");
        langs.add("Bahasa Melayu (Malay) - Indic / A→എ");
        langs.add("norsk bokmål (Norwegian)");
        langs.add("فارسی (Persian)");
        langs.add("polski (Polish)");
        langs.add("português (Portuguese)");
        langs.add("română (Romanian)");
        langs.add("русский (Russian)");
        langs.add("русский (Russian) - Indic / A→Я");
        langs.add("Српски (Serbian)");
        langs.add("Српски (Serbian) - Indic / A→А");
        langs.add("español (Spanish)");
        langs.add("slovenčina (Slovak)");
        langs.add("svenska (Swedish)");
        langs.add("talalog (talalog)");
        langs.add("ไทย (Thai)");
        langs.add("Türkçe (Turkish)");
        langs.add("Türkçe (Turkish Fkey)");
        langs.add("Українська (Ukrainian)");
        langs.add("اردو (Urdu)");
        langs.add("Türkçe (Vietnamese)");
        langs.add("倉頡 (Chinese-Simplified)");
        langs.add("注音 (Chinese)");
        langs.add("速頡 (Chinese-Traditional)");
        langs.add("беларускі (Belarusian)");
        langs.add("eesti (Estonian)");
        langs.add("íslenska (Icelandic)");
        langs.add("Kirghiz (Kirghiz)");
        langs.add("latviešu (Latvian)");
        langs.add("Македонски (Macedonain)");
    }

    /**
     * Binds the view fields from activity_languages. It must run after setContentView and before
     * initValue and listeners, because both dereference these fields.
     */
    public void findViewByIdAll() {
        backRippleLayout = findViewById(R.id.mrlBackView);
        edtSearchLangView = findViewById(R.id.edtSearchLangView);
        ivVoiceClose = findViewById(R.id.ivVoiceClose);
        languagesListView = findViewById(R.id.lvLanguageListView);
    }

    /**
     * Case-insensitive substring match: each label is lowercased and tested with contains against
     * the query, which callers pass already lowercased. Example: "dutch" keeps "Nederlands
     * (Dutch)" and "België(Dutch)" in their original order. An empty query matches every label.
     */
    public ArrayList<String> getFilter(String query) {
        ArrayList<String> filter_list = new ArrayList<>();
        for (int i = 0; i < langs.size(); i++) {
            if (langs.get(i).toLowerCase().contains(query)) {
                filter_list.add(langs.get(i));
            }
        }
        return filter_list;
    }

    /**
     * Order matters: views are bound first, then values that need the search field and list view,
     * then listeners. langs_code is filled last, after initValue has reset it to an empty list.
     */
    public void init() {
        findViewByIdAll();
        initValue();
        initValue();
        listeners();
        setLanguagesListWithCode();
    }

    /**
     * Seeds the shared Utils.langueges with the three English layouts only when it is empty, so an
     * existing selection is left alone, and passes the activity to Utils.setLangAdapter with a
     * null second argument. It then empties langs_code, rebuilds langs and attaches a new adapter
     * that wraps it.
     */
    public void initValue() {
        edtSearchLangView.setTextSize(18);
        if (Utils.langueges.size() <= 0) {
            Utils.langueges.add("English");
            Utils.langueges.add("English(AZERTY)");
            Utils.langueges.add("English(QWERTZ)");
            Utils.setLangAdapter(this, null);
        }
        // Left empty here. init refills it afterwards through setLanguagesListWithCode.
        ListOnlineThemeActivity.langs_code = new ArrayList<>();
        addLanguages();
        adapter = new LangAdapter(this, langs);
        languagesListView.setAdapter(adapter);
    }

    public void listeners() {
        // The back ripple closes the activity, subject to the shared 1500 ms debounce.
        backRippleLayout.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) return;
            lastTimeClicked = SystemClock.elapsedRealtime();
            finish();
        });
        // Clearing the field fires the TextWatcher below, which hides this icon and restores the
        // full list.
        ivVoiceClose.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) return;
            lastTimeClicked = SystemClock.elapsedRealtime();
                edtSearchLangView.getText().clear();
        });
        edtSearchLangView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int cnt) {
                // The icon's visibility tracks whether the field currently holds any text.
                if (s.length() > 0)
                    ivVoiceClose.setVisibility(View.VISIBLE);
                else
                    ivVoiceClose.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text is lowercased and filtered. For example, typing "Dutch" becomes
                // "dutch" and leaves the two Dutch labels. Otherwise the branch below hands the
                // adapter the full langs list.
                if (s.length() > 0 && !s.toString().matches("") && langs != null) {
                    filter_lang = getFilter(s.toString().toLowerCase());
                    if (languagesListView != null) {
                        // setNewData swaps the rows the adapter shows, and notifyDataSetChanged
                        // makes the list view redraw them.
                        adapter.setNewData(filter_lang);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty field restores the full list by passing the langs reference itself,
                    // not a copy.
                    filter_lang = langs;
                    if (adapter != null) {
                        adapter.setNewData(filter_lang);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps the screen from turning off while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_languages);
        // Runs after setContentView so that the findViewById calls in init can find the inflated
        // views.
        init();
    }

    @Override
    protected void onDestroy() {
        // Drops the static adapter before teardown so it no longer points at this destroyed
        // activity. Readers elsewhere then see null.
        adapter = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Uses the same filtering rule as the text watcher, but sends the result to
     * VoiceTypingLangListActivity.adapter1 only when that adapter is non-null. It returns true to
     * mark the change as handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText.length() > 0 && !newText.matches("") && langs != null) {
            filter_lang = getFilter(newText.toLowerCase());
        } else {
            filter_lang = langs;
        }
        if (VoiceTypingLangListActivity.adapter1 != null) {
            VoiceTypingLangListActivity.adapter1.setNewData(filter_lang);
            VoiceTypingLangListActivity.adapter1.notifyDataSetChanged();
        }

        return true;
    }

    /**
     * Returns false, so the SearchView applies its default submit handling. Filtering happens only
     * on text changes.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
