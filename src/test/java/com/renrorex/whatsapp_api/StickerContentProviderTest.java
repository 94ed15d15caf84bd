/*
 * Tests the sticker content provider by itself: the THEME_PREFS preference first points a local
 * file path at a stickers folder in the app's files directory, then the provider is set up under
 * its authority. Packs are inserted as Gson JSON under the stickerPack key, and queries check the
 * metadata and stickers paths, an empty cursor for an unknown pack and an exception for an unknown
 * path. The plain Application config keeps the app's own application class out of these tests.
 */
package com.renrorex.whatsapp_api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;

/** What WhatsApp reads back from the provider after the detail screen inserts a pack. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StickerContentProviderTest {
    private StickerContentProvider provider;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "stickers");
        // commit() writes synchronously, so the path is stored before the provider is created on
        // the next line.
        app.getSharedPreferences("THEME_PREFS", 0).edit().putString("loacl_file_path", dir.getPath() + "/").commit();
        provider = Robolectric.setupContentProvider(StickerContentProvider.class, StickerContentProvider.AUTHORITY);
    }

    private Uri insertPack(String identifier) {
        StickerPack pack = new StickerPack(identifier, "Cats", "Cats_1", "tray.png", "", "", "", "");
        pack.setStickers(Collections.singletonList(new StickerPack.Sticker("a.webp")));
        ContentValues values = new ContentValues();
        values.put("stickerPack", new Gson().toJson(pack));
        // The pack is posted as one JSON string value, the shape the provider's insert reads.
        return provider.insert(StickerContentProvider.AUTHORITY_URI, values);
    }

    @Test
    public void insertedPackIsListedWithItsStickers() {
        // Insert returns the pack's metadata URI, with the identifier as its last segment.
        assertEquals(Uri.parse("content://" + StickerContentProvider.AUTHORITY + "/metadata/.p1"), insertPack(".p1"));
        // Inserting the same identifier again still leaves one pack in the listing below, so a
        // repeat does not add a second row.
        insertPack(".p1");

        Cursor packs = provider.query(StickerContentProvider.AUTHORITY_URI, null, null, null, null);
        assertEquals(1, packs.getCount());
        assertTrue(packs.moveToFirst());
        assertEquals(".p1", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_identifier")));
        assertEquals("Cats", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_name")));
        assertEquals("tray.png", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_icon")));

        // The stickers path carries the same identifier, and its first row names the single
        // sticker inserted.
        Cursor stickers = provider.query(Uri.parse("content://" + StickerContentProvider.AUTHORITY + "/stickers/.p1"), null, null, null, null);
        assertTrue(stickers.moveToFirst());
        assertEquals("a.webp", stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
    }

    @Test
    public void unknownPackHasNoRows() {
        insertPack(".p1");
        Cursor one = provider.query(Uri.parse("content://" + StickerContentProvider.AUTHORITY + "/metadata/.other"), null, null, null, null);
        // A pack id that was never inserted gives a cursor with no rows, not an error.
        assertFalse(one.moveToFirst());
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownUriIsRefused() {
        // A path outside metadata and stickers throws IllegalArgumentException.
        provider.query(Uri.parse("content://" + StickerContentProvider.AUTHORITY + "/nothing"), null, null, null, null);
    }
}
