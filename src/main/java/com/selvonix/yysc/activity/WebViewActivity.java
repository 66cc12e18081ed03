/*
 * Reads a title and a URL from the launching intent, puts the title in the title bar and loads the
 * URL in a WebView with JavaScript on; doBusiness has no further work.
 */
package com.selvonix.yysc.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvonix.yysc.R;
import com.selvonix.yysc.view.BaseTitleLayout;

/**
 * Shows the page at INTENT_URL under a title bar with INTENT_TITLE.
 */
public class WebViewActivity extends BaseActivity {
    public static final String INTENT_TITLE = "intent_title";
    public static final String INTENT_URL = "intent_url";

    @Override
    public int bindContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        BaseTitleLayout titleLayout = findViewById(R.id.web_view_title);
        titleLayout.setTitle(getIntent().getStringExtra(INTENT_TITLE));
        WebView webView = findViewById(R.id.web_view_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(INTENT_URL));
    }

    @Override
    public void doBusiness(Context mContext) {
    }
}
