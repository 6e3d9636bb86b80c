/*
 * Hosts a WebView that loads an insurance page built from a string resource and the user's access
 * token, with an intent extra choosing the policies list or the purchase page. A JavaScript bridge
 * lets the page ask the activity to close, to open a link in an external browser, or to load
 * another URL. Ordinary downloads go through DownloadManager. data: URLs are decoded locally into
 * app-specific storage after a permission check by the dispatcher extension, then announced with a
 * notification that opens the file. The loading dialog shown in onCreate is dismissed by the first
 * page load that finishes.
 */
package com.zalridex.belleria.app.features.insurance

import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belleria.repository.session.UserManager
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.libs.base.manager.EventLogger
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.utils.FileUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URI
import javax.inject.Inject
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class InsuranceActivity : Hilt_InsuranceActivity() {

    /**
     * Nullable, and initWebview checks it first; later uses go through !! inside that check or a
     * safe call in the bridge.
     */
    private var mWebView: WebView? = null
    private lateinit var mLoadingProgress: ProgressDialog

    @Inject
    lateinit var userManager: UserManager

    /**
     * This is the global name page scripts use to reach the bridge, taken from the inner class's
     * simple name, InsuranceJavascriptInterface.
     */
    private var JAVASCRIPT_INTERFACE_NAME: String = InsuranceJavascriptInterface::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_insurance_webview)
        mWebView = findViewById(R.id.insurance_webview)
        mLoadingProgress = ProgressDialog(this)
        mLoadingProgress.setMessage(getString(R.string.loading_progress))
        // The dialog cannot be cancelled by back or by outside taps, so it stays up until
        // onPageFinished dismisses it.
        mLoadingProgress.setCancelable(false)
        mLoadingProgress.setCanceledOnTouchOutside(false)
        mLoadingProgress.setIndeterminateDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_progress_bar_circular
            )
        )
        mLoadingProgress.show()
        // Runs after the dialog is shown, so the dialog is visible before loading starts.
        initWebview()
    }

    /**
     * Computed on every read by formatting the access token into one of two string resources. A
     * missing extra, or any value other than TYPE_VIEW_ALL_POLICIES, gives the purchase URL.
     */
    private val url: String
        get() {
            val accessToken = userManager.accessToken
            if (intent != null) {
                if (TYPE_VIEW_ALL_POLICIES == intent.getStringExtra(
                        EXTRA_URL_TYPE
                    )
                ) {
                    return getString(R.string.insurance_view_policies, accessToken)
                }
            }
            return getString(R.string.insurance_url, accessToken)
        }

    /**
     * Takes everything after the first equals sign in the decoded query as the target URL. For
     * example, the query u=abc=def yields abc=def, because only the first equals sign splits.
     */
    private fun getUrlFromQueryString(url: String) {
        val uri = URI.create(url)
        val query = uri.query
        val queryStartIdx = query.indexOf("=")
        val queryEndIdx = query.length
        val targetUrl = query.substring(queryStartIdx + 1, queryEndIdx)
        AppUtils.launchExternalWebBrowser(this, targetUrl)
    }

    /**
     * Configures the WebView, then installs the bridge, client and download listener, then starts
     * the load. The debugging flag at the end is set whether or not the view was found.
     */
    private fun initWebview() {
        if (mWebView != null) {
            mWebView!!.settings.setSupportZoom(true)
            mWebView!!.settings.builtInZoomControls = true
            mWebView!!.settings.displayZoomControls = false
            mWebView!!.settings.setSupportMultipleWindows(true)
            mWebView!!.settings.javaScriptEnabled = true
            mWebView!!.settings.domStorageEnabled = true
            // Exposes navigateToUrl to page scripts. It is registered before loadUrl so the first
            // page can already call it.
            mWebView!!.addJavascriptInterface(
                InsuranceJavascriptInterface(),
                JAVASCRIPT_INTERFACE_NAME
            )
            mWebView!!.webViewClient = object : WebViewClient() {
                // Fires for every page load, but only the first one finds the dialog still
                // showing.
                override fun onPageFinished(view: WebView?, url: String?) {
                    if (mLoadingProgress.isShowing) {
                        mLoadingProgress.dismiss()
                    }
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?,
                ) {
                    // In production builds the failing URL is logged to EventLogger and to
                    // Crashlytics together with the stored email, and the load is cancelled.
                    if (AppUtils.isProductionRelease()) {
                        val url = error?.url ?: ""
                        EventLogger.logEventNow(
                            "onReceivedSslError",
                            "url",
                            url
                        )
                        FirebaseCrashlytics.getInstance()
                            .recordException(
                                Exception(
                                    "onReceivedSslError | ${
                                        MTApplication.getInstance().preferences!!.emailId
                                    } | $url"
                                )
                            )
                        handler?.cancel()
                    } else {
                        handler?.proceed()
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    // A new bridge instance is created only to read RETURN_URL. URLs containing it
                    // are not loaded at all.
                    if (url.contains(InsuranceJavascriptInterface().RETURN_URL)) {
                        return true
                    }
                    // All other URLs load in this same WebView instead of an external app.
                    // Returning true stops the default handling, so the page is not loaded twice.
                    view.loadUrl(url)
                    return true
                }
            }
            mWebView!!.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                try {
                    // Derives a name from the URL, Content-Disposition and MIME type. It is
                    // computed before the data: check, but only the DownloadManager path uses it.
                    val nameOfFile = URLUtil.guessFileName(url, contentDisposition, mimetype)
                    // data: URLs carry their bytes inline and DownloadManager cannot fetch them,
                    // so they are decoded locally after the storage permission check.
                    if (url!!.startsWith("data:")) {
                        createAndSaveFileFromBase64UrlWithPermissionCheck(url)
                        return@setDownloadListener
                    }
                    val request =
                        DownloadManager.Request(Uri.parse(url))
                    request.allowScanningByMediaScanner()
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    // Saves into the public Downloads directory under the guessed file name.
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        nameOfFile
                    )
                    val dm =
                        getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                    dm.enqueue(request)
                    Toast.makeText(
                        applicationContext, "Downloading File", Toast.LENGTH_LONG
                    ).show()
                } catch (e: Exception) {
                    // Any failure while building or enqueuing the request ends in a toast rather
                    // than a crash. One example is DownloadManager rejecting a URL scheme that is
                    // not http or https.
                    e.printStackTrace()
                    Toast.makeText(
                        applicationContext, "Download failed", Toast.LENGTH_LONG
                    ).show()
                }
            }
            // Reads the url property, which picks the resource and inserts the token.
            mWebView!!.loadUrl(url)
        }
        // Remote debugging of web contents is on only when the app is built debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(
                (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
        }
    }

    /**
     * Creates the channel with the id belleria, which the download notification's builder names.
     * It is called before each notify so the channel exists on Android O and later.
     */
    fun buildNotificationChannel(
        context: Context,
        notificationManager: NotificationManager,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("belleria", "BelleRia", importance)
            channel.description =
                context.resources.getString(R.string.channel_default_description)
            val sound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val att =
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            channel.enableVibration(true)
            channel.setShowBadge(true)
            channel.setSound(sound, att)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Expects a URL of the form data:type/subtype;base64,payload. For
     * data:application/pdf;base64,AAAA, the extension pdf comes from between the first slash and
     * the first semicolon. The payload is everything after the first comma. The family application
     * comes from between the first colon and the first slash.
     */
    fun createAndSaveFileFromBase64Url(url: String) {
        val path: File = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        val fileType = url.substring(url.indexOf("/") + 1, url.indexOf(";"))
        val filename = "${System.currentTimeMillis()}.$fileType" // Create file name based on current time
        val folder = File(path.path + "/Insurance Policy/")
        val futureStudioIconFile =
            File(path.path + "/Insurance Policy/" + filename)
        try {
            // The folder and the file are both created on demand, and the millisecond timestamp
            // name normally makes the file new.
            if (!folder.exists()) {
                folder.mkdirs()
            }
            if (!futureStudioIconFile.exists()) {
                futureStudioIconFile.createNewFile()
            }
            // A malformed Base64 payload makes decode throw IllegalArgumentException, which the
            // catch below reports as a failed download.
            val dataPdf = url.substring(url.indexOf(",") + 1)
            val pdfAsBytes = Base64.decode(dataPdf, Base64.DEFAULT)
            val os: OutputStream = FileOutputStream(futureStudioIconFile)
            os.write(pdfAsBytes)
            os.close()
            //Adds file to the gallery
            MediaScannerConnection.scanFile(
                this, arrayOf(futureStudioIconFile.toString()),
                null
            ) { _, _ ->
            }
            val sResultFileType = url.substring(url.indexOf(":") + 1, url.indexOf("/"))
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // FileUtils supplies the file's URI, and the read grant lets the receiving app open
            // it.
            intent.setDataAndType(FileUtils.getFileUri(this, futureStudioIconFile), "$sResultFileType/*")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val sound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // FLAG_IMMUTABLE is passed from API 23, where it exists, because the intent needs no
            // later changes.
            val pendingIntent =
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                )
            // The channel id is set explicitly to match the one created in
            // buildNotificationChannel.
            val builder =
                NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentText("File Downloaded successfully")
                    .setContentTitle(filename)
                    .setAutoCancel(true)
                    .setSound(sound, AudioManager.STREAM_NOTIFICATION)
                    .setChannelId("belleria")
                    .setContentIntent(pendingIntent)
            val notification = builder.build()
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                buildNotificationChannel(this, notificationManager)
            }
            // The id is fixed, so each new download notification replaces the previous one.
            notificationManager.notify(8585111, notification)
        } catch (e: Exception) {
            // A failure in I/O or decoding ends in this toast. A folder or empty file already
            // created stays on disk.
            Toast.makeText(
                applicationContext, "Download failed", Toast.LENGTH_LONG
            ).show()
        }
    }

    fun onPermissionDenied() {

    }

    fun onNeverAskAgain() {

    }

    /**
     * Forwards the result to the dispatcher extension of the same name, which acts only on the
     * storage request code.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * An inner class, so the bridge can call finish and runOnUiThread and reach the activity's
     * WebView. Page scripts can call only methods annotated with JavascriptInterface.
     */
    internal inner class InsuranceJavascriptInterface {
        val RETURN_URL = "/insurance_return_url"
        val CANCEL_URL = "/insurance_cancel_url"
        val ERROR_URL = "/insurance_error_url"
        val OPEN_WEB_LINK = "/open_link"

        @JavascriptInterface
        fun navigateToUrl(url: String) {
            if (url.contains(OPEN_WEB_LINK)) {
                getUrlFromQueryString(url)
            } else if (!TextUtils.isEmpty(url)) {
                if (url.contains(ERROR_URL) || url.contains(CANCEL_URL) || url.contains(
                        RETURN_URL
                    )
                ) {
                    finish()
                } else {
                    runOnUiThread { mWebView?.loadUrl(url) }
                }
            } else {
                finish()
            }
        }
    }

    /**
     * Back closes the activity directly instead of stepping back through the WebView's history.
     */
    override fun onBackPressed() {
        finish()
    }

    companion object {
        /**
         * These are values for EXTRA_URL_TYPE, and only TYPE_VIEW_ALL_POLICIES changes which URL
         * the url property builds.
         */
        const val TYPE_BUY_INSURANCE = "type_buy_insurance"
        const val TYPE_VIEW_ALL_POLICIES = "type_view_policies"
        private const val EXTRA_URL_TYPE = "EXTRA_URL_TYPE"

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return createIntent(context, TYPE_BUY_INSURANCE)
        }

        @JvmStatic
        fun createIntent(
            context: Context,
            urlType: String,
        ): Intent {
            val intent = Intent(context, InsuranceActivity::class.java)
            intent.putExtra(EXTRA_URL_TYPE, urlType)
            return intent
        }
    }

}
