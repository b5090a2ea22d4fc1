/*
 * Displays the activity_mine layout on top of BaseActivity and adds no behavior beyond inflating
 * that layout in onCreate.
 */
package com.jalsator.free.cleaner.cacheclean.activity.profile;

import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;

public final class MineActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
    }
}
