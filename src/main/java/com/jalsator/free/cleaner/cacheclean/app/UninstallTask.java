package com.jalsator.free.cleaner.cacheclean.app;

import android.content.Context;
import android.content.Intent;

import kotlin.text.StringsKt;

import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2;

final class UninstallTask implements Runnable {
    final Context context;
    final Intent intent;

    @Override
    public final void run() {
        if (VApp.Companion.getInstance().hasActivities()) {
            return;
        }
        if (NotificationHelper2.INSTANCE.getLocked()) {
            return;
        }
        if (NotificationHelper2.INSTANCE.getForeground()) {
            return;
        }
        String dataString = this.intent.getDataString();
        if (dataString != null) {
            String packageName = StringsKt.replace(dataString, "package:", "", false);
            NotificationHelper2.INSTANCE.showNotification(this.context, String.valueOf(kotlin.random.Random.Default.nextInt(10, 100)) + "MB", NotificationHelper2.NotificationType.Uninstall, packageName);
        } else {
            throw new NullPointerException();
        }
    }

    UninstallTask(Intent intent, Context context) {
        this.intent = intent;
        this.context = context;
    }
}
