/*
 * Checks the generated resources under Robolectric: one string id must keep a fixed numeric value,
 * the app name must resolve, and two view-binding classes must inflate their layouts. The context
 * wraps the application in the app theme so that layouts referring to theme attributes can resolve
 * them.
 */
package com.raltanor.colorful.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import com.raltanor.colorful.keyboard.databinding.ActivityInAppBinding;
import com.raltanor.colorful.keyboard.databinding.ActivitySettingAppLanguagesBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resources aapt builds: the first commit's ids stay, and the bindings find their views. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void pinnedIdsKeepTheirValues() {
        // The id is compared as a raw number, so a change in how ids are assigned fails here even
        // while the name still resolves.
        assertEquals(0x7f130073, R.string.admob_app_id);
        assertEquals("Colorful Keyboard", context.getString(R.string.app_name));
    }

    @Test
    public void bindingsInflateTheirLayouts() {
        LayoutInflater inflater = LayoutInflater.from(context);
        assertNotNull(ActivityInAppBinding.inflate(inflater).getRoot());
        assertNotNull(ActivitySettingAppLanguagesBinding.inflate(inflater).getRoot());
    }
}
