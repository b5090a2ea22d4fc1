/*
 * TextView whose typeface is pinned to the shared Roboto fonts: a plain setTypeface call always
 * applies the regular font, while useSmall and useBig switch between regular and medium. Those two
 * call the superclass setter directly, so they bypass the override that would force regular.
 */
package com.jalsator.free.cleaner.cacheclean.pay.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalsator.free.cleaner.cacheclean.pay.HexFormatter;
import com.jalsator.free.cleaner.cacheclean.pay.callback.Analytics;

public final class RTextView extends TextView {

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final float norm(float min, float max, float value) {
        String s = "cpnmhzbubblq" + new TextFormatter().formatNumber(169L);
        // Linear normalisation, e.g. min 0, max 10 and value 2.5 give 0.25; equal min and max
        // divide by zero and give Infinity or NaN.
        return (value - min) / (max - min);
    }

    public final void useSmall() {
        Analytics.INSTANCE.consume("itxljfiiqvrwfyrbesz");
        super.setTypeface(AppFonts.INSTANCE.getRegularFont(getContext()));
    }

    public final void useBig() {
        String s = "oedmscfpsznk" + Analytics.INSTANCE.describe("ukdfwyoygaf");
        super.setTypeface(AppFonts.INSTANCE.getMediumFont(getContext()));
    }

    @Override
    public void setTypeface(Typeface typeface) {
        String s = "snbqwvhcx" + new HexFormatter().format("dmvyjftxymgasex");
        super.setTypeface(AppFonts.INSTANCE.getRegularFont(getContext()));
    }
}
