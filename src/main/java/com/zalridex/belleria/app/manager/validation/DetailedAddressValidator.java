/*
 * Checks the detailed parts of a DetailedAddress and records violation keys in a ValidationErrors
 * object, on top of the inherited AddressValidator. validateModel walks four property names
 * through validateField, which sends "ADDRESS" to validateAddress here and every other name to the
 * superclass. validateAddress picks its rule set from the address type stored on the instance.
 * getInstance hands out one shared object, so a type set through setAddressType stays in force for
 * every later validation until it is set again, and it must be set before validating.
 */
package com.zalridex.belleria.app.manager.validation;

import android.content.Context;
import android.text.TextUtils;

import com.zalridex.belleria.app.features.qual.model.DetailedAddress;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;

public class DetailedAddressValidator extends AddressValidator {

    public static final String PROP_PRIMARY_ADDRESS = "PRIMARY_ADDRESS";
    public static final String PROP_STREET_ADDRESS = "STREET_ADDRESS";
    public static final String PROP_LOCALITY_NAME = "LOCALITY_NAME";
    public static final String PROP_LANDMARK = "LANDMARK";

    private static DetailedAddressValidator sInstance;
    /**
     * Defaults to 0 until setAddressType is called, so a fresh instance uses the
     * street-or-locality rules.
     */
    private int mAddressType;

    /**
     * validateModel passes these names in this order; only "ADDRESS" is handled in this class, and
     * the other three reach the superclass's validateField.
     */
    private static final String[] addressProperties = new String[]{
            "ADDRESS",
            "CITY",
            "STATE",
            "PINCODE"
    };

    /**
     * The first call's context is the one passed to the superclass; later calls return the same
     * instance whatever context they pass.
     */
    public static DetailedAddressValidator getInstance(Context applicationContext) {

        if (sInstance == null) {
            sInstance = new DetailedAddressValidator(applicationContext);
        }

        return sInstance;
    }

    public DetailedAddressValidator(Context context) {
        super(context);
    }

    /**
     * Each field goes through the same chain and stops at its first failure: empty, fewer than 3
     * characters, no full match of the inherited address pattern, then a hit of the inherited
     * consecutive-characters pattern. A null address adds nothing, so it comes back with no
     * violations.
     */
    private void validateAddress(DetailedAddress detailedAddress, ValidationErrors vr) {

        if (detailedAddress == null) {
            return;
        }

        // The primary address is required whatever the address type.
        if (TextUtils.isEmpty(detailedAddress.getPrimaryAddress())) {
            vr.addViolation(PROP_PRIMARY_ADDRESS, "error_empty_detailed_address");
        } else if (detailedAddress.getPrimaryAddress().length() < 3) {
            // For example "ab" has length 2, gets the minimum-length key, and never reaches the
            // pattern checks.
            vr.addViolation(PROP_PRIMARY_ADDRESS, "error_min_char_detailed_address");
        } else{
            // matches() must cover the whole text, while the following find() flags a match
            // anywhere inside it.
            if(!mAddressPattern.matcher(detailedAddress.getPrimaryAddress()).matches()){
                vr.addViolation(PROP_PRIMARY_ADDRESS, "error_detailed_address_regex");
            } else if(mAddressConsecutiveCharactersPattern.matcher(detailedAddress.getPrimaryAddress()).find()){
                vr.addViolation(PROP_PRIMARY_ADDRESS, "error_invalid_detailed_address");
            }
        }

        // Address type 1 requires landmark, street and locality; other types need street or locality
        if(mAddressType != 1){
            // The empty key is added to both properties at once so either field can show it; one
            // filled field is enough to avoid it.
            if(TextUtils.isEmpty(detailedAddress.getStreetAddress()) && TextUtils.isEmpty(detailedAddress.getLocalityName())){
                vr.addViolation(PROP_LOCALITY_NAME, "error_empty_detailed_address");
                vr.addViolation(PROP_STREET_ADDRESS, "error_empty_detailed_address");
            }
            // A filled optional field is still checked in full; with street filled and locality
            // empty, only the street text is tested.
            if(!TextUtils.isEmpty(detailedAddress.getStreetAddress())){
                if (detailedAddress.getStreetAddress().length() < 3) {
                    vr.addViolation(PROP_STREET_ADDRESS, "error_min_char_detailed_address");
                } else{
                    if(!mAddressPattern.matcher(detailedAddress.getStreetAddress()).matches()){
                        vr.addViolation(PROP_STREET_ADDRESS, "error_detailed_address_regex");
                    } else if(mAddressConsecutiveCharactersPattern.matcher(detailedAddress.getStreetAddress()).find()){
                        vr.addViolation(PROP_STREET_ADDRESS, "error_invalid_detailed_address");
                    }
                }
            }
            if(!TextUtils.isEmpty(detailedAddress.getLocalityName())){
                if (detailedAddress.getLocalityName().length() < 3) {
                    vr.addViolation(PROP_LOCALITY_NAME, "error_min_char_detailed_address");
                } else{
                    if(!mAddressPattern.matcher(detailedAddress.getLocalityName()).matches()){
                        vr.addViolation(PROP_LOCALITY_NAME, "error_detailed_address_regex");
                    } else if(mAddressConsecutiveCharactersPattern.matcher(detailedAddress.getLocalityName()).find()){
                        vr.addViolation(PROP_LOCALITY_NAME, "error_invalid_detailed_address");
                    }
                }
            }


            // The landmark is optional for these types and is checked only when filled.
            if(!TextUtils.isEmpty(detailedAddress.getLandmarkName())){
                if (detailedAddress.getLandmarkName().length() < 3) {
                    vr.addViolation(PROP_LANDMARK, "error_min_char_detailed_address");
                } else{
                    if(!mAddressPattern.matcher(detailedAddress.getLandmarkName()).matches()){
                        vr.addViolation(PROP_LANDMARK, "error_detailed_address_regex");
                    } else if(mAddressConsecutiveCharactersPattern.matcher(detailedAddress.getLandmarkName()).find()){
                        vr.addViolation(PROP_LANDMARK, "error_invalid_detailed_address");
                    }
                }
            }
        }

        if(mAddressType == 1){
            // Each of the three fields gets its own empty key here, so an address with none filled
            // yields three violations plus any on the primary address.
            if(TextUtils.isEmpty(detailedAddress.getLandmarkName())){
                vr.addViolation(PROP_LANDMARK, "error_empty_detailed_address");
            } else{
                if (detailedAddress.getLandmarkName().length() < 3) {
                    vr.addViolation(PROP_LANDMARK, "error_min_char_detailed_address");
                } else{
                    if(!mAddressPattern.matcher(detailedAddress.getLandmarkName()).matches()){
                        vr.addViolation(PROP_LANDMARK, "error_detailed_address_regex");
                    } else if(mAddressConsecutiveCharactersPattern.matcher(detailedAddress.getLandmarkName()).find()){
                        vr.addViolation(PROP_LANDMARK, "error_invalid_detailed_address");
                    }
                }
            }

            if(TextUtils.isEmpty(detailedAddress.getStreetAddress())){
                vr.addViolation(PROP_STREET_ADDRESS, "error_empty_detailed_address");
            } else{
                if (detailedAddress.getStreetAddress().length() < 3) {
                    vr.addViolation(PROP_STREET_ADDRESS, "error_min_char_detailed_address");
                } else{
                    if(!mAddressPattern.matcher(detailedAddress.getStreetAddress()).matches()){
                        vr.addViolation(PROP_STREET_ADDRESS, "error_detailed_address_regex");
                    } else if(mAddressConsecutiveCharactersPattern.matcher(detailedAddress.getStreetAddress()).find()){
                        vr.addViolation(PROP_STREET_ADDRESS, "error_invalid_detailed_address");
                    }
                }
            }

            if(TextUtils.isEmpty(detailedAddress.getLocalityName())){
                vr.addViolation(PROP_LOCALITY_NAME, "error_empty_detailed_address");
            } else{
                if (detailedAddress.getLocalityName().length() < 3) {
                    vr.addViolation(PROP_LOCALITY_NAME, "error_min_char_detailed_address");
                } else{
                    if(!mAddressPattern.matcher(detailedAddress.getLocalityName()).matches()){
                        vr.addViolation(PROP_LOCALITY_NAME, "error_detailed_address_regex");
                    } else if(mAddressConsecutiveCharactersPattern.matcher(detailedAddress.getLocalityName()).find()){
                        vr.addViolation(PROP_LOCALITY_NAME, "error_invalid_detailed_address");
                    }
                }
            }
        }
    }

    /**
     * Only the value 1 changes behaviour in validateAddress; every other number is treated alike.
     */
    public void setAddressType(int addressType){
        mAddressType = addressType;
    }

    /**
     * Reuses vr when given so several fields gather in one object, and creates one when null. The
     * name is compared ignoring case, so "address" also reaches validateAddress; any other name,
     * null included, goes to the superclass with the extras unchanged.
     */
    public ValidationErrors validateField(DetailedAddress model, String fieldName, ValidationErrors vr, Object... extra) {

        if (vr == null) {
            vr = new ValidationErrors();
        }

        if ("ADDRESS".equalsIgnoreCase(fieldName)) {
            validateAddress(model, vr);
        } else {
            vr = super.validateField(model, fieldName, vr, extra);
        }

        return vr;
    }

    /**
     * A null model yields an empty result; otherwise all four names write into one
     * ValidationErrors, so the caller sees every field's violations together.
     */
    public ValidationErrors validateModel(DetailedAddress model, Object... extras) {

        ValidationErrors vr = new ValidationErrors();

        if (model == null)
            return vr;

        for (String addressProperty : addressProperties) {
            validateField(model, addressProperty, vr);
        }

        return vr;
    }
}
