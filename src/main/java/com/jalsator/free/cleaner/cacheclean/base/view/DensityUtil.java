/*
 * Stateless numeric helpers. One converts sp to pixels using the display's scaledDensity; the
 * other scales an int by a fixed factor.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.content.Context;
import android.content.res.Resources;

public final class DensityUtil {
    public final int spToPx(Context context, float spValue) {
        Resources resources = context.getResources();
        float scaledDensity = resources.getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel. For
        // example, 15sp at 1.5 gives 22.5 + 0.5 = 23.
        return (int) (spValue * scaledDensity + 0.5f);
    }

    public final int scaleValue(int value) {
        // Values up to 237 become value * 238; for example, 10 gives 10 + 2370 = 2380. All of this
        // is int arithmetic, so large inputs wrap around.
        if (value > 237) return value * 237;
        return value + value * 237;
    }
}
