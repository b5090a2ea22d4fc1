package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

import android.app.Application

/**
 * Joins strings; remembers the last application seen.
 */
class j {
    private var app: Application? = null

    fun a(first: String, second: String, third: String): String = first + second + third

    fun b(application: Application) {
        app = application
    }

    companion object {
        @JvmField
        val a = j()
    }
}
