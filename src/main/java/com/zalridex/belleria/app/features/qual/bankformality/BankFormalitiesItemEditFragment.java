/*
 * Edits one profile page: the Aadhaar number, loan reason, company name, either a designation or a
 * line of business, and the salary mode. bindDataToView copies a saved MTProfile into the widgets,
 * and getDataFromView builds a new MTProfile from them. getValidationErrors checks the same
 * widgets before the proceed button leads to transition. The partner set in onPartnerSet decides
 * whether Aadhaar is required and which hint it shows. The self-employed preference picks the
 * business field in layout, validation and output alike. Company suggestions come from a cached
 * file, read on a background task, with a network fetch as fallback that rewrites the cache.
 */
package com.zalridex.belleria.app.features.qual.bankformality;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.model.KeyValueSpinnerAdapter;
import com.zalridex.common.framework.ui.model.KeyValueSpinnerListener;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.RestService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.databinding.FragmentItemBankFormalitiesEditBinding;
import com.zalridex.belleria.app.features.qual.MTProfileBuilder;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.adapters.BottomNoteAdapter;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.DesignationsList;
import com.zalridex.belleria.app.features.qual.model.IncomeInfo;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.features.qual.validator.BusinessCardValidator;
import com.zalridex.belleria.app.features.qual.validator.IncomeInfoValidator;
import com.zalridex.belleria.app.features.qual.validator.ProfileValidator;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.CompanyList;
import com.zalridex.belleria.app.model.LoanRequest;
import com.zalridex.belleria.app.model.Profile;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.FileUtils;
import com.zalridex.belleria.app.utils.KeyboardDismissTextWatcher;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.utils.binding.ViewBinderUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method below except onPartnerSet, getScreenId and the analytics methods reads the widgets
 * through viewDataBinding, so they can only run after onCreateView has set it.
 */
public class BankFormalitiesItemEditFragment extends MTProfilePageItemFragment {
    /**
     * Set in onCreateView from the inflated layout and used by every later widget access.
     */
    private FragmentItemBankFormalitiesEditBinding viewDataBinding;

    /**
     * Chosen by onPartnerSet but applied to the field only once, in onCreateView, so a partner set
     * after the view exists changes the flag below and not the hint.
     */
    private String mAadhaarHintText;
    /**
     * When true, the Aadhaar number is validated even if the field is hidden or empty; it stays
     * false unless onPartnerSet handles the partner as ABFL.
     */
    private boolean mAadhaarMandatory;

    public static BankFormalitiesItemEditFragment newInstance() {
        return new BankFormalitiesItemEditFragment();
    }

    /**
     * Android fragments need a public no-argument constructor so the system can recreate them;
     * newInstance just calls it.
     */
    public BankFormalitiesItemEditFragment() {
    }

    @Override
    public String getScreenId() {
        return "BANK_FORMALITIES_EDIT";
    }

    /**
     * Adds this page's field errors to those from the superclass and returns the same collection.
     * Each field is copied into a throwaway model object, since the validators check model fields
     * named by key, not widgets.
     */
    @Override
    public ValidationErrors getValidationErrors() {
        ValidationErrors validationErrors = super.getValidationErrors();
        Profile profile = new Profile();

        // The && binds tighter than ||, so the check reads as mandatory, or else visible and
        // non-empty. For an optional partner, an empty field is skipped and a typed number is
        // still checked.
        if (mAadhaarMandatory ||
                viewDataBinding.fieldAadhaar.getVisibility() == View.VISIBLE && (!TextUtils.isEmpty(viewDataBinding.edtAadhaar.getText().toString()))) {
            AadhaarCard aadhaarCard = new AadhaarCard();
            aadhaarCard.setAadhaarNumber(viewDataBinding.edtAadhaar.getText().toString());
            profile.setAadhaarCard(aadhaarCard);
            ProfileValidator.getInstance().validateField(profile, "AADHAAR_ID", validationErrors);
        }

        // Set only after the Aadhaar check, so that check runs under whatever model the validator
        // already had.
        ProfileValidator.getInstance().setValidationModel(ProfileValidator.PROFILE);

        BusinessCard businessCard = new BusinessCard();
        BusinessCardValidator validator = BusinessCardValidator.getInstance(requireActivity());

        businessCard.setCompanyName(viewDataBinding.autoTxtCompanyName.getText().toString());
        validator.validateField(businessCard, "COMPANY_NAME", validationErrors);

        // Only one of the two business fields is checked, matching which of them onCreateView left
        // visible.
        if (MTApplication.getInstance().getPreferences().isSelfEmployed()) {
            businessCard.setLineOfBusiness(viewDataBinding.edtTxtLineOfBusiness.getText().toString());
            validator.validateField(businessCard, "LINE_OF_BUSINESS", validationErrors);
        } else {
            businessCard.setJobTitle(viewDataBinding.autoTxtWorkDesignation.getText().toString());
            validator.validateField(businessCard, "DESIGNATION", validationErrors);
        }

        IncomeInfo incomeInfo = new IncomeInfo();
        // The mode comes from the spinner tag, the same value getDataFromView saves as the income
        // mode.
        incomeInfo.setMode(viewDataBinding.spnSalaryMode.getTag().toString());
        IncomeInfoValidator.getInstance().validateField(incomeInfo, "PROP_INCOME_MODE", validationErrors);

        return validationErrors;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the form and wires each widget. The company suggestions are filled in later by
     * fetchCompanyListInBackground, and only employed users get designation suggestions.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_bank_formalities_edit, container, false);
        viewDataBinding = FragmentItemBankFormalitiesEditBinding.bind(view);
        viewDataBinding.paneFormRoot.setOnTouchListener(((DefaultPageActivity) getActivity()).getDismissKeyboardOnTouchListener());

        AnalyticsManager.trackEventWithPartnerName("BANK FORMALITIES SCREEN");

        viewDataBinding.edtAadhaar.setHint(mAadhaarHintText);
        // The watcher is told the field and a limit of 12 characters, the length it works with for
        // an Aadhaar number.
        viewDataBinding.edtAadhaar.addTextChangedListener(new KeyboardDismissTextWatcher() {
            @Override
            public EditText getEditText() {
                return viewDataBinding.edtAadhaar;
            }

            @Override
            public int getCharacterLimit() {
                return 12;
            }
        });

        //Loan Purpose
        viewDataBinding.spnLoanReason.setFocusable(true);
        // Focusable in touch mode lets the spinner take focus when moved to from the keyboard; the
        // listener then hides the keyboard and opens the dropdown with performClick.
        viewDataBinding.spnLoanReason.setFocusableInTouchMode(true);
        viewDataBinding.spnLoanReason.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ViewUtils.hideKeyboard(getActivity());
                v.performClick();
            }
        });

        initLoanPurposeSpinner();

        viewDataBinding.autoTxtCompanyName.setOnItemClickListener((parent, view1, position, id) ->
                ViewUtils.hideKeyboard(viewDataBinding.autoTxtCompanyName));
        // A threshold of 1 shows suggestions as soon as one character is typed.
        viewDataBinding.autoTxtCompanyName.setThreshold(1);
        viewDataBinding.autoTxtCompanyName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.hideKeyboard(viewDataBinding.autoTxtCompanyName);
            }
            // Returning false leaves the Done action to the default handling after the keyboard is
            // hidden, unlike the designation field below, which consumes it.
            return false;
        });

        fetchCompanyListInBackground();

        // Self-employed users type a line of business instead of choosing a designation, so the
        // designation listeners and suggestion list are never set up for them.
        if (MTApplication.getInstance().getPreferences().isSelfEmployed()) {
            viewDataBinding.fieldWorkDesignation.setVisibility(View.GONE);
            viewDataBinding.fieldWorkLineOfBusiness.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.autoTxtWorkDesignation.setOnItemClickListener((parent, view1, position, id) -> {
                AnalyticsManager.trackFinalEligibilityCheckEvents(
                        "WorkDesignation Entered", null);
                ViewUtils.hideKeyboard(viewDataBinding.autoTxtWorkDesignation);
            });
            viewDataBinding.autoTxtWorkDesignation.setThreshold(1);
            viewDataBinding.autoTxtWorkDesignation.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtils.hideKeyboard(viewDataBinding.autoTxtWorkDesignation);
                    return true;
                }
                return false;
            });

            setupDesignationsListAutoComplete();
        }

        // The same focus approach as the loan reason spinner, so reaching it from a text field
        // closes the keyboard.
        viewDataBinding.spnSalaryMode.setFocusable(true);
        viewDataBinding.spnSalaryMode.setFocusableInTouchMode(true);
        viewDataBinding.spnSalaryMode.setOnFocusChangeListener(ViewUtils.dismissKeyboardOnFocusChangeListener(requireActivity()));

        ViewBinderUtils.bindSpinner(requireActivity(), viewDataBinding.spnSalaryMode, viewDataBinding.fieldSalaryMode, getSalaryModeMap(),
                getString(R.string.salary_mode_list_default));

        // Both the link inside the text and a tap on the whole view open the same support email,
        // its subject ending in the user's stored email id.
        ViewUtils.addLinkToTextView(viewDataBinding.txtContactIssues, getString(R.string.contact_email_id), () ->
                AppUtils.startSupportEmailActivity(getActivity(), "App Query BF - " + MTApplication.getInstance().getPreferences().getEmailId()));

        viewDataBinding.txtContactIssues.setOnClickListener(v -> AppUtils.startSupportEmailActivity(getActivity(), "App Query BF - " + MTApplication.getInstance().getPreferences().getEmailId()));

        // The shared proceed listener from the superclass; transition below is this page's step
        // after it.
        viewDataBinding.btnProceed.setOnClickListener(getDefaultProgressButtonClickListener());
        return view;
    }

    /**
     * ABFL makes Aadhaar mandatory with the plain hint. Each other listed partner makes it
     * optional with the optional hint. A partner not listed leaves both fields as they were, a
     * null hint and false on a new fragment.
     */
    @Override
    public void onPartnerSet(BelleRiaPartner partner) {
        super.onPartnerSet(partner);
        switch (partner) {
            case ABFL:
                mAadhaarHintText = getString(R.string.aadhaar_id_hint);
                mAadhaarMandatory = true;
                break;
            case RBL:
            case HDBFS:
            case IDFC:
            case TAPSTART:
            case LENDBOX:
            case CHOLAMANDALAM:
            case DMI:
            case FULLERTON:
            case CREDITSAISON:
            case INCRED:
            case MUSKMELON:
                mAadhaarHintText = getString(R.string.aadhaar_id_hint_optional);
                mAadhaarMandatory = false;
                break;
        }
    }

    @Override
    public String getAnalyticsPageEvent() {
        return "Bank Formalities Edit";
    }

    /**
     * Tracked on every resume, not once, so returning to the page counts again.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.trackView("Bank Formalities Edit");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Clears any progress shown by the handler before asking the host to move on, so the indicator
     * does not stay up over the next page.
     */
    @Override
    public void transition() {
        if (null != getProgressHandler()) {
            getProgressHandler().clear();
        }
        AnalyticsManager.trackEventWithPartnerName("BANK FORMALITIES PROCEED");
        getActionable().doAction("ACTION_BANK_FORMALITIES_COMPLETE", null, null);
    }

    /**
     * A null profile or a missing section leaves the matching widgets unchanged rather than
     * clearing them.
     */
    @Override
    public void bindDataToView(MTProfile profile) {
        if (null == profile) {
            return;
        }

        BusinessCard businessCard = profile.getBusinessCardModel();
        if (null != businessCard) {
            ViewBinder.bindData(businessCard.getCompanyName(), viewDataBinding.autoTxtCompanyName);
            ViewBinder.bindData(businessCard.getJobTitle(), viewDataBinding.autoTxtWorkDesignation);
            ViewBinder.bindData(businessCard.getLineOfBusiness(), viewDataBinding.edtTxtLineOfBusiness);
        }

        // The loan reason is taken from the loan request when there is one, and from the finance
        // history only otherwise.
        LoanRequest loanRequest = profile.getLoanRequestModel();
        if (null != loanRequest) {
            ViewBinder.bindData(loanRequest.getLoanRequirementReason(), viewDataBinding.spnLoanReason);
        } else if (null != profile.getFinanceHistoryModel()) {
            ViewBinder.bindData(profile.getFinanceHistoryModel().getLoanRequirementReason(), viewDataBinding.spnLoanReason);
        }

        IncomeInfo incomeInfo = profile.getIncomeInfo();
        if (null != incomeInfo) {
            ViewBinder.bindData(incomeInfo.getMode(), viewDataBinding.spnSalaryMode);
        }
    }

    /**
     * Writes nested properties as section and field name pairs. The loan reason is stored under
     * the finance history section, with the finance history flag set to false.
     */
    @Override
    public MTProfile getDataFromView() {
        String loanReason;
        // The free-text field is visible only after the last spinner entry was picked (see
        // initLoanPurposeSpinner); otherwise the reason is the value kept in the spinner tag.
        if (viewDataBinding.fieldLoanReason.getVisibility() == View.VISIBLE) {
            loanReason = viewDataBinding.edtLoanReason.getText().toString().trim();
        } else {
            loanReason = (String) viewDataBinding.spnLoanReason.getTag();
        }

        MTProfileBuilder builder = new MTProfileBuilder();
        // An empty Aadhaar field becomes null rather than an empty string. jobTitle is written
        // here from the designation field whether or not that field is shown.
        builder.addProperty("aadhaarModel", "aadhaarNumber", TextUtils.isEmpty(viewDataBinding.edtAadhaar.getText().toString()) ? null : viewDataBinding.edtAadhaar.getText().toString())
                .addProperty("financeHistoryModel", "isFinanceHistoryAvailable", false)
                .addProperty("financeHistoryModel", "loanRequirementReason", loanReason)
                .addProperty("businessCardModel", "companyName", viewDataBinding.autoTxtCompanyName.getText().toString().trim())
                .addProperty("businessCardModel", "jobTitle", viewDataBinding.autoTxtWorkDesignation.getText().toString().trim())
                .addProperty("incomeInfo", "mode", viewDataBinding.spnSalaryMode.getTag());

        // For employed users jobTitle is written again with the same trimmed text.
        if (MTApplication.getInstance().getPreferences().isSelfEmployed()) {
            builder.addProperty("businessCardModel", "lineOfBusiness", viewDataBinding.edtTxtLineOfBusiness.getText().toString().trim());
        } else {
            builder.addProperty("businessCardModel", "jobTitle", viewDataBinding.autoTxtWorkDesignation.getText().toString().trim());
        }

        return builder.build();
    }

    /**
     * Returns null when the raw resource cannot be read or parsed, after reporting the exception,
     * so the caller has a single case to handle.
     */
    private DesignationsList readDesignationsList() {
        DesignationsList designationsList = null;

        try {
            designationsList = AppUtils.parseFile(requireActivity(), R.raw.designations_list, DesignationsList.class);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return designationsList;
    }


    /**
     * A null list is reported and ends setup, and an empty list is reported without an adapter;
     * either way the field stays a plain text box.
     */
    private void setupDesignationsListAutoComplete() {
        DesignationsList designationsList = readDesignationsList();

        if (designationsList == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Raw Designations List Empty"));

            // In case we fail to read designations list, do nothing.
            return;
        }

        if ((null == designationsList.getDesignations()) || designationsList.getDesignations().isEmpty()) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Designations list empty"));
        } else {
            BottomNoteAdapter designationAdapter = new BottomNoteAdapter(requireActivity(), R.layout.item_auto_suggest, designationsList.getDesignations(), "designation");
            viewDataBinding.autoTxtWorkDesignation.setAdapter(designationAdapter);
            viewDataBinding.autoTxtWorkDesignation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The picked designation is kept in upper case in the view tag, while the
                    // field text keeps its original case.
                    String designationString = (String) parent.getAdapter().getItem(position);
                    if (!TextUtils.isEmpty(designationString)) {
                        viewDataBinding.autoTxtWorkDesignation.setTag(designationString.toUpperCase());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * The loan reasons from app configuration are both the shown keys and the stored values, the
     * second list being a copy of the first, so the value saved is the text the user picked.
     */
    private void initLoanPurposeSpinner() {
        List executionStateList = ConfigurationManager.getInstance().getAppConfiguration().getLoanReasons();
        List executionStateValueList = new ArrayList<>(executionStateList);
        KeyValueSpinnerAdapter keyValueSpinnerAdapter = new KeyValueSpinnerAdapter(getActivity(),
                R.layout.spinner_item);
        keyValueSpinnerAdapter.setDefaultInitialKey(getString(R.string.loan_reason_spinner_hint));
        // The adapter starts with the hint string as its default initial key.
        keyValueSpinnerAdapter.setData(executionStateList, executionStateValueList, true);
        viewDataBinding.spnLoanReason.setAdapter(keyValueSpinnerAdapter);
        viewDataBinding.spnLoanReason.setOnItemSelectedListener(new KeyValueSpinnerListener() {
            @Override
            public void onItemSelected(int position, String userKey, String userValue) {
                viewDataBinding.fieldLoanPurpose.clearError();
                viewDataBinding.spnLoanReason.setSelection(position);
                viewDataBinding.spnLoanReason.setTag(userValue);
                // Only the last entry reveals the free-text field. With 5 entries, position 4
                // shows it and positions 0 to 3 hide it again.
                if (position == viewDataBinding.spnLoanReason.getCount() - 1) {
                    viewDataBinding.fieldLoanReason.setVisibility(View.VISIBLE);
                } else {
                    viewDataBinding.fieldLoanReason.setVisibility(View.GONE);
                }
                ViewUtils.hideKeyboard(getActivity());
            }
        });
    }

    /**
     * Reads the cached company list off the main thread while a progress dialog shows.
     * onPreExecute and onPostExecute run on the main thread, so the dialog and the adapter are
     * touched only there.
     */
    public class CompanyListReadTask extends AsyncTask<Void, Void, CompanyList> {
        private ProgressDialog mProgressDialog;

        private CompanyListReadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ViewUtils.getProgressDialog(getContext(), getString(R.string.please_wait));
            mProgressDialog.show();
        }

        /**
         * Runs on a pool thread, so this step does only the file read and JSON parse, which return
         * null on any failure.
         */
        @Override
        public CompanyList doInBackground(Void... voids) {
            return readCompanyList();
        }

        @Override
        public void onPostExecute(CompanyList companyList) {
            super.onPostExecute(companyList);

            // A missing or unreadable cache falls back to the network request, which shows its own
            // dialog, unless the fragment has left its activity meanwhile. This dialog is dismissed
            // in either case.
            if (companyList == null) {
                if (isAdded()) {
                    getCompanyNamesList();
                }
            } else {
                setupCompanyNameAutoComplete(companyList);
            }

            mProgressDialog.dismiss();
        }
    }

    /**
     * Reads the cache written by writeCompanyList. Any read or parse exception is reported and
     * gives null, which makes the read task fall back to the network.
     */
    private CompanyList readCompanyList() {
        CompanyList companyList = null;

        try {
            // The same file name as writeCompanyList, so both must change together.
            String fileContent = FileUtils.readStringFileFromInternalStorage("COMPANY_LIST.txt");
            companyList = new Gson().fromJson(fileContent, CompanyList.class);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return companyList;
    }

    private void setupCompanyNameAutoComplete(CompanyList companyList) {
        if (companyList == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Raw Company List Empty"));

            // In case we fail to read company list, do nothing.
            return;
        }
        if ((null == companyList.getCompanyNames()) || companyList.getCompanyNames().isEmpty()) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Company list empty"));
        } else {
            // The network callback can arrive after the user has left, and requireActivity below
            // would then throw, so a fragment that is detached or being removed is reported and
            // skipped.
            if (!isAdded() || isRemoving()) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Fragment Detached"));
                return;
            }

            // Self-employed users get extra choices to state they have no company. These are added
            // to the adapter's own copy of the names, not to the list the network path caches.
            ArrayList<String> companyNames = new ArrayList<>(companyList.getCompanyNames());
            if (MTApplication.getInstance().getPreferences().isSelfEmployed()) {
                companyNames.add("Not Applicable");
                companyNames.add("N/A");
            }
            BottomNoteAdapter companyNameAdapter = new BottomNoteAdapter(requireActivity(), R.layout.item_auto_suggest, companyNames, "company name");
            viewDataBinding.autoTxtCompanyName.setAdapter(companyNameAdapter);
            viewDataBinding.autoTxtCompanyName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String selectedCompanyName = (String) parent.getAdapter().getItem(position);
                    if (!TextUtils.isEmpty(selectedCompanyName)) {
                        viewDataBinding.autoTxtCompanyName.setTag(selectedCompanyName.toUpperCase());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Stores the list as Gson JSON, the format readCompanyList parses back.
     */
    private void writeCompanyList(CompanyList companyList) {
        FileUtils.writeTextFileToInternalStorage("COMPANY_LIST.txt", new Gson().toJson(companyList));
    }

    /**
     * Writing happens off the main thread; the thread pool executor lets it run alongside other
     * tasks rather than queue behind them.
     */
    private void writeCompanyListInBackground(CompanyList companyList) {
        new CompanyListWriteTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, companyList);
    }

    /**
     * Runs on the thread pool executor, so the read need not wait behind other queued tasks.
     */
    private void fetchCompanyListInBackground() {
        new CompanyListReadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Only the first argument is written; execute it with exactly one list.
     */
    public class CompanyListWriteTask extends AsyncTask<CompanyList, Void, Void> {
        private CompanyListWriteTask() {
        }

        @Override
        public Void doInBackground(CompanyList... companyLists) {
            writeCompanyList(companyLists[0]);
            return null;
        }
    }

    /**
     * Called only when no cached list could be read. It shows its own dialog for the request and
     * dismisses it on both success and failure.
     */
    private void getCompanyNamesList() {
        MTPreferencesManager mtPreferencesManager = MTPreferencesManager.getInstance(requireActivity());
        ProgressDialog progressDialog = ViewUtils.getProgressDialog(getContext(), getString(R.string.please_wait));
        progressDialog.show();
        new RestService(requireActivity()).getCompanyNameList(mtPreferencesManager.getCustomerId(), new DomainCallback() {
            @Override
            public void onSuccess(DomainModel domainModel) {
                progressDialog.dismiss();
                // Only a response that passes the check is used. The adapter is built from it and
                // the same list is cached in the background, so the next visit reads it from the
                // file.
                if (WebServiceResponse.assertResponse(domainModel, CompanyList.class)) {
                    CompanyList companyList = (CompanyList) domainModel;
                    setupCompanyNameAutoComplete(companyList);
                    writeCompanyListInBackground(companyList);
                }
            }

            @Override
            public void onFailure(DomainErrors domainErrors) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Maps each shown label to the enum name stored as the mode, for example "Cheque" to "CHEQUE".
     * A HashMap keeps no insertion order.
     */
    private Map<String, String> getSalaryModeMap() {
        Map<String, String> modeMap = new HashMap<>();
        modeMap.put("Netbanking", SalaryMode.NETBANKING.name());
        modeMap.put("Cheque", SalaryMode.CHEQUE.name());
        modeMap.put("Cash", SalaryMode.CASH.name());
        return modeMap;
    }

    /**
     * The enum names, not the labels, are the mode values that getSalaryModeMap supplies.
     */
    public enum SalaryMode {
        NETBANKING,
        CHEQUE,
        CASH
    }
}
