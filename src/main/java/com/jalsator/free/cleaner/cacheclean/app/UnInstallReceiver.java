package com.jalsator.free.cleaner.cacheclean.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils;

import java.util.HashMap;

public final class UnInstallReceiver extends BroadcastReceiver {
    public static final Companion companion = new Companion();
    private static final HashMap<Integer, BroadcastReceiver> receivers = new HashMap<>();

    public static final HashMap getReceivers() {
        return receivers;
    }

    private final void onPackageRemoved(Context context, Intent intent) {
        ThreadUtils.runDelayed(new UninstallTask(intent, context), 0);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.instance.logInfo("CleanReceiver", "onReceive, main?" + VApp.Companion.getInstance().isMainProcess());
        String action = intent.getAction();
        // An app update also removes the old package first (EXTRA_REPLACING); that is no uninstall.
        if (action != null && action.hashCode() == 525384130 && action.equals("android.intent.action.PACKAGE_REMOVED")
                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            onPackageRemoved(context, intent);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final void register(Context context) {
            DebugLog.instance.logInfo("CleanReceiver", "regist");
            BroadcastReceiver uninstallReceiver = new UnInstallReceiver();
            IntentFilter userPresentFilter = new IntentFilter();
            userPresentFilter.setPriority(Integer.MAX_VALUE);
            userPresentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
            userPresentFilter.addDataScheme("package");
            context.registerReceiver(uninstallReceiver, userPresentFilter);
            getReceivers().put(context.hashCode(), uninstallReceiver);
        }

        public final void unregister(Context context) {
            DebugLog.instance.logInfo("CleanReceiver", "unregist");
            try {
                BroadcastReceiver broadcastReceiver = (BroadcastReceiver) getReceivers().remove(context.hashCode());
                if (broadcastReceiver != null) {
                    context.unregisterReceiver(broadcastReceiver);
                }
            } catch (Exception e) {
            }
        }
    }
}
