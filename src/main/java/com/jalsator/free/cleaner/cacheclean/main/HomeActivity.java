package com.jalsator.free.cleaner.cacheclean.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.activity.apps.MainActivity;
import com.jalsator.free.cleaner.cacheclean.activity.bigfile.BigMainActivity;
import com.jalsator.free.cleaner.cacheclean.activity.profile.SetActivity;
import com.jalsator.free.cleaner.cacheclean.activity.profile.SettingsActivity;
import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.app.FeedbackHelper;
import com.jalsator.free.cleaner.cacheclean.base.view.HomeFinishView;
import com.jalsator.free.cleaner.cacheclean.base.view.HomeHeartbeatsView;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2;
import com.jalsator.free.cleaner.cacheclean.dialog.RatingDialog;
import com.jalsator.free.cleaner.cacheclean.pay.category.CleanCategory;
import com.jalsator.free.cleaner.cacheclean.pay.popup.PayDialogManager;
import com.jalsator.free.cleaner.cacheclean.picture.PictureScanActivity;

/**
 * Launcher and home screen: the four HomeFun features, the screens that only Home opens, the
 * remove-ads entry and the heartbeat view. Until the policy has been accepted it hands over to
 * PolicyActivity, which comes back here.
 */
public final class HomeActivity extends BaseActivity implements View.OnClickListener {
    private HomeHeartbeatsView heartbeatsView;
    private HomeFinishView finishView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // VApp sets AppConfig up on a background thread, which may not have run yet; init is
        // idempotent.
        AppConfig.INSTANCE.init(this);
        if (!AppConfig.INSTANCE.isPoliceReaded()) {
            startActivity(new Intent(this, PolicyActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_home);
        heartbeatsView = findViewById(R.id.heartbeatsView);
        finishView = findViewById(R.id.finishView);
        int[] entries = {R.id.cleanRoot, R.id.boostRoot, R.id.cpuRoot, R.id.batteryRoot, R.id.appsRoot,
                R.id.largeFilesRoot, R.id.photosRoot, R.id.setBtn, R.id.settingsBtn, R.id.noAdBtn};
        for (int id : entries) {
            findViewById(id).setOnClickListener(this);
        }
        // The entry appears once the price arrives, and only for users without VIP.
        PayDialogManager.INSTANCE.bindPayViews(findViewById(R.id.noAdBtn), new View(this),
                (TextView) findViewById(R.id.noAdPriceTv));
        // Now and then Home asks for a rating (FeedbackHelper decides when).
        if (FeedbackHelper.INSTANCE.showFeedbackPrompt(this)) {
            new RatingDialog(this).show();
        }
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cleanRoot) {
            open(NotificationHelper2.NotificationType.Clean.getActivityClass());
        } else if (id == R.id.boostRoot) {
            open(NotificationHelper2.NotificationType.Boost.getActivityClass());
        } else if (id == R.id.cpuRoot) {
            open(NotificationHelper2.NotificationType.Cpu.getActivityClass());
        } else if (id == R.id.batteryRoot) {
            open(NotificationHelper2.NotificationType.Battery.getActivityClass());
        } else if (id == R.id.appsRoot) {
            open(MainActivity.class);
        } else if (id == R.id.largeFilesRoot) {
            open(BigMainActivity.class);
        } else if (id == R.id.photosRoot) {
            open(PictureScanActivity.class);
        } else if (id == R.id.setBtn) {
            open(SetActivity.class);
        } else if (id == R.id.settingsBtn) {
            open(SettingsActivity.class);
        } else if (id == R.id.noAdBtn) {
            PayDialogManager.INSTANCE.showPayDialogFrom(this, CleanCategory.Home, v);
        }
    }

    /**
     * Back plays the exit animation, which then sends the task back; a second Back while it runs
     * is ignored.
     */
    @Override
    public void onBackPressed() {
        if (finishView.isVisible()) {
            return;
        }
        finishView.start(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the background: an exit animation cut short is dropped.
        if (finishView != null && finishView.isVisible()) {
            finishView.stop();
            finishView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (heartbeatsView != null) {
            heartbeatsView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (heartbeatsView != null) {
            heartbeatsView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (heartbeatsView != null) {
            heartbeatsView.stop();
        }
    }
}
