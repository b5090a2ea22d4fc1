package androidx.core.app;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

/**
 * Stands in for androidx.core.app.NotificationCompat (androidx core, not served by this
 * workplace's registries): a {@link Builder} over the framework {@link Notification.Builder}
 * with the members the app calls. Channel ids apply on API 26 and up.
 */
public class NotificationCompat {
    /** Same value as {@link Notification#PRIORITY_LOW}. */
    public static final int PRIORITY_LOW = -1;
    /** Same value as {@link Notification#PRIORITY_HIGH}. */
    public static final int PRIORITY_HIGH = 1;
    /** Same value as {@link Notification#DEFAULT_ALL}: sound, vibration and lights. */
    public static final int DEFAULT_ALL = ~0;

    private NotificationCompat() {
    }

    /**
     * Builds a framework {@link Notification}; each setter passes its value on at once.
     */
    public static class Builder {
        private final Notification.Builder mBuilder;
        private RemoteViews mBigContentView;

        public Builder(Context context, String channelId) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder = new Notification.Builder(context, channelId);
            } else {
                mBuilder = new Notification.Builder(context);
            }
        }

        public Builder setPriority(int priority) {
            mBuilder.setPriority(priority);
            return this;
        }

        public Builder setDefaults(int defaults) {
            mBuilder.setDefaults(defaults);
            return this;
        }

        /** The collapsed custom layout. */
        public Builder setContent(RemoteViews views) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBuilder.setCustomContentView(views);
            } else {
                mBuilder.setContent(views);
            }
            return this;
        }

        /** The expanded custom layout; before API 24 it is set on the built notification. */
        public Builder setCustomBigContentView(RemoteViews views) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBuilder.setCustomBigContentView(views);
            } else {
                mBigContentView = views;
            }
            return this;
        }

        public Builder setSmallIcon(int icon) {
            mBuilder.setSmallIcon(icon);
            return this;
        }

        /** Ignored below API 26, which has no channels. */
        public Builder setChannelId(String channelId) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder.setChannelId(channelId);
            }
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            mBuilder.setOngoing(ongoing);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            mBuilder.setAutoCancel(autoCancel);
            return this;
        }

        public Notification build() {
            Notification notification = mBuilder.build();
            if (mBigContentView != null) {
                notification.bigContentView = mBigContentView;
            }
            return notification;
        }
    }
}
