/*
 * Settings hub that shows how many days since install the phone has been optimized and binds the
 * no-ads row to PayDialogManager. It routes clicks on each row to a screen, a dialog or a share
 * sheet. onClick matches the clicked view against cached views by id, and the cache is filled on
 * first use. Going back also asks AdHelper to show an ad once the normal back handling has run.
 */
package com.jalsator.free.cleaner.cacheclean.activity.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.base.view.RFrameLayout;
import com.jalsator.free.cleaner.cacheclean.dialog.RatingDialog;
import com.jalsator.free.cleaner.cacheclean.helper.AdHelper;
import com.jalsator.free.cleaner.cacheclean.main.PolicyShowActivity;
import com.jalsator.free.cleaner.cacheclean.main.SecurityActivity;
import com.jalsator.free.cleaner.cacheclean.pay.category.CleanCategory;
import com.jalsator.free.cleaner.cacheclean.pay.popup.PayDialogManager;

import java.util.HashMap;

public final class SetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Starts the given activity class with a plain explicit intent that carries no extras.
     */
    private final <T extends Activity> void startActivityOf(Class<T> cls) {
        startActivity(new Intent(this, cls));
    }
    /**
     * Sends a plain-text ACTION_SEND share whose text is a store listing URL with this app's
     * package name as the id. NEW_TASK lets the share start from any Activity passed in. Any
     * exception, such as ActivityNotFoundException when no app accepts the share, is swallowed, so
     * the tap then does nothing.
     */
    public final void shareApp(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            StringBuilder r = new StringBuilder();
            r.append("https://play.google.com/store/apps/details?id=");
            r.append(activity.getPackageName());
            intent.putExtra("android.intent.extra.TEXT", r.toString());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("text/plain");
            activity.startActivity(intent);
        } catch (Exception unused) {
        }
    }

    private void showOptimizedText() {
        // Html.fromHtml renders the font tag, so only the day count and the word "days" take the
        // colour; for example, 3 install days reads "Your phone has been optimized for 3 days."
        String text = "Your phone has been optimized for <font color=#56FF86>" + AppConfig.INSTANCE.getInstallDays() + " days.</font>";
        ((TextView) findCachedView(R.id.totalTv)).setText(Html.fromHtml(text));
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the ad request follows the normal back navigation.
        super.onBackPressed();
        AdHelper.INSTANCE.showScanAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Fills the day count once per creation, so it is not updated if the screen stays open
        // across a day boundary.
        showOptimizedText();
        PayDialogManager payDialogManager = PayDialogManager.instance;
        RFrameLayout rFrameLayout = (RFrameLayout) findCachedView(R.id.noAdRoot);
        Intrinsics.checkNotNullExpressionValue(rFrameLayout, "noAdRoot");
        // The two TextViews are created here and never attached to a layout, so of the bound views
        // only noAdRoot appears on screen.
        payDialogManager.bindPayViews(rFrameLayout, new TextView(this), new TextView(this));
    }
    public void onClick(View view) {
        // Conditions are checked in order and only the first match acts. Intrinsics.areEqual
        // tolerates a null cached view, so an id missing from the layout counts as no match, and a
        // view matching none of the ids does nothing.
        Intrinsics.checkNotNullParameter(view, "v");
        if (Intrinsics.areEqual(view, findCachedView(R.id.backBtn))) {
            onBackPressed();
        } else if (Intrinsics.areEqual(view, findCachedView(R.id.permissonRoot))) {
            startActivityOf(SecurityActivity.class);
        } else if (Intrinsics.areEqual(view, findCachedView(R.id.reminderRoot))) {
            startActivityOf(NotiActivity.class);
        } else if (Intrinsics.areEqual(view, findCachedView(R.id.whitelistRoot))) {
            startActivityOf(WhileListActivity.class);
        } else if (Intrinsics.areEqual(view, findCachedView(R.id.rateRoot))) {
            new RatingDialog(this).show();
        } else if (Intrinsics.areEqual(view, findCachedView(R.id.shareRoot))) {
            shareApp(this);
        } else if (Intrinsics.areEqual(view, findCachedView(R.id.noAdRoot))) {
            // Opens the pay dialog tagged with CleanCategory.Settings as its source, passing null
            // for the last argument.
            PayDialogManager.instance.showPayDialogFrom(this, CleanCategory.Settings, null);
        } else if (Intrinsics.areEqual(view, findCachedView(R.id.policyBtn))) {
            Intent intent = new Intent(this, PolicyShowActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Caches findViewById results by id for this activity. Null results are stored but are
     * searched again on the next call.
     */
    public View findCachedView(int items) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(items));
        if (view == null) {
            view = findViewById(items);
            viewCache.put(Integer.valueOf(items), view);
        }
        return view;
    }

    private HashMap viewCache;

}
