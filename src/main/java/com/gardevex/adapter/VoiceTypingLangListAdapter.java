/*
 * getView binds each language tag and checks the row whose tag equals selectedLang. A tap on the
 * row, its container or its radio button sets selectedLang, writes the tag to prefs, and redraws
 * every row, so only the new row stays checked.
 */
package com.gardevex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.raltanor.colorful.keyboard.databinding.ItemVoiceTypingLangBinding;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Rows of VoiceTypingLangListActivity: one recognizer language tag each, shown by its display
 * name. Tapping a row stores the tag under "lang_pos" in THEME_PREFS, which the screen reads back.
 */
public class VoiceTypingLangListAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<String> languages;
    private final SharedPreferences prefs;
    private String selectedLang;

    public VoiceTypingLangListAdapter(Context context, ArrayList<String> languages, int position, String selectedLang) {
        this.context = context;
        this.languages = languages;
        this.selectedLang = selectedLang;
        // The prefs file is opened once here and shared by every row's click handler.
        this.prefs = context.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
    }

    /**
     * Replaces the list without refreshing; the caller must call notifyDataSetChanged for the new
     * rows to appear.
     */
    public void setNewData(ArrayList<String> languages) {
        this.languages = languages;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // bind reuses a recycled row's views instead of inflating new ones.
        ItemVoiceTypingLangBinding binding = convertView == null
                ? ItemVoiceTypingLangBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemVoiceTypingLangBinding.bind(convertView);
        String tag = languages.get(position);
        Locale locale = Locale.forLanguageTag(tag);
        // The display name is given in the language itself, so "de" shows as "Deutsch".
        binding.voiceTxt.setText(locale.getDisplayName(locale));
        // Exact string match: with a null selectedLang no row is checked.
        binding.voiceLangselection.setChecked(tag.equals(selectedLang));
        View.OnClickListener select = v -> {
            // The in-memory choice is updated before the asynchronous apply, so the redraw shows
            // the new choice at once.
            selectedLang = tag;
            prefs.edit().putString("lang_pos", tag).apply();
            notifyDataSetChanged();
        };
        binding.voicerlLang.setOnClickListener(select);
        binding.voiceLangselection.setOnClickListener(select);
        binding.getRoot().setOnClickListener(select);
        return binding.getRoot();
    }
}
