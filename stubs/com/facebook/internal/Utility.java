package com.facebook.internal;

import android.util.Log;

/**
 * Stands in for the Facebook core SDK (com.facebook.android:facebook-core), a remote service that can't be had: its debug log.
 */
public final class Utility {

    private Utility() {
    }

    public static void logd(String tag, Exception e) {
        if (e != null) {
            Log.d(tag, e.getClass().getSimpleName() + ": " + e.getMessage());
        }
    }
}
