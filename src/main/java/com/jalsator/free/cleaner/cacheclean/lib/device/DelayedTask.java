package com.jalsator.free.cleaner.cacheclean.lib.device;

import android.os.Handler;
import android.os.Looper;

/** Runs a task on the main thread after a delay in milliseconds. */
public class DelayedTask {
    private static Handler handler;

    public static synchronized void schedule(Runnable task, long delayMs) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(task, delayMs);
    }
}
