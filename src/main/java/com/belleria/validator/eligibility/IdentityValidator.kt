/*
 * Runs the same name and PAN rules as the eligibility checks, but records results in the shared
 * validationResult field and returns only a Boolean. Violations therefore build up across calls on
 * one instance until a passing call for the same key removes them.
 */
package com.belleria.validator.eligibility

import android.text.TextUtils
import com.belleria.validator.base.ValidationErrors
import java.util.regex.Pattern

class IdentityValidator {
    private val panPattern =
        Pattern.compile("^[a-zA-Z]{3}[pP]{1}[a-zA-Z]{1}[0-9]{4}[a-zA-Z]{1}$")
    private val namePattern = Pattern.compile("[a-zA-Z ]*")
    private val repeatedCharPattern = Pattern.compile("([^0-9])\\1{2,}", Pattern.CASE_INSENSITIVE)
    var validationResult = ValidationErrors()

    companion object {
    }

    /**
     * Returns true only on the final branch, after NAME violations are removed; every failing
     * branch adds a violation and returns false.
     */
    fun validateName(fullName: String): Boolean {
        var isValid = false;
        if (TextUtils.isEmpty(fullName)) {
            validationResult.addViolation("NAME", "error_empty_name", "Name is a mandatory field")
        } else if (fullName.length > 78) {
            validationResult.addViolation(
                "NAME",
                "error_exceeded_full_name_length",
                "Exceeded the character limit for name"
            )
        } else if (!namePattern.matcher(fullName).matches()) {
            validationResult.addViolation("NAME", "error_invalid_name", "Invalid Name")
        } else if (repeatedCharPattern.matcher(fullName).find()) {
            validationResult.addViolation("NAME", "error_invalid_name", "Invalid Name")
        } else {
            validationResult.removeViolations("NAME")
            isValid = true
        }
        return isValid
    }

    /**
     * True only for a value matching panPattern; an empty string gets error_empty_pan rather than
     * error_invalid_pan.
     */
    fun validatePan(panNumber: String): Boolean {
        var isValid = false
        if (TextUtils.isEmpty(panNumber)) {
            validationResult.addViolation("PAN_NUMBER", "error_empty_pan", "")
        } else if (!panPattern.matcher(panNumber).matches()) {
            validationResult.addViolation("PAN_NUMBER", "error_invalid_pan", "")
        } else {
            validationResult.removeViolations("PAN_NUMBER")
            isValid = true
        }
        return isValid
    }
}
