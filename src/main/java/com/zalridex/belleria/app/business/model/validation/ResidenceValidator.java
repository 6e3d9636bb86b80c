/*
 * Validates the Home residence model: address lines, city, state and pincode against character
 * patterns and length limits, plus the residence duration pickers and residence type.
 * validateModel runs the fixed property list through validateField, which dispatches each key to a
 * private check and collects error codes in one ValidationErrors. The state and pincode checks
 * also read string-array resources through the stored Context. The state must appear in the states
 * list, and the pincode's first two digits must lie within the min and max prefixes stored at that
 * state's index. Failures in those lookups are logged to Crashlytics.
 */
package com.zalridex.belleria.app.business.model.validation;

import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.Home;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

import java.util.Arrays;
import java.util.regex.Pattern;

public class ResidenceValidator extends AppValidator<Home> {

    public static final String PROP_ADDRESS = "ADDRESS";

    public static final String PROP_CITY = "CITY";

    public static final String PROP_STATE = "STATE";

    public static final String PROP_PINCODE = "PINCODE";

    public static final String PROP_DURATION = "RESIDENCE_DURATION";

    public static final String PROP_DURATION_V2 = "RESIDENCE_DURATION_V2";

    public static final String PROP_RESIDENCE_TYPE = "RESIDENCE_TYPE";

    // Fields checked by validateModel
    private static final String[] sProperties = new String[]{
            PROP_ADDRESS,
            PROP_CITY,
            PROP_STATE,
            PROP_PINCODE,
            PROP_DURATION,
            PROP_RESIDENCE_TYPE
    };

    private Pattern mAddressPattern, mCityPattern, mStatePattern, mAddressConsecutiveCharactersPattern;

    private static ResidenceValidator sInstance;

    /**
     * The context is used only on the first call. Later calls return the first instance with its
     * original context, whatever context they pass.
     */
    public static ResidenceValidator getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ResidenceValidator(context);
        }
        return sInstance;
    }

    private Context mContext;

    public ResidenceValidator(Context context) {
        mContext = context;
        // Allows letters, digits, spaces and the characters . / , - and the whole line must match.
        mAddressPattern = Pattern.compile("([a-zA-Z0-9 ]|[./,-])*");
        // Uses the same repeat rule as names: a non-digit repeated three or more times, ignoring
        // case. So "Flat 111" passes and "Streeet" fails.
        mAddressConsecutiveCharactersPattern = Pattern.compile("([^0-9])\\1{2,}", Pattern.CASE_INSENSITIVE);
        mCityPattern = Pattern.compile("[a-zA-Z ]*");
        // State names may also contain an ampersand.
        mStatePattern = Pattern.compile("[a-zA-Z& ]*");
    }

    /**
     * The address is used without a null check. validateModel stops early on a null address, so
     * only direct validateField calls must make sure it is set.
     */
    private void validateAddress(Home home, ValidationErrors validationErrors) {

        // line 1 gets at most one error; line 2 is checked in any case
        if (TextUtils.isEmpty(home.getAddress().getAddressLine1()) && TextUtils.isEmpty(home.getAddress().getAddressLine2())) {
            validationErrors.addError(PROP_ADDRESS, "error_empty_address");
        } else if (TextUtils.isEmpty(home.getAddress().getAddressLine1())) {
            validationErrors.addError(PROP_ADDRESS, "error_empty_address_line_1");
        } else if (home.getAddress().getAddressLine1().length() > ADDRESS_LINE_1_MAX_CHAR_LIMIT) {
            validationErrors.addError(PROP_ADDRESS, "error_exceeded_address_line_1");
        } else if (home.getAddress().getAddressLine1().length() < ADDRESS_LINE_1_MIN_CHAR_LIMIT) {
            validationErrors.addError(PROP_ADDRESS, "error_minimum_address_line_1");
        } else if (!mAddressPattern.matcher(home.getAddress().getAddressLine1()).matches()) {
            validationErrors.addError(PROP_ADDRESS, "error_invalid_address_line_1_regex");
        } else if (mAddressConsecutiveCharactersPattern.matcher(home.getAddress().getAddressLine1()).find()) {
            validationErrors.addError(PROP_ADDRESS, "error_invalid_address_line_1");
        }

        if (TextUtils.isEmpty(home.getAddress().getAddressLine2())) {
            return;
        }

        if (home.getAddress().getAddressLine2().length() > ADDRESS_LINE_2_MAX_CHAR_LIMIT) {
            validationErrors.addError(PROP_ADDRESS, "error_exceeded_address_line_2");
            return;
        }

        if (home.getAddress().getAddressLine2().length() < ADDRESS_LINE_2_MIN_CHAR_LIMIT) {
            validationErrors.addError(PROP_ADDRESS, "error_minimum_address_line_2");
            return;
        }

        if (!mAddressPattern.matcher(home.getAddress().getAddressLine2()).matches()) {
            validationErrors.addError(PROP_ADDRESS, "error_invalid_address_line_2_regex");
            return;
        }

        if (mAddressConsecutiveCharactersPattern.matcher(home.getAddress().getAddressLine2()).find()) {
            validationErrors.addError(PROP_ADDRESS, "error_invalid_address_line_2");
        }
    }

    /**
     * The city may contain letters and spaces only, and the whole value must match.
     */
    private void validateCity(Home home, ValidationErrors validationErrors) {
        if (TextUtils.isEmpty(home.getAddress().getCity())) {
            validationErrors.addError(PROP_CITY, "error_empty_city");
        } else {
            if (mCityPattern.matcher(home.getAddress().getCity()).matches()) {
                return;
            } else {
                validationErrors.addError(PROP_CITY, "error_invalid_city");
            }
        }
    }

    /**
     * Both durations must be non-zero, and the time at the address may not exceed the time in the
     * city. For example, an address of 2 years 3 months is 27 months and a city of 2 years 0
     * months is 24, so the exceeded error is added.
     */
    private void validateDurationPickers(Home home, ValidationErrors validationErrors) {
        if (home.getCurrentAddressDuration() == null || (home.getCurrentAddressDuration().getMonths() == 0  && home.getCurrentAddressDuration().getYears() == 0)) {
            validationErrors.addError(PROP_DURATION, "error_empty_current_address");
        } else if (home.getCurrentCityDuration() == null || (home.getCurrentCityDuration().getMonths() == 0  && home.getCurrentCityDuration().getYears() == 0)) {
            validationErrors.addError(PROP_DURATION, "error_empty_current_city");
        } else {
            int currentCityMonths = home.getCurrentCityDuration().getMonths() + (home.getCurrentCityDuration().getYears() * 12);
            int currentAddressMonths = home.getCurrentAddressDuration().getMonths() + (home.getCurrentAddressDuration().getYears() * 12);

            if (currentAddressMonths > currentCityMonths) {
                validationErrors.addError(PROP_DURATION, "error_exceeded_current_city");
            }
        }
    }

    private void validateDurationPickers(Home home, ValidationErrors validationErrors, Object... validationModelValues) {
        // The first extra value must be a Boolean that says whether a city duration is required.
        // validateModel passes no extra values and lists only PROP_DURATION, so this variant runs
        // only when validateField is called with PROP_DURATION_V2 and that flag.
        boolean cityDurationRequired = (Boolean) validationModelValues[0];

        if (home.getCurrentAddressDuration() == null || (home.getCurrentAddressDuration().getMonths() == 0 && home.getCurrentAddressDuration().getYears() == 0)) {
            validationErrors.addError(PROP_DURATION_V2, "error_empty_current_address");
            return;
        }

        if (cityDurationRequired && (home.getCurrentCityDuration() == null || (home.getCurrentCityDuration().getMonths() == 0 && home.getCurrentCityDuration().getYears() == 0))) {
            validationErrors.addError(PROP_DURATION_V2, "error_empty_current_city");
            return;
        }

        // When the city duration is optional and missing or zero, the month comparison is skipped
        // and no error is added.
        if (home.getCurrentCityDuration() == null || (home.getCurrentCityDuration().getMonths() == 0 && home.getCurrentCityDuration().getYears() == 0)) {
            return;
        }

        int currentCityMonths = home.getCurrentCityDuration().getMonths() + (home.getCurrentCityDuration().getYears() * 12);
        int currentAddressMonths = home.getCurrentAddressDuration().getMonths() + (home.getCurrentAddressDuration().getYears() * 12);

        if (currentAddressMonths > currentCityMonths) {
            validationErrors.addError(PROP_DURATION_V2, "error_exceeded_current_city");
        }
    }

    private void validatePincode(Home home, ValidationErrors validationErrors) {
        if (home.getAddress() == null) {
            return;
        }

        if (TextUtils.isEmpty(home.getAddress().getPincode())) {
            validationErrors.addError(PROP_PINCODE, "error_empty_pincode");
            return;
        }

        // Any length other than PINCODE_CHAR_LIMIT, shorter or longer, gets the exceeded code.
        if (home.getAddress().getPincode().length() != PINCODE_CHAR_LIMIT) {
            validationErrors.addError(PROP_PINCODE, "error_exceeded_pincode");
            return;
        }

        if (home.getAddress().getPincode().endsWith("000")) {
            validationErrors.addError(PROP_PINCODE, "error_invalid_pincode");
            return;
        }

        try {
            if (mContext == null) {
                Crashlytics.log("Could not validate pin code. mContext == null in ResidenceValidator#validatePinCode");
                validationErrors.addError(PROP_PINCODE, "error_invalid_state_client");
                return;
            }

            String[] states, minPrefixes, maxPrefixes;
            states = mContext.getResources().getStringArray(R.array.states);
            minPrefixes = mContext.getResources().getStringArray(R.array.pin_prefix_min);
            maxPrefixes = mContext.getResources().getStringArray(R.array.pin_prefix_max);

            // The three arrays are read as parallel lists by index. An unknown state adds no
            // pincode error here; the state check reports it.
            int stateIndex = Arrays.asList(states).indexOf(home.getAddress().getState());
            if (stateIndex == -1) {
                return;
            }

            int minStateRange = Integer.valueOf(minPrefixes[stateIndex]);
            int maxStateRange = Integer.valueOf(maxPrefixes[stateIndex]);

            // Only the first two characters are parsed, and they are compared inclusively with the
            // state's bounds. If that state's entries were 40 and 44, a pincode starting 39 or 45
            // would get the range error, while one starting 40 would pass.
            int currentPinCodeRange = Integer.valueOf(home.getAddress().getPincode().substring(0, 2));

            if (currentPinCodeRange < minStateRange || currentPinCodeRange > maxStateRange) {
                validationErrors.addError(PROP_PINCODE, "error_invalid_pincode_range");
            }

        } catch (NumberFormatException e) {
            // A non-numeric prefix or bound ends up here and is reported as an invalid pincode.
            // Any other exception, such as an index beyond a shorter bounds array, is only logged
            // and adds no error.
            Crashlytics.logException(e);
            validationErrors.addError(PROP_PINCODE, "error_invalid_pincode");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void validateResidenceType(Home home, ValidationErrors validationErrors) {
        if(TextUtils.isEmpty(home.getResidenceType())) {
            validationErrors.addError(PROP_RESIDENCE_TYPE, "error_empty_residence_type");
        }
    }

    private void validateState(Home home, ValidationErrors validationErrors) {
        if (home.getAddress() == null) {
            return;
        }

        if (TextUtils.isEmpty(home.getAddress().getState())) {
            validationErrors.addError(PROP_STATE, "error_empty_state");
            return;
        }

        // The pattern check runs before the context lookup, so a malformed state is reported even
        // when no context is available.
        if (!mStatePattern.matcher(home.getAddress().getState()).matches()) {
            validationErrors.addError(PROP_STATE, "error_invalid_state");
            return;
        }

        try {
            if (mContext == null) {
                Crashlytics.log("Could not validate state. mContext == null in ResidenceValidator#validateState");
                validationErrors.addError(PROP_STATE, "error_invalid_state_client");
                return;
            }

            String[] states = mContext.getResources().getStringArray(R.array.states);
            // contains uses equals, so the state must match a resource entry exactly, including
            // case and spaces.
            if (Arrays.asList(states).contains(home.getAddress().getState())) {
                return;
            } else {
                validationErrors.addError(PROP_STATE, "error_invalid_state");
            }
        } catch (Exception ex) {
            // Failures in the resource lookup are only logged, and the state gets no error.
            Crashlytics.logException(ex);
        }
    }

    @Override
    public ValidationErrors validateField(Home home, String fieldName, ValidationErrors validationErrors, Object... validationModelValues) {
        // A null collector is replaced, and the extra values are passed only to the V2 duration
        // check.
        if (validationErrors == null) {
            validationErrors = new ValidationErrors();
        }

        switch (fieldName) {
            case PROP_ADDRESS:
                validateAddress(home, validationErrors);
                break;

            case PROP_CITY:
                validateCity(home, validationErrors);
                break;

            case PROP_STATE:
                validateState(home, validationErrors);
                break;

            case PROP_PINCODE:
                validatePincode(home, validationErrors);
                break;

            case PROP_DURATION:
                validateDurationPickers(home, validationErrors);
                break;

            case PROP_DURATION_V2:
                validateDurationPickers(home, validationErrors, validationModelValues);
                break;

            case PROP_RESIDENCE_TYPE:
                validateResidenceType(home, validationErrors);
                break;
        }

        return validationErrors;
    }

    @Override
    public ValidationErrors validateModel(Home home, Object... validationModels) {
        ValidationErrors validationErrors = new ValidationErrors();

        // A null home or a null address returns no errors, so the address checks run by the loop
        // below can use the address directly.
        if (home == null) {
            return validationErrors;
        }

        if (home.getAddress() == null) {
            return validationErrors;
        }

        for (String prop : sProperties) {
            validateField(home, prop, validationErrors);
        }

        return validationErrors;
    }
}
