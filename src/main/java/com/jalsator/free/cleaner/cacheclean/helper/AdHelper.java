package com.jalsator.free.cleaner.cacheclean.helper;

import android.widget.FrameLayout;

import com.jalsator.free.cleaner.cacheclean.lib.ui.scan.AdBannerHelper;
import com.jalsator.free.cleaner.cacheclean.lib.ui.scan.AdSetup;
import com.jalsator.free.cleaner.cacheclean.lib.util.StartupTask;
import com.jalsator.free.cleaner.cacheclean.pay.billing.BillingManager;

/**
 * Keeps the ad calls apart from the main app logic; scan ads are skipped for users
 * who are eligible through billing.
 */
public final class AdHelper {

    public static final AdHelper INSTANCE = new AdHelper();


    private AdHelper() {
    }

    public final boolean isProUser() {
        return BillingManager.instance.isEligible();
    }

    public final void loadScanAd() {
        if(isProUser())
            return;
        AdSetup.loadDefault();
    }

    public final void showScanAd() {
        if(isProUser())
            return;
        AdSetup.reload();
    }

    public final void showBanner(FrameLayout viewGroup, StartupTask task) {
        AdBannerHelper.bindPending(task, viewGroup);

    }
}
