/*
 * Callbacks MTWebView sends to its host: load start, load finish with the page title, and error.
 */
package com.zalridex.belleria.app.features.webview;

public interface WebViewListener {
    void onError();

    void onLoadComplete(String title);

    void onLoadStart();
}
