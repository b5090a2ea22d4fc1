package com.facebook.internal;

import android.content.Context;

/**
 * Stands in for the Facebook core SDK (com.facebook.android:facebook-core), a remote service that can't be had: the advertising-id lookup. With no advertising id to read, tracking is not reported as limited.
 */
public final class AttributionIdentifiers {

    private AttributionIdentifiers() {
    }

    public static boolean isTrackingLimited(Context context) {
        return false;
    }
}
