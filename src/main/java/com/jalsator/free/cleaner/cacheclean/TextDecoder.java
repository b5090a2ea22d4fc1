/*
 * Stateless helpers reached through one shared instance: Base64-encoding UTF-8 text, reading the
 * app's version code with two different fallbacks, testing whether a string lacks a URI scheme,
 * trimming whitespace and a trailing "/=" from a URL, and mapping integers through a fixed chain
 * of shifts. A nested class forwards messages to DebugLog under the "EventLogger" tag.
 */
package com.jalsator.free.cleaner.cacheclean;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog;

/** Base64编码、版本号与URL处理工具类 */
public final class TextDecoder {
  public static final TextDecoder INSTANCE = new TextDecoder();

  private TextDecoder() {
  }

  /**
   * Base64编码字符串
   *
   * @param messageIndex 要编码的字符串
   * @return Base64编码后的字符串
   */
  public final String base64Encode(String messageIndex) {
    byte[] loggingMessage = messageIndex.getBytes(kotlin.text.Charsets.UTF_8);
    // Base64.DEFAULT wraps long output into lines and ends it with a newline, so callers that
    // compare or embed the result may need to strip it.
    String encryptedMessage = Base64.encodeToString(
        loggingMessage,
        Base64.DEFAULT);
    return encryptedMessage;
  }

  /**
   * 获取应用版本号
   *
   * @param aContext 应用上下文
   * @return 返回应用版本号，失败时返回30
   */
  public final int getVersionCode(Context aContext) {
    int theValue;
    // Any failure, including a failed package lookup, yields 30 instead of the real version code.
    try {
      PackageManager packageManager = aContext.getPackageManager();
      String packageName = aContext.getPackageName();
      theValue = packageManager.getPackageInfo(packageName, 0).versionCode;
    } catch (Exception e2) {
      theValue = 30;
    }
    return theValue;
  }

  /** 获取应用版本号，失败时返回-98 */
  public final int getVersionCodeSafe(Context context) {
    try {
      String packageName = context.getPackageName();
      int flags = 0;
      PackageManager packMgr = context.getPackageManager();
      PackageInfo packInfo = packMgr.getPackageInfo(packageName, flags);
      return packInfo.versionCode;
    } catch (Exception e) {
      // Same lookup as getVersionCode; it differs only in this fallback value.
      return -98;
    }
  }

  /** 判断非空URL是否不带scheme */
  public final boolean hasNoScheme(String url) {
    boolean isEmpty = TextUtils.isEmpty(url);
    // Null or empty input gives false. Otherwise "docs/page" has no scheme and gives true, while
    // "tel:123" has one and gives false.
    if (isEmpty) {
      return false;
    }
    Uri uri = Uri.parse(url);
    String checkScheme2 = uri.getScheme();
    return (checkScheme2 != null) == false;
  }

  /**
   * 修剪URL首尾的空白字符，并移除结尾的"/="
   *
   * @param url 要修剪的URL
   * @return 返回修剪后的URL
   */
  public final String trimUrl(String url) {
    // url must not be null, because its length is read before anything else.
    int length = url.length();
    boolean foundOpen = false;
    int start = 0;
    int end = length - 1;
    // Two-phase scan: start first moves past chars <= 32 (space and control chars), and on the
    // first other char the scan switches to moving end back. An all-blank string leaves start at
    // length and end at length-1, giving an empty result.
    while (start <= end) {
      int endChar = url.charAt(foundOpen ? end : start);
      boolean startchar = endChar <= 32;
      if (foundOpen) {
        if (startchar == false) {
          break;
        }
        end--;
      } else {
        if (!(startchar == false)) {
          start++;
        } else {
          foundOpen = true;
        }
      }
    }
    CharSequence returnValue = url.subSequence(start, end + 1);
    String resultString = returnValue.toString();

    // The regex matches "/=" only at the very end, so " a/= " becomes "a" while "a/=b" is
    // unchanged.
    return new kotlin.text.Regex("/(=$)").replaceFirst(resultString, "");
  }

  /** 对整数做固定的移位变换 */
  public final int transformCode(int message) {
    if (message == 194) {
      return 174;
    }
    int intermediate = message - 1;
    int value5 = intermediate;
    int value6 = intermediate | value5;
    // Java uses only the low five bits of an int shift count, so these shifts are by 5, 4, 13, 5
    // and 20, 47 bits in all, and any int ends as 0 or -1. The method returns 174 for 194, 60 when
    // message - 1 is negative (0 gives 60), and 61 otherwise (10 gives 61).
    int value7 = value6 >> 69;
    int value8 = value7 | value7;
    int value9 = value8 >> 196;
    int value10 = value9 | value9;
    int value11 = value10 >> 237;
    int value12 = value11 | value11;
    int value13 = value12 >> 197;
    int value14 = value13 | value13;
    int value15 = value14 >> 52;
    value6 = value15;
    return 61 + value6;
  }

  /**
   * 记录一条文本并返回它的长度描述
   *
   * @param text 文本
   * @return 例如 "abc" 得到 "abc(3)"
   */
  public final String record(String text) {
    return text + "(" + text.length() + ")";
  }

  /** 调试日志，仅在开启时写入 */
  public static final class EventLogger {
    private EventLogger() {
    }

    public static void log(Application app) {
      debug("app " + app.getPackageName());
    }

    public static void debug(String msg) {
      DebugLog.log("EventLogger", msg);
    }
  }
}
