/*
 * Collects a star rating and routes it either to app rating or to feedback. onShown sizes the
 * dialog, gathers each child of the star row into starViews, and wires them and a feedback area to
 * click handlers. Tapping a star selects it and every star before it; the star at index 4 submits
 * on its own after 500 ms. The feedback area submits the current rating at once. Submission is
 * posted to the UI thread: index 4 opens app rating, while any other value sends a feedback email
 * if hasEmailApp reports true, or otherwise shows a thank-you toast, and then the dialog is
 * dismissed.
 */
package com.jalsator.free.cleaner.cacheclean.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.FeedbackHelper;
import com.jalsator.free.cleaner.cacheclean.base.base.BaseDialog;
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public final class RatingDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Zero-based index of the last tapped star. It starts at 0, so submitting through feedback
     * before any tap sends 0.
     */
    private int rating;
    /**
     * Filled in the order the children appear in the star row, so each view's list index is its
     * rating value.
     */
    private final List<View> starViews;
    private final Activity activity;
    public final Activity getActivity() { return this.activity; }

    @Override protected int getLayoutResId() { return R.layout.dialog_rating; }
    @Override protected boolean shouldHandleBack() { return true; }
    @Override protected boolean shouldCancelOnTouchOutside() { return true; }

    public RatingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        this.starViews = new ArrayList<>();
    }

    @Override
    protected void onShown() { bindStars(); }

    private void bindStars() {
        setupLayout();
        LinearLayout starRoot = (LinearLayout) findViewById(R.id.starRoot);
        int childCount = starRoot.getChildCount();
        // starViews is only ever appended to. If bindStars ran twice the children would be added
        // again, but indexOf returns the first position, so ratings would stay the same.
        for (int i = 0; i < childCount; i++) {
            View child = ((LinearLayout) findViewById(R.id.starRoot)).getChildAt(i);
            child.setOnClickListener(this);
            List<View> views = starViews;
            views.add(child);
        }
        for (View v : starViews) {
            v.setOnClickListener(this);
        }
        FrameLayout feedBack = (FrameLayout) findViewById(R.id.feedBack);
        feedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                // Sends whatever star was last tapped with no delay. Because the submission is
                // posted, the dismiss below runs before it.
                submitRating(rating, 0);
                dismiss();
            }
        });
    }

    private void setupLayout() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = DensityUtil.INSTANCE.dpToPxWithContext(getContext(), 280f);
        layoutParams.height = DensityUtil.INSTANCE.dpToPxWithContext(getContext(), 255f);
        layoutParams.gravity = Gravity.CENTER;
        View dialogView = getDialogView();
        if (dialogView != null) { dialogView.setLayoutParams(layoutParams); }
    }

    @Override
    public void onClick(View v) {
        int index = starViews.indexOf(v);
        // Clicks from views not in starViews give -1 and are ignored.
        if (index < 0) return;
        setRating(index);
    }

    private void setRating(int value) {
        rating = value;
        for (View view : starViews) {
            int i = starViews.indexOf(view);
            // For example, a value of 2 selects indexes 0, 1 and 2 and clears 3 and 4.
            boolean selected = i <= value;
            view.setSelected(selected);
        }
        // Only index 4 submits automatically. The 500 ms delay keeps the updated stars visible
        // before the dialog closes.
        if (value == 4) { submitRating(value, 500); }
    }

    private void submitRating(int value, long delay) {
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public final void run() {
                // Value 4 arrives either from the auto-submit or from the feedback area after the
                // fifth star was tapped.
                if (value == 4) {
                    FeedbackHelper.INSTANCE.rateApp(getContext());
                    dismiss();
                } else {
                    // The address comes from a string resource, and the email is started from the
                    // stored Activity.
                    String email = getContext().getString(R.string.email);
                    if (FeedbackHelper.INSTANCE.hasEmailApp(email)) {
                        FeedbackHelper.INSTANCE.sendFeedbackEmail(getActivity(), email);
                    } else {
                        Toast.makeText(getContext(), "Thanks for your rating!", Toast.LENGTH_SHORT).show();
                    }
                    dismiss();
                }
            }
        }, delay);
    }
}
