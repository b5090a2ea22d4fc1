package com.facebook.appevents.aam;

import android.app.Activity;

import com.facebook.FacebookSdk;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Flag enabled stays false until a background check finds tracking not limited; only then are rules
 * loaded.
 */
public final class MetadataIndexer {
    private static final AtomicBoolean enabled = new AtomicBoolean(false);
    private static final String TAG = "com.facebook.appevents.q.a";

    public static void onActivityResumed(Activity activity) {
        try {
            // Acts only when the flag is set and MetadataRule.getRules() is non-empty; errors are swallowed so
            // activity callbacks are never disturbed.
            if (enabled.get() && !MetadataRule.getRules().isEmpty()) {
                MetadataViewObserver.startTrackingActivity(activity);
            }
        } catch (Exception unused) {
        }
    }

    public static void enable() {
        try {
            FacebookSdk.getExecutor().execute(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    if (!AttributionIdentifiers.isTrackingLimited(FacebookSdk.getApplicationContext())) {
                        // The flag is set before the rules load, so until they arrive the
                        // non-empty check keeps onActivityResumed inert.
                        MetadataIndexer.enabled.set(true);
                        MetadataIndexer.updateRules();
                    }
                }
            });
        } catch (Exception e) {
            Utility.logd(TAG, e);
        }
    }

    private static void updateRules() {
        FetchedAppSettings fetchSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
        // Missing settings or rules leave nothing loaded, and the method returns quietly.
        if (fetchSettings == null) {
            return;
        }
        String rules = fetchSettings.getRawAamRules();
        if (rules == null) {
            return;
        }
        MetadataRule.updateRules(rules);
    }
}
