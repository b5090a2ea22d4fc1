package com.jalsator.free.cleaner.cacheclean.base.anim

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils

/**
 * The permissions the cleaner asks for, read from the device's own state, and the requests that
 * open the matching system page. Java reaches it through INSTANCE, instance or companion, Kotlin
 * statically.
 */
object PermissionChecker {

    @JvmField
    val instance: PermissionChecker = this

    @JvmField
    val companion: PermissionChecker = this

    /** The app's accessibility service, which stops apps for the boost flows. */
    private const val STOP_APPS_SERVICE = "com.jalsator.free.cleaner.cacheclean.service.StopAppsHelperService"

    /** The guide that shows which switch to flip on a settings page. */
    private const val SLIDING_TIPS = "com.jalsator.free.cleaner.cacheclean.app.SlidingTipsActivity"

    private const val NOTIFICATION_REQUEST_CODE = 3

    /**
     * A permission a feature needs, with the title and tips its explaining dialog shows. An empty
     * tips text lets the dialog build its own.
     */
    enum class PermissionType(val title: String, val tips: String) {
        Storate("Storage Permission", ""),
        UsageAccess("Usage Access", ""),
        NotifiAccess("Notification Access", ""),
        Accessibility(
            "Accessibility Permission",
            "Turn on the accessibility service so that background apps can be stopped in one tap."
        );

        /** Whether the permission is held now. */
        val isGranted: Boolean
            get() = PermissionChecker.isGranted(AppHelper.instance.app, this)
    }

    private val app: Context
        get() = AppHelper.instance.app

    // ---- state ----

    /** Whether the app may post notifications (the runtime permission from Android 13 on). */
    fun hasNotificationPermission(): Boolean = hasNotificationPermission(app)

    private fun hasNotificationPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            return nm.areNotificationsEnabled()
        }
        return true
    }

    /** Whether the user has switched on the given accessibility service of this app. */
    fun isAccessibilityServiceEnabled(serviceClass: Class<*>): Boolean =
        isAccessibilityServiceEnabled(app, serviceClass.name)

    fun isServiceEnabled(serviceClass: Class<*>): Boolean = isAccessibilityServiceEnabled(serviceClass)

    private fun isAccessibilityServiceEnabled(context: Context, className: String): Boolean {
        val enabled = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return false
        val wanted = ComponentName(context.packageName, className)
        return enabled.split(':').any { ComponentName.unflattenFromString(it) == wanted }
    }

    /** Whether the app may draw over other apps, which also lets it start screens from the background. */
    fun hasAccessPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(app)

    /**
     * Whether the app may read and delete files on shared storage: all-files access from Android
     * 11 on, the read and write permissions before.
     */
    fun hasStoragePermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // What Environment.isExternalStorageManager() reads, for the given context
            return isOpAllowed(context, AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    /** Whether the user has given the app usage access (the GET_USAGE_STATS app op). */
    fun hasUsageAccess(context: Context): Boolean =
        isOpAllowed(context, AppOpsManager.OPSTR_GET_USAGE_STATS, Manifest.permission.PACKAGE_USAGE_STATS)

    /**
     * An app op the user switches on a settings page: allowed when its mode says so, or, while the
     * mode is the default, when the matching permission is granted.
     */
    private fun isOpAllowed(context: Context, op: String, permission: String): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(op, Process.myUid(), context.packageName)
        } else {
            @Suppress("DEPRECATION")
            appOps.checkOpNoThrow(op, Process.myUid(), context.packageName)
        }
        if (mode == AppOpsManager.MODE_DEFAULT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /** Whether a notification listener of this app is enabled. */
    fun hasNotificationAccess(): Boolean = hasNotificationAccess(app)

    private fun hasNotificationAccess(context: Context): Boolean {
        val listeners = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
            ?: return false
        return listeners.split(':').any {
            ComponentName.unflattenFromString(it)?.packageName == context.packageName
        }
    }

    fun isGranted(context: Context, type: PermissionType): Boolean {
        return when (type) {
            PermissionType.Storate -> hasStoragePermission(context)
            PermissionType.UsageAccess -> hasUsageAccess(context)
            PermissionType.NotifiAccess -> hasNotificationAccess(context)
            PermissionType.Accessibility -> isAccessibilityServiceEnabled(context, STOP_APPS_SERVICE)
        }
    }

    @JvmStatic
    fun isGranted(type: PermissionType): Boolean = type.isGranted

    @JvmStatic
    fun areAllGranted(context: Context, vararg types: PermissionType): Boolean =
        types.all { isGranted(context, it) }

    fun hasPermission(type: PermissionType, context: Context): Boolean = isGranted(context, type)

    fun checkPermission(type: PermissionType, context: Context): Boolean = isGranted(context, type)

    /** Whether the foreground service may start: its notification can be shown. */
    fun canStartForeground(): Boolean = hasNotificationPermission(app)

    /** The start-up check for the foreground service, the same as canStartForeground. */
    fun isGranted(): Boolean = canStartForeground()

    /** Whether a screen may be opened while the app is in the background (Android 10 on). */
    @JvmStatic
    fun canStartFromBackground(): Boolean = hasAccessPermission()

    // ---- requests ----

    fun requestNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            activity.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_REQUEST_CODE)
            return
        }
        // Switched off in the app's notification settings
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        }
        openSettings(activity, intent, -1, false)
    }

    fun requestAccessPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        openSettings(activity, intent, -1, true)
    }

    fun openAccessibilitySettings(activity: Activity) {
        openSettings(activity, Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), -1, true)
    }

    fun requestStoragePermission(activity: Activity, requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(
                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName)
            )
            if (!openSettings(activity, intent, requestCode, true)) {
                openSettings(activity, Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), requestCode, true)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                requestCode
            )
        }
    }

    fun requestUsageAccess(activity: Activity, requestCode: Int) {
        openSettings(activity, Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), requestCode, true)
    }

    fun requestNotificationAccess(activity: Activity) {
        openSettings(activity, Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), -1, true)
    }

    /** Asks for the permission of the given type the way that type is granted. */
    @JvmStatic
    fun requestPermission(activity: Activity, requestCode: Int, type: PermissionType) {
        when (type) {
            PermissionType.Storate -> requestStoragePermission(activity, requestCode)
            PermissionType.UsageAccess -> requestUsageAccess(activity, requestCode)
            PermissionType.NotifiAccess -> requestNotificationAccess(activity)
            PermissionType.Accessibility -> openAccessibilitySettings(activity)
        }
    }

    /**
     * Opens a settings page (for a result when requestCode >= 0). Where the user has to flip a
     * switch there, the sliding guide follows on top of it. False when no page handles the intent.
     */
    private fun openSettings(activity: Activity, intent: Intent, requestCode: Int, showGuide: Boolean): Boolean {
        try {
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            return false
        }
        if (showGuide) {
            ThreadUtils.runOnUiThreadDelayed(Runnable {
                try {
                    activity.startActivity(Intent().setClassName(activity, SLIDING_TIPS))
                } catch (e: RuntimeException) {
                    // no guide where it can't be shown
                }
            }, 500)
        }
        return true
    }
}
