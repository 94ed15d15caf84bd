package com.gardevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.example.base_module.PreferenceManager;
import com.gardevex.activity.ListOnlineThemeActivity;
import com.gardevex.activity.SplashScreenActivity;
import com.gardevex.activity.ThemeDetailActivity;
import com.gardevex.model.FancyFont;
import com.gardevex.service.MyFirebaseMessagingService;
import com.gardevex.staticdata.FirebaseConfig;
import com.google.firebase.messaging.RemoteMessage;
import com.selrabex.common.utilities.ads.activity.AppOpenActivity;
import com.selrabex.common.utilities.ads.all_ads.app_open.AppOpenAdManager;
import com.selrabex.common.utilities.ads.model.AdIdModel;
import com.selrabex.common.utilities.ads.utils.CommonDataUtils;
import com.raltanor.colorful.keyboard.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** The start's jobs, from the launcher or the screens the start opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartJobsTest {
    @BeforeClass
    public static void backend() throws Exception {
        StartFlow.backend();
    }

    @Before
    public void picasso() {
        StartFlow.picasso();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The Remote Config defaults turn on what their flags gate (game zone, VIP gate, update check). */
    @Test
    public void defaultsTurnTheGatedFeaturesOn() throws Exception {
        ListOnlineThemeActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ic_game_layout).getVisibility());
        assertTrue(FirebaseConfig.remoteConfig.getBoolean("isVipEnabled"));
        assertEquals("1", FirebaseConfig.remoteConfig.getString("version_code"));
    }

    /** A fresh install's first start writes the defaults, sets the daily reminder and keeps the ArtMoji categories. */
    @Test
    public void freshInstallGetsItsDefaultsAndTheReminder() throws Exception {
        new StartFlow().run(new Intent(app(), SplashScreenActivity.class), 1);
        StartFlow.idle();
        assertFalse(PreferenceManager.getBooleanData(app(), "isFrist_update_list_4", true));
        assertTrue(PreferenceManager.getBooleanData(app(), "numeric_on"));
        assertEquals("staticTheme", PreferenceManager.getStringData(app(), "folderName"));
        assertEquals(FancyFont.FancyFontList.size(), new JSONArray(PreferenceManager.getStringData(app(), "FancyFontList")).length());
        assertFalse(PreferenceManager.getStringData(app(), "FancyList").isEmpty());
        assertTrue(new JSONArray(app().getSharedPreferences("THEME_PREFS", 0).getString("art_data", "[]")).length() > 0);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app().getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(24 * 60 * 60 * 1000L, alarm.getTriggerAtMs() - SystemClock.elapsedRealtime(), 60_000);
    }

    /** The reminder the first start sets, fired a day later, posts its notification, whose tap opens the splash. */
    @Test
    public void firstStartsReminderFiresADayLater() throws Exception {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(app(), SplashScreenActivity.class)).setup();
        StartFlow.idle();
        splash.pause().stop().destroy(); // a day later the splash is long gone
        ShadowAlarmManager alarms = shadowOf(app().getSystemService(AlarmManager.class));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        StartFlow.idle();

        Notification shown = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(app().getString(R.string.app_name), shown.extras.getString(Notification.EXTRA_TEXT));
        // the reminder is silent: it goes to the channel without sound
        assertEquals(NotificationManager.IMPORTANCE_LOW, app().getSystemService(NotificationManager.class)
                .getNotificationChannel(shown.getChannelId()).getImportance());
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
        shown.contentIntent.send();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertNotNull(opened.getStringExtra("pushkey"));
    }

    /** A push whose activity_name is empty starts as a plain launch: the splash offers its start and home follows. */
    @Test
    public void aPushWithAnEmptyScreenNameStartsAsUsual() throws Exception {
        PreferenceManager.saveData(app(), "languageCode", "en");
        StartFlow.enableKeyboard();
        Intent launch = new Intent(app(), SplashScreenActivity.class).putExtra("activity_name", "");
        assertEquals(java.util.Arrays.asList("SplashScreenActivity", "ListOnlineThemeActivity"), new StartFlow().run(launch, 2));
    }

    private static void push(String themeName) {
        Bundle b = new Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", "New theme");
        b.putString("gcm.n.body", themeName);
        b.putString("activity_name", "RgbThemeDetailActivity");
        b.putString("themeName", themeName);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(b));
    }

    /** The screen the posted notification opens when tapped. */
    private static Activity tapNotification() throws Exception {
        NotificationManager nm = app().getSystemService(NotificationManager.class);
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        shown.contentIntent.send();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(ThemeDetailActivity.class, opened).setup().get();
        StartFlow.idle();
        return screen;
    }

    /** Two pushes for two themes open their own theme each. */
    @Test
    public void twoPushesOpenTheirTwoThemes() throws Exception {
        push("Rgb Blaze");
        assertEquals("Rgb Blaze", ((TextView) tapNotification().findViewById(R.id.app_title)).getText().toString());
        push("Neon Koi");
        assertEquals("Neon Koi", ((TextView) tapNotification().findViewById(R.id.app_title)).getText().toString());
    }

    /** A push that comes while the app is in the background and names no screen still posts its notification, whose tap opens the splash. */
    @Test
    public void aBackgroundPushWithNoScreenNameOpensTheSplash() throws Exception {
        ActivityManager.RunningAppProcessInfo away = new ActivityManager.RunningAppProcessInfo(app().getPackageName(), 1, new String[]{app().getPackageName()});
        away.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app().getSystemService(ActivityManager.class)).setProcesses(java.util.Collections.singletonList(away));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(500, 0)); // the device's notification sound
        Bundle b = new Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.body", "New themes");
        b.putString("title", "Keyboard");
        b.putString("body", "New themes");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(b));
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
        shadowOf(app().getSystemService(NotificationManager.class)).getNotification(1).contentIntent.send();
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    private static ListOnlineThemeActivity home() throws Exception {
        ListOnlineThemeActivity home = Robolectric.buildActivity(ListOnlineThemeActivity.class,
                new Intent(app(), ListOnlineThemeActivity.class).putExtra("fromKbd", false)).setup().get();
        StartFlow.idle();
        return home;
    }

    /** Back on the store shows the exit sheet with its five stars in full; "no" asks to leave, "yes" leaves. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backOnTheStoreShowsTheExitSheet() throws Exception {
        ListOnlineThemeActivity home = home();
        home.onBackPressed();
        StartFlow.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        StartFlow.save(sheet.getWindow().getDecorView(), new File("target/dialogs/exit-sheet.png"));
        View stars = sheet.findViewById(R.id.rating_bar), row = sheet.findViewById(R.id.rating_container);
        stars.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(stars.getMeasuredWidth() + " > " + row.getWidth(), stars.getMeasuredWidth() <= row.getWidth());
        sheet.findViewById(R.id.button_white).performClick();
        assertEquals(View.GONE, row.getVisibility());
        sheet.findViewById(R.id.button_white).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(home.isFinishing());
    }

    /** With the keyboard off, home shows the Enable step, whose prompt opens the input settings; once on but not chosen, the Switch step. */
    @Test
    public void homeGuidesToEnableThenSwitchTheKeyboard() throws Exception {
        ListOnlineThemeActivity home = home();
        View one = home.findViewById(R.id.guide_step_one_ripple_layout), two = home.findViewById(R.id.guide_step_two_ripple_layout);
        home.onWindowFocusChanged(true);
        assertEquals(View.VISIBLE, one.getVisibility());
        assertEquals(View.GONE, two.getVisibility());
        one.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null && !Settings.ACTION_INPUT_METHOD_SETTINGS.equals(next.getAction())) {
        }
        assertNotNull(next);

        // back from the settings with the keyboard turned on, another one still chosen
        StartFlow.enableKeyboard();
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.example.other/.Ime");
        home.onWindowFocusChanged(true);
        assertEquals(View.GONE, one.getVisibility());
        assertEquals(View.VISIBLE, two.getVisibility());
    }

    /** The ad ids set at start give the back banner its own unit when remote config names none. */
    @Test
    public void theBackBannerHasItsOwnUnit() throws Exception {
        StartFlow.adIds();
        AdIdModel banner = CommonDataUtils.INSTANCE.getBannerAdsIdMap().get(app().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP));
        assertEquals(app().getString(com.example.base_module.R.string.back_adid_banner), banner.getBackId());
    }

    /** The app-open ad lets a waiting screen go on when it can show nothing, and a failed load leaves the next one free to run. */
    @Test
    public void appOpenAdLetsItsCallerGoOnAndLoadsAgainAfterAFailure() throws Exception {
        // the app-open screen, the process's first, closes when there is no ad to show
        assertTrue(Robolectric.buildActivity(AppOpenActivity.class).setup().get().isFinishing());

        StartFlow.adIds();
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities online = connectivity.getNetworkCapabilities(network);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AppOpenAdManager openAd = new AppOpenAdManager();
        ShadowLog.clear();
        openAd.loadOpenAd(screen);
        shadowOf(connectivity).setNetworkCapabilities(network, null); // the connection drops before the no-fill answer
        StartFlow.idle();
        shadowOf(connectivity).setNetworkCapabilities(network, online);
        openAd.loadOpenAd(screen);
        StartFlow.idle();
        // the first id's no fill; then the next load's, and its back id's
        assertEquals(3, ShadowLog.getLogsForTag("DEV_EVENTS").stream().filter(l -> l.msg.startsWith("OpenAd onAdFailedToLoad")).count());
    }

    private static long updateErrors() {
        return ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("inApp onInAppUpdateError")).count();
    }

    /** Home asks the Play in-app update library; with no store here, its error reaches onInAppUpdateError, once more when the stored version is older. */
    @Test
    public void updateChecksReachThePlayLibraryAndReportItsError() throws Exception {
        PreferenceManager.saveData(app(), "version_code", 1);
        home();
        assertEquals(1, updateErrors());
        PreferenceManager.saveData(app(), "version_code", 0);
        home();
        assertEquals(3, updateErrors());
    }
}
