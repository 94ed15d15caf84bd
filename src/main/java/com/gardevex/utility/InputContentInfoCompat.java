/*
 * Wraps the content URI, its description and an optional link URI for rich content committed
 * through InputConnectionCompat. The public getters forward to a private implementation chosen
 * once in the constructor, which always picks ApiImpl, a wrapper around a platform
 * InputContentInfo; BaseImpl stores the three values itself and has no platform object to give.
 */
package com.gardevex.utility;

import android.annotation.SuppressLint;
import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    /**
     * Set once in the constructor; every public getter forwards to it.
     */
    private final InputContentInfoImpl mImpl;

    public InputContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        mImpl = new InputContentInfoCompat.ApiImpl(contentUri, description, linkUri);
    }

    public Uri getContentUri() {
        return mImpl.getContentUri();
    }

    public ClipDescription getDescription() {
        return mImpl.getDescription();
    }

    public Uri getLinkUri() {
        return mImpl.getLinkUri();
    }

    /**
     * Typed as Object so callers cast to InputContentInfo, as InputConnectionCompat does; with
     * ApiImpl this is the wrapped platform instance.
     */
    public Object getInputContentInfo() {
        return mImpl.getInputContentInfo();
    }

    /**
     * Common shape for both storage strategies, so the outer class works the same whichever one it
     * holds.
     */
    private interface InputContentInfoImpl {
        Uri getContentUri();

        ClipDescription getDescription();

        Uri getLinkUri();

        Object getInputContentInfo();
    }

    private static final class ApiImpl implements InputContentInfoImpl {

        final InputContentInfo mObject;

        /**
         * InputContentInfo needs a newer platform level than lint assumes; the suppression only
         * silences that check and adds no runtime guard.
         */
        @SuppressLint("NewApi")
        ApiImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
            mObject = new InputContentInfo(contentUri, description, linkUri);
        }

        @SuppressLint("NewApi")
        @Override
        public Uri getContentUri() {
            return mObject.getContentUri();
        }

        @SuppressLint("NewApi")
        @Override
        public ClipDescription getDescription() {
            return mObject.getDescription();
        }

        @SuppressLint("NewApi")
        @Override
        public Uri getLinkUri() {
            return mObject.getLinkUri();
        }

        @Override
        public Object getInputContentInfo() {
            // Hands back the wrapped platform object itself, which is what commitContent needs.
            return mObject;
        }
    }

    /**
     * Keeps the three values in plain fields with no platform object behind them.
     */
    private static final class BaseImpl implements InputContentInfoCompat.InputContentInfoImpl {
        private final Uri mContentUri;
        private final ClipDescription mDescription;
        private final Uri mLinkUri;

        BaseImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
            mContentUri = contentUri;
            mDescription = description;
            mLinkUri = linkUri;
        }

        @Override
        public Uri getContentUri() {
            return mContentUri;
        }

        @Override
        public ClipDescription getDescription() {
            return mDescription;
        }

        @Override
        public Uri getLinkUri() {
            return mLinkUri;
        }

        @Override
        public Object getInputContentInfo() {
            // No platform object exists here, so a caller casting this result gets null.
            return null;
        }
    }
}
