package com.gardevex.preference;

/**
 * The older screens' name for com.example.base_module.PreferenceManager; its static get/save
 * methods are inherited, so both names read and write the same THEME_PREFS file.
 */
public class PreferenceManager extends com.example.base_module.PreferenceManager {
}
