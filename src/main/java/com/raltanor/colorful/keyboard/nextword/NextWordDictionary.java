package com.raltanor.colorful.keyboard.nextword;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The next-word pairs of one language, kept in the app's files as lines "word next1 next2 ...".
 */
public class NextWordDictionary {
    private final File mFile;
    private final Map<String, NextWordsContainer> mNextWords = new HashMap<>();

    public NextWordDictionary(Context context, String locale) {
        mFile = new File(context.getFilesDir(), "next_words_" + locale + ".txt");
    }

    public synchronized void load() {
        mNextWords.clear();
        if (!mFile.exists()) {
            return;
        }
        try (BufferedReader in = new BufferedReader(new FileReader(mFile))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] parts = line.split(" ");
                List<Word> next = new ArrayList<>();
                for (int i = 1; i < parts.length; i++) {
                    next.add(new Word(parts[i], 1));
                }
                mNextWords.put(parts[0], new NextWordsContainer(parts[0], next));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Adds the given pairs (replacing those of the same word) and writes the file. */
    public synchronized void store(Map<String, NextWordsContainer> bigrams) {
        mNextWords.putAll(bigrams);
        try (Writer out = new FileWriter(mFile)) {
            for (NextWordsContainer c : mNextWords.values()) {
                StringBuilder line = new StringBuilder(c.word);
                for (Word w : c.getNextWordSuggestions()) {
                    line.append(' ').append(w.word);
                }
                out.write(line.append('\n').toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized List<String> getNextWords(String previousWord) {
        List<String> out = new ArrayList<>();
        NextWordsContainer c = previousWord == null ? null : mNextWords.get(previousWord.toLowerCase());
        if (c != null) {
            for (Word w : c.getNextWordSuggestions()) {
                out.add(w.word);
            }
        }
        return out;
    }
}
