/*
 * Two independent helpers: one checks whether a service class name appears among the services
 * ActivityManager reports as running, the other reads a whole text file into a single string.
 */
package com.jalsator.free.cleaner.cacheclean.base.view

import android.app.ActivityManager
import android.content.Context
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader

object SystemUtils {

    fun isServiceRunning(ctx: Context, serviceName: String): Boolean {
        var isRunning = false
        val activityManager = ctx.applicationContext
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val servicesList = activityManager
            .getRunningServices(Int.MAX_VALUE)

        // The loop keeps scanning after a match; the result only says whether any entry's class
        // name equals serviceName exactly.
        for (si in servicesList) {
            if (serviceName == si.service.className) {
                isRunning = true
            }
        }
        return isRunning
    }

    /**
     * 读取文件，若文件不存在，返回空串（""）
     */
    fun readFile(filename: String): String {
        var fis: FileInputStream? = null
        var isr: InputStreamReader? = null
        var br: BufferedReader? = null
        return try {
            fis = FileInputStream(filename)
            isr = InputStreamReader(fis)
            val reader = BufferedReader(isr)
            br = reader
            val sb = StringBuffer()
            var text: String? = null
            // The lambda assigns the line and yields it, so the loop stops at end of stream;
            // readLine drops line terminators, so a file holding a, a newline and b returns ab.
            while (({ text = reader.readLine();text }()) != null) {
                sb.append(text)
            }
            val result = sb.toString()
            fis.close()
            isr.close()
            reader.close()
            result
        } catch (e: Throwable) {
            // Close whatever was opened; exceptions give "", errors are rethrown
            try {
                fis?.close()
                isr?.close()
                br?.close()
            } catch (closeError: Exception) {
                // If closing fails, the method returns an empty string even when the original
                // throwable was an Error.
                return ""
            }
            if (e is Exception) "" else throw e
        }

    }

}
