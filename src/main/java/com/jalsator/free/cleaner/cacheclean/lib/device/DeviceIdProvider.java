package com.jalsator.free.cleaner.cacheclean.lib.device;

import android.content.Context;
import android.provider.Settings;

import com.jalsator.free.cleaner.cacheclean.lib.ads.StringUtil;

/** The device's ANDROID_ID, and a text without the matches of the hidden pattern. */
public class DeviceIdProvider {
    public String getAndroidId(Context context) {
        return context == null ? "" : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String stripMatches(String text) {
        return StringUtil.instance.stripPattern(text);
    }
}
