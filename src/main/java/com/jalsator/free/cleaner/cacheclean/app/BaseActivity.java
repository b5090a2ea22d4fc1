package com.jalsator.free.cleaner.cacheclean.app;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsator.free.cleaner.cacheclean.base.helper.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity {
    private boolean started;
    private boolean finished;

    protected final boolean isFinished() {
        return this.finished;
    }

    // Rescales the display metrics so that the screen width spans 360 density units.
    public final void adjustDensity(Activity activity, Application application) {
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        float f2 = ((float) displayMetrics.widthPixels) / 360f;
        int i = (int) (160f * f2);
        displayMetrics.density = f2;
        displayMetrics.densityDpi = i;
        Resources resources = activity.getResources();
        DisplayMetrics displayMetrics2 = resources.getDisplayMetrics();
        displayMetrics2.density = f2;
        displayMetrics2.densityDpi = i;
    }

    @Override
    public void finish() {
        super.finish();
        this.finished = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(1);
        StatusBarUtil.INSTANCE.setTransparentBars(this);
        super.onCreate(new Bundle());
        Application application = getApplication();
        adjustDensity(this, application);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!this.started) {
            VApp.Companion.getInstance().increaseActivityCount();
            this.started = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        VApp.Companion.getInstance().decreaseActivityCount();
        this.started = false;
    }
}
