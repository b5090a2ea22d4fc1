/*
 * Displays the activity_cool_details layout on top of BaseActivity and adds no behavior beyond
 * inflating that layout in onCreate.
 */
package com.jalsator.free.cleaner.cacheclean.activity.cool;

import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;

public final class CoolDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cool_details);
    }
}
