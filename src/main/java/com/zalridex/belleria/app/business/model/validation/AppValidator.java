/*
 * Holds the length limits and regular expressions shared by the model validators, which reach them
 * by extending this class; it adds no validation of its own.
 */
package com.zalridex.belleria.app.business.model.validation;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.common.validation.Validator;

public abstract class AppValidator<T extends Entity> extends Validator<T> {

    protected static final int EMAIL_ADDRESS_CHAR_LIMIT = 70;
    protected static final int NAME_MIN_CHAR_LIMIT = 3;
    protected static final int FIRST_NAME_CHAR_LIMIT = 26;
    protected static final int LAST_NAME_CHAR_LIMIT = 26;
    protected static final int MIDDLE_NAME_CHAR_LIMIT = 26;
    protected static final int COMPANY_NAME_MIN_CHAR_LIMIT = 3;
    protected static final int COMPANY_NAME_MAX_CHAR_LIMIT = 255;
    protected static final int PHONE_NUMBER_CHAR_LIMIT = 10;
    protected static final int ADDRESS_LINE_1_MIN_CHAR_LIMIT = 3;
    public static final int ADDRESS_LINE_1_MAX_CHAR_LIMIT = 40;
    protected static final int ADDRESS_LINE_2_MIN_CHAR_LIMIT = 3;
    protected static final int ADDRESS_LINE_2_MAX_CHAR_LIMIT = 80;
    protected static final int PINCODE_CHAR_LIMIT = 6;
    protected static final int BANK_ACCOUNT_MIN_CHAR_LIMIT = 6;
    protected static final int BANK_ACCOUNT_MAX_CHAR_LIMIT = 25;
    protected static final int IFSC_CHAR_LIMIT = 11;

    public static final String NAME_PATTERN_THREE_CONSECUTIVE_CHARACTERS = "[a-zA-Z ]*([a-zA-Z])\\1\\1+[a-zA-Z ]*";
    /**
     * Matches a whole address-style string that contains one allowed character three or more times
     * in a row, through the back-reference to group 2, e.g. "Flat 111".
     */
    public static final String ADDRESS_PATTERN_THREE_CONSECUTIVE_CHARACTERS = "([a-zA-Z0-9 ]|[./,-])*([a-zA-Z0-9 ]|[./,-])\\2\\2+([a-zA-Z0-9 ]|[./,-])*";

    /**
     * The star also accepts an empty string, so emptiness must be checked separately.
     */
    public static final String NAME_PATTERN = "[a-zA-Z ]*";
    public static final String ADDRESS_PATTERN = "([a-zA-Z0-9 ]|[./,-])*";
    public static final String CITY_PATTERN = "[a-zA-Z ]*";
    public static final String STATE_PATTERN = "[a-zA-Z& ]*";
    public static final String PIN_CODE_PATTERN = "[0-9]{6}";
    public static final String PAN_PATTERN = "^[a-zA-Z]{3}[pP]{1}[a-zA-Z]{1}[0-9]{4}[a-zA-Z]{1}$";
    public static final String EMAIL_ID_PATTERN = "^[^@]+@[^@]+\\.[^@]+$";
    public static final String ACCOUNT_NUMBER_PATTERN = "([0-9])*";
    public static final String IFSC_PATTERN = "([a-zA-Z0-9])*";
    /**
     * Unanchored, for use with find(): any non-digit repeated at least three times in a row, such
     * as "..." or "zzz", while runs of digits are allowed.
     */
    public static final String REPEATED_CHARACTER_REGEX = "([^0-9])\\1{2,}";


    public static final int OFFICE_PHONE_NUMBER_LENGTH = 10;
    public static final int OFFICE_PHONE_NUMBER_ALLOWED_PREFIX_SIZE = 1;
}
