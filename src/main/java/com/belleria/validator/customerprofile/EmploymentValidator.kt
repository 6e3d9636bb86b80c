package com.belleria.validator.customerprofile

import com.belleria.validator.base.ValidationErrors
import java.util.regex.Pattern

/**
 * Checks the work details form: company name (3 to 255 characters), job designation (letters,
 * digits, spaces and . , -), salary mode and work address (both required).
 */
class EmploymentValidator {

    private val designationPattern = Pattern.compile("([a-zA-Z0-9 ]|[.,-])*")

    fun validateCompanyName(value: String): ValidationErrors {
        val errors = ValidationErrors()
        return when {
            value.isEmpty() -> errors.addViolationNoMessage("PROP_COMPANY_NAME", "error_empty_company_name")
            value.length < 3 -> errors.addViolationNoMessage("PROP_COMPANY_NAME", "error_minimum_company_name")
            value.length > 255 -> errors.addViolationNoMessage("PROP_COMPANY_NAME", "error_exceeded_company_name")
            else -> errors.removeViolationsChained("PROP_COMPANY_NAME")
        }
    }

    fun validateJobDesignation(value: String): ValidationErrors {
        val errors = ValidationErrors()
        return when {
            value.isEmpty() -> errors.addViolationNoMessage("PROP_JOB_DESIGNATION", "error_empty_designation")
            !designationPattern.matcher(value).matches() ->
                errors.addViolationNoMessage("PROP_JOB_DESIGNATION", "error_invalid_designation")
            else -> errors.removeViolationsChained("PROP_JOB_DESIGNATION")
        }
    }

    fun validateSalaryMode(value: String): ValidationErrors = required(value, "PROP_SALARY_MODE", "error_empty_salary_mode")

    fun validateWorkAddress(value: String): ValidationErrors = required(value, "PROP_WORK_ADDRESS", "error_empty_work_address")

    private fun required(value: String, field: String, messageKey: String): ValidationErrors {
        val errors = ValidationErrors()
        return if (value.isEmpty()) errors.addViolationNoMessage(field, messageKey) else errors.removeViolationsChained(field)
    }
}
