package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import android.content.Context;
import android.provider.Settings;

/** A system setting as a number, and a division that survives a zero. */
public class SettingsHelper {
    /** The system setting {@code name}; 0 when absent. */
    public int getIntSetting(Context context, String name) {
        if (context == null) {
            return 0;
        }
        return Settings.System.getInt(context.getContentResolver(), name, 0);
    }

    public int safeDivide(int a, int b) {
        return b == 0 ? 0 : a / b;
    }
}
