package com.gardevex.gamezone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevex.StartFlow;
import com.jama.carouselview.CarouselView;
import com.gardevex.gamezone.Activity.GameWebViewActivity;
import com.gardevex.gamezone.Activity.GameZoneActivity;
import com.raltanor.colorful.keyboard.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** F3/F4: the game zone from the drawer, its rows from the stand-in, a game played, recent on the next visit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameZoneJobsTest {
    @BeforeClass
    public static void backend() throws Exception {
        StartFlow.backend();
    }

    @Before
    public void picasso() {
        // as the device does on start: Picasso's provider (from its library manifest) gets the context
        Robolectric.setupContentProvider(PicassoProvider.class, "com.raltanor.colorful.keyboard.com.squareup.picasso");
    }

    private static RecyclerView open() throws Exception {
        GameZoneActivity zone = Robolectric.buildActivity(GameZoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameZoneActivity.class)).setup().visible().get();
        StartFlow.idle();
        RecyclerView rows = zone.findViewById(R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }

    private static View row(RecyclerView rows, int position) {
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(View parent, int textId) {
        List<String> names = new ArrayList<>();
        GridView grid = parent.findViewById(R.id.gv);
        ListAdapter games = grid.getAdapter();
        for (int i = 0; i < games.getCount(); i++) {
            names.add(((TextView) games.getView(i, null, grid).findViewById(textId)).getText().toString());
        }
        return names;
    }

    @Test
    public void rowsHoldTheStandInsGamesAndAPlayedGameIsRecentNextTime() throws Exception {
        RecyclerView rows = open();
        assertEquals(Arrays.asList(), names(row(rows, 1), R.id.recent_app_name));
        RecyclerView slider = (RecyclerView) ((CarouselView) row(rows, 2).findViewById(R.id.carouselView2)).getChildAt(0);
        List<String> trending = new ArrayList<>();
        for (int i = 0; i < slider.getAdapter().getItemCount(); i++) {
            trending.add(((TextView) page(slider, i).findViewById(R.id.trending_title)).getText().toString());
        }
        assertEquals(Arrays.asList("Runner", "Jumper", "Racer"), trending);
        // the new-game row shows six, the first two swapped
        assertEquals(Arrays.asList("Ninja", "Shooter", "Archer", "Boxer", "Pilot", "Tanks"), names(row(rows, 3), R.id.newGame_title));

        // a webview game opens on its link; the browser-type one (third trending page) goes to the browser
        GridView newGames = row(rows, 3).findViewById(R.id.gv);
        newGames.getAdapter().getView(2, null, newGames).findViewById(R.id.newGame_play).performClick();
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameWebViewActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(StartFlow.backend() + "/GardeVex/files/games/archer.html", game.getStringExtra("gamelink"));
        Robolectric.buildActivity(GameWebViewActivity.class, game).setup();
        page(slider, 2).findViewById(R.id.trending_slider_lay).performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(StartFlow.backend() + "/GardeVex/files/games/racer.html", browser.getDataString());
        StartFlow.idle();

        // both were posted as played: the next visit shows them as recent, latest first
        assertEquals(Arrays.asList("Racer", "Archer"), names(row(open(), 1), R.id.recent_app_name));
    }

    private static View page(RecyclerView slider, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> pages = (RecyclerView.Adapter<RecyclerView.ViewHolder>) slider.getAdapter();
        RecyclerView.ViewHolder holder = pages.createViewHolder(slider, pages.getItemViewType(position));
        pages.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
