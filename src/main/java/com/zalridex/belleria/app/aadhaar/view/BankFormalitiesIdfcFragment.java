/*
 * Shows and checks the partner variant of the bank formalities form: Aadhaar, marital status, loan
 * reason with a free-text fallback, education, nationality and office phone. bindModel fills the
 * widgets from an MTProfile, and createModel builds a new one, which puts the loan reason under
 * customerProfileModel. onActivityCreated sets idfcPartner from getPartner(); the flag controls
 * the Aadhaar hint and whether an empty Aadhaar is validated. The nationality, education and
 * office phone checks in createOptions read the model returned by getModel(), not the widgets. The
 * other fields are read straight from the views.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.ui.adapter.KeyValueItemSelectedListener;
import com.zalridex.common.framework.ui.adapter.KeyValueSpinnerAdapter;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.BusinessCard;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.CustomerProfile;
import com.zalridex.belleria.app.business.model.LoanRequest;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.model.BelleRiaPartner;
import com.zalridex.belleria.app.business.model.Profile;
import com.zalridex.belleria.app.business.model.validation.BusinessCardValidator;
import com.zalridex.belleria.app.business.model.validation.CustomerProfileValidator;
import com.zalridex.belleria.app.business.model.validation.LoanRequestValidator;
import com.zalridex.belleria.app.business.model.validation.ProfileValidator;
import com.zalridex.belleria.app.business.service.ProfileBuilder;
import com.zalridex.belleria.app.common.mapper.FieldBinder;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.util.MinLengthWatcher;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

import java.util.ArrayList;
import java.util.List;

/**
 * IDFC bank formalities form: adds education, nationality and office phone.
 */
public class BankFormalitiesIdfcFragment extends ProfileFormFragment {

    private FormButton proceedButton;
    /**
     * Stays false until onActivityCreated compares the loaded partner with IDFC.
     */
    private boolean idfcPartner;
    private EditText officePhoneEditText;
    private Spinner nationalitySpinner;
    private Spinner educationSpinner;
    private EditText aadhaarEditText;


    private FormFieldLayout maritalStatusLayout;
    private RadioGroup maritalStatusGroup;
    private FormFieldLayout loanReasonLayout;
    private FormFieldLayout loanPurposeLayout;
    private FormFieldLayout educationLayout;
    private FormFieldLayout nationalityLayout;


    private Spinner loanReasonSpinner;
    private EditText loanReasonEditText;


    public static BankFormalitiesIdfcFragment newInstance() {
        final BankFormalitiesIdfcFragment fragment = new BankFormalitiesIdfcFragment();

        return fragment;
    }

    /**
     * Returns the married or unmarried key from app configuration. Returns "" when there is no
     * activity or no button is checked.
     */
    private String trackEditScreen() {
        if (getActivity() == null) return "";
        switch (maritalStatusGroup.getCheckedRadioButtonId()) {
            case R.id.rb_marital_status_married:
                return MTApplication.getInstance().getAppConfiguration().getMarriedKey();
            case R.id.rb_marital_status_unmarried:
                return MTApplication.getInstance().getAppConfiguration().getUnmarriedKey();
        }
        return "";
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_item_bank_formalities_edit_idfc, container, false);
        final View paneFormRoot = root.findViewById(R.id.pane_form_root);
        // The host activity must be a DefaultPageActivity, or the cast throws.
        paneFormRoot.setOnTouchListener(((DefaultPageActivity) getActivity()).getDismissKeyboardOnTouchListener());

        // No hint is set here; onViewCreated and onActivityCreated set it once the partner is
        // known.
        aadhaarEditText = (EditText) (root.findViewById(R.id.edt_profile_aadhaar));

        // Gives MinLengthWatcher the Aadhaar field and a minimum length of 12.
        aadhaarEditText.addTextChangedListener(new MinLengthWatcher() {
            @Override
            public EditText getEditText() {
                return aadhaarEditText;
            }

            @Override
            public int getMinLength() {
                return 12;
            }
        });


        maritalStatusLayout = (FormFieldLayout) root.findViewById(R.id.field_marital_status);
        maritalStatusGroup = (RadioGroup) root.findViewById(R.id.rg_marital_status);
        // Any change of choice clears an earlier marital status error.
        maritalStatusGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                maritalStatusLayout.clearError();
            }
        });


        loanReasonLayout = (FormFieldLayout) root.findViewById(R.id.field_loan_reason);
        loanPurposeLayout = (FormFieldLayout) root.findViewById(R.id.field_loan_purpose);
        loanReasonSpinner = (Spinner) root.findViewById(R.id.spn_loan_reason);
        loanReasonEditText = (EditText) root.findViewById(R.id.edt_loan_reason);


        // When the spinner gains focus, the listener hides the keyboard and performClick opens the
        // dropdown.
        loanReasonSpinner.setFocusable(true);
        loanReasonSpinner.setFocusableInTouchMode(true);
        loanReasonSpinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    UiUtils.hideKeyboard(getActivity());
                    view.performClick();
                }
            }
        });

        // The configured reasons serve as both keys and values. The spinner hint string is the
        // adapter's default key.
        final List<String> loanReasons = MTApplication.getInstance().getAppConfiguration().getLoanReasons();
        List<String> entries = new ArrayList<>(loanReasons);
        final KeyValueSpinnerAdapter adapter = new KeyValueSpinnerAdapter(getActivity(), R.layout.spinner_item);
        adapter.setDefaultKey(getString(R.string.loan_reason_spinner_hint));
        adapter.setData(loanReasons, entries, true);
        loanReasonSpinner.setAdapter(adapter);
        loanReasonSpinner.setOnItemSelectedListener(new KeyValueItemSelectedListener() {
            @Override
            public void onKeyValueSelected(int position, String key, String value) {
                loanPurposeLayout.clearError();
                // The tag holds the selected value, and createOptions and buildProfile read the
                // reason from it. It stays null until a selection event fires.
                loanReasonSpinner.setSelection(position);
                loanReasonSpinner.setTag(value);
                // The last entry asks for a free-text reason
                loanReasonLayout.setVisibility(position == loanReasonSpinner.getCount() - 1 ? View.VISIBLE : View.GONE);
                UiUtils.hideKeyboard(getActivity());

            }
        });


        educationLayout = (FormFieldLayout) root.findViewById(R.id.field_education);
        educationSpinner = (Spinner) root.findViewById(R.id.spn_education);
        educationSpinner.setFocusable(true);
        educationSpinner.setFocusableInTouchMode(true);
        educationSpinner.setOnFocusChangeListener(UiUtils.createHideKeyboardOnFocusListener(getActivity()));
        // buildProfile reads education from this spinner's tag, so the saved value depends on what
        // setupSpinner stores there.
        FieldBinder.setupSpinner(getActivity(), educationSpinner, educationLayout,
                MTApplication.getInstance().getPartnerBankConfiguration().getEducationQualificationMap(),
                getString(R.string.spinner_scroll_key));

        nationalityLayout = (FormFieldLayout) root.findViewById(R.id.field_nationality);
        nationalitySpinner = (Spinner) root.findViewById(R.id.spn_nationality);
        nationalitySpinner.setFocusable(true);
        nationalitySpinner.setFocusableInTouchMode(true);
        nationalitySpinner.setOnFocusChangeListener(UiUtils.createHideKeyboardOnFocusListener(getActivity()));
        // Set up like the education spinner; buildProfile reads nationality from its tag.
        FieldBinder.setupSpinner(getActivity(), nationalitySpinner, nationalityLayout,
                MTApplication.getInstance().getPartnerBankConfiguration().getNationalityMap(),
                getString(R.string.spinner_scroll_key));

        officePhoneEditText = (EditText) (root.findViewById(R.id.edt_office_phone));

        // A leading 0 allows 11 digits, otherwise 10
        final InputFilter filterEleven[] = new InputFilter[1];
        // Both single-filter arrays are built once, and the text watcher swaps them in and out.
        final InputFilter filterTen[] = new InputFilter[1];
        filterEleven[0] = new InputFilter.LengthFilter(11);
        filterTen[0] = new InputFilter.LengthFilter(10);


        officePhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs after each edit to pick the limit for the next input. For example, "022…"
                // starts with 0 and may grow to 11 digits, while "987…" is capped at 10.
                officePhoneEditText.setFilters(officePhoneEditText.getText().length() > 0 && officePhoneEditText.getText().toString().startsWith("0") ? filterEleven : filterTen);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The keyboard is hidden once the number reaches its full length: 11 digits with a
                // leading 0, or 10 without.
                if (officePhoneEditText.getText().toString().startsWith("0")) {
                    if (officePhoneEditText.getText().length() == 11) {
                        UiUtils.hideKeyboard(getActivity());
                    }
                } else {
                    if (officePhoneEditText.getText().length() == 10) {
                        UiUtils.hideKeyboard(getActivity());
                    }
                }

            }
        });

        proceedButton = (FormButton) root.findViewById(R.id.btn_proceed);
        proceedButton.setOnClickListener(getProgressCallback());
        return root;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In the fragment lifecycle this runs before onActivityCreated, so idfcPartner is still
        // false here. onActivityCreated sets the hint again.
        aadhaarEditText.setHint(idfcPartner ? R.string.aadhaar_id_hint_optional : R.string.aadhaar_id_hint);
    }

    /**
     * Null parts are skipped. The loan reason comes from the loan request, or from finance history
     * when there is no loan request. The office phone comes from the business card, and
     * nationality and education come from the customer profile. The Aadhaar number is not filled
     * back.
     */
    public void fillFromProfile(MTProfile profile) {
        if (profile == null) return;

        final Customer customer = profile.getCustomerModel();
        if (customer != null) {
            ViewBinder.checkRadioByTag(customer.getMaritalstatus(), maritalStatusGroup);
        }


        final LoanRequest loanRequest = profile.getLoanRequestModel();
        if (loanRequest != null) {
            ViewBinder.selectSpinnerValue(loanRequest.getLoanRequirementReason(), loanReasonSpinner);
        } else if (profile.getFinanceHistoryModel() != null) {
            ViewBinder.selectSpinnerValue(profile.getFinanceHistoryModel().getLoanRequirementReason(), loanReasonSpinner);
        }
        final BusinessCard businessCard = profile.getBusinessCardModel();

        if (businessCard != null) {
            ViewBinder.setEditText(businessCard.getOfficePhone(), officePhoneEditText);
        }

        final CustomerProfile customerProfile = profile.getCustomerProfileModel();
        if (customerProfile != null) {
            ViewBinder.selectSpinnerValue(customerProfile.getNationality(), nationalitySpinner);
            ViewBinder.selectSpinnerValue(customerProfile.getEducationalQualification(), educationSpinner);
        }
    }

    @Override
    public String getLockKey() {
        return "BANK_FORMALITIES_EDIT";
    }

    @Override
    protected String getSubtitle() {
        return "Bank Formalities Edit: IDFC";
    }

    @Override
    protected ValidationErrors createOptions() {
        final ValidationErrors result = super.createOptions();
        final Profile profile = new Profile();
        // Aadhaar is skipped only when the partner is IDFC and the field is empty. For example, a
        // non-IDFC partner with an empty field is still checked.
        if (!idfcPartner || !TextUtils.isEmpty(aadhaarEditText.getText().toString())) {
            final AadhaarCard aadhaarCard = new AadhaarCard();
            aadhaarCard.setAadhaarNumber(aadhaarEditText.getText().toString());
            profile.setAadhaarCard(aadhaarCard);

            ProfileValidator.getInstance().validateField(profile, "AADHAAR_ID", result);
        }
        profile.setMaritalStatus(trackEditScreen());
        final ProfileValidator validator = ProfileValidator.getInstance();
        // setValidationModel changes the shared singleton, so it is set just before the marital
        // status check.
        validator.setValidationModel(ProfileValidator.PROFILE);
        validator.validateField(profile, "MARITAL_STATUS", result);

        // The spinner tag is used, unless the free-text field is visible and its trimmed text is
        // not blank.
        final LoanRequest loanRequest = new LoanRequest();
        loanRequest.setLoanRequirementReason((String) loanReasonSpinner.getTag());
        if (loanReasonLayout.getVisibility() == View.VISIBLE) {
            final String otherReason = loanReasonEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(otherReason)) {
                loanRequest.setLoanRequirementReason(otherReason);
                loanRequest.setOtherReason(otherReason);
            }
        }
        LoanRequestValidator.getInstance().validateField(loanRequest, "OTHER_REASON", result);

        final CustomerProfileValidator customerProfileValidator = CustomerProfileValidator.getInstance();
        // Needs getModel() to return an MTProfile. Nationality and education are checked on that
        // model rather than on the current spinner selections.
        final CustomerProfile model = ((MTProfile) getModel()).getCustomerProfileModel();
        customerProfileValidator.validateField(model, "NATIONALITY", result);
        customerProfileValidator.validateField(model, "EDUCATIONAL_QUALIFICATION", result);


        // The office phone is likewise checked on getModel()'s business card, not on the text
        // being typed.
        BusinessCardValidator.getInstance(getActivity()).validateField(((MTProfile) getModel()).getBusinessCardModel(), "OFFICE_PHONE", result);

        return result;
    }

    @Override
    protected void onAfterCreate() {
        if (getProgressHost() != null) getProgressHost().clear();
        getActionHandler().doAction("ACTION_BANK_FORMALITIES_COMPLETE", null, null);
    }

    /**
     * Uses the trimmed free text whenever its field is visible, even when blank; otherwise it uses
     * the spinner tag. An empty Aadhaar becomes null. The office phone is stored as typed, which
     * may be an empty string.
     */
    public MTProfile buildProfile() {
        String reason;
        if (loanReasonLayout.getVisibility() == View.VISIBLE) {
            reason = loanReasonEditText.getText().toString().trim();
        } else {
            reason = (String) loanReasonSpinner.getTag();
        }
        return new ProfileBuilder()
                .setProperty("aadhaarModel", "aadhaarNumber", TextUtils.isEmpty(aadhaarEditText.getText().toString()) ? null :
                        aadhaarEditText.getText().toString())
                .setProperty("customerModel", "maritalstatus", trackEditScreen())
                .setProperty("customerProfileModel", "loanReason", reason)
                .setProperty("customerProfileModel", "nationality", nationalitySpinner.getTag())
                .setProperty("customerProfileModel", "educationalQualification", educationSpinner.getTag())
                .setProperty("businessCardModel", "officePhone", officePhoneEditText.getText().toString())
                .build();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // idfcPartner is known only from here on, so the hint set in onViewCreated is replaced
        // with the partner-specific one.
        idfcPartner = BelleRiaPartner.IDFC.equals(getPartner());
        aadhaarEditText.setHint(idfcPartner ? R.string.aadhaar_id_hint_optional : R.string.aadhaar_id_hint);
    }

    @Override
    public void bindModel(Entity model) {
        fillFromProfile((MTProfile) model);
    }

    @Override
    public Entity createModel() {
        return buildProfile();
    }
}
