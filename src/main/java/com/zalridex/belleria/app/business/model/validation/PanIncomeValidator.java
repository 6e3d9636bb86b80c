/*
 * Validates a PanIncome form model with three checks: a PAN number that must be filled and fit a
 * fixed letter-and-digit layout, a monthly income list in which every entry is positive, and an
 * annual income amount that must be positive. validateModel runs only the PAN and monthly checks
 * through validateField. validateField dispatches on a property key and appends keyed error codes
 * to one shared ValidationErrors. Annual income is checked only when its key is passed to
 * validateField directly.
 */
package com.zalridex.belleria.app.business.model.validation;

import android.text.TextUtils;

import com.zalridex.belleria.app.business.model.MonthlyGrossIncome;
import com.zalridex.belleria.app.business.model.MonthlyIncome;
import com.zalridex.belleria.app.business.model.ui.PanIncome;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

import java.util.regex.Pattern;

public class PanIncomeValidator extends AppValidator<PanIncome> {

    public static final String PROP_PAN_NUMBER = "PAN_NUMBER";

    public static final String PROP_MONTHLY_INCOME = "MONTHLY_INCOME";

    public static final String PROP_ANNUAL_INCOME = "ANNUAL_INCOME";

    // Fields checked by validateModel; annual income is only validated on request
    private static final String[] sProperties = new String[]{
            PROP_PAN_NUMBER,
            PROP_MONTHLY_INCOME
    };

    private Pattern mPanPattern;

    private static PanIncomeValidator sInstance;

    /**
     * Creates one shared instance on the first call; every later call returns that same object.
     */
    public static PanIncomeValidator getInstance() {
        if (sInstance == null) {
            sInstance = new PanIncomeValidator();
        }
        return sInstance;
    }

    public PanIncomeValidator() {
        // The whole string must match: three letters, a P in either case, one letter, four digits
        // and one letter, ten characters in all. For example, ABCPD1234E passes, while ABCDE1234F
        // fails at the fourth character.
        mPanPattern = Pattern.compile("^[a-zA-Z]{3}[pP]{1}[a-zA-Z]{1}[0-9]{4}[a-zA-Z]{1}$");
    }

    /**
     * Returns true only when the list exists, is non-empty and every amount is above zero. For
     * amounts [500, 0], the first entry sets valid to true, then the second resets it to false and
     * breaks. A null holder, a null list or an empty list also give false.
     */
    private boolean validMonthlyIncomes(MonthlyGrossIncome monthlyGrossIncome) {
        boolean valid = false;

        if (monthlyGrossIncome != null && monthlyGrossIncome.getMonthlyIncomes() != null) {
            if (monthlyGrossIncome.getMonthlyIncomes().size() == 0) {
                return false;
            }

            for (MonthlyIncome monthlyIncome : monthlyGrossIncome.getMonthlyIncomes()) {
                if (monthlyIncome.getAmount() <= 0) {
                    valid = false;
                    break;
                }
                valid = true;
            }
        }

        return valid;
    }

    private void validateAnnualIncome(PanIncome panIncome, ValidationErrors validationErrors) {
        // A null holder, a null income or an amount of zero or less all add the same error code.
        if (panIncome.getAnnualGrossIncome() == null
                || panIncome.getAnnualGrossIncome().getAnnualIncome() == null
                || panIncome.getAnnualGrossIncome().getAnnualIncome().getAmount() <= 0) {
            validationErrors.addError(PROP_ANNUAL_INCOME, "error_invalid_income");
        }
    }

    private void validateMonthlyIncome(PanIncome panIncome, ValidationErrors validationErrors) {
        if (panIncome.getMonthlyGrossIncome() == null
                || !validMonthlyIncomes(panIncome.getMonthlyGrossIncome())) {
            validationErrors.addError(PROP_MONTHLY_INCOME, "error_invalid_income");
        }
    }

    private void validatePan(PanIncome panIncome, ValidationErrors validationErrors) {
        if (panIncome.getPanCard() == null
                || TextUtils.isEmpty(panIncome.getPanCard().getPanNumber())) {
            validationErrors.addError(PROP_PAN_NUMBER, "error_empty_pan");
        } else {
            // matches() requires the whole value to fit, so leading or trailing spaces make the
            // PAN invalid.
            if (mPanPattern.matcher(panIncome.getPanCard().getPanNumber()).matches()) {
                return;
            } else {
                validationErrors.addError(PROP_PAN_NUMBER, "error_invalid_pan");
            }
        }
    }

    @Override
    public ValidationErrors validateField(PanIncome panIncome, String fieldName, ValidationErrors validationErrors, Object... validationModelValues) {
        // A null collector is replaced, so callers can check a single field without creating one;
        // the collector is returned either way.
        if (validationErrors == null) {
            validationErrors = new ValidationErrors();
        }

        // A field name that matches no case adds no error.
        switch (fieldName) {
            case PROP_PAN_NUMBER:
                validatePan(panIncome, validationErrors);
                break;

            case PROP_MONTHLY_INCOME:
                validateMonthlyIncome(panIncome, validationErrors);
                break;

            case PROP_ANNUAL_INCOME:
                validateAnnualIncome(panIncome, validationErrors);
                break;
        }

        return validationErrors;
    }

    @Override
    public ValidationErrors validateModel(PanIncome panIncome, Object... validationModels) {
        ValidationErrors validationErrors = new ValidationErrors();
        // A null model yields an empty result with no errors.
        if (panIncome == null) {
            return validationErrors;
        }

        for (String prop : sProperties) {
            validateField(panIncome, prop, validationErrors);
        }

        return validationErrors;
    }
}
