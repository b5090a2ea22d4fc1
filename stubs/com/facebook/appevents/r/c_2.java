package com.facebook.appevents.r;

import android.os.Bundle;
import android.view.View;

/**
 * Stands in for the Facebook core SDK (com.facebook.android:facebook-core), a remote service that can't be had: its CodelessMatcher, under the name that com/facebook/appevents/r/a_2.java (a class of an obfuscated
 * copy of the SDK) calls: f = getParameters. With no server event bindings, an event has no parameters.
 */
public final class c_2 {

    private c_2() {
    }

    /** getParameters(EventBinding, View, View). */
    public static Bundle f(com.facebook.appevents.r.g.a_2 mapping, View rootView, View hostView) {
        return new Bundle();
    }
}
