/*
 * Converts density-independent pixels to physical pixels from the display density, read from the
 * application resources or a given context, and returns 1 when the lookup throws.
 */
package com.jalsator.free.cleaner.cacheclean.base.helper;

import android.content.Context;
import android.content.res.Resources;

import com.jalsator.free.cleaner.cacheclean.base.base.CommonSdk;

public final class DensityUtil {
    public static final DensityUtil INSTANCE = new DensityUtil();

    private DensityUtil() {
    }

    public static int dpToPx(float dp) {
        try {
            Resources resources = CommonSdk.Companion.getApp().getResources();
            // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp
            // at density 2.75 gives 27.5 + 0.5 = 28.
            return (int) ((dp * resources.getDisplayMetrics().density) + 0.5f);
        } catch (Exception unused) {
            // density unavailable, fall back to one pixel
            return 1;
        }
    }

    /**
     * Same rounding as dpToPx, but the density comes from the passed context instead of the
     * application.
     */
    public static int dpToPxWithContext(Context context, float dp) {
        try {
            Resources resources = context.getResources();
            return (int) ((dp * resources.getDisplayMetrics().density) + 0.5f);
        } catch (Exception unused) {
            return 1;
        }
    }
}
