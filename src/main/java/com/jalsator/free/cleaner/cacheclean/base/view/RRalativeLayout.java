/*
 * A relative layout that clips its children to a rounded rectangle, with the corner radius read
 * from XML attributes through RoundRectConfig when the view is built.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import com.jalsator.free.cleaner.cacheclean.helper.RoundRectConfig;

public final class RRalativeLayout extends RelativeLayout {
    private RoundRectConfig mProcesser;

    public RRalativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.parseAttr(context, attrs);
    }

    public RRalativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.parseAttr(context, attrs);
    }

    private final void parseAttr(final Context context, final AttributeSet attrs) {
        this.mProcesser = new RoundRectConfig();
        RoundRectConfig config = this.mProcesser;

        // Attributes are loaded before the provider is set, since the provider reads the radius
        // from this config.
        config.loadAttributes(context, attrs);
        this.setClipToOutline(true);
        // clips the children to a rounded rectangle with the configured radius
        this.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outLine) {
                // Built from the current size each time it is requested, so the rounded clip
                // follows resizes.
                outLine.setRoundRect(0, 0, view.getWidth(), view.getHeight(), RRalativeLayout.this.mProcesser.getRadius());
            }
        });
    }
}
