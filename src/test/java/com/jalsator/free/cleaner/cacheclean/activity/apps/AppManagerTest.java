/*
 * Drives the app manager screens end to end under Robolectric: each test installs fake packages
 * through the shadow package manager and writes zero-filled files to external storage. It then
 * runs the main scan, opens a list screen, selects rows and confirms a dialog. Finally it checks
 * the FinishActivity intent's "tips" text and the summary's counts. setUp fills the shared app and
 * packages fields before any helper uses them. scan must finish before a test clicks into a list.
 */
package com.jalsator.free.cleaner.cacheclean.activity.apps;

import static com.jalsator.free.cleaner.cacheclean.ScreenTesting.await;
import static com.jalsator.free.cleaner.cacheclean.ScreenTesting.awaitStart;
import static com.jalsator.free.cleaner.cacheclean.ScreenTesting.idle;
import static com.jalsator.free.cleaner.cacheclean.ScreenTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.StartSupport;
import com.jalsator.free.cleaner.cacheclean.adapter.ApkFileAdapter;
import com.jalsator.free.cleaner.cacheclean.adapter.AppCacheAdapter;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.FileSizeUtils;
import com.jalsator.free.cleaner.cacheclean.helper.CacheRegistry;
import com.jalsator.free.cleaner.cacheclean.model.ApkFileTitle;
import com.jalsator.free.cleaner.cacheclean.model.AppCacheItemSub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

/**
 * App manager, run on packages installed on the Robolectric device and files put on its
 * storage: the scan hub, then app caches, uninstall and APK files, each ending on the summary.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    /**
     * Both are installed as launchable user apps in every setUp, so every scan starts by counting
     * these two.
     */
    private static final String ALPHA = "com.example.alpha";
    private static final String BETA = "com.example.beta";

    private Application app;
    private ShadowPackageManager packages;

    @Before
    public void setUp() throws Exception {
        // the scan screens animate without end: frames run only as the tests advance the clock
        ShadowChoreographer.setPaused(true);
        // startedApp waits for VApp's background start and resets singletons and stored config
        // that outlive one test's Application, so counts from an earlier test do not leak in.
        app = StartSupport.startedApp();
        packages = shadowOf(app.getPackageManager());
        install(ALPHA, 0);
        install(BETA, 0);
    }

    @Test
    public void selectedAppCachesAreCleaned() throws Exception {
        // Each file is that many zero bytes, so the two caches add up to 3000 bytes, which
        // cacheSizeTv shows formatted.
        File x = put("Android/data/" + ALPHA + "/cache/x.bin", 1000);
        File y = put("Android/data/" + BETA + "/cache/y.bin", 2000);
        MainActivity main = scan();
        assertEquals(FileSizeUtils.INSTANCE.formatSize(3000), text(main, R.id.cacheSizeTv));

        main.findViewById(R.id.appCacheRoot).performClick();
        // awaitStart drains started intents until the CacheListActivity one appears, and that
        // intent is passed in so the screen gets the extras the main screen sent.
        CacheListActivity list = Robolectric.buildActivity(CacheListActivity.class, awaitStart(CacheListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.listview);
        AppCacheAdapter adapter = (AppCacheAdapter) rows.getAdapter();
        // Clicks the view at the same index as BETA's item, which relies on every row being laid
        // out in data order; only ALPHA's 1000 bytes are then cleaned, as the assertions below
        // show.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i) instanceof AppCacheItemSub && ((AppCacheItemSub) adapter.getData().get(i)).getPkg().equals(BETA)) {
                rows.getChildAt(i).performClick();
            }
        }
        // Runs the main-looper work the row click posted, so the selection change lands before
        // cleaning starts.
        idle(0);
        list.findViewById(R.id.cleanBtn).performClick();
        // The latest dialog is the confirmation that cleanBtn opened; its deleteBtn starts the
        // clean.
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteBtn).performClick();

        Intent finish = awaitStart(FinishActivity.class);
        assertEquals(FileSizeUtils.INSTANCE.formatSize(1000) + " app caches have been cleaned", finish.getStringExtra("tips"));
        assertFalse(x.exists());
        assertTrue(y.exists());
        FinishActivity summary = Robolectric.buildActivity(FinishActivity.class, finish).setup().get();
        // 3000 bytes scanned minus the 1000 cleaned leaves 2000 on the summary.
        assertEquals(FileSizeUtils.INSTANCE.formatSize(2000), text(summary, R.id.cacheSizeTv));
    }

    @Test
    public void onlyConfirmedUninstallsAreCounted() throws Exception {
        MainActivity main = scan();
        assertEquals("2", text(main, R.id.installedAppCountTv));
        main.findViewById(R.id.installedRoot).performClick();
        ActivityController<InstalledAppListActivity> screen =
                Robolectric.buildActivity(InstalledAppListActivity.class, awaitStart(InstalledAppListActivity.class)).setup();
        // The list loads in the background, so this polls, advancing the clock 100 ms per try,
        // until an adapter is attached.
        RecyclerView rows = await(() -> {
            idle(100);
            RecyclerView list = screen.get().findViewById(R.id.listview);
            return list.getAdapter() != null ? list : null;
        });
        // Clicking rows 0 and 1 selects both installed apps for uninstall.
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        screen.get().findViewById(R.id.uninstallBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteBtn).performClick();

        // the user confirms the first prompt and cancels the second
        String first = awaitUninstallPrompt();
        // Removing the package and broadcasting PACKAGE_REMOVED is how the test plays a confirmed
        // uninstall; the second prompt gets neither, so that package stays installed.
        packages.removePackage(first);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + first)));
        idle(0);
        // Pausing and resuming acts as the return from the system prompt, after which the screen
        // opens the next prompt or, after the last, the summary.
        screen.pause().resume();
        String second = awaitUninstallPrompt();
        screen.pause().resume();

        Intent finish = awaitStart(FinishActivity.class);
        assertEquals("1 apps have been uninstalled", finish.getStringExtra("tips"));
        // Only the package whose uninstall was cancelled is left in CacheRegistry.
        assertEquals(Collections.singletonList(second), CacheRegistry.INSTANCE.getCachedPackages());
        FinishActivity summary = Robolectric.buildActivity(FinishActivity.class, finish).setup().get();
        assertEquals("1", text(summary, R.id.installedAppCountTv));
    }

    @Test
    public void selectedApkFilesAreDeleted() throws Exception {
        // The two APKs hold 4000 and 5000 bytes, so the delete button first shows the 9000-byte
        // total.
        File alpha = put("Download/alpha.apk", 4000);
        File gamma = put("Download/old/gamma.apk", 5000);
        // Archive info makes alpha.apk read as the installed ALPHA and gamma.apk as a package that
        // is not installed.
        archive(alpha, ALPHA);
        archive(gamma, "com.example.gamma");
        MainActivity main = scan();
        assertEquals("2", text(main, R.id.apkFileCountTv));

        main.findViewById(R.id.apkFilesRoot).performClick();
        FileListActivity list = Robolectric.buildActivity(FileListActivity.class, awaitStart(FileListActivity.class)).setup().get();
        RecyclerView rows = await(() -> {
            idle(100);
            RecyclerView view = list.findViewById(R.id.listview);
            return view.getAdapter() != null ? view : null;
        });
        ApkFileAdapter adapter = (ApkFileAdapter) rows.getAdapter();
        // The first data item is the "Installed" section title, holding alpha.apk.
        ApkFileTitle installed = (ApkFileTitle) adapter.getData().get(0);
        assertEquals("Installed", installed.getTitle());
        assertEquals(alpha.getPath(), installed.getSubItems().get(0).getPath());
        assertEquals("DELETE(" + FileSizeUtils.INSTANCE.formatSize(9000) + ")", text(list, R.id.deleteBtn));

        // keep the installed app's file: clear its section
        rows.getChildAt(0).performClick();
        idle(0);
        // With the Installed section cleared only gamma.apk stays selected, so one file is deleted
        // and alpha.apk is kept.
        list.findViewById(R.id.deleteBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteBtn).performClick();

        Intent finish = awaitStart(FinishActivity.class);
        assertEquals("1 files have been deleted", finish.getStringExtra("tips"));
        assertFalse(gamma.exists());
        assertTrue(alpha.exists());
        FinishActivity summary = Robolectric.buildActivity(FinishActivity.class, finish).setup().get();
        assertEquals("1", text(summary, R.id.apkFileCountTv));
        // No cache files were written in this test, and the summary hides the app cache row.
        assertEquals(View.GONE, summary.findViewById(R.id.appCacheRoot).getVisibility());
    }

    @Test
    public void scanLeavesOutSystemGoogleAndOwnAppsAndCountsEveryFile() throws Exception {
        // A FLAG_SYSTEM package and a com.google package are added, yet the count below stays at
        // 2.
        install("com.android.sys", ApplicationInfo.FLAG_SYSTEM);
        install("com.google.maps", 0);
        put("Android/data/" + ALPHA + "/cache/x.bin", 1000);
        put("Android/data/" + ALPHA + "/cache/deep/z.bin", 10);
        put("Download/deep/er/alpha.apk", 100);
        MainActivity main = scan();
        assertEquals("2", text(main, R.id.installedAppCountTv));
        // Two cache files, one in a nested folder, plus one APK two folders deep give 3 files.
        assertEquals("3 Files Found", text(main, R.id.topTipsTv));
        assertEquals(2, CacheRegistry.INSTANCE.getCachedPackages().size());
    }

    /**
     * Starts the main screen and polls, advancing the clock 200 ms per try, until loadFinishRoot
     * is visible; await fails after 15 seconds.
     */
    private MainActivity scan() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> {
            idle(200);
            return main.findViewById(R.id.loadFinishRoot).getVisibility() == View.VISIBLE ? main : null;
        });
        return main;
    }

    /**
     * Each package gets a real 100-byte APK as sourceDir and a dataDir under the files directory;
     * only flags 0 adds a MAIN/LAUNCHER activity, so the system package has none.
     */
    private void install(String pkg, int flags) throws IOException {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = write(new File(app.getFilesDir(), "apps/" + pkg + ".apk"), 100).getPath();
        info.applicationInfo.dataDir = new File(app.getFilesDir(), "data/" + pkg).getPath();
        packages.installPackage(info);
        if (flags == 0) {
            ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
            packages.addActivityIfNotPresent(launcher);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(launcher, filter);
        }
    }

    /**
     * Registers what parsing the APK at that path returns, without installing the package.
     */
    private void archive(File apk, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        packages.setPackageArchiveInfo(apk.getPath(), info);
    }

    /**
     * Paths are relative to the shadow external storage root, e.g. "Download/alpha.apk" sits under
     * it.
     */
    private static File put(String path, int size) throws IOException {
        return write(new File(Environment.getExternalStorageDirectory(), path), size);
    }

    /**
     * Creates missing parent folders and writes size zero bytes, so the file's length equals size.
     */
    private static File write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }


    /** The package of the next system uninstall prompt opened. */
    private String awaitUninstallPrompt() {
        // Drains started intents, dropping any that are not ACTION_DELETE; for data
        // "package:com.example.alpha" the scheme-specific part gives "com.example.alpha".
        return await(() -> {
            idle(100);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (Intent.ACTION_DELETE.equals(next.getAction())) {
                    return next.getData().getSchemeSpecificPart();
                }
            }
            return null;
        });
    }
}
