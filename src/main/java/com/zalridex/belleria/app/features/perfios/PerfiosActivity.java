/*
 * Runs a web login in a WebView and returns to the caller with a result. onCreate reads the
 * transaction id and a PerfiosProcessPayload from the intent, shows a progress dialog, sets up the
 * WebView client in initWebView and then calls startProcess. startProcess signs the payload with
 * the RSA provider's private key and posts payload and signature as a form body to a configured
 * base URL plus "start". While the pages load, each WebView event is logged through EventLogger. A
 * URL containing perfios_return_url ends the activity with RESULT_OK and the transaction id; a
 * signing or encoding failure ends it with RESULT_CANCELED.
 */
package com.zalridex.belleria.app.features.perfios;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.perfios.model.PerfiosProcessPayload;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.PerfiosUtils;
import com.zalridex.belleria.app.view.activity.AppActivity;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class PerfiosActivity extends AppActivity {

    /**
     * Intent extra keys; TRANSACTION_ID_KEY is also the key in the success result, so callers read
     * the id back under the same name.
     */
    public static final  String PAYLOAD         = "payload";
    public static final  String TRANSACTION_ID_KEY = "transactionId";
    private static final String TAG                = "PerfiosActivity";

    /**
     * Read from the intent with getSerializableExtra; startProcess signs and serializes it.
     */
    private PerfiosProcessPayload mPayload;
    /**
     * Shown in onCreate and dismissed either by the first onPageFinished or by startProcess when
     * the request could not be started.
     */
    private ProgressDialog        mLoadingProgress;
    private Toolbar               mToolbar;
    private String                mTransactionId;
    private WebView               mWebView;

    public static Intent createIntent(Context context,
                                      String transactionId,
                                      PerfiosProcessPayload payload) {

        Intent newIntent = new Intent(context, PerfiosActivity.class);
        newIntent.putExtra(TRANSACTION_ID_KEY, transactionId);
        newIntent.putExtra(PAYLOAD, payload);
        return newIntent;
    }

    public void initWebView() {
        mWebView.getSettings()
                .setJavaScriptEnabled(true);
        mWebView.getSettings()
                .setBuiltInZoomControls(true);
        mWebView.getSettings()
                .setSupportZoom(true);
        // Each callback wraps its logging in its own try/catch, so a logging failure is only
        // recorded to Crashlytics and never stops page handling or navigation.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view,
                                       String url) {
                // Runs for every finished page, redirects included; the isShowing check turns
                // later calls into no-ops once the dialog is gone.
                if (mLoadingProgress != null) {
                    if (mLoadingProgress.isShowing()) {
                        mLoadingProgress.dismiss();
                    }
                }

                try {
                    EventLogger.logEventNow("Perfios Webview : onPageFinished",
                            EventLogger.getParam("url", url));
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance()
                            .recordException(e);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                try {
                    EventLogger.logEvent("Perfios Webview : onPageStarted",
                            "url", url);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance()
                                       .recordException(e);
                    
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                try {
                    // A null error is logged as "(Empty response)" so the event always carries a
                    // value.
                    EventLogger.logEventNow("Perfios Webview : onReceivedError",
                            EventLogger.getParam("error",
                                    error != null ? error.toString() : "(Empty response)"));
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance()
                            .recordException(e);
                }

            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                try {
                    EventLogger.logEventNow("Perfios Webview : onReceivedHttpError",
                            EventLogger.getParam("errorResponse",
                                    errorResponse != null ? errorResponse.toString() : "(Empty response)"));
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance()
                            .recordException(e);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);

                try {
                    // Only the failing URL is logged, falling back to "(Empty url)" when the error
                    // or its URL is null; the handler itself is left to the base class.
                    EventLogger.logEventNow("Perfios Webview : onReceivedSslError", "url",
                            error != null && error.getUrl() != null ? error.getUrl() : "(Empty url)");
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance()
                            .recordException(e);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    EventLogger.logEventNow("Perfios Webview : shouldOverrideUrlLoading",
                            EventLogger.getParam("url", url));
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance()
                            .recordException(e);
                }

                // A substring test, so the return URL with extra text still matches; for example
                // the return URL followed by "?status=ok" finishes the activity with RESULT_OK.
                if (url.contains(getString(R.string.perfios_return_url))) {
                    //success
                    Intent result = new Intent();
                    result.putExtra(TRANSACTION_ID_KEY, mTransactionId);
                    setResult(RESULT_OK, result);
                    finish();
                } else {
                    // Every other URL is loaded in this same WebView, and returning true keeps
                    // navigation from being handed to another app.
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the page directly instead of going back through WebView history, and leaves
        // the result unset, so the caller gets the default RESULT_CANCELED.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsManager.trackNetBankingPerfios();
        // Keeps the display awake while this window is showing, for the length of the login.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_perfios_login);
        mToolbar = findViewById(R.id.toolbar_perfios);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_netbanking_login));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        mWebView = findViewById(R.id.perfios_web_view);
        mTransactionId = getIntent().getStringExtra(TRANSACTION_ID_KEY);
        mPayload = (PerfiosProcessPayload) getIntent().getSerializableExtra(PAYLOAD);
        AnalyticsManager.trackPerfiosTransaction(mTransactionId);

        mLoadingProgress = new ProgressDialog(this);
        mLoadingProgress.setMessage(getString(R.string.netbanking_wait));
        mLoadingProgress.setIndeterminateDrawable(ContextCompat.getDrawable(this, R.drawable.bg_progress_bar_circular));
        // Shown before initWebView and startProcess so it covers the time until the first page
        // finishes loading.
        mLoadingProgress.show();
        initWebView();
        startProcess();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled on the toolbar closes the page the same way the back button does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with onResume: the page slides in from the bottom when resumed and slides out to
        // the bottom when paused.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    public void onResume() {
        super.onResume();

        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }

    public void startProcess() {
        // Becomes true only once postUrl has been called; any exception caught below leaves it
        // false, and the activity then closes.
        boolean started = false;
        try {
            // The catch clauses below cover the checked exceptions that this signing step and the
            // later UTF-8 encoding can raise.
            String signedPayload = PerfiosUtils.getPayloadSignature(mPayload, getRSAProvider().getPrivateKey());
            // Joins the two fields as a form body, e.g. payload=P&signature=S for a serialized
            // payload P and a signature S.
            String data = "payload=" + PerfiosUtils.serialize(mPayload) + "&signature=" + signedPayload;
            String perfiosUrl = null;
            AppConfiguration mAppConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
            // The configured base URL wins when present, otherwise the perfios_url resource is
            // used; "start" is appended with no separator, so a base ending in "/" yields
            // ".../start".
            if (mAppConfiguration != null) {
                perfiosUrl = mAppConfiguration.getPerfiosBaseUrl();
            }
            if (perfiosUrl == null) {
                perfiosUrl = getString(R.string.perfios_url);
            }
            mWebView.postUrl(com.belleria.backend.BackendUrl.of(perfiosUrl + "start"), data.getBytes("UTF-8"));
            started = true;
        } catch (IllegalBlockSizeException e) {
            FirebaseCrashlytics.getInstance()
                               .recordException(e);
            
        } catch (UnsupportedEncodingException e) {
            FirebaseCrashlytics.getInstance()
                               .recordException(e);
            
        } catch (NoSuchPaddingException e) {
            FirebaseCrashlytics.getInstance()
                               .recordException(e);
            
        } catch (NoSuchAlgorithmException e) {
            FirebaseCrashlytics.getInstance()
                               .recordException(e);
            
        } catch (BadPaddingException e) {
            FirebaseCrashlytics.getInstance()
                               .recordException(e);
            
        } catch (InvalidKeyException e) {
            FirebaseCrashlytics.getInstance()
                               .recordException(e);
            
        } catch (NoSuchProviderException e) {
            FirebaseCrashlytics.getInstance()
                               .recordException(e);
            
        } catch (SignatureException e) {
            FirebaseCrashlytics.getInstance()
                               .recordException(e);
            
        }
        // Without a started request the dialog would stay over an empty page, so it is dismissed
        // and the caller gets RESULT_CANCELED.
        if (!started) {
            if (mLoadingProgress != null && mLoadingProgress.isShowing()) {
                mLoadingProgress.dismiss();
            }
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
