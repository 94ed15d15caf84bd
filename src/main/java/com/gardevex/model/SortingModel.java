/*
 * Pairs a word with an int position in two public, mutable fields.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

@Keep
public class SortingModel {
    public String word;
    public int position;

    public SortingModel(String word, int position) {
        this.word = word;
        this.position = position;
    }
}
