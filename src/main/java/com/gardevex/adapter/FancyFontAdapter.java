/*
 * Shows sample strings for the keyboard's fancy-font picker and passes a tapped row's index to the
 * running input service. The highlighted row is the one matching the shared
 * Utils.SelectedFancyFont. Taps on the row or on its ripple layout share one 1500 ms debounce.
 */
package com.gardevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.model.FancyFont;
import com.gardevex.service.LatinIME;
import com.gardevex.utility.Utils;

import java.util.ArrayList;

public class FancyFontAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    ArrayList<String> items;
    Context context;
    int spanCount;
    /**
     * Both click listeners of every row share this value, so a single tap reaching both views
     * produces one call.
     */
    private long lastTimeClicked = 0;

    public FancyFontAdapter(Context context, ArrayList<String> items, int count) {
        this.items = items;
        // Integer division: a count of 10 gives 3.
        this.spanCount = count / 3;
        this.context = context;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    /**
     * Casts the static LatinIME.ims to LatinIME, so it must hold that service when a tap arrives.
     */
    private void clickmethod(int position) {
        ((LatinIME) LatinIME.ims).FancyFontItemClick(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A holder is created only for a newly inflated view; recycled views reuse the one stored
        // in their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fancyfont, null);
            FancyFontAdapter.ViewHolder holder = new FancyFontAdapter.ViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.hint_item);
            holder.rippleLayout = (MaterialRippleLayout) convertView.findViewById(R.id.items_lay);
            holder.label.setTextColor(Color.BLACK);
            convertView.setTag(holder);
        }
        FancyFontAdapter.ViewHolder holder = (FancyFontAdapter.ViewHolder) convertView.getTag();
        // Colors are set on every bind because a recycled view keeps the previous row's color.
        if (position == Utils.SelectedFancyFont) {
            holder.label.setTextColor(context.getResources().getColor(R.color.diy_fancyfont_selected));
        } else {
            holder.label.setTextColor(context.getResources().getColor(R.color.diy_fancyfont_unselected));
        }
        // The index is compared with the size of FancyFont.FancyFontList, not of items, so the
        // tinted last row follows that list.
        if (position == FancyFont.FancyFontList.size()-1) {
            holder.rippleLayout.setBackgroundColor(context.getResources().getColor(R.color.diy_fancyfont_background));
        } else {
            holder.rippleLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        holder.label.setText(items.get(position));
        holder.rippleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                clickmethod(position);
            }
        });
        // A tap on the whole row takes the same path as a tap on the ripple layout.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                clickmethod(position);
            }
        });

        // Reset on every bind so only the ripple layout, not the row itself, can carry a tint.
        convertView.setBackgroundColor(Color.TRANSPARENT);

        return convertView;
    }

    class ViewHolder {
        protected TextView label;
        protected MaterialRippleLayout rippleLayout;


    }
}
