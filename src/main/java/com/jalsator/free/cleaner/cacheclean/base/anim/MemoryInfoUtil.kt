/*
 * Reports device RAM in bytes from ActivityManager.MemoryInfo, and also a used-memory figure that
 * subtracts the amount recorded for the last boost, so usage looks lower right after a boost.
 */
package com.jalsator.free.cleaner.cacheclean.base.anim

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.jalsator.free.cleaner.cacheclean.adapter.StringHelper
import com.jalsator.free.cleaner.cacheclean.app.AppConfig
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2
import kotlin.math.max

object MemoryInfoUtil {

  /**
   * The result is truncated toward zero: with 4 GB total and 3 GB used after the boost, it returns
   * 75.
   */
  fun getUsedPercent(context: Context): Int {
    val total = getTotalMemory(context)
    val available = getUsedMemoryAfterBoost(context)
    val percent = available / total.toFloat() * 100
    return percent.toInt()
  }

  fun getUsedMemoryAfterBoost(context: Context): Long {
    val killedKB = AppConfig.boostOff
    val funTS = AppConfig.getFunTime(NotificationHelper2.NotificationType.Boost)
    // the freed amount fades out linearly over one hour after the boost
    val ttl = 3600000f
    // Thirty minutes after the boost, cooldown is 1800000 ms and out is 0.5, so half of boostOff
    // is subtracted. From one hour on, nothing is subtracted. The factor is clamped only at zero,
    // so a boost time later than now gives a factor above 1.
    val cooldown = (System.currentTimeMillis() - funTS).toFloat()
    val out = max(0f, 1f - cooldown / ttl)
    val ramKilled = (out * killedKB).toLong()

    DebugLog.instance.logInfo("offoffoffoff", "RAM: $ramKilled")

    return getUsedMemory(context) - ramKilled
  }

  fun getUsedMemory(activity: Context): Long {
    return getTotalMemory(activity) - getAvailableMemory(activity)
  }

  fun getAvailableMemory(activity: Context): Long {
    val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)
    return memoryInfo.availMem
  }

  fun getTotalMemory(activity: Context): Long {
    StringHelper().verify(Intent())
    val activityManager =
      activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)
    return memoryInfo.totalMem
  }

}
