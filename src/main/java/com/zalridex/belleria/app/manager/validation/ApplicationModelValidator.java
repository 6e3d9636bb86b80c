/*
 * Checks that three Aadhaar-related string fields of an ApplicationModel are non-empty, adding one
 * error key under the matching PROP_ constant for each empty field. Only presence is checked; the
 * content of each value is never inspected. validateModel runs validateField for every name in
 * sProperties, and validateField dispatches to one private check. getInstance lazily creates a
 * single shared instance, which holds no per-model state.
 */
package com.zalridex.belleria.app.manager.validation;

import android.text.TextUtils;

import com.zalridex.belleria.app.libs.base.utils.validation.AppValidator;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.model.ApplicationModel;

public class ApplicationModelValidator extends AppValidator<ApplicationModel> {
    private static ApplicationModelValidator sInstance;
    public static final String PROP_HAS_AADHAAR_LINKED_MOBILE = "PROP_HAS_AADHAAR_LINKED_MOBILE";
    public static final String PROP_IS_CURRENT_ADDRESS_AADHAAR_LINKED_ADDRESS = "PROP_IS_CURRENT_ADDRESS_AADHAAR_LINKED_ADDRESS";
    public static final String PROP_AADHAAR_USAGE_CONSENT_DATE = "PROP_AADHAAR_USAGE_CONSENT_DATE";
    /**
     * This order (mobile, address, consent date) is the order in which validateModel adds errors.
     */
    private static final String[] sProperties = {PROP_HAS_AADHAAR_LINKED_MOBILE, PROP_IS_CURRENT_ADDRESS_AADHAAR_LINKED_ADDRESS, PROP_AADHAAR_USAGE_CONSENT_DATE};

    public static ApplicationModelValidator getInstance() {
        if (sInstance == null) {
            sInstance = new ApplicationModelValidator();
        }

        return sInstance;
    }

    /**
     * The consent date is not parsed, so any non-empty text passes.
     */
    private void validateAadhaarConsent(ApplicationModel application, ValidationErrors violations) {
        if (TextUtils.isEmpty(application.getAadhaarUsageConsentDate())) {
            violations.addViolation(PROP_AADHAAR_USAGE_CONSENT_DATE, "error_empty_aadhaar_consent");
        }
    }

    private void validateAadhaarSameAddress(ApplicationModel application, ValidationErrors violations) {
        if (TextUtils.isEmpty(application.getIsCurrentAddressAadhaarLinkedAddress())) {
            violations.addViolation(PROP_IS_CURRENT_ADDRESS_AADHAAR_LINKED_ADDRESS, "error_aadhaar_address_empty");
        }
    }

    private void validateAadhaarSameMobile(ApplicationModel application, ValidationErrors violations) {
        if (TextUtils.isEmpty(application.getHasAadhaarLinkedMobile())) {
            violations.addViolation(PROP_HAS_AADHAAR_LINKED_MOBILE, "error_aadhaar_mobile_empty");
        }
    }

    @Override
    public ValidationErrors validateField(ApplicationModel application, String field, ValidationErrors violations, Object... extra) {
        // Reuses the caller's collection when one is given; an unrecognized field name leaves it
        // unchanged.
        if (violations == null)
            violations = new ValidationErrors();

        switch (field) {
            case PROP_IS_CURRENT_ADDRESS_AADHAAR_LINKED_ADDRESS:
                validateAadhaarSameAddress(application, violations);
                break;
            case PROP_AADHAAR_USAGE_CONSENT_DATE:
                validateAadhaarConsent(application, violations);
                break;
            case PROP_HAS_AADHAAR_LINKED_MOBILE:
                validateAadhaarSameMobile(application, violations);
                break;
        }
        return violations;
    }

    @Override
    public ValidationErrors validateModel(ApplicationModel application, Object... extra) {
        ValidationErrors violations = new ValidationErrors();
        // A null model returns an empty result, so no field check runs against null.
        if (application == null)
            return violations;

        for (String property : sProperties) {
            validateField(application, property, violations, new Object[0]);
        }

        return violations;
    }
}
