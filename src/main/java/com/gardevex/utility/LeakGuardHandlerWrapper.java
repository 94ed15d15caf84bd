package com.gardevex.utility;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Handler Wrapper which prevents memory leaks.
 *
 * @param <T> Instance of owner class; to be held by weak reference.
 */
public class LeakGuardHandlerWrapper<T> extends Handler {
    private final WeakReference<T> mOwnerInstanceRef;

    public LeakGuardHandlerWrapper( @Nonnull T ownerInstance )  {
            // Binds to the calling thread's looper, so construct it on a thread that has one.
            this(ownerInstance, Looper.myLooper());
    }

    public LeakGuardHandlerWrapper( @Nonnull T ownerInstance, Looper looper )  {
        super(looper);
        // The owner is held weakly, so a message waiting in the queue does not keep the owner
        // alive.
        mOwnerInstanceRef = new WeakReference<T>( ownerInstance );
    }

    /**
     * Returns null once the owner has been collected, so check before use.
     */
    @Nullable
    public T getOwnerInstance()  {
        return mOwnerInstanceRef.get();
    }
}
