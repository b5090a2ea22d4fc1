/*
 * Application class that keeps a static instance for getApp() and splits startup into two stages.
 * onCreate first runs process detection, CleanManager setup and the WebView directory suffix on
 * its own thread. It then hands density, library setup and, in the main process only, locale,
 * service, billing and SDK setup to TaskRunner, setting initialized at the very end. It also
 * serves as the billing category and status listener and retries clean SDK initialization through
 * CleanInitCallback. It counts activities and holds a path and a screen capture bitmap for other
 * code.
 */
package com.jalsator.free.cleaner.cacheclean.app

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebView
import com.cloud.cleanjunksdk.task.CheckSdkCallback
import com.cloud.cleanjunksdk.task.Clean
import com.cloud.cleanjunksdk.task.CleanSDK
import com.jalsator.free.cleaner.cacheclean.base.anim.PermissionChecker
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog
import com.jalsator.free.cleaner.cacheclean.base.support.ActivityListener
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.TaskRunner
import com.jalsator.free.cleaner.cacheclean.helper.CleanHelper
import com.jalsator.free.cleaner.cacheclean.helper.CloudScanHelper
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper
import com.jalsator.free.cleaner.cacheclean.lib.device.MessageDispatcher
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer
import com.jalsator.free.cleaner.cacheclean.lib2.base.Callback
import com.jalsator.free.cleaner.cacheclean.lib2.base.CleanManager
import com.jalsator.free.cleaner.cacheclean.lib2.base.NotificationConfig
import com.jalsator.free.cleaner.cacheclean.pay.billing.BillingManager
import com.jalsator.free.cleaner.cacheclean.pay.callback.CategoryListener
import com.jalsator.free.cleaner.cacheclean.pay.category.CleanCategory
import com.trustlook.sdk.cloudscan.CloudScanClient
import com.trustlook.sdk.data.Region
import java.util.Locale

class VApp : Application(), ActivityListener, CategoryListener {


    companion object {
        private var instance: VApp?=null

        fun getApp(): VApp {
            // Throws if called before onCreate has stored the instance.
            return instance!!
        }

        /** getApp() in the forms the rest of the tree calls it. */
        @JvmStatic fun getInstance(): VApp = getApp()
        @JvmStatic fun getContext(): Context = getApp()
        @JvmStatic fun get(): VApp = getApp()
    }

    private var path = ""
    private var screenCaptureBitmap: Bitmap? = null
    /** Read as a property from Kotlin; Java and VApp itself call isMainProcess(). */
    var isMainProcess = false
        /**
         * Renames the getter on the JVM so it does not clash with the isMainProcess() function,
         * which has the same signature.
         */
        @JvmName("mainProcessFlag") get
        private set
    private var initialized = false
    /**
     * Changed only through increaseActivityCount and decreaseActivityCount. Callers must pair
     * those calls for hasActivities to report correctly.
     */
    private var activityCount = 0
    private var processName = ""
    private val maxRetries = 2
    /**
     * Counts the re-initializations made by CleanInitCallback.onError. resetRetryCount sets it
     * back to zero.
     */
    private var retryCount = 0



    /**
     * The category label is appended directly to the event name with no separator. A null category
     * sends the bare event.
     */
    override fun onCategorySelected(event: String, category: CleanCategory?) {
        if (category == null) {
            MessageDispatcher.dispatchMessage(this, event)
        } else {
            MessageDispatcher.dispatchMessage(this, event + category.label)
        }
    }

    override fun onStatusChanged(available: Boolean, code: Int) {
        if (available) {
            DebugLog.instance.logInfo("pay", "可用:$code")
        } else {
            DebugLog.instance.logInfo("pay", "不可用:$code")
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The instance is stored first so that anything in the steps below that calls getApp()
        // finds it.
        instance = this
        initialized = false
        AppHelper.instance.setApp(this)
        // Runs on the calling thread so that isMainProcess is set before the task below branches
        // on it.
        initBaseComponents()

        // isInitialized reports true only after this whole task, including main-process setup, has
        // returned.
        TaskRunner.execute(object : Runnable {
            override fun run() {
                adjustDensity()
                initLibraries()

                if (isMainProcess()) {
                    initAppComponents()
                }

                // 标记初始化完成
                initialized = true
            }
        })
    }

    /**
     * Forces English on the application resources. It is called only from initAppComponents, so
     * only in the main process.
     */
    private fun updateLocale() {
        val resources = resources
        val config = resources.configuration
        val displayMetrics = resources.displayMetrics
        config.locale = Locale.ENGLISH
        resources.updateConfiguration(config, displayMetrics)
    }

    fun isMainProcess(): Boolean {
        return isMainProcess
    }

    fun getPath(): String? {
        return path
    }

    fun getScreenCaptureBitmap(): Bitmap? {
        return screenCaptureBitmap
    }

    /**
     * Density becomes widthPixels / 360, and densityDpi follows the new density. For example,
     * 1080 px wide gives 3.0 and 480.
     */
    private fun adjustDensity() {
        val metrics = resources.displayMetrics
        metrics.density = metrics.widthPixels / 360f
        metrics.densityDpi = (metrics.density * 160f).toInt()
    }

    private fun initLibraries() {
        AppConfig.init(this)
        AppConfig.initInstallTime()
        AppHelper.instance.init(this, this)
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    /**
     * checkIsMainProcess also stores processName as a side effect. fixWebViewDataDirectory reads
     * it further down, so that order must stay. CleanManager receives the same main-process flag.
     */
    private fun initBaseComponents() {
        // 初始化AppInitializer
        AppInitializer.attachContext(this)

        // 判断是否在主进程
        isMainProcess = checkIsMainProcess(this)


        DebugLog.instance.logInfo("VAPP", "attachBaseContext")

        // 初始化清理管理器
        CleanManager.init(
            this,
            object : Callback {
                // CleanManager invokes this on a clean, and each call posts the app notification.
                override fun onClean() {
                    NotificationHelper.showNotification(this@VApp)
                }
            },
            isMainProcess,
            NotificationConfig(
                NotificationHelper.getNotificationId(),
                NotificationHelper.createNotification(this, null)
            )
        )
        fixWebViewDataDirectory(this)
    }

    /**
     * From Android 9, processes of one app may not share a WebView data directory, so each
     * secondary process gets a suffix. For example, "<package>:remote" becomes "<package>-remote".
     * Any exception is ignored, so startup continues.
     */
    private fun fixWebViewDataDirectory(context: Context) {
        try {
            DebugLog.instance.logInfo("VApp", "fixWebView, process name: $processName")
            // 仅在非主进程（多进程模式）且系统版本 >= 9.0 时设置
            if (!isMainProcess && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WebView.setDataDirectorySuffix(processName.replace(":", "-"))
            }
        } catch (e: Exception) {
        }
    }

    fun checkIsMainProcess(context: Context): Boolean {
        processName = getCurrentProcessName() ?: ""
        // Secondary processes carry a ":name" suffix, so only the default process matches the
        // package name. An empty name counts as not main.
        return context.packageName == processName
    }

    /**
     * Returns an empty string when no running process has this pid. When the lookup throws, it
     * returns the package name, which makes the caller treat the process as main.
     */
    private fun getCurrentProcessName(): String? {
        return try {
            val pid = android.os.Process.myPid()
            var processName = ""
            val manager =
                applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            for (process in manager.runningAppProcesses) {
                if (process.pid == pid) {
                    processName = process.processName
                }
            }
            processName
        } catch (e: Exception) {
            packageName
        }
    }

    private fun initAppComponents() {
        updateLocale()
        startMainService()
        BillingManager.instance.init(this, this)
        AppInitializer.onAppCreate(this)
        // 初始化第三方SDK
        initCleanSdk()
        initVirusScanner()
    }

    /**
     * Starts MainService in the foreground on Android 8 and later when PermissionChecker allows
     * it, and as a plain service otherwise. A refused start is swallowed.
     */
    private fun startMainService() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PermissionChecker.instance
                    .canStartForeground()
            ) {
                startForegroundService(Intent(this, MainService::class.java))
            } else {
                startService(Intent(this, MainService::class.java))
            }
        } catch (e: Exception) {
        }
    }

    fun initCleanSdk() {
        CleanSDK.init(this, CleanInitCallback())
    }

    fun initVirusScanner() {
        try {
            // Both timeouts are 20,000 ms, or 20 seconds. Any failure while building the client
            // leaves CloudScanHelper without one.
            val cloudScanClient = CloudScanClient.Builder(this)
                .setRegion(Region.INTL)
                .setConnectionTimeout(20000)
                .setSocketTimeout(20000)
                .build()

            CloudScanHelper.INSTANCE.initCloudScanClient(cloudScanClient)
        } catch (e: Exception) {

        }
    }

    override fun onForeground(activity: Activity) {
    }

    override fun onBackground(activity: Activity) {
    }

    fun increaseActivityCount() {
        activityCount++
    }

    fun decreaseActivityCount() {
        activityCount--
    }

    fun hasActivities(): Boolean {
        return activityCount > 0
    }

    fun resetRetryCount() {
        retryCount = 0
    }



    fun setPath(path: String) {
        this.path = path
    }

    fun setScreenCaptureBitmap(mScreenCaptureBitmap: Bitmap) {
        this.screenCaptureBitmap = mScreenCaptureBitmap
    }

    /**
     * 清理SDK初始化回调
     */
    inner class CleanInitCallback :
        CheckSdkCallback {
        override fun onError(errorCode: String?) {
            DebugLog.instance.logInfo("CleanSDK", "onError:$errorCode")
            CleanHelper.setCleanTask(null)
            // With maxRetries at 2, the SDK is tried at most three times in total. The clean task
            // stays null until onSuccess runs.
            if (retryCount < maxRetries) {
                CleanSDK.init(this@VApp, CleanInitCallback())
                retryCount++
            }
        }

        override fun onSuccess(clean: Clean?) {
            DebugLog.instance.logInfo("CleanSDK", "onSuccess")
            CleanHelper.setCleanTask(clean)
        }
    }
}
