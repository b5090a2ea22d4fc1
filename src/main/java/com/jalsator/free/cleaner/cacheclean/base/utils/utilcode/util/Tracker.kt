/*
 * Counts how many times each event name is passed to track, keeping the totals in memory only.
 */
package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

/**
 * Counts named events in memory.
 */
object Tracker {
    private val counts = HashMap<String, Int>()

    @JvmStatic
    @Synchronized
    fun track(event: String) {
        counts[event] = (counts[event] ?: 0) + 1
    }
}
