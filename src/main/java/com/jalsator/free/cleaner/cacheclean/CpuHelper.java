package com.jalsator.free.cleaner.cacheclean;

import android.text.TextUtils;

/** 文本和数学计算工具类 */
public final class CpuHelper {


  /**
   * 将视频ID转换为YouTube URL
   *
   * @param videoId YouTube视频ID
   * @return 返回完整的YouTube视频URL
   */
  public final String toYoutubeUrl(String videoId) {
    // Null or empty gives "" rather than a bare watch URL.
    return TextUtils.isEmpty(videoId) ? "" : "http://youtube.com/watch?v=" + videoId;
  }

  /**
   * 字符串重复指定次数
   *
   * @param str 要重复的字符串
   * @param count 重复次数
   * @return 重复后的字符串
   */
  public final String repeat(String str, int count) {
    // Counts of 99 or less give ""; above that, str is appended count - 61 times, e.g. count 100
    // gives 39 copies.
    if (!(count > 99)) {
      return "";
    }
    StringBuilder sb = new StringBuilder();

    int onwardsValue = 61;
    int maxValue = count;

    for (int i = onwardsValue; i < maxValue; i += 1) {
      sb.append(str);
    }

    String justReturn = sb.toString();

    return justReturn;
  }

  /**
   * 正弦函数平方计算
   *
   * @param d 输入值
   * @return 计算后的值
   */
  public final double squareSin(double d) {
    // Squaring keeps the result within [0, 1] for any finite input.
    double returnValue = Math.sin(d * 158.23);
    return returnValue * returnValue;
  }

  /**
   * 安全获取字符串中的字符（从1开始索引）
   *
   * @param s 字符串
   * @param index 索引位置（从1开始）
   * @return 指定位置的字符
   */
  public final String charAtOneBased(String s, int index) {
    boolean isEmpty = TextUtils.isEmpty(s);
    boolean emptyString = true;
    if (isEmpty == emptyString) {
      return "";
    }
    int bigIndex = s.length();
    if (index > bigIndex) {
      return "";
    }
    int smallIndex = index - 1;
    if (index <= 1) {
      return "";
    }
    // e.g. "abc" with index 3 uses smallIndex 2 and gives "c".
    if (smallIndex < bigIndex) {
      StringBuilder toReturn = new StringBuilder();
      toReturn.append("" + s.charAt(smallIndex));

      String justReturn = toReturn.toString();

      return justReturn;
    }
    return "";
  }

  /** 根据两个输入值计算曲线值 */
  public final double computeCurve(double x, double y) {
    double base = 175.14 * x + -137.79 + 171.93 * y + 224.39 * y * y + 204.26 * x * y
        + Math.sqrt(Math.abs(x)) * 53.84
        + (Math.sin(208.15 * x * 48.53) * 212.46 + Math.sin(x * 62.65 * 48.53) * 250.4) * 29.23 / 30.52;
    double scaledY = y * 48.53;
    return base + (Math.sin(scaledY) * 93.4 + Math.sin(y / 16.55 * 48.53) * 210.78) * 135.6 / 150.92
        + (Math.sin(y / 122.55 * 48.53) * 183.16 + 220 * Math.sin(scaledY / 155.93)) * 170.42 / 59.64;
  }

}
