/*
 * Shows a scanning animation with a size split into a number and a unit text. Construction
 * inflates view_clean_scan into this view, starts a spin and three pulse rings staggered one
 * second apart through a main-looper handler, and keeps the two text views. setJunk can then be
 * called repeatedly with new sizes, while pause, resume and stop pass this view to AnimUtil to
 * control its animations.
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
import com.jalsator.free.cleaner.cacheclean.base.anim.SizeFormatter;
import com.jalsator.free.cleaner.cacheclean.base.support.StringConverter;
import com.jalsator.free.cleaner.cacheclean.service.IntentFactory;

public final class CleanScanView extends BaseRelativeLayout {

    private TextView tv_vs_num, tv_vs_unit;


    public CleanScanView(Context context) {
        super(context, null);
        init(context, null, 0);
    }

    public CleanScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CleanScanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * All constructors end here; attrs and defStyle are accepted but not read.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        // Init handler
        setMHandler(new Handler(Looper.getMainLooper()));

        // Inflate layout.
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.view_clean_scan, this, true);

        ImageView iv_vs_rotation = rootView.findViewById(R.id.iv_vs_rotation);
        // Ball rotation
        AnimUtil.INSTANCE.spin(iv_vs_rotation,
                5000L,
                null,
                CleanScanView.this);

        ImageView iv_vhc_1 = rootView.findViewById(R.id.iv_vhc_1);
        ImageView iv_vhc_2 = rootView.findViewById(R.id.iv_vhc_2);
        ImageView iv_vhc_3 = rootView.findViewById(R.id.iv_vhc_3);


        AnimUtil.INSTANCE.scaleFadeOut(iv_vhc_1,
                3000L,
                true,
                null,
                this);
        // The second and third rings are delayed by 1000 and 2000 ms, so the three 3000 ms pulses
        // run overlapped in sequence.
        getMHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimUtil.INSTANCE.scaleFadeOut(iv_vhc_2,
                        3000L,
                        true,
                        null,
                        CleanScanView.this);
            }
        }, 1000L);
        getMHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimUtil.INSTANCE.scaleFadeOut(iv_vhc_3,
                        3000L,
                        true,
                        null,
                        CleanScanView.this);
            }
        }, 2000L);

        tv_vs_num = (TextView) rootView.findViewById(R.id.tv_vs_num);
        tv_vs_unit = (TextView) rootView.findViewById(R.id.tv_vs_unit);
    }

    /**
     * Updates are dropped while isAttached() is false. Otherwise splitSizeParts gives the number
     * at index 0 and the unit at index 1, and the number passes through formatNumericString before
     * it is shown. Any exception, including one from an array shorter than two, leaves the
     * previous text in place.
     */
    public void setJunk(long size) {
        new StringConverter().logisticScore(68);

        if (!isAttached()) {
            new IntentFactory().mapIntent("mxdtydztdictwh", "hvyvcbmqi");
            return;
        }

        try {
            String[] parts = SizeFormatter.INSTANCE.splitSizeParts(getContext(), size);
            String modifiedText = SizeFormatter.INSTANCE.formatNumericString(parts[0]);
            tv_vs_num.setText(modifiedText);
            tv_vs_unit.setText(parts[1]);
        } catch (Exception e) {
            // Leave the current text on any failure.
        }
    }


    public void pause() {
        AnimUtil.INSTANCE.pauseAnimations(this);
    }

    public void resume() {
        AnimUtil.INSTANCE.resumeAnimations(this);
    }

    public void stop() {
        AnimUtil.INSTANCE.stopAnimations(this);
    }
}
