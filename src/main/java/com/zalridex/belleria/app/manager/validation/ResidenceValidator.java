/*
 * Validates the address, city, state, pin code, residence duration and residence type of a Home,
 * writing violation keys into a ValidationErrors. validateModel sends six property names through
 * validateField, which dispatches each to a private check; the second duration variant is reached
 * only by calling validateField directly with a flag in the extras. The state and pin code checks
 * read string arrays from the app resources through the stored Context: the state must appear in
 * the states array, and its position there selects the allowed pin code prefix range from two
 * parallel arrays. Failures during those lookups are logged to Crashlytics.
 */
package com.zalridex.belleria.app.manager.validation;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.model.Home;
import com.zalridex.belleria.app.libs.base.utils.validation.AppValidator;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;

import java.util.Arrays;
import java.util.regex.Pattern;

public class ResidenceValidator extends AppValidator<Home> {

    private static ResidenceValidator sInstance;
    public static final String PROP_ADDRESS = "ADDRESS";

    public static final String PROP_CITY = "CITY";

    public static final String PROP_STATE = "STATE";

    public static final String PROP_PINCODE = "PINCODE";

    public static final String PROP_DURATION = "RESIDENCE_DURATION";

    public static final String PROP_DURATION_V2 = "RESIDENCE_DURATION_V2";

    public static final String PROP_RESIDENCE_TYPE = "RESIDENCE_TYPE";

    /**
     * PROP_DURATION_V2 is left out, so validateModel applies the original duration rules only.
     */
    private static final String[] sProperties = new String[]{
            PROP_ADDRESS,
            PROP_CITY,
            PROP_STATE,
            PROP_PINCODE,
            PROP_DURATION,
            PROP_RESIDENCE_TYPE
    };

    /**
     * Used only to load resource arrays for the state and pin code checks; when null, those checks
     * add a client-side error key instead.
     */
    private Context mContext;

    public ResidenceValidator(Context context) {
        mContext = context;
        // Whole-text match on letters, digits, spaces and the characters . / , - only; "12, MG
        // Road" passes while "Flat #3" fails on the #.
        mAddressPattern = Pattern.compile("([a-zA-Z0-9 ]|[./,-])*");
        // Finds any non-digit repeated three or more times in a row, such as "Streeet", while
        // digit runs such as "1000" are allowed.
        mAddressConsecutiveCharactersPattern = Pattern.compile("([^0-9])\\1{2,}", Pattern.CASE_INSENSITIVE);
        // Cities allow letters, dots and spaces; states allow letters, ampersands and spaces.
        mCityPattern = Pattern.compile("[a-zA-Z. ]*");
        mStatePattern = Pattern.compile("[a-zA-Z& ]*");
    }

    /**
     * The first call's context is kept for all later resource lookups; contexts passed afterwards
     * are ignored.
     */
    public static ResidenceValidator getInstance(Context context) {

        if (sInstance == null) {
            sInstance = new ResidenceValidator(context);
        }

        return sInstance;
    }

    /**
     * Assigned only in the constructor, which runs before any check can use them.
     */
    private Pattern mAddressPattern;
    private Pattern mAddressConsecutiveCharactersPattern;
    private Pattern mCityPattern;
    private Pattern mStatePattern;

    private void validateAddress(Home homeDetails, ValidationErrors vr) {
        if (TextUtils.isEmpty(homeDetails.getAddress().getAddressLine1()) && TextUtils.isEmpty(homeDetails.getAddress().getAddressLine2())) {
            vr.addViolation(PROP_ADDRESS, "error_empty_address");
        } else {
            if (TextUtils.isEmpty(homeDetails.getAddress().getAddressLine1())) {
                vr.addViolation(PROP_ADDRESS, "error_empty_address_line_1");
            } else {
                if (homeDetails.getAddress().getAddressLine1().length() > 40) {
                    vr.addViolation(PROP_ADDRESS, "error_exceeded_address_line_1");
                } else if (homeDetails.getAddress().getAddressLine1().length() < 3) {
                    vr.addViolation(PROP_ADDRESS, "error_minimum_address_line_1");
                } else{
                    if(!mAddressPattern.matcher(homeDetails.getAddress().getAddressLine1()).matches()){
                        vr.addViolation(PROP_ADDRESS, "error_invalid_address_line_1_regex");
                    } else if(mAddressConsecutiveCharactersPattern.matcher(homeDetails.getAddress().getAddressLine1()).find()){
                        vr.addViolation(PROP_ADDRESS, "error_invalid_address_line_1");
                    }
                }
            }
            if (!TextUtils.isEmpty(homeDetails.getAddress().getAddressLine2())) {
                if (homeDetails.getAddress().getAddressLine2().length() > 80) {
                    vr.addViolation(PROP_ADDRESS, "error_exceeded_address_line_2");
                } else if (homeDetails.getAddress().getAddressLine2().length() < 3) {
                    vr.addViolation(PROP_ADDRESS, "error_minimum_address_line_2");
                } else{
                    if(!mAddressPattern.matcher(homeDetails.getAddress().getAddressLine2()).matches()){
                        vr.addViolation(PROP_ADDRESS, "error_invalid_address_line_2_regex");
                    } else if(mAddressConsecutiveCharactersPattern.matcher(homeDetails.getAddress().getAddressLine2()).find()){
                        vr.addViolation(PROP_ADDRESS, "error_invalid_address_line_2");
                    }
                }
            }
        }
    }

    /**
     * An empty city and a city with other characters get separate keys; cities have no length
     * limit or resource lookup.
     */
    private void validateCity(Home homeDetails, ValidationErrors vr) {
        if (TextUtils.isEmpty(homeDetails.getAddress().getCity())) {
            vr.addViolation(PROP_CITY, "error_empty_city");
        } else if (!mCityPattern.matcher(homeDetails.getAddress().getCity()).matches()) {
            vr.addViolation(PROP_CITY, "error_invalid_city");
        }
    }

    /**
     * Both durations are compared in months as months plus years times 12, and zero months with
     * zero years counts as empty. For example an address duration of 2 years 3 months is 27 and a
     * city duration of 1 year 11 months is 23; since 27 > 23 the exceeded key is added.
     */
    private void validateDurationPickers(Home homeDetails, ValidationErrors vr) {
        if (homeDetails.getCurrentAddressDuration() != null && (homeDetails.getCurrentAddressDuration().getMonths() != 0 || homeDetails.getCurrentAddressDuration().getYears() != 0)) {
            if (homeDetails.getCurrentCityDuration() == null || (homeDetails.getCurrentCityDuration().getMonths() == 0 && homeDetails.getCurrentCityDuration().getYears() == 0)) {
                vr.addViolation(PROP_DURATION, "error_empty_current_city");
            } else {
                int totalCurrentCityDuration = (homeDetails.getCurrentCityDuration().getMonths())
                        + (homeDetails.getCurrentCityDuration().getYears() * 12);
                int totalCurrentAddressDuration = (homeDetails.getCurrentAddressDuration().getMonths())
                        + (homeDetails.getCurrentAddressDuration().getYears() * 12);
                if (totalCurrentAddressDuration > totalCurrentCityDuration) {
                    vr.addViolation(PROP_DURATION, "error_exceeded_current_city");
                }
            }
        } else {
            vr.addViolation(PROP_DURATION, "error_empty_current_address");
        }
    }

    /**
     * Order: empty, length other than 6 (shorter values also get the exceeded key), ending in
     * "000", then the range check. Only the first two characters are parsed, so "AB1234" throws
     * NumberFormatException and is reported as invalid.
     */
    private void validatePincode(Home homeDeatils, ValidationErrors vr) {

        if (homeDeatils.getAddress() == null) {
            return;
        }

        if (TextUtils.isEmpty(homeDeatils.getAddress().getPincode())) {
            vr.addViolation(PROP_PINCODE, "error_empty_pincode");
        } else if(homeDeatils.getAddress().getPincode().length() != 6){
            vr.addViolation(PROP_PINCODE, "error_exceeded_pincode");
        } else if(homeDeatils.getAddress().getPincode().endsWith("000")){
            vr.addViolation(PROP_PINCODE, "error_invalid_pincode");
        } else {
            try{
                if (mContext == null) {
                    FirebaseCrashlytics.getInstance().log("Could not validate pin code. mContext == null in ResidenceValidator#validatePinCode");
                    vr.addViolation(PROP_PINCODE, "error_invalid_state_client");
                } else {
                    String pinCodeStates[] = mContext.getResources().getStringArray(R.array.states);
                    String pinCodePrefixesMin[] = mContext.getResources().getStringArray(R.array.pin_prefix_min);
                    String pinCodePrefixesMax[] = mContext.getResources().getStringArray(R.array.pin_prefix_max);

                    // The three arrays are parallel, so the state's index picks its minimum and
                    // maximum prefix. A state not found gives -1 and skips the range check,
                    // leaving validateState to report it.
                    int stateIndex = Arrays.asList(pinCodeStates).indexOf(homeDeatils.getAddress().getState());

                    if(stateIndex != -1){
                        int minPrefix = Integer.valueOf(pinCodePrefixesMin[stateIndex]);
                        int maxPrefix = Integer.valueOf(pinCodePrefixesMax[stateIndex]);
                        // For pin code "560034" the prefix is 56, which passes when min <= 56 <=
                        // max; both bounds are inclusive.
                        int pinCode =  Integer.valueOf(homeDeatils.getAddress().getPincode().substring(0,2));
                        if (pinCode < minPrefix || pinCode > maxPrefix){
                            vr.addViolation(PROP_PINCODE, "error_invalid_pincode_range");
                        }
                    }
                }
            } catch (NumberFormatException e){
                // A non-numeric entry in either prefix array also lands here and is reported
                // against the pin code.
                FirebaseCrashlytics.getInstance().recordException(e);
                vr.addViolation(PROP_PINCODE, "error_invalid_pincode");
            } catch (Exception e){
                // Resource failures are only recorded. No violation is added, so the field counts
                // as valid.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Only presence is checked; any non-empty text is accepted.
     */
    private void validateResidenceType(Home homeDetails, ValidationErrors vr) {
        if (TextUtils.isEmpty(homeDetails.getResidenceType())) {
            vr.addViolation(PROP_RESIDENCE_TYPE, "error_empty_residence_type");
        }
    }

    /**
     * Returns without a violation when the address is null. The resource lookup runs only after
     * the pattern passes, and contains() is exact and case-sensitive, so a value that differs from
     * an array entry only in letter case is reported invalid.
     */
    private void validateState(Home homeDetails, ValidationErrors vr) {

        if (homeDetails.getAddress() == null) {
            return;
        }

        if (TextUtils.isEmpty(homeDetails.getAddress().getState())) {
            vr.addViolation(PROP_STATE, "error_empty_state");
        } else if (!mStatePattern.matcher(homeDetails.getAddress().getState()).matches()) {
            vr.addViolation(PROP_STATE, "error_invalid_state");
        } else {
            try{
                if(mContext == null){
                    FirebaseCrashlytics.getInstance().log("Could not validate state. mContext == null in ResidenceValidator#validateState");
                    vr.addViolation(PROP_STATE, "error_invalid_state_client");
                } else{
                    String[] stateArray = mContext.getResources().getStringArray(R.array.states);
                    boolean isStateInArray = Arrays.asList(stateArray).contains(homeDetails.getAddress().getState());

                    if (!isStateInArray) {
                        vr.addViolation(PROP_STATE, "error_invalid_state");
                    }
                }
            } catch (Exception e){
                // Any exception from the lookup is only recorded, so the state passes without a
                // violation.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public ValidationErrors validateField(Home model, String fieldName, ValidationErrors vr, Object... extra) {

        if (vr == null)
            vr = new ValidationErrors();

        // fieldName must be non-null because a switch on a null String throws
        // NullPointerException; unknown names reach the empty default and add nothing.
        switch (fieldName) {
            case PROP_ADDRESS:
                validateAddress(model, vr);
                break;
            case PROP_CITY:
                validateCity(model, vr);
                break;
            case PROP_STATE:
                validateState(model, vr);
                break;
            case PROP_PINCODE:
                validatePincode(model, vr);
                break;
            case PROP_DURATION:
                // With two arguments Java picks the fixed-arity overload, not the varargs one.
                validateDurationPickers(model, vr);
                break;
            case PROP_RESIDENCE_TYPE:
                validateResidenceType(model, vr);
                break;
            case PROP_DURATION_V2:
                // The extra array is passed on as it is, not wrapped, so extra[0] there is the
                // caller's first extra value.
                validateDurationPickers(model, vr, extra);
                break;

            default:
        }

        return vr;
    }

    @Override
    public ValidationErrors validateModel(Home model, Object... extras) {

        ValidationErrors vr = new ValidationErrors();

        // A null model or null address yields an empty result; past this guard, validateAddress
        // and validateCity can read the address without their own null check.
        if (model == null || model.getAddress() == null)
            return vr;

        for (String property : sProperties) {
            validateField(model, property, vr);
        }

        return vr;
    }

    /**
     * extra[0] must be a Boolean: an empty array throws ArrayIndexOutOfBoundsException, another
     * type throws ClassCastException, and null fails on unboxing. When the flag is false an empty
     * city duration is allowed; when true it gets the empty-city key as in the two-argument check.
     */
    private void validateDurationPickers(Home homeDetails, ValidationErrors vr, Object... extra) {
        boolean validateCityResidence = (boolean) extra[0];

        if (homeDetails.getCurrentAddressDuration() != null && (homeDetails.getCurrentAddressDuration().getMonths() != 0 || homeDetails.getCurrentAddressDuration().getYears() != 0)) {
            if (validateCityResidence && (homeDetails.getCurrentCityDuration() == null || (homeDetails.getCurrentCityDuration().getMonths() == 0 && homeDetails.getCurrentCityDuration().getYears() == 0))) {
                vr.addViolation(PROP_DURATION_V2, "error_empty_current_city");
            } else if (homeDetails.getCurrentCityDuration() != null && (homeDetails.getCurrentCityDuration().getMonths() != 0 || homeDetails.getCurrentCityDuration().getYears() != 0)) {
                int totalCurrentCityDuration = (homeDetails.getCurrentCityDuration().getMonths())
                        + (homeDetails.getCurrentCityDuration().getYears() * 12);
                int totalCurrentAddressDuration = (homeDetails.getCurrentAddressDuration().getMonths())
                        + (homeDetails.getCurrentAddressDuration().getYears() * 12);
                if (totalCurrentAddressDuration > totalCurrentCityDuration) {
                    vr.addViolation(PROP_DURATION_V2, "error_exceeded_current_city");
                }
            }
        } else {
            vr.addViolation(PROP_DURATION_V2, "error_empty_current_address");
        }
    }
}
