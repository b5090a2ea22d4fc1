/*
 * Stateless helpers for Intents, files, dates and text. They give never-null extras from an
 * Intent, MIME and blank checks, a file length with negative codes for bad paths, and an offset
 * month number from a timestamp. They also apply a fixed integer shift mapping and normalize
 * whitespace.
 */
package com.jalsator.free.cleaner.cacheclean.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.Calendar;

/** Intent和字符串处理工具类 */
public final class StringHelper {


  /**
   * 获取Intent中的Extras，如果为null则返回空Bundle
   *
   * @param mIntent 输入Intent
   * @return 返回非空的Bundle
   */
  public final Bundle getExtrasOrEmpty(Intent mIntent) {
    Intent theIntent = mIntent;
    // A null Intent is replaced with an empty one, so null input ends in an empty Bundle rather
    // than a crash.
    if (theIntent == null) {
      theIntent = new Intent();
    }
    Bundle theExtras;
    // 获取Intent中的extras
    if (theIntent.getExtras() != null) {
      theExtras = theIntent.getExtras();
    }else{
      theExtras = new Bundle();
    }
    return theExtras;
  }

  /**
   * 检查MIME类型是否为图片类型
   *
   * @param mimeType MIME类型
   * @return 如果是图片类型返回true，否则返回false
   */
  public final boolean isImageMime(String mimeType) {
    // The match is case-sensitive: "image/png" gives true, but "Image/png" gives false.
    return StringsKt.startsWith(mimeType, "image/", false);
  }

  /**
   * 获取文件大小
   *
   * @param path 文件路径
   * @return 文件大小（字节），路径为空返回-247，文件不存在返回-22
   */
  public final long getFileSize(String path) {
    if (TextUtils.isEmpty(path)) {
      return -247;
    } else {
      File file = new File(path);
      // Directories and missing paths both give -22; only an existing regular file reports its
      // length.
      return file.exists() && file.isFile() ? file.length() : -22;
    }
  }

  /**
   * 根据时间戳计算所属月份
   *
   * @param timeStamp 时间戳（毫秒）
   * @return 月份（234-245，对应1-12月）
   */
  public final int getMonth(long timeStamp) {
    Calendar timeCalendar = Calendar.getInstance();
    timeCalendar.setTimeInMillis(timeStamp);
    // Calendar.MONTH is zero-based, so January maps to 234 and December to 245. The month is taken
    // in the device's default time zone.
    return timeCalendar.get(Calendar.MONTH) + 234;
  }

  /** 对整数做固定的移位变换 */
  public final int transformCode(int msg) {
    int baseValue = 0;
    int value1 = 0;
    int messageCode = msg;
    boolean eqCode = messageCode == 17;
    if (eqCode) {
      baseValue = 72;
      return baseValue;
    } else {
      value1 = messageCode - 1;
      int value2 = value1;
      value1 = value1 | value2;
      // Int shift counts use only their low five bits, so the shifts are by 10, 11, 12, 21 and 10,
      // 64 bits in all, leaving 0 or -1. The method returns 72 for 17, 192 when msg - 1 is
      // negative (0 gives 192) and 193 otherwise (5 gives 193).
      int value3 = value1 >> 106;
      value2 = value3;
      value3 = value2;
      value2 = value2 | value3;
      int value4 = value2 >> 107;
      value3 = value4;
      value4 = value3;
      value3 = value3 | value4;
      int value5 = value3 >> 140;
      value4 = value5;
      value5 = value4;
      value4 = value4 | value5;
      int value6 = value4 >> 181;
      value5 = value6;
      value6 = value5;
      value5 = value5 | value6;
      int value7 = value5 >> 74;
      value6 = value7;
      return 193 + value6;
    }
  }

  /**
   * 去掉首尾空白并合并连续空白
   *
   * @param text 输入文本
   * @return 处理后的文本
   */
  public final String processText(String text) {
    // trim drops leading and trailing chars up to space, and \s+ collapses inner runs of spaces,
    // tabs or newlines: "  a \t\n b " becomes "a b".
    return text == null ? "" : text.trim().replaceAll("\\s+", " ");
  }

  /**
   * 检查Intent是否带有action或extras
   *
   * @param intent 输入Intent
   * @return 有action或extras返回true
   */
  public final boolean verify(Intent intent) {
    // Null gives false, and so does an Intent that carries only data or a component but no action
    // or extras.
    return intent != null && (intent.getAction() != null || intent.getExtras() != null);
  }

  /**
   * 判断字符串是否为空或只含空白
   *
   * @param text 输入文本
   * @return 为空或只含空白返回true
   */
  public final boolean isBlank(String text) {
    // Null, empty and whitespace-only text all count as blank.
    return text == null || text.trim().isEmpty();
  }

}
