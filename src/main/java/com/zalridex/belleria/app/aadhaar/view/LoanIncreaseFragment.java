/*
 * Shows the result of a loan limit increase by switching a ViewFlipper to one of five pages chosen
 * from the stored loan status. It may also post a loan application. After the view is created, it
 * renders the stored state and then applies for a loan if the stored flags allow it. Applying
 * marks the application as initiated and starts status polling. A successful response is stored
 * and re-rendered, while a failure stores UNKNOWN_ERROR and stops polling. Between onStart and
 * onStop, status change events re-render the page and leave the screen through onReady once the
 * loan is approved or successful.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.api.LoanApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.LoanResponse;
import com.zalridex.belleria.app.business.model.LoanStatus;
import com.zalridex.belleria.app.business.service.LoanService;
import com.zalridex.belleria.app.common.api.BaseApiCall;
import com.zalridex.belleria.app.common.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.emi.conversion.LockableFragment;
import com.zalridex.belleria.app.presentation.model.msg.LoanStatusChangeMessageTask;
import com.zalridex.belleria.app.presentation.model.msg.MessageModel;
import com.zalridex.belleria.app.presentation.model.msg.MessageTask;
import com.zalridex.belleria.app.referral.CyveRiaManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment to show the response for loan increase
 */
public class LoanIncreaseFragment extends LockableFragment {
    private static final String LOG_TAG = "h";

    private ViewFlipper flipper;
    private Button proceedButton;

    public static LoanIncreaseFragment newInstance() {
        return new LoanIncreaseFragment();
    }

    /**
     * All four conditions must hold: no stored status, no application already initiated, and both
     * flags set in the stored response. With no stored response both flags stay false, so nothing
     * is posted.
     */
    private void maybeApplyForLoan() {
        MTPreferencesManager prefs = MTApplication.getInstance().getPreferences();
        LoanResponse loanResponse = prefs.getLoanResponse();
        LoanStatus loanStatus = prefs.getLoanStatus();
        boolean applicationInitiated = prefs.isLoanApplicationInitiated();

        boolean bankStatementsWaived = false;
        boolean bankStatementsVisible = false;
        if (loanResponse != null) {
            bankStatementsWaived = loanResponse.getBankStatementsWaived();
            bankStatementsVisible = loanResponse.getBankStatementsOptional();
        }

        if (loanStatus == null && ! applicationInitiated && bankStatementsWaived && bankStatementsVisible) {
            applyForLoan();
        }
    }

    /**
     * The request runs asynchronously. The initiated flag is set and polling starts right after it
     * is enqueued, before either callback runs, so a view recreated while the request is pending
     * skips maybeApplyForLoan's call.
     */
    private void applyForLoan() {
        LoanApi api = ApiClient.createService(LoanApi.class);
        api.postLoanApply(LoanService.getTuVersion()).enqueue(new BaseApiCall.ResponseCallback<>(new EntityCallback() {
            public void handleFailure(Failure failure) {
                Log.i(LOG_TAG, "Apply loan - POST Failed");
                if (getContext() != null) {
                    Toast.makeText(getContext(),
                            getContext().getString(R.string.error_loan_apply), Toast.LENGTH_LONG).show();
                }
                // After a failed post the stored status is UNKNOWN_ERROR and polling stops either
                // way. Only the toast is skipped when getContext() yields null.
                MTApplication.getInstance().getPreferences().setLoanStatusFromKey(LoanStatus.UNKNOWN_ERROR);
                stopStatusPolling(getContext());
            }

            public void handleEntity(Entity entity) {
                Log.i(LOG_TAG, "Apply loan - POST Success");
                // If the entity is not accepted as a LoanResponse, nothing is stored and the
                // initiated flag stays true.
                if (ResponseErrors.checkResponseClass(entity, LoanResponse.class)) {
                    LoanResponse response = (LoanResponse) entity;
                    MTApplication.getInstance().getPreferences().setLoanResponse(response);
                    // Clears the initiated flag set in applyForLoan once the response is stored.
                    MTApplication.getInstance().getPreferences().setLoanApplicationInitiated(false);
                    rebindModel();
                    //applyReference for 'loan submitted'
                    CyveRiaManager.getInstance().applyReferralCodeOnce("TU2_SUBMIT", true);
                }
            }

            @Override
            public void onFailure(Failure failure) {
                handleFailure(failure);
            }

            @Override
            public void onSuccess(Entity entity) {
                handleEntity(entity);
            }
        }));
        MTApplication.getInstance().getPreferences().setLoanApplicationInitiated(true);
        startStatusPolling(getContext());
    }

    /**
     * Starting and stopping both build a "MSG_TYPE_LOAN_STATUS_CHANGE" model, so stopStatusPolling
     * ends the polling that this method started.
     */
    private void startStatusPolling(Context context) {
        MessageModel messageModel = MessageModel.create("MSG_TYPE_LOAN_STATUS_CHANGE", null);
        MessageTask.startPolling(context, messageModel);
    }

    private void stopStatusPolling(Context context) {
        MessageModel messageModel = MessageModel.create("MSG_TYPE_LOAN_STATUS_CHANGE", null);
        MessageTask.stopPolling(context, messageModel);
    }

    // Listen for loan status change events
    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop(), so onEvent only receives events between those
        // two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_aip_limit_increase, container, false);

        flipper = (ViewFlipper) view.findViewById(R.id.flipper_loan_response);
        proceedButton = (Button) view.findViewById(R.id.btn_lr_approved_proceed);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The proceed button leaves through the same back action that onEvent uses when the loan
        // is approved.
        proceedButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onReady();
            }
        });

        // The stored state is rendered before any application is posted, so the page reflects the
        // stored status first.
        rebindModel();
        maybeApplyForLoan();
    }

    @Override
    protected void onAfterCreate() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onReady() {
        getActionHandler().doAction("ACTION_INCREASE_LIMIT_BACK", null, null);
    }

    @Override
    public String getLockKey() {
        return "AIP_LIMIT_INCREASE";
    }

    @Override
    public void bindModel(Entity entity) {
        updateFromResponse((LoanResponse) entity);
    }

    @Override
    public Entity createModel() {
        return getLoanResponse();
    }

    /**
     * Reads both the status and the loan response from preferences and does not use its argument.
     * A missing status counts as APPLIED, which shows the waiting page, and a missing response
     * gives a loan amount of 0.
     */
    public void updateFromResponse(LoanResponse response) {
        LoanStatus status = MTApplication.getInstance().getPreferences().getLoanStatus();
        if (status == null) {
            status = LoanStatus.APPLIED;
        }
        LoanResponse loanResponse = MTApplication.getInstance().getPreferences().getLoanResponse();
        double loanAmount = 0f;
        if (loanResponse != null) {
            loanAmount = loanResponse.getLoanAmount();
        }
        showStatus(status, loanAmount);
    }

    /**
     * Maps APPLIED to page 0, REJECTED or NO_HIT to 1, APPROVED or SUCCESS to 3 and ON_HOLD to 4.
     * Any other status falls to the default, which shows page 2 directly and returns. The status
     * must not be null, because switching on a null enum throws a NullPointerException.
     */
    public void showStatus(LoanStatus status, double loanAmount) {
        int page;
        switch (status) {
            case APPLIED:
                page = 0;
                break;
            case REJECTED:
            case NO_HIT:
                page = 1;
                break;
            default:
                showPage(2);
                return;
            case APPROVED:
            case SUCCESS:
                page = 3;
                break;
            case ON_HOLD:
                page = 4;
                break;
        }

        showPage(page);
    }

    /**
     * Always null, so createModel yields a null model; bindModel casts it to LoanResponse, and
     * updateFromResponse then ignores it.
     */
    public LoanResponse getLoanResponse() {
        return null;
    }

    /**
     * The index must match a child in the flipper layout. Pages 0 to 4 each log their own
     * analytics event, and any other index logs nothing.
     */
    public void showPage(int page) {
        flipper.setDisplayedChild(page);

        switch (page) {
            case 0: { // WAITING
                AnalyticsEvents.logLoanWaitingCard();
                break;
            }
            case 1: { // REJECTED
                AnalyticsEvents.logLoanRejectedCard();
                break;
            }
            case 2: { // ERROR
                AnalyticsEvents.logLoanErrorCard();
                break;
            }
            case 3: { // APPROVED
                AnalyticsEvents.logLoanApprovedCard();
                break;
            }
            case 4: {
                AnalyticsEvents.logLoanOnHoldCard();
                break;
            }
        }
    }

    /**
     * Re-renders from the stored status first, then moves on through onReady only for SUCCESS or
     * APPROVED. For any other status it stays on the newly shown page.
     */
    @Subscribe
    public void onEvent(LoanStatusChangeMessageTask.LoanStatusNotificationEvent event) {
        rebindModel();

        LoanStatus status = MTApplication.getInstance().getPreferences().getLoanStatus();
        if (status == LoanStatus.SUCCESS || status == LoanStatus.APPROVED) {
            onReady();
        }
    }

}
