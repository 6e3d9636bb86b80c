/*
 * Shows the Ezetap payment page in a WebView and returns its outcome to the launching activity.
 * onCreate reads the JSON request and PaymentData from the intent, loads the cnpurl page and
 * registers a JavaScript bridge named Ezetap. Each time a page with the same origin as cnpurl
 * finishes loading, the remaining request fields are passed in through doCNPPayment. When the page
 * calls cnpPaymentComplete, the activity sets result 2001 with the response and the PaymentData,
 * then finishes, and EzetapPaymentHandler.handleActivityResult maps that result. Leaving without
 * the bridge call returns the default RESULT_CANCELED.
 */
package com.zalridex.paymentgateway.ezetap;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.Serializable;

import org.json.JSONObject;

import com.zalridex.paymentgateway.PaymentManager;
import com.zalridex.paymentgateway.R;
import com.zalridex.paymentgateway.activity.DoubleBackExitActivity;
import com.zalridex.paymentgateway.utils.PgActivityUtils;

/**
 * WebView activity that loads the Ezetap hosted payment page (cnpurl).
 * A JavaScript bridge ("Ezetap") is exposed so the payment page can call back
 * (cnpPaymentComplete) once the card transaction is processed.
 * All errors / SSL events are routed through PaymentManager.getInstance().getCallback().
 */
public class PayCNPActivity extends DoubleBackExitActivity {

    /**
     * Returned unchanged in the result so the handler gets its PaymentData back.
     */
    public Serializable pgData;
    public JSONObject requestData;
    public WebView webView;
    /**
     * The cnpurl as loaded is kept apart from requestData, because requestData loses its cnpurl
     * key on the first finished page; isFromPaymentPage compares against this copy.
     */
    private String paymentPageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paycnp);
        final Intent i = getIntent();
        pgData = i.getExtras().getSerializable("PG_DATA_WRAPPER");
        webView = findViewById(R.id.webview_paycnp);
        webView.clearCache(true);
        webView.clearHistory();
        PgActivityUtils.setup(this);
        // JavaScript is needed for the page itself, for the bridge and for the javascript: URL run
        // in onPageFinished.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Scripts in the page reach PaymentJsBridge as a global object named Ezetap, for example
        // Ezetap.cnpPaymentComplete(response).
        webView.addJavascriptInterface(new PaymentJsBridge(), "Ezetap");
        String params  = this.getIntent().getStringExtra("jsonReqData");
        try {
            requestData = new JSONObject(params);
            // getString throws when cnpurl is absent, so a missing key lands in the catch; the
            // page is then not loaded and paymentPageUrl stays null, which makes isFromPaymentPage
            // false for every URL.
            final String url = requestData.getString("cnpurl");
            paymentPageUrl = url;
            if (url != null) {
                webView.loadUrl(url);
            }
        } catch(Exception e) {
            PaymentManager.getInstance().getCallback().onException(new Exception("Unable to load PG URL | "+e.getMessage()));
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for each page the WebView finishes, so the key removal and the script call
                // repeat every time; removing keys that are already gone has no effect.
                JSONObject data = urlObjectOf(url);
                if(requestData != null) {
                    requestData.remove("action");
                    requestData.remove("cnpurl");
                    if (isFromPaymentPage(url)) {
                        // The request JSON is written into the script as an object literal and
                        // turned into a string in the page, so doCNPPayment receives JSON text
                        // rather than an object.
                        String jsFn = "javascript:doCNPPayment( JSON.stringify("+ requestData.toString()+ "));";
                        view.loadUrl(jsFn);
                        try {
                            data.put("jsFn", "doCNPPayment");
                        } catch (Exception e) {
                            PaymentManager.getInstance().getCallback().onException(e);
                        }
                    }
                } else {
                    PaymentManager.getInstance().getCallback().onException(new Exception("mPgRequiredData == null | url: "+url));
                }
                // Reported for every finished page, with jsFn added to the data only when the
                // script was run.
                PaymentManager.getInstance().getCallback().onEvent("Ezetap PG URL load finish", data);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                JSONObject data = urlObjectOf(url);
                PaymentManager.getInstance().getCallback().onEvent("Ezetap PG URL page load start", data);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // SSL errors are only ignored outside production
                if(isDebugMode()) {
                    handler.proceed();
                } else {
                    // If error is null, the event and the exception are reported with an empty
                    // url.
                    String url = "";
                    if(error != null)
                        url = error.getUrl();
                    JSONObject data = urlObjectOf(url);
                    PaymentManager.getInstance().getCallback().onEvent("onReceivedSslError", data);
                    PaymentManager.getInstance().getCallback().onException(new Exception("onReceivedSslError | "+url));
                    handler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every navigation itself, so all pages stay
                // in this activity with the bridge still attached.
                return false;
            }

        });
    }

    /**
     * With a null url, org.json's put removes the key, so the result is an empty object rather
     * than one holding a null value.
     */
    public final JSONObject urlObjectOf(String url){
        JSONObject obj = new JSONObject();
        try {
            obj.put("url", url);
        } catch (Exception e) {
            PaymentManager.getInstance().getCallback().onException(e);
        }
        return obj;
    }

    public final boolean isDebugMode() {
        // Any setting other than production counts as debug, and onReceivedSslError uses this to
        // decide whether to proceed.
        return PaymentManager.getInstance().isProduction() ? false : true;
    }

    private boolean isFromPaymentPage(String url) {
        if (url == null || paymentPageUrl == null) {
            return false;
        }
        Uri current = Uri.parse(url);
        Uri expected = Uri.parse(paymentPageUrl);
        return current.getScheme() != null && current.getScheme().equalsIgnoreCase(expected.getScheme())
                && current.getHost() != null && current.getHost().equalsIgnoreCase(expected.getHost())
                && current.getPort() == expected.getPort();
    }

    public class PaymentJsBridge {

        @JavascriptInterface
        public void cnpPaymentComplete(final String responseData) {

            // Moving to the UI thread is required, because WebView.getUrl must be called there,
            // and it also orders setResult and finish with the activity's other work.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A call made while the WebView shows a page from another origin is dropped,
                    // and the activity stays open.
                    if (webView == null || !isFromPaymentPage(webView.getUrl())) {
                        return;
                    }
                    final Intent i = new Intent();
                    i.putExtra("responseData", responseData);
                    i.putExtra("PG_DATA_WRAPPER", pgData);
                    // EzetapPaymentHandler reads 2001 as a completed payment but still checks
                    // success and txnId inside responseData.
                    setResult(2001, i);
                    PgActivityUtils.sendAction(PayCNPActivity.this, "fund_transfer");
                    finish();
                }
            });
        }
    }
}
