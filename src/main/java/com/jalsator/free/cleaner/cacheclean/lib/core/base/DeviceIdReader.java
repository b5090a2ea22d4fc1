/*
 * Reads ANDROID_ID from the secure settings through the context's content resolver; a null context
 * yields an empty string instead.
 */
package com.jalsator.free.cleaner.cacheclean.lib.core.base;

import android.content.Context;
import android.provider.Settings;

/** The device's ANDROID_ID. */
public class DeviceIdReader {
    public String getAndroidId(Context context) {
        return context == null ? "" : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
