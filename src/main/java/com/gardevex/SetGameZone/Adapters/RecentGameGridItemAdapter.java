/*
 * Builds one grid cell for each recent game in a list of GameZoneModel entries, and turns a tap on
 * the cell or its download icon into a game launch. getView inflates the cell, fills in the name,
 * rating, ad label and icon, and attaches a GameListener that holds the cell's position. The
 * listener calls gameClick. For an "ads" entry, gameClick opens the link directly; for any other
 * entry, it runs the ad step and then openAndplayGame. openAndplayGame chooses between an in-app
 * web view and an external VIEW intent. A played non-ads game also sets refresh flags on two
 * screens and is reported to the server with the device's android_id.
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

public class RecentGameGridItemAdapter extends BaseAdapter {
    /**
     * This field is static, so every instance shares one inflater, and each constructor replaces
     * it with one taken from the newest context.
     */
    private static LayoutInflater inflater = null;
    Context context;
    String tag = "";
    ArrayList<GameZoneModel> games;
    Activity activity;
    private ViewGroup parentGroup;

    /**
     * The list is held by reference, not copied, and getView and gameClick read it by position on
     * every call.
     */
    public RecentGameGridItemAdapter(Context context, Activity activity, ArrayList<GameZoneModel> list, String str) {
        tag = str;
        this.context = context;
        this.games = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
    }


    /**
     * position must be a valid index into games; the GameListener passes the position captured
     * when the cell was built.
     */
    private void gameClick(int position) {
        if (context != null) {
            // Entries marked "ads" open their link in an external viewer and skip the ad step, the
            // refresh flags and the server report, because those sit only in the else branch.
            if (games.get(position).getGame_custom_ads().equals("ads")) {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(games.get(position).getLink())));
            } else {
                // When the remove-ads preference is set, the game opens at once with no ad.
                boolean isRemoveAds = PreferenceManager.getBooleanData(context,
                        "is_remove_ads");
                if (!isRemoveAds) {
                    // A loaded interstitial is shown first and the game opens from its callbacks,
                    // so the refresh flags and the report below run as soon as newshowAd returns,
                    // before either callback.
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
                        // With no interstitial loaded, a ready big native ad adds
                        // CustomFirstActivity after the game, as nativeshow does; otherwise only
                        // the game opens.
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
    }

    /**
     * The load-view value decides the launch: gamezone_webview opens GameWebViewActivity with the
     * id, link and orientation extras, and any other value, browser included, sends an ACTION_VIEW
     * intent for the link. equals is called on that value, so it must not be null.
     */
    private void openAndplayGame(int position) {
        Log.w("msg", "gamezone recent Gamezone load view "+games.get(position).getGamezone_load_view());
        Log.w("msg", "gamezone recent Gamezone load link "+games.get(position).getLink());
        if(games.get(position).getGamezone_load_view().equals(GameStaticData.gamezone_webview )){
            try {
                Intent intent = new Intent(context, GameWebViewActivity.class);
                intent.putExtra("gamesid", games.get(position).getId());
                intent.putExtra("gamelink", games.get(position).getLink());
                intent.putExtra("orientation", games.get(position).getScreenorientation());
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w("msg", "gamezone recent Gamezone load link  exception "+games.get(position).getLink());
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(games.get(position).getLink())));
            }
        }else if(
                games.get(position).getGamezone_load_view().equals(GameStaticData.gamezone_browser )
        ){
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(games.get(position).getLink())));
        }else {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(games.get(position).getLink())));
        }

    }

    public int getCount() {
        return this.games.size();
    }

    /**
     * This returns the position itself, not the GameZoneModel, and getItemId does the same.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"ViewHolder"})
    public View getView(final int position, View convertView, ViewGroup parent) {
        this.parentGroup = parent;
        final Holder holder = new Holder();
        View view = inflater.inflate(R.layout.gamezone_recent_items, null);
        holder.appName = (TextView) view.findViewById(R.id.recent_app_name);
        holder.appIcon = (ImageView) view.findViewById(R.id.recent_app_icon);
        holder.rating = (TextView) view.findViewById(R.id.recent_app_rating);
        holder.downloadIcon = (ImageView) view.findViewById(R.id.recent_app_download);
        holder.gameLayout = (RelativeLayout) view.findViewById(R.id.recent_game_lay);
        holder.itemLayout = (RelativeLayout) view.findViewById(R.id.recent_game_items);
        holder.addLabel = (TextView) view.findViewById(R.id.game_add);

        // The label is set explicitly in both cases, so it shows only for entries whose custom-ads
        // value is "ads".
        if (this.games.get(position).getGame_custom_ads().equals("ads")) {
            holder.addLabel.setVisibility(View.VISIBLE);
        }else{
            holder.addLabel.setVisibility(View.GONE);
        }

        holder.gameLayout.setVisibility(View.VISIBLE);
        holder.appName.setText(this.games.get(position).getName());
        holder.rating.setText(this.games.get(position).getGame_rating());
        // Any exception while building the Picasso request is swallowed, and the icon then stays
        // as the layout defines it.
        try {

            Log.w("msg", "gamezone recent banner_icon "+ games.get(position).getSmallPreview());
            Picasso.get().load(games.get(position).getSmallPreview()).placeholder(R.drawable.place_180).into(holder.appIcon);
        } catch (Exception e) {
        }

        // Both the whole cell and the download icon launch the game at the same position.
        holder.itemLayout.setOnClickListener(new GameListener(position));
        holder.downloadIcon.setOnClickListener(new GameListener(position));
        return view;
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


    /**
     * The Holder only groups the views found in getView and lives for that call alone.
     */
    public class Holder {
        TextView appName;
        ImageView appIcon, downloadIcon;
        TextView rating,addLabel;

        RelativeLayout gameLayout, itemLayout;
    }
}
