/*
 * Checks an IncomeInfo for a declared monthly income that parses as an integer, a salary mode and
 * at least one bank IFSC prefix. validateField picks one check by property key and adds to the
 * errors it was given, or a new one for null; validateModel runs all three in a fixed order. A
 * single lazily created instance is shared through getInstance.
 */
package com.zalridex.belleria.app.features.qual.validator;

import android.text.TextUtils;

import com.zalridex.belleria.app.features.qual.model.IncomeInfo;
import com.zalridex.belleria.app.libs.base.utils.validation.AppValidator;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;

public class IncomeInfoValidator extends AppValidator<IncomeInfo> {

    /**
     * Violations are filed under these string values, which differ from the constant names, so
     * callers must look errors up by the constants.
     */
    public static final String PROP_MONTHLY_INCOME = "PROP_MONTHLY_INCOME";
    public static final String PROP_SALARY_BANK_IFSC_PREFIX = "PROP_INCOME_BANK_IFSC_PREFIX";
    public static final String PROP_SALARY_MODE = "PROP_INCOME_MODE";

    private static final String[] sProperties = new String[]{PROP_MONTHLY_INCOME,
            PROP_SALARY_MODE, PROP_SALARY_BANK_IFSC_PREFIX};

    private static IncomeInfoValidator sInstance;

    public static IncomeInfoValidator getInstance() {
        if (sInstance == null) {
            sInstance = new IncomeInfoValidator();
        }
        return sInstance;
    }

    /**
     * Both an empty value and a failed parse give the same message key. "25000" passes, while
     * "25,000", "25000.50" or "3000000000" (beyond int range) fail.
     */
    private void validateMonthlyIncome(IncomeInfo model, ValidationErrors errors) {
        if (TextUtils.isEmpty(model.getDeclared())) {
            errors.addViolation(PROP_MONTHLY_INCOME, "error_invalid_income");
        } else {
            try {
                // only checks that the declared income parses as an integer
                Integer.valueOf(model.getDeclared());
            } catch (Exception ex) {
                errors.addViolation(PROP_MONTHLY_INCOME, "error_invalid_income");
            }
        }
    }

    private void validateSalaryMode(IncomeInfo model, ValidationErrors errors) {
        if (TextUtils.isEmpty(model.getMode())) {
            errors.addViolation(PROP_SALARY_MODE, "error_empty_salary_mode");
        }
    }

    /**
     * A null list and an empty list are treated alike; the contents of the prefixes are not
     * checked.
     */
    private void validateSalaryBankIfscPrefix(IncomeInfo model, ValidationErrors errors) {
        if (model.getBankIfscPrefixes() == null || model.getBankIfscPrefixes().isEmpty()) {
            errors.addViolation(PROP_SALARY_BANK_IFSC_PREFIX, "error_empty_salary_bank");
        }
    }

    /**
     * Unknown keys add nothing and return the errors unchanged; args is not read.
     */
    @Override
    public ValidationErrors validateField(IncomeInfo model, String property, ValidationErrors errors, Object... args) {
        if (errors == null) {
            errors = new ValidationErrors();
        }
        switch (property) {
            case PROP_MONTHLY_INCOME:
                validateMonthlyIncome(model, errors);
                break;
            case PROP_SALARY_MODE:
                validateSalaryMode(model, errors);
                break;
            case PROP_SALARY_BANK_IFSC_PREFIX:
                validateSalaryBankIfscPrefix(model, errors);
                break;
        }
        return errors;
    }

    /**
     * A null model returns an empty result; otherwise income, mode and bank prefix are checked in
     * that order into one shared errors object.
     */
    @Override
    public ValidationErrors validateModel(IncomeInfo model, Object... args) {
        ValidationErrors errors = new ValidationErrors();
        if (model == null) {
            return errors;
        }
        for (String property : sProperties) {
            validateField(model, property, errors);
        }
        return errors;
    }
}
