/*
 * Common base activity that makes the system bars transparent and then hands FragmentActivity an
 * empty bundle in place of the saved state.
 */
package com.jalsator.free.cleaner.cacheclean.base.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.jalsator.free.cleaner.cacheclean.base.helper.DurationFormatter;
import com.jalsator.free.cleaner.cacheclean.base.helper.ShortDateFormatter;
import com.jalsator.free.cleaner.cacheclean.base.helper.StatusBarUtil;

public abstract class BaseFragmentActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String s = "qrtkofeuplrazhgrbc"+  new DurationFormatter().formatDuration(125L);
        // Bars are set up before super.onCreate, ahead of any content a subclass sets.
        StatusBarUtil.INSTANCE.setTransparentBars(this);

        // The saved state is not restored; the activity always starts from an empty bundle.
        Bundle savedInstanceState2 = new Bundle();
        // Because the superclass never sees the saved bundle, fragments saved by a previous
        // instance are not restored.
        super.onCreate(savedInstanceState2);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        String s = "jcsrqrewjmlziub"+  new ShortDateFormatter().resolveShortDate("vexdtbagwbrmhcwmmcy",true);
    }
}
