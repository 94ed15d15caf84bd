/*
 * Builds the vertically scrolling game zone screen: each row of a RecyclerView is one section,
 * with a top spacer, a recent-games grid, a trending carousel, a new-games grid, more grid
 * sections, and a bottom spacer. Each row's games arrive as JSON array text in jsonByKey under
 * "key" plus the row position, and are parsed into GameZoneModel objects each time the row is
 * bound. The view type is simply the position, so onCreateViewHolder and onBindViewHolder both
 * choose the section layout from the position. Header and item clicks share one debounce
 * timestamp, hand data to other screens through static fields in GameStaticData, and start
 * activities with the stored Context.
 */
package com.gardevex.gamezone.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.SystemClock;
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
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.gamezone.Activity.GameWebViewActivity;
import com.gardevex.gamezone.Activity.GameZoneActivity;
import com.gardevex.gamezone.Activity.NewGameMoreAppActivity;
import com.gardevex.gamezone.Activity.RecentMoreGameActivity;
import com.gardevex.gamezone.Fragment.GameFragment;
import com.gardevex.gamezone.Fragment.GameZoneFragment;
import com.gardevex.gamezone.GameStaticData;
import com.gardevex.gamezone.Model.GameZoneModel;
import com.gardevex.typeface.CustomTypefaceSpan;
import com.gardevex.utility.Utils;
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

public class GameMainRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * Section titles, one per row. The list size is the row count, and the bind code reads the
     * title at the row's own position.
     */
    ArrayList<String> titles;
    GameFragment gameFragment;
    /**
     * Maps "key" plus a row position to that row's JSON array text. The constructor replaces this
     * empty map with the caller's map.
     */
    HashMap<String,String> jsonByKey = new HashMap<>();
    Context context;
    Activity activity;
    /**
     * Position of the bottom spacer row, fixed at construction as titles.size() - 1. With an empty
     * list it is -1, which matches no position.
     */
    int lastIndex =0;
    String screenName = "";
    /**
     * Shared by every click listener in every row, so a click anywhere blocks all clicks for 700
     * ms. For example, a click at 1000 ms sets this; a click at 1500 ms is ignored (500 < 700),
     * and one at 1800 ms goes through.
     */
    long lastTimeClicked = 0;

    /**
     * titles must be non-null, because lastIndex is computed from its size here. With one title,
     * position 0 is also lastIndex, so that single row becomes the bottom spacer.
     */
    public GameMainRecyclerAdapter(Context context, Activity activity, ArrayList<String> titles, HashMap<String,String> jsonByKey , String screenName, GameFragment gameFragment) {
        this.context= context;
        this.jsonByKey = jsonByKey;
        this.titles = titles;
        this.gameFragment = gameFragment;
        this.lastIndex = (titles.size()-1);
        this.screenName = screenName;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every row gets its own view type, so RecyclerView never reuses a holder for a different
        // position. This lets onCreateViewHolder pick a layout from the position, and means state
        // left on a holder by an earlier bind only ever comes from the same row.
        return position;
    }



    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, final int position) {
        Log.w("msg" ,"game loadData GameMainRecyclerAdapter onBindViewHolder-- ");
        // Any exception thrown while binding a row is caught at the end of this method and logged.
        // The row keeps whatever was set before the failure.
        try {
                // The top spacer (position 0) and the bottom spacer (lastIndex) have no data to
                // bind. lastIndex is tested first, so with one title, position 0 is treated as the
                // bottom spacer.
                if(position==lastIndex){

                }else if(position==0){

                }else {

                    ArrayList<GameZoneModel> dataArr = new ArrayList<>();
                    JSONArray extraModel = null;
                    try {
                        // Reads the row's own array using the same "key" plus position scheme that
                        // the header clicks later pass on through GameStaticData.PsdData.
                        extraModel = new JSONArray(jsonByKey.get("key"+position));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Random r = new Random();
                    // Elements are parsed one by one; a JSONException in an element only skips
                    // that game, so dataArr can be shorter than the JSON array.
                    for (int k = 0; k < extraModel.length(); k++) {
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(extraModel.get(k).toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        GameZoneModel gm = null;
                        try {
                            // All thirteen keys must be present. getString throws for a missing
                            // key, which drops that element.
                            gm = new GameZoneModel(obj.getString("gamesid"), obj.getString("name"), obj.getString("link"), obj.getString("screenOrientation"),
                                    obj.getString("smallPreview180"), obj.getString("mediumPreview640"), obj.getString("bigPreview1080"),obj.getString("isRecent"),obj.getString("recentDate"),obj.getString("app_tag"),obj.getString("gamezone_load_view"),obj.getString("game_rating"),obj.getString("game_custom_ad"));
                            dataArr.add(gm);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Because the view type equals the position, this switch is effectively on the
                    // position: 1 is recent, 2 is trending, 3 is new games, and any other middle
                    // row uses the default grid.
                    switch (holder.getItemViewType()) {
                        case 1:
                                Log.w("msg" ,"gamezone recent name "+titles.get(position));
                                RecentGameGridViewHolder recentHolder = (RecentGameGridViewHolder) holder;
                                MaterialRippleLayout recentHeader = (MaterialRippleLayout) recentHolder.rootView.findViewById(R.id.header_view);

                            final ArrayList<GameZoneModel> FinalgameModels = new ArrayList<>();
                                {
                                    Typeface medium = Typeface.createFromAsset(context.getAssets(),
                                            "Roboto-Medium.ttf");
                                    Typeface regular= Typeface.createFromAsset(context.getAssets(),
                                            "Roboto-Regular.ttf");
                                    // The spans style the title in two runs: characters 0-5 in
                                    // medium, bold, blue and characters 7-11 in regular grey. The
                                    // title must be at least 12 characters long, or setSpan throws
                                    // and the outer catch ends the bind.
                                    SpannableStringBuilder styledTitle = new SpannableStringBuilder("" + titles.get(position));
                                    styledTitle.setSpan(new CustomTypefaceSpan("", medium), 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                    styledTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#5499fa")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    styledTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                                    styledTitle.setSpan(new CustomTypefaceSpan("", regular), 7, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                    styledTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#b8b8c2")), 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    recentHolder.title.setText(styledTitle);
                                }



                                // The list was just created and is always empty here, so the
                                // header starts hidden; the loop below sets its visibility again
                                // for each entry it checks.
                                if (FinalgameModels.size() == 0 ){
                                    Log.w("msg" , "gamezone recent size 0 ");
                                    recentHeader.setVisibility(View.GONE);
                                }
                                int count = 1;
                                Log.w("msg","ServerDataBundle size " + dataArr.size());
                                boolean mk = true;
                                GameZoneModel adModel = null;
                                // Decides how many entries the loop reads and which branch it
                                // takes: 1 entry reads 1, 2 entries read 2, and 3 or more read
                                // only the first 3. mk stays true only from 3 entries up, and only
                                // that branch looks for an "ads" entry. An empty array also
                                // reaches the last branch, so the loop's first get throws.
                                if (dataArr.size()==1){
                                    mk = false;
                                    count = 1;
                                    Log.w("msg","ServerDataBundle 1");
                                }else if (dataArr.size()==2){
                                    Log.w("msg","ServerDataBundle 2");
                                    mk = false;
                                    count = 2;
                                }else if (dataArr.size()==3){
                                    Log.w("msg","ServerDataBundle 3");
                                    count = 3;
                                }else {
                                    Log.w("msg","ServerDataBundle 4");
                                    count = 3;
                                }
                                // Each pass copies the model and keeps it only if isRecent is "1",
                                // so non-recent games never reach the grid.
                                for (int i = 0 ;i<count;i++) {
                                    Log.w("msg","ServerDataBundle 5 " + count);
                                    if(mk==false){
                                        Log.w("msg" ,"check or not" + mk);
                                        GameZoneModel gm = new GameZoneModel(dataArr.get(i).getId(), dataArr.get(i).getName(), dataArr.get(i).getLink(), dataArr.get(i).getScreenorientation(),
                                                dataArr.get(i).getSmallPreview(), dataArr.get(i).getMediumPreview(), dataArr.get(i).getLargePreview(), dataArr.get(i).getIsRecent(),
                                                dataArr.get(i).getRecentDate(),dataArr.get(i).getApp_tag(),dataArr.get(i).getGamezone_load_view(),dataArr.get(i).getGame_rating(),dataArr.get(i).getGame_custom_ads());

                                        Log.w("msg","gamemodel equals ads"+ dataArr.get(i).getId());
                                        Log.w("msg","gamemodel equals ads== "+ dataArr.get(i).getName());

                                        if (gm.getIsRecent().equals("1")) {
                                            FinalgameModels.add(gm);
                                        }
                                        // With one or two entries, the last pass decides the
                                        // header: it is hidden when exactly two recent games were
                                        // collected and shown otherwise. For example, two entries
                                        // that are both recent end with the header gone.
                                        if(FinalgameModels.size() ==2){
                                            recentHeader.setVisibility(View.GONE);
                                        }else {
                                            recentHeader.setVisibility(View.VISIBLE);
                                        }
                                    }else {

                                        GameZoneModel gm = new GameZoneModel(dataArr.get(i).getId(), dataArr.get(i).getName(), dataArr.get(i).getLink(), dataArr.get(i).getScreenorientation(),
                                                dataArr.get(i).getSmallPreview(), dataArr.get(i).getMediumPreview(), dataArr.get(i).getLargePreview(), dataArr.get(i).getIsRecent(),
                                                dataArr.get(i).getRecentDate(),dataArr.get(i).getApp_tag(),dataArr.get(i).getGamezone_load_view(),dataArr.get(i).getGame_rating(),dataArr.get(i).getGame_custom_ads());
                                        Log.w("msg","else gamemodel equals ads"+ dataArr.get(i).getId());
                                        Log.w("msg","else gamemodel equals ads nma"+ dataArr.get(i).getName());
                                        if (gm.getIsRecent().equals("1")) {
                                            FinalgameModels.add(gm);
                                        }
                                        // The last "ads" entry among the first three is kept for
                                        // the third cell appended below.
                                        if (gm.getGame_custom_ads().equals("ads")) {
                                            // The chosen ad entry is also stored in a static field
                                            // of GameStaticData, so code elsewhere can read the
                                            // last ad entry seen by any bind.
                                            GameStaticData.gameModels = gm;
                                            adModel = gm;
                                        }
                                        // On this branch the header always ends up visible,
                                        // whatever was collected.
                                        recentHeader.setVisibility(View.VISIBLE);
                                    }
                                    Log.w("msg" , "gamezone recent size data " + FinalgameModels.size());

                                }
                                // The list can reach at most 3 here, because count is at most 3.
                                // In that case, if this bind found an "ads" entry, the first recent
                                // game is dropped and that entry is appended as the last cell,
                                // keeping the grid at three. For example, recent [A, B, C] becomes
                                // [B, C, ad].
                                if (FinalgameModels.size() > 2 && adModel != null) {
                                    FinalgameModels.remove(0);
                                    FinalgameModels.add(adModel);
                                }
                                // A new grid adapter is built on every bind from the final list,
                                // so it always reflects the current JSON for this row.
                                RecentGameGridItemAdapter recentAdapter = new RecentGameGridItemAdapter(context, activity, FinalgameModels,screenName);
                                recentHolder.gridview.setAdapter(recentAdapter);
                                // The "more" header and its click only work once the grid has
                                // three cells. With fewer, headerMore keeps its visibility from
                                // the layout and the header gets no click listener from this bind.
                                if (FinalgameModels.size()>=3) {
                                    recentHolder.headerMore.setVisibility(View.VISIBLE);
                                    // Returning false after blocking parent interception lets the
                                    // grid still handle the touch itself while the RecyclerView
                                    // stops taking over the gesture.
                                    recentHolder.gridview.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View v, MotionEvent event) {
                                            // Disallow the touch request for parent scroll on touch of child view
                                            v.getParent().requestDisallowInterceptTouchEvent(true);
                                            return false;
                                        }
                                    });

                                    recentHeader.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // mis-clicking prevention, using threshold of 700 ms
                                            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                                                return;
                                            }
                                            lastTimeClicked = SystemClock.elapsedRealtime();

                                            // The next screen reads its title and JSON from these
                                            // static fields, so they must be set before
                                            // startActivity. holder.getItemViewType() equals the
                                            // position, so this is the same array that was bound
                                            // here.
                                            GameStaticData.PsdTitle = "" + titles.get(position);
                                            GameStaticData.PsdData = jsonByKey.get("key" + holder.getItemViewType());
                                            // FLAG_ACTIVITY_NEW_TASK lets the stored Context start
                                            // the activity even when it is not an Activity.
                                            Intent intent = new Intent(context, RecentMoreGameActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);
                                            GoogleAnalytics.passEvent_forActivity(activity , GoogleAnalytics.GameZone , GoogleAnalytics.GameZone_recent_games_more);


                                        }
                                    });
                                }


                            break;
                        case 2:
                                // Trending row: the header opens the shared "more" screen without
                                // any size check, and the body is an auto-playing carousel over
                                // every parsed game.
                                TrendingSliderViewHolder trendingHolder = (TrendingSliderViewHolder) holder;
                                MaterialRippleLayout trendingHeader = (MaterialRippleLayout) trendingHolder.rootView.findViewById(R.id.header_view);
                                trendingHeader.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // mis-clicking prevention, using threshold of 700 ms
                                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                                            return;
                                        }
                                        lastTimeClicked = SystemClock.elapsedRealtime();
                                        GameStaticData.PsdTitle = "" + titles.get(position);
                                        // Same handoff as the recent row: the title and raw JSON
                                        // for this position go through GameStaticData before the
                                        // activity starts.
                                        GameStaticData.PsdData = jsonByKey.get("key"+holder.getItemViewType());
                                        Intent intent = new Intent(context, RecentMoreGameActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                        GoogleAnalytics.passEvent_forActivity(activity , GoogleAnalytics.GameZone , GoogleAnalytics.GameZone_trending_game_more);
                                    }
                                });

                                Log.w("msg","gamezone trending  name "+ titles.get(position));

                                Typeface medium = Typeface.createFromAsset(context.getAssets(),
                                        "Roboto-Medium.ttf");
                                Typeface regular= Typeface.createFromAsset(context.getAssets(),
                                        "Roboto-Regular.ttf");
                                // Here the first run is characters 0-7 and the second 9-13, so the
                                // title needs at least 14 characters for setSpan to succeed.
                                SpannableStringBuilder styledTitle = new SpannableStringBuilder("" + titles.get(position));
                                styledTitle.setSpan(new CustomTypefaceSpan("", medium), 0, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                styledTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#5499fa")), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                styledTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                                styledTitle.setSpan(new CustomTypefaceSpan("", regular), 9, 14, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                styledTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#b8b8c2")), 9, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                                trendingHolder.title.setText(styledTitle);
                                CarouselView carousel = ((CarouselView) trendingHolder.rootView.findViewById(R.id.carouselView2));
                                // One page per parsed game. If no element parsed, the carousel has
                                // zero pages.
                                carousel.setSize(dataArr.size());
                                carousel.setResource(R.layout.gamezone_trending_item);
                                carousel.setAutoPlay(true);
                                carousel.hideIndicator(true);
                                carousel.setSpacing(10);
                                carousel.setCarouselViewListener(new CarouselViewListener() {
                                    @Override
                                    public void onBindView(View view, int position) {


                                        TextView gameTitle = view.findViewById(R.id.trending_title);
                                        TextView gameRating = view.findViewById(R.id.app_rating);
                                        ImageView gamePreview = view.findViewById(R.id.imageView);
                                        LinearLayout itemLayout = view.findViewById(R.id.trending_slider_lay);

                                        gameTitle.setText(dataArr.get(position).getName());
                                        gameRating.setText(dataArr.get(position).getGame_rating());

                                        // Picasso shows the placeholder until the large preview
                                        // loads into the page's image view.
                                        Picasso.get()
                                                .load(dataArr.get(position).getLargePreview())
                                                .placeholder(R.drawable.place_640)
                                                .into(gamePreview);

                                        itemLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // mis-clicking prevention, using threshold of 700 ms
                                                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                                                    return;
                                                }
                                                lastTimeClicked = SystemClock.elapsedRealtime();


                                                // On a page tap, the fragment gets the full list and
                                                // page index, both screens are flagged to refresh,
                                                // and a background task reports the game as recent
                                                // for this device.
                                                gameFragment.loadAdOnItemClick(dataArr ,position);
                                                GameZoneFragment.isrefreshneeded = true;
                                                GameZoneActivity.isrefreshneeded = true;
                                                // The device is identified by the ANDROID_ID from
                                                // Settings.Secure, sent with the game's id and link.
                                                // The task then runs against
                                                // GameStaticData.UpdateBASEURL.
                                                GameStaticData.UpdateRecentGame updateRecentGame = new GameStaticData.UpdateRecentGame(dataArr.get(position).getId(),dataArr.get(position).getLink(),Settings.Secure.getString(context.getContentResolver(),
                                                        Settings.Secure.ANDROID_ID));
                                                updateRecentGame.execute(GameStaticData.UpdateBASEURL);

                                            }
                                        });
                                    }
                                });
                                carousel.show();

                            break;
                        case 3:
                                NewGameViewHolder newGameHolder = (NewGameViewHolder) holder;

                                MaterialRippleLayout newGameHeader = (MaterialRippleLayout) newGameHolder.rootView.findViewById(R.id.header_view);
                                newGameHeader.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // mis-clicking prevention, using threshold of 700 ms
                                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                                            return;
                                        }
                                        lastTimeClicked = SystemClock.elapsedRealtime();
                                        GameStaticData.PsdTitle = ""+titles.get(position);
                                        GameStaticData.PsdData = jsonByKey.get("key"+holder.getItemViewType());
                                        Intent intent = new Intent(context, NewGameMoreAppActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                        GoogleAnalytics.passEvent_forActivity(activity , GoogleAnalytics.GameZone , GoogleAnalytics.GameZone_new_game_more);

                                    }
                                });

                                Log.w("msg" ,"gamezone newGame  "+titles.get(position));
                                    // The plain title set here is replaced a few lines below by
                                    // the styled one.
                                    newGameHolder.title.setText(""+ titles.get(position));

                                    Typeface newGameMedium = Typeface.createFromAsset(context.getAssets(),
                                            "Roboto-Medium.ttf");
                                    Typeface newGameRegular= Typeface.createFromAsset(context.getAssets(),
                                            "Roboto-Regular.ttf");
                                    // Spans cover characters 0-2 and 4-8, so this title needs at
                                    // least 9 characters.
                                    SpannableStringBuilder newGameTitle = new SpannableStringBuilder("" + titles.get(position));
                                    newGameTitle.setSpan(new CustomTypefaceSpan("", newGameMedium), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                    newGameTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#5499fa")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    newGameTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                                    newGameTitle.setSpan(new CustomTypefaceSpan("", newGameRegular), 4, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                    newGameTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#b8b8c2")), 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    newGameHolder.title.setText(newGameTitle);


                                newGameHolder.gridview.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        // Disallow the touch request for parent scroll on touch of child view
                                        v.getParent().requestDisallowInterceptTouchEvent(true);
                                        return false;
                                    }
                                });
                                ArrayList<GameZoneModel>  model = new ArrayList<>();

                                // The number of cells comes from Utils.getNewGameListItemCount,
                                // not from the array size. dataArr must hold at least that many
                                // parsed games, or get throws and the row stops binding.
                                int itemCount = Integer.valueOf(Utils.getNewGameListItemCount(context));
                                for (int i=0; i<itemCount; i++){
                                    GameZoneModel gm = new GameZoneModel(dataArr.get(i).getId(),dataArr.get(i).getName(),dataArr.get(i).getLink(),dataArr.get(i).getScreenorientation(),
                                            dataArr.get(i).getSmallPreview(),dataArr.get(i).getMediumPreview(),dataArr.get(i).getLargePreview(),dataArr.get(i).getIsRecent(),
                                            dataArr.get(i).getRecentDate(),dataArr.get(i).getApp_tag(),dataArr.get(i).getGamezone_load_view(),dataArr.get(i).getGame_rating(),dataArr.get(i).getGame_custom_ads());
                                    model.add(gm);
                                }
                                // Swaps the first two games, so [A, B, C, D] becomes [B, A, C, D].
                                // This needs at least two items, or swap throws.
                                Collections.swap(model, 0, 1);
                                NewGameGridItemAdapter customAdapter = new NewGameGridItemAdapter(context, activity, model ,screenName);


                                newGameHolder.gridview.setAdapter(customAdapter);
                            break;

                        default:

                            Log.w("msg" ,"gamezone default  "+titles.get(position));
                            // Any other middle row reuses the recent-grid holder and layout, with
                            // a plain title and no spans.
                            RecentGameGridViewHolder viewholder = (RecentGameGridViewHolder) holder;
                            MaterialRippleLayout header = (MaterialRippleLayout) viewholder.rootView.findViewById(R.id.header_view);
                            viewholder.title.setText(titles.get(position));

                            final ArrayList<GameZoneModel> FinalgameModels2 = new ArrayList<>();
                            // Reads exactly the first three games, so the array needs at least
                            // three parsed entries. Only those with isRecent "1" are kept.
                            for (int i = 0 ;i<3;i++) {
                                GameZoneModel gm = new GameZoneModel(dataArr.get(i).getId(), dataArr.get(i).getName(), dataArr.get(i).getLink(), dataArr.get(i).getScreenorientation(),
                                        dataArr.get(i).getSmallPreview(), dataArr.get(i).getMediumPreview(), dataArr.get(i).getLargePreview(), dataArr.get(i).getIsRecent(),
                                        dataArr.get(i).getRecentDate(),dataArr.get(i).getApp_tag(),dataArr.get(i).getGamezone_load_view(),dataArr.get(i).getGame_rating(),dataArr.get(i).getGame_custom_ads());


                                if (gm.getIsRecent().equals("1")) {
                                    FinalgameModels2.add(gm);
                                }
                                // The adapter is given the same list object that the loop keeps
                                // filling, so the adapter set on the last pass sees all three
                                // checks.
                                DefaultGridItemAdapter gridAdapter = new DefaultGridItemAdapter(context, activity, FinalgameModels2,screenName,gameFragment);
                                viewholder.gridview.setAdapter(gridAdapter);
                            }

                            // The "more" header and its click appear only when all three checked
                            // games were recent.
                            if (FinalgameModels2.size()>=3) {
                                viewholder.headerMore.setVisibility(View.VISIBLE);
                                viewholder.gridview.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        // Disallow the touch request for parent scroll on touch of child view
                                        v.getParent().requestDisallowInterceptTouchEvent(true);
                                        return false;
                                    }
                                });

                                header.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // mis-clicking prevention, using threshold of 700 ms
                                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                                            return;
                                        }
                                        lastTimeClicked = SystemClock.elapsedRealtime();

                                        // Uses the same static handoff as the recent row, but the
                                        // intent below is started without FLAG_ACTIVITY_NEW_TASK
                                        // and no analytics event is sent.
                                        GameStaticData.PsdTitle = ""+titles.get(position);
                                        GameStaticData.PsdData = jsonByKey.get("key"+holder.getItemViewType());
                                        Intent intent = new Intent(context, RecentMoreGameActivity.class);
                                        context.startActivity(intent);

                                    }
                                });
                            }

                            break;
                    }
                }


        }catch (Exception e){Log.w("msg" ,"game loadData GameMainRecyclerAdapter e-- "+ e.getMessage());e.printStackTrace();}




    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {



        try {

                // lastIndex is checked before 0 and before the switch. So if there are only three
                // titles, position 2 becomes the bottom spacer instead of the trending row.
                if(viewType==lastIndex){

                    View photoView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.gamezone_extra_layout_for_items, parent, false);

                    return new ExtraSpaceViewHolder(photoView);

                }else if(viewType==0){

                    View photoView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.gamezone_exit_top_space_layout, parent, false);

                    return new SpaceViewHolder(photoView);

                }else {

                    switch (viewType) {
                        case 1:
                            View recentRowView = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.gamezone_recent_game_grid, parent, false);

                            // The analytics event fires each time a holder is created for this
                            // row, not on each bind.
                            GoogleAnalytics.passEvent_forActivity(activity , GoogleAnalytics.GameZone , GoogleAnalytics.GameZone_recent_games);
                            return new RecentGameGridViewHolder(recentRowView);


                        case 2:
                            View trendingRowView = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.gamezone_trending_slider_layout, parent, false);

                            GoogleAnalytics.passEvent_forActivity(activity , GoogleAnalytics.GameZone , GoogleAnalytics.GameZone_trending_games);
                            return new TrendingSliderViewHolder(trendingRowView);

                        case 3:
                            View newGameRowView = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.gamezone_newgame_layout, parent, false);

                            GoogleAnalytics.passEvent_forActivity(activity , GoogleAnalytics.GameZone , GoogleAnalytics.GameZone_new_games);
                            return new NewGameViewHolder(newGameRowView);

                        // Positions from 4 up to lastIndex - 1 get the recent-grid layout,
                        // matching the default case in onBindViewHolder.
                        default:
                            View rowView = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.gamezone_recent_game_grid, parent, false);

                            GoogleAnalytics.passEvent_forActivity(activity , GoogleAnalytics.GameZone , GoogleAnalytics.GameZone_recent_games);
                            return new RecentGameGridViewHolder(rowView);
                    }

                }


        }catch (Exception e){
            // If inflating or creating the holder throws, null is returned in place of a holder.
            return null;

        }
    }

    /**
     * Opens the game at the given index according to its gamezone_load_view value, compared
     * against the constants in GameStaticData. The index must be inside dataArr.
     */
    public void sliderPlayGame(ArrayList<GameZoneModel> dataArr ,int position){
        Log.w("msg" , "gamezone trending slider getLink " + dataArr.get(position).getLink());
        // The webview mode passes id, link and orientation as extras to GameWebViewActivity. If
        // that activity can't be resolved, the link opens through ACTION_VIEW instead.
        if (dataArr.get(position).getGamezone_load_view().equals(GameStaticData.gamezone_webview)) {
            try {
                Intent gameIntent = new Intent(context, GameWebViewActivity.class);
                gameIntent.putExtra("gamesid", dataArr.get(position).getId());
                gameIntent.putExtra("gamelink", dataArr.get(position).getLink());
                gameIntent.putExtra("orientation", dataArr.get(position).getScreenorientation());
                context.startActivity(gameIntent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(dataArr.get(position).getLink()));
                context.startActivity(intent);
            }

        }else if (dataArr.get(position).getGamezone_load_view().equals(GameStaticData.gamezone_browser)){

            // The string "android.intent.action.VIEW" is the value of Intent.ACTION_VIEW, so the
            // browser mode and the fallback below start the same kind of intent.
            Intent viewIntent =
                    new Intent("android.intent.action.VIEW",
                            Uri.parse(dataArr.get(position).getLink()));
            context.startActivity(viewIntent);

        }else {
            // Any other load mode, including an unknown value, opens the link with ACTION_VIEW.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(dataArr.get(position).getLink()));
            context.startActivity(intent);
        }
    }

    /**
     * Holder for the top spacer row; it only keeps the inflated root and binds nothing.
     */
    class SpaceViewHolder extends RecyclerView.ViewHolder {
        View rootView;


        public SpaceViewHolder(View photoView) {
            super(photoView);
                this.rootView =photoView;

        }
    }
    /**
     * Holder used by both the recent row and the default rows. title, gv and header_more are
     * looked up once here; the header view is found again on each bind.
     */
    class RecentGameGridViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        public TextView title;
        public GridView gridview;
        RelativeLayout headerMore;

        public RecentGameGridViewHolder(View photoView) {
            super(photoView);
                this.rootView =photoView;
                this.title =  (TextView) this.rootView.findViewById(R.id.title);
                this.gridview =  (GridView) this.rootView.findViewById(R.id.gv);
                this.headerMore =  (RelativeLayout) this.rootView.findViewById(R.id.header_more);

        }
    }

    /**
     * Only the title is cached; the header and the carousel are looked up from rootView on each
     * bind.
     */
    class TrendingSliderViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        public TextView title;
        public TrendingSliderViewHolder(View photoView) {
            super(photoView);
                this.rootView =photoView;
                this.title =  (TextView) this.rootView.findViewById(R.id.title);

        }
    }
    /**
     * Holder for the new-games row: title and grid are cached, and there is no "more" layout as in
     * the recent holder.
     */
    class NewGameViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        public TextView title;
        public GridView gridview;

        public NewGameViewHolder(@NonNull @NotNull View photoView) {
            super(photoView);
                this.rootView =photoView;
                this.title =  (TextView) this.rootView.findViewById(R.id.title);
                this.gridview =  (GridView) this.rootView.findViewById(R.id.gv);

        }
    }
    /**
     * Holder for the bottom spacer row at lastIndex; like the top spacer, it has nothing to bind.
     */
    class ExtraSpaceViewHolder extends RecyclerView.ViewHolder {
        View rootView;


        public ExtraSpaceViewHolder(View photoView) {
            super(photoView);
                this.rootView =photoView;

        }
    }

    /**
     * Orders games by recentDate with the newest first, so a game played later in the day sorts
     * before one played earlier. One static instance, with its one formatter, serves every caller.
     */
    static final Comparator<GameZoneModel> RECENT_DATE_COMPARATOR = new Comparator<GameZoneModel>() {
        // hh is the 1-12 hour and a is the AM/PM marker, so a value without the marker fails to
        // parse and is treated as null below.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a"); // format of the recentDate values
        @Override
        public int compare(GameZoneModel lhs, GameZoneModel rhs) {
            Date d1 = null;
            Date d2 = null;
            try {
                d1 = dateFormat.parse(lhs.getRecentDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                d2 = dateFormat.parse(rhs.getRecentDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A date that fails to parse stays null and sorts after every parsed date. Equal
            // times return 0.
            if (d1 == null || d2 == null) {
                return d1 == null ? (d2 == null ? 0 : 1) : -1;
            }
            // Comparing d2 against d1, the reverse of natural order, is what puts later times
            // first.
            return d2.compareTo(d1);     //descending

        }
    };

}
