package com.belleria.validator.customerprofile

import com.belleria.validator.base.ValidationErrors
import java.util.regex.Pattern

/**
 * Checks the parents' names of the personal details form: letters and spaces, at most 78
 * characters, no character three times in a row.
 */
class NameValidator {

    private val namePattern = Pattern.compile("[a-zA-Z ]*")
    private val repeatedCharPattern = Pattern.compile("([^0-9])\\1{2,}", Pattern.CASE_INSENSITIVE)

    fun validateFatherName(name: String) = validateName(name.trim(), "PROP_FATHER_NAME")

    fun validateMotherName(name: String) = validateName(name.trim(), "PROP_MOTHER_NAME")

    private fun validateName(name: String, field: String): ValidationErrors {
        val errors = ValidationErrors()
        return when {
            name.isEmpty() -> errors.addViolationNoMessage(field, "error_empty_name")
            name.length > 78 -> errors.addViolationNoMessage(field, "error_exceeded_full_name_length")
            !namePattern.matcher(name).matches() || repeatedCharPattern.matcher(name).find() ->
                errors.addViolationNoMessage(field, "error_invalid_name")
            else -> errors.removeViolationsChained(field)
        }
    }
}
