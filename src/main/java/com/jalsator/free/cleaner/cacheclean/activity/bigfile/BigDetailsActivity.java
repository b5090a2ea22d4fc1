/*
 * Shows the activity_details layout and nothing else; it reads no extras and wires no listeners.
 */
package com.jalsator.free.cleaner.cacheclean.activity.bigfile;

import com.jalsator.free.cleaner.cacheclean.R;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;

public final class BigDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_details);
    }
}
