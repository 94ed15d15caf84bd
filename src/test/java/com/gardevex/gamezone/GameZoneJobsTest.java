/*
 * Exercises the game zone screen end to end under Robolectric. The helpers open GameZoneActivity,
 * lay out its row list by hand, and read the names that a row's grid or a list shows. The tests
 * cover the trending and new-game rows and check that a played game, whether in the webview screen
 * or the browser, shows in the recent row on the next open. They also cover the "more" screens,
 * the retry view when the catalogue fails, and the related games the recent list adds. Tests that
 * swap the static GameStaticData.BASEURL or PsdData restore them in a finally block, because every
 * test in the run shares them.
 */
package com.gardevex.gamezone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.example.base_module.PreferenceManager;

import com.gardevex.StartFlow;
import com.jama.carouselview.CarouselView;
import com.gardevex.gamezone.Activity.GameWebViewActivity;
import com.gardevex.gamezone.Activity.GameZoneActivity;
import com.gardevex.gamezone.Activity.NewGameMoreAppActivity;
import com.gardevex.gamezone.Activity.RecentMoreGameActivity;
import com.gardevex.gamezone.Database.SaveResponseStaticData;
import com.raltanor.colorful.keyboard.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The game zone from the drawer, its rows from the stand-in, games played, recent on the next visits. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameZoneJobsTest {
    /**
     * Runs once per class. The address StartFlow.backend() returns is also used below as the base
     * of every expected game link.
     */
    @BeforeClass
    public static void backend() throws Exception {
        StartFlow.backend();
    }

    /**
     * Repeated before each test, unlike backend(), which runs once per class.
     */
    @Before
    public void picasso() {
        StartFlow.picasso();
    }

    /**
     * Builds a new GameZoneActivity on each call, so later calls in a test see whatever the
     * earlier visits recorded as played.
     */
    private static RecyclerView open() throws Exception {
        GameZoneActivity zone = Robolectric.buildActivity(GameZoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameZoneActivity.class)).setup().visible().get();
        StartFlow.idle();
        // Bounded to ten rounds. If the list never appears, rows is null and the measure call
        // below throws.
        for (int i = 0; i < 10 && zone.findViewById(R.id.recycler_view) == null; i++) StartFlow.idle(); // the rows load in the background
        RecyclerView rows = zone.findViewById(R.id.recycler_view);
        // The list is measured and laid out at 1080 by 4000 pixels by hand so that rows 1 to 3 get
        // bound view holders; otherwise row() would get a null holder.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }

    private static View row(RecyclerView rows, int position) {
        // Throws a NullPointerException when the position has no bound holder, for example when it
        // lies outside the laid-out area.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads each grid entry by asking the adapter for a fresh view, so every entry is read even if
     * the grid shows fewer on screen.
     */
    private static List<String> names(View parent, int textId) {
        List<String> names = new ArrayList<>();
        GridView grid = parent.findViewById(R.id.gv);
        ListAdapter games = grid.getAdapter();
        for (int i = 0; games != null && i < games.getCount(); i++) { // none played: the recent row binds no grid
            names.add(((TextView) games.getView(i, null, grid).findViewById(textId)).getText().toString());
        }
        return names;
    }

    /** The names the list's rows show, in the text view with this id. */
    private static List<String> listed(RecyclerView list, int textId) {
        // Walks every adapter position through StartFlow.row, so each position must yield a row
        // view.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) StartFlow.row(list, i).findViewById(textId)).getText().toString());
        }
        return names;
    }

    @Test
    public void rowsHoldTheStandInsGamesAndAPlayedGameIsRecentNextTime() throws Exception {
        RecyclerView rows = open();
        // Before any game is played, the recent row reads as an empty list.
        assertEquals(Arrays.asList(), names(row(rows, 1), R.id.recent_app_name));
        // The carousel's first child is taken as its inner RecyclerView, whose items carry the
        // trending titles.
        RecyclerView slider = (RecyclerView) ((CarouselView) row(rows, 2).findViewById(R.id.carouselView2)).getChildAt(0);
        assertEquals(Arrays.asList("Runner", "Jumper", "Racer"), listed(slider, R.id.trending_title));
        // the new-game row shows six, the first two swapped
        assertEquals(Arrays.asList("Ninja", "Shooter", "Archer", "Boxer", "Pilot", "Tanks"), names(row(rows, 3), R.id.newGame_title));

        // a webview game opens on its link; the browser-type one (third trending page) goes to the browser
        GridView newGames = row(rows, 3).findViewById(R.id.gv);
        // Grid position 2 is Archer, so its play button starts the webview game screen with
        // Archer's link.
        newGames.getAdapter().getView(2, null, newGames).findViewById(R.id.newGame_play).performClick();
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameWebViewActivity.class.getName(), game.getComponent().getClassName());
        // The link is built on the address from StartFlow.backend(), followed by the games folder
        // and the lower-cased name.
        assertEquals(StartFlow.backend() + "/GardeVex/files/games/archer.html", game.getStringExtra("gamelink"));
        // Only the exit flow is driven here: Back asks for confirmation, and the positive button
        // of the latest dialog confirms it.
        GameWebViewActivity playing = Robolectric.buildActivity(GameWebViewActivity.class, game).setup().get();
        // Exit leaves the game, with the notification flag as a start from the launcher saves it
        PreferenceManager.saveData(playing, "is_notification_from_firebase", false);
        playing.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartFlow.idle();
        // Confirming the dialog must finish the game screen.
        assertTrue(playing.isFinishing());
        // Slider position 2 is Racer, the third trending entry. Its tap fires an ACTION_VIEW
        // intent carrying the game's link instead of opening the webview screen.
        StartFlow.row(slider, 2).findViewById(R.id.trending_slider_lay).performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(StartFlow.backend() + "/GardeVex/files/games/racer.html", browser.getDataString());
        // Idled so that both plays are recorded before the zone is opened again.
        StartFlow.idle();

        // both were posted as played: the next visit shows them as recent, latest first
        rows = open();
        // Racer was played after Archer, so it leads the recent row.
        assertEquals(Arrays.asList("Racer", "Archer"), names(row(rows, 1), R.id.recent_app_name));

        // a third game played: the row keeps the two latest and the stand-in's ad entry, and its "more" lists the games played, and only those
        newGames = row(rows, 3).findViewById(R.id.gv);
        // New-game position 3 is Boxer, the third game played in this test.
        newGames.getAdapter().getView(3, null, newGames).findViewById(R.id.newGame_play).performClick();
        // This intent is consumed so that the next read returns the header click's intent.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // Boxer's game screen
        StartFlow.idle();
        rows = open();
        // With three games played, the row shows Boxer then Racer, and the ad entry takes the
        // third slot. Archer drops out of the row but stays in the more list.
        assertEquals(Arrays.asList("Boxer", "Racer", "Sponsored"), names(row(rows, 1), R.id.recent_app_name));
        ((ViewGroup) row(rows, 1).findViewById(R.id.header_view)).getChildAt(0).performClick();
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecentMoreGameActivity.class.getName(), more.getComponent().getClassName());
        RecyclerView recent = Robolectric.buildActivity(RecentMoreGameActivity.class, more).setup().get().findViewById(R.id.rvRecentMoreGame);
        // The more list holds all three played games, latest first, with no ad entry.
        assertEquals(Arrays.asList("Boxer", "Racer", "Archer"), listed(recent, R.id.recent_app_name));
        // a tile of the list opens its game once
        StartFlow.row(recent, 0).findViewById(R.id.recent_game_items).performClick();
        // A tile tap starts the webview screen.
        assertEquals(GameWebViewActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The null on this second read shows that the single tap started exactly one activity.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void moreOpensTheWholeNewAndTrendingLists() throws Exception {
        RecyclerView rows = open();
        // Each case is {row index, expected more activity, title view id, expected names}. The
        // new-game more list keeps Shooter first, while row 3 swaps the first two.
        Object[][] cases = {{3, NewGameMoreAppActivity.class, R.id.newGame_title, Arrays.asList("Shooter", "Ninja", "Archer", "Boxer", "Pilot", "Tanks")},
                {2, RecentMoreGameActivity.class, R.id.recent_app_name, Arrays.asList("Runner", "Jumper", "Racer")}};
        for (Object[] c : cases) {
            ((ViewGroup) row(rows, (int) c[0]).findViewById(R.id.header_view)).getChildAt(0).performClick();
            Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), more.getComponent().getClassName());
            // asSubclass turns the Class taken from the Object array into one that buildActivity
            // accepts.
            Activity list = Robolectric.buildActivity(((Class<?>) c[1]).asSubclass(Activity.class), more).setup().get();
            // Both more screens hold their list under rvRecentMoreGame; only the text view id
            // differs.
            assertEquals(c[3], listed(list.findViewById(R.id.rvRecentMoreGame), (int) c[2]));
            Thread.sleep(800); // the rows' tap debounce
            // Idled so that work left by the more screen runs before the next header click.
            StartFlow.idle();
        }
        // Back closes the game zone
        Activity zone = (Activity) rows.getContext();
        ((ViewGroup) zone.findViewById(R.id.relBack)).getChildAt(0).performClick();
        // Clicking the first child of relBack must finish the zone activity.
        assertTrue(zone.isFinishing());
    }

    @Test
    public void aCatalogueThatFailsToLoadShowsTheRetryView() throws Exception {
        // The original base is saved so the finally block can restore it for the tests that
        // follow.
        String base = GameStaticData.BASEURL;
        GameStaticData.BASEURL = StartFlow.backend() + "/www/NewGameZone/none.php"; // the stand-in answers 404 text
        try {
            // No intent is given, so the activity starts without extras.
            GameZoneActivity zone = Robolectric.buildActivity(GameZoneActivity.class).setup().visible().get();
            StartFlow.idle();
            // Idled twice so the failed load is handled before the views are checked.
            StartFlow.idle();
            // After a failed load, the network view and its no-connection part are shown and the
            // loading view is gone.
            assertEquals(View.VISIBLE, zone.findViewById(R.id.rlNetworkView).getVisibility());
            assertEquals(View.VISIBLE, zone.findViewById(R.id.llNoConnectionView).getVisibility());
            assertEquals(View.GONE, zone.findViewById(R.id.llLoadingView).getVisibility());
        } finally {
            GameStaticData.BASEURL = base;
        }
    }

    /** A game as the catalogue lists it, its key under idKey ("gamesid" in the catalogue, "id" in related games). */
    private static JSONObject game(String idKey, String id, String name) throws Exception {
        // For the name "Runner", this gives the backend address plus /GardeVex/files/games/runner,
        // to which ".html", "-180.png" and the other suffixes are added.
        String files = StartFlow.backend() + "/GardeVex/files/games/" + name.toLowerCase();
        // keys and values are parallel arrays, with key i taking value i. The loop runs over
        // keys.length, so values must be at least as long and in the same order.
        String[] keys = {idKey, "name", "link", "screenOrientation", "smallPreview180", "mediumPreview640", "bigPreview1080",
                "isRecent", "recentDate", "app_tag", "gamezone_load_view", "game_rating", "game_custom_ad"};
        String[] values = {id, name, files + ".html", "portrait", files + "-180.png", files + "-640.png", files + "-1080.png",
                "0", "", "action", "webview", "4", "0"};
        JSONObject game = new JSONObject();
        for (int i = 0; i < keys.length; i++) game.put(keys[i], values[i]);
        return game;
    }

    /** The recent games' "more" list adds the related games the server answers with, but not one it already shows. */
    @Test
    public void recentMoreAddsTheRelatedGames() throws Exception {
        // StartFlow.answer gets the related-games body, Jumper with id 2 and Diver with id 9. Its
        // return value becomes the base address the activity requests.
        String related = StartFlow.answer(new JSONObject().put("result", new JSONArray().put(game("id", "2", "Jumper")).put(game("id", "9", "Diver"))).toString());
        // An empty saved response is stored before the activity starts, as the next test also
        // does.
        new SaveResponseStaticData(RuntimeEnvironment.getApplication()).addData("{}");
        String data = GameStaticData.PsdData, base = GameStaticData.BASEURL;
        // The catalogue holds Runner and Jumper. Jumper also comes back as related with id 2, so
        // the expected list shows it once and adds only Diver.
        GameStaticData.PsdData = new JSONArray().put(game("gamesid", "1", "Runner")).put(game("gamesid", "2", "Jumper")).toString();
        GameStaticData.BASEURL = related;
        try {
            Activity list = Robolectric.buildActivity(RecentMoreGameActivity.class).setup().get();
            StartFlow.idle();
            assertEquals(Arrays.asList("Runner", "Jumper", "Diver"), listed(list.findViewById(R.id.rvRecentMoreGame), R.id.recent_app_name));
        } finally {
            // Restored even when an assertion fails, so later tests see the original catalogue and
            // address.
            GameStaticData.PsdData = data;
            GameStaticData.BASEURL = base;
        }
    }

    @Test
    public void aMoreListOfOneGameOpensAndShowsIt() throws Exception {
        new SaveResponseStaticData(RuntimeEnvironment.getApplication()).addData("{}"); // a catalogue was loaded before
        String data = GameStaticData.PsdData;
        GameStaticData.PsdData = new JSONArray().put(game("gamesid", "1", "Runner")).toString(); // a list of one game
        try {
            // Each case is {more activity, title view id}. Both activities start without an intent
            // and must list the single game.
            Object[][] cases = {{NewGameMoreAppActivity.class, R.id.newGame_title}, {RecentMoreGameActivity.class, R.id.recent_app_name}};
            for (Object[] c : cases) {
                Activity list = Robolectric.buildActivity(((Class<?>) c[0]).asSubclass(Activity.class)).setup().get();
                StartFlow.idle();
                assertEquals(Arrays.asList("Runner"), listed(list.findViewById(R.id.rvRecentMoreGame), (int) c[1]));
            }
        } finally {
            // Restored in finally so a failed case cannot leave the one-game catalogue for later
            // tests.
            GameStaticData.PsdData = data;
        }
    }


}
