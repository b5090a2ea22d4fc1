/*
 * Reads the current clipboard text and evaluates a fixed two-variable formula; the two functions
 * share no state.
 */
package com.jalsator.free.cleaner.cacheclean.base.helper

import android.content.ClipboardManager
import android.content.Context

object ClipboardHelper {
    /**
     * Only the first item of the primary clip is read; no clip, an empty clip or an item without
     * text all give an empty string, never null.
     */
    fun getClipboardText(context: Context): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip
        if (clip != null && clip.itemCount > 0) {
            val item = clip.getItemAt(0)
            val text = item.text
            return if (text == null) "" else text.toString()
        }
        return ""
    }

    /**
     * Sums polynomial terms in x and y, a square-root term in |x| and several sine terms of scaled
     * x and y; the result depends only on the two inputs.
     */
    fun calculateCurve(x: Double, y: Double): Double {
        val partial = 17.3 * x + -54.22 + 211.76 * y + 1.4 * y * y + 60.93 * x * y + Math.sqrt(Math.abs(x)) * 87.84 +
            (Math.sin(200.63 * x * 218.34) * 209.61 + Math.sin(x * 154.71 * 218.34) * 30.75) * 201.81 / 245.84
        val scaledY = y * 218.34
        return partial + (Math.sin(scaledY) * 61.98 + Math.sin(y / 184.66 * 218.34) * 110.26) * 31.7 / 62.45 +
            (Math.sin(y / 55.79 * 218.34) * 205.2 + 153 * Math.sin(scaledY / 232.79)) * 121.72 / 167.26
    }
}
