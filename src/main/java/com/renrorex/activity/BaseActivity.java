package com.renrorex.activity;

/**
 * Base of the sticker module's screens: the app's own base screen (portrait, in the app language
 * the user picked).
 */
public class BaseActivity extends com.gardevex.activity.BaseActivity {
}
