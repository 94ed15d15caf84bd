/*
 * MagicIndicator's navigator calls onSelected and onDeselected for settled tabs, and onLeave and
 * onEnter with a 0-to-1 percent while a swipe is under way. Both colors start at 0, which is fully
 * transparent, so they need setting before the strip is shown.
 */
package com.gardevex.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title for a MagicIndicator strip. Its text color flips between normalColor and
 * selectedColor halfway through a page swipe, rather than fading.
 */
public class ColorFlipPagerTitleView extends AppCompatTextView implements IPagerTitleView {

    private int normalColor;
    private int selectedColor;

    public ColorFlipPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // Long titles stay on one line and end in an ellipsis instead of wrapping the tab.
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The tab being left keeps selectedColor until halfway: 0.4 still shows it, 0.5 switches
        // to normalColor.
        setTextColor(leavePercent >= 0.5f ? normalColor : selectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The tab being entered mirrors this, staying normal below 0.5.
        setTextColor(enterPercent >= 0.5f ? selectedColor : normalColor);
    }
}
