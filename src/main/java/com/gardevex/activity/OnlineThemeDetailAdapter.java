/*
 * Binds each OnlineRGBModel to a recycled grid cell: Glide loads its preview, with the loading
 * drawable as placeholder and error image, and the cell shows its name. A tap on the cell's mView
 * clears the "from_firebase_theme" flag, starts ThemeDetailActivity, and finishes the known
 * activity if there is one. The adapter keeps the caller's list itself, so changes to that list
 * appear only after notifyDataSetChanged.
 */
package com.gardevex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.base_module.PreferenceManager;
import com.gardevex.model.OnlineRGBModel;
import com.google.gson.Gson;
import com.raltanor.colorful.keyboard.R;

import java.util.ArrayList;

/**
 * Grid of recommended themes under a theme's detail. A tap opens ThemeDetailActivity for that
 * theme (its model as JSON under "OnlineRGBModel") and finishes the current detail screen.
 */
public class OnlineThemeDetailAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<OnlineRGBModel> models;
    private final Activity activity;

    public OnlineThemeDetailAdapter(Context context, ArrayList<OnlineRGBModel> models) {
        // The activity to finish is derived from the context. An Activity context finishes itself
        // on tap; any other context leaves null, so nothing is finished.
        this(context, models, context instanceof Activity ? (Activity) context : null);
    }

    public OnlineThemeDetailAdapter(Context context, ArrayList<OnlineRGBModel> models, Activity activity) {
        this.context = context;
        this.models = models;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int i) {
        return models.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // Inflates only when no recycled view is offered; a recycled view shows the placeholder
        // until Glide replaces its old image.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_recommended_theme, parent, false);
        }
        OnlineRGBModel model = models.get(i);
        Glide.with(context).load(model.getPreview_image()).placeholder(R.drawable.theme_loding)
                .error(R.drawable.theme_loding).into((ImageView) view.findViewById(R.id.MyImage));
        ((TextView) view.findViewById(R.id.textView1)).setText(model.getTheme_name());
        // The listener is set again on every bind so that a recycled cell opens the model of its
        // current position, captured here as model.
        view.findViewById(R.id.mView).setOnClickListener(v -> {
            PreferenceManager.saveData(context, "from_firebase_theme", false);
            Intent intent = new Intent(context, ThemeDetailActivity.class);
            intent.putExtra("theme_name", model.getTheme_name());
            // The whole model is serialized with Gson, so the next screen gets every field and not
            // just the name.
            intent.putExtra("OnlineRGBModel", new Gson().toJson(model));
            context.startActivity(intent);
            // finish runs after startActivity, so the old detail screen leaves the back stack and
            // Back does not step through every theme opened from here.
            if (activity != null) {
                activity.finish();
            }
        });
        return view;
    }
}
