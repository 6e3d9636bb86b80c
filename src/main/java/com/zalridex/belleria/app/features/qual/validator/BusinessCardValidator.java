/*
 * Checks the fields of a BusinessCard and collects rule violations, each filed under a property
 * key with a message key, in a ValidationErrors object. validateField selects one private check by
 * property key and returns the same errors object it was given, or a new one if it was given null.
 * validateModel runs a fixed subset of those checks against a single shared errors object. The
 * state and pincode checks read string arrays through the stored Context, so their results depend
 * on which Context the instance was built with.
 */
package com.zalridex.belleria.app.features.qual.validator;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.libs.base.utils.validation.AppValidator;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class BusinessCardValidator extends AppValidator<BusinessCard> {

    /**
     * Each PROP_ value both selects a check in validateField and is the key its violation is filed
     * under; several checks, such as both duration checks, file under a key other than the one
     * that selected them.
     */
    public static final String PROP_COMPANY_NAME = "COMPANY_NAME";
    public static final String PROP_COMPANY_TYPE = "COMPANY_TYPE";
    public static final String PROP_EMPLOYMENT_TYPE = "EMPLOYMENT_TYPE";
    public static final String PROP_SAME_WORK_HOME = "WORK_HOME_SAME";
    public static final String PROP_DURATION = "WORK_DURATION";
    public static final String PROP_DURATION_V2 = "WORK_DURATION_V2";
    public static final String PROP_ADDRESS = "ADDRESS";
    public static final String PROP_CITY = "CITY";
    public static final String PROP_STATE = "STATE";
    public static final String PROP_PINCODE = "PINCODE";
    public static final String PROP_OFFICE_PHONE = "OFFICE_PHONE";
    public static final String PROP_WORK_EMAIL = "WORK_EMAIL";
    public static final String PROP_WORK_EMAIL_SELF_EMPLOYED = "WORK_EMAIL_SELF_EMPLOYED";
    public static final String PROP_LINE_OF_BUSINESS = "LINE_OF_BUSINESS";
    public static final String PROP_MONTHLY_TURNOVER = "MONTHLY_TURNOVER";
    public static final String PROP_DESIGNATION = "DESIGNATION";
    public static final String PROP_JOB_TYPE = "JOB_TYPE";
    public static final String PROP_TOTAL_WORK_EXPERIENCE = "TOTAL_WORK_EXPERIENCE";
    public static final String PROP_CURRENT_JOB_DURATION = "CURRENT_JOB_DURATION";

    /**
     * validateModel checks only these eight keys, in this order; address, city, state, pincode,
     * line of business, turnover and the other keys are reached only through validateField.
     */
    private static final String[] sProperties = new String[]{PROP_WORK_EMAIL,
            PROP_COMPANY_NAME, PROP_JOB_TYPE, PROP_COMPANY_TYPE,
            PROP_EMPLOYMENT_TYPE, PROP_DURATION, PROP_OFFICE_PHONE, PROP_DESIGNATION};

    /**
     * Created lazily by the first getInstance call and then reused, so every later caller shares
     * that first instance and its Context.
     */
    private static BusinessCardValidator sInstance;

    private Pattern mCityPattern;
    private Pattern mStatePattern;
    private Pattern mAddressPattern;
    private Pattern mAddressConsecutiveCharactersPattern;
    private Pattern mEmailIdPattern;
    private Pattern mDesignationPattern;
    private Context mContext;

    /**
     * The context argument matters only on the call that creates the instance; after that it is
     * ignored.
     */
    public static BusinessCardValidator getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BusinessCardValidator(context);
        }
        return sInstance;
    }

    /**
     * All patterns are compiled once here and reused by every validation call; matches() requires
     * the whole string to fit, while find() in the address check looks for a match anywhere.
     */
    public BusinessCardValidator(Context context) {
        mContext = context;
        mAddressPattern = Pattern.compile("([a-zA-Z0-9 ]|[./,-])*");
        // Flags any non-digit character that appears three or more times in a row, so "aaa", "aAa"
        // (case-insensitive backreference) or three spaces are rejected, while digit runs such as
        // "1000" are allowed.
        mAddressConsecutiveCharactersPattern = Pattern.compile("([^0-9])\\1{2,}", Pattern.CASE_INSENSITIVE);
        mCityPattern = Pattern.compile("[a-zA-Z. ]*");
        mStatePattern = Pattern.compile("[a-zA-Z& ]*");
        // Accepts letter and digit runs in the local part, joined by single symbols from the
        // listed set, then an @ and hyphen-friendly labels separated by dots; no dot is required
        // after the @, so "a@b" matches.
        mEmailIdPattern = Pattern.compile("^[a-zA-Z0-9]+(?:[.$&|!~^?*#+_-][a-zA-Z0-9]+)*@[a-zA-Z0-9-]+(?:\\.[a-zA-Z0-9-]+)*$");
        mDesignationPattern = Pattern.compile("([a-zA-Z0-9 ]|[.,-])*");
    }

    /**
     * Checks run as an else-if chain, so at most one company-name violation is added: empty, then
     * shorter than the inherited minimum, then longer than the inherited maximum.
     */
    private void validateCompanyName(final BusinessCard card, ValidationErrors errors) {
        if (TextUtils.isEmpty(card.getCompanyName())) {
            errors.addViolation(PROP_COMPANY_NAME, "error_empty_company_name");
        } else if (card.getCompanyName().length() < COMPANY_NAME_MIN_CHAR_LIMIT) {
            errors.addViolation(PROP_COMPANY_NAME, "error_min_company_name");
        } else if (card.getCompanyName().length() > COMPANY_NAME_MAX_CHAR_LIMIT) {
            errors.addViolation(PROP_COMPANY_NAME, "error_max_company_name");
        }
    }

    private void validateCompanyType(BusinessCard card, ValidationErrors errors) {
        if (TextUtils.isEmpty(card.getCompanyType())) {
            errors.addViolation(PROP_COMPANY_TYPE, "error_empty_company_type");
        }
    }

    private void validateJobType(BusinessCard card, ValidationErrors errors) {
        if (TextUtils.isEmpty(card.getJobType())) {
            errors.addViolation(PROP_JOB_TYPE, "error_empty_job_type");
        }
    }

    private void validateEmploymentType(BusinessCard card, ValidationErrors errors) {
        if (TextUtils.isEmpty(card.getEmploymentType())) {
            errors.addViolation(PROP_EMPLOYMENT_TYPE, "error_empty_employment_type");
        }
    }

    /**
     * A card with no address object adds no city violation at all; that case is reported only by
     * validateAddress. Letters, dots and spaces are allowed, so "St. Louis" passes and "Sector 5"
     * fails.
     */
    private void validateCity(BusinessCard card, ValidationErrors errors) {
        if (card.getAddress() == null) {
            return;
        }
        if (TextUtils.isEmpty(card.getAddress().getCity())) {
            errors.addViolation(PROP_CITY, "error_empty_city");
        } else if (!mCityPattern.matcher(card.getAddress().getCity()).matches()) {
            errors.addViolation(PROP_CITY, "error_invalid_city");
        }
    }

    /**
     * Three stages in order: the state must be non-empty, must contain only letters, spaces and
     * "&", and must equal an entry in the states string array exactly, including case.
     */
    private void validateState(BusinessCard card, ValidationErrors errors) {
        if (card.getAddress() == null) {
            return;
        }
        if (TextUtils.isEmpty(card.getAddress().getState())) {
            errors.addViolation(PROP_STATE, "error_empty_state");
        } else if (!mStatePattern.matcher(card.getAddress().getState()).matches()) {
            errors.addViolation(PROP_STATE, "error_invalid_state");
        } else if (mContext == null) {
            FirebaseCrashlytics.getInstance().log("Could not validate state. mContext == null in BusinessCardValidator#validateState");
            errors.addViolation(PROP_STATE, "error_invalid_state_client");
        } else {
            try {
                // List.contains compares with String.equals, so "karnataka" fails against a stored
                // "Karnataka". Any exception while reading the resource is recorded and adds no
                // violation.
                String[] states = mContext.getResources().getStringArray(R.array.states);
                List<String> stateList = Arrays.asList(states);
                if (!stateList.contains(card.getAddress().getState())) {
                    errors.addViolation(PROP_STATE, "error_invalid_state");
                }
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
    }

    /**
     * Length, a "000" ending and the state's two-digit prefix range are checked in that order. A
     * state not found in the states array skips the range check, so the pincode then passes.
     */
    private void validatePincode(BusinessCard card, ValidationErrors errors) {
        if (card.getAddress() == null) {
            return;
        }
        if (TextUtils.isEmpty(card.getAddress().getPincode())) {
            errors.addViolation(PROP_PINCODE, "error_empty_pincode");
        } else if (card.getAddress().getPincode().length() != PINCODE_CHAR_LIMIT) {
            errors.addViolation(PROP_PINCODE, "error_exceeded_pincode");
        } else if (card.getAddress().getPincode().endsWith("000")) {
            errors.addViolation(PROP_PINCODE, "error_invalid_pincode");
        } else {
            try {
                if (mContext == null) {
                    FirebaseCrashlytics.getInstance().log("Could not validate pin code. mContext == null in BusinessCardValidator#validatePinCode");
                    errors.addViolation(PROP_PINCODE, "error_invalid_state_client");
                } else {
                    // check state pin codes range
                    String[] statesArray = mContext.getResources().getStringArray(R.array.states);
                    String[] rangeMinArray = mContext.getResources().getStringArray(R.array.pin_prefix_min);
                    String[] rangeMaxArray = mContext.getResources().getStringArray(R.array.pin_prefix_max);
                    List<String> statesList = Arrays.asList(statesArray);
                    // States, minimum prefixes and maximum prefixes are read as three parallel
                    // arrays, so entry i of each must describe the same state; the state's index
                    // picks both bounds.
                    int stateIndex = statesList.indexOf(card.getAddress().getState());
                    if (stateIndex != -1) {
                        // state found, check based on range
                        int stateRangeMin = Integer.valueOf(rangeMinArray[stateIndex]);
                        int stateRangeMax = Integer.valueOf(rangeMaxArray[stateIndex]);
                        // Compares the first two characters as a number. For "560001" the prefix
                        // is 56, which must lie within the state's min and max inclusive.
                        // Non-numeric characters get an invalid pincode violation.
                        String prefix = card.getAddress().getPincode().substring(0, 2);
                        if (!TextUtils.isDigitsOnly(prefix)) {
                            errors.addViolation(PROP_PINCODE, "error_invalid_pincode");
                        } else if (Integer.valueOf(prefix) >= stateRangeMin && Integer.valueOf(prefix) <= stateRangeMax) {
                            // successfully validated the state and pin code range
                        } else {
                            // pincode is not in the range of the state
                            errors.addViolation(PROP_PINCODE, "error_invalid_pincode_range");
                        }
                    }
                }
            } catch (Exception ex) {
                // An out-of-bounds index, an unparsable bound or any other exception in the range
                // check is recorded, and no pincode violation is added for it.
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
    }

    /**
     * A card without an address gets the empty address violation.
     */
    private void validateAddress(BusinessCard card, ValidationErrors errors) {
        if (card.getAddress() == null || (TextUtils.isEmpty(card.getAddress().getAddressLine1()) && TextUtils.isEmpty(card.getAddress().getAddressLine2()))) {
            errors.addViolation(PROP_ADDRESS, "error_empty_address");
        } else if (TextUtils.isEmpty(card.getAddress().getAddressLine1())) {
            errors.addViolation(PROP_ADDRESS, "error_empty_address_line_1");
        } else if (card.getAddress().getAddressLine1().length() > ADDRESS_LINE_1_MAX_CHAR_LIMIT) {
            errors.addViolation(PROP_ADDRESS, "error_exceeded_address_line_1");
        } else if (card.getAddress().getAddressLine1().length() < ADDRESS_LINE_1_MIN_CHAR_LIMIT) {
            errors.addViolation(PROP_ADDRESS, "error_minimum_address_line_1");
        } else if (!mAddressPattern.matcher(card.getAddress().getAddressLine1()).matches()) {
            errors.addViolation(PROP_ADDRESS, "error_invalid_address_line_1");
        } else if (mAddressConsecutiveCharactersPattern.matcher(card.getAddress().getAddressLine1()).find()) {
            errors.addViolation(PROP_ADDRESS, "error_invalid_address_line_1");
        }
        if (card.getAddress() != null && !TextUtils.isEmpty(card.getAddress().getAddressLine2())) {
            if (card.getAddress().getAddressLine2().length() > ADDRESS_LINE_2_MAX_CHAR_LIMIT) {
                errors.addViolation(PROP_ADDRESS, "error_exceeded_address_line_2");
            } else if (card.getAddress().getAddressLine2().length() < ADDRESS_LINE_2_MIN_CHAR_LIMIT) {
                errors.addViolation(PROP_ADDRESS, "error_minimum_address_line_2");
            } else if (!mAddressPattern.matcher(card.getAddress().getAddressLine2()).matches()) {
                errors.addViolation(PROP_ADDRESS, "error_invalid_address_line_2");
            } else if (mAddressConsecutiveCharactersPattern.matcher(card.getAddress().getAddressLine2()).find()) {
                errors.addViolation(PROP_ADDRESS, "error_invalid_address_line_2");
            }
        }
    }

    private void validateWorkEmail(BusinessCard card, ValidationErrors errors) {
        validateWorkEmail(card, errors, true);
    }

    /**
     * A format error is raised only when both the platform email pattern and the custom pattern
     * reject the address; either one accepting is enough. The selfEmployed flag does not change
     * any check here.
     */
    private void validateWorkEmail(BusinessCard card,
                                   ValidationErrors errors,
                                   Boolean selfEmployed) {
        if (TextUtils.isEmpty(card.getWorkEmail())) {
            errors.addViolation(PROP_WORK_EMAIL, "error_empty_work_email");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(card.getWorkEmail()).matches() &&
                !mEmailIdPattern.matcher(card.getWorkEmail()).matches()) {
            errors.addViolation(PROP_WORK_EMAIL, "error_invalid_work_email");
        } else if (card.getWorkEmail().length() > EMAIL_ADDRESS_CHAR_LIMIT) {
            errors.addViolation(PROP_WORK_EMAIL, "error_exceeds_work_email");
        }
    }

    private void validateBusinessLine(BusinessCard card, ValidationErrors errors) {
        if (TextUtils.isEmpty(card.getLineOfBusiness())) {
            errors.addViolation(PROP_LINE_OF_BUSINESS, "error_empty_business_line");
        } else if (card.getLineOfBusiness().length() > LINE_OF_BUSINESS_MAX_LENGTH) {
            errors.addViolation(PROP_LINE_OF_BUSINESS, "error_business_line_max_length");
        }
    }

    /**
     * Only presence of the maximum turnover is required; its value is not range-checked.
     */
    private void validateMonthlyTurnover(BusinessCard card, ValidationErrors errors) {
        if (card.getMaxMonthlyTurnover() == null) {
            errors.addViolation(PROP_MONTHLY_TURNOVER, "error_empty_monthly_turnover");
        }
    }

    /**
     * Job title may hold letters, digits, spaces, dots, commas and hyphens; "Sr. Manager, Sales"
     * passes, "R&D Lead" fails.
     */
    private void validateDesignation(BusinessCard card, ValidationErrors errors) {
        if (TextUtils.isEmpty(card.getJobTitle())) {
            errors.addViolation(PROP_DESIGNATION, "error_empty_job_title");
        } else if (!mDesignationPattern.matcher(card.getJobTitle()).matches()) {
            errors.addViolation(PROP_DESIGNATION, "error_invalid_job_title");
        }
    }

    /**
     * Only the length is checked, and the required length depends on the first character:
     * "08012345678" (leading 0, 11 characters) and "9876543210" (10 characters) pass, "0801234567"
     * fails. Characters are not checked for being digits.
     */
    private void validateOfficePhone(BusinessCard card, ValidationErrors errors) {
        String officePhone = card.getOfficePhone();
        if (TextUtils.isEmpty(officePhone)) {
            errors.addViolation(PROP_OFFICE_PHONE, "error_empty_office_phone");
        } else if (officePhone.startsWith("0")) {
            if (officePhone.length() != 11) {
                errors.addViolation(PROP_OFFICE_PHONE, "error_invalid_office_phone");
            }
        } else if (officePhone.length() != 10) {
            errors.addViolation(PROP_OFFICE_PHONE, "error_invalid_office_phone");
        }
    }

    /**
     * A duration counts as empty when it is null or both its months and years are zero; the
     * violation is filed under PROP_DURATION, not under PROP_TOTAL_WORK_EXPERIENCE.
     */
    private void validateTotalWorkExperience(BusinessCard card, ValidationErrors errors) {
        if (card.getTotalExperienceDuration() == null ||
                (card.getTotalExperienceDuration().getMonths() == 0 && card.getTotalExperienceDuration().getYears() == 0)) {
            errors.addViolation(PROP_DURATION, "error_empty_total_experience");
        }
    }

    private void validateCurrentJobDuration(BusinessCard card, ValidationErrors errors) {
        if (card.getCurrentExperienceDuration() == null ||
                (card.getCurrentExperienceDuration().getMonths() == 0 && card.getCurrentExperienceDuration().getYears() == 0)) {
            errors.addViolation(PROP_DURATION, "error_empty_current_experience");
        }
    }

    /**
     * Current duration must be non-zero; if it is, total must also be non-zero and at least as
     * long as current, compared in months.
     */
    private void validateDurationPickers(BusinessCard card, ValidationErrors errors) {
        if (card.getCurrentExperienceDuration() != null &&
                !(card.getCurrentExperienceDuration().getMonths() == 0 &&
                        card.getCurrentExperienceDuration().getYears() == 0)) {
            if (card.getTotalExperienceDuration() == null ||
                    (card.getTotalExperienceDuration().getMonths() == 0 && card.getTotalExperienceDuration().getYears() == 0)) {
                errors.addViolation(PROP_DURATION, "error_empty_total_experience");
            } else {
                // Years are converted to months before comparing: current 2y 3m is 27 months,
                // total 1y 11m is 23 months, and 23 < 27 gives the exceeded violation.
                int currentMonths = card.getCurrentExperienceDuration().getMonths() + card.getCurrentExperienceDuration().getYears() * 12;
                int totalMonths = card.getTotalExperienceDuration().getMonths() + card.getTotalExperienceDuration().getYears() * 12;
                if (totalMonths < currentMonths) {
                    errors.addViolation(PROP_DURATION, "error_exceeded_current_experience");
                }
            }
        } else {
            errors.addViolation(PROP_DURATION, "error_empty_current_experience");
        }
    }

    /**
     * args[0] must be a Boolean saying whether total experience is required; calling without it
     * throws. Violations go under PROP_DURATION_V2.
     */
    private void validateDurationPickers(BusinessCard card, ValidationErrors errors, Object... args) {
        boolean isTotalRequired = (Boolean) args[0];
        if (card.getCurrentExperienceDuration() != null &&
                !(card.getCurrentExperienceDuration().getMonths() == 0 &&
                        card.getCurrentExperienceDuration().getYears() == 0)) {
            if (isTotalRequired && (card.getTotalExperienceDuration() == null ||
                    (card.getTotalExperienceDuration().getMonths() == 0 && card.getTotalExperienceDuration().getYears() == 0))) {
                errors.addViolation(PROP_DURATION_V2, "error_empty_total_experience");
            } else if (card.getTotalExperienceDuration() != null) {
                int currentMonths = card.getCurrentExperienceDuration().getMonths() + card.getCurrentExperienceDuration().getYears() * 12;
                int totalMonths = card.getTotalExperienceDuration().getMonths() + card.getTotalExperienceDuration().getYears() * 12;
                if (totalMonths < currentMonths) {
                    errors.addViolation(PROP_DURATION_V2, "error_exceeded_current_experience");
                }
            }
        } else {
            errors.addViolation(PROP_DURATION_V2, "error_empty_current_experience");
        }
    }

    private void validateSameWorkHome(BusinessCard card, ValidationErrors errors) {
        if (TextUtils.isEmpty(card.getIsWorkHomeAddressSame())) {
            errors.addViolation(PROP_SAME_WORK_HOME, "error_empty_same_work_home");
        }
    }

    /**
     * An unknown property matches no case, adds nothing and returns the errors unchanged; only the
     * PROP_DURATION_V2 case reads args.
     */
    @Override
    public ValidationErrors validateField(BusinessCard card,
                                          String property, ValidationErrors errors,
                                          Object... args) {
        if (errors == null) {
            errors = new ValidationErrors();
        }

        switch (property) {
            case PROP_WORK_EMAIL:
                validateWorkEmail(card, errors);
                break;
            case PROP_WORK_EMAIL_SELF_EMPLOYED:
                validateWorkEmail(card, errors, false);
                break;
            case PROP_JOB_TYPE:
                validateJobType(card, errors);
                break;
            case PROP_COMPANY_NAME:
                validateCompanyName(card, errors);
                break;
            case PROP_COMPANY_TYPE:
                validateCompanyType(card, errors);
                break;
            case PROP_EMPLOYMENT_TYPE:
                validateEmploymentType(card, errors);
                break;
            case PROP_CITY:
                validateCity(card, errors);
                break;
            case PROP_STATE:
                validateState(card, errors);
                break;
            case PROP_PINCODE:
                validatePincode(card, errors);
                break;
            case PROP_ADDRESS:
                validateAddress(card, errors);
                break;
            case PROP_LINE_OF_BUSINESS:
                validateBusinessLine(card, errors);
                break;
            case PROP_MONTHLY_TURNOVER:
                validateMonthlyTurnover(card, errors);
                break;
            case PROP_DESIGNATION:
                validateDesignation(card, errors);
                break;
            case PROP_OFFICE_PHONE:
                validateOfficePhone(card, errors);
                break;
            case PROP_DURATION:
                validateDurationPickers(card, errors);
                break;
            case PROP_DURATION_V2:
                validateDurationPickers(card, errors, args);
                break;
            case PROP_SAME_WORK_HOME:
                validateSameWorkHome(card, errors);
                break;
            case PROP_TOTAL_WORK_EXPERIENCE:
                validateTotalWorkExperience(card, errors);
                break;
            // Checks both durations for emptiness but not their relation, so both empty durations
            // can add two violations under PROP_DURATION.
            case PROP_CURRENT_JOB_DURATION:
                validateCurrentJobDuration(card, errors);
                validateTotalWorkExperience(card, errors);
                break;
        }
        return errors;
    }

    @Override
    public ValidationErrors validateModel(BusinessCard card, Object... args) {
        ValidationErrors errors = new ValidationErrors();
        if (card == null) {
            return errors;
        }
        for (String property : sProperties) {
            validateField(card, property, errors);
        }
        return errors;
    }
}
