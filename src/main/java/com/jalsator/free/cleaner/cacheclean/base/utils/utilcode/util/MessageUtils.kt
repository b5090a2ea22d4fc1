package com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util

import android.widget.Toast

/**
 * Short messages to the user.
 */
object MessageUtils {

    /** Shows the text as a short toast, from any thread. */
    @JvmStatic
    fun show(text: String) {
        ThreadUtils.runOnUiThread(Runnable { Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show() })
    }
}
