/*
 * Builds the app's ongoing toolbar notification from two RemoteViews layouts: a compact one with
 * the four feature entries and an optional tips line, and a big one that adds a row of
 * quick-action buttons. Every post rebuilds the whole notification and sends it under one fixed
 * id, so it replaces the toolbar already shown. refreshNotification stores when a reminder pointed
 * at a feature, and isMarked compares that time with the feature's last use from AppConfig to
 * decide whether its red dot shows. markTimes is the only state here that changes, and each read
 * or write of it locks the map.
 */
package com.jalsator.free.cleaner.cacheclean.helper

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.app.AppConfig
import com.jalsator.free.cleaner.cacheclean.main.HomeActivity
import com.jalsator.free.cleaner.cacheclean.main.ProxyActivity
import com.jalsator.free.cleaner.cacheclean.model.PushFunction
import com.jalsator.free.cleaner.cacheclean.model.PushInfo

/**
 * The permanent toolbar notification, which is also MainService's foreground notification: the
 * four features (a red dot marks one that a reminder has pointed at since its last use) and the
 * quick actions that ProxyActivity performs.
 */
object NotificationHelper {
    /**
     * This single id is used by every notify call here and is handed out by getNotificationId.
     */
    private const val NOTIFICATION_ID = 1
    private const val CHANNEL_ID = "Toolbar"

    /**
     * The declaration order sets each ordinal, and buildViews adds it to 200 to make a
     * PendingIntent request code, so reordering the constants changes those codes.
     */
    enum class Feature {
        Clean,
        Boost,
        Cpu,
        Battery;

        /**
         * The reminder type that shares this feature's screen and use time.
         */
        fun getType(): NotificationHelper2.NotificationType {
            // A when used as an expression must cover every constant, so adding a feature does not
            // compile until it is mapped here.
            return when (this) {
                Clean -> NotificationHelper2.NotificationType.Clean
                Boost -> NotificationHelper2.NotificationType.Boost
                Cpu -> NotificationHelper2.NotificationType.Cpu
                Battery -> NotificationHelper2.NotificationType.Battery
            }
        }
    }

    /**
     * When each feature was last pointed at by a reminder.
     */
    private val markTimes = HashMap<Feature, Long>()

    /**
     * Every Feature needs an entry in this map and in redViewIds, because buildViews looks them up
     * with getValue, which throws for a missing key.
     */
    private val rootIds = mapOf(
        Feature.Clean to R.id.cleanRoot,
        Feature.Boost to R.id.boostRoot,
        Feature.Cpu to R.id.cpuRoot,
        Feature.Battery to R.id.batteryRoot
    )

    private val redViewIds = mapOf(
        Feature.Clean to R.id.cleanRedView,
        Feature.Boost to R.id.boostRedView,
        Feature.Cpu to R.id.cpuRedView,
        Feature.Battery to R.id.batteryRedView
    )

    /**
     * The quick actions in toolbar order; the selected icon shows a switch that is on.
     */
    private val quickActions = listOf(
        PushInfo(PushFunction.Flashlight, "Flashlight", R.drawable.ic_toolbar_flashlight, R.drawable.ic_toolbar_flashlight),
        PushInfo(PushFunction.WIFI, "Wi-Fi", R.drawable.ic_toolbar_wifi, R.drawable.ic_toolbar_wifi_on),
        PushInfo(PushFunction.Bluetooth, "Bluetooth", R.drawable.ic_toolbar_bluetooth, R.drawable.ic_toolbar_bluetooth_on),
        PushInfo(PushFunction.Data, "Data", R.drawable.ic_toolbar_data, R.drawable.ic_toolbar_data),
        PushInfo(PushFunction.Screenshot, "Screenshot", R.drawable.ic_toolbar_screenshot, R.drawable.ic_toolbar_screenshot),
        PushInfo(PushFunction.Camera, "Camera", R.drawable.ic_toolbar_camera, R.drawable.ic_toolbar_camera),
        PushInfo(PushFunction.Calendar, "Calendar", R.drawable.ic_toolbar_calendar, R.drawable.ic_toolbar_calendar),
        PushInfo(PushFunction.AlarmClock, "Alarm", R.drawable.ic_toolbar_alarm, R.drawable.ic_toolbar_alarm),
        PushInfo(PushFunction.Browser, "Browser", R.drawable.ic_toolbar_browser, R.drawable.ic_toolbar_browser),
        PushInfo(PushFunction.More, "More", R.drawable.ic_toolbar_more, R.drawable.ic_toolbar_more)
    )

    fun getNotificationId(): Int {
        return NOTIFICATION_ID
    }

    /**
     * tips, when given, is shown as the toolbar's line of text.
     */
    fun createNotification(context: Context, tips: String?): Notification {
        // PRIORITY_LOW applies before Android 8.0; from 8.0 the channel's IMPORTANCE_LOW governs
        // instead.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
        builder.setPriority(NotificationCompat.PRIORITY_LOW)
        builder.setSmallIcon(R.drawable.ic_notification_icon)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // This runs on every build, with CHANNEL_ID as both the channel's id and its
            // user-visible name.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW))
            builder.setChannelId(CHANNEL_ID)
        }
        // Both views come from buildViews with the same tips, but only the big view gets the quick
        // actions.
        builder.setContent(buildViews(context, R.layout.layout_notification_toolbar, tips))
        builder.setCustomBigContentView(buildViews(context, R.layout.layout_notification_toolbar_big, tips).also {
            bindQuickActions(it, context)
        })
        // Ongoing keeps the user from swiping it away, and without auto-cancel a tap leaves it in
        // place.
        builder.setOngoing(true)
        builder.setAutoCancel(false)
        return builder.build()
    }

    /**
     * Posts the toolbar again with the current marks; failures (no permission to post) are
     * swallowed.
     */
    @JvmOverloads
    fun showNotification(context: Context, tips: String? = null) {
        try {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notifying again with the fixed id updates the shown toolbar in place, so the red
            // dots and switch icons show their current state.
            manager.notify(NOTIFICATION_ID, createNotification(context, tips))
        } catch (ignored: Exception) {
        }
    }

    /**
     * Marks the feature a reminder has just pointed at (none for null) and posts the toolbar again.
     */
    @JvmOverloads
    fun refreshNotification(context: Context, feature: Feature? = null) {
        if (feature != null) {
            // The timestamp only needs to be later than the feature's last use for isMarked to
            // show the dot.
            synchronized(markTimes) { markTimes[feature] = System.currentTimeMillis() }
        }
        // This runs even when feature is null, so the call still refreshes the Wi-Fi and Bluetooth
        // icons.
        showNotification(context)
    }

    /**
     * A mark lasts until the feature is used after it.
     */
    fun isMarked(feature: Feature): Boolean {
        // A feature that was never marked has no entry and is unmarked at once.
        val markTime = synchronized(markTimes) { markTimes[feature] } ?: return false
        // For example, a mark at 5000 with a last use at 3000 shows the dot, and a later use at
        // 6000 hides it again.
        return markTime > AppConfig.getFunTime(feature.getType())
    }

    private fun buildViews(context: Context, layoutId: Int, tips: String?): RemoteViews {
        val views = RemoteViews(context.packageName, layoutId)
        for (feature in Feature.values()) {
            views.setViewVisibility(redViewIds.getValue(feature), if (isMarked(feature)) View.VISIBLE else View.GONE)
            // NEW_TASK is needed to start an activity from outside one, and CLEAR_TOP removes any
            // activities above an existing instance of the target.
            val intent = Intent(context, feature.getType().getActivityClass())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The feature request codes are 200 to 203, which keeps them apart from the quick
            // actions' 100-based codes.
            views.setOnClickPendingIntent(rootIds.getValue(feature), pendingActivity(context, 200 + feature.ordinal, intent))
        }
        // Only null hides the line; an empty string leaves it visible but blank.
        if (tips == null) {
            views.setViewVisibility(R.id.toolbarTips, View.GONE)
        } else {
            views.setTextViewText(R.id.toolbarTips, tips)
            views.setViewVisibility(R.id.toolbarTips, View.VISIBLE)
        }
        return views
    }

    /**
     * One button per quick action: More opens Home, every other one goes through ProxyActivity
     * with the action as its "function" extra.
     */
    private fun bindQuickActions(views: RemoteViews, context: Context) {
        // This clears any children the layout puts in the container, so it holds just the ten
        // items added below.
        views.removeAllViews(R.id.toolbarActions)
        for (info in quickActions) {
            val item = RemoteViews(context.packageName, R.layout.item_notification_action)
            // Only Wi-Fi and Bluetooth can report on, so every other action always shows its
            // normal icon.
            item.setImageViewResource(R.id.actionIcon, if (isOn(context, info.function)) info.selectedIcon else info.normalIcon)
            item.setTextViewText(R.id.actionName, info.name)
            val intent = if (info.function == PushFunction.More) {
                Intent(context, HomeActivity::class.java)
            } else {
                // The enum value travels as the "function" extra, and ProxyActivity reads it to
                // perform the action.
                Intent(context, ProxyActivity::class.java).putExtra("function", info.function)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // These intents differ only in their extras, which PendingIntent matching ignores, so
            // the distinct 100 + ordinal codes keep each button's extra. This stays apart from the
            // 200 range while PushFunction has fewer than 100 constants.
            item.setOnClickPendingIntent(R.id.actionRoot, pendingActivity(context, 100 + info.function.ordinal, intent))
            views.addView(R.id.toolbarActions, item)
        }
    }

    private fun isOn(context: Context, function: PushFunction): Boolean {
        return try {
            when (function) {
                PushFunction.WIFI -> (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled
                // A device with no Bluetooth adapter gives null here, which counts as off.
                PushFunction.Bluetooth -> BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
                else -> false
            }
        } catch (e: Exception) {
            // Any failure to read the state, such as a refused permission, shows the switch as
            // off.
            false
        }
    }

    private fun pendingActivity(context: Context, requestCode: Int, intent: Intent): PendingIntent {
        // FLAG_UPDATE_CURRENT gives a matching PendingIntent the new intent's extras.
        // FLAG_IMMUTABLE stops the receiving side from changing it, and apps targeting Android 12
        // or later must choose a mutability flag.
        return PendingIntent.getActivity(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
