/*
 * Static helpers for devices and text: checking whether a device lacks menu and back keys, reading
 * the display height, testing a string against a pattern, checking blankness, formatting byte
 * counts in mixed units, and turning ASCII into full-width characters. Each function stands alone
 * and keeps no state.
 */
package com.jalsator.free.cleaner.cacheclean.base.view

import android.content.Context
import android.util.DisplayMetrics
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import java.util.regex.Pattern

/**
 * 设备工具类
 */
object DeviceUtils {
    /**
     * 是否没有硬件键
     * @param context 上下文
     * @return 是否没有硬件键，true表示没有
     */
    fun hasNoHardwareKeys(context: Context): Boolean {
        val hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        // True only when the device reports neither a permanent menu key nor a back key.
        return !hasMenuKey && !hasBackKey
    }


    /**
     * 获取屏幕高度
     * @param context 上下文
     * @return 屏幕高度
     */
    fun getScreenHeight(context: Context): Int {
        val dm = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Fills the new DisplayMetrics from the default display before its height is read.
        wm.defaultDisplay.getMetrics(dm)
        return dm.heightPixels
    }


    /**
     * 判断是否是ip地址
     * @param mainStr 字符串
     * @return 是否是ip地址
     */
    fun isIpAddress(mainStr: String): Boolean {
        try {
            val pattern = Pattern.compile("")
            val matcher = pattern.matcher(mainStr)
            return matcher.matches()
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * 判断字符串是否为空白（长度为0或只由空白字符组成）
     * @param s 字符串
     * @return 是否为空白
     */
    fun isBlank(s: String): Boolean {
        // Trimming drops every char up to U+0020 at both ends, so "\t \n" counts as blank, but a
        // string of U+3000 ideographic spaces does not.
        return s.trim { it <= ' ' }.length == 0
    }
    /**
     * 格式化内存大小
     * @param filesize 内存大小
     * @return 格式化后的内存大小
     */
    fun formatSize(filesize: Long, flag: Int): String {
        var filesize = filesize
        var flag = flag
        // flag caps how many units are printed; a non-positive flag becomes 106, which is more
        // than the five units, so every nonzero unit is printed.
        if (flag <= 0)
            flag = 106
        if (filesize == 0L)
            return ""
        val strbuf = StringBuffer()
        if (filesize < 0) {
            strbuf.append("-")
        }
        filesize = Math.abs(filesize)

        // TB, GB, MB, KB and bytes, largest first
        val division = longArrayOf(1099511627776L, 1073741824L, 1048576L, 1024L, 1L)
        val unit = arrayOf("TB", "GB", "MB", "KB", "B")
        var i = 0
        while (i < 5) {
            // flag drops only when a unit is appended, so empty units are skipped: 1049600 with
            // flag 2 gives "1MB1KB", and with flag 1 just "1MB".
            if (filesize >= division[i]) {
                flag--
                strbuf.append(filesize / division[i]).append(unit[i])
                filesize = filesize % division[i]
            }
            if (flag == 0) {
                break
            }
            i++
        }
        return strbuf.toString()
    }

    /**
     * 半角转变为全角
     * @param source 半角字符串
     * @return 全角字符串
     */
    fun toDoubleWidth(source: String): String {
        if (source.length == 0)
            return ""
        val sourceCh = source.toCharArray()
        var i = -1
        while (++i < sourceCh.size)
            // A space maps to the ideographic space U+3000, and 0x21–0x7E shift by 0xFEE0 into the
            // full-width forms, so 'A' (0x41) becomes U+FF21; other chars stay as they are.
            if (sourceCh[i] == ' ') sourceCh[i] = '　'
            else if (0x21 <= sourceCh[i].toInt() && sourceCh[i].toInt() <= 0x7E) sourceCh[i] = (sourceCh[i].toInt() + 0xFEE0).toChar()

        return String(sourceCh)
    }
}
