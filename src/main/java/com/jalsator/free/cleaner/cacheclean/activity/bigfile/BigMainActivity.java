/*
 * Runs the large-file scan and shows running byte totals for video, audio and other files.
 * onCreate starts the loading view and LargeFileScanner.scan with this activity as listener. Each
 * found-file callback adds the file's length to its counter under the activity lock and then posts
 * a UI update of that label, the combined total and the current path. onScanComplete, a tap on a
 * category row or the back button switches from the loading area to the finish area, no sooner
 * than three seconds after construction. A category tap opens its list and records the category so
 * that onResume, on return, recomputes the totals from the scanner's lists.
 */
package com.jalsator.free.cleaner.cacheclean.activity.bigfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.base.helper.StatusBarUtil;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.FileSizeUtils;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils;
import com.jalsator.free.cleaner.cacheclean.base.view.RFrameLayout;
import com.jalsator.free.cleaner.cacheclean.base.view.TopLoadingView;
import com.jalsator.free.cleaner.cacheclean.helper.LargeFileScanner;
import com.jalsator.free.cleaner.cacheclean.model.FileNameHelper;
import com.jalsator.free.cleaner.cacheclean.pay.category.CleanCategory;
import com.jalsator.free.cleaner.cacheclean.pay.popup.PayDialogManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class BigMainActivity extends BaseActivity implements LargeFileScanner.ScanListener {

    /**
     * Set when a category row is tapped; None makes refreshSizes return at once.
     */
    private FileCategory currentCategory;
    /**
     * Written by the scan callbacks and by refreshSizes under synchronized(this), and read on the
     * UI thread; volatile makes the latest value visible to those reads.
     */
    private volatile long audioBytes;
    private volatile long videoBytes;
    private volatile long otherBytes;
    /**
     * Construction time, from which the minimum loading time is measured.
     */
    private final long startTime;
    private HashMap viewCache;

    public BigMainActivity() {
        this.currentCategory = FileCategory.None;
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Static helpers called from the click listeners.
     */
    public static final void onLoadingFinished(BigMainActivity activity) {
        activity.finishLoadingAfterDelay();
    }

    public static final void setCurrentCategory(BigMainActivity activity, FileCategory category) {
        activity.currentCategory = category;
    }

    /**
     * Starts the animation before the scan so progress shows while callbacks arrive.
     */
    private final void startLoading() {
        ((TopLoadingView) findCachedView(R.id.loadingView)).startLoad();
        LargeFileScanner.instance.scan(this);
    }


    /**
     * Static accessors used by the UI runnables.
     */
    public static final long getOtherBytes(BigMainActivity activity) {
        return activity.otherBytes;
    }

    public static final long getVideoBytes(BigMainActivity activity) {
        return activity.videoBytes;
    }

    public static final long getAudioBytes(BigMainActivity activity) {
        return activity.audioBytes;
    }

    // Keeps the loading animation visible for at least three seconds.
    private final void finishLoadingAfterDelay() {
        String temp = "rxvwfvxptqulxqr";
        FileNameHelper.INSTANCE.isAnyUpperCase(temp);
        // Remaining time to the three-second mark: after 1200 ms the delay is 1800 ms, and after
        // 5000 ms the negative result is clamped to 0.
        long max = Math.max(0L, 3000 - (System.currentTimeMillis() - startTime));

        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public final void run() {
                ((TopLoadingView) findCachedView(R.id.loadingView)).stopLoad();
                switchToFinishView();
            }
        }, (max));
    }

    public static final void showFinishView(final BigMainActivity activity) {
        activity.switchToFinishView();
    }

    /**
     * Hides the loading area and shows the finish area; calling it again just sets the same
     * visibility.
     */
    private final void switchToFinishView() {
        String temp = "hnvqjviehuzs";
        String finish = "zxwqrf" + FileNameHelper.INSTANCE.getFileName(temp);
        FrameLayout loadRoot = (FrameLayout) findCachedView(R.id.loadRoot);
        loadRoot.setVisibility(View.GONE);
        FrameLayout loadFinishRoot = (FrameLayout) findCachedView(R.id.loadFinishRoot);
        loadFinishRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Recomputes all three counters by summing file lengths; for example, video files of 100 and
     * 250 bytes give videoBytes = 350.
     */
    private final void refreshSizes() {
        if (currentCategory == FileCategory.None) {
            return;
        }
        //videos
        Iterable<File> videoFiles = LargeFileScanner.FileType.Video.getFiles();
        // Presized to the collection's size, or to 10 when the iterable is not a Collection.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(videoFiles, 10));
        for (File file : videoFiles) {
            list.add(file.length());
        }
        // Uses the same lock as the found-file callbacks, so a scan still running cannot
        // interleave its additions with this assignment.
        synchronized (this) {
            videoBytes = (CollectionsKt.sumOfLong(list));
        }

        //audios
        Iterable<File> iterable = LargeFileScanner.FileType.Audio.getFiles();
        ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (File file : iterable) {
            list2.add(file.length());
        }
        synchronized (this) {
            audioBytes = (CollectionsKt.sumOfLong(list2));
        }

        //others
        Iterable<File> iterable2 = LargeFileScanner.FileType.Other.getFiles();
        ArrayList list3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        for (File file : iterable2) {
            list3.add(file.length());
        }
        synchronized (this) {
            otherBytes = (CollectionsKt.sumOfLong(list3));
        }

        // Only the label of the category just visited is redrawn, although all three counters were
        // recomputed.
        FileCategory category = currentCategory;
        if (category == FileCategory.Video) {
            TextView videoSizeTv = (TextView) findCachedView(R.id.videoSizeTv);
            videoSizeTv.setText(FileSizeUtils.formatSize(videoBytes));
        } else if (category == FileCategory.Audio) {
            TextView audioSizeTv = (TextView) findCachedView(R.id.audioSizeTv);
            audioSizeTv.setText(FileSizeUtils.formatSize(audioBytes));
        } else if (category == FileCategory.Other) {
            TextView otherSizeTv = (TextView) findCachedView(R.id.otherSizeTv);
            otherSizeTv.setText(FileSizeUtils.formatSize(otherBytes));
        }
        // The combined total is split into a number and a unit across the two text views.
        StatusBarUtil.INSTANCE.setSizeAndUnit(this.videoBytes + this.audioBytes + this.otherBytes, (TextView) findCachedView(R.id.totalTv), (TextView) findCachedView(R.id.unitTv));
        // Reset so that a later onResume without a new tap skips the recount.
        currentCategory = FileCategory.None;
    }

    /**
     * The lock makes read-add-write one step against the other writers sharing it; the label
     * update is then posted to the UI thread.
     */
    @Override
    public void onAudioFound(final File file) {
        synchronized (this) {
            audioBytes += file.length();
        }
        // The runnable reads the counter when it runs, so the label may already include files
        // found after this one.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                TextView audioSizeTv = (TextView) findCachedView(R.id.audioSizeTv);
                audioSizeTv.setText(FileSizeUtils.formatSize(getAudioBytes(BigMainActivity.this)));
                StatusBarUtil statusBarUtil = StatusBarUtil.INSTANCE;
                long j = videoBytes + audioBytes + otherBytes;
                TextView totalTv = (TextView) findCachedView(R.id.totalTv);
                TextView unitTv = (TextView) findCachedView(R.id.unitTv);
                statusBarUtil.setSizeAndUnit(j, totalTv, unitTv);

                showCurrentFile(file);
            }
        });
    }


    /**
     * Same flow as onAudioFound, for the video counter and label.
     */
    @Override
    public void onVideoFound(final File file) {
        synchronized (this) {
            videoBytes += file.length();
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                TextView videoSizeTv = (TextView) findCachedView(R.id.videoSizeTv);
                videoSizeTv.setText(FileSizeUtils.formatSize(getVideoBytes(BigMainActivity.this)));
                StatusBarUtil statusBarUtil = StatusBarUtil.INSTANCE;
                long j = videoBytes + audioBytes + otherBytes;
                TextView totalTv = (TextView) findCachedView(R.id.totalTv);
                TextView unitTv = (TextView) findCachedView(R.id.unitTv);
                statusBarUtil.setSizeAndUnit(j, totalTv, unitTv);
                showCurrentFile(file);
            }
        });
    }

    /**
     * Shows the file's absolute path followed by its formatted size.
     */
    public final void showCurrentFile(File file) {
        TextView tipsTv = (TextView) findCachedView(R.id.tipsTv);
        tipsTv.setText(file.getAbsolutePath() + " "
                + FileSizeUtils.formatSize(file.length()));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_big_main);
        RFrameLayout videoRoot = (RFrameLayout) findCachedView(R.id.videoRoot);
        // Each category row opens its list screen, records the category for the next onResume and
        // schedules the switch to the finish view.
        videoRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BigMainActivity.this.startActivity(new Intent(BigMainActivity.this, BigVideoActivity.class));
                BigMainActivity.setCurrentCategory(BigMainActivity.this, FileCategory.Video);
                BigMainActivity.onLoadingFinished(BigMainActivity.this);
            }
        });

        RFrameLayout audioRoot = (RFrameLayout) findCachedView(R.id.audioRoot);
        audioRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BigMainActivity.this.startActivity(new Intent(BigMainActivity.this, BigAudioActivity.class));
                BigMainActivity.setCurrentCategory(BigMainActivity.this, FileCategory.Audio);
                BigMainActivity.onLoadingFinished(BigMainActivity.this);
            }
        });

        RFrameLayout other = (RFrameLayout) findCachedView(R.id.otherRoot);
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BigMainActivity.this.startActivity(new Intent(BigMainActivity.this, BigOtherActivity.class));
                BigMainActivity.setCurrentCategory(BigMainActivity.this, FileCategory.Other);
                BigMainActivity.onLoadingFinished(BigMainActivity.this);
            }
        });

        // Leaving also schedules the switch to the finish view.
        findCachedView(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BigMainActivity.onLoadingFinished(BigMainActivity.this);
                BigMainActivity.this.onBackPressed();
            }
        });
        // The scan starts only after every listener is wired.
        startLoading();
        PayDialogManager payDialogManager = PayDialogManager.instance;
        RFrameLayout noAdRoot = (RFrameLayout) findCachedView(R.id.noAdRoot);
        // Binds the no-ads row together with two text views that are created here and are not part
        // of the layout.
        payDialogManager.bindPayViews(noAdRoot,new TextView(this),new TextView(this));
        RFrameLayout noAdRoot2 = (RFrameLayout) findCachedView(R.id.noAdRoot);
        noAdRoot2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PayDialogManager.instance.showPayDialogFrom(BigMainActivity.this, CleanCategory.Larges, null);
            }
        });
    }

    /**
     * On the first resume currentCategory is None, so refreshSizes returns early.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((TopLoadingView) findCachedView(R.id.loadingView)).resumeLoad();
        refreshSizes();
    }

    /**
     * Pauses the animation while the screen is not visible; onResume resumes it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ((TopLoadingView) findCachedView(R.id.loadingView)).pauseLoad();
    }

    /**
     * Scan completion leads to the finish view through the same minimum-delay path as a tap.
     */
    @Override
    public void onScanComplete() {
        finishLoadingAfterDelay();
    }

    /**
     * Same lazy id-to-view cache as the list screens.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Same flow as onAudioFound, for the counter and label of other files.
     */
    @Override
    public void onOtherFound(final File file) {
        synchronized (this) {
            otherBytes += file.length();
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {

                TextView otherSizeTv = (TextView) findCachedView(R.id.otherSizeTv);
                otherSizeTv.setText(FileSizeUtils.formatSize(getOtherBytes(BigMainActivity.this)));
                StatusBarUtil statusBarUtil = StatusBarUtil.INSTANCE;
                long j = videoBytes + audioBytes + otherBytes;
                TextView totalTv = (TextView) findCachedView(R.id.totalTv);
                TextView unitTv = (TextView) findCachedView(R.id.unitTv);
                statusBarUtil.setSizeAndUnit(j, totalTv, unitTv);

                showCurrentFile(file);
            }
        });
    }

    /**
     * Video, Audio and Other mark which list was opened; None means no recount is pending.
     */
    public enum FileCategory {
        Video,
        Audio,
        Other,
        None
    }
}
