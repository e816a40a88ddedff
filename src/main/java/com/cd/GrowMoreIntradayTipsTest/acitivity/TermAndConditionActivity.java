/*
 * Shows the terms page by loading a fixed URL, once in onCreate, into the layout's WebView.
 */
package com.cd.GrowMoreIntradayTipsTest.acitivity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.cd.GrowMoreIntradayTipsTest.R;

public class TermAndConditionActivity extends AppCompatActivity {
    public WebView webView;
    public String loadURL="https://terms.example/home";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_and_condition);
        webView=(WebView)findViewById(R.id.webview);
        // No WebViewClient is set, so WebView handles link navigation in its default way.
        webView.loadUrl(loadURL);
    }
}
