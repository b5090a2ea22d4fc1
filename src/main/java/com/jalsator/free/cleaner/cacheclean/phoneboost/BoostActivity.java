/*
 * Runs the boost step, which walks through a list of package names one at a time. On create it
 * loads the names in the background and hands them to PackageLoader. The loader callback then
 * takes one of two paths. If the helper service reports accessibility off, it plays the rocket
 * animation and opens the finish screen. Otherwise it passes the list to stopProcesses, which
 * opens the settings screen for the first package. Each later onResume opens the next package and
 * moves the "done/total" counter until the list is empty and FinishActivity opens.
 */
package com.jalsator.free.cleaner.cacheclean.phoneboost;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.activity.finish.FinishActivity;
import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.base.anim.MemoryInfoUtil;
import com.jalsator.free.cleaner.cacheclean.base.anim.PermissionChecker;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ActivityUtils;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils;
import com.jalsator.free.cleaner.cacheclean.base.view.BoostRocketView;
import com.jalsator.free.cleaner.cacheclean.base.view.LoadingView;
import com.jalsator.free.cleaner.cacheclean.helper.InstalledAppFinder;
import com.jalsator.free.cleaner.cacheclean.helper.LoadCallback;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper;
import com.jalsator.free.cleaner.cacheclean.helper.PackageLoader;
import com.jalsator.free.cleaner.cacheclean.helper.PackageUtils;
import com.jalsator.free.cleaner.cacheclean.model.HomeFun;
import com.jalsator.free.cleaner.cacheclean.service.StopAppsHelperService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BoostActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created lazily by getViewCached; maps a view id to the view found for it.
     */
    private HashMap viewCache;

    /**
     * Packages still to be opened, head first; stopProcesses stores the list it receives by
     * reference, so removals here also shrink that list (toClose).
     */
    private List<String> pendingProcesses = new ArrayList();
    /**
     * Counts packages opened from onResume; it is the left number of the counter and what
     * scheduleRelaunch compares to tell whether the run moved on.
     */
    private int progress;
    /**
     * Size of the list when stopProcesses started; the right number of the counter.
     */
    private int total;
    private List<String> toClose = new ArrayList();
    /**
     * True until the first onResume, which follows onCreate and must not step through the list.
     */
    private boolean firstResume = true;

    @Override
    public void onClick(View view) {
        // Only the back button is handled; any other view passed in is ignored.
        if (Intrinsics.areEqual(view, getViewCached(R.id.backBtn))) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost);
        // The package load starts in the background first, and the memory figure is recorded while
        // it runs.
        startCleaning();
        recordFreeableMemory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each view is null-checked before its animation is stopped, paused or resumed here and in
        // the two methods below.
        BoostRocketView boostScanView = (BoostRocketView) getViewCached(R.id.boostScanView);
        if (boostScanView != null) {
            boostScanView.stop();
        }
        LoadingView loadingView = (LoadingView) getViewCached(R.id.loadingView);
        if (loadingView != null) {
            loadingView.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BoostRocketView boostScanView = (BoostRocketView) getViewCached(R.id.boostScanView);
        if (boostScanView != null) {
            boostScanView.pause();
        }
        LoadingView loadingView = (LoadingView) getViewCached(R.id.loadingView);
        if (loadingView != null) {
            loadingView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BoostRocketView boostScanView = (BoostRocketView) getViewCached(R.id.boostScanView);
        if (boostScanView != null) {
            boostScanView.resume();
        }
        LoadingView loadingView = (LoadingView) getViewCached(R.id.loadingView);
        if (loadingView != null) {
            loadingView.resume();
        }
        // The resume that follows onCreate only resumes the animations.
        if (this.firstResume) {
            this.firstResume = false;
            return;
        }
        // Every later resume is taken as a return from the settings screen opened last. With
        // nothing left, the counter is forced to total/total, the helper service is switched off
        // and the finish screen follows after its delay.
        if (this.pendingProcesses.isEmpty()) {
            TextView textView = (TextView) getViewCached(R.id.progressText);
            Intrinsics.checkNotNullExpressionValue(textView, "progressText");
            StringBuilder sb = new StringBuilder();
            sb.append(this.total);
            sb.append('/');
            sb.append(this.total);
            textView.setText(sb.toString());
            StopAppsHelperService.companion.disable();
            openFinish();
            return;
        }
        // Each remaining package takes one resume. With A, B, C: stopProcesses opens A and shows
        // 0/3. The next resume opens B and shows 1/3, the next opens C and shows 2/3, and the one
        // after finds the list empty and shows 3/3.
        this.progress++;
        PackageUtils.openAppSettings(this, CollectionsKt.first(this.pendingProcesses));
        TextView textView2 = (TextView) getViewCached(R.id.progressText);
        Intrinsics.checkNotNullExpressionValue(textView2, "progressText");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.progress);
        sb2.append('/');
        sb2.append(this.total);
        textView2.setText(sb2.toString());
        // The head is removed only after it was opened, so first() always reads the package being
        // handled; the emptiness check above keeps first() from meeting an empty list.
        this.pendingProcesses.remove(0);
    }

    private final void startCleaning() {
        loadProcessesToClose();
    }

    // Brings this screen back if the progress has not moved on within two seconds and the screen
    // has not finished
    private final void scheduleRelaunch() {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public final void run() {
                // Runs off the UI thread so the two-second sleep blocks no drawing; it is
                // scheduled only from stopProcesses, so it guards the first package alone.
                int startProgress = progress;
                try {
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    // An interrupt during the sleep is rethrown unchecked and ends this background
                    // task.
                    throw new RuntimeException(e);
                }
                if (startProgress == progress && !isFinished()) {
                    // SINGLE_TOP with CLEAR_TOP asks Android to reuse an existing instance rather
                    // than stack a new one; returning to the front runs onResume, which opens the
                    // next package.
                    BoostActivity.this.startActivity(new Intent(BoostActivity.this, BoostActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }
        });
    }

    private final void openFinish() {
        openFinishDelayed();
    }

    private final void openFinishDelayed() {
        // Waits 1.5 s on the UI thread, then does nothing if the screen finished meanwhile.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public final void run() {
                if (BoostActivity.this.isFinished()) {
                    return;
                }
                Intent intent = new Intent(BoostActivity.this, FinishActivity.class);
                intent.putExtra("fun", HomeFun.Boosts);
                ActivityUtils.startActivity(BoostActivity.this, intent);
                NotificationHelper.INSTANCE.showNotification(BoostActivity.this, null);
                // Closing here keeps back on the finish screen from returning to this one.
                finish();
            }
        }, 1500);
    }

    private final void stopProcesses(List<String> processes) {
        // Any exception from the steps below is caught and dropped, leaving the screen as it was
        // with no finish screen opened.
        try {
            // Stamped before the empty check, so an empty list still records a boost time.
            AppConfig.INSTANCE.setBoostTime(System.currentTimeMillis());
            // Empty list: straight to the finish screen, with no helper service mode, counter or
            // relaunch check.
            if (processes.isEmpty()) {
                openFinish();
                return;
            }
            // Switched on before the first settings screen opens and switched off in onResume once
            // the list is empty.
            StopAppsHelperService.companion.enableWithMode(2);
            this.pendingProcesses = processes;
            this.total = processes.size();
            PackageUtils.openAppSettings(this, CollectionsKt.first(this.pendingProcesses));
            // The check starts while progress is still 0, so it fires unless a resume has advanced
            // the list within 2 s.
            scheduleRelaunch();
            this.pendingProcesses.remove(0);
            // The counter starts at 0 because opening the first package does not raise progress;
            // the text is set through the UI thread.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    TextView textView = (TextView) getViewCached(R.id.progressText);
                    Intrinsics.checkNotNullExpressionValue(textView, "progressText");
                    textView.setText("0/" + total);
                }
            });
        } catch (java.lang.Exception e) {
        }
    }

    private final void recordFreeableMemory() {
        if (PermissionChecker.INSTANCE.isServiceEnabled(StopAppsHelperService.class)) {
            AppConfig.INSTANCE.setBoostOff(0);
        } else {
            // Ten percent of used memory, truncated to a whole number: 2,500,000 becomes 250,000,
            // in whatever unit getUsedMemory returns.
            AppConfig.INSTANCE.setBoostOff((long) (((float) MemoryInfoUtil.INSTANCE.getUsedMemory(this)) * 0.1f));
        }
    }

    public final void loadProcessesToClose() {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public final void run() {
                // The list is read on a background thread; it becomes toClose and goes to
                // PackageLoader with this activity as context.
                ArrayList<String> processes = InstalledAppFinder.getWhitelist();
                Intrinsics.checkNotNullExpressionValue(processes, "ProcessUtils.getToCloseProcess()");
                toClose = processes;
                PackageLoader.instance.requestPackages(toClose, BoostActivity.this, new LoadCallback() {
                    @Override
                    public void onFailure(String s) {
                        // Throws if the loader passes a null message.
                        Intrinsics.checkNotNullParameter(s, "s");
                        // Without the helper service only the animation runs before the finish screen
                        if (!StopAppsHelperService.companion.isAccessibilityEnabled()) {
                            ((BoostRocketView) getViewCached(R.id.boostScanView)).launch();
                            openFinish();
                            AppConfig.INSTANCE.setBoostTime(System.currentTimeMillis());
                            return;
                        }
                        // Boost time is stamped here and again inside stopProcesses, which then
                        // opens the settings screens for toClose.
                        AppConfig.INSTANCE.setBoostTime(System.currentTimeMillis());
                        stopProcesses(toClose);
                    }
                });
            }
        });
    }

    /**
     * Caches each findViewById result by id. A null result is stored too but reads as a miss, so a
     * missing view is searched again on every call.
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
