package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

import android.app.Application

/**
 * Small bookkeeping: the last label and application seen.
 */
class n {
    private var label = ""
    private var app: Application? = null

    fun a(text: String) {
        label = text
    }

    fun b(application: Application) {
        app = application
    }

    /** The larger of the two values. */
    fun d(first: Int, second: Int): Int = Math.max(first, second)

    companion object {
        @JvmField
        val a = n()
    }
}
