/*
 * Supplies one settings row with a single switch for a boolean option stored under "prevEnable"
 * through PreferenceManager. getView hides the popup preview layout, restores the switch from
 * storage and attaches a listener. The listener saves each toggle and mirrors it into the shared
 * Utils.themeSaveTmpModel when one exists.
 */
package com.gardevex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.base_module.PreferenceManager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.model.CustomBgClass;
import com.gardevex.model.ThemeSaveTmpModel;
import com.gardevex.utility.Utils;
import com.gardevex.view.CustomTextViewMainTitle;

import java.util.ArrayList;

public class DiyGravityThemeAdpter extends BaseAdapter {
    Context context;
    ArrayList<CustomBgClass> bgItems;
    private final LayoutInflater infalter;


    public DiyGravityThemeAdpter(Context context, ArrayList<CustomBgClass> bgItems, boolean isScroll) {
        super();
        this.context = context;
        this.bgItems = bgItems;
        infalter = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        // There is only one row, so position is always 0, and getItem needs bgItems to hold at
        // least one entry.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return bgItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = infalter.inflate(R.layout.diy_effect_raw_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The popup preview block is hidden every time the row is bound.
        holder.keyPopupPreview.setVisibility(View.GONE);
        // The stored state, default false, is applied before the new listener is attached. Setting
        // the listener replaces the one a recycled row already had.
        holder.prevEnableSwitch.setChecked(PreferenceManager.getBooleanData(context, "prevEnable", false));
        holder.prevEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Log.w("msg", "isChecked==" + isChecked);
                PreferenceManager.saveData(context, "prevEnable", isChecked);
                ThemeSaveTmpModel themeSaveTmpModel = Utils.themeSaveTmpModel;
                // The temporary theme model may be absent, so the toggle is still saved to
                // preferences when there is no model to update.
                if (themeSaveTmpModel != null) {
                    themeSaveTmpModel.prevEnable = isChecked;
                }

            }
        });

        return convertView;
    }


    /**
     * Caches the title, switch and preview views of diy_effect_raw_item, looked up once per
     * inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        CustomTextViewMainTitle effectTitle;
        SwitchCompat prevEnableSwitch;
        RelativeLayout keyPopupPreview;


        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            effectTitle = rootView.findViewById(R.id.effect_textpopup);
            prevEnableSwitch = rootView.findViewById(R.id.checkBox2);
            keyPopupPreview = rootView.findViewById(R.id.keypopup_preview);
        }
    }
}
