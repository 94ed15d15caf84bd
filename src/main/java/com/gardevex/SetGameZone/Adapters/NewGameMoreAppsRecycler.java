/*
 * Shows games in a RecyclerView using the same gamezone_newgame_items layout as the new-games
 * grid, with title, rating and medium preview image. Each holder looks up its child views once,
 * and each bind sets content and click listeners for its position. Every tap goes through the
 * remove-ads and ad-readiness checks to openAndplayGame. Each tap also sets the refresh flags on
 * GameZoneFragment and OnlineGameListActivity and reports the game to UpdateRecentGame. There is
 * no custom-ad branch and no ad marker here.
 */
package com.gardevex.SetGameZone.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class NewGameMoreAppsRecycler extends RecyclerView.Adapter<NewGameMoreAppsRecycler.MyViewHolder> {
    String sourceTag = "";
    Context context;
    Activity activity;
    ArrayList<GameZoneModel> games;

    public NewGameMoreAppsRecycler(Context context, Activity activity, ArrayList<GameZoneModel> gameModelArrayList, String sourceTag) {
        this.context = context;
        this.games = gameModelArrayList;
        this.sourceTag = sourceTag;
        this.activity = activity;
    }

    /**
     * Resolves the child views once per inflated view, so rebinding only updates text, image and
     * listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RelativeLayout playLayout;
        RelativeLayout clickLayout;
        RoundedImageView iconView;
        TextView ratingView;
        RelativeLayout gameLayout;
        View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.ratingView = itemView.findViewById(R.id.newGame_rating);
            this.titleView = itemView.findViewById(R.id.newGame_title);
            this.playLayout = itemView.findViewById(R.id.newGame_play);
            this.iconView = itemView.findViewById(R.id.newGame_icon);
            this.clickLayout = itemView.findViewById(R.id.newGame_click);
            this.gameLayout = itemView.findViewById(R.id.newGame_lay);
        }
    }

    public int getItemViewType(int position) {
        // Each position is its own view type; for example, position 3 has type 3. RecyclerView
        // pools recycled holders by type, so a holder is only reused for the same position.
        return position;
    }

    public int getItemCount() {
        // The size of the list passed to the constructor, held by reference.
        return this.games.size();
    }

    /**
     * Listeners are replaced on every bind with the bound position. The whole item view and the
     * play button are wired, and clickLayout and gameLayout get no listener of their own.
     */
    public void onBindViewHolder(@NonNull @NotNull MyViewHolder holder, final int position) {
        GameZoneModel gameModel = this.games.get(position);
        holder.titleView.setText(gameModel.getName());
        holder.ratingView.setText(gameModel.getGame_rating());
        // Any image-load exception is swallowed so the title and rating still show.
        try {
            Picasso.get().load(this.games.get(position).getMediumPreview()).placeholder(R.drawable.place_640).into(holder.iconView);
        } catch (Exception e) {
        }
        Log.w("msg", "gamezone newGame more  icon  " + this.games.get(position).getMediumPreview());
        Log.w("msg", "gamezone newGame more  name  " + this.games.get(position).getName());
        holder.itemView.setOnClickListener(new GameClick(position));
        holder.playLayout.setOnClickListener(new GameClick(position));
    }

    @NonNull
    @NotNull
    public MyViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the RecyclerView's layout params apply
        // and RecyclerView adds the view itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gamezone_newgame_items, parent, false));
    }

    /**
     * Carries the position from the bind that created it into newGameClick.
     */
    private class GameClick implements View.OnClickListener {
        int position;

        public GameClick(int pos) {
            this.position = pos;
        }

        public void onClick(View view) {
            newGameClick(this.position);
        }
    }

    /**
     * Example: with ads enabled and an interstitial loaded, newshowAd gets false as its flag.
     * nativeshow opens the game and then CustomFirstActivity, while newadfinished requests another
     * interstitial and then opens the game.
     */
    private void newGameClick(int position) {
        if (!PreferenceManager.getBooleanData(context, "is_remove_ads")) {
            if (DownloadClickIntAdmobAdLoader.isAdLoaded(activity)) {
                DownloadClickIntAdmobAdLoader.newshowAd(activity, false, new DownloadClickIntAdmobAdLoader.newadfinish() {
                    @Override
                    public void nativeshow() {
                        Log.e("msg", "loadAdcustom ");
                        openAndplayGame(position);

                        Intent intent = new Intent(context, CustomFirstActivity.class);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void newadfinished() {
                        Log.e("msg", "loadAd ");
                        DownloadClickIntAdmobAdLoader.loadAd(activity);

                        openAndplayGame(position);
                    }
                });

            } else if (BigNativeAdLoader.isreadytoshow(context)) {
                openAndplayGame(position);
                Intent intent = new Intent(context, CustomFirstActivity.class);
                activity.startActivity(intent);

            } else {
                openAndplayGame(position);
            }

        } else {
            openAndplayGame(position);

        }
        // Set on every tap as soon as it is handled, whichever ad branch ran.
        GameZoneFragment.isrefreshneeded = true;
        OnlineGameListActivity.isrefreshneeded = true;
        // Reports the game's id and link with the device's ANDROID_ID; the update base URL is the
        // only argument to execute.
        new GameStaticData.UpdateRecentGame(this.games.get(position).getId(), this.games.get(position).getLink(), Settings.Secure.getString(this.context.getContentResolver(), "android_id")).execute(new String[]{GameStaticData.UpdateBASEURL});
    }

    private void openAndplayGame(int position) {
        Log.w("msg", "gamezone newGame more  Gamezone_load_view  " + this.games.get(position).getGamezone_load_view());
        // getGamezone_load_view must be non-null. Only the web-view value opens
        // GameWebViewActivity, with FLAG_ACTIVITY_NEW_TASK for a non-Activity context. All other
        // values open the link in an external VIEW intent, with no fallback if the web-view
        // activity cannot start.
        if (this.games.get(position).getGamezone_load_view().equals(GameStaticData.gamezone_webview)) {
            Intent intent = new Intent(this.context, GameWebViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("gamesid", this.games.get(position).getId());
            intent.putExtra("gamelink", this.games.get(position).getLink());
            intent.putExtra("orientation", this.games.get(position).getScreenorientation());
            this.context.startActivity(intent);
        } else if (this.games.get(position).getGamezone_load_view().equals(GameStaticData.gamezone_browser)) {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.games.get(position).getLink())));
        } else {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.games.get(position).getLink())));
        }
    }
}
