/*
 * Drives the app's start-up with Robolectric: the application starting its foreground service, the
 * consent screen on the first launch, Home's feature entries and Back handling, and the toolbar
 * notification with its quick actions and reminder marks. setUp gets the app from
 * StartSupport.startedApp() before each test and pauses the choreographer. Each test then clicks
 * views or builds activities and reads the resulting starts from the shadow queues.
 * getNextStartedActivity and getNextStartedService remove the intent they return, so successive
 * reads see successive starts. Consent, usage and mark state live in the AppConfig.INSTANCE and
 * NotificationHelper.INSTANCE singletons, which the tests read and write directly.
 */
package com.jalsator.free.cleaner.cacheclean.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalsator.free.cleaner.cacheclean.ScreenTesting;
import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.StartSupport;
import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.app.MainService;
import com.jalsator.free.cleaner.cacheclean.app.VApp;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper;
import com.jalsator.free.cleaner.cacheclean.lib2.base.CleanManager;
import com.jalsator.free.cleaner.cacheclean.model.PushFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowService;

import java.time.Duration;

/** Start, consent, home and the toolbar notification. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The started application; its shadow still holds the service start issued while it was
     * starting.
     */
    private VApp app;

    @Before
    public void setUp() throws Exception {
        app = StartSupport.startedApp();
        // Frames follow the clock, so Home's endless animations don't keep idle() busy.
        ShadowChoreographer.setPaused(true);
    }

    /** VApp starts MainService, which goes into the foreground with the toolbar notification. */
    @Test
    public void vappStartsMainServiceInTheForegroundWithTheToolbar() {
        // Robolectric keeps started services in a queue and this call removes the oldest, so the
        // assertions below check the first service the app started.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("VApp started no service", started);
        assertEquals(MainService.class.getName(), started.getComponent().getClassName());
        // By the end of start-up, CleanManager must hold the application as its context.
        assertEquals(app, CleanManager.getContext());

        // Building the service from the captured intent and calling startCommand(0, 1) runs
        // onCreate and then onStartCommand with flags 0 and start id 1; the service has to call
        // startForeground within these calls.
        MainService service = Robolectric.buildService(MainService.class, started).create().startCommand(0, 1).get();
        ShadowService shadow = shadowOf(service);
        // Comparing ids ties the foreground notification to the one NotificationHelper posts and
        // later refreshes.
        assertEquals(NotificationHelper.INSTANCE.getNotificationId(), shadow.getLastForegroundNotificationId());
        Notification toolbar = shadow.getLastForegroundNotification();
        assertNotNull(toolbar);
        // The ongoing flag is a bit in flags, so it is masked out; an ongoing notification can't
        // be swiped away by the user.
        assertTrue((toolbar.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    /** The first start asks for consent; GO counts only once selected; the next start is Home. */
    @Test
    public void firstStartAsksForConsentAndTheNextGoesStraightHome() {
        // Consent has not been given yet, so Home is expected to finish during setup() and hand
        // over to PolicyActivity.
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(first.isFinishing());
        Intent toPolicy = shadowOf(first).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), toPolicy.getComponent().getClassName());

        // Building PolicyActivity from the intent Home sent keeps any extras Home put on it.
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, toPolicy).setup().get();
        policy.findViewById(R.id.policyBtn).performClick();
        assertEquals(PolicyShowActivity.class.getName(),
                shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
        // GO is pressed before the select control is chosen: nothing starts and the consent flag
        // stays false.
        policy.findViewById(R.id.goBtn).performClick();
        assertNull(shadowOf(policy).getNextStartedActivity());
        assertFalse(AppConfig.INSTANCE.isPoliceReaded());

        // Selecting marks GO as selected, and only then does a GO click start Home, finish the
        // policy screen and store consent.
        policy.findViewById(R.id.selectBtn).performClick();
        assertTrue(policy.findViewById(R.id.goBtn).isSelected());
        policy.findViewById(R.id.goBtn).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(policy.isFinishing());
        assertTrue(AppConfig.INSTANCE.isPoliceReaded());

        // A second launch after consent stays open and inflates the feature entries.
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertFalse(next.isFinishing());
        assertNotNull(next.findViewById(R.id.cleanRoot));
    }

    /** Each Home entry opens its screen; Back plays the exit animation, then sends the task back. */
    @Test
    public void homeOpensItsScreensAndBackPlaysTheExitAnimation() {
        // Consent is stored first, otherwise Home would finish and redirect to the policy screen.
        AppConfig.INSTANCE.markPoliceReaded();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each expected class name is this prefix plus screens[i], e.g. i = 0 gives
        // "com.jalsator.free.cleaner.cacheclean.activity.clean.CleanMainActivity".
        String pkg = "com.jalsator.free.cleaner.cacheclean.";
        // ids and screens are parallel arrays of nine entries: the entry at index i must open the
        // screen at index i.
        int[] ids = {R.id.cleanRoot, R.id.boostRoot, R.id.cpuRoot, R.id.batteryRoot, R.id.appsRoot,
                R.id.largeFilesRoot, R.id.photosRoot, R.id.setBtn, R.id.settingsBtn};
        String[] screens = {"activity.clean.CleanMainActivity", "phoneboost.BoostMainActivity",
                "activity.cool.CoolMainActivity", "activity.power.BatteryOptMainActivity",
                "activity.apps.MainActivity", "activity.bigfile.BigMainActivity",
                "picture.PictureScanActivity", "activity.profile.SetActivity",
                "activity.profile.SettingsActivity"};
        for (int i = 0; i < ids.length; i++) {
            // One intent is taken from the queue per click, so each assertion sees only the start
            // that this click caused.
            home.findViewById(ids[i]).performClick();
            assertEquals(pkg + screens[i], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        View finishView = home.findViewById(R.id.finishView);
        // The first Back doesn't finish Home; it makes the exit view visible.
        home.onBackPressed();
        assertEquals(View.VISIBLE, finishView.getVisibility());
        // A second Back during the exit animation doesn't finish Home either.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // After 4000 ms of frames the animation is over: the exit view is hidden and the task has
        // been moved back with moveTaskToBack, not finished.
        ScreenTesting.frames(4000);
        assertEquals(View.GONE, finishView.getVisibility());
        assertTrue(shadowOf(home).isTaskMovedToBack());
    }

    /** The toolbar carries the quick actions; tapping Wi-Fi runs ProxyActivity's Wi-Fi branch. */
    @Test
    public void toolbarQuickActionRunsItsProxyBranch() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi starts off, so a Wi-Fi branch that turns it on shows up as a change.
        wifi.setWifiEnabled(false);
        NotificationHelper.INSTANCE.showNotification(app, null);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow notification manager finds the posted notification by the same id that the
        // service test checks.
        Notification toolbar = shadowOf(manager).getNotification(NotificationHelper.INSTANCE.getNotificationId());
        assertNotNull(toolbar);

        // The big RemoteViews is inflated into a throwaway parent, so the quick actions become
        // real views that can be clicked; the click fires the intent behind that action.
        View big = toolbar.bigContentView.apply(app, new FrameLayout(app));
        findByText(big, "Wi-Fi").performClick();
        Intent proxy = shadowOf(app).getNextStartedActivity();
        assertEquals(ProxyActivity.class.getName(), proxy.getComponent().getClassName());
        // The "function" extra selects the quick action that ProxyActivity runs.
        assertEquals(PushFunction.WIFI, proxy.getSerializableExtra("function"));

        ProxyActivity activity = Robolectric.buildActivity(ProxyActivity.class, proxy).setup().get();
        // Wi-Fi is already on right after setup(), before any posted task has run.
        assertTrue(wifi.isWifiEnabled());
        // The activity finishes itself only from a task posted with a delay, which running the
        // main looper for one second releases.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    /** A feature pointed at by a reminder gets its red dot until the feature is used. */
    @Test
    public void reminderMarksItsFeatureUntilUsed() {
        // Refreshing for Cpu marks only that feature; Clean, which has not been pointed at, stays
        // unmarked.
        NotificationHelper.INSTANCE.refreshNotification(app, NotificationHelper.Feature.Cpu);
        assertTrue(NotificationHelper.INSTANCE.isMarked(NotificationHelper.Feature.Cpu));
        assertFalse(NotificationHelper.INSTANCE.isMarked(NotificationHelper.Feature.Clean));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The collapsed layout is inflated so that the red dot views can be read.
        View content = shadowOf(manager).getNotification(NotificationHelper.INSTANCE.getNotificationId())
                .contentView.apply(app, new FrameLayout(app));
        assertEquals(View.VISIBLE, content.findViewById(R.id.cpuRedView).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.cleanRedView).getVisibility());

        // Recording a use of the feature's type clears its mark.
        AppConfig.INSTANCE.recordFunUsage(NotificationHelper.Feature.Cpu.getType());
        assertFalse(NotificationHelper.INSTANCE.isMarked(NotificationHelper.Feature.Cpu));
    }

    /**
     * Depth-first search in child order for the first TextView whose text equals text; it returns
     * that TextView's parent, the cell that carries the click, or null when no view matches.
     * contentEquals compares any CharSequence, so styled text matches by its characters alone.
     */
    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (View) view.getParent();
        }
        // Children are searched in index order and the first hit ends the search, so the first
        // matching label in layout order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
