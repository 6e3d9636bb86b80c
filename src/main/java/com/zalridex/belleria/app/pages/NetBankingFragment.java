/*
 * Runs the net-banking bank-statement section. It owns six child pages and picks the first one on
 * create from the submission-type argument, the saved preferences and whether bank statements are
 * waived. After that, child pages send action events to doAction, which switches between pages,
 * sets the title and back-press override, or calls NetBankingRepository. Events that carry a
 * callback pass it to the repository through adapters, while status and enquiry results are shown
 * on the result page. The Perfios step starts an activity with request code 5. On its return the
 * fragment either fetches an enquiry by transaction id or shows a toast and finishes the activity.
 */
package com.zalridex.belleria.app.pages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.ui.ActionHandler.ResultCallbackAdapter;
import com.zalridex.common.framework.ui.ActionHandler.ResultHandler;
import com.zalridex.common.framework.ui.ActionHandler.ResultListenerAdapter;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.perfios.PerfiosActivity;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.aadhaar.view.LimitIncreaseFragment;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.BankDetail;
import com.zalridex.belleria.app.business.model.LoanResponse;
import com.zalridex.belleria.app.business.model.NetBankingStatusRequest;
import com.zalridex.belleria.app.business.model.perfios.PerfiosEnquiry;
import com.zalridex.belleria.app.business.model.perfios.PerfiosPayload;
import com.zalridex.belleria.app.business.model.perfios.TransactionStatusResponse;
import com.zalridex.belleria.app.business.model.perfios.TransactionStatusResponsePart;
import com.zalridex.belleria.app.business.service.NetBankingRepository;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.emi.conversion.NetBankingIntroFragment;
import com.zalridex.belleria.app.emi.conversion.NetBankingResultFragment;
import com.zalridex.belleria.app.emi.conversion.NetBankingSelectorFragment;
import com.zalridex.belleria.app.emi.conversion.NetBankingUploadDetailsFragment;
import com.zalridex.belleria.app.emi.conversion.NetbankingLinkFragment;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.referral.CyveRiaManager;

public class NetBankingFragment extends DefaultPageFragment<Entity> {

    /**
     * All six child pages are created in onCreate, so events and activity results that use them
     * need onCreate to have run.
     */
    private NetBankingIntroFragment loginPage;
    private NetBankingResultFragment resultPage;
    private NetBankingSelectorFragment selectorPage;
    private NetBankingUploadDetailsFragment uploadPage;
    private NetbankingLinkFragment uploadDetailsPage;
    private LimitIncreaseFragment limitIncreasePage;

    private NetBankingRepository netBankingService;

    /**
     * -1 means no submission type was given; hasSubmissionType tests for this value, and some back
     * events then finish the activity instead of going back a page.
     */
    private int submissionType = -1;

    /**
     * The flag is passed to updateRetryButton: a status check passes 0 and a manual upload passes
     * 1. The detail is bound before the model is rebound.
     */
    private void showDetailResult(BankDetail result, int flag) {

        ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_netbanking_result));

        showPage(resultPage);
        resultPage.bindBankDetail(result);
        resultPage.rebindModel();
        resultPage.updateRetryButton(flag);
    }

    /**
     * An enquiry that is not completed is marked as a wrong account. The accounts it lists are
     * handed to the result page before the rebind.
     */
    private void showEnquiryResult(PerfiosEnquiry result, int flag) {

        ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_netbanking_result));

        showPage(resultPage);
        resultPage.setWrongAccount(!result.isCompleted());
        resultPage.setBankDetails(result.getBankAccounts());
        resultPage.updateRetryButton(flag);
        resultPage.rebindModel();
    }

    /**
     * When the perfios_enabled resource is true, both ids come from the response: the Perfios id
     * of its first part and its transaction id. Otherwise each id is a separately generated UUID.
     */
    private void submitStatusRequest(TransactionStatusResponse response) {

        final NetBankingStatusRequest request = new NetBankingStatusRequest();

        final boolean perfios = getResources().getBoolean(R.bool.perfios_enabled);

        request.setNetbankingTxnId(perfios
                ? ((TransactionStatusResponsePart) response.getParts().get(0)).getPerfiosTransactionId()
                : AppUtils.generateUuid());

        request.setTxnId(perfios
                ? response.getTransactionId()
                : AppUtils.generateUuid());

        // The request is passed to checkNetBankingStatus inside this array, with null as the first
        // argument.
        final Object[] args = new Object[]{request};

        netBankingService.checkNetBankingStatus(null, new ResultListenerAdapter(new ResultHandler() {

            @Override
            public void onSuccess(Object response) {

                // A response of any other class ends the handler here, before the progress
                // indicator is hidden.
                if (!ResponseErrors.checkResponseClass(response, BankDetail.class)) {

                    return;
                }

                BankDetail detail = (BankDetail) response;
                detail.lock();

                loginPage.hideProgress();

                showDetailResult(detail, 0);

                // The BANK_STMT referral code is applied only after the result page is shown.
                CyveRiaManager.getInstance().applyReferralCode("BANK_STMT");
            }

            @Override
            public void onFailure(Object response) {

                // On failure the result page is shown marked as a wrong account, and the title is
                // left unchanged.
                loginPage.hideProgress();

                resultPage.setWrongAccount(true);

                showPage(resultPage);
            }
        }), args);
    }

    private boolean hasSubmissionType() {

        return submissionType != -1;
    }

    private void showCancelledMessage() {

        Toast.makeText(getActivity(), getString(R.string.netbanking_transaction_cancelled), Toast.LENGTH_SHORT).show();

        AnalyticsEvents.logNetBankingCancelled();
    }

    private void showErrorMessage() {
        Toast.makeText(getActivity(), getString(R.string.netbanking_transaction_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true only when a loan response is stored, it is pre-approved and its bank statements
     * are waived; with no stored response it is false.
     */
    private boolean isBankStatementWaived() {

        LoanResponse loanResponse = MTApplication.getInstance().getPreferences().getLoanResponse();
        return loanResponse != null && loanResponse.isPreApproved() && loanResponse.getBankStatementsWaived();
    }

    private void fetchEnquiry(String transactionId) {

        // The anonymous callback keeps its logic in handleFailure and handleSuccess, and onFailure
        // and onSuccess only delegate to them.
        netBankingService.fetchNetBankingStatus(transactionId, new EntityCallback() {

            public void handleFailure(Failure failure) {

                loginPage.hideProgress();

                // Shows the failure's message if it has one; otherwise it falls back to the
                // netbanking_fetch_error string.
                UiUtils.showLongToast(getActivity(), ResponseErrors.getMessageOrDefault(
                        failure,
                        NetBankingFragment.this.getString(R.string.netbanking_fetch_error)));
            }

            public void handleSuccess(Entity response) {

                if (!ResponseErrors.checkResponseClass(response, PerfiosEnquiry.class)) {
                    return;
                }

                PerfiosEnquiry enquiry = (PerfiosEnquiry) response;

                loginPage.hideProgress();
                showEnquiryResult(enquiry, 0);

                CyveRiaManager.getInstance().applyReferralCode("BANK_STMT");
            }

            @Override
            public void onFailure(Failure response) {

                handleFailure(response);
            }

            @Override
            public void onSuccess(Entity response) {

                handleSuccess(response);
            }
        });
    }

    /**
     * Stores the type in the fragment arguments, which onCreate reads back into submissionType.
     */
    public static NetBankingFragment create(int submissionType) {

        final NetBankingFragment fragment = new NetBankingFragment();
        final Bundle args = new Bundle();

        args.putInt("ARG_STATEMENT_SUBMISSION_TYPE", submissionType);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getTitle() {

        return getContext().getString(R.string.title_netbanking);
    }

    @Override
    public void save(Entity response, EntityCallback callback) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 5, the one used for the Perfios activity in doAction, is handled here.
        switch (requestCode) {
            case 5:

                AnalyticsEvents.logScreenEvent("Net Banking Perfios");

                // Three outcomes: RESULT_OK with data shows progress, fetches the enquiry and
                // returns with the activity still open. RESULT_OK without data shows the error
                // toast and then finishes. Any other result code shows the cancelled toast and
                // finishes.
                if (resultCode == Activity.RESULT_OK) {

                    if (data != null) {

                        loginPage.showProgress();

                        fetchEnquiry(data
                                .getStringExtra("transactionId"));
                        return;
                    }

                    showErrorMessage();

                } else {

                    showCancelledMessage();
                }

                getActivity().finish();
                break;
        }
    }

    @Override
    public void onPageShown() {
        super.onPageShown();

        // The current page can be null before any page has been shown.
        if (getPage() != null) {
            getPage().onReady();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("ARG_STATEMENT_SUBMISSION_TYPE")) {
            setSubmissionType(getArguments().getInt("ARG_STATEMENT_SUBMISSION_TYPE"));
        }

        loginPage = NetBankingIntroFragment.newInstance();
        resultPage = NetBankingResultFragment.newInstance();
        selectorPage = NetBankingSelectorFragment.newInstance();
        uploadPage = NetBankingUploadDetailsFragment.newInstance();
        uploadDetailsPage = NetbankingLinkFragment.newInstance();
        limitIncreasePage = LimitIncreaseFragment.newInstance();

        netBankingService = new NetBankingRepository(getActivity());

        boolean suppressSetTitle = false;

        // Given a type, a section already submitted goes to the result page. Otherwise 0 shows the
        // login page, 1 the upload page, and any other value, such as 2, is logged and shown as a
        // toast with no page shown. The title is still set afterwards.
        if (hasSubmissionType()) {

            if (MTApplication.getInstance().getPreferences().isNetBankingSubmitted()) {

                showPage(resultPage);
            } else {

                switch (submissionType) {
                    case 0:
                        showPage(loginPage);
                        break;
                    case 1:
                        showPage(uploadPage);
                        break;
                    default:
                        Crashlytics.logException(new Exception(
                                "Bad arg to NetBankingPageFragment : " +
                                        submissionType));

                        UiUtils.showToastResource(
                                getActivity(),
                                R.string.error_contact_support);
                        break;
                }
            }
        } else {

            // With no type, a forced edit or a submitted section shows the result page. Otherwise
            // a waived statement goes to limit increase and anything else goes to the selector.
            if (((DefaultPageActivity) getActivity()).shouldForceEdit()
                    || MTApplication.getInstance().getPreferences().isNetBankingSubmitted()) {

                showPage(resultPage);
            } else {
                if (isBankStatementWaived()) {
                    // The null data makes the event show the page without a slide. That event also
                    // sets its own title, so the default title below is skipped.
                    doAction("ACTION_LIMIT_INCREASE", null, null);
                    suppressSetTitle = true;
                } else {
                    showPage(selectorPage);
                }
            }
        }

        if (!suppressSetTitle) {
            ((DefaultPageActivity) getActivity()).setTitle(getTitle());
        }
    }

    @Override
    public void fetch(Entity response, EntityCallback callback) {

    }

    @Override
    public void remove(Entity response, EntityCallback callback) {

    }

    public void setSubmissionType(int submissionType) {

        this.submissionType = submissionType;
    }

    @Override
    public void doAction(String event, Object data, ResultHandler callback) {

        super.doAction(event, data, callback);

        switch (event) {
            case "ACTION_NETBANKING_DEBUG_BYPASS":

                submitStatusRequest(null);

                break;
            case "ACTION_NETBANKING_SELECTOR":

                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                ((DefaultPageActivity) getActivity()).setTitle(getTitle());

                // Only Direction.NEXT slides the selector in; any other data, including null,
                // slides it out.
                if (data != null && data == Direction.NEXT) {

                    slideInPage(selectorPage, getChildFragmentManager());

                } else {

                    slideOutPage(selectorPage, getChildFragmentManager());
                }
                break;
            case "ACTION_PROCEED_TO_NETBANKING":

                // The data must be a PerfiosPayload or the cast throws. Request code 5 routes the
                // result back to onActivityResult.
                final PerfiosPayload payload = (PerfiosPayload) data;
                startActivityForResult(
                        PerfiosActivity.createIntent(
                                getActivity(),
                                payload.getTxnId(),
                                payload.getPerfiosProcessPayload()),
                        5);

                break;
            case "ACTION_NETBANKING_SELECTOR_BACK":

                // With statements waived, going back from the selector slides out to the
                // limit-increase page instead of closing the activity.
                if (isBankStatementWaived()) {

                    doAction("ACTION_LIMIT_INCREASE", Direction.PREVIOUS, null);
                } else {

                    getActivity().finish();
                }
                break;
            case "ACTION_NETBANKING_SELECTOR_PRIMARY_ACTION":

                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_netbanking_login));

                // The token records which page opened the login page. ACTION_NETBANKING_INTRO_BACK
                // compares it to decide where to return.
                loginPage.setToken(selectorPage.getClass().getSimpleName());

                slideInPage(loginPage, getChildFragmentManager());

                break;
            case "ACTION_NETBANKING_SELECTOR_SECONDARY_ACTION":

                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_netbanking_upload));

                slideInPage(uploadPage, getChildFragmentManager());

                break;
            case "ACTION_NETBANKING_UPLOAD_DETAILS_PRIMARY_ACTION":

                ((DefaultPageActivity) getActivity()).setOverrideBackPress(false);
                ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_netbanking_upload));

                slideInPage(uploadDetailsPage, getChildFragmentManager());

                break;
            case "ACTION_NETBANKING_UPLOAD_DETAILS_SECONDARY_ACTION":

                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_netbanking_login));

                loginPage.setToken(uploadPage.getClass().getSimpleName());

                slideInPage(loginPage, getChildFragmentManager());

                break;
            case "ACTION_NETBANKING_UPLOAD_DETAILS_BACK":

                if (hasSubmissionType()) {

                    getActivity().finish();
                } else {

                    ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                    ((DefaultPageActivity) getActivity()).setTitle(getTitle());

                    slideOutPage(selectorPage, getChildFragmentManager());
                }
                break;
            case "ACTION_GET_NETBANKING_STATUS":

                // Unlike the other repository calls here, this callback is wrapped in
                // ResultCallbackAdapter rather than ResultListenerAdapter.
                netBankingService.fetchBankList(new ResultCallbackAdapter(callback));

                break;
            case "ACTION_SUBMIT_BANK_ACCOUNT":

                netBankingService.updateBankDetail((BankDetail) data, new ResultListenerAdapter(callback));

                break;
            case "ACTION_NETBANKING_INTRO_BACK":

                // When a submission type was given, back from the intro page always finishes the
                // activity, whatever the token is.
                if (hasSubmissionType()) {

                    getActivity().finish();
                    break;
                }

                final String token = (String) data;

                // An empty or null token also finishes the activity.
                if (TextUtils.isEmpty(token)) {

                    getActivity().finish();
                    break;
                }

                // A selector token slides back to the selector with the default title. An
                // upload-page token slides back to the upload page without changing the back-press
                // override. Any other token does nothing.
                if (token.equals(NetBankingSelectorFragment.class.getSimpleName())) {

                    ((DefaultPageActivity) getActivity()).setTitle(getTitle());
                    ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                    slideOutPage(selectorPage, getChildFragmentManager());

                } else if (token.equals(NetBankingUploadDetailsFragment.class.getSimpleName())) {

                    ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_netbanking_upload));
                    slideOutPage(uploadPage, getChildFragmentManager());
                }

                break;
            case "ACTION_NETBANKING_MANUAL_UPLOAD_COMPLETE":

                ((DefaultPageActivity) getActivity()).setOverrideBackPress(false);

                // Flag 1 marks the result as coming from a manual upload, where a status check
                // passes 0.
                showDetailResult((BankDetail) data, 1);

                break;
            case "ACTION_SEND_STATEMENT_UPLOAD_LINK":

                netBankingService.linkNetBanking(new ResultListenerAdapter(callback));

                break;
            case "ACTION_STATEMENT_UPLOAD_LINK_RESEND_COMPLETE":

                ((DefaultPageActivity) getActivity()).setOverrideBackPress(false);
                ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_netbanking_upload));

                // Shown with showPageIn rather than a slide, and with back-press override turned
                // off.
                showPageIn(uploadDetailsPage, getChildFragmentManager());

                break;
            case "ACTION_GET_PERFIOS_PAYLOAD":

                netBankingService.fetchNetBankingList(new ResultListenerAdapter(callback));

                break;
            case "ACTION_LIMIT_INCREASE":

                ((DefaultPageActivity) getActivity()).setOverrideBackPress(false);
                ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_limit_increase));

                // Data that is not a Direction, including the null passed from onCreate, is
                // treated like DEFAULT.
                if (data == null || !(data instanceof Direction)) {

                    showPageIn(limitIncreasePage, getChildFragmentManager());

                    break;
                }

                final Direction direction = (Direction) data;

                switch (direction) {

                    case DEFAULT:

                        showPageIn(limitIncreasePage, getChildFragmentManager());

                        break;
                    case NEXT:

                        slideInPage(limitIncreasePage, getChildFragmentManager());

                        break;
                    case PREVIOUS:

                        slideOutPage(limitIncreasePage, getChildFragmentManager());

                        break;
                }

                break;
            case "ACTION_LIMIT_INCREASE_BACK":

                getActivity().finish();

                break;
        }
    }
}
