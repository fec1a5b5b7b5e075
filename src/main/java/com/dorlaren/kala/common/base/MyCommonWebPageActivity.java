/*
 * Opens a web page in a titled screen: start packs the title and url as extras, and onCreate reads
 * them back to fill the title bar and load the WebView.
 */
package com.dorlaren.kala.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.dorlaren.kala.R;

/**
 * Shows the page at the url under the given title.
 */
public class MyCommonWebPageActivity extends MyBaseActivity {

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, MyCommonWebPageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    // The option does not change this page.
    public static void startWithOption(Activity activity, String title, String url, boolean option) {
        start(activity, title, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_page);
        // Goes through initTitle, so a layout without ab_title falls back to the window title.
        initTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
