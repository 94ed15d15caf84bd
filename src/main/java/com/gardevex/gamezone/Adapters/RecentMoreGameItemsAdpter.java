/*
 * Shows a list of GameZoneModel games in a RecyclerView, one inflated row per game with its name,
 * rating and a Picasso-loaded preview icon. Taps on a row or its download icon go through
 * GameListener, which throttles them with one timestamp shared by all rows and passes the position
 * to the hosting RecentMoreGameActivity. gameClick launches the game through openAndplayGame, sets
 * the static refresh flags on GameZoneFragment and GameZoneActivity, and starts an
 * UpdateRecentGame call. Every method indexes games by adapter position, so positions must stay
 * within the list.
 */
package com.gardevex.gamezone.Adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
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
import com.gardevex.gamezone.Activity.GameWebViewActivity;
import com.gardevex.gamezone.Activity.GameZoneActivity;
import com.gardevex.gamezone.Activity.RecentMoreGameActivity;
import com.gardevex.gamezone.Fragment.GameZoneFragment;
import com.gardevex.gamezone.GameStaticData;
import com.gardevex.gamezone.Model.GameZoneModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class RecentMoreGameItemsAdpter extends RecyclerView.Adapter<RecentMoreGameItemsAdpter.MyViewHolder> {
 ArrayList<GameZoneModel> games;
  Context context;
  String source;
  Activity activity;
  /**
   * Elapsed-realtime milliseconds of the last accepted click, shared by every listener. Starting
   * at 0 lets the first click through once the device has been up more than 700 ms.
   */
  private long lastTimeClicked = 0;


  /**
   * Returning the position gives each row its own view type, so RecyclerView inflates a holder per
   * position instead of recycling one row's holder for another.
   */
  @Override
  public int getItemViewType(int position) {
    return position;
  }

  @NonNull
  @Override
  public RecentMoreGameItemsAdpter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamezone_recent_more_items, parent, false);
    return new RecentMoreGameItemsAdpter.MyViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull @NotNull MyViewHolder holder, int position) {
     GameZoneModel model = games.get(position);

       holder.nameText.setText(model.getName());
        holder.ratingText.setText(model.getGame_rating());
      // Any exception from the image load is caught and dropped, so the row still shows its name
      // and rating.
      try {
        Log.w("msg", "gamezone recent more Items " + games.get(position).getSmallPreview());
        Picasso.get().load(games.get(position).getSmallPreview()).placeholder(R.drawable.place_180).into(holder.iconImage);
      } catch (Exception e) {
      }


        // The row and the download icon get listeners for the same position, so either tap takes
        // the same path.
        holder.itemLayout.setOnClickListener(new GameListener(position));
      holder.downloadButton.setOnClickListener(new GameListener(position));


  }


  @Override
  public int getItemCount() {
    return games.size();
   }

   public RecentMoreGameItemsAdpter(Context context, Activity activity, ArrayList<GameZoneModel> games,String source)
   {
     this.context=context;
     this.activity=activity;
     this.games=games;
     this.source=source;
   }


  class MyViewHolder extends RecyclerView.ViewHolder {
    TextView nameText, ratingText;
    ImageView downloadButton,iconImage;
    RelativeLayout itemLayout;
    RelativeLayout gameLayout;
    CardView cardView;
    View rootView;

    public MyViewHolder(View itemView) {
      super(itemView);
      rootView = itemView;
      nameText = (TextView) itemView.findViewById(R.id.recent_app_name);
       downloadButton = itemView.findViewById(R.id.recent_app_download);
      ratingText = (TextView) itemView.findViewById(R.id.recent_app_rating);
     iconImage = itemView.findViewById(R.id.recent_app_icon);
      itemLayout =  itemView.findViewById(R.id.recent_game_items);
      gameLayout = itemView.findViewById(R.id.recent_game_lay);
    }

  }

  /**
   * Keeps the position captured at bind time. The context must be a RecentMoreGameActivity,
   * because onClick casts it to one.
   */
  private class GameListener implements View.OnClickListener {
    int position;

    public GameListener(int position) {
      this.position = position;
    }

    @Override
    public void onClick(View v) {
      // ignore repeated clicks within 700 ms
      if (SystemClock.elapsedRealtime()- lastTimeClicked < 700){
        return;
      }
      // Only accepted clicks move the timestamp. With clicks at 1000, 1500 and 1800 ms, the click
      // at 1500 is dropped (500 < 700). The click at 1800 passes, because it is measured from 1000
      // (800 ms).
      lastTimeClicked= SystemClock.elapsedRealtime();
      // onClickAdapterItem hands the tap on to gameClick, which opens the game once
      ((RecentMoreGameActivity) context).onClickAdapterItem(position);


    }
  }
  /**
   * Does nothing when context is null. Otherwise it opens the game, then sets both refresh flags,
   * then sends the update.
   */
  public  void gameClick(int position)
  {
    if(context !=null)
    {
    openAndplayGame(position);
    GameZoneFragment.isrefreshneeded=true;
    GameZoneActivity.isrefreshneeded=true;

   // Passes the game's id and link with the device's Settings.Secure ANDROID_ID, executed against
   // GameStaticData.UpdateBASEURL.
   new GameStaticData.UpdateRecentGame(games.get(position).getId(),  games.get(position).getLink(), android.provider.Settings.Secure.getString(context.getContentResolver(),
            android.provider.Settings.Secure.ANDROID_ID)).execute(GameStaticData.UpdateBASEURL);  }
  }

  /**
   * The game's load-view value must be non-null, because equals is called on it.
   */
  public void openAndplayGame(int position){

    Log.w("msg","gamezone recent more Items Gamezone_load_view"+games.get(position).getGamezone_load_view());
    Log.w("msg","gamezone recent more Items link"+games.get(position).getLink());
    if(games.get(position).getGamezone_load_view().equals(GameStaticData.gamezone_webview))
    {
      try {
        // The webview value opens GameWebViewActivity with the game id, link and screen
        // orientation as extras.
        Intent intent = new Intent(context, GameWebViewActivity.class);
        intent.putExtra("gamesid", games.get(position).getId());

        intent.putExtra("gamelink",games.get(position).getLink());
        intent.putExtra("orientation",games.get(position).getScreenorientation());
        context.startActivity(intent);
      }catch (ActivityNotFoundException e)
      {
        // If that activity cannot be started, the link is opened with ACTION_VIEW instead.
        Log.w("msg","gamezone recent more Items link error ");
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(games.get(position).getLink())));
      }

    }
    else if(games.get(position).getGamezone_load_view().equals(GameStaticData.gamezone_browser))
    {
      // The browser value and any other value both open the link with ACTION_VIEW, so these two
      // branches behave the same.
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(games.get(position).getLink())));
    }
    else {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(games.get(position).getLink())));
    }


  }
}
