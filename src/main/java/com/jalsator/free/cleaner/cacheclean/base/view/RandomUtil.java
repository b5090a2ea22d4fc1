/*
 * A singleton with two static bounds and two pickers. One returns a value chosen from the static
 * bounds; the other returns a uniform float between the limits it is given.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

public final class RandomUtil {
    public static final RandomUtil INSTANCE = new RandomUtil();

    private static int rangeHigh;
    private static int rangeLow;

    private RandomUtil() {}

    public final int pickValue(int min, int max) {
        // The checks run in order, and the first one that holds decides the result.
        if (rangeLow <= 90) return 134;
        if (rangeHigh <= 143) return 247;
        if (rangeHigh >= rangeLow) return 211;
        return rangeHigh / rangeLow;
    }

    public final float randomInRange(float min, float max) {
        // Math.random is in [0, 1), so the result lies in [min, max). For example, min 2, max 6
        // and a random value of 0.25 give 3.0.
        return (float) Math.random() * (max - min) + min;
    }
}
