/*
 * Drives the wallpaper list screen under Robolectric and checks the path from a category tile to a
 * saved file. After the category pager gets an adapter, each case selects a category page and
 * clicks the tile at position 1. It then checks that the full-screen activity opens on the
 * expected item id, and that its download button writes a non-empty JPEG into the wallpaper
 * folder. StartFlow.idle() is called between steps so that posted work can run.
 */
package com.gardevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gardevex.StartFlow;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.StaticData;
import com.raltanor.colorful.keyboard.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** The drawer's wallpaper screen, a tile of a category, and its save. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WallpaperJobsTest {
    /**
     * Runs once for the class, so whatever StartFlow.backend() prepares is in place before the
     * screen loads its categories.
     */
    @BeforeClass
    public static void backend() throws Exception {
        StartFlow.backend();
    }

    @Test
    public void secondTileOfACategoryOpensThatWallpaperAndSavesIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        WallpaperActivity home = Robolectric.buildActivity(WallpaperActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WallpaperActivity.class)).setup().visible().get();
        ViewPager tabs = home.findViewById(R.id.viewpager);
        StartFlow.idle();
        // Bounded to ten rounds, so a category list that never arrives fails at the adapter use
        // below instead of hanging the test.
        for (int i = 0; i < 10 && tabs.getAdapter() == null; i++) StartFlow.idle(); // the categories load in the background
        // categories in the stand-in's order: NATURE, ANIMALS (ids 6..10), CARS (11..15), SPACE
        int[][] cases = {{1, 7}, {2, 12}};
        // Each case is {page index, expected id}. For {1, 7}, page 1 is ANIMALS with ids 6..10, so
        // its second tile (position 1) must open id 7. For {2, 12}, the CARS page likewise gives
        // 12.
        for (int[] c : cases) {
            tabs.setCurrentItem(c[0]);
            StartFlow.idle();
            // the page's fragment, as the pager holds it
            Fragment page = (Fragment) tabs.getAdapter().instantiateItem(tabs, c[0]);
            // requireView throws if the page has no view yet, which is why the pager is idled
            // after switching pages.
            RecyclerView grid = page.requireView().findViewById(R.id.recyclerView);
            // the ripple layout hands its clicks to its child, as a touch does
            ((ViewGroup) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.font_ripple_lay)).getChildAt(0).performClick();
            // The tile starts the full-screen screen from the list activity, so the intent is read
            // from that activity's shadow.
            Intent open = shadowOf(home).getNextStartedActivity();
            assertEquals(WallpaperFullScreenActivity.class.getName(), open.getComponent().getClassName());

            // The captured intent is replayed to build the real full-screen activity, carrying
            // whatever extras the tile put in it.
            WallpaperFullScreenActivity full = Robolectric.buildActivity(WallpaperFullScreenActivity.class, open).setup().visible().get();
            StartFlow.idle();
            ViewPager pager = full.findViewById(R.id.pager);
            // The pager's index is looked up in StaticData.arrayItemCategory, so this holds only
            // while that list has the opened category's items in pager order.
            assertEquals(c[1], StaticData.arrayItemCategory.get(pager.getCurrentItem()).getId());

            full.findViewById(R.id.button_download).performClick();
            // The expected name joins "Wallpaper_", the category of list item 1 and "1.jpg" inside
            // PathData.sWallpaperPath.
            File saved = new File(PathData.sWallpaperPath, "Wallpaper_" + StaticData.arrayItemCategory.get(1).getCategory() + "1.jpg");
            // The save completes on later looper turns, so up to twenty idle rounds are allowed
            // before the file is checked.
            for (int i = 0; i < 20 && !saved.isFile(); i++) StartFlow.idle();
            assertTrue(saved + " saved", saved.isFile() && saved.length() > 0);
            // Without this pause, the next case's tile click would fall inside the debounce
            // window.
            Thread.sleep(800); // the screen's tap debounce
        }
    }
}
