package com.jalsator.free.cleaner.cacheclean.lib2.base;

import java.net.URLDecoder;

/**
 * Number and text helpers of the keep-alive library.
 */
public final class Utils2 {
    public static final Utils2 INSTANCE = new Utils2();

    private Utils2() {
    }

    /**
     * a * b / c, or 0 when c is 0.
     */
    public final float calculate(float a, float b, float c) {
        return c == 0f ? 0f : a * b / c;
    }

    public final void record(String text) {
    }

    /**
     * Rounds to two decimals.
     */
    public final double adjust(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    /**
     * The input as it is when it can't be decoded with that charset.
     */
    public final String urlDecode(String input, String charset) {
        try {
            return URLDecoder.decode(input, charset);
        } catch (Exception e) {
            return input;
        }
    }
}
