package com.facebook.appevents.codeless.internal;

/**
 * Stands in for the Facebook core SDK (com.facebook.android:facebook-core), a remote service that can't be had: its codeless EventBinding.
 */
public final class EventBinding {

    private final String eventName;

    public EventBinding(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
