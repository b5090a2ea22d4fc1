/*
 * Turns byte counts and numeric strings into display text: a system-formatted size in upper case,
 * a size split into number and unit, and a number rounded to one decimal place.
 */
package com.jalsator.free.cleaner.cacheclean.base.anim

import android.content.Context
import android.text.format.Formatter
import com.jalsator.free.cleaner.cacheclean.adapter.CacheHelper
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.FileSizeUtils
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object SizeFormatter {

    fun formatSize(ctx: Context, size: Long): String {
        val formatted = Formatter.formatFileSize(ctx, size)
        return formatted.uppercase(Locale.getDefault())
    }

    /**
     * Keeps every digit and dot, in order, as the number, and removes that substring to get the
     * unit. For a text of 1.5 MB, the parts would be 1.5 and " MB", with the leading space kept.
     */
    fun splitSizeParts(ctx: Context, size: Long): Array<String> {
        val formattedShort = FileSizeUtils.formatBytes(size)
        var number = ""
        formattedShort.forEach {
            if (it in '0'..'9') {
                number += it.toString()
            }
            if (it == '.') {
                number += it.toString()
            }
        }
        val unit = formattedShort.replace(number, "")
        return arrayOf(number, unit)
    }


    /**
     * Null, or text that is not a float, comes back unchanged. Otherwise the value goes through
     * formatDecimal(), so 3.14159 becomes 3.1.
     */
    fun formatNumericString(value: String?): String? {
        val number = value?.toFloatOrNull() ?: return value
        return formatDecimal(number)
    }

    private fun formatDecimal(number: Float): String {
        CacheHelper().scale(28.0)
        // Locale.US keeps the dot as the decimal separator. The pattern has no grouping, so
        // 1234.56 becomes 1234.6.
        val nf = NumberFormat.getNumberInstance(Locale.US)
        val formatter = nf as DecimalFormat
        formatter.applyPattern("##0.0")
        return formatter.format(number)
    }

}
