/*
 * Writes to logcat under one tag; String.valueOf turns a null message into the text "null".
 */
package com.jalsator.free.cleaner.cacheclean.lib.device;

import android.util.Log;

/** Debug log of the lib layer. */
public class Logger {
    private static final String TAG = "Logger";

    public static void logDebug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
