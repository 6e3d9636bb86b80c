/*
 * Shows a web-based signing flow (e-sign, e-KYC or terms) in a WebView and returns its outcome to
 * the caller as an activity result. onCreate reads an optional direct URL and the URL type from
 * the intent, shows a blocking progress dialog and calls initWebView. initWebView configures the
 * WebView, builds the start URL through getUrl and loads it. The page ends the flow either by
 * navigating to a URL containing the return path, caught in shouldOverrideUrlLoading, or by
 * calling navigateToUrl on the JavaScript bridge, which sets the result, shows a toast and
 * finishes.
 */
package com.zalridex.belleria.app.features.esign;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.IdentityUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

/**
 * Activity for e-Sign
 */

public class ESignActivity extends Hilt_ESignActivity {

    private static final String TAG = "ESignActivity";

    /**
     * Private key, so callers can set it only through createIntent.
     */
    private static final String EXTRA_SOURCE_ID = "EXTRA_SOURCE_ID";
    /**
     * Read into mUrlType in onCreate; the bridge compares it, ignoring case, against TYPE_EKYC and
     * TYPE_TERMS, and any other value gets the e-sign messages.
     */
    public static final String EXTRA_URL_TYPE = "EXTRA_URL_TYPE";
    /**
     * A non-empty value here skips the partner-based URL selection in getUrl.
     */
    public static final String EXTRA_URL = "EXTRA_URL";

    public static final String TYPE_TERMS = "type_terms_conditions";
    public static final String TYPE_ESIGN = "type_e_sign";
    public static final String TYPE_EKYC = "type_e_kyc";

    /**
     * Page scripts reach the bridge under its simple class name, ESignJavascriptInterface.
     */
    public static final String JAVASCRIPT_INTERFACE_NAME = ESignJavascriptInterface.class.getSimpleName();

    /**
     * Values for EXTRA_SOURCE_ID; of these, only SOURCE_CM_FUND_TRANSFER changes the URL that
     * getUrl builds.
     */
    public static final String SOURCE_ACTIONABLE = "actionable",
            SOURCE_DASHBOARD_MENU = "dashboard_menu",
            SOURCE_DEEP_LINK = "dashboard_deep_link",
            SOURCE_CM_DASHBOARD_MENU = "cm_dashboard_menu",
            SOURCE_FINAL_APPROVAL_ADAPTER = "Final_approval_adapter",
            SOURCE_CM_FUND_TRANSFER = "cm_fund_transfer",
            SOURCE_APPLICATION_STATUS = "application_status_fragment";

    public static final String PARAM_ACCESS_TOKEN = "token";
    public static final String PARAM_CUSTOMER_ID = "customerId";
    public static final String PARAM_DEVICE_ID = "deviceId";
    public static final String PARAM_SOURCE_ID = "sourceId";
    public static final String PARAM_SOURCE = "source";
    public static final String PARAM_CREDIT_LINE_TYPE = "creditLineType";


    /**
     * Marker annotations with no members; they only label which string constants the createIntent
     * parameters expect.
     */
    public @interface SourceId {

    }

    public @interface UrlType {
    }

    private Toolbar mToolbar;
    private WebView mWebView;
    /**
     * Blocking dialog shown in onCreate and dismissed when a page finishes loading or when no URL
     * could be built.
     */
    private ProgressDialog mLoadingProgress;

    /**
     * Direct URL from EXTRA_URL, which takes priority over the partner URLs.
     */
    private String mUrl;

    /**
     * Chooses the toast messages in the bridge callbacks.
     */
    private String mUrlType;

    /**
     * Assigned by the injector that runs when the context becomes available, during
     * super.onCreate, so it is set before initWebView reads the access token.
     */
    public UserManager userManager;

    /**
     * Does not set EXTRA_URL, so the page comes from the partner selection in getUrl.
     */
    public static Intent createIntent(Context context, @SourceId String sourceId, @UrlType String urlType) {
        Intent intent = new Intent(context, ESignActivity.class);
        intent.putExtra(EXTRA_SOURCE_ID, sourceId);
        intent.putExtra(EXTRA_URL_TYPE, urlType);
        return intent;
    }

    /**
     * Defaults the URL type to TYPE_ESIGN.
     */
    public static Intent createIntent(Context context, @SourceId String sourceId) {
        return createIntent(context, sourceId, TYPE_ESIGN);
    }

    /**
     * A non-empty mUrl wins. Otherwise the partner bank held by the application chooses a string
     * resource, and only the access token is formatted into it. Fund-transfer sources use a
     * separate set of three partner URLs.
     */
    private String getUrl(String customerId, String accessToken, String deviceId, String sourceId) {

        if (!TextUtils.isEmpty(mUrl))
            return mUrl;

        BelleRiaPartner partner = MTApplication.getInstance().getPartnerBank();

        // Example: partner RBL with source SOURCE_CM_FUND_TRANSFER returns null here and never
        // reaches the general switch, so no page loads.
        if (partner != null && SOURCE_CM_FUND_TRANSFER.equals(sourceId)) {
            switch (partner) {
                case MUSKMELON:
                    return getString(R.string.esign_muskmelon_fund_transfer, accessToken);
                case HDBFS:
                    return getString(R.string.esign_hdbfs_fund_transfer, accessToken);
                case CHOLAMANDALAM:
                    return getString(R.string.esign_chola_fund_transfer, accessToken);
                default:
                    return null;
            }
        }

        // Without a partner no URL can be built, and initWebView then only dismisses the progress
        // dialog.
        if (partner == null) {
            return null;
        }

        switch (partner) {
            case MUSKMELON:
                return getString(R.string.esign_url_muskmelon, accessToken);
            case HDBFS:
                return getString(R.string.esign_url_hdbfs, accessToken);
            case CHOLAMANDALAM:
                return getString(R.string.esign_url_chola, accessToken);
            case RBL:
                return getString(R.string.esign_url_rbl, accessToken);
            case INCRED:
                return getString(R.string.esign_url_incred, accessToken);
            case CREDITSAISON:
                return getString(R.string.esign_url_creditsaison, accessToken);
            case TAPSTART:
                return getString(R.string.esign_url_tapstart, accessToken);
            case LENDBOX:
                return getString(R.string.esign_url_lendbox, accessToken);
            case DMI:
                return getString(R.string.esign_url_dmi, accessToken);
            case FULLERTON:
                return getString(R.string.esign_url_fullerton, accessToken);

            default:
                return null;
        }
    }

    /**
     * Needs mWebView and mLoadingProgress from onCreate. It enables pinch zoom without on-screen
     * buttons, JavaScript, DOM storage and the bridge, installs the client, then loads the built
     * URL.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    public void initWebView() {

        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Added before the first load, so the first page's script can already call navigateToUrl.
        mWebView.addJavascriptInterface(new ESignJavascriptInterface(), JAVASCRIPT_INTERFACE_NAME);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page load, including redirects inside the flow; the isShowing
                // check makes repeated calls harmless.
                if (mLoadingProgress != null && mLoadingProgress.isShowing()) {
                    mLoadingProgress.dismiss();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // In production the load is cancelled, and the failing URL, empty when error is
                // null, is logged and reported with the user's email id; other builds continue
                // loading despite the error.
                if (AppUtils.isProductionRelease()) {
                    String errorUrl = (error != null) ? error.getUrl() : "";

                    EventLogger.logEventNow("onReceivedSslError", "url", errorUrl);
                    FirebaseCrashlytics.getInstance().recordException(new Exception(
                            "onReceivedSslError | " + MTApplication.getInstance().getPreferences().getEmailId() + " | " + errorUrl));

                    // never continue past an invalid certificate in production
                    handler.cancel();

                } else {
                    handler.proceed();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL containing the return path ends the flow with RESULT_OK and the launching
                // intent, without the toast that navigateToUrl shows. Any other URL loads in this
                // WebView, and returning true keeps it from being handed to another app.
                if (url.contains(ESignJavascriptInterface.RETURN_URL)) {
                    Intent data = getIntent();
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else
                    view.loadUrl(url);
                return true;
            }
        });

        String accessToken = userManager.getAccessToken();

        String deviceId = IdentityUtils.getDeviceId(this);
        String customerId = MTApplication.getInstance().getPreferences().getCustomerId();
        // The source id is empty when there is no intent, which selects the general partner URLs.
        String sourceId = getIntent() != null ? getIntent().getStringExtra(EXTRA_SOURCE_ID) : "";

        String encodedUrl = getUrl(customerId, accessToken, deviceId, sourceId);

        // The URL passes through BackendUrl.of before loading; a null or empty result leaves the
        // WebView blank and only hides the dialog.
        if (!TextUtils.isEmpty(encodedUrl))
            mWebView.loadUrl(com.belleria.backend.BackendUrl.of(encodedUrl));
        else if (mLoadingProgress != null && mLoadingProgress.isShowing())
            mLoadingProgress.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_CANCELED with the launching intent instead of stepping back through the
        // WebView history.
        Intent data = getIntent();
        setResult(Activity.RESULT_CANCELED, data);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before initWebView so that getUrl can prefer it.
        mUrl = getIntent().getStringExtra(EXTRA_URL);

        mUrlType = getIntent().getStringExtra(EXTRA_URL_TYPE);

        AnalyticsManager.trackEventWithPartnerName("eSign Page View");

        // Keeps the screen on for the whole signing flow.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_esign);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_esign);
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_esign));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));

        mWebView = (WebView) findViewById(R.id.esign_web_view);
        mLoadingProgress = new ProgressDialog(this);
        mLoadingProgress.setMessage(getString(R.string.loading_progress));
        mLoadingProgress.setCancelable(false);
        mLoadingProgress.setCanceledOnTouchOutside(false);
        mLoadingProgress.setIndeterminateDrawable(ContextCompat.getDrawable(this, R.drawable.bg_progress_bar_circular));
        // The user cannot dismiss it; only onPageFinished, or initWebView when there is no URL,
        // hides it.
        mLoadingProgress.show();

        // Comes last because it uses the views and dialog created above and the injected
        // userManager.
        initWebView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes without setResult, so the caller receives the default cancelled
        // result with no data.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Together with onResume, slides the screen in from and out to the bottom.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }

    /**
     * Object exposed to page scripts, and one of the two ways the page can end the flow.
     */
    public class ESignJavascriptInterface {

        /**
         * Matched with contains, so these paths count anywhere in a URL, query string included.
         */
        private static final String RETURN_URL = "/esign_return_url";
        private static final String ERROR_URL = "/esign_error_url";
        private static final String CANCEL_URL = "/esign_cancel_url";

        @JavascriptInterface
        public void navigateToUrl(String url) {

            // The empty, error and cancel checks come first, so a URL such as
            // /esign_cancel_url?next=/esign_return_url counts as cancelled.
            if (TextUtils.isEmpty(url) || url.contains(ERROR_URL) || url.contains(CANCEL_URL)) {
                ESignActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A cancelled flow returns the launching intent with RESULT_CANCELED, then
                        // picks its toast by URL type.
                        Intent data = getIntent();
                        setResult(Activity.RESULT_CANCELED, data);
                        int resId = R.string.esign_cancel_display_message;

                        // TYPE_ESIGN and unknown types keep the e-sign cancel message.
                        if (mUrlType.equalsIgnoreCase(TYPE_EKYC))
                            resId = R.string.e_kyc_cancel_display_message;
                        else if (mUrlType.equalsIgnoreCase(TYPE_TERMS))
                            resId = R.string.e_terms_cancel_display_message;

                        ViewUtils.showInfoToast(ESignActivity.this, resId);
                        ESignActivity.this.finish();
                    }
                });

            } else if (url.contains(RETURN_URL)) {

                ESignActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Mirrors the cancel branch, using RESULT_OK and the success messages.
                        Intent data = getIntent();
                        setResult(Activity.RESULT_OK, data);
                        int resId = R.string.esign_success_display_message;
                        if (mUrlType.equalsIgnoreCase(TYPE_EKYC))
                            resId = R.string.e_kyc_success_display_message;
                        else if (mUrlType.equalsIgnoreCase(TYPE_TERMS))
                            resId = R.string.e_terms_success_display_message;

                        ViewUtils.showInfoToast(ESignActivity.this, resId);
                        ESignActivity.this.finish();
                    }
                });

            } else {
                // JavaScript calls arrive on a background thread; WebView needs the UI thread
                ESignActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any other URL continues the flow in the same WebView.
                        mWebView.loadUrl(url);
                    }
                });
            }

        }
    }
}
