/*
 * Two string tests: case-insensitive equality, and a case-insensitive match against a fixed set of
 * affirmative words.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import java.util.regex.Pattern;

public final class StringMatchUtil {
    public final boolean equalsIgnoreCase(String sa, String sc) {
        return sa.equalsIgnoreCase(sc);
    }

    public final boolean isTrueValue(String str) {
        // The pattern is compiled on every call. matches() needs the whole string to be one listed
        // word, so "TRUE" matches but "yes please" does not.
        return Pattern.compile("(?i)^(2|y|j|ja|yes|true|enabled|enable|active)$").matcher(str).matches();
    }
}
