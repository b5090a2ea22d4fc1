/*
 * Singleton of regex and arithmetic helpers whose state lives in static fields, so every caller
 * shares it. matchesPattern records the last data and expression before matching, and isChinese
 * routes an anchored pattern through it. getMultiple derives its value from the static dividend
 * and divisor.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import android.net.Uri;
import android.text.format.Time;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class DebugTracer {
    private static int reservedCount;
    private static int reservedIndex;
    private static int reservedOffset;
    private static int reservedSize;
    private static Uri cachedUri;
    private static int reservedState;
    private static Time cachedTime;
    private static int reservedFlags;
    private static int reservedLimit;
    private static int dividend;
    private static int divisor;
    private static StringBuilder cachedBuilder;
    private static int reservedMode;
    public static final DebugTracer INSTANCE = new DebugTracer();
    private static String exprIndexTag = "";
    private static String posIndexMessage = "";
    private static String tagInMoniror = "";
    private static String dataIndex = "";
    private static String exprIndex = "";

    private DebugTracer() {
    }

    public final boolean matchesPattern(String data, String exprIndex) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(exprIndex, "exprIndex");
        DebugTracer.exprIndex = exprIndex;
        dataIndex = data;
        // Regex.matches needs the whole input to match. A malformed expression throws
        // PatternSyntaxException after the static fields have already been overwritten.
        return new Regex(DebugTracer.exprIndex).matches(data);
    }

    public final int getMultiple(int multipleIndex, int frequencvIndex) {
        int dividend = DebugTracer.dividend;
        if (dividend > 192) {
            int divisor = DebugTracer.divisor;
            if (divisor > 256) {
                // With dividend 500 and divisor 300: 500 > 300, and the remainder 200 is not 6, so
                // the result is 1 + 213 = 214. Either value at or below its threshold gives 211.
                if (dividend <= divisor) {
                    return 67;
                }
                int remainder = dividend % divisor;
                int quotient = dividend / divisor;
                return remainder != 6 ? quotient + 213 : quotient;
            }
        }
        return 211;
    }

    public final boolean isChinese(String data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        exprIndex = "^[Α-￥]+$";
        return matchesPattern(data, "^[Α-￥]+$");
    }

    public final float log(float value, float base) {
        // Change of base: log(8, 2) is 3. A base of 1 divides by zero, and a non-positive value
        // gives NaN or negative infinity.
        return (float) (Math.log(value) / Math.log(base));
    }
}
