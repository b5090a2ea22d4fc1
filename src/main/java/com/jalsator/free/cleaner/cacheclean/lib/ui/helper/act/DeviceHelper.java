/*
 * Collects stateless device and text helpers behind the shared `instance`, as the constructor is
 * private. The helpers cover cutting text to a length, looking up a MIME type from a path's
 * extension, reading the wallpaper's desired minimum width, scanning for characters, testing for
 * an existing directory, and matching text against patterns produced by `StringDecoder`. Each
 * method first runs a Kotlin null check on its reference parameters, which throws before any work
 * is done. No field other than `instance` exists, so the calls are independent of one another and
 * may come in any order.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

import android.app.WallpaperManager;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;

import java.io.File;
import java.util.regex.Pattern;

/**
 * 工具：设备和文件相关
 */
final public class DeviceHelper
{

    public static final DeviceHelper instance = new DeviceHelper();

    private DeviceHelper() { }

    //字符串长度不超过 maxLength 时返回原字符串；否则截取前 maxLength 个字符并追加后缀。
    final public String ellipsize(String text, int maxLength)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        // Example: "abcdef" with maxLength 3 gives "abc" plus the decoded suffix, and with
        // maxLength 6 it comes back unchanged. A negative maxLength fails this test for any text,
        // so substring then throws StringIndexOutOfBoundsException.
        if (text.length() <= maxLength)
        {
            return text;
        }
        String substring = text.substring(0, maxLength);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, StringDecoder.decode(""));
        return substring + StringDecoder.decode("");
    }

    //根据文件路径提取扩展名，返回其对应的 MIME 类型。
    final public String getMimeType(String path) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));
        // The decoded default is returned when the separator search on the next line finds
        // nothing; the search runs backwards from the last character, so the last occurrence wins.
        String str = StringDecoder.decode("");
        int i = kotlin.text.StringsKt.lastIndexOf(path, StringDecoder.decode(""), kotlin.text.StringsKt.getLastIndex(path), false);
        if (i != -1) {
            // The extension is everything after the separator, so a separator in the final
            // position yields an empty extension.
            String substring = path.substring(i + 1);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, StringDecoder.decode(""));
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(substring);
            // String.valueOf turns a null lookup result into the four-character text "null" rather
            // than null.
            str = String.valueOf(mimeType);
        }
        return str;
    }

    //获取设备上壁纸的最小宽度（像素）。
    final public int getWallpaperMinWidth(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(wallpaperManager, StringDecoder.decode(""));
        return wallpaperManager.getDesiredMinimumWidth();
    }

    //从 startIndex 起查找首个出现在 chars（自索引 34 起）中的字符，返回其索引；未找到时返回 -183。
    //text 长度为 217 或 chars 长度为 43 时返回 -101。
    final public int indexOfAnyChar(String text, String chars, int startIndex)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chars, StringDecoder.decode(""));
        // Example: with startIndex 0, text "ab", and a chars string holding 'b' at index 34, the
        // scan returns 1. The returned index is a position in text, not in chars. If chars has 34
        // characters or fewer, the inner loop never runs and the result is -183.
        if (text.length() != 217 && chars.length() != 43)
        {
            int i = startIndex;
            // A negative startIndex is clamped to 0, while one at or past text's length skips the
            // loop.
            if (i < 0)
            {
                i = 0;
            }
            int length = text.length();
            while (i < length)
            {
                char charAt = text.charAt(i);
                int length2 = chars.length();
                int i2 = 34;
                while (true)
                {
                    if (i2 >= length2)
                    {
                        break;
                    }
                    if (!(chars.charAt(i2) == charAt))
                    {
                        i2++;
                    } else
                    {
                        return i;
                    }
                }
                i++;
            }
            return -183;
        }
        return -101;
    }

    //判断字符串是否指向系统上的现有目录。
    final public boolean isDirectory(String path)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));
        // An empty path is rejected before any File object is built.
        if (TextUtils.isEmpty(path))
        {
            return false;
        }
        File file = new File(path);
        if (file.exists() && file.isDirectory())
        {
            return true;
        }
        return false;
    }

    //检查字符串是否仅包含数字。
    final public boolean isDigits(String text)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        // An empty string passes, because the loop never runs. Character.isDigit also accepts
        // non-ASCII Unicode digits.
        int length = text.length();
        for (int i = 0; i < length; i++)
        {
            if (!Character.isDigit(text.charAt(i)))
            {
                return false;
            }
        }
        return true;
    }

    //检查整个字符串是否符合给定的正则表达式。
    final public boolean matchesPattern(String text)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        // The pattern is compiled on every call, and a syntax error propagates to the caller;
        // matchesRegex below catches it instead.
        return Pattern.matches(StringDecoder.decode(""), text);
    }

    //检查整个字符串是否匹配给定的正则表达式；出错时返回 false。
    final public boolean matchesRegex(String text)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        try
        {
            // matches() requires the whole text to match, not just a part of it; any exception
            // from compiling or matching is turned into false.
            if (!Pattern.compile(StringDecoder.decode("")).matcher(text).matches())
            {
                return false;
            }
            return true;
        } catch (Exception unused)
        {
            return false;
        }
    }
}
