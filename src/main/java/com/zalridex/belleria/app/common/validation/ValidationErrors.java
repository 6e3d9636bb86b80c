/*
 * Collects field validation errors in an ordered list and answers lookups for a single field;
 * validators return it, and callers can merge several with addAll.
 */
package com.zalridex.belleria.app.common.validation;

import java.util.ArrayList;
import java.util.List;

public class ValidationErrors {

    private List<ValidationError> errors = new ArrayList<>();

    /**
     * Returns a new list of the errors whose field equals fieldName; a null name or no match gives
     * an empty list.
     */
    public List<ValidationError> getErrorsFor(String fieldName){
        List<ValidationError> validationErrors = new ArrayList<ValidationError>();
        if(errors != null){
            for(ValidationError error : errors){
                if(fieldName != null && fieldName.equals(error.getField())){
                    validationErrors.add(error);
                }
            }
        }
        return validationErrors;
    }


    /**
     * Null or empty input is ignored; otherwise its errors are appended in order, and duplicates
     * are kept.
     */
    public void addAll(ValidationErrors validationErrors) {
        if(validationErrors != null){
            if(!validationErrors.hasErrors()){
                return;
            }
            errors.addAll(validationErrors.getErrors());
        }
    }

    public void addError(String property, String messageResourceKey){
        errors.add(new ValidationError(property, messageResourceKey));
    }

    public void addError(String property, String messageResourceKey, String messageCode){
        errors.add(new ValidationError(property, messageResourceKey, messageCode));
    }

    public boolean hasErrors() {
        return errors.size() > 0;
    }

    /**
     * Returns the internal list itself, so changing that list changes this object.
     */
    public List<ValidationError> getErrors() {
        return errors;
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for(ValidationError error : errors){
            builder.append(error.toString());
            builder.append("\n");
        }
        return builder.toString();
    }
}
