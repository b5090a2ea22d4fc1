/*
 * Shows the screen-capture bitmap held by the VApp instance as a full-screen preview. onCreate
 * inflates the layout, shrinks the root view, loads the bitmap and schedules an automatic close
 * after three seconds that also resets SystemCleaner. The share button sends the file at the VApp
 * path through a chooser and closes the activity. Views come from a per-activity cache, and the
 * sound pool lives until onDestroy releases it.
 */
package com.jalsator.free.cleaner.cacheclean.system;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.AppInfoUtil;
import com.jalsator.free.cleaner.cacheclean.app.VApp;
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper;
import com.jalsator.free.cleaner.cacheclean.base.helper.ImageLoader;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils;
import com.jalsator.free.cleaner.cacheclean.base.view.DeviceUtils;

import java.io.File;
import java.util.HashMap;

public final class PreviewPictureActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Allows at most one stream at a time.
     */
    private final SoundPool soundPool = new SoundPool(1, 3, 10);
    private HashMap viewCache;

    /**
     * The runnable resets SystemCleaner before finishing this activity, and it is passed to
     * ThreadUtils.runOnUiThreadDelayed with a 3000 ms argument.
     */
    private final void scheduleExit() {
        AppInfoUtil.INSTANCE.getTargetSdk(AppHelper.instance.getApp(), "aytbovxdvr");
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                SystemCleaner.INSTANCE.reset();
                // Nothing in this class cancels the runnable, so it also runs after an earlier
                // finish from showPreviewImage or shareImage.
                PreviewPictureActivity.this.finish();
            }
        }, 3000L);
    }

    private final void showPreviewImage() {
        Bitmap screenCaptureBitmap;
        VApp companion = VApp.Companion.getInstance();
        // With no app instance or no captured bitmap there is nothing to show, so the activity
        // finishes. onCreate still goes on to schedule the delayed exit.
        if (companion == null || (screenCaptureBitmap = companion.getScreenCaptureBitmap()) == null) {
            finish();
            return;
        }
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        ImageView imageView = (ImageView) findCachedView(R.id.preview_image);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "preview_image");
        imageLoader.loadBitmap(imageView, screenCaptureBitmap);
    }

    private final void shareImage() {
        DeviceUtils.INSTANCE.isIpAddress("efgufjci");
        VApp companion = VApp.Companion.getInstance();
        String path = companion != null ? companion.getPath() : null;
        Intent intent = new Intent("android.intent.action.SEND");
        // The stream extra is a file URI built from the path, or null when VApp or its path is
        // missing. The chooser opens either way.
        intent.putExtra("android.intent.extra.STREAM", path != null ? Uri.fromFile(new File(path)) : null);
        intent.setType("image/*");
        startActivity(Intent.createChooser(intent, "Share"));
        finish();
    }

    private final void playEnterAnimation() {
        String str = "wiarukixiewxahfgq" + DeviceUtils.INSTANCE.toDoubleWidth("kxcvslhinrihs");
        AnimatorSet animatorSet = new AnimatorSet();
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.root);
        FrameLayout frameLayout2 = (FrameLayout) findCachedView(R.id.root);
        // Both animators target the same root layout and shrink it from full size to 80% on each
        // axis together. With a 500 ms delay and a 300 ms duration it ends at 800 ms, well before
        // the 3000 ms exit.
        animatorSet.playTogether(ObjectAnimator.ofFloat(frameLayout, "scaleX", 1.0f, 0.8f),
                ObjectAnimator.ofFloat(frameLayout2, "scaleY", 1.0f, 0.8f));
        animatorSet.setStartDelay(500L);
        animatorSet.setDuration(300L);
        animatorSet.start();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String str = "lzbtxwwkjonikhavbtr" + AppInfoUtil.INSTANCE.escapeUrl("grblbtzodofhfmtxsj");
        // Only the share button acts; the clicked view is compared by equality with the cached
        // button.
        if (Intrinsics.areEqual(view, (TextView) findCachedView(R.id.shareBtn))) {
            shareImage();
        }
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        DeviceUtils.INSTANCE.isBlank("brfifpqdsxnsl");
        super.onCreate(bundle);
        setContentView(R.layout.activity_preview_picture);
        playEnterAnimation();
        showPreviewImage();
        scheduleExit();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Release errors are swallowed so they cannot escape onDestroy.
            this.soundPool.release();
        } catch (Exception e) {
        }
    }

    // Looks each view up once by id and keeps it for later calls.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A missing id is stored as null, which reads back as a miss, so such ids are looked up
        // again on every call.
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
