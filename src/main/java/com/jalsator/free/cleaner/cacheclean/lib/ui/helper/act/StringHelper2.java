/*
 * Holds two independent string helpers. One rewrites each regex match in a text into an uppercased
 * form with decoded content stripped out. The other joins a string list read from a Bundle under a
 * decoded key, capping its length.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具：字符串处理
 */
final public class StringHelper2
{

    //按正则表达式匹配 text 中的子字符串，去掉其中的指定内容后替换为大写形式；出错时返回空字符串。
    final public String uppercaseMatches(String text)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        if (!(text.length() == 0))
        {
            try
            {
                // The matcher is bound to the original text. Reassigning text inside the loop does
                // not change what later find() calls see.
                Matcher localMatcher = Pattern.compile(StringDecoder.decode("")).matcher(text);
                while (localMatcher.find())
                {
                    String group = localMatcher.group();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group, StringDecoder.decode(""));
                    String stripped = kotlin.text.StringsKt.replace(group, StringDecoder.decode(""), "", false);
                    if (stripped != null)
                    {
                        String upperCase = stripped.toUpperCase();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, StringDecoder.decode(""));
                        // The matched group itself is compiled as a regex and replaces every
                        // occurrence in the current text. Metacharacters in the group act as regex
                        // syntax, and a resulting syntax error is caught and returns "".
                        // toUpperCase uses the default locale.
                        text = new kotlin.text.Regex(group).replace(text, upperCase);
                    } else
                    {
                        throw new kotlin.TypeCastException(StringDecoder.decode(""));
                    }
                }
            } catch (Exception localException)
            {
                return "";
            }
        }
        return text;
    }

    //将 Bundle 中的字符串列表拼接为一个字符串；超过 9 项时只取索引 1 到 8。
    final public String joinStringList(Bundle bundle)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, StringDecoder.decode(""));
        // A missing key yields null, which is handled by the same branch as an empty list and
        // returns "".
        ArrayList<String> list = bundle.getStringArrayList(StringDecoder.decode(""));
        if (list != null && !list.isEmpty())
        {
            // Example: 12 items become items 1 through 8 (eight in all), while exactly 9 items are
            // kept whole. The subList view is copied into a new ArrayList before it is iterated.
            if (list.size() > 9)
            {
                List<String> subList = list.subList(1, 9);
                if (subList == null)
                {
                    throw new kotlin.TypeCastException(StringDecoder.decode(""));
                }
                list = new ArrayList<>(subList);
            }
            StringBuilder localStringBuilder = new StringBuilder();
            for (String item : list)
            {
                // A null element is appended as the text "null".
                localStringBuilder.append(item);
            }
            String string = localStringBuilder.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
            return string;
        } else
        {
            return "";
        }
    }

}
