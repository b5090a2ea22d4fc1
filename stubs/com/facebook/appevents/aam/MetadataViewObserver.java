package com.facebook.appevents.aam;

import android.app.Activity;

/**
 * Stands in for the Facebook core SDK (com.facebook.android:facebook-core), a remote service that can't be had: its MetadataViewObserver.
 * It tracks nothing.
 */
public final class MetadataViewObserver {

    private MetadataViewObserver() {
    }

    public static void startTrackingActivity(Activity activity) {
    }
}
