/*
 * Tests MainService's periodic reminder check and the receivers that react to power, package,
 * screen and refresh broadcasts. setUp starts the app through StartSupport and keeps the service
 * intent VApp started, so MainService runs as it would at launch. runFirstCheck advances the
 * service's own work-thread looper past the first check and waits for notification 2.
 * clickReminder inflates that notification's RemoteViews and clicks its button to get the screen
 * it opens. The receiver tests create the service, send a broadcast, idle the main looper and read
 * the next started activity or service. Battery heat comes from a sticky ACTION_BATTERY_CHANGED
 * broadcast.
 */
package com.jalsator.free.cleaner.cacheclean.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.StartSupport;
import com.jalsator.free.cleaner.cacheclean.activity.reminder.DeleteAppActivity;
import com.jalsator.free.cleaner.cacheclean.activity.reminder.PowerConnectActivityu;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2;
import com.jalsator.free.cleaner.cacheclean.main.PolicyShowActivity;
import com.jalsator.free.cleaner.cacheclean.model.ReminderType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/** MainService's periodic check and the receivers that raise or steer the reminders. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * The notification id the reminder is read under.
     */
    private static final int REMINDER_ID = 2;
    private VApp app;
    private NotificationManager notifications;
    private Intent vappStart;

    @Before
    public void setUp() throws Exception {
        app = StartSupport.startedApp();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // VApp is expected to start a service while starting up, and that intent is reused to
        // start MainService.
        vappStart = shadowOf(app).getNextStartedService();
        assertNotNull("VApp started no service", vappStart);
    }

    private void setBatteryTemperature(int tenthsOfDegree) {
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 500 is 50.0 °C and 250 is 25.0
        // °C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree));
    }

    /** Runs the MainService that VApp started and lets its clock pass the first check (10-60 s after the start). */
    private MainService runFirstCheck() throws Exception {
        MainService service = Robolectric.buildService(MainService.class, vappStart).create().startCommand(0, 1).get();
        // This advances the work thread's looper, not the main one, since the check is queued on
        // the work thread.
        shadowOf(MainService.getWorkThread(service).getLooper()).idleFor(Duration.ofSeconds(61));
        // waitFor polls until the reminder appears, since it may be posted from the work thread.
        StartSupport.waitFor(() -> shadowOf(notifications).getNotification(REMINDER_ID) != null);
        return service;
    }

    private Intent clickReminder() {
        Notification reminder = shadowOf(notifications).getNotification(REMINDER_ID);
        assertNotNull("no reminder posted", reminder);
        // Applying the RemoteViews inflates a real view, so clicking button_ok fires its intent
        // and records the started activity on the application.
        View content = reminder.contentView.apply(app, new FrameLayout(app));
        content.findViewById(R.id.button_ok).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The check finds the CPU hot: a CPU reminder that opens the cooler, and a mark on the toolbar. */
    @Test
    public void serviceCheckRaisesTheCpuReminderThatOpensTheCooler() throws Exception {
        setBatteryTemperature(500);
        runFirstCheck();
        assertEquals("com.jalsator.free.cleaner.cacheclean.activity.cool.CoolMainActivity",
                clickReminder().getComponent().getClassName());
        // The toolbar mark may be set after the click returns, so it is awaited first.
        StartSupport.waitFor(() -> NotificationHelper.INSTANCE.isMarked(NotificationHelper.Feature.Cpu));
        assertTrue(NotificationHelper.INSTANCE.isMarked(NotificationHelper.Feature.Cpu));
    }

    /** A cool CPU and no clean for a day: the Clean reminder. */
    @Test
    public void serviceCheckRaisesTheCleanReminderWhenCleanIsDue() throws Exception {
        setBatteryTemperature(250);
        runFirstCheck();
        assertEquals("com.jalsator.free.cleaner.cacheclean.activity.clean.CleanMainActivity",
                clickReminder().getComponent().getClassName());
    }

    /** A reminder switched off in the settings stays silent. */
    @Test
    public void switchedOffReminderStaysSilent() throws Exception {
        // With the CPU reminder switched off, a 50 °C battery posts nothing.
        AppConfig.INSTANCE.setReminderEnabled(ReminderType.CPU, false);
        setBatteryTemperature(500);
        runFirstCheck();
        assertNull(shadowOf(notifications).getNotification(REMINDER_ID));
    }

    /** A destroyed service leaves no check queued, and its work thread ends. */
    @Test
    public void destroyedServiceLeavesNoCheckBehind() throws Exception {
        ServiceController<MainService> controller = Robolectric.buildService(MainService.class, vappStart).create().startCommand(0, 1);
        MainService service = controller.destroy().get();
        // After destroy, no message with what 0 may remain queued on the work handler.
        assertFalse(MainService.getWorkHandler(service).hasMessages(0));
        // Waits at most 5 s for the thread to end before checking that it has.
        MainService.getWorkThread(service).join(5000);
        assertFalse(MainService.getWorkThread(service).isAlive());
    }

    /** No reminder while one of the app's screens is visible. */
    @Test
    public void noReminderWhileAScreenIsVisible() throws Exception {
        ActivityController<PolicyShowActivity> screen = Robolectric.buildActivity(PolicyShowActivity.class).setup();
        setBatteryTemperature(500);
        runFirstCheck();
        assertNull(shadowOf(notifications).getNotification(REMINDER_ID));
        // Once the screen is paused and stopped, the app counts no visible activity.
        screen.pause().stop();
        assertFalse(app.hasActivities());
    }

    /** Power connected: the charge dialog, whose button opens the battery saver. */
    @Test
    public void powerConnectedOpensTheChargeDialog() throws Exception {
        // The reminder screens are shown only when overlays are allowed.
        ShadowSettings.setCanDrawOverlays(true);
        // Creating the service, without starting it, is enough to register the receivers tested
        // here.
        Robolectric.buildService(MainService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // The broadcast is delivered when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PowerConnectActivityu.class.getName(), started.getComponent().getClassName());

        Activity reminder = Robolectric.buildActivity(PowerConnectActivityu.class, started).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.actionBtn).performClick();
        assertEquals("com.jalsator.free.cleaner.cacheclean.activity.power.BatteryOptMainActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the dialog's button also finishes the reminder activity once the main looper
        // has run.
        assertTrue(reminder.isFinishing());
    }

    /** A package removed: the uninstall dialog with its residual files, whose button opens Clean. */
    @Test
    public void packageRemovedOpensTheUninstallDialog() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(MainService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DeleteAppActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("com.example.gone", started.getStringExtra("pkg"));
        // "value" is the residual size text, expected in MB, and it is passed on unchanged to
        // Clean.
        assertTrue(started.getStringExtra("value").endsWith("MB"));

        Robolectric.buildActivity(DeleteAppActivity.class, started).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.actionBtn).performClick();
        Intent clean = shadowOf(app).getNextStartedActivity();
        assertEquals("com.jalsator.free.cleaner.cacheclean.activity.clean.CleanMainActivity",
                clean.getComponent().getClassName());
        assertEquals(started.getStringExtra("value"), clean.getStringExtra("value"));
    }

    /** An app update (EXTRA_REPLACING) and an uninstall from the app's own list raise nothing. */
    @Test
    public void updatesAndInAppUninstallsRaiseNoReminder() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(MainService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.updated"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // An uninstall started from the app's own list sets the foreground flag, and a removal
        // then opens no dialog.
        MainReceiver.companion.send(app, "action.uninstall", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NotificationHelper2.INSTANCE.getForeground());
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Screen off stops the check loop, screen on restarts it, but not twice within 30 s unless the screen went off. */
    @Test
    public void screenOffStopsTheLoopAndScreenOnRestartsIt() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildService(MainService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NotificationHelper2.INSTANCE.getLocked());
        // Screen off stops the loop by starting the service with lock set to true.
        assertTrue(shadowOf(app).getNextStartedService().getBooleanExtra("lock", false));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NotificationHelper2.INSTANCE.getLocked());
        Intent restart = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName(app, MainService.class), restart.getComponent());
        assertFalse(restart.getBooleanExtra("lock", false));

        // A second screen-on within 30 s starts nothing, because the loop is already running.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());

        // Off and on again within the 30 s: the stopped loop is restarted all the same.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        // Off then on starts two services in order: lock true stops the loop and lock false
        // restarts it.
        assertTrue(shadowOf(app).getNextStartedService().getBooleanExtra("lock", false));
        assertFalse(shadowOf(app).getNextStartedService().getBooleanExtra("lock", false));
    }

    /** NotiReceiver (manifest) re-posts the toolbar once a burst of broadcasts has settled for 100 ms. */
    @Test
    public void notiReceiverRefreshesTheToolbarAfterABurst() {
        // Cleared first, so only the refreshed toolbar can be counted.
        notifications.cancelAll();
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // Right after the two broadcasts nothing is posted yet, and after 100 ms exactly one
        // notification stands for the whole burst.
        assertNull(shadowOf(notifications).getNotification(NotificationHelper.INSTANCE.getNotificationId()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, shadowOf(notifications).size());
    }

    /** MainReceiver's refresh action posts the toolbar again. */
    @Test
    public void mainReceiverRefreshesTheToolbar() {
        notifications.cancelAll();
        // The explicit component sends the refresh action straight to MainReceiver.
        app.sendBroadcast(new Intent("action.freshnoti").setComponent(new ComponentName(app, MainReceiver.class)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(notifications).getNotification(NotificationHelper.INSTANCE.getNotificationId()));
    }
}
