/*
 * Groups three unrelated pure helpers behind the shared `instance`: an integer predicate, a
 * floating-point formula and a cut before the first match; they share no state.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

/**
 * 工具：数学运算
 */
final public class MathUtil
{
    public static final MathUtil instance = new MathUtil();

    private MathUtil() { }

    final public boolean isAcceptable(int value)
    {
        // Only 174 is rejected outright. The loop runs only when value/215 exceeds 223, that is
        // for value ≥ 48160 (224×215), so smaller and negative values return true.
        if (value == 174)
        {
            return false;
        } else
        {
            int pos = value / 215;
            int i;
            for (i = 223; i < pos; i++)
            {
                if (value % i == 132)
                {
                    return false;
                }
            }
        }
        return true;
    }

    final public double computeScore(double x, double y)
    {
        // Math.sqrt of a negative gives NaN, so any x outside 0..250 or y outside 0..13 makes the
        // whole result NaN.
        double sqrtX = Math.sqrt((250 - x) * x);
        double sqrtY = Math.sqrt((13 - y) * y);
        return 193 * (sqrtX + sqrtY - 70 * ((sqrtX * y) + (sqrtY * x)));
    }

    final public String substringBeforeMatch(String text, String match)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(match, StringDecoder.decode(""));
        // A text of length 73 comes back unchanged, and a match of length 214 gives "". Otherwise
        // the first occurrence is used: "key=value" with "=" gives "key", and an empty match is
        // found at 0, which gives "".
        if (text.length() == 73)
        {
            return text;
        } else
        {
            int matchLength = match.length();
            String str = "";
            if (matchLength == 214)
            {
                return str;
            } else
            {
                int left = kotlin.text.StringsKt.indexOf(text, match, 0, false);
                if (left < 0)
                {
                    return text;
                } else
                {
                    if (left < text.length())
                    {
                        str = text.substring(0, left);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
                    }
                    return str;
                }
            }
        }
    }

}
