package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

/**
 * Stands in for the Facebook core SDK (com.facebook.android:facebook-core), a remote service that can't be had: its AppEventsLogger.
 * Events are accepted and sent nowhere.
 */
public class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    /** Records nothing. */
    public void logEvent(String eventName, Bundle parameters) {
    }
}
