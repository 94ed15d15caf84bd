/*
 * Binds a list of GameZoneModel entries to grid cells built from gamezone_recent_items, showing
 * each game's name and small preview image. Taps on a cell or its download label go to gameClick.
 * gameClick checks, in order, the "is_remove_ads" preference, a loaded
 * DownloadClickIntAdmobAdLoader ad, then BigNativeAdLoader readiness. Each branch reaches
 * openAndplayGame, either directly or from an ad callback. When context is non-null, every click
 * also sets the refresh flags on GameZoneFragment and OnlineGameListActivity and sends the game to
 * UpdateRecentGame. openAndplayGame picks between the in-app GameWebViewActivity and an external
 * VIEW intent based on the game's load-view value.
 */
package com.gardevex.SetGameZone.Adapters;

import android.annotation.SuppressLint;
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class DefaultGridItemAdapter extends BaseAdapter {
    String sourceTag = "";
    Context context;
    Activity activity;
    /**
     * Static, so every instance shares one inflater; each constructor call replaces it with one
     * from that instance's context.
     */
    private static LayoutInflater inflater = null;
    ArrayList<GameZoneModel> games;

    public DefaultGridItemAdapter(Context context, Activity activity, ArrayList<GameZoneModel> gameModelArrayList, String sourceTag) {
        this.sourceTag = sourceTag;
        this.context = context;
        this.activity = activity;
        this.games = gameModelArrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // The list is kept by reference from the constructor, so the count follows whatever the
        // caller's list currently holds.
        return this.games.size();
    }

    public Object getItem(int position) {
        // Returns the boxed position rather than the model, so callers needing the game must index
        // games themselves.
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    @SuppressLint({"ViewHolder"})
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder2 = new Holder();
        // A new view is inflated on every call and convertView is ignored, so each Holder serves a
        // single call; the lint suppression above covers this.
        View inflate = inflater.inflate(R.layout.gamezone_recent_items, null);
        holder2.nameView = (TextView) inflate.findViewById(R.id.recent_app_name);
        holder2.downloadView = (TextView) inflate.findViewById(R.id.recent_app_download);
        holder2.ratingView = (TextView) inflate.findViewById(R.id.recent_app_rating);
        holder2.iconView = (ImageView) inflate.findViewById(R.id.recent_app_icon);
        holder2.itemLayout = (RelativeLayout) inflate.findViewById(R.id.recent_game_items);
        holder2.gameLayout = (RelativeLayout) inflate.findViewById(R.id.recent_game_lay);
        holder2.nameView.setText(this.games.get(position).getName());
        // Any exception from the image load is swallowed so the cell is still returned with its
        // name set.
        try {
            Log.w("msg", "game recent image : -- " + this.games.get(position).getSmallPreview());
            Picasso.get().load(this.games.get(position).getSmallPreview()).placeholder(R.drawable.place_180).into(holder2.iconView);
        } catch (Exception e) {
        }
        // The cell and the download label share one handler, each with its own listener fixed to
        // this position.
        holder2.itemLayout.setOnClickListener(new GameListener(position));
        holder2.downloadView.setOnClickListener(new GameListener(position));
        return inflate;
    }

    /**
     * Holds the position captured at bind time; because getView rebuilds each view, that position
     * always matches the cell's game.
     */
    private class GameListener implements View.OnClickListener {
        int position;

        public GameListener(int pos) {
            this.position = pos;
        }

        public void onClick(View view) {
            gameClick(this.position);
        }
    }

    /**
     * Example: with ads enabled, no interstitial loaded and the native ad ready, the game opens
     * first and CustomFirstActivity is then started on top of it.
     */
    private void gameClick(int position) {
        if (context != null) {
            if (!PreferenceManager.getBooleanData(context, "is_remove_ads")) {
                if (DownloadClickIntAdmobAdLoader.isAdLoaded(activity)) {
                    Log.w("msg", "Ad check 1");
                    // In this adapter nativeshow only starts CustomFirstActivity and does not open
                    // the game. newadfinished requests the next interstitial before opening the
                    // game.
                    DownloadClickIntAdmobAdLoader.newshowAd(activity, true, new DownloadClickIntAdmobAdLoader.newadfinish() {
                        @Override
                        public void nativeshow() {
                            Intent i = new Intent(context, CustomFirstActivity.class);
                            activity.startActivity(i);
                        }

                        @Override
                        public void newadfinished() {
                            DownloadClickIntAdmobAdLoader.loadAd(activity);
                            openAndplayGame(position);
                        }
                    });
                } else if (BigNativeAdLoader.isreadytoshow(context)) {
                    openAndplayGame(position);
                    Intent i = new Intent(context, CustomFirstActivity.class);
                    activity.startActivity(i);
                } else {
                    Log.w("msg", "Ad check 2");
                    openAndplayGame(position);
                }
            } else {
                // The remove-ads preference skips every ad check and opens the game at once.
                Log.w("msg", "Ad check 2");
                openAndplayGame(position);
            }

            // The flags are set as soon as the click is handled, not from inside the ad callbacks.
            GameZoneFragment.isrefreshneeded = true;
            OnlineGameListActivity.isrefreshneeded = true;
            // Reports the game's id and link together with the device's ANDROID_ID; execute
            // receives the update base URL as its only argument.
            new GameStaticData.UpdateRecentGame(games.get(position).getId(), games.get(position).getLink(), Settings.Secure.getString(context.getContentResolver(), "android_id")).execute(new String[]{GameStaticData.UpdateBASEURL});
        }
    }

    private void openAndplayGame(int position) {
        // getGamezone_load_view must be non-null because equals is called on it. Values other than
        // the web-view constant, including the browser one, open the link with a VIEW intent.
        if (this.games.get(position).getGamezone_load_view().equals(GameStaticData.gamezone_webview)) {
            try {
                Log.w("msg", "game recent gameClick : -- " + this.games.get(position).getLink());
                // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
                // Activity.
                Intent intent = new Intent(this.context, GameWebViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("gamesid", this.games.get(position).getId());
                intent.putExtra("gamelink", this.games.get(position).getLink());
                intent.putExtra("orientation", this.games.get(position).getScreenorientation());
                this.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w("msg", "game recent catch : -- " + this.games.get(position).getLink());
                this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.games.get(position).getLink())));
            }
        } else if (this.games.get(position).getGamezone_load_view().equals(GameStaticData.gamezone_browser)) {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.games.get(position).getLink())));
        } else {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.games.get(position).getLink())));
        }
    }

    /**
     * Groups the views found in one inflated cell; a fresh instance is made on each getView call.
     */
    public class Holder {
        RelativeLayout gameLayout;
        TextView nameView;
        TextView downloadView;
        TextView ratingView;
        RelativeLayout itemLayout;
        ImageView iconView;

        public Holder() {
        }
    }
}
