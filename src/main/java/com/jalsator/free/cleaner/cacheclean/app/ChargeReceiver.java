package com.jalsator.free.cleaner.cacheclean.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2;

import java.util.HashMap;

public final class ChargeReceiver extends BroadcastReceiver {
    public static final Companion companion = new Companion();
    private static final HashMap<Integer, BroadcastReceiver> receivers = new HashMap<>();

    public static final HashMap getReceivers() {
        return receivers;
    }

    private final void onPowerConnected(Context context, Intent intent) {
        NotificationHelper2.INSTANCE.showNotification(context, "",
                NotificationHelper2.NotificationType.Charge, null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.instance.logInfo("CleanReceiver", "onReceive, main?" + VApp.Companion.getInstance().isMainProcess());
        String action = intent.getAction();
        if (action != null && action.hashCode() == 1019184907 && action.equals("android.intent.action.ACTION_POWER_CONNECTED")) {
            onPowerConnected(context, intent);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final void register(Context context) {
            DebugLog.instance.logInfo("CleanReceiver", "regist");
            BroadcastReceiver uninstallReceiver = new ChargeReceiver();
            IntentFilter userPresentFilter = new IntentFilter();
            userPresentFilter.setPriority(Integer.MAX_VALUE);
            userPresentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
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
