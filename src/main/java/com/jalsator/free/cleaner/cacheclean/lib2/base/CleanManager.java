package com.jalsator.free.cleaner.cacheclean.lib2.base;

import android.content.Context;

/**
 * Entry of the keep-alive library: holds the app context, the app's wake-up callback and the
 * foreground notification.
 */
public final class CleanManager {
    public static NotificationConfig notificationConfig;
    private static Context context;
    private static Callback callback;

    private CleanManager() {
    }

    public static void init(Context appContext, Callback appCallback, boolean isMainProcess, NotificationConfig config) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        callback = appCallback;
        notificationConfig = config;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Hands a wake-up to the app; nothing happens before init.
     */
    public static void onClean() {
        if (callback != null) {
            callback.onClean();
        }
    }
}
