package com.gardevex.chipcloud;

/**
 * Hears which chip of a ChipCloud was selected, by its index among the labels.
 */
public interface ChipListener {
    void chipSelected(int index);
}
