/*
 * Checks a CreditProfile for missing answers and records violations by property key in a
 * ValidationErrors object. validateField dispatches one key to its check and returns the errors it
 * was given, or a new one for null; validateModel runs the first-credit and open-credit checks
 * together. A single lazily created instance is shared through getInstance.
 */
package com.zalridex.belleria.app.features.qual.validator;

import android.text.TextUtils;

import com.zalridex.belleria.app.libs.base.utils.validation.AppValidator;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.model.CreditProfile;

public class CreditProfileValidator extends AppValidator<CreditProfile> {

    public static final String PROP_LOAN_DECLARATION = "LOAN_DECLARATION";
    private static final String PROP_FIRST_CREDIT = "FIRST_CREDIT";
    private static final String PROP_OPEN_CREDIT = "OPEN_CREDIT";

    /**
     * Only these two keys run in validateModel; the loan declaration is checked only when
     * PROP_LOAN_DECLARATION is passed to validateField directly.
     */
    private static final String[] sProperties = new String[]{PROP_FIRST_CREDIT, PROP_OPEN_CREDIT};

    private static CreditProfileValidator sInstance;

    public static CreditProfileValidator getInstance() {
        if (sInstance == null) {
            sInstance = new CreditProfileValidator();
        }
        return sInstance;
    }

    private void validateFirstCredit(CreditProfile creditProfile, ValidationErrors errors) {
        if (TextUtils.isEmpty(creditProfile.getFirstCredit())) {
            errors.addViolation(PROP_FIRST_CREDIT, "error_empty_first_credit");
        }
    }

    /**
     * Fails when either answer is exactly "UNKNOWN"; null values do not match "UNKNOWN" and add no
     * violation.
     */
    private void validateLoanDeclaration(CreditProfile creditProfile, ValidationErrors errors) {
        if ("UNKNOWN".equals(creditProfile.getHasCreditCard()) ||
                "UNKNOWN".equals(creditProfile.getHasLoan())) {
            errors.addViolation(PROP_LOAN_DECLARATION, "error_empty_loan_declaration");
        }
    }

    private void validateOpenCredit(CreditProfile creditProfile, ValidationErrors errors) {
        if (TextUtils.isEmpty(creditProfile.getOpenCredit())) {
            errors.addViolation(PROP_OPEN_CREDIT, "error_empty_open_credit");
        }
    }

    /**
     * Unknown keys add nothing and return the errors unchanged; args is not read.
     */
    @Override
    public ValidationErrors validateField(CreditProfile model, String property, ValidationErrors errors, Object... args) {
        if (errors == null) {
            errors = new ValidationErrors();
        }
        switch (property) {
            case PROP_FIRST_CREDIT:
                validateFirstCredit(model, errors);
                break;
            case PROP_LOAN_DECLARATION:
                validateLoanDeclaration(model, errors);
                break;
            case PROP_OPEN_CREDIT:
                validateOpenCredit(model, errors);
                break;
        }
        return errors;
    }

    @Override
    public ValidationErrors validateModel(CreditProfile model, Object... args) {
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
