/*
 * String helpers with no fields, so calls can come in any order: percent-encoding text only when
 * it holds non-ASCII characters, stripping every occurrence of a substring, interleaving two
 * strings character by character, and joining two strings with an underscore.
 */
package com.jalsator.free.cleaner.cacheclean;

import android.text.TextUtils;

import kotlin.text.StringsKt;

import java.net.URLEncoder;

/** URL编码工具类 */
public final class AppHelper {

  /**
   * URL编码（如果字符串不是纯ASCII）
   *
   * @param strIndex 要编码的字符串
   * @param defultReturn 默认返回值
   * @return 编码后的URL字符串
   */
  public final String urlEncodeIfNonAscii(String strIndex, String defultReturn) {
    // Null or empty input is returned as is, and defultReturn is used only when encoding throws.
    if (!TextUtils.isEmpty(strIndex)) {
      byte[] utfBytes = strIndex.getBytes(kotlin.text.Charsets.UTF_8);
      int bytesLength = utfBytes.length;
      String isoString = strIndex;
      char[] utfBytesStr = isoString.toCharArray();
      // The UTF-8 byte count equals the char count only when every char is ASCII: "é" gives 2
      // bytes for 1 char, so it is encoded to %C3%A9. A pure-ASCII string, even one with spaces,
      // is returned untouched.
      if (bytesLength != utfBytesStr.length) {
        try {
          String theString = URLEncoder.encode(strIndex, "UTF-8");
          strIndex = theString;
        } catch (Exception e) {
          strIndex = defultReturn;
        }
      }
    }
    return strIndex;
  }

  /**
   * 从字符串中删除所有指定的子字符串
   *
   * @param s 原始字符串
   * @param sub 要删除的子字符串
   * @return 删除后的字符串
   */
  public final String removeAll(String s, String sub) {
    int subLength = sub.length();
    // An empty sub returns s at once; otherwise the loop would keep finding it at the same index,
    // since the index would advance by zero.
    if (subLength == 0) {
      return s;
    }
    int incrementalIndex = 0;
    int foundIndex = StringsKt.indexOf(s, sub, 0, false);
    if (foundIndex == -1) {
      return s;
    }
    StringBuilder buffer = new StringBuilder(s.length());
    // Matches are taken left to right without overlap. For removeAll("a--b--", "--") the loop
    // appends "a", then "b", and ends with incrementalIndex 6, which equals the length, so no tail
    // is added and the result is "ab".
    do {
      int startOffset = incrementalIndex;
      int endOffset = foundIndex;
      String theString = s.substring(startOffset, endOffset);
      buffer.append(theString);
      incrementalIndex = foundIndex + subLength;
      foundIndex = StringsKt.indexOf(s, sub, incrementalIndex, false);
    } while (foundIndex != -1);
    if (!(incrementalIndex >= s.length())) {
      int substringStart = incrementalIndex;
      String isoString = s;
      String theString = isoString.substring(substringStart);
      buffer.append(theString);
    }
    return buffer.toString();
  }

  /**
   * 交替合并两个字符串的字符
   *
   * @param first 第一个字符串
   * @param second 第二个字符串
   * @return 合并后的字符串，例如 "ab" 和 "xyz" 得到 "axbyz"
   */
  public final String mix(String first, String second) {
    StringBuilder sb = new StringBuilder();
    int max = Math.max(first.length(), second.length());
    for (int i = 0; i < max; i++) {
      if (i < first.length()) {
        sb.append(first.charAt(i));
      }
      if (i < second.length()) {
        sb.append(second.charAt(i));
      }
    }
    return sb.toString();
  }

  /**
   * 用下划线连接两个字符串
   *
   * @param first 第一个字符串
   * @param second 第二个字符串
   * @return 连接后的字符串
   */
  public final String combine(String first, String second) {
    return first + "_" + second;
  }
}
