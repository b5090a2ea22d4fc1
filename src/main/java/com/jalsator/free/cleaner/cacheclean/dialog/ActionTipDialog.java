/*
 * Shows a fixed-size, centred tip dialog built from a notification type and a value string. The
 * type supplies the action button's title and an HTML message that is formatted with the value.
 * Tapping the action button dismisses the dialog and then opens a screen chosen by the type. All
 * view setup happens in onShown, which onCreate calls: it sizes the view, wires both buttons and
 * fills in the text.
 */
package com.jalsator.free.cleaner.cacheclean.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.activity.clean.CleanMainActivity;
import com.jalsator.free.cleaner.cacheclean.activity.power.BatteryOptMainActivity;
import com.jalsator.free.cleaner.cacheclean.base.base.BaseDialog;
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2;

public final class ActionTipDialog extends BaseDialog {
    private final String value;
    private final NotificationHelper2.NotificationType type;

    public ActionTipDialog(Context context, String value, NotificationHelper2.NotificationType type) {
        super(context, 0);
        this.value = value;
        this.type = type;
    }

    /**
     * Only the Uninstall and Charge types lead anywhere: the clean screen and the battery screen.
     * Each intent carries value under the extra key "value". Any other type leaves intent null, so
     * nothing is started. FLAG_ACTIVITY_NEW_TASK lets startActivity work from a dialog context
     * that need not be an activity.
     */
    private final void startTargetActivity() {
        Intent intent = null;
        if (type == NotificationHelper2.NotificationType.Uninstall) {
            intent = new Intent(getContext(), CleanMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("value", value);
        } else if (type == NotificationHelper2.NotificationType.Charge) {
            intent = new Intent(getContext(), BatteryOptMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("value", value);
        }
        if (intent != null) {
            getContext().startActivity(intent);
        }
    }

    /**
     * Sizes the dialog view to 280 by 252 dp, converted to pixels for the current density, and
     * centres it in its FrameLayout parent. The MATCH_PARENT values given to the constructor are
     * overwritten at once. If getDialogView returns null, the layout is left as it was.
     */
    private final void applyLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        DensityUtil densityUtil = DensityUtil.INSTANCE;
        Context context = getContext();
        layoutParams.width = densityUtil.dpToPxWithContext(context, 280f);

        DensityUtil densityUtil2 = DensityUtil.INSTANCE;
        Context context2 = getContext();
        layoutParams.height = densityUtil2.dpToPxWithContext(context2, 252f);

        layoutParams.gravity = Gravity.CENTER;
        View dialogView = getDialogView();
        if (dialogView != null) {
            dialogView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_action_tip;
    }

    @Override
    protected boolean shouldHandleBack() {
        return false;
    }

    @Override
    protected boolean shouldCancelOnTouchOutside() {
        return true;
    }

    @Override
    protected void onShown() {
        applyLayoutParams();


        // Close only dismisses. The action button dismisses first and then starts the screen
        // picked in startTargetActivity.
        findViewById(R.id.closeBtn).setOnClickListener(v -> dismiss());
        ((TextView) findViewById(R.id.actionBtn)).setOnClickListener(v -> {
            dismiss();
            startTargetActivity();
        });

        TextView _actionBtn2 = (TextView)findViewById(R.id.actionBtn);
        _actionBtn2.setText(type.getTitle());
        TextView _tipsTv = (TextView)findViewById(R.id.tipsTv);
        // The message is parsed as HTML, so markup in the text from type.getMessage(value) is
        // rendered as styling rather than shown literally.
        _tipsTv.setText(Html.fromHtml(type.getMessage(value)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the view setup once per creation of the dialog, not on every show.
        onShown();
    }
}
