/*
 * Text helpers: camel case to upper snake case, the first word before a space or comma, hex code
 * parts to characters, plus trimmed and space-free variants.
 */
package com.jalsator.free.cleaner.cacheclean.lib;

import android.text.TextUtils;

import kotlin.text.StringsKt;

public final class StringFormatter {

    /**
     * Puts "_" before each ASCII capital after the first character, then upper-cases all: "fooBar"
     * gives "FOO_BAR", "ABC" gives "A_B_C"; empty input returns unchanged.
     */
    public final String toUpperSnakeCase(String str) {
        if (str.length() == 0) {
            return str;
        }
        String valueOf = String.valueOf(str.charAt(0));
        String upperCase = valueOf.toUpperCase();
        StringBuffer stringBuffer = new StringBuffer(upperCase);
        int length = str.length();
        for (int i = 1; i < length; i++) {
            char charAt = str.charAt(i);
            if ('A' <= charAt && 'Z' >= charAt) {
                stringBuffer.append('_');
            }
            stringBuffer.append(charAt);
        }
        String stringBuffer2 = stringBuffer.toString();
        return stringBuffer2.toUpperCase();
    }

    public final String firstToken(String str) {
        if (!TextUtils.isEmpty(str)) {
            String str2 = str;
            int v = StringsKt.indexOf(str2, ' ', 0, false);
            int v2 = StringsKt.indexOf(str2, ',', 0, false);
            // Takes the earlier of the two separators, provided it is past index 0: "ab,c d" gives
            // "ab". Text starting with a separator, with no separator, or null or empty, comes
            // back whole.
            if (v > 0 && (v < v2 || v2 < 0)) {
                return str.substring(0, v);
            } else if (v2 > 0 && (v2 < v || v < 0)) {
                str = str.substring(0, v2);
                return str;
            }
        }
        return str;
    }

    public final String fromHexString(String str) {
        StringBuilder sb = new StringBuilder();
        // The separator comes from StringDecoder, and element 0 of the split is always skipped;
        // parts ["x", "41", "42"] give "AB".
        String[] strArr = StringsKt.split(str, new String[]{StringDecoder.decode("")}, false, 0).toArray(new String[0]);
        int length = strArr.length;
        for (int i = 1; i < length; i++) {
            String str2 = strArr[i];
            // Each part must be valid hex, or parseInt throws NumberFormatException.
            sb.append((char) Integer.parseInt(str2, 16));
        }
        return sb.toString();
    }

    /** The text in upper snake case, trimmed. */
    public final String format(String str) {
        return toUpperSnakeCase(str.trim());
    }

    /** The text in lower case without its spaces. */
    public final String convert(String str) {
        return str.replace(" ", "").toLowerCase();
    }
}
