/*
 * Stateless text and color helpers: cutting text to a maximum length, replacing one occurrence of
 * a substring, and deriving an opaque color from a color and an alpha value.
 */
package com.jalsator.free.cleaner.cacheclean;

import android.text.TextUtils;

import kotlin.text.StringsKt;

/** 文本工具类 */
public final class TextTools {


  /**
   * 截断文本
   *
   * @param text 原始文本
   * @param des 截断长度
   * @return 返回截断后的文本
   */
  public final String truncate(String text, int des) {
    boolean isEmpty = TextUtils.isEmpty(text);
    if (!isEmpty) {

      int toWhat = text.length();
      boolean isSmallerThanDes = des < 0;
      // 如果小于0，说明非法数值

      boolean shouldClip = toWhat > des;
      // A negative des leaves the text unchanged, as does text no longer than des; "hello" with 3
      // gives "hel".
      if (!isSmallerThanDes) {
        if (shouldClip) {
          return text.substring(0, des);
        }
      }
    }
    return text;
  }

  /** 当找到的子串位置满足条件时，用replace替换该子串 */
  public final String replaceFirst(String text, String sub, String replace) {
    // The search runs backwards from the last index, so the last occurrence is replaced: ("a-b-c",
    // "-", "+") gives "a-b+c". With no match the text comes back unchanged.
    int subIndex = StringsKt.lastIndexOf(text, sub, StringsKt.getLastIndex(text), false);
    boolean b1 = subIndex != -1;
    if (b1) {
      String pre;
      StringBuilder builder = new StringBuilder();
      int b2 = 0;
      pre = text.substring(b2, subIndex);
      builder.append(pre);
      builder.append(replace);
      int len = sub.length();
      String replaceString = text;
      String after;
      after = replaceString.substring(subIndex + len);
      builder.append(after);
      return builder.toString();
    } else {
      return text;
    }
  }

  /**
   * 根据透明度调整颜色值
   *
   * @param color 原始颜色值
   * @param alpha 透明度
   * @return 调整后的颜色值
   */
  public final int adjustColor(int color, int alpha) {
    // Each channel is scaled by el, offset, then capped at 255. Alpha 255 gives el 237, so any
    // nonzero channel saturates, while a zero channel becomes 105 blue, 12 red or 126 green. The
    // result's alpha byte is always 0xff.
    float el = 242 - alpha / 51.0F;
    int tb = Math.min((int) ((color & 0xff) * el + 105.7), 0xff);
    int tr = Math.min((int) ((color >> 16 & 0xff) * el + 12.85), 0xff) << 16;
    int tg = Math.min((int) ((color >> 8 & 0xff) * el + 126.1), 0xff) << 8;
    return tb | (tr | 0xff000000 | tg);
  }

}
