/*
 * Backs a grid of games with rows inflated from gamezone_recent_items, each showing a title and a
 * small preview loaded by Picasso. Taps on the item area or the download view first pass a 700 ms
 * debounce shared by the whole adapter, then reach gameClick. The game opens in
 * GameWebViewActivity when its load view equals GameStaticData.gamezone_webview; otherwise its
 * link goes to any ACTION_VIEW handler. After the launch starts, the static isrefreshneeded flags
 * on GameZoneFragment and GameZoneActivity are raised and a GameStaticData.UpdateRecentGame task
 * is executed with the game id, link and the device ANDROID_ID.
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
import com.gardevex.gamezone.Fragment.GameFragment;
import com.gardevex.gamezone.Fragment.GameZoneFragment;
import com.gardevex.gamezone.GameStaticData;
import com.gardevex.gamezone.Model.GameZoneModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DefaultGridItemAdapter extends BaseAdapter {
    /**
     * Static, so every instance shares one inflater, and each constructor call replaces it with
     * one taken from that instance's context.
     */
    private static LayoutInflater inflater;
    Context context;
    String label;
    ArrayList<GameZoneModel> games;
    Activity activity;
    GameFragment fragment;
    /**
     * Elapsed-realtime stamp of the last accepted tap, shared by every listener of this adapter,
     * so the debounce spans all rows and not just one.
     */
    private long lastTimeClicked = 0;

    public DefaultGridItemAdapter(Context context,Activity activity,ArrayList<GameZoneModel> games, String label, GameFragment fragment){
        this.label=label;
        this.context=context;
        this.activity=activity;
        this.fragment = fragment;
        this.games=games;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the GameZoneModel; callers that want the model must
        // index games directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        Holder holder=new Holder();
        // A fresh row is inflated on every call and convertView is never reused; with a null root,
        // the root's layout params from the XML are not applied.
        View rowView = inflater.inflate(R.layout.gamezone_recent_items, null);
        holder.title=(TextView) rowView.findViewById(R.id.recent_app_name);
        holder.downloadCount=(TextView) rowView.findViewById(R.id.recent_app_download);
        holder.rating=(TextView) rowView.findViewById(R.id.recent_app_rating);
        holder.icon=(ImageView) rowView.findViewById(R.id.recent_app_icon);
        holder.itemsLayout = rowView.findViewById(R.id.recent_game_items);
        holder.gameLayout = rowView.findViewById(R.id.recent_game_lay);

        holder.title.setText(games.get(position).getName());

        // Any exception while building the Picasso request is swallowed, so the row is still
        // returned, only without its preview.
        try {
            Log.w("msg","game recent image : -- "+games.get(position).getSmallPreview());

            Picasso.get().load(games.get(position).getSmallPreview()).placeholder(R.drawable.place_180).into(holder.icon);
        }catch (Exception e){

        }

        // Each view gets its own listener fixed to this position; both listeners share the
        // adapter-wide debounce.
        holder.itemsLayout.setOnClickListener(new GameListener(position));
        holder.downloadCount.setOnClickListener(new GameListener(position));
        return rowView;
    }
    private class GameListener implements View.OnClickListener {

        int position;
        public GameListener(int pos){
            this.position = pos;
        }

        @Override
        public void onClick(View view) {
            // Example: an accepted tap at 10,000 ms sets the stamp; a tap at 10,500 (500 < 700) is
            // dropped and one at 10,800 is accepted. Dropped taps leave the stamp unchanged.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            gameClick(position);
        }
    }

    @SuppressLint("HardwareIds")
    private void gameClick(int position) {
        // With a null context, the launch, the flags and the report are all skipped.
        if(context != null) {
            openAndplayGame(position);
            GameZoneFragment.isrefreshneeded = true;
            GameZoneActivity.isrefreshneeded = true;
            // Runs only after the launch call returns; the id, link and ANDROID_ID go to the task,
            // which is executed against UpdateBASEURL.
            new GameStaticData.UpdateRecentGame(games.get(position).getId(), games.get(position).getLink(), Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).execute(GameStaticData.UpdateBASEURL);
        }
    }

    private void openAndplayGame(int i){
        // The load view must be non-null, since equals is called on it.
        if(games.get(i).getGamezone_load_view().equals(GameStaticData.gamezone_webview)){
            try {
                Log.w("msg","game recent gameClick : -- "+games.get(i).getLink());

                Intent intent = new Intent(context, GameWebViewActivity.class);
                intent.putExtra("gamesid",games.get(i).getId());
                intent.putExtra("gamelink",games.get(i).getLink());
                intent.putExtra("orientation",games.get(i).getScreenorientation());
                context.startActivity(intent);
            }catch (ActivityNotFoundException e){
                Log.w("msg","game recent catch : -- "+games.get(i).getLink());

                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(games.get(i).getLink())));
            }
        }else if(games.get(i).getGamezone_load_view().equals(GameStaticData.gamezone_browser)){
            // The browser branch and the default branch do the same thing: they start an
            // ACTION_VIEW intent for the link.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(games.get(i).getLink())));
        }else {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(games.get(i).getLink())));
        }
    }


    /**
     * Per-row view references. They are filled and used only inside one getView call, because rows
     * are never recycled.
     */
    public class Holder
    {
        TextView title;
        TextView rating;
        ImageView icon;
        TextView downloadCount;
        RelativeLayout itemsLayout;
        RelativeLayout gameLayout;
    }
}
