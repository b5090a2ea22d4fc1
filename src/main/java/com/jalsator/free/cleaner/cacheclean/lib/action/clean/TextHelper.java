/*
 * Only values that are Strings are kept, so numbers, nulls and other types leave no gap or empty
 * entry in the output.
 */
package com.jalsator.free.cleaner.cacheclean.lib.action.clean;

import android.os.Bundle;

/** The string values of a bundle joined with commas. */
public final class TextHelper {
    public static final TextHelper INSTANCE = new TextHelper();

    private TextHelper() {
    }

    public final String joinBundleStrings(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                // The comma goes before each kept value but the first: string values x and y give
                // "x,y" in the order keySet yields them, and a bundle with no strings gives an
                // empty text.
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append((String) value);
            }
        }
        return sb.toString();
    }
}
