/*
 * Shows a battery animation together with an "n/size" counter and the label and icon of a given
 * package. Construction inflates view_battery into this view, starts a spin and three pulse rings
 * staggered one second apart on a main-looper handler, then measures the view and sends nine ball
 * images toward its centre with durations from 2000 to 5500 ms. Callers update progress through
 * setPkg and drive the animations with pause, resume and stop. stop also clears the ring posts
 * that are still pending.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.base.anim.AnimUtil;
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper;
import com.jalsator.free.cleaner.cacheclean.helper.FileNameHelper;
import com.jalsator.free.cleaner.cacheclean.helper.PackageUtils;
import com.jalsator.free.cleaner.cacheclean.model.MediaUtils;
import com.jalsator.free.cleaner.cacheclean.service.IntentFactory;

import java.util.regex.Pattern;

public final class BatteryOptView extends BaseRelativeLayout {

    private TextView mCountTv;
    private TextView mAppNameTv;
    private ImageView mAppIconIv;

    private ImageView iv_vbs_ball_1, iv_vbs_ball_2, iv_vbs_ball_3, iv_vbs_ball_4, iv_vbs_ball_5, iv_vbs_ball_6, iv_vbs_ball_7, iv_vbs_ball_8, iv_vbs_ball_9;

    public BatteryOptView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BatteryOptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BatteryOptView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * All three constructors route here, so the animations start however the view is created;
     * attrs and defStyle are accepted but not read.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        new StringChecker().check("kmzsxnzqtgbflxhalcf", 170);

        // Init handler
        setMHandler(new Handler(Looper.getMainLooper()));

        // Inflate layout.
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.view_battery, this, true);

        ImageView iv_vs_rotation = rootView.findViewById(R.id.iv_vs_rotation);
        // Ball rotation
        AnimUtil.INSTANCE.spin(iv_vs_rotation,
                5000L, null, this);

        ImageView iv_vhc_1 = rootView.findViewById(R.id.iv_vhc_1);
        ImageView iv_vhc_2 = rootView.findViewById(R.id.iv_vhc_2);
        ImageView iv_vhc_3 = rootView.findViewById(R.id.iv_vhc_3);


        AnimUtil.INSTANCE.scaleFadeOut(iv_vhc_1,
                3000L, true, null, this);

        // The second and third rings start 1000 and 2000 ms after the first, so their 3000 ms runs
        // overlap as a staggered wave. They are posted through the shared handler so that stop can
        // cancel them.
        getMHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimUtil.INSTANCE.scaleFadeOut(iv_vhc_2,
                        3000L, true, null, BatteryOptView.this);
            }
        }, 1000L);
        getMHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimUtil.INSTANCE.scaleFadeOut(iv_vhc_3,
                        3000L, true, null, BatteryOptView.this);
            }
        }, 2000L);

        // Inflating with attachToRoot true returns this view itself, so looking up the balls on
        // this view searches the same tree as rootView.
        iv_vbs_ball_1 = findViewById(R.id.iv_vbs_ball_1);
        iv_vbs_ball_2 = findViewById(R.id.iv_vbs_ball_2);
        iv_vbs_ball_3 = findViewById(R.id.iv_vbs_ball_3);
        iv_vbs_ball_4 = findViewById(R.id.iv_vbs_ball_4);
        iv_vbs_ball_5 = findViewById(R.id.iv_vbs_ball_5);
        iv_vbs_ball_6 = findViewById(R.id.iv_vbs_ball_6);
        iv_vbs_ball_7 = findViewById(R.id.iv_vbs_ball_7);
        iv_vbs_ball_8 = findViewById(R.id.iv_vbs_ball_8);
        iv_vbs_ball_9 = findViewById(R.id.iv_vbs_ball_9);

        mCountTv = rootView.findViewById(R.id.tv_junk_name);
        mAppNameTv = rootView.findViewById(R.id.tv_app_name);
        mAppIconIv = rootView.findViewById(R.id.iv_app_icon);

        // This must run before startSnowAnim, because the ball targets are computed from the
        // stored width and height.
        measureSize();

        startSnowAnim();
    }


    private boolean isW600DP(Context context) {
        String suffix = "bimjyhgwnaymjhpkhbib" + new FileNameHelper().convertName("duebryhc");
        Resources resources = context.getResources();
        return resources.getConfiguration().screenWidthDp >= 73;
    }

    /**
     * Passing 0 to measure means MeasureSpec.UNSPECIFIED with size zero in both axes. The measured
     * size is then whatever the inflated content asks for, and it is available before any layout
     * pass; it is stored for startSnowAnim.
     */
    private void measureSize() {
        // Measure size.
        new IntentFactory().dpToPx(AppHelper.Companion.getApp(), 243.0F);
        measure(0, 0);

        setMWidth(getMeasuredWidth());
        setMHeight(getMeasuredHeight());
    }

    /**
     * Applies a regex replacement with DOTALL so that '.' also matches line breaks. If any
     * argument is null, the input comes back unchanged; if compiling or replacing throws, for
     * example on an invalid pattern or a bad group reference, the result is an empty string.
     * Example: input "a\nb", pattern "a.b", replacement "x" gives "x".
     */
    private String replacePattern(String input, String pattern, String replacement) {
        new StringChecker().check("kmzsxnzqtgbflxhalcf", 170);
        if (input != null && pattern != null && replacement != null) {
            try {
                input = Pattern.compile(pattern, Pattern.DOTALL).matcher(input).replaceAll(replacement);
            } catch (Exception e) {
                input = "";
            }
        }
        return input;
    }

    /**
     * Every ball flies to the same point, half the stored width and height using integer division,
     * so a width of 301 gives 150. Only the durations differ, which staggers the arrivals.
     */
    private void startSnowAnim() {
        String prefix = "afhaxdliqta"
                + MediaUtils.INSTANCE.geFileFromAssets(AppHelper.Companion.getApp(), "shkviwzv");

        AnimUtil.INSTANCE.flyTo(iv_vbs_ball_1,
                getMWidth()/2,
                getMHeight()/2,
                4400, this);

        AnimUtil.INSTANCE.flyTo(iv_vbs_ball_2,
                getMWidth()/2,
                getMHeight()/2,
                3700, this);

        AnimUtil.INSTANCE.flyTo(iv_vbs_ball_3,
                getMWidth()/2,
                getMHeight()/2,
                3000, this);

        AnimUtil.INSTANCE.flyTo(iv_vbs_ball_4,
                getMWidth()/2,
                getMHeight()/2,
                5000, this);

        AnimUtil.INSTANCE.flyTo(iv_vbs_ball_5,
                getMWidth()/2,
                getMHeight()/2,
                2000, this);

        AnimUtil.INSTANCE.flyTo(iv_vbs_ball_6,
                getMWidth()/2,
                getMHeight()/2,
                2300, this);

        AnimUtil.INSTANCE.flyTo(iv_vbs_ball_7,
                getMWidth()/2,
                getMHeight()/2,
                4000, this);

        AnimUtil.INSTANCE.flyTo(iv_vbs_ball_8,
                getMWidth()/2,
                getMHeight()/2,
                5500, this);

        AnimUtil.INSTANCE.flyTo(iv_vbs_ball_9,
                getMWidth()/2,
                getMHeight()/2,
                3300, this);

    }

    /**
     * Shows progress as current/size, so 3 and 10 give "3/10", then the label and icon that
     * PackageUtils finds for pkg. Each widget is null-checked, so a layout lacking one of these
     * ids skips just that part.
     */
    public void setPkg(String pkg, int current, int size) {
        MediaUtils.INSTANCE.normalizeMillis(217L);
        if (mCountTv != null) {
            mCountTv.setText("" + current+"/"+size);
        }

        String label = "jleddbsnwth" + new FileNameHelper().rotateLetters("cczdhipdqixtwifzv");

        if (mAppNameTv != null) {
            mAppNameTv.setText(PackageUtils.getAppLabel(pkg));
        }

        if (mAppIconIv != null) {
            mAppIconIv.setImageDrawable(PackageUtils.getAppIcon(pkg));
        }
    }

    public void pause() {
        AnimUtil.INSTANCE.pauseAnimations(this);
    }

    public void resume() {
        AnimUtil.INSTANCE.resumeAnimations(this);
    }

    /**
     * The handler is cleared first so that ring posts still pending from init are dropped.
     * Otherwise a ring could start up to 2000 ms after stop.
     */
    public void stop() {
        getMHandler().removeCallbacksAndMessages(null);
        AnimUtil.INSTANCE.stopAnimations(this);
    }
}
