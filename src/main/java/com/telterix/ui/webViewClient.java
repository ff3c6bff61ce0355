/*
 * WebViewClient that loads every requested URL into the same WebView and returns true, which keeps
 * navigation inside the view.
 */
package com.telterix.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class webViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

}
