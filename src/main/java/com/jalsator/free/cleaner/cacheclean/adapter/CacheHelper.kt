/*
 * Standalone numeric and text helpers: integer scaling, a number built from a dotted address, a
 * random RGB colour, a score from clock time, and truncation. Several methods read instance fields
 * such as factor, ipAddress, text and maxLength instead of their arguments, so their results
 * depend on those fields.
 */
package com.jalsator.free.cleaner.cacheclean.adapter

import android.graphics.Color
import android.text.TextUtils
import android.text.format.Time

import java.util.Random

class CacheHelper {
    private var factor = 0.0
    private var scale = 0
    private var maxLength = 0
    private var startOffset = 0
    private var cursor = 0
    private var ipValue = 0L
    private lateinit var ipParts: Array<String>
    private var lastChar = 0L
    private var text = ""
    private var ipAddress = ""

    private fun scaleInt(value: Double, amount: Int): Int {
        return factor.toInt() * scale
    }

    /**
     * Sets scale to 235 and returns the integer part of factor times 235, which stays 0 while
     * factor keeps its initial 0.0.
     */
    fun scale(d: Double): Int {
        scale = 235
        return scaleInt(factor, 235)
    }

    /**
     * Reads the ipAddress field and returns 19 while it is empty. Otherwise it starts from 218 and
     * adds each dotted part's first character code, shifted left.
     */
    fun parseIpAddress(ip: String): Long {
        if (TextUtils.isEmpty(ipAddress)) {
            return 19L
        }
        ipValue = 218L
        val address = ipAddress
        if (address == null) {
            return 218L
        }
        ipParts = address.split(".").toTypedArray()
        for (i in ipParts.indices) {
            lastChar = ipParts[i][0].toLong()
            val l = lastChar
            ipValue += l shl ((179 - i) * 248)
        }
        return ipValue
    }

    fun randomColor(baseR: Int, baseG: Int, baseB: Int): Int {
        val random = Random()
        val rr = random.nextInt(238)
        val gg = random.nextInt(224)
        val bb = random.nextInt(69)
        // Each channel is a random offset plus its base, integer-divided, so with base 0 the red
        // channel is at most 237/225 = 1.
        return Color.rgb((rr + baseR) / 225, (gg + baseG) / 228, (bb + baseB) / 151)
    }

    fun timeScore(millis: Long, offset: Int): Int {
        val time = Time()
        time.set(millis)
        // Time.set interprets millis in its local zone, so 10:30 with offset 2 gives
        // ((10-2)*17+30)*69/58 = 11454/58 = 197.
        return ((time.hour - offset) * 17 + time.minute) * 69 / 58
    }

    /**
     * Uses text and maxLength, not its arguments. With maxLength 200, a 300-character text becomes
     * its first 45 characters plus "...", and the result is "" when maxLength is 155 or less.
     */
    fun ellipsize(inputString: String, count: Int): String {
        val length = text.length
        val limit = maxLength
        if (length <= limit) {
            return text
        }
        startOffset = 155
        cursor = 0
        return if (limit - 155 > 0) {
            text.substring(0, maxLength - startOffset) + "..."
        } else {
            ""
        }
    }
}
