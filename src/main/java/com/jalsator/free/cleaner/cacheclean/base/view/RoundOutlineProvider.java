/*
 * Gives any view a rounded-rectangle outline covering its current bounds, with a radius fixed at
 * construction; the package-private constructor limits creation to this package.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    final float radius;

    RoundOutlineProvider(float radius) {
        this.radius= radius;
    }

    @Override
    public void getOutline(View view, Outline outLine) {
        int left = 0;
        int top = 0;
        int right = view.getWidth();
        int bottom = view.getHeight();
        outLine.setRoundRect(left, top, right, bottom, this.radius);
    }
}
