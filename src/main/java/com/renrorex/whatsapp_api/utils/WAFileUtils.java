package com.renrorex.whatsapp_api.utils;

import android.content.Context;

import com.renrorex.preference.PreferenceManager;

import java.io.File;
import java.util.UUID;

/**
 * Folders and names for the sticker packs made for WhatsApp.
 */
public class WAFileUtils {

    /** Makes the local sticker folder ("loacl_file_path") and the downloaded-packs folder. */
    public static void initializeDirectories(Context context) {
        for (String key : new String[]{"loacl_file_path", "sticker_path_in_module"}) {
            String path = PreferenceManager.getStringData(context, key);
            if (path != null && !path.isEmpty()) {
                new File(path).mkdirs();
            }
        }
    }

    public static String generateRandomIdentifier() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
