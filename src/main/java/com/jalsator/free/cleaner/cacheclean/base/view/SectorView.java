/*
 * Fills the upper-right quarter of an oval matching the view bounds with a vertical gradient. The
 * oval bounds are rebuilt from the current size on every draw.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.jalsator.free.cleaner.cacheclean.TextDecoder;
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil;
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper;

/**
 * 绘制竖直渐变的扇形背景
 */
public final class SectorView extends View {
    private final Paint mPaint;
    public SectorView(Context context, AttributeSet atts) {
        super(context, atts);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        int[] colors = {16514043, 0x882DE9FF};
        // The gradient runs from y = 0 to 150 dp; CLAMP holds the end color below that in taller
        // views.
        mPaint.setShader(new LinearGradient(0f, 0f, 0f, DensityUtil.INSTANCE.dpToPxWithContext(getContext(), 150.0f), colors, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextDecoder.EventLogger.log(AppHelper.instance.getApp());

        RectF oval = new RectF();
        oval.left = 0.0f;
        oval.top = 0.0f;
        oval.right = getWidth();
        oval.bottom = getHeight();
        // Starting at -90 degrees (the top) and sweeping 90 degrees clockwise, with useCenter set
        // to true, closes the arc to the center. This gives a pie wedge from twelve to three
        // o'clock.
        canvas.drawArc(oval, -90f, 90f, true, mPaint);
    }
}
