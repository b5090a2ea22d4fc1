/*
 * Reads the sticky battery broadcast and fills a PhoneInfo with status and health labels from
 * string resources, plus level, voltage, temperature, technology and a capacity figure, then
 * returns the same PhoneInfo. The capacity comes from readBatteryCapacity(), which looks up a
 * class and method by names held in BatteryConstants through reflection and falls back to 0 on any
 * failure.
 */
package com.jalsator.free.cleaner.cacheclean.base.anim

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.adapter.StringHelper
import com.jalsator.free.cleaner.cacheclean.app.VApp
import com.jalsator.free.cleaner.cacheclean.misc.BatteryConstants
import com.jalsator.free.cleaner.cacheclean.misc.BatteryExtras
import com.jalsator.free.cleaner.cacheclean.model.PhoneInfo

object BatteryInfo {

  /**
   * Both reflection steps ignore their exceptions. If construction fails, the method is invoked
   * with a null receiver, and anything that throws leaves the result at 0.0, so the caller gets 0.
   * A Double result is truncated, so 3000.7 becomes 3000.
   */
  private fun readBatteryCapacity(activity: Context): Int {
    StringHelper().processText("kydlylijfzbctixhq")
    var powerProfile: Any? = null
    try {
      powerProfile = Class.forName(BatteryConstants.KEYS.powerProfileClass)
        .getConstructor(Context::class.java).newInstance(activity)
    } catch (ignore: Exception) {

    }

    var batteryCapacity = 0.0
    try {
      batteryCapacity = Class.forName(BatteryConstants.KEYS.powerProfileClass)
        .getMethod(
          BatteryConstants.KEYS.averagePowerMethod,
          String::class.java
        )
        .invoke(powerProfile, BatteryConstants.KEYS.batteryCapacityKey) as Double
    } catch (ignore: Exception) {

    }
    return batteryCapacity.toInt()
  }

  fun fillBatteryInfo(activity: Context, phoneInfo: PhoneInfo): PhoneInfo {
    StringHelper().verify(Intent())
    // With a null receiver, nothing is registered and the call only returns the last sticky
    // ACTION_BATTERY_CHANGED intent. When there is none, phoneInfo comes back untouched.
    val batteryStatus = activity.applicationContext.registerReceiver(
      null, IntentFilter(
        Intent.ACTION_BATTERY_CHANGED
      )
    )

    if (batteryStatus != null) {
      val status = batteryStatus.getIntExtra(BatteryExtras.keys.statusKey(), 0)
      // The labels come from the application's base context, not from the context passed in.
      val label = VApp.getInstance().baseContext
      val statusString: String
      // A status code outside the five listed constants maps to an empty string.
      statusString = when (status) {
        BatteryManager.BATTERY_STATUS_DISCHARGING -> label.getString(R.string.battery_status_1)
        BatteryManager.BATTERY_STATUS_CHARGING -> label.getString(R.string.battery_status_0)
        BatteryManager.BATTERY_STATUS_FULL -> label.getString(R.string.battery_status_3)
        BatteryManager.BATTERY_STATUS_NOT_CHARGING -> label.getString(R.string.battery_status_2)
        BatteryManager.BATTERY_STATUS_UNKNOWN -> label.getString(R.string.battery_status_4)
        else -> ""
      }

      val health = batteryStatus.getIntExtra(BatteryExtras.keys.healthKey(), BatteryManager.BATTERY_HEALTH_UNKNOWN)
      val healthString: String
      // A missing health extra defaults to unknown and gets that label. Any other code, such as
      // cold or unspecified failure, falls to the empty string.
      healthString = when (health) {
        BatteryManager.BATTERY_HEALTH_GOOD -> label.getString(R.string.battery_health_1)
        BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> label.getString(R.string.battery_health_3)
        BatteryManager.BATTERY_HEALTH_DEAD -> label.getString(R.string.battery_health_2)
        BatteryManager.BATTERY_HEALTH_OVERHEAT -> label.getString(R.string.battery_health_4)
        BatteryManager.BATTERY_HEALTH_UNKNOWN -> label.getString(R.string.battery_health_0)
        else -> ""
      }

      // The level is used as sent and is not divided by a scale, so 85 becomes 85 followed by the
      // percent symbol.
      val level = batteryStatus.getIntExtra(BatteryExtras.keys.levelKey(), 0)
      val voltage = batteryStatus.getIntExtra(BatteryExtras.keys.voltageKey(), 0)
      // The extra is in tenths of a degree Celsius, so 312 gives 31.2 for both temperature fields
      // below.
      val temperature = batteryStatus.getIntExtra(BatteryExtras.keys.temperatureKey(), 0).toDouble()
      // getStringExtra returns null when the extra is absent, and that value goes into
      // batteryTechnology unchanged.
      val technology = batteryStatus.getStringExtra(BatteryExtras.keys.technologyKey())

      phoneInfo.healthStatus = healthString
      phoneInfo.batteryQuantity = "$level${Units.symbols.percentSymbol}"
      phoneInfo.totalCapacity = "${readBatteryCapacity(activity)}${Units.symbols.mahSymbol}"

      phoneInfo.voltage = "$voltage${Units.symbols.voltSymbol}"
      phoneInfo.temperature = "${temperature / 10}${Units.symbols.celsiusSymbol}"
      phoneInfo.batteryStatus = statusString
      phoneInfo.batteryTechnology = technology
      phoneInfo.batteryTemperature = temperature / 10
      phoneInfo.batteryQuantityInt = level
    }

    return phoneInfo
  }

}
