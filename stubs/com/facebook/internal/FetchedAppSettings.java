package com.facebook.internal;

/**
 * Stands in for the Facebook core SDK (com.facebook.android:facebook-core), a remote service that can't be had: the app settings fetched from the server; none are ever fetched.
 */
public final class FetchedAppSettings {

    private FetchedAppSettings() {
    }

    /** The raw automatic-matching rules; none. */
    public String getRawAamRules() {
        return null;
    }
}
