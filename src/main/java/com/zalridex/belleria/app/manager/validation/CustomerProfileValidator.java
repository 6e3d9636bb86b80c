/*
 * Checks a CustomerProfile for a loan reason, nationality and educational qualification, adding an
 * error key for each one that is empty. validateModel runs validateField over sProperties;
 * validateField dispatches by name and writes into a shared ValidationErrors, creating one if it
 * is null. The nationality and qualification checks are public and can also be called directly
 * with a caller's collection.
 */
package com.zalridex.belleria.app.manager.validation;

import android.text.TextUtils;

import com.zalridex.belleria.app.libs.base.utils.validation.AppValidator;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.model.CustomerProfile;

public class CustomerProfileValidator extends AppValidator<CustomerProfile> {
    private static CustomerProfileValidator sInstance;
    /**
     * Errors for this check are stored under the key "LOAN_REASON", which differs from the
     * constant's name.
     */
    public static final String PROP_REQUEST_REASON = "LOAN_REASON";
    public static final String PROP_NATIONALITY = "NATIONALITY";
    public static final String PROP_EDUCATIONAL_QUALIFICATION = "EDUCATIONAL_QUALIFICATION";
    /**
     * Sets the order of checks in validateModel: reason, then nationality, then educational
     * qualification.
     */
    private static final String[] sProperties = {PROP_REQUEST_REASON, PROP_NATIONALITY, PROP_EDUCATIONAL_QUALIFICATION};

    public static CustomerProfileValidator getInstance() {
        if (sInstance == null)
            sInstance = new CustomerProfileValidator();

        return sInstance;
    }

    /**
     * An empty reason adds an error under "LOAN_REASON". A value equal to "others" in any case,
     * for example "Others", adds "error_empty_reason" under "OTHER_REASON", a key not listed in
     * sProperties. Only getLoanReason is read here, so that value alone always triggers this
     * violation.
     */
    private void validateReason(CustomerProfile profile, ValidationErrors violations) {
        if (TextUtils.isEmpty(profile.getLoanReason())){
            violations.addViolation(PROP_REQUEST_REASON, "error_empty_reason");
        }else{
            String loanReasonId = profile.getLoanReason();
            if (loanReasonId.equalsIgnoreCase("others")) {
                violations.addViolation("OTHER_REASON", "error_empty_reason");
            }
        }
    }

    public void validateEducationalQualification(CustomerProfile profile, ValidationErrors violations) {
        if (TextUtils.isEmpty(profile.getEducationalQualification())) {
            violations.addViolation(PROP_EDUCATIONAL_QUALIFICATION, "error_empty_educational_qualification");
        }
    }

    public void validateNationality(CustomerProfile profile, ValidationErrors violations) {
        if (TextUtils.isEmpty(profile.getNationality())) {
            violations.addViolation(PROP_NATIONALITY, "error_empty_nationality");
        }
    }

    @Override
    public ValidationErrors validateField(CustomerProfile profile, String field, ValidationErrors violations, Object... extra) {
        // Results go into the caller's collection when one is given; an unrecognized field name
        // adds nothing.
        if (violations == null)
            violations = new ValidationErrors();

        switch (field) {
            case PROP_EDUCATIONAL_QUALIFICATION:
                validateEducationalQualification(profile, violations);
                break;
            case PROP_NATIONALITY:
                validateNationality(profile, violations);
                break;
            case PROP_REQUEST_REASON:
                validateReason(profile, violations);
                break;
        }

        return violations;
    }

    @Override
    public ValidationErrors validateModel(CustomerProfile profile, Object... extra) {
        ValidationErrors violations = new ValidationErrors();
        // A null profile returns an empty result with no violations.
        if (profile == null)
            return violations;

        for (String property : sProperties) {
            validateField(profile, property, violations, new Object[0]);
        }
        return violations;
    }
}
