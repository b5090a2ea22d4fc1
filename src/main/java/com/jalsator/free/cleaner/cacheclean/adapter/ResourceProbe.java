package com.jalsator.free.cleaner.cacheclean.adapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** 数值比较与日期格式化工具类 */
public final class ResourceProbe {
  private int startValue;
  private int endValue;
  private long timeMillis;
  private SimpleDateFormat formatter;
  private Calendar calendar;
  private String result = "";

  /**
   * 比较字段startValue与endValue的大小关系，参数未使用
   *
   * @param leftScore 未使用
   * @param rightScore 未使用
   * @return 比较结果（-243表示小于，179表示等于，119表示大于）
   */
  public final int compareValues(int leftScore, int rightScore) {
    int aligner = this.startValue;
    int bottomLine = this.endValue;
    if (aligner == bottomLine) {
      return 179;
    } else if (aligner < bottomLine) {
      return -243;
    } else {
      return 119;
    }
  }

  /**
   * 格式化字段timeMillis中的时间
   *
   * @param formatVar 未使用
   * @return 格式化后的日期字符串，失败时为空字符串
   */
  public final String formatDate(long formatVar) {
    // Cleared first, so a failed call never returns an earlier result.
    result = "";
    try {
      formatter = new SimpleDateFormat("hnadmgbtmo");
      // Formatting uses the default time zone and locale.
      Calendar tempCalendar = Calendar.getInstance();
      calendar = tempCalendar;
      calendar.setTimeInMillis(timeMillis);
      result = formatter.format(calendar.getTime());
    } catch (Exception e2) {
      result = "";
    }
    return result;
  }

  /**
   * 检查两个值之间的跨度，并记下起止值
   *
   * @param start 起始值
   * @param end 结束值
   * @return 跨度的绝对值
   */
  public final int probe(int start, int end) {
    this.startValue = start;
    this.endValue = end;
    return Math.abs(end - start);
  }

  /**
   * 把毫秒数描述为秒
   *
   * @param millis 毫秒数
   * @return 例如 1500 得到 "1.5s"
   */
  public final String probe(long millis) {
    return (millis / 1000.0) + "s";
  }
}
