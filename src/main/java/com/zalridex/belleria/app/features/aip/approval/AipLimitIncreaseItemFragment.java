/*
 * Shows the outcome of a limit-increase loan request in a view flipper and, when stored state
 * allows, sends that request itself. After the view is created it refreshes the display and checks
 * preferences. If no status is stored, no application is pending and both bank-statement flags on
 * the last response are true, it posts the application and starts status polling. The flipper
 * child is picked from the loan status held in preferences. Status-change events received through
 * EventBus while the fragment is resumed refresh it again and leave the screen on approval, so
 * preferences are the state shared by the request callbacks, the polling and the view.
 */
package com.zalridex.belleria.app.features.aip.approval;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.IntDef;

import com.belleria.models.loanapply.TUVersion;
import com.belleria.remote.client.RestClientLegacy;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.aip.api.LoanApplyService;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;
import com.zalridex.belleria.app.notifications.LoanStatusChangeMessageTask;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

import dagger.hilt.EntryPoints;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AipLimitIncreaseItemFragment extends MTPageItemFragment<LoanResponse> {


    /**
     * Lint checks showLoanResponseView arguments against the five view constants; SOURCE retention
     * means the annotation has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {WAITING, REJECTED, ERROR, APPROVED, ON_HOLD})
    public @interface LoanResponseView {
    }

    /**
     * These values are passed straight to the flipper as child indices, so the layout's children
     * must appear in this order: waiting, rejected, error, approved, on hold.
     */
    private static final int WAITING = 0;
    private static final int REJECTED = 1;
    private static final int ERROR = 2;
    private static final int APPROVED = 3;
    private static final int ON_HOLD = 4;
    private static final String TAG = AipLimitIncreaseItemFragment.class.getSimpleName();

    private MTViewFlipper mFlipperLoanResponse;
    private Button mBtnViewAmount;

    public AipLimitIncreaseItemFragment() {
    }

    public static AipLimitIncreaseItemFragment newInstance() {
        return new AipLimitIncreaseItemFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_aip_limit_increase, container, false);

        mFlipperLoanResponse = rootView.findViewById(R.id.flipper_loan_response);
        mBtnViewAmount = rootView.findViewById(R.id.btn_lr_approved_proceed);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The subscription exists only between onResume and onPause, so status events that arrive
        // while the fragment is paused never reach onEvent.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }


    @Override
    public void onBackPressed() {
        // The back key and the approved-proceed button both send this one action name to the host.
        getActionable().doAction("ACTION_INCREASE_LIMIT_BACK", null, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBtnViewAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // On view creation show status as per loan status from preference

        notifyDataChanged();
        // This runs after notifyDataChanged, so the stored status is shown before any new request
        // is sent.
        performLimitIncrease();
    }

    private void performLimitIncrease() {
        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        // Get last known loan response
        LoanResponse lastLoanResponse = preferences.getLastKnownLoanResponse();
        // Get recent loan status value
        LoanStatus loanStatus = preferences.getLoanStatus();
        // Check if any loan request is pending
        boolean isLoanAppInitiated = preferences.getLoanApplicationInitiated();
        // Check whether bank statements are waived and optional
        boolean isAipOptional = false;
        boolean isBankStatementsAvailable = false;
        // With no stored response both flags stay false, so no request is sent.
        if (lastLoanResponse != null) {
            isAipOptional = lastLoanResponse.getBankStatementsWaived();
            isBankStatementsAvailable = lastLoanResponse.getBankStatementsOptional();
        }
        // Example: status null, initiated false, waived true and optional true sends the request.
        // If a request is already marked initiated, or any status is stored, nothing is sent,
        // which prevents a repeat submission each time the view is created.
        if (loanStatus == null && !isLoanAppInitiated && isAipOptional && isBankStatementsAvailable) {
            // Trigger loan application
            applyForLimitIncrease();
        }

    }


    @Override
    public void transition() {

    }

    @Override
    public String getScreenId() {
        return "AIP_LIMIT_INCREASE";
    }

    @Override
    public void bindDataToView(LoanResponse data) {
        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        LoanStatus loanStatus = preferences.getLoanStatus();
        if (loanStatus == null) {
            loanStatus = LoanStatus.APPLIED;
        }
        double loanAmount = 0f;
        LoanResponse lastKnownLoanResponse = preferences.getLastKnownLoanResponse();
        if (lastKnownLoanResponse != null) {
            loanAmount = lastKnownLoanResponse.getLoanAmount();
        }
        setLoanStatus(loanStatus, loanAmount);
    }


    public void setLoanStatus(LoanStatus loanStatus, double amount) {
        // Several statuses share a view, and any status not listed, such as the UNKNOWN_ERROR
        // stored after a failed request, falls through to the error view.
        switch (loanStatus) {
            case APPLIED:
                showLoanResponseView(WAITING);
                break;

            case APPROVED:
            case SUCCESS:
                showLoanResponseView(APPROVED);
                break;

            case REJECTED:
            case NO_HIT:
                showLoanResponseView(REJECTED);
                break;

            case SERVICE_ERROR:
            case INTERNAL_ERROR:
            case NO_RESPONSE:
            case VALIDATION_FAILED:
                showLoanResponseView(ERROR);
                break;

            case RETRY:
            case SERVICE_DOWN:
            case SCHEDULED_SERVICE_DOWN:
                showLoanResponseView(ERROR);
                break;

            case ON_HOLD:
                showLoanResponseView(ON_HOLD);
                break;

            default:
                showLoanResponseView(ERROR);
                break;
        }
    }

    @Override
    public LoanResponse getDataFromView() {
        return null;
    }

    public void showLoanResponseView(@LoanResponseView int view) {
        // The view is switched first, then exactly one analytics event is recorded for the chosen
        // state.
        mFlipperLoanResponse.setDisplayedChild(view);
        switch (view) {
            case WAITING:
                AnalyticsManager.trackLoanResponseWaiting();
                break;
            case REJECTED:
                AnalyticsManager.trackLoanResponseRejected();
                break;
            case ERROR:
                AnalyticsManager.trackLoanResponseError();
                break;
            case APPROVED:
                AnalyticsManager.trackLoanResponseApproved();
                break;
            case ON_HOLD:
                AnalyticsManager.trackLoanResponseOnHold();
                break;
        }
    }

    @Subscribe
    public void onEvent(LoanStatusChangeMessageTask.LoanStatusNotificationEvent event) {
        // Update view and navigate back to home screen
        notifyDataChanged();
        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        LoanStatus loanStatus = preferences.getLoanStatus();
        // Only SUCCESS or APPROVED leaves the screen; any other status just refreshes the flipper.
        if (loanStatus == LoanStatus.SUCCESS || loanStatus == LoanStatus.APPROVED) {
            onBackPressed();
        }
    }

    private void applyForLimitIncrease() {
        // getRestClientLegacy uses requireContext, so this must run while the fragment is
        // attached.
        RestClientLegacy restClientLegacy = getRestClientLegacy();
        RestProvider restProvider = restClientLegacy.createService(RestProvider.class);
        TUVersion tuVersion = LoanApplyService.getTUVersion();
        restProvider.applyLoan(tuVersion).enqueue(new AppService.DomainCallbackAdapter<>(new DomainCallback() {

            @Override
            public void onFailure(DomainErrors domainErrors) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), getContext().getString(R.string.error_loan_apply), Toast.LENGTH_LONG).show();
                }
                // Storing UNKNOWN_ERROR makes the next bind show the error view, and polling is
                // stopped because the request failed.
                MTApplication.getInstance().getPreferences().setLoanStatus(LoanStatus.UNKNOWN_ERROR);
                stopLoanStatusPolling(AipLimitIncreaseItemFragment.this, getContext());
            }

            @Override
            public void onSuccess(DomainModel domainModel) {
                // Only a LoanResponse payload is kept: it becomes the last known response and
                // clears the initiated flag set below. Success does not stop polling, so status
                // changes keep arriving as events.
                if (WebServiceResponse.assertResponse(domainModel, LoanResponse.class)) {
                    LoanResponse loanResponse = (LoanResponse) domainModel;
                    MTApplication.getInstance().getPreferences().setLastKnownLoanResponse(loanResponse);
                    MTApplication.getInstance().getPreferences().setLoanApplicationInitiated(false);
                    notifyDataChanged();
                    CyveRiaManager.getInstance().conversionEvent("TU2_SUBMIT", true);
                }
            }
        }));

        // Mark the loan application as initiated
        MTApplication.getInstance().getPreferences().setLoanApplicationInitiated(true);
        // Polling starts as soon as the request is queued, whatever its outcome; only the failure
        // callback stops it.
        startPolling(getContext());
    }

    private void startPolling(Context context) {
        // Start and stop build the same message type, which lets stopPolling cancel what
        // startPolling began.
        MessageTask.startPolling(context, MessageModel.create("MSG_TYPE_LOAN_STATUS_CHANGE", null));
    }


    private void stopPolling(Context context) {
        // Stop polling
        MessageTask.stopPolling(context, MessageModel.create("MSG_TYPE_LOAN_STATUS_CHANGE", null));
    }

    public static void stopLoanStatusPolling(AipLimitIncreaseItemFragment instance, Context context) {
        // Static entry point used by the anonymous callback; it calls this instance's private
        // stopPolling.
        instance.stopPolling(context);
    }

    private AppDependencies getAppDependencies(Context context) {
        // Resolves the Hilt entry point from the application context rather than from the
        // fragment.
        return EntryPoints.get(context.getApplicationContext(), AppDependencies.class);
    }

    public static String getLogTag() {
        return TAG;
    }

    public RestClientLegacy getRestClientLegacy() {
        return getAppDependencies(requireContext()).getRestClientLegacy();
    }
}
