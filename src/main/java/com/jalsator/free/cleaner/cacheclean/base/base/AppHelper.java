package com.jalsator.free.cleaner.cacheclean.base.base;

import android.app.Application;

import c.o.b.f_2;

import com.jalsator.free.cleaner.cacheclean.base.support.ActivityListener;
import com.jalsator.free.cleaner.cacheclean.base.support.ActivityTracker;

/**
 * Process-wide holder. State lives in static fields shared through the single instance.
 */
public final class AppHelper {
    /**
     * Throws if neither init nor setApp has run yet.
     */
    public final Application getApp() {
        Application application = app;
        if (application == null) {
            f_2.i("sApp");
            throw null;
        }

        return application;
    }

    public final void setApp(Application application) {
        f_2.c(application, "app");
        app = application;
    }

    /**
     * Each call creates and registers a new tracker, so calling it twice leaves both trackers
     * registered with the application.
     */
    public final void init(Application application, ActivityListener listener) {
        f_2.c(application, "app");
        f_2.c(listener, "listener");
        app = application;
        ActivityTracker tracker = new ActivityTracker();
        lifecycleCallbacks = tracker;
        ActivityTracker callbacks = lifecycleCallbacks;
        if (lifecycleCallbacks == null) {
            f_2.i("appActivitylifeCycle");
            throw null;
        }

        callbacks.addListener(listener);
        callbacks = lifecycleCallbacks;
        if (lifecycleCallbacks == null) {
            f_2.i("appActivitylifeCycle");
            throw null;
        }

        application.registerActivityLifecycleCallbacks(callbacks);
    }

    private AppHelper() {
    }

    public static final AppHelper instance = new AppHelper();
    private static ActivityTracker lifecycleCallbacks;
    private static Application app;

}
