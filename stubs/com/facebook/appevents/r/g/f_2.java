package com.facebook.appevents.r.g;

import android.view.View;

/**
 * Stands in for the Facebook core SDK (com.facebook.android:facebook-core), a remote service that can't be had: its codeless ViewHierarchy, under the name that com/facebook/appevents/r/a_2.java (a class of an
 * obfuscated copy of the SDK) calls: f = getExistingOnClickListener. The framework keeps a view's listener
 * out of reach, so there is none to give.
 */
public final class f_2 {

    private f_2() {
    }

    /** getExistingOnClickListener(View). */
    public static View.OnClickListener f(View view) {
        return null;
    }
}
