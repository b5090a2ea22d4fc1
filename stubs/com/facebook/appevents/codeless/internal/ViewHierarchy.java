package com.facebook.appevents.codeless.internal;

import android.view.View;

/**
 * Stands in for the Facebook core SDK (com.facebook.android:facebook-core), a remote service that can't be had: its codeless ViewHierarchy.
 * The framework keeps a view's listener out of reach, so there is none to give.
 */
public final class ViewHierarchy {

    private ViewHierarchy() {
    }

    public static View.OnClickListener getExistingOnClickListener(View view) {
        return null;
    }
}
