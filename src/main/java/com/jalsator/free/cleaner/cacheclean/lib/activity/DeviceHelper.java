/*
 * A device counts as a phone when the package manager reports the telephony feature; a null
 * context answers false without asking.
 */
package com.jalsator.free.cleaner.cacheclean.lib.activity;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the device is a phone. */
public final class DeviceHelper {
    public static final DeviceHelper INSTANCE = new DeviceHelper();

    private DeviceHelper() {
    }

    public final boolean isPhoneDevice(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }
}
