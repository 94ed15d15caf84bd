package com.raltanor.colorful.keyboard.nextword;

/**
 * A word that may follow another, with its weight.
 */
public class Word {
    public final String word;
    public final int frequency;

    public Word(String word, int frequency) {
        this.word = word;
        this.frequency = frequency;
    }
}
