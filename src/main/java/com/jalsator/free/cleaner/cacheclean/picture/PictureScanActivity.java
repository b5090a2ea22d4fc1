/*
 * Runs a photo scan behind an animated progress screen and hands off to PictureMainActivity when
 * it completes. onCreate sets the scan icon, records the start time and asks MediaHelper to scan
 * with this activity as listener, passing the intent's add flag. Progress callbacks update the
 * loading view on the UI thread. At 100 percent a delayed task opens the main picture screen and
 * stops the animations. Lifecycle callbacks pause, resume and stop the three animated views.
 */
package com.jalsator.free.cleaner.cacheclean.picture;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils;
import com.jalsator.free.cleaner.cacheclean.base.view.CommonScanView;
import com.jalsator.free.cleaner.cacheclean.base.view.LoadingText;
import com.jalsator.free.cleaner.cacheclean.base.view.LoadingView;
import com.jalsator.free.cleaner.cacheclean.helper.MediaHelper;

import java.util.HashMap;

public final class PictureScanActivity extends BaseActivity implements MediaHelper.ScanListener {
    /**
     * Set by markStartTime just before the scan starts; onScanProgress measures elapsed time from
     * it.
     */
    private long startTime;
    private long delayMillis;
    private int progress;
    private HashMap viewCache;

    /**
     * Static bridge so the delayed Runnable can reach the private openMainIfScanned.
     */
    public static final void finishScan(PictureScanActivity activity) {
        activity.openMainIfScanned();
    }

    /**
     * Synchronized and guarded by isFinished(), so if several 100-percent reports each schedule
     * this call, PictureMainActivity is started only while that check is false.
     */
    private final synchronized void openMainIfScanned() {
        if (!this.isFinished()) {
            Intent intent = new Intent(this, PictureMainActivity.class);
            startActivity(intent);
            this.finish();
        }

    }

    /**
     * startTime must be set before startScan so the one-second minimum is measured from the scan's
     * beginning.
     */
    private final void markStartTime() {
        this.startTime = System.currentTimeMillis();
        this.startScan();
    }

    public final void startScan() {
        // The add extra, false when absent, is set by the continue button on PictureMainActivity.
        boolean isAdd = this.getIntent().getBooleanExtra("add", false);
        MediaHelper.INSTANCE.startScan(this, this, isAdd);
    }

    @Override
    public void onScanProgress(int percent) {
        // percent is captured by the Runnable, and the view update is posted through
        // ThreadUtils.runOnUiThread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ((LoadingView)PictureScanActivity.this.findCachedView(R.id.loadingView)).setProgress(percent);
            }
        });
        this.progress = 1000;
        if (percent >= 100) {
            // keep the scan animation visible for at least one second
            this.delayMillis = Math.max(0L, 1000 - (System.currentTimeMillis() - this.startTime));
            // For example, if 100 percent is reported 300 ms after markStartTime the task waits
            // 700 ms; if it arrives after 2500 ms, max clamps the delay to 0.
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Opens the main screen first, then stops both animations; onDestroy stops
                    // them again along with the loading text.
                    PictureScanActivity.finishScan(PictureScanActivity.this);
                    ((LoadingView)PictureScanActivity.this.findCachedView(R.id.loadingView)).stop();
                    ((CommonScanView)PictureScanActivity.this.findCachedView(R.id.scanView)).stop();
                }
            }, this.delayMillis);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_picture_scan);
        int iconSize = DensityUtil.INSTANCE.dpToPx(70.0F);
        View backBtn = this.findCachedView(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PictureScanActivity.this.onBackPressed();
            }
        });
        CommonScanView scanView = (CommonScanView)this.findCachedView(R.id.scanView);
        // getDrawable can return null; throwNpe turns that into a NullPointerException before
        // setIcon is reached.
        Drawable icon = this.getDrawable(R.mipmap.dupphotos);
        if (icon == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(icon, "getDrawable(R.mipmap.dupphotos) !!");
        // The icon is drawn 70 dp square, converted to pixels for this display.
        scanView.setIcon(icon, iconSize, iconSize);
        this.markStartTime();
        LoadingText loadingText = (LoadingText)this.findCachedView(R.id.loadingText);
        loadingText.start("Scanning images");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each view is null-checked because findCachedView returns null for an id absent from the
        // layout.
        CommonScanView scanView = (CommonScanView)this.findCachedView(R.id.scanView);
        if (scanView != null) {
            scanView.stop();
        }

        LoadingView loadingView = (LoadingView)this.findCachedView(R.id.loadingView);
        if (loadingView != null) {
            loadingView.stop();
        }

        LoadingText loadingText = (LoadingText)this.findCachedView(R.id.loadingText);
        if (loadingText != null) {
            loadingText.stop();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume halts the animations while the screen is not in
        // the foreground.
        CommonScanView scanView = (CommonScanView)this.findCachedView(R.id.scanView);
        if (scanView != null) {
            scanView.pause();
        }

        LoadingView loadingView = (LoadingView)this.findCachedView(R.id.loadingView);
        if (loadingView != null) {
            loadingView.pause();
        }

        LoadingText loadingText = (LoadingText)this.findCachedView(R.id.loadingText);
        if (loadingText != null) {
            loadingText.pause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonScanView scanView = (CommonScanView)this.findCachedView(R.id.scanView);
        if (scanView != null) {
            scanView.resume();
        }

        LoadingView loadingView = (LoadingView)this.findCachedView(R.id.loadingView);
        if (loadingView != null) {
            loadingView.resume();
        }

        LoadingText loadingText = (LoadingText)this.findCachedView(R.id.loadingText);
        if (loadingText != null) {
            loadingText.resume();
        }

    }

    /**
     * Lazily creates the per-id cache; a null lookup is stored as null and is searched again on
     * the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
