package com.jalsator.free.cleaner.cacheclean.lib.util;

import android.app.Application;
import android.content.Context;

import com.jalsator.free.cleaner.cacheclean.lib.device.AnalyticsLogger;
import com.jalsator.free.cleaner.cacheclean.lib.event.EventDispatcher;

/**
 * Holds the application for the lib layer and starts that layer: the analytics logger and the
 * event chain of the ad slots (EventDispatcher and the listeners it registers).
 */
public class AppInitializer {
    private static Application app;
    private static boolean started;

    /** Keeps the application; called first thing in every process. */
    public static void attachContext(Application application) {
        app = application;
    }

    /** Starts the lib layer once, in the main process. */
    public static synchronized void onAppCreate(Application application) {
        app = application;
        if (started) {
            return;
        }
        started = true;
        AnalyticsLogger.init(application);
        EventDispatcher.start();
    }

    public static Context getApp() {
        return app;
    }

    public static Context getAppContext() {
        return app == null ? null : app.getApplicationContext();
    }
}
