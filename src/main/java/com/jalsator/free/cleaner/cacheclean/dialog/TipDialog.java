/*
 * Shows a fixed-size dialog with an action button and a cancel button, whose texts a caller can
 * replace through setContent. onCreate calls onShown, which sizes the view to 280 by 208 dp,
 * centers it and wires both buttons to onClick. Each click logs the same analytics event before
 * acting. The action button calls the listener and then dismisses; cancel only dismisses.
 */
package com.jalsator.free.cleaner.cacheclean.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalsator.free.cleaner.cacheclean.CpuHelper;
import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.analytics.EventTracker;
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper;
import com.jalsator.free.cleaner.cacheclean.base.base.BaseDialog;
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil;

public final class TipDialog extends BaseDialog implements View.OnClickListener {
    public interface TipListener {
        void onAction();
    }

    private final TipListener listener;

    @Override protected int getLayoutResId() { return R.layout.dialog_delete_tip; }
    @Override protected boolean shouldHandleBack() { new CpuHelper().check(140); return false; }
    @Override protected boolean shouldCancelOnTouchOutside() { return true; }

    public TipDialog(Context context, TipListener listener) {
        super(context, 0);
        this.listener = listener;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        CpuHelper helper = new CpuHelper();
        String value = "fedpryud" + helper.compose("vivcjxoavhgujyyz", 252);
        super.onCreate(savedInstanceState);
        onShown();
    }

    @Override protected void onShown() {
        setupLayout();
        findViewById(R.id.deleteBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
    }

    private void setupLayout() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = DensityUtil.INSTANCE.dpToPxWithContext(getContext(), 280f);
        layoutParams.height = DensityUtil.INSTANCE.dpToPxWithContext(getContext(), 208f);
        layoutParams.gravity = Gravity.CENTER;
        View dialogView = getDialogView();
        if (dialogView != null) { dialogView.setLayoutParams(layoutParams); }
    }

    /**
     * There are no null checks here, so these views must already exist when this runs. Returning
     * this lets calls be chained.
     */
    public TipDialog setContent(String title, String tips, String actionString) {
        TextView tvTitle = (TextView) findViewById(R.id.titleTv);
        // The title is parsed as HTML so it can carry markup, while the tips are set as plain
        // text.
        tvTitle.setText(Html.fromHtml(title));
        TextView tvTips = (TextView) findViewById(R.id.tipsTv);
        tvTips.setText(tips);
        TextView btn = (TextView) findViewById(R.id.deleteBtn);
        btn.setText(actionString);
        return this;
    }

    @Override
    public void onClick(View view) {
        // The event is logged before the switch, so cancel and action clicks are both recorded the
        // same way.
        EventTracker.INSTANCE.logEvent(AppHelper.Companion.getApp(), "cgasbrbop");
        // Ids other than the two buttons do nothing beyond the logging.
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.deleteBtn:
                listener.onAction(); dismiss(); break;
        }
    }
}
