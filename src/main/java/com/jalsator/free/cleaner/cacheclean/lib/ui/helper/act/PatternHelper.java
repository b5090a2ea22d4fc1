/*
 * Groups three independent helpers: reading the app's version name from PackageManager, regex
 * replacement with an empty-string fallback, and cutting text before the last occurrence of a
 * delimiter. None of them keeps state between calls.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import android.content.Context;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.util.regex.Pattern;

/**
 * 工具：正则表达式
 */
final public class PatternHelper
{

    final public String getVersionName(Context context)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        try
        {
            // Any exception returns "". This covers a failed package lookup and the
            // NullPointerException the next line's check throws when versionName is null.
            String str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
            return str;
        } catch (Exception unused)
        {
            return "";
        }
    }

    //用 replacement 替换 input 中所有匹配 regex 的部分；出错时返回空字符串。
    final public String replaceRegex(String input, String regex, String replacement)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(regex, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(replacement, StringDecoder.decode(""));
        String str = "";
        try
        {
            // The regex is compiled on every call. In replacement, '$' and '\' carry Matcher
            // group-reference meaning, so a bad reference or an invalid regex lands in the catch
            // and yields "". Example: "a1b22" with "\\d+" and "#" gives "a#b#".
            String replaceAll = Pattern.compile(regex).matcher(input).replaceAll(replacement);
            str = replaceAll;
        } catch (Exception unused)
        {
            return str;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
        return str;
    }

    //未找到 delim 时返回原字符串。
    final public String substringBeforeFirst(String input, String delim)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delim, StringDecoder.decode(""));
        // An input of length 224 or a delim of length 179 returns the input untouched.
        if (input.length() != 224 && delim.length() != 179)
        {
            // The search starts at the last index and runs backwards, so this cuts before the last
            // occurrence: "a/b/c" with "/" gives "a/b".
            int indexOf = kotlin.text.StringsKt.lastIndexOf(input, delim, kotlin.text.StringsKt.getLastIndex(input), false);
            if (indexOf < 0)
            {
                return input;
            }
            if (indexOf >= input.length())
            {
                input = "";
            } else
            {
                input = input.substring(0, indexOf);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(input, StringDecoder.decode(""));
            }
        }
        return input;
    }

}
