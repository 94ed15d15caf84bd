package com.gardevex;

import android.util.Log;

/**
 * Helpers for the keyboard engine.
 */
public class LatinIMEUtil {

    /**
     * Lets a caller retry work that ran out of memory: each tryGCOrWait collects garbage, waits a
     * moment and says whether one more try is worth it (at most 5 since the last reset).
     */
    public static class GCUtils {
        private static final String TAG = "GCUtils";
        private static final int GC_TRY_COUNT = 2;
        private static final int GC_TRY_LOOP_MAX = 5;
        private static final long GC_INTERVAL = 1000;
        private static final GCUtils sInstance = new GCUtils();
        private int mGCTryCount = 0;

        public static GCUtils getInstance() {
            return sInstance;
        }

        public void reset() {
            mGCTryCount = 0;
        }

        public boolean tryGCOrWait(Throwable t) {
            if (mGCTryCount % GC_TRY_COUNT == 0) {
                System.gc();
            }
            if (++mGCTryCount > GC_TRY_LOOP_MAX) {
                Log.w(TAG, "giving up after " + GC_TRY_LOOP_MAX + " tries", t);
                return false;
            }
            try {
                Thread.sleep(GC_INTERVAL);
                return true;
            } catch (InterruptedException e) {
                return false;
            }
        }
    }
}
