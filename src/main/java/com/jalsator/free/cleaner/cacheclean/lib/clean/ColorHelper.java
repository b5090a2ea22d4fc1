/*
 * Each character is checked with Character.isDigit, which also accepts non-ASCII decimal digits;
 * an empty text counts as not all digits.
 */
package com.jalsator.free.cleaner.cacheclean.lib.clean;

/** Whether a text is all digits. */
public final class ColorHelper {
    public static final ColorHelper INSTANCE = new ColorHelper();

    private ColorHelper() {
    }

    public final boolean isAllDigits(String text) {
        if (text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
