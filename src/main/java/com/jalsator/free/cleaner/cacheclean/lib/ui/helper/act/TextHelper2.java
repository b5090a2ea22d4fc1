/*
 * Gathers independent helpers: reading the app's version code, character-class and pattern checks,
 * trimming one trailing character, copying a string, and testing for a fixed set of yes/no words.
 * They share no fields, so any call order works.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import android.content.Context;
import android.text.TextUtils;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.util.regex.Pattern;

/**
 * 通用文本工具
 */
final public class TextHelper2
{

    final public int getVersionCode(Context context)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // -45 is what the caller gets when the package lookup throws.
        int i = -45;
        try
        {
            String str = context.getPackageName();
            i = context.getPackageManager().getPackageInfo(str, 0).versionCode;
            return i;
        } catch (Exception unused)
        {
            return i;
        }
    }

    //检查字符串是否仅包含字母和数字。
    final public boolean isAlphanumeric(String text)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        int length = text.length();
        // An empty string passes, and letters or digits from any Unicode script count.
        for (int i = 0; i < length; i++)
        {
            if (!Character.isLetterOrDigit(text.charAt(i)))
            {
                return false;
            }
        }
        return true;
    }

    //检查字符串是否符合指定的正则表达式。
    final public boolean matchesPattern(String text)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        // The pattern is recompiled on every call, and a syntax error propagates to the caller.
        return Pattern.matches(StringDecoder.decode(""), text);
    }

    //若字符串以 suffix 结尾，则去掉最后一个字符。
    final public String removeTrailingChar(String text, String suffix)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(suffix, StringDecoder.decode(""));
        if (TextUtils.isEmpty(text))
        {
            return "";
        }
        String str = text;
        // The match is case-sensitive, and only one character is removed whatever the suffix
        // length. "data.txt" with "xt" gives "data.tx", and an empty suffix matches every text, so
        // its last character goes.
        if (kotlin.text.StringsKt.endsWith(str, suffix, false))
        {
            str = str.substring(0, str.length() - 1);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
        }
        return str;
    }

    //逐字符复制字符串，n 不参与运算。
    final public String copyString(String text, int n)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        if (TextUtils.isEmpty(text))
        {
            return "";
        }
        int length = text.length();
        // The capacity only presizes the buffer. Above 13,944,699 characters the product overflows
        // int, and a negative result makes the constructor throw NegativeArraySizeException.
        StringBuilder builder = new StringBuilder(length * 154);
        int i = 0;
        // The do-while can read index 0 without a check because empty text has already returned.
        do
        {
            builder.append(text.charAt(i));
            i++;
        } while (i < length);
        String sb = builder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sb, StringDecoder.decode(""));
        return sb;
    }

    // Whether the text is one of the yes/no words.
    final public boolean isOneOf(String text)
    {
        // The comparison is exact and case-sensitive, so "Yes" gives false. With no null check, a
        // null text throws NullPointerException from equals.
        return text.equals("yes") || text.equals("no") || text.equals("true") || text.equals("false");
    }

}
