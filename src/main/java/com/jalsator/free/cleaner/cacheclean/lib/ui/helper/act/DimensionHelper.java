/*
 * Scales dp by the display density and rounds, e.g. 10 dp at 2.75 gives 28.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import android.content.Context;

/** dp to whole pixels. */
public class DimensionHelper {
    public int dpToPx(int dp, Context context) {
        return context == null ? dp : Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
