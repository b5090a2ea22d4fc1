/*
 * Keeps the process-wide Application in a static field and, through init, attaches an
 * ActivityTracker carrying one listener to the application's activity lifecycle callbacks. getApp,
 * get and getContext all return that same Application. Either init or setApp must run before any
 * of them, or they throw UninitializedPropertyAccessException.
 */
package com.jalsator.free.cleaner.cacheclean.base.base;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.base.support.ActivityListener;
import com.jalsator.free.cleaner.cacheclean.base.support.ActivityTracker;

public final class AppHelper {
    public final Application getApp() {
        Application application = app;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sApp");
            throw null;
        }

        return application;
    }

    public final Application get() {
        return getApp();
    }

    public final Context getContext() {
        return getApp();
    }

    public final void setApp(Application application) {
        Intrinsics.checkNotNullParameter(application, "app");
        // setApp only stores the application and registers no lifecycle tracker.
        app = application;
    }

    public final void init(Application application, ActivityListener listener) {
        Intrinsics.checkNotNullParameter(application, "app");
        Intrinsics.checkNotNullParameter(listener, "listener");
        app = application;
        // Each init call builds and registers a new tracker and overwrites the static reference,
        // and a tracker from an earlier call stays registered with the application.
        ActivityTracker tracker = new ActivityTracker();
        lifecycleCallbacks = tracker;
        ActivityTracker callbacks = lifecycleCallbacks;
        if (lifecycleCallbacks == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appActivitylifeCycle");
            throw null;
        }

        callbacks.addListener(listener);
        callbacks = lifecycleCallbacks;
        if (lifecycleCallbacks == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appActivitylifeCycle");
            throw null;
        }

        application.registerActivityLifecycleCallbacks(callbacks);
    }

    private AppHelper() {
    }

    public static final AppHelper instance = new AppHelper();
    public static final AppHelper Companion = instance;
    private static ActivityTracker lifecycleCallbacks;
    private static Application app;

}
