package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stands in for androidx.constraintlayout.widget.ConstraintLayout (not served by this workplace's
 * registries). The app only casts to it and shows or hides it. Children are placed by the
 * framework {@link RelativeLayout} rules (android:layout_below, android:layout_alignParentBottom,
 * ...); constraint attributes are not read.
 */
public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
