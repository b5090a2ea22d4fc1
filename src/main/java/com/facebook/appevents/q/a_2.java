package com.facebook.appevents.q;

import android.app.Activity;

import com.facebook.FacebookSdk;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Flag b stays false until a background check finds tracking not limited; only then are rules
 * loaded.
 */
public final class a_2 {
    private static final AtomicBoolean b = new AtomicBoolean(false);
    private static final String a = "com.facebook.appevents.q.a";

    public static void d(Activity activity) {
        try {
            // Acts only when the flag is set and c_2.d() is non-empty; errors are swallowed so
            // activity callbacks are never disturbed.
            if (b.get() && !c_2.d().isEmpty()) {
                d_2.g(activity);
            }
        } catch (Exception unused) {
        }
    }

    public static void c() {
        try {
            FacebookSdk.getExecutor().execute(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    if (!AttributionIdentifiers.isTrackingLimited(FacebookSdk.getApplicationContext())) {
                        // The flag is set before the rules load, so until they arrive the
                        // non-empty check keeps d inert.
                        a_2.b.set(true);
                        a_2.e();
                    }
                }
            });
        } catch (Exception e) {
            Utility.logd(a, e);
        }
    }

    private static void e() {
        FetchedAppSettings fetchSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
        // Missing settings or rules leave nothing loaded, and the method returns quietly.
        if (fetchSettings == null) {
            return;
        }
        String rules = fetchSettings.j();
        if (rules == null) {
            return;
        }
        c_2.g(rules);
    }
}
