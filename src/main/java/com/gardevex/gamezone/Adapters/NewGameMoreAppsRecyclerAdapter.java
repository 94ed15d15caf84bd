/*
 * Feeds a RecyclerView of games from a list of GameZoneModel, binding the title, the rating and a
 * medium preview loaded by Picasso into gamezone_newgame_items rows. Taps on the whole item or on
 * its play area pass a 700 ms debounce shared by the adapter. A tap then hands the position to the
 * hosting NewGameMoreAppActivity through loadAdOnGameItemClick, raises the static refresh flags
 * and reports the game with GameStaticData.UpdateRecentGame. The public openAndplayGame does the
 * actual launch, choosing GameWebViewActivity or an ACTION_VIEW intent from the model's load view.
 */
package com.gardevex.gamezone.Adapters;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.gamezone.Activity.GameWebViewActivity;
import com.gardevex.gamezone.Activity.GameZoneActivity;
import com.gardevex.gamezone.Activity.NewGameMoreAppActivity;
import com.gardevex.gamezone.Fragment.GameZoneFragment;
import com.gardevex.gamezone.GameStaticData;
import com.gardevex.gamezone.Model.GameZoneModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class NewGameMoreAppsRecyclerAdapter extends RecyclerView.Adapter<NewGameMoreAppsRecyclerAdapter.MyViewHolder> {
    Context context;
    Activity activity;
    String label;
    ArrayList<GameZoneModel> games;
    /**
     * Stamp of the last accepted tap, shared by every row's listeners.
     */
    private long lastTimeClicked = 0;

    @Override
    public void onBindViewHolder(@NonNull @NotNull NewGameMoreAppsRecyclerAdapter.MyViewHolder holder, int position) {
        GameZoneModel modelClass = games.get(position);
        holder.title.setText(modelClass.getName());
        holder.rating.setText(modelClass.getGame_rating());

        try {
            // Exceptions from the Picasso request are swallowed, so binding still finishes and the
            // click listeners below are still set.
            Picasso.get().load(games.get(position).getMediumPreview()).placeholder(R.drawable.place_640).into(holder.icon);
        }catch (Exception e){

        }

        Log.w("msg","gamezone newGame more  icon  "+games.get(position).getMediumPreview());
        Log.w("msg","gamezone newGame more  name  "+games.get(position).getName());


        // New listeners are made on every bind and capture the bound position; the root item and
        // the play area both route to newGameClick.
        holder.itemView.setOnClickListener(new GameClick(position));
        holder.playLayout.setOnClickListener(new GameClick(position));
    }

    @NonNull
    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // The parent is used only for layout params; the view is not attached here because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamezone_newgame_items, parent, false);

        return new MyViewHolder(view);
    }

    public NewGameMoreAppsRecyclerAdapter(Context context, Activity activity, ArrayList<GameZoneModel> modelClasses, String label) {
        this.context=context;
        this.games = modelClasses;
        this.label=label;
        this.activity = activity;
    }

    /**
     * The context must be a NewGameMoreAppActivity, or the cast throws ClassCastException. The
     * game is not launched here; that activity receives the position.
     */
    private void newGameClick(int position) {
        ((NewGameMoreAppActivity) context).loadAdOnGameItemClick(position);
        GameZoneFragment.isrefreshneeded = true;
        GameZoneActivity.isrefreshneeded = true;
        // Executed against UpdateBASEURL with the id, link and ANDROID_ID, after the hosting
        // activity has been called.
        new GameStaticData.UpdateRecentGame(games.get(position).getId(), games.get(position).getLink(), Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).execute(GameStaticData.UpdateBASEURL);
    }


    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView only reuses a holder for the
        // position it was created at; onCreateViewHolder ignores viewType.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView rating,title;
        RelativeLayout clickLayout;
        RelativeLayout playLayout;
        ImageView icon;
        RelativeLayout gameLayout;
        View rootView;

        public MyViewHolder(View view) {
            super(view);
            rootView = view;
            rating=view.findViewById(R.id.newGame_rating);
            title=view.findViewById(R.id.newGame_title);
            playLayout = view.findViewById(R.id.newGame_play);
            icon=view.findViewById(R.id.newGame_icon);
            clickLayout = view.findViewById(R.id.newGame_click);
            gameLayout = view.findViewById(R.id.newGame_lay);
        }
    }
    private class GameClick implements View.OnClickListener {

        int position;

        public GameClick(int pos) {
            this.position = pos;
        }

        @Override
        public void onClick(View v) {
            // Example: an accepted tap at 2,000 ms blocks taps until 2,700; a tap at 2,300 is
            // dropped without moving the stamp.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            newGameClick(position);
        }
    }
    /**
     * Public launch by list index; the click path in this adapter reaches the game through
     * loadAdOnGameItemClick, not through this method.
     */
    public void openAndplayGame(int i) {
        Log.w("msg", "gamezone newGame more  Gamezone_load_view  " + games.get(i).getGamezone_load_view());
        // The load view must be non-null. Webview mode passes the id, link and orientation as
        // extras, with no fallback if the activity is missing.
        if (games.get(i).getGamezone_load_view().equals(GameStaticData.gamezone_webview)) {
            Intent intent = new Intent(context, GameWebViewActivity.class);
            intent.putExtra("gamesid", games.get(i).getId());
            intent.putExtra("gamelink", games.get(i).getLink());
            intent.putExtra("orientation", games.get(i).getScreenorientation());
            context.startActivity(intent);
        } else if (games.get(i).getGamezone_load_view().equals(GameStaticData.gamezone_browser)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(games.get(i).getLink())));
        } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(games.get(i).getLink())));
        }
    }
}
