package com.jalsator.free.cleaner.cacheclean.helper

import android.content.Context
import android.os.Environment
import com.cloud.cleanjunksdk.ad.AdvBean
import com.cloud.cleanjunksdk.cache.CacheBean
import com.cloud.cleanjunksdk.filescan.ApkBean
import com.cloud.cleanjunksdk.filescan.LogBean
import com.cloud.cleanjunksdk.filescan.TmpBean
import com.cloud.cleanjunksdk.residual.ResidualBean
import com.cloud.cleanjunksdk.task.Clean
import com.jalsator.free.cleaner.cacheclean.model.ApplicationCacheBean
import com.jalsator.free.cleaner.cacheclean.model.CleanInfo
import java.io.File

/**
 * Junk-clean session state: the scan task of the junk SDK, the items found by the last scan, the
 * items chosen for cleaning, and the one promised ("fake") item that the next scan adds.
 */
object CleanHelper {
    private var cleanTask: Clean? = null
    private var cleanInfoList = ArrayList<CleanInfo>()
    private var pendingInfos = ArrayList<CleanInfo>()
    private var fakeInfo: CleanInfo? = null
    private var junkSize = 0L

    /** Display and group name of each junk type, by the SDK bean class that reports it. */
    private val typeNames = mapOf<Class<*>, String>(
        AdvBean::class.java to "Ad Junk",
        ApkBean::class.java to "Obsolete APK",
        CacheBean::class.java to "Cache Junk",
        LogBean::class.java to "Log Files",
        ResidualBean::class.java to "Residual Junk",
        TmpBean::class.java to "Temp Files",
        ApplicationCacheBean::class.java to "App Cache"
    )

    fun getCleanTask(): Clean? = cleanTask

    fun setCleanTask(clean: Clean?) {
        cleanTask = clean
    }

    /**
     * Starts a new session: the scanned and pending lists are replaced (not cleared, so a list
     * handed out earlier keeps its items). The fake item stays for the next scan.
     */
    fun reset() {
        cleanInfoList = ArrayList()
        pendingInfos = ArrayList()
        junkSize = 0L
    }

    /** Number of junk types the scan reports a "succeed" for: ad, apk, cache, log, residual, tmp. */
    fun getJunkTypeCount(): Int = 6

    fun getJunkTypeName(type: Class<*>): String = typeNames[type] ?: type.simpleName

    @Synchronized
    fun addCleanInfo(info: CleanInfo) {
        cleanInfoList.add(info)
    }

    fun getCleanInfoList(): ArrayList<CleanInfo> = cleanInfoList

    /** Keeps the running junk total of the scan in progress. */
    fun onSizeReported(size: Long) {
        junkSize = size
    }

    fun setPendingInfos(infos: ArrayList<CleanInfo>) {
        pendingInfos = infos
    }

    fun getPendingInfos(): ArrayList<CleanInfo> = pendingInfos

    /** Deletes the file of each item; items without a path (the fake one) delete nothing. */
    fun deleteFiles(infos: List<CleanInfo>) {
        for (info in infos) {
            if (info.path.isNotEmpty()) {
                File(info.path).delete()
            }
        }
    }

    /** Empties the cache folders of the packages named by the items (own cache and shared storage). */
    fun cleanAppCaches(context: Context, infos: List<CleanInfo>) {
        for (info in infos) {
            if (info.pkg.isEmpty()) continue
            val dirs = arrayListOf(File(Environment.getExternalStorageDirectory(), "Android/data/" + info.pkg + "/cache"))
            if (info.pkg == context.packageName) dirs.add(context.cacheDir)
            for (dir in dirs) {
                dir.listFiles()?.forEach { it.deleteRecursively() }
            }
        }
    }

    fun getFakeInfo(): CleanInfo? = fakeInfo

    /** Keeps an item of size bytes (for pkg, if given) that the next scan adds to its results. */
    @JvmOverloads
    fun createFakeInfo(size: Long, pkg: String = "") {
        val info = CleanInfo()
        info.size = size
        info.pkg = pkg
        fakeInfo = info
    }

    fun clearFakeInfo() {
        fakeInfo = null
    }
}
