package com.jalsator.free.cleaner.cacheclean.model

import android.os.Looper

/**
 * Pauses the calling worker thread. On the UI thread it never waits, so a list that asks for a
 * row's level is never held up.
 */
object SleepHelper {

    fun sleep(millis: Long) {
        if (Looper.myLooper() == Looper.getMainLooper()) return
        try {
            Thread.sleep(millis)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
    }
}
