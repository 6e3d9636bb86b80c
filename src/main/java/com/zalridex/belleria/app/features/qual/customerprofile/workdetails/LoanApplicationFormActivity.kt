/*
 * Shows an e-sign loan application page in a WebView and reports the outcome to the caller as an
 * activity result. createIntent passes the page address in EXTRA_URL. onCreate shows a blocking
 * progress dialog before loading that address, and the WebViewClient dismisses the dialog when a
 * page finishes. The page calls back through LoanApplicationJavascriptInterface, whose
 * navigateToUrl either finishes with RESULT_OK, finishes with RESULT_CANCELED or keeps navigating
 * inside the WebView.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails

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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.databinding.ActivityLoanApplicationFormBinding
import com.zalridex.belleria.app.libs.base.manager.EventLogger
import com.zalridex.belleria.app.utils.AppUtils
import kotlin.jvm.JvmStatic

class LoanApplicationFormActivity : AppCompatActivity() {

    // Properties
    private lateinit var viewDataBinding: ActivityLoanApplicationFormBinding
    private lateinit var progressDialog: ProgressDialog

    // Init
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = ActivityLoanApplicationFormBinding.inflate(layoutInflater)
        setContentView(viewDataBinding.root)
        // The dialog must be created before initWebView, because onPageFinished reads the lateinit
        // progressDialog.
        showProgressDialog()
        initWebView()
    }

    // Logic Helpers: Setup
    private fun initWebView() {
        val webView = viewDataBinding.loanApplicationFormWebView
        val webSettings = webView.settings
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        // JavaScript must be on for page scripts to reach the bridge registered below.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // Page scripts reach navigateToUrl through the name JAVASCRIPT_INTERFACE_NAME.
        webView.addJavascriptInterface(
            LoanApplicationJavascriptInterface(),
            JAVASCRIPT_INTERFACE_NAME
        )
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // onPageFinished can fire on every navigation, so the dialog is dismissed only
                // while it is still showing.
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
                // The failure is logged only in production releases, but the request is cancelled
                // in every build.
                if (AppUtils.isProductionRelease()) {
                    val url = error?.url ?: ""
                    EventLogger.logEventNow(
                        "onReceivedSslError",
                        "url",
                        url
                    )
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception(
                            "onReceivedSslError | " + MTApplication.getInstance().preferences.emailId + " | " + url
                        )
                    )
                }
                // Never load pages whose certificate failed validation
                handler?.cancel()
            }
        }
        webView.loadUrl(getWebViewUrl())
    }

    private fun showProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.loading_progress))
        // Back and outside touches cannot close the dialog, so it stays until a page finishes
        // loading.
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setIndeterminateDrawable(
            ContextCompat.getDrawable(this, R.drawable.bg_progress_bar_circular)
        )
        progressDialog.show()
    }

    // Computed Properties
    private fun getWebViewUrl(): String = intent.getStringExtra(EXTRA_URL) ?: String()

    // Click Handlers
    override fun onBackPressed() {
        // Closes without stepping back through WebView history and sets no result, so the caller
        // receives the default RESULT_CANCELED.
        finish()
    }

    // Nested
    inner class LoanApplicationJavascriptInterface {
        val RETURN_URL = "/esign_return_url"
        val CANCEL_URL = "/esign_cancel_url"
        val ERROR_URL = "/esign_error_url"

        /**
         * This method intercept and handle the redirection the url comes from javascript.
         */
        @JavascriptInterface
        fun navigateToUrl(url: String) {
            // Order matters: the empty, error and cancel checks run first, so an address
            // containing both the return and the cancel path counts as canceled.
            if (TextUtils.isEmpty(url) || url.contains(ERROR_URL) || url.contains(CANCEL_URL)) {
                // The launching intent itself is sent back as the result data.
                setResult(RESULT_CANCELED, intent)
                finish()
            } else {
                if (url.contains(RETURN_URL)) {
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    // JavaScript bridge calls arrive off the UI thread, and WebView methods must
                    // run on it.
                    runOnUiThread { viewDataBinding.loanApplicationFormWebView.loadUrl(url) }
                }
            }
        }
    }

    // Factories
    companion object {
        const val EXTRA_URL = "EXTRA_URL"
        const val JAVASCRIPT_INTERFACE_NAME = "ESignJavascriptInterface"

        /**
         * Lets Java callers call createIntent without going through Companion.
         */
        @JvmStatic
        fun createIntent(context: Context, url: String): Intent {
            return Intent(context, LoanApplicationFormActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
            }
        }
    }

}
