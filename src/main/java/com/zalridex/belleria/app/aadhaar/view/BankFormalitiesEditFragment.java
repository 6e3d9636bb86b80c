/*
 * Shows and checks the bank formalities form: an Aadhaar number, a married/unmarried choice, a
 * loan reason picked from configuration with a free-text fallback, and a work email. bindModel
 * fills the widgets from an MTProfile, createOptions adds per-field validation errors to the base
 * class's result, and createModel turns the widgets back into a new MTProfile. onPartnerLoaded
 * stores the Aadhaar hint and the aadhaarOptional flag. onCreateView reads the hint only once, so
 * the hint shows only if onPartnerLoaded ran first. The loan reason spinner's tag is shared state
 * between the selection listener, createOptions and buildProfile.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.zalridex.belleria.app.business.model.LoanRequest;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.model.BelleRiaPartner;
import com.zalridex.belleria.app.business.model.Profile;
import com.zalridex.belleria.app.business.model.validation.BusinessCardValidator;
import com.zalridex.belleria.app.business.model.validation.LoanRequestValidator;
import com.zalridex.belleria.app.business.model.validation.ProfileValidator;
import com.zalridex.belleria.app.business.service.ProfileBuilder;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.MinLengthWatcher;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.common.validation.ValidationErrors;
import com.zalridex.belleria.app.kyc.page.BankFormalitiesPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank formalities form: Aadhaar, marital status, loan reason and work email.
 */
public class BankFormalitiesEditFragment extends ProfileFormFragment {

    private FormFieldLayout maritalStatusLayout;
    private FormFieldLayout workEmailLayout;
    private EditText workEmailEditText;
    private RadioGroup maritalStatusGroup;
    private FormButton proceedButton;
    private FormFieldLayout loanReasonLayout;
    private FormFieldLayout loanPurposeLayout;
    private Spinner loanReasonSpinner;
    private EditText loanReasonEditText;
    private TextView contactIssuesText;
    private FormFieldLayout aadhaarLayout;
    private EditText aadhaarEditText;
    /**
     * Only onPartnerLoaded sets this; ABFL sets it true and RBL, IDFC and DMI set it false. When
     * true, createOptions validates the Aadhaar field even when it is hidden or empty.
     */
    private boolean aadhaarOptional;
    /**
     * Stays null until onPartnerLoaded runs. Only onCreateView reads it, when it applies the hint
     * to the Aadhaar field.
     */
    private String aadhaarHint;


    /**
     * Sets no arguments, so all state comes from the partner callback and bindModel.
     */
    public static BankFormalitiesEditFragment newInstance() {
        final BankFormalitiesEditFragment fragment = new BankFormalitiesEditFragment();

        return fragment;
    }

    /**
     * Turns the checked radio button into the married or unmarried key from app configuration.
     * Returns "" when there is no activity or no button is checked, because
     * getCheckedRadioButtonId then gives -1. Both validation and buildProfile call it, so an unset
     * status reaches the validator as "".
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
        View root = inflater.inflate(R.layout.fragment_item_bank_formalities_edit, container, false);
        final View paneFormRoot = root.findViewById(R.id.pane_form_root);
        // The cast means the host activity must be a DefaultPageActivity, or a ClassCastException
        // is thrown.
        paneFormRoot.setOnTouchListener(((DefaultPageActivity) getActivity()).getDismissKeyboardOnTouchListener());


        aadhaarLayout = (FormFieldLayout) root.findViewById(R.id.field_aadhaar);
        aadhaarEditText = (EditText) root.findViewById(R.id.edt_aadhaar);
        // The hint is null here if onPartnerLoaded has not yet run.
        aadhaarEditText.setHint(aadhaarHint);

        // Hands MinLengthWatcher the Aadhaar field and a minimum length of 12.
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

        // createOptions checks this visibility when it decides whether to validate the Aadhaar
        // number.
        aadhaarLayout.setVisibility(BankFormalitiesPage.create());

        maritalStatusLayout = (FormFieldLayout) root.findViewById(R.id.field_marital_status);
        maritalStatusGroup = (RadioGroup) root.findViewById(R.id.rg_marital_status);
        // Any change of choice clears a marital status error left by an earlier failed validation.
        maritalStatusGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                maritalStatusLayout.clearError();
            }
        });

        workEmailLayout = (FormFieldLayout) root.findViewById(R.id.field_work_email);
        workEmailEditText = (EditText) root.findViewById(R.id.edt_work_email);
        // Hides the keyboard when focus leaves the work email field.
        workEmailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    UiUtils.hideKeyboard(v);
                }
            }
        });

        loanReasonLayout = (FormFieldLayout) root.findViewById(R.id.field_loan_reason);
        loanPurposeLayout = (FormFieldLayout) root.findViewById(R.id.field_loan_purpose);
        loanReasonSpinner = (Spinner) root.findViewById(R.id.spn_loan_reason);
        loanReasonEditText = (EditText) root.findViewById(R.id.edt_loan_reason);


        // The spinner is made focusable so that it can take focus in form navigation. When it
        // gains focus, the listener hides the keyboard and calls performClick, which opens the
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

        // The configured reasons serve as both keys and values, since entries is a plain copy of
        // the same list. The spinner hint string is the adapter's default key.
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


        contactIssuesText = (TextView) root.findViewById(R.id.txt_contact_issues);
        // The accented email text in the message opens a feedback email. Its subject is "App Query
        // BF - " followed by the stored customer id.
        UiUtils.linkifyAccentText(contactIssuesText, getString(R.string.contact_email_id), new UiUtils.LinkSpan.OnSpanClickListener() {
            @Override
            public void onSpanClick() {
                AppUtils.sendFeedbackEmail(getActivity(), "App Query BF - " + MTApplication.getInstance().getPreferences()
                        .getCustomerId());
            }
        });


        // A tap anywhere on the text opens the same feedback email as the link span.
        contactIssuesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.sendFeedbackEmail(getActivity(), "App Query BF - " + MTApplication.getInstance().getPreferences()
                        .getCustomerId());
            }
        });

        proceedButton = (FormButton) root.findViewById(R.id.btn_proceed);
        // The base class's progress callback handles the proceed tap.
        proceedButton.setOnClickListener(getProgressCallback());
        return root;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the stored business card already has a work email, the field is hidden.
        // createOptions then skips the email check, and buildProfile does not replace the stored
        // email.
        final BusinessCard businessCard = MTApplication.getInstance().getPreferences().getBusinessCard();
        if (businessCard != null && !TextUtils.isEmpty(businessCard.getWorkEmail())) {
            workEmailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each part of the profile is null-checked, so missing parts leave their widgets unchanged.
     * The loan reason comes from the loan request model, or from the finance history model when
     * there is no loan request. The Aadhaar number is not filled back.
     */
    public void fillFromProfile(MTProfile profile) {
        if (profile == null) return;

        final Customer customer = profile.getCustomerModel();
        if (customer != null) {
            ViewBinder.checkRadioByTag(customer.getMaritalstatus(), maritalStatusGroup);
        }

        final BusinessCard businessCard = profile.getBusinessCardModel();
        if (businessCard != null) {
            ViewBinder.setEditText(businessCard.getWorkEmail(), workEmailEditText);
        }

        final LoanRequest loanRequest = profile.getLoanRequestModel();
        if (loanRequest != null) {
            ViewBinder.selectSpinnerValue(loanRequest.getLoanRequirementReason(), loanReasonSpinner);
        } else if (profile.getFinanceHistoryModel() != null) {
            ViewBinder.selectSpinnerValue(profile.getFinanceHistoryModel().getLoanRequirementReason(), loanReasonSpinner);
        }
    }

    @Override
    protected void onPartnerLoaded(BelleRiaPartner partner) {
        super.onPartnerLoaded(partner);
        switch (partner) {
            case RBL:
            case IDFC:
            case DMI:
                aadhaarHint = getString(R.string.aadhaar_id_hint_optional);
                aadhaarOptional = false;
                break;
            case ABFL:
                aadhaarHint = getString(R.string.aadhaar_id_hint);
                aadhaarOptional = true;
                break;
        }
    }

    @Override
    public String getLockKey() {
        return "BANK_FORMALITIES_EDIT";
    }

    @Override
    protected String getSubtitle() {
        return "Bank Formalities Edit";
    }

    @Override
    protected ValidationErrors createOptions() {
        final ValidationErrors result = super.createOptions();
        final Profile profile = new Profile();
        if (aadhaarOptional || (aadhaarLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(aadhaarEditText.getText().toString()))) {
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

        // The reason starts as the spinner tag. The trimmed free text replaces it only when the
        // free-text field is visible and not blank. For example, choosing the last entry and
        // typing "  wedding " gives "wedding" as both reason and other reason.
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

        if (workEmailLayout.getVisibility() == View.VISIBLE) {
            final BusinessCard businessCard = new BusinessCard();
            businessCard.setWorkEmail(workEmailEditText.getText().toString());
            BusinessCardValidator.getInstance(getActivity()).validateField(businessCard, "WORK_EMAIL", result);

        }
        return result;
    }

    @Override
    protected void onAfterCreate() {
        if (getProgressHost() != null) getProgressHost().clear();
        getActionHandler().doAction("ACTION_BANK_FORMALITIES_COMPLETE", null, null);
    }

    /**
     * Unlike createOptions, this uses the free text whenever its field is visible, even when it is
     * blank. An empty Aadhaar becomes null, and the finance history flag is always false.
     */
    public MTProfile buildProfile() {
        String reason;
        if (loanReasonLayout.getVisibility() == View.VISIBLE) {
            reason = loanReasonEditText.getText().toString().trim();
        } else {
            reason = (String) loanReasonSpinner.getTag();
        }

        final MTProfile profile = new ProfileBuilder()
                .setProperty("aadhaarModel", "aadhaarNumber", TextUtils.isEmpty(aadhaarEditText.getText().toString()) ? null :
                        aadhaarEditText.getText().toString())
                .setProperty("customerModel", "maritalstatus", trackEditScreen())
                .setProperty("financeHistoryModel", "isFinanceHistoryAvailable", false)
                .setProperty("financeHistoryModel", "loanRequirementReason", reason)
                .build();
        // Uses the stored business card, or a new one when none is stored. The card is attached to
        // the profile with the typed email only when it has no work email yet. Otherwise the built
        // profile has no business card.
        BusinessCard businessCard = MTApplication.getInstance().getPreferences().getBusinessCard();
        if (businessCard == null) businessCard = new BusinessCard();
        if (TextUtils.isEmpty(businessCard.getWorkEmail())) {
            businessCard.setWorkEmail(workEmailEditText.getText().toString());
            profile.setBusinessCardModel(businessCard);
        }
        return profile;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
