/*
 * Sends rich content such as an image to the focused editor only when one of the editor's declared
 * MIME types matches the content's description; otherwise it returns false without calling the
 * connection. On a match it unwraps the platform InputContentInfo and returns the connection's own
 * result.
 */
package com.gardevex.utility;

import android.content.ClipDescription;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

public final class InputConnectionCompat {
    public static boolean commitContent(InputConnection inputConnection, EditorInfo editorInfo,
                                        InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        final ClipDescription description = inputContentInfo.getDescription();
        boolean supported = false;
        // When the editor declares no types the loop sees an empty array, nothing matches and
        // false is returned.
        for (String mimeType : EditorInfoCompat.getContentMimeTypes(editorInfo)) {
            if (description.hasMimeType(mimeType)) {
                supported = true;
                break;
            }
        }
        if (!supported) {
            return false;
        }
        // The cast relies on the wrapper holding a platform object, which the ApiImpl built by
        // InputContentInfoCompat's constructor provides.
        return inputConnection.commitContent(
                (InputContentInfo) inputContentInfo.getInputContentInfo(), flags, opts);
    }
}
