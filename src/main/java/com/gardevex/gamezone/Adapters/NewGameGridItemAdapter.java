/*
 * Backs a grid of new games with rows inflated from gamezone_newgame_items, filling the title, the
 * rating and a medium preview, with the ad marker always hidden. Taps on the play area or the game
 * area pass a 700 ms adapter-wide debounce and reach gameClick. Entries whose custom-ads value is
 * "ads" open their link straight through ACTION_VIEW and are not reported. Every other entry
 * launches through openAndplayGame, raises the static refresh flags on GameZoneFragment and
 * GameZoneActivity, and executes GameStaticData.UpdateRecentGame with the game id, link and
 * ANDROID_ID.
 */
package com.gardevex.gamezone.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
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

public class NewGameGridItemAdapter extends BaseAdapter {
    /**
     * Per instance, so each adapter uses the inflater from its own context.
     */
    private LayoutInflater inflater;
    Context context;
    String label;
    ArrayList<GameZoneModel> games;
    private ViewGroup parentGroup;
    Activity activity;
    /**
     * Stamp of the last accepted tap. It is one value for all listeners, so an accepted tap on any
     * row blocks taps on every row for 700 ms.
     */
    private long lastTimeClicked = 0;

    public NewGameGridItemAdapter(Context context, Activity activity, ArrayList<GameZoneModel> games, String label) {
        this.label = label;
        this.context = context;
        this.activity = activity;
        this.games = games;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the model.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        parentGroup = parent;
        // Builds a new row on every call without reusing convertView, so every row gets fresh
        // views and fresh listeners.
        View rowView = inflater.inflate(R.layout.gamezone_newgame_items, null);
        holder.rating=(TextView) rowView.findViewById(R.id.newGame_rating);
        holder.title=(TextView) rowView.findViewById(R.id.newGame_title);
        holder.playLayout = rowView.findViewById(R.id.newGame_play);
        holder.adIcon = rowView.findViewById(R.id.txt_ad);
        holder.icon=(ImageView) rowView.findViewById(R.id.newGame_icon);
        holder.clickLayout = rowView.findViewById(R.id.newGame_click);
        holder.gameLayout = rowView.findViewById(R.id.newGame_lay);

        // The ad marker is hidden in this grid whatever the entry's custom-ads value is.
        holder.adIcon.setVisibility(View.GONE);
        holder.title.setText(games.get(position).getName());
        holder.rating.setText(games.get(position).getGame_rating());
        Log.w("msg", "gamezone newGame icon  " + games.get(position).getMediumPreview());
        Log.w("msg", "gamezone newGame name  " + games.get(position).getName());
        try {
            // Exceptions from the Picasso request are swallowed, and the row is still returned
            // with whatever the icon view already holds.
            Picasso.get().load(games.get(position).getMediumPreview()).placeholder(R.drawable.place_640).into(holder.icon);
        }catch (Exception e){

        }

        // Both areas get separate listeners fixed to this position, and they go through the same
        // debounce.
        holder.playLayout.setOnClickListener(new newGameClick(position));
        holder.gameLayout.setOnClickListener(new newGameClick(position));

        return rowView;
    }

    private class newGameClick implements View.OnClickListener {

        int position;

        public newGameClick(int pos) {
            this.position = pos;
        }

        @Override
        public void onClick(View view) {
            // Example: after an accepted tap at 5,000 ms, a tap at 5,699 gives 699 < 700 and is
            // ignored; a tap at 5,700 gives exactly 700 and passes.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            gameClick(position);
        }
    }

    private void gameClick(int position) {
        Log.w("msg","game trending link : -- "+games.get(position).getLink());
        // The custom-ads value must be non-null. "ads" entries skip both the load-view choice and
        // the recent-game report.
        if (games.get(position).getGame_custom_ads().equals("ads")) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(games.get(position).getLink())));
        } else {
            openAndplayGame(position);
            GameZoneFragment.isrefreshneeded = true;
            GameZoneActivity.isrefreshneeded = true;
            // Runs only after openAndplayGame returns; it is executed against UpdateBASEURL with
            // the id, link and ANDROID_ID.
            new GameStaticData.UpdateRecentGame(games.get(position).getId(), games.get(position).getLink(), Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).execute(GameStaticData.UpdateBASEURL);
        }
    }

    public static class Holder {

        TextView title;
        TextView rating;
        ImageView icon;
        ImageView adIcon;
        RelativeLayout clickLayout;
        RelativeLayout playLayout;
        RelativeLayout gameLayout;
    }

    private void openAndplayGame(int i) {
        Log.w("msg", "gamezone newGame  Gamezone_load_view  " + games.get(i).getGamezone_load_view());
        // This branch has no ActivityNotFoundException fallback; if GameWebViewActivity cannot be
        // started, the exception reaches the click handler.
        if (games.get(i).getGamezone_load_view().equals(GameStaticData.gamezone_webview)) {
            Intent intent = new Intent(context, GameWebViewActivity.class);
            intent.putExtra("gamesid", games.get(i).getId());
            intent.putExtra("gamelink", games.get(i).getLink());
            intent.putExtra("orientation", games.get(i).getScreenorientation());
            context.startActivity(intent);
        } else if (games.get(i).getGamezone_load_view().equals(GameStaticData.gamezone_browser)) {
            // Same action as the default branch below: an ACTION_VIEW intent for the link.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(games.get(i).getLink())));
        } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(games.get(i).getLink())));
        }
    }
}
