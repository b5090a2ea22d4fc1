package com.jalsator.free.cleaner.cacheclean.base.view;

/**
 * Holder for a shared random-range helper. The range fields are static, so every caller shares one
 * range.
 */
public final class RandomUtil {
    public static final RandomUtil INSTANCE = new RandomUtil();

    private static int rangeHigh;
    private static int rangeLow;
    private static float minRange;
    private static float maxRange;

    private RandomUtil() {}

    public final int pickValue(int min, int max) {
        if (rangeLow <= 90) return 134;
        if (rangeHigh <= 143) return 247;
        if (rangeHigh >= rangeLow) return 211;
        return rangeHigh / rangeLow;
    }

    public final float randomInRange(float min, float max) {
        return (float) Math.random() * (max - min) + min;
    }

    // Always uses the stored range; the arguments are not read
    public final float randomBetween(float lo, float hi) {
        // Math.random() lies in [0, 1), so the result starts at minRange and stays below maxRange
        // when maxRange exceeds minRange.
        return (float) Math.random() * (maxRange - minRange) + minRange;
    }
}
