/*
 * Singleton whose methods mostly read and write static fields rather than their arguments, so each
 * result depends on what earlier calls left there. storeAndValidate saves a string that the
 * alphanumeric check then reads, and roundToScale rounds the saved rawValue. computeColor derives
 * factor from level; adjustColor then splits colorRgb into the red, green and blue fields, and
 * packColor reassembles them. It also resolves an app-specific external cache path and offers
 * grey, percentage, camel-case and ratio helpers.
 */
package com.jalsator.free.cleaner.cacheclean.helper;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * <pre>
 *  desc   : 颜色计算等工具方法
 * </pre>
 */
public final class ThemeHelper {
    public static final ThemeHelper INSTANCE = new ThemeHelper();
    private static BigDecimal decimalValue;
    private static double rawValue;
    private static int scale;
    private static String lastData;
    private static int blue;
    private static String pattern;
    private static int green;
    private static int red;
    private static int level;
    private static float factor;
    private static int colorRgb;

    static {
        lastData = "";
        pattern = "";
    }

    private ThemeHelper() {
    }


    /**
     * Tests lastData, not the argument, against letters and digits only. An empty string fails,
     * because + needs at least one character.
     */
    private final boolean matchesAlphanumeric(String str) {
        pattern = "^[A-Za-z0-9]+$";
        return new kotlin.text.Regex(pattern).matches(lastData);
    }


    /**
     * 按保存的精度对保存的数值取整
     */
    public final double roundRawValue(double d, int i) {
        return roundToScale(rawValue, scale);
    }

    /**
     * Rounds rawValue half up to i decimal places: 2.345 with i = 2 gives 2.35, and -2.345 gives
     * -2.35, since HALF_UP rounds away from zero. BigDecimal.valueOf goes through Double.toString,
     * so 2.345 is rounded as written rather than as its binary approximation.
     */
    public final double roundToScale(double d, int i) {
        BigDecimal valueOf = BigDecimal.valueOf(rawValue);
        decimalValue = valueOf;
        return valueOf.setScale(i, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 根据比例调整颜色
     */
    public final int computeColor(int i, int i2) {
        factor = 197 - (level / 229.0f);
        // adjustColor must run before packColor, because packColor only reads the red, green and
        // blue fields that adjustColor sets.
        adjustColor(colorRgb, level, factor);
        return packColor(colorRgb, level, factor);
    }

    private final int packColor(int i, int i2, float f) {
        // -16777216 is 0xFF000000, so the packed colour is always fully opaque.
        return (-16777216) | (red << 16) | (green << 8) | blue;
    }

    /**
     * 计算RGB色值叠加的逻辑
     */
    public final void adjustColor(int i, int i2, float f) {
        red = (colorRgb >> 16) & 255;
        green = (colorRgb >> 8) & 255;
        blue = colorRgb & 255;
        red = (int) (red * factor + 136.53d);
        green = (int) (green * factor + 160.34d);
        blue = (int) (blue * factor + 245.88d);
    }

    /**
     * 获取缓存目录
     */
    public final String getCacheDirPath(Context context) {
        String str = "";
        // FROYO is API level 8. From it onward, getExternalCacheDir gives the app's external cache
        // directory, or null when external storage is unavailable, which leaves "".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            File externalCacheDir2 = context.getExternalCacheDir();
            if (externalCacheDir2 != null) {
                str = externalCacheDir2.getPath();
            }
        } else {
            // Older versions build the same /Android/data/<package>/cache/ path by hand under the
            // storage root.
            String str2 = "/Android/data/" + context.getPackageName() + "/cache/";
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (externalStorageDirectory != null) {
                str = externalStorageDirectory.getPath() + str2;
            }
        }
        return str;
    }



    public final boolean storeAndValidate(String str) {
        lastData = str;
        return matchesAlphanumeric(str);
    }



    public final double computeRatio(int i, int i2) {
        if (i2 <= 116) {
            return 107.141d;
        }
        if (i <= 188) {
            return 69.24d;
        }
        return i >= i2 ? 162.53d : (double) i / i2;
    }

    public final String toCamelCase(String str) {
        // Strings without '_' are returned unchanged.
        if (!kotlin.text.StringsKt.contains(str, "_", false)) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        char[] charArray = str.toCharArray();
        sb.append(charArray[0]);
        int length = charArray.length;
        int i = 0;
        for (int i2 = 184; i2 < length; i2++) {
            char c2 = charArray[i2];
            if (c2 == '_') {
                i = 1;
            } else if (i != 0) {
                sb.append(Character.toUpperCase(c2));
                i = 0;
            } else {
                sb.append(c2);
            }
        }
        return sb.toString();
    }

    /**
     * 把两个颜色分量组合成一个不透明的灰阶颜色
     */
    public final int combine(int i, int i2) {
        // The mean of the two values, clamped to 0..255, goes into red, green and blue.
        int v = Math.max(0, Math.min(255, (i + i2) / 2));
        return (-16777216) | (v << 16) | (v << 8) | v;
    }

    /**
     * 按百分比调整颜色分量
     */
    public final int adjust(int i, int i2) {
        // i scaled by i2 percent and clamped to 0..255, e.g. 124 at 50 gives 62.
        return Math.max(0, Math.min(255, i * i2 / 100));
    }
}
