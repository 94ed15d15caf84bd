package com.raltanor.colorful.keyboard.nextword;

import java.util.List;

/**
 * A word and the words that may follow it, most likely first.
 */
public class NextWordsContainer {
    public final String word;
    private final List<Word> mNextWords;

    public NextWordsContainer(String word, List<Word> nextWords) {
        this.word = word;
        mNextWords = nextWords;
    }

    public List<Word> getNextWordSuggestions() {
        return mNextWords;
    }
}
