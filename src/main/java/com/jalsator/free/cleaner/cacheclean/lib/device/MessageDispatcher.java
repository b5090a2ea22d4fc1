package com.jalsator.free.cleaner.cacheclean.lib.device;

import android.content.Context;

/** Sends an app event (pay and category events of VApp) to the analytics logger. */
public class MessageDispatcher {
    public static void dispatchMessage(Context context, String event) {
        if (AnalyticsLogger.analytics == null && context != null) {
            AnalyticsLogger.init(context.getApplicationContext());
        }
        AnalyticsLogger.setEventName(event);
    }
}
