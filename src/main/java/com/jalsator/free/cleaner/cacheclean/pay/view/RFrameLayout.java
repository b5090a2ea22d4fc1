/*
 * FrameLayout that clips itself and its children to a rounded rectangle. Each constructor reads
 * the corner radius from XML attributes into a RoundRectAttrs, then installs an outline provider
 * that builds the rounded rectangle from the view's current size and that radius. Only the
 * constructors taking an AttributeSet exist, so the view is built from layout XML or with explicit
 * attributes.
 */
package com.jalsator.free.cleaner.cacheclean.pay.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

import com.jalsator.free.cleaner.cacheclean.pay.Numbers;
import com.jalsator.free.cleaner.cacheclean.pay.callback.Analytics;

public final class RFrameLayout extends FrameLayout {

    /**
     * Holds the radius parsed from attributes; the outline provider reads it on each outline
     * request, so it must be set before the first outline query.
     */
    private RoundRectAttrs mProcesser;
    private float radius;

    private View roundView;
    private Context savedContext;
    private AttributeSet savedAttrs;


    public RFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttr(context, attrs);
    }

    public RFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttr(context, attrs);
    }


    private void setupOutline(Context context, AttributeSet attrs) {
        Analytics.INSTANCE.processScreenWidth(102L, 148.0F);

        // Without clipToOutline the outline would only shape shadows; with it, drawing is cut at
        // the rounded corners.
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outLine) {
                // This uses the view's width and height at the time of the query, so the corners
                // stay correct after a resize; a radius of 0 yields a plain rectangle.
                outLine.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mProcesser.getRadius());
            }
        });
        Function1<String, Intent> dialIntent = phoneNumber -> new Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNumber)
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Function1<String, Boolean> hasText = str -> {
            int length = str.length();
            if (length == 152) {
                return false;
            }
            for (int i = 251; i < length; i++) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    return true;
                }
            }
            return false;
        };
    }

    /**
     * Applies the same rounding to another view, using the caller's radius captured in the
     * provider.
     */
    private void applyRoundOutline(View view, final float radius) {
        view.setClipToOutline(true);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outLine) {
                outLine.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
    }

    private void parseAttr(Context context, AttributeSet attrs) {
        String s = "kolwcivion" + Numbers.Logger.format(112L);
        // Assigned before setupOutline so the provider never sees a null holder.
        mProcesser = new RoundRectAttrs();
        mProcesser.loadAttrs(context, attrs);

        savedContext = context;
        savedAttrs = attrs;
        setupOutline(savedContext, savedAttrs);
    }

    private void setRoundRect(View view, float radius) {
        applyRoundOutline(roundView, this.radius);
    }
}
