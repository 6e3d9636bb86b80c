/*
 * Runs a multi-screen bank statement flow inside one page by swapping child item fragments (intro,
 * selector, upload details, upload link, result, limit increase) in response to action strings
 * sent to doAction. onCreate reads the submission type and origin arguments, builds every child
 * fragment and the service, then picks the first screen. The net banking login path launches
 * PerfiosActivity and, on return, fetches the transaction status, submits the single detected
 * account, refreshes the big cookie and finishes through complete(). mStatementSubmissionType is
 * shared state: any value other than DEFAULT_SUBMISSION switches back actions to finishing the
 * activity. onCreate must run before doAction, since every navigation case uses the fragments and
 * service it creates.
 */
package com.zalridex.belleria.app.features.netbanking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.IntDef;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.netbanking.api.NetBankingService;
import com.zalridex.belleria.app.features.netbanking.model.BankDetail;
import com.zalridex.belleria.app.features.netbanking.model.NetBankingStatusRequest;
import com.zalridex.belleria.app.features.perfios.PerfiosActivity;
import com.zalridex.belleria.app.features.perfios.model.PerfiosEnquiry;
import com.zalridex.belleria.app.features.perfios.model.PerfiosPayload;
import com.zalridex.belleria.app.features.perfios.model.TransactionStatusResponse;
import com.zalridex.belleria.app.features.qual.api.CustomerService;
import com.zalridex.belleria.app.features.qual.helper.SelectedEdgeConfig;
import com.zalridex.belleria.app.features.qual.loanapply.LoanApplyActionListener;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.BigCookieManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment;

/**
 * The doCreate, doUpdate and doGet hooks are empty, so all of this page's work happens in doAction
 * and the lifecycle callbacks below.
 */
public class NetBankingPageFragment extends Hilt_NetBankingPageFragment<DomainModel> {

    /**
     * Action keys matched by the switch in doAction; each value equals its constant name, and
     * unmatched keys do nothing locally after the superclass call.
     */
    public static final String ACTION_NETBANKING_UPLOAD_DETAILS_BACK = "ACTION_NETBANKING_UPLOAD_DETAILS_BACK";
    public static final String ACTION_NETBANKING_SELECTOR_BACK = "ACTION_NETBANKING_SELECTOR_BACK";
    public static final String ACTION_NETBANKING_INTRO_BACK = "ACTION_NETBANKING_INTRO_BACK";
    public static final String ACTION_SEND_STATEMENT_UPLOAD_LINK = "ACTION_SEND_STATEMENT_UPLOAD_LINK";
    public static final String ACTION_STATEMENT_UPLOAD_LINK_RESEND_COMPLETE = "ACTION_STATEMENT_UPLOAD_LINK_RESEND_COMPLETE";
    public static final String ACTION_NETBANKING_MANUAL_UPLOAD_COMPLETE = "ACTION_NETBANKING_MANUAL_UPLOAD_COMPLETE";
    public static final String ACTION_NETBANKING_UPLOAD_DETAILS_PRIMARY_ACTION = "ACTION_NETBANKING_UPLOAD_DETAILS_PRIMARY_ACTION";
    public static final String ACTION_NETBANKING_UPLOAD_DETAILS_SECONDARY_ACTION = "ACTION_NETBANKING_UPLOAD_DETAILS_SECONDARY_ACTION";
    public static final String ACTION_LIMIT_INCREASE = "ACTION_LIMIT_INCREASE";
    public static final String ACTION_LIMIT_INCREASE_BACK = "ACTION_LIMIT_INCREASE_BACK";
    public static final String ACTION_NETBANKING_SELECTOR = "ACTION_NETBANKING_SELECTOR";
    public static final String ACTION_NETBANKING_SELECTOR_PRIMARY_ACTION = "ACTION_NETBANKING_SELECTOR_PRIMARY_ACTION";
    public static final String ACTION_NETBANKING_SELECTOR_SECONDARY_ACTION = "ACTION_NETBANKING_SELECTOR_SECONDARY_ACTION";
    public static final String ACTION_PROCEED_TO_NETBANKING = "ACTION_PROCEED_TO_NETBANKING";
    public static final String ACTION_GET_NETBANKING_STATUS = "ACTION_GET_NETBANKING_STATUS";
    public static final String ACTION_SUBMIT_BANK_ACCOUNT = "ACTION_SUBMIT_BANK_ACCOUNT";
    public static final String ACTION_GET_PERFIOS_PAYLOAD = "ACTION_GET_PERFIOS_PAYLOAD";
    public static final String ACTION_NETBANKING_DEBUG_BYPASS = "ACTION_NETBANKING_DEBUG_BYPASS";

    /**
     * Origin value compared in onCreate with the "ARG_ORIGIN" argument; a match opens the intro
     * screen before any restricted-mode or locked-details check.
     */
    public static final String ARG_ORIGIN_BANK_STATEMENT_UPLOAD = "ARG_ORIGIN_BANK_STATEMENT_UPLOAD";
    /**
     * Written only by the newInstance overloads and read once in onCreate.
     */
    private static final String ARG_STATEMENT_SUBMISSION_TYPE = "ARG_STATEMENT_SUBMISSION_TYPE";

    /**
     * NET_BANKING_LOGIN and STATEMENT_UPLOAD are also passed to the result fragment and analytics;
     * DEFAULT_SUBMISSION (-1) means no type was requested and keeps restricted mode off.
     */
    public static final int NET_BANKING_LOGIN = 0;
    public static final int STATEMENT_UPLOAD = 1;
    public static final int DEFAULT_SUBMISSION = -1;
    /**
     * The annotation only drives lint checks; setStatementSubmissionType accepts any int, and
     * onCreate reports values outside the first two.
     */
    @IntDef({NET_BANKING_LOGIN, STATEMENT_UPLOAD, DEFAULT_SUBMISSION})
    public @interface StatementSubmissionType {
    }

    /**
     * Created in onCreate from the host activity; it stays null until then.
     */
    private NetBankingService mNetBankingService;
    /**
     * Each child fragment is created once per onCreate and reused on every visit, so state such as
     * the intro's back action class carries over between visits.
     */
    private NetBankingIntroItemFragment mNetBankingIntroItemFragment;
    private NetBankingResultItemFragment mNetBankingResultItemFragment;
    private NetBankingSelectorItemFragment mNetBankingSelectorItemFragment;
    private NetBankingUploadLinkItemFragment mNetBankingUploadLinkItemFragment;
    private NetBankingUploadDetailsFragment mNetBankingUploadDetailsFragment;
    private LimitIncreaseEligibilityFragment mLimitIncreaseEligibilityFragment;

    /**
     * Stays DEFAULT_SUBMISSION unless the arguments carry a type; isRestrictedMode reads it on
     * every back action.
     */
    private @StatementSubmissionType
    int mStatementSubmissionType = DEFAULT_SUBMISSION;

    /**
     * Left empty: the page keeps no model of its own, and data calls go through the service cases
     * in doAction.
     */
    @Override
    public void doCreate(DomainModel model, DomainCallback callback) {
        // Do nothing
    }

    @Override
    public void doUpdate(DomainModel model, DomainCallback callback) {
        // Do nothing
    }

    @Override
    public void doGet(DomainModel model, DomainCallback callback) {
        // Do nothing
    }

    /**
     * Single dispatcher for child-fragment requests and the page's own calls; data is cast per
     * action, so a sender must pass the type each case expects.
     */
    @Override
    public void doAction(String action, Object data, Actionable.ActionCallback callback) {
        // The superclass sees every action first, before the local switch handles navigation and
        // service calls.
        super.doAction(action, data, callback);

        switch (action) {
            case ACTION_NETBANKING_INTRO_BACK:
                // In restricted mode the intro may be the entry screen, so back leaves the
                // activity instead of returning to the selector.
                if (isRestrictedMode()) {
                    getActivity().finish();
                    return;
                }

                // data is the simple class name stored with setBackActionClass by the selector or
                // upload-details primary and secondary cases; null or empty finishes, and a name
                // matching neither class does nothing. Example: arriving from the selector,
                // "NetBankingSelectorItemFragment" returns there with the page title.
                String backActionClass = (String) data;
                if (TextUtils.isEmpty(backActionClass)) {
                    getActivity().finish();
                } else if (backActionClass.equals(NetBankingSelectorItemFragment.class.getSimpleName())) {
                    ((DefaultPageActivity) getActivity()).setTitle(getPageTitle());
                    ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                    // Back-press override is set true on the selector, intro and upload-details
                    // screens and false on upload link, result and limit increase.
                    setPageItemPreviousAnimation(mNetBankingSelectorItemFragment, getChildFragmentManager());
                } else if (backActionClass.equals(NetBankingUploadDetailsFragment.class.getSimpleName())) {
                    ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_netbanking_upload));
                    // Returns to upload details with the upload title, mirroring the
                    // upload-details secondary action that opened the intro.
                    setPageItemPreviousAnimation(mNetBankingUploadDetailsFragment, getChildFragmentManager());
                }
                break;
            case ACTION_NETBANKING_UPLOAD_DETAILS_BACK:
                if (isRestrictedMode()) {
                    getActivity().finish();
                    return;
                }

                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                ((DefaultPageActivity) getActivity()).setTitle(getPageTitle());
                // Upload details is reached only from the selector outside restricted mode, so
                // back slides back to it.
                setPageItemPreviousAnimation(mNetBankingSelectorItemFragment, getChildFragmentManager());
                break;
            case ACTION_NETBANKING_SELECTOR_BACK:
                // isEligibleForLimitIncrease as written returns false, so this case finishes the
                // activity.
                if (isEligibleForLimitIncrease()) {
                    doAction(ACTION_LIMIT_INCREASE, MTDefaultPageFragment.NavigationAction.PREVIOUS, null);
                } else {
                    getActivity().finish();
                }
                break;
            case ACTION_SEND_STATEMENT_UPLOAD_LINK:
                // DomainCallbackAdapter wraps the caller's ActionCallback so the service result
                // reaches the fragment that sent the action.
                mNetBankingService.sendStatementUploadLink(new Actionable.DomainCallbackAdapter(callback));
                break;
            case ACTION_NETBANKING_MANUAL_UPLOAD_COMPLETE:
                ((DefaultPageActivity) getActivity()).setOverrideBackPress(false);
                // data must be a BankDetail; the result screen shows it as a statement upload,
                // with back-press override turned off.
                showNetBankingResultFragment((BankDetail) data, STATEMENT_UPLOAD);
                break;
            case ACTION_NETBANKING_UPLOAD_DETAILS_PRIMARY_ACTION:
                ((DefaultPageActivity) getActivity()).setOverrideBackPress(false);
                ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_netbanking_upload));
                // Forward from upload details to the upload link screen.
                setPageItemNextAnimation(mNetBankingUploadLinkItemFragment, getChildFragmentManager());
                break;
            case ACTION_NETBANKING_UPLOAD_DETAILS_SECONDARY_ACTION:
                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_netbanking_login));
                // Records the upload-details class name so the intro's back action returns there
                // rather than to the selector.
                mNetBankingIntroItemFragment.setBackActionClass(mNetBankingUploadDetailsFragment.getClass().getSimpleName());
                setPageItemNextAnimation(mNetBankingIntroItemFragment, getChildFragmentManager());
                break;
            case ACTION_STATEMENT_UPLOAD_LINK_RESEND_COMPLETE:
                ((DefaultPageActivity) getActivity()).setOverrideBackPress(false);
                ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_netbanking_upload));
                // Shown without animation, replacing the current screen after a resend.
                setPageItem(mNetBankingUploadLinkItemFragment, getChildFragmentManager());
                break;
            case ACTION_GET_NETBANKING_STATUS:
                // The list adapter delivers the bank list as a list result to the caller's
                // callback.
                mNetBankingService.getBankList(new Actionable.DomainListCallbackAdapter(callback));
                break;
            case ACTION_SUBMIT_BANK_ACCOUNT:
                // data must be the BankDetail to submit; submitBankDetails sends the first
                // detected account here.
                mNetBankingService.submitBankAccount((BankDetail) data, new Actionable.DomainCallbackAdapter(callback));
                break;
            case ACTION_GET_PERFIOS_PAYLOAD:
                // The returned payload is expected back later as the data of
                // ACTION_PROCEED_TO_NETBANKING.
                mNetBankingService.getPerfiosProcessPayload(new Actionable.DomainCallbackAdapter(callback));
                break;
            case ACTION_PROCEED_TO_NETBANKING:
                // data must be a PerfiosPayload; its txn id and process payload go into the
                // PerfiosActivity intent, and request code 5 is the one onActivityResult handles.
                PerfiosPayload payload = (PerfiosPayload) data;
                Intent intent = PerfiosActivity.createIntent(getActivity(), payload.getTxnId(), payload.getPerfiosProcessPayload());
                startActivityForResult(intent, 5);
                break;
            case ACTION_LIMIT_INCREASE:
                ((DefaultPageActivity) getActivity()).setOverrideBackPress(false);
                ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_limit_increase));
                // A NavigationAction picks the transition and returns; null or any other type
                // falls through to a plain setPageItem. Example: onCreate passes null, so the
                // screen appears without animation.
                if (data != null) {
                    if (data instanceof MTDefaultPageFragment.NavigationAction) {
                        switch ((MTDefaultPageFragment.NavigationAction) data) {
                            case NEXT:
                                setPageItemNextAnimation(mLimitIncreaseEligibilityFragment, getChildFragmentManager());
                                return;
                            case PREVIOUS:
                                setPageItemPreviousAnimation(mLimitIncreaseEligibilityFragment, getChildFragmentManager());
                                return;
                            case DEFAULT:
                                setPageItem(mLimitIncreaseEligibilityFragment, getChildFragmentManager());
                                return;
                            default:
                                return;
                        }
                    }
                }
                // Reached with null or non-NavigationAction data.
                setPageItem(mLimitIncreaseEligibilityFragment, getChildFragmentManager());
                break;
            case ACTION_LIMIT_INCREASE_BACK:
                // Back from limit increase always exits the activity.
                getActivity().finish();
                break;
            case ACTION_NETBANKING_SELECTOR:
                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                ((DefaultPageActivity) getActivity()).setTitle(getPageTitle());
                // Only NEXT gives the forward animation; null, PREVIOUS and DEFAULT all animate
                // backwards.
                if (data != null && data == MTDefaultPageFragment.NavigationAction.NEXT) {
                    setPageItemNextAnimation(mNetBankingSelectorItemFragment, getChildFragmentManager());
                } else {
                    setPageItemPreviousAnimation(mNetBankingSelectorItemFragment, getChildFragmentManager());
                }
                break;
            case ACTION_NETBANKING_SELECTOR_PRIMARY_ACTION:
                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_netbanking_login));
                // Stores the selector's class name so the intro's back action returns to the
                // selector with the page title.
                mNetBankingIntroItemFragment.setBackActionClass(mNetBankingSelectorItemFragment.getClass().getSimpleName());
                setPageItemNextAnimation(mNetBankingIntroItemFragment, getChildFragmentManager());
                break;
            case ACTION_NETBANKING_SELECTOR_SECONDARY_ACTION:
                ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
                ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_netbanking_upload));
                // Forward from the selector to upload details with the upload title.
                setPageItemNextAnimation(mNetBankingUploadDetailsFragment, getChildFragmentManager());
                break;
            case ACTION_NETBANKING_DEBUG_BYPASS:
                // Passes no status response; createPerfiosStatus then relies on the
                // perfios_enabled resource to choose where its ids come from.
                createPerfiosStatus(null);
                break;
        }
    }

    @Override
    public String getPageTitle() {
        // Uses getContext, so it must only be called while the fragment is attached.
        return getContext().getString(R.string.title_netbanking);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5, used when launching PerfiosActivity, is handled; other codes are
        // ignored here.
        switch (requestCode) {
            case 5:
                // Stops the Perfios page-view timing for every result code.
                AnalyticsManager.stopPageViewDurationTracking("Net Banking Perfios");
                // Three outcomes: OK with an intent shows loading and fetches the status for its
                // "transactionId" extra; OK without an intent shows an error toast and exits; any
                // other result counts as cancelled and exits.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        mNetBankingIntroItemFragment.showLoading();
                        getTransactionStatus(data.getStringExtra("transactionId"));
                    } else {
                        onTransactionError();
                        getActivity().finish();
                    }
                } else {
                    onTransactionCancelled();
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After the superclass handles it, the press is forwarded to the current child item
        // fragment, if there is one.
        super.onBackPressed();
        if (getItemFragment() != null) {
            getItemFragment().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The type is read only when the key exists; otherwise it stays DEFAULT_SUBMISSION and
        // restricted mode stays off.
        if (getArguments() != null && getArguments().containsKey(ARG_STATEMENT_SUBMISSION_TYPE))
            setStatementSubmissionType(getArguments().getInt(ARG_STATEMENT_SUBMISSION_TYPE));

        // Filled only by the two-argument newInstance, which writes the literal "ARG_ORIGIN" key.
        String origin = null;
        if (getArguments() != null && getArguments().containsKey("ARG_ORIGIN"))
            origin = getArguments().getString("ARG_ORIGIN");

        // Set when the limit increase screen has set its own title, so the page title below does
        // not overwrite it.
        boolean limitIncreaseShown = false;

        // Create instances
        mNetBankingIntroItemFragment = NetBankingIntroItemFragment.newInstance();
        // Every child must exist before doAction runs below, since the limit increase case uses
        // mLimitIncreaseEligibilityFragment.
        mNetBankingResultItemFragment = NetBankingResultItemFragment.newInstance();
        mNetBankingSelectorItemFragment = NetBankingSelectorItemFragment.newInstance();
        mNetBankingUploadDetailsFragment = NetBankingUploadDetailsFragment.newInstance();
        mNetBankingUploadLinkItemFragment = NetBankingUploadLinkItemFragment.newInstance();
        mLimitIncreaseEligibilityFragment = LimitIncreaseEligibilityFragment.newInstance();

        // Built here because getActivity is available once onCreate runs.
        mNetBankingService = new NetBankingService(getActivity());

        // Checks run in order: matching origin, restricted mode, forced edit, locked bank details,
        // then limit increase or selector. Example: restricted mode with STATEMENT_UPLOAD and
        // unlocked details starts on upload details.
        if (ARG_ORIGIN_BANK_STATEMENT_UPLOAD.equals(origin)) {
            setItemFragment(mNetBankingIntroItemFragment);
        } else if (isRestrictedMode()) {
            // Locked bank details open the result screen even in restricted mode.
            if (MTApplication.getInstance().getPreferences().getBankDetailLockedStatus()) {
                setItemFragment(mNetBankingResultItemFragment);
            } else {
                // DEFAULT_SUBMISSION cannot reach this switch, since restricted mode excludes it;
                // only 0 and 1 pick a screen.
                switch (mStatementSubmissionType) {
                    case NET_BANKING_LOGIN:
                        setItemFragment(mNetBankingIntroItemFragment);
                        break;
                    case STATEMENT_UPLOAD:
                        setItemFragment(mNetBankingUploadDetailsFragment);
                        break;
                    default:
                        // Any other type, such as 2, is recorded, a support toast is shown, and no
                        // child fragment is set.
                        FirebaseCrashlytics.getInstance().recordException(
                                new Exception("Bad arg to NetBankingPageFragment : " + mStatementSubmissionType));
                        ViewUtils.showErrorToast(getActivity(), R.string.error_contact_support);
                        break;
                }
            }
        } else if (((DefaultPageActivity) getActivity()).shouldForceEdit()) {
            // A forced edit has originated
            setItemFragment(mNetBankingResultItemFragment);
        } else if (MTApplication.getInstance().getPreferences().getBankDetailLockedStatus()) {
            // Bank details are locked
            setItemFragment(mNetBankingResultItemFragment);
        } else {
            // isEligibleForLimitIncrease returns false as written, so this reaches the selector.
            if (isEligibleForLimitIncrease()) {
                // Show limit increase screen
                doAction(ACTION_LIMIT_INCREASE, null, null);
                limitIncreaseShown = true;
            } else {
                // Default behaviour
                setItemFragment(mNetBankingSelectorItemFragment);
            }
        }

        // Runs on every path except the limit increase one, including the unknown-type path that
        // set no screen.
        if (!limitIncreaseShown)
            ((DefaultPageActivity) getActivity()).setTitle(getPageTitle());
    }

    /**
     * Changing the type after onCreate alters back behaviour through isRestrictedMode but not the
     * initial screen.
     */
    public void setStatementSubmissionType(int type) {
        mStatementSubmissionType = type;
    }

    public static NetBankingPageFragment newInstance() {
        // No arguments, so the type stays DEFAULT_SUBMISSION and the page is not restricted.
        return new NetBankingPageFragment();
    }

    public static NetBankingPageFragment newInstance(int submissionType) {
        NetBankingPageFragment fragment = new NetBankingPageFragment();
        Bundle args = new Bundle();
        // Any int is stored as given; onCreate reports values other than the two known types when
        // restricted.
        args.putInt(ARG_STATEMENT_SUBMISSION_TYPE, submissionType);
        fragment.setArguments(args);
        return fragment;
    }

    public static NetBankingPageFragment newInstance(String origin, int submissionType) {
        Bundle bundle = new Bundle();
        NetBankingPageFragment fragment = new NetBankingPageFragment();
        bundle.putInt(ARG_STATEMENT_SUBMISSION_TYPE, submissionType);
        // Passing ARG_ORIGIN_BANK_STATEMENT_UPLOAD as origin makes onCreate open the intro first.
        bundle.putString("ARG_ORIGIN", origin);
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean isRestrictedMode() {
        // Restricted means a specific submission type was requested through the arguments.
        return mStatementSubmissionType != DEFAULT_SUBMISSION;
    }

    private boolean isEligibleForLimitIncrease() {
       // Always false here, so every limit increase branch that depends on it is skipped.
       return false;
    }

    private void onTransactionCancelled() {
        // Shows the cancellation toast and tracks the cancel; the caller then finishes the
        // activity.
        Toast.makeText(getActivity(), getString(R.string.netbanking_transaction_cancelled), Toast.LENGTH_SHORT).show();
        AnalyticsManager.trackNetBankingCancelled();
    }

    private void onTransactionError() {
        // Toast only; the caller finishes the activity afterwards.
        Toast.makeText(getActivity(), getString(R.string.netbanking_transaction_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Fires a conversion event, triggers an automatic application submit through
     * LoanApplyActionListener, tracks the submission, then closes or completes the section.
     * getBigCookie calls it after a successful refresh, always with NET_BANKING_LOGIN.
     */
    private void complete(@StatementSubmissionType int submissionType) {
        CyveRiaManager.getInstance().conversionEvent("TU2_SUBMIT", true);

        LoanApplyActionListener loanApplyActionListener = new LoanApplyActionListener();
        Action action = new Action();
        action.setActionCode("action_appln_submit_auto");
        // The listener acts on the action code set above, with this fragment's context.
        loanApplyActionListener.onAction(getContext(), action);

        AnalyticsManager.trackNetBankingSubmission(submissionType);

        // Net banking was already submitted before: close the section instead of completing it
        if (MTApplication.getInstance().getPreferences().getNetBankingSubmitted()) {
            doAction("ACTION_SECTION_CLOSED", getSectionClosedEdgeConfig(), null);
        } else {
            String edgeName = "";
            // On graph V2 the edge depends on the submission type; otherwise one edge covers both.
            // Example: V2 with NET_BANKING_LOGIN gives "ea_post_bank_stmt_opt_netbanking".
            if (ConfigurationManager.getInstance().getGraphVersion() == ConfigurationManager.GraphVersion.V2) {
                edgeName = submissionType == NET_BANKING_LOGIN ? "ea_post_bank_stmt_opt_netbanking" : "ea_post_bank_stmt_opt_upload";
            } else {
                edgeName = "ec_post_netbank";
            }

            doAction("ACTION_SECTION_COMPLETE",
                    new SelectedEdgeConfig(edgeName),
                    null);
        }
    }

    /**
     * Unlike complete, the closing edge on V2 is the upload edge whatever the submission type.
     */
    private SelectedEdgeConfig getSectionClosedEdgeConfig() {
        String edgeName = "";
        if (ConfigurationManager.getInstance().getGraphVersion() == ConfigurationManager.GraphVersion.V2) {
            edgeName = "ea_post_bank_stmt_opt_upload";
        } else {
            edgeName = "ec_post_netbank";
        }
        return new SelectedEdgeConfig(edgeName);
    }

    /**
     * Used for manual uploads and for the status created by createPerfiosStatus; the model is set
     * before notifyDataChanged so the refresh shows it.
     */
    private void showNetBankingResultFragment(BankDetail bankDetail, @StatementSubmissionType int submissionType) {
        ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_netbanking_result));
        setItemFragment(mNetBankingResultItemFragment);
        mNetBankingResultItemFragment.setModel(bankDetail);
        mNetBankingResultItemFragment.notifyDataChanged();
        mNetBankingResultItemFragment.setSubmissionType(submissionType);
    }

    /**
     * The error flag follows only enquiry.isCompleted(), so a completed enquiry whose submit or
     * cookie call failed shows the message with the error flag false.
     */
    private void showNetBankingResultFragment(PerfiosEnquiry enquiry, String errorMessage, @StatementSubmissionType int submissionType) {
        ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_netbanking_result));
        setItemFragment(mNetBankingResultItemFragment);
        mNetBankingResultItemFragment.setError(!enquiry.isCompleted());
        mNetBankingResultItemFragment.setErrorMessage(errorMessage);
        mNetBankingResultItemFragment.setDetectedAccounts(enquiry.getBankAccounts());
        mNetBankingResultItemFragment.setSubmissionType(submissionType);
        mNetBankingResultItemFragment.notifyDataChanged();
    }

    /**
     * Sends only the first detected account; getTransactionStatus calls this only when exactly one
     * account was detected.
     */
    private void submitBankDetails(final PerfiosEnquiry enquiry) {
        doAction(ACTION_SUBMIT_BANK_ACCOUNT, enquiry.getBankAccounts().get(0), new Actionable.ActionCallback() {
            @Override
            public void onSuccess(Object data) {
                // A response that is not a BankDetail stops the chain, and no result screen is
                // shown.
                if (WebServiceResponse.assertResponse(data, BankDetail.class)) {
                    BankDetail bankDetail = (BankDetail) data;
                    // The returned detail is locked before the customer data refresh continues the
                    // chain.
                    bankDetail.lock();
                    getBigCookie(enquiry);
                }
            }

            @Override
            public void onFailure(Object data) {
                // Failure data is cast to DomainErrors, with the generic error string as fallback
                // when no message is found.
                String errorMessage = WebServiceResponse.getErrorMessage((DomainErrors) data,
                        getResources().getString(R.string.error_generic));
                showNetBankingResultFragment(enquiry, errorMessage, NET_BANKING_LOGIN);
            }
        });
    }

    /**
     * Refreshes the big cookie for the stored customer id; success updates the local store and
     * calls complete, failure shows the result screen with the fetch error.
     */
    private void getBigCookie(final PerfiosEnquiry enquiry) {
        CustomerService customerService = new CustomerService(getActivity());
        customerService.getBigCookie(MTApplication.getInstance().getPreferences().getCustomerId(),
                new DomainCallback() {
                    @Override
                    public void onSuccess(DomainModel model) {
                        if (WebServiceResponse.assertResponse(model, BigCookie.class)) {
                            BigCookieManager.updateLocalStore((BigCookie) model);
                            complete(NET_BANKING_LOGIN);
                        }
                    }

                    @Override
                    public void onFailure(DomainErrors errors) {
                        String errorMessage = WebServiceResponse.getErrorMessage(errors, getString(R.string.netbanking_fetch_error));
                        showNetBankingResultFragment(enquiry, errorMessage, NET_BANKING_LOGIN);
                    }
                });
    }

    private void getTransactionStatus(String transactionId) {
        // Fetches the enquiry for the id returned by PerfiosActivity; showLoading on the intro was
        // called just before this request.
        mNetBankingService.getTransactionStatus(transactionId, new DomainCallback() {
            @Override
            public void onSuccess(DomainModel model) {
                if (WebServiceResponse.assertResponse(model, PerfiosEnquiry.class)) {
                    PerfiosEnquiry enquiry = (PerfiosEnquiry) model;

                    // Loading is cleared before branching, so every valid response leaves the
                    // intro without its spinner.
                    mNetBankingIntroItemFragment.hideLoading();

                    // Only a single detected bank account can be submitted
                    if (enquiry.isCompleted() && enquiry.getBankAccounts().size() == 1) {
                        submitBankDetails(enquiry);
                    } else {
                        showNetBankingResultFragment(enquiry, enquiry.getErrorMessage(), NET_BANKING_LOGIN);
                    }

                    // Fires for every enquiry that passes the response check, whichever branch
                    // ran.
                    CyveRiaManager.getInstance().conversionEvent("BANK_STMT");
                }
            }

            @Override
            public void onFailure(DomainErrors errors) {
                // On failure the user stays on the intro with only an error toast; no result
                // screen is shown.
                mNetBankingIntroItemFragment.hideLoading();
                String errorMessage = WebServiceResponse.getErrorMessage(errors, getString(R.string.netbanking_fetch_error));
                ViewUtils.showErrorToast(getActivity(), errorMessage);
            }
        });
    }

    /**
     * Builds a status request using ids from the Perfios response when the perfios_enabled
     * resource is true, otherwise two fresh random UUIDs, then asks the service to create the
     * status.
     */
    private void createPerfiosStatus(TransactionStatusResponse transactionStatusResponse) {
        NetBankingStatusRequest request = new NetBankingStatusRequest();
        if (getResources().getBoolean(R.bool.perfios_enabled)) {
            request.setNetbankingTxnId(transactionStatusResponse.getParts().get(0)
                    .getPerfiosTransactionId());
            request.setTxnId(transactionStatusResponse.getTransactionId());
        } else {
            request.setNetbankingTxnId(AppUtils.getRandomUUID());
            request.setTxnId(AppUtils.getRandomUUID());
        }

        // The service receives a null model and the request; its result reaches the
        // adapter-wrapped callback below.
        mNetBankingService.create(null, new Actionable.DomainCallbackAdapter(new Actionable.ActionCallback() {
            @Override
            public void onSuccess(Object data) {
                // A BankDetail response is locked and shown as a net banking login result after
                // loading is cleared.
                if (WebServiceResponse.assertResponse(data, BankDetail.class)) {
                    BankDetail bankDetail = (BankDetail) data;
                    bankDetail.lock();
                    mNetBankingIntroItemFragment.hideLoading();
                    showNetBankingResultFragment(bankDetail, NET_BANKING_LOGIN);
                    CyveRiaManager.getInstance().conversionEvent("BANK_STMT");
                }
            }

            @Override
            public void onFailure(Object data) {
                DomainErrors errors = (DomainErrors) data;
                // Failure clears loading and shows the result screen flagged as an error, with no
                // error message set here.
                mNetBankingIntroItemFragment.hideLoading();
                mNetBankingResultItemFragment.setError(true);
                setItemFragment(mNetBankingResultItemFragment);
            }
        }), request);
    }
}
