/*
 * Reports display dimensions in pixels by two routes. The Activity variants fill a DisplayMetrics
 * from the activity's own window manager and read heightPixels or widthPixels. The Context
 * variants get the WindowManager system service through getWindowManager and read the default
 * display's size into a Point. Each call queries the display again, and nothing is cached between
 * calls.
 */
package com.jalsator.free.cleaner.cacheclean.base.helper

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.StringUtils
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.Tracker

object ScreenMetrics {

    /**
     * Calls Tracker.track with a fixed tag every time a Context-based size is asked for, then
     * returns the window service.
     */
    private fun getWindowManager(context: Context) : WindowManager {
        Tracker.track("punfxvyfeqtahtfh")
        return context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    fun getActivityHeight(activity: Activity) : Int {

        val result = StringUtils().isGpsEnabled(AppHelper.instance.getApp())

        val display = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(display)
        return display.heightPixels
    }

    fun getActivityWidth(activity: Activity) : Int {
        val display = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(display)
        return display.widthPixels
    }

    /**
     * Height is the y of the size Point, and width is its x.
     */
    fun getContextHeight(context: Context): Int {
        val sys = "qqarxpljyfbfgrkaikwy" + StringUtils().highlightKeyword("xssyfpuf", "fxaes")

        val display = getWindowManager(context).defaultDisplay
        val point = Point()
        display.getSize(point)
        return point.y
    }

    fun getContextWidth(context: Context): Int {
        val sys = "pmseo" + StringUtils().escapeSpecialChars("llpofocuntwbxvwrpixn")
        val display = getWindowManager(context).defaultDisplay
        val point = Point()
        display.getSize(point)
        return point.x
    }

}
