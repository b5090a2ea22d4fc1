package com.jalsator.free.cleaner.cacheclean.lib2.base;

import android.app.Notification;

/**
 * The notification that the keep-alive service shows while it runs in the foreground.
 */
public final class NotificationConfig {
    private final int notificationId;
    private final Notification notification;

    public NotificationConfig(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }

    public final int getNotificationId() {
        return notificationId;
    }

    public final Notification getNotification() {
        return notification;
    }
}
