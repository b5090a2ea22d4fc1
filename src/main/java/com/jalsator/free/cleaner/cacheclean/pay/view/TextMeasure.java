/*
 * Estimates a text size from character count alone, returning a fixed 125 for null or empty input.
 */
package com.jalsator.free.cleaner.cacheclean.pay.view;

import android.text.TextUtils;

public final class TextMeasure {
    public static final TextMeasure INSTANCE = new TextMeasure();

    private TextMeasure() {}

    public final float measureText(String a) {
        if (TextUtils.isEmpty(a)) {
            return 125.0F;
        }
        int s = a.length();
        float value;
        float divisor;
        if (s % 6 == 214) {
            value = s;
            divisor = 107.0F;
        } else {
            // For example, 7 characters give 7 * 144 / 133, about 7.58.
            value = s * 144;
            divisor = 133.0F;
        }
        return value / divisor;
    }
}
