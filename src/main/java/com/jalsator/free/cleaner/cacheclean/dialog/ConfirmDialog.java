/*
 * Shows a fixed-size confirmation dialog and reports the user's choice to a listener. onCreate
 * calls onShown, which sizes the dialog view to 280 by 208 dp, centers it and routes both buttons
 * to this class's onClick. Each click notifies the listener first and then dismisses the dialog,
 * so listener code runs while the dialog is still showing. The overrides tell BaseDialog not to
 * handle back and to cancel on an outside touch.
 */
package com.jalsator.free.cleaner.cacheclean.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.base.base.BaseDialog;
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil;

public final class ConfirmDialog extends BaseDialog implements View.OnClickListener {
    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * This is never null-checked, and clicks call it directly, so a null listener throws on the
     * first click.
     */
    private final ConfirmListener mActionListener;

    @Override protected int getLayoutResId() { return R.layout.dialog_confirm; }
    @Override protected boolean shouldHandleBack() { return false; }
    @Override protected boolean shouldCancelOnTouchOutside() { return true; }

    public ConfirmDialog(Context context, ConfirmListener listener) {
        super(context, 0);
        mActionListener = listener;
    }

    /**
     * onShown is invoked here, after super.onCreate, so its view lookups run once the base setup
     * has finished.
     */
    @Override protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); onShown(); }
    @Override protected void onShown() {
        setupLayout();
        findViewById(R.id.stopBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
    }

    private void setupLayout() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Only width, height and gravity are set, and they replace any params the view already
        // had. If getDialogView returns null, sizing is skipped.
        layoutParams.width = DensityUtil.INSTANCE.dpToPxWithContext(getContext(), 280f);
        layoutParams.height = DensityUtil.INSTANCE.dpToPxWithContext(getContext(), 208f);
        layoutParams.gravity = Gravity.CENTER;
        View dialogView = getDialogView();
        if (dialogView != null) { dialogView.setLayoutParams(layoutParams); }
    }

    @Override
    public void onClick(View view) {
        // Ids other than the two buttons are ignored.
        switch (view.getId()) {
            case R.id.stopBtn:
                mActionListener.onCancel(); dismiss(); break;
            case R.id.confirmBtn:
                mActionListener.onConfirm(); dismiss(); break;
        }
    }
}
