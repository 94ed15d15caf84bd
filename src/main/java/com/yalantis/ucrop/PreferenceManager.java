package com.yalantis.ucrop;

/**
 * The crop screen's name for com.example.base_module.PreferenceManager (same THEME_PREFS file).
 */
public class PreferenceManager extends com.example.base_module.PreferenceManager {
}
