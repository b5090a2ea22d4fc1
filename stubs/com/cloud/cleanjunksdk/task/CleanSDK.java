/*
 * Stands in for task.CleanSDK of the junk-scan SDK com.cloud.cleanjunksdk (not served by any registry
 * reachable here). init answers through its callback with a working scanner of this device.
 */
package com.cloud.cleanjunksdk.task;

import android.content.Context;

/** Entry point of the junk-scan SDK. */
public final class CleanSDK {
    private CleanSDK() {
    }

    /** Answers onSuccess with a {@link Clean} over this device, or onError when there is no context. */
    public static void init(Context context, CheckSdkCallback callback) {
        if (context == null) {
            callback.onError("no context");
            return;
        }
        callback.onSuccess(new Clean(context.getApplicationContext() != null ? context.getApplicationContext() : context));
    }
}
