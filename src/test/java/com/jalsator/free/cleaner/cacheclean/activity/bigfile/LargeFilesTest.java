/*
 * Exercises the large-file feature on a Robolectric device by putting sparse files of chosen sizes
 * under external storage. The first test builds BigMainActivity twice and waits each time until
 * loadFinishRoot shows. It then reads the per-kind size labels, opens each list screen from the
 * intent the main screen started, deletes a selection through the confirm dialog and follows the
 * intent to BigOverActivity. The second test calls LargeFileScanner directly and collects what
 * each listener callback reports, to pin the size threshold and which extensions count. The helper
 * put sets each file's last-modified time from its size, which fixes the list order.
 */
package com.jalsator.free.cleaner.cacheclean.activity.bigfile;

import static com.jalsator.free.cleaner.cacheclean.ScreenTesting.await;
import static com.jalsator.free.cleaner.cacheclean.ScreenTesting.awaitStart;
import static com.jalsator.free.cleaner.cacheclean.ScreenTesting.idle;
import static com.jalsator.free.cleaner.cacheclean.ScreenTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.adapter.LargeFileAdapter;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.FileSizeUtils;
import com.jalsator.free.cleaner.cacheclean.helper.LargeFileScanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Large files, on sparse files put on the Robolectric device's storage: the scan screen, the
 * three lists, a delete and the result screen; then the 10 MiB threshold and the kind sorting.
 */
@RunWith(RobolectricTestRunner.class)
public class LargeFilesTest {
    /**
     * 1,048,576 bytes; the constant is long, so products such as 30 * MIB are computed in long and
     * cannot overflow int.
     */
    private static final long MIB = 1024 * 1024;

    @Test
    public void largeFilesAreFoundByKindAndSelectedOnesDeleted() throws Exception {
        // Files of 30, 12, 11 and 15 MiB clear the threshold, while the 2, 3 and 1 MiB ones do
        // not. That gives video 30 + 12 = 42 MiB and a total of 42 + 11 + 15 = 68 MiB.
        File video = put("Movies/trip.mp4", 30 * MIB);
        File video2 = put("DCIM/clip.mkv", 12 * MIB);
        File audio = put("Music/live.mp3", 11 * MIB);
        File other = put("Download/backup.zip", 15 * MIB);
        put("Movies/short.mp4", 2 * MIB);
        put("Music/song.mp3", 3 * MIB);
        put("Download/small.zip", MIB);

        scan().finish();
        // Kept as a controller so it can be paused and resumed after the delete to make it
        // refresh.
        ActivityController<BigMainActivity> second = Robolectric.buildActivity(BigMainActivity.class).setup();
        BigMainActivity main = awaitScanned(second.get());
        // the second scan gives the same figures as the first
        assertEquals(FileSizeUtils.formatSize(42 * MIB), text(main, R.id.videoSizeTv));
        assertEquals(FileSizeUtils.formatSize(11 * MIB), text(main, R.id.audioSizeTv));
        assertEquals(FileSizeUtils.formatSize(15 * MIB), text(main, R.id.otherSizeTv));
        // The number and unit views, joined with nothing between them, must equal formatSize's
        // single string for 68 MiB.
        assertEquals(FileSizeUtils.formatSize(68 * MIB), text(main, R.id.totalTv) + text(main, R.id.unitTv));
        assertEquals(Arrays.asList(audio), listed(open(main, R.id.audioRoot, BigAudioActivity.class)));
        assertEquals(Arrays.asList(other), listed(open(main, R.id.otherRoot, BigOtherActivity.class)));
        BaseFileListActivity videos = open(main, R.id.videoRoot, BigVideoActivity.class);
        // trip.mp4 comes first because put dates it 18 MiB worth of milliseconds after clip.mkv,
        // so the list is expected newest first.
        assertEquals(Arrays.asList(video, video2), listed(videos));

        // every file starts selected: keep the newest video, delete the other
        RecyclerView rows = videos.findViewById(R.id.listview);
        // The adapter holds items besides file rows (see listed), so view child 1 is not simply
        // the second file. The asserts below show that the clicked row, trip.mp4, is the one kept
        // out of the delete.
        rows.getChildAt(1).findViewById(R.id.subRoot).performClick();
        videos.findViewById(R.id.deleteBtn).performClick();
        // The first deleteBtn only opens a confirm dialog, and the delete runs when the dialog's
        // own deleteBtn is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteBtn).performClick();
        // awaitStart returns the intent for BigOverActivity once it is started, and its "tips"
        // extra carries the count message.
        Intent over = awaitStart(BigOverActivity.class);
        assertFalse(video2.exists());
        assertTrue(video.exists() && audio.exists() && other.exists());
        assertEquals("1 files have been deleted", over.getStringExtra("tips"));
        // Building the result screen from that same intent checks that the message reaches tipsTv.
        Activity result = Robolectric.buildActivity(BigOverActivity.class, over).setup().get();
        assertEquals("1 files have been deleted", text(result, R.id.tipsTv));

        // Resuming the main screen makes it recompute: video drops to 42 − 12 = 30 MiB and the
        // total to 68 − 12 = 56 MiB.
        second.pause().resume();
        assertEquals(FileSizeUtils.formatSize(30 * MIB), text(main, R.id.videoSizeTv));
        assertEquals(FileSizeUtils.formatSize(56 * MIB), text(main, R.id.totalTv) + text(main, R.id.unitTv));
    }

    @Test
    public void onlyFilesOfTenMibOrMoreWithAKnownKindAreKept() throws Exception {
        // 10 MiB exactly is kept even with an upper-case extension, while one byte less is
        // dropped. The .xyz file and the file with no extension are dropped despite 20 MiB,
        // because their kind is not known.
        File atLimit = put("a/limit.MP4", 10 * MIB);
        put("a/below.mp4", 10 * MIB - 1);
        File flac = put("b/tune.flac", 10 * MIB);
        File pdf = put("c/book.pdf", 10 * MIB);
        put("c/blob.xyz", 20 * MIB);
        put("c/noextension", 20 * MIB);

        final List<File> video = new ArrayList<>();
        final List<File> audio = new ArrayList<>();
        final List<File> other = new ArrayList<>();
        // A one-element array lets the anonymous listener set the flag from inside the callback.
        final boolean[] done = new boolean[1];
        LargeFileScanner.instance.scan(new LargeFileScanner.ScanListener() {
            @Override public void onVideoFound(File file) { video.add(file); }
            @Override public void onAudioFound(File file) { audio.add(file); }
            @Override public void onOtherFound(File file) { other.add(file); }
            @Override public void onScanComplete() { done[0] = true; }
        });
        // await keeps polling while the supplier returns null, and onScanComplete ends the wait.
        await(() -> done[0] ? true : null);
        assertEquals(Arrays.asList(atLimit), video);
        assertEquals(Arrays.asList(flac), audio);
        assertEquals(Arrays.asList(pdf), other);
        // The scanner's static Video bucket must hold the same files, in the same order, as the
        // listener was given.
        assertEquals(video, LargeFileScanner.FileType.Video.getFiles());
    }

    private BigMainActivity scan() {
        return awaitScanned(Robolectric.buildActivity(BigMainActivity.class).setup().get());
    }

    private BigMainActivity awaitScanned(BigMainActivity main) {
        // Each pass advances by idle(500), then stops the wait once loadFinishRoot is visible.
        await(() -> {
            idle(500);
            return main.findViewById(R.id.loadFinishRoot).getVisibility() == View.VISIBLE ? main : null;
        });
        // the scanner is idle again just after its last callback
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // The interrupt becomes an AssertionError so callers need not declare
            // InterruptedException.
            throw new AssertionError(e);
        }
        return main;
    }

    /**
     * Clicks a kind's row, builds the list screen from the intent it started, then idle(0) runs
     * pending work so the rows are filled.
     */
    private BaseFileListActivity open(BigMainActivity main, int root, Class<? extends BaseFileListActivity> screen) {
        main.findViewById(root).performClick();
        BaseFileListActivity list = Robolectric.buildActivity(screen, awaitStart(screen)).setup().get();
        idle(0);
        return list;
    }

    /** The files of the list's rows, top to bottom. */
    private static List<File> listed(BaseFileListActivity list) {
        RecyclerView rows = list.findViewById(R.id.listview);
        LargeFileAdapter adapter = (LargeFileAdapter) rows.getAdapter();
        List<File> files = new ArrayList<>();
        // Items that are not LargeFileSub are skipped, so only file rows are returned.
        for (Object item : adapter.getData()) {
            if (item instanceof com.jalsator.free.cleaner.cacheclean.model.LargeFileSub) {
                files.add(((com.jalsator.free.cleaner.cacheclean.model.LargeFileSub) item).getFile());
            }
        }
        return files;
    }

    private static File put(String path, long size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        // setLength gives the file its size without writing bytes, so tens of MiB cost little to
        // create.
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        // newer files later in the list of puts
        file.setLastModified(1_600_000_000_000L + size);
        return file;
    }
}
