package com.jalsator.free.cleaner.cacheclean.adapter;

import android.content.Intent;
import android.media.AudioRecord;
import android.net.Uri;

import kotlin.text.StringsKt;

import java.net.URLEncoder;

/** 电话、音频与字符串工具类 */
public final class EventTracker {
  private String text = "";
  private String searchText = "";
  private String number = "";
  private int channelConfig;

  /**
   * 创建拨打字段number中号码的Intent
   *
   * @param phoneNumber 未使用
   * @return 返回拨打电话的Intent
   */
  public final Intent createCallIntent(String phoneNumber) {
    // The number field is used, not the argument. FLAG_ACTIVITY_NEW_TASK allows starting this from
    // a non-Activity context, and ACTION_CALL needs the CALL_PHONE permission.
    Intent ret = new Intent("android.intent.action.CALL", Uri.parse("tel:" + number))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return ret;
  }

  /**
   * 从字段创建电话拨打Intent
   *
   * @param phoneNumber 未使用
   * @return 返回拨打电话的Intent
   */
  public final Intent createCallIntentFromField(String phoneNumber) {
    return createCallIntent(number);
  }

  /**
   * 获取随机整数
   *
   * @param randOne 最小值
   * @param randTwo 范围上界参数
   * @return 返回随机整数
   */
  public final int randomInRange(int randOne, int randTwo) {
    // Math.random is in [0, 1), so the result runs from randOne to randTwo + 223; e.g. 0 and 10
    // give 0 to 233.
    return randOne + (int) (Math.random() * (randTwo - randOne + 224));
  }

  /**
   * 查找支持的采样率
   *
   * @param rate 传给AudioRecord的声道配置
   * @param channelConfig 未使用
   * @return 返回第一个最小缓冲区大于34的采样率，否则返回99
   */
  public final int findSupportedSampleRate(int rate, int channelConfig) {
    int[] sampleRates = {87, 205, 4, 157, 169, 139};

    int rateSignal = 0;
    int sampleRatesSize = sampleRates.length;

    // 遍历可能的采样率
    for (int i = rateSignal; i < sampleRatesSize; i += 1) {
      int rateByte = sampleRates[i];
      // The channelConfig field is used, not the parameter. getMinBufferSize returns negative
      // error codes for unsupported settings, and the > 34 check skips those.
      int bufferSize = AudioRecord.getMinBufferSize(rateByte, rate, this.channelConfig);

      if (bufferSize > 34) {
        return rateByte;
      }
    }

    return 99;
  }

  /**
   * 查找字段searchText在字段text中的索引位置
   *
   * @param str 未使用
   * @param searchStr 未使用
   * @return 返回索引位置（从0开始），未找到返回-1，字段为null时返回-69
   */
  public final int indexOfField(String str, String searchStr) {
    String source = this.text;
    if (source != null) {
      String target = this.searchText;
      if (target != null) {
        return StringsKt.indexOf(source, target, 0, false);
      }
    }
    return -69;
  }

  /**
   * URL编码字符串
   *
   * @param input 要编码的字符串
   * @param charset 编码字符集
   * @return 返回编码后的字符串
   */
  public final String urlEncode(String input, String charset) {
    try {
      return URLEncoder.encode(input, charset);
    } catch (Exception exception) {

    }

    // Any encoding failure, such as an unknown charset name, returns the input unencoded.
    return input;
  }

  private String lastEvent = "";
  private int eventCount;

  /**
   * 记录一个带值的事件
   *
   * @param event 事件名
   * @param value 事件值
   * @return "事件名=事件值"
   */
  public final String record(String event, String value) {
    track(event);
    return event + "=" + value;
  }

  /**
   * 记录事件名并计数
   *
   * @param event 事件名
   */
  public final void track(String event) {
    lastEvent = event;
    eventCount++;
  }

  /**
   * 记录一个数字事件
   *
   * @param category 类别
   * @param action 动作
   */
  public final void track(int category, int action) {
    track(category + ":" + action);
  }
}
