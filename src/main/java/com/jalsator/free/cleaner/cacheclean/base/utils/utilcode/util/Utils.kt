package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

import android.app.Application
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper

/**
 * Access to the Application for code that has no Context at hand.
 */
object Utils {

    /** The Application; throws until the app has set it through AppHelper. */
    @JvmStatic
    fun getApp(): Application = AppHelper.instance.app
}
