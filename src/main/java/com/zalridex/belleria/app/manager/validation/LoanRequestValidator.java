/*
 * Validates a LoanRequest's requested amount and reason, writing violation keys into a
 * ValidationErrors. validateModel runs validateField over three property names that share one
 * result, and validateField routes each name to a private check. Callers get a lazily created
 * shared instance from getInstance.
 */
package com.zalridex.belleria.app.manager.validation;

import android.text.TextUtils;

import com.zalridex.belleria.app.libs.base.utils.validation.AppValidator;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.model.LoanRequest;

public class LoanRequestValidator extends AppValidator<LoanRequest> {

    public static final String PROP_REQUEST_AMOUNT = "AMOUNT";
    public static final String PROP_OTHER_REASON = "OTHER_REASON";
    private static final String PROP_REQUEST_REASON = "LOAN_REASON";

    /**
     * LOAN_REASON has no case in validateField, so it adds nothing during validateModel; the
     * reason is checked when OTHER_REASON is processed.
     */
    private static final String[] sProperties = new String[]{
            PROP_REQUEST_AMOUNT,
            PROP_REQUEST_REASON,
            PROP_OTHER_REASON
    };
    public static LoanRequestValidator sInstance;

    public static LoanRequestValidator getInstance() {

        if (sInstance == null) {
            sInstance = new LoanRequestValidator();
        }

        return sInstance;
    }

    /**
     * A null request, a zero amount and a negative amount all get the same invalid-amount key.
     */
    private void validateAmount(LoanRequest loanRequest, ValidationErrors vr) {
        if (loanRequest != null) {
            if (loanRequest.getUserAskAmount() <= 0) {
                vr.addViolation(PROP_REQUEST_AMOUNT, "error_invalid_amount");
            }
        } else {
            vr.addViolation(PROP_REQUEST_AMOUNT, "error_invalid_amount");
        }
    }

    /**
     * Needs a non-null request. An empty reason is reported under LOAN_REASON, and a reason equal
     * to "others" in any letter case under OTHER_REASON; any other text passes.
     */
    private void validateReason(LoanRequest loanRequest, ValidationErrors vr) {
        if (TextUtils.isEmpty(loanRequest.getLoanRequirementReason())) {
            vr.addViolation(PROP_REQUEST_REASON, "error_empty_reason");
        } else {
            if (loanRequest.getLoanRequirementReason().equalsIgnoreCase("others")) {
                vr.addViolation(PROP_OTHER_REASON, "error_empty_reason");
            }
        }
    }

    @Override
    public ValidationErrors validateField(LoanRequest loanRequest, String fieldName, ValidationErrors vr, Object... extra) {
        if (vr == null)
            vr = new ValidationErrors();
        // fieldName must not be null, since a switch on a null String throws NullPointerException;
        // names without a case leave vr unchanged.
        switch (fieldName) {
            case PROP_REQUEST_AMOUNT:
                validateAmount(loanRequest, vr);
                break;
            case PROP_OTHER_REASON:
                validateReason(loanRequest, vr);
                break;
        }
        return vr;
    }

    @Override
    public ValidationErrors validateModel(LoanRequest addressDetails, Object... extras) {

        ValidationErrors vr = new ValidationErrors();

        if (addressDetails == null)
            return vr;

        for (String property : sProperties) {
            validateField(addressDetails, property, vr);
        }

        return vr;
    }

}
