/*
 * Collects two answers for a profile: how income is received, picked in a radio group, and which
 * bank it arrives in, picked in a spinner filled from the app configuration's beneficiary bank
 * list. init wires both controls so that a change clears that field's error and may log an
 * analytics event. getDataFromView is the one exit point. valid marks each missing answer on its
 * field, and only when both answers are present does it build an MTProfile under "incomeInfo".
 * That profile holds the checked button's tag as the mode and a one-item list of the spinner's
 * stored key; otherwise the method returns null.
 */
package com.zalridex.belleria.app.features.qual.employment.income;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.zalridex.common.framework.ui.model.KeyValueSpinnerListener;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.MTProfileBuilder;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.config.app.model.BeneficiaryBankConfig;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.binding.ViewBinderUtils;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailsView extends LinearLayout {

    private RadioGroup mRgIncomeMode;
    private FormFieldLayout mFieldIncomeMode;
    private FormFieldLayout mFieldIncomeBank;
    private Spinner mSpnBankName;
    /**
     * Counts spinner selection callbacks since inflation and only ever grows, so only callbacks
     * after the first log the bank-entered event.
     */
    private int bankNameSpinnerCount = 0;

    public IncomeDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IncomeDetailsView(Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_income_details, this);
        mFieldIncomeMode = (FormFieldLayout) findViewById(R.id.field_income_mode);
        mRgIncomeMode = (RadioGroup) findViewById(R.id.rg_income_mode);
        mRgIncomeMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mFieldIncomeMode.clearError();
                // RadioGroup reports -1 when the selection is cleared, so clearing the choice
                // removes the error but logs nothing.
                if (checkedId != -1) {
                    AnalyticsManager.trackMonthlyIncomeDetailsAction("Salary Receiving Mode",null);
                }
            }
        });
        // Self-employed users cannot pick cash because its button is hidden; the remaining buttons
        // are still read through their tags.
        if (MTApplication.getInstance().getPreferences().isSelfEmployed()) {
            findViewById(R.id.rb_income_mode_cash).setVisibility(GONE);
        }

        mSpnBankName = (Spinner) findViewById(R.id.spn_bank_info_bank_name);
        mFieldIncomeBank = (FormFieldLayout) findViewById(R.id.field_income_bank);
        AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
        // With no configuration the spinner is neither bound nor listened to, so its position
        // stays -1 and validation flags the bank field.
        if (appConfiguration != null) {
            List<BeneficiaryBankConfig> beneficiaryBankConfigs = appConfiguration.getBeneficiaryBankDetails();
            List<String> bankNames = new ArrayList<>();
            List<String> ifsc = new ArrayList<>();
            // Names and prefixes are added in the same order, so entry i of one array matches
            // entry i of the other when both are bound to the spinner.
            for (BeneficiaryBankConfig config : beneficiaryBankConfigs) {
                bankNames.add(config.getName());
                ifsc.add(config.getIfscPrefix());
            }
            ViewBinderUtils.bindSpinner(getContext(), mSpnBankName, mFieldIncomeBank, bankNames.toArray(new String[]{}), ifsc.toArray(new String[]{}), getContext().getString(R.string.bank_info_select_bank));
            mSpnBankName.setOnItemSelectedListener(new KeyValueSpinnerListener() {
                @Override
                public void onItemSelected(int position, String yourString, String yourId) {
                    bankNameSpinnerCount++;
                    // the first callback comes from the initial binding, not from the user
                    if(bankNameSpinnerCount>1) {
                        AnalyticsManager.trackMonthlyIncomeDetailsAction("User Bank Account Entered",null);
                    }
                    mFieldIncomeBank.clearError();
                    mSpnBankName.setSelection(position);
                    // The key kept in the tag is exactly what getSalaryBanksFromLayout returns, so
                    // it has to be refreshed on every selection.
                    mSpnBankName.setTag(yourId);
                }

            });
        }
    }

    /**
     * Both checks always run, without short-circuit, so the user sees the mode and bank errors
     * together; the result is true only when both passed.
     */
    private boolean valid() {
        boolean isSalaryModeChecked = true;
        boolean isBankIfscExists = true;

        if (mRgIncomeMode.getCheckedRadioButtonId() == -1) {
            mFieldIncomeMode.setError(R.string.error_empty_income_mode);
            isSalaryModeChecked = false;
        }
        if (getSalaryBanksFromLayout().isEmpty()) {
            mFieldIncomeBank.setError(R.string.error_empty_income_bank);
            isBankIfscExists = false;
        }

        return isSalaryModeChecked && isBankIfscExists;
    }

    /**
     * A null result means validation failed; InlineEditorView then does not call its send
     * listener, and the field errors stay visible.
     */
    public MTProfile getDataFromView() {
        if (valid()) {
            return new MTProfileBuilder()
                    .addProperty("incomeInfo", "mode", getSalaryModeFromRadioGroup())
                            .addProperty("incomeInfo", "bankIfscPrefixes", getSalaryBanksFromLayout())
                    .build();
        }

        return null;
    }

    /**
     * Position 0, or -1 when the spinner is unbound, counts as no bank chosen and gives an empty
     * list. Any later position gives one entry, taken from the spinner tag.
     */
    private List<String> getSalaryBanksFromLayout() {
        List<String> ifscPrefixes = new ArrayList<>();
        if (null == getContext()) {
            return ifscPrefixes;
        }

        if(mSpnBankName.getSelectedItemPosition()>0){
            ifscPrefixes.add(mSpnBankName.getTag().toString());
        }

        return ifscPrefixes;
    }

    /**
     * Returns the checked button's tag as the mode string; it is called only after valid has
     * confirmed that a button is checked, so the id names a real child view.
     */
    private String getSalaryModeFromRadioGroup() {
        if (null == getContext()) {
            return "";
        }

        int radioButtonId = mRgIncomeMode.getCheckedRadioButtonId();
        View radioButton = findViewById(radioButtonId);
        return (String) radioButton.getTag();
    }

}
