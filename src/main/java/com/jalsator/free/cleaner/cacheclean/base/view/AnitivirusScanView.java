/*
 * Shows a scan dial where a pointer view and a number follow a progress value that only rises,
 * while three images behind them run scale-and-fade animations started one second apart.
 * Construction inflates the layout, caches the two progress widgets and queues the image
 * animations on a main-thread handler. pause, resume and stop pass this view to AnimUtil; stop
 * also drops any animation starts still waiting on the handler.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.base.anim.AnimUtil;

public final class AnitivirusScanView extends BaseRelativeLayout {

    private RoundPointerView mPointerView;
    private TextView mProgressTextView;

    private int mProgress;

    public int getProgress() {
        return mProgress;
    }

    public void pause() {
        AnimUtil.INSTANCE.pauseAnimations(this);
    }

    public void resume() {
        AnimUtil.INSTANCE.resumeAnimations(this);
    }

    /**
     * A value at or below the current one is ignored. With progress at 40, a call with 30 or 40
     * changes nothing, and since the field starts at 0, setProgress(0) never updates the widgets.
     */
    public void setProgress(int progress) {
        if (mProgress>=progress){
            return;
        }
        mProgress = progress;
        setTextScale();
        // Each widget comes from findViewById in init and is null if the layout lacks that id.
        if (null != mPointerView) {
            mPointerView.setProgress(progress);
        }
        if (null != mProgressTextView) {
            mProgressTextView.setText(String.valueOf(progress));
        }
    }

    public AnitivirusScanView(Context context) {
        super(context, null, 0);
        init(context, null, 0);
    }

    public AnitivirusScanView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs, 0);
    }

    public AnitivirusScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The handler must exist before startZoomAnim below posts the delayed starts to it; the
        // main looper makes them run on the UI thread.
        setMHandler(new Handler(Looper.getMainLooper()));
        View view = LayoutInflater.from(context).inflate(R.layout.widget_anitvirus_scan, this, true);
        mPointerView = view.findViewById(R.id.round_pointer);
        mProgressTextView = view.findViewById(R.id.tv_progress);
        startZoomAnim(view);
    }

    /**
     * 获取到进度 如果还剩是三位数的则把进度字体改小
     */
    private void setTextScale() {
        // Three-digit values get a 30sp font, and nothing restores the old size, which holds
        // because progress never drops.
        if (mProgress >= 100) {
            if (null != mProgressTextView) {
                mProgressTextView.setTextSize(30);
            }
        }
    }

    private void startZoomAnim(View view) {
        ImageView iv_vhc_1 =  view.findViewById(R.id.iv_vhc_1);
        ImageView iv_vhc_2 =  view.findViewById(R.id.iv_vhc_2);
        ImageView iv_vhc_3 =  view.findViewById(R.id.iv_vhc_3);
        // The images start at 0, 1000 and 2000 ms and each runs for 3000 ms, so the three overlap.
        AnimUtil.INSTANCE.scaleFadeOut(iv_vhc_1, 3000L, true,null,this);
        getMHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimUtil.INSTANCE.scaleFadeOut(iv_vhc_2, 3000L, true, null, AnitivirusScanView.this);
            }
        }, 1000);

        getMHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimUtil.INSTANCE.scaleFadeOut(iv_vhc_3, 3000L, true,null,AnitivirusScanView.this);
            }
        }, 2000);
    }

    public void stop() {
        // This clears pending starts; for example, calling stop 500 ms after construction keeps
        // the second and third images from starting.
        getMHandler().removeCallbacksAndMessages(null);
        AnimUtil.INSTANCE.stopAnimations(this);
    }
}
