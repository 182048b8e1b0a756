/*
 * Shows the server's privacy page in a WebView that is built in code and used as the whole content
 * view.
 */
package com.rensavo.lottery;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/** The privacy page that the server publishes. */
public class Privacy_Policy extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Without a WebViewClient, link navigation would be handed to an external browser; this
        // keeps it inside the view.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(new Api().privacy());
    }
}
