/*
 * Displays a fixed web page in a WebView, with a back button that closes the screen. Links tapped
 * inside the page go through PolicyWebViewClient, which loads them in this same WebView. Views are
 * looked up through an id-keyed cache.
 */
package com.jalsator.free.cleaner.cacheclean.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;

import java.util.HashMap;

public final class PolicyShowActivity extends BaseActivity {
    private final String url = "https://policy.example/privacy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_policy_show);
        ((WebView)this.findView(R.id.webView)).loadUrl(this.url);
        this.findView(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PolicyShowActivity.this.finish();
            }
        });
        WebView webView = (WebView)this.findView(R.id.webView);
        // Throws at once if the layout has no webView, before the client is attached.
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        webView.setWebViewClient(new PolicyWebViewClient());
    }

    public View findView(int id) {
        // The map is created lazily. A null lookup result is stored as null and searched for again
        // on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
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
