/*
 * A minimal screen built on BaseActivity that only inflates the activity_show layout when it is
 * created.
 */
package com.jalsator.free.cleaner.cacheclean.activity.apps;

import com.jalsator.free.cleaner.cacheclean.R;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;

public final class ShowActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_show);
    }

}
