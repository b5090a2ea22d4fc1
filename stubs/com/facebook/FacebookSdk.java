package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stands in for the Facebook core SDK (com.facebook.android:facebook-core), a remote service that can't be had: the SDK's globals. Nothing initializes the SDK, so it has no context and no application id.
 */
public final class FacebookSdk {

    private static Executor executor;

    private FacebookSdk() {
    }

    public static synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    public static Context getApplicationContext() {
        return null;
    }

    public static String getApplicationId() {
        return null;
    }
}
