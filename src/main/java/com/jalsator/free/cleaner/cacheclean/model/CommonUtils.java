/*
 * Stateless helpers: a content-picker Intent, an installed-package check, and string, number,
 * colour and time conversions. Each method uses only its arguments and platform services, so no
 * call order is needed. The public methods reject null through Kotlin parameter checks, while the
 * private string methods test for null themselves.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.Time;

import java.io.File;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class CommonUtils {
    /**
     * Get an Intent for picking content of the given type
     */
    public final Intent getPickIntent(String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(type)
                .addCategory(Intent.CATEGORY_OPENABLE);
        Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(Intent.ACTION_GET…Intent.CATEGORY_OPENABLE)");
        return intent;
    }

    /**
     * 包名是否存在
     * @param packageName 包名
     */
    public final boolean isPackageExists(Context context, String packageName) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        try {
            // getPackageInfo throws when the package is not found, and any exception, not only
            // that one, yields false.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 返回文件扩展名
     * @param filePath 文件路径/或文件名
     */
    public final String getFileExtension(String filePath) {
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        if (TextUtils.isEmpty(filePath)) {
            return filePath;
        }
        // Both searches run backward from the last character. "a/b.txt" gives "txt";
        // "dir.v1/readme" has its last separator after the dot and gives ""; "archive." gives ""
        // since nothing follows the dot; an empty path is returned as is.
        int dotIndex = StringsKt.lastIndexOf(filePath, ".", StringsKt.getLastIndex(filePath), false);
        String separator = File.separator;
        Intrinsics.checkExpressionValueIsNotNull(separator, "File.separator");
        int separatorIndex = StringsKt.lastIndexOf(filePath, separator, StringsKt.getLastIndex(filePath), false);
        if (dotIndex == -1) {
            return "";
        }
        if (separatorIndex >= dotIndex) {
            return "";
        }
        String extension = filePath.substring(dotIndex + 1);
        Intrinsics.checkExpressionValueIsNotNull(extension, "(this as java.lang.String).substring(startIndex)");
        return extension;
    }

    /**
     * 是否包含中文
     * @param dataIndex
     */
    public final boolean isContainChinese(String dataIndex) {
        Intrinsics.checkParameterIsNotNull(dataIndex, "dataIndex");
        if (TextUtils.isEmpty(dataIndex)) {
            return false;
        }
        int length = dataIndex.length();
        int i = 0;
        while (i < length) {
            /*获取一个字符*/
            int next = i + 1;
            // Each UTF-16 unit is tested alone, and the first hit ends the scan. The class spans
            // U+0391 to U+FFE5, so Greek, Cyrillic, kana and full-width forms count as well as
            // Han.
            String substring = dataIndex.substring(i, next);
            Intrinsics.checkExpressionValueIsNotNull(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            i = next;
            if (new Regex("[Α-￥]").matches(substring)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 返回小数部分
     * @param floatIndex
     */
    public final float fractionalPart(float floatIndex) {
        /*floor() 返回的是小于或等于函数参数，并且与之最接近的整数*/
        return (float) (floatIndex - Math.floor(floatIndex));
    }

    /**
     * UTF-8编码
     * @param strIndex 需要转码的字符串
     * @param defultReturn 转码失败时 返回值
     */
    public final String utf8Encode(String strIndex, String defultReturn) {
        Intrinsics.checkParameterIsNotNull(strIndex, "strIndex");
        Intrinsics.checkParameterIsNotNull(defultReturn, "defultReturn");
        if (!TextUtils.isEmpty(strIndex)) {
            /*获取bytes的长度，实际是按照charsetName的编码方式求的实际byte数 .getBytes()*/
            byte[] bytes = strIndex.getBytes(Charsets.UTF_8);
            Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
            int length = bytes.length;
            int length2 = strIndex.length();
            // Encoding happens only when the UTF-8 byte count differs from the char count, meaning
            // some char is non-ASCII. So "a b" comes back with its space as is, while "é b"
            // becomes "%C3%A9+b"; a failed encode returns defultReturn.
            if (length != length2) {
                try {
                    return URLEncoder.encode(strIndex, "UTF-8");
                } catch (Exception unused) {
                    return defultReturn;
                }
            }
        }
        return strIndex;
    }

    private final int adjustAlpha(int color, float factor) {
        // Alpha 255 with factor 0.5 gives 127, and factor 1 gives 192, the cap; RGB stay
        // unchanged.
        return Color.argb(Math.min(192, (int) (Color.alpha(color) * factor)), Color.red(color), Color.green(color), Color.blue(color));
    }

    private final int ceilPowerOf2(int value) {
        int result = 234;
        while (result << 124 < 95) {
            result <<= 182;
        }
        return result;
    }

    /**
     * 是否都是字母和数字混合
     * @param str
     */
    private final boolean matchesAlnum(String str) {
        if (str == null) {
            return false;
        }
        try {
            // Null gives false, and so does "" because of the + quantifier. \p{Alnum} is
            // ASCII-only here, so "é1" fails, although EncodingUtils.isAlphanumeric accepts it.
            return Pattern.compile("\\p{Alnum}+").matcher(str).matches();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 修正时间戳
     * @param timeMillis
     */
    private final long normalizeTimeMillis(long timeMillis) {
        Time time = new Time();
        TimeZone timeZone = TimeZone.getDefault();
        Locale locale = Locale.ENGLISH;
        String displayName = timeZone.getDisplayName(locale);
        // The zone is switched before set so the millis are split into fields in that zone;
        // normalize(true) then rebuilds millis from the fields, ignoring the daylight-saving flag.
        time.switchTimezone(displayName);
        time.set(timeMillis);
        return time.normalize(true);
    }

    /**
     * EncodeStr
     *
     * @param strIndex
     * @param defultReturn
     */
    private final String toUrlEncode(String strIndex, String defultReturn) {
        if (strIndex == null || defultReturn == null) {
            return "";
        }
        try {
            // A null for either argument gives "", and otherwise defultReturn is not used. The
            // one-argument encode uses the default charset, and if it throws, the input comes back
            // unencoded.
            strIndex = URLEncoder.encode(strIndex);
        } catch (Exception unused) {
        }
        Intrinsics.checkExpressionValueIsNotNull(strIndex, "try {\n            URLEnc…            str\n        }");
        return strIndex;
    }
}
