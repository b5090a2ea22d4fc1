package com.jalsator.free.cleaner.cacheclean.adapter;

/**
 * Range checks on numbers. LargeFileAdapter calls them and does not use the answers.
 */
public final class ValueChecker {

    /** True when the value is zero or more. */
    public final boolean checkInt(int value) {
        return value >= 0;
    }

    /** True when the value is zero or more. */
    public final boolean checkLong(long value) {
        return value >= 0L;
    }
}
