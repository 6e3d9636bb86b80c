/*
 * Checks that a CreditProfile's first-credit and open-credit values are non-empty, adding one
 * error name under a field's key for each empty value; validateModel runs both keys through
 * validateField's switch against one shared errors object.
 */
package com.zalridex.belleria.app.business.model.validation;

import android.text.TextUtils;

import com.zalridex.belleria.app.business.model.CreditProfile;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

public class CreditProfileValidator extends AppValidator<CreditProfile> {
    /**
     * These keys are private, so only this class can name them; validateField with any other
     * string adds nothing.
     */
    private static final String PROP_FIRST_CREDIT = "FIRST_CREDIT";
    private static final String PROP_OPEN_CREDIT = "OPEN_CREDIT";


    private static CreditProfileValidator sInstance;
    private static final String[] sProperties = {
            PROP_FIRST_CREDIT,
            PROP_OPEN_CREDIT,
    };

    /**
     * Created on first use and shared afterwards; the class has no instance fields, so all callers
     * get the same checker.
     */
    public static CreditProfileValidator getInstance() {
        if (sInstance == null) {
            sInstance = new CreditProfileValidator();
        }

        return sInstance;
    }


    @Override
    public ValidationErrors validateField(CreditProfile model, String propertyName,
                                          ValidationErrors errors, Object... args)  {
        // A null errors argument gets a fresh object; otherwise errors are added to the caller's
        // object, which is then returned.
        if (errors == null) {
            errors = new ValidationErrors();
        }

        switch (propertyName) {
            case PROP_FIRST_CREDIT:
                validateFirstCredit(model, errors);
                break;

            case PROP_OPEN_CREDIT:
                validateOpenCredit(model, errors);
                break;
        }

        return errors;
    }

    /**
     * Validates all fields in {@link CreditProfile} model.
     *
     * @return empty object if model == null
     */
    @Override
    public ValidationErrors validateModel(CreditProfile model, Object... args) {
        ValidationErrors validationErrors = new ValidationErrors();

        if (model == null) {
            return validationErrors;
        }

        for (String property: sProperties) {
            // Both checks share one errors object; neither reads args.
            validateField(model, property, validationErrors, new Object[0]);
        }
        return validationErrors;
    }


    private void validateFirstCredit(CreditProfile model, ValidationErrors validationErrors) {
        String errorName;


        // TextUtils.isEmpty treats null and "" alike; whitespace-only text such as " " is not
        // empty and passes.
        if (TextUtils.isEmpty(model.getFirstCredit())) {
            errorName = "error_empty_first_credit";
        } else {
            return;
        }

        validationErrors.addError(PROP_FIRST_CREDIT, errorName);
    }

    private void validateOpenCredit(CreditProfile model, ValidationErrors validationErrors) {
        String errorName;


        if (TextUtils.isEmpty(model.getOpenCredit())) {
            errorName = "error_empty_open_credit";
        } else {
            return;
        }

        validationErrors.addError(PROP_OPEN_CREDIT, errorName);
    }
}
