/*
 * Displays the activity_preview layout. The class extends Activity directly rather than
 * BaseActivity like its neighbors, so any behavior BaseActivity provides does not apply here.
 */
package com.jalsator.free.cleaner.cacheclean.activity.profile;

import android.app.Activity;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.R;

public final class PreviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
    }
}
