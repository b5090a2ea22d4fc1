package com.jalsator.free.cleaner.cacheclean.lib2.util;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.jalsator.free.cleaner.cacheclean.lib.device.Logger;
import com.jalsator.free.cleaner.cacheclean.lib2.MiscUtils;
import com.jalsator.free.cleaner.cacheclean.lib2.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib2.base.CleanManager;
import com.jalsator.free.cleaner.cacheclean.lib2.base.NotificationConfig;
import com.jalsator.free.cleaner.cacheclean.lib2.one.Navigator;

public final class ForegroundStarter {

    public static final ForegroundStarter INSTANCE;

    static {
        StringDecoder.decode("");
        INSTANCE = new ForegroundStarter();
    }

    private ForegroundStarter() {

    }

    private boolean isNotificationDisabled(Context context) {
        MiscUtils.INSTANCE.createPackageIntent(StringDecoder.decode(""));
        return !NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    private Notification buildNotification(Context context) {
        NotificationConfig config = CleanManager.notificationConfig;
        return config.getNotification();
    }

    public final void startServiceCompat(Context context, Class<? extends Service> serviceClass) {
        if (this.isNotificationDisabled(context)) {
            new Navigator().navigate(StringDecoder.decode(""));
            return;
        }
        Intent intent = new Intent(context, serviceClass);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public final void startForegroundCompat(Service service) {
        try {
            String prefix = StringDecoder.decode("");
            NotificationConfig config = CleanManager.notificationConfig;
            Logger.log(prefix + String.valueOf(config.getNotificationId()));
            config = CleanManager.notificationConfig;
            service.startForeground(config.getNotificationId(), buildNotification(service));
        } catch (Exception e) {
            service.stopSelf();
            return;
        }

        sendStartBroadcast(service);
    }

    private void sendStartBroadcast(Service service) {
        new DataUtil().isValid(11);
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.setPackage(service.getPackageName());
        service.getApplicationContext().sendBroadcast(intent);
    }
}
