/*
 * Shows a consent screen that the user must tick before continuing. Tapping the underlined policy
 * text opens PolicyShowActivity. Tapping the selector flips the selected state of both the
 * selector and the go button, so the button's look follows the choice. Tapping go does nothing
 * until the selector is selected; after that it starts HomeActivity, calls
 * AppConfig.markPoliceReaded and closes this screen. Every view lookup goes through findView,
 * which caches views by id.
 */
package com.jalsator.free.cleaner.cacheclean.main;

import android.graphics.Paint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;

import java.util.HashMap;

public final class PolicyActivity extends BaseActivity {
    private final void openPolicy() {
        startActivity(new Intent(this, PolicyShowActivity.class));
    }

    private final void openHomeIfAccepted() {
        // The selector's selected state serves as the consent flag, so the tap is ignored while it
        // is false.
        if (this.findView(R.id.selectBtn).isSelected()) {
            this.startActivity(new Intent(this, HomeActivity.class));
            AppConfig.INSTANCE.markPoliceReaded();
            // finish() after starting HomeActivity takes this screen off the back stack, so Back
            // from HomeActivity does not return here.
            this.finish();
        }
    }

    private final void toggleSelection() {
        // Reads the current state once and writes its inverse to both views, which keeps them in
        // step.
        boolean selected = !this.findView(R.id.selectBtn).isSelected();
        this.findView(R.id.selectBtn).setSelected(selected);
        ((TextView) this.findView(R.id.goBtn)).setSelected(selected);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_policy);
        ((TextView) this.findView(R.id.policyBtn)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) this.findView(R.id.policyBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PolicyActivity.this.openPolicy();
            }
        });
        this.findView(R.id.selectBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PolicyActivity.this.toggleSelection();
            }
        });
        ((TextView) this.findView(R.id.goBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PolicyActivity.this.openHomeIfAccepted();
            }
        });
    }

    public View findView(int id) {
        // The map is created on first use. If findViewById returns null, null is stored, so the
        // next call for that id searches the layout again.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    private HashMap viewCache;
}
