package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * Stands in for Firebase Analytics (com.google.firebase:firebase-analytics), a remote service that can't be had:
 * events are written to the log and sent nowhere.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Writes the event to the log only. */
    public void logEvent(String name, Bundle params) {
        android.util.Log.i("FirebaseAnalytics", name + " " + params);
    }
}
