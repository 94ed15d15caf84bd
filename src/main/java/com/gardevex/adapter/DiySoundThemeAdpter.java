package com.gardevex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.model.CustomBgClass;
import com.gardevex.utility.Utils;
import com.gardevex.view.CustomTextViewSubTitle;

import java.util.ArrayList;

/**
 * Shows one row per item with a volume slider. Only rows tagged "key_volume" react to slider
 * changes.
 */
public class DiySoundThemeAdpter extends BaseAdapter {
    /**
     * Context the adapter works in
     */
    Context context;
    /**
     * Items to show in the list
     */
    ArrayList<CustomBgClass> items;
    /**
     * LayoutInflater Object
     */
    private final LayoutInflater infalter;
    /**
     * This is static, so every instance shares the last value set by any of them.
     */
    private static float VolumeProgress;
    /**
     * SharedPreferences Object
     */
    SharedPreferences prefs;
    /**
     * Editor Object
     */
    SharedPreferences.Editor prefsEditor;

    /**
     * Constructor to initialize
     *
     * @param context Context of current state of object
     * @param items   list of CustomBgClass items
     */

    public DiySoundThemeAdpter(Context context, ArrayList<CustomBgClass> items) {
        this.context = context;
        this.items = items;
        infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefs = context.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

    }

    public static float GetProgress() {
        return VolumeProgress;
    }

    static float setVolumeProgress(float progress) {
        VolumeProgress = progress;
        return VolumeProgress;
    }

    /**
     * "soundProgress" is taken from Utils.progress, not from level. Only "soundLevel" receives the
     * argument.
     */
    public void SetPrefData(float level) {
        prefsEditor.putFloat("soundProgress", Utils.progress);

        prefsEditor.putFloat("soundLevel", level);
        prefsEditor.commit();

    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        /**
         * ViewHolder Object
         */
        ViewHolder viewHolder = null;


        if (view == null) {

            // inflate your layout and pass null as parent
            view = infalter.inflate(R.layout.diy_sound_raw_item, null);

            // make a new ViewHolder
            viewHolder = new ViewHolder(view);

            // make the view tag the ViewHolder
            view.setTag(viewHolder);

        } else {

            // otherwise, we've seen this view before
            // just get your ViewHolder from the view's tag
            viewHolder = (ViewHolder) view.getTag();
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The slider maximum is the device's STREAM_MUSIC maximum, which varies between devices.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        viewHolder.volumeSeekBar.setMax(maxVolume);
        final ViewHolder finalViewHolder = viewHolder;
        final int[] p = {0};
        // Defaults to 10 when nothing is stored. The cast applies before multiplying and the label
        // is on the slider's scale, e.g. 10.7 becomes 10, which gives 66% with a maximum of 15.
        float vol = prefs.getFloat("soundProgress", 10f);
        p[0] = ((int) vol * 100) / maxVolume;
        // Every getView overwrites both static copies with the stored value, including rows
        // without a listener.
        VolumeProgress = vol;
        Utils.VolumeProgress = vol;
        // This is set before the listener is attached, so it does not fire the new listener. A
        // value above setMax is clamped by SeekBar.
        viewHolder.volumeSeekBar.setProgress((int) vol);
        viewHolder.volumeText.setText(p[0] + "%");
        if (items.get(items.get(position).getPosition()).getFrom().contains("key_volume")) {
            viewHolder.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // The label can show 0%, but the stored volume never drops below 1.
                    p[0] = (i * 100) / seekBar.getMax();
                    finalViewHolder.volumeText.setText(p[0] + "%");
                    // The listener only updates the in-memory values. Nothing is written to prefs
                    // here.
                    if (i < 1) {
                        setVolumeProgress(1);
                    } else {
                        setVolumeProgress(i);
                    }

                    if (i < 1) {
                        Utils.VolumeProgress = (1);
                    } else {
                        Utils.VolumeProgress = (i);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

        } else {
            viewHolder.volumeSeekBar.setOnSeekBarChangeListener(null);
        }

        return view;
    }

    /**
     * ViewHolder Class
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * TextView to show the volume percentage
         */
        CustomTextViewSubTitle volumeText;
        /**
         * SeekBar to show volume
         */

        SeekBar volumeSeekBar;
        /**
         * View to store root view of layout
         */
        View rootView;


        public ViewHolder(View view) {
            super(view);

            rootView = view;

            volumeSeekBar = (SeekBar) rootView.findViewById(R.id.seekbarsound);
            volumeText = (CustomTextViewSubTitle) rootView.findViewById(R.id.sound_txt);

        }
    }//END ViewHolder


}
