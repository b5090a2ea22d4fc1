/*
 * Holds device details as mutable fields, mostly nullable strings that other code fills in, and
 * derives a displayed CPU temperature from the battery reading. Both temperature functions create
 * a fresh PhoneInfo and let BatteryInfo.fillBatteryInfo set its batteryTemperature. They then
 * scale that value by a factor, apply a floor of 20 and format the result with one decimal digit.
 * getCpuTem also subtracts an offset tied to the time of the last CPU clean and picks its factor
 * from a CacheConfig cached in the companion object. getRealCpuTem uses a fixed factor and no
 * offset.
 */
package com.jalsator.free.cleaner.cacheclean.model

import android.content.Context
import android.text.TextUtils

import com.jalsator.free.cleaner.cacheclean.app.AppConfig
import com.jalsator.free.cleaner.cacheclean.app.VApp
import com.jalsator.free.cleaner.cacheclean.base.anim.BatteryInfo
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2
import com.jalsator.free.cleaner.cacheclean.lib.network.CacheConfig

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.max

class PhoneInfo {
    var androidVer: String? = null
    var model: String? = null
    var imei: String? = null
    var product: String? = null
    var cores: String? = null
    var cpuName: String = ""
    var gpuName: String? = null
    var gpuManufacturer: String? = null
    var minClock: String? = null
    var maxClock: String? = null
    var currentClock: String? = null
    var ram: String? = null
    var usedRam: String? = null
    var space: String? = null
    var usedSpace: String? = null

    var frontCamera: String? = null
    var rearCamera: String? = null
    var resolution: String? = null
    var dpi: String? = null
    var screenLuminance: String? = null
    var multiTouch: String? = null
    var wifiConnect: String? = null
    var wifiMac: String? = null
    var gps: String? = null
    var healthStatus: String? = null

    var batteryQuantity: String? = null
    var totalCapacity: String? = null
    var voltage: String? = null
    var temperature: String? = null
    var batteryStatus: String? = null
    var batteryTechnology: String? = null
    var batteryQuantityInt = 0
    var batteryTemperature =0.0

    var minc = 0
    var maxc = 0
    var curc = 0
    var size: String? = null


    /**
     * Lists most string fields, but leaves out cpuName, gpuName, gpuManufacturer, size and all
     * numeric fields.
     */
    override fun toString(): String {
        return "PhoneInfo{" +
                "androidVer='" + androidVer + '\'' +
                ", model='" + model + '\'' +
                ", imei='" + imei + '\'' +
                ", product='" + product + '\'' +
                ", cores='" + cores + '\'' +
                ", minClock='" + minClock + '\'' +
                ", maxClock='" + maxClock + '\'' +
                ", currentClock='" + currentClock + '\'' +
                ", ram='" + ram + '\'' +
                ", usedRam='" + usedRam + '\'' +
                ", space='" + space + '\'' +
                ", usedSpace='" + usedSpace + '\'' +
                ", forntCamera='" + frontCamera + '\'' +
                ", rearCamera='" + rearCamera + '\'' +
                ", resolution='" + resolution + '\'' +
                ", dpi='" + dpi + '\'' +
                ", screenLuminance='" + screenLuminance + '\'' +
                ", multiTouch=" + multiTouch +
                ", wifiConnect=" + wifiConnect +
                ", wifiMac='" + wifiMac + '\'' +
                ", gps=" + gps +
                ", healthStatus='" + healthStatus + '\'' +
                ", batteryQuantity='" + batteryQuantity + '\'' +
                ", totalCapacity='" + totalCapacity + '\'' +
                ", voltage='" + voltage + '\'' +
                ", temperature='" + temperature + '\'' +
                ", batteryStatus='" + batteryStatus + '\'' +
                ", batteryTechnology='" + batteryTechnology + '\'' +
                '}'
    }

    companion object {

        /**
         * Created on the first getCpuTem call made in the main process and reused after that;
         * other processes never create it.
         */
        private var cfg: CacheConfig? = null

        /**
         * Copies only the two camera strings, and only when the source value is non-empty, so a
         * null or empty source keeps the target's current value.
         */
        fun copy(from: PhoneInfo, to: PhoneInfo) {
            if (!TextUtils.isEmpty(from.frontCamera)) {
                to.frontCamera = from.frontCamera
            }
            if (!TextUtils.isEmpty(from.rearCamera)) {
                to.rearCamera = from.rearCamera
            }
        }

        fun getCpuTem(context: Context): String {
            val info = PhoneInfo()

            BatteryInfo.fillBatteryInfo(context, info)

            // The factor stays 1.2 unless this is the main process and the cached CacheConfig
            // reports hasSizeC(), which raises it to 1.5.
            var t = 1.2f

            if (VApp.getInstance().isMainProcess) {
                if (cfg == null) {
                    cfg = CacheConfig.getInstance(context)
                }
                if (cfg!!.hasSizeC()) {
                    t = 1.5f
                }

            }
            // Example: batteryTemperature 30.0 with factor 1.2 gives 36.0, while a reading of 15.0
            // gives 18.0, which the floor lifts to 20.0.
            val cpuNow = max(20.0, info.batteryTemperature * t)
            val offT = AppConfig.getTemperatureOff()
            val clean = AppConfig.getFunTime(NotificationHelper2.NotificationType.Cpu)

            val time = (System.currentTimeMillis() - clean)

            // The drop after the last CPU clean fades out linearly over one hour
            val off = max(0f, offT * max(0f, (1.0f - time / 3600000f)))
            // Example: offT 5 with 30 minutes since the clean gives off 5 × 0.5 = 2.5, so 36.0
            // becomes 33.5; because off is subtracted after the floor, the result can fall below
            // 20.
            val now = cpuNow - off


            DebugLog.instance.logInfo("offoffoffoff", "TEM: $off")
            // The en-US locale fixes '.' as the decimal separator, and ##0.0 always keeps one
            // fractional digit, so 20 prints as "20.0".
            val format = NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat
            format.applyPattern("##0.0")
            return format.format(now)
        }

        fun getRealCpuTem(context: Context): String {
            val info = PhoneInfo()

            BatteryInfo.fillBatteryInfo(context, info)

            // Uses the same floor as getCpuTem but a fixed factor of 1.5 and no clean offset, so a
            // reading of 30.0 prints as "45.0".
            val cpuNow = max(20.0, info.batteryTemperature * 1.5)

            val format = NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat
            format.applyPattern("##0.0")
            return format.format(cpuNow)
        }
    }
}
