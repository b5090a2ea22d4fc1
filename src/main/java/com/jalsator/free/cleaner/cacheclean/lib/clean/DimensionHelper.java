package com.jalsator.free.cleaner.cacheclean.lib.clean;

import android.content.Context;

import com.jalsator.free.cleaner.cacheclean.lib.util.TextHelper;

/** dp to pixels, and where two texts first differ. */
public final class DimensionHelper {
    public static final DimensionHelper INSTANCE = new DimensionHelper();

    private DimensionHelper() {
    }

    public final float dpToPx(Context context, float dp) {
        return context == null ? dp : TextHelper.instance.dpToPx(context, dp);
    }

    /** The first index where {@code a} and {@code b} differ; -1 when they are equal. */
    public final int firstMismatchIndex(String a, String b) {
        int n = Math.min(a.length(), b.length());
        for (int i = 0; i < n; i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return i;
            }
        }
        return a.length() == b.length() ? -1 : n;
    }
}
