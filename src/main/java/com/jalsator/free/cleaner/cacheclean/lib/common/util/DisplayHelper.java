/*
 * Converts through TextHelper's shared instance; with a null context the dp value comes back
 * unchanged, so callers still get a number.
 */
package com.jalsator.free.cleaner.cacheclean.lib.common.util;

import android.content.Context;

import com.jalsator.free.cleaner.cacheclean.lib.util.TextHelper;

/** dp to pixels. */
public final class DisplayHelper {
    public static final DisplayHelper instance = new DisplayHelper();

    private DisplayHelper() {
    }

    public final float dpToPx(Context context, float dp) {
        return context == null ? dp : TextHelper.instance.dpToPx(context, dp);
    }
}
