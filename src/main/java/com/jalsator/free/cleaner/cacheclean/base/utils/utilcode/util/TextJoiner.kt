/*
 * Concatenates three strings with nothing between them, and holds the Application last passed to
 * rememberApp, replacing any earlier one.
 */
package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

import android.app.Application

/**
 * Joins strings; remembers the last application seen.
 */
object TextJoiner {
    private var app: Application? = null

    @JvmStatic
    fun join(first: String, second: String, third: String): String = first + second + third

    @JvmStatic
    fun rememberApp(application: Application) {
        app = application
    }
}
