/*
 * Reads the MIME types an editor accepts for rich content, giving an empty array instead of null
 * so callers can loop without a check; getVersion reports the fixed value 1.
 */
package com.gardevex.utility;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoCompat {

    private static final String[] NO_MIME_TYPES = new String[0];

    static int getVersion(EditorInfo editorInfo) {
        return 1;
    }

    public static String[] getContentMimeTypes(EditorInfo editorInfo) {
        return editorInfo.contentMimeTypes != null
                ? editorInfo.contentMimeTypes : NO_MIME_TYPES;
    }
}
