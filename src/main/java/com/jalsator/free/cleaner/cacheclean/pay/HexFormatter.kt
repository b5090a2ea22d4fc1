/*
 * Converts text in two ways. normalizeHex saves its input in lastInput and returns it with a 0x
 * prefix. toHalfWidth maps full-width characters to ASCII. addHexPrefix reads lastInput rather
 * than its argument, so it needs an earlier normalizeHex call on the same instance.
 */
package com.jalsator.free.cleaner.cacheclean.pay

import android.text.TextUtils

class HexFormatter {
    private lateinit var lastInput: String
    private lateinit var lastSource: String
    private lateinit var charBuffer: CharArray

    // 为十六进制字符串补上 0x 前缀
    fun normalizeHex(input: String): String {
        lastInput = input
        return addHexPrefix(input)
    }

    fun toHalfWidth(s: String): String {
        lastSource = s
        if (TextUtils.isEmpty(lastSource)) {
            return lastSource
        }
        charBuffer = lastSource.toCharArray()
        for (i in charBuffer.indices) {
            // The ideographic space U+3000 becomes a plain space.
            if (charBuffer[i].code == 12288) {
                charBuffer[i] = 32.toChar()
                continue
            }
            // Full-width forms U+FF01 to U+FF5E sit 65248 above their ASCII forms, so 'Ａ' (65313)
            // becomes 65313 - 65248 = 65, which is 'A'.
            if (charBuffer[i].code > 65280 && charBuffer[i].code < 65375) {
                charBuffer[i] =
                    (charBuffer[i].code - 65248).toChar()
            } else {
                charBuffer[i] = charBuffer[i]
            }
        }
        return String(charBuffer)
    }

    fun addHexPrefix(input: String): String {
        return if (lastInput.startsWith("0x")) lastInput else "0x$lastInput"
    }

    /** normalizeHex under the name RTextView calls. */
    fun format(input: String): String = normalizeHex(input)
}
