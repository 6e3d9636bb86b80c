package com.zalridex.belleria.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.BigCookie;
import com.zalridex.belleria.app.business.model.CreditBalance;
import com.zalridex.belleria.app.business.model.InstallSource;
import com.zalridex.belleria.app.model.ServerSupportStatus;
import com.zalridex.belleria.app.business.service.AppConfigCache;
import com.zalridex.belleria.app.business.service.AppVersionService;
import com.zalridex.belleria.app.business.service.CreditBalanceService;
import com.zalridex.belleria.app.business.service.CustomerService;
import com.zalridex.belleria.app.business.service.InstallSourceService;
import com.zalridex.belleria.app.business.service.InteractiveGraphConfig;
import com.zalridex.belleria.app.business.service.PartnerBankConfigRepository;
import com.zalridex.belleria.app.business.service.PathInfoService;
import com.zalridex.belleria.app.business.service.SmsTemplateService;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.FileUtils;
import com.zalridex.belleria.app.common.util.FragmentHelper;
import com.zalridex.belleria.app.common.util.IntentFactory;
import com.zalridex.belleria.app.common.util.NetworkUtils;
import com.zalridex.belleria.app.common.util.OAuthTokenHelper;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.referral.CyveRiaManager;
import com.zalridex.belleria.app.jobs.SmsReaderService;
import com.zalridex.belleria.app.session.SessionManager;

/**
 * Launcher activity. Runs the startup requests and then moves on to the
 * logout screen or to the screen the launch intent points to.
 */

public class SplashActivity extends AppCompatActivity {

    /**
     * Delay before the first completion check after a supported version check. New customers wait
     * 2000 ms and returning customers wait 1000 ms, so the splash stays visible at least that
     * long.
     */
    private final int SPLASH_TIMEOUT_SHORT = 1000;
    private final int SPLASH_TIMEOUT_LONG = 2000;

    /**
     * Set on the first call to transition() so later posted attempts do nothing and no second
     * activity is started.
     */
    private boolean mStartedTransition;
    private CreditBalance mCreditBalance;
    private boolean mNewCustomer;

    private boolean mConfigRequestComplete;
    private boolean mBigCookieRequestComplete;
    private boolean mPathInfoRequestComplete;
    /**
     * Starts true because only customers with a credit account fetch a balance. getCreditBalance()
     * clears it before its request.
     */
    private boolean mCreditBalanceRequestComplete = true;
    private boolean mGraphConfigRequestComplete;
    private boolean mAppConfigRequestComplete;
    private boolean mInstallSourceRequestComplete;
    private boolean mPartnerBankConfigRequestComplete;

    private Handler mHandler;
    private CustomerService mCustomerService;
    private AppVersionService mConfigService;
    private PathInfoService mPathInfoService;
    private CreditBalanceService mCreditBalanceService;
    private InstallSourceService mInstallSourceService;
    private SmsTemplateService mSmsCaptureService;
    private InteractiveGraphConfig mInteractiveGraphConfigurationService;
    private AppConfigCache mAppConfigurationService;
    private PartnerBankConfigRepository mPartnerBankConfigurationService;

    private ProgressBar mProgressBar;

    /**
     * Posted by every request callback. Each post re-checks the flags, and only the one that finds
     * all of them set moves on.
     */
    private Runnable mAttemptTransition = new Runnable() {
        @Override
        public void run() {
            attemptComplete();
        }
    };
    
    private Runnable mDirectTransition = new Runnable() {
        @Override
        public void run() {
            transition();
        }
    };
    
    /**
     * New customers wait only for the install source and the version check. Returning customers
     * wait for every request they start. Flags for requests that are skipped are set to true up
     * front, so they never hold the transition back.
     */
    private void attemptComplete() {
        boolean newCustomer = mNewCustomer;

        boolean complete;

        if (newCustomer) {
            complete = mInstallSourceRequestComplete &&
                       mConfigRequestComplete;
        } else {
            complete = mBigCookieRequestComplete &&
                       mPathInfoRequestComplete &&
                       mConfigRequestComplete &&
                       mCreditBalanceRequestComplete &&
                       mGraphConfigRequestComplete &&
                       mAppConfigRequestComplete && mPartnerBankConfigRequestComplete;
        }

        if (complete) {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.INVISIBLE);
            }
            transition();
        }
    }

    /**
     * Graph config is requested only after app config answers, either way. A set graph flag
     * therefore implies the app config flag. Failures count as done so a missing config never
     * blocks startup.
     */
    private void fetchAppConfiguration() {
        mAppConfigurationService.fetch(new ActionHandler.ResultHandler() {
            @Override
            public void onFailure(Object object) {
                mAppConfigRequestComplete = true;
                fetchInteractiveGraphConfiguration();
            }

            @Override
            public void onSuccess(Object object) {
                mAppConfigRequestComplete = true;
                fetchInteractiveGraphConfiguration();
            }
        }, false);
    }

    private void fetchInteractiveGraphConfiguration() {
        mInteractiveGraphConfigurationService.fetch(new ActionHandler.ResultHandler() {
            @Override
            public void onFailure(Object obj) {
                mGraphConfigRequestComplete = true;
                // Goes through mHandler so attemptComplete() runs on the thread that created the
                // handler in init().
                mHandler.post(mAttemptTransition);
            }

            @Override
            public void onSuccess(Object obj) {
                mGraphConfigRequestComplete = true;
                mHandler.post(mAttemptTransition);
            }
        }, true);
    }

    private void fetchPartnerBankConfiguration() {
        mPartnerBankConfigurationService.fetch(new ActionHandler.ResultHandler() {
            @Override
            public void onFailure(Object obj) {
                mPartnerBankConfigRequestComplete = true;
                mHandler.post(mAttemptTransition);
            }

            @Override
            public void onSuccess(Object obj) {
                mPartnerBankConfigRequestComplete = true;
                mHandler.post(mAttemptTransition);
            }
        }, false);
    }

    /**
     * When the launcher starts the app while its task already exists, this copy is not the root.
     * Finishing it returns the user to the running task. Other launch intents, such as deep links,
     * are kept.
     */
    private void finishIfNotTaskRoot() {
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intent.getAction())) {
                finish();
            }
        }
    }
    
    /**
     * On failure with no network, the flag stays false and the network dialog is shown, so nothing
     * moves on until a retry. With network, a failure still counts as done.
     */
    private void getBigCookie() {
        mProgressBar.setVisibility(View.VISIBLE);

        String customerId = MTApplication.getInstance().getPreferences().getCustomerId();
        mCustomerService.fetchCustomer(customerId, new EntityCallback() {
            @Override
            public void onSuccess(Entity entity) {
                if (ResponseErrors.checkResponseClass(entity, BigCookie.class)) {
                    BigCookie cookie = (BigCookie) entity;
                    cookie.updateLocalStore();
                }

                mBigCookieRequestComplete = true;
                getPostBigCookieFetchCalls();
            }

            @Override
            public void onFailure(Failure failure) {
                if (!NetworkUtils.isNetworkAvailable(SplashActivity.this)) {
                    showNetworkErrorDialog();
                } else {
                    mBigCookieRequestComplete = true;
                    getPostBigCookieFetchCalls();
                }
            }
        });
    }

    /**
     * Runs only after the customer fetch, so these checks read preferences that the fetched
     * BigCookie may have just updated. Partner bank config is fetched only when the loan is
     * approved.
     */
    private void getPostBigCookieFetchCalls() {
        if(MTApplication.getInstance().getPreferences().isLoanApproved()){
            fetchPartnerBankConfiguration();
        } else {
            mPartnerBankConfigRequestComplete = true;
        }
        // Credit account holders fetch a balance and skip path info. Everyone else fetches path
        // info and skips the balance.
        if (MTApplication.getInstance().getPreferences().isCreditManagementFlow()) {
            mPathInfoRequestComplete = true;
            getCreditBalance();
        } else {
            mCreditBalanceRequestComplete = true;
            getPathInfo();
        }
    }

    private void getCreditBalance() {
        mCreditBalanceRequestComplete = false;
        mCreditBalanceService.fetchBalanceForCustomer(null, new EntityCallback() {
            @Override
            public void onSuccess(Entity entity) {
                if (ResponseErrors.checkResponseClass(entity, CreditBalance.class)) {
                    mCreditBalance = (CreditBalance) entity;
                }
                mCreditBalanceRequestComplete = true;
                mHandler.post(mAttemptTransition);
            }

            @Override
            public void onFailure(Failure failure) {
                mCreditBalanceRequestComplete = true;
                mHandler.post(mAttemptTransition);
            }
        });
    }

    /**
     * A failed install source submission still counts as done, so a new customer is never stuck on
     * it.
     */
    private void getInstallSource() {
        mInstallSourceService.submitInstallSource(null, new EntityCallback() {
            @Override
            public void onSuccess(Entity entity) {
                InstallSource source = (InstallSource) entity;
                MTApplication.getInstance().getPreferences().setInstallSource(source);
                mInstallSourceRequestComplete = true;
                mHandler.post(mAttemptTransition);
            }

            @Override
            public void onFailure(Failure failure) {
                mInstallSourceRequestComplete = true;
                mHandler.post(mAttemptTransition);
            }
        });
    }

    private void getPathInfo() {
        mPathInfoService.loadPathInfo(new ActionHandler.ResultHandler() {
            @Override
            public void onSuccess(Object obj) {
                Log.d("PATH_INFO", "Successfully synced path info");
                mPathInfoRequestComplete = true;
                mHandler.post(mAttemptTransition);
            }

            @Override
            public void onFailure(Object obj) {
                // Not found means there is no path info to sync and counts as done. Any other
                // error is logged and shows the retry dialog, with the flag left false.
                if (ResponseErrors.isNotFound(obj)) {
                    mPathInfoRequestComplete = true;
                    mHandler.post(mAttemptTransition);
                } else {
                    Crashlytics.logException(new Exception(
                            "Unable to get path info. Error Code : " +
                            ResponseErrors.getStatusCode(obj)));
                    showServerSupportStatusErrorDialog();
                }
            }
        }, true, false);
    }

    /**
     * restartAppFlow is true only for the retry in the server error dialog. That path reruns the
     * whole startup flow instead of scheduling a completion check.
     */
    private void getServerSupportStatus(final boolean restartAppFlow) {
        mProgressBar.setVisibility(View.VISIBLE);
        mConfigService.checkAppVersion(new EntityCallback() {
            @Override
            public void onSuccess(Entity entity) {
                if (ResponseErrors.checkResponseClass(entity, ServerSupportStatus.class)) {
                    ServerSupportStatus config = (ServerSupportStatus) entity;
                    if (config.isSupported()) {
                        mConfigRequestComplete = true;

                        // Example: a new customer gets a 2000 ms delay, a returning one 1000 ms.
                        int delay = mNewCustomer ? SPLASH_TIMEOUT_LONG : SPLASH_TIMEOUT_SHORT;
                        if (restartAppFlow){
                            startAppFlow();
                        } else {
                            mHandler.postDelayed(mAttemptTransition, delay);
                        }
                    } else {
                        // The version flag is never set here, so the splash cannot move on past an
                        // unsupported version.
                        showAppUpgradeDialog(config.getUpdateUrl());
                    }
                } else if (!isFinishing()) {
                    showServerSupportStatusErrorDialog();
                }
            }

            @Override
            public void onFailure(Failure failure) {
                // Skips the dialog once the activity is closing, for example after transition() or
                // an exit choice.
                if (isFinishing()) {
                    return;
                }

                showServerSupportStatusErrorDialog();
            }
        });
    }

    /**
     * Runs 200 ms after onCreate. The first-launch flag is cleared before the event is logged, so
     * the event is sent once per install.
     */
    private void init() {
        if (MTApplication.getInstance().getPreferences().isFirstLaunch()) {
            MTApplication.getInstance().getPreferences().setFirstLaunch(false);
            AnalyticsEvents.logFirstLaunch();
        }

        mHandler = new Handler();
        mCustomerService = new CustomerService(this);
        mPathInfoService = new PathInfoService(this);
        mConfigService = new AppVersionService(this);
        mCreditBalanceService = new CreditBalanceService(this);
        mSmsCaptureService = new SmsTemplateService(this);
        mInteractiveGraphConfigurationService = InteractiveGraphConfig.getInstance();
        mAppConfigurationService = AppConfigCache.getInstance();
        mPartnerBankConfigurationService = PartnerBankConfigRepository.getInstance();
        mInstallSourceService = new InstallSourceService(this);

        if (NetworkUtils.isNetworkAvailable(this)) {
            startAppFlow();
        } else {
            showNetworkErrorDialog();
        }

        // Dev debug builds only. The token call runs on a background thread.
        if (AppUtils.isDevBuild() && AppUtils.isDebug()) {
            new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    OAuthTokenHelper.getOAuthAccessToken();
                    return null;
                }
            }.execute();
        }

        // delete the leftover company list file
        if (MTApplication.getInstance().getPreferences().getPreApprovalStatus() != null &&
            FileUtils.pathExists("COMPANY_LIST.txt")) {
            FileUtils.deleteFile("COMPANY_LIST.txt");
        }
    }

    private void refreshSmsConfig() {
        mSmsCaptureService.refreshTemplateVersion();
        SmsReaderService.startSmsFetch(this);
    }

    private void showAppUpgradeDialog(final String updateUrl) {
        mProgressBar.setVisibility(View.INVISIBLE);

        AlertDialogFragment.showWithIcon(this,
                getSupportFragmentManager(),
                R.string.error_app_out_of_date_title,
                R.string.error_app_out_of_date,
                R.string.upgrade,
                R.string.exit,
                R.drawable.ic_action_bar_mt_white,
                new InfoDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onConfirm() {
                        // With no update URL, confirming opens nothing.
                        if (TextUtils.isEmpty(updateUrl)) {
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
                        startActivity(intent);
                    }
                }
        );
    }

    private void showNetworkErrorDialog() {
        if (isFinishing()) {
            return;
        }

        mProgressBar.setVisibility(View.INVISIBLE);

        AlertDialogFragment.showNetworkError(this,
                getSupportFragmentManager(),
                new InfoDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onConfirm() {
                        // Retry re-checks connectivity and shows this dialog again until the
                        // network is back or the user exits.
                        if (NetworkUtils.isNetworkAvailable(SplashActivity.this)) {
                            startAppFlow();
                        } else {
                            showNetworkErrorDialog();
                        }
                    }
                }
        );
    }

    private void showServerSupportStatusErrorDialog() {
        if (isFinishing()) {
            return;
        }

        mProgressBar.setVisibility(View.INVISIBLE);

        // Several requests can fail at once, for example path info and the version check. This
        // keeps a second dialog from stacking on an existing AlertDialogFragment.
        if (FragmentHelper.hasFragmentOfType(getSupportFragmentManager(), AlertDialogFragment.class)) {
            return;
        }

        AlertDialogFragment.showWithIcon(this,
                getSupportFragmentManager(),
                R.string.error,
                R.string.server_connection_error,
                R.string.retry,
                R.string.exit,
                R.drawable.ic_error_black_24dp,
                new InfoDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onConfirm() {
                        if (NetworkUtils.isNetworkAvailable(SplashActivity.this)) {
                            getServerSupportStatus(true);
                        } else {
                            showNetworkErrorDialog();
                        }
                    }
                }
        );
    }

    /**
     * Called again on a retry. mNewCustomer is only ever set to true, and flags set by an earlier
     * run stay set. The version check, app config and SMS refresh run for every customer.
     */
    private void startAppFlow() {
        AppUtils.startGcmServiceIfAllowed(this);

        String customerId = MTApplication.getInstance().getPreferences().getCustomerId();
        if (TextUtils.isEmpty(customerId)) {
            mNewCustomer = true;
        }

        // The customer id decides the branch: an empty id means a new customer who submits an
        // install source, and anyone else gets a customer fetch.
        if (mNewCustomer) {
            getInstallSource();
        } else {
            getBigCookie();
        }

        refreshSmsConfig();
        getServerSupportStatus(false);
        fetchAppConfiguration();
    }

    /**
     * Logged-out users go to the logout screen. Everyone else goes to a deep-link intent built
     * from the launch intent and the fetched balance, which is null when no balance was fetched.
     */
    private void transition() {
        if (mStartedTransition) {
            return;
        }
        mStartedTransition = true;

        boolean loggedOut = SessionManager.getInstance().isLoggedOut();

        Intent intent = loggedOut ? LogoutActivity.createIntent(this)
                : IntentFactory.DeepLinkIntentFactory.createDeepLinkIntent(this, getIntent(), mCreditBalance);
        startActivity(intent);

        if (SessionManager.getInstance().isLoggedIn()) {
            CyveRiaManager.getInstance().syncCyveRia();
        }

        // Finishing removes the splash so Back from the next screen does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_splash);
        finishIfNotTaskRoot();
        if (isFinishing()) {
            return;
        }
        // init() is deferred by 200 ms after the layout is set, so all startup requests begin from
        // there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                init();
            }
        }, 200);
    }
}
