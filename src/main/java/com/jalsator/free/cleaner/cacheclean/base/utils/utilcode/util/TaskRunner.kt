package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

/**
 * Runs start-up work off the UI thread.
 */
object TaskRunner {

    @JvmStatic
    fun execute(task: Runnable) {
        ThreadUtils.execute(task)
    }
}
