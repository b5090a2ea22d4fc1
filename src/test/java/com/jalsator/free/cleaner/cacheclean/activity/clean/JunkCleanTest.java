/*
 * Runs junk clean end to end on real files written under external storage plus a package installed
 * on the shadow package manager. setUp pauses Choreographer, starts the app and clears
 * CleanHelper's singleton state, including promised junk, so nothing carries over between tests.
 * Each test starts CleanMainActivity, takes the CleanResultListActivity intent, reads the grouped
 * adapter through groups and title, and then follows the chain CleanResultActivity, FinishActivity
 * and FinishDetailsActivity. Each screen is built from the intent the one before it started. The
 * tests check the scanned size extra, the group counts, which files are deleted, and how promised
 * junk from createFakeInfo joins a scan and is cleared.
 */
package com.jalsator.free.cleaner.cacheclean.activity.clean;

import static com.jalsator.free.cleaner.cacheclean.ScreenTesting.awaitStart;
import static com.jalsator.free.cleaner.cacheclean.ScreenTesting.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.StartSupport;
import com.jalsator.free.cleaner.cacheclean.activity.finish.FinishActivity;
import com.jalsator.free.cleaner.cacheclean.activity.finish.FinishDetailsActivity;
import com.jalsator.free.cleaner.cacheclean.adapter.CleanAdapter;
import com.jalsator.free.cleaner.cacheclean.base.anim.SizeFormatter;
import com.jalsator.free.cleaner.cacheclean.helper.CleanHelper;
import com.jalsator.free.cleaner.cacheclean.model.CleanItemTitle;
import com.jalsator.free.cleaner.cacheclean.model.HomeFun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Junk clean, run on files and packages put on the Robolectric device: scan, list by type,
 * delete the selection, finish screens.
 */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    /**
     * An installed package, so its Android/data cache counts as cache junk, while an uninstalled
     * package's directory counts as residual junk.
     */
    private static final String APP = "com.example.app";

    private Application app;

    @Before
    public void setUp() throws Exception {
        // the scan screens animate without end: frames run only as the tests advance the clock
        ShadowChoreographer.setPaused(true);
        app = StartSupport.startedApp();
        // CleanHelper.INSTANCE outlives a single test, so scan results and promised junk from an
        // earlier test are dropped here.
        CleanHelper.INSTANCE.reset();
        CleanHelper.INSTANCE.clearFakeInfo();
        PackageInfo info = new PackageInfo();
        info.packageName = APP;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = APP;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void scanListsJunkByTypeAndCleanDeletesTheSelection() throws Exception {
        // The five sizes add up to 1000 + 2000 + 3000 + 400 + 500 = 6900 bytes, the "size" extra
        // checked below.
        File a = put("Android/data/" + APP + "/cache/a.bin", 1000);
        File b = put("Android/data/" + APP + "/cache/img/b.bin", 2000);
        File apk = put("Download/old.apk", 3000);
        File log = put("logs/run.log", 400);
        File tmp = put("tmp/part.tmp", 500);

        Robolectric.buildActivity(CleanMainActivity.class).setup();
        Intent listIntent = awaitStart(CleanResultListActivity.class);
        assertEquals(6900L, listIntent.getLongExtra("size", 0));
        CleanResultListActivity list = Robolectric.buildActivity(CleanResultListActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.cleanDetailsListView);
        CleanAdapter adapter = (CleanAdapter) rows.getAdapter();
        // The TreeMap orders names alphabetically, so the string is stable. Cache Junk holds a.bin
        // and b.bin, one of them in a subfolder.
        assertEquals("{Cache Junk=2, Log Files=1, Obsolete APK=1, Temp Files=1}", groups(adapter).toString());
        // Index 0 of the split parts is the number, which the total view shows formatted.
        String[] total = SizeFormatter.INSTANCE.splitSizeParts(list, 6900);
        assertEquals(SizeFormatter.INSTANCE.formatNumericString(total[0]), ((TextView) list.findViewById(R.id.total)).getText().toString());

        // keep the log: clear its group's select-all box
        rows.getChildAt(adapter.getData().indexOf(title(adapter, "Log Files"))).findViewById(R.id.allSwitch).performClick();
        // Lets the cleared selection settle before clean reads it.
        idle(0);
        list.findViewById(R.id.cleanBtn).performClick();
        // The clean result screen must be built, so that it runs and starts FinishActivity, before
        // the files are checked.
        Robolectric.buildActivity(CleanResultActivity.class, awaitStart(CleanResultActivity.class)).setup();
        Intent finish = awaitStart(FinishActivity.class);
        assertEquals(HomeFun.Clean, finish.getSerializableExtra("fun"));
        assertFalse(a.exists() || b.exists() || apk.exists() || tmp.exists());
        assertTrue(log.exists());

        Robolectric.buildActivity(FinishActivity.class, finish).setup();
        Intent details = awaitStart(FinishDetailsActivity.class);
        assertEquals("CLEAN", details.getStringExtra("title"));
        FinishDetailsActivity shown = Robolectric.buildActivity(FinishDetailsActivity.class, details).setup().get();
        // Clean was just used: its card is hidden and no promised junk is kept
        assertEquals(View.GONE, shown.findViewById(R.id.cleanRoot).getVisibility());
        assertEquals(null, CleanHelper.INSTANCE.getFakeInfo());
    }

    @Test
    public void emptyDeviceGoesStraightToTheFinishScreen() {
        Robolectric.buildActivity(CleanMainActivity.class).setup();
        Intent finish = awaitStart(FinishActivity.class);
        assertEquals(HomeFun.Clean, finish.getSerializableExtra("fun"));
        assertTrue(CleanHelper.INSTANCE.getCleanInfoList().isEmpty());
    }

    @Test
    public void scanSkipsHiddenAndOwnFilesAndFindsLeftoversAndAds() throws Exception {
        // The hidden .nomedia and the installed app's files/ entry are skipped, as is
        // Documents/notes.txt. The uninstalled package's 800 bytes become residual and adcache
        // adds 300, so the total is 800 + 300 = 1100.
        put("Android/data/" + APP + "/cache/.nomedia", 50);
        put("Android/data/" + APP + "/files/keep.bin", 700);
        put("Android/data/com.gone.app/files/old.dat", 800);
        put("adcache/banner.dat", 300);
        put("Documents/notes.txt", 900);

        Robolectric.buildActivity(CleanMainActivity.class).setup();
        Intent listIntent = awaitStart(CleanResultListActivity.class);
        assertEquals(1100L, listIntent.getLongExtra("size", 0));
        CleanResultListActivity list = Robolectric.buildActivity(CleanResultListActivity.class, listIntent).setup().get();
        CleanAdapter adapter = (CleanAdapter) ((RecyclerView) list.findViewById(R.id.cleanDetailsListView)).getAdapter();
        assertEquals("{Ad Junk=1, Residual Junk=1}", groups(adapter).toString());
    }

    @Test
    public void promisedJunkJoinsTheNextScanAndCleaningItCompletes() throws Exception {
        put("logs/run.log", 400);
        // The promised 5 MiB is 5,242,880 bytes, so the scan is expected to report 5,242,880 + 400
        // = 5,243,280.
        CleanHelper.INSTANCE.createFakeInfo(5L * 1024 * 1024);

        Robolectric.buildActivity(CleanMainActivity.class).setup();
        Intent listIntent = awaitStart(CleanResultListActivity.class);
        assertEquals(5L * 1024 * 1024 + 400, listIntent.getLongExtra("size", 0));
        CleanResultListActivity list = Robolectric.buildActivity(CleanResultListActivity.class, listIntent).setup().get();
        list.findViewById(R.id.cleanBtn).performClick();
        Robolectric.buildActivity(CleanResultActivity.class, awaitStart(CleanResultActivity.class)).setup();
        awaitStart(FinishActivity.class);
        // Cleaning with everything selected leaves no pending promised junk behind.
        assertTrue(CleanHelper.INSTANCE.getPendingInfos().isEmpty());
    }

    /**
     * Finds a group's title item by its text and fails the test with the group name if none
     * matches.
     */
    private static CleanItemTitle title(CleanAdapter adapter, String name) {
        for (MultiItemEntity item : adapter.getData()) {
            if (item instanceof CleanItemTitle && ((CleanItemTitle) item).getTitle().equals(name)) {
                return (CleanItemTitle) item;
            }
        }
        throw new AssertionError("no group " + name);
    }

    /**
     * Maps each group title to its number of sub-items, skipping the rows themselves.
     */
    private static Map<String, Integer> groups(CleanAdapter adapter) {
        Map<String, Integer> groups = new TreeMap<>();
        for (MultiItemEntity item : adapter.getData()) {
            if (item instanceof CleanItemTitle) {
                groups.put(((CleanItemTitle) item).getTitle(), ((CleanItemTitle) item).getSubItems().size());
            }
        }
        return groups;
    }

    private static File put(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes size real zero bytes, so each file's length is exactly the size counted by
            // the scan.
            out.write(new byte[size]);
        }
        return file;
    }
}
