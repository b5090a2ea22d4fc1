/*
 * Holds one notification's package, app name, message text and its time as a Calendar.
 */
package com.jalsator.free.cleaner.cacheclean.model

import java.util.Calendar

data class NotificationInfo(val pkg: String, val appName: String, val message: String, val date: Calendar)
