package com.yalantis.ucrop;

/**
 * Base of the screens that come from the app's uCrop module (fonts, sounds, wallpapers, game
 * zone, in-app purchase...). It is the app's own base screen: portrait, in the app language the
 * user picked.
 */
public class BaseActivity extends com.gardevex.activity.BaseActivity {
}
