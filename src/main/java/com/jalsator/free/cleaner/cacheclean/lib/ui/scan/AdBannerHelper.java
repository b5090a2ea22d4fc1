/*
 * Keeps ad setup state in static fields and registers builder-made ad configs with CallbackBridge.
 * bindPending is the entry point: it stores the spec and layout, then registers an INTERSTITIAL
 * config around the spec. Through applyPending and bindBanner it then creates a disabled PageState
 * tied to the layout and registers a BANNER config for it. Because all state is static, each call
 * overwrites what the previous one stored.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.scan;

import android.widget.FrameLayout;

import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;
import com.jalsator.free.cleaner.cacheclean.lib.common.util.AdConfigProvider;
import com.jalsator.free.cleaner.cacheclean.lib.util.CallbackBridge;
import com.jalsator.free.cleaner.cacheclean.lib.util.StartupTask;

import java.lang.ref.WeakReference;

public class AdBannerHelper {

    private static StartupTask bannerAd;
    private static PageState bannerLoader;
    private static FrameLayout bannerLayout;
    private static StartupTask bannerSpec;
    private static PageState interstitialLoader;
    private static StartupTask pendingSpec;
    private static FrameLayout pendingLayout;

    /**
     * Works from interstitialLoader and bannerSpec rather than its arguments, so bindBanner must
     * set them first. Otherwise interstitialLoader is null and setItem throws
     * NullPointerException.
     */
    public  static void showBanner(FrameLayout layout, StartupTask spec, PageState state) {
        interstitialLoader.setItem(bannerSpec);
        final AdConfigProvider.Builder builder = new AdConfigProvider.Builder(AdConfigProvider.AdConfig.BANNER);
        builder.setPageState(interstitialLoader);
        CallbackBridge.setCallback(builder.build());
    }

    public static void setupLoader(StartupTask adOrDialogSpec) {

        bannerAd = adOrDialogSpec;

        bannerLoader = new PageState();
        bannerLoader.setItem(bannerAd);
        final AdConfigProvider.Builder builder = new AdConfigProvider.Builder(AdConfigProvider.AdConfig.INTERSTITIAL);
        builder.setPageState(bannerLoader);
        CallbackBridge.setCallback(builder.build());
    }

    public static void bindBanner(FrameLayout layout, StartupTask adOrDialogSpec) {

        bannerLayout = layout;
        bannerSpec = adOrDialogSpec;

        interstitialLoader = new PageState();
        interstitialLoader.setEnabled(false);
        // The container is handed over only as a WeakReference, which by itself does not keep the
        // layout from being collected.
        interstitialLoader.setContainer(new WeakReference<>(bannerLayout));

        showBanner(bannerLayout, bannerSpec, interstitialLoader);
    }

    public static void bindPending(StartupTask spec, FrameLayout layout) {
        pendingSpec = spec;
        pendingLayout = layout;

        setupLoader(pendingSpec);
        applyPending(pendingSpec, pendingLayout);
    }

    private static void applyPending(StartupTask spec, FrameLayout layout) {
        bindBanner(pendingLayout, pendingSpec);
    }

}
