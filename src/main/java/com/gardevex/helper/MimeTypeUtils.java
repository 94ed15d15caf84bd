package com.gardevex.helper;

import android.webkit.MimeTypeMap;

/**
 * MIME type of a file from its extension, e.g. "image/jpeg" for ".jpg"; null when unknown.
 */
public class MimeTypeUtils {
    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        if (extension == null || extension.isEmpty()) {
            int dot = path.lastIndexOf('.');
            extension = dot < 0 ? "" : path.substring(dot + 1);
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }
}
