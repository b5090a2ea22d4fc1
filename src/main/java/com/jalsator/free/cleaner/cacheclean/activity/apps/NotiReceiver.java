/*
 * Rebuilds the app notification on broadcasts and coalesces bursts of them. Each broadcast cancels
 * any pending refresh on the main-thread handler and posts a new one 100 ms later. The refresh
 * hands the receiver's stored context to NotificationHelper.
 */
package com.jalsator.free.cleaner.cacheclean.activity.apps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper;
import com.jalsator.free.cleaner.cacheclean.lib2.util.LogUtil;
import com.jalsator.free.cleaner.cacheclean.lib2.util.MainThreadHandler;

public class NotiReceiver extends BroadcastReceiver {
    /**
     * Static so every broadcast cancels the pending task and posts a new one.
     */
    private static NotiReceiver.RefreshTask refreshTask;
    /**
     * Context from the most recent onReceive on this instance, read later when the RefreshTask
     * runs.
     */
    private Context context;

    // Debounces refreshes: only the last broadcast within 100 ms triggers one
    private void scheduleRefresh() {
        LogUtil.log("refresh", "deleyRefresh");
        if (refreshTask != null) {
            MainThreadHandler.INSTANCE.cancel(refreshTask);
        }
        refreshTask = new RefreshTask();
        MainThreadHandler.INSTANCE.postDelayed(refreshTask, 100L);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        this.scheduleRefresh();
    }

    /**
     * An inner class, so each task keeps the receiver that created it and uses that receiver's
     * context.
     */
    private class RefreshTask implements Runnable {
        @Override
        public void run() {
            NotificationHelper.INSTANCE.showNotification(NotiReceiver.this.context, null);
        }
    }
}
