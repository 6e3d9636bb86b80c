/*
 * Validates bank details held in a BankInfo: bank name, account number and IFSC, each reported
 * under its own property key. validateModel feeds every key through validateField into one shared
 * ValidationErrors, and each private check adds at most one error code. The account number is
 * checked only by length, and the IFSC by length and an alphanumeric pattern.
 */
package com.zalridex.belleria.app.business.model.validation;

import android.text.TextUtils;

import com.zalridex.belleria.app.business.model.BankInfo;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

import java.util.regex.Pattern;

public class BankInfoValidator extends AppValidator<BankInfo> {

    public static final String PROP_ACCOUNT_NUMBER = "ACCOUNT_NUMBER";
    public static final String PROP_BANK_NAME = "BANK_NAME";
    public static final String PROP_IFSC = "IFSC";

    private Pattern mAccountNumberPattern;
    private Pattern mIfscPattern;
    private static BankInfoValidator sInstance;
    /**
     * Bank name is checked first, so its error precedes the others in the result.
     */
    private static final String[] sProperties = new String[]{
            PROP_BANK_NAME,
            PROP_ACCOUNT_NUMBER,
            PROP_IFSC
    };

    /**
     * Lazily creates one shared instance that later calls reuse.
     */
    public static BankInfoValidator getInstance() {
        if (sInstance == null) {
            sInstance = new BankInfoValidator();
        }
        return sInstance;
    }

    public BankInfoValidator() {
        mAccountNumberPattern = Pattern.compile(ACCOUNT_NUMBER_PATTERN);
        mIfscPattern = Pattern.compile(IFSC_PATTERN);
    }



    /**
     * Length must be 6 to 25 inclusive: "12345" fails and "123456" passes, and the characters are
     * not examined here.
     */
    private void validateAccountNumber(BankInfo model, ValidationErrors errors) {
        if (TextUtils.isEmpty(model.getAccountNumber())) {
            errors.addError(PROP_ACCOUNT_NUMBER, "error_empty_account_number");
        } else if (model.getAccountNumber().length() < BANK_ACCOUNT_MIN_CHAR_LIMIT
                || model.getAccountNumber().length() > BANK_ACCOUNT_MAX_CHAR_LIMIT) {
            errors.addError(PROP_ACCOUNT_NUMBER, "error_invalid_account_number");
        }
    }

    /**
     * The two length tests together require exactly 11 characters, and then every character must
     * be a letter or digit; e.g. "ABCD0123456" passes and "ABCD-123456" fails on the hyphen.
     */
    private void validateIfsc(BankInfo model, ValidationErrors errors) {
        if (TextUtils.isEmpty(model.getIfsc())) {
            errors.addError(PROP_IFSC, "error_empty_ifsc");
        } else if (model.getIfsc().length() < IFSC_CHAR_LIMIT
                || model.getIfsc().length() > IFSC_CHAR_LIMIT
                || !mIfscPattern.matcher(model.getIfsc()).matches()) {
            errors.addError(PROP_IFSC, "error_invalid_ifsc");
        }
    }

    private void validateBankName(BankInfo model, ValidationErrors errors) {
        if (TextUtils.isEmpty(model.getBankName())) {
            errors.addError(PROP_BANK_NAME, "error_bank_name_empty");
        }
    }

    /**
     * Creates a container when given null; an unrecognised field leaves it unchanged.
     */
    @Override
    public ValidationErrors validateField(BankInfo model, String field, ValidationErrors errors, Object... data) {
        if (errors == null) {
            errors = new ValidationErrors();
        }
        switch (field) {
            case PROP_ACCOUNT_NUMBER:
                validateAccountNumber(model, errors);
                break;
            case PROP_IFSC:
                validateIfsc(model, errors);
                break;
            case PROP_BANK_NAME:
                validateBankName(model, errors);
                break;
        }
        return errors;
    }

    @Override
    public ValidationErrors validateModel(BankInfo model, Object... data) {
        ValidationErrors errors = new ValidationErrors();
        // A null model returns an empty result, which reads the same as a valid one.
        if (model == null) {
            return errors;
        }
        for (String property : sProperties) {
            validateField(model, property, errors);
        }
        return errors;
    }
}
