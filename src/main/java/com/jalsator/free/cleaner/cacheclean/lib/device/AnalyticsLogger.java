/*
 * Sends named events, optionally with string parameters, to Firebase Analytics. init must be
 * called first: it stores the context and creates the FirebaseAnalytics instance from it. Until
 * then, analytics is null and both logEvent and setEventName return without sending anything.
 * logEvent copies every map entry into a fresh Bundle, while setEventName goes through sendEvent
 * with an empty Bundle. Each call also keeps its arguments and bundles in static fields.
 */
package com.jalsator.free.cleaner.cacheclean.lib.device;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class AnalyticsLogger {
    private static Map<String, String> eventParams;
    private static String eventName;
    private static Context context;

    public static void init(Context context) {
        AnalyticsLogger.context = context;
        // appContext has to be assigned before createAnalytics runs, because that method reads
        // this static field rather than its own parameter.
        appContext = context;
        createAnalytics(appContext);
    }

    public static void logEvent(String eventName, Map<String, String> eventParams) {
        AnalyticsLogger.eventName = eventName;
        AnalyticsLogger.eventParams = eventParams;
        params = eventParams;
        if (analytics == null) return;
        bundle = eventBundle = new Bundle();
        // A null map still sends the event, just with an empty Bundle.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        analytics.logEvent(AnalyticsLogger.eventName, bundle);
    }

    private static String simpleEventName;
    private static Bundle eventBundle;
    private static Bundle bundle;
    private static Map<String, String> params;
    private static Bundle emptyBundle;
    private static Bundle sentBundle;

    public static void setEventName(String eventName) {
        simpleEventName = eventName;
        sendEvent(simpleEventName);
    }

    private static Context appContext;
    static FirebaseAnalytics analytics;

    protected static void sendEvent(String eventName) {
        if (analytics == null) return;
        Bundle b = new Bundle();
        emptyBundle = b;
        sentBundle = b;
        // The name sent is the one stored by setEventName, not this method's parameter.
        analytics.logEvent(simpleEventName, b);
    }

    public static void createAnalytics(Context context) {
        analytics = FirebaseAnalytics.getInstance(appContext);
    }

}
