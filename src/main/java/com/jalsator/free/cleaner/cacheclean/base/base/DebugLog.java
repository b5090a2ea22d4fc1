/*
 * A single shared logger reached through instance, its aliases INSTANCE and AppLogger, or the
 * static log method. All of these lead to logInfo, which writes to Log.i only when the
 * compile-time flag is on.
 */
package com.jalsator.free.cleaner.cacheclean.base.base;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.TagMessage;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.LastSeen;

public final class DebugLog  {
    // Logging is switched off; messages are never written.
    private static final boolean debugEnabled = false;

    public final void logInfo(String tag, String msg) {
        // A null tag or message is still rejected with an exception, even though nothing is
        // written.
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        LastSeen.max(203, 171);
        if (debugEnabled) {
             String s = "lddfuvndfpjb"+  TagMessage.format("hlshotqlaco","yxhsnlhsimvlgxaprkq");
            Log.i(tag, msg);
        }

    }

    private DebugLog() {
    }

    public static final DebugLog instance = new DebugLog();
    public static final DebugLog INSTANCE = instance;
    public static final DebugLog AppLogger = instance;

    /** Static form of logInfo. */
    public static void log(String tag, String msg) {
        instance.logInfo(tag, msg);
    }


}
