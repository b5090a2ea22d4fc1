package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

/**
 * Stands in for the Facebook core SDK (com.facebook.android:facebook-core), a remote service that can't be had: its AppEventsLogger, under the name that com/facebook/appevents/r/a_2.java (a class of an obfuscated
 * copy of the SDK) calls: h = newLogger, g = logEvent. Events are accepted and sent nowhere.
 */
public class g {

    private g() {
    }

    /** newLogger(Context). */
    public static g h(Context context) {
        return new g();
    }

    /** logEvent(String, Bundle): records nothing. */
    public void g(String eventName, Bundle parameters) {
    }
}
