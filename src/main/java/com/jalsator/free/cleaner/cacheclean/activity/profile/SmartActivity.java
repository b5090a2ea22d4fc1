/*
 * Screen that, after BaseActivity setup, only shows the activity_picture_scan layout and has no
 * further logic of its own.
 */
package com.jalsator.free.cleaner.cacheclean.activity.profile;

import com.jalsator.free.cleaner.cacheclean.R;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;

public final class SmartActivity extends BaseActivity {
    public SmartActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_picture_scan);
    }
}
