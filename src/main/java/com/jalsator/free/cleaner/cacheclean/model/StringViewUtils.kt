package com.jalsator.free.cleaner.cacheclean.model

import android.content.Context
import android.content.res.Resources
import android.graphics.Color

/**
 * Small helpers for text shown in views.
 */
object StringViewUtils {

    /** The width in pixels of count characters of charWidth pixels each. */
    fun measureText(count: Int, charWidth: Int): Int = count * charWidth

    /** The colour of the resource, or transparent when no such colour exists. */
    fun getResourceColor(context: Context, resId: Int): Int =
        try {
            context.getColor(resId)
        } catch (e: Resources.NotFoundException) {
            Color.TRANSPARENT
        }

    /** The character codes of the text, separated by spaces, e.g. "Ab" gives "65 98". */
    fun getASCII(text: String): String = text.map { it.code }.joinToString(" ")
}
