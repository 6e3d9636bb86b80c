/*
 * Runs the reapply and reroute flows for a customer from an Activity, and each flow ends with
 * fresh local session data. reapply shows the progress dialog, starts the installed-apps sync and
 * registers on EventBus. The InstalledAppsRequest event then sends the reapply request. A
 * BigCookie reply replaces stored preferences, session and interactive path, then opens the next
 * screen and finishes the Activity. reroute sends its request directly and starts loan-status
 * polling on every outcome, after storing the new session when a BigCookie comes back. Failures
 * show an error toast and hide the dialog.
 */
package com.zalridex.belleria.app.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.belleria.supplements.helper.Activities;
import com.belleria.supplements.helper.ActivityHelperKt;
import com.zalridex.common.framework.graph.Graph;
import com.zalridex.common.framework.graph.model.PathInfo;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.RestService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.qual.DashboardActivity;
import com.zalridex.belleria.app.jobs.InstalledAppsIntentService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.model.qual.BasicUserInfo;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.BigCookieManager;
import com.zalridex.belleria.app.model.InstalledAppsRequest;
import com.zalridex.belleria.app.model.ReapplyRequest;
import com.zalridex.belleria.app.utils.ModelConverter;
import com.zalridex.belleria.app.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dagger.hilt.EntryPoints;
import timber.log.Timber;

public class ReapplyManager {
    /**
     * Serialized PathInfo parsed with Gson in onReapplyComplete; it holds a graph version code, a
     * mode, a source and the list of edges already taken, which becomes the stored interactive
     * path.
     */
    private static final String PATH_POST_REAPPLY_GRAPH_VERSION_27 = "{\"created\":\"2018-07-27T14:39:33+0530\",\"graphVersionCode\":27,\"mode\":\"MODE_DEFAULT\",\"pathList\":[{\"created\":\"2018-07-27T14:41:16+0530\",\"edgeId\":\"ea_post_signup\",\"graphVersionCode\":27}],\"source\":\"SOURCE_APP_ANDROID_REAPPLY\"}";
    /**
     * Used only for graph version 28 when reapply was called with expired set; it differs from the
     * version 27 path in its version code and edge id.
     */
    private static final String PATH_POST_REAPPLY_GRAPH_VERSION_28_EXPIRED = "{\"created\":\"2018-07-27T14:39:33+0530\",\"graphVersionCode\":28,\"mode\":\"MODE_DEFAULT\",\"pathList\":[{\"created\":\"2018-07-27T14:41:16+0530\",\"edgeId\":\"ea_expired_post_signup\",\"graphVersionCode\":28}],\"source\":\"SOURCE_APP_ANDROID_REAPPLY\"}";
    /**
     * Path of eight edges stored by onRerouteSuccess, tagged with the plain app source rather than
     * the reapply source.
     */
    private static final String PATH_POST_REROUTE_GRAPH_VERSION_27 = "{\"created\":\"2019-06-05T15:16:37+0530\",\"graphVersionCode\":27,\"mode\":\"MODE_DEFAULT\",\"pathList\":[{\"created\":\"2019-06-05T15:16:50+0530\",\"edgeId\":\"ea_post_signup\",\"graphVersionCode\":27},{\"created\":\"2019-06-05T15:17:29+0530\",\"edgeId\":\"ef_post_profile\",\"graphVersionCode\":27},{\"created\":\"2019-06-05T15:17:43+0530\",\"edgeId\":\"ea_post_ft_sal_yes\",\"graphVersionCode\":27},{\"created\":\"2019-06-05T15:17:50+0530\",\"edgeId\":\"ei_post_salary\",\"graphVersionCode\":27},{\"created\":\"2019-06-05T15:18:26+0530\",\"edgeId\":\"ef_post_final_eligibility\",\"graphVersionCode\":27},{\"created\":\"2019-06-05T15:18:29+0530\",\"edgeId\":\"ex_post_eligibility_status\",\"graphVersionCode\":27},{\"created\":\"2019-06-05T15:18:56+0530\",\"edgeId\":\"ef_post_stability_resi_submit\",\"graphVersionCode\":27},{\"created\":\"2019-06-05T15:19:18+0530\",\"edgeId\":\"ea_post_pre_appln_submit\",\"graphVersionCode\":27}],\"source\":\"SOURCE_APP_ANDROID\"}";

    /**
     * Recorded by reapply(boolean) and read later by getReapplyInteractivePath, once the reapply
     * response arrives.
     */
    private boolean mExpired;
    private Activity mActivityContext;
    /**
     * May be null if setLoadingProgress is given null; each use checks for it.
     */
    private ProgressDialog mLoadingProgress;

    public ReapplyManager(Activity activityContext) {
        this.mActivityContext = activityContext;
        // The dialog is created but not shown here; showLoading shows it when a flow starts.
        setLoadingProgress(ViewUtils.getProgressDialog(mActivityContext, R.string.loading_progress));
    }

    public void setLoadingProgress(ProgressDialog loadingProgress) {
        this.mLoadingProgress = loadingProgress;
    }

    public void reapply() {
        // Non-expired reapply, so the version 27 path is the one stored.
        reapply(false);
    }

    public void reapply(boolean expired) {
        this.mExpired = expired;

        showLoading();

        /*
         * Sync list of installed apps and place a request to the server. The request will take
         * care of reapply operation.
         */
        syncInstalledApps();
    }

    /**
     * Starts the installed apps sync and subscribes to its result event
     */
    private void syncInstalledApps() {
        // The flow continues only in onEvent, when an InstalledAppsRequest is posted on the
        // default EventBus while this object is registered.
        InstalledAppsIntentService.startAppListSyncService(mActivityContext.getApplicationContext());

        /*
         * Subscribe to the event and perform remaining tasks
         */
        EventBus.getDefault().register(this);
    }

    /**
     * The event payload itself is not read; the event only signals that the request can now be
     * sent.
     */
    @Subscribe
    public void onEvent(InstalledAppsRequest request) {
        ReapplyRequest reApplyRequest = new ReapplyRequest();
        reApplyRequest.setCustomerId(MTApplication.getInstance().getPreferences().getCustomerId());
        // The preferred line type comes from MTPreferencesManager, while the customer id comes
        // from application preferences.
        reApplyRequest.setPreferredLineType(MTPreferencesManager.getInstance(mActivityContext).getPreferredLineTypeForReApply());

        RestService restService = new RestService(mActivityContext);

        restService.reapply(reApplyRequest, new DomainCallback() {
            @Override
            public void onSuccess(DomainModel response) {
                // Any reply other than a BigCookie is handled as an error with null errors,
                // leaving error_generic as the default message resource.
                boolean isSuccess = WebServiceResponse.assertResponse(response, BigCookie.class);

                if (isSuccess) {
                    BigCookie bigCookie = (BigCookie) response;
                    onReapplyComplete(bigCookie);
                } else {
                    onReapplyError(null);
                }
            }

            @Override
            public void onFailure(DomainErrors errors) {
                onReapplyError(errors);
            }
        });

        // Unregistering after the request is sent keeps this object from handling a later
        // InstalledAppsRequest until reapply registers it again.
        EventBus.getDefault().unregister(this);
    }

    private void onReapplyComplete(BigCookie bigCookie) {
        // Customer data is saved to the local repository in converted form before preferences are
        // cleared below.
        getAppDependencies(mActivityContext)
                .getLocalRepo()
                .saveCustomerDataFromJava(ModelConverter.convertOldBigCookieToNewBigCookie(bigCookie));

        // Read before clear() runs further down; it is used only in the log line.
        final int qualFlowOld = MTApplication.getInstance().getPreferences().getQualFlow();
        int qualFlow = bigCookie.getQualFlow();

        Timber.i("onReapplyComplete:qualFlowOld:%s qualFlow:%s", qualFlowOld, qualFlow);

        // Clearing comes before every later preference write, so the profile image flag, graph
        // options and interactive path set below survive it.
        MTApplication.getInstance().getPreferences().clear();
        bigCookie.updateLocalStore();
        BigCookieManager.updateLocalStore(bigCookie);
        final BasicUserInfo userInfo = new BasicUserInfo(bigCookie.getCustomer());

        // convertCustomerDataToBasicInfo returns null when its conversion throws, and that null is
        // passed to the session provider as is.
        getAppDependencies(mActivityContext.getApplicationContext()).userSessionProvider()
                .startSessionAndInitializeData(convertCustomerDataToBasicInfo(userInfo, bigCookie.getCustomer()));

        MTApplication.getInstance().getPreferences().setProfileImageUploaded(false);
        LockManager.getInstance().clearLockedScreens();

        /*
         * update graph options.
         */
        try {
            // Any exception while reading graph options is recorded to Crashlytics, and the flow
            // goes on without storing them.
            final Graph graph = ConfigurationManager.getInstance().getGraph();

            MTApplication.getInstance().getPreferences().setGraphOptions(graph.getOptions());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Gson gson = new Gson();
        // Picks the stored path by graph version and expiry. For example, version 28 with expired
        // true gives the expired constant, while version 28 not expired, or any other version,
        // gives the version 27 constant.
        PathInfo pathInfo = gson.fromJson(getReapplyInteractivePath(), PathInfo.class);
        MTApplication.getInstance().getPreferences().setInteractivePath(pathInfo);

        Intent intent = null;

        // Flow 2 goes to qualification: the Flutter plugin on the product detail route when
        // configuration enables Flutter qual, otherwise the native qual landing tagged with the
        // reapply source. Any other flow value opens the dashboard.
        if (qualFlow == 2) {
            AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();

            if (appConfiguration != null && appConfiguration.isFlutterQualEnabled()) {
                intent = ActivityHelperKt.intentTo(mActivityContext, Activities.INSTANCE.getFLUTTER_PLUGIN());
                intent.putExtra("EXTRA_PLUGIN_ROUTE", "/product_detail_route");
            } else {
                intent = ActivityHelperKt.intentTo(mActivityContext, Activities.INSTANCE.getQUAL_LANDING());
                intent.putExtra("EXTRA_SOURCE", "SOURCE_REAPPLY");
            }
        } else {
            intent = DashboardActivity.createIntent(mActivityContext);
        }

        // The dialog is dismissed, not just hidden, because the Activity that owns it finishes
        // right after.
        if (mLoadingProgress != null) {
            mLoadingProgress.dismiss();
        }

        mActivityContext.startActivity(intent);
        mActivityContext.finish();
    }

    /**
     * Hides rather than dismisses the dialog, so showLoading can show the same dialog again on a
     * later call.
     */
    private void onReapplyError(DomainErrors errors) {
        ViewUtils.showErrorToast(
                mActivityContext, WebServiceResponse.getErrorMessage(mActivityContext, errors, R.string.error_generic));

        hideLoading();
    }

    private void showLoading() {
        if (mLoadingProgress != null) {
            mLoadingProgress.show();
        }
    }

    private void hideLoading() {
        if (mLoadingProgress != null) {
            mLoadingProgress.hide();
        }
    }

    private String getReapplyInteractivePath() {
        if (ConfigurationManager.getInstance().getGraphVersionCode() == 28) {
            if (mExpired) {
                return PATH_POST_REAPPLY_GRAPH_VERSION_28_EXPIRED;
            }
        }

        return PATH_POST_REAPPLY_GRAPH_VERSION_27;
    }

    public void reroute() {
        showLoading();

        // Only the customer id is sent; unlike reapply, no preferred line type is set and no
        // installed-apps sync runs first.
        ReapplyRequest reroutRequest = new ReapplyRequest();
        reroutRequest.setCustomerId(MTApplication.getInstance().getPreferences().getCustomerId());

        RestService restService = new RestService(mActivityContext);

        restService.reroute(reroutRequest, new DomainCallback() {
            @Override
            public void onSuccess(DomainModel response) {
                boolean isSuccess = WebServiceResponse.assertResponse(response, BigCookie.class);

                if (isSuccess) {
                    BigCookie bigCookie = (BigCookie) response;
                    onRerouteSuccess(bigCookie);
                } else {
                    // A reply that is not a BigCookie reports an error and still starts polling,
                    // as a failure does below, so every reroute outcome ends in polling.
                    onReapplyError(null);

                    startPolling(mActivityContext);
                }
            }

            @Override
            public void onFailure(DomainErrors errors) {
                onReapplyError(errors);

                startPolling(mActivityContext);
            }
        });
    }

    private void onRerouteSuccess(BigCookie bigCookie) {
        MTApplication.getInstance().getPreferences().setProfileImageUploaded(false);
        LockManager.getInstance().clearLockedScreens();

        // Same store refresh and session start as in onReapplyComplete, but this flow stays on the
        // current Activity and hides the dialog instead of opening a new screen.
        MTApplication.getInstance().getPreferences().clear();
        bigCookie.updateLocalStore();
        BigCookieManager.updateLocalStore(bigCookie);
        final BasicUserInfo userInfo = new BasicUserInfo(bigCookie.getCustomer());

        getAppDependencies(mActivityContext.getApplicationContext()).userSessionProvider()
                .startSessionAndInitializeData(convertCustomerDataToBasicInfo(userInfo, bigCookie.getCustomer()));

        hideLoading();

        /*
         * update graph options.
         */
        try {
            Graph graph = ConfigurationManager.getInstance().getGraph();
            MTApplication.getInstance().getPreferences().setGraphOptions(graph.getOptions());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Marks the loan application as started, which onReapplyComplete does not do.
        MTApplication.getInstance().getPreferences().setLoanApplicationInitiated(true);

        Gson gson = new Gson();
        // Always the fixed version 27 reroute path, whatever graph version is configured.
        PathInfo pathInfo = gson.fromJson(getRerouteInteractivePath(), PathInfo.class);
        MTApplication.getInstance().getPreferences().setInteractivePath(pathInfo);

        startPolling(mActivityContext);
    }

    private String getRerouteInteractivePath() {
        return PATH_POST_REROUTE_GRAPH_VERSION_27;
    }

    private void startPolling(Context context) {
        // Polls for the loan status change message type, with no payload.
        MessageModel messageModel = MessageModel.create("MSG_TYPE_LOAN_STATUS_CHANGE", null);
        MessageTask.startPolling(context, messageModel);
    }

    /**
     * The same entry-point lookup serves both the local repository and the session provider.
     */
    public AppDependencies getAppDependencies(Context context) {
        return EntryPoints.get(context.getApplicationContext(), AppDependencies.class);
    }

    /**
     * convertCustomerDataToBasicInfo is used to copy data from {@link com.zalridex.belleria.app.libs.base.model.qual.Customer} to  {@link com.belleria.models.session.BasicUserInfo}.
     *
     * @param userInfo model whose oauth type selects the user key
     * @param customer contains data
     * @return {@link com.belleria.models.session.BasicUserInfo}
     */
    public com.belleria.models.session.BasicUserInfo convertCustomerDataToBasicInfo(final BasicUserInfo userInfo, final Customer customer) {
        // Any exception during the conversion, such as from a null customer or userInfo, is
        // recorded to Crashlytics and null is returned.
        try {
            String userKey;
            final String oauthType = userInfo.getOauthType();
            // OTP logins key the user by phone number, and every other oauth type, including null,
            // keys by email. For example, oauthType OTP gives customer.getPhone() as userKey.
            if ("OTP".equals(oauthType)) {
                userKey = customer.getPhone();
            } else {
                userKey = customer.getEmail();
            }
            // OAuth id and auth type are read from a fresh instance, so they carry its default
            // values, and the second field is set to an empty string.
            com.belleria.models.session.BasicUserInfo basicUserInfo = new com.belleria.models.session.BasicUserInfo();
            return basicUserInfo.copy(
                    userKey,
                    "",
                    basicUserInfo.getOAuthId(),
                    basicUserInfo.getAuthType(),
                    customer.getName(),
                    customer.getFirstName(),
                    customer.getMiddleName(),
                    customer.getLastName(),
                    customer.getImageUrl()
            );
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        return null;
    }
}
