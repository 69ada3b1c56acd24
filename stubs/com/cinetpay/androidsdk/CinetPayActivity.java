// Stand-in for the CinetPay SDK (not served here): the payment screen is a WebView (mWebView) with
// JavaScript on; the page, which this stand-in does not fetch, reports through the "Android"
// interface that the app adds. It shows a plain local page instead.
package com.cinetpay.androidsdk;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class CinetPayActivity extends AppCompatActivity {
    protected WebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        setContentView(mWebView);
        mWebView.loadDataWithBaseURL(null, "<html><body><p>CinetPay stand-in: " + getIntent().getStringExtra("amount")
                + " " + getIntent().getStringExtra("currency") + "</p></body></html>", "text/html", "UTF-8", null);
    }
}
