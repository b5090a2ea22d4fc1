/*
 * Drives the settings screens on Robolectric, with Choreographer paused and AppConfig set up fresh
 * for each test. The tests check where SetActivity's rows lead and that SettingsActivity's
 * switches and RAM limit hold across a new instance. Whitelisting an app is checked against what
 * InstalledAppFinder.findCleanableApps returns. SecurityActivity's rows are checked as the
 * usage-stats app op, the enabled accessibility services and the overlay permission change, with a
 * resume after each change. The last tests cover the StatusDialog link, the RatingDialog fifth
 * star and FeedbackHelper's count and gap between prompts. The row and installLaunchable helpers
 * lay out a RecyclerView and install a fake app with a launcher activity.
 */
package com.jalsator.free.cleaner.cacheclean.activity.profile;

import static com.jalsator.free.cleaner.cacheclean.ScreenTesting.frames;
import static com.jalsator.free.cleaner.cacheclean.ScreenTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.app.FeedbackHelper;
import com.jalsator.free.cleaner.cacheclean.app.PromptConfig;
import com.jalsator.free.cleaner.cacheclean.app.SlidingTipsActivity;
import com.jalsator.free.cleaner.cacheclean.dialog.RatingDialog;
import com.jalsator.free.cleaner.cacheclean.dialog.StatusDialog;
import com.jalsator.free.cleaner.cacheclean.base.anim.PermissionChecker;
import com.jalsator.free.cleaner.cacheclean.phoneboost.BoostMainActivity;
import com.jalsator.free.cleaner.cacheclean.helper.InstalledAppFinder;
import com.jalsator.free.cleaner.cacheclean.main.PolicyShowActivity;
import com.jalsator.free.cleaner.cacheclean.main.SecurityActivity;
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
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/**
 * The settings screens, the whitelist, the permission screen and the rating dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFlowsTest {
    /**
     * A fake app installed with a launcher activity so the whitelist screens list it.
     */
    private static final String NOTES = "com.example.notes";

    private Application app;

    @Before
    public void setUp() {
        // Animations advance only when a test calls frames.
        ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
        AppConfig.INSTANCE.init(app);
        // A starting RAM limit of 81, which the settings screen is expected to show as
        // "Intelligent detection".
        AppConfig.INSTANCE.setCheckRamLimitProgress(81);
    }

    @Test
    public void settingsRowsOpenWhatTheyName() {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertTrue(((TextView) set.findViewById(R.id.totalTv)).getText().toString().contains("optimized for"));
        // Each entry pairs a view id with the expected class name or, for share, the expected
        // action.
        Object[][] rows = {
                {R.id.permissonRoot, SecurityActivity.class.getName()},
                {R.id.reminderRoot, NotiActivity.class.getName()},
                {R.id.whitelistRoot, WhileListActivity.class.getName()},
                {R.id.policyBtn, PolicyShowActivity.class.getName()},
                {R.id.shareRoot, Intent.ACTION_SEND},
        };
        for (Object[] row : rows) {
            set.findViewById((Integer) row[0]).performClick();
            // Started intents are taken one per click, so each row is matched to its own intent.
            Intent started = shadowOf(set).getNextStartedActivity();
            // The share intent carries no component, so its action is compared instead.
            String what = started.getComponent() != null ? started.getComponent().getClassName() : started.getAction();
            assertEquals(row[1], what);
        }
        set.findViewById(R.id.rateRoot).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
    }

    @Test
    public void switchesAndRamLimitSurviveARestart() {
        ActivityController<SettingsActivity> first = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = first.get();
        assertEquals("Intelligent detection", text(settings, R.id.setRamLimitText));
        // Initial states are read rather than assumed. Realtime is toggled, while the RAM switch
        // is left alone to show that it is untouched.
        boolean realtime = settings.findViewById(R.id.realtimeSwitch).isSelected();
        boolean ram = settings.findViewById(R.id.ramSwitch).isSelected();
        settings.findViewById(R.id.realtimeRoot).performClick();
        settings.findViewById(R.id.setRamLimitRoot).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picking the second item and clicking the content view turns the label into "More than
        // 85%" and stores 85.
        dialog.findViewById(R.id.item_switch_2).performClick();
        dialog.findViewById(R.id.content).performClick();
        assertEquals("More than 85%", text(settings, R.id.setRamLimitText));
        // Destroying the first instance makes the second one read stored values rather than view
        // state.
        first.pause().stop().destroy();

        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(!realtime, again.findViewById(R.id.realtimeSwitch).isSelected());
        assertEquals(ram, again.findViewById(R.id.ramSwitch).isSelected());
        assertEquals("More than 85%", text(again, R.id.setRamLimitText));
        assertEquals(85, AppConfig.INSTANCE.getCheckRamLimitProgress());
    }

    @Test
    public void appsAddedToTheWhitelistLeaveTheBoostListsUntilRemoved() {
        installLaunchable(NOTES);
        ActivityController<WhileListActivity> whitelist = Robolectric.buildActivity(WhileListActivity.class).setup();
        whitelist.get().findViewById(R.id.addBtn).performClick();
        // The add button opens BlackListActivity, which lists apps not yet on the whitelist.
        Intent add = shadowOf(whitelist.get()).getNextStartedActivity();
        assertEquals(BlackListActivity.class.getName(), add.getComponent().getClassName());

        BlackListActivity black = Robolectric.buildActivity(BlackListActivity.class, add).setup().get();
        View row = row(black.findViewById(R.id.whiteListView), NOTES);
        row.findViewById(R.id.addBtn).performClick();
        assertTrue(AppConfig.INSTANCE.getProcessWhiteList().contains(NOTES));
        // findCleanableApps leaves out every package on the list it is given.
        assertFalse(InstalledAppFinder.findCleanableApps(AppConfig.INSTANCE.getProcessWhiteList()).contains(NOTES));

        // The resume makes the whitelist screen reload, so the new NOTES row appears.
        whitelist.pause().resume();
        row(whitelist.get().findViewById(R.id.whiteListView), NOTES).findViewById(R.id.removeBtn).performClick();
        assertFalse(AppConfig.INSTANCE.getProcessWhiteList().contains(NOTES));
        assertTrue(InstalledAppFinder.findCleanableApps(AppConfig.INSTANCE.getProcessWhiteList()).contains(NOTES));
    }

    @Test
    public void securityRowsFollowWhatIsGranted() {
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        // Denying usage stats makes the usage row show its "not granted" view.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        ActivityController<SecurityActivity> controller = Robolectric.buildActivity(SecurityActivity.class).setup();
        SecurityActivity security = controller.get();
        assertEquals(View.VISIBLE, security.findViewById(R.id.usageNor).getVisibility());
        assertEquals(View.VISIBLE, security.findViewById(R.id.accessNor).getVisibility());
        security.findViewById(R.id.accessNor).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(security).getNextStartedActivity().getAction());
        // The guide screen is started later, after 600 frames have passed.
        frames(600);
        Intent guide = shadowOf(security).getNextStartedActivity();
        assertEquals(SlidingTipsActivity.class.getName(), guide.getComponent().getClassName());
        SlidingTipsActivity tips = Robolectric.buildActivity(SlidingTipsActivity.class, guide).setup().get();
        // By 6500 frames the guide has run its three passes and finished itself.
        frames(6500);
        assertTrue("the guide closes after three passes", tips.isFinishing());

        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The service counts as enabled once its flattened component name is in the secure
        // setting.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, StopAppsHelperService.class).flattenToString());
        controller.pause().resume();
        assertEquals(View.VISIBLE, security.findViewById(R.id.usageSel).getVisibility());
        assertEquals(View.GONE, security.findViewById(R.id.usageNor).getVisibility());
        assertTrue(security.findViewById(R.id.usageIcon).isSelected());
        // with the service on, its row asks for the overlay permission, the other half of it
        assertEquals(View.VISIBLE, security.findViewById(R.id.accessNor).getVisibility());
        security.findViewById(R.id.accessNor).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(security).getNextStartedActivity().getAction());
        // Granting overlays, followed by a resume, turns the accessibility row into its granted
        // view.
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        assertEquals(View.VISIBLE, security.findViewById(R.id.accessSel).getVisibility());
    }

    @Test
    public void permissionDialogLinkOpensItsFeature() {
        SetActivity host = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The no-op callback keeps the test to the link alone.
        StatusDialog dialog = new StatusDialog(host, PermissionChecker.PermissionType.UsageAccess, () -> { });
        dialog.show();
        TextView tips = dialog.findViewById(R.id.tipsTv);
        ClickableSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class);
        // The span's onClick is called directly with the text view, and it must start
        // BoostMainActivity and close the dialog.
        links[0].onClick(tips);
        assertEquals(BoostMainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fifthStarRatesOnTheMarket() {
        // A fake store activity that handles market: views, so the rating intent resolves to
        // something.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity"));
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity"), market);
        Activity host = Robolectric.buildActivity(SetActivity.class).setup().get();
        RatingDialog rating = new RatingDialog(host);
        rating.show();
        ViewGroup stars = rating.findViewById(R.id.starRoot);
        // Child 4 is the fifth star, counted from 0.
        stars.getChildAt(4).performClick();
        frames(600);
        // The store intent is read from the application's shadow, not the host activity's.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), opened.getData());
        assertTrue(PromptConfig.getInstance(app).isRated());
        assertFalse(rating.isShowing());
    }

    @Test
    public void ratingPromptComesAtMostThreeTimesFourteenHoursApart() {
        PromptConfig config = PromptConfig.getInstance(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(FeedbackHelper.INSTANCE.showFeedbackPrompt(host));
        assertFalse("too soon", FeedbackHelper.INSTANCE.showFeedbackPrompt(host));
        for (int shown = 2; shown <= 3; shown++) {
            // 15 × 3,600,000 ms sets the last prompt 15 hours back, past the 14-hour gap, so each
            // of prompts 2 and 3 is allowed.
            config.setLastPromptTime(System.currentTimeMillis() - 15 * 3600_000L);
            assertTrue(FeedbackHelper.INSTANCE.showFeedbackPrompt(host));
        }
        config.setLastPromptTime(System.currentTimeMillis() - 15 * 3600_000L);
        // Even after a long enough gap, a fourth prompt is refused and the count stays at 3.
        assertFalse("three prompts at most", FeedbackHelper.INSTANCE.showFeedbackPrompt(host));
        assertEquals(3, config.getPromptCount());
    }



    /** The row of the list that shows the app's name. */
    private static View row(RecyclerView list, String pkg) {
        // Measuring and laying out at 1080×1920 makes the RecyclerView create its child views;
        // without this, getChildCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView name = child.findViewById(R.id.appNameTv);
            // A row matches when its appNameTv text equals pkg.
            if (pkg.equals(name.getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no row for " + pkg);
    }

    private void installLaunchable(String pkg) {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        packages.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
        // A non-null launch intent proves the MAIN/LAUNCHER filter was registered for the package.
        assertNotNull(app.getPackageManager().getLaunchIntentForPackage(pkg));
    }
}
