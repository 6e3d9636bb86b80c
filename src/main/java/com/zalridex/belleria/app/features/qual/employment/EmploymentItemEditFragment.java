/*
 * Edits the employment section of a profile: job type, employment type and, when the hosting
 * EmploymentPageActivity asks for income, monthly income, income mode and salary bank;
 * self-employed job types also get line of business, monthly turnover and whether work and home
 * addresses match. onCreateView finds the views and binds spinners from the app configuration, and
 * onViewCreated attaches the job-type listener that shows or hides the self-employed fields.
 * Choices travel through view tags set by selection listeners. bindDataToView fills the widgets
 * from an MTProfile, getDataFromView reads them back through MTProfileBuilder, and
 * getValidationErrors runs the validators. onValidationComplete can stop the flow with a blocking
 * dialog, and transition picks the next action from the locked business card.
 */
package com.zalridex.belleria.app.features.qual.employment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.google.common.collect.Lists;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.ui.model.KeyValueSpinnerAdapter;
import com.zalridex.common.framework.ui.model.KeyValueSpinnerListener;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.MTProfileBuilder;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.IncomeInfo;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.features.qual.model.MonthlyGrossIncome;
import com.zalridex.belleria.app.features.qual.validator.BusinessCardValidator;
import com.zalridex.belleria.app.features.qual.validator.IncomeInfoValidator;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.config.app.model.BeneficiaryBankConfig;
import com.zalridex.belleria.app.libs.base.config.app.model.MonthlyTurnover;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.utils.binding.ViewBinderUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fragment Class showing the edit view of employment details section.
 */
public class EmploymentItemEditFragment extends MTProfilePageItemFragment {
    /**
     * Used as the fragment-manager tag when the blocking dialog is shown.
     */
    private static final String TAG = EmploymentItemEditFragment.class.getSimpleName();
    private FormButton mBtnProceed;

    private FormFieldLayout mFieldJobType;
    private FormFieldLayout mFieldBusiness;
    private FormFieldLayout mFieldTurnover;
    /**
     * Wraps the work/home address radio group; it is visible only for the two self-employed job
     * types.
     */
    private FormFieldLayout mFieldWordResiSame;
    private FormFieldLayout mFieldOtherBusiness;
    /**
     * The spinners keep their current choice in their tag, which getDataFromView and
     * getValidationErrors read; the turnover spinner's tag holds a MonthlyTurnover object rather
     * than a string.
     */
    private Spinner mSpnJobType;
    private Spinner mSpnBusiness;
    private Spinner mSpnTurnover;
    private EditText mEdtOtherBusiness;
    private RadioGroup mRgHomeWorkAddress;

    private FormFieldLayout mFieldEmploymentType;
    private Spinner mSpnEmploymentType;

    private FormFieldLayout mFieldMonthlyIncome;
    private EditText mEdtMonthlyIncome;

    /**
     * Bound in onCreateView with bank names as labels and IFSC prefixes as values, so its tag is a
     * prefix.
     */
    private Spinner mSpnBankName;
    private FormFieldLayout mFieldIncomeBank;

    private FormFieldLayout mFieldIncomeMode;
    private RadioGroup mRgIncomeMode;

    @Override
    public String getAnalyticsPageEvent() {
        return "Employment Edit";
    }

    @Override
    public String getScreenId() {
        return "EMPLOYMENT_EDIT";
    }

    /**
     * Binds the self-employed widgets: the line-of-business spinner from the configured map, the
     * turnover spinner with a placeholder first entry, and error clearing on the address radio
     * group. It dereferences these views, so onCreateView calls it only after finding them.
     */
    private void bindSelfEmployedQues() {

        ViewBinderUtils.bindSpinner(getActivity(),
                mSpnBusiness,
                mFieldBusiness,
                ConfigurationManager.getInstance().getAppConfiguration().getLineOfBusinessMap(),
                getString(R.string.job_type_list_default));
        mSpnBusiness.setOnItemSelectedListener(new KeyValueSpinnerListener() {
            @Override
            public void onItemSelected(int position, String key, String value) {
                mFieldBusiness.clearError();
                mSpnBusiness.setSelection(position);
                // The tag carries the chosen value, which getDataFromView stores as
                // lineOfBusiness.
                mSpnBusiness.setTag(value);
                // The last entry stands for "other": the business is then typed in by hand
                if (position == mSpnBusiness.getCount() - 1) {
                    mFieldOtherBusiness.setVisibility(View.VISIBLE);
                    // Clearing the tag makes getDataFromView fall back to the text typed in
                    // mEdtOtherBusiness.
                    mSpnBusiness.setTag(null);
                } else {
                    mFieldOtherBusiness.setVisibility(View.GONE);

                }
            }
        });


        // The spinner lists the keys of this map, and a selected key is mapped back to its
        // MonthlyTurnover object, so the map's key order decides the list order.
        final Map<String, MonthlyTurnover> monthlyTurnover = ConfigurationManager.getInstance().getAppConfiguration().getMonthlyTurnover();
        KeyValueSpinnerAdapter monthlyTurnoverAdapter = new KeyValueSpinnerAdapter(getActivity(), R.layout.spinner_item);
        List<String> keys = Lists.newArrayList(monthlyTurnover.keySet());
        // The placeholder shifts every real key up by one position; for example, two configured
        // keys land at positions 1 and 2. setInvalidFirstIndex marks slot 0 as not a real choice.
        keys.add(0, getString(R.string.spinner_scroll_key));
        monthlyTurnoverAdapter.setDefaultInitialKey(getString(R.string.spinner_scroll_key));
        monthlyTurnoverAdapter.setData(keys);
        monthlyTurnoverAdapter.setInvalidFirstIndex(true);
        mSpnTurnover.setAdapter(monthlyTurnoverAdapter);
        monthlyTurnoverAdapter.setDefaultInitialKey(getString(R.string.job_type_list_default));
        mSpnTurnover.setOnItemSelectedListener(new KeyValueSpinnerListener() {
            @Override
            public void onItemSelected(int position, String key, String value) {
                // Position 0 is the placeholder, so the tag is cleared and getDataFromView then
                // adds no min or max turnover.
                if (position != 0) {
                    mSpnTurnover.setTag(monthlyTurnover.get(key));
                } else {
                    mSpnTurnover.setTag(null);

                }

            }
        });



        // Picking an answer clears any validation error shown on the address field.
        mRgHomeWorkAddress.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mFieldWordResiSame.clearError();
            }
        });
    }

   /**
    * Returns a one-element list holding the bank spinner's tag. That spinner is bound with IFSC
    * prefixes as its values. With no context or no bank tag the list is empty.
    */
   private List<String> getSalaryBanksFromLayout() {
       List<String> ifscPrefixes = new ArrayList<>();
       if (getContext() == null) {
           return ifscPrefixes;
       }

       if (mSpnBankName.getTag() != null) {
           ifscPrefixes.add(mSpnBankName.getTag().toString());
       }
       return ifscPrefixes;
   }

    /**
     * Returns the tag of the checked income-mode radio button as the mode string. Any exception
     * while looking up the button or its tag is recorded with Crashlytics, and the result stays
     * the empty string; with no context it returns the empty string at once.
     */
    private String getSalaryModeFromRadioGroup() {
        if (getContext() == null) {
            return "";
        }
        String mode = "";
        try {
            View v = getView().findViewById(mRgIncomeMode.getCheckedRadioButtonId());
            mode = (String) v.getTag();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return mode;
    }

    /**
     * Works like getSalaryModeFromRadioGroup but for the work/home address group: the checked
     * button's tag is the value, and failures are recorded and yield the empty string.
     */
    private String getWorkHomeAddressSameFromRG() {
        if (getContext() == null) {
            return "";
        }
        String workHomeAddSame = "";
        try {
            View v = getView().findViewById(mRgHomeWorkAddress.getCheckedRadioButtonId());
            workHomeAddSame = (String) v.getTag();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return workHomeAddSame;
    }

    /**
     * Takes no arguments; the widgets are filled later through bindDataToView.
     */
    public static EmploymentItemEditFragment newInstance() {
        return new EmploymentItemEditFragment();
    }

  /**
   * Builds the question from the model's job type: the title, then "a " unless the type is
   * RETIRED, then the job type's display key lower-cased in bold, then "?". For a job type whose
   * key is "Retired" the text becomes title + " <b>retired</b>?". Confirming calls updateProfile
   * and shows loading, and cancelling does nothing.
   */
  private void showEmploymentQualBlockDialog() {
        if (getActivity() == null) {

            return;
        }
        String jobTypeValue = getModel().getBusinessCardModel().getJobType();
        String title = getString(R.string.employment_qual_block_title);
        // The RETIRED check ignores case, and only that value drops the article.
        String employmentQualBlockType = "RETIRED".equalsIgnoreCase(jobTypeValue) ? title + " " : title + " a ";
        // getKeyForValue looks the stored value up in the job types map to get the label shown to
        // the user.
        employmentQualBlockType = employmentQualBlockType + "<b>"
                + ViewBinderUtils.getKeyForValue(jobTypeValue,
                ConfigurationManager.getInstance()
                        .getAppConfiguration()
                        .getJobTypesMap()).toLowerCase() + "</b>?";

        MTAlertDialogFragment dialogFragment = MTAlertDialogFragment.newInstance(getString(R.string.job_type),
                employmentQualBlockType,
                getString(R.string.yes),
                getString(R.string.close),
                R.drawable.ic_domain_black_24dp);
        dialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onConfirm() {
                updateProfile();
                getProgressHandler().onLoading(getString(R.string.loading));
            }

            @Override
            public void onCancel() {

            }
        });
        dialogFragment.show(getFragmentManager(), TAG);
    }

    /**
     * Spinners are made focusable in onCreateView, so moving focus to one hides the keyboard and
     * performClick opens its dropdown, all without a separate tap.
     */
    private View.OnFocusChangeListener mSpinnerFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                ViewUtils.hideKeyboard(getActivity());
                v.performClick();
            }
        }
    };

    @Override
    public ValidationErrors getValidationErrors() {
        // Starts from the parent's errors and adds field errors to the same object.
        ValidationErrors errors = super.getValidationErrors();
        // Job and employment type come from the spinner tags, so the current widget state is
        // checked, not the model.
        BusinessCard businessCard = new BusinessCard();
        businessCard.setJobType((String) mSpnJobType.getTag());
        businessCard.setEmploymentType((String) mSpnEmploymentType.getTag());

        BusinessCardValidator.getInstance(getActivity()).
                validateField(businessCard, "JOB_TYPE", errors);


        BusinessCardValidator.getInstance(getActivity()).
                validateField(businessCard, "EMPLOYMENT_TYPE", errors);


        // Income is validated only when the activity shows the income fields.
        if (((EmploymentPageActivity) getActivity()).shouldShowIncome()) {
            int filledIncome = 0;
            try {
                // Empty, non-numeric or out-of-int-range text throws NumberFormatException and
                // leaves 0. For example, "12a" or "3000000000" reach the validator as "0".
                filledIncome = Integer.valueOf(mEdtMonthlyIncome.getText().toString());
            } catch (NumberFormatException nfe) {
            }

            IncomeInfo incomeInfo = new IncomeInfo();
            incomeInfo.setDeclared(String.valueOf(filledIncome));
            incomeInfo.setMode(getSalaryModeFromRadioGroup());
            incomeInfo.setBankIfscPrefixes(getSalaryBanksFromLayout());

            // validateModel gets the property name and the errors bundled in an Object array,
            // unlike the validateField calls.
            IncomeInfoValidator.getInstance()
                    .validateModel(incomeInfo, new Object[]{"PROP_MONTHLY_INCOME", errors});
            IncomeInfoValidator.getInstance()
                    .validateField(incomeInfo, "PROP_INCOME_MODE", errors);
            IncomeInfoValidator.getInstance()
                    .validateField(incomeInfo, "PROP_INCOME_BANK_IFSC_PREFIX", errors);

        }

        // The self-employed test uses the job type taken from the spinner. The three fields below
        // are then copied from getModel(), so these checks see what the profile model holds at
        // this call, not what the widgets currently show.
        if (businessCard.isSelfEmployed()) {
            MTProfile profile = getModel();
            businessCard.setLineOfBusiness(profile.getBusinessCardModel().getLineOfBusiness());
            businessCard.setMaxMonthlyTurnover(profile.getBusinessCardModel().getMaxMonthlyTurnover());
            businessCard.setMinMonthlyTurnover(profile.getBusinessCardModel().getMinMonthlyTurnover());
            businessCard.setIsWorkHomeAddressSame(profile.getBusinessCardModel().getIsWorkHomeAddressSame());

            BusinessCardValidator.getInstance(getActivity()).
                    validateField(businessCard, "LINE_OF_BUSINESS", errors);
            BusinessCardValidator.getInstance(getActivity()).
                    validateField(businessCard, "MONTHLY_TURNOVER", errors);
            BusinessCardValidator.getInstance(getActivity()).
                    validateField(businessCard, "WORK_HOME_SAME", errors);

        }
        return errors;
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the actionable host as ACTION_EMPLOYMENT_BACK with no extra data.
        getActionable().doAction("ACTION_EMPLOYMENT_BACK", null, null);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
    }

    /**
     * Inflates the layout and finds the views. The job-type spinner gets the full job map in
     * income mode and the truncated map otherwise. Casting getActivity() to EmploymentPageActivity
     * throws ClassCastException under any other host activity.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_item_employment_details_edit, container, false);
        mFieldJobType = view.findViewById(R.id.field_work_job_type);
        mSpnJobType = view.findViewById(R.id.spn_job_type);
        // Focusable in touch mode lets a tap give the spinner focus, which fires
        // mSpinnerFocusChangeListener.
        mSpnJobType.setFocusable(true);
        mSpnJobType.setFocusableInTouchMode(true);
        mSpnJobType.setOnFocusChangeListener(mSpinnerFocusChangeListener);
        //Populating list of jobs available .
        if (((EmploymentPageActivity) getActivity()).shouldShowIncome()) {

            ViewBinderUtils.bindSpinner(getActivity(), mSpnJobType, mFieldJobType,
                    ConfigurationManager.getInstance().getAppConfiguration().getJobTypesMap(),
                    getString(R.string.job_type_list_default));

        } else {
            ViewBinderUtils.bindSpinner(getActivity(), mSpnJobType, mFieldJobType,
                    ConfigurationManager.getInstance().getAppConfiguration().getTruncatedJobTypesMap(),
                    getString(R.string.job_type_list_default));
        }

        mFieldBusiness = view.findViewById(R.id.field_work_line_business);
        mFieldTurnover = view.findViewById(R.id.field_work_monthly_turnover);
        mFieldWordResiSame = view.findViewById(R.id.field_work_residence_address);
        mFieldOtherBusiness = view.findViewById(R.id.field_profile_other_business);
        mSpnBusiness = view.findViewById(R.id.spn_line_business);
        mSpnTurnover = view.findViewById(R.id.spn_monthly_turnover);
        mEdtOtherBusiness = view.findViewById(R.id.edt_profile_other_business);
        mRgHomeWorkAddress = view.findViewById(R.id.rg_address);


        mFieldEmploymentType = view.findViewById(R.id.field_work_employment_type);
        mSpnEmploymentType = view.findViewById(R.id.spn_employment_type);
        mSpnEmploymentType.setFocusable(true);
        mSpnEmploymentType.setFocusableInTouchMode(true);
        mSpnEmploymentType.setOnFocusChangeListener(mSpinnerFocusChangeListener);
        //Populating list of employment type .
        ViewBinderUtils.bindSpinner(getActivity(), mSpnEmploymentType, mFieldEmploymentType,
                ConfigurationManager.getInstance().getAppConfiguration().getEmploymentTypesMap(),
                getString(R.string.employment_type));

        mFieldMonthlyIncome = view.findViewById(R.id.field_monthly_income);
        mEdtMonthlyIncome = view.findViewById(R.id.edt_monthly_income);

        mSpnBankName = view.findViewById(R.id.spn_bank_info_bank_name);
        mFieldIncomeMode = view.findViewById(R.id.field_income_mode);
        mRgIncomeMode = view.findViewById(R.id.rg_income_mode);
        mRgIncomeMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mFieldIncomeMode.clearError();
            }
        });
        mFieldIncomeBank = view.findViewById(R.id.field_income_bank);

        // Without income, mode and bank are hidden here; the monthly income field is made visible
        // only in onViewCreated, in income mode.
        if (!((EmploymentPageActivity) getActivity()).shouldShowIncome()) {
            mFieldIncomeMode.setVisibility(View.GONE);
            mFieldIncomeBank.setVisibility(View.GONE);
        }

        bindSelfEmployedQues();

        mBtnProceed = view.findViewById(R.id.btnProceed);
        // Proceed uses the parent's default progress click handler.
        mBtnProceed.setOnClickListener(getDefaultProgressButtonClickListener());
        // Bank names and IFSC prefixes are paired by list index; the n-th configured bank's name
        // shows with its prefix as value. With no app configuration the bank spinner stays
        // unbound.
        AppConfiguration appConfig = ConfigurationManager.getInstance().getAppConfiguration();
        if (appConfig != null) {
            List<BeneficiaryBankConfig> bankList = appConfig.getBeneficiaryBankDetails();
            List<String> bankNameList = new ArrayList<>();
            List<String> ifscPrefixList = new ArrayList<>();
            for (BeneficiaryBankConfig bankListItem: bankList) {
                bankNameList.add(bankListItem.getName());
                ifscPrefixList.add(bankListItem.getIfscPrefix());
            }
            ViewBinderUtils.bindSpinner(getContext(), mSpnBankName, mFieldIncomeBank,
                    bankNameList.toArray(new String[0]), ifscPrefixList.toArray(new String[0]),
                    getContext().getString(R.string.bank_info_select_bank));
        }

        return view;
    }

    /**
     * Only the job type tags SELF_EMPLOYED_BUSINESS and SELF_EMPLOYED_PROFESSIONAL show the
     * business, turnover and address fields; every other tag, null included, hides them. The
     * free-text business field is not changed here.
     */
    private void showSelfEmployedQues() {
        if ("SELF_EMPLOYED_BUSINESS".equals(mSpnJobType.getTag()) ||
                "SELF_EMPLOYED_PROFESSIONAL".equals(mSpnJobType.getTag())) {
            mFieldBusiness.setVisibility(View.VISIBLE);
            mFieldTurnover.setVisibility(View.VISIBLE);
            mFieldWordResiSame.setVisibility(View.VISIBLE);

        } else {
            mFieldBusiness.setVisibility(View.GONE);
            mFieldTurnover.setVisibility(View.GONE);
            mFieldWordResiSame.setVisibility(View.GONE);
        }
    }
    @Override
    public boolean onValidationComplete() {
        // Reads the flag from the model's business card, not from the widgets.
        boolean isEmploymentNoGo = getModel().getBusinessCardModel().isEmploymentNoGo();

        if (isEmploymentNoGo) {
            showEmploymentQualBlockDialog();

            // Returning false halts the normal completion flow while the dialog decides whether to
            // update the profile.
            return false;
        }
        return true; }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Outside income mode the monthly income field keeps whatever visibility the layout gives
        // it.
        if (((EmploymentPageActivity) getActivity()).shouldShowIncome()) {
            mFieldMonthlyIncome.setVisibility(View.VISIBLE);
        }
        // Each pick stores the value in the tag and reruns showSelfEmployedQues, so the
        // self-employed fields follow the current job type.
        mSpnJobType.setOnItemSelectedListener(new KeyValueSpinnerListener() {
            @Override
            public void onItemSelected(int position, String key, String value) {
                mFieldJobType.clearError();
                mSpnJobType.setSelection(position);
                mSpnJobType.setTag(value);
                showSelfEmployedQues();
            }
        });
    }

    @Override
    public void transition() {
        // Uses the locked business card from preferences rather than the fragment's widgets or
        // model.
        BusinessCard businessCard = MTApplication.getInstance().getPreferences().getLockedBusinessCard();

        String empType = ViewBinderUtils.getKeyForValue(businessCard.getEmploymentType(),
                ConfigurationManager.getInstance().getAppConfiguration().getEmploymentTypesMap());
        String jobType = ViewBinderUtils.getKeyForValue(businessCard.getJobType(),
                ConfigurationManager.getInstance().getAppConfiguration().getJobTypesMap());
        // Stores the display keys joined by a space; for example, keys "Full time" and "Salaried"
        // give "Full time Salaried".
        MTApplication.getInstance().getPreferences().putMessageContext("user_employment_type", empType + " " + jobType);
        // Self-employed profiles continue to the credit profile, and all others finish the
        // section.
        String nextAction = businessCard.isSelfEmployed() ? "ACTION_CREDIT_PROFILE" : "ACTION_SECTION_COMPLETE";

        getActionable().doAction(nextAction, null, null);
    }



    @Override
    public void bindDataToView(MTProfile data) {

        // With no data the widgets are left as they are.
        if (data == null) {

            return;
        }



        BusinessCard businessCard = data.getBusinessCardModel();
        if (businessCard != null) {
            ViewBinder.bindData(businessCard.getJobType(), mSpnJobType);
            ViewBinder.bindData(businessCard.getEmploymentType(), mSpnEmploymentType);
        }

        if (businessCard != null && businessCard.isSelfEmployed()) {

            KeyValueSpinnerAdapter adapter = (KeyValueSpinnerAdapter) mSpnBusiness.getAdapter();
            // A value of -1 means the stored line of business is not in the configured list, so it
            // is shown as the last "other" entry with its text in the free-text field.
            int lineOfBusinessIndex = adapter.getPositionOfValue(businessCard.getLineOfBusiness());
            if (lineOfBusinessIndex == -1) {
                mSpnBusiness.setSelection(mSpnBusiness.getCount() - 1, true);
                mFieldOtherBusiness.setVisibility(View.VISIBLE);
                mEdtOtherBusiness.setText(businessCard.getLineOfBusiness());

            } else {
                mFieldOtherBusiness.setVisibility(View.GONE);
                ViewBinder.bindData(businessCard.getLineOfBusiness(), mSpnBusiness);
            }

            ViewBinder.bindData(businessCard.getIsWorkHomeAddressSame(), mRgHomeWorkAddress);
            // The turnover key is found by rebuilding a MonthlyTurnover from the stored min and
            // max; it is bound only when max is non-null.
            if (businessCard.getMaxMonthlyTurnover() != null) {
                ViewBinder.bindData(EmploymentPageActivity.getKeyFromMapValue(new
                        MonthlyTurnover(businessCard.getMinMonthlyTurnover(), businessCard.getMaxMonthlyTurnover())), mSpnTurnover);
            }

        }

        if (((EmploymentPageActivity) getActivity()).shouldShowIncome()) {

            MonthlyGrossIncome monthlyIncome = data.getMonthlyIncomeDetails();

            if (monthlyIncome != null && monthlyIncome.hasMonthlyIncomes()) {
                // Only the amount of the first monthly income entry is shown.
                ViewBinder.bindData(String.valueOf(monthlyIncome.getMonthlyIncomes().get(0).getAmount()), mEdtMonthlyIncome);
            }

            IncomeInfo incomeInfo = data.getIncomeInfo();

            if (incomeInfo != null) {
                ViewBinder.bindData(incomeInfo.getMode(), mRgIncomeMode);
                if (incomeInfo.getBankIfscPrefixes() != null) {
                    // Only the first prefix is bound, matching the one-element list that
                    // getSalaryBanksFromLayout builds.
                    ViewBinder.bindData(incomeInfo.getBankIfscPrefixes().get(0), mSpnBankName);
                }
            }
        }
    }

    @Override
    public MTProfile getDataFromView() {

        // Builds the profile as (section, property, value) entries; job and employment type are
        // always added from the spinner tags.
        MTProfileBuilder builder = new MTProfileBuilder()
                .addProperty("businessCardModel", "jobType", mSpnJobType.getTag())
                .addProperty("businessCardModel", "employmentType", mSpnEmploymentType.getTag());
        if (((EmploymentPageActivity) getActivity()).shouldShowIncome()) {
            // Declared income is passed as raw text here, while getValidationErrors parses it to
            // an int first.
            builder.addProperty("incomeInfo", "declared", mEdtMonthlyIncome.getText().toString())
                    .addProperty("incomeInfo", "mode", getSalaryModeFromRadioGroup())
                    .addProperty("incomeInfo", "bankIfscPrefixes", getSalaryBanksFromLayout());
        }


        if ("SELF_EMPLOYED_BUSINESS".equals(mSpnJobType.getTag()) ||
                "SELF_EMPLOYED_PROFESSIONAL".equals(mSpnJobType.getTag())) {
            // A null business tag means the "other" entry or no choice, so the typed text is used
            // instead.
            String bizValue = mSpnBusiness.getTag() != null
                    ? mSpnBusiness.getTag().toString() : mEdtOtherBusiness.getText().toString();
            MonthlyTurnover monthlyTurnover = (MonthlyTurnover) mSpnTurnover.getTag();

            builder.addProperty("businessCardModel", "lineOfBusiness", bizValue)
                    .addProperty("businessCardModel", "isWorkHomeAddressSame", getWorkHomeAddressSameFromRG());

            // With the placeholder selected the tag is null and no turnover bounds are added.
            if (monthlyTurnover != null) {
                builder.addProperty("businessCardModel", "minMonthlyTurnover", monthlyTurnover.getMin())
                        .addProperty("businessCardModel", "maxMonthlyTurnover", monthlyTurnover.getMax());
            }

        }


        return builder.build();
    }
}
