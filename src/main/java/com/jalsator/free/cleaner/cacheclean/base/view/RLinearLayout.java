/*
 * A linear layout whose children are clipped to a rounded rectangle. Its corner radius comes from
 * XML attributes read by RoundRectConfig at construction, and a ViewOutlineProvider applies it to
 * the view's current bounds.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper;
import com.jalsator.free.cleaner.cacheclean.helper.LocationHelper;
import com.jalsator.free.cleaner.cacheclean.helper.RoundRectConfig;

public final class RLinearLayout extends LinearLayout {
    private RoundRectConfig mProcesser;

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.parseAttr(context, attrs);
    }

    public RLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.parseAttr(context, attrs);
    }

    private final void parseAttr(final Context context, final AttributeSet attrs) {
        (new LocationHelper()).isGpsEnabled(AppHelper.Companion.getApp());
        this.mProcesser = new RoundRectConfig();
        RoundRectConfig config = this.mProcesser;

        // Attributes must be loaded before the provider below can ask for the radius.
        config.loadAttributes(context, attrs);
        // Without clip-to-outline, the outline would only shape the shadow and not clip the
        // children.
        this.setClipToOutline(true);
        // clips the children to a rounded rectangle with the configured radius
        this.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outLine) {
                // Uses the live width, height and configured radius on each outline request, so
                // size changes are followed.
                outLine.setRoundRect(0, 0, view.getWidth(), view.getHeight(), RLinearLayout.this.mProcesser.getRadius());
            }
        });
    }
}
