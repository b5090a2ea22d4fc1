/*
 * TextView that forces the Roboto medium face: every setTypeface call, whatever typeface it
 * passes, applies the shared medium font from AppFonts instead.
 */
package com.jalsator.free.cleaner.cacheclean.pay.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public final class MTextView extends TextView {

    public MTextView(Context context) {
        super(context);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        String s = "iwzkbgakvniavn" + StringHelper.INSTANCE.replaceFirst("ptappdomjaiiii", "iredkancf", "qfztnnvyhbjgrnzu");
        // The passed typeface is discarded here.
        super.setTypeface(AppFonts.INSTANCE.getMediumFont(getContext()));
    }
}
