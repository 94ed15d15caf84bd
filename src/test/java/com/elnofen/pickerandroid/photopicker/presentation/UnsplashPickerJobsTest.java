/*
 * Drives the photo picker screen end to end. It opens with the latest photos from the local server
 * that StartFlow.backend() starts, and a search replaces the grid with the found ones. Tapping a
 * found photo starts the full-view screen, whose select button hands the photo's URL back. The
 * test passes that result to the picker itself with receiveResult, then checks the picker's own
 * result code and extra.
 */
package com.elnofen.pickerandroid.photopicker.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.pickerandroid.photopicker.R;
import com.gardevex.StartFlow;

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

/** The DIY background's Unsplash picker lists and searches photos; a picked one comes back as "key". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UnsplashPickerJobsTest {
    /**
     * Starts the local server once for the class; backend() keeps a running one, so the URL
     * checked at the end is the one the app was given.
     */
    @BeforeClass
    public static void backend() throws Exception {
        StartFlow.backend();
    }

    /**
     * Registers Picasso's content provider before each test, so image loads have a context as on a
     * device.
     */
    @Before
    public void picasso() {
        StartFlow.picasso();
    }

    @Test
    public void latestAndFoundPhotosAreListedAndAPickedOneReturnsItsUrl() throws Exception {
        // as BackgroundThemeFragment starts it (for result 1234)
        UnsplashPickerActivity picker = Robolectric.buildActivity(UnsplashPickerActivity.class,
                UnsplashPickerActivity.Companion.getStartingIntent(RuntimeEnvironment.getApplication(), false)).setup().visible().get();
        RecyclerView grid = picker.findViewById(R.id.unsplash_picker_recycler_view);
        StartFlow.idle();
        // Each idle() round sleeps ten times for 100 ms and runs the main looper between sleeps,
        // so this waits for at most ten more rounds for the first page.
        for (int i = 0; i < 10 && grid.getAdapter().getItemCount() == 0; i++) StartFlow.idle(); // the photos load in the background
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals("Ana Sol", photographer(grid, 0));

        // Tapping the search icon shows the text field that the search is typed into.
        picker.findViewById(R.id.unsplash_picker_search_image_view).performClick();
        EditText words = picker.findViewById(R.id.unsplash_picker_edit_text);
        words.setText("city");
        // Triggers the search as the keyboard's search key does; the loop below waits until the
        // grid holds exactly the two results.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (int i = 0; i < 10 && grid.getAdapter().getItemCount() != 2; i++) StartFlow.idle();
        List<String> found = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) found.add(photographer(grid, i));
        assertEquals(Arrays.asList("Eva Town", "Finn Road"), found);

        // the second found photo, shown full, selected: its URL goes back to the picker's caller under "key"
        StartFlow.row(grid, 1).findViewById(R.id.item_unsplash_photo_overlay).performClick();
        // The overlay tap starts the full view for a result; that same intent builds the activity
        // and routes its result back below.
        Intent show = shadowOf(picker).getNextStartedActivityForResult().intent;
        PhotoShowActivity photo = Robolectric.buildActivity(PhotoShowActivity.class, show).setup().get();
        assertEquals("Finn Road", ((TextView) photo.findViewById(R.id.text_photographer_name)).getText().toString());
        photo.findViewById(R.id.set_select).performClick();
        // Delivers the full view's result code and intent to the picker under the request intent
        // it started; the asserts below then check what the picker returns.
        shadowOf(picker).receiveResult(show, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The expected URL is the server URL that backend() returns on every call, followed by the
        // photo's path.
        assertEquals(StartFlow.backend() + "/GardeVex/files/photos/p6.jpg", shadowOf(picker).getResultIntent().getStringExtra("key"));
    }


    /**
     * Creates and binds a fresh view holder for the position through StartFlow.row, so rows that
     * are not laid out can still be read.
     */
    private static String photographer(RecyclerView grid, int position) {
        return ((TextView) StartFlow.row(grid, position).findViewById(R.id.item_unsplash_photo_text_view)).getText().toString();
    }
}
