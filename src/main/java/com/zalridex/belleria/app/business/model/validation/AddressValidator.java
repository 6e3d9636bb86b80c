/*
 * Validates an Address one field at a time, collecting error codes under four property keys for
 * the address lines, city, state and pincode. validateModel walks the keys in a fixed order
 * through validateField, which dispatches to one private check, and every check appends to the
 * same ValidationErrors instead of returning its own result. Patterns inherited from AppValidator
 * are compiled once per instance, and the state and pincode checks read string arrays from app
 * resources through the stored Context.
 */
package com.zalridex.belleria.app.business.model.validation;

import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.Address;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class AddressValidator extends AppValidator<Address> {

    public static final String PROP_ADDRESS = "ADDRESS";
    public static final String PROP_CITY = "CITY";
    public static final String PROP_STATE = "STATE";
    public static final String PROP_PINCODE = "PINCODE";

    private Pattern mCityPattern;
    private Pattern mAddressPattern;
    private Pattern mAddressConsecutiveCharactersPattern;
    private Pattern mStatePattern;
    private static AddressValidator sInstance;
    /**
     * The order here is the order validateModel runs the checks, and so the order in which errors
     * are added.
     */
    private static final String[] sProperties = new String[]{
            PROP_ADDRESS,
            PROP_CITY,
            PROP_STATE,
            PROP_PINCODE
    };
    /**
     * Used only by the state and pincode checks to read resource arrays; when it is null they add
     * a client error code instead of comparing.
     */
    private Context mContext;


    /**
     * Lazily creates one shared instance from the first Context given; later calls return it and
     * ignore their argument.
     */
    public static AddressValidator getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AddressValidator(context);
        }
        return sInstance;
    }


    public AddressValidator(Context context) {
        mContext = context;
        mAddressPattern = Pattern.compile(ADDRESS_PATTERN);
        // Case-insensitive, so the back-reference in the repeat pattern also matches mixed case
        // such as "aAa".
        mAddressConsecutiveCharactersPattern = Pattern.compile(REPEATED_CHARACTER_REGEX, Pattern.CASE_INSENSITIVE);
        mCityPattern = Pattern.compile(CITY_PATTERN);
        mStatePattern = Pattern.compile(STATE_PATTERN);
    }


    private void validateAddress(Address model, ValidationErrors errors) {
        if (TextUtils.isEmpty(model.getAddressLine1()) && TextUtils.isEmpty(model.getAddressLine2())) {
            errors.addError(PROP_ADDRESS, "error_empty_address");
        } else if (TextUtils.isEmpty(model.getAddressLine1())) {
            errors.addError(PROP_ADDRESS, "error_empty_address_line_1");
        } else if (model.getAddressLine1().length() > ADDRESS_LINE_1_MAX_CHAR_LIMIT) {
            errors.addError(PROP_ADDRESS, "error_exceeded_address_line_1");
        } else if (model.getAddressLine1().length() < ADDRESS_LINE_1_MIN_CHAR_LIMIT) {
            errors.addError(PROP_ADDRESS, "error_minimum_address_line_1");
        } else if (!mAddressPattern.matcher(model.getAddressLine1()).matches()) {
            errors.addError(PROP_ADDRESS, "error_invalid_address_line_1_regex");
        } else if (mAddressConsecutiveCharactersPattern.matcher(model.getAddressLine1()).find()) {
            errors.addError(PROP_ADDRESS, "error_invalid_address_line_1");
        }
        if (!TextUtils.isEmpty(model.getAddressLine2())) {
            if (model.getAddressLine2().length() > ADDRESS_LINE_2_MAX_CHAR_LIMIT) {
                errors.addError(PROP_ADDRESS, "error_exceeded_address_line_2");
            } else if (model.getAddressLine2().length() < ADDRESS_LINE_2_MIN_CHAR_LIMIT) {
                errors.addError(PROP_ADDRESS, "error_minimum_address_line_2");
            } else if (!mAddressPattern.matcher(model.getAddressLine2()).matches()) {
                errors.addError(PROP_ADDRESS, "error_invalid_address_line_2_regex");
            } else if (mAddressConsecutiveCharactersPattern.matcher(model.getAddressLine2()).find()) {
                errors.addError(PROP_ADDRESS, "error_invalid_address_line_2");
            }
        }
    }


    private void validateCity(Address model, ValidationErrors errors) {
        if (model == null) {
            return;
        }
        if (TextUtils.isEmpty(model.getCity())) {
            errors.addError(PROP_CITY, "error_empty_city");
        } else if (!mCityPattern.matcher(model.getCity()).matches()) {
            errors.addError(PROP_CITY, "error_invalid_city");
        }
    }

    /**
     * Checks run from broad to specific: non-empty, only letters, spaces and '&', exact membership
     * in the states resource array, then agreement with the state looked up for the city.
     * Membership uses String equality, so case and spacing must match a resource entry exactly.
     */
    private void validateState(Address model, ValidationErrors errors) {
        if (model == null) {
            return;
        }
        if (TextUtils.isEmpty(model.getState())) {
            errors.addError(PROP_STATE, "error_empty_state");
        } else if (!mStatePattern.matcher(model.getState()).matches()) {
            errors.addError(PROP_STATE, "error_invalid_state");
        } else {
            try {
                // Validate state with set of known States
                if (mContext == null) {
                    String valMsg = "Could not validate state. mContext == null in AddressValidator#validateState";
                    Crashlytics.log(valMsg);
                    errors.addError(PROP_STATE, "error_invalid_state_client");
                } else {
                    List<String> states = Arrays.asList(mContext.getResources().getStringArray(R.array.states));
                    if (!states.contains(model.getState())) {
                        errors.addError(PROP_STATE, "error_invalid_state");
                    } else {
                        // Validate state with City
                        if (TextUtils.isEmpty(model.getCity())){
                            // With no city there is nothing to compare against, so a known state
                            // is accepted.
                            return;
                        }
                        String cityState = AppUtils.getStateForCity(model.getCity());
                        // A null lookup result also fails this equality and leads to the mismatch
                        // error.
                        if (model.getState().equals(cityState)){
                            return;
                        }
                        errors.addError(PROP_STATE, "error_invalid_state_for_city");
                    }
                }
            } catch (Exception e) {
                // Any exception here is only logged and adds no error, leaving the state accepted.
                Crashlytics.logException(e);
            }
        }
    }

    private void validatePincode(Address model, ValidationErrors errors) {
        if (model == null) {
            return;
        }
        if (TextUtils.isEmpty(model.getPincode())) {
            errors.addError(PROP_PINCODE, "error_empty_pincode");
        } else if (model.getPincode().length() != PINCODE_CHAR_LIMIT) {
            errors.addError(PROP_PINCODE, "error_exceeded_pincode");
        } else if (model.getPincode().endsWith("000")) {
            errors.addError(PROP_PINCODE, "error_invalid_pincode");
        } else {

            // Validate State with Pincode range
            try {
                if (mContext == null) {
                    String valMsg = "Could not validate pin code. mContext == null in AddressValidator#validatePinCode";
                    Crashlytics.log(valMsg);
                    errors.addError(PROP_PINCODE, "error_invalid_state_client");
                } else {
                    // Read as parallel arrays: the state at index i has its allowed prefix range
                    // at index i of the min and max arrays.
                    String[] states = mContext.getResources().getStringArray(R.array.states);
                    String[] rangeMin = mContext.getResources().getStringArray(R.array.pin_prefix_min);
                    String[] rangeMax = mContext.getResources().getStringArray(R.array.pin_prefix_max);

                    int index = Arrays.asList(states).indexOf(model.getState());
                    // An unknown or missing state skips the range test, so the pincode is
                    // accepted.
                    if (index == -1) {
                        return;
                    }
                    int min = Integer.valueOf(rangeMin[index]);
                    int max = Integer.valueOf(rangeMax[index]);
                    // Only the first two characters are compared. For "560034" the prefix 56
                    // passes if that state's entries were 56 and 59, while "600034" gives 60 and
                    // fails; both bounds are inclusive.
                    String pincode = model.getPincode().substring(0, 2);
                    int pin = Integer.valueOf(pincode);
                    if (pin < min || pin > max) {
                        errors.addError(PROP_PINCODE, "error_invalid_pincode_range");
                    }

                }

            } catch (NumberFormatException e) {
                // Reached when the prefix or a range entry is not a number, e.g. "AB1234", and
                // reported as an invalid pincode.
                Crashlytics.logException(e);
                errors.addError(PROP_PINCODE, "error_invalid_pincode");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Creates a fresh ValidationErrors when given null so a first call can start from nothing. An
     * unrecognised field adds nothing, and a null field throws NullPointerException from the
     * String switch.
     */
    @Override
    public ValidationErrors validateField(Address model, String field, ValidationErrors errors, Object... data) {
        if (errors == null) {
            errors = new ValidationErrors();
        }
        switch (field) {
            case PROP_ADDRESS:
                validateAddress(model, errors);
                break;
            case PROP_CITY:
                validateCity(model, errors);
                break;
            case PROP_STATE:
                validateState(model, errors);
                break;
            case PROP_PINCODE:
                validatePincode(model, errors);
                break;
        }
        return errors;
    }

    /**
     * A null model gives an empty result, which reads the same as a valid address.
     */
    @Override
    public ValidationErrors validateModel(Address model, Object... data) {
        ValidationErrors errors = new ValidationErrors();
        if (model == null) {
            return errors;
        }
        for (String property : sProperties) {
            validateField(model, property, errors);
        }
        return errors;
    }
}
