/*
 * Checks a BusinessCard's work details and office address, collecting error-name strings under
 * property keys in a ValidationErrors object. validateField switches on a property key to one
 * private check; each check adds at most one error (the address check can add two) or returns
 * silently. validateModel runs the seven keys in sProperties against one shared errors object, so
 * address, city, state and pincode are checked only when a caller asks for them by key. The state
 * and pincode checks read string-array resources through the Context given at construction. When
 * those lookups fail, the failure goes to Crashlytics and no validation error is added.
 */
package com.zalridex.belleria.app.business.model.validation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.BusinessCard;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

import java.util.Arrays;
import java.util.regex.Pattern;

public class BusinessCardValidator extends AppValidator<BusinessCard> {
    public static final String PROP_WORK_EMAIL = "WORK_EMAIL";
    public static final String PROP_COMPANY_NAME = "COMPANY_NAME";
    public static final String PROP_JOB_TYPE = "JOB_TYPE";
    public static final String PROP_COMPANY_TYPE = "COMPANY_TYPE";
    public static final String PROP_EMPLOYMENT_TYPE = "EMPLOYMENT_TYPE";
    public static final String PROP_DURATION = "WORK_DURATION";
    public static final String PROP_DURATION_V2 = "WORK_DURATION_V2";
    public static final String PROP_OFFICE_PHONE = "OFFICE_PHONE";
    public static final String PROP_ADDRESS = "ADDRESS";
    public static final String PROP_STATE = "STATE";
    public static final String PROP_PINCODE = "PINCODE";
    public static final String PROP_CITY = "CITY";


    /**
     * Shared instance, created by the first getInstance call; the Context passed on that call is
     * the one used for every later state and pincode lookup.
     */
    private static BusinessCardValidator sInstance;
    /**
     * Keys run by validateModel; address, city, state, pincode and DURATION_V2 are not listed, so
     * they are checked only through validateField.
     */
    private static final String[] sProperties = {
            PROP_WORK_EMAIL,
            PROP_COMPANY_NAME,
            PROP_JOB_TYPE,
            PROP_COMPANY_TYPE,
            PROP_EMPLOYMENT_TYPE,
            PROP_DURATION,
            PROP_OFFICE_PHONE
    };
    
    private Pattern mAddressPattern;
    private Pattern mAddressConsecutiveCharactersPattern;
    private Pattern mCityPattern;
    private Pattern mStatePattern;
    /**
     * Used only by validateState and validatePincode to read string-array resources; when it is
     * null, those checks add error_invalid_state_client instead of looking anything up.
     */
    private Context mContext;
    private Pattern mEmailIdPattern;

    public BusinessCardValidator(Context context) {
        mContext = context;
        // Whole-string match: only ASCII letters, digits, spaces and . / , - are allowed. An empty
        // string also matches, since * permits zero repeats.
        mAddressPattern = Pattern.compile("([a-zA-Z0-9 ]|[./,-])*");
        // Searched anywhere in the text, this flags one non-digit character repeated three or more
        // times in a row, with case ignored in the back-reference. So 'Streeet' and 'AaA' are
        // flagged, three spaces are flagged, and '1000' is not.
        mAddressConsecutiveCharactersPattern = Pattern.compile("([^0-9])\\1{2,}", Pattern.CASE_INSENSITIVE);
        // City allows only ASCII letters and spaces; the state pattern below also allows &.
        mCityPattern = Pattern.compile("[a-zA-Z ]*");
        mStatePattern = Pattern.compile("[a-zA-Z& ]*");
        mEmailIdPattern = Pattern
                .compile("^[^@]+@[^@]+\\.[^@]+$");
    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static BusinessCardValidator getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BusinessCardValidator(context);
        }

        return sInstance;
    }

    @Override
    public ValidationErrors validateField(BusinessCard model, String propertyName,
                                          ValidationErrors validationErrors, Object... args) {
        // A null argument gets a fresh errors object; otherwise errors are appended to the
        // caller's object, which is then returned.
        if (validationErrors == null) {
            validationErrors = new ValidationErrors();
        }

        // A null propertyName makes this String switch throw NullPointerException; an unknown key
        // matches no case, and the errors come back unchanged.
        switch (propertyName) {
            case PROP_ADDRESS:
                validateAddress(model, validationErrors);
                break;

            case PROP_CITY:
                validateCity(model, validationErrors);
                break;

            case PROP_STATE:
                validateState(model, validationErrors);
                break;

            case PROP_PINCODE:
                validatePincode(model, validationErrors);
                break;

            case PROP_COMPANY_NAME:
                validateCompanyName(model, validationErrors);
                break;

            case PROP_WORK_EMAIL:
                validateWorkEmail(model, validationErrors);
                break;

            case PROP_JOB_TYPE:
                validateJobType(model, validationErrors);
                break;

            case PROP_EMPLOYMENT_TYPE:
                validateEmploymentType(model, validationErrors);
                break;

            case PROP_COMPANY_TYPE:
                validateCompanyType(model, validationErrors);
                break;

            case PROP_DURATION:
                validateDurationPickers(model, validationErrors);
                break;

            case PROP_DURATION_V2:
                // Only this key forwards args, and its check casts args[0] to boolean, so callers
                // must pass a Boolean as the first argument.
                validateDurationPickers(model, validationErrors, args);
                break;

            case PROP_OFFICE_PHONE:
                validateOfficePhone(model, validationErrors);
                break;
        }

        return validationErrors;
    }

    /**
     * Validates the properties listed in sProperties of the {@link BusinessCard} model.
     *
     * @return empty object if model == null;
     */
    @Override
    public ValidationErrors validateModel(BusinessCard model, Object... args) {
        ValidationErrors validationErrors = new ValidationErrors();

        if (model == null) {
            return validationErrors;
        }

        for (String property: sProperties) {
            // Empty args are enough because none of the listed keys reads args; DURATION_V2, whose
            // check needs args[0], is not in the list.
            validateField(model, property, validationErrors, new Object[0]);
        }
        return validationErrors;
    }

    private void validateOfficePhone(BusinessCard model, ValidationErrors validationErrors) {
        String phoneNumber = model.getOfficePhone();
        String errorName;
        // Only the length is tested, not the characters. '0221234567' (10 chars with a leading 0)
        // fails, '02212345678' (11) passes, and so does any 10-char string not starting with 0.
        if (TextUtils.isEmpty(phoneNumber)) {
            errorName = "error_empty_office_phone";
        } else if (phoneNumber.startsWith("0") ? phoneNumber.length() != 11 : phoneNumber.length() != 10) {
            // A leading 0 adds one digit to the expected length
            errorName = "error_invalid_office_phone";
        } else {
            return;
        }

        validationErrors.addError(PROP_OFFICE_PHONE, errorName);
    }

    /**
     * Both durations are converted to months as months + 12 * years; a null duration, or one of
     * zero years and zero months, counts as empty. Current experience is checked first, so at most
     * one error is added, under PROP_DURATION.
     */
    private void validateDurationPickers(BusinessCard model, ValidationErrors validationErrors) {
        String errorName;
        if (model.getCurrentExperienceDuration() == null ||
                (model.getCurrentExperienceDuration().getMonths() == 0 &&
                model.getCurrentExperienceDuration().getYears() == 0) ) {

            errorName = "error_empty_current_experience";
        } else {
            if (model.getTotalExperienceDuration() == null || (model.getTotalExperienceDuration().getMonths() == 0 &&
                    model.getTotalExperienceDuration().getYears() == 0)) {

                errorName = "error_empty_total_experience";
            } else {
                int currentExperience = model.getCurrentExperienceDuration().getMonths() + (12 * model.getCurrentExperienceDuration().getYears());
                int totalExperience = model.getTotalExperienceDuration().getMonths() + (12 * model.getTotalExperienceDuration().getYears());
                // Equal totals pass. For example, current 1y6m = 18 and total 1y3m = 15 gives 15 <
                // 18, which adds the exceeded error.
                if (totalExperience < currentExperience) {
                    errorName = "error_exceeded_current_experience";
                } else {
                    return;
                }
            }
        }

        validationErrors.addError(PROP_DURATION, errorName);

    }

    private void validateCompanyType(BusinessCard model, ValidationErrors validationErrors) {
        if (TextUtils.isEmpty(model.getCompanyType())) {
            validationErrors.addError(PROP_COMPANY_TYPE, "error_empty_company_type");
        }
    }

    private void validateEmploymentType(BusinessCard model, ValidationErrors validationErrors) {
        if (TextUtils.isEmpty(model.getEmploymentType())) {
            validationErrors.addError(PROP_EMPLOYMENT_TYPE, "error_empty_employment_type");
        }
    }

    private void validateJobType(BusinessCard model, ValidationErrors validationErrors) {
        if (TextUtils.isEmpty(model.getJobType())) {
            validationErrors.addError(PROP_JOB_TYPE, "error_empty_job_type");
        }
    }

    private void validateCompanyName(BusinessCard model, ValidationErrors validationErrors) {
        String errorName;
        // Checks run empty, too short, then too long, so only the first failure is reported; a
        // length equal to either limit passes.
        if (TextUtils.isEmpty(model.getCompanyName())) {
            errorName = "error_empty_company_name";
        } else if (model.getCompanyName().length() < COMPANY_NAME_MIN_CHAR_LIMIT) {
            errorName = "error_min_company_name";
        } else if (model.getCompanyName().length() > COMPANY_NAME_MAX_CHAR_LIMIT) {
            errorName = "error_max_company_name";
        } else {
            return;
        }

        validationErrors.addError(PROP_COMPANY_NAME, errorName);
    }

    private void validateWorkEmail(BusinessCard model, ValidationErrors validationErrors) {
        String errorName;
        // Format fails only if both Android's EMAIL_ADDRESS pattern and mEmailIdPattern reject the
        // address. Length is tested after format, so an overlong malformed address is reported as
        // invalid, not as too long.
        if (TextUtils.isEmpty(model.getWorkEmail())) {
            errorName = "error_empty_work_email";
        } else if (!Patterns.EMAIL_ADDRESS.matcher(model.getWorkEmail()).matches() &&
                !mEmailIdPattern.matcher(model.getWorkEmail()).matches()) {
            errorName = "error_invalid_work_email";
        } else if (model.getWorkEmail().length() > EMAIL_ADDRESS_CHAR_LIMIT) {
            errorName = "error_exceeds_work_email";
        } else {
            return;
        }

        validationErrors.addError(PROP_WORK_EMAIL, errorName);
    }

    /**
     * Same as the other overload, except total experience is required only when args[0] is true,
     * and errors go under PROP_DURATION_V2. With the flag false, a null total returns with no
     * error. A total of zero years and zero months is still compared, though, so it fails as
     * exceeded against any non-empty current duration.
     */
    private void validateDurationPickers(BusinessCard model, ValidationErrors validationErrors, Object... args) {
        String errorName;
        // Unboxing cast: a missing args[0] throws ArrayIndexOutOfBoundsException, a null one
        // throws NullPointerException, and a non-Boolean throws ClassCastException.
        boolean shouldValidateTotalDuration = (boolean) args[0];

        if (model.getCurrentExperienceDuration() == null ||
                (model.getCurrentExperienceDuration().getMonths() == 0 &&
                        model.getCurrentExperienceDuration().getYears() == 0) ) {

            errorName = "error_empty_current_experience";
        } else {
            if (shouldValidateTotalDuration &&
                    (model.getTotalExperienceDuration() == null || (model.getTotalExperienceDuration().getMonths() == 0 &&
                    model.getTotalExperienceDuration().getYears() == 0))) {

                errorName = "error_empty_total_experience";
            } else {
                // Total experience is optional here; nothing to compare against
                if (model.getTotalExperienceDuration() == null) {
                    return;
                }
                int currentExperience = model.getCurrentExperienceDuration().getMonths() + (12 * model.getCurrentExperienceDuration().getYears());
                int totalExperience = model.getTotalExperienceDuration().getMonths() + (12 * model.getTotalExperienceDuration().getYears());
                if (totalExperience < currentExperience) {
                    errorName = "error_exceeded_current_experience";
                } else {
                    return;
                }
            }
        }

        validationErrors.addError(PROP_DURATION_V2, errorName);

    }

    private void validateAddress(BusinessCard model, ValidationErrors validationErrors) {
        String errorName;
        if (model.getAddress() == null || (TextUtils.isEmpty(model.getAddress().getAddressLine1())
                && TextUtils.isEmpty(model.getAddress().getAddressLine2()))) {

            errorName = "error_empty_address";
            validationErrors.addError(PROP_ADDRESS, errorName);
        } else if (TextUtils.isEmpty(model.getAddress().getAddressLine1())) {
            errorName = "error_empty_address_line_1";
            validationErrors.addError(PROP_ADDRESS, errorName);
        } else if (model.getAddress().getAddressLine1().length() > ADDRESS_LINE_1_MAX_CHAR_LIMIT) {
            errorName = "error_exceeded_address_line_1";
            validationErrors.addError(PROP_ADDRESS, errorName);
        } else if (model.getAddress().getAddressLine1().length() < ADDRESS_LINE_1_MIN_CHAR_LIMIT) {
            errorName = "error_minimum_address_line_1";
            validationErrors.addError(PROP_ADDRESS, errorName);
        } else if (!mAddressPattern.matcher(model.getAddress().getAddressLine1()).matches() ||
                mAddressConsecutiveCharactersPattern.matcher(model.getAddress().getAddressLine1()).find()) {
            errorName = "error_invalid_address_line_1";
            validationErrors.addError(PROP_ADDRESS, errorName);
        }


        // The chain above does not return, so the address is null-checked again here; without this
        // check a null address would throw.
        if (model.getAddress() != null && !TextUtils.isEmpty(model.getAddress().getAddressLine2())) {
            if (model.getAddress().getAddressLine2().length() > ADDRESS_LINE_2_MAX_CHAR_LIMIT) {
                errorName = "error_exceeded_address_line_2";
                validationErrors.addError(PROP_ADDRESS, errorName);
            } else if (model.getAddress().getAddressLine2().length() < ADDRESS_LINE_2_MIN_CHAR_LIMIT) {
                errorName = "error_minimum_address_line_2";
                validationErrors.addError(PROP_ADDRESS, errorName);
            } else if (!mAddressPattern.matcher(model.getAddress().getAddressLine2()).matches() ||
                    mAddressConsecutiveCharactersPattern.matcher(model.getAddress().getAddressLine2()).find()){
                errorName = "error_invalid_address_line_2";
                validationErrors.addError(PROP_ADDRESS, errorName);
            }
        }
    }

    /**
     * A null address returns with no error, unlike an empty city, which is reported. For example,
     * 'New Town' passes and 'Town-2' fails the pattern.
     */
    private void validateCity(BusinessCard model, ValidationErrors validationErrors) {
        if (model.getAddress() == null) {
            return;
        }
        String errorName;
        if (TextUtils.isEmpty(model.getAddress().getCity())) {
            errorName = "error_empty_city";
        }
        else if (!mCityPattern.matcher(model.getAddress().getCity()).matches()) {
            errorName = "error_invalid_city";
        }
        else {
            return;
        }

        validationErrors.addError(PROP_CITY, errorName);
    }


    /**
     * Checks run in order: empty, length not equal to PINCODE_CHAR_LIMIT (a too-short value also
     * gets the 'exceeded' name), ending in 000, then the state's prefix range. The range step
     * reads three resource arrays matched by index, so entry i of pin_prefix_min and
     * pin_prefix_max belongs to entry i of states.
     */
    private void validatePincode(BusinessCard model, ValidationErrors validationErrors) {
        if (model.getAddress() == null) {
            return;
        }
        String errorName;
        if (TextUtils.isEmpty(model.getAddress().getPincode())) {
            errorName = "error_empty_pincode";
        } else if (model.getAddress().getPincode().length() != PINCODE_CHAR_LIMIT) {
            errorName = "error_exceeded_pincode";
        } else if (model.getAddress().getPincode().endsWith("000")) {
            errorName = "error_invalid_pincode";
        }
        else {
            try {
                if (mContext == null) {
                    Crashlytics.log("Could not validate pin code. mContext == null in " +
                            "BusinessCardValidator#validatePinCode");
                    errorName = "error_invalid_state_client";
                }
                else {
                    String[] states = mContext.getResources().getStringArray(R.array.states);
                    String[] pinMinRange = mContext.getResources().getStringArray(R.array.pin_prefix_min);
                    String[] pinMaxRange = mContext.getResources().getStringArray(R.array.pin_prefix_max);

                    // Exact, case-sensitive match on the model's state. A state missing from the
                    // list adds no pincode error here and is left to validateState.
                    int stateIndex = Arrays.asList(states).indexOf(model.getAddress().getState());
                    if (stateIndex != -1) {
                        int minVal = Integer.valueOf(pinMinRange[stateIndex]);
                        int maxVal = Integer.valueOf(pinMaxRange[stateIndex]);

                        // The first two digits must fall in the state's prefix range
                        String prefix = model.getAddress().getPincode().substring(0, 2);
                        // Bounds are inclusive. If the state's entries were 40 and 44, prefix 42
                        // would pass, 45 would get error_invalid_pincode_range, and '4A' would
                        // fail the digit check first.
                        if (!TextUtils.isDigitsOnly(prefix)) {
                            errorName = "error_invalid_pincode";
                        }
                        else if (Integer.valueOf(prefix) < minVal || Integer.valueOf(prefix) > maxVal) {
                            errorName = "error_invalid_pincode_range";
                        }
                        else {
                            return;
                        }
                    }
                    else {
                        return;
                    }
                }
            }  catch (Exception e) {
                // Any exception here, such as a non-numeric range entry or a range array shorter
                // than states, is logged, and the check ends with no error added.
                Crashlytics.logException(e);
                return;
            }
        }

        validationErrors.addError(PROP_PINCODE, errorName);
    }

    /**
     * State must be non-empty, contain only letters, spaces and &, and exactly equal an entry of
     * R.array.states; a null address returns with no error.
     */
    private void validateState(BusinessCard model, ValidationErrors validationErrors) {
        if (model.getAddress() == null) {
            return;
        }
        String errorName;
        if (TextUtils.isEmpty(model.getAddress().getState())) {
            errorName = "error_empty_state";
        } else if (!mStatePattern.matcher(model.getAddress().getState()).matches()) {
            errorName = "error_invalid_state";
        }
        else {
            try {
                if (mContext == null) {
                    Crashlytics.log("Could not validate state. mContext == null in " +
                            "BusinessCardValidator#validateState");
                    errorName = "error_invalid_state_client";
                }
                else if (!Arrays.asList(mContext.getResources().getStringArray(R.array.states))
                        .contains(model.getAddress().getState())) {
                    errorName = "error_invalid_state";
                }
                else return;
            } catch (Exception e) {
                Crashlytics.logException(e);
                return;
            }
        }

        validationErrors.addError(PROP_STATE, errorName);
    }
}
