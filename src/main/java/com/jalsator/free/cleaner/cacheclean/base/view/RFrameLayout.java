/*
 * A frame layout that clips its children to a rounded rectangle. RoundRectConfig reads the corner
 * radius from the XML attributes when the view is built, and an outline provider supplies the
 * shape.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.jalsator.free.cleaner.cacheclean.helper.RoundRectConfig;

public final class RFrameLayout extends FrameLayout {
    private RoundRectConfig mProcesser;

    public RFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttr(context, attrs);
    }

    public RFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseAttr(context, attrs);
    }

    private final void parseAttr(final Context context, final AttributeSet attrs) {
        this.mProcesser = new RoundRectConfig();
        RoundRectConfig config = this.mProcesser;

        // Attributes are loaded before the provider is installed, because the provider reads its
        // radius from this config.
        config.loadAttributes(context, attrs);
        this.setClipToOutline(true);
        // clips the children to a rounded rectangle with the configured radius
        this.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outLine) {
                // The outline is rebuilt from the current size and radius each time the framework
                // asks for it, so a resize keeps the corners.
                outLine.setRoundRect(0, 0, view.getWidth(), view.getHeight(), RFrameLayout.this.mProcesser.getRadius());
            }
        });
    }

    /**
     * Gives another view fixed-radius clipping through RoundOutlineProvider, whose radius is set
     * once at construction.
     */
    private final void setRoundRect(View view, float radius) {
        view.setClipToOutline(true);
        view.setOutlineProvider(new RoundOutlineProvider(radius));
    }
}
