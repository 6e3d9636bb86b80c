package com.zalridex.belleria.app.common.ui.webview;

/**
 * Callback's for {@link MTWebView}
 */
public interface WebViewListener {

    /**
     * To notify when webpage has fully loaded.
     * @param title title of the webpage.
     */
    void onPageFinished(String title);

    /**
     * To notify when web page start loading.
     */
    void onPageStarted();

    /**
     * To notify when the network error dialog is confirmed, or when no network
     * is available while the activity is finishing.
     */
    void onRetry();
}
