/*
 * Shows theme previews and names in a list and, on a tap, opens NeonThemeDetailActivity for that
 * theme and finishes the current screen. The tapped model goes to the detail screen serialized as
 * JSON by Gson. It travels with its name, a category and a fixed "Recommended" origin, and the
 * "from_firebase_neon_theme" preference is set to false before the start.
 */
package com.gardevex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.Model.NewThemeModel;
import com.gardevex.activity.NeonThemeDetailActivity;
import com.gardevex.preference.PreferenceManager;

import java.util.ArrayList;

public class NeonThemeDetailAdapter extends BaseAdapter {


    private final Context activity;
    private ArrayList<NewThemeModel> staticThemeData;
    LayoutInflater inflater;

    String category;

    /**
     * The context is later cast to Activity in order to finish it, so it must be an Activity;
     * category must be non-null because the click handler calls equals on it.
     */
    public NeonThemeDetailAdapter(Context context, ArrayList<NewThemeModel> data, String category) {
        this.activity = context;
        this.staticThemeData = data;
        this.category = category;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return staticThemeData.size();
    }

    @Override
    public Object getItem(int i) {
        return staticThemeData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.neon_item_recommended_theme, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        NewThemeModel mTheme = staticThemeData.get(i);

        // DiskCacheStrategy.SOURCE keeps the originally fetched image on disk, while
        // skipMemoryCache(true) stops decoded copies from staying in memory; the same loading
        // drawable serves as both placeholder and error image.
        Glide.with(activity).load(staticThemeData.get(i).getPreviewImg())
                .placeholder(R.drawable.theme_loding)
                .error(R.drawable.theme_loding)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(true)
                .into(holder.previewImage);

        holder.nameText.setText(staticThemeData.get(i).getName());

        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Start activity
                Intent intent_detail = new Intent(activity, NeonThemeDetailActivity.class);
                // Only the exact string "neon" keeps the neon category; every other value is sent
                // as "colorful".
                if (NeonThemeDetailAdapter.this.category.equals("neon"))
                    intent_detail.putExtra("theme_category", "neon");
                else
                    intent_detail.putExtra("theme_category", "colorful");

                Gson gson = new Gson();
                PreferenceManager.saveData(activity, "from_firebase_neon_theme", false);
                intent_detail.putExtra("app_name", mTheme.getName());
                intent_detail.putExtra("from_flg", "Recommended");
                intent_detail.putExtra("OnlineNeonModel",gson.toJson(mTheme));
                // The detail screen is started and this activity is then finished, so going back
                // does not return to this list.
                activity.startActivity(intent_detail);
                ((Activity)activity).finish();
            }
        });

        return view;
    }


    /**
     * Holds the row's image, title and click area; the click listener is set on the mView area,
     * not on the whole row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView previewImage;
        TextView nameText;
        View clickArea;
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            previewImage = itemView.findViewById(R.id.MyImage);
            clickArea = rootView.findViewById(R.id.mView);
            nameText = rootView.findViewById(R.id.textView1);
        }
    }
}
