/*
 * Shows the activity_book layout on creation, as a screen built on the shared BaseActivity with
 * nothing else added.
 */
package com.jalsator.free.cleaner.cacheclean.activity.apps;

import com.jalsator.free.cleaner.cacheclean.R;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;

public final class BookActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
    }

}
