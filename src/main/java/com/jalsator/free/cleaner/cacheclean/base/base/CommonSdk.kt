package com.jalsator.free.cleaner.cacheclean.base.base

import android.app.Application

/**
 * Entry to the shared base code: the process's Application.
 */
class CommonSdk {
    companion object {
        /** The Application set through AppHelper; throws before that. */
        fun getApp(): Application = AppHelper.instance.app
    }
}
