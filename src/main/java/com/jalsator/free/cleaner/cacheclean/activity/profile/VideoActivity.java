/*
 * Plain Activity, not BaseActivity, whose only job is to show the activity_video layout with no
 * other logic.
 */
package com.jalsator.free.cleaner.cacheclean.activity.profile;

import com.jalsator.free.cleaner.cacheclean.R;
import android.app.Activity;
import android.os.Bundle;

public final class VideoActivity extends Activity {
    public VideoActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_video);
    }
}
