package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/**
 * The physical screen: its full size in pixels and its density.
 */
object ScreenUtils {

    private fun realSize(): Point {
        val wm = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getRealSize(point)
        return point
    }

    @JvmStatic
    fun getScreenWidth(): Int = realSize().x

    @JvmStatic
    fun getScreenHeight(): Int = realSize().y

    /** The screen's dots per inch (DisplayMetrics.densityDpi), e.g. 480 on an xxhdpi phone. */
    @JvmStatic
    fun getScreenDensity(): Int = Utils.getApp().resources.displayMetrics.densityDpi
}
