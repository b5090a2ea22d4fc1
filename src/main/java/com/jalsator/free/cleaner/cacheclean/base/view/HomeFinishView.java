/*
 * Shows a full-screen overlay whose loading view spins once and then sends the host activity's
 * task to the background and hides the overlay. The constructors inflate the layout into this
 * frame and keep a reference to its loading view. start shows the overlay and runs the one-turn
 * rotation whose end listener does the hand-off. stop detaches that listener and freezes the spin,
 * so the task is not moved back.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import com.jalsator.free.cleaner.cacheclean.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public final class HomeFinishView extends FrameLayout {
    /**
     * Activity whose task is moved to the back when the rotation ends. It is set by start and read
     * by the end listener.
     */
    private Activity mActivity;
    private ObjectAnimator mAnim;
    private View loadingView;

    public HomeFinishView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public HomeFinishView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet, 0);
    }

    public HomeFinishView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context, attributeSet, i);
    }

    private final void init(Context context, AttributeSet attributeSet, int i) {
        // The layout is attached to this frame, so the loading view is looked up from the inflated
        // hierarchy.
        View view = LayoutInflater.from(context).inflate(R.layout.view_home_finish, this, true).findViewById(R.id.loadingView);
        this.loadingView = view;
    }

    public final boolean isVisible() {
        // INVISIBLE and GONE both count as not visible.
        return getVisibility() == View.VISIBLE;
    }

    public final void start(Activity activity) {
        setVisibility(View.VISIBLE);
        this.mActivity = activity;
        View view = this.loadingView;
        if (this.mAnim != null) {
            // Listeners come off before cancel because cancel fires onAnimationEnd, which would
            // move the task back and hide the overlay that was just shown.
            this.mAnim.removeAllListeners();
            this.mAnim.cancel();
        }
        // One turn from 0 to 359 degrees over 3000 ms with no repeat, so the end listener runs
        // once, 3 s after start.
        this.mAnim = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 359.0f);
        ObjectAnimator objectAnimator = this.mAnim;
        if (objectAnimator != null) {
            objectAnimator.setDuration(3000);
        }
        ObjectAnimator objectAnimator2 = this.mAnim;
        if (objectAnimator2 != null) {
            objectAnimator2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    Activity activity = HomeFinishView.this.mActivity;
                    if (activity != null) {
                        // moveTaskToBack(true) backgrounds the whole task even when this activity
                        // is not its root.
                        activity.moveTaskToBack(true);
                    }
                    HomeFinishView.this.setVisibility(View.GONE);
                }
            });
        }
        ObjectAnimator objectAnimator3 = this.mAnim;
        if (objectAnimator3 != null) {
            objectAnimator3.start();
        }
    }

    /**
     * Detaching listeners before pausing means a frozen spin can never reach the end callback. The
     * overlay stays visible until start runs again or the visibility is changed elsewhere.
     */
    public final void stop() {
        ObjectAnimator objectAnimator = this.mAnim;
        if (objectAnimator != null) {
            objectAnimator.removeAllListeners();
        }
        ObjectAnimator objectAnimator2 = this.mAnim;
        if (objectAnimator2 != null) {
            objectAnimator2.pause();
        }
    }
}
