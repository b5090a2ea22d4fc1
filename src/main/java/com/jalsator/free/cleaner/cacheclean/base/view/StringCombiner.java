package com.jalsator.free.cleaner.cacheclean.base.view;

/**
 * Joins two strings.
 */
public final class StringCombiner {

    /** first and second with one space between; a null part counts as empty. */
    public final String combine(String first, String second) {
        if (first == null || first.isEmpty()) {
            return second == null ? "" : second;
        }
        if (second == null || second.isEmpty()) {
            return first;
        }
        return first + " " + second;
    }
}
