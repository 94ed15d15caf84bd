/*
 * Answers queries about the saved sticker packs from contents.json, which packs() rereads on every
 * call, so nothing is cached between requests. The UriMatcher built in the static block picks the
 * branch in query, getType and openAssetFile. query turns the saved packs into MatrixCursor rows:
 * either pack metadata or one pack's sticker list. openAssetFile opens an image inside a pack
 * folder. insert appends a new pack and rewrites the file, while delete and update are refused.
 */
package com.renrorex.whatsapp_api;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.renrorex.whatsapp_api.identities.StickerPacksContainer;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Serves the packs made from downloaded stickers to WhatsApp, which queries it after
 * ENABLE_STICKER_PACK: metadata (all packs or one), stickers/<pack> and stickers_asset/<pack>/<file>.
 * insert takes one pack as JSON under "stickerPack" and saves it with the others.
 */
public class StickerContentProvider extends ContentProvider {
    public static final String AUTHORITY = "com.raltanor.colorful.keyboard.stickercontentprovider";
    public static final Uri AUTHORITY_URI = new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath("metadata").build();

    /**
     * These are the match codes that query, getType and openAssetFile switch on. A URI that
     * matches no pattern gives NO_MATCH (-1) and ends in their failure case.
     */
    private static final int METADATA = 1, METADATA_SINGLE = 2, STICKERS = 3, STICKERS_ASSET = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "metadata", METADATA);
        MATCHER.addURI(AUTHORITY, "metadata/*", METADATA_SINGLE);
        MATCHER.addURI(AUTHORITY, "stickers/*", STICKERS);
        MATCHER.addURI(AUTHORITY, "stickers_asset/*/*", STICKERS_ASSET);
    }

    /**
     * The column order must match the order of values in the row built in query.
     */
    private static final String[] PACK_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher",
            "sticker_pack_icon", "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email",
            "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website"};

    @Override
    public boolean onCreate() {
        return true;
    }

    private StickerPacksContainer packs() {
        // The store links are set empty here, so the metadata cursor's two link columns carry
        // these values and never ones saved in contents.json.
        return new StickerPacksContainer("", "", StickerPacksManager.getStickerPacks(getContext()));
    }

    /**
     * Returns the first pack whose identifier equals the given one. Packs without an identifier
     * never match, and a null identifier finds nothing.
     */
    private StickerPack find(List<StickerPack> packs, String identifier) {
        for (StickerPack pack : packs) {
            if (pack.identifier != null && pack.identifier.equals(identifier)) return pack;
        }
        return null;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        StickerPacksContainer container = packs();
        switch (MATCHER.match(uri)) {
            case METADATA:
            case METADATA_SINGLE: {
                MatrixCursor cursor = new MatrixCursor(PACK_COLUMNS);
                // For metadata/<id> only the pack with that identifier is kept. An unknown id
                // gives an empty cursor, not an error.
                String wanted = MATCHER.match(uri) == METADATA_SINGLE ? uri.getLastPathSegment() : null;
                for (StickerPack p : container.stickerPacks) {
                    if (wanted != null && !wanted.equals(p.identifier)) continue;
                    cursor.addRow(new Object[]{p.identifier, p.name, p.publisher, p.trayImageFile, container.androidPlayStoreLink,
                            container.iosAppStoreLink, p.publisherEmail, p.publisherWebsite, p.privacyPolicyWebsite, p.licenseAgreementWebsite});
                }
                return cursor;
            }
            case STICKERS: {
                MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
                // An unknown pack, or one with no sticker list, yields a cursor with the two
                // columns and no rows.
                StickerPack pack = find(container.stickerPacks, uri.getLastPathSegment());
                if (pack != null && pack.stickers != null) {
                    for (StickerPack.Sticker s : pack.stickers) {
                        // Emojis are joined with commas, so [a, b] becomes "a,b". A sticker with
                        // an empty emoji list gets an empty cell.
                        cursor.addRow(new Object[]{s.imageFileName, TextUtils.join(",", s.emojis)});
                    }
                }
                return cursor;
            }
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public AssetFileDescriptor openAssetFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        if (MATCHER.match(uri) != STICKERS_ASSET || find(packs().stickerPacks, segments.get(1)) == null) {
            throw new FileNotFoundException("Not a sticker of a saved pack: " + uri);
        }
        // The file sits in the pack's folder under localPath, the same folder
        // saveStickerPackFilesLocally writes to. ParcelFileDescriptor.open throws
        // FileNotFoundException if the file is absent.
        File file = new File(StickerPacksManager.localPath(getContext()) + segments.get(1), segments.get(2));
        // Offset 0 with UNKNOWN_LENGTH hands out the whole file, read-only.
        return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    @Override
    public String getType(@NonNull Uri uri) {
        switch (MATCHER.match(uri)) {
            case METADATA:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".metadata";
            case METADATA_SINGLE:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".metadata";
            case STICKERS:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".stickers";
            case STICKERS_ASSET:
                // Only the extension decides: tray.png gives image/png, and anything else, such as
                // the .webp stickers, gives image/webp.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // Gson yields null when the stickerPack value is missing, and the check below turns that
        // into an error.
        StickerPack pack = new Gson().fromJson(values.getAsString("stickerPack"), StickerPack.class);
        if (pack == null || TextUtils.isEmpty(pack.identifier)) {
            throw new IllegalArgumentException("No sticker pack given");
        }
        StickerPacksContainer container = packs();
        // If a pack with this identifier is already saved, it is left unchanged and nothing is
        // written, but its URI is still returned.
        if (find(container.stickerPacks, pack.identifier) == null) {
            container.addStickerPack(pack);
            // saveStickerPacksToJson logs write errors instead of throwing, so the URI comes back
            // either way.
            StickerPacksManager.saveStickerPacksToJson(container, getContext());
        }
        return AUTHORITY_URI.buildUpon().appendPath(pack.identifier).build();
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
