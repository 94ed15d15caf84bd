/*
 * Checks the backend the app's clients talk to: StartFlow.backend() starts it once, and requests
 * go to the base URLs held in URLData and GameStaticData as form-encoded POSTs like the app sends.
 * The tests cover paging by offset, filtering by theme tag, hits that a later call reports, and a
 * theme zip whose files and config match its listing. The helpers post a form, require HTTP 200
 * and pull one array out of the JSON object by key.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.gardevex.StartFlow;
import com.gardevex.gamezone.GameStaticData;
import com.gardevex.staticdata.URLData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The backend stand-in on an ephemeral loopback port, reached through the app's own base URLs
 *  (URLData, GameStaticData with -Dbackend.url) with the form posts its clients send. */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {
    private static OkHttpClient http;

    @BeforeClass
    public static void start() throws Exception {
        StartFlow.backend();
        // A 10 second call timeout bounds each request, so a server that hangs fails the test
        // instead of stalling it.
        http = new OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build();
    }

    private static byte[] post(String url, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // fields come as name, value pairs, so i steps by two; "identifier", "0" adds
        // identifier=0.
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        try (Response r = http.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            // The URL is the assertion message, so a bad status names the endpoint.
            assertEquals(url, 200, r.code());
            return r.body().bytes();
        }
    }

    private static JsonArray list(String key, String url, String... fields) throws IOException {
        // The body is decoded as UTF-8 and must be a JSON object holding the array under key.
        return JsonParser.parseString(new String(post(url, fields), "UTF-8")).getAsJsonObject().getAsJsonArray(key);
    }

    private static Set<String> ids(JsonArray a) {
        Set<String> ids = new HashSet<>();
        // Each item's id is read as a string; a set drops repeats, so only distinct ids count.
        for (JsonElement e : a) ids.add(e.getAsJsonObject().get("id").getAsString());
        return ids;
    }

    @Test
    public void pagingGivesOtherItems() throws IOException {
        // identifier is the offset and pack_limit the page size: 0 with 5 gives the first five
        // items, 5 with 5 the next five, and an empty intersection shows no item is served twice.
        JsonArray first = list("key_list", URLData.URL_PREFIX + "getDIYKeys.php", "identifier", "0", "pack_limit", "5", "version", "1");
        JsonArray next = list("key_list", URLData.URL_PREFIX + "getDIYKeys.php", "identifier", "5", "pack_limit", "5", "version", "1");
        assertEquals(5, first.size());
        assertEquals(5, next.size());
        Set<String> both = ids(first);
        both.retainAll(ids(next));
        assertTrue(both.isEmpty());
    }

    @Test
    public void typeFiltersAndUnknownCategoryIsEmpty() throws IOException {
        String url = URLData.URL_PREFIX + "LEDThemeLatest/getLatestRgbThemeNew.php";
        JsonArray neon = list("rgb_theme_list", url, "identifier", "0", "pack_limit", "18", "cat_theme_tag", "neon");
        JsonArray rgb = list("rgb_theme_list", url, "identifier", "0", "pack_limit", "18", "cat_theme_tag", "rgb");
        // Every neon item carries the neon tag, the rgb list differs, and an unknown tag gives an
        // empty list instead of an error.
        assertEquals(18, neon.size());
        for (JsonElement e : neon) assertEquals("neon", e.getAsJsonObject().get("cat_theme_tag").getAsString());
        assertNotEquals(ids(neon), ids(rgb));
        assertEquals(0, list("rgb_theme_list", url, "identifier", "0", "pack_limit", "18", "cat_theme_tag", "no-such-type").size());
    }

    @Test
    public void postedHitsAreShownLater() throws IOException {
        // After one posted hit on "glow", that tag must head most_userhit_tag.
        post(URLData.URL_PREFIX + "addKeyboardtagUserhit.php", "tag", "glow");
        JsonObject tags = JsonParser.parseString(new String(post(URLData.URL_PREFIX + "getKeyboardTags.php", "version", "1"), "UTF-8")).getAsJsonObject();
        assertEquals("glow", tags.getAsJsonArray("most_userhit_tag").get(0).getAsString());

        // A recent game posted for device dev-1 must come back for the same device under Action's
        // Recent Games, with its gamesid and recentDate as sent.
        post(GameStaticData.UpdateBASEURL, "link", "x", "gamesid", "5", "userdeviceid", "dev-1", "isRecent", "1", "recentDate", "2024-05-01 10:00:00");
        JsonObject games = JsonParser.parseString(new String(post(GameStaticData.BASEURL, "pkg_id", "p", "userdeviceid", "dev-1"), "UTF-8")).getAsJsonObject();
        JsonObject recent = games.getAsJsonObject("Action").getAsJsonArray("Recent Games").get(0).getAsJsonObject();
        assertEquals("5", recent.get("gamesid").getAsString());
        assertEquals("2024-05-01 10:00:00", recent.get("recentDate").getAsString());
    }

    @Test
    public void servedThemeZipUnzips() throws IOException {
        JsonObject theme = list("rgb_theme_list", URLData.URL_PREFIX + "LEDThemeLatest/getLatestRgbThemeNew.php",
                "identifier", "0", "pack_limit", "1", "cat_theme_tag", "colorful").get(0).getAsJsonObject();
        byte[] zip;
        // The listing's rgb_theme is a path relative to URL_PREFIX, fetched here with a plain GET.
        try (Response r = http.newCall(new Request.Builder().url(URLData.URL_PREFIX + theme.get("rgb_theme").getAsString()).build()).execute()) {
            zip = r.body().bytes();
        }
        Set<String> names = new HashSet<>();
        String config = null;
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            // one top folder, which the app's unzip drops
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Drops everything up to the first slash, so "top/Top_Icons/ic_theme11.webp"
                // becomes "Top_Icons/ic_theme11.webp"; a name with no slash stays whole, since
                // indexOf gives -1 and the substring starts at 0.
                String name = e.getName().substring(e.getName().indexOf('/') + 1);
                names.add(name);
                // Each entry is read to its end, and only config.json's bytes are kept as text.
                byte[] b = in.readAllBytes();
                if (name.equals("config.json")) config = new String(b, "UTF-8");
            }
        }
        assertTrue(names.containsAll(Set.of("key_unpresed.png", "popup_bg.png", "Top_Icons/ic_theme11.webp", "keyboard_image.webp",
                "album_icon.webp", "ThemePreview.webp")));
        JsonObject t = JsonParser.parseString(config).getAsJsonObject().getAsJsonArray("Themes").get(0).getAsJsonObject();
        // The config's first theme must carry, as app_name, the name the listing gave it.
        assertEquals(theme.get("theme_name").getAsString(), t.get("app_name").getAsString());
    }
}
