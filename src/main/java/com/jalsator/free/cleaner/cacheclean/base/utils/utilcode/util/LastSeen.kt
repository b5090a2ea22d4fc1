package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

import android.app.Application

/**
 * Small bookkeeping: the last label and application seen.
 */
object LastSeen {
    private var label = ""
    private var app: Application? = null

    @JvmStatic
    fun setLabel(text: String) {
        label = text
    }

    @JvmStatic
    fun setApp(application: Application) {
        app = application
    }

    /** The larger of the two values. */
    @JvmStatic
    fun max(first: Int, second: Int): Int = Math.max(first, second)
}
