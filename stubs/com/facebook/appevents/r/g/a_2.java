package com.facebook.appevents.r.g;

/**
 * Stands in for the Facebook core SDK (com.facebook.android:facebook-core), a remote service that can't be had: its codeless EventBinding, under the name that com/facebook/appevents/r/a_2.java (a class of an
 * obfuscated copy of the SDK) calls: b = getEventName.
 */
public final class a_2 {

    private final String eventName;

    public a_2(String eventName) {
        this.eventName = eventName;
    }

    /** getEventName(). */
    public String b() {
        return eventName;
    }
}
