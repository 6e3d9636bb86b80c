/*
 * WebView that loads its URL during construction and reports progress to a WebViewListener. init()
 * sets software rendering, a transparent background, a client and zoom-capable settings. It then
 * loads mUrl, or, with no connectivity, shows a network-error dialog or calls onError. The client
 * marks each page start as not loaded, calls onLoadStart, and schedules a 30-second check that
 * shows the same dialog if onPageFinished has not set mLoadedSuccessfully by then. Because init()
 * runs inside the constructor, the synchronous onError in its offline branch cannot reach a
 * listener set afterwards.
 */
package com.zalridex.belleria.app.features.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.zalridex.common.framework.ui.view.AppAlertDialog;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.utils.NetworkUtils;

public class MTWebView extends WebView {
    /**
     * In milliseconds: 30000 ms gives 30 s between a page start and its load check.
     */
    private static final long TIMEOUT = 30000;
    public WebViewListener mListener;
    /**
     * Cleared on every page start and set on every page finish; read by each pending timeout
     * check.
     */
    private boolean mLoadedSuccessfully;
    private String mUrl;

    /**
     * Used for XML inflation; mUrl stays null here, so init() passes null to loadUrl when online.
     */
    public MTWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public MTWebView(Context context, String url) {
        super(context);
        this.mUrl = url;
        init();
    }

    public void setListener(WebViewListener webViewListener) {
        this.mListener = webViewListener;
    }

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Transparent, so whatever is behind the view shows through until content draws.
        setBackgroundColor(Color.TRANSPARENT);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // clearCache(true) also removes disk files, so the next load cannot be served from
                // this WebView's cache.
                webView.clearCache(true);
                // Marks success for any pending timeout check; a later page start, such as a
                // redirect, clears it again.
                MTWebView.this.mLoadedSuccessfully = true;
                if (MTWebView.this.mListener != null) {
                    MTWebView.this.mListener.onLoadComplete(MTWebView.this.getTitle());
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                MTWebView.this.mLoadedSuccessfully = false;
                if (MTWebView.this.mListener != null) {
                    MTWebView.this.mListener.onLoadStart();
                }
                // Shows a network error if the page has not finished loading in time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog appears only for an AppCompatActivity context that is not
                        // finishing; in any other context an expired timeout passes silently.
                        if (!MTWebView.this.mLoadedSuccessfully && (MTWebView.this.getContext() instanceof AppCompatActivity) && !((AppCompatActivity) MTWebView.this.getContext()).isFinishing()) {
                            AppAlertDialog.display(MTWebView.this.getContext(), MTWebView.this.getContext().getString(R.string.network_error), MTWebView.this.getContext().getString(R.string.error_check_connection), new AppAlertDialog.AppAlertDialogListener() {
                                @Override
                                public void onDialogConfirmed() {
                                    if (MTWebView.this.mListener != null) {
                                        MTWebView.this.mListener.onError();
                                    }
                                }
                            });
                        }
                    }
                }, TIMEOUT);
            }
        });
        getSettings().setJavaScriptEnabled(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        if (!NetworkUtils.isConnectivityAvailable(getContext())) {
            // The dialog is shown unless the context is an AppCompatActivity that is already
            // finishing; that case goes straight to onError instead.
            if (!(getContext() instanceof AppCompatActivity) || !((AppCompatActivity) getContext()).isFinishing()) {
                AppAlertDialog.display(getContext(), getContext().getString(R.string.network_error), getContext().getString(R.string.error_check_connection), new AppAlertDialog.AppAlertDialogListener() {
                    @Override
                    public void onDialogConfirmed() {
                        if (MTWebView.this.mListener != null) {
                            MTWebView.this.mListener.onError();
                        }
                    }
                });
                // Returns without loading, so an offline view never calls loadUrl from init().
                return;
            } else {
                WebViewListener webViewListener = this.mListener;
                if (webViewListener != null) {
                    webViewListener.onError();
                    return;
                }
                return;
            }
        }
        loadUrl(this.mUrl);
    }

    /**
     * The listener is set only after the delegated constructor has finished init().
     */
    public MTWebView(Context context, String url, WebViewListener webViewListener) {
        this(context, url);
        setListener(webViewListener);
    }
}
