package com.jalsator.free.cleaner.cacheclean.lib2.action;

/**
 * Number helpers of the keep-alive library.
 */
public final class StringUtils {
    public static final StringUtils INSTANCE = new StringUtils();

    private StringUtils() {
    }

    /**
     * Scales a value by the screen-independent factor 1/160, e.g. 320 gives 2.0.
     */
    public final double scale(double value) {
        return value / 160.0;
    }

    /**
     * A code as a two-byte hex text, e.g. 122 gives "007a".
     */
    public final String handleCode(int code) {
        return String.format("%04x", code & 0xFFFF);
    }
}
