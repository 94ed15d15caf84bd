/*
 * Builds the game zone list for a RecyclerView in which each row's view type equals its position:
 * row 0 and the last row are spacers, row 1 is a grid of recently played games, row 2 is an
 * auto-playing trending carousel, row 3 is a grid of new games, and any other row is a default
 * grid. Each row's games arrive as JSON text in the extras map under "key" plus the row position,
 * and every bind parses that text into GameZoneModel lists. Header taps write the row title and
 * raw JSON into static GameStaticData fields before starting a "more" activity that reads them.
 * Carousel taps go through the ad loaders, then sliderPlayGame opens the game in the in-app web
 * view or a browser, and the play is reported to the server.
 */
package com.gardevex.SetGameZone.Adapters;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.jama.carouselview.CarouselView;
import com.jama.carouselview.CarouselViewListener;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.SetGameZone.Activity.GameWebViewActivity;
import com.gardevex.SetGameZone.Activity.NewGameMoreAppActivity;
import com.gardevex.SetGameZone.Activity.OnlineGameListActivity;
import com.gardevex.SetGameZone.Activity.RecentMoreGameActivity;
import com.gardevex.SetGameZone.Fragment.GameZoneFragment;
import com.gardevex.SetGameZone.GameStaticData;
import com.gardevex.gamezone.Model.GameZoneModel;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.preference.PreferenceManager;
import com.gardevex.prefixAd.BigNativeAdLoader;
import com.gardevex.prefixAd.CustomFirstActivity;
import com.gardevex.prefixAd.DownloadClickIntAdmobAdLoader;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Adapter for the game zone list; every position is its own view type with its own layout

public class GameMainRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to load fonts from assets, start activities and build the child grid adapters.
     */
    Context context;
    /**
     * One title per row; its size is the item count, and the title at a position labels that row.
     */
    ArrayList<String> titles;
    /**
     * JSON array text for each row, keyed as "key" plus the position, for example "key3" for row
     * 3; the same raw text is handed to the more screens.
     */
    HashMap<String, String> itemExtras = new HashMap<>();
    /**
     * Position of the final row, which gets the bottom spacer layout.
     */
    int lastIndex = 0;
    /**
     * Passed unchanged to each child grid adapter.
     */
    String tag = "";

    /**
     * Used for analytics events, ad loading and launching the ad screen.
     */
    Activity activity;

    /**
     * Keeps the passed list and map themselves; lastIndex is fixed here from the size at
     * construction, so 6 titles give lastIndex 5 and rows 0 through 5.
     */
    public GameMainRecyclerAdapter(Context context, Activity activty, ArrayList<String> titlesList, HashMap<String, String> extraList, String apptag) {
        this.context = context;
        itemExtras = extraList;
        titles = titlesList;
        this.lastIndex = titlesList.size() - 1;
        tag = apptag;
        activity = activty;

    }

    /**
     * Maps the view type, which is the row position, to a layout and holder; any exception while
     * inflating makes it return null.
     */
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        try {
            View v1;
            // The last-row test runs first, so with only three titles lastIndex is 2 and row 2
            // gets the bottom spacer instead of the trending carousel.
            if (viewType == lastIndex) {
                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamezone_extra_layout_for_items, parent, false);
                return new ExtraSpaceViewHolder(v1);
            } else if (viewType == 0) {
                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamezone_exit_top_space_layout, parent, false);
                return new SpaceViewHolder(v1);
            } else if (viewType == 1) {
                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamezone_recent_game_grid, parent, false);
                // The analytics event fires when a holder is created, not on each bind.
                GoogleAnalytics.passEvent_forActivity(activity,GoogleAnalytics.GameZone,GoogleAnalytics.GameZone_recent_games);
                return new RecentGameGridViewHolder(v1);
            } else if (viewType == 2) {
                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamezone_trending_slider_layout, parent, false);
                GoogleAnalytics.passEvent_forActivity(activity,GoogleAnalytics.GameZone,GoogleAnalytics.GameZone_trending_games);
                return new TrendingSliderViewHolder(v1);
            } else if (viewType == 3) {
                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamezone_newgame_layout, parent, false);
                GoogleAnalytics.passEvent_forActivity(activity,GoogleAnalytics.GameZone,GoogleAnalytics.GameZone_new_games);
                return new NewGameViewHolder(v1);
            } else {
                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamezone_recent_game_grid, parent, false);
                GoogleAnalytics.passEvent_forActivity(activity,GoogleAnalytics.GameZone,GoogleAnalytics.GameZone_recent_games);
                return new RecentGameGridViewHolder(v1);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses the row's JSON into models, then fills the holder according to its view type; the
     * outer catch logs any failure inside, including data that is too short, and leaves the row
     * partly bound.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {

        // this method will populate the data for different item views

        Log.w("msg", "game loadData GameMainRecyclerAdapter onBindViewHolder-- ");

        try {
            // Spacer rows have nothing to bind.
            if (position!=lastIndex && position!=0){

                final ArrayList<GameZoneModel> serverData = new ArrayList<>();
                JSONArray jsonArray = null;
                try {
                    // Reads this row's JSON, for example "key1" for the recent row; if parsing
                    // fails, jsonArray stays null and the bind ends in the outer catch when the
                    // loop reads its length.
                    jsonArray = new JSONArray(itemExtras.get("key" + position));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Random rand = new Random();

                // Entries that fail to parse are skipped one by one instead of stopping the whole
                // row.
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject1 = null;
                    try {
                        // Each element is turned back into text and parsed as its own object.
                        jsonObject1 = new JSONObject(jsonArray.get(i).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        // All thirteen keys must be present; a missing one throws JSONException,
                        // that entry is skipped, and serverData ends up shorter than the array.
                        serverData.add(new GameZoneModel(jsonObject1.getString("gamesid"),
                                jsonObject1.getString("name"),
                                jsonObject1.getString("link"),
                                jsonObject1.getString("screenOrientation"),
                                jsonObject1.getString("smallPreview180"),
                                jsonObject1.getString("mediumPreview640"),
                                jsonObject1.getString("bigPreview1080"),
                                jsonObject1.getString("isRecent"),
                                jsonObject1.getString("recentDate"),
                                jsonObject1.getString("app_tag"),
                                jsonObject1.getString("gamezone_load_view"),
                                jsonObject1.getString("game_rating"),
                                jsonObject1.getString("game_custom_ad")
                        ));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // getItemViewType returns the position, so this switch picks the branch by row
                // position.
                switch (holder.getItemViewType()) {


                    case 1:
                        // Collects the entries shown in the recent grid.
                        final ArrayList<GameZoneModel> dataBundle = new ArrayList<>();
                        Log.w("msg", "gamezone recent name " + titles.get(position));
                        final RecentGameGridViewHolder recentGameGridViewHolder = (RecentGameGridViewHolder) holder;
                        final MaterialRippleLayout view = recentGameGridViewHolder.rootView.findViewById(R.id.header_view);

                        // Both fonts are loaded from assets again on each bind.
                        Typeface regular = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
                        Typeface medium = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");

                        String string6 = "" + titles.get(position);
                        final SpannableStringBuilder str6 = new SpannableStringBuilder(string6);
                        // Characters 0 to 6 get the medium bold font and one color, and characters
                        // 7 to 12 get the regular font and another color; the title needs at least
                        // 12 characters, or setSpan throws and the bind stops in the outer catch.
                        str6.setSpan(new CustomTypefaceSpan("", medium), 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        str6.setSpan(new ForegroundColorSpan(Color.parseColor("#5499fa")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        str6.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        str6.setSpan(new CustomTypefaceSpan("", regular), 7, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        str6.setSpan(new ForegroundColorSpan(Color.parseColor("#b8b8c2")), 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        recentGameGridViewHolder.title.setText(str6);

                        // The list is still empty at this point, so the header starts hidden and
                        // the loop below sets its visibility again for each entry.
                        if (dataBundle.size() == 0) {
                            Log.w("msg", "gamezone recent size 0 ");
                            view.setVisibility(View.GONE);
                        }
                        int size;
                        boolean check = false;
                        boolean adFound = false;
                        Log.w("msg", "ServerDataBundle size " + serverData.size());
                        // Picks how many leading entries to scan: 1 entry gives 1, 2 entries give
                        // 2, and 3 or more give 3 with check set; an empty array also takes the
                        // last branch, and get(0) then throws into the outer catch.
                        if (serverData.size() == 1) {
                            Log.w("msg", "ServerDataBundle 1");
                            size = 1;

                        } else if (serverData.size() == 2) {
                            Log.w("msg", "ServerDataBundle 2");
                            size = 2;
                        } else {
                            if (serverData.size() == 3) {
                                Log.w("msg", "ServerDataBundle 3");
                            } else {
                                Log.w("msg", "ServerDataBundle 4");
                            }
                            size = 3;
                            check = true;
                        }

                        // Each pass sets the header visibility again, so the last entry scanned
                        // decides it.
                        for (int i = 0; i < size; i++) {

                            Log.w("msg", "ServerDataBundle 5 "+size);

                            // With one or two entries, any entry marked "ads" is left out
                            // entirely.
                            if (!check) {
                                Log.w("msg", "check or not" + check);
                                if (!serverData.get(i).getGame_custom_ads().equals("ads")) {
                                    GameZoneModel gameZoneModel = new GameZoneModel(serverData.get(i).getId(),
                                            serverData.get(i).getName(),
                                            serverData.get(i).getLink(),
                                            serverData.get(i).getScreenorientation(),
                                            serverData.get(i).getSmallPreview(),
                                            serverData.get(i).getMediumPreview(),
                                            serverData.get(i).getLargePreview(),
                                            serverData.get(i).getIsRecent(),
                                            serverData.get(i).getRecentDate(),
                                            serverData.get(i).getApp_tag(),
                                            serverData.get(i).getGamezone_load_view(), serverData.get(i).getGame_rating(), serverData.get(i).getGame_custom_ads());
                                    Log.w("msg", "gamemodel equals ads" + serverData.get(i).getId());
                                    Log.w("msg", "gamemodel equals ads== " + serverData.get(i).getName());
                                    // Only entries whose isRecent is "1" reach the grid.
                                    if (gameZoneModel.getIsRecent().equals("1")) {
                                        dataBundle.add(gameZoneModel);
                                    }
                                    // The header hides once two entries are collected: with two
                                    // recent, non-ad entries it is visible after the first pass
                                    // and gone after the second.
                                    if (dataBundle.size() == 2) {
                                        view.setVisibility(View.GONE);
                                    } else {
                                        view.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // With three or more entries, ad entries stay in the grid like any
                                // other recent entry.
                                GameZoneModel gameZoneModel = new GameZoneModel(serverData.get(i).getId(),
                                        serverData.get(i).getName(),
                                        serverData.get(i).getLink(),
                                        serverData.get(i).getScreenorientation(),
                                        serverData.get(i).getSmallPreview(),
                                        serverData.get(i).getMediumPreview(),
                                        serverData.get(i).getLargePreview(),
                                        serverData.get(i).getIsRecent(),
                                        serverData.get(i).getRecentDate(),
                                        serverData.get(i).getApp_tag(),
                                        serverData.get(i).getGamezone_load_view(), serverData.get(i).getGame_rating(), serverData.get(i).getGame_custom_ads());
                                Log.w("msg", "else gamemodel equals ads" + serverData.get(i).getId());
                                Log.w("msg", "else gamemodel equals ads nma" + serverData.get(i).getName());
                                if (gameZoneModel.getIsRecent().equals("1")) {
                                    dataBundle.add(gameZoneModel);
                                }
                                // An "ads" entry among the first three is copied into the shared
                                // GameStaticData.gameModels, which the step after the loop
                                // appends; a later ad entry overwrites an earlier one.
                                if (gameZoneModel.getGame_custom_ads().equals("ads")) {
                                    adFound = true;
                                    GameStaticData.gameModels = new GameZoneModel(serverData.get(i).getId(),
                                            serverData.get(i).getName(),
                                            serverData.get(i).getLink(),
                                            serverData.get(i).getScreenorientation(),
                                            serverData.get(i).getSmallPreview(),
                                            serverData.get(i).getMediumPreview(),
                                            serverData.get(i).getLargePreview(),
                                            serverData.get(i).getIsRecent(),
                                            serverData.get(i).getRecentDate(),
                                            serverData.get(i).getApp_tag(),
                                            serverData.get(i).getGamezone_load_view(), serverData.get(i).getGame_rating(), serverData.get(i).getGame_custom_ads());
                                }

                                // The header hides only when the single collected entry is an ad.
                                if (dataBundle.size() == 1 && dataBundle.get(0).getGame_custom_ads().equals("ads")){
                                    view.setVisibility(View.GONE);
                                }
                                else {
                                    view.setVisibility(View.VISIBLE);
                                }

                            }

                            Log.w("msg", "gamezone recent size data " + dataBundle.size());

                        }

                        // When all three leading entries were collected, the oldest is dropped and
                        // the entry held in GameStaticData.gameModels is appended, so [A, B, C]
                        // becomes [B, C, ad]. If no "ads" entry was seen in this bind, the three
                        // collected entries are kept as they are.
                        if (dataBundle.size() >2 && adFound){
                            dataBundle.remove(0);
                            dataBundle.add(GameStaticData.gameModels);
                        }
                        // The grid adapter is rebuilt from this row's data on every bind.
                        final RecentGameGridItemAdapter recentGameGridItemAdapter = new RecentGameGridItemAdapter(context, activity, dataBundle, tag);
                        recentGameGridViewHolder.gridview.setAdapter(recentGameGridItemAdapter);

                        // The more header and its tap handler are set up only when the grid holds
                        // three entries.
                        if (dataBundle.size() >= 3) {
                            recentGameGridViewHolder.moreLayout.setVisibility(View.VISIBLE);

                            // Returning false lets the grid handle the touch while the parent is
                            // asked not to intercept it, so the grid keeps its own gestures inside
                            // the scrolling list.
                            recentGameGridViewHolder.gridview.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View p_v, MotionEvent p_event) {
                                    p_v.getParent().requestDisallowInterceptTouchEvent(true);
                                    return false;
                                }
                            });
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The more screen reads these static fields, so they are set
                                    // before it starts; holder.getItemViewType() equals the
                                    // position, so the key matches the one parsed above.
                                    GameStaticData.PsdTitle = "" + titles.get(position);
                                    GameStaticData.PsdData = itemExtras.get("key" + holder.getItemViewType());
                                    // FLAG_ACTIVITY_NEW_TASK is needed because context is not
                                    // required to be an Activity.
                                    Intent i = new Intent(context, RecentMoreGameActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(i);
                                    GoogleAnalytics.passEvent_forActivity(activity,GoogleAnalytics.GameZone,GoogleAnalytics.GameZone_recent_games_more);

                                }
                            });
                        }


                        break;

                    case 2:
                        final TrendingSliderViewHolder trendingSliderViewHolder = (TrendingSliderViewHolder) holder;
                        // Tapping the header opens the recent-more screen with this row's title
                        // and full JSON.
                        final MaterialRippleLayout view1 = trendingSliderViewHolder.rootView.findViewById(R.id.header_view);

                        view1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GameStaticData.PsdTitle = "" + titles.get(position);
                                GameStaticData.PsdData = itemExtras.get("key" + holder.getItemViewType());
                                Intent i = new Intent(context, RecentMoreGameActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(i);
                                GoogleAnalytics.passEvent_forActivity(activity,GoogleAnalytics.GameZone,GoogleAnalytics.GameZone_trending_game_more);

                            }
                        });

                        Log.w("msg", "gamezone trending  name " + titles.get(position));

                        Typeface regular1 = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
                        Typeface medium1 = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");

                        String string7 = "" + titles.get(position);
                        final SpannableStringBuilder str7 = new SpannableStringBuilder(string7);
                        // Styles characters 0 to 8 and 9 to 14 the same way as the recent row, so
                        // this title needs at least 14 characters.
                        str7.setSpan(new CustomTypefaceSpan("", medium1), 0, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        str7.setSpan(new ForegroundColorSpan(Color.parseColor("#5499fa")), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        str7.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        str7.setSpan(new CustomTypefaceSpan("", regular1), 9, 14, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        str7.setSpan(new ForegroundColorSpan(Color.parseColor("#b8b8c2")), 9, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        trendingSliderViewHolder.title.setText(str7);

                        final CarouselView carouselView2 = trendingSliderViewHolder.rootView.findViewById(R.id.carouselView2);
                        // One slide per parsed entry; the listener below binds each slide when it
                        // is needed.
                        carouselView2.setSize(serverData.size());
                        carouselView2.setResource(R.layout.gamezone_trending_item);
                        carouselView2.setAutoPlay(true);
                        carouselView2.hideIndicator(true);
                        carouselView2.setSpacing(10);
                        carouselView2.setCarouselViewListener(new CarouselViewListener() {
                            @Override
                            public void onBindView(View view, int posi) {

                                TextView title1 = view.findViewById(R.id.trending_title);
                                TextView game_rating = view.findViewById(R.id.app_rating);
                                ImageView imageView = view.findViewById(R.id.imageView);
                                LinearLayout linearLayout = view.findViewById(R.id.trending_slider_lay);


                                title1.setText(serverData.get(posi).getName());
                                game_rating.setText((serverData.get(posi).getGame_rating()));
                                // Loads the large preview and shows a placeholder until it
                                // arrives.
                                Picasso.get().load(serverData.get(posi).getLargePreview()).placeholder(R.drawable.place_640).into(imageView);

                                linearLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The whole ad path is skipped when the stored
                                        // "is_remove_ads" flag is true.
                                        if (!PreferenceManager.getBooleanData(context, "is_remove_ads")) {

                                            // A loaded interstitial is shown and the game starts
                                            // from one of its callbacks; otherwise a ready native
                                            // ad opens as its own screen after the game starts,
                                            // and with neither ready the game starts directly.
                                            if (DownloadClickIntAdmobAdLoader.isAdLoaded(activity)) {
                                                DownloadClickIntAdmobAdLoader.newshowAd(activity, false, new DownloadClickIntAdmobAdLoader.newadfinish() {


                                                    @Override
                                                    public void nativeshow() {
                                                        Log.e("msg", "loadAdcustom ");

                                                        // The game starts first and the ad screen is
                                                        // launched after it.
                                                        sliderPlayGame(serverData, posi);
                                                        Intent i = new Intent(context, CustomFirstActivity.class);
                                                        activity.startActivity(i);
                                                    }

                                                    @Override
                                                    public void newadfinished() {
                                                        Log.e("msg", "loadAd ");
                                                        // A new ad is requested once the shown one finishes,
                                                        // so one can be ready for the next tap.
                                                        DownloadClickIntAdmobAdLoader.loadAd(activity);
                                                        sliderPlayGame(serverData, posi);
                                                    }
                                                });

                                            } else if (BigNativeAdLoader.isreadytoshow(context)) {
                                                // Same order as the interstitial path: the game
                                                // starts, then the ad screen opens.
                                                sliderPlayGame(serverData, posi);
                                                Intent intent = new Intent(context, CustomFirstActivity.class);
                                                activity.startActivity(intent);
                                            } else {
                                                sliderPlayGame(serverData, posi);
                                            }

                                        } else {
                                            // With ads removed, the tap goes straight to the game.
                                            sliderPlayGame(serverData, posi);
                                        }

                                        // Tells other screens to reload their lists, since the
                                        // recent games have changed.
                                        GameZoneFragment.isrefreshneeded = true;
                                        OnlineGameListActivity.isrefreshneeded = true;
                                        // Reports the played game's id and link with the device's
                                        // ANDROID_ID to GameStaticData.UpdateBASEURL; this runs on
                                        // every tap, whichever ad branch ran.
                                        new GameStaticData.UpdateRecentGame(serverData.get(posi).getId(), serverData.get(posi).getLink(), Settings.Secure.getString(context.getContentResolver(),
                                                Settings.Secure.ANDROID_ID)).execute(GameStaticData.UpdateBASEURL);


                                    }
                                });



                            }
                        });

                        // show() is called only after size, layout, spacing and listener are set.
                        carouselView2.show();

                        break;

                    case 3:
                        final NewGameViewHolder newGameViewHolder = (NewGameViewHolder) holder;
                        final MaterialRippleLayout view2 = newGameViewHolder.rootView.findViewById(R.id.header_view);
                        // Tapping the header opens the new-games more screen with this row's title
                        // and JSON.
                        view2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                GameStaticData.PsdTitle = "" + titles.get(position);
                                GameStaticData.PsdData = itemExtras.get("key" + holder.getItemViewType());
                                Intent i = new Intent(context, NewGameMoreAppActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(i);
                                GoogleAnalytics.passEvent_forActivity(activity,GoogleAnalytics.GameZone,GoogleAnalytics.GameZone_new_game_more);


                            }
                        });
                        Log.w("msg", "gamezone newGame  " + titles.get(position));
                        // The styled version set below replaces this plain text.
                        newGameViewHolder.title.setText("" + titles.get(position));

                        Typeface regular3 = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
                        Typeface medium3 = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");

                        String string8 = "" + titles.get(position);
                        final SpannableStringBuilder str8 = new SpannableStringBuilder(string8);
                        // Styles characters 0 to 3 and 4 to 9, so this title needs at least 9
                        // characters.
                        str8.setSpan(new CustomTypefaceSpan("", medium3), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        str8.setSpan(new ForegroundColorSpan(Color.parseColor("#5499fa")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        str8.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        str8.setSpan(new CustomTypefaceSpan("", regular3), 4, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        str8.setSpan(new ForegroundColorSpan(Color.parseColor("#b8b8c2")), 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        newGameViewHolder.title.setText(str8);

                                                // Same scroll handling as the recent grid, but set
                                                // whatever the item count.
                                                newGameViewHolder.gridview.setOnTouchListener(new View.OnTouchListener() {
                                                    @Override
                                                    public boolean onTouch(View p_v, MotionEvent p_event) {
                                                        p_v.getParent().requestDisallowInterceptTouchEvent(true);
                                                        return false;
                                                    }
                                                });

                        final ArrayList<GameZoneModel> gameZoneModels = new ArrayList<>();
                        // Takes exactly the first four entries in order; with fewer than four
                        // parsed entries get(i) throws and the grid is left without an adapter.
                        for(int i=0;i<4;i++){
                            gameZoneModels.add(new GameZoneModel(serverData.get(i).getId(),
                                    serverData.get(i).getName(),
                                    serverData.get(i).getLink(),
                                    serverData.get(i).getScreenorientation(),
                                    serverData.get(i).getSmallPreview(),
                                    serverData.get(i).getMediumPreview(),
                                    serverData.get(i).getLargePreview(),
                                    serverData.get(i).getIsRecent(),
                                    serverData.get(i).getRecentDate(),
                                    serverData.get(i).getApp_tag(),
                                    serverData.get(i).getGamezone_load_view(), serverData.get(i).getGame_rating(), serverData.get(i).getGame_custom_ads()));
                        }
                        // Swaps the first two, so [A, B, C, D] is shown as [B, A, C, D].
                        Collections.swap(gameZoneModels,0,1);
                        newGameViewHolder.gridview.setAdapter(new NewGameGridItemAdapter(context, activity, gameZoneModels, tag));


                        break;


                    default:

                        Log.w("msg", "gamezone default  " + titles.get(position));
                        final RecentGameGridViewHolder gameGridViewHolder = (RecentGameGridViewHolder) holder;
                        final MaterialRippleLayout view3 = gameGridViewHolder.rootView.findViewById(R.id.header_view);

                        // A plain title, without the spans used by the other rows.
                        gameGridViewHolder.title.setText(titles.get(position));

                        final ArrayList<GameZoneModel> dataBundle3 = new ArrayList<>();

                        // Scans the first three entries and keeps those whose isRecent is "1";
                        // with fewer than three parsed entries the bind ends in the outer catch.
                        for (int i = 0; i < 3; i++) {

                            GameZoneModel gameZoneModelDefault = new GameZoneModel(serverData.get(i).getId(),
                                    serverData.get(i).getName(),
                                    serverData.get(i).getLink(),
                                    serverData.get(i).getScreenorientation(),
                                    serverData.get(i).getSmallPreview(),
                                    serverData.get(i).getMediumPreview(),
                                    serverData.get(i).getLargePreview(),
                                    serverData.get(i).getIsRecent(),
                                    serverData.get(i).getRecentDate(),
                                    serverData.get(i).getApp_tag(),
                                    serverData.get(i).getGamezone_load_view(), serverData.get(i).getGame_rating(), serverData.get(i).getGame_custom_ads());
                            if (gameZoneModelDefault.getIsRecent().equals("1")) {
                                dataBundle3.add(gameZoneModelDefault);
                            }


                            // The adapter is replaced on each pass; every pass shares dataBundle3,
                            // and the last one set wraps the final list.
                            final DefaultGridItemAdapter defaultGridItemAdapter = new DefaultGridItemAdapter(context, activity, dataBundle3, tag);
                            gameGridViewHolder.gridview.setAdapter(defaultGridItemAdapter);

                        }


                        // A count of three means all three scanned entries were recent.
                        if (dataBundle3.size() >= 3) {
                            gameGridViewHolder.moreLayout.setVisibility(View.VISIBLE);

                            gameGridViewHolder.gridview.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View p_v, MotionEvent p_event) {
                                    p_v.getParent().requestDisallowInterceptTouchEvent(true);
                                    return false;
                                }
                            });
                            view3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same handoff to the recent-more screen as row 1, keyed by
                                    // this row's position.
                                    GameStaticData.PsdTitle = "" + titles.get(position);
                                    GameStaticData.PsdData = itemExtras.get("key" + holder.getItemViewType());
                                    Intent i = new Intent(context, RecentMoreGameActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(i);

                                }
                            });


                        }

                        break;
                }

            }



        } catch (Exception e){
            Log.w("msg", "game loadData GameMainRecyclerAdapter e-- "+e.getMessage());
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // The count includes both spacer rows.
        return titles.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holder for the top spacer row; nothing is bound to it.
     */
    class SpaceViewHolder extends RecyclerView.ViewHolder {
        View spaceView;

        public SpaceViewHolder(View spaceView) {
            super(spaceView);

            this.spaceView = spaceView;
        }
    }

    /**
     * Holder for the bottom spacer at lastIndex.
     */
    class ExtraSpaceViewHolder extends RecyclerView.ViewHolder {
        View Extraspace;

        public ExtraSpaceViewHolder(View extraspace) {
            super(extraspace);

            this.Extraspace = extraspace;
        }
    }

    /**
     * Holds the new-games row title and grid.
     */
    class NewGameViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        public TextView title;
        public GridView gridview;

        public NewGameViewHolder(@NonNull @NotNull View rootView) {
            super(rootView);
            this.rootView = rootView;
            title = rootView.findViewById(R.id.title);
            gridview = rootView.findViewById(R.id.gv);
        }
    }

    /**
     * Used by row 1 and by the default rows; moreLayout is the header section shown when the grid
     * is full.
     */
    class RecentGameGridViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        public TextView title;
        public GridView gridview;
        RelativeLayout moreLayout;

        public RecentGameGridViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            title = rootView.findViewById(R.id.title);
            gridview = rootView.findViewById(R.id.gv);
            moreLayout = rootView.findViewById(R.id.header_more);

        }
    }

    /**
     * The carousel is not held here; it is looked up from rootView at bind time.
     */
    class TrendingSliderViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        public TextView title;

        public TrendingSliderViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            title = rootView.findViewById(R.id.title);
        }
    }


    /**
     * Sorts newest first by recentDate in "MM/dd/yyyy hh:mm:ss a" form. Equal timestamps return 0,
     * and a date that fails to parse sorts after every parsed date.
     */
    static final Comparator<GameZoneModel> recentDateComparator = new Comparator<GameZoneModel>() {
        // One formatter instance is shared by every compare call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");

        @Override
        public int compare(GameZoneModel e1, GameZoneModel e2) {

            Date date1 = null;
            Date date2 = null;
            try {
                date1 = dateFormat.parse(e1.getRecentDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                date2 = dateFormat.parse(e2.getRecentDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (date1 == null || date2 == null) {
                return date1 == null ? (date2 == null ? 0 : 1) : -1;
            }
            // The arguments are reversed: if e2 is later, the result is positive, so e1 sorts
            // after e2.
            return date2.compareTo(date1);
        }
    };

    /**
     * Opens one carousel entry by its gamezone_load_view value: the web-view value starts
     * GameWebViewActivity with the id, link and orientation, and every other value opens the link
     * with ACTION_VIEW; posi must be a valid index into serverData.
     */
    final void sliderPlayGame(ArrayList<GameZoneModel> serverData, int posi) {

        Log.w("msg", "gamezone trending slider getLink " + serverData.get(posi).getLink());


        if (serverData.get(posi).getGamezone_load_view().equals(GameStaticData.gamezone_webview)) {

            try {
                Intent in = new Intent(context, GameWebViewActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK);
                in.putExtra("gamesid", serverData.get(posi).getId());
                in.putExtra("gamelink", serverData.get(posi).getLink());
                in.putExtra("orientation", serverData.get(posi).getScreenorientation());

                context.startActivity(in);
            } catch (ActivityNotFoundException anfe) {
                // If the in-app activity cannot be resolved, the link opens with ACTION_VIEW
                // instead.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(serverData.get(posi).getLink())));

            }

        } else if (serverData.get(posi).getGamezone_load_view().equals(GameStaticData.gamezone_browser)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(serverData.get(posi).getLink())));
        } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(serverData.get(posi).getLink())));
        }
    }






}
