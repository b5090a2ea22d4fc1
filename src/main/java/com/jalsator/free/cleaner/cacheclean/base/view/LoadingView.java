/*
 * Shows a loading bar made of two text labels that slide across, while the whole view shifts
 * sideways to show progress. The constructors call init, which inflates the layout and keeps the
 * two labels and a main-thread Handler. The first onMeasure sets the label widths and starts the
 * first label's slide. The second label starts after a delay. setProgress stores the highest value
 * and moves the view on the UI thread, and pause, stop and resume pass this view to AnimUtil. The
 * class also has two standalone helpers, Base64 file encoding and regex replacement, that return
 * an empty string on failure.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import com.jalsator.free.cleaner.cacheclean.R;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Base64OutputStream;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsator.free.cleaner.cacheclean.base.anim.AnimUtil;
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog;
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils;
import com.jalsator.free.cleaner.cacheclean.service.IntentFactory;
import com.jalsator.free.cleaner.cacheclean.system.CacheUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

public final class LoadingView extends RelativeLayout {
    /**
     * Set in every constructor and cleared on the first onMeasure, so the labels are sized and the
     * animation started once per instance even though measuring repeats.
     */
    private boolean first;
    /**
     * Highest progress seen so far; volatile so the UI-thread runnable in setProgress reads a
     * value written by a caller on another thread.
     */
    private volatile int mLastProgress;
    /**
     * Bound to the main looper, so the delayed start of the second label and the handler given to
     * AnimUtil run on the UI thread whatever thread built the view.
     */
    private Handler mHandler;
    private TextView tv_vl_process_1;
    private TextView tv_vl_process_2;

    public LoadingView(Context context) {
        super(context);
        first = true;
        init(context, (AttributeSet) null, 0);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        first = true;
        init(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        first = true;
        init(context, attrs, defStyle);
    }

    private final void init(Context context, AttributeSet attrs, int defStyle) {
        (new CacheUtils()).randomInRange(105, 133);
        this.mHandler = new Handler(Looper.getMainLooper());
        this.first = true;
        // attachToRoot is true, so the returned view is this layout and findViewById searches the
        // freshly inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);
        View child = view.findViewById(R.id.tv_vl_process_1);
        this.tv_vl_process_1 = (TextView) child;
        child = view.findViewById(R.id.tv_vl_process_2);
        this.tv_vl_process_2 = (TextView) child;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // sizes both labels and starts the animation only on the first measure pass
        if (this.first) {
            this.first = false;
            // Uses a fixed 360dp rather than the measure specs; at a density of 2 that is 720 px,
            // so each label gets 180 px.
            int width = DensityUtil.INSTANCE.dpToPx(360.0F);
            TextView label = this.tv_vl_process_1;

            int quarter = width / 4;
            label.setWidth(quarter);
            label = this.tv_vl_process_2;

            label.setWidth(quarter);
            // The animation starts inside the first measure pass, before this layout has a size of
            // its own, which is why a fixed width is used.
            this.initAnim(width);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private final void initAnim(final int width) {
        AnimUtil anim = AnimUtil.INSTANCE;
        TextView label = this.tv_vl_process_1;

        float distance = (float) width;
        Handler handler = this.mHandler;

        // The start offset of -width/4 equals the label width set in onMeasure, and the full width
        // is passed as the travel; with 720 px that is -180 and 720.
        anim.slideHorizontal(label, -distance / 4f, distance, handler, this);
        handler = this.mHandler;

        long delayMillis = 1600L;
        // the second label becomes visible and starts sliding after a delay
        Runnable startSecond = new Runnable() {
            @Override
            public final void run() {
                LoadingView.this.tv_vl_process_2.setVisibility(View.VISIBLE);
                AnimUtil animator = AnimUtil.INSTANCE;
                TextView secondLabel = LoadingView.this.tv_vl_process_2;
                int w = width;
                animator.slideHorizontal(secondLabel, (float) (-w) / 4f, (float) w, LoadingView.this.mHandler, LoadingView.this);
            }
        };
        // The 1600 ms delay staggers the second label behind the first; width is a final
        // parameter, so the runnable reuses the same value.
        handler.postDelayed(startSecond, delayMillis);
    }

    public final void setProgress(int progress) {
        // progress never goes backwards
        synchronized (this) {
            if (progress > this.mLastProgress) {
                this.mLastProgress = progress;
            }
        }

        // The runnable reads mLastProgress rather than the argument, so when several calls queue
        // up, each one shows the newest maximum.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                int shown = Math.min(100, LoadingView.this.mLastProgress);
                RelativeLayout layout = LoadingView.this;
                // Shifts the view left by the unfinished share of its width: a width of 1000 with
                // progress 40 gives -600, and progress of 100 or more gives 0. Before layout
                // getWidth is 0, so there is no shift.
                layout.setTranslationX(-((float) layout.getWidth()) * (100f - (float) shown) / 100f);
                DebugLog.INSTANCE.logInfo("setProgress", String.valueOf(LoadingView.this.getTranslationX()));
                LoadingView.this.postInvalidate();
            }
        });
    }

    public final void pause() {
        // pause, stop and resume pass this view to AnimUtil, the same object initAnim gave as the
        // last argument of each slide.
        AnimUtil.INSTANCE.pauseAnimations(this);
    }

    public final void stop() {
        AnimUtil.INSTANCE.stopAnimations(this);
    }

    public final void resume() {
        AnimUtil.INSTANCE.resumeAnimations(this);
    }

    public final String fileToBase64(String path) {
        (new IntentFactory()).emailIntent("jtnctd", "eljfmwaa", "yruev");
        FileInputStream in = null;
        Base64OutputStream b64 = null;
        ByteArrayOutputStream baos = null;

        try {
            in = new FileInputStream(new File(path));
            baos = new ByteArrayOutputStream();
            // flag 2 is Base64.NO_WRAP
            b64 = new Base64OutputStream(baos, 2);

            byte[] buffer = new byte[1024];

            int bytesRead;
            // Reads 1024-byte chunks until read returns -1 at end of file.
            while ((bytesRead = in.read(buffer)) >= 0) {
                b64.write(buffer, 0, bytesRead);
            }

            // Closing the Base64 stream before toByteArray flushes the last partial group and its
            // padding; reading baos first would drop the tail.
            b64.close();
            byte[] encoded = baos.toByteArray();
            Charset defaultCharset = Charset.defaultCharset();
            // Base64 output is plain ASCII, so decoding with the default charset gives back the
            // encoded text.
            String res = new String(encoded, defaultCharset);

            try {
                in.close();
                baos.close();
                b64.close();
            } catch (Exception closeError) {
            }

            return res;
        } catch (Exception e) {
            try {
                if (in != null) {
                    in.close();
                }

                if (baos != null) {
                    baos.close();
                }

                if (b64 != null) {
                    b64.close();
                }
            } catch (Exception closeError) {
            }
        } catch (Throwable t) {
            try {
                if (in != null) {
                    in.close();
                }

                if (baos != null) {
                    baos.close();
                }

                if (b64 != null) {
                    b64.close();
                }
            } catch (Exception closeError) {
            }
            throw t;
        }

        return "";
    }

    // returns an empty string when the pattern cannot be applied
    public final String getReplaceAll(String input, String regex, String replacement) {
        String result = "";

        try {
            // For example, input "a1b2" with regex "\\d" and replacement "" gives "ab"; a bad
            // regex, a null argument or a bad group reference in the replacement ends in the
            // catch.
            result = Pattern.compile(regex).matcher(input).replaceAll(replacement);
        } catch (Exception e) {
        }
        return result;
    }
}
