/*
 * Shows saved clipboard texts as list rows, each with a delete icon and a tappable text. Deleting
 * removes the entry from the list and refreshes it, and tapping the text passes it to the keyboard
 * service's addClip. Both actions share one 1.5-second debounce.
 */
package com.gardevex.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.service.LatinIME;

import java.util.ArrayList;

public class ClipboardAdapter extends BaseAdapter {
    Context context;
    /**
     * The constructor replaces this initial list with the caller's list and then edits it in
     * place, so deletions also change the caller's list.
     */
    ArrayList<String> clips = new ArrayList<>();
    LayoutInflater inflater;
    private long lastTimeClicked = 0;

    public ClipboardAdapter(Context ctx, ArrayList<String> clips) {
        this.context = ctx;
        this.clips = clips;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    public int getCount() {
        return this.clips.size();
    }

    public Object getItem(int index) {
        return this.clips.get(index);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused.
        final View view = this.inflater.inflate(R.layout.item_clip, null);
        TextView tv = view.findViewById(R.id.clip_txt);
        ImageView img_delt = view.findViewById(R.id.img_del);
        tv.setText(this.clips.get(position));
        img_delt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if ( SystemClock.elapsedRealtime() - lastTimeClicked < 1500){
                    return;
                }
                lastTimeClicked =  SystemClock.elapsedRealtime();
                try {
                    // Removes by the position captured when the row was built; if that index no
                    // longer exists the exception is swallowed and nothing changes.
                    clips.remove(position);
                    notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if ( SystemClock.elapsedRealtime() - lastTimeClicked < 1500){
                    return;
                }
                lastTimeClicked =  SystemClock.elapsedRealtime();
                ((LatinIME) context).addClip(clips.get(position));
            }
        });
        return view;
    }
}
