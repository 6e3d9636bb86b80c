/*
 * Collects a beneficiary bank account (bank name, account number typed twice, and IFSC), validates
 * it, and submits it through the host's Actionable as "ACTION_DEFAULT_CREATE". The proceed button
 * passes through an optional eSign acceptance call and a confirmation dialog before that request
 * is sent. The returned BankInfo status, together with flags in mapData and the "ARG_ORIGIN"
 * argument, decides what comes next: finish straight away, show the penny drop bottom sheet, or
 * wait 45 seconds and poll the penny drop status. complete() is the single exit point. It either
 * asks the host for beneficiary update steps or marks the section complete. The form model is
 * restored from preferences in onViewCreated and saved on every pause.
 */
package com.zalridex.belleria.app.features.beneficiary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.remote.client.RestClientLegacy;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.beneficiary.api.BankInfoService;
import com.zalridex.belleria.app.features.nach.enach.ENachDescriptionActivity;
import com.zalridex.belleria.app.features.poslending.PosLendingUtils;
import com.zalridex.belleria.app.features.qual.adapters.BottomNoteAdapter;
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.ESignInfoUseCase;
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.LoanApplicationFormActivity;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.BankInfo;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.FormProgressButtonClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressHandler;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressLoadingLayout;
import com.zalridex.belleria.app.manager.LockManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.FinanceReport;
import com.zalridex.belleria.app.model.Penny;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.DismissKeyboardTouchListener;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.ShareUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ValidationBinderUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import dagger.hilt.EntryPoints;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * The type argument BankInfo is the model this fragment sets, reads back and binds. The fragment
 * is also the ProgressHandler for the proceed button and the listener for clicks in the penny drop
 * bottom sheet.
 */
public class BankInfoItemEditFragment extends Hilt_BankInfoItemEditFragment<BankInfo>
        implements BottomSheetClickListener, ProgressHandler {
    /**
     * The delay, in milliseconds, before observeForAccountVerification asks for the penny drop
     * status: 45000 ms is 45 seconds.
     */
    private static final long SILENT_PENNYDROP_WAIT_TIME = 45000L;
    private TextView mTxtContact;
    private ProgressDialog mProgressDialog;
    private EditText mEdtAccountNumberRetype;
    private EditText mEdtAccountNumber;
    private EditText mEdtIfsc;
    private FormFieldLayout mFieldBankName;
    private FormFieldLayout mFieldAccountNumberConfirm;
    private AutoCompleteTextView mAutoTextBankName;
    private TextView mHeaderTxt;
    private CheckBox mTncCheckbox;
    private TextView mTncText;
    public ESignInfoUseCase eSignInfoUseCase;
    private ActionCenterItemModel mActionCenterItemModel;
    /**
     * Holds the data map of the ActionCenterItemModel passed under "EXTRA_BANK_DATA", and stays
     * null when that argument is missing. The keys read are "pennyDrop", "pennyDropSilent",
     * "pennyDropInitiated", "pennyDropVerificationLeft" and "beneficiaryAttemptsLeft"; all values
     * are compared as strings.
     */
    private Map<String, String> mapData = null;

    private Actionable mActionable;
    private BankInfoService mBankInfoService;
    private FormButton mBtnProceed;
    private LinearLayout mPaneRoot;
    private ProgressLoadingLayout mProgressLayout;
    /**
     * These counts are parsed from mapData only on consumer finance lines and otherwise stay 0.
     * They reach checkForPennyDrop only through the delayed check in onViewCreated.
     */
    private int pennyDropAttempt;
    private int beneficiaryAttempt;
    /**
     * Kept in a field so onDetach can drop a status poll that is still waiting when the fragment
     * goes away.
     */
    private Handler mObservVerificationHandler = null;
    /**
     * Chosen in onCreateView from the app configuration. It serves both as the autocomplete source
     * and as the allowed set when the bank name is validated. It stays null when no configuration
     * is available.
     */
    private List<String> bankList;

    /**
     * With no arguments, every "ARG_ORIGIN" check below falls to its default. complete() then
     * takes the section-complete branch, and the button and contact text keep their normal labels.
     */
    public static BankInfoItemEditFragment newInstance() {
        return new BankInfoItemEditFragment();
    }

    /**
     * The origin values the code reacts to are "fast_cash_flow" and "BANK_INFO_EDIT_FLOW"; any
     * other string behaves like no origin at all.
     */
    public static BankInfoItemEditFragment newInstance(String origin) {
        BankInfoItemEditFragment bankInfoItemEditFragment = new BankInfoItemEditFragment();
        Bundle args = new Bundle();
        args.putString("ARG_ORIGIN", origin);
        bankInfoItemEditFragment.setArguments(args);
        return bankInfoItemEditFragment;
    }

    /**
     * Shows a progress dialog that cannot be cancelled; it is created once and reused on later
     * calls. After 45 seconds it asks BankInfoService for the penny drop status. A failure resets
     * the button area and still calls complete(). A Penny result whose status equals "SUCCESS"
     * shows the success dialog; any other status goes through showConcernDialog(false), which
     * completes at once.
     */
    private void observeForAccountVerification() {
        if (mProgressDialog == null) {
            mProgressDialog = ViewUtils.getProgressDialog(getContext(), R.string.penny_drop_validating);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();

        // The pending runnable lives on this handler, which is why onDetach can cancel it if the
        // fragment detaches before the delay ends.
        mObservVerificationHandler = new Handler();
        mObservVerificationHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBankInfoService.getPennyDropStatus(new DomainCallback() {
                    @Override
                    public void onFailure(DomainErrors errors) {
                        // The reply can arrive after the fragment has detached; the isAdded check
                        // stops dialog and view changes on a fragment that is no longer attached.
                        if (isAdded()) {
                            BankInfoItemEditFragment.this.clear();
                            mProgressDialog.dismiss();
                            complete();

                        }

                    }

                    @Override
                    public void onSuccess(DomainModel model) {
                        if (isAdded()) {
                            mProgressDialog.dismiss();
                            BankInfoItemEditFragment.this.clear();

                            if (model instanceof Penny) {
                                String successfull = "SUCCESS";
                                // Calling equals on the constant means a null status gives false
                                // instead of throwing.
                                boolean success = successfull.equals(((Penny) model).getPennyDropStatus());
                                showConcernDialog(success);
                            }
                        }
                    }
                });

            }
        }, SILENT_PENNYDROP_WAIT_TIME);
    }

    /**
     * Fetches the model through "ACTION_DEFAULT_GET". When the response is a BankInfo, it stores
     * the model and locks it. The view is refreshed through notifyDataChanged only when
     * checkForIFSC is true.
     */
    private void get(boolean checkForIFSC, boolean isAfterCreate) {
        mActionable.doAction("ACTION_DEFAULT_GET", getModel(),
                new Actionable.ActionCallback() {

                    @Override
                    public void onFailure(Object error) {
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (WebServiceResponse.assertResponse(response, BankInfo.class)) {
                            BankInfo bankInfo = (BankInfo) response;
                            setModel(bankInfo);
                            bankInfo.lock();

                            if (checkForIFSC)
                                notifyDataChanged();
                        }
                    }
                });

    }

    /**
     * Decides what follows a bank info submission. The "pennyDropSilent" value is read only when
     * the "pennyDrop" key is present, so a silent flag alone does nothing. Example: mapData
     * {pennyDrop:"true", pennyDropSilent:"false"} with no origin shows the bottom sheet. The same
     * map with origin "fast_cash_flow" polls the status instead. A null mapData, or any
     * "pennyDrop" value other than "true", goes straight to complete().
     */
    private void checkForPennyDrop(String errorStatus, int pennyDropAttempts, int beneficiaryAttempts) {
        String runPennyDropCheck = "";
        String runSilentPennyDropCheck = "false";
        if (mapData != null && mapData.containsKey("pennyDrop")) {
            runPennyDropCheck = mapData.get("pennyDrop");

            if (mapData != null && mapData.containsKey("pennyDropSilent")) {
                runSilentPennyDropCheck = mapData.get("pennyDropSilent");
            }
        }
        if ("true".equals(runPennyDropCheck)) {

            if ("true".equals(runSilentPennyDropCheck) || (getArguments() != null && "fast_cash_flow".equals(getArguments().getString("ARG_ORIGIN")))) {
                observeForAccountVerification();
            } else
                showPennyDropBottomSheet(errorStatus, pennyDropAttempts, beneficiaryAttempts);

        } else {
            complete();
        }
    }

    /**
     * A FinanceReport saved in preferences takes priority over the model, but only when its bank
     * name is in bankList and its account number passes StringUtils.isValidAccountNumber. In that
     * case the bank name and both account fields come from the report and IFSC is left untouched.
     * Otherwise all four fields come from the model. A null model binds nothing.
     */
    @Override
    public void bindDataToView(BankInfo bankInfo) {
        if (bankInfo == null)
            return;
        FinanceReport mFinanceReport = MTPreferencesManager.getInstance(getContext()).getFinanceReport();
        if (mFinanceReport != null && bankList != null && bankList.contains(mFinanceReport.getBankName()) &&
                StringUtils.isValidAccountNumber(mFinanceReport.getAccountNumber())) {
            ViewBinder.bindData(mFinanceReport.getBankName(), mAutoTextBankName);
            ViewBinder.bindData(mFinanceReport.getAccountNumber(),mEdtAccountNumber);
            ViewBinder.bindData(mFinanceReport.getAccountNumber(),mEdtAccountNumberRetype);
        } else {
            ViewBinder.bindData(bankInfo.getBankName(), mAutoTextBankName);
            ViewBinder.bindData(bankInfo.getAccountNumber(), mEdtAccountNumber);
            ViewBinder.bindData(bankInfo.getAccountNumber(), mEdtAccountNumberRetype);
            ViewBinder.bindData(bankInfo.getIfsc(), mEdtIfsc);
        }

    }

    /**
     * Sends the current model as "ACTION_DEFAULT_CREATE". A failure shows the server message, or
     * the default update error, on the button, but only while the fragment is visible and
     * attached. A successful BankInfo response is stored and locked, and its status picks the next
     * step. "SUCCESS" goes straight to the success dialog when the silent flag or the fast cash
     * origin is set, and otherwise to checkForPennyDrop. "FAILED" completes. "REQUERY_DEAD" starts
     * the 45 second poll. Any other status, including null, goes to checkForPennyDrop.
     */
    private void create(final boolean completeAction) {
        mActionable.doAction("ACTION_DEFAULT_CREATE", getModel(),
                new Actionable.ActionCallback() {

                    @Override
                    public void onFailure(Object error) {
                        if (isVisible() && isAdded() && getActivity() != null) {
                            String message = WebServiceResponse.getErrorMessage(getActivity(), error,
                                    R.string.error_bank_info_update);
                            BankInfoItemEditFragment.this.onError(message);
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {

                        // Hides the progress layout that showBankInfoConfirmDialog turned on, so
                        // the button returns before any dialog or sheet appears.
                        BankInfoItemEditFragment.this.clear();
                        if (WebServiceResponse.assertResponse(response, BankInfo.class)) {

                            BankInfo bankInfo = (BankInfo) response;
                            setModel(bankInfo);
                            bankInfo.lock();
                            String currentStatus = bankInfo.getStatus();
                            // Map.get returns null for a missing key, so the absence of
                            // "pennyDropSilent" counts as false here.
                            boolean mockPennydrop = (mapData != null && "true".equals(mapData.get("pennyDropSilent")));
                            boolean fastCashFlow = (getArguments() != null && "fast_cash_flow".equals(getArguments().getString("ARG_ORIGIN")));

                            boolean initiatePennydrop = (mockPennydrop || fastCashFlow);
                            // The cast assumes the host is a BankInfoPageActivity; any other host
                            // throws ClassCastException at this point.
                            if (isAdded() && getActivity() != null) {
                            ((BankInfoPageActivity) getActivity()).setEmandateEligible(bankInfo.isEmandateEligible());
                            }

                            if ("SUCCESS".equals(currentStatus)) {
                                if (initiatePennydrop) {
                                    showConcernDialog(true);

                                } else checkForPennyDrop(bankInfo.getStatus(), bankInfo.getPennyDropVerificationLeft(),
                                        bankInfo.getBeneficiaryAttemptsLeft());
                            } else if ("FAILED".equals(currentStatus)) {
                                complete();
                            } else if ("REQUERY_DEAD".equals(currentStatus)) {
                                observeForAccountVerification();
                            } else {
                                checkForPennyDrop(bankInfo.getStatus(), bankInfo.getPennyDropVerificationLeft(),
                                        bankInfo.getBeneficiaryAttemptsLeft());
                            }
                            // Fires after whichever status branch ran, but only for responses that
                            // passed the BankInfo check above.
                            getActionable().doAction("ACTION_FAST_CASH",null,null);


                        }

                    }
                });

    }

    /**
     * Does nothing unless the fragment is visible and attached. The attempt counts and status
     * travel in the bundle, and the sheet's buttons come back through onBottomSheetClick because
     * this fragment is registered as its listener.
     */
    private void showPennyDropBottomSheet(String status, int pennyDropAttempts, int beneficiaryAttempts) {
        if (isVisible() && isAdded() && getActivity() != null) {
            mBtnProceed.clear();
            Bundle arg = new Bundle();
            arg.putSerializable("attempts_pending_pennydrop", pennyDropAttempts);
            arg.putSerializable("attempts_pending_beneficiary", beneficiaryAttempts);
            arg.putString("error_status", status);
            PennyDropBottomSheetFragment pennyDropbottomSheetFragment = PennyDropBottomSheetFragment.getInstance();
            pennyDropbottomSheetFragment.setBottomSheetClickListener(this).showDialog(getActivity(), arg);
        }

    }

    /**
     * Undoes onLoading: hides the progress layout and shows the proceed button again.
     */
    @Override
    public void clear() {
        mProgressLayout.setVisibility(View.GONE);
        mBtnProceed.setVisibility(View.VISIBLE);

    }

    /**
     * Starts from the stored model so properties not on this form keep their stored values, and
     * falls back to a new BankInfo when none is stored. Only the bank name is trimmed; the account
     * number and IFSC are taken exactly as typed.
     */
    @Override
    public BankInfo getDataFromView() {
        BankInfo bankInfo = getStoredModel();
        if (bankInfo == null)
            bankInfo = new BankInfo();
        bankInfo.setBankName(mAutoTextBankName.getText().toString().trim());
        bankInfo.setAccountNumber(mEdtAccountNumber.getText().toString());
        bankInfo.setIfsc(mEdtIfsc.getText().toString());

        return bankInfo;
    }

    @Override
    public void setBoundView(View view) {
    }

    /**
     * Request code 31 matches the one launchEnach uses. Only a RESULT_OK from that activity leads
     * to complete().
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 31 && resultCode == Activity.RESULT_OK && getActivity() != null) {
            complete();
        }
    }

    @Override
    public void onBottomSheetClick(int action, Bundle arg) {
        if (isAdded() && getActivity() != null) {
            switch (action) {

                // ACTION_CONFIRM_AMOUNT records a successful penny drop before branching on eNACH
                // availability; ACTION_CONTACT_SUPPORT opens a support mail; ACTION_RETRY re-runs
                // account creation.
                case PennyDropBottomSheetFragment.ACTION_CONFIRM_AMOUNT:
                    // A missing "enach_available" flag counts as false, which sends the flow to
                    // complete().
                    boolean enachAvailable = arg.getBoolean("enach_available", false);
                    // The success flag is stored before branching, so it is set on both the eNACH
                    // path and the direct completion path.
                    MTPreferencesManager.getInstance(getActivity()).setPennyDropSucceed(true);
                    if (enachAvailable) {
                        launchEnach();
                    } else {
                        complete();
                    }
                    break;

                case PennyDropBottomSheetFragment.ACTION_CONTACT_SUPPORT:
                    // Falls back to "PennyDrop" when the sheet did not supply a "status" string.
                    String message = arg.getString("status", "PennyDrop");
                    AppUtils.startSupportEmailActivity(getActivity(), message);

                    break;
                case PennyDropBottomSheetFragment.ACTION_RETRY:
                    // Retry sends the current model through the same create path as the first
                    // submission.
                    create(true);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Opens the eNACH description screen for a result under request code 31, which
     * onActivityResult checks.
     */
    private void launchEnach() {

        startActivityForResult(ENachDescriptionActivity.createIntent(getActivity()), 31);

        complete();
    }

    /**
     * With origin "BANK_INFO_EDIT_FLOW", marks the host BankInfoPageActivity as updated (a cast
     * that assumes that host) and asks for "ACTION_BENEFICIARY_UPDATE_STEPS". Any other origin, or
     * no arguments at all, hands the stored model to LockManager when there is one, stops the
     * "Bank Info Edit" duration tracking and sends "ACTION_SECTION_COMPLETE".
     */
    private void complete() {
        if (getArguments() != null && "BANK_INFO_EDIT_FLOW".equals(getArguments().getString("ARG_ORIGIN"))) {
            ((BankInfoPageActivity) getActivity()).setBankInfoUpdated(true);
            getActionable().doAction("ACTION_BENEFICIARY_UPDATE_STEPS", null, null);
        } else {
            if (getStoredModel() != null)
                LockManager.getInstance().addPendingLockable(getStoredModel());
            AnalyticsManager.stopPageViewDurationTracking("Bank Info Edit");
            mActionable.doAction("ACTION_SECTION_COMPLETE", null, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service and the cached Actionable are created here, before onCreateView, because the
        // click and callback paths that follow depend on them.
        mBankInfoService = new BankInfoService(getActivity());
        AnalyticsManager.trackEventWithPartnerName("Bank Info Edit");
        setHasOptionsMenu(true);
        mActionable = getActionable();
    }

    /**
     * Replaces any existing menu items with the share menu. The tint call assumes the host is a
     * DefaultPageActivity.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_share, menu);
        ((DefaultPageActivity) getActivity()).tintMenuItems(menu, R.color.colorAccent);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mEdtAccountNumberRetype is assigned only after the account watcher below is attached.
        // This works because the first text change comes later, when onViewCreated binds data.
        View view = inflater.inflate(R.layout.fragment_item_bank_info_edit, container, false);

        mPaneRoot = (LinearLayout) view.findViewById(R.id.pane_form_root);
        mFieldAccountNumberConfirm = (FormFieldLayout) view
                .findViewById(R.id.field_bank_info_account_number_confirm_retype);
        mFieldBankName = (FormFieldLayout) view.findViewById(R.id.field_bank_info_bank_name);
        mHeaderTxt = view.findViewById(R.id.txt_bank_info_header);

        // esign relations
        mTncCheckbox = view.findViewById(R.id.esign_tnc_checkbox);
        mTncText = view.findViewById(R.id.txt_esign_tnc);

        mAutoTextBankName = view.findViewById(R.id.auto_txt_bank_name);
        // Picking a suggestion clears focus, which triggers the focus listener below and validates
        // the chosen name right away.
        mAutoTextBankName.setOnItemClickListener((adapterView, view1, i, l) -> {
            ViewUtils.hideKeyboard(mAutoTextBankName);
            mAutoTextBankName.clearFocus();
        });
        // A threshold of 1 shows suggestions after the first typed character.
        mAutoTextBankName.setThreshold(1);
        mAutoTextBankName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.hideKeyboard(mAutoTextBankName);
            }
            // Returning false lets the keyboard's own handling of the action continue after the
            // keyboard is hidden.
            return false;
        });
        // When focus leaves the field, only "BANK_NAME" is validated against bankList, using a
        // temporary BankInfo so the model is untouched. Errors are bound onto the view when
        // present; a valid name clears nothing here.
        mAutoTextBankName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // Moves the cursor back to the start, so a long bank name shows its beginning once
                // the field loses focus.
                mAutoTextBankName.setSelection(0);
                BankInfoValidator bankInfoValidator = BankInfoValidator.getInstance();
                BankInfo bankInfo = new BankInfo();
                bankInfo.setBankName(mAutoTextBankName.getText().toString().trim());
                ValidationErrors validationErrors = new ValidationErrors();
                bankInfoValidator.validateField(bankInfo, "BANK_NAME", validationErrors,
                        bankList);
                if (validationErrors.hasErrors()) {
                    ValidationBinderUtils.bindErrors(getActivity(), (ViewGroup) getView(), validationErrors);
                }
            }
        });
        AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
        if (appConfiguration != null) {
            // Picks the bank list. A POS application source uses the beneficiary bank names. The
            // listed partners on a fast cash line use the eMandate-eligible names. Every other
            // case uses the beneficiary bank names.
            if (PosLendingUtils.isPosApplicationSource()) {
                bankList = appConfiguration.getBeneficiaryBankNames();
            } else {
                if (PartnerSpecific.condition(BelleRiaPartner.MUSKMELON, BelleRiaPartner.TAPSTART, BelleRiaPartner.HDBFS,BelleRiaPartner.LENDBOX, BelleRiaPartner.CHOLAMANDALAM)
                        && CreditLineManager.getInstance().isFastCash()) {
                    bankList = appConfiguration.getEmandateEligibleBankNames();
                } else {
                    bankList = appConfiguration.getBeneficiaryBankNames();
                }
            }
            if (bankList != null) {
                setupBankNameAutoComplete(bankList);
            }
        }
        mEdtAccountNumber = (EditText) view.findViewById(R.id.edt_bank_info_account_number_confirm);
        mEdtAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Emptying the main account number also clears the retype field and disables it;
                // typing any character enables it again.
                boolean flag = s.toString().length() > 0;
                if (!flag) {
                    mEdtAccountNumberRetype.setText("");
                }
                mEdtAccountNumberRetype.setEnabled(flag);

            }

            @Override
            public void afterTextChanged(Editable e) {

            }
        });
        mEdtAccountNumber.requestFocus();

        mEdtAccountNumberRetype = (EditText) view.findViewById(R.id.edt_bank_info_account_number_confirm_retype);
        mEdtIfsc = (EditText) view.findViewById(R.id.edt_bank_info_ifsc);
        mTxtContact = (TextView) view.findViewById(R.id.txt_contact_issues);
        mProgressLayout = view.findViewById(R.id.progress_loading_layout);

        // Touching the form background drops focus from the account, retype and IFSC fields. The
        // bank name field is not in this list.
        mPaneRoot.setOnTouchListener(new DismissKeyboardTouchListener() {

            @Override
            public Activity getActivity() {
                return BankInfoItemEditFragment.this.getActivity();
            }

            @Override
            public View[] getViewsToRelinquishFocus() {
                return new View[]{mEdtAccountNumber, mEdtAccountNumberRetype, mEdtIfsc};
            }
        });

        // Starts the legacy eSign fetch, and the observer registered next decides whether the
        // terms checkbox stays visible.
        eSignInfoUseCase.getESignInfoLegacy();
        initESignInfoObserver();

        mBtnProceed = (FormButton) view.findViewById(R.id.btn_bank_info_edit_proceed);
        // The fast cash origin relabels the proceed button as a money transfer.
        if (getArguments() != null && "fast_cash_flow".equals(getArguments().getString("ARG_ORIGIN"))) {
            mBtnProceed.setText(getString(R.string.transfer_money));
        }

        // The button always returns false from onClick; progress is shown later, when the confirm
        // dialog calls onLoading.
        mBtnProceed.setOnClickListener(new FormProgressButtonClickListener() {

            @Override
            public String getMessage() {
                return getResources().getString(R.string.penny_drop_validating);
            }

            @Override
            public ProgressHandler getProgressHandler() {
                return BankInfoItemEditFragment.this;
            }

            @Override
            public boolean onClick() {
                ViewUtils.hideKeyboard(getActivity());
                ValidationErrors validationErrors = null;
                validationErrors = BankInfoValidator.getInstance().validateModel(getModel(), bankList);
                // A mismatch error is added only when the account number has no other error, so
                // the field shows one message. Example: "1234" against "1243" with no other errors
                // adds "error_bank_account_mismatch".
                if (!mEdtAccountNumber.getText().toString().equals(mEdtAccountNumberRetype.getText().toString())
                        && (!validationErrors.hasErrors()
                                || validationErrors.getErrorsForProperty("ACCOUNT_NUMBER").size() == 0)) {
                    validationErrors.addViolation("ACCOUNT_NUMBER", "error_bank_account_mismatch");
                }
                // Submit analytics are recorded on every click, whether or not there are errors.
                AnalyticsManager.trackPostAipSubmitEvents("BANK INFO SUBMIT", validationErrors);
                // While the eSign terms are visible, the checkbox must be ticked before validation
                // errors are even shown. A valid form then submits the eSign acceptance, and the
                // confirm dialog opens only after that call succeeds. Without the terms, a valid
                // form goes straight to the confirm dialog.
                if (mTncCheckbox.getVisibility() == View.VISIBLE) {
                    if (mTncCheckbox.isChecked()) {
                        if (validationErrors.hasErrors()) {
                            ValidationBinderUtils.bindErrors(getActivity(), (ViewGroup) getView(), validationErrors);
                        } else {
                            submitESignAcceptance();
                        }
                    } else {
                        ViewUtils.showInfoToast(getActivity(), getString(R.string.esign_tnc_not_accepted_error), 1);
                    }
                } else {
                    if (validationErrors.hasErrors()) {
                        ValidationBinderUtils.bindErrors(getActivity(), (ViewGroup) getView(), validationErrors);
                        return false;
                    }
                    showBankInfoConfirmDialog();
                }

                return false;
            }

            @Override
            public int getTransition() {
                return 4;
            }

        });
        // Reads mapData from the arguments while the view is being built, so it is ready before
        // the 500 ms check in onViewCreated runs.
        if (getArguments() != null && getArguments().containsKey("EXTRA_BANK_DATA")) {
            mActionCenterItemModel = (ActionCenterItemModel) getArguments()
                    .getSerializable("EXTRA_BANK_DATA");
            if (mActionCenterItemModel != null)
                mapData = mActionCenterItemModel.getData();
        }
        if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
            if (mapData != null && mapData.containsKey("pennyDropVerificationLeft")) {
                // Both values must be integer strings; Integer.parseInt throws
                // NumberFormatException on anything else.
                pennyDropAttempt = Integer.parseInt(mapData.get("pennyDropVerificationLeft"));
            }
            if (mapData != null && mapData.containsKey("beneficiaryAttemptsLeft")) {
                beneficiaryAttempt = Integer.parseInt(mapData.get("beneficiaryAttemptsLeft"));
            }
            // On consumer finance lines the contact text gets no click listener; the other branch
            // opens a support email with the subject "App Query BI".
            mTxtContact.setText(getString(R.string.contact_beneficiary_details_enach_enabled));
        } else {
            mTxtContact.setText(getString(R.string.contact_beneficiary_details));
            mTxtContact.setOnClickListener(ViewUtils.getSupportEmailClickListener(getActivity(), "App Query BI"));
        }
        CreditLineInfo creditLineRecord = CreditLineManager.getInstance().getActiveCreditLine();
        if (creditLineRecord != null) {
            // A POS line gets the POS header and a "CONSUMER_FINANCE" line type gets the standard
            // header. Any other line type, or no active line, keeps the header from the layout.
            if (CreditLineManager.getInstance().isPosLine()) {
                mHeaderTxt.setText(R.string.bank_info_header_pos);
            } else if ("CONSUMER_FINANCE".equalsIgnoreCase(creditLineRecord.getLineType())) {
                mHeaderTxt.setText(R.string.bank_info_header);
            }
        }

        // This runs last so the fast cash text overrides whatever the line type set above, and the
        // support click is removed.
        if (getArguments() != null && "fast_cash_flow".equals(getArguments().getString("ARG_ORIGIN"))) {
            mTxtContact.setText(R.string.contact_beneficiary_details_emandate_enabled);
            mTxtContact.setOnClickListener(null);
        }

        return view;
    }

    private void initESignInfoObserver() {
        // The observer is tied to the view lifecycle, so updates stop once the view is destroyed.
        // A null value changes nothing.
        eSignInfoUseCase.getESignInfo().observe(getViewLifecycleOwner(), eSignInfo -> {
            if (eSignInfo != null) {
                Timber.d("ESign Info: %s", eSignInfo);
                // A "PENDING" status makes the hyperlink substring of the terms clickable; the
                // click opens LoanApplicationFormActivity with the eSign URL plus the use case's
                // parameters. The checkbox starts ticked. Any other status hides both the checkbox
                // and the text, and that hidden state makes the proceed click skip the eSign step.
                if (eSignInfo.getStatus().equals("PENDING")) {
                    SpannableString eSignTnC = new SpannableString(getString(R.string.txt_accept_esign_terms));
                    final String eSignHyperLink = getString(R.string.esign_hyperlink_substring);
                    int substringStartIndex = eSignTnC.toString().indexOf(eSignHyperLink);
                    eSignTnC.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            startActivity(LoanApplicationFormActivity.createIntent(
                                    requireActivity(),
                                    StringUtils.buildUrlWithParams(
                                            eSignInfo.getESignUrl(),
                                            eSignInfoUseCase.getESignUrlParams()
                                    )
                            ));
                        }
                    }, substringStartIndex, substringStartIndex + eSignHyperLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTncText.setText(eSignTnC);
                    mTncText.setHighlightColor(ContextCompat.getColor(requireContext(), R.color.mt_accent));
                    mTncText.setMovementMethod(LinkMovementMethod.getInstance());
                    mTncCheckbox.setChecked(true);
                } else {
                    mTncCheckbox.setVisibility(View.GONE);
                    mTncText.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops a status poll that is still waiting, so it does not fire for a detached fragment.
        // The 500 ms runnable from onViewCreated is not held here; it relies on its own isAdded
        // check.
        if (mObservVerificationHandler != null) {
            mObservVerificationHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Shows the message on the button and switches back from the progress layout to the button.
     */
    @Override
    public void onError(String message) {
        mBtnProceed.showError(message);
        mProgressLayout.setVisibility(View.GONE);
        mBtnProceed.setVisibility(View.VISIBLE);

    }

    /**
     * Swaps the button for the progress layout with the given message; clear() or onError() swaps
     * them back.
     */
    @Override
    public void onLoading(String message) {
        mBtnProceed.clear();
        mProgressLayout.setMessage(message);
        mBtnProceed.setVisibility(View.GONE);
        mProgressLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onSaving(String message) {

    }

    /**
     * Only the share item is handled here; it shares the form root pane, and every other item goes
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() != R.id.menu_share) {
            return super.onOptionsItemSelected(item);
        }
        ShareUtils.shareFragmentView(getView(), R.id.pane_form_root);
        return true;

    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves the model on every pause, so the next onViewCreated can restore it from the saved
        // bank info in preferences.
        getModel().save();

    }

    @Override
    public void onRetry(Runnable resetTransition) {
        // Retrying replays the whole button click, including validation and the eSign or confirm
        // step.
        mBtnProceed.performClick();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BankInfo savedBankInfo = MTApplication.getInstance().getPreferences().getSavedBankInfo();
        // Restores the saved bank info from preferences, or starts with an empty BankInfo, before
        // the data change is announced.
        setModel(savedBankInfo != null ? savedBankInfo : new BankInfo());

        notifyDataChanged();

        // After 500 ms, if mapData marks the penny drop as already started, the fragment resumes
        // the flow as if the status were "SUCCESS", using the attempt counts parsed in
        // onCreateView. The isAdded check covers a fragment that detached during the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (isAdded() && mapData != null && "true".equals(mapData.get("pennyDropInitiated"))) {
                    checkForPennyDrop("SUCCESS", pennyDropAttempt, beneficiaryAttempt);
                }

            }
        }, 500);

    }

    /**
     * A null list, an empty list, or a fragment that is detached or being removed is reported to
     * Crashlytics, and the field is left without an adapter. Otherwise the adapter gets a copy of
     * the list.
     */
    private void setupBankNameAutoComplete(List<String> bankList) {
        if (bankList == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Raw Bank List Empty"));
            return;
        } else if (bankList.isEmpty()) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Bank list empty"));
            return;
        } else if (!isAdded() || isRemoving()) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Fragment Detached"));
            return;
        }

        BottomNoteAdapter bankNameAdapter = new BottomNoteAdapter(requireActivity(), R.layout.item_auto_suggest,
                new ArrayList<>(bankList), "bank name");
        mAutoTextBankName.setAdapter(bankNameAdapter);
    }

    /**
     * Adds blur validation to two fields. When the retype field loses focus, "ACCOUNT_NUMBER" is
     * validated on the model, and a mismatch error is set on the confirm field whenever the two
     * entries differ. When the IFSC field loses focus, only "IFSC" is validated.
     */
    private void setFieldFocusChangeValidation() {
        mEdtAccountNumberRetype.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    ValidationBinderUtils.showValidationErrors(getActivity(), getView(),
                            BankInfoValidator.getInstance().validateField(getModel(), "ACCOUNT_NUMBER",
                                    new ValidationErrors()));

                    if (!mEdtAccountNumber.getText().toString().equals(mEdtAccountNumberRetype.getText().toString())) {
                        mFieldAccountNumberConfirm.setError(getString(R.string.error_bank_account_mismatch));

                    }
                }

            }
        });

        mEdtIfsc.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    ValidationBinderUtils.showValidationErrors(getActivity(), getView(),
                            BankInfoValidator.getInstance().validateField(getModel(), "IFSC", new ValidationErrors()));

                }

            }
        });
    }

    /**
     * Confirming starts the create request and then shows the loading state. Since create is
     * asynchronous, the progress layout is up before its callback runs clear().
     */
    private void showBankInfoConfirmDialog() {
        BankInfoConfirmDialog bankInfoConfirmDialog = BankInfoConfirmDialog.newInstance(getModel());
        bankInfoConfirmDialog.setListener(() -> {
            create(true);

            onLoading(getResources().getString(R.string.penny_drop_validating));
        });
        bankInfoConfirmDialog.show(getFragmentManager(), BankInfoConfirmDialog.class.getSimpleName());
    }

    /**
     * Only a successful result shows the info dialog. It cannot be cancelled, so its OK button is
     * the only way on to complete(). A failed result calls complete() directly without a dialog.
     */
    private void showConcernDialog(boolean success) {
        if (success) {
            MTInfoDialogFragment mtInfoDialogFragment = MTInfoDialogFragment.newInstance(
                    getString(success ? R.string.success : R.string.failed),
                    success ? getString(R.string.penny_drop_validation_success) :
                            getString(R.string.penny_drop_verification_failed),
                    getString(R.string.ok));
            mtInfoDialogFragment.setImageVisibility(false);
            mtInfoDialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogListener() {
                @Override
                public void onConfirm() {
                    complete();
                }
            });
            mtInfoDialogFragment.setCancelable(false);
            mtInfoDialogFragment.show(getFragmentManager(), mtInfoDialogFragment.getTag());
        } else {
            complete();
        }
    }

    private AppDependencies getAppDependencies(Context context) {
        // Looks up the Hilt entry point through the application context, so the dependencies do
        // not depend on this fragment's own context.
        return EntryPoints.get(context.getApplicationContext(), AppDependencies.class);
    }

    private RestClientLegacy getRestClientLegacy() {
        return getAppDependencies(requireContext()).getRestClientLegacy();
    }

    /**
     * Posts the eSign acceptance through the legacy REST client. Success opens the bank info
     * confirm dialog; failure shows a generic toast and leaves the form as it was.
     */
    private void submitESignAcceptance() {
        getRestClientLegacy().createService(RestProvider.class).submitESignAcceptance()
                .enqueue(new AppService.DomainCallbackAdapter<>(new DomainCallback() {
                    @Override
                    public void onFailure(DomainErrors errors) {
                        ViewUtils.showInfoToast(requireContext(),
                                getString(R.string.error_generic_message));
                    }

                    @Override
                    public void onSuccess(DomainModel domainModel) {
                        showBankInfoConfirmDialog();
                    }
                }));
    }
}
