/*
 * Feeds a RecyclerView with recent games, one row for each GameZoneModel, and launches a game when
 * a row or its download icon is tapped. onCreateViewHolder inflates a row and MyViewHolder finds
 * its views; onBindViewHolder fills in the name, rating and icon and attaches a GameListener for
 * that position. The listener calls gameClick, which runs the ad step before openAndplayGame, sets
 * refresh flags on two screens and reports the game to the server with the device's android_id.
 * Every tap takes this same flow, and no entry type bypasses it.
 */
package com.gardevex.SetGameZone.Adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.SetGameZone.Activity.GameWebViewActivity;
import com.gardevex.SetGameZone.Activity.OnlineGameListActivity;
import com.gardevex.SetGameZone.Fragment.GameZoneFragment;
import com.gardevex.SetGameZone.GameStaticData;
import com.gardevex.gamezone.Model.GameZoneModel;
import com.gardevex.preference.PreferenceManager;
import com.gardevex.prefixAd.BigNativeAdLoader;
import com.gardevex.prefixAd.CustomFirstActivity;
import com.gardevex.prefixAd.DownloadClickIntAdmobAdLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class RecentMoreGameItemsAdpter extends  RecyclerView.Adapter<RecentMoreGameItemsAdpter.MyViewHolder> {
    Context context;
    String tag = "";
    Activity activity;
    ArrayList<GameZoneModel> games;
    /**
     * applicationContext is used for every launch except CustomFirstActivity, which is started
     * through activity. The list is held by reference.
     */
    public RecentMoreGameItemsAdpter(Context applicationContext, Activity activity, ArrayList<GameZoneModel> list, String str) {
        this.context = applicationContext;
        this.activity = activity;
        this.games = list;
        this.tag = str;

    }


    /**
     * position is the index that was bound when the row's listener was made, so games must still
     * hold an entry at that index.
     */
    private void gameClick(int position) {
        if (context != null) {
            boolean isRemoveAds = PreferenceManager.getBooleanData(context,
                    "is_remove_ads");
            // When the remove-ads preference is set, the game opens at once with no ad.
            if (!isRemoveAds) {
                // When an interstitial is loaded, the game opens from its callbacks, while the
                // flags and the report after this block run as soon as newshowAd returns.
                if (DownloadClickIntAdmobAdLoader.isAdLoaded(activity)) {
                    DownloadClickIntAdmobAdLoader.newshowAd(activity, false, new DownloadClickIntAdmobAdLoader.newadfinish() {
                        @Override
                        public void nativeshow() {
                            Log.e("msg", "loadAdcustom ");
                            openAndplayGame(position);
                            Intent intent1 = new Intent(context, CustomFirstActivity.class);
                            activity.startActivity(intent1);
                        }

                        @Override
                        public void newadfinished() {
                            Log.e("msg", "loadAd ");
                            DownloadClickIntAdmobAdLoader.loadAd(activity);
                            openAndplayGame(position);
                        }
                    });
                } else {
                    // With no interstitial loaded, a ready big native ad adds CustomFirstActivity
                    // after the game; otherwise only the game opens.
                    if (BigNativeAdLoader.isreadytoshow(context)) {
                        openAndplayGame(position);
                        Intent intent = new Intent(context, CustomFirstActivity.class);
                        activity.startActivity(intent);
                    } else {
                        openAndplayGame(position);
                    }
                }
            }else {
                openAndplayGame(position);
            }
            // These flags tell the two other game screens to reload their lists.
            GameZoneFragment.isrefreshneeded = true;
            OnlineGameListActivity.isrefreshneeded = true;

            // Report the played game to the recent-games list on the server
            new GameStaticData.UpdateRecentGame(games.get(position).getId(), games.get(position).getLink(), Settings.Secure.getString(context.getContentResolver(), "android_id")).execute(GameStaticData.UpdateBASEURL);

        }
    }

    /**
     * gamezone_webview opens GameWebViewActivity, and any other load-view value sends an
     * ACTION_VIEW intent for the link. The web-view intent and both ACTION_VIEW branches carry
     * FLAG_ACTIVITY_NEW_TASK because they are started through context.
     */
    private void openAndplayGame(int position) {
        Log.w("msg", "gamezone recent more Items Gamezone_load_view"+games.get(position).getGamezone_load_view());
        Log.w("msg", "gamezone recent more Items link"+games.get(position).getLink());
        if(games.get(position).getGamezone_load_view().equals(GameStaticData.gamezone_webview)){
            try {
                // FLAG_ACTIVITY_NEW_TASK: the context may not be an activity
                Intent intent = new Intent(context, GameWebViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                intent.putExtra("gamesid", games.get(position).getId());
                intent.putExtra("gamelink", games.get(position).getLink());
                intent.putExtra("orientation", games.get(position).getScreenorientation());
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {

                // Reached when GameWebViewActivity cannot be resolved; the link is then handed to
                // an external viewer.
                Log.w("msg", "gamezone recent more Items link error "
                );
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(games.get(position).getLink())));
            }
        }else if(games.get(position).getGamezone_load_view().equals(GameStaticData.gamezone_browser)){
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(games.get(position).getLink())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }else {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(games.get(position).getLink())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MyViewHolder holder, int position) {
        // Each bind sets new click listeners, so the listeners always target the position bound
        // last.
        GameZoneModel GameCTDZoneListitem = games.get(position);
        holder.appName.setText(GameCTDZoneListitem.getName());
        holder.rating.setText(GameCTDZoneListitem.getGame_rating());
        // Any exception while building the Picasso request is swallowed, and the icon then stays
        // as the layout defines it.
        try {
            Log.w("msg", "gamezone recent more Items "+ games.get(position).getSmallPreview());
            Picasso.get().load(games.get(position).getSmallPreview()).placeholder(R.drawable.place_180).into(holder.appIcon);
        } catch (Exception e) {
        }

        // Both the whole row and the download icon launch the game at the same position.
        holder.itemLayout.setOnClickListener(new GameListener(position));
        holder.downloadIcon.setOnClickListener(new GameListener(position));

    }

    @NonNull
    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // The row is inflated against parent but not attached, so the RecyclerView lays it out
        // with the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamezone_recent_more_items, parent, false);
        return new MyViewHolder(view);
    }

    // Every row gets its own view type
    @Override
    public int getItemViewType(int position) {
        // Because the view type equals the position, holders are pooled by position, and a
        // recycled holder comes back only for its own row.
        return position;
    }


    /**
     * The row's views are looked up once, when the holder is created, so onBindViewHolder only
     * sets their content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView  appIcon, downloadIcon;
        CardView card;
        RelativeLayout  itemLayout;
        RelativeLayout  gameLayout;
        TextView appName,
                rating;
        View rootView;

        public MyViewHolder(View view) {
            super(view);
            this.rootView = view;


            appName = view.findViewById(R.id.recent_app_name);
            downloadIcon = view.findViewById(R.id.recent_app_download);
            rating = view.findViewById(R.id.recent_app_rating);
            appIcon = view.findViewById(R.id.recent_app_icon);
            itemLayout = view.findViewById(R.id.recent_game_items);
            gameLayout = view.findViewById(R.id.recent_game_lay);


        }
    }



    /**
     * The listener captures the row's position when it is created and forwards each click to
     * gameClick with that position.
     */
    private class GameListener implements View.OnClickListener {
        int position;

        public GameListener(int pos) {
            this.position = pos;
        }

        public void onClick(View v) {
            gameClick(this.position);
        }
    }

}
