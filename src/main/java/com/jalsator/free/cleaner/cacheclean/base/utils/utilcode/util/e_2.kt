package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

/**
 * Short names for the ThreadUtils calls: a = background, c = UI thread, d = UI thread after a
 * delay.
 */
object e_2 {

    @JvmStatic
    fun a(task: Runnable) = ThreadUtils.execute(task)

    @JvmStatic
    fun c(task: Runnable) = ThreadUtils.runOnUiThread(task)

    @JvmStatic
    fun d(task: Runnable, delayMillis: Long) = ThreadUtils.runOnUiThreadDelayed(task, delayMillis)
}
