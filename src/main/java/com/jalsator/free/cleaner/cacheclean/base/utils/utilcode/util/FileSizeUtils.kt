package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Byte counts as short text: digits, a dot and the unit with no space between, e.g. "512B",
 * "1.5KB", "12.3MB". Callers split the text into number and unit on digits and the dot, so the
 * decimal separator is always a dot whatever the device locale.
 */
object FileSizeUtils {

    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    @JvmStatic
    fun formatSize(bytes: Long): String {
        if (bytes < 1024) {
            return (if (bytes < 0) 0 else bytes).toString() + units[0]
        }
        var value = bytes.toDouble()
        var unit = 0
        // A value that would show as "1024.0" moves up a unit, so 1048575 bytes give "1.0MB".
        while (Math.round(value * 10) >= 10240 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return DecimalFormat("0.0", DecimalFormatSymbols(Locale.US)).format(value) + units[unit]
    }

    @JvmStatic
    fun formatFileSize(bytes: Long): String = formatSize(bytes)

    @JvmStatic
    fun formatBytes(bytes: Long): String = formatSize(bytes)
}
