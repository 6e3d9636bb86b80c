/*
 * Checks a LoanRequest's requested amount and its requirement reason, adding error names under
 * property keys to a ValidationErrors object; validateModel feeds each key in sProperties through
 * validateField's switch with one shared errors object.
 */
package com.zalridex.belleria.app.business.model.validation;

import android.text.TextUtils;

import com.zalridex.belleria.app.business.model.LoanRequest;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

public class LoanRequestValidator extends AppValidator<LoanRequest> {

    public static final String PROP_REQUEST_AMOUNT = "AMOUNT";
    /**
     * Same string as CustomerProfileValidator.PROP_REQUEST_REASON, so reason errors from both
     * validators share the LOAN_REASON key.
     */
    private static final String PROP_REQUEST_REASON = "LOAN_REASON";
    public static final String PROP_OTHER_REASON = "OTHER_REASON";


    static LoanRequestValidator sInstance;
    private static final String[] sProperties = {
            PROP_REQUEST_AMOUNT,
            PROP_REQUEST_REASON,
            PROP_OTHER_REASON,
    };

    public static LoanRequestValidator getInstance() {
        if (sInstance == null) {
            sInstance = new LoanRequestValidator();
        }

        return sInstance;
    }


    @Override
    public ValidationErrors validateField(LoanRequest model, String propertyName,
                                          ValidationErrors validationErrors, Object... args)  {
        // A null argument gets a fresh errors object; otherwise errors are appended to the
        // caller's object, which is then returned.
        if (validationErrors == null) {
            validationErrors = new ValidationErrors();
        }

        // Only AMOUNT and OTHER_REASON have cases, so the reason check runs through the
        // OTHER_REASON key; LOAN_REASON and any other key match nothing and add no error.
        switch (propertyName) {
            case PROP_REQUEST_AMOUNT:
                validateAmount(model, validationErrors);
                break;

            case PROP_OTHER_REASON:
                validateReason(model, validationErrors);
                break;
        }

        return validationErrors;
    }

    /**
     * Validates the properties listed in sProperties of the {@link LoanRequest} model.
     *
     * @return empty object if model == null
     */
    @Override
    public ValidationErrors validateModel(LoanRequest model, Object... args) {
        ValidationErrors validationErrors = new ValidationErrors();

        if (model == null) {
            return validationErrors;
        }

        for (String property: sProperties) {
            validateField(model, property, validationErrors, new Object[0]);
        }
        return validationErrors;
    }

    private void validateAmount(LoanRequest model, ValidationErrors validationErrors) {
        // Zero or negative amounts fail: 0 adds error_invalid_amount and 1 passes. A null model
        // also gets the error instead of throwing.
        if (model == null || model.getUserAskAmount() <= 0) {
            validationErrors.addError(PROP_REQUEST_AMOUNT, "error_invalid_amount");
        }
    }

    private void validateReason(LoanRequest model, ValidationErrors validationErrors) {
        String propertyName;


        // An empty reason is reported under LOAN_REASON, and a reason equal to 'others' ignoring
        // case is reported under OTHER_REASON, both as error_empty_reason; any other text passes.
        if (TextUtils.isEmpty(model.getLoanRequirementReason())) {
            propertyName = PROP_REQUEST_REASON;
        }
        else if (model.getLoanRequirementReason().equalsIgnoreCase("others")) {
            propertyName = PROP_OTHER_REASON;
        }
        else {
            return;
        }
        validationErrors.addError(propertyName, "error_empty_reason");
    }
}
