/*
 * Shows an editable form for an Aadhaar number, marital status and four yes/no finance-history
 * questions, and turns the answers into an MTProfile. onCreateView inflates the layout and wires
 * the fields. The proceed button runs validateForm and then submitProfile from the base class.
 * bindModel fills the radio groups from a given MTProfile through populateFields, and createModel
 * builds a new MTProfile from the current inputs through trackEditScreen. The four yes/no getters
 * both read a radio group and write the same answer into that group's tag, so any call to them
 * updates the tags.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.service.ProfileBuilder;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.FinanceHistory;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.model.Profile;
import com.zalridex.belleria.app.business.model.validation.ProfileValidator;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressCallbackClickListener;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingCallback;
import com.zalridex.belleria.app.common.util.MinLengthWatcher;
import com.zalridex.belleria.app.common.util.ViewErrorBinder;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

public class FinanceHistoryEditFragment extends ProfileFormFragment {

    private EditText aadhaarField;

    private RadioGroup maritalStatusGroup;

    /**
     * Each of these groups holds one yes/no question. An unchecked group reads as null, which
     * counts as unanswered.
     */
    private RadioGroup chequeBouncedGroup;
    private RadioGroup defaultedGroup;
    private RadioGroup loanTakenGroup;
    private RadioGroup loanRejectedGroup;

    /**
     * Layouts that wrap the radio groups and show a per-field error message.
     */
    private FormFieldLayout maritalStatusField;
    private FormFieldLayout loanTakenField;
    private FormFieldLayout loanRejectedField;
    private FormFieldLayout chequeBouncedField;
    private FormFieldLayout defaultedField;


    private FormButton proceedButton;

    /**
     * Runs every check even after one fails, so all problems appear in one pass. Returns false if
     * any check fails. Aadhaar and marital status go through ProfileValidator, and their errors
     * are shown by ViewErrorBinder over the whole view. The four yes/no questions are checked here
     * for a missing answer and flagged on their own FormFieldLayout.
     */
    private boolean validateForm() {

        ValidationErrors errors = super.createOptions();

        // A temporary Profile that only carries the typed values to the validator. It is not kept
        // or submitted.
        Profile profile = new Profile();

        // Aadhaar is optional here: a blank field skips AADHAAR_ID validation entirely, so no
        // Aadhaar error can appear.
        if (!TextUtils.isEmpty(aadhaarField.getText().toString())) {
            AadhaarCard aadhaarCard = new AadhaarCard();
            aadhaarCard.setAadhaarNumber(aadhaarField.getText().toString());

            profile.setAadhaarCard(aadhaarCard);
            ProfileValidator.getInstance().validateField(profile, "AADHAAR_ID", errors);
        }

        // Marital status is always validated. With nothing checked the key is "", which is passed
        // on to the validator as it is.
        profile.setMaritalStatus(getMaritalStatusKey());
        ProfileValidator.getInstance().validateField(profile, "MARITAL_STATUS", errors);

        boolean validated = true;

        // Validator errors are applied before the mandatory checks below, and those checks still
        // run, so an invalid Aadhaar and an unanswered question are both shown together.
        if (errors.hasErrors()) {
            ViewErrorBinder.applyValidationErrors(getActivity(), (ViewGroup) getView(), errors);
            validated = false;
        }

        // These getters also set the group's tag as a side effect.
        if (getLoanTakenValue() == null) {
            loanTakenField.setError(R.string.error_mandatory_field);
            validated = false;
        }
        if (getLoanRejectedValue() == null) {
            loanRejectedField.setError(R.string.error_mandatory_field);
            validated = false;
        }
        if (getChequeBouncedValue() == null) {
            chequeBouncedField.setError(R.string.error_mandatory_field);
            validated = false;
        }
        if (getDefaultedValue() == null) {
            defaultedField.setError(R.string.error_mandatory_field);
            validated = false;
        }

        return validated;
    }

    /**
     * Returns the configured key for the checked button. Returns "" when getActivity() returns null or no
     * button is checked.
     */
    private String getMaritalStatusKey() {
        if (getActivity() == null) {
            return "";
        }
        switch (maritalStatusGroup.getCheckedRadioButtonId()) {
            case R.id.rb_marital_status_married:
                return MTApplication.getInstance().getAppConfiguration().getMarriedKey();
            case R.id.rb_marital_status_unmarried:
                return MTApplication.getInstance().getAppConfiguration().getUnmarriedKey();
            default:
                return "";
        }
    }

    /**
     * Maps the checked button to true or false and stores the same value as the group's tag. No
     * checked button gives null, and the tag is reset to null, which validateForm reports as a
     * missing answer. The three getters below follow the same pattern for their own groups.
     */
    private Boolean getLoanRejectedValue() {
        switch (loanRejectedGroup.getCheckedRadioButtonId()) {
            case R.id.rb_history_loan_rejected_yes:
                loanRejectedGroup.setTag(true);
                return true;
            case R.id.rb_history_loan_rejected_no:
                loanRejectedGroup.setTag(false);
                return false;
            default:
                loanRejectedGroup.setTag(null);
                return null;
        }
    }

    private Boolean getLoanTakenValue() {
        switch (loanTakenGroup.getCheckedRadioButtonId()) {
            case R.id.rb_history_loan_taken_yes:
                loanTakenGroup.setTag(true);
                return true;
            case R.id.rb_history_loan_taken_no:
                loanTakenGroup.setTag(false);
                return false;
            default:
                loanTakenGroup.setTag(null);
                return null;
        }
    }

    private Boolean getChequeBouncedValue() {
        switch (chequeBouncedGroup.getCheckedRadioButtonId()) {
            case R.id.rb_history_cheque_bounced_yes:
                chequeBouncedGroup.setTag(true);
                return true;
            case R.id.rb_history_cheque_bounced_no:
                chequeBouncedGroup.setTag(false);
                return false;
            default:
                chequeBouncedGroup.setTag(null);
                return null;
        }
    }

    private Boolean getDefaultedValue() {
        switch (defaultedGroup.getCheckedRadioButtonId()) {
            case R.id.rb_history_loan_defaulted_yes:
                defaultedGroup.setTag(true);
                return true;
            case R.id.rb_history_loan_defaulted_no:
                defaultedGroup.setTag(false);
                return false;
            default:
                defaultedGroup.setTag(null);
                return null;
        }
    }


    public static FinanceHistoryEditFragment newInstance() {
        return new FinanceHistoryEditFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_item_other_details_2_edit, container, false);

        aadhaarField = (EditText) view.findViewById(R.id.edt_profile_aadhaar);
        // Hands the Aadhaar field and a minimum length of 12 to MinLengthWatcher, which reacts as
        // the text changes.
        aadhaarField.addTextChangedListener(new MinLengthWatcher() {
            @Override
            public EditText getEditText() {
                return aadhaarField;
            }

            @Override
            public int getMinLength() {
                return 12;
            }
        });

        maritalStatusField = (FormFieldLayout) view.findViewById(R.id.field_marital_status);
        maritalStatusGroup = (RadioGroup) view.findViewById(R.id.rg_marital_status);
        // Clears the marital status error as soon as any option is picked, so an error left from a
        // failed submit does not stay on screen.
        maritalStatusGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                maritalStatusField.clearError();
            }
        });

        loanRejectedField = (FormFieldLayout) view.findViewById(R.id.field_history_loan_rejected);
        loanTakenField = (FormFieldLayout) view.findViewById(R.id.field_history_loan_taken);
        chequeBouncedField = (FormFieldLayout) view.findViewById(R.id.field_history_cheque_bounced);
        defaultedField = (FormFieldLayout) view.findViewById(R.id.field_history_loan_defaulted);

        loanTakenGroup = (RadioGroup) view.findViewById(R.id.rg_history_loan_taken);
        chequeBouncedGroup = (RadioGroup) view.findViewById(R.id.rg_history_cheque_bounced);
        loanRejectedGroup = (RadioGroup) view.findViewById(R.id.rg_history_loan_rejected);
        defaultedGroup = (RadioGroup) view.findViewById(R.id.rg_history_loan_defaulted);

        proceedButton = (FormButton) view.findViewById(R.id.btn_proceed);
        // The click goes through ProgressCallbackClickListener, which gets the progress callback
        // from the hosting activity. getMode returns 1 and getMessage returns null.
        proceedButton.setOnClickListener(new ProgressCallbackClickListener() {

            @Override
            public int getMode() {
                return 1;
            }

            @Override
            public ProgressLoadingCallback getCallback() {
                // The cast throws ClassCastException if getActivity() does not return a
                // ProgressLoadingCallback.
                return (ProgressLoadingCallback) FinanceHistoryEditFragment.this.getActivity();
            }

            @Override
            public String getMessage() {
                return null;
            }

            @Override
            public boolean onClick() {
                // Nothing is submitted while any check fails. submitProfile runs only after
                // validateForm returns true.
                if (!validateForm()) {
                    return false;
                }
                submitProfile();

                return true;
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void populateFields(MTProfile profile) {

        // A null profile leaves every field as it currently is.
        if (profile == null) {
            return;
        }

        Customer customer = profile.getCustomerModel();
        if (customer != null) {
            // Marital status is selected by matching the customer's stored value against the radio
            // buttons' tags.
            ViewBinder.checkRadioByTag(customer.getMaritalstatus(), maritalStatusGroup);
        }

        FinanceHistory financeHistory = profile.getFinanceHistoryModel();
        if (financeHistory != null) {
            // Each stored Boolean becomes "true" or "false" so it can match a button tag. A null
            // answer skips checkRadioByTag, so that group keeps its current selection.
            if(financeHistory.getLoanTaken()!=null) {
                ViewBinder.checkRadioByTag(financeHistory.getLoanTaken().toString(), loanTakenGroup);
            }
            if(financeHistory.getLoanRejected()!=null) {
                ViewBinder.checkRadioByTag(financeHistory.getLoanRejected().toString(), loanRejectedGroup);
            }
            if(financeHistory.getChequeBounced()!=null) {
                ViewBinder.checkRadioByTag(financeHistory.getChequeBounced().toString(), chequeBouncedGroup);
            }
            if(financeHistory.getDefaulted()!=null) {
                ViewBinder.checkRadioByTag(financeHistory.getDefaulted().toString(), defaultedGroup);
            }
        }
    }

    @Override
    public String getLockKey() {
        return "FINANCE_HISTORY_EDIT";
    }

    @Override
    protected String getSubtitle() {
        return "Other Details 2 Edit";
    }

    @Override
    protected void onAfterCreate() {
        // A referral code display mode of exactly "ALL" routes to the referral step. Any other
        // value, including null, routes to ef_post_other_details2.
        String mode = MTApplication.getInstance().getPreferences().getGraphOptions().
                getReferralCodeDisplayMode();
        Boolean allowRef = "ALL".equals(mode) ? true : false;
        String nextAction = allowRef ? "ef_post_fin_hist_referral" : "ef_post_other_details2";

        // Reports this section as complete and names the next action chosen above.
        getActionHandler().doAction("ACTION_SECTION_COMPLETE", nextAction, null);
    }

    /**
     * Builds the profile with ProfileBuilder, one property at a time by model name and property
     * name. A blank Aadhaar field becomes null, and customer id, email and phone come from stored
     * preferences. isFinanceHistoryAvailable is always TRUE, and unanswered yes/no questions pass
     * null. Because the yes/no getters run here, building the profile also refreshes the four
     * group tags.
     */
    public MTProfile trackEditScreen() {
        return new ProfileBuilder()
                .setProperty("aadhaarModel", "aadhaarNumber", TextUtils.isEmpty(aadhaarField.getText().toString()) ? null : aadhaarField.getText().toString())
                .setProperty("customerModel", "customerId", MTApplication.getInstance().getPreferences().getCustomerId())
                .setProperty("customerModel", "emailId", MTApplication.getInstance().getPreferences().getEmailId())
                .setProperty("customerModel", "phone", MTApplication.getInstance().getPreferences().getCustomer().getPhone())
                .setProperty("customerModel", "maritalstatus", getMaritalStatusKey())
                .setProperty("financeHistoryModel", "isFinanceHistoryAvailable", Boolean.TRUE)
                .setProperty("financeHistoryModel", "loanTaken", getLoanTakenValue())
                .setProperty("financeHistoryModel", "applicationRejected", getLoanRejectedValue())
                .setProperty("financeHistoryModel", "checkBounced", getChequeBouncedValue())
                .setProperty("financeHistoryModel", "defaulted", getDefaultedValue())
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void bindModel(Entity model) {
        // The model must be an MTProfile, otherwise the cast throws ClassCastException.
        populateFields((MTProfile) model);
    }

    @Override
    public Entity createModel() {
        // Each call builds a fresh profile from whatever the form holds at that moment.
        return trackEditScreen();
    }
}
