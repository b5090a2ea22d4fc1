/*
 * Runs each feature's scan, list and stop screens (phone boost, CPU cooler and battery saver),
 * plus InstalledAppFinder's app filter, on a Robolectric device that setUp fills with packages and
 * settings. Two of the installed packages, GAME and BROWSER, are expected to be listed and
 * selected. KEPT is on the process whitelist, STOPPED is flagged as force-stopped, and a messenger
 * package is listed but left unselected. The tests move the clock with frames and poll with await.
 * Starts are read from the application's queue by nextOrNull and awaitInfoPage, which both discard
 * any start they don't want. The list screen's clean button stores its selection in
 * InstalledAppFinder's whitelist, which the stop screen reads, so the stop-screen tests set that
 * whitelist directly and start the stop screen on its own.
 */
package com.jalsator.free.cleaner.cacheclean.phoneboost;

import static com.jalsator.free.cleaner.cacheclean.ScreenTesting.await;
import static com.jalsator.free.cleaner.cacheclean.ScreenTesting.frames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.activity.cool.CoolActivity;
import com.jalsator.free.cleaner.cacheclean.activity.cool.CoolListActivity;
import com.jalsator.free.cleaner.cacheclean.activity.cool.CoolMainActivity;
import com.jalsator.free.cleaner.cacheclean.activity.finish.FinishActivity;
import com.jalsator.free.cleaner.cacheclean.activity.power.BatteryListActivity;
import com.jalsator.free.cleaner.cacheclean.activity.power.BatteryOptActivity;
import com.jalsator.free.cleaner.cacheclean.activity.power.BatteryOptMainActivity;
import com.jalsator.free.cleaner.cacheclean.adapter.ProcessAdapter;
import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.helper.InstalledAppFinder;
import com.jalsator.free.cleaner.cacheclean.model.HomeFun;
import com.jalsator.free.cleaner.cacheclean.model.ProcessTitle;
import com.jalsator.free.cleaner.cacheclean.service.StopAppsHelperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Scan screen, list screen and stop screen of each feature, run with apps installed on the
 * Robolectric device and the force-stop service switched on in the system settings.
 */
@RunWith(RobolectricTestRunner.class)
public class BoostFlowsTest {
    /**
     * These two packages are installed without flags and are expected to be listed and
     * preselected.
     */
    private static final String GAME = "com.example.game";
    private static final String BROWSER = "com.example.browser";
    /**
     * This package is installed normally but put on AppConfig's process whitelist, so the feature
     * lists leave it out.
     */
    private static final String KEPT = "com.example.kept";
    /**
     * This package is installed with FLAG_STOPPED.
     */
    private static final String STOPPED = "com.example.stopped";

    private Application app;

    @Before
    public void setUp() {
        // animation frames only as the test moves the clock on (the scan views animate endlessly)
        ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
        // AppConfig is set up with the application before setUp writes its process whitelist.
        AppConfig.INSTANCE.init(app);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // Flags 0 means not stopped, so these four packages count as running.
        for (String pkg : new String[]{GAME, BROWSER, KEPT, "com.whatsapp"}) {
            install(packages, pkg, 0);
        }
        // force-stopped: not running, so no feature lists it
        install(packages, STOPPED, ApplicationInfo.FLAG_STOPPED);
        AppConfig.INSTANCE.addProcessWhiteList(KEPT);
        // the system's app info page
        ComponentName details = new ComponentName("com.android.settings", "com.android.settings.applications.InstalledAppDetailsTop");
        // The activity and filter let an ACTION_APPLICATION_DETAILS_SETTINGS intent with a
        // package: URI resolve on this device, as the system's app info page would.
        packages.addActivityIfNotPresent(details);
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        packages.addIntentFilterForActivity(details, filter);
        // Every test starts with StopAppsHelperService enabled, unless it switches the service off
        // itself.
        setAccessibility(true);
    }

    @Test
    public void phoneBoostStopsEachSelectedAppOnItsInfoPage() {
        Robolectric.buildActivity(BoostMainActivity.class).setup();
        // The boost scan runs to its end within 9000 ms of frames and then starts its list.
        frames(9000);
        BoostListActivity list = Robolectric.buildActivity(BoostListActivity.class, next(BoostListActivity.class)).setup().get();
        assertEquals(set(GAME, BROWSER), listed(list));
        // Three is expected although only two apps are selected.
        assertEquals("3", ((TextView) list.findViewById(R.id.totalTv)).getText().toString());
        list.findViewById(R.id.cleanBtn).performClick();
        // The clean button stores the selected packages in InstalledAppFinder's whitelist, which
        // the stop screen then works through.
        assertEquals(set(GAME, BROWSER), new HashSet<>(InstalledAppFinder.getWhitelist()));

        ActivityController<BoostActivity> boost = Robolectric.buildActivity(BoostActivity.class, next(BoostActivity.class)).setup();
        // The boost stop screen opens its first info page without a lead time; cooler and battery
        // get 600 ms of frames first.
        assertEquals(HomeFun.Boosts, stopEachAndFinish(boost, 0));
    }

    @Test
    public void cpuCoolerStopsEachSelectedApp() {
        Robolectric.buildActivity(CoolMainActivity.class).setup();
        frames(4000);
        CoolListActivity list = Robolectric.buildActivity(CoolListActivity.class, next(CoolListActivity.class)).setup().get();
        assertEquals(set(GAME, BROWSER), listed(list));
        list.findViewById(R.id.cleanBtn).performClick();

        ActivityController<CoolActivity> cool = Robolectric.buildActivity(CoolActivity.class, next(CoolActivity.class)).setup();
        assertEquals(HomeFun.Cpu, stopEachAndFinish(cool, 600));
    }

    @Test
    public void batterySaverStopsEachSelectedApp() {
        Robolectric.buildActivity(BatteryOptMainActivity.class).setup();
        // The battery scan is polled 500 ms of frames at a time until it has started its list.
        Intent listIntent = await(() -> {
            frames(500);
            return nextOrNull(BatteryListActivity.class);
        });
        BatteryListActivity list = Robolectric.buildActivity(BatteryListActivity.class, listIntent).setup().get();
        assertEquals(set(GAME, BROWSER), listed(list));
        list.findViewById(R.id.cleanBtn).performClick();

        ActivityController<BatteryOptActivity> opt = Robolectric.buildActivity(BatteryOptActivity.class, next(BatteryOptActivity.class)).setup();
        assertEquals(HomeFun.Battery, stopEachAndFinish(opt, 600));
    }

    @Test
    public void stopScreensWaitOnTheLastInfoPageUntilTheUserReturns() {
        for (Class<? extends Activity> screen : Arrays.<Class<? extends Activity>>asList(CoolActivity.class, BatteryOptActivity.class)) {
            // Only GAME is to be stopped, so its info page is both the first and the last one.
            InstalledAppFinder.setWhitelist(new java.util.ArrayList<>(Arrays.asList(GAME)));
            ActivityController<? extends Activity> stop = Robolectric.buildActivity(screen).setup();
            assertEquals(GAME, awaitInfoPage(600));
            // past the progress animation's end while the info page is still shown
            frames(5000);
            // While the last info page is still shown, the stop screen doesn't move on to the
            // finish screen, even once its animation is over.
            assertNull(nextOrNull(FinishActivity.class));
            assertTrue(StopAppsHelperService.isEnabled());
            // Pausing and resuming the stop screen is the user coming back from the info page;
            // only then do the finish screen and the service switch-off follow.
            stop.pause().resume();
            await(() -> {
                frames(500);
                return nextOrNull(FinishActivity.class);
            });
            assertFalse(StopAppsHelperService.isEnabled());
        }
    }

    @Test
    public void boostWithNothingLeftToStopGoesToTheFinishScreen() {
        // With an empty whitelist there is nothing to stop, so the boost screen goes straight to
        // the finish screen with the Boosts feature.
        InstalledAppFinder.setWhitelist(new java.util.ArrayList<>());
        Robolectric.buildActivity(BoostActivity.class).setup();
        Intent finish = await(() -> {
            frames(500);
            return nextOrNull(FinishActivity.class);
        });
        assertEquals(HomeFun.Boosts, finish.getSerializableExtra("fun"));
    }

    @Test
    public void theBoostScanOpensItsListOnlyWhileItIsShown() {
        // paused during the scan: the count stops, and goes on once the screen is back
        ActivityController<BoostMainActivity> paused = Robolectric.buildActivity(BoostMainActivity.class).setup();
        frames(1000);
        paused.pause();
        frames(9000);
        // Nine seconds pass while the screen is paused and no list is started.
        assertNull(nextOrNull(BoostListActivity.class));
        paused.resume();
        frames(9000);
        // After resume the scan carries on, and next fails if the list doesn't start.
        next(BoostListActivity.class);

        // left after the scan (Back finishes it), before its list opens
        BoostMainActivity left = Robolectric.buildActivity(BoostMainActivity.class).setup().get();
        // 5600 ms of frames take the scan past its end but not as far as opening the list.
        frames(5600);
        left.finish();
        frames(3500);
        // A finished scan screen doesn't open its list later.
        assertNull(nextOrNull(BoostListActivity.class));
    }

    @Test
    public void messengersAreListedUnselectedAndNothingIsStoppedWithoutTheService() {
        // With the service off, the list screen is built directly, without a scan.
        setAccessibility(false);
        BoostListActivity list = Robolectric.buildActivity(BoostListActivity.class).setup().get();
        ProcessAdapter adapter = adapter(list);
        assertEquals(set(GAME, BROWSER), new HashSet<>(adapter.getSelectedPackages()));
        ProcessTitle kept = null;
        // The loop keeps the last ProcessTitle in the adapter's data, the group expected to hold
        // the messenger package.
        for (Object item : adapter.getData()) {
            if (item instanceof ProcessTitle) {
                kept = (ProcessTitle) item;
            }
        }
        assertEquals("com.whatsapp", kept.getSubItems().get(0).getPkg());
        assertFalse(kept.getSubItems().get(0).isSelected());

        // Without the service, cleaning shows a dialog; closing it goes to the finish screen and
        // nothing is stopped.
        list.findViewById(R.id.cleanBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.closeBtn).performClick();
        Intent finish = next(FinishActivity.class);
        assertEquals(HomeFun.Boosts, finish.getSerializableExtra("fun"));
    }

    @Test
    public void aBoostThatHasFinishedIsNotRelaunchedByItsStallCheck() throws InterruptedException {
        InstalledAppFinder.setWhitelist(new java.util.ArrayList<>(Arrays.asList(GAME)));
        ActivityController<BoostActivity> boost = Robolectric.buildActivity(BoostActivity.class).setup();
        awaitInfoPage(0);
        // back from the only info page at once: the finish screen opens before the check
        boost.pause().resume();
        await(() -> {
            frames(500);
            return nextOrNull(FinishActivity.class);
        });
        // The wait is wall-clock time rather than frames; one frame afterwards runs anything that
        // became due, and no new BoostActivity start is expected.
        Thread.sleep(2500);
        frames(16);
        assertNull(nextOrNull(BoostActivity.class));
    }

    @Test
    public void boostWithoutTheServiceLaunchesTheRocketAndFinishes() {
        // Without the service, a boost with one app to stop still reaches the finish screen and
        // leaves the service off.
        setAccessibility(false);
        InstalledAppFinder.setWhitelist(new java.util.ArrayList<>(Arrays.asList(GAME)));
        Robolectric.buildActivity(BoostActivity.class).setup();
        Intent finish = await(() -> {
            frames(500);
            return nextOrNull(FinishActivity.class);
        });
        assertEquals(HomeFun.Boosts, finish.getSerializableExtra("fun"));
        assertFalse(StopAppsHelperService.isEnabled());
    }

    @Test
    public void cleanableAppsLeaveOutWhitelistedStoppedAndOwnApps() {
        // The argument is the set to leave out, here BROWSER; KEPT is still returned even though
        // it is on AppConfig's whitelist, while STOPPED and the app's own package are not.
        Set<String> apps = InstalledAppFinder.findCleanableApps(set(BROWSER));
        assertEquals(set(GAME, KEPT, "com.whatsapp"), apps);
    }

    /**
     * Walks the stop screen through the info pages: each return to it opens the next one, and the
     * last return ends the force-stop run and opens the finish screen.
     */
    private HomeFun stopEachAndFinish(ActivityController<? extends Activity> stop, long firstDelay) {
        // The pages are collected into a set because the two apps may be shown in either order.
        Set<String> pages = new HashSet<>();
        pages.add(awaitInfoPage(firstDelay));
        assertTrue(StopAppsHelperService.isEnabled());
        // Each pause and resume is one return from an info page, which opens the next page.
        stop.pause().resume();
        pages.add(awaitInfoPage(0));
        // Each selected app got exactly one info page.
        assertEquals(set(GAME, BROWSER), pages);
        stop.pause().resume();
        Intent finish = await(() -> {
            frames(500);
            return nextOrNull(FinishActivity.class);
        });
        assertFalse(StopAppsHelperService.isEnabled());
        // it hands over to the finish screen and goes, so Back can't bring it back
        assertTrue(stop.get().isFinishing());
        // 2000 more ms of frames bring no second start of the finish screen.
        frames(2000);
        assertNull(nextOrNull(FinishActivity.class));
        return (HomeFun) finish.getSerializableExtra("fun");
    }

    /**
     * Moves delay ms of frames on, then polls one frame at a time, emptying the start queue and
     * discarding any start that isn't an app-info page. It returns the package from the URI:
     * "package:com.example.game" gives "com.example.game". A finish-screen start drained here is
     * lost to a later nextOrNull.
     */
    private String awaitInfoPage(long delay) {
        frames(delay);
        Intent page = await(() -> {
            frames(16);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(next.getAction())) {
                    return next;
                }
            }
            return null;
        });
        return page.getData().getSchemeSpecificPart();
    }

    private Set<String> listed(ProcessBaseListActivity list) {
        // Returns the packages that the list has preselected, as a set.
        return new HashSet<>(adapter(list).getSelectedPackages());
    }

    private ProcessAdapter adapter(ProcessBaseListActivity list) {
        RecyclerView view = list.findViewById(R.id.listView);
        // Polls frame by frame until the list has an adapter, since the list fills it in after
        // setup.
        await(() -> {
            frames(16);
            return view.getAdapter();
        });
        return (ProcessAdapter) view.getAdapter();
    }

    private void setAccessibility(boolean on) {
        // On writes the flattened component of StopAppsHelperService as the only enabled
        // accessibility service; off clears that setting.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                on ? new ComponentName(app, StopAppsHelperService.class).flattenToString() : "");
    }

    /**
     * Installs pkg with the package name on both PackageInfo and ApplicationInfo, and with flags
     * such as FLAG_STOPPED on the ApplicationInfo.
     */
    private static void install(ShadowPackageManager packages, String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        packages.installPackage(info);
    }

    private Intent next(Class<? extends Activity> screen) {
        Intent intent = nextOrNull(screen);
        // Fails the test, naming the screen, when no start of it is queued.
        assertNotNull("no start of " + screen.getSimpleName(), intent);
        return intent;
    }

    /**
     * Takes starts from the queue until one targets screen, and returns it or null once the queue
     * is empty. Starts without a component, such as the app-info action, and starts of other
     * screens are discarded.
     */
    private Intent nextOrNull(Class<? extends Activity> screen) {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }



    private static Set<String> set(String... items) {
        return new HashSet<>(Arrays.asList(items));
    }
}
