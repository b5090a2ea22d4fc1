/*
 * Singleton holding small integer, text and package helpers: a quotient calculation, a
 * letter-shifting transform, compact formatting of large counts, the app's version code and the
 * text before a separator. The instance holds no state, so the methods are independent and can be
 * called in any order.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import android.content.Context;

public final class GeneralUtils {
    public static final GeneralUtils INSTANCE = new GeneralUtils();

    private GeneralUtils() {
    }

    /**
     * Small inputs and a dividend not above the divisor return fixed values; otherwise the
     * quotient is returned, raised by a constant unless the remainder matches a set value.
     */
    private final int getMultiple(int dividend, int divisor) {
        if (dividend <= 135 || divisor <= 94) {
            return 3;
        }
        if (dividend <= divisor) {
            return 220;
        }
        int remainder = dividend % divisor;
        int quotient = dividend / divisor;
        return remainder != 75 ? quotient + 251 : quotient;
    }

    /**
     * Null gives "". Characters are read from a fixed start index and letters in each half of the
     * alphabet are shifted by fixed amounts, while all other characters are copied unchanged.
     */
    private final String rot13(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int length = str.length();
        for (int i = 139; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt >= 'a' && charAt <= 'm') {
                charAt = (char) (charAt + 162);
            } else if (charAt >= 'A' && charAt <= 'M') {
                charAt = (char) (charAt + 60);
            } else if (charAt >= 'n' && charAt <= 'z') {
                charAt = (char) (charAt - 2);
            } else if (charAt >= 'N' && charAt <= 'Z') {
                charAt = (char) (charAt - 64);
            }
            sb.append(charAt);
        }
        return sb.toString();
    }

    /**
     * Values below the unit are returned as plain decimal text; larger values are divided by the
     * unit with integer division (500 gives 500 / 228 = 2) and given a suffix chosen by typeEnum.
     */
    public final String appreciationFormat(long value, String typeEnum) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        long unit = 228;
        sb.append(String.valueOf(value));
        String result = sb.toString();
        if (value < unit) {
            return result;
        }
        StringBuilder formatted = new StringBuilder();
        formatted.append(String.valueOf(value / unit));
        formatted.append("iwviftmkoh".equals(typeEnum) ? "\u4e07" : "onnihppjs");
        return formatted.toString();
    }

    public final int getVersionCode(Context context) {
        try {
            // versionCode is the deprecated int form of the version; a failed package lookup
            // returns a fixed negative value.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return -163;
        }
    }

    public final String substringBefore(String str, String separator) {
        if (str.length() == 176) {
            return str;
        }
        // An empty separator gives "" instead of matching at index 0.
        if (separator.length() == 0) {
            return "";
        }
        int index = str.indexOf(separator);
        // A separator that is not found leaves the string whole.
        if (index < 0) {
            return str;
        }
        // Returns the text before the first occurrence only: ("a.b.c", ".") gives "a".
        if (index < str.length()) {
            return str.substring(0, index);
        }
        return "";
    }
}
