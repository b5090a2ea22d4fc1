/*
 * Keeps the app's settings, counters and timestamps in one multi-process MMKV store. `init` must
 * run first: before it, `getPref` returns each caller's default and `putValue` drops the write.
 * Every typed getter and setter funnels through those two helpers, which pick the MMKV call from
 * the runtime type of the default or value. Per-feature counters (fun usage, reminders) are keyed
 * by appending the enum name to a base key and reset lazily once 24 hours pass since their last
 * recorded time. Recording usage or a reminder also refreshes the notification.
 */
package com.jalsator.free.cleaner.cacheclean.app

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.jalsator.free.cleaner.cacheclean.base.anim.AppSettingsHelper
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2
import com.jalsator.free.cleaner.cacheclean.model.ReminderType
import com.tencent.mmkv.MMKV

object AppConfig {
    /**
     * Null until `init` succeeds; the null checks in `getPref` and `putValue` make early calls
     * harmless rather than crashing.
     */
    private var mmkv: MMKV? = null
    private val lastCleanTimeKey = "key_last_clean_time"
    private val lastBoostTimeKey = "key_last_boost_time"
    private val lastCoolTimeKey = "key_last_cool_time"
    private val lastBatteryOptTimeKey = "key_last_battery_opt_time"
    private val gpuNameKey = "key_gpu_name"
    private val gpuManufacturerKey = "key_gpu_manufacturer"
    private val checkInstallAppKey = "key_check_install_app"
    private val checkRamRealtimeKey = "key_check_ram_realtime"
    private val checkRamLimitProgressKey = "key_check_ram_limit_progress"
    private val processWhiteListKey = "key_process_white_list"
    private val installTimeKey = "key_install_time"
    private val cleanJunkKey = "key_clean_junk"
    private val reminderSwitchKey = "key_reminder_switch"
    private val funTimeKey = "key_fun_time"
    private val funCountKey = "key_fun_count"
    private val temOffKey = "key_tem_off"
    private val boostOffKey = "key_boost_off"
    private val forceStopTextKey = "key_force_stop_text"
    private val reminderTimeKey = "key_reminder_time"
    private val reminderCountKey = "key_reminder_count"
    private const val setPkgNameKey = "key_set_pkg_name"
    private const val policeReadedKey = "key_police_readed"


    fun setCheckRamRealtime(flag: Boolean) {
        putValue(checkRamRealtimeKey, flag)
    }

    fun setForceStopText(text: String) {
        putValue(forceStopTextKey, text)
    }

    fun setGpuManufacturer(gpuManufacturer: String) {
        putValue(gpuManufacturerKey, gpuManufacturer)
    }

    fun setGpuName(gpuName: String) {
        putValue(gpuNameKey, gpuName)
    }

    /**
     * Stores the first start as the install time; VApp calls it on every start, and a stored time
     * is kept.
     */
    fun initInstallTime() {
        // Any positive stored value wins, so only the first call after a fresh store writes a
        // time.
        if (getInstallTime() > 0L) {
            return
        }
        putValue(installTimeKey, System.currentTimeMillis())
    }

    fun setBatteryOptTime(lastBatteryTime: Long) {
        putValue(lastBatteryOptTimeKey, lastBatteryTime)
    }

    fun setBoostTime(lastBoostTime: Long) {
        putValue(lastBoostTimeKey, lastBoostTime)
    }

    fun setCleanTime(lastCleanTime: Long) {
        putValue(lastCleanTimeKey, lastCleanTime)
    }

    fun setCoolTime(lastCoolTime: Long) {
        putValue(lastCoolTimeKey, lastCoolTime)
    }

    fun recordFunUsage(type: NotificationHelper2.NotificationType) {
        // `getFunCount` may first reset a count that is 24 hours stale, so the stored value
        // becomes 1 rather than old count plus one.
        setFunCount(type, getFunCount(type) + 1)
        val currentTimeMillis = System.currentTimeMillis()
        putValue(funTimeKey + type.name, currentTimeMillis)

        //通知
        NotificationHelper2.cancelNotification(VApp.getInstance())
        NotificationHelper.showNotification(VApp.getInstance())
    }

    fun markPoliceReaded() {
        putValue(policeReadedKey, true)
    }

    /**
     * Switch keys use `type.value`, while counter and time keys use `type.name`, so the two
     * families never share a key.
     */
    fun setReminderEnabled(type: ReminderType, enabled: Boolean) {
        putValue(reminderSwitchKey + type.value, enabled)
    }

    fun recordReminder(type: NotificationHelper2.NotificationType) {
        setReminderCount(type, getReminderCount(type) + 1)
        putValue(reminderTimeKey + type.name, System.currentTimeMillis())

        //通知
        NotificationHelper2.cancelNotification(VApp.getInstance())
        NotificationHelper.showNotification(VApp.getInstance())
    }

    fun setTemperatureOff(temOff: Float) {
        putValue(temOffKey, temOff)
    }

    fun addCleanJunk(junkSize: Long) {
        var junk = getCleanJunk() + junkSize
        putValue(cleanJunkKey, junk)
    }

    fun addProcessWhiteList(pkgName: String) {
        val whiteList = getProcessWhiteList().toMutableList()
        whiteList.add(pkgName)
        // Going through `toSet()` collapses duplicates, so adding a package twice stores it once.
        putValue(processWhiteListKey, whiteList.toSet())
    }

    fun getBoostOff(): Long {
        return getPref(boostOffKey, 0L) as Long
    }

    /** getBoostOff() in the property form its Kotlin callers use. */
    @get:JvmName("boostOffValue")
    val boostOff: Long get() = getBoostOff()

    fun getCheckRamLimitProgress(): Int {
        // The default's type chooses `getInt` in `getPref`, so the stored value must also have
        // been written as an Int or the cast fails.
        return getPref(checkRamLimitProgressKey, 81) as Int
    }

    fun isCheckInstallApp(): Boolean {
        return getPref(checkInstallAppKey, true) as Boolean
    }

    fun isCheckRamRealtime(): Boolean {
        return getPref(checkRamRealtimeKey, true) as Boolean
    }

    fun getCleanJunk(): Long {
        return getPref(cleanJunkKey, 0L) as Long
    }

    fun getInstallDays(): Int {
        // Defaulting to "now" makes an unset install time count as day 1. Example: installed 36
        // hours ago gives 129600000 / 86400000 = 1, plus 1 = 2.
        val installTime: Long = getPref(installTimeKey, System.currentTimeMillis()) as Long
        return ((System.currentTimeMillis() - installTime) / (24 * 60 * 60 * 1000)).toInt() + 1
    }

    fun getForceStopText(): String {
        return getPref(forceStopTextKey, "") as String
    }

    fun getFunCount(type: NotificationHelper2.NotificationType): Int {
        val lastTime = getFunTime(type);
        val currentTime = System.currentTimeMillis()
        //是否过24小时：使用次数清零
        if ((currentTime - lastTime) >= 24 * 60 * 60 * 1000) {
            putValue(funCountKey + type.name, 0)
            return 0
        }

        return getPref(funCountKey + type.name, 0) as Int
    }

    fun getInstallTime(): Long {
        return getPref(installTimeKey, 0L) as Long
    }

    fun getFunTime(type: NotificationHelper2.NotificationType): Long {
        val lastTime = getPref(funTimeKey + type.name, 0L) as Long
        //打开时间应是安装时间的情况处理为安装时间
        return if (lastTime <= 0L) getInstallTime() else lastTime
    }

    fun isPoliceReaded(): Boolean {
        return getPref(policeReadedKey, false) as Boolean
    }

    fun getProcessWhiteList(): Set<String> {
        return getPref(processWhiteListKey, emptySet<String>()) as Set<String>
    }

    fun getReminderCount(type: NotificationHelper2.NotificationType): Int {
        val lastTime = getReminderTime(type)

        val currentTime = System.currentTimeMillis()
        //是否过24小时：提醒次数清零
        if ((currentTime - lastTime) >= 24 * 60 * 60 * 1000) {
            putValue(reminderCountKey + type.name, 0)
            return 0
        }

        return getPref(reminderCountKey + type.name, 0) as Int
    }

    fun isReminderEnabled(type: ReminderType): Boolean {
        return getPref(reminderSwitchKey + type.value, true) as Boolean
    }

    fun getReminderTime(type: NotificationHelper2.NotificationType): Long {
        val lastTime = getPref(reminderTimeKey + type.name, 0L) as Long
        //打开时间应是安装时间的情况处理为安装时间
        return if (lastTime <= 0L) getInstallTime() else lastTime
    }

    fun getPkgName(): String {
        var pkgName = getPref(setPkgNameKey, "") as String
        // An empty stored name triggers a lookup through `AppSettingsHelper` and caches the
        // result. An empty lookup result is stored too and retried on the next call.
        if(TextUtils.isEmpty(pkgName)) {
            pkgName = AppSettingsHelper.getSettingsPackageName(VApp.getInstance())
            setPkgName(pkgName)
        }
        return pkgName
    }

    private fun setReminderCount(type: NotificationHelper2.NotificationType, count: Int) {
        putValue(reminderCountKey + type.name, count)
    }

    private fun setPkgName(pkgName: String) {
        putValue(setPkgNameKey, pkgName)
    }

    private fun setFunCount(type: NotificationHelper2.NotificationType, count: Int) {
        putValue(funCountKey + type.name, count)
    }

    fun getTemperatureOff(): Float {
        return getPref(temOffKey, 0F) as Float
    }

    /**
     * Synchronized so concurrent first calls cannot initialize MMKV twice; later calls return at
     * the null check.
     */
    @Synchronized
    fun init(context: Context) {
        if (mmkv != null) {
            return
        }
        MMKV.initialize(context)
        // The MMKV ID matches the SharedPreferences file name, so `clearSharedPrefs` migrates that
        // file's contents into this store.
        mmkv = MMKV.mmkvWithID("appconfig.xml", MMKV.MULTI_PROCESS_MODE)
        /**
         * 将 SharedPreferences 迁移至 MMKV
         */
        clearSharedPrefs(
            VApp.getInstance(), "appconfig.xml", mmkv!!
        )
    }

    fun removeProcessWhiteList(pkgName: String) {
        val whiteList = getProcessWhiteList().toMutableList()
        // Removing a package that is not present leaves the set unchanged but still rewrites it.
        whiteList.remove(pkgName)
        putValue(processWhiteListKey, whiteList.toSet())
    }

    fun setBoostOff(boost: Long) {
        putValue(boostOffKey, boost)
    }


    fun setCheckInstallApp(checkAgain: Boolean) {
        putValue(checkInstallAppKey, checkAgain)
    }


    fun setCheckRamLimitProgress(progress: Int) {
        putValue(checkRamLimitProgressKey, progress)
    }


    private fun getPref(key: String?, defaultValue: Any?): Any? {
        if (mmkv == null) {
            return defaultValue
        }
        // The branch depends on the default's runtime type. A default of another type, such as
        // null, returns null, and callers' `as` casts would then throw.
        return when (defaultValue) {
            is String -> mmkv!!.getString(key, defaultValue)
            is Int -> mmkv!!.getInt(key, defaultValue)
            is Float -> mmkv!!.getFloat(key, defaultValue)
            is Long -> mmkv!!.getLong(key, defaultValue as Long)
            is Boolean -> mmkv!!.getBoolean(key, defaultValue)
            is Set<*> -> mmkv!!.getStringSet(key, defaultValue as? Set<String>)
            else -> null
        }
    }

    private fun clearSharedPrefs(context: Context, name: String, mmkv: MMKV) {
        val sp = context.getSharedPreferences(
            name, Context.MODE_PRIVATE
        )
        // Import happens before the clear, so data is copied before the old file is emptied. Later
        // `init` calls import from an already empty file.
        mmkv.importFromSharedPreferences(sp) // 把 SharePreference 迁移至 MMKV
        // 清除 SharePreferences
        sp.edit().clear().commit()
    }

    private fun putValue(key: String?, value: Any?) {
        if (mmkv == null) {
            return
        }
        // MMKV implements the SharedPreferences editor API, so the same `put*` calls write
        // straight into MMKV.
        val editor: SharedPreferences.Editor = mmkv!!.edit()
        when (value) {
            is String -> {
                editor.putString(key, value)
            }

            is Int -> {
                editor.putInt(key, value)
            }

            is Float -> {
                editor.putFloat(key, value)
            }

            is Long -> {
                editor.putLong(key, value)
            }

            is Boolean -> {
                editor.putBoolean(key, value)
            }

            is Set<*> -> {
                editor.putStringSet(key, value as? Set<String>)
            }

            else -> {}
        }
        // Values of unsupported types fall through to here and nothing is written for them.
        editor.apply()
    }


}
