/*
 * Presents a prompt tied to a PermissionType. The OK button requests that permission through
 * PermissionChecker, and the close button reports dismissal to a callback. onCreate calls onShown,
 * which sizes the dialog to 280 by 276 dp, wires both buttons and fills the title and tips from
 * the type. When the type supplies no tips, three types get a sentence with a bold, colored,
 * clickable middle phrase that starts another activity and dismisses the dialog; other types keep
 * the tips text the layout defines. Both overrides return false, for back handling and for
 * touch-outside cancelling.
 */
package com.jalsator.free.cleaner.cacheclean.dialog;

import android.text.Spanned;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.activity.clean.CleanMainActivity;
import com.jalsator.free.cleaner.cacheclean.base.base.BaseDialog;
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil;
import com.jalsator.free.cleaner.cacheclean.base.anim.PermissionChecker;
import com.jalsator.free.cleaner.cacheclean.base.anim.PermissionChecker.PermissionType;
import com.jalsator.free.cleaner.cacheclean.phoneboost.BoostMainActivity;

public final class StatusDialog extends BaseDialog implements View.OnClickListener {
    public interface StatusCallback {
        void onDismiss();
    }

    /**
     * Decides the title, the tips text, the link target and which permission OK requests.
     */
    private final PermissionType statusType;
    private final StatusCallback callBack;
    /**
     * Used both to start the linked activity and as the argument to requestPermission.
     */
    private final AppCompatActivity activity;
    public final AppCompatActivity getActivity() { return this.activity; }

    @Override protected int getLayoutResId() { return R.layout.dialog_permission; }
    @Override protected boolean shouldHandleBack() { return false; }
    @Override protected boolean shouldCancelOnTouchOutside() { return false; }

    public StatusDialog(AppCompatActivity activity, PermissionType type, StatusCallback callBack) {
        super(activity, 0);
        this.activity = activity;
        this.statusType = type;
        this.callBack = callBack;
    }

    @Override protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); onShown(); }

    @Override
    protected void onShown() {
        setupLayout();
        findViewById(R.id.okBtn).setOnClickListener(this);
        findViewById(R.id.closeBtn).setOnClickListener(this);
        bindContent();
    }

    private void setupLayout() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = DensityUtil.INSTANCE.dpToPxWithContext(getContext(), 280f);
        layoutParams.height = DensityUtil.INSTANCE.dpToPxWithContext(getContext(), 276f);
        layoutParams.gravity = Gravity.CENTER;
        View dialogView = getDialogView();
        if (dialogView != null) { dialogView.setLayoutParams(layoutParams); }
    }

    private void bindContent() {
        TextView tvTitle = (TextView) findViewById(R.id.titleTv);
        tvTitle.setText(statusType.getTitle());
        String tips = statusType.getTips();
        // TextUtils.isEmpty covers both null and "", and either one leads to the built-in
        // clickable tips.
        if (!TextUtils.isEmpty(tips)) {
            TextView tvTips = (TextView) findViewById(R.id.tipsTv);
            tvTips.setText(tips);
        } else {
            setupTipsForType();
        }
    }

    private void setupTipsForType() {
        // Storate and NotifiAccess both link to CleanMainActivity, and UsageAccess links to
        // BoostMainActivity. Any other type leaves tipsTv unchanged.
        if (statusType == PermissionType.Storate) {
            TextView tvTips = (TextView) findViewById(R.id.tipsTv);
            setClickableTip(tvTips,
                "You have too many unnecessary files on you device.",
                " [ Clean ] ",
                "can help you clear them!",
                CleanMainActivity.class);
        } else if (statusType == PermissionType.UsageAccess) {
            TextView tvTips2 = (TextView) findViewById(R.id.tipsTv);
            setClickableTip(tvTips2,
                "You device is running slowly.",
                " [Boost] ",
                "can help you free up RAM!",
                BoostMainActivity.class);
        } else if (statusType == PermissionType.NotifiAccess) {
            TextView tvTips3 = (TextView) findViewById(R.id.tipsTv);
            setClickableTip(tvTips3,
                "Too much message on your notification panel.",
                " [Notification Cleaner] ",
                "can help you clean them in one tap!",
                CleanMainActivity.class);
        }
    }

    private void setClickableTip(TextView tipView, String str1, String str2, String str3,
                                  Class<? extends Activity> targetActivity) {
        // The span bounds come from the string lengths. For the Boost tip, str1 is 29 characters
        // and str2 " [Boost] " is 9, so all three spans cover 29 to 38, with the end exclusive.
        SpannableString spannable = new SpannableString(str1 + str2 + str3);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3E4293"));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View p0) {
                // The link starts the target activity from the stored activity and closes the
                // dialog. The StatusCallback is not called on this path.
                getActivity().startActivity(new Intent(getActivity(), targetActivity));
                dismiss();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Paints the link with the theme's link color and drops the default underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        // Text typed at either edge is not absorbed into the span.
        spannable.setSpan(clickableSpan, str1.length(), str1.length() + str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(foregroundColorSpan, str1.length(), str1.length() + str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(styleSpan, str1.length(), str1.length() + str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipView.setText(spannable);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
        tipView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        // The clicked view is compared by identity with views looked up on every click.
        if (v == findViewById(R.id.okBtn)) {
            PermissionChecker.requestPermission(activity, 2, statusType);
            // OK dismisses without calling the callback; only the close button calls onDismiss,
            // and it does so after the dialog is dismissed.
            dismiss();
        } else if (v == findViewById(R.id.closeBtn)) {
            dismiss();
            callBack.onDismiss();
        }
    }
}
