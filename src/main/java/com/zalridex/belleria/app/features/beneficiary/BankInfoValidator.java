/*
 * Validates a BankInfo's bank name, account number and IFSC, recording each failure in a
 * ValidationErrors as a property name plus a message key. validateModel runs all three checks
 * against one shared error set. validateField runs a single check and creates the set if none is
 * passed. A list of allowed bank names can be passed as the first extra argument.
 */
package com.zalridex.belleria.app.features.beneficiary;

import android.text.TextUtils;

import com.zalridex.belleria.app.libs.base.model.BankInfo;
import com.zalridex.belleria.app.libs.base.utils.validation.AppValidator;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;

import java.util.List;
import java.util.regex.Pattern;

public class BankInfoValidator extends AppValidator<BankInfo> {
    public static final String PROP_BANK_NAME = "BANK_NAME";
    public static final String PROP_ACCOUNT_NUMBER = "ACCOUNT_NUMBER";
    public static final String PROP_IFSC = "IFSC";
    /**
     * Created lazily on the first getInstance call and shared afterwards.
     */
    private static BankInfoValidator sInstance;
    private static final String[] sProperties = {PROP_BANK_NAME, PROP_ACCOUNT_NUMBER, PROP_IFSC};
    private Pattern mAccountNumberPattern = Pattern.compile("([0-9])*");
    private Pattern mIfscPattern = Pattern.compile("([a-zA-Z0-9])*");

    public static BankInfoValidator getInstance() {
        if (sInstance == null)
            sInstance = new BankInfoValidator();

        return sInstance;
    }

    @Override
    public ValidationErrors validateField(BankInfo model, String property, ValidationErrors validationErrors, Object... args) {
        // A null set is replaced by a new one, so callers can start with null and keep passing the
        // returned set; an unknown property adds nothing.
        if (validationErrors == null)
            validationErrors = new ValidationErrors();

        switch (property) {
            case PROP_BANK_NAME:
                validateBankName(model, validationErrors, args);
                break;

            case PROP_ACCOUNT_NUMBER:
                validateAccountNumber(model, validationErrors);
                break;

            case PROP_IFSC:
                validateIfsc(model, validationErrors);
                break;
        }

        return validationErrors;
    }

    private void validateIfsc(BankInfo model, ValidationErrors validationErrors) {
        // Checks stop at the first failure: empty, then length outside 10 to 11, then any
        // character that is not a letter or digit. Example: an 11-character value of letters and
        // digits passes, while the same length with a hyphen fails the pattern.
        if (TextUtils.isEmpty(model.getIfsc()))
            validationErrors.addViolation(PROP_IFSC, "error_empty_ifsc");
        else if (model.getIfsc().length() < 10 || model.getIfsc().length() > 11)
            validationErrors.addViolation(PROP_IFSC, "error_invalid_ifsc");
        else if (!mIfscPattern.matcher(model.getIfsc()).matches())
            validationErrors.addViolation(PROP_IFSC, "error_invalid_ifsc");
    }

    private void validateAccountNumber(BankInfo model, ValidationErrors validationErrors) {
        // Accepts 6 to 25 characters; 5 or 26 characters give error_invalid_account_number.
        if (TextUtils.isEmpty(model.getAccountNumber()))
            validationErrors.addViolation(PROP_ACCOUNT_NUMBER, "error_empty_account_number");
        else if (model.getAccountNumber().length() < 6)
            validationErrors.addViolation(PROP_ACCOUNT_NUMBER, "error_invalid_account_number");
        else if (model.getAccountNumber().length() > 25)
            validationErrors.addViolation(PROP_ACCOUNT_NUMBER, "error_invalid_account_number");
    }

    /**
     * The name must be non-empty; when args[0] is a List, the name must also equal one of its
     * entries, and any further args are ignored.
     */
    private void validateBankName(BankInfo model, ValidationErrors validationErrors, Object[] args) {
        if (TextUtils.isEmpty(model.getBankName()))
            validationErrors.addViolation(PROP_BANK_NAME, "error_bank_name_empty");
        else if (args != null && args.length > 0 && args[0] instanceof List && !((List) args[0]).contains(model.getBankName()))
            validationErrors.addViolation(PROP_BANK_NAME, "error_invalid_bank_name");
    }

    @Override
    public ValidationErrors validateModel(BankInfo model, Object... args) {
        ValidationErrors validationErrors = new ValidationErrors();
        // A null model yields an empty set, meaning no violations.
        if (model == null)
            return validationErrors;

        // All three properties share one set, so one call can report several fields, and args
        // reach the bank-name check unchanged.
        for (String property : sProperties) {
            validateField(model, property, validationErrors, args);
        }

        return validationErrors;
    }
}
