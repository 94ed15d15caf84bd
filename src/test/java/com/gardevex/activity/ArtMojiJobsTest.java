package com.gardevex.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.base_module.PreferenceManager;
import com.gardevex.StartFlow;
import com.raltanor.colorful.keyboard.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The drawer's ArtMoji list; "add" on two categories saves each once for the keyboard's art panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ArtMojiJobsTest {
    @BeforeClass
    public static void backend() throws Exception {
        StartFlow.backend();
    }

    @Test
    public void addingTwoCategoriesSavesThemForTheKeyboard() throws Exception {
        StartFlow.adIds(); // each add's ad show then reloads, and no fill answers it once
        ArtMojiActivity art = Robolectric.buildActivity(ArtMojiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArtMojiActivity.class)).setup().visible().get();
        RecyclerView grid = art.findViewById(R.id.art_grid);
        StartFlow.idle();
        for (int i = 0; i < 10 && grid.getAdapter() == null; i++) StartFlow.idle(); // the list loads in the background
        // rows 0 and 3 of the stand-in's list: the Love and Happy categories
        for (int position : new int[]{0, 3}) {
            StartFlow.row(grid, position).findViewById(R.id.text_previewimage).performClick();
            StartFlow.idle();
        }
        assertEquals("[\"Love\",\"Happy\"]", PreferenceManager.getStringData(art, "art_name"));
    }
}
