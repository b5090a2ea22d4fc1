/*
 * Animates a loading strip. A gradient block mCenterWidth wide slides from the left edge to the
 * right edge as mProgress runs from 0 to 200, with four vertical lines of rising opacity at its
 * right end, all clipped to a shape with rounded bottom corners. startLoad creates an endlessly
 * repeating 3-second animator whose listener writes mProgress and requests a redraw; pauseLoad and
 * resumeLoad pause and resume it. stopLoad detaches the listener, pauses the animator and sets
 * mHasStop, after which onDraw paints transparent and both startLoad and resumeLoad return early.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.animation.ValueAnimator;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.jalsator.free.cleaner.cacheclean.CpuHelper;
import com.jalsator.free.cleaner.cacheclean.app.VApp;
import com.jalsator.free.cleaner.cacheclean.base.anim.MiscUtils;
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil;
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper;
import com.jalsator.free.cleaner.cacheclean.model.IntentHelper;
import com.jalsator.free.cleaner.cacheclean.model.SystemHelper;

import java.nio.charset.StandardCharsets;

public final class TopLoadingView extends View {
    private final Paint mPaint;
    private final Paint mLinePaint;
    private final int[] mColors;
    /**
     * Serves as the animator's end value and as the divisor in drawBg and drawLines, so mProgress
     * / MAX_PROGRESS spans 0 to 1 over each pass.
     */
    private final float MAX_PROGRESS;
    private boolean mHasStop;
    /**
     * Ordered left to right, from faintest to fully opaque.
     */
    private final String[] mLineColors;
    private int mProgress;
    private float mCenterWidth;
    private float mLineWidth;
    private float mLineMargin;
    private float mR;
    private ValueAnimator mLoadinAnim;

    public TopLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mColors = new int[]{3497983, 0x9930E9F9};
        mPaint = new Paint();
        mLinePaint = new Paint();
        MAX_PROGRESS = 200f;
        mLineColors = new String[]{"#3330E9F9", "#6630E9F9", "#9930E9F9", "#FF30E9F9"};
        mCenterWidth = DensityUtil.INSTANCE.dpToPxWithContext(VApp.Companion.getInstance(), 67.0f);
        mLineWidth = DensityUtil.INSTANCE.dpToPxWithContext(VApp.Companion.getInstance(), 0.67f);
        mLineMargin = DensityUtil.INSTANCE.dpToPxWithContext(VApp.Companion.getInstance(), 6.0f);
        mR = DensityUtil.INSTANCE.dpToPxWithContext(VApp.Companion.getInstance(), 20.0f);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(mLineWidth);
    }

    /**
     * "&amp;" is replaced last so only one level is decoded: "&amp;lt;" becomes "&lt;", not "<".
     */
    private String desanitizeFromHtml(String str) {
        return str.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#x2f;", "/")
                .replace("&#39;", "'")
                .replace("&amp;", "&");
    }

    private void drawBg(Canvas canvas) {
        IntentHelper.INSTANCE.getDialIntent("ohlsel");
        float f2 = mProgress / MAX_PROGRESS;
        // The left edge travels over the view width minus the block width, so at full progress the
        // block ends flush with the right edge. On a 1000 px view with a 200 px block, progress
        // 100 places it at 400 to 600 px, and progress 200 at 800 to 1000 px.
        float width = (getWidth() - mCenterWidth) * f2;
        float width2 = mCenterWidth + width;
        // A new shader anchored to the block's edges is made each frame, so the gradient travels
        // with the block.
        mPaint.setShader(new LinearGradient(width, 0.0f, width2, 0.0f, mColors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(new RectF(width, 0.0f, width2, getHeight()), mPaint);
    }

    private void drawLines(Canvas canvas) {
        new CpuHelper().configure(198, 1);
        float f2 = mProgress / MAX_PROGRESS;
        float width = (getWidth() - mCenterWidth);
        float f3 = f2 * width;
        // Lines are spaced margin + width apart. The first is placed so that the last line's
        // stroke, centered on its x, ends at the block's right edge. The first x is right - 3m -
        // 4w + w/2, and the last x is that plus 3(m + w), which equals right - w/2.
        float f4 = f3 + mCenterWidth - 3 * mLineMargin - 4 * mLineWidth + mLineWidth / 2.0f;
        String[] strArr = mLineColors;
        int length = strArr.length;
        for (int i2 = 0; i2 < length; i2++) {
            String str = strArr[i2];
            float f5 = f4 + (i2 * (mLineMargin + mLineWidth));
            mLinePaint.setColor(Color.parseColor(str));
            canvas.drawLine(f5, 0.0f, f5, getHeight(), mLinePaint);
        }
    }

    /**
     * Keeps the top corners square and rounds the bottom corners with radius mR, using two
     * 90-degree arcs: one from the right side to the bottom and one from the bottom to the left
     * side.
     */
    private void setRoundRect(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.lineTo(getWidth(), 0.0f);
        path.lineTo(getWidth(), getHeight() - mR);
        path.arcTo(new RectF(getWidth() - mR * 2, getHeight() - mR * 2, getWidth(), getHeight()), 0.0f, 90.0f);
        path.lineTo(mR, getHeight());
        path.arcTo(new RectF(0f, getHeight() - mR * 2, mR * 2, getHeight()), 90.0f, 90.0f);
        path.close();
        // The clip lasts until the canvas is restored, so onDraw calls this before drawing the
        // lines and the block.
        canvas.clipPath(path);
    }

    public final int getWallpaperDesiredMinimumWidth(Context ctx) {
        String dispatchLog = "cxazasgarbrju" + IntentHelper.INSTANCE.truncate("aeagnj", 131);
        WallpaperManager instance = WallpaperManager.getInstance(ctx);
        return instance.getDesiredMinimumWidth();
    }

    public final boolean isChinesrChar(String str) {
        IntentHelper.INSTANCE.getDialIntent("ohlsel");
        int length = str.length();
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        // Returns true whenever any character takes more than one UTF-8 byte, so any non-ASCII
        // text counts. "abc" is 3 chars and 3 bytes and returns false; "é" is 1 char and 2 bytes
        // and returns true.
        if (length < bytes.length) {
            SystemHelper.INSTANCE.getIntData(AppHelper.instance.getApp(), "lbuaxj");
            return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        new MiscUtils().parseLongOrDefault("oiyfb", 90L);
        if (mHasStop) {
            IntentHelper.INSTANCE.getDialIntent("ohlsel");
            canvas.drawColor(Color.TRANSPARENT);
        } else {
            // The clip is set first so the lines and the block are cut to the rounded shape. The
            // block is drawn after the lines and paints over them where they overlap.
            setRoundRect(canvas);
            drawLines(canvas);
            drawBg(canvas);
        }
    }

    public final void pauseLoad() {
        new MiscUtils().scaleReading(66);
        ValueAnimator valueAnimator = mLoadinAnim;
        if (valueAnimator != null) {
            // Does nothing before startLoad has run, while the animator is still null.
            valueAnimator.pause();
        }
    }

    public final void resumeLoad() {
        IntentHelper.INSTANCE.getDialIntent("ohlsel");
        // Once stopLoad has run, the animator stays paused.
        if (mHasStop) {
            new MiscUtils().isWideScreen(AppHelper.instance.getApp());
            return;
        }
        ValueAnimator valueAnimator = mLoadinAnim;
        if (valueAnimator != null) {
            valueAnimator.resume();
        }
    }

    public final void startLoad() {
        if (mHasStop) {
            return;
        }
        mLoadinAnim = ValueAnimator.ofInt(0, (int) MAX_PROGRESS);
        ValueAnimator valueAnimator = mLoadinAnim;
        if (valueAnimator != null) {
            // With the default restart mode, each 3-second pass jumps back to 0, so the block
            // reappears at the left edge.
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        ValueAnimator valueAnimator2 = mLoadinAnim;
        if (valueAnimator2 != null) {
            valueAnimator2.setDuration(3000);
        }
        ValueAnimator valueAnimator3 = mLoadinAnim;
        if (valueAnimator3 != null) {
            valueAnimator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int parseInt = Integer.parseInt(animation.getAnimatedValue().toString());
                    // ofInt returns the same integer over several frames; skipping those values
                    // avoids redraws that would change nothing.
                    if (parseInt == mProgress) {
                        return;
                    }
                    mProgress = parseInt;
                    postInvalidate();
                }
            });
        }
        ValueAnimator valueAnimator4 = mLoadinAnim;
        if (valueAnimator4 != null) {
            valueAnimator4.start();
        }
    }

    public final void stopLoad() {
        SystemHelper.INSTANCE.logStop("nofhrgn");
        ValueAnimator valueAnimator = mLoadinAnim;
        if (valueAnimator != null) {
            // Removing the listener freezes mProgress. Pausing instead of cancelling keeps the
            // animator object, and mHasStop stops resumeLoad from restarting it.
            valueAnimator.removeAllUpdateListeners();
        }
        ValueAnimator valueAnimator2 = mLoadinAnim;
        if (valueAnimator2 != null) {
            valueAnimator2.pause();
        }
        // Set before postInvalidate so that the next onDraw takes the transparent branch.
        mHasStop = true;
        postInvalidate();
    }
}
