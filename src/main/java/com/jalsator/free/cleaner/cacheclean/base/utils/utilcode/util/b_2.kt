package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

import android.app.Activity
import android.content.Intent

/**
 * Short name for ActivityUtils.startActivity.
 */
object b_2 {

    @JvmStatic
    fun f(activity: Activity, intent: Intent) = ActivityUtils.startActivity(activity, intent)
}
