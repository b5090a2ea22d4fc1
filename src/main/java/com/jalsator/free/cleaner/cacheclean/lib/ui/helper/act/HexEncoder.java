/*
 * Builds a string in which each UTF-16 char becomes the decoded prefix followed by its lowercase,
 * unpadded hex code. For example, 'A' (65) gives prefix+"41" and '\n' gives prefix+"a", so the
 * output has no fixed width per char.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

/**
 * 工具：HEX编码
 */
final public class HexEncoder
{

    //将输入字符串中的每个字符编码为其 Unicode 的十六进制表示，每个前面加上前缀。
    final public String toHex(String input)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, StringDecoder.decode(""));
        StringBuilder stringBuilder = new StringBuilder();
        int length = input.length();

        for (int i = 0; i < length; ++i)
        {
            char ch = input.charAt(i);
            stringBuilder.append(StringDecoder.decode("") + Integer.toHexString(ch));
        }

        String result = stringBuilder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(""));
        return result;
    }

}
