/*
 * Checks that a CustomerProfile has a loan reason, a nationality and an educational qualification,
 * appending error names under property keys to a ValidationErrors object. validateModel runs all
 * three keys in order through validateField's switch against one shared errors object, and the two
 * public field checks may also be called directly.
 */
package com.zalridex.belleria.app.business.model.validation;

import android.text.TextUtils;

import com.zalridex.belleria.app.business.model.CustomerProfile;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

public class CustomerProfileValidator extends AppValidator<CustomerProfile> {
    public static final String PROP_REQUEST_REASON = "LOAN_REASON";
    public static final String PROP_NATIONALITY = "NATIONALITY";
    public static final String PROP_EDUCATIONAL_QUALIFICATION = "EDUCATIONAL_QUALIFICATION";


    private static CustomerProfileValidator sInstance;
    private static final String[] sProperties = {
            PROP_REQUEST_REASON,
            PROP_NATIONALITY,
            PROP_EDUCATIONAL_QUALIFICATION,
    };

    public static CustomerProfileValidator getInstance() {
        if (sInstance == null) {
            sInstance = new CustomerProfileValidator();
        }

        return sInstance;
    }


    @Override
    public ValidationErrors validateField(CustomerProfile model, String propertyName,
                                          ValidationErrors validationErrors, Object... args)  {
        // A null argument gets a fresh errors object; otherwise errors are appended to the
        // caller's object, which is then returned.
        if (validationErrors == null) {
            validationErrors = new ValidationErrors();
        }

        switch (propertyName) {
            case PROP_REQUEST_REASON:
                validateReason(model, validationErrors);
                break;

            case PROP_NATIONALITY:
                validateNationality(model, validationErrors);
                break;

            case PROP_EDUCATIONAL_QUALIFICATION:
                validateEducationalQualification(model, validationErrors);
                break;


        }

        return validationErrors;
    }

    /**
     * Validates all fields in {@link CustomerProfile} model.
     *
     * @return empty object if model == null
     */
    @Override
    public ValidationErrors validateModel(CustomerProfile model, Object... args) {
        ValidationErrors validationErrors = new ValidationErrors();

        if (model == null) {
            return validationErrors;
        }

        // Each key adds at most one error, so a fully empty profile yields three.
        for (String property: sProperties) {
            validateField(model, property, validationErrors, new Object[0]);
        }
        return validationErrors;
    }

    /**
     * Both failures use error_empty_reason but differ in key. An empty reason goes under
     * LOAN_REASON, and a reason equal to 'others' in any case, e.g. 'Others', goes under
     * LoanRequestValidator.PROP_OTHER_REASON, so that value never passes here. Any other non-empty
     * reason adds nothing.
     */
    private void validateReason(CustomerProfile model, ValidationErrors validationErrors) {
        String propertyName;


        if (TextUtils.isEmpty(model.getLoanReason())) {
            propertyName = PROP_REQUEST_REASON;
        }
        else if (model.getLoanReason().equalsIgnoreCase("others")) {
            propertyName = LoanRequestValidator.PROP_OTHER_REASON;
        }
        else {
            return;
        }
        validationErrors.addError(propertyName, "error_empty_reason");
    }
    
    /**
     * Public and callable without validateField, so validationErrors must be non-null here;
     * nothing in this method creates one.
     */
    public void validateEducationalQualification(CustomerProfile model, ValidationErrors validationErrors) {
        if (TextUtils.isEmpty(model.getEducationalQualification())) {
            validationErrors.addError(PROP_EDUCATIONAL_QUALIFICATION, "error_empty_educational_qualification");
        }
    }

    public void validateNationality(CustomerProfile model, ValidationErrors validationErrors) {
        if (TextUtils.isEmpty(model.getNationality())) {
            validationErrors.addError(PROP_NATIONALITY, "error_empty_nationality");
        }
    }
}
