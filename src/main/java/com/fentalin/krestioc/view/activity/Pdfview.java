/*
 * Opens the address in the "url" extra in a WebView filling the activity's layout.
 */
package com.fentalin.krestioc.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.fentalin.krestioc.R;

/**
 * Shows the PDF at the "url" extra in a WebView.
 */
public class Pdfview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview);
        WebView webView = (WebView) findViewById(R.id.pdfWebView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
