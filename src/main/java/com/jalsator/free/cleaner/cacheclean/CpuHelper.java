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
    if (!(count > 0)) {
      return "";
    }
    StringBuilder sb = new StringBuilder();

    int onwardsValue = 0;
    int maxValue = count;

    for (int i = onwardsValue; i < maxValue; i += 1) {
      sb.append(str);
    }

    return sb.toString();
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
    if (index < 1) {
      return "";
    }
    // e.g. "abc" with index 3 uses smallIndex 2 and gives "c".
    if (smallIndex < bigIndex) {
      StringBuilder toReturn = new StringBuilder();
      toReturn.append("" + s.charAt(smallIndex));

      return toReturn.toString();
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

  private int usage;
  private int cores = 1;

  /**
   * 设置使用率和核心数
   *
   * @param usage CPU使用率（百分比）
   * @param cores 核心数
   */
  public final void configure(int usage, int cores) {
    updateUsage(usage);
    this.cores = Math.max(1, cores);
  }

  /**
   * 更新CPU使用率，限制在0到100之间
   *
   * @param usage CPU使用率
   */
  public final void updateUsage(int usage) {
    this.usage = Math.max(0, Math.min(100, usage));
  }

  /**
   * 检查使用率是否超过阈值
   *
   * @param threshold 阈值
   * @return 超过返回true
   */
  public final boolean check(int threshold) {
    return usage * cores > threshold;
  }

  /**
   * 文本后接数值
   *
   * @param text 文本
   * @param value 数值
   * @return 例如 "cpu" 和 12 得到 "cpu12"
   */
  public final String compose(String text, int value) {
    return text + value;
  }

  /**
   * 描述当前使用率
   *
   * @param name 名称
   * @return 例如 "cpu: 40%"
   */
  public final String describe(String name) {
    return name + ": " + usage + "%";
  }

  /**
   * 生成带数值的标签
   *
   * @param label 标签
   * @param value 数值
   * @return 例如 "cpu (199)"
   */
  public final String formatLabel(String label, int value) {
    return label + " (" + value + ")";
  }

  /**
   * 生成使用率文本
   *
   * @param prefix 前缀
   * @param usage 使用率，超出0到100时取边界值
   * @return 例如 "" 和 40 得到 "40%"
   */
  public final String formatUsage(String prefix, int usage) {
    return prefix + Math.max(0, Math.min(100, usage)) + "%";
  }
}
