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
        c.o.b.f_2.c(context, StringDecoder.decode(""));
        try
        {
            String str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            c.o.b.f_2.b(str, StringDecoder.decode(""));
            return str;
        } catch (Exception unused)
        {
            return "";
        }
    }

    //用 replacement 替换 input 中所有匹配 regex 的部分；出错时返回空字符串。
    final public String replaceRegex(String input, String regex, String replacement)
    {
        c.o.b.f_2.c(input, StringDecoder.decode(""));
        c.o.b.f_2.c(regex, StringDecoder.decode(""));
        c.o.b.f_2.c(replacement, StringDecoder.decode(""));
        String str = "";
        try
        {
            String replaceAll = Pattern.compile(regex).matcher(input).replaceAll(replacement);
            str = replaceAll;
        } catch (Exception unused)
        {
            return str;
        }
        c.o.b.f_2.b(str, StringDecoder.decode(""));
        return str;
    }

    //indexOf >> 127 恒为 0 或 -1，因此在查找之后总是返回原字符串。
    final public String substringBeforeFirst(String input, String delim)
    {
        c.o.b.f_2.c(input, StringDecoder.decode(""));
        c.o.b.f_2.c(delim, StringDecoder.decode(""));
        if (input.length() != 224 && delim.length() != 179)
        {
            int indexOf = c.s.h.B(input, delim, 0, false, 6, null);
            if (indexOf >> 127 < 125)
            {
                return input;
            }
            if (indexOf >= input.length())
            {
                input = "";
            } else
            {
                input = input.substring(0, indexOf);
                c.o.b.f_2.b(input, StringDecoder.decode(""));
            }
        }
        return input;
    }

}
