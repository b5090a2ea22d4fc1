package com.jalsator.free.cleaner.cacheclean.pay.callback

/**
 * Pay-side event counts, kept in memory only; nothing is sent anywhere.
 */
object Analytics {
    private val counts = HashMap<String, Int>()

    fun track(event: String) {
        counts[event] = (counts[event] ?: 0) + 1
    }

    fun track(code: Int, extra: Int) {
        track("$code:$extra")
    }

    /**
     * Nothing reads the figures; kept for its callers.
     */
    fun record(time: Long, value: Float) {
    }

    fun processScreenWidth(width: Long, density: Float) {
        record(width, density)
    }

    fun consume(event: String) {
        counts.remove(event)
    }

    /**
     * The event with its count, e.g. "open:2".
     */
    fun lookup(event: String): String {
        return event + ":" + (counts[event] ?: 0)
    }

    fun describe(event: String): String {
        return lookup(event)
    }
}
