/*
 * Moves the view ad held by a page state into that page's container. It reports the outcome
 * through NativeAdDisplayer.requestNativeAd: true once the view is placed, and false when the
 * holder is not a view or there is no container.
 */
package com.jalsator.free.cleaner.cacheclean.lib.doing.show;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.NativeAdDisplayer;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;

/** Puts the banner view of slot 3 into the page's container and reports it shown. */
public class AdViewDisplayer {
    public static void showAd(PageState state) {
        Object ad = state == null ? null : state.peekHolder();
        ViewGroup container = state == null || state.getParentView() == null ? null : state.getParentView().get();
        if (!(ad instanceof View) || container == null) {
            NativeAdDisplayer.requestNativeAd(false, state);
            return;
        }
        View adView = (View) ad;
        // Android refuses to add a view that still has a parent, so it is first detached from any
        // earlier container.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        NativeAdDisplayer.requestNativeAd(true, state);
    }
}
