/*
 * Loads the address from the "url" extra into the layout's WebView, and the back arrow finishes
 * the activity.
 */
package com.belleria.sharedfeature.webview

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import com.belleria.sharedfeature.R
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class BelleRiaWebLinkActivity : Hilt_BelleRiaWebLinkActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_belleria_web_links)

        val webview = findViewById<WebView>(R.id.belleria_web_view)
        // A plain WebViewClient keeps followed links loading inside this view rather than opening
        // an external browser.
        webview.webViewClient = WebViewClient()



        findViewById<ImageButton>(R.id.btn_back_arrow).setOnClickListener {
            finish()
        }

        val url  = intent.getStringExtra("url")
        Timber.d("URL:$url")
        // If the "url" extra is missing, nothing is loaded and the page stays blank.
        url?.let {
            webview.loadUrl(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
