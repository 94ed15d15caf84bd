/*
 * Lists art categories in a RecyclerView and tracks which ones the user has added, keeping their
 * names as a JSON string list in the "art_name" preference. The constructor loads that list, and
 * onBindViewHolder masks rows not yet added and shows a VIP label. A tap on the preview opens the
 * purchase screen, asks the listener to add the category, or shows the art_download dialog.
 * updateList records a category, saves the list and rebinds all rows so their masks update.
 */
package com.gardevex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.base_module.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.model.ArtMojiModel;
import com.gardevex.startlikepro.activity.InAppActivity;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.utility.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;

@SuppressLint("All")
public class ArtMojiAdpter1 extends RecyclerView.Adapter<ArtMojiAdpter1.MyViewHolder> {
    Context context;
    ArrayList<ArtMojiModel> models;
    Activity activity;
    private View itemView;
    /**
     * Shared by the preview tap and the dialog's OK button, so both obey one 700 ms debounce
     * window.
     */
    private long lastTimeClicked = 0;
    private final LayoutInflater infalter;
    /**
     * Category names already added, mirrored from the "art_name" preference; a row's mask and tap
     * behaviour depend on membership in this list.
     */
    ArrayList<String> savedCategories;

    private OnItemClickListener listener;
    Gson gson;
    Type listType;
    String savedJson;
    private AlertDialog alertDialog1;

    public ArtMojiAdpter1(Context context, Activity activity, ArrayList<ArtMojiModel> models, OnItemClickListener listener) {
        this.context = context;
        this.models = models;
        this.activity = activity;
        this.infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        savedCategories = new ArrayList<String>();
        this.listener = listener;
        savedJson = PreferenceManager.getStringData(context, "art_name");
        try {
            gson = new Gson();
            listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            savedCategories = gson.fromJson(savedJson, listType);
            // Gson gives null for an empty "art_name" (nothing saved yet): that is an empty list
            if (savedCategories == null) savedCategories = new ArrayList<String>();
        } catch (Exception e) {
            // Malformed JSON in the preference also falls back to an empty list, so a bad value
            // makes every category look not added instead of failing construction.
            savedCategories = new ArrayList<String>();
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artmojilist, parent, false);
        return new MyViewHolder(itemView);
    }

    private static final String TAG = "ArtMojiAdpter1+++++";

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Any exception while binding, including one from a null isvip value, is printed and
        // leaves the rest of this row unbound.
        try {

            Log.w("msg", "dialog setText Category:------------" + models.get(position).getCategory());
            Log.w("msg", "dialog setText Text_preview:------------" + models.get(position).getText_preview());
            Log.w("msg", "dialog setText isvip:------------" + models.get(position).getIsvip());

            holder.categoryText.setText(models.get(position).getCategory());
            holder.previewText.setText(models.get(position).getText_preview());

            if (!savedCategories.contains(models.get(position).getCategory())) {
                holder.mask.setVisibility(View.VISIBLE);
            } else {
                holder.mask.setVisibility(View.GONE);
            }

            if(is_vip(position)){
                holder.vipLabel.setVisibility(View.VISIBLE);
            }else{
                holder.vipLabel.setVisibility(View.GONE);
            }

            holder.previewText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps within 700 ms of the last accepted tap are ignored: a tap at 1000 ms
                    // sets the mark, one at 1500 ms returns early, and one at 1800 ms goes
                    // through.
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                        return;
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime();

                    if(is_vip(position)){
                        // The NEW_TASK flag lets the start succeed even when context is not an
                        // Activity.
                        context.startActivity(new Intent(context, InAppActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        PreferenceManager.saveData(context, "is_for_introscreen", false);
                    }else{
                        // Free rows not yet added are handed to the listener with their model and
                        // position; rows already added only show the dialog.
                        if (!savedCategories.contains(models.get(position).getCategory())) {
                            listener.onItemClick(models.get(position), position);
                        } else {
                            Log.w("msg", "dialog open:------------");
                            showDialog();
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A row counts as VIP only when the app is not ad-free, the remote config flag "isVipEnabled"
     * is true, and the model's isvip string equals "1"; a null isvip throws here.
     */
    public boolean is_vip(int position){
        if (Utils.getIsAppAdFree(context) || !FirebaseConfig.remoteConfig.getBoolean("isVipEnabled")) {
            return false;
        }
        return models.get(position).getIsvip().equals("1");
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ArtMojiModel item, int position);
    }


    /**
     * Appends the category at this position, writes the whole list back as JSON to "art_name", and
     * calls notifyDataSetChanged so every row re-reads the list and updates its mask.
     */
    public void updateList(int position) {
        savedCategories.add(models.get(position).getCategory());
        //saving art category names to preferences
        PreferenceManager.saveData(context, "art_name", gson.toJson(savedCategories));
        notifyDataSetChanged();
        Toast.makeText(context, models.get(position).getCategory() + " Art add on the ArtView..", Toast.LENGTH_LONG).show();
    }

    /**
     * Works like the position form, but the category added and saved comes from the given model
     * while the toast text is taken from models at position.
     */
    public void updateList(ArtMojiModel model, int position) {
        savedCategories.add(model.getCategory());
        //saving art category names to preferences
        PreferenceManager.saveData(context, "art_name", gson.toJson(savedCategories));
        notifyDataSetChanged();
        Toast.makeText(context, models.get(position).getCategory() + " Art add on the ArtView..", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds the art_download layout into a dialog kept in alertDialog1 so the OK handler can
     * dismiss it; the window background is made transparent after show so only the layout's own
     * shape is drawn.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = infalter.inflate(R.layout.art_download, null);
        LinearLayout btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same timestamp as the preview tap, so pressing OK within 700 ms of the
                // tap that opened the dialog is ignored and the dialog stays open.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                alertDialog1.dismiss();
            }
        });
        builder.setView(view);
        alertDialog1 = builder.create();
        alertDialog1.show();
        alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView previewImage, downloadIcon, vipLabel;
        TextView previewText, categoryText;
        RelativeLayout mask, realPreview;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // The ImageView comes from id text_preview and the preview TextView from
            // text_previewimage.
            previewImage = itemView.findViewById(R.id.text_preview);
            previewText = itemView.findViewById(R.id.text_previewimage);
            categoryText = itemView.findViewById(R.id.text_category);
            downloadIcon = itemView.findViewById(R.id.ic_download);
            mask = itemView.findViewById(R.id.mask);
            realPreview = itemView.findViewById(R.id.real_preview);
            vipLabel = itemView.findViewById(R.id.wall_vip_lable);
        }
    }
}
