/*
 * Displays the activity_big layout on top of BaseActivity and adds no behavior beyond inflating
 * that layout in onCreate.
 */
package com.jalsator.free.cleaner.cacheclean.activity.power;

import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;

public final class BigActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big);
    }
}
