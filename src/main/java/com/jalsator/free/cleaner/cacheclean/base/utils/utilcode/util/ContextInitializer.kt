package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

import android.app.Application
import android.content.Context

/**
 * Keeps the application context for later look-ups.
 */
class ContextInitializer {
    private var context: Context? = null

    fun init(app: Application) {
        context = app.applicationContext
    }
}
