package com.zalridex.belleria.app.libs.base.utils.validation;

import com.zalridex.common.framework.model.DomainModel;

/**
 * Base for validators of DomainModel types. It only declares shared length limits and regex
 * strings and checks none of them itself.
 */
public abstract class AppValidator<T extends DomainModel> extends Validator<T> {

    /*
     * Email Address Limit
     * Max Allowed characters -> 70
     * Min Allowed characters -> NA
     */
    public static final int EMAIL_ADDRESS_CHAR_LIMIT = 70;

    /*
     * First Name Limit
     * Max Allowed characters -> 26
     */

    public static final int FIRST_NAME_CHAR_LIMIT = 26;

    /*
     * Middle Name Limit
     * Max Allowed characters -> 26
     * Min Allowed characters -> NA
     */
    public static final int MIDDLE_NAME_CHAR_LIMIT = 26;

    /*
     * Last Name Limit
     * Max Allowed characters -> 26
     * Min Allowed characters -> NA
     */
    public static final int LAST_NAME_CHAR_LIMIT = 26;

    /*
     * Phone Number Limit
     * Max Allowed characters -> 10
     * Min Allowed characters -> 10
     */
    public static final int PHONE_NUMBER_CHAR_LIMIT = 10;

    /*
     * Company Name Limit
     * Max Allowed characters -> 255
     * Min Allowed characters -> 3
     */
    public static final int COMPANY_NAME_MIN_CHAR_LIMIT = 3;
    /**
     * Company names must be 3 to 255 characters long, inclusive.
     */
    public static final int COMPANY_NAME_MAX_CHAR_LIMIT = 255;

    /*
     * Line of Business Limit
     * Max Allowed characters -> 64
     * Min Allowed characters -> NA
     */
    public static final int LINE_OF_BUSINESS_MAX_LENGTH = 64;

    public static final int OFFICE_PHONE_NUMBER_LENGTH = 10;
    public static final int OFFICE_PHONE_NUMBER_ALLOWED_PREFIX_SIZE = 1;

    /*
     * Bank Account Limit
     * Max Allowed characters -> 25
     * Min Allowed characters -> 6
     */
    public static final int BANK_ACCOUNT_MIN_CHAR_LIMIT = 6;
    /**
     * ACCOUNT_VALIDATION_PATTERN accepts five or more digits, so the six-character minimum comes
     * only from this constant.
     */
    public static final int BANK_ACCOUNT_MAX_CHAR_LIMIT = 25;

    /*
     * IFSC Code Limit
     * Max Allowed characters -> 11
     * Min Allowed characters -> 11
     */
    public static final int IFSC_CHAR_LIMIT = 11;
    /*
     * PIN Code Limit
     * Max Allowed characters -> 6
     * Min Allowed characters -> 6
     */
    public static final int PINCODE_CHAR_LIMIT = 6;

    /*
     * Address Line1 Limit
     * Max Allowed characters -> 40
     * Min Allowed characters -> 3
     */
    public static final int ADDRESS_LINE_1_MIN_CHAR_LIMIT = 3;
    public static final int ADDRESS_LINE_1_MAX_CHAR_LIMIT = 40;

    /*
     * Address Line2 Limit
     * Max Allowed characters -> 80
     * Min Allowed characters -> 3
     */
    public static final int ADDRESS_LINE_2_MIN_CHAR_LIMIT = 3;
    public static final int ADDRESS_LINE_2_MAX_CHAR_LIMIT = 80;

    /*
     * Regex for Email Address
     */
    public static final String EMAIL_ID_PATTERN = "^[a-zA-Z0-9]+(?:[.$&|!~^?*#+_-][a-zA-Z0-9]+)*@[a-zA-Z0-9-]+(?:\\.[a-zA-Z0-9-]+)*$";

    /*
     * Regex for City
     */
    public static final String CITY_PATTERN = "[a-zA-Z. ]*";

    /*
     * Regex for Name
     */
    public static final String NAME_PATTERN = "[a-zA-Z ]*";
    /**
     * Allows letters, digits, space, dot, comma and hyphen. The trailing star also matches an
     * empty string, so an emptiness check has to happen elsewhere.
     */
    public static final String DESIGNATION_PATTERN = "([a-zA-Z0-9 ]|[.,-])*";

    /*
     * Regex for State
     */
    public static final String STATE_PATTERN = "[a-zA-Z& ]*";

    /*
     * Regex for Account Number
     */
    public static final String ACCOUNT_NUMBER_PATTERN = "([0-9])*";

    /*
     * Regex for Account Number validation
     */
    public static final String ACCOUNT_VALIDATION_PATTERN = "[0-9]{5,}";

    /*
     * Regex for Pin Code
     */
    public static final String PIN_CODE_PATTERN = "[0-9]{6}";


    /*
     * Regex for Address
     */
    public static final String ADDRESS_PATTERN = "([a-zA-Z0-9 ]|[./,-])*";

    /*
     * Regex for Config Url
     */
    public static final String CONFIG_URL_PATTERN = ".*s3.*";

    /*
        Regex for sms filter

     */
    public static final String SMS_MATCHER_PATTERN = ".*\\b(?i)(?:otp|passcode|password|pin)\\b.*";
    /**
     * Anchored and exactly ten characters: three letters, P or p, one letter, four digits, one
     * letter. For example, "ABCPX1234Y" matches and "ABCQX1234Y" does not.
     */
    public static final String PAN_PATTERN = "^[a-zA-Z]{3}[pP]{1}[a-zA-Z]{1}[0-9]{4}[a-zA-Z]{1}$";
    /**
     * This restricts only the characters and also matches an empty string. The eleven-character
     * length is held by IFSC_CHAR_LIMIT.
     */
    public static final String IFSC_PATTERN = "([a-zA-Z0-9])*";

    /*
     * Regex to pick up case insensitive matches
     */
    public static final String CASE_INSENSITIVE = "(?i)";

    /*
     *
     * 1.([a-zA-Z0-9 ]|[./,-]) matches a single Valid digit/character from the character buckets
     * 		a-zA-Z - Alphabets in lower/upper case only
     * 		0-9 - Numbers in integer
     * 		space - Allows space
     * 		./,- - Allows Special characters
     * 2.* Greedy Match for any number of digit
     * In the above Regex, the P2 section refers to the forbidden digits
     */
    public static final String ADDRESS_PATTERN_THREE_CONSECUTIVE_CHARACTERS = "([a-zA-Z0-9 ]|[./,-])*([a-zA-Z0-9 ]|[./,-])\\2\\2+([a-zA-Z0-9 ]|[./,-])*";

    /*
     *
     * 1.[a-zA-Z ] matches a single alphabet in upper/lower case representing a character from the buckets
     * 		a-zA-Z - Alphabets in lower/upper case only
     * 		space - Allows space
     * 2.* Greedy Match for any number of digit
     * 3. In the above Regex, the P1 section refers to the forbidden repeating characters set
     */
    public static final String NAME_PATTERN_THREE_CONSECUTIVE_CHARACTERS = "[a-zA-Z ]*([a-zA-Z])\\1\\1+[a-zA-Z ]*";

    //This Regex is used to detect three or more repeated characters, not digits
    public static final String REPEATED_CHARACTER_REGEX = "([^0-9])\\1{2,}";

    /**
     * The dots are unescaped, so each matches any single character, and the text may appear
     * anywhere in the URL.
     */
    public static final String KYC_UPLOAD_URL = ".*upload.files.*";

    /**
     * The parts must appear in the order s3, freshdesk, attachments, with at least one character
     * before s3 and one between s3 and freshdesk.
     */
    public static final String FAQ_ATTACHMENT_URL_PATTERN = ".+s3.+freshdesk.+attachments.*";
}
