package com.jalsator.free.cleaner.cacheclean.activity.bigfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.helper.AdHelper;
import com.jalsator.free.cleaner.cacheclean.lib.util.StartupTask;

/**
 * Result screen after large files were deleted: the tip text passed through companion and a
 * banner.
 */
public final class BigOverActivity extends BaseActivity {

    /**
     * The only way callers supply the "tips" extra.
     */
    public static final Companion companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_over);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BigOverActivity.this.onBackPressed();
            }
        });
        TextView tipsTv = (TextView) findViewById(R.id.tipsTv);
        tipsTv.setText(getIntent().getStringExtra("tips"));
        // adWrapper is shown only when the banner calls back.
        AdHelper.INSTANCE.showBanner((FrameLayout) findViewById(R.id.adWrapper), new StartupTask() {
            @Override
            public void run() {
                findViewById(R.id.adWrapper).setVisibility(View.VISIBLE);
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Opens the result screen with tips, for example "3 files have been deleted".
         */
        public final void start(Activity activity, String tips) {
            Intent intent = new Intent(activity, BigOverActivity.class);
            intent.putExtra("tips", tips);
            activity.startActivity(intent);
        }
    }
}
