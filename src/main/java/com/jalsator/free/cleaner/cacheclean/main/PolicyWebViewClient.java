/*
 * Keeps every link navigation inside the WebView that triggered it by loading the URL there
 * itself.
 */
package com.jalsator.free.cleaner.cacheclean.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PolicyWebViewClient extends WebViewClient {
    PolicyWebViewClient() {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (view != null) {
            view.loadUrl(url);
        }

        // Returning true tells WebView the load was handled here.
        return true;
    }

}
