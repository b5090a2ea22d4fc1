/*
 * Delegates to a new DimensionHelper, so a null context returns dp unscaled.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import android.content.Context;

/** dp to whole pixels. */
public class UnitConverter {
    public int dpToPx(int dp, Context context) {
        return new DimensionHelper().dpToPx(dp, context);
    }
}
