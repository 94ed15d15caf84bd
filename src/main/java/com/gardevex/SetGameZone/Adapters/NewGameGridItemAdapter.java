/*
 * Fills grid cells from gamezone_newgame_items with each game's title, rating and medium preview
 * image, plus an ad marker for entries flagged "ads". Taps on the play button or the whole card go
 * to gameClick. Entries flagged "ads" open their link directly. Other entries go through the
 * remove-ads and ad-readiness checks and then reach openAndplayGame. For these, gameClick also
 * sets the refresh flags on GameZoneFragment and OnlineGameListActivity and records the game
 * through UpdateRecentGame. openAndplayGame chooses the in-app web view or an external VIEW intent
 * from the game's load-view value.
 */
package com.gardevex.SetGameZone.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NewGameGridItemAdapter extends BaseAdapter {
    String sourceTag = "";
    Context context;
    Activity activity;
    /**
     * Per instance, so each adapter uses the inflater from its own context.
     */
    private LayoutInflater inflater = null;
    ArrayList<GameZoneModel> games;
    private ViewGroup parent;

    public NewGameGridItemAdapter(Context context, Activity activity, ArrayList<GameZoneModel> gameModelArrayList, String sourceTag) {
        this.sourceTag = sourceTag;
        this.context = context;
        this.activity = activity;
        this.games = gameModelArrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // Tracks the list passed to the constructor by reference, so its current size is the cell
        // count.
        return this.games.size();
    }

    public Object getItem(int position) {
        // Returns the boxed position, not the GameZoneModel.
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    @SuppressLint({"ViewHolder"})
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        this.parent = parent;
        // Inflates a new view on every call without reusing convertView, so each call builds and
        // fills its own Holder.
        View inflate = inflater.inflate(R.layout.gamezone_newgame_items, null);
        holder.ratingView = (TextView) inflate.findViewById(R.id.newGame_rating);
        holder.titleView = (TextView) inflate.findViewById(R.id.newGame_title);
        holder.playLayout = (RelativeLayout) inflate.findViewById(R.id.newGame_play);
        holder.adView = (ImageView) inflate.findViewById(R.id.txt_ad);
        holder.iconView = (RoundedImageView) inflate.findViewById(R.id.newGame_icon);
        holder.clickLayout = (RelativeLayout) inflate.findViewById(R.id.newGame_click);
        holder.gameLayout = (RelativeLayout) inflate.findViewById(R.id.newGame_lay);
        // getGame_custom_ads must be non-null since equals is called on it. Only the exact value
        // "ads" shows the txt_ad marker, and any other value hides it with GONE, so it takes no
        // space.
        if (this.games.get(position).getGame_custom_ads().equals("ads")) {
            holder.adView.setVisibility(View.VISIBLE);
        } else {
            holder.adView.setVisibility(View.GONE);
        }
        holder.titleView.setText(this.games.get(position).getName());
        holder.ratingView.setText(this.games.get(position).getGame_rating());
        Log.w("msg", "gamezone newGame icon  " + this.games.get(position).getMediumPreview());
        Log.w("msg", "gamezone newGame name  " + this.games.get(position).getName());
        try {
            // Exceptions from Picasso are swallowed so the cell is still returned with its title
            // and rating set.
            Picasso.get().load(this.games.get(position).getMediumPreview()).placeholder(R.drawable.place_640).into(holder.iconView);
        } catch (Exception e) {
        }
        // Play button and card share the same behaviour through separate listener instances fixed
        // to this position.
        holder.playLayout.setOnClickListener(new newGameClick(position));
        holder.gameLayout.setOnClickListener(new newGameClick(position));
        return inflate;
    }

    /**
     * Keeps the position captured when the cell was built; views are rebuilt each call, so it
     * stays matched to its game.
     */
    private class newGameClick implements View.OnClickListener {
        int position;

        public newGameClick(int pos) {
            this.position = pos;
        }

        public void onClick(View view) {
            gameClick(this.position);
        }
    }

    /**
     * Example: an entry with custom ads "ads" skips all ad checks, the refresh flags and the
     * recent-game report, and goes straight to its link in a VIEW intent.
     */
    private void gameClick(int position) {
        Log.w("msg", "game trending link : -- " + this.games.get(position).getLink());
        if (this.games.get(position).getGame_custom_ads().equals("ads")) {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.games.get(position).getLink())));
        } else {
            if (!PreferenceManager.getBooleanData(context, "is_remove_ads")) {
                if (DownloadClickIntAdmobAdLoader.isAdLoaded(activity)) {
                    // Unlike the recent-games adapter, nativeshow here opens the game before
                    // starting CustomFirstActivity, so the ad screen appears above the game.
                    // newadfinished requests the next interstitial and then opens the game.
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
                // With the remove-ads preference set, the game opens with no ad checks at all.
                openAndplayGame(position);
            }
            // These run only for entries not flagged "ads", and right after the click rather than
            // from an ad callback.
            GameZoneFragment.isrefreshneeded = true;
            OnlineGameListActivity.isrefreshneeded = true;
            // Sends the game's id, link and the device's ANDROID_ID, with the update base URL as
            // the single argument to execute.
            new GameStaticData.UpdateRecentGame(this.games.get(position).getId(), this.games.get(position).getLink(), Settings.Secure.getString(this.context.getContentResolver(), "android_id")).execute(new String[]{GameStaticData.UpdateBASEURL});
        }
    }

    private void openAndplayGame(int position) {
        Log.w("msg", "gamezone newGame  Gamezone_load_view  " + this.games.get(position).getGamezone_load_view());
        // getGamezone_load_view must be non-null. Only the web-view value opens
        // GameWebViewActivity, and every other value opens the link externally. Unlike the
        // recent-games adapter, there is no fallback if GameWebViewActivity cannot be started.
        if (this.games.get(position).getGamezone_load_view().equals(GameStaticData.gamezone_webview)) {
            // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context.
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

    public static class Holder {
        RelativeLayout gameLayout;
        TextView titleView;
        RelativeLayout clickLayout;
        RelativeLayout playLayout;
        TextView ratingView;
        RoundedImageView iconView;
        ImageView adView;

        public Holder() {
        }
    }
}
