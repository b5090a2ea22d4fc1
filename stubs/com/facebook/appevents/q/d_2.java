package com.facebook.appevents.q;

import android.app.Activity;

/**
 * Stands in for the Facebook core SDK (com.facebook.android:facebook-core), a remote service that can't be had: its MetadataViewObserver, under the name that com/facebook/appevents/q/a_2.java (a class of an
 * obfuscated copy of the SDK) calls: g = startTrackingActivity. It tracks nothing.
 */
public final class d_2 {

    private d_2() {
    }

    /** startTrackingActivity(Activity). */
    public static void g(Activity activity) {
    }
}
