package com.raltanor.colorful.keyboard.dictionaries;

import android.content.Context;

/**
 * Describes one bundled dictionary (a string-array of words, most common first) and builds it.
 */
public class DictionaryAddOnAndBuilder {
    private final Context mContext;
    private final String mLanguage;
    private final int mWordsArrayResId;

    public DictionaryAddOnAndBuilder(Context context, String language, int wordsArrayResId) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mLanguage = language;
        mWordsArrayResId = wordsArrayResId;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public Dictionary createDictionary() {
        return new Dictionary(mLanguage) {
            @Override
            protected void loadAllResources() {
                String[] words = mContext.getResources().getStringArray(mWordsArrayResId);
                for (int i = 0; i < words.length; i++) {
                    addWord(words[i], words.length - i);
                }
            }
        };
    }
}
