package com.jalsator.free.cleaner.cacheclean.lib.device;

import android.content.Context;
import android.provider.Settings;

/** The device's ANDROID_ID, and a text without its digits. */
public class DeviceIdProvider {
    public String getAndroidId(Context context) {
        return context == null ? "" : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String stripMatches(String text) {
        return text.replaceAll("[0-9]", "");
    }
}
