/*
 * A WebView subclass that configures itself when constructed and installs its own client. The
 * client sets webViewLoaded to false when a page starts and to true when it finishes. Each page
 * start also posts loadingRunnable on webViewLoadingHandler to run after TIMEOUT, and
 * clearCallback removes every pending post.
 */
package com.belleria.sharedfeature.webview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

class AppWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr) {

    /**
     * The value is 30,000 ms, so each post runs 30 seconds after its page starts.
     */
    private val TIMEOUT = 30000L
    /**
     * The no-argument constructor binds this handler to the looper of the thread that constructs
     * the view.
     */
    val webViewLoadingHandler = Handler()
    val loadingRunnable = Runnable { webViewLoaded }
    var webViewLoaded = false

    val appWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // clearCache(true) also deletes cached disk files, and the WebView cache is shared
            // across the whole app.
            view?.clearCache(true)
            webViewLoaded = true
        }
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            webViewLoaded = false
            webViewLoadingHandler.postDelayed(loadingRunnable, TIMEOUT)

        }
    }

    init {
        // appWebViewClient is declared above this block, so it is already set when initialize
        // assigns it.
        initialize()
    }

    private fun initialize() {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        setBackgroundColor(Color.TRANSPARENT)
        webViewClient = appWebViewClient
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
    }

    fun clearCallback() {
        webViewLoadingHandler.removeCallbacks(loadingRunnable)
    }

    override fun onPause() {
        super.onPause()
    }
}
