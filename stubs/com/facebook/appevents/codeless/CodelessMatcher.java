package com.facebook.appevents.codeless;

import android.os.Bundle;
import android.view.View;

import com.facebook.appevents.codeless.internal.EventBinding;

/**
 * Stands in for the Facebook core SDK (com.facebook.android:facebook-core), a remote service that can't be had: its CodelessMatcher.
 * With no server event bindings, an event has no parameters.
 */
public final class CodelessMatcher {

    private CodelessMatcher() {
    }

    public static Bundle getParameters(EventBinding mapping, View rootView, View hostView) {
        return new Bundle();
    }
}
