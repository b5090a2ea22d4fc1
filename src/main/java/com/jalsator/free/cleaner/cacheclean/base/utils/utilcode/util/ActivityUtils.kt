package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Starts activities from an activity or from the application context.
 */
object ActivityUtils {

    /** A start from a non-activity context gets FLAG_ACTIVITY_NEW_TASK, as Android requires. */
    @JvmStatic
    fun startActivity(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun startActivity(context: Context, cls: Class<*>) {
        startActivity(context, Intent(context, cls))
    }

    @JvmStatic
    fun openActivity(activity: Activity, cls: Class<*>) {
        startActivity(activity, cls)
    }
}
