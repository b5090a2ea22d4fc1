/*
 * Renders a native ad into the FrameLayout supplied by a PageState and reports whether the render
 * happened. showNativeAd checks the state, then branches on the ad's type to showAdmobNative or
 * showFbNative. Each of these inflates its own layout, binds the ad's text and images to views,
 * swaps the layout into the container through showInContainer and calls requestNativeAd.
 * requestNativeAd wraps the flag and the PageState in a NavigationState and posts it as a
 * NATIVE_RESULT task through PreloadDispatcher. Inputs and views are kept in static fields, so
 * only references from the latest render are held.
 */
package com.jalsator.free.cleaner.cacheclean.lib.doing.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsator.free.cleaner.cacheclean.lib.R;
import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.device.Logger;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.NavigationState;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class NativeAdDisplayer {

    private static FrameLayout pendingLayout;
    private static PageState requestAd;
    private static boolean shown;
    private static NavigationState requestResult;
    private static Object adObject;
    private static PageState currentAd;

    /**
     * The parameter shadows the static field of the same name, hence the class-qualified
     * assignments. Every path through showNativeAd, showAdmobNative and showFbNative that reaches
     * a result ends here, with true after a render and false otherwise.
     */
    public static void requestNativeAd(boolean shown,  PageState ad) {
        NativeAdDisplayer.shown = shown;
        NativeAdDisplayer.requestAd = ad;
        NativeAdDisplayer.requestResult = new NavigationState(shown);
        // Attaching the request's PageState lets the posted result carry the same state it
        // answers.
        NativeAdDisplayer.requestResult.attach(requestAd);
        PreloadTask.PreloadTaskBuilder taskBuilder = new PreloadTask.PreloadTaskBuilder(PreloadTask.PreloadType.NATIVE_RESULT);
        taskBuilder.setState(requestResult);
        PreloadDispatcher.setRequest(taskBuilder.build());
    }
    public static void showNativeAd(PageState ad) {
        currentAd = ad;
        // both the parent view and the loaded ad are required
        if (currentAd == null || currentAd.getParentView() == null || currentAd.peekHolder() == null) {
            requestNativeAd(false, currentAd);
            return;
        }

        adObject = currentAd.peekHolder();
        // The parent view sits behind a reference whose get() result is cast to FrameLayout. If
        // that reference has been cleared, null is passed on, and both show methods report it as
        // failure.
        pendingLayout = (FrameLayout) currentAd.getParentView().get();
        // An ad of neither type renders nothing and posts no result.
        if (adObject instanceof UnifiedNativeAd) {
            showAdmobNative((UnifiedNativeAd) adObject, pendingLayout, currentAd);
        } else if (adObject instanceof NativeAd) {
            showFbNative((NativeAd) adObject, pendingLayout, currentAd);
        }
    }

    private static UnifiedNativeAd admobNativeAd;
    private static TextView headlineView;
    private static View admobView;
    private static UnifiedNativeAdView admobAdView;
    private static FrameLayout admobContainer;
    private static MediaView admobMediaView;
    private static ImageView admobIconView;
    private static TextView admobActionButton;
    private static PageState admobAd;
    private static TextView admobBodyView;
    private static Context admobContext;
    public static void showAdmobNative(UnifiedNativeAd nativeAd, FrameLayout container, PageState ad) {
        admobNativeAd = nativeAd;
        admobContainer = container;
        admobAd = ad;
        if (admobNativeAd == null) {
            Logger.logDebug(StringDecoder.decode(""));
            requestNativeAd(false, admobAd);
            return;
        }
        if (admobContainer == null) {
            Logger.logDebug(StringDecoder.decode(""));
            requestNativeAd(false, admobAd);
            return;
        }
        admobContext = admobContainer.getContext();
        // The layout is inflated with a null root, so its own root layout params are dropped;
        // showInContainer supplies MATCH_PARENT params when it attaches the view.
        admobView = View.inflate(admobContext, R.layout.adview_native_admob, null);
        admobAdView = admobView.findViewById(R.id.adRoot);
        headlineView = admobView.findViewById(R.id.socialTv);
        admobMediaView = admobView.findViewById(R.id.mediaView);
        admobIconView = admobView.findViewById(R.id.iconView);
        admobActionButton = admobView.findViewById(R.id.actionBtn);
        admobBodyView = admobView.findViewById(R.id.bodyTv);

        // The headline is set unconditionally. Icon, call to action and body are hidden with
        // INVISIBLE when null, so they keep their space in the layout.
        headlineView.setText(admobNativeAd.getHeadline());

        if (admobNativeAd.getIcon() == null) {
            admobIconView.setVisibility(View.INVISIBLE);
        } else {
            admobIconView.setImageDrawable(admobNativeAd.getIcon().getDrawable());
            admobIconView.setVisibility(View.VISIBLE);
        }

        if (admobNativeAd.getCallToAction() == null) {
            admobActionButton.setVisibility(View.INVISIBLE);
        } else {
            admobActionButton.setVisibility(View.VISIBLE);
            admobActionButton.setText(admobNativeAd.getCallToAction());
        }

        if (admobNativeAd.getBody() == null) {
            admobBodyView.setVisibility(View.INVISIBLE);
        } else {
            admobBodyView.setVisibility(View.VISIBLE);
            admobBodyView.setText(admobNativeAd.getBody());
        }

        // The asset views are registered with the UnifiedNativeAdView before setNativeAd, so the
        // SDK knows which views belong to which asset when the ad is bound.
        admobAdView.setHeadlineView(headlineView);
        admobAdView.setMediaView(admobMediaView);
        admobAdView.setCallToActionView(admobActionButton);
        admobAdView.setBodyView(admobBodyView);
        admobAdView.setNativeAd(admobNativeAd);
        // This replaces whatever the container held before; the result is posted only after the
        // view is attached.
        showInContainer(admobContainer, admobView);
        requestNativeAd(true, admobAd);
    }

    private static FrameLayout fbContainer;
    private static NativeAd fbNativeAdRef;
    private static Context fbContext;
    private static NativeAdLayout fbAdLayout;
    private static PageState fbAd;
    private static View fbView;
    private static com.facebook.ads.MediaView fbMediaView;
    private static TextView fbActionButton;
    private static ImageView fbIconView;
    private static TextView fbSocialView;
    private static TextView fbBodyView;
    private static ViewGroup fbOptionsRoot;
    private static AdOptionsView optionsView;
    private static List<View> clickableViews;
    public static void showFbNative(NativeAd nativeAd, FrameLayout container, PageState ad) {
        fbNativeAdRef = nativeAd;
        fbContainer = container;
        fbAd = ad;
        if (fbNativeAdRef == null) {
            Logger.logDebug(StringDecoder.decode(""));
            requestNativeAd(false, fbAd);
            return;
        }
        if (fbContainer == null) {
            Logger.logDebug(StringDecoder.decode(""));
            requestNativeAd(false, fbAd);
            return;
        }
        // A native ad that is invalidated or not yet loaded is reported as failure before any view
        // is inflated.
        if (fbNativeAdRef.isAdInvalidated() || !fbNativeAdRef.isAdLoaded()) {
            Logger.logDebug(StringDecoder.decode(""));
            requestNativeAd(false, fbAd);
            return;
        }

        fbContext = fbContainer.getContext();
        fbView = View.inflate(fbContext, R.layout.adview_native_fb, null);
        fbAdLayout = fbView.findViewById(R.id.adRoot);
        fbMediaView = fbView.findViewById(R.id.mediaView);
        fbActionButton = fbView.findViewById(R.id.actionBtn);
        fbIconView = fbView.findViewById(R.id.iconView);
        fbSocialView = fbView.findViewById(R.id.socialTv);
        fbBodyView = fbView.findViewById(R.id.bodyTv);
        fbOptionsRoot = fbView.findViewById(R.id.optionsRoot);

        fbBodyView.setText(fbNativeAdRef.getAdBodyText());
        fbSocialView.setText(fbNativeAdRef.getAdSocialContext());
        // With no call to action the button becomes INVISIBLE, but its text is still set from
        // getAdCallToAction.
        fbActionButton.setVisibility(fbNativeAdRef.hasCallToAction()?View.VISIBLE:View.INVISIBLE);
        fbActionButton.setText(fbNativeAdRef.getAdCallToAction());


        // Any earlier view registration of this ad is cleared before the new views are registered
        // below.
        fbNativeAdRef.unregisterView();
        optionsView = new AdOptionsView(fbContext, fbNativeAdRef, fbAdLayout);
        // Clearing the options root first means repeated renders never stack several AdOptionsView
        // instances in it.
        fbOptionsRoot.removeAllViews();
        fbOptionsRoot.addView(optionsView, 0);

        // Only these three text views are passed as clickable; the media and icon views go in as
        // separate arguments.
        clickableViews = new ArrayList<>();
        clickableViews.add(fbActionButton);
        clickableViews.add(fbBodyView);
        clickableViews.add(fbSocialView);

        // The whole inflated view is registered together with the media and icon views, so the SDK
        // can track interaction on them.
        fbNativeAdRef.registerViewForInteraction(
                fbView,
                fbMediaView,
                fbIconView,
                clickableViews);
        showInContainer(fbContainer, fbView);
        requestNativeAd(true, fbAd);
    }

    private static FrameLayout hostLayout;
    private static View contentView;
    private static FrameLayout.LayoutParams contentParams;

    /**
     * The new view fills the host in both directions, and every earlier child is removed first, so
     * the host shows one ad at a time.
     */
    private static void showInContainer(FrameLayout fl, View view) {
        hostLayout = fl;
        contentView = view;
        contentParams =  new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        hostLayout.removeAllViews();
        addContent(hostLayout, contentView, contentParams);
    }

    // Adds the stored content to the stored host; the arguments themselves are not used.
    protected static void addContent(FrameLayout container, View content, FrameLayout.LayoutParams layoutParams) {
        // Relies on showInContainer having set hostLayout, contentView and contentParams just
        // before this call.
        hostLayout.addView(contentView, contentParams);
    }
}
