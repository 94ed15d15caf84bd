package com.raltanor.colorful.keyboard.dictionaries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A word list with a frequency per word. Subclasses fill it in loadAllResources, which the
 * background loader calls once.
 */
public abstract class Dictionary {
    private final String mName;
    protected final Map<String, Integer> mWords = new HashMap<>();

    protected Dictionary(String name) {
        mName = name;
    }

    public String getDictionaryName() {
        return mName;
    }

    protected abstract void loadAllResources() throws Exception;

    protected synchronized void addWord(String word, int frequency) {
        Integer old = mWords.get(word);
        if (old == null || old < frequency) {
            mWords.put(word, frequency);
        }
    }

    public synchronized boolean isValidWord(CharSequence word) {
        return word != null && (mWords.containsKey(word.toString()) || mWords.containsKey(word.toString().toLowerCase()));
    }

    public synchronized int getFrequency(String word) {
        Integer f = mWords.get(word);
        return f == null ? 0 : f;
    }

    /** Every word for which accept is true, most frequent first. */
    synchronized List<String> getWords(WordFilter accept) {
        List<String> out = new ArrayList<>();
        for (String w : mWords.keySet()) {
            if (accept.accept(w)) {
                out.add(w);
            }
        }
        Collections.sort(out, (a, b) -> getFrequency(b) - getFrequency(a));
        return out;
    }

    interface WordFilter {
        boolean accept(String word);
    }
}
