/*
 * Notification listener service that passes each posted notification and the connect callback
 * straight to the base class, doing nothing more.
 */
package com.jalsator.free.cleaner.cacheclean.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public final class NotifiListener extends NotificationListenerService {
    @Override
    public void onNotificationPosted(StatusBarNotification notification){
        super.onNotificationPosted(notification);
    }

    @Override
    public void onListenerConnected(){
        super.onListenerConnected();
    }
}
