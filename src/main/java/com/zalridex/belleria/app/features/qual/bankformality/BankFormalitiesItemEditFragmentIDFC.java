/*
 * Builds and runs a loan-application form page that collects Aadhaar details and consent, loan
 * purpose, education, nationality, office phone, employer or line of business, designation, salary
 * mode and, for some partners, parent names. bindDataToView copies an MTProfile into the views,
 * getDataFromView turns the views back into an MTProfile through MTProfileBuilder,
 * getValidationErrors checks the entries, and transition fires the completion action. Company-name
 * suggestions are read first from a cached file on a worker thread; only when that read yields
 * null is the API called, and an accepted API result is then shown and written back to the same
 * file. All methods share viewDataBinding, which is created in onCreateView, and mAadhaarOptional,
 * which is set in onCreate, so both must have run before the view and validation methods are used.
 */
package com.zalridex.belleria.app.features.qual.bankformality;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.databinding.FragmentItemBankFormalitiesEditIdfcBinding;
import com.zalridex.belleria.app.features.qual.MTProfileBuilder;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.adapters.BottomNoteAdapter;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.CustomerReferences;
import com.zalridex.belleria.app.features.qual.model.DesignationsList;
import com.zalridex.belleria.app.features.qual.model.IncomeInfo;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.features.qual.validator.BusinessCardValidator;
import com.zalridex.belleria.app.features.qual.validator.IncomeInfoValidator;
import com.zalridex.belleria.app.features.qual.validator.ProfileValidator;
import com.zalridex.belleria.app.features.webview.WebViewActivity;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.manager.validation.MTProfileValidator;
import com.zalridex.belleria.app.model.ApplicationModel;
import com.zalridex.belleria.app.model.CompanyList;
import com.zalridex.belleria.app.model.CustomerProfile;
import com.zalridex.belleria.app.model.LoanRequest;
import com.zalridex.belleria.app.model.Profile;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.FileUtils;
import com.zalridex.belleria.app.utils.KeyboardDismissTextWatcher;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.utils.binding.ViewBinderUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankFormalitiesItemEditFragmentIDFC extends MTProfilePageItemFragment {
    /**
     * Assigned in onCreateView; every method that touches views, including the async task and REST
     * callbacks, relies on it already being set.
     */
    private FragmentItemBankFormalitiesEditIdfcBinding viewDataBinding;
    /**
     * Set once in onCreate from the partner; when true, the hint uses the optional wording and
     * validation skips building the Aadhaar model for an empty field.
     */
    private boolean mAadhaarOptional;
    private boolean isOfficePhoneOptional = true;

    public static BankFormalitiesItemEditFragmentIDFC newInstance() {
        return new BankFormalitiesItemEditFragmentIDFC();
    }

    /**
     * Function to add HTML link to Aadhaar consent checkbox
     */
    private void initAadhaarConsentLink() {
        // The lambda runs when the linked phrase is tapped; the app flavor decides whether the
        // terms URL opens inside WebViewActivity with a consent title or in an external viewer
        // through ACTION_VIEW.
        ViewUtils.addLinkToTextView(viewDataBinding.txtAadhaarConsent,
                getString(R.string.aadhaar_confirmation_consent_link),
                () -> {
                    if (Build.isBelleRiaFlavor()) {
                        Intent browserIntent = WebViewActivity.createIntent(getContext(), getString(R.string.terms_and_conditions_url), getString(R.string.user_consent));
                        startActivity(browserIntent);
                    } else {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_and_conditions_url)));
                        startActivity(browserIntent);
                    }
                });
    }


    private void initLoanPurposeSpinner() {
        List<String> loanReasonKeys = ConfigurationManager.getInstance().getAppConfiguration().getLoanReasons();
        // Values are a copy of the configured reason keys, so the value stored as the spinner tag
        // is the same string as the shown reason.
        List<String> loanReasonValues = new ArrayList<>(loanReasonKeys);
        KeyValueSpinnerAdapter loanReasonAdapter = new KeyValueSpinnerAdapter(requireActivity(), R.layout.spinner_item);
        loanReasonAdapter.setDefaultInitialKey(getString(R.string.loan_reason_spinner_hint));
        loanReasonAdapter.setData(loanReasonKeys, loanReasonValues, true);
        viewDataBinding.spnLoanReason.setAdapter(loanReasonAdapter);
        viewDataBinding.spnLoanReason.setOnItemSelectedListener(new KeyValueSpinnerListener() {
            @Override
            public void onItemSelected(int position, String selectedKey, String selectedValue) {
                viewDataBinding.fieldLoanPurpose.clearError();
                // Storing the selected value as the tag matters because getDataFromView reads this
                // tag whenever the free-text reason field is hidden.
                viewDataBinding.spnLoanReason.setSelection(position);
                viewDataBinding.spnLoanReason.setTag(selectedValue);
                // Only the last adapter entry reveals the free-text reason field; for example,
                // with getCount() returning 5, position 4 shows fieldLoanReason and positions 0 to
                // 3 hide it again.
                if (position == viewDataBinding.spnLoanReason.getCount() - 1) {
                    viewDataBinding.fieldLoanReason.setVisibility(View.VISIBLE);
                } else {
                    viewDataBinding.fieldLoanReason.setVisibility(View.GONE);
                }
                ViewUtils.hideKeyboard(requireActivity());
            }
        });
    }

    /**
     * Task to read Company List and populate Auto-Complete Text View
     */
    public class CompanyListReadTask extends AsyncTask<Void, Void, CompanyList> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute, both on the main thread, so one
         * dialog covers the whole file read.
         */
        private ProgressDialog mProgressDialog;

        /**
         * Private constructor: only this fragment creates the task, through
         * fetchCompanyListInBackground.
         */
        private CompanyListReadTask() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ViewUtils.getProgressDialog(getContext(), getString(R.string.please_wait));
            mProgressDialog.show();
        }

        @Override
        public CompanyList doInBackground(Void... params) {
            // Runs on a worker thread, so the file read and the Gson parse stay off the main
            // thread; the result is null if either step threw.
            return readCompanyList();
        }

        @Override
        public void onPostExecute(CompanyList companyList) {
            super.onPostExecute(companyList);
            // A null result means the file was missing or could not be parsed, because
            // readCompanyList records the exception and returns null. Only then is the API called,
            // and only while the fragment is still in its activity. A file that parses to an empty
            // list is not refetched.
            if (companyList == null) {
                if (isAdded()) {
                    getCompanyNamesList();
                }
            } else {
                setupCompanyNameAutoComplete(companyList);
            }
            // The dialog is dismissed on both branches; when the API is called,
            // getCompanyNamesList shows and dismisses its own dialog.
            mProgressDialog.dismiss();
        }
    }

    /**
     * Task to write Company List to internal storage
     */
    public class CompanyListWriteTask extends AsyncTask<CompanyList, Void, Void> {

        /**
         * Private constructor: only writeCompanyListInBackground creates this task.
         */
        private CompanyListWriteTask() {}

        @Override
        public Void doInBackground(CompanyList... params) {
            // params[0] is the single list passed by writeCompanyListInBackground; nothing is
            // returned because no main-thread step follows the write.
            writeCompanyList(params[0]);
            return null;
        }
    }

    /**
     * Task to populate Company Name Auto Suggest box. If Company List is already fetched,
     * then its read from the file in background.
     * Its updated as well on a success response of Get Company API
     */
    private void fetchCompanyListInBackground() {
        // THREAD_POOL_EXECUTOR lets the read run in parallel instead of waiting behind other tasks
        // on AsyncTask's default serial executor.
        new CompanyListReadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Function to read Company List string from file
     * in the internal storage
     *
     * @return a deserialized object of type {@link CompanyList}
     */
    private CompanyList readCompanyList() {
        // Stays null when reading or parsing throws, which CompanyListReadTask treats as "no
        // cache" and answers with an API call.
        CompanyList companyList = null;
        try {
            // writeCompanyList uses the same file name, so a list fetched once from the API is
            // reused on later visits to this screen.
            String value = FileUtils.readStringFileFromInternalStorage("COMPANY_LIST.txt");
            companyList = new Gson().fromJson(value, CompanyList.class);
        } catch (Exception e) {
            // The exception is recorded and swallowed so the caller only has to handle a null
            // result.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return companyList;
    }

    /**
     * Function to read Designations List from the raw resource file
     *
     * @return a deserialized object of type {@link DesignationsList}
     */
    private DesignationsList readDesignationsList() {
        DesignationsList designationsList = null;
        try {
            // The designations come from a bundled raw resource with no network fallback; on any
            // parse failure the method returns null and the field gets no suggestions.
            designationsList = AppUtils.parseFile(requireActivity(), R.raw.designations_list, DesignationsList.class);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return designationsList;
    }


    /**
     * Function that takes {@link CompanyList} object, where all company names are present,
     * and supplies them to auto complete text view.
     * Also addition of 'Not Applicable' for self employed users.
     *
     * @param companyList list of all supported company that user can choose from
     */
    private void setupCompanyNameAutoComplete(CompanyList companyList) {
        // The three guards each return before any adapter is attached, leaving the company field
        // as plain text without suggestions.
        if (companyList == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Raw Company List Empty"));
            return;
        }
        if (companyList.getCompanyNames() == null || companyList.getCompanyNames().isEmpty()) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Company list empty"));
            return;
        }
        // This method is reached from async and REST callbacks that can finish after the fragment
        // left its activity, where requireActivity would throw, so a detached or removing fragment
        // only records the event.
        if (!isAdded() || isRemoving()) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Fragment Detached"));
            return;
        }

        // The two placeholder entries are added to the adapter's copy only, so the cached
        // CompanyList keeps just the server's names.
        ArrayList<String> companyNames = new ArrayList<>(companyList.getCompanyNames());
        // Self-employed users get two extra choices so they can enter a value when they have no
        // employer.
        if (MTApplication.getInstance().getPreferences().isSelfEmployed()) {
            companyNames.add("Not Applicable");
            companyNames.add("N/A");
        }
        BottomNoteAdapter adapter = new BottomNoteAdapter(requireActivity(), R.layout.item_auto_suggest,
                companyNames, "company name");
        viewDataBinding.autoTxtCompanyName.setAdapter(adapter);
        viewDataBinding.autoTxtCompanyName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String companyName = (String) parent.getAdapter().getItem(position);
                if (!TextUtils.isEmpty(companyName)) {
                    // The tag keeps an upper-cased copy of the chosen name; an empty item leaves
                    // the previous tag unchanged.
                    viewDataBinding.autoTxtCompanyName.setTag(companyName.toUpperCase());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Runs synchronously on the main thread from onCreateView, and only for users who are not
     * self-employed.
     */
    private void setupDesignationsListAutoComplete() {
        DesignationsList designationsList = readDesignationsList();
        if (designationsList == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Raw Designations List Empty"));
            return;
        }
        if (designationsList.getDesignations() == null || designationsList.getDesignations().isEmpty()) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Designations list empty"));
            return;
        }
        BottomNoteAdapter adapter = new BottomNoteAdapter(requireActivity(), R.layout.item_auto_suggest,
                designationsList.getDesignations(), "designation");
        viewDataBinding.autoTxtWorkDesignation.setAdapter(adapter);
        viewDataBinding.autoTxtWorkDesignation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String designation = (String) parent.getAdapter().getItem(position);
                if (!TextUtils.isEmpty(designation)) {
                    viewDataBinding.autoTxtWorkDesignation.setTag(designation.toUpperCase());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Get Company Names List using appropriate API
     * This is done only when no previously fetched
     * Company List could be read.
     */
    private void getCompanyNamesList() {
        // The dialog is dismissed in both callbacks, so it never stays open after the request
        // ends.
        final ProgressDialog progressDialog = ViewUtils.getProgressDialog(getContext(), getString(R.string.please_wait));
        progressDialog.show();

        // The request is keyed by the customer id held in preferences.
        new RestService(requireActivity())
                .getCompanyNameList(MTPreferencesManager.getInstance(requireActivity()).getCustomerId(),
                        new DomainCallback() {
                            @Override
                            public void onFailure(DomainErrors errors) {
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(DomainModel model) {
                                progressDialog.dismiss();
                                // Only a response that assertResponse accepts as a CompanyList is
                                // shown and cached; on failure or another model type nothing is
                                // written, so the next visit finds no file and calls the API
                                // again.
                                if (WebServiceResponse.assertResponse(model, CompanyList.class)) {
                                    CompanyList companyList = (CompanyList) model;
                                    setupCompanyNameAutoComplete(companyList);
                                    writeCompanyListInBackground(companyList);
                                }
                            }
                        });
    }

    /**
     * Task to write the Company name list to Internal Storage
     * with {@link CompanyListWriteTask}
     *
     * @param companyList - Company Name List received from API
     */
    private void writeCompanyListInBackground(CompanyList companyList) {
        // Writing runs on the thread pool so the main-thread callback that triggered it returns at
        // once.
        new CompanyListWriteTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, companyList);
    }

    /**
     * Function to serialize and write Company List to internal storage
     *
     * @param companyList The grouped list of Company Names
     */
    private void writeCompanyList(CompanyList companyList) {
        // Overwrites any earlier cache with the Gson form of the list, which readCompanyList
        // parses back with the same class.
        FileUtils.writeTextFileToInternalStorage("COMPANY_LIST.txt", new Gson().toJson(companyList));
    }

    @Override
    public ValidationErrors getValidationErrors() {
        // Starts from the superclass errors; each validator below appends to this same object,
        // which is then returned.
        ValidationErrors validationErrors = super.getValidationErrors();
        Profile model = new Profile();

        if (!mAadhaarOptional || !TextUtils.isEmpty(viewDataBinding.edtProfileAadhaar.getText().toString())) {
            AadhaarCard aadhaarModel = new AadhaarCard();
            aadhaarModel.setAadhaarNumber(viewDataBinding.edtProfileAadhaar.getText().toString());
            model.setAadhaarCard(aadhaarModel);
        }
        ProfileValidator.getInstance().setValidationModel(ProfileValidator.PROFILE);
        // For the six partners listed, a parent name is validated only when the last-known profile
        // has no name for that relation, matching bindDataToView, which hides fields whose names
        // are already known.
        if (PartnerSpecific.condition(BelleRiaPartner.INCRED, BelleRiaPartner.TAPSTART, BelleRiaPartner.LENDBOX,
                BelleRiaPartner.CHOLAMANDALAM, BelleRiaPartner.HDBFS, BelleRiaPartner.CREDITSAISON)) {
            MTProfileValidator validator = MTProfileValidator.getInstance(requireActivity());
            MTProfile lastKnownProfileModel = MTApplication.getInstance().getPreferences().getLastKnownProfile();
            String fatherNameCR = validator.getCustRefByRelation(lastKnownProfileModel, "FATHER").getName();
            String motherNameCR = validator.getCustRefByRelation(lastKnownProfileModel, "MOTHER").getName();

            if (fatherNameCR == null || fatherNameCR.isEmpty()) {
                // The check runs against getModel(), the fragment's model, not directly against
                // the text fields.
                validator.validateFatherName(getModel(), validationErrors);
            }
            if (motherNameCR == null || motherNameCR.isEmpty()) {
                validator.validateMotherName(getModel(), validationErrors);
            }
        }
        // Company name is always validated; then exactly one of line of business or designation is
        // checked, the same choice onCreateView makes for which field to show.
        BusinessCard businessCard = new BusinessCard();
        BusinessCardValidator validator = BusinessCardValidator.getInstance(requireActivity());
        businessCard.setCompanyName(viewDataBinding.autoTxtCompanyName.getText().toString());
        validator.validateField(businessCard, "COMPANY_NAME", validationErrors);
        if (MTApplication.getInstance().getPreferences().isSelfEmployed()) {
            businessCard.setLineOfBusiness(viewDataBinding.edtTxtLineOfBusiness.getText().toString());
            validator.validateField(businessCard, "LINE_OF_BUSINESS", validationErrors);
        } else {
            businessCard.setJobTitle(viewDataBinding.autoTxtWorkDesignation.getText().toString());
            validator.validateField(businessCard, "DESIGNATION", validationErrors);
        }
        IncomeInfo incomeInfo = new IncomeInfo();
        // The mode comes from the spinner tag rather than its shown text, so validation sees the
        // same value that getDataFromView sends.
        incomeInfo.setMode(viewDataBinding.spnSalaryMode.getTag().toString());
        IncomeInfoValidator.getInstance().validateField(incomeInfo, "PROP_INCOME_MODE", validationErrors);
        return validationErrors;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mAadhaarOptional is computed here because onViewCreated and getValidationErrors read it
        // later in the lifecycle.
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackEventWithPartnerName("BANK FORMALITIES SCREEN");
        mAadhaarOptional = BelleRiaPartner.IDFC.equals(getPartner());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_item_bank_formalities_edit_idfc, container, false);
        viewDataBinding = FragmentItemBankFormalitiesEditIdfcBinding.bind(v);
        // Touching empty form space dismisses the keyboard; the cast requires the host activity to
        // be a DefaultPageActivity.
        viewDataBinding.paneFormRoot.setOnTouchListener(((DefaultPageActivity) requireActivity()).getDismissKeyboardOnTouchListener());
        // The watcher is given the Aadhaar field and a limit of 12 characters.
        viewDataBinding.edtProfileAadhaar.addTextChangedListener(new KeyboardDismissTextWatcher() {
            @Override
            public EditText getEditText() {
                return viewDataBinding.edtProfileAadhaar;
            }

            @Override
            public int getCharacterLimit() {
                return 12;
            }
        });
        viewDataBinding.checkboxAadhaarConsent.setOnCheckedChangeListener(((compoundButton, isChecked) -> {
            // Checking stores the current date, formatted by DateUtils, as the tag; unchecking
            // clears it to null, and getDataFromView sends this tag as the consent date.
            viewDataBinding.checkboxAadhaarConsent.setTag(isChecked ? DateUtils.getAppFormattedDate(new Date()) : null);
            viewDataBinding.fieldAadhaarConsent.clearError();
        }));
        initAadhaarConsentLink();

        // Loan purpose spinner
        viewDataBinding.spnLoanReason.setFocusable(true);
        // Making the spinner focusable in touch mode lets a tap give it focus, which the listener
        // below turns into hiding the keyboard and opening the list.
        viewDataBinding.spnLoanReason.setFocusableInTouchMode(true);
        viewDataBinding.spnLoanReason.setOnFocusChangeListener((focusedView, hasFocus) -> {
            if (hasFocus) {
                ViewUtils.hideKeyboard(requireActivity());
                // Open the spinner as soon as it gains focus
                focusedView.performClick();
            }
        });
        initLoanPurposeSpinner();

        // Educational Qualification spinner
        viewDataBinding.spnEducation.setFocusable(true);
        viewDataBinding.spnEducation.setFocusableInTouchMode(true);
        // Taking focus on the education spinner closes the soft keyboard.
        viewDataBinding.spnEducation.setOnFocusChangeListener(ViewUtils.dismissKeyboardOnFocusChangeListener(requireActivity()));
        ViewBinderUtils.bindSpinner(requireActivity(), viewDataBinding.spnEducation, viewDataBinding.fieldEducation,
                ConfigurationManager.getInstance().getPartnerBankConfiguration()
                        .getEducationQualificationMap(), getString(R.string.spinner_scroll_key));

        // Nationality spinner
        viewDataBinding.spnNationality.setFocusable(true);
        viewDataBinding.spnNationality.setFocusableInTouchMode(true);
        // Same keyboard handling as education; entries come from the partner bank's nationality
        // map.
        viewDataBinding.spnNationality.setOnFocusChangeListener(ViewUtils.dismissKeyboardOnFocusChangeListener(requireActivity()));
        ViewBinderUtils.bindSpinner(requireActivity(), viewDataBinding.spnNationality, viewDataBinding.fieldNationality,
                ConfigurationManager.getInstance().getPartnerBankConfiguration()
                        .getNationalityMap(), getString(R.string.spinner_scroll_key));

        // Numbers with a leading zero may be 11 characters, others 10; for example "01234567890"
        // fits the first filter and "9876543210" the second.
        InputFilter[] officePhoneFilterW_0 = {new InputFilter.LengthFilter(11)};
        InputFilter[] officePhoneFilterWout_0 = {new InputFilter.LengthFilter(10)};
        // Text watcher to close keyboard on Office phone number
        viewDataBinding.edtOfficePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //no-op
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters are swapped after each change, so the first character decides the cap
                // for the rest: typing "0" first switches to the 11-character filter before the
                // next key.
                viewDataBinding.edtOfficePhone.setFilters(viewDataBinding.edtOfficePhone.getText().length() > 0 && viewDataBinding.edtOfficePhone.getText().toString().startsWith("0") ? officePhoneFilterW_0 : officePhoneFilterWout_0);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyboard hides once the number reaches the cap for its prefix: 11 characters
                // after a leading zero, 10 otherwise.
                if (viewDataBinding.edtOfficePhone.getText().toString().startsWith("0")) {
                    if (viewDataBinding.edtOfficePhone.getText().length() == 11) {
                        ViewUtils.hideKeyboard(requireActivity());
                    }
                } else {
                    if (viewDataBinding.edtOfficePhone.getText().length() == 10) {
                        ViewUtils.hideKeyboard(requireActivity());
                    }
                }
            }
        });

        viewDataBinding.autoTxtCompanyName.setOnItemClickListener((parent, view, position, id) -> ViewUtils.hideKeyboard(viewDataBinding.autoTxtCompanyName));
        // A threshold of 1 shows suggestions after the first typed character.
        viewDataBinding.autoTxtCompanyName.setThreshold(1);
        viewDataBinding.autoTxtCompanyName.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.hideKeyboard(viewDataBinding.autoTxtCompanyName);
            }
            // Returning false leaves the Done action unconsumed, so the default editor handling
            // still runs after the keyboard is hidden.
            return false;
        });
        // Starts the cache-then-API load; the adapter is attached later, when that load finishes.
        fetchCompanyListInBackground();

        // Self-employed users see the line-of-business field instead of designation, and the
        // designation suggestions are set up only in the other branch.
        if (MTApplication.getInstance().getPreferences().isSelfEmployed()) {
            viewDataBinding.fieldWorkDesignation.setVisibility(View.GONE);
            viewDataBinding.fieldWorkLineOfBusiness.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.autoTxtWorkDesignation.setOnItemClickListener((parent, view, position, id) -> {
                AnalyticsManager.trackFinalEligibilityCheckEvents("WorkDesignation Entered",
                        null);
                ViewUtils.hideKeyboard(viewDataBinding.autoTxtWorkDesignation);
            });
            viewDataBinding.autoTxtWorkDesignation.setThreshold(1);
            viewDataBinding.autoTxtWorkDesignation.setOnEditorActionListener((view, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtils.hideKeyboard(viewDataBinding.autoTxtWorkDesignation);
                    // Unlike the company field, Done is consumed here, so no default editor action
                    // follows.
                    return true;
                }
                return false;
            });
            setupDesignationsListAutoComplete();
        }
        //Salary Mode
        viewDataBinding.spnSalaryMode.setFocusable(true);
        viewDataBinding.spnSalaryMode.setFocusableInTouchMode(true);
        viewDataBinding.spnSalaryMode.setOnFocusChangeListener(ViewUtils.dismissKeyboardOnFocusChangeListener(requireActivity()));
        // getSalaryModeMap is a HashMap, so its entries are not iterated in the order they were
        // put.
        ViewBinderUtils.bindSpinner(requireActivity(), viewDataBinding.spnSalaryMode, viewDataBinding.fieldSalaryMode,
                getSalaryModeMap(), getString(R.string.company_type_list_default));
        // Proceed button
        viewDataBinding.btnProceed.setOnClickListener(getDefaultProgressButtonClickListener());
        return v;
    }


    private Map<String, String> getSalaryModeMap() {
        // Keys are the shown labels and values the enum constant names, so choosing "Cheque"
        // yields "CHEQUE".
        Map<String, String> map = new HashMap<>();
        map.put("Netbanking", SalaryMode.NETBANKING.name());
        map.put("Cheque", SalaryMode.CHEQUE.name());
        map.put("Cash", SalaryMode.CASH.name());
        return map;
    }

    /**
     * Only the constant names are used, as the stored salary-mode values.
     */
    public enum SalaryMode {
        NETBANKING,
        CHEQUE,
        CASH
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.trackView("Bank Formalities Edit");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Since these fields are dynamic in nature,
        // hence the hint is added here.

        viewDataBinding.edtProfileAadhaar.setHint(mAadhaarOptional ? R.string.aadhaar_id_hint_optional
                : R.string.aadhaar_id_hint);

        // Parent-name fields are shown for the six listed partners; bindDataToView may hide either
        // field again when the last-known profile already holds that name.
        if (PartnerSpecific.condition(BelleRiaPartner.INCRED, BelleRiaPartner.TAPSTART, BelleRiaPartner.LENDBOX,
                BelleRiaPartner.CHOLAMANDALAM, BelleRiaPartner.HDBFS, BelleRiaPartner.CREDITSAISON)) {
            viewDataBinding.fieldFatherName.setVisibility(View.VISIBLE);
            viewDataBinding.fieldMotherName.setVisibility(View.VISIBLE);
        }

        // The hint and field visibility are set before the superclass's onViewCreated runs.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void transition() {
        // Any pending progress state is cleared before the completion action, if a progress
        // handler exists.
        if (null != getProgressHandler()) {
            getProgressHandler().clear();
        }
        AnalyticsManager.trackEventWithPartnerName("BANK FORMALITIES PROCEED");
        // The completion is reported by action name to the actionable host, which decides what
        // happens next.
        getActionable().doAction("ACTION_BANK_FORMALITIES_COMPLETE", null, null);
    }

    @Override
    public void bindDataToView(MTProfile model) {
        // A null profile leaves every view as it is.
        if (model == null) {
            return;
        }
        // The loan request's reason takes precedence; the finance history reason is used only when
        // there is no loan request model.
        LoanRequest loanRequestModel = model.getLoanRequestModel();
        if (loanRequestModel != null) {
            ViewBinder.bindData(loanRequestModel.getLoanRequirementReason(),
                    viewDataBinding.spnLoanReason);
        } else if (model.getFinanceHistoryModel() != null) {
            ViewBinder.bindData(model.getFinanceHistoryModel().getLoanRequirementReason(), viewDataBinding.spnLoanReason);
        }

        BusinessCard businessCardModel = model.getBusinessCardModel();
        if (businessCardModel != null) {
            ViewBinder.bindData(businessCardModel.getOfficePhone(), viewDataBinding.edtOfficePhone);
            ViewBinder.bindData(businessCardModel.getCompanyName(), viewDataBinding.autoTxtCompanyName);
            ViewBinder.bindData(businessCardModel.getJobTitle(), viewDataBinding.autoTxtWorkDesignation);
            ViewBinder.bindData(businessCardModel.getLineOfBusiness(), viewDataBinding.edtTxtLineOfBusiness);

        }
        CustomerProfile customerProfile = model.getCustomerProfileModel();
        if (customerProfile != null) {
            ViewBinder.bindData(customerProfile.getNationality(), viewDataBinding.spnNationality);
            ViewBinder.bindData(customerProfile.getEducationalQualification(), viewDataBinding.spnEducation);
        }
        ApplicationModel applicationModel = model.getApplicationModel();
        if (applicationModel != null) {
            // Setting the box from unchecked to checked fires the listener in onCreateView, so the
            // tag then holds the current date.
            viewDataBinding.checkboxAadhaarConsent.setChecked(!TextUtils.isEmpty(applicationModel.getAadhaarUsageConsentDate()));
        }

        if (PartnerSpecific.condition(BelleRiaPartner.INCRED, BelleRiaPartner.HDBFS, BelleRiaPartner.TAPSTART,
                BelleRiaPartner.CHOLAMANDALAM, BelleRiaPartner.LENDBOX, BelleRiaPartner.CREDITSAISON)) {
            MTProfileValidator validator = MTProfileValidator.getInstance(requireActivity());
            MTProfile lastKnownProfileModel = MTApplication.getInstance().getPreferences().getLastKnownProfile();
            // Names from the last-known profile decide which fields are hidden, while the names
            // shown in the fields come from the model passed in.
            String fatherNameCR = validator.getCustRefByRelation(lastKnownProfileModel, "FATHER").getName();
            String motherNameCR = validator.getCustRefByRelation(lastKnownProfileModel, "MOTHER").getName();
            if (fatherNameCR != null && !fatherNameCR.isEmpty()) {
                viewDataBinding.fieldFatherName.setVisibility(View.GONE);
            }
            ViewBinder.bindData(validator.getCustRefByRelation(model, "FATHER").getName(), viewDataBinding.edtFatherName);
            if (motherNameCR != null && !motherNameCR.isEmpty()) {
                viewDataBinding.fieldMotherName.setVisibility(View.GONE);
            }
            ViewBinder.bindData(validator.getCustRefByRelation(model, "MOTHER").getName(), viewDataBinding.edtMotherName);
        }
        // With no income info, the salary-mode spinner keeps its current selection.
        IncomeInfo incomeInfo = model.getIncomeInfo();
        if (incomeInfo != null) {
            ViewBinder.bindData(incomeInfo.getMode(), viewDataBinding.spnSalaryMode);
        }
    }

    @Override
    public MTProfile getDataFromView() {
        // The free-text reason is used when its field is visible, which happens only after the
        // last spinner entry is picked; otherwise the tag set in onItemSelected is used.
        String loanReason = viewDataBinding.fieldLoanReason.getVisibility() == View.VISIBLE ?
                viewDataBinding.edtLoanReason.getText().toString().trim() : (String) viewDataBinding.spnLoanReason.getTag();
        List<CustomerReferences> customerReferences = new ArrayList<>();
        // Both references are always built from the text fields, but they are attached to the
        // profile only for the six listed partners.
        customerReferences.add(new CustomerReferences(viewDataBinding.edtFatherName.getText().toString(), "FATHER"));
        customerReferences.add(new CustomerReferences(viewDataBinding.edtMotherName.getText().toString(), "MOTHER"));
        MTProfileBuilder builder = new MTProfileBuilder()
                .addProperty("aadhaarModel", "aadhaarNumber", TextUtils.isEmpty(viewDataBinding.edtProfileAadhaar.getText().toString()) ? null :
                        viewDataBinding.edtProfileAadhaar.getText().toString())
                .addProperty("applicationModel", "aadhaarUsageConsentOn", viewDataBinding.checkboxAadhaarConsent.getTag())
                .addProperty("customerProfileModel", "loanReason", loanReason)
                .addProperty("customerProfileModel", "nationality", viewDataBinding.spnNationality.getTag())
                .addProperty("customerProfileModel", "educationalQualification", viewDataBinding.spnEducation.getTag())
                .addProperty("businessCardModel", "officePhone", viewDataBinding.edtOfficePhone.getText().toString())
                .addProperty("businessCardModel", "companyName", viewDataBinding.autoTxtCompanyName.getText().toString().trim())
                .addProperty("incomeInfo", "mode", viewDataBinding.spnSalaryMode.getTag())
                ;
        if (PartnerSpecific.condition(BelleRiaPartner.HDBFS, BelleRiaPartner.INCRED, BelleRiaPartner.TAPSTART,
                BelleRiaPartner.CHOLAMANDALAM, BelleRiaPartner.LENDBOX, BelleRiaPartner.CREDITSAISON)) {
            builder.addArray("customerReferences", customerReferences);
        }
        // Only one of lineOfBusiness or jobTitle is added, the same choice the validation and the
        // visible fields use.
        if (MTApplication.getInstance().getPreferences().isSelfEmployed()) {
            builder.addProperty("businessCardModel", "lineOfBusiness", viewDataBinding.edtTxtLineOfBusiness.getText().toString().trim());
        } else {
            builder.addProperty("businessCardModel", "jobTitle", viewDataBinding.autoTxtWorkDesignation.getText().toString().trim());
        }
        return builder.build();
    }

    @Override
    public String getAnalyticsPageEvent() {
        return "Bank Formalities Edit: IDFC";
    }

    @Override
    public String getScreenId() {
        return "BANK_FORMALITIES_EDIT";
    }



}
