/*
 * Removes one view from its parent when run, and does nothing when the parent is null, so it can
 * be posted as a delayed task.
 */
package com.jalsator.free.cleaner.cacheclean.activity.power

import android.view.View
import android.view.ViewGroup

internal class ViewRemovalRunnable(private val rootView: ViewGroup?, private val icon: View) :
    Runnable {
    override fun run() {
        if (rootView != null) {
            rootView.removeView(icon)
        }
    }
}
