/*
 * Validates a Profile in one of two modes. AADHAAR_CARD checks name, Aadhaar number, date of
 * birth, gender and Aadhaar status on the profile's Aadhaar card; PROFILE checks current city and
 * marital status on the profile itself. The mode and the aadhaarOptional flag live on the single
 * instance from getInstance, so setValidationModel and setAadhaarOptional must be called before
 * validating, and they stay in force for every later caller. validateModel picks the key list for
 * the mode and passes each key to validateField, which adds violations to one shared errors
 * object.
 */
package com.zalridex.belleria.app.features.qual.validator;

import android.text.TextUtils;

import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.libs.base.utils.validation.AppValidator;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.model.Profile;

import java.util.regex.Pattern;

public class ProfileValidator extends AppValidator<Profile> {
	/**
	 * A new validator starts in AADHAAR_CARD mode because an int field defaults to 0.
	 */
	public static final int AADHAAR_CARD = 0;
	public static final int PROFILE = 1;

	public static final String PROP_NAME = "NAME";
	public static final String PROP_FNAME = "FNAME";
	public static final String PROP_MNAME = "MNAME";
	public static final String PROP_LNAME = "LNAME";
	public static final String PROP_DOB = "DOB";
	public static final String PROP_GENDER = "GENDER";
	public static final String PROP_AADHAAR_ID = "AADHAAR_ID";
	public static final String PROP_AADHAAR_STATUS = "AADHAAR_STATUS";
	public static final String PROP_CURRENT_CITY = "CURRENT_CITY";
	public static final String PROP_MARITAL_STATUS = "MARITAL_STATUS";

	/**
	 * validateModel adds violations in the order of these keys.
	 */
	public static final String[] sAadhaarProperties = {PROP_NAME, PROP_AADHAAR_ID, PROP_DOB, PROP_GENDER, PROP_AADHAAR_STATUS};
	public static final String[] sCustomerProperties = {PROP_CURRENT_CITY, PROP_MARITAL_STATUS};
	private static ProfileValidator sInstance;

	private int mValidationModel;
	private boolean aadhaarOptional;

	/**
	 * Allows only letters and spaces; the empty string also matches, so an empty middle name
	 * passes this check.
	 */
	private Pattern mNamePattern = Pattern.compile("[a-zA-Z ]*");
	/**
	 * Matches any non-digit repeated three or more times in a row, ignoring case, so "Baaab" and
	 * "Aaab" are rejected while "Bella", with two l's, passes.
	 */
	private Pattern mNameConsecutiveCharactersPattern = Pattern.compile("([^0-9])\\1{2,}", Pattern.CASE_INSENSITIVE);

	public static ProfileValidator getInstance() {
		if (sInstance == null) {
			sInstance = new ProfileValidator();
		}
		return sInstance;
	}

	/**
	 * The else-if chain reports at most one name problem per call, the first one met. Each problem
	 * is added under its own field key and also under PROP_NAME, so either field can show it.
	 */
	private void validateName(AadhaarCard aadhaarCard, ValidationErrors errors) {
		if (TextUtils.isEmpty(aadhaarCard.getFirstName())) {
			errors.addViolation(PROP_FNAME, "error_empty_firstname");
			errors.addViolation(PROP_NAME, "error_empty_firstname");
		} else if (TextUtils.isEmpty(aadhaarCard.getFirstName())) {
			errors.addViolation(PROP_FNAME, "error_empty_firstname");
			errors.addViolation(PROP_NAME, "error_empty_firstname", "First Name is a mandatory field");
		} else if (aadhaarCard.getFirstName().length() > FIRST_NAME_CHAR_LIMIT) {
			errors.addViolation(PROP_FNAME, "error_exceeded_firstname");
			errors.addViolation(PROP_NAME, "error_exceeded_firstname");
		} else if (aadhaarCard.getMiddleName().length() > MIDDLE_NAME_CHAR_LIMIT) {
			errors.addViolation(PROP_MNAME, "error_exceeded_middlename");
			errors.addViolation(PROP_NAME, "error_exceeded_middlename");
		} else if (!mNamePattern.matcher(aadhaarCard.getFirstName()).matches()) {
			errors.addViolation(PROP_FNAME, "error_invalid_firstname");
			errors.addViolation(PROP_NAME, "error_invalid_firstname");
		} else if (!mNamePattern.matcher(aadhaarCard.getMiddleName()).matches()) {
			errors.addViolation(PROP_MNAME, "error_invalid_middlename");
			errors.addViolation(PROP_NAME, "error_invalid_middlename");
		} else if (mNameConsecutiveCharactersPattern.matcher(aadhaarCard.getFirstName()).find()) {
			errors.addViolation(PROP_FNAME, "error_invalid_firstname");
			errors.addViolation(PROP_NAME, "error_invalid_firstname");
		} else if (mNameConsecutiveCharactersPattern.matcher(aadhaarCard.getMiddleName()).find()) {
			errors.addViolation(PROP_MNAME, "error_invalid_middlename");
			errors.addViolation(PROP_NAME, "error_invalid_middlename");
		}
	}

	private void validateAadhaarNumber(AadhaarCard aadhaarCard, ValidationErrors errors) {
		// An empty number with Aadhaar optional gives no error. Only the length of a non-empty
		// number is compared, so an 11-character number gives error_length_aadhaar_no.
		if (TextUtils.isEmpty(aadhaarCard.getAadhaarNumber()) && !isAadhaarOptional()) {
			errors.addViolation(PROP_AADHAAR_ID, "error_empty_aadhaar_no", "Aadhaar Number is a mandatory field");
		}
		if (!TextUtils.isEmpty(aadhaarCard.getAadhaarNumber()) && aadhaarCard.getAadhaarNumber().length() != 12) {
			errors.addViolation(PROP_AADHAAR_ID, "error_length_aadhaar_no");
		}
	}

	private void validateDOB(AadhaarCard aadhaarCard, ValidationErrors errors) {
		if (TextUtils.isEmpty(aadhaarCard.getDateOfBirth())) {
			errors.addViolation(PROP_DOB, "error_empty_dob", "Date of birth is a mandatory field");
		}
	}


	private void validateGender(AadhaarCard aadhaarCard, ValidationErrors errors) {
		if (TextUtils.isEmpty(aadhaarCard.getGender())) {
			errors.addViolation(PROP_GENDER, "error_empty_gender");
		}
	}

	private void validateAadhaarStatus(AadhaarCard aadhaarCard, ValidationErrors errors) {
		// Status is required only when Aadhaar is not optional.
		if (!isAadhaarOptional() && TextUtils.isEmpty(aadhaarCard.getStatus())) {
			errors.addViolation(PROP_AADHAAR_STATUS, "error_empty_aadhaar_status");
		}
	}

	private void validateCurrentCity(Profile profile, ValidationErrors errors) {
		if (TextUtils.isEmpty(profile.getCurrentCity())) {
			errors.addViolation(PROP_CURRENT_CITY, "error_empty_current_city_aadhaar");
		}
	}

	private void validateMaritalStatus(String maritalStatus, ValidationErrors errors) {
		if (TextUtils.isEmpty(maritalStatus)) {
			errors.addViolation(PROP_MARITAL_STATUS, "error_empty_marital_status");
		}
	}

	public boolean isAadhaarOptional() {
		return aadhaarOptional;
	}

	public void setAadhaarOptional(boolean aadhaarOptional) {
		this.aadhaarOptional = aadhaarOptional;
	}

	public void setValidationModel(@ProfileValidationModel int validationModel) {
		mValidationModel = validationModel;
	}

	@Override
	public ValidationErrors validateField(Profile profile, String property, ValidationErrors errors, Object... args) {
		if (errors == null) {
			errors = new ValidationErrors();
		}
		AadhaarCard aadhaarCard = profile.getAadhaarCard();
		// In AADHAAR_CARD mode a profile without a card returns with no violations for any key,
		// including city and marital status.
		if (mValidationModel == AADHAAR_CARD && aadhaarCard == null) {
			return errors;
		}
		switch (property) {
			case PROP_NAME:
				validateName(aadhaarCard, errors);
				break;
			case PROP_AADHAAR_ID:
				validateAadhaarNumber(aadhaarCard, errors);
				break;
			case PROP_DOB:
				validateDOB(aadhaarCard, errors);
				break;
			case PROP_GENDER:
				validateGender(aadhaarCard, errors);
				break;
			case PROP_AADHAAR_STATUS:
				validateAadhaarStatus(aadhaarCard, errors);
				break;
			case PROP_CURRENT_CITY:
				validateCurrentCity(profile, errors);
				break;
			case PROP_MARITAL_STATUS:
				validateMaritalStatus(profile.getMaritalStatus(), errors);
				break;
			default:
				break;
		}
		return errors;
	}

	@Override
	public ValidationErrors validateModel(Profile profile, Object... args) {
		ValidationErrors errors = new ValidationErrors();

		if (null == profile) {
			return errors;
		}

		String[] props;

		// Any mode value other than PROFILE falls through to the Aadhaar key list.
		switch (mValidationModel) {
			case PROFILE:
				props = sCustomerProperties;
				break;
			case AADHAAR_CARD:
			default:
				props = sAadhaarProperties;
		}

		for (String prop : props) {
			validateField(profile, prop, errors);
		}

		return errors;
	}

	public @interface ProfileValidationModel {

	}
}
