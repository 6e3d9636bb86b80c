/*
 * Shows the bank account found through net banking, lets the user pick one when more than one
 * account qualifies, and submits the chosen account. The host sets the account list and the
 * wrong-account flag before the view is built. onViewCreated then binds the stored bank detail,
 * runs showBankSelection and flips to either the form or the retry pane. A submit goes through
 * submitBankAccount, then updateBankDetails, then completeSection. Each step runs only if the step
 * before it returned the expected response type. The progress dialog built in onCreate is shared
 * by every step that shows or hides progress.
 */
package com.zalridex.belleria.app.emi.conversion;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.ContextThemeWrapper;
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
import android.widget.ViewFlipper;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.common.framework.ui.adapter.KeyValueItemSelectedListener;
import com.zalridex.common.framework.ui.adapter.KeyValueSpinnerAdapter;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.BankDetail;
import com.zalridex.belleria.app.business.model.BigCookie;
import com.zalridex.belleria.app.business.service.CustomerService;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.presentation.model.SimpleConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class NetBankingResultFragment extends HostFragment<BankDetail> {

    /**
     * Fragment-manager tag under which showConfirmDialog shows its confirmation dialog.
     */
    private static final String TAG = "m";

    private Button submitButton;
    private TextView bankNameView;
    private TextView accountNumberView;
    private TextView statementDateView;
    private ProgressDialog progressDialog;
    private ActionHandler actionHandler;

    /**
     * Supplied by the host through setBankDetails; onViewCreated calls showBankSelection only when
     * this is non-null.
     */
    private List<BankDetail> bankDetails;
    /**
     * Account that submit sends; set by a spinner selection or by selectPrimaryBank, and it stays
     * null until one of them runs.
     */
    private BankDetail selectedBank;
    /**
     * Computed in showBankSelection; makes bindBankDetail select a spinner entry instead of
     * setting text, and makes submit ask for confirmation first.
     */
    private boolean multiAccount;
    private Spinner bankSpinner;
    private KeyValueSpinnerAdapter bankAdapter;
    private ViewFlipper bankNameFlipper;

    private LinearLayout retryPane;
    private Button wrongAccountButton;
    /**
     * Read in onViewCreated to choose the retry pane over the form, and in showRetryPane to pick
     * the hollow button style.
     */
    private boolean wrongAccount;
    private ViewFlipper resultFlipper;

    private LinearLayout resultPane;
    private RelativeLayout errorPane;
    /**
     * Kept by updateRetryButton even before the view exists; completeSection maps 0 to the net
     * banking event and any other value to the upload event.
     */
    private int selectedOption = 0;

    public static NetBankingResultFragment newInstance() {
        return new NetBankingResultFragment();
    }

    /**
     * Branch order matters: force edit is checked first, so even a locked and submitted section
     * can be resubmitted. In force edit with no selected account, the activity simply finishes.
     */
    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AnalyticsEvents.logScreenEvent("Net Banking Result");
            if (((DefaultPageActivity) getActivity()).shouldForceEdit()) {
                // OPTION : FORCE EDIT
                if (selectedBank == null) {
                    getActivity().finish();
                } else {
                    submitBankAccount(selectedBank);
                }
            } else if (MTApplication.getInstance().getPreferences().isBankDetailLocked() &&
                    MTApplication.getInstance().getPreferences().isNetBankingSubmitted()) {
                // OPTION 2 : SECTION IS CLOSED
                actionHandler.doAction("ACTION_SECTION_CLOSED", buildCompletionAction(), null);
            } else if (multiAccount) {
                // OPTION 3 : MULTI ACCOUNT -> SHOW CONFIRM DIALOG
                showConfirmDialog();
            } else {
                // OPTION 4 : SUBMIT BANK ACCOUNT THEN COMPLETE
                submitBankAccount(selectedBank);
            }
        }
    };

    /**
     * Sends the user back to the method selector; the retry listener below dispatches the same
     * action.
     */
    private View.OnClickListener selectorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            actionHandler.doAction("ACTION_NETBANKING_SELECTOR", null, null);
        }
    };

    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            actionHandler.doAction("ACTION_NETBANKING_SELECTOR", null, null);
        }
    };

    private void showConfirmDialog() {
        // getString needs an attached fragment, so a detached fragment shows no dialog.
        if (getActivity() == null) {
            return;
        }
        // The message is formatted with the current model's account number, which follows the
        // spinner through setModel; with no model it is empty.
        final AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(
                getString(R.string.confirm),
                getModel() != null ? getString(R.string.multi_account_dialog_title, getModel().getAccountNumber()) : "",
                getString(R.string.multi_account_dialog_positive),
                getString(R.string.multi_account_dialog_negative),
                R.drawable.ic_chrome_reader_mode_black_24dp);

        // Confirming takes the same submit path as a single account; declining leaves the screen
        // unchanged.
        alertDialog.setConfirmListener(new InfoDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // OPTION 3 : MULTI ACCOUNT
                submitBankAccount(selectedBank);
            }
        });

        alertDialog.show(getFragmentManager(), TAG);
    }

    /**
     * Runs after a successful submit to refresh the customer record, so the local store reflects
     * the locked account before the section is completed.
     */
    private void updateBankDetails() {
        new CustomerService(getActivity()).fetchCustomer(MTApplication.getInstance().getPreferences().getCustomerId(), new EntityCallback() {
            @Override
            public void onSuccess(Entity result) {
                // Any result that is not a BigCookie is ignored, so neither the store update nor
                // completeSection happens.
                if (ResponseErrors.checkResponseClass(result, BigCookie.class)) {
                    ((BigCookie) result).updateLocalStore();
                    completeSection();
                }
            }

            @Override
            public void onFailure(Failure error) {
                // The callback can arrive after the fragment is detached; the guard keeps it away
                // from the dialog and the activity.
                if (!isAdded()) {
                    return;
                }
                hideProgress();
                UiUtils.showToastResource(getActivity(), R.string.error_netbanking_update);
            }
        });
    }

    /**
     * Logs the option and then dispatches a close or a complete. For example, on V2 with
     * selectedOption 1 and no prior submission, it sends ACTION_SECTION_COMPLETE with
     * "ea_post_bank_stmt_opt_upload".
     */
    private void completeSection() {
        AnalyticsEvents.logNetBankingSubmission(selectedOption);
        if (MTApplication.getInstance().getPreferences().isNetBankingSubmitted()) {
            // SECTION IS ALREADY COMPLETED
            actionHandler.doAction("ACTION_SECTION_CLOSED", buildCompletionAction(), null);
        } else {
            String eventName = null;
            if (MTApplication.getInstance().getGraphVersion() == MTApplication.GraphVersion.V2) {
                switch (selectedOption) {
                    case 0:
                        eventName = "ea_post_bank_stmt_opt_netbanking";
                        break;
                    default:
                        eventName = "ea_post_bank_stmt_opt_upload";
                        break;
                }
            } else {
                eventName = "ec_post_netbank";
            }
            SimpleConfig config = new SimpleConfig(eventName);
            actionHandler.doAction("ACTION_SECTION_COMPLETE", config, null);
        }
    }

    /**
     * Unlike completeSection, this ignores selectedOption: on V2 it always names the upload event.
     */
    private SimpleConfig buildCompletionAction() {
        String eventName = null;
        if (MTApplication.getInstance().getGraphVersion() == MTApplication.GraphVersion.V2) {
            eventName = "ea_post_bank_stmt_opt_upload";
        } else {
            eventName = "ec_post_netbank";
        }
        return new SimpleConfig(eventName);
    }

    private void showFormPane() {
        // Child 0 of the result flipper is the account form and child 1 is the retry pane.
        resultFlipper.setDisplayedChild(0);
    }

    private void showRetryPane() {
        resultFlipper.setDisplayedChild(1);
        // A button's style can only be applied when it is constructed, so a new button is built in
        // a themed context and swapped in at the old one's position, keeping its id, text and
        // layout params.
        Button styledButton =
                new Button(new ContextThemeWrapper(
                        getActivity(),
                        wrongAccount ? R.style.ProceedButton_Hollow : R.style.ProceedButton),
                        null, 0);
        ViewGroup parent = (ViewGroup) wrongAccountButton.getParent();
        int index = parent.indexOfChild(wrongAccountButton);
        styledButton.setId(wrongAccountButton.getId());
        styledButton.setText(wrongAccountButton.getText());
        parent.removeView(wrongAccountButton);
        // The layout params are read from the removed button; the object is still valid after
        // removeView.
        parent.addView(styledButton, index, wrongAccountButton.getLayoutParams());
        wrongAccountButton = styledButton;
        // The new button carries no text or listener from updateRetryButton, so they are set again
        // for the current option.
        updateRetryButton(selectedOption);
    }

    private void hideProgress() {
        progressDialog.dismiss();
    }

    private void submitBankAccount(BankDetail bankDetail) {
        // Replaces the message set in onCreate; the dialog stays up until a failure or the
        // completion path.
        showProgress(R.string.netbanking_submitting_result);
        actionHandler.doAction("ACTION_SUBMIT_BANK_ACCOUNT", bankDetail, new ActionHandler.ResultHandler() {
            @Override
            public void onSuccess(Object result) {
                if (ResponseErrors.checkResponseClass(result, BankDetail.class)) {
                    ((BankDetail) result).lock();
                    updateBankDetails();
                }
            }

            @Override
            public void onFailure(Object error) {
                if (!isAdded()) {
                    return;
                }
                hideProgress();
                UiUtils.showToastResource(getActivity(), R.string.error_netbanking_update);
            }
        });
    }

    /**
     * Returns false for a single account or for exactly one primary account. For example, three
     * accounts with two primary give true, and three with one primary give false. Three with no
     * primary give true.
     */
    private boolean needsAccountSelection(List<BankDetail> bankDetailList) {
        if (bankDetailList.size() == 1) return false;
        List<BankDetail> bankList = new ArrayList<>();
        for (BankDetail bankDetail : bankDetailList) {
            if (bankDetail.isPrimary()) {
                bankList.add(bankDetail);
            }
        }
        return bankList.size() != 1;
    }

    /**
     * Used only when needsAccountSelection is false, so the result is the lone account, even a
     * non-primary one, or the single primary.
     */
    private BankDetail selectPrimaryBank(List<BankDetail> bankDetailList) {
        if (bankDetailList.size() == 1) {
            return bankDetailList.get(0);
        }
        for (BankDetail bankDetail : bankDetailList) {
            if (bankDetail.isPrimary()) {
                return bankDetail;
            }
        }
        return null;
    }

    /**
     * Falls back to the whole list when none is primary, so two non-primary accounts are both
     * offered.
     */
    private List<BankDetail> filterPrimaryBanks(List<BankDetail> bankDetailList) {
        List<BankDetail> bankList = new ArrayList<>();
        for (BankDetail bankDetail : bankDetailList) {
            if (bankDetail.isPrimary()) {
                bankList.add(bankDetail);
            }
        }

        if (bankList.isEmpty()) {
            return bankDetailList;
        }

        return bankList;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public NetBankingResultFragment() {
    }

    private void showProgress(int stringResource) {
        progressDialog.setMessage(getString(stringResource));
        progressDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_net_banking_result, container, false);
        bankNameView = (TextView) view.findViewById(R.id.txt_netbanking_bank_name);
        accountNumberView = (TextView) view.findViewById(R.id.txt_netbanking_account_number);
        statementDateView = (TextView) view.findViewById(R.id.txt_netbanking_statement_date);
        bankSpinner = (Spinner) view.findViewById(R.id.spn_netbanking_multi_bank_name);

        submitButton = (Button) view.findViewById(R.id.btn_netbanking_submit);

        // Assumes the host activity is a DefaultPageActivity. Once the section is submitted and
        // not being edited, the button reads done and submit takes the closed or plain-submit
        // branch.
        if (MTApplication.getInstance().getPreferences().isNetBankingSubmitted() &&
                !((DefaultPageActivity) getActivity()).shouldForceEdit()) {
            submitButton.setText(getString(R.string.done));
        }

        submitButton.setOnClickListener(submitClickListener);

        retryPane = (LinearLayout) view.findViewById(R.id.pane_net_banking_retry);
        wrongAccountButton = (Button) view.findViewById(R.id.btn_netbanking_wrong_account);
        resultFlipper = (ViewFlipper) view.findViewById(R.id.flipper_netbanking_result);
        bankNameFlipper = (ViewFlipper) view.findViewById(R.id.flipper_bank_name);
        resultPane = (LinearLayout) view.findViewById(R.id.pane_netbanking_result);
        errorPane = (RelativeLayout) view.findViewById(R.id.pane_netbanking_error);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies a retry option that may have been set before the view existed.
        updateRetryButton(selectedOption);
        BankDetail bankDetail = MTApplication.getInstance().getPreferences().getBankDetail();
        if (bankDetail != null) {
            // For a submitted section that is not being edited, the plain bank-name child is shown
            // and retrying is hidden.
            if (MTApplication.getInstance().getPreferences().isNetBankingSubmitted() &&
                    !((DefaultPageActivity) getActivity()).shouldForceEdit()) {
                bankNameFlipper.setDisplayedChild(0);
                retryPane.setVisibility(View.GONE);
            }

            setModel(bankDetail);
            rebindModel();
        }
        // Runs after the stored detail is bound, so the host-supplied list can switch the name
        // flipper to the spinner and overwrite the bound fields.
        if (bankDetails != null) {
            showBankSelection();
        }
        if (wrongAccount) {
            showRetryPane();
        } else {
            showFormPane();
        }
    }

    @Override
    public void bindModel(BankDetail entity) {
        bindBankDetail(entity);
    }

    public void bindBankDetail(BankDetail bankDetail) {
        // A null account is ignored, so the fields keep whatever was bound before.
        if (bankDetail == null) {
            return;
        }

        if (multiAccount) {
            ViewBinder.selectSpinnerValue(bankDetail.getAccountNumber(), bankSpinner);
        } else {
            ViewBinder.setText(bankDetail.getAccountNumber(), accountNumberView);
        }
        ViewBinder.setText(bankDetail.getBankName(), bankNameView);
        ViewBinder.setText(bankDetail.getFormattedStatementDate(), statementDateView);
    }

    @Override
    public BankDetail createModel() {
        return getSelectedBank();
    }

    /**
     * Takes effect through onViewCreated, or through a later direct call to showBankSelection.
     */
    public void setBankDetails(List<BankDetail> bankDetails) {
        this.bankDetails = bankDetails;
    }

    public void setWrongAccount(boolean wrongAccount) {
        this.wrongAccount = wrongAccount;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReady() {
        super.onReady();
        getActivity().finish();
    }

    public void showBankSelection() {
        try {
            // A null or empty list shows the fetch error and leaves every field untouched.
            boolean bankDetailsAlright = bankDetails != null && bankDetails.size() != 0;
            if (!bankDetailsAlright) {
                Toast.makeText(getActivity(), getString(R.string.netbanking_fetch_error), Toast.LENGTH_LONG).show();
                return;
            }

            multiAccount = needsAccountSelection(bankDetails);
            // Child 1 of the name flipper holds the spinner and child 0 holds the plain bank name.
            bankNameFlipper.setDisplayedChild(multiAccount ? 1 : 0);

            if (multiAccount) {
                // Each account number becomes one entry. shownBanks keeps the first BankDetail for
                // each number, in the same order the LinkedHashMap keeps its keys, and the spinner
                // position indexes into it.
                LinkedHashMap<String, String> bankAccounts = new LinkedHashMap<>();
                final List<BankDetail> shownBanks = new ArrayList<>();
                for (BankDetail bankDetail : filterPrimaryBanks(bankDetails)) {
                    if (!bankAccounts.containsKey(bankDetail.getAccountNumber())) {
                        shownBanks.add(bankDetail);
                    }
                    // A duplicate number only rewrites the same value, so its place in the key
                    // order is unchanged.
                    bankAccounts.put(bankDetail.getAccountNumber(), bankDetail.getAccountNumber());
                }

                bankAdapter = new KeyValueSpinnerAdapter(
                        getActivity(),
                        R.layout.spinner_item,
                        bankAccounts);

                bankSpinner.setAdapter(bankAdapter);
                bankSpinner.setOnItemSelectedListener(new KeyValueItemSelectedListener() {
                    @Override
                    public void onKeyValueSelected(int position, String key, String value) {
                        selectedBank = shownBanks.get(position);
                        setModel(selectedBank);
                        rebindModel();
                    }
                });

                // Opens the dropdown immediately so the user picks an account right away.
                bankSpinner.performClick();
            } else {
                selectedBank = selectPrimaryBank(bankDetails);
            }

            // In the multi-account case selectedBank may still be null here; bindBankDetail then
            // binds nothing.
            hideProgress();
            bindBankDetail(selectedBank);
        } catch (Exception e) {
            Toast.makeText(getActivity(), getString(R.string.netbanking_fetch_error), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public BankDetail getSelectedBank() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsEvents.logNetBankingResult();
        // The action handler and the dialog are created here, before onCreateView, so every
        // listener and callback can use them.
        actionHandler = getActionHandler();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.netbanking_result_wait));
        // Not cancelable, so the user cannot dismiss progress while a submit or refresh is
        // pending.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_progress_bar_circular));

        setHasOptionsMenu(true);
    }

    public void updateRetryButton(int option) {
        // The option is stored before the attach check, so a value set early is applied later by
        // onViewCreated.
        this.selectedOption = option;
        if (!isAdded()) {
            return;
        }

        // Options 0 and 1 both label the button try again and differ only in which listener they
        // attach; any other value leaves the button unchanged.
        switch (selectedOption) {
            case 0:
                wrongAccountButton.setText(getString(R.string.try_again));
                wrongAccountButton.setOnClickListener(selectorClickListener);
                break;
            case 1:
                wrongAccountButton.setText(getString(R.string.try_again));
                wrongAccountButton.setOnClickListener(retryClickListener);
                break;
            default:
                return;
        }
    }


}
