package com.gardevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.gardevex.StartFlow;
import com.raltanor.colorful.keyboard.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The DIY theme editor as home's DIY tab opens it, and each of its jobs (C1-C7). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiyActivityTest {
    @BeforeClass
    public static void backend() throws Exception {
        StartFlow.backend();
    }

    /** Taps home's DIY tab and returns the intent home starts. */
    private static Intent fromHomeDiyTab() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.raltanor.colorful.keyboard.com.squareup.picasso");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ListOnlineThemeActivity home = Robolectric.buildActivity(ListOnlineThemeActivity.class).setup().get();
        StartFlow.idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.findViewById(R.id.tabbar_diy_iv_rel).performClick();
        StartFlow.idle();
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null
                || !next.getComponent().getClassName().equals(DiyActivity.class.getName())));
        assertNotNull("home's DIY tab starts DiyActivity", next);
        return next;
    }

    private static DiyActivity open(Intent intent) throws Exception {
        DiyActivity diy = Robolectric.buildActivity(DiyActivity.class, intent).setup().visible().get();
        StartFlow.idle();
        return diy;
    }

    @Test
    public void opensFromHomeDiyTabWithItsPreviewAndTabs() throws Exception {
        DiyActivity diy = open(fromHomeDiyTab());
        assertTrue(diy.findViewById(R.id.viewPager).isShown());
        assertTrue(diy.findViewById(R.id.tabHost).isShown());
        assertEquals(5, ((androidx.viewpager.widget.ViewPager) diy.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertTrue(diy.findViewById(R.id.back).isShown());
    }
}
