/*
 * Shows a web flow in a WebView, loading the URL passed in the launching intent, and turns where
 * that flow ends into an activity result. Page scripts call navigateToUrl through the JavaScript
 * bridge registered in initWebView. The error and cancel markers finish with RESULT_CANCELED, the
 * return marker finishes with RESULT_OK, the FAQ marker opens another screen, and any other URL
 * loads in the same WebView. onCreate must create the progress dialog before calling initWebView,
 * because the WebViewClient dismisses that dialog when a page finishes.
 */
package com.zalridex.belleria.app.features.karza

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.loanrestructure.LoanRestructureActivity
import com.zalridex.belleria.app.flutter.FAQManager
import com.zalridex.belleria.app.libs.base.manager.EventLogger
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.view.activity.AppActivity

class KarzaActivity : AppActivity() {

    private lateinit var mWebView : WebView
    private lateinit var mToolbar : Toolbar
    private lateinit var mLoadingProgress: ProgressDialog

    private val JAVASCRIPT_INTERFACE_NAME = KarzaJavascriptInterface::class.java.simpleName

    /**
     * Methods here run on a WebView background thread rather than the UI thread, so calls that
     * touch the WebView are posted with runOnUiThread.
     */
    inner class KarzaJavascriptInterface {

        /**
         * Markers are matched with contains, so they can appear anywhere in a URL, including its
         * query string.
         */
        val RETURN_URL = "/karza_return_url"
        val CANCEL_URL = "/karza_cancel_url"
        val ERROR_URL = "/karza_error_url"
        val FAQ_URL = "/karza_faq_url"

        @JavascriptInterface
        fun navigateToUrl(url: String) {
            if (!TextUtils.isEmpty(url)) {
                // The checks run in the order error or cancel, then return, then FAQ, so a URL
                // holding both the cancel and return markers ends with RESULT_CANCELED.
                if (url.contains(ERROR_URL) || url.contains(CANCEL_URL)) {
                    val intent = this@KarzaActivity.getIntent()
                    this@KarzaActivity.setResult(Activity.RESULT_CANCELED, intent)
                    this@KarzaActivity.finish()
                    return
                } else if (url.contains(RETURN_URL)) {
                    val intent = this@KarzaActivity.getIntent()
                    // Example: ".../karza_return_url?id=1" lands here, and the launching intent is
                    // handed back unchanged as the result data.
                    this@KarzaActivity.setResult(Activity.RESULT_OK, intent)
                    this@KarzaActivity.finish()
                    return
                } else if (url.contains(FAQ_URL)) {
                    // The FAQ screen opens on top of this one, which stays alive, so the user
                    // comes back to the same page.
                    val intent = FAQManager.getEmploymentStabilityIntent(this@KarzaActivity)
                    this@KarzaActivity.startActivity(intent)
                    return
                }
                // A URL with no marker loads in place, and WebView calls must run on the UI
                // thread.
                this@KarzaActivity.runOnUiThread { mWebView.loadUrl(url) }
                return
            }
            // An empty url is treated like a cancellation
            val intent = this@KarzaActivity.getIntent()
            this@KarzaActivity.setResult(Activity.RESULT_CANCELED, intent)
            this@KarzaActivity.finish()
        }
    }

    private fun getUrl() : String {
        return if (intent.hasExtra(LoanRestructureActivity.EXTRA_URL)) {
            intent.getStringExtra(LoanRestructureActivity.EXTRA_URL) ?: ""
        } else {
            ""
        }
    }

    private fun initWebView() {
        mWebView.settings.setSupportZoom(true)
        mWebView.settings.builtInZoomControls = true
        mWebView.settings.displayZoomControls = false
        mWebView.settings.javaScriptEnabled = true
        // Page scripts reach these methods as the JavaScript object KarzaJavascriptInterface.
        mWebView.addJavascriptInterface(KarzaJavascriptInterface(), "KarzaJavascriptInterface")
        mWebView.settings.domStorageEnabled = true
        mWebView.webViewClient = object: WebViewClient() {
            // Every navigation is intercepted and true is returned, so the WebView never loads a
            // URL by itself. Only the return marker is checked here, so error and cancel URLs load
            // like ordinary pages and end the activity only when a script passes them to
            // navigateToUrl.
            override fun shouldOverrideUrlLoading(view: WebView?,url: String?): Boolean {
                if (url != null &&
                        url.contains(KarzaJavascriptInterface().RETURN_URL) ) {
                    val intent = getIntent()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                else{

                   if(url != null && view != null) view.loadUrl(url)
                }
                return true
            }

            override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, sslError: SslError?) {
                if (AppUtils.isProductionRelease()) {
                    var s: String? = ""
                    sslError?.let {
                        s = sslError.url
                    }
                    EventLogger.logEventNow(
                        "onReceivedSslError",
                        "url", s
                    )

                    FirebaseCrashlytics.getInstance().recordException(Exception("onReceivedSslError | ${MTApplication.getInstance().preferences.emailId} | $s"))

                    handler?.cancel()
                } else {
                    handler?.proceed()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // The isShowing check makes sure only the first finished page dismisses the
                // dialog, and later page loads do nothing.
                if(mLoadingProgress.isShowing) {
                    mLoadingProgress.dismiss()
                }
            }
        }

        mWebView.loadUrl(getUrl())
    }

    /**
     * Back always ends the flow with RESULT_CANCELED, even when the WebView has history, instead
     * of going back a page.
     */
    override fun onBackPressed() {
        val intent = getIntent()
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_loanrestructure)

        mToolbar = findViewById(R.id.toolbar_loan_restructure)

        setSupportActionBar(mToolbar)
        supportActionBar?.let {
            it.title = getString(R.string.title_employment_stability)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mWebView = findViewById(R.id.loan_restructure_web_view)

        // The dialog cannot be cancelled, so it stays up until onPageFinished dismisses it. It is
        // shown before initWebView starts the first load.
        mLoadingProgress = ProgressDialog(this)
        var progressDialog = mLoadingProgress
        progressDialog.setMessage(getString(R.string.loading_progress))
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setIndeterminateDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_progress_bar_circular
            )
        )
        progressDialog.show()

        initWebView()
    }

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"

        /**
         * Builds the intent that starts this activity with the page URL as an extra. The caller
         * reads how the flow ended from the result code.
         */
        @JvmStatic
        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, KarzaActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            return intent
        }
    }

}
