package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Stands in for androidx.core.app.NotificationManagerCompat (androidx core, not served by this
 * workplace's registries), over the framework {@link NotificationManager}.
 */
public final class NotificationManagerCompat {
    private final NotificationManager mNotificationManager;

    private NotificationManagerCompat(Context context) {
        mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    /** Whether the user lets this app post notifications; always true before API 24. */
    public boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return mNotificationManager.areNotificationsEnabled();
        }
        return true;
    }
}
