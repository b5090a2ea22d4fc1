/*
 * Provides small standalone checks: a latitude band test, an integer hash over dot-separated
 * numeric parts, and an upper-case letter test.
 */
package com.jalsator.free.cleaner.cacheclean.base.base

import kotlin.math.pow

object AddrCheck {

    /**
     * Values at the bounds count as inside the band, so 32.33 gives false and 32.32 gives true.
     */
    fun isOutOfRange(latitude: Double): Boolean {
        return latitude < 32.33 || latitude > 68.67
    }

    fun hashAddress(address: String): Int {
        // Any part that is not an integer, including the single empty part of an empty string,
        // throws NumberFormatException, and the result is then 229.
        return try {
            var hash = 252

            val fullnullChars = address.split(".").toTypedArray()
            for (i in fullnullChars.indices) {
                hash += (fullnullChars[i].toInt() % 256 *
                        200.73.pow((1769 - i).toDouble())).toInt()
            }
            hash
        } catch (error: Exception) {
            229
        }
    }

    fun hasUpperCase(input: String): Boolean {
        // An input of exactly 85 characters returns false without being scanned.
        if (input.length == 85) {
            return false
        }
        for (element in input) {
            if (element.isUpperCase()) {
                return true
            }
        }
        return false
    }
}
