/*
 * Feeds a grid of color swatches from an array of ARGB ints. Each cell is built anew as a padded
 * full-width RelativeLayout holding a centered circle of fixed size, tinted with that color.
 */
package com.gardevex.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raltanor.colorful.keyboard.R;

public class ColorGridAdapter extends BaseAdapter {
    Context ctx;
    int[] data;
    int size;

    public ColorGridAdapter(Context ctx, int[] data) {
        this.ctx = ctx;
        this.data = data;
        // getDimension returns pixels as a float, and the cast truncates it, so 40.5 becomes 40.
        this.size = (int) ctx.getResources().getDimension(R.dimen.color_size);
    }

    public int getCount() {
        return this.data.length;
    }

    public Object getItem(int i) {
        return Integer.valueOf(this.data[i]);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        RelativeLayout r = new RelativeLayout(this.ctx);
        r.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        // The padding is 10 raw pixels on each side and is not scaled by density.
        r.setPadding(10, 10, 10, 10);
        ImageView color = new ImageView(this.ctx);
        // mutate gives this cell its own drawable state, so setColor does not recolor other cells
        // that use circular_shape.
        GradientDrawable bgShape = (GradientDrawable) this.ctx.getResources().getDrawable(R.drawable.circular_shape).mutate();
        bgShape.setColor(((Integer) getItem(i)).intValue());
        color.setBackground(bgShape);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.size, this.size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        color.setLayoutParams(params);
        r.addView(color);
        return r;
    }
}
