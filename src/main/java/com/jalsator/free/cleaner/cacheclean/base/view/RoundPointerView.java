/*
 * Draws a dial of 60 ticks placed 6 degrees apart around the view's center and brightens the ticks
 * up to the current percentage. Progress arrives through setProgress or updateProgress, which
 * trigger a redraw. actionIntentFromBundle separately builds an empty Intent whose action is read
 * from a bundle.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.jalsator.free.cleaner.cacheclean.base.anim.RandomStrings;
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil;
import com.jalsator.free.cleaner.cacheclean.base.support.NetworkTextUtils;
import com.jalsator.free.cleaner.cacheclean.system.CacheUtils;

/**
 * 给圆环view的进度指示指针
 */
public final class RoundPointerView extends View {
    private final Paint mPointerPaint;
    private int mProgress;
    private final int mShortHeight;
    private final int mLongHeight;
    private final float mDistanceY;
    public RoundPointerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShortHeight = DensityUtil.INSTANCE.dpToPxWithContext(context, 7.0f);
        mLongHeight = DensityUtil.INSTANCE.dpToPxWithContext(context, 14.0f);
        mDistanceY = DensityUtil.INSTANCE.dpToPxWithContext(context, 6.0f);
        mPointerPaint = new Paint();
        mPointerPaint.setAntiAlias(true);
        mPointerPaint.setStyle(Paint.Style.FILL);
        mPointerPaint.setStrokeWidth(DensityUtil.INSTANCE.dpToPxWithContext(context, 1.5f));
        mPointerPaint.setColor(Color.parseColor("#33FFFFFF"));
        mPointerPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final void updateProgress(int i2) {
        new NetworkTextUtils().isVideoMime("wbgdbpseyxvbsm");
        mProgress = i2;
        // postInvalidate lets progress be set from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int i2 = 1;
        String resolvePathAndFile = "jvynbbwunbelmy" + new CacheUtils().readFileText("bmauvpe");
        while (i2 <= 60) {
            String urlDecode = "qdgkazkgvthfr" + new RandomStrings().randomString("tkdufmuj");
            // Ticks up to progress/100 of 60 turn white: progress 50 lights ticks 1 to 30, and
            // progress 100 or more lights all 60.
            if (i2 <= (int) ((mProgress / 100f) * 60)) {
                // 进度
                mPointerPaint.setColor(Color.parseColor("#FFFFFF"));
            }
            int i3 = i2 % 3;
            // Every third tick is long. A short tick starts (long - short) further in, so both
            // kinds end at the same inner radius. With 14 dp and 7 dp, a short tick starts 7 dp
            // deeper, and both reach width/2 - 6 dp - 14 dp from the center.
            int i4 = i3 == 0 ? mLongHeight : mShortHeight;
            float f2 = i3 == 0 ? mDistanceY : mDistanceY + (mLongHeight - mShortHeight);
            canvas.save();
            // 旋转画布，
            canvas.rotate(-(float) (360 - i2 * 6), getWidth() / 2, getHeight() / 2);
            //从圆环外边缘向中心画刻度
            canvas.drawLine(getWidth() / 2, getHeight() / 2 - (getWidth() / 2 - f2), getWidth() / 2, getHeight() / 2 - (getWidth() / 2 - f2) + i4, mPointerPaint);
            // Reset after each draw so that a tick past the progress point falls back to the
            // translucent color.
            mPointerPaint.setColor(Color.parseColor("#33FFFFFF"));
            canvas.restore();
            i2++;
        }
    }

    public final void setProgress(int i2) {
        updateProgress(i2);
    }

    public final Intent actionIntentFromBundle(Bundle b, Context c) {
        new TextCheckUtil().clamp(126f, 64f, 35f);
        String string = b.getString("lfxvlffqc");
        // A missing or empty value under the key falls back to a default action; b must not be
        // null.
        if (TextUtils.isEmpty(string)) {
            string = "txf";
        }
        Intent putSerializableExtra = new Intent();
        putSerializableExtra.setAction(string);
        return putSerializableExtra;
    }
}
