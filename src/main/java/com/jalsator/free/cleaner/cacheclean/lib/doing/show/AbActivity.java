package com.jalsator.free.cleaner.cacheclean.lib.doing.show;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAd;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.AdDisplayer;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.NativeAdDisplayer;

/**
 * The screen ads are shown from outside a page: started by LaunchReceiver it shows the pending
 * interstitial (AdDisplayer) and closes; started by AdActivityRouter it shows a native ad full screen.
 */
public class AbActivity extends Activity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, AbActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        NativeAd nativeAd = AdActivityRouter.takeAd();
        if (nativeAd != null) {
            NativeAdDisplayer.showFbNative(nativeAd, root, null);
            return;
        }
        AdDisplayer.showPendingAd();
        finish();
    }
}
