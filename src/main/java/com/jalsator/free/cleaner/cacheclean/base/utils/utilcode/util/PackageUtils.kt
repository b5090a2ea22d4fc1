package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * Installed-package look-ups.
 */
object PackageUtils {

    /** The package's info, or null when no such package is installed. */
    @JvmStatic
    fun findPackage(packageName: String): PackageInfo? {
        return try {
            Utils.getApp().packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
