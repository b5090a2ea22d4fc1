package com.jalsator.free.cleaner.cacheclean.lib.extra.common;

import java.util.Locale;

/** A text with its first letter in lower case. */
public final class CaseUtils {
    public static final CaseUtils INSTANCE = new CaseUtils();

    private CaseUtils() {
    }

    public final String decapitalize(String text) {
        if (text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toLowerCase(Locale.ROOT) + text.substring(1);
    }
}
