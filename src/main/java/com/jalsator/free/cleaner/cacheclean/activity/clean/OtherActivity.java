/*
 * Displays the activity_other2 layout on top of BaseActivity and adds no behavior beyond inflating
 * that layout in onCreate.
 */
package com.jalsator.free.cleaner.cacheclean.activity.clean;

import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;

/**
 * 其他清理
 */
public final class OtherActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other2);
    }
}
