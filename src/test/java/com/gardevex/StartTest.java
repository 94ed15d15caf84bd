package com.gardevex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.example.base_module.PreferenceManager;
import com.gardevex.activity.SplashScreenActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The app from its launcher, as the host starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @BeforeClass
    public static void backend() throws Exception {
        StartFlow.backend();
    }

    private static Intent launcher() {
        return new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
    }

    /** A fresh install asks for the app language; its Done opens the set-up once, whose next screen follows. */
    @Test
    public void freshInstallAsksForTheAppLanguage() throws Exception {
        assertEquals(Arrays.asList("SplashScreenActivity", "AppLanguageActivity", "SetUpActivity", "ListOnlineThemeActivity"),
                new StartFlow().run(launcher(), 4));
    }

    @Test
    public void withLanguageAndKeyboardSetItOpensHome() throws Exception {
        PreferenceManager.saveData(RuntimeEnvironment.getApplication(), "languageCode", "en");
        StartFlow.enableKeyboard();
        assertEquals(Arrays.asList("SplashScreenActivity", "ListOnlineThemeActivity"), new StartFlow().run(launcher(), 2));
    }
}
