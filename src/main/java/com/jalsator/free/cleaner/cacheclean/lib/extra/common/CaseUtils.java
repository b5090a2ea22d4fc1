package com.jalsator.free.cleaner.cacheclean.lib.extra.common;

import com.jalsator.free.cleaner.cacheclean.lib.cache.clean.PathUtils;

/** A text with its first letter in lower case. */
public final class CaseUtils {
    public static final CaseUtils INSTANCE = new CaseUtils();

    private CaseUtils() {
    }

    public final String decapitalize(String text) {
        return PathUtils.INSTANCE.decapitalize(text);
    }
}
