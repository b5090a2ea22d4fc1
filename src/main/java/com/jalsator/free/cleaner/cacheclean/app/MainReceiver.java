package com.jalsator.free.cleaner.cacheclean.app;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2;

public final class MainReceiver extends BroadcastReceiver {
    public static final Companion companion = new Companion();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            return;
        }

        if (action.hashCode() == 1955606314 && action.equals("action.uninstall")) {
            boolean showNotification = intent.getBooleanExtra("value", true);
            NotificationHelper2.INSTANCE.setForeground(showNotification);
        } else if (action.hashCode() == -1738266516 && action.equals("action.freshnoti")) {
            NotificationHelper.INSTANCE.refreshNotification(context, null);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final void send(Context context, String action, boolean exec) {
            Intent intent = new Intent(action);
            intent.setComponent(new ComponentName(context.getPackageName(), MainReceiver.class.getName()));
            intent.putExtra("value", exec);
            context.sendBroadcast(intent);
        }
    }
}
