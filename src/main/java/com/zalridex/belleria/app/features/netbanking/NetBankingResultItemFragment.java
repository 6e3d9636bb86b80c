/*
 * Shows the outcome of a bank-account detection step and lets the user confirm and submit one
 * account. The host first hands in the detected accounts, an error flag, an error message and a
 * submission type through the setters. onViewCreated then reads the locked bank detail from
 * preferences, fills either the single-account text or the multi-account spinner, and flips to the
 * result or error pane. Proceeding does one of three things: it closes the section, asks for
 * confirmation, or submits. A successful submit locks the returned detail, and a customer-service
 * fetch refreshes the local store before complete() fires the section-complete action, with an
 * edge chosen by graph version and submission type.
 */
package com.zalridex.belleria.app.features.netbanking;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.common.framework.ui.model.KeyValueSpinnerAdapter;
import com.zalridex.common.framework.ui.model.KeyValueSpinnerListener;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.netbanking.model.BankDetail;
import com.zalridex.belleria.app.features.qual.api.CustomerService;
import com.zalridex.belleria.app.features.qual.helper.SelectedEdgeConfig;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.BigCookieManager;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Generic over BankDetail. setModel, notifyDataChanged, getStoredModel, getActionable and
 * onBackPressed are inherited and used here to hold and render the current account.
 */
public class NetBankingResultItemFragment extends Hilt_NetBankingResultItemFragment<BankDetail> {

    private static final int SINGLE_ACCOUNT = 0;

    private static final int MULTIPLE_ACCOUNT = 1;

    /**
     * Child indexes of mRootFlipper: 0 is the result pane and 1 the error pane, used by
     * setDefaultMode and setErrorMode.
     */
    private static final int NET_BANKING_RESULT = 0;

    private static final int ERROR = 1;

    private static final String TAG = NetBankingResultItemFragment.class.getSimpleName();

    private MTViewFlipper mRootFlipper;

    private MTViewFlipper mBankNameFlipper;

    private LinearLayout mPaneResult;

    private RelativeLayout mPaneError;

    private LinearLayout mPaneRetry;

    private TextView mTxtBankName;

    private TextView mTxtAccountNumber;

    private TextView mTxtStatementDate;

    private TextView mTxtErrorMessage;

    private Button mBtnProceed;

    private Button mBtnRetry;

    private Spinner mSpnAccount;

    private KeyValueSpinnerAdapter mBankAccountSpinnerAdapter;

    /**
     * Set by the host before the view exists and read in onViewCreated to pick the error or result
     * pane.
     */
    private boolean mError;

    /**
     * True when the user must choose from a spinner. It decides whether bindDataToView writes to
     * the spinner or the text view, and whether Proceed asks for confirmation first.
     */
    private boolean mHasMultipleAccounts;

    private ProgressDialog mLoadingProgress;

    private Actionable mActionable;

    /**
     * Accounts supplied by the host. The list may hold zero, one or several entries, with zero or
     * more of them marked primary.
     */
    private List<BankDetail> mDetectedAccounts;

    /**
     * The account that will be submitted, set by the spinner listener or, with a single candidate,
     * by getBankDetail. It stays null until populateDetectedBankAccounts runs on a non-empty list.
     */
    private BankDetail mSelectedBankDetail;

    private String mErrorMessage;

    /**
     * 0 routes to the net-banking edge in complete() and any other value to the upload edge.
     * setSubmissionType only wires the retry button for 0 and 1.
     */
    private int mSubmissionType = 0;

    public static NetBankingResultItemFragment newInstance() {
        return new NetBankingResultItemFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsManager.trackNetBankingResult();

        mActionable = getActionable();
        // Not cancellable, so the user cannot dismiss it while a submission is running;
        // showLoading replaces its message on each call.
        mLoadingProgress = new ProgressDialog(getActivity());
        mLoadingProgress.setMessage(getString(R.string.netbanking_result_wait));
        mLoadingProgress.setCancelable(false);
        mLoadingProgress.setCanceledOnTouchOutside(false);
        mLoadingProgress.setIndeterminateDrawable(
                ContextCompat.getDrawable(getActivity(), R.drawable.bg_progress_bar_circular));
        // Required so that onOptionsItemSelected receives the home (up) item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        // Closes a dialog that may still be showing from a pending submit when the fragment goes
        // away.
        mLoadingProgress.dismiss();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_item_net_banking_result, container, false);
        mTxtBankName = layoutView.findViewById(ViewIds.txt_netbanking_bank_name);
        mTxtAccountNumber = layoutView.findViewById(ViewIds.txt_netbanking_account_number);
        mTxtStatementDate = layoutView.findViewById(ViewIds.txt_netbanking_statement_date);

        mSpnAccount = layoutView.findViewById(ViewIds.spn_netbanking_multi_bank_name);

        mBtnProceed = layoutView.findViewById(ViewIds.btn_netbanking_submit);
        // Already submitted and not forced into edit mode means Proceed only closes the section,
        // so the button reads Done. The cast assumes the host is a DefaultPageActivity.
        if(MTApplication.getInstance().getPreferences().getNetBankingSubmitted() && !((DefaultPageActivity)getActivity()).shouldForceEdit()) {
            mBtnProceed.setText(getString(R.string.done));
        }
        mBtnProceed.setOnClickListener(mProceedClickListener);
        mPaneRetry = layoutView.findViewById(ViewIds.pane_net_banking_retry);
        mBtnRetry = layoutView.findViewById(ViewIds.btn_netbanking_wrong_account);

        mRootFlipper = layoutView.findViewById(ViewIds.flipper_netbanking_result);
        mBankNameFlipper = layoutView.findViewById(ViewIds.flipper_bank_name);
        mPaneResult = layoutView.findViewById(ViewIds.pane_netbanking_result);
        mPaneError = layoutView.findViewById(ViewIds.pane_netbanking_error);
        mTxtErrorMessage = layoutView.findViewById(ViewIds.txt_netbanking_error);

        return layoutView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            // Up navigation finishes the whole host activity instead of popping back one fragment.
            getActivity().finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reapplies the type stored earlier, because setSubmissionType skips the button while the
        // fragment is not added.
        setSubmissionType(mSubmissionType);

        MTApplication app = MTApplication.getInstance();
        // A locked detail from an earlier submission is shown first; detected accounts handled
        // below may then replace the selection.
        BankDetail bankDetail = app.getPreferences().getLockedBankDetail();
        if(bankDetail != null) {
            // Same submitted-and-not-editing test as the Done label. It forces the plain-name
            // child and hides the retry pane, so only the locked account is shown.
            if(app.getPreferences().getNetBankingSubmitted() && !((DefaultPageActivity)getActivity()).shouldForceEdit()) {
                mBankNameFlipper.setDisplayedChild(0);
                mPaneRetry.setVisibility(View.GONE);
            }

            setModel(bankDetail);
            notifyDataChanged();
        }

        // Null means the host supplied no list, so the locked detail stays on screen without the
        // empty-list toast.
        if(mDetectedAccounts != null) {
            populateDetectedBankAccounts();
        }

        // Default mode also hides the retry button, which error mode leaves as it is.
        if(mError) {
            setErrorMode();
        } else {
            setDefaultMode();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        getActivity().finish();
    }

    @Override
    public BankDetail getDataFromView() {
        return null;
    }

    @Override
    public void bindDataToView(BankDetail model) {
        // A null model arrives, for example, straight after the spinner is set up and before any
        // selection callback has fired.
        if (model == null) {
            return;
        }
        // The account number goes to the spinner in multi-account mode and to the text view
        // otherwise; bank name and statement date are bound either way.
        if(mHasMultipleAccounts) {
            ViewBinder.bindData(model.getAccountNumber(), mSpnAccount);
        }
        else {
            ViewBinder.bindData(model.getAccountNumber(), mTxtAccountNumber);
        }
        ViewBinder.bindData(model.getBankName(), mTxtBankName);
        ViewBinder.bindData(model.getFormattedStatementDate(), mTxtStatementDate);
    }

    public void populateDetectedBankAccounts() {
        try {
            // A null or empty list shows the fetch-error toast and leaves the view unchanged,
            // including any locked detail already bound.
            if (mDetectedAccounts == null || mDetectedAccounts.size() == 0) {
                Toast.makeText(getActivity(), getString(R.string.netbanking_fetch_error), Toast.LENGTH_LONG).show();
                return;
            }

            mHasMultipleAccounts = hasMultipleAccounts(mDetectedAccounts);

            // Child 1 of the name flipper holds the spinner and child 0 the plain text.
            mBankNameFlipper.setDisplayedChild(mHasMultipleAccounts ? 1 : 0);

            if (mHasMultipleAccounts) {
                LinkedHashMap<String, String> bankMap = new LinkedHashMap<>();

                // Example: three accounts with none primary list all three, while two primaries
                // out of four list just those two.
                final List<BankDetail> uniqueDetectedAccounts = getBankDetails(mDetectedAccounts);
                for(BankDetail bankDetail : uniqueDetectedAccounts) {
                    // The account number serves as both key and label, and the LinkedHashMap keeps
                    // insertion order, so rows appear in list order.
                    bankMap.put(bankDetail.getAccountNumber(), bankDetail.getAccountNumber());
                }

                mBankAccountSpinnerAdapter = new KeyValueSpinnerAdapter(getActivity(), R.layout.spinner_item, bankMap);
                mSpnAccount.setAdapter(mBankAccountSpinnerAdapter);
                mSpnAccount.setOnItemSelectedListener(new KeyValueSpinnerListener() {
                    @Override
                    public void onItemSelected(int position, String key, String value) {
                        // Spinner positions follow the list the adapter was built from
                        mSelectedBankDetail = uniqueDetectedAccounts.get(position);
                        setModel(mSelectedBankDetail);
                        notifyDataChanged();
                    }
                });

                // Opens the dropdown at once, prompting the user to pick an account.
                mSpnAccount.performClick();
            } else {
                // Not multiple means either a single account or exactly one primary, so
                // getBankDetail returns that account here.
                mSelectedBankDetail = getBankDetail(mDetectedAccounts);
            }
            hideLoading();
            bindDataToView(mSelectedBankDetail);
        } catch(Exception ex) {
            // Any runtime failure while building the view ends in the same toast as an empty list,
            // and the stack trace goes to standard error.
            Toast.makeText(getActivity(), getString(R.string.netbanking_fetch_error), Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }

    /**
     * Only stores the list. It is rendered in onViewCreated, or by calling
     * populateDetectedBankAccounts directly once the view exists.
     */
    public void setDetectedAccounts(List<BankDetail> detectedAccounts) {
        mDetectedAccounts = detectedAccounts;
    }

    public void setError(boolean error) {
        mError = error;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public void setSubmissionType(int value) {
        mSubmissionType = value;
        // While the fragment is not added the value is only stored; onViewCreated applies it
        // later.
        if(!isAdded()) {
            return;
        }

        // Both known types give the same label and, through their listeners, the same selector
        // action; any other value leaves the button untouched.
        switch(mSubmissionType) {
            case 0:
                mBtnRetry.setText(getString(R.string.try_again));
                mBtnRetry.setOnClickListener(mNetBankingLoginRetryClickListener);
                break;

            case 1:
                mBtnRetry.setText(getString(R.string.try_again));
                mBtnRetry.setOnClickListener(mStatementUploadRetryClickListener);
                break;
        }
    }

    private void setDefaultMode() {
        mRootFlipper.setDisplayedChild(NET_BANKING_RESULT);
        mBtnRetry.setVisibility(View.GONE);
    }

    private void setErrorMode() {
        mRootFlipper.setDisplayedChild(ERROR);
        // A null or empty message keeps whatever text the layout already shows.
        if(mErrorMessage != null && !mErrorMessage.isEmpty()) {
            mTxtErrorMessage.setText(mErrorMessage);
        }
    }

    private void complete() {

        AnalyticsManager.trackNetBankingSubmission(mSubmissionType);

        // Reads the submitted flag again, so an already-submitted user gets the section-closed
        // action instead of a new edge.
        if(MTApplication.getInstance().getPreferences().getNetBankingSubmitted()) {
            mActionable.doAction("ACTION_SECTION_CLOSED", getSectionClosedEdgeConfig(), null);
        } else {
            String selectedEdge;
            // Example: graph V2 with type 0 yields the net-banking edge and V2 with type 1 the
            // upload edge; any other graph version gets the single post-netbank edge.
            if(ConfigurationManager.getInstance().getGraphVersion() == ConfigurationManager.GraphVersion.V2) {
                if(mSubmissionType == 0) {
                    selectedEdge = "ea_post_bank_stmt_opt_netbanking";
                } else {
                    selectedEdge = "ea_post_bank_stmt_opt_upload";
                }
            } else {
                selectedEdge = "ec_post_netbank";
            }
            SelectedEdgeConfig config = new SelectedEdgeConfig(selectedEdge);
            mActionable.doAction("ACTION_SECTION_COMPLETE", config, null);
        }
    }

    /**
     * Refreshes stored customer data after a submit. A valid response is written through
     * BigCookieManager, and only then is the section completed.
     */
    private void getBigCookie() {

        CustomerService service = new CustomerService(getActivity());
        service.getBigCookie(MTApplication.getInstance().getPreferences().getCustomerId(), new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {
                // The callback may arrive after the fragment is detached, when there is no
                // activity to host the toast.
                if(!isAdded()) return;

                hideLoading();
                ViewUtils.showErrorToast(getActivity(), R.string.error_netbanking_update);
            }

            @Override
            public void onSuccess(DomainModel model) {
                // The response must be a BigCookie; anything else is handled like a failure if the
                // fragment is still attached.
                if(WebServiceResponse.assertResponse(model, BigCookie.class)) {
                    BigCookie bigCookie = (BigCookie) model;
                    BigCookieManager.updateLocalStore(bigCookie);
                    complete();
                } else if(isAdded()) {
                    hideLoading();
                    ViewUtils.showErrorToast(getActivity(), R.string.error_netbanking_update);
                }
            }
        });
    }

    private void submitBankDetail(BankDetail bankDetail) {
        // The progress dialog stays visible across both the submit and the cookie fetch; only the
        // failure branches dismiss it.
        showLoading(R.string.netbanking_submitting_result);
        mActionable.doAction("ACTION_SUBMIT_BANK_ACCOUNT", bankDetail, new Actionable.ActionCallback() {
            @Override
            public void onFailure(Object errorObj) {
                if(!isAdded()) return;

                hideLoading();
                ViewUtils.showErrorToast(getActivity(), R.string.error_netbanking_update);
            }

            @Override
            public void onSuccess(Object successObj) {
                if(WebServiceResponse.assertResponse(successObj, BankDetail.class)) {
                    final BankDetail detail = (BankDetail) successObj;
                    // Marks the returned detail locked before the customer data is refreshed.
                    detail.lock();
                    getBigCookie();
                } else if(isAdded()) {
                    hideLoading();
                    ViewUtils.showErrorToast(getActivity(), R.string.error_netbanking_update);
                }
            }
        });
    }

    private void showAccountConfirmationDialog() {
        // Without an activity there are no resources or fragment manager to build and show the
        // dialog.
        if(getActivity() == null) {
            return;
        }
        // The message names the stored model's account, which the spinner listener keeps in step
        // with mSelectedBankDetail; with no stored model the message is empty.
        MTAlertDialogFragment confirmationDialog = MTAlertDialogFragment.newInstance(
                getString(R.string.confirm),
                getStoredModel() != null ? getString(R.string.multi_account_dialog_title, getStoredModel().getAccountNumber()) : "",
                getString(R.string.multi_account_dialog_positive),
                getString(R.string.multi_account_dialog_negative),
                R.drawable.ic_chrome_reader_mode_black_24dp);

        confirmationDialog.setListener(new MTInfoDialogFragment.MTInfoDialogListener() {
            @Override
            public void onConfirm() {
                submitBankDetail(mSelectedBankDetail);
            }
        });
        confirmationDialog.show(getFragmentManager(), TAG);
    }

    /**
     * Example: one account gives false, and three accounts with one primary also give false. Three
     * accounts with no primary or with two primaries give true, because the user must then choose.
     */
    private boolean hasMultipleAccounts(List<BankDetail> detectedAccounts) {
        if(detectedAccounts.size() == 1) {
            return false;
        }

        List<BankDetail> primaryAccounts = new ArrayList<>();
        for(BankDetail bankDetail : detectedAccounts) {
            if(bankDetail.isPrimary()) {
                primaryAccounts.add(bankDetail);
            }
        }

        return primaryAccounts.size() != 1;
    }

    private BankDetail getBankDetail(List<BankDetail> detectedAccounts) {
        // Called only when hasMultipleAccounts returned false, so it finds either the single entry
        // or the lone primary; null covers a list with no primary.
        if(detectedAccounts.size() == 1) {
            return detectedAccounts.get(0);
        }

        for(BankDetail bankDetail : detectedAccounts) {
            if(bankDetail.isPrimary()) {
                return bankDetail;
            }
        }

        return null;
    }

    private List<BankDetail> getBankDetails(List<BankDetail> detectedAccounts) {
        List<BankDetail> primaryAccounts = new ArrayList<>();
        for(BankDetail bankDetail : detectedAccounts) {
            if(bankDetail.isPrimary()) {
                primaryAccounts.add(bankDetail);
            }
        }

        // Falls back to the full list when no account is primary, so a non-empty input never
        // produces an empty spinner.
        return !primaryAccounts.isEmpty() ? primaryAccounts : detectedAccounts;
    }

    private void showLoading(int resourceId) {
        mLoadingProgress.setMessage(getString(resourceId));
        mLoadingProgress.show();
    }

    private void hideLoading() {
        mLoadingProgress.dismiss();
    }

    /**
     * Branches in order: a forced edit submits the current selection, or just finishes if there is
     * none. An already locked and submitted detail closes the section, several accounts need
     * confirmation, and otherwise the selection or stored model is submitted.
     */
    private View.OnClickListener mProceedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AnalyticsManager.stopPageViewDurationTracking("Net Banking Result");
            if(((DefaultPageActivity)getActivity()).shouldForceEdit()) {
                if(mSelectedBankDetail == null) {
                    getActivity().finish();
                } else {
                    submitBankDetail(mSelectedBankDetail);
                }
            } else {
                if(MTApplication.getInstance().getPreferences().getBankDetailLockedStatus() && MTApplication.getInstance().getPreferences().getNetBankingSubmitted()) {
                    mActionable.doAction("ACTION_SECTION_CLOSED", getSectionClosedEdgeConfig(), null);
                } else {
                    if(mHasMultipleAccounts) {
                        showAccountConfirmationDialog();
                    } else {
                        // With one account mSelectedBankDetail is set; the stored model covers the
                        // case where only a locked detail was loaded.
                        submitBankDetail(mSelectedBankDetail != null ? mSelectedBankDetail : getStoredModel());
                    }
                }
            }
        }
    };

    /**
     * Unlike complete(), graph V2 always closes toward the upload edge whatever the submission
     * type.
     */
    private SelectedEdgeConfig getSectionClosedEdgeConfig() {
        String selectedEdge;

        if(ConfigurationManager.getInstance().getGraphVersion() == ConfigurationManager.GraphVersion.V2) {
            selectedEdge = "ea_post_bank_stmt_opt_upload";
        } else {
            selectedEdge = "ec_post_netbank";
        }

        SelectedEdgeConfig edgeConfig = new SelectedEdgeConfig(selectedEdge);
        return edgeConfig;
    }

    /**
     * Both retry listeners trigger the same selector action and differ only in which submission
     * type installs them.
     */
    private View.OnClickListener mNetBankingLoginRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mActionable.doAction("ACTION_NETBANKING_SELECTOR", null, null);
        }
    };

    private View.OnClickListener mStatementUploadRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mActionable.doAction("ACTION_NETBANKING_SELECTOR", null, null);
        }
    };

    public @interface BankNameView {}

    public @interface NetBankingResultView {}
}
