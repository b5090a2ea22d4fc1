/*
 * Settings screen that shows and edits options stored in AppConfig.INSTANCE. onCreate sets the
 * layout and runs refreshSwitches, which copies the stored flags and the RAM limit label into the
 * views. onClick matches the tapped view against cached row containers. It then flips a switch and
 * writes it back, opens a threshold dialog, or starts WhileListActivity. A switch's on/off state
 * is held as the view's selected flag.
 */
package com.jalsator.free.cleaner.cacheclean.activity.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.AdConfigProvider;
import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.adapter.ResourceProbe;
import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ActivityUtils;
import com.jalsator.free.cleaner.cacheclean.dialog.ThresholdDialog;
import com.jalsator.free.cleaner.cacheclean.helper.NumberUtils;

import java.util.HashMap;

public final class SettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Position of ramLimitValue in ThresholdDialog's value list, used to pick the matching label;
     * the stored value must be in that list, otherwise indexOf gives -1 and the label lookup
     * throws.
     */
    private int ramLimitIndex;
    private int ramLimitValue;
    private ThresholdDialog ramLimitDialog;
    /**
     * Map from view id to the View found for it, created on first use.
     */
    private HashMap viewCache;

    public SettingsActivity() {
    }

    /**
     * Looks the id up in the map and calls findViewById only on a miss, storing the result; a null
     * result is stored but reads back as a miss, so lookup is retried next time. Only valid after
     * setContentView.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            cached = findViewById(id);
            this.viewCache.put(id, cached);
        }
        return cached;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because refreshSwitches looks up and casts
        // views from it.
        this.setContentView(R.layout.activity_settings);
        this.initViews();
    }

    private final void initViews() {
        String cl = "qurod" + (new ResourceProbe()).probe(138L);
        this.refreshSwitches();
    }

    public final void refreshSwitches() {
        ImageView arrowRight = (ImageView) this.getCachedView(R.id.arrowRight);
        // Tints the arrow icon with a fixed blue; parseColor accepts the #RRGGBB form used here.
        arrowRight.setColorFilter(Color.parseColor("#304FFE"));
        View realtimeSwitch = this.getCachedView(R.id.realtimeSwitch);
        // The realtime switch mirrors the install-app check flag, not a separately named realtime
        // setting.
        realtimeSwitch.setSelected(AppConfig.INSTANCE.isCheckInstallApp());
        View autoclean = this.getCachedView(R.id.ramSwitch);
        autoclean.setSelected(AppConfig.INSTANCE.isCheckRamRealtime());
        this.ramLimitValue = AppConfig.INSTANCE.getCheckRamLimitProgress();
        // Maps the stored limit to its label index, e.g. if the stored value is the third entry of
        // getThresholdValues, the third entry of getThresholdLabels is shown.
        this.ramLimitIndex = ThresholdDialog.Companion.getThresholdValues().indexOf(this.ramLimitValue);
        ((TextView) this.getCachedView(R.id.setRamLimitText)).setText(ThresholdDialog.Companion.getThresholdLabels().get(this.ramLimitIndex));
    }

    private final void onRealtimeRootClicked() {
        this.toggleRealtime();
    }

    private final void toggleRamSwitch() {
        String cl = "cizzokjlujlnqmra" + (new AdConfigProvider()).resolve("xhlqj", "shigjkdhtzlwbvhu");
        View autoclean = this.getCachedView(R.id.ramSwitch);
        // Flip first, then save: saveRamSwitch reads the view's new selected state, so reversing
        // these lines would store the old value.
        autoclean.setSelected(!autoclean.isSelected());
        this.saveRamSwitch();
    }

    private final void createRamLimitDialog() {
        // A new dialog is built on every tap and kept in the field, because showRamLimitDialog
        // works on the field rather than its argument.
        this.ramLimitDialog = new ThresholdDialog(this);
        ThresholdDialog thresholdDialog = this.ramLimitDialog;
        if (thresholdDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wkycaeke");
        }
        this.showRamLimitDialog(thresholdDialog);
    }

    private final void onProcessRootClicked() {
        String cl = "qurod" + (new ResourceProbe()).probe(138L);
        this.openWhiteListActivity();
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Views are compared with the cached instances, so getCachedView must return the same
        // objects the listener receives; unmatched views are ignored.
        if (Intrinsics.areEqual(v, this.getCachedView(R.id.returnBtn))) {
            this.finish();
        } else if (Intrinsics.areEqual(v, (RelativeLayout) this.getCachedView(R.id.realtimeRoot))) {
            this.onRealtimeRootClicked();
        } else if (Intrinsics.areEqual(v, (RelativeLayout) this.getCachedView(R.id.ramRoot))) {
            this.toggleRamSwitch();
        } else if (Intrinsics.areEqual(v, (RelativeLayout) this.getCachedView(R.id.setRamLimitRoot))) {
            this.createRamLimitDialog();
        } else if (Intrinsics.areEqual(v, (RelativeLayout) this.getCachedView(R.id.processRoot))) {
            this.onProcessRootClicked();
        }

    }

    private final void toggleRealtime() {
        NumberUtils.INSTANCE.multiplyPrecise(1, 24);
        View realtimeSwitch = this.getCachedView(R.id.realtimeSwitch);
        realtimeSwitch.setSelected(!realtimeSwitch.isSelected());
        // Reads the state back from the view after flipping it, so the stored flag always equals
        // what is shown.
        AppConfig.INSTANCE.setCheckInstallApp(this.getCachedView(R.id.realtimeSwitch).isSelected());
    }

    public final void saveRamSwitch() {
        AppConfig.INSTANCE.setCheckRamRealtime(this.getCachedView(R.id.ramSwitch).isSelected());
    }

    public final void openWhiteListActivity() {
        ActivityUtils.startActivity(this, WhileListActivity.class);
    }

    /**
     * The dialog argument is only null-checked; listener and show() go to this.ramLimitDialog. The
     * chosen label text is written to the limit row, but ramLimitValue and ramLimitIndex are not
     * updated here.
     */
    public final void showRamLimitDialog(ThresholdDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        ThresholdDialog current = this.ramLimitDialog;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wkycaeke");
        }

        current.setListener((ThresholdDialog.Listener) (new ThresholdDialog.Listener() {
            @Override
            public void onSelected(String text) {
                Intrinsics.checkNotNullParameter(text, "text");
                ((TextView) SettingsActivity.this.getCachedView(R.id.setRamLimitText)).setText(text);
            }
        }));
        current = this.ramLimitDialog;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wkycaeke");
        }

        current.show();
    }
}
