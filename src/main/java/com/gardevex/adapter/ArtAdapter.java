/*
 * Backs a grid of art images for the keyboard: each string item either names a bundled drawable,
 * marked by an ":offline" suffix, or leaves its cell blank. getView reuses rows through a
 * ViewHolder kept in the row's tag and redraws the background on every call. A touch listener on
 * each row sends the row position to the keyboard service when mode is 0.
 */
package com.gardevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.service.LatinIME;

import java.util.ArrayList;

public class ArtAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> items;
    /**
     * Only the value 0 lets a released touch reach the keyboard; with any other value the rows do
     * nothing when touched.
     */
    int mode;

    @Override
    public String getItem(int i) {
        return this.items.get(i);
    }

    private LayoutInflater infalter;

    public ArtAdapter(Context context, ArrayList<String> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    class ViewHolder {
        ImageView image;

        ViewHolder() {
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Looks up a drawable by resource name in this app's package; getIdentifier returns 0 when no
     * drawable has that name.
     */
    public int getResId(String name) {
        return this.context.getResources().getIdentifier(name, "drawable", this.context.getPackageName());
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View rowView;
        if (view == null) {
            viewHolder = new ViewHolder();
            rowView = this.infalter.inflate(R.layout.item_emoji_art, null);
            viewHolder.image = (ImageView) rowView.findViewById(R.id.imageView1);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
            rowView = view;
        }
        // The drawable name is the text before the last colon, so "art_3:offline" loads drawable
        // "art_3"; an unknown name gives 0, which clears the background.
        if (this.items.get(i).contains(":offline")) {
            viewHolder.image.setImageURI(null);
            viewHolder.image.setBackgroundResource(getResId(this.items.get(i).substring(0, this.items.get(i).lastIndexOf(":"))));
        } else {
            // Image and background are both cleared because a recycled row would otherwise still
            // show the previous item's art.
            viewHolder.image.setImageURI(null);
            viewHolder.image.setBackgroundResource(0);
        }
        rowView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The click fires on release. Only mode 0 forwards the row position to the
                // keyboard.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (ArtAdapter.this.mode == 0) {
                        ((LatinIME) LatinIME.ims).clickeventHeartEmoji(i);
                    }
                } else {
                    motionEvent.getAction();
                }
                // Returning true consumes every event, so the list never sees clicks or long
                // presses on these rows.
                return true;
            }
        });
        return rowView;
    }
}
