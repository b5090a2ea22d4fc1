/*
 * Draws a round progress ring, a background circle plus an arc proportional to a 0–100 value,
 * inside a fixed 36dp square. Both constructors set up the same two stroke paints. setCurProgress
 * and setImportant change the state and request a redraw, and getBitmap renders the same drawing
 * into an offscreen bitmap of that square size.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil;

public final class NotifiProgress extends View {
    private final Paint mBgPaint;
    private final Paint mProgressPaint;
    /**
     * Stroke width in pixels (2dp), used to inset the circle and the arc so the stroke stays
     * inside the square.
     */
    private final float mStrockWidth;
    /**
     * Side of the square in pixels (36dp), used by onDraw and getBitmap whatever size the view is
     * laid out at.
     */
    private float mWidth;
    /**
     * Percent value with no clamping, so values above 100 sweep past a full turn.
     */
    private int mProgress;

    public NotifiProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mBgPaint = new Paint();
        this.mProgressPaint = new Paint();
        this.mStrockWidth = DensityUtil.INSTANCE.dpToPx(2.0F);
        this.mWidth = DensityUtil.INSTANCE.dpToPx(36.0F);
        this.mBgPaint.setStyle(Paint.Style.STROKE);
        this.mBgPaint.setAntiAlias(true);
        this.mBgPaint.setStrokeWidth(this.mStrockWidth);
        this.mBgPaint.setStrokeCap(Paint.Cap.ROUND);
        this.mBgPaint.setColor(Color.parseColor("#9498F7"));
        this.mProgressPaint.setStyle(Paint.Style.STROKE);
        this.mProgressPaint.setAntiAlias(true);
        this.mProgressPaint.setStrokeWidth(this.mStrockWidth);
        this.mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.mProgressPaint.setColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Repeats the paint setup of the other constructor, so a change to colours or stroke has to be
     * made in both.
     */
    public NotifiProgress(Context context) {
        super(context);
        this.mBgPaint = new Paint();
        this.mProgressPaint = new Paint();
        this.mStrockWidth = DensityUtil.INSTANCE.dpToPx(2.0F);
        this.mWidth = DensityUtil.INSTANCE.dpToPx(36.0F);
        this.mBgPaint.setStyle(Paint.Style.STROKE);
        this.mBgPaint.setAntiAlias(true);
        this.mBgPaint.setStrokeWidth(this.mStrockWidth);
        this.mBgPaint.setStrokeCap(Paint.Cap.ROUND);
        this.mBgPaint.setColor(Color.parseColor("#9498F7"));
        this.mProgressPaint.setStyle(Paint.Style.STROKE);
        this.mProgressPaint.setAntiAlias(true);
        this.mProgressPaint.setStrokeWidth(this.mStrockWidth);
        this.mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.mProgressPaint.setColor(Color.parseColor("#FFFFFF"));
    }


    public final Bitmap getBitmap() {
        Bitmap bmp = Bitmap.createBitmap((int) this.mWidth, (int) this.mWidth, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmp);
        // Drawing straight into a bitmap canvas renders without the view being attached or laid
        // out, since onDraw depends only on mWidth and mStrockWidth.
        this.draw(canvas);

        return bmp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = this.mWidth / 2f;
        float cy = this.mWidth / 2f;
        // The radius is pulled in by half the stroke so the outer edge meets the square: at
        // density 2, mWidth 72 and stroke 4 give radius 34, and the oval below spans 2 to 70.
        float radius = this.mWidth / 2f - this.mStrockWidth / 2f;

        canvas.drawCircle(cx, cy, radius, this.mBgPaint);

        // the arc starts at the bottom and grows clockwise with the progress
        float left = this.mStrockWidth / 2f;
        float top = this.mStrockWidth / 2f;
        float right = this.mWidth - this.mStrockWidth / 2f;
        float bottom = this.mWidth - this.mStrockWidth / 2f;
        RectF oval = new RectF(left, top, right, bottom);
        float startAngle = 90.0F;
        // Progress 25 sweeps 90 degrees and 50 sweeps 180.
        float sweepAngle = 360f * ((float) this.mProgress / 100.0F);

        canvas.drawArc(oval, startAngle, sweepAngle, false, this.mProgressPaint);
    }


    public final void setCurProgress(int progress) {
        this.mProgress = progress;
        // postInvalidate allows the call from a non-UI thread; getBitmap always draws the current
        // value because it renders on demand.
        this.postInvalidate();
    }

    public final void setImportant(boolean important) {
        if (important) {
            // Only the arc colour changes; the background ring keeps its paint.
            this.mProgressPaint.setColor(Color.parseColor("#FF6670"));
        } else {
            this.mProgressPaint.setColor(Color.parseColor("#FFFFFF"));
        }

        this.postInvalidate();
    }
}
