/*
 * Backs a grid of recently played games with rows inflated from gamezone_recent_items, filling the
 * title, the rating and a small preview. An ad label is shown only for entries whose custom-ads
 * value is "ads". Taps on the item area or the download icon pass a 700 ms adapter-wide debounce
 * and reach gameClick. Ad entries open their link through ACTION_VIEW and are not reported. Every
 * other entry launches through openAndplayGame, which prefers GameWebViewActivity and falls back
 * to ACTION_VIEW, then raises the static refresh flags and executes
 * GameStaticData.UpdateRecentGame with the id, link and ANDROID_ID.
 */
package com.gardevex.gamezone.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.gamezone.Activity.GameWebViewActivity;
import com.gardevex.gamezone.Activity.GameZoneActivity;
import com.gardevex.gamezone.Fragment.GameZoneFragment;
import com.gardevex.gamezone.GameStaticData;
import com.gardevex.gamezone.Model.GameZoneModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecentGameGridItemAdapter extends BaseAdapter {
    /**
     * Static, so every instance shares one inflater, and each construction replaces it with one
     * from the new context.
     */
    private static LayoutInflater inflater;
    Context context;
    String label;
    ArrayList<GameZoneModel> games;
    private ViewGroup parentGroup;
    Activity activity;
    /**
     * Stamp of the last accepted tap; one value covers the taps of every row.
     */
    private long lastTimeClicked = 0;

    public RecentGameGridItemAdapter(Context context,Activity activity,ArrayList<GameZoneModel> games, String label){
        this.label=label;
        this.context=context;
        this.games=games;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity=activity;
    }
    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the GameZoneModel.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        parentGroup = viewGroup;
        Holder holder = new Holder();
        // A new row is inflated on every call and convertView is never reused.
        View rowView = inflater.inflate(R.layout.gamezone_recent_items, null);

        holder.title=(TextView) rowView.findViewById(R.id.recent_app_name);
        holder.icon=(ImageView) rowView.findViewById(R.id.recent_app_icon);
        holder.rating=(TextView) rowView.findViewById(R.id.recent_app_rating);
        holder.downloadIcon = (ImageView) rowView.findViewById(R.id.recent_app_download);
        holder.gameLayout = rowView.findViewById(R.id.recent_game_lay);
        holder.itemsLayout = rowView.findViewById(R.id.recent_game_items);
        holder.addLabel = rowView.findViewById(R.id.game_add);

        // The custom-ads value must be non-null. "ads" shows the label and any other value hides
        // it.
        if(games.get(position).getGame_custom_ads().equals("ads")){
            holder.addLabel.setVisibility(View.VISIBLE);
        }else {
            holder.addLabel.setVisibility(View.GONE);
        }


        // Set visible regardless of the layout's default.
        holder.gameLayout.setVisibility(View.VISIBLE);
        holder.title.setText(games.get(position).getName());
        holder.rating.setText(games.get(position).getGame_rating());

        // The log and the Picasso request share one try, and any exception is swallowed so the row
        // still gets its listeners.
        try {
            Log.w("msg","gamezone recent banner_icon "+games.get(position).getSmallPreview());
            Picasso.get().load(games.get(position).getSmallPreview()).placeholder(R.drawable.place_180).into(holder.icon);
        }catch (Exception e){

        }

        // Each view gets its own listener bound to this position; both go through the shared
        // debounce.
        holder.itemsLayout.setOnClickListener(new GameListener(position));
        holder.downloadIcon.setOnClickListener(new GameListener(position));

        return rowView;
    }

    private class GameListener implements View.OnClickListener {

        int position;
        public GameListener(int pos){
            this.position = pos;
        }

        @Override
        public void onClick(View view) {
            // Example: an accepted tap at 8,000 ms; a tap at 8,650 (650 < 700) is ignored and one
            // at 8,700 passes.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            gameClick(position);
        }
    }

    private void gameClick(int position) {
        // With a null context, a tap that passed the debounce does nothing.
        if(context != null) {
            // Ad entries skip the load-view choice, the refresh flags and the report.
            if (games.get(position).getGame_custom_ads().equals("ads")) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(games.get(position).getLink())));
            } else {
                openAndplayGame(position);
                GameZoneFragment.isrefreshneeded = true;
                GameZoneActivity.isrefreshneeded = true;
                // Runs only after openAndplayGame returns without throwing, since an escaping
                // launch exception stops this method first.
                new GameStaticData.UpdateRecentGame(games.get(position).getId(), games.get(position).getLink(), Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).execute(GameStaticData.UpdateBASEURL);
            }
        }
    }

    private void openAndplayGame(int i){
        Log.w("msg","gamezone recent Gamezone load view "+games.get(i).getGamezone_load_view());
        Log.w("msg","gamezone recent Gamezone load link "+games.get(i).getLink());
        // The load view must be non-null, since equals is called on it.
        if(games.get(i).getGamezone_load_view().equals(GameStaticData.gamezone_webview)){
            try {
                Intent intent = new Intent(context, GameWebViewActivity.class);
                intent.putExtra("gamesid",games.get(i).getId());
                intent.putExtra("gamelink",games.get(i).getLink());
                intent.putExtra("orientation",games.get(i).getScreenorientation());
                context.startActivity(intent);
            }catch (ActivityNotFoundException e){
                Log.w("msg","gamezone recent Gamezone load link  exception "+games.get(i).getLink());
                // Reached only when GameWebViewActivity cannot be resolved; if this ACTION_VIEW
                // start also fails, the exception propagates to the click handler.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(games.get(i).getLink())));
            }

        }else if(games.get(i).getGamezone_load_view().equals(GameStaticData.gamezone_browser)){
            // Same action as the default branch below.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(games.get(i).getLink())));
        }else {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(games.get(i).getLink())));
        }
    }

    /**
     * Per-row view references, filled and used only within one getView call, since rows are not
     * recycled.
     */
    public class Holder
    {
        TextView title;
        TextView rating;
        TextView addLabel;
        ImageView icon;
        ImageView downloadIcon;
        RelativeLayout itemsLayout;
        RelativeLayout gameLayout;

    }
}
