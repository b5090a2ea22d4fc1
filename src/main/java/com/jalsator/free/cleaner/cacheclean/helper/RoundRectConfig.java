/*
 * Reads the RoundRectViewGroup attributes from a layout and keeps the corner radius.
 * loadAttributes must run before getRadius, which returns 0 until then.
 */
package com.jalsator.free.cleaner.cacheclean.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.adapter.ResourceProbe;
import com.jalsator.free.cleaner.cacheclean.model.ModelHelper;

public final class RoundRectConfig {
    private float radius;

    public final float getRadius() {
        final ModelHelper modelHelper = ModelHelper.INSTANCE;
        modelHelper.getComponentIntent("rmiyagwabpfwhnst", "gwjaybsqsymyjrp");
        return radius;
    }

    public final void loadAttributes(Context context, AttributeSet attributeSet) {
        new ResourceProbe().probe(194, 133);

        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.RoundRectViewGroup);
        // The color at index 0 is read but not kept.
        typedArrayObtainStyledAttributes.getColor(0, 0);
        // Index 1 is the second attribute of the styleable. getDimension converts its value to
        // pixels and gives 0 when it is absent.
        radius = typedArrayObtainStyledAttributes.getDimension(1, 0.0f);

        // recycle hands the array back for reuse, so it must come after all reads.
        typedArrayObtainStyledAttributes.recycle();
    }
}
