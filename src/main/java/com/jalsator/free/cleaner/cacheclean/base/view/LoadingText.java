/*
 * Animates a text view that shows a fixed message followed by zero to three dots, cycling
 * endlessly. start saves the message and runs a repeating integer animator. Its update listener
 * maps each new value to a dot count and calls setText only when that value changes. stop ends the
 * animator without letting it touch the text. pause and resume act on the current animator and do
 * nothing if start was never called.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class LoadingText extends AppCompatTextView {
    private ValueAnimator mAnim;
    private String mContent = "";
    /**
     * Last animator value that was rendered. It keeps its value across restarts, and updates equal
     * to it are skipped.
     */
    private int mLastValue;

    public LoadingText(Context context) {
        super(context);
    }

    public LoadingText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LoadingText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public final void start(String str) {
        // Ends any earlier animator first, so two cycles never write dots into the same view.
        stop();
        this.mContent = str;
        // Values run from 0 to 4 over 1500 ms per repeat. Both 0 and 4 show the bare message, so
        // the dot count goes 0, 1, 2, 3 and then back to 0.
        this.mAnim = ValueAnimator.ofInt(0, 4);
        ValueAnimator valueAnimator = this.mAnim;
        if (valueAnimator != null) {
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        ValueAnimator valueAnimator2 = this.mAnim;
        if (valueAnimator2 != null) {
            valueAnimator2.setDuration(1500);
        }
        ValueAnimator valueAnimator3 = this.mAnim;
        if (valueAnimator3 != null) {
            valueAnimator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int parseInt = Integer.parseInt(valueAnimator.getAnimatedValue().toString());
                    // Frames report the same integer many times, so text is only reset when the
                    // value steps. A first frame of 0 right after construction is skipped because
                    // mLastValue already starts at 0.
                    if (LoadingText.this.mLastValue != parseInt) {
                        LoadingText.this.mLastValue = parseInt;
                        int i = LoadingText.this.mLastValue;
                        if (i == 1) {
                            // For example, with "Cleaning" and value 1 the text becomes
                            // "Cleaning.", and with value 2 it becomes "Cleaning..".
                            LoadingText.this.setText(LoadingText.this.mContent + ".");
                        } else if (i == 2) {
                            LoadingText.this.setText(LoadingText.this.mContent + "..");
                        } else if (i != 3) {
                            // Covers 0 and the end value 4, showing the message without dots.
                            LoadingText.this.setText(LoadingText.this.mContent);
                        } else {
                            LoadingText.this.setText(LoadingText.this.mContent + "...");
                        }
                    }
                }
            });
        }
        ValueAnimator valueAnimator4 = this.mAnim;
        if (valueAnimator4 != null) {
            valueAnimator4.start();
        }
    }

    public final void stop() {
        ValueAnimator valueAnimator = this.mAnim;
        if (valueAnimator != null) {
            // end() jumps to the final value and dispatches one more update, which would reset the
            // text. Removing listeners first leaves the text exactly as it was when stop was
            // called.
            valueAnimator.removeAllUpdateListeners();
        }
        ValueAnimator valueAnimator2 = this.mAnim;
        if (valueAnimator2 != null) {
            valueAnimator2.end();
        }
    }

    public final void pause() {
        ValueAnimator valueAnimator = this.mAnim;
        if (valueAnimator != null) {
            valueAnimator.pause();
        }
    }

    public final void resume() {
        ValueAnimator valueAnimator = this.mAnim;
        if (valueAnimator != null) {
            valueAnimator.resume();
        }
    }
}
