/*
 * Checks the SDK version through PatternUtils, formats byte counts in 1024-based units with one
 * decimal, gives relative-time text, and takes the fractional part of a float.
 */
package com.jalsator.free.cleaner.cacheclean.lib.action.clean;

import android.text.format.DateUtils;

import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.PatternUtils;

import java.util.Locale;

/** Version check and number formats. */
public class FormatHelper {
    public boolean isSdkBelow(int sdk) {
        return PatternUtils.INSTANCE.isSdkBelow(sdk);
    }

    /** {@code bytes} in B, KB, MB or GB. */
    public String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // For example, 1536 bytes is divided once, giving 1.5 with unit 0, so the result is "1.5
        // KB". The loop stops at TB, so larger values are shown in TB.
        return String.format(Locale.ENGLISH, "%.1f %s", value, units[unit]);
    }

    /** "5 minutes ago" and the like for {@code timeMillis}. */
    public String relativeTime(long timeMillis) {
        return String.valueOf(DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS));
    }

    public float fractionPart(float value) {
        // Because floor rounds down, a negative value gives a positive result: -1.25 gives 0.75.
        return value - (float) Math.floor(value);
    }
}
