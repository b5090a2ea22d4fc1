/*
 * Starts the real app, then reaches one manifest component the way the system would. This is an
 * explicit broadcast to a receiver, a service built and started by Robolectric, or an
 * authenticator bind. Assertions read the shadows of the notification manager, the app's started
 * activities and broadcasts, and the service's foreground state.
 */
package com.jalsator.free.cleaner.cacheclean.lib2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.jalsator.free.cleaner.cacheclean.StartSupport;
import com.jalsator.free.cleaner.cacheclean.app.LaunchReceiver;
import com.jalsator.free.cleaner.cacheclean.app.MainService;
import com.jalsator.free.cleaner.cacheclean.app.VApp;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper;
import com.jalsator.free.cleaner.cacheclean.lib2.one.CleanCehckService;
import com.jalsator.free.cleaner.cacheclean.lib2.one.CleanEReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The keep-alive parts, woken through the manifest. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {
    private VApp app;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        app = StartSupport.startedApp();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears the toolbar posted during startup, so the wake-up test sees only what is posted
        // again.
        notifications.cancelAll();
    }

    /** A wake-up broadcast reaches the app: VApp re-posts the toolbar. */
    @Test
    public void cleanEReceiverWakesTheApp() {
        // An explicit component intent reaches the receiver; idling the main looper runs its
        // onReceive before the check.
        app.sendBroadcast(new Intent().setComponent(new ComponentName(app, CleanEReceiver.class)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(notifications).getNotification(NotificationHelper.INSTANCE.getNotificationId()));
    }

    @Test
    public void launchReceiverOpensItsScreen() {
        app.sendBroadcast(new Intent().setComponent(new ComponentName(app, LaunchReceiver.class)));
        shadowOf(Looper.getMainLooper()).idle();
        // The next activity started from the application, which the receiver's broadcast led to.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.jalsator.free.cleaner.cacheclean.lib.doing.show.AbActivity",
                started.getComponent().getClassName());
    }

    /** MainService's foreground start goes through ForegroundStarter with the toolbar notification. */
    @Test
    public void foregroundStarterPutsMainServiceInTheForeground() {
        // create, then startCommand with flags 0 and start id 1, as the system does on
        // startService.
        MainService service = Robolectric.buildService(MainService.class).create().startCommand(0, 1).get();
        assertEquals(NotificationHelper.INSTANCE.getNotificationId(), shadowOf(service).getLastForegroundNotificationId());
        // Starting the service also sends at least one broadcast addressed to this app's package.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> app.getPackageName().equals(i.getPackage())));
    }

    /** The system's AccountManager binds the authenticator. */
    @Test
    public void accountAuthenticatorBinds() {
        CleanCehckService service = Robolectric.buildService(CleanCehckService.class).create().get();
        // onBind is called directly with the authenticator action the system binds with.
        IBinder binder = service.onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT));
        assertNotNull(binder);
    }
}
