/*
 * Validates a Profile in one of two modes. The Aadhaar-card mode checks the card's name, number,
 * date of birth, gender and status; the PROFILE mode checks the customer's current city and
 * marital status. The mode and an optional-Aadhaar flag are stored on the instance that
 * getInstance shares, so they must be set before validateModel and stay in effect for every later
 * caller. validateModel picks the property list for the mode and feeds each key through
 * validateField. validateField dispatches to a private check that appends error codes to one
 * ValidationErrors; the name check stops at its first failure.
 */
package com.zalridex.belleria.app.business.model.validation;

import android.text.TextUtils;

import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.Profile;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

import java.util.regex.Pattern;

public class ProfileValidator extends AppValidator<Profile> {

    /**
     * Mode values for setValidationModel. AADHAAR_CARD is zero, so a new instance is in this mode
     * until another value is set.
     */
    public static final int AADHAAR_CARD = 0;
    public static final int PROFILE = 1;

    @interface ProfileValidationModel {
    }

    public static final String PROP_NAME = "NAME";
    public static final String PROP_FNAME = "FNAME";
    public static final String PROP_MNAME = "MNAME";
    public static final String PROP_LNAME = "LNAME";
    public static final String PROP_AADHAAR_ID = "AADHAAR_ID";
    public static final String PROP_DOB = "DOB";
    public static final String PROP_GENDER = "GENDER";
    public static final String PROP_CURRENT_CITY = "CURRENT_CITY";
    public static final String PROP_MARITAL_STATUS = "MARITAL_STATUS";
    public static final String PROP_AADHAAR_STATUS = "AADHAAR_STATUS";

    /**
     * Keys that validateModel checks in any mode other than PROFILE.
     */
    public static final String[] sAadhaarProperties = new String[]{
            ProfileValidator.PROP_NAME,
            ProfileValidator.PROP_AADHAAR_ID,
            ProfileValidator.PROP_DOB,
            ProfileValidator.PROP_GENDER,
            ProfileValidator.PROP_AADHAAR_STATUS
    };

    /**
     * Keys that validateModel checks in PROFILE mode.
     */
    public static final String[] sCustomerProperties = new String[]{
            ProfileValidator.PROP_CURRENT_CITY,
            PROP_MARITAL_STATUS
    };

    private static ProfileValidator sInstance;

    /**
     * When true, an empty Aadhaar number or status adds no error; a number that is present must
     * still be 12 characters.
     */
    private boolean aadhaarOptional;

    private int mValidationModel;

    public static ProfileValidator getInstance() {
        if (sInstance == null) {
            sInstance = new ProfileValidator();
        }
        return sInstance;
    }

    private Pattern mNamePattern;
    private Pattern mNameConsecutiveCharactersPattern;

    public ProfileValidator() {
        // The whole string must consist of letters and spaces; an empty string also matches.
        mNamePattern = Pattern.compile("[a-zA-Z ]*");
        // Finds any non-digit character repeated three or more times in a row, ignoring case. So
        // "Aaab" and three spaces in a row are flagged, while "111" is not.
        mNameConsecutiveCharactersPattern = Pattern.compile("([^0-9])\\1{2,}", Pattern.CASE_INSENSITIVE);
    }

    /**
     * Only the length is checked: any 12-character value passes, and an empty value fails only
     * when the Aadhaar is not optional.
     */
    private void validateAadhaarNumber(AadhaarCard aadhaarCard, ValidationErrors validationErrors) {
        if (TextUtils.isEmpty(aadhaarCard.getAadhaarNumber())) {
            if (!isAadhaarOptional()) {
                validationErrors.addError(PROP_AADHAAR_ID,
                        "error_empty_aadhaar_no",
                        "Aadhaar Number is a mandatory field");
            }
        }

        if (!TextUtils.isEmpty(aadhaarCard.getAadhaarNumber())) {
            if (aadhaarCard.getAadhaarNumber().length() != 12) {
                validationErrors.addError(PROP_AADHAAR_ID, "error_length_aadhaar_no");
            }
        }
    }

    private void validateAadhaarStatus(AadhaarCard aadhaarCard, ValidationErrors errors) {
        // The optional flag is tested first, so an optional Aadhaar never gets a status error,
        // even when a number is present.
        if (!isAadhaarOptional() && TextUtils.isEmpty(aadhaarCard.getStatus())) {
            errors.addError(PROP_AADHAAR_STATUS, "error_empty_aadhaar_status");
        }
    }

    private void validateCurrentCity(Profile profile, ValidationErrors prop) {
        if (TextUtils.isEmpty(profile.getCurrentCity())) {
            prop.addError(PROP_CURRENT_CITY, "error_empty_current_city_aadhaar");
        }
    }

    private void validateDOB(AadhaarCard aadhaarCard, ValidationErrors validationErrors) {
        if (TextUtils.isEmpty(aadhaarCard.getDateOfBirth())) {
            validationErrors.addError(PROP_DOB,
                    "error_empty_dob",
                    "Date of birth is a mandatory field");
        }
    }

    private void validateGender(AadhaarCard aadhaarCard, ValidationErrors validationErrors) {
        if (TextUtils.isEmpty(aadhaarCard.getGender())) {
            validationErrors.addError(PROP_GENDER, "error_empty_gender");
        }
    }

    private void validateMaritalStatus(String maritalStatus, ValidationErrors validationErrors) {
        if (TextUtils.isEmpty(maritalStatus)) {
            validationErrors.addError(PROP_MARITAL_STATUS, "error_empty_marital_status");
        }
    }

    private void validateName(AadhaarCard aadhaarCard, ValidationErrors validationErrors) {
        // Empty-field checks come first and each one returns, so later checks may assume the first
        // and last names are non-empty. Every failure is recorded under both the specific field
        // key and PROP_NAME.
        if (TextUtils.isEmpty(aadhaarCard.getFirstName()) && TextUtils.isEmpty(aadhaarCard.getLastName())) {
            validationErrors.addError(PROP_FNAME, "error_empty_firstname");
            validationErrors.addError(PROP_LNAME, "error_empty_lastname");
            validationErrors.addError(PROP_NAME, "error_empty_firstname_lastname",
                    "First Name and Last Name are mandatory fields");
            return;
        } else if (TextUtils.isEmpty(aadhaarCard.getFirstName())) {
            validationErrors.addError(PROP_FNAME, "error_empty_firstname");
            validationErrors.addError(PROP_NAME, "error_empty_firstname", "First Name is a mandatory field");
            return;
        } else if (TextUtils.isEmpty(aadhaarCard.getLastName())) {
            validationErrors.addError(PROP_LNAME, "error_empty_lastname");
            validationErrors.addError(PROP_NAME, "error_empty_lastname", "Last Name is a mandatory field");
            return;
        }

        // first name validations
        if (aadhaarCard.getFirstName().length() > FIRST_NAME_CHAR_LIMIT) {
            // Length limits are tested in the order first, middle, last, and each branch returns,
            // so only the first limit exceeded is reported.
            validationErrors.addError(PROP_FNAME, "error_exceeded_firstname");
            validationErrors.addError(PROP_NAME, "error_exceeded_firstname");
            return;
        }

        // middle name validations
        if (aadhaarCard.getMiddleName().length() > MIDDLE_NAME_CHAR_LIMIT) {
            validationErrors.addError(PROP_MNAME, "error_exceeded_middlename");
            validationErrors.addError(PROP_NAME, "error_exceeded_middlename");
            return;
        }

        // last name validations
        if (aadhaarCard.getLastName().length() > LAST_NAME_CHAR_LIMIT) {
            validationErrors.addError(PROP_LNAME, "error_exceeded_lastname");
            validationErrors.addError(PROP_NAME, "error_exceeded_lastname");
            return;
        }

        if (!mNamePattern.matcher(aadhaarCard.getFirstName()).matches()) {
            validationErrors.addError(PROP_FNAME, "error_invalid_firstname");
            validationErrors.addError(PROP_NAME, "error_invalid_firstname");
            return;
        }

        // The middle name is never tested for emptiness, so it must be non-null here; an empty
        // middle name passes every middle-name check.
        if (!mNamePattern.matcher(aadhaarCard.getMiddleName()).matches()) {
            validationErrors.addError(PROP_MNAME, "error_invalid_middlename");
            validationErrors.addError(PROP_NAME, "error_invalid_middlename");
            return;
        }

        if (!mNamePattern.matcher(aadhaarCard.getLastName()).matches()) {
            validationErrors.addError(PROP_LNAME, "error_invalid_lastname");
            validationErrors.addError(PROP_NAME, "error_invalid_lastname");
            return;
        }

        // Repetition is tested only after all three names have passed the character-set check, so
        // a name containing digits never reaches this point.
        if (mNameConsecutiveCharactersPattern.matcher(aadhaarCard.getFirstName()).find()) {
            validationErrors.addError(PROP_FNAME, "error_invalid_firstname");
            validationErrors.addError(PROP_NAME, "error_invalid_firstname");
            return;
        }

        if (mNameConsecutiveCharactersPattern.matcher(aadhaarCard.getMiddleName()).find()) {
            validationErrors.addError(PROP_MNAME, "error_invalid_middlename");
            validationErrors.addError(PROP_NAME, "error_invalid_middlename");
            return;
        }

        if (mNameConsecutiveCharactersPattern.matcher(aadhaarCard.getLastName()).find()) {
            validationErrors.addError(PROP_LNAME, "error_invalid_lastname");
            validationErrors.addError(PROP_NAME, "error_invalid_lastname");
            return;
        }

        // The names are compared after trimming and with case: "Ravi " and "Ravi" are flagged,
        // while "ravi" and "Ravi" are not.
        if (aadhaarCard.getFirstName().trim().equals(aadhaarCard.getLastName().trim())) {
            validationErrors.addError(PROP_NAME, "error_first_last_name_same");
            return;
        }
    }

    public boolean isAadhaarOptional() {
        return aadhaarOptional;
    }

    public void setAadhaarOptional(boolean aadhaarOptional) {
        this.aadhaarOptional = aadhaarOptional;
    }

    /**
     * The mode is stored on the shared instance, so it applies to every later validateField and
     * validateModel call until it is changed.
     */
    public void setValidationModel(@ProfileValidationModel int validationModel) {
        mValidationModel = validationModel;
    }

    @Override
    public ValidationErrors validateField(Profile profile, String fieldName, ValidationErrors validationErrors, Object... validationModelValues) {
        if (validationErrors == null) {
            validationErrors = new ValidationErrors();
        }

        AadhaarCard aadhaarCard = profile.getAadhaarCard();

        // In Aadhaar-card mode, a missing card returns with no errors for any key. In PROFILE mode
        // the card may be null, and only the city and marital-status keys work without it.
        if (mValidationModel == AADHAAR_CARD && aadhaarCard == null) {
            return validationErrors;
        }

        // Keys not listed here, such as PROP_FNAME, PROP_MNAME and PROP_LNAME, add no error; those
        // keys only tag errors.
        switch (fieldName) {
            case PROP_NAME:
                validateName(aadhaarCard, validationErrors);
                break;

            case PROP_AADHAAR_ID:
                validateAadhaarNumber(aadhaarCard, validationErrors);
                break;

            case PROP_DOB:
                validateDOB(aadhaarCard, validationErrors);
                break;

            case PROP_GENDER:
                validateGender(aadhaarCard, validationErrors);
                break;

            case PROP_CURRENT_CITY:
                validateCurrentCity(profile, validationErrors);
                break;

            case PROP_MARITAL_STATUS:
                validateMaritalStatus(profile.getMaritalStatus(), validationErrors);
                break;

            case PROP_AADHAAR_STATUS:
                validateAadhaarStatus(aadhaarCard, validationErrors);
                break;
        }

        return validationErrors;
    }

    @Override
    public ValidationErrors validateModel(Profile profile, Object... validationModelValues) {
        ValidationErrors validationErrors = new ValidationErrors();

        if (profile == null) {
            return validationErrors;
        }

        String[] properties;

        // Any mode value other than PROFILE, including the default, selects the Aadhaar
        // properties.
        if (mValidationModel == PROFILE) {
            properties = sCustomerProperties;
        } else {
            properties = sAadhaarProperties;
        }

        for (String prop : properties) {
            validateField(profile, prop, validationErrors);
        }

        return validationErrors;
    }
}
