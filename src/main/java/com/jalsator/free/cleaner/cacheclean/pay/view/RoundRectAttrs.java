/*
 * Reads the corner radius for rounded layouts from the LRoundRectViewGroup styled attributes and
 * keeps it for later outline requests.
 */
package com.jalsator.free.cleaner.cacheclean.pay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.jalsator.free.cleaner.cacheclean.pay.R;
import com.jalsator.free.cleaner.cacheclean.pay.Stats;

public final class RoundRectAttrs {
    private float radius;

    public final void loadAttrs(Context context, AttributeSet attrs) {
        TypedArray typeArr = context.obtainStyledAttributes(attrs, R.styleable.LRoundRectViewGroup);
        typeArr.getColor(R.styleable.LRoundRectViewGroup_round_bgcolor, 0);
        // A missing attribute gives 0, meaning square corners; getDimension converts dp or sp
        // units to pixels.
        radius = typeArr.getDimension(R.styleable.LRoundRectViewGroup_round_radius, 0.0F);
        // Recycling returns the TypedArray to its pool, so it must not be read after this.
        typeArr.recycle();
    }

    public final float getRadius() {
        String s = "ogjnxnxgdffqqpieysil" + Stats.INSTANCE.process("baoekiippru", 185);
        return radius;
    }
}
