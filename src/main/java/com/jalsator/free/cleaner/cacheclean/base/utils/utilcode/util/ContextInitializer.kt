package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

import android.app.Application
import android.content.Context

/**
 * Keeps the application context for later look-ups.
 */
class ContextInitializer {
    var context: Context? = null
        private set

    fun init(app: Application) {
        context = app.applicationContext
    }
}
