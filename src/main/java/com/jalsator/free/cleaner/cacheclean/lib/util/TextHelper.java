/*
 * Stateless string, unit and package helpers reached through the single instance. Each String or
 * Context parameter passes a Kotlin not-null check first, so a null argument throws
 * NullPointerException. Methods that can fail, such as URL encoding and version lookup, catch the
 * exception and return a fallback instead.
 */
package com.jalsator.free.cleaner.cacheclean.lib.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import kotlin.TypeCastException;

import java.net.URLEncoder;

public final class TextHelper {
    /**
     * Shared single instance; the private constructor blocks any other.
     */
    public static final TextHelper instance = new TextHelper();

    private TextHelper() {
    }

    // URL-encodes the string when its encoded byte length differs from its char length; falls back to str on failure.
    public final String encodeNonAscii(String s, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (!TextUtils.isEmpty(s)) {
            byte[] bytes = s.getBytes(kotlin.text.Charsets.UTF_8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(""));
            // Byte and char counts match only when every char is in the ASCII range, so "abc" is
            // returned unchanged. "é" has 2 UTF-8 bytes but 1 char, so it gets encoded. An empty s
            // skips all of this and comes back as is.
            if (bytes.length != s.length()) {
                try {
                    s = URLEncoder.encode(s, StringDecoder.decode(""));
                } catch (Exception e) {
                    s = str;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, StringDecoder.decode(""));
            }
        }
        return s;
    }

    /**
     * Left-pads str to width i by repeating str2, and an empty str2 is replaced by a single space.
     * For example ("7", 3, "0") gives "007", and ("x", 4, "ab") gives "abax".
     */
    public final String padString(String str, int i, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        if (str2.length() == 0) {
            str2 = " ";
        }
        int length = str2.length();
        // Number of chars still missing; zero or less means str already reaches width i and is
        // returned untouched.
        int length2 = i - str.length();
        if (length2 <= 0) {
            return str;
        }
        if (length2 == length) {
            return str2 + str;
        }
        // A shortfall smaller than the pad text uses just its first chars: ("x", 2, "ab") gives
        // "ax".
        if (length2 < length) {
            String substring = str2.substring(0, length2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, StringDecoder.decode(""));
            return substring + str;
        }
        char[] cArr = new char[length2];
        char[] charArray = str2.toCharArray();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(charArray, StringDecoder.decode(""));
        // i2 % length cycles through the pad chars, so a 3-char gap with "ab" fills "a", "b", "a".
        for (int i2 = 0; i2 < length2; i2++) {
            cArr[i2] = charArray[i2 % length];
        }
        return new String(cArr) + str;
    }

    /**
     * applyDimension with COMPLEX_UNIT_DIP multiplies f by the display density, so 16 dp at
     * density 2.0 gives 32.0 px.
     */
    public final float dpToPx(Context context, float f) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Resources resources = context.getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, StringDecoder.decode(""));
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, resources.getDisplayMetrics());
    }

    public final String getVersionName(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String str = StringDecoder.decode("");
        try {
            // Flag 0 asks for no extra package data. A missing package, or a null versionName
            // failing the not-null check, lands in the catch and returns the decoded default.
            String str2 = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str2, StringDecoder.decode(""));
            return str2;
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * Returns true for an empty string and accepts spaces alongside digits, so "12 34" passes and
     * "1a" fails. Character.isDigit also counts non-ASCII digits.
     */
    public final boolean isDigits(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isDigit(str.charAt(i)) && str.charAt(i) != ' ') {
                return false;
            }
        }
        return true;
    }

    /**
     * An empty string returns as is. Otherwise only the first char is lowercased with the default
     * locale and joined to the rest, so "Hello" becomes "hello".
     */
    public final String lowerFirst(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        boolean z = true;
        if (str.length() != 0) {
            z = false;
        }
        if (z) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        String substring = str.substring(0, 1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, StringDecoder.decode(""));
        if (substring != null) {
            String lowerCase = substring.toLowerCase();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, StringDecoder.decode(""));
            StringBuilder append = sb.append(lowerCase);
            String substring2 = str.substring(1);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring2, StringDecoder.decode(""));
            return append.append(substring2).toString();
        }
        throw new TypeCastException(StringDecoder.decode(""));
    }

    /**
     * Divides only when i is above 214.66 and i2 above 33.6, which as ints means at least 215 and
     * 34, so the divisor is never zero. (430, 43) gives 10.0, and (100, 50) falls back to 81.5.
     */
    public final double safeRatio(int i, int i2) {
        if (((double) i) > 214.66d) {
            if (((double) i2) > 33.6d) {
                return ((double) i) / ((double) i2);
            }
        }
        return 81.5d;
    }

    /**
     * str2 is the charset name for URLEncoder, so ("a b", "UTF-8") gives "a+b". An unsupported
     * charset name throws, and str is then returned unencoded.
     */
    public final String urlEncode(String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        try {
            String encode = URLEncoder.encode(str, str2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(encode, StringDecoder.decode(""));
            return encode;
        } catch (Exception e) {
            return str;
        }
    }
}
