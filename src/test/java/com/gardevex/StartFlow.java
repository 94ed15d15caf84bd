package com.gardevex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.example.base_module.ads.AdController;
import com.gardevex.activity.SplashScreenActivity;
import com.gardevex.service.LatinIME;
import com.raltanor.colorful.keyboard.R;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Not a test (surefire skips the name): {@link Start} runs it. The host creates mApp, opens the
 * launcher, and the app's own flow goes on; where a screen waits for the user, this does what the
 * user would (taps "Get started", keeps the offered language, turns the keyboard on in the
 * system settings). Each screen is drawn into target/start/NN-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartFlow {
    private final File dir = new File(System.getProperty("start.dir", "target/start"));

    @Test
    public void start() throws Exception {
        backend();
        List<String> screens = run(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class), 8);
        System.out.println("Start: reached " + screens);
    }

    private static BackendServer server;

    /**
     * The backend stand-in, one for the whole run (the app's ApiClient keeps the first base URL it
     * is given), and the device's VM name, so that Retrofit hands its callbacks to the main thread.
     */
    public static synchronized String backend() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        // a test class with other Robolectric settings runs in its own sandbox, with its own copy
        // of this class: it keeps the stand-in the run already has
        if (server == null && System.getProperty("backend.url") == null) {
            server = new BackendServer(Paths.get("stubs/server/data"));
            System.setProperty("backend.url", server.start(0));
        }
        return System.getProperty("backend.url");
    }

    /** A server on this machine that answers every request with this body, for answers the stand-in does not give; its URL. */
    public static String answer(String body) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** As the device does on start: Picasso's provider (from its library manifest) gets the context. */
    public static void picasso() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.raltanor.colorful.keyboard.com.squareup.picasso");
    }

    /** As the splash's onCreate does at each start: the ads library gets its ad ids, so a show with no ad cached reloads. */
    public static void adIds() {
        AdController.INSTANCE.loadAdsDataWithFirebase(RuntimeEnvironment.getApplication());
        AdController.INSTANCE.loadAdsData(RuntimeEnvironment.getApplication());
    }

    /** Follows the activities the app starts, from the given one, saving each screen. */
    public List<String> run(Intent intent, int max) throws Exception {
        picasso();
        List<String> seen = new ArrayList<>();
        while (intent != null && seen.size() < max) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            idle();
            seen.add(type.getSimpleName());
            save(activity, seen.size() + "-" + type.getSimpleName());
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                act(activity);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            while (next != null && next.getComponent() == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            intent = next;
        }
        return seen;
    }

    /** What the user does on a screen that waits for them. */
    private void act(Activity activity) throws Exception {
        switch (activity.getClass().getSimpleName()) {
            case "SplashScreenActivity":
                click(activity, R.id.tv_get_started);
                break;
            case "AppLanguageActivity":
                if (!click(activity, R.id.image_button_done)) click(activity, R.id.image_done);
                break;
            case "SetUpActivity":
                click(activity, R.id.guide_step_one_ripple_layout);
                enableKeyboard();
                // back from the system settings, the screen gets the focus again
                activity.onWindowFocusChanged(true);
                break;
            default:
        }
        idle();
    }

    private static boolean click(Activity activity, int id) throws InterruptedException {
        View view = activity.findViewById(id);
        if (view == null || !view.isShown()) return false;
        System.out.println("Start: the user taps " + activity.getResources().getResourceEntryName(id));
        view.performClick();
        idle();
        return true;
    }

    /** As in the system settings: the keyboard is turned on and chosen. */
    public static void enableKeyboard() {
        ComponentName ime = new ComponentName(RuntimeEnvironment.getApplication(), LatinIME.class);
        ServiceInfo service = new ServiceInfo();
        service.packageName = ime.getPackageName();
        service.name = ime.getClassName();
        service.applicationInfo = RuntimeEnvironment.getApplication().getApplicationInfo();
        ResolveInfo resolve = new ResolveInfo();
        resolve.serviceInfo = service;
        InputMethodManager imm = RuntimeEnvironment.getApplication().getSystemService(InputMethodManager.class);
        List<InputMethodInfo> list = new ArrayList<>();
        list.add(new InputMethodInfo(resolve, false, null, null, 0, false));
        shadowOf(imm).setEnabledInputMethodInfoList(list);
        shadowOf(imm).setInputMethodInfoList(list);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD, ime.flattenToShortString());
    }

    /** Lets the app's timers, posts and background work (coroutines, threads) run. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    private void save(Activity activity, String name) throws Exception {
        File png = save(activity.getWindow().getDecorView(), new File(dir, name + ".png"));
        System.out.println("Start: " + name + " -> " + png);
    }

    /** Draws the window (an activity's or a dialog's) into the PNG file, as the screen shows it. */
    public static File save(View window, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = file.getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** An effect pack as its download unzips it: 1.png to 4.png, solid magenta squares of the given size. */
    public static void effectImages(File folder, int size) throws Exception {
        folder.mkdirs();
        for (int i = 1; i <= 4; i++) {
            Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.MAGENTA);
            try (OutputStream out = new FileOutputStream(new File(folder, i + ".png"))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** The list's row at the position, made and bound by its adapter as the list would show it. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
