/*
 * Stores the packs on disk: contents.json lists them, and each pack's images sit in a folder named
 * by its identifier under localPath. The list is always read and rewritten as a whole. Sticker and
 * tray images are decoded from their sources and written as scaled copies through writeImage. Read
 * and write errors are logged rather than thrown.
 */
package com.renrorex.whatsapp_api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.renrorex.preference.PreferenceManager;
import com.renrorex.whatsapp_api.identities.StickerPacksContainer;
import com.renrorex.whatsapp_api.utils.WAFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the packs made for WhatsApp: their files under the local sticker path ("loacl_file_path"),
 * one folder per pack identifier, and the list of packs in contents.json there.
 */
public class StickerPacksManager {
    public static StickerPacksContainer stickerPacksContainer;

    /**
     * Adds a trailing slash when it is missing so callers can append names directly; "a/stickers"
     * becomes "a/stickers/".
     */
    static String localPath(Context context) {
        String path = PreferenceManager.getStringData(context, "loacl_file_path");
        return path.endsWith("/") ? path : path + "/";
    }

    static File contentsFile(Context context) {
        return new File(localPath(context) + "contents.json");
    }

    /** The saved packs; empty when none were saved or contents.json cannot be read. */
    public static List<StickerPack> getStickerPacks(Context context) {
        File file = contentsFile(context);
        if (file.exists()) {
            try (FileReader reader = new FileReader(file)) {
                StickerPacksContainer container = new Gson().fromJson(reader, StickerPacksContainer.class);
                // Gson gives null for an empty file, and a file without a stickerPacks entry
                // leaves that field null. Both cases fall through to an empty list.
                if (container != null && container.stickerPacks != null) return container.stickerPacks;
            } catch (Exception e) {
                // An unreadable or corrupt file counts as no packs, so the next insert rewrites
                // contents.json with only the new pack.
                Log.w("StickerPacksManager", "contents.json unreadable: " + e.getMessage());
            }
        }
        return new ArrayList<>();
    }

    public static void saveStickerPacksToJson(StickerPacksContainer container, Context context) {
        File file = contentsFile(context);
        // The folder is created first so the first save works. FileWriter then truncates the file
        // and the full list is written again.
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            new Gson().toJson(container, writer);
        } catch (Exception e) {
            Log.w("StickerPacksManager", "contents.json not saved: " + e.getMessage());
        }
    }

    /** Copies each image into the pack folder as a 512x512 webp sticker. */
    public static List<StickerPack.Sticker> saveStickerPackFilesLocally(String identifier, List<Uri> uris, Context context) {
        List<StickerPack.Sticker> stickers = new ArrayList<>();
        File folder = new File(localPath(context) + identifier);
        folder.mkdirs();
        for (Uri uri : uris) {
            // The name is a UUID without its dashes (32 hex digits) plus .webp.
            String fileName = WAFileUtils.generateRandomIdentifier() + ".webp";
            if (writeImage(uri, new File(folder, fileName), 512, Bitmap.CompressFormat.WEBP, context)) {
                // Images that fail to decode or write are skipped, so the result can be shorter
                // than uris. The folder exists even if none succeed.
                stickers.add(new StickerPack.Sticker(fileName));
            }
        }
        return stickers;
    }

    /** Writes the pack's 96x96 png tray icon made from the first sticker. */
    public static void createStickerPackTrayIconFile(Uri source, Uri destination, Context context) {
        File file = new File(destination.getPath());
        file.getParentFile().mkdirs();
        writeImage(source, file, 96, Bitmap.CompressFormat.PNG, context);
    }

    private static boolean writeImage(Uri source, File target, int size, Bitmap.CompressFormat format, Context context) {
        try (InputStream in = open(source, context); OutputStream out = new FileOutputStream(target)) {
            // The output file is opened before decoding, so a source that does not decode still
            // leaves an empty target file.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) return false;
            // Scales to size by size regardless of aspect ratio, so a 1000x500 image is stretched
            // to 512x512. Compression quality is 100.
            Bitmap.createScaledBitmap(bitmap, size, size, true).compress(format, 100, out);
            return true;
        } catch (Exception e) {
            Log.w("StickerPacksManager", "image not written: " + source + " " + e.getMessage());
            return false;
        }
    }

    private static InputStream open(Uri uri, Context context) throws Exception {
        // file URIs are read straight from their path; other schemes go through the
        // ContentResolver.
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : context.getContentResolver().openInputStream(uri);
    }
}
