/*
 * Drives PermissionChecker by setting the device state directly through Robolectric shadows:
 * secure settings strings, app-op modes, granted permissions and the notification manager's
 * switch. Each check is then read back. setUp first gives AppHelper this test's application, for
 * the checks that are called without a context, such as PermissionType.isGranted(). The last test
 * follows a request from the settings page it starts to the guide screen that comes after it.
 */
package com.jalsator.free.cleaner.cacheclean.base.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import com.jalsator.free.cleaner.cacheclean.base.anim.PermissionChecker.PermissionType;
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * PermissionChecker reads the permissions from the device's own state (settings, app ops,
 * runtime permissions) and opens the page where each is granted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionCheckerTest {
    private Application app;

    @Before
    public void setUp() {
        // A plain Application, as @Config sets it, so the app's own startup does not run and only
        // the state set in each test counts.
        app = RuntimeEnvironment.getApplication();
        AppHelper.instance.setApp(app);
    }

    @Test
    public void accessibilityCountsOnlyThisAppsStopService() {
        assertFalse(PermissionChecker.INSTANCE.isGranted(app, PermissionType.Accessibility));
        // The setting is a colon-separated list of package/service entries; a service with the
        // matching class name under another package is not counted.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.other.app/com.other.app.StopAppsHelperService");
        assertFalse(PermissionType.Accessibility.isGranted());
        // This app's entry counts even when it comes second in the list.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.other.app/.A:" + app.getPackageName() + "/.service.StopAppsHelperService");
        assertTrue(PermissionType.Accessibility.isGranted());
    }

    @Test
    public void usageAccessFollowsTheAppOpThenThePermission() {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_DEFAULT defers to the PACKAGE_USAGE_STATS permission, so the result follows the
        // grant; MODE_IGNORED then denies access even with the permission granted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_DEFAULT);
        assertFalse(PermissionChecker.INSTANCE.hasUsageAccess(app));
        shadowOf(app).grantPermissions(Manifest.permission.PACKAGE_USAGE_STATS);
        assertTrue(PermissionChecker.INSTANCE.hasUsageAccess(app));
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_IGNORED);
        assertFalse(PermissionChecker.INSTANCE.hasUsageAccess(app));
    }

    @Test
    public void allGrantedNeedsEveryType() {
        // Enabling this app's listener service in the secure setting is what makes notification
        // access read as granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/.service.NotifiListener");
        assertTrue(PermissionChecker.INSTANCE.hasNotificationAccess());
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_IGNORED);
        // False while any one listed type is denied, here Storate with its app op ignored.
        assertFalse(PermissionChecker.areAllGranted(app, PermissionType.NotifiAccess, PermissionType.Storate));
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        assertTrue(PermissionChecker.areAllGranted(app, PermissionType.NotifiAccess, PermissionType.Storate));
    }

    @Test
    public void foregroundStartNeedsTheNotificationPermission() {
        assertFalse(PermissionChecker.instance.canStartForeground());
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertTrue(PermissionChecker.companion.isGranted());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications switched off in the NotificationManager make hasNotificationPermission
        // false even with POST_NOTIFICATIONS granted.
        shadowOf(nm).setNotificationsEnabled(false);
        assertFalse(PermissionChecker.INSTANCE.hasNotificationPermission());
    }

    @Test
    public void requestOpensThePageOfTheTypeThenTheGuide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 2 is passed through unchanged to the usage-access settings page, which is
        // started for a result.
        PermissionChecker.requestPermission(activity, 2, PermissionType.UsageAccess);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, request.intent.getAction());
        assertEquals(2, request.requestCode);

        // The guide comes after the settings page by way of the main looper; advancing its clock
        // 500 ms lets that run before the check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jalsator.free.cleaner.cacheclean.app.SlidingTipsActivity", guide.getComponent().getClassName());
    }
}
