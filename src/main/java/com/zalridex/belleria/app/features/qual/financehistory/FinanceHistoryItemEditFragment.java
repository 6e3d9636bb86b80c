/*
 * Collects and validates the finance-history part of a profile: an optional Aadhaar number,
 * marital status and four mandatory yes/no questions about past loans and cheques. onCreateView
 * finds the widgets and wires the proceed button. A click runs valid(), and only when that passes
 * does it call the inherited updateProfile(). bindDataToView fills the form from an MTProfile,
 * getDataFromView reads it back into a new MTProfile, and transition() reports the section as
 * complete. The four private getters convert each radio group's checked button into a nullable
 * Boolean, and both validation and data extraction use them.
 */
package com.zalridex.belleria.app.features.qual.financehistory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.MTProfileBuilder;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.FinanceHistory;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.features.qual.validator.ProfileValidator;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.FormProgressButtonClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressHandler;
import com.zalridex.belleria.app.model.Profile;
import com.zalridex.belleria.app.utils.KeyboardDismissTextWatcher;
import com.zalridex.belleria.app.utils.ValidationBinderUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;

public class FinanceHistoryItemEditFragment extends MTProfilePageItemFragment {

    private EditText mEdtAadhaarNumber;
    private FormFieldLayout mFieldMaritalStatus;
    private RadioGroup mRgMaritalStatus;
    private FormButton mBtnProceed;
    private FormFieldLayout mFieldLoanRejected;
    private FormFieldLayout mFieldLoanTaken;
    private FormFieldLayout mFieldChequeBounced;
    private FormFieldLayout mFieldLoanDefaulted;
    private RadioGroup mRgLoanTaken;
    private RadioGroup mRgChequeBounced;
    private RadioGroup mRgLoanRejected;
    private RadioGroup mRgLoanDefaulted;

    /**
     * Maps the checked button to the configured married or unmarried key. It returns "" when the
     * fragment is not attached to an activity or when no button is checked, because
     * getCheckedRadioButtonId gives -1 then. That empty value goes through MARITAL_STATUS
     * validation in valid().
     */
    private String getMaritalStatusFromRadioGroup() {
        if(getActivity()==null){
            return "";
        }
        switch (mRgMaritalStatus.getCheckedRadioButtonId()) {
            case R.id.rb_marital_status_unmarried: {
                return ConfigurationManager.getInstance().getAppConfiguration().getUnmarriedKey();
            }
            case R.id.rb_marital_status_married: {
                return ConfigurationManager.getInstance().getAppConfiguration().getMarriedKey();
            }
            default: {
                return "";
            }
        }
    }

    public FinanceHistoryItemEditFragment() {
    }

    public static FinanceHistoryItemEditFragment newInstance() {
      return new FinanceHistoryItemEditFragment();
    }

    @Override
    public void transition() {
        // A display mode of "ALL" routes to the referral edge. Any other value, including null
        // (the literal-first equals never throws), routes to the other-details edge. The chosen
        // edge name is passed as the action's data.
        String transition;
        if("ALL".equals(MTApplication.getInstance().getPreferences().getGraphOptions().getReferralCodeDisplayMode())){
            transition = "ef_post_fin_hist_referral";
        }else{
            transition = "ef_post_other_details2";
        }
        getActionable().doAction("ACTION_SECTION_COMPLETE",transition,null);
    }

    @Override
    public String getAnalyticsPageEvent() {
        return "Other Details 2 Edit";
    }

    @Override
    public String getScreenId() {
        return "FINANCE_HISTORY_EDIT";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_other_details_2_edit, container, false);
        mEdtAadhaarNumber = (EditText) view.findViewById(R.id.edt_profile_aadhaar);
        // The watcher receives this field and a 12-character limit, the length of an Aadhaar
        // number.
        mEdtAadhaarNumber.addTextChangedListener(new KeyboardDismissTextWatcher() {
            @Override
            public EditText getEditText() {
                return mEdtAadhaarNumber;
            }

            @Override
            public int getCharacterLimit() {
                return 12;
            }
        });
        mFieldMaritalStatus = (FormFieldLayout) view.findViewById(R.id.field_marital_status);
        mRgMaritalStatus = (RadioGroup) view.findViewById(R.id.rg_marital_status);
        // Any change of selection clears the field's marital-status error, so a message from an
        // earlier failed validation does not linger after the user answers.
        mRgMaritalStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mFieldMaritalStatus.clearError();
            }
        });
        mFieldLoanRejected = (FormFieldLayout) view.findViewById(R.id.field_history_loan_rejected);
        mFieldLoanTaken = (FormFieldLayout) view.findViewById(R.id.field_history_loan_taken);
        mFieldChequeBounced = (FormFieldLayout) view.findViewById(R.id.field_history_cheque_bounced);
        mFieldLoanDefaulted = (FormFieldLayout) view.findViewById(R.id.field_history_loan_defaulted);

        mRgLoanTaken = (RadioGroup) view.findViewById(R.id.rg_history_loan_taken);
        mRgChequeBounced = (RadioGroup) view.findViewById(R.id.rg_history_cheque_bounced);
        mRgLoanRejected = (RadioGroup) view.findViewById(R.id.rg_history_loan_rejected);
        mRgLoanDefaulted = (RadioGroup) view.findViewById(R.id.rg_history_loan_defaulted);
        mBtnProceed = (FormButton) view.findViewById(R.id.btn_proceed);
        // onClick returning false stops the progress flow when validation fails. The cast requires
        // the hosting activity to implement ProgressHandler, or it throws ClassCastException.
        mBtnProceed.setOnClickListener(new FormProgressButtonClickListener() {
            @Override
            public ProgressHandler getProgressHandler() {
                return (ProgressHandler) getActivity();
            }

            @Override
            public boolean onClick() {
                if (!valid()) {
                    return false;
                }
                // Runs only after valid() has returned true, so an unanswered question never
                // reaches the inherited update.
                updateProfile();
                return true;

            }

            @Override
            public int getTransition() {
                return 1;
            }

            @Override
            public String getMessage() {
                return null;
            }
        });
        
        return view;
    }

       @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Every check runs instead of stopping at the first failure, so all missing answers are
     * flagged in one pass. The Profile built here is a throwaway that exists only to feed
     * ProfileValidator.
     */
    private boolean valid(){

        ValidationErrors errorDetails = super.getValidationErrors();

        boolean isValid = true;
        Profile profileToValidate = new Profile();

        // The Aadhaar number is optional: a blank field is never validated. A filled one is
        // wrapped in an AadhaarCard and checked under "AADHAAR_ID".
        if (!TextUtils.isEmpty(mEdtAadhaarNumber.getText().toString())){
            AadhaarCard aadhaarCard = new AadhaarCard();
            aadhaarCard.setAadhaarNumber(mEdtAadhaarNumber.getText().toString());
            profileToValidate.setAadhaarCard(aadhaarCard);
            ProfileValidator.getInstance().validateField(profileToValidate, "AADHAAR_ID", errorDetails);
        }

        profileToValidate.setMaritalStatus(getMaritalStatusFromRadioGroup());
        ProfileValidator.getInstance().validateField(profileToValidate, "MARITAL_STATUS", errorDetails);
        // Only validator errors are bound through ValidationBinderUtils. The four radio questions
        // below set their field errors directly.
        if (errorDetails.hasErrors()) {
            ValidationBinderUtils.bindErrors(getActivity(), (ViewGroup) getView(), errorDetails);
            isValid = false;
        }
        // Each null getter result means no button is checked in that group, which marks its field
        // with the mandatory-field error.
        if(getLoanTaken()==null){
            mFieldLoanTaken.setError(R.string.error_mandatory_field);
            isValid = false;
        }
        if(getLoanRejected()==null){
            mFieldLoanRejected.setError(R.string.error_mandatory_field);
            isValid = false;
        }
        if(getChequeBounced()==null){
            mFieldChequeBounced.setError(R.string.error_mandatory_field);
            isValid = false;
        }
        if(getLoanDefaulted()==null){
            mFieldLoanDefaulted.setError(R.string.error_mandatory_field);
            isValid = false;
        }
        return isValid;
    }

    @Override
    public void bindDataToView(MTProfile profileModel) {
        if (null == profileModel) return;
        Customer customer = profileModel.getCustomerModel();
        if (null != customer) {
            ViewBinder.bindData(customer.getMaritalstatus(), mRgMaritalStatus);
        }

        FinanceHistory financeHistory = profileModel.getFinanceHistoryModel();
        if(null!=financeHistory){
            if(null!=financeHistory.getLoanTaken()) {
                ViewBinder.bindData(Boolean.toString(financeHistory.getLoanTaken()), mRgLoanTaken);
            }
            if(null!=financeHistory.getLoanRejected()) {
                ViewBinder.bindData(Boolean.toString(financeHistory.getLoanRejected()), mRgLoanRejected);
            }
            if(null!=financeHistory.getChequeBounced()) {
                ViewBinder.bindData(Boolean.toString(financeHistory.getChequeBounced()), mRgChequeBounced);
            }
            if(null!=financeHistory.getDefaulted()) {
                ViewBinder.bindData(Boolean.toString(financeHistory.getDefaulted()), mRgLoanDefaulted);
            }
        }
    }

    @Override
    public MTProfile getDataFromView() {
        String aadhaarNumber = mEdtAadhaarNumber.getText().toString();

        // An empty field is sent as null rather than "", so no blank Aadhaar number is written
        // into the profile.
        if (TextUtils.isEmpty(aadhaarNumber)) {
            aadhaarNumber = null;
        }

        // The customer id, email and phone come from stored preferences rather than the form, and
        // the phone lookup expects a stored customer to exist. isFinanceHistoryAvailable is always
        // TRUE here. An unanswered question yields a null property.
        MTProfile mtProfile = new MTProfileBuilder()
                .addProperty("aadhaarModel", "aadhaarNumber",
                        aadhaarNumber)

                .addProperty("customerModel", "customerId",
                        MTApplication.getInstance().getPreferences().getCustomerId())

                .addProperty("customerModel", "emailId",
                        MTApplication.getInstance().getPreferences().getEmailId())

                .addProperty("customerModel", "phone",
                        MTApplication.getInstance().getPreferences().getCustomer().getPhone())

                .addProperty("customerModel", "maritalstatus",
                        getMaritalStatusFromRadioGroup())

                .addProperty("financeHistoryModel","isFinanceHistoryAvailable",Boolean.TRUE)
                .addProperty("financeHistoryModel","loanTaken",getLoanTaken())
                .addProperty("financeHistoryModel","applicationRejected",getLoanRejected())
                .addProperty("financeHistoryModel","checkBounced",getChequeBounced())
                .addProperty("financeHistoryModel","defaulted",getLoanDefaulted())
                .build();

        return mtProfile;
    }

    /**
     * Returns TRUE or FALSE for the checked button, and null when none is checked. In valid() null
     * raises a mandatory error, and in getDataFromView it becomes a null property. Each branch
     * also writes the answer into a radio group's view tag.
     */
    private Boolean getLoanTaken() {
        switch (mRgLoanTaken.getCheckedRadioButtonId()) {
            case R.id.rb_history_loan_taken_yes: {
                mRgLoanRejected.setTag(true);
                return true;
            }
            case R.id.rb_history_loan_taken_no: {
                mRgLoanRejected.setTag(false);
                return false;
            }
            default: {
                mRgLoanTaken.setTag(null);
                return null;
            }
        }
    }
    /**
     * Same mapping as getLoanTaken for the rejected-application question. Its tag writes all land
     * on its own group.
     */
    private Boolean getLoanRejected() {
        switch (mRgLoanRejected.getCheckedRadioButtonId()) {
            case R.id.rb_history_loan_rejected_yes: {
                mRgLoanRejected.setTag(true);
                return true;
            }
            case R.id.rb_history_loan_rejected_no: {
                mRgLoanRejected.setTag(false);
                return false;
            }
            default: {
                mRgLoanRejected.setTag(null);
                return null;
            }
        }
    }
    /**
     * Same yes/no/null mapping for the bounced-cheque question. The result is sent under the
     * property name "checkBounced".
     */
    private Boolean getChequeBounced() {
        switch (mRgChequeBounced.getCheckedRadioButtonId()) {
            case R.id.rb_history_cheque_bounced_yes: {
                mRgLoanRejected.setTag(true);
                return true;
            }
            case R.id.rb_history_cheque_bounced_no: {
                mRgLoanRejected.setTag(false);
                return false;
            }
            default: {
                mRgChequeBounced.setTag(null);
                return null;
            }
        }
    }
    
    /**
     * Same yes/no/null mapping for the defaulted question. The result is sent under the property
     * name "defaulted".
     */
    private Boolean getLoanDefaulted() {
        switch (mRgLoanDefaulted.getCheckedRadioButtonId()) {
            case R.id.rb_history_loan_defaulted_yes: {
                mRgLoanRejected.setTag(true);
                return true;
            }
            case R.id.rb_history_loan_defaulted_no: {
                mRgLoanRejected.setTag(false);
                return false;
            }
            default: {
                mRgLoanDefaulted.setTag(null);
                return null;
            }
        }
    }

}
