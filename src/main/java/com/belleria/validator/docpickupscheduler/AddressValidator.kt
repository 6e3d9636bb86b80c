package com.belleria.validator.docpickupscheduler

import com.belleria.validator.base.ValidationErrors

class AddressValidator {
    companion object{
    }

    fun validatePrimaryAddress(fieldInput : String, validationErrors : ValidationErrors? = null) : ValidationErrors{
        // Reuses the caller's error set when one is given, so this field's result is merged with
        // other fields' errors.
        var errors = validationErrors ?: ValidationErrors()
        if(fieldInput.isEmpty()){
            errors.addViolationNoMessage("PRIMARY_ADDRESS", "error_empty_detailed_address")
        }else{
            errors.removeViolationsChained("PRIMARY_ADDRESS")
        }
        return errors
    }

    /** The second address line (street) is required too; its violations go under STREET_ADDRESS. */
    fun validateSecondaryAddress(fieldInput : String, validationErrors : ValidationErrors? = null) : ValidationErrors{
        val errors = validationErrors ?: ValidationErrors()
        if(fieldInput.isEmpty()){
            errors.addViolationNoMessage("STREET_ADDRESS", "error_empty_detailed_address")
        }else{
            errors.removeViolationsChained("STREET_ADDRESS")
        }
        return errors
    }
}

/** The pickup scheduler's form names this validator this way. */
typealias AddressValidator2 = AddressValidator
