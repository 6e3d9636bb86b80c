/*
 * Hosts a loan restructure web page in a WebView and turns what the page does into an activity
 * result. The page URL arrives as an intent extra. onCreate builds the toolbar and a blocking
 * progress dialog, then initWebView configures the WebView, registers a JavaScript bridge and
 * loads the URL. The flow ends in two ways: the WebViewClient intercepts navigation to the return
 * path, or the page calls navigateToUrl on the bridge, which maps return, cancel, error and FAQ
 * paths to RESULT_OK, RESULT_CANCELED or a FAQ screen.
 */
package com.zalridex.belleria.app.features.loanrestructure

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belleria.support.faq.FAQActivity
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.libs.base.manager.EventLogger
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.view.activity.AppActivity

class LoanRestructureActivity : AppActivity() {

    private lateinit var mToolbar: Toolbar
    private lateinit var mWebView: WebView
    private lateinit var mLoadingProgress: ProgressDialog

    /**
     * Page JavaScript reaches the bridge under this name, which is the inner class's simple name,
     * so renaming the class changes the object the page must call.
     */
    val JAVASCRIPT_INTERFACE_NAME = LoanRestructureJavascriptInterface::class.java.simpleName

    /**
     * Empty when the extra is absent or null, so a missing URL loads an empty string rather than
     * throwing.
     */
    private val url: String
        get() = if (intent.hasExtra(EXTRA_URL)) {
            intent.getStringExtra(EXTRA_URL) ?: ""
        } else ""

    companion object {
        val EXTRA_URL = "EXTRA_URL"
        @JvmStatic
        fun createIntent(context: Context, url: String) =
                Intent(context, LoanRestructureActivity::class.java).run {
                    putExtra(EXTRA_URL, url)
                }
    }

    /**
     * Leaves with RESULT_CANCELED and the launching intent as data, without stepping back through
     * the WebView's page history.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loanrestructure)

        mToolbar = findViewById(R.id.toolbar_loan_restructure)

        setSupportActionBar(mToolbar)
        supportActionBar?.title = getString(R.string.title_loan_restructure)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mWebView = findViewById(R.id.loan_restructure_web_view)

        mLoadingProgress = ProgressDialog(this)
        mLoadingProgress.setMessage(getString(R.string.loading_progress))
        mLoadingProgress.setCancelable(false)
        mLoadingProgress.setCanceledOnTouchOutside(false)
        mLoadingProgress.setIndeterminateDrawable(ContextCompat.getDrawable(this, R.drawable.bg_progress_bar_circular))
        // Shown before the first load and cannot be cancelled by the user; only onPageFinished
        // closes it.
        mLoadingProgress.show()

        initWebView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Finishes without setResult, so the caller gets the default RESULT_CANCELED with no
            // data intent, unlike the back button.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initWebView() {
        mWebView.settings.setSupportZoom(true)
        mWebView.settings.builtInZoomControls = true
        mWebView.settings.displayZoomControls = false
        mWebView.settings.javaScriptEnabled = true
        // Registered before the loadUrl at the end of this method, so the first page's scripts can
        // already see the bridge.
        mWebView.addJavascriptInterface(LoanRestructureJavascriptInterface(), JAVASCRIPT_INTERFACE_NAME)
        mWebView.settings.domStorageEnabled = true
        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // onPageFinished fires for every page load, so this check stops later loads from
                // dismissing a dialog that is already closed.
                if (mLoadingProgress.isShowing) {
                    mLoadingProgress.dismiss()
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // In production builds the failure is logged as an event and as a Crashlytics
                // exception holding the stored email id and the failing URL, and the load is
                // cancelled; other builds use the default WebViewClient handling.
                if (AppUtils.isProductionRelease()) {
                    val url = error?.url ?: ""
                    EventLogger.logEventNow("onReceivedSslError", "url", url)
                    FirebaseCrashlytics.getInstance().recordException(Exception("onReceivedSslError | " + MTApplication.getInstance().preferences.emailId + " | " + url))
                    handler?.cancel()
                } else {
                    super.onReceivedSslError(view, handler, error)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A new bridge instance is created only to read RETURN_URL. Any URL containing
                // that path ends with RESULT_OK; cancel and error paths are not matched here.
                // Other URLs load in this same WebView, and returning true keeps the WebView from
                // handling the navigation itself.
                if (url != null && url.contains(LoanRestructureJavascriptInterface().RETURN_URL)) {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else if (url != null) {
                    view?.loadUrl(url)
                }
                return true
            }
        }
        mWebView.loadUrl(url)
    }

    internal inner class LoanRestructureJavascriptInterface {
        val RETURN_URL = "/loan_restructure_return_url"
        val CANCEL_URL = "/loan_restructure_cancel_url"
        val ERROR_URL = "/loan_restructure_error_url"
        val FAQ_URL = "/loan_restructure_faq_url"

        @JavascriptInterface
        fun navigateToUrl(url: String) {
            if (TextUtils.isEmpty(url)
                    || url.contains(ERROR_URL)
                    || url.contains(CANCEL_URL)) {
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            } else if (url.contains(RETURN_URL)) {
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else if (url.contains(FAQ_URL)) {
                val faqIntent = Intent(this@LoanRestructureActivity, FAQActivity::class.java)
                faqIntent.putExtra("EXTRA_CHANNEL_MODE", "LOAN_RESTRUCTURE_2")
                startActivity(faqIntent)
            } else {
                runOnUiThread { mWebView.loadUrl(url) }
            }
        }
    }
}
