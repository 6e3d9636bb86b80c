/*
 * Runs the OKYC flow inside a WebView and turns page navigations into host actions. onCreateView
 * shows a non-cancellable progress dialog, then initWebView enables JavaScript, registers a bridge
 * object, installs a client and loads a URL built from the user's access token and an optional URL
 * argument. Outcomes arrive two ways: the client intercepts any navigation to the return path, and
 * the bridge maps URLs the page passes in to success, cancel, manual upload or failure actions.
 * The dialog is dismissed when a page finishes or the fragment pauses, and is then dropped.
 */
package com.zalridex.belleria.app.features.kyc.okyc;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.utils.AppUtils;

import dagger.hilt.EntryPoints;

public class OKycWebViewItemFragment extends PageItemFragment {

    public static final String ARG_URL = "url";
    /**
     * Resolves to "OkycJavascriptInterface", the global name the page's script must call the
     * bridge under.
     */
    public static final String JAVASCRIPT_INTERFACE_NAME = OkycJavascriptInterface.class.getSimpleName();
    private WebView mWebView;
    private ProgressDialog mLoadingProgress;

    public static OKycWebViewItemFragment newInstance() {
        // Stores a null URL argument, which makes initWebView fall back to the default OKYC URL.
        return newInstance(null);
    }

    private String getAccessToken(Context root) {
        // Read fresh on each call from the user manager, so the URL carries the current token.
        return getAppDependencies(root).getUserManager().getAccessToken();
    }

    private AppDependencies getAppDependencies(Context root) {
        // Hilt entry point on the application context, giving this fragment access to app-level
        // dependencies.
        return EntryPoints.get(root.getApplicationContext(), AppDependencies.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The host is told about the back step after the default back handling has run.
        getActionable().doAction("ACTION_START_OKYC_BACK", null, null);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_okyc_webview_layout, container, false);
        mWebView = view.findViewById(R.id.okyc_webview);
        // Built from the activity and shown before loading starts; it cannot be cancelled by the
        // user, so it stays up until a page finishes or the fragment pauses.
        mLoadingProgress = new ProgressDialog(getActivity());
        mLoadingProgress.setMessage(getString(R.string.loading_progress));
        mLoadingProgress.setCancelable(false);
        mLoadingProgress.setCanceledOnTouchOutside(false);
        mLoadingProgress.setIndeterminateDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_progress_bar_circular));
        mLoadingProgress.show();
        // Must follow the WebView lookup, since initWebView uses mWebView at once.
        initWebView();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLoadingProgress != null && mLoadingProgress.isShowing()) {
            mLoadingProgress.dismiss();
        }
        // Nulling the field makes later onPageFinished calls skip dismissal; the dialog is only
        // created in onCreateView, so it does not return on resume.
        mLoadingProgress = null;
    }

    private void initWebView() {
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Registered before any URL is loaded so the page's script can reach the bridge on its
        // first load.
        mWebView.addJavascriptInterface(new OkycJavascriptInterface(), JAVASCRIPT_INTERFACE_NAME);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // isAdded avoids touching the dialog after the fragment is detached; once
                // dismissed, isShowing is false, so later page loads do nothing here.
                if (mLoadingProgress != null && mLoadingProgress.isShowing() && isAdded()) {
                    mLoadingProgress.dismiss();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (AppUtils.isProductionRelease()) {
                    // A null error is logged with an empty URL.
                    String url = error != null ? error.getUrl() : "";
                    EventLogger.logEventNow("onReceivedSslError", "url", url);
                    FirebaseCrashlytics.getInstance().recordException(new Exception("onReceivedSslError | " + MTApplication.getInstance().getPreferences().getEmailId() + " | " + url));
                    // Never load a page whose certificate failed validation in production
                    handler.cancel();
                } else {
                    handler.proceed();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("/okyc_return_url")) {
                    getActionable().doAction("ACTION_OKYC_SUCCESS", null, null);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        final String accessToken = getAccessToken(requireContext());
        String url = null;
        // With no arguments or an empty URL argument, the default okyc_url resource is formatted
        // with the token. Otherwise the argument URL gets "?" plus the token query string
        // appended.
        if (getArguments() == null || TextUtils.isEmpty(getArguments().getString(ARG_URL))) {
            url = getString(R.string.okyc_url, accessToken);
        } else {
            url = getArguments().getString(ARG_URL) + "?" + getString(R.string.okyc_url_query_params, accessToken);
        }
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void bindDataToView(DomainModel domainModel) {
    }

    @Override
    public DomainModel getDataFromView() {
        return null;
    }

    public static OKycWebViewItemFragment newInstance(String url) {
        // The URL is stored even when null; initWebView treats null and empty the same way.
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        OKycWebViewItemFragment fragment = new OKycWebViewItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An inner class so bridge calls can reach the fragment's getActionable and mWebView. WebView
     * invokes bridge methods off the UI thread, which is why success, failure and page loads are
     * moved onto it.
     */
    public class OkycJavascriptInterface {

        private static final String ERROR_URL = "/okyc_error_url";
        private static final String CANCEL_URL = "/okyc_cancel_url";
        private static final String RETURN_URL = "/okyc_return_url";
        private static final String MANUAL_UPLOAD_URL = "/okyc_manual_upload_url";

        @JavascriptInterface
        public void navigateToUrl(String url) {
            // Checks run in order: an empty URL or one containing the error path fails first, so a
            // URL holding both the error and return paths counts as failure. Then come cancel,
            // return and manual upload; any other URL is loaded.
            if (!TextUtils.isEmpty(url) && !url.contains(ERROR_URL)) {
                if (url.contains(CANCEL_URL)) {
                    getActionable().doAction("ACTION_START_OKYC_BACK", null, null);
                } else if (url.contains(RETURN_URL)) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getActionable().doAction("ACTION_OKYC_SUCCESS", null, null);
                        }
                    });
                } else if (url.contains(MANUAL_UPLOAD_URL)) {
                    getActionable().doAction("ACTION_START_PHYSICAL_KYC", null, null);
                } else {
                    // loadUrl has to run on the WebView's thread, so it is posted to the view.
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl(url);
                        }
                    });
                }
            } else {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getActionable().doAction("ACTION_OKYC_FAILURE", null, null);
                    }
                });
            }
        }
    }
}
