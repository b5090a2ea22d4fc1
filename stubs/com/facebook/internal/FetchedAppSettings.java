package com.facebook.internal;

/**
 * Stands in for the Facebook core SDK (com.facebook.android:facebook-core), a remote service that can't be had: the app settings fetched from the server; none are ever fetched. The method keeps the name that
 * com/facebook/appevents/q/a_2.java (a class of an obfuscated copy of the SDK) calls.
 */
public final class FetchedAppSettings {

    private FetchedAppSettings() {
    }

    /** The SDK's getRawAamRules(): the raw automatic-matching rules; none. */
    public String j() {
        return null;
    }
}
