/*
 * Reads an ItemPage from the item extra, puts its title in the toolbar and renders its text in a
 * WebView as HTML. The toolbar's up arrow acts as back.
 */
package com.example.ssdwallpaper;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.items.ItemPage;
import com.example.utils.Methods;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Shows a page of text (the "item" extra) under its title.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Methods methods = new Methods(this);
        methods.forceRTLIfSupported(getWindow());
        methods.setStatusColor(getWindow());

        // The caller must put an ItemPage under item; the cast and the title lookup depend on it.
        ItemPage itemPage = (ItemPage) getIntent().getSerializableExtra("item");

        MaterialToolbar toolbar = findViewById(R.id.toolbar_web);
        toolbar.setTitle(itemPage.getTitle());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WebView webView = findViewById(R.id.webView);
        // With no base address the text is loaded as UTF-8 HTML, so plain text is shown under HTML
        // whitespace rules.
        webView.loadDataWithBaseURL(null, itemPage.getText(), "text/html", "UTF-8", null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
