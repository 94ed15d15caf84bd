package com.raltanor.colorful.keyboard.dictionaries;

import android.content.Context;

import com.raltanor.colorful.keyboard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The dictionaries the keyboard offers: the bundled English word list.
 */
public class ExternalDictionaryFactory {
    private final Context mContext;

    public ExternalDictionaryFactory(Context context) {
        mContext = context;
    }

    public List<DictionaryAddOnAndBuilder> getBuildersForKeyboard(Context context) {
        List<DictionaryAddOnAndBuilder> builders = new ArrayList<>();
        builders.add(new DictionaryAddOnAndBuilder(context != null ? context : mContext, "en", R.array.english_words_dict_array));
        return builders;
    }
}
