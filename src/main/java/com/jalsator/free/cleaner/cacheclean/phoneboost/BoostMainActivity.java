/*
 * Scan screen that leads into the boost flow. On create it listens to the scan view, records a
 * Boost usage, shows the notification and starts the loading text. The scan view reports progress
 * to the loading view. When the scan finishes, the screen counts the cleanable apps for
 * AppConfig's process whitelist and, after delayMillis, opens FinishActivity if there are none and
 * BoostListActivity otherwise. Pause, resume and destroy are passed on to the three animated
 * views.
 */
package com.jalsator.free.cleaner.cacheclean.phoneboost;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.activity.finish.FinishActivity;
import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ActivityUtils;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils;
import com.jalsator.free.cleaner.cacheclean.base.view.BoostScanView;
import com.jalsator.free.cleaner.cacheclean.base.view.LoadingText;
import com.jalsator.free.cleaner.cacheclean.base.view.LoadingView;
import com.jalsator.free.cleaner.cacheclean.helper.InstalledAppFinder;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2;
import com.jalsator.free.cleaner.cacheclean.model.HomeFun;

import java.util.HashMap;

public final class BoostMainActivity extends BaseActivity implements View.OnClickListener, BoostScanView.ScanProgressListener {

    /**
     * Wait in milliseconds between the end of the scan and opening the next screen.
     */
    private final long delayMillis = 3000;
    /**
     * Id-to-view map built lazily by getViewCached.
     */
    private HashMap viewCache;

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Back taps go through onBackPressed, so the activity's usual back handling applies.
        if (Intrinsics.areEqual(view, getViewCached(R.id.backBtn))) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost_main);
        ((BoostScanView) getViewCached(R.id.boostScanView)).setOnProgressChangeListener(this);
        // Records a Boost usage before the scan starts.
        AppConfig.INSTANCE.recordFunUsage(NotificationHelper2.NotificationType.Boost);
        NotificationHelper.INSTANCE.showNotification(this, (String) null);
        ((LoadingText) getViewCached(R.id.loadingText)).start("Scanning running apps");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each view is null-checked, and stop, pause and resume reach all three views so that no
        // animation outlives the screen's state.
        BoostScanView boostScanView = (BoostScanView) getViewCached(R.id.boostScanView);
        if (boostScanView != null) {
            boostScanView.stop();
        }
        LoadingView loadingView = (LoadingView) getViewCached(R.id.loadingView);
        if (loadingView != null) {
            loadingView.stop();
        }
        LoadingText loadingText = (LoadingText) getViewCached(R.id.loadingText);
        if (loadingText != null) {
            loadingText.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BoostScanView boostScanView = (BoostScanView) getViewCached(R.id.boostScanView);
        if (boostScanView != null) {
            boostScanView.pause();
        }
        LoadingView loadingView = (LoadingView) getViewCached(R.id.loadingView);
        if (loadingView != null) {
            loadingView.pause();
        }
        LoadingText loadingText = (LoadingText) getViewCached(R.id.loadingText);
        if (loadingText != null) {
            loadingText.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BoostScanView boostScanView = (BoostScanView) getViewCached(R.id.boostScanView);
        if (boostScanView != null) {
            boostScanView.resume();
        }
        LoadingView loadingView = (LoadingView) getViewCached(R.id.loadingView);
        if (loadingView != null) {
            loadingView.resume();
        }
        LoadingText loadingText = (LoadingText) getViewCached(R.id.loadingText);
        if (loadingText != null) {
            loadingText.resume();
        }
    }

    /**
     * Forwards the scan view's progress value unchanged to the loading view.
     */
    @Override
    @SuppressLint({"SetTextI18n"})
    public void onProgress(int progress) {
        ((LoadingView) getViewCached(R.id.loadingView)).setProgress(progress);
    }

    @Override
    public void onFinished() {
        // The finished check happens here and again in the delayed runnables, so finishing
        // within the 3 s keeps the next screen from opening.
        if (!isFinished()) {
            // The whitelist from AppConfig is passed into the count; for example, five cleanable
            // apps lead to the list and zero lead to the finish screen.
            if (InstalledAppFinder.findCleanableApps(AppConfig.INSTANCE.getProcessWhiteList()).size() <= 0) {
                scheduleFinish();
            } else {
                openBoostListAfterDelay();
            }
        }
    }

    private final void openBoostListAfterDelay() {
        // Runs on the UI thread after 3 s and skips the launch if this screen finished during the
        // wait.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public final void run() {
                if (isFinished()) {
                    return;
                }
                ActivityUtils.openActivity(BoostMainActivity.this, BoostListActivity.class);
            }
        }, this.delayMillis);
    }

    private final void scheduleFinish() {
        openFinishAfterDelay();
    }

    private final void openFinishAfterDelay() {
        // Same 3 s wait and finished check, then FinishActivity opens with HomeFun.Boosts under
        // "fun".
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public final void run() {
                if (isFinished()) {
                    return;
                }
                Intent intent = new Intent(BoostMainActivity.this, FinishActivity.class);
                intent.putExtra("fun", HomeFun.Boosts);
                ActivityUtils.startActivity(BoostMainActivity.this, intent);
            }
        }, this.delayMillis);
    }

    /**
     * Caches each view by id on first lookup; an id with no view is looked up again each time,
     * because the stored null reads as a miss.
     */
    public View getViewCached(int cacheId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(cacheId);
        if (view == null) {
            view = findViewById(cacheId);
            this.viewCache.put(cacheId, view);
        }
        return view;
    }
}
