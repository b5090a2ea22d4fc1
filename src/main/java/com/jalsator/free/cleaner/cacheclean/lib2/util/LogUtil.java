package com.jalsator.free.cleaner.cacheclean.lib2.util;

import android.util.Log;

import com.jalsator.free.cleaner.cacheclean.lib2.StringDecoder;

public class LogUtil {

    public static boolean enabled;
    private static String logTag;
    private static String logMessage;

    static {
        StringDecoder.decode("");
        enabled = false;
    }

    public static void log(String tag, String message) {
        logTag = tag;
        logMessage = message;

        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void print(String tag, String message) {
    }
}
