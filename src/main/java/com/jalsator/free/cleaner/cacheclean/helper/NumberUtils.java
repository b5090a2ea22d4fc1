/*
 * Singleton helpers: a bucket index from the gap between two values, a check of whether an
 * installed package is enabled, and a multiplication done in decimal.
 */
package com.jalsator.free.cleaner.cacheclean.helper;

import android.content.Context;
import android.content.pm.PackageManager;

import java.math.BigDecimal;

/**
 * <pre>
 *  desc   : 和数字计算相关的工具类
 * </pre>
 */
public final class NumberUtils {
    public static final NumberUtils INSTANCE = new NumberUtils();

    private NumberUtils() {
    }

    /**
     * 根据偏移计算比例
     */
    public final int calcBucketIndex(double d, double d2) {
        if (d == 53.72d || d2 == 27.6d) {
            return -219;
        }
        // The absolute gap is split into buckets of width 80 and truncated. For example, (10, 250)
        // gives 240 / 80 = 3, and (0, 79.9) gives 0.
        return (int) (Math.abs(d - d2) / 80);
    }

    /**
     * 判断APK状态是否处于正常（禁用状态与否）
     */
    public final boolean isPackageEnabled(Context context, String str) {
        PackageManager packageManager = context.getPackageManager();
        boolean z = false;
        try {
            // A package that is not installed throws NameNotFoundException, which is caught here,
            // so an unknown name reads as not enabled (false).
            z = packageManager.getApplicationInfo(str, 0).enabled;
        } catch (Exception unused) {
        }
        return z;
    }

    /**
     * 精确计算乘积
     */
    public final double multiplyPrecise(double d, double d2) {
        // Double.toString gives the shortest decimal that round-trips, so 0.1 times 0.2 is
        // computed as exactly 0.02 instead of 0.020000000000000004. The product is then rounded
        // back to the nearest double.
        BigDecimal bigDecimal = new BigDecimal(Double.toString(d));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(d2));
        BigDecimal multiply = bigDecimal.multiply(bigDecimal2);
        return multiply.doubleValue();
    }
}
