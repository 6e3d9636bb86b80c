/*
 * Hosts a web page for uploading a statement in a WebView and reports the outcome to the host page
 * through actionable.doAction. onCreateView inflates the layout, builds and shows a blocking
 * progress dialog, then initWebView sets up the WebView settings, the JavaScript bridge and both
 * clients, and loads the URL taken from the arguments. When the page asks for a file,
 * onShowFileChooser keeps the callback and opens a PDF picker; onActivityResult passes the picker
 * result to onActivityResultAboveL, which hands the URIs to that callback and clears it. The page
 * can also call navigateToUrl through the bridge, which either loads another URL or shows a result
 * dialog whose OK button fires the success or failure action.
 */
package com.zalridex.belleria.app.features.beneficiary

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalridex.common.framework.fragment.PageItemFragment
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.libs.base.manager.EventLogger
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment
import com.zalridex.belleria.app.utils.AppUtils

import kotlin.jvm.JvmStatic

class StatementUploadItemFragment : PageItemFragment<DomainModel>() {

    private lateinit var mWebView: WebView
    /**
     * Pending callback from onShowFileChooser; it is non-null only while a picker result is
     * awaited and is cleared once it gets a value.
     */
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * Assigned in onCreateView before initWebView runs, because the page callbacks read it and it
     * is lateinit.
     */
    private lateinit var mLoadingProgress: ProgressDialog
    private var uploadMessage: ValueCallback<Uri>? = null

    companion object {
        /**
         * Arguments key for the page URL; newInstance writes it and initWebView reads it.
         */
        val ARG_URL = "url"
        /**
         * The JavaScript global name is the simple class name, so page script calls
         * StatementUploadJavascriptInterface.navigateToUrl(...).
         */
        val JAVASCRIPT_INTERFACE_NAME = StatementUploadJavascriptInterface::class.java.simpleName

        /**
         * Storing the URL in the arguments Bundle lets it survive fragment recreation.
         */
        @JvmStatic
        fun newInstance(url: String) =
            StatementUploadItemFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                }
            }
    }

    override fun bindDataToView(t: DomainModel?) {
        TODO("not implemented")
    }

    override fun getDataFromView(): DomainModel? {
        TODO("not implemented")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // A null or empty URL loads nothing, and the progress dialog is dismissed at the end of
        // this method instead.
        val url = arguments?.getString(ARG_URL)
        mWebView.settings.setSupportZoom(true)
        mWebView.settings.builtInZoomControls = true
        mWebView.settings.displayZoomControls = false
        mWebView.settings.allowFileAccess = true
        mWebView.settings.allowContentAccess = true
        // Allowing multiple windows routes window.open and target-blank links to onCreateWindow
        // below.
        mWebView.settings.setSupportMultipleWindows(true)
        mWebView.settings.javaScriptEnabled = true
        mWebView.addJavascriptInterface(
            StatementUploadJavascriptInterface(),
            JAVASCRIPT_INTERFACE_NAME
        )
        mWebView.settings.domStorageEnabled = true
        mWebView.webViewClient = object : WebViewClient() {
            // Runs at the end of each page load; the isShowing check makes later loads harmless.
            override fun onPageFinished(view: WebView, url: String) {
                if (mLoadingProgress.isShowing) {
                    mLoadingProgress.dismiss()
                }
            }

            // In production release builds the failed URL is logged as an event and to Crashlytics
            // with the stored email, then the load is cancelled; other builds use the default
            // WebViewClient handling.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError?) {
                if(AppUtils.isProductionRelease()) {
                    var url = error?.url ?: ""
                    EventLogger.logEventNow(
                        "onReceivedSslError",
                        "url",
                        url
                    )
                    FirebaseCrashlytics.getInstance()
                        .recordException(
                            Exception(
                                "onReceivedSslError | " + MTApplication.getInstance().preferences.emailId
                                        + " | " + url
                            )
                        )
                    handler.cancel()
                } else {
                    super.onReceivedSslError(view, handler, error)
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // A new bridge instance is created only to read its RETURN_URL value.
                if (url.contains(StatementUploadJavascriptInterface().RETURN_URL)) {
                    actionable.doAction("ACTION_STATEMENT_UPLOAD_SUCCESS", null, null)
                } else {
                    view.loadUrl(url)
                }
                return true
            }
        }
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                // When the fragment is detached, context is null and no window is created, but
                // true is still returned.
                context?.let { context: Context ->
                    val initialUrl = url
                    val tempView: WebView = WebView(context)
                    tempView.settings.javaScriptEnabled = true
                    tempView.settings.setSupportZoom(true)
                    tempView.settings.builtInZoomControls = true
                    tempView.settings.pluginState = WebSettings.PluginState.ON
                    tempView.settings.setSupportMultipleWindows(true)
                    // The popup WebView is added as a child of the WebView that asked for it.
                    view?.addView(tempView)
                    // Setting the popup WebView on the transport and sending the message makes the
                    // new window's content load into tempView.
                    val transport = resultMsg?.obj as WebView.WebViewTransport
                    transport.webView = tempView
                    resultMsg!!.sendToTarget()
                    // Keeps navigation inside the popup by loading every requested URL into that
                    // same view.
                    tempView.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            val targetUrl = request?.url?.toString()
                            if (targetUrl != null && view != null) {
                                view.loadUrl(targetUrl)
                            }
                            return true
                        }
                    }
                }
                return true
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Only one chooser request is kept, so an earlier callback is given null before
                // the new one replaces it.
                if (mUploadMessage != null) {
                    mUploadMessage?.onReceiveValue(null)
                    mUploadMessage = null
                }
                mUploadMessage = filePathCallback
                openImageChooserActivity()
                // Returning true tells the WebView the app will answer filePathCallback.
                return true
            }
        }

        if (url != null && url.length > 0) {
            mWebView.loadUrl(url)
        } else if (mLoadingProgress.isShowing) {
            mLoadingProgress.dismiss()
        }
    }

    /**
     * Ignores other request codes and the case of no pending callback. The result is empty when
     * the user cancels or no intent comes back. clipData gives one URI per selected item, but a
     * non-null dataString then replaces them with a single URI. So three clip items and no data
     * give three URIs, and a data URI gives one.
     */
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadMessage == null)
            return;

        var results: Array<Uri> = arrayOf()
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    results = Array(clipData.itemCount) { index ->
                        val item = clipData.getItemAt(index)
                        item.uri
                    }
                }
                if (dataString != null)
                    results = arrayOf(Uri.parse(dataString))
            }
        }
        // The callback is cleared after delivery so a later onShowFileChooser does not answer it a
        // second time.
        mUploadMessage?.onReceiveValue(results)
        mUploadMessage = null
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The progress dialog is shown before initWebView so that onPageFinished, or the empty-URL
        // branch, can dismiss it.
        val view = inflater.inflate(R.layout.fragment_statement_upload_webview, container, false)
        mWebView = view.findViewById<WebView>(R.id.statement_upload_webview)
        mLoadingProgress = ProgressDialog(activity)
        mLoadingProgress.setMessage(getString(R.string.loading_progress))
        // Not cancellable, so the user waits until the page finishes or the view is destroyed.
        mLoadingProgress.setCancelable(false)
        mLoadingProgress.setCanceledOnTouchOutside(false)
        mLoadingProgress.setIndeterminateDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.bg_progress_bar_circular
            )
        )
        mLoadingProgress.show()
        initWebView()
        return view
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the fragment's view and its window.
        if (mLoadingProgress.isShowing) {
            mLoadingProgress.dismiss()
        }
        super.onDestroyView()
    }


    /**
     * An inner class, so the bridge can reach mWebView and showConcernDialog.
     */
    inner class StatementUploadJavascriptInterface {

        val RETURN_URL = "/upload_return_url"
        val CANCEL_URL = "/upload_cancel_url"
        val ERROR_URL = "/upload_error_url"


        /**
         * Called from page script on a WebView background thread, which is why loadUrl is posted
         * to the view. Error and cancel markers are checked before the return marker, so a URL
         * containing both "/upload_return_url" and "/upload_cancel_url" shows the failure dialog.
         */
        @JavascriptInterface
        fun navigateToUrl(url: String) {
            if (TextUtils.isEmpty(url) || url.contains(ERROR_URL) || url.contains(
                    CANCEL_URL
                )
            ) {
                showConcernDialog(false)
            } else if (url.contains(RETURN_URL)) {
                showConcernDialog(true)
            } else {
                mWebView.post { mWebView.loadUrl(url) }
            }
        }
    }


    /**
     * The title and message follow isSuccess, and the OK listener turns the outcome into
     * ACTION_STATEMENT_UPLOAD_SUCCESS or ACTION_STATEMENT_UPLOAD_FAILURE.
     */
    private fun showConcernDialog(isSuccess: Boolean) {
        val statementUploadDialogFragment = MTInfoDialogFragment.newInstance(
            this.getString(if (isSuccess) R.string.success else R.string.failed),
            this.getString(if (isSuccess) R.string.statement_upload_success else R.string.statement_upload_failure),
            this.getString(R.string.ok)
        )

        statementUploadDialogFragment.setImageVisibility(false)
        statementUploadDialogFragment.setListener(fun() {
            if (isSuccess) {
                // runOnUiThread keeps doAction on the main thread whatever thread calls the
                // listener.
                requireActivity().runOnUiThread(Runnable {
                    actionable.doAction(
                        "ACTION_STATEMENT_UPLOAD_SUCCESS",
                        null,
                        null
                    )
                })
            } else {
                requireActivity().runOnUiThread(Runnable {
                    actionable.doAction(
                        "ACTION_STATEMENT_UPLOAD_FAILURE",
                        null,
                        null
                    )
                })
            }
        })

        // Not cancellable, so the only way out is the OK button and its action.
        statementUploadDialogFragment.isCancelable = false
        statementUploadDialogFragment.show(
            parentFragmentManager,
            statementUploadDialogFragment.tag
        )
    }


    /**
     * Opens a chooser for picking a PDF statement.
     */
    private fun openImageChooserActivity() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the picker to content that can be
        // opened as a stream, and the type limits it to PDF files.
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "application/pdf"
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILECHOOSER_RESULTCODE)
    }

    /**
     * The same request code is used to start the picker and to match its result.
     */
    private val FILECHOOSER_RESULTCODE = 2
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // Returns early when no callback is waiting; otherwise the result goes on only when
            // mUploadMessage is set.
            if (null == mUploadMessage && null == uploadMessage) {
                return;
            }
            if (null != mUploadMessage) {
                onActivityResultAboveL(requestCode, resultCode, intent);

            }
        }
    }
}
