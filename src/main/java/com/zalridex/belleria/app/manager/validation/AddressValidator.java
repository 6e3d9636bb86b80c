package com.zalridex.belleria.app.manager.validation;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.model.Address;
import com.zalridex.belleria.app.libs.base.utils.validation.AppValidator;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class AddressValidator extends AppValidator<Address> {
    /**
     * Once this is set, later getInstance calls return it and ignore the Context they pass.
     */
    private static AddressValidator sInstance;
    public static final String PROP_ADDRESS = "ADDRESS";
    public static final String PROP_CITY = "CITY";
    public static final String PROP_STATE = "STATE";
    public static final String PROP_PINCODE = "PINCODE";
    /**
     * Fixes the order in which validateModel runs the checks and therefore the order in which
     * errors are added.
     */
    private static final String[] sProperties = {PROP_ADDRESS, PROP_CITY, PROP_STATE, PROP_PINCODE};
    public Pattern mAddressPattern;
    public Pattern mAddressConsecutiveCharactersPattern;
    private Pattern mCityPattern;
    private Pattern mStatePattern;
    private Context mContext;

    public AddressValidator(Context context) {
        mContext = context;
        // Used with matches(), so the whole line may contain only letters, digits, spaces and the
        // characters . / , and -.
        mAddressPattern = Pattern.compile("([a-zA-Z0-9 ]|[./,-])*");
        // find() reports any non-digit character repeated three or more times in a row, with case
        // ignored. For example, "Aaa" or "..." fail, while the repeated digits in "1000" pass.
        mAddressConsecutiveCharactersPattern = Pattern.compile("([^0-9])\\1{2,}", Pattern.CASE_INSENSITIVE);
        mCityPattern = Pattern.compile("[a-zA-Z. ]*");
        mStatePattern = Pattern.compile("[a-zA-Z& ]*");
    }

    public static AddressValidator getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AddressValidator(context);
        }
        return sInstance;
    }

    private void validateAddress(Address address, ValidationErrors violations) {
        if (TextUtils.isEmpty(address.getAddressLine1()) && TextUtils.isEmpty(address.getAddressLine2())) {
            violations.addViolation(PROP_ADDRESS, "error_empty_address");
        } else if (TextUtils.isEmpty(address.getAddressLine1())) {
            violations.addViolation(PROP_ADDRESS, "error_empty_address_line_1");
        } else if (address.getAddressLine1().length() > ADDRESS_LINE_1_MAX_CHAR_LIMIT) {
            violations.addViolation(PROP_ADDRESS, "error_exceeded_address_line_1");
        } else if (address.getAddressLine1().length() < ADDRESS_LINE_1_MIN_CHAR_LIMIT) {
            violations.addViolation(PROP_ADDRESS, "error_minimum_address_line_1");
        } else if (!mAddressPattern.matcher(address.getAddressLine1()).matches()) {
            violations.addViolation(PROP_ADDRESS, "error_invalid_address_line_1_regex");
        } else if (mAddressConsecutiveCharactersPattern.matcher(address.getAddressLine1()).find()) {
            violations.addViolation(PROP_ADDRESS, "error_invalid_address_line_1");
        }

        if (!TextUtils.isEmpty(address.getAddressLine2())) {
            if (address.getAddressLine2().length() > ADDRESS_LINE_2_MAX_CHAR_LIMIT) {
                violations.addViolation(PROP_ADDRESS, "error_exceeded_address_line_2");
            } else if (address.getAddressLine2().length() < ADDRESS_LINE_2_MIN_CHAR_LIMIT) {
                violations.addViolation(PROP_ADDRESS, "error_minimum_address_line_2");
            } else if (!mAddressPattern.matcher(address.getAddressLine2()).matches()) {
                violations.addViolation(PROP_ADDRESS, "error_invalid_address_line_2_regex");
            } else if (mAddressConsecutiveCharactersPattern.matcher(address.getAddressLine2()).find()) {
                violations.addViolation(PROP_ADDRESS, "error_invalid_address_line_2");
            }
        }
    }

    private void validateCity(Address address, ValidationErrors violations) {
        if (address == null)
            return;

        // An empty city takes priority; otherwise only letters, dots and spaces are accepted.
        if (TextUtils.isEmpty(address.getCity())) {
            violations.addViolation(PROP_CITY, "error_empty_city");
        } else if (!mCityPattern.matcher(address.getCity()).matches()) {
            violations.addViolation(PROP_CITY, "error_invalid_city");
        }
    }

    private void validatePincode(Address address, ValidationErrors violations) {
        if (address == null)
            return;

        if (TextUtils.isEmpty(address.getPincode())) {
            violations.addViolation(PROP_PINCODE, "error_empty_pincode");
        } else if (address.getPincode().length() != PINCODE_CHAR_LIMIT) {
            violations.addViolation(PROP_PINCODE, "error_exceeded_pincode");
        } else {
            try {
                if (mContext == null) {
                    FirebaseCrashlytics.getInstance().log("Could not validate pin code. mContext == null in AddressValidator#validatePinCode");
                    violations.addViolation(PROP_PINCODE, "error_invalid_state_client");
                } else {
                    // These three arrays are read in parallel: states[i] has its allowed
                    // two-character pin prefix bounded by pin_prefix_min[i] and pin_prefix_max[i].
                    String[] states = mContext.getResources().getStringArray(R.array.states);
                    String[] rawPinCodeRangesOfStatesMin = mContext.getResources().getStringArray(R.array.pin_prefix_min);
                    String[] rawPinCodeRangesOfStatesMax = mContext.getResources().getStringArray(R.array.pin_prefix_max);
                    List<String> listOfStates = Arrays.asList(states);
                    // This is an exact, case-sensitive lookup of the address's state text in the
                    // resource list, independent of whether validateState accepted that state.
                    int index = listOfStates.indexOf(address.getState());
                    // The pin code prefix range is only checked for a known state
                    if (index != -1) {
                        int firstPinCode = Integer.valueOf(rawPinCodeRangesOfStatesMin[index]);
                        int lastPinCode = Integer.valueOf(rawPinCodeRangesOfStatesMax[index]);
                        // Compares only the first two characters as a number. For example, pin
                        // "560001" gives 56, which passes for bounds 56..59 and fails for bounds
                        // 60..62.
                        int currentPinCode = Integer.valueOf(address.getPincode().substring(0, 2));
                        if (currentPinCode < firstPinCode || currentPinCode > lastPinCode) {
                            violations.addViolation(PROP_PINCODE, "error_invalid_pincode_range");
                        }
                    }
                }
            } catch (NumberFormatException e) {
                // A prefix that is not numeric, for example "5a0001", or a non-numeric bound
                // entry, ends up here and is reported as "error_invalid_pincode".
                FirebaseCrashlytics.getInstance().recordException(e);
                violations.addViolation(PROP_PINCODE, "error_invalid_pincode");
            } catch (Exception e) {
                // Resource lookup failures are recorded only and add no violation.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    private void validateState(Address address, ValidationErrors violations) {
        if (address == null)
            return;

        // The rules run in this order: empty, characters outside letters, & and spaces, then
        // membership in the states resource. A well-formed name that is missing from the list gets
        // the same "error_invalid_state" key as a malformed one.
        if (TextUtils.isEmpty(address.getState())) {
            violations.addViolation(PROP_STATE, "error_empty_state");
        } else if (!mStatePattern.matcher(address.getState()).matches()) {
            violations.addViolation(PROP_STATE, "error_invalid_state");
        } else {
            try {
                if (mContext == null) {
                    FirebaseCrashlytics.getInstance().log("Could not validate state. mContext == null in AddressValidator#validateState");
                    violations.addViolation(PROP_STATE, "error_invalid_state_client");
                } else {
                    String[] statesArray = mContext.getResources().getStringArray(R.array.states);

                    List<String> listOfStates = Arrays.asList(statesArray);
                    if (!listOfStates.contains(address.getState()))
                        violations.addViolation(PROP_STATE, "error_invalid_state");
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public ValidationErrors validateField(Address address, String field, ValidationErrors violations, Object... extra) {
        // A caller's collection is filled in place and returned, so results accumulate across
        // calls. A field name that matches no case adds nothing.
        if (violations == null)
            violations = new ValidationErrors();

        switch (field) {
            case PROP_ADDRESS:
                validateAddress(address, violations);
                break;
            case PROP_CITY:
                validateCity(address, violations);
                break;
            case PROP_STATE:
                validateState(address, violations);
                break;
            case PROP_PINCODE:
                validatePincode(address, violations);
                break;
        }
        return violations;
    }

    @Override
    public ValidationErrors validateModel(Address address, Object... extra) {
        // A null address yields an empty result with no violations, rather than running any check.
        ValidationErrors violations = new ValidationErrors();
        if (address == null)
            return violations;

        for (String property : sProperties) {
            validateField(address, property, violations, new Object[0]);
        }

        return violations;
    }
}
