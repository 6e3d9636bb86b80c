/*
 * Extends WebView into a self-loading view that reports page progress to one WebViewListener and
 * shows a network-error dialog when loading cannot start or does not finish in time. Every
 * constructor ends in initWebView, which installs a WebViewClient and applies settings. It then
 * either loads url at once or, when NetworkUtils reports no network, shows the dialog. The
 * client's onPageStarted clears pageLoaded and arms one delayed check on loadTimeoutHandler, and
 * onPageFinished sets the flag, so the check shows the dialog only if the page has not finished by
 * then. Confirming either dialog calls onRetry on the listener.
 */
package com.zalridex.belleria.app.common.ui.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalridex.common.framework.ui.view.MessageDialog;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.util.NetworkUtils;

public class MTWebView extends WebView {

    /**
     * Read each time a callback fires rather than captured, so a listener set after construction
     * still gets later page events; while null, no events are delivered.
     */
    public WebViewListener listener;
    /**
     * Set by the String constructors before initWebView runs, because initWebView loads it
     * immediately.
     */
    private String url;
    /**
     * Shared between the client callbacks and the timeout Runnable: false from a page's start
     * until it finishes.
     */
    private boolean pageLoaded;
    /**
     * Field initializers run before the constructor body, so the Handler exists before initWebView
     * installs the client that posts to it.
     */
    private final Handler loadTimeoutHandler = new Handler();

    public MTWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public MTWebView(Context context, String url) {
        super(context);
        this.url = url;
        initWebView();
    }

    public MTWebView(Context context, String url, WebViewListener listener) {
        this(context, url);
        setListener(listener);
    }

    private void initWebView() {
        setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

        // Initial webview settings
        setBackgroundColor(Color.TRANSPARENT);

        // WebView client, to track page loading.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Passing true also clears cached disk files, so each finished page leaves no
                // cache behind for the next load.
                view.clearCache(true);
                // Marks the current page done, so its pending timeout check does nothing when it
                // fires.
                pageLoaded = true;
                if (listener != null) {
                    listener.onPageFinished(getTitle());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reset on every start. Pending timers are cancelled, so only the timer of the
                // current page reads this shared flag when it runs.
                loadTimeoutHandler.removeCallbacksAndMessages(null);
                pageLoaded = false;
                if (listener != null) {
                    listener.onPageStarted();
                }
                // The Handler binds to the thread that constructed this view, so run() executes on
                // that same thread.
                loadTimeoutHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog needs a live activity window, so it is skipped for any other
                        // context type or a finishing activity. Example: start at 0 s and finish
                        // at 12 s, so the check at 30 s sees pageLoaded true and shows nothing; a
                        // second page starting at 20 s cancels that check and arms a new one for
                        // 50 s.
                        if (!pageLoaded && getContext() instanceof AppCompatActivity &&
                                !((AppCompatActivity) getContext()).isFinishing()) {
                            MessageDialog.showWithConfirm(getContext(),
                                    MTWebView.this.getContext().getString(R.string.network_error),
                                    MTWebView.this.getContext().getString(R.string.error_check_connection),
                                    new MessageDialog.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            if (listener != null) {
                                                listener.onRetry();
                                            }
                                        }
                                    });
                        }
                    }
                }, 30000); // 30 seconds
            }
        });

        // WebView settings
        getSettings().setJavaScriptEnabled(true);
        // Wide viewport with overview mode lays the page out at its declared viewport width and
        // zooms out to fit the screen.
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);

        // Without a network nothing is loaded and no page events fire, so the timeout is never
        // armed and the dialog is shown directly.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            loadUrl(url);
        }
        else {
            // When the hosting activity is already finishing, no dialog is shown; onRetry is sent
            // straight away and setup stops here.
            if (getContext() instanceof AppCompatActivity && ((AppCompatActivity) getContext()).isFinishing()) {
                if (listener != null) {
                    listener.onRetry();
                }
                return;
            }
            MessageDialog.showWithConfirm(getContext(),
                    getContext().getString(R.string.network_error),
                    getContext().getString(R.string.error_check_connection),
                    new MessageDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (listener != null) {
                                listener.onRetry();
                            }
                        }
                    });
        }
    }

    public void setListener(WebViewListener listener) {
        this.listener = listener;
    }
}
