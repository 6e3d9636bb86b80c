/*
 * Checks that an ApplicationModel carries the three values the application needs: the
 * linked-mobile answer, the current-address answer and the usage-consent date. Each check only
 * tests for a null or empty string, without parsing the value, and adds one error code under its
 * property key. validateModel runs them in the order of sProperties into one ValidationErrors,
 * while validateField runs a single check and can start from a null container.
 */
package com.zalridex.belleria.app.business.model.validation;

import android.text.TextUtils;

import com.zalridex.belleria.app.business.model.ApplicationModel;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

public class ApplicationModelValidator extends AppValidator<ApplicationModel> {

    public static final String PROP_HAS_AADHAAR_LINKED_MOBILE = "PROP_HAS_AADHAAR_LINKED_MOBILE";
    public static final String PROP_IS_CURRENT_ADDRESS_AADHAAR_LINKED_ADDRESS = "PROP_IS_CURRENT_ADDRESS_AADHAAR_LINKED_ADDRESS";
    public static final String PROP_AADHAAR_USAGE_CONSENT_DATE = "PROP_AADHAAR_USAGE_CONSENT_DATE";

    private static ApplicationModelValidator sInstance;

    /**
     * Lazily creates one shared instance; the validator holds no per-call state, so one instance
     * serves all callers.
     */
    public static ApplicationModelValidator getInstance() {
        if (sInstance == null) {
            sInstance = new ApplicationModelValidator();
        }
        return sInstance;
    }

    private static final String[] sProperties = new String[]{
            PROP_HAS_AADHAAR_LINKED_MOBILE,
            PROP_IS_CURRENT_ADDRESS_AADHAAR_LINKED_ADDRESS,
            PROP_AADHAAR_USAGE_CONSENT_DATE
    };

    public ApplicationModelValidator() {
    }

    /**
     * The model must be non-null here, which validateModel ensures before calling in.
     */
    private void validateAadhaarSameMobile(ApplicationModel model, ValidationErrors errors) {
        if (TextUtils.isEmpty(model.getHasAadhaarLinkedMobile())) {
            errors.addError(PROP_HAS_AADHAAR_LINKED_MOBILE, "error_aadhaar_mobile_empty");
        }
    }

    private void validateAadhaarSameAddress(ApplicationModel model, ValidationErrors errors) {
        if (TextUtils.isEmpty(model.getIsCurrentAddressAadhaarLinkedAddress())) {
            errors.addError(PROP_IS_CURRENT_ADDRESS_AADHAAR_LINKED_ADDRESS, "error_aadhaar_address_empty");
        }
    }

    private void validateAadhaarConsent(ApplicationModel model, ValidationErrors errors) {
        // The date string is only tested for presence, so any non-empty text passes.
        if (TextUtils.isEmpty(model.getAadhaarUsageConsentDate())) {
            errors.addError(PROP_AADHAAR_USAGE_CONSENT_DATE, "error_empty_aadhaar_consent");
        }
    }

    /**
     * An unrecognised field adds nothing; the container is returned either way so calls can be
     * chained.
     */
    @Override
    public ValidationErrors validateField(ApplicationModel model, String field, ValidationErrors errors, Object... data) {
        if (errors == null) {
            errors = new ValidationErrors();
        }
        switch (field) {
            case PROP_HAS_AADHAAR_LINKED_MOBILE:
                validateAadhaarSameMobile(model, errors);
                break;
            case PROP_IS_CURRENT_ADDRESS_AADHAAR_LINKED_ADDRESS:
                validateAadhaarSameAddress(model, errors);
                break;
            case PROP_AADHAAR_USAGE_CONSENT_DATE:
                validateAadhaarConsent(model, errors);
                break;
        }
        return errors;
    }

    @Override
    public ValidationErrors validateModel(ApplicationModel model, Object... data) {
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
