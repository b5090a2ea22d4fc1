/*
 * Plain platform Activity that only inflates layout_details; unlike the other screens here, it
 * does not extend BaseActivity.
 */
package com.jalsator.free.cleaner.cacheclean.activity.apps;

import com.jalsator.free.cleaner.cacheclean.R;
import android.app.Activity;
import android.os.Bundle;

public final class DetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_details);
    }
}
