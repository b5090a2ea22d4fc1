package com.jalsator.free.cleaner.cacheclean.pay;

import android.util.Base64;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class Numbers {
    public static final Numbers INSTANCE = new Numbers();

    private Numbers() {
    }

    /**
     * Decodes a Base64 string and returns the decoded bytes as text
     * @param messageIndex
     */
    public final String decodeBase64ToString(String messageIndex) {
        Intrinsics.checkParameterIsNotNull(messageIndex, "messageIndex");
        try {
            // Arrays.toString returns the byte values as a list, e.g. bytes 1 and 2 give "[1, 2]".
            // Any decode failure returns "".
            return Arrays.toString(Base64.decode(messageIndex, Base64.DEFAULT));
        }
        catch (Exception unused) {
            return "";
        }
    }

    /**
     * long to MB
     * @param size
     */
    public final String formatMegabytes(long size) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        double d2 = 1024;
        String format = String.format("%(,.2fMB", Arrays.copyOf(new Object[]{Double.valueOf((size / d2) / d2)}, 1));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        return format;
    }

    /**
     * 由两个参数算出来的hash值
     * @param multipleIndex 乘数
     * @param frequencvIndex 计算标志
     */
    public final int hashWithFlag(int multipleIndex, boolean frequencvIndex) {
        // The multiplication wraps silently once multipleIndex exceeds about 96,700. For example,
        // 2 with true gives 44,396 + 124 = 44,520.
        return (multipleIndex * 22198) + (frequencvIndex ? 124 : 203);
    }

    /** hashWithFlag in the static form PayDialogManager calls. */
    public static int record(int multipleIndex, boolean flag) {
        return INSTANCE.hashWithFlag(multipleIndex, flag);
    }

    public static final class Logger {
        /** formatMegabytes in the static form RFrameLayout calls. */
        public static String format(long size) {
            return INSTANCE.formatMegabytes(size);
        }
    }
}
