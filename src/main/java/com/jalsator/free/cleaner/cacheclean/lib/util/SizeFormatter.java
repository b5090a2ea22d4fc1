/*
 * Formatting helpers for sizes and strings. formatSize turns a byte count into gigabytes through a
 * decoded format pattern, and truncate cuts a string to a maximum length.
 */
package com.jalsator.free.cleaner.cacheclean.lib.util;

import android.text.TextUtils;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public final class SizeFormatter {
    public final String formatSize(long j) {
        StringCompanionObject mVar = StringCompanionObject.INSTANCE;
        String decode = StringDecoder.decode("");
        double j2 = 1024.0;
        // Dividing by the double 1024.0 three times gives floating-point gigabytes, so 536870912
        // becomes 0.5. String.format without a locale uses the default locale's decimal separator.
        Object[] objArr = {Double.valueOf(((j / j2) / j2) / j2)};
        String format = String.format(decode, Arrays.copyOf(objArr, objArr.length));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(""));
        return format;
    }

    public final String truncate(String str, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        // Cuts only when the string is non-empty, i is not negative and the length exceeds i. For
        // example ("abcdef", 3) gives "abc", while a negative i or a shorter string returns the
        // input unchanged.
        if (!TextUtils.isEmpty(str) && i >= 0 && str.length() > i) {
            str = str.substring(0, i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
        }
        return str;
    }
}
