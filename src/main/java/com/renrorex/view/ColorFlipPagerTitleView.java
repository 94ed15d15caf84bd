package com.renrorex.view;

import android.content.Context;

/**
 * The sticker module's tab title: the same half-way color flip as the app's own title view.
 */
public class ColorFlipPagerTitleView extends com.gardevex.view.ColorFlipPagerTitleView {

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }
}
