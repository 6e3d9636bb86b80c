/*
 * Validates the father's and mother's names held among an MTProfile's customer references. Each
 * name is looked up by relation through getCustRefByRelation and then run through the same ordered
 * checks, and the first failing check produces that name's single violation key. validateModel
 * checks both names into one ValidationErrors, while validateField checks one named property at a
 * time.
 */
package com.zalridex.belleria.app.manager.validation;

import android.content.Context;
import android.text.TextUtils;

import com.zalridex.belleria.app.features.qual.model.CustomerReferences;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.utils.validation.AppValidator;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;

import java.util.regex.Pattern;

public class MTProfileValidator extends AppValidator<MTProfile> {

    public static final String PROP_FATHER_NAME = "FATHER_NAME";
    public static final String PROP_MOTHER_NAME = "MOTHER_NAME";

    private static final String[] sProperties = new String[]{
            PROP_FATHER_NAME,
            PROP_MOTHER_NAME
    };
    private static MTProfileValidator sInstance;
    private Context mContext;
    private final Pattern mNamePattern;
    private final Pattern mNameConsecutiveCharactersPattern;

    public MTProfileValidator(Context context){
        mContext = context;
        // Letters and spaces only, matched against the whole name, so "Ram1" or "O'Neil" fail; an
        // empty string would match but is caught earlier by the emptiness check.
        mNamePattern = Pattern.compile("[a-zA-Z ]*");
        // Flags any non-digit character repeated three or more times in a row, such as "Raaaj" or
        // three spaces; with case-insensitive matching "aAa" counts too.
        mNameConsecutiveCharactersPattern = Pattern.compile("([^0-9])\\1{2,}", Pattern.CASE_INSENSITIVE);
    }



    /**
     * The first call's context is kept; later calls return the same instance regardless of the
     * argument.
     */
    public static MTProfileValidator getInstance(Context context) {

        if (sInstance == null) {
            sInstance = new MTProfileValidator(context);
        }

        return sInstance;
    }

    /**
     * Returns the first reference whose relation equals the given value exactly. With no list or
     * no match it returns a new CustomerReferences, so callers can call getName without a null
     * check; the model itself must be non-null.
     */
    public CustomerReferences getCustRefByRelation(MTProfile model, @CustomerReferences.CustomerRelationship String customerRelation){
        if (model.getCustomerReferences() == null)
            return new CustomerReferences();
        for (CustomerReferences ref : model.getCustomerReferences()){
            if (customerRelation.equals(ref.getRelation()))
                return ref;
        }

        return new CustomerReferences();
    }

    public void validateFatherName(MTProfile model, ValidationErrors vr){

        CustomerReferences ref = getCustRefByRelation(model, "FATHER");

        String name = ref.getName();

        // Checks run in order: empty, characters other than letters and spaces, triple repeats,
        // then more than 120 characters. For example a 130-letter name with no repeats passes the
        // first three and gets the character-limit key.
        if (TextUtils.isEmpty(name)) {
            vr.addViolation(PROP_FATHER_NAME, "error_father_name_empty");
        } else if (!mNamePattern.matcher(name).matches()){
            vr.addViolation(PROP_FATHER_NAME, "error_father_name_invalid");
        }else if(mNameConsecutiveCharactersPattern.matcher(name).find()){
            vr.addViolation(PROP_FATHER_NAME, "error_father_name_invalid");
        } else if (name.length() > 120) {
            vr.addViolation(PROP_FATHER_NAME, "error_name_character_limit");
        }
    }

    public void validateMotherName(MTProfile model, ValidationErrors vr){
        CustomerReferences ref = getCustRefByRelation(model, "MOTHER");

        String name = ref.getName();

        if (TextUtils.isEmpty(name)) {
            vr.addViolation(PROP_MOTHER_NAME, "error_mother_name_empty");
        } else if (!mNamePattern.matcher(name).matches()){
            vr.addViolation(PROP_MOTHER_NAME, "error_mother_name_invalid");
        } else if(mNameConsecutiveCharactersPattern.matcher(name).find()){
            vr.addViolation(PROP_MOTHER_NAME, "error_mother_name_invalid");
        } else if (name.length() > 120){
            vr.addViolation(PROP_MOTHER_NAME, "error_name_character_limit");
        }
    }


    @Override
    public ValidationErrors validateField(MTProfile model, String fieldName, ValidationErrors vr, Object... extra) {
        if (vr == null)
            vr = new ValidationErrors();
        switch(fieldName){
            case PROP_FATHER_NAME:
                validateFatherName(model, vr);
                break;
            case PROP_MOTHER_NAME:
                validateMotherName(model, vr);
                break;
        }
        return vr;
    }

    /**
     * A null model returns an empty result rather than reporting both names as missing.
     */
    @Override
    public ValidationErrors validateModel(MTProfile model, Object... extras) {
        ValidationErrors vr = new ValidationErrors();

        if (model == null)
            return vr;

        for (String property : sProperties) {
            validateField(model, property, vr);
        }

        return vr;
    }
}
