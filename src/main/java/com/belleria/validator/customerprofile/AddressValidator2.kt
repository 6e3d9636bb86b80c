package com.belleria.validator.customerprofile

import com.belleria.validator.base.ValidationErrors
import java.util.regex.Pattern

/**
 * Checks the fields of a residence or work address. Each check adds its field's violation to the
 * given errors (or to a new set) and removes the field's earlier violations when it passes.
 */
open class AddressValidator2 {

    private val addressPattern = Pattern.compile("([a-zA-Z0-9 ]|[./,-])*")
    private val cityPattern = Pattern.compile("[a-zA-Z. ]*")
    private val statePattern = Pattern.compile("[a-zA-Z& ]*")
    private val pinCodePattern = Pattern.compile("[0-9]{6}")
    private val repeatedCharPattern = Pattern.compile("([^0-9])\\1{2,}", Pattern.CASE_INSENSITIVE)

    fun validateLineOne(value: String, validationErrors: ValidationErrors? = null): ValidationErrors =
        validateAddressLine(value, "PROP_ADDRESS_LINE_ONE", "1", 40, true, validationErrors ?: ValidationErrors())

    /**
     * The second line may stay empty; when filled it follows the first line's rules, up to 80
     * characters.
     */
    fun validateLineTwo(value: String, validationErrors: ValidationErrors? = null): ValidationErrors =
        validateAddressLine(value, "PROP_ADDRESS_LINE_TWO", "2", 80, false, validationErrors ?: ValidationErrors())

    fun validateAddressLineOne(value: String, validationErrors: ValidationErrors? = null) = validateLineOne(value, validationErrors)

    fun validateAddressLineTwo(value: String, validationErrors: ValidationErrors? = null) = validateLineTwo(value, validationErrors)

    private fun validateAddressLine(
        value: String, field: String, line: String, maxLength: Int, required: Boolean, errors: ValidationErrors
    ): ValidationErrors = when {
        value.isEmpty() && !required -> errors.removeViolationsChained(field)
        value.isEmpty() -> errors.addViolationNoMessage(field, "error_empty_address_line_$line")
        value.length > maxLength -> errors.addViolationNoMessage(field, "error_exceeded_address_line_$line")
        value.length < 3 -> errors.addViolationNoMessage(field, "error_minimum_address_line_$line")
        !addressPattern.matcher(value).matches() -> errors.addViolationNoMessage(field, "error_invalid_address_line_${line}_regex")
        repeatedCharPattern.matcher(value).find() -> errors.addViolationNoMessage(field, "error_invalid_address_line_$line")
        else -> errors.removeViolationsChained(field)
    }

    fun validateCity(value: String, validationErrors: ValidationErrors? = null): ValidationErrors {
        val errors = validationErrors ?: ValidationErrors()
        return when {
            value.isEmpty() -> errors.addViolationNoMessage("PROP_CITY", "error_empty_city")
            !cityPattern.matcher(value).matches() -> errors.addViolationNoMessage("PROP_CITY", "error_invalid_city")
            else -> errors.removeViolationsChained("PROP_CITY")
        }
    }

    fun validateState(value: String, validationErrors: ValidationErrors? = null): ValidationErrors {
        val errors = validationErrors ?: ValidationErrors()
        return when {
            value.isBlank() -> errors.addViolationNoMessage("PROP_STATE", "error_empty_state")
            !statePattern.matcher(value).matches() -> errors.addViolationNoMessage("PROP_STATE", "error_invalid_state")
            else -> errors.removeViolationsChained("PROP_STATE")
        }
    }

    /**
     * Six digits that don't start with 0, e.g. "560034".
     */
    fun validatePinCode(value: String, validationErrors: ValidationErrors? = null): ValidationErrors {
        val errors = validationErrors ?: ValidationErrors()
        return when {
            value.isEmpty() -> errors.addViolationNoMessage("PROP_PIN_CODE", "error_empty_pincode")
            value.length != 6 -> errors.addViolationNoMessage("PROP_PIN_CODE", "error_exceeded_pincode")
            !pinCodePattern.matcher(value).matches() || value.startsWith("0") ->
                errors.addViolationNoMessage("PROP_PIN_CODE", "error_invalid_pincode")
            else -> errors.removeViolationsChained("PROP_PIN_CODE")
        }
    }

    /**
     * The residence type must be one of the options, given either as its key (e.g. "OWNED") or as
     * the value the form shows for it.
     */
    fun validateResidenceType(value: String?, options: Map<String, String?>): ValidationErrors {
        val errors = ValidationErrors()
        return when {
            value.isNullOrEmpty() -> errors.addViolationNoMessage("PROP_RESIDENCE_TYPE", "error_empty_residence_type")
            value !in options.keys && value !in options.values ->
                errors.addViolationNoMessage("PROP_RESIDENCE_TYPE", "error_invalid_residence_type")
            else -> errors.removeViolationsChained("PROP_RESIDENCE_TYPE")
        }
    }

    fun validateWithOptions(value: String?, options: Map<String, String?>) = validateResidenceType(value, options)

    fun validateFields(value: String?, options: Map<String, String?>) = validateResidenceType(value, options)
}

/** The residence and work address forms name the same validator this way. */
typealias AddressValidator = AddressValidator2
typealias ResidenceDetailsValidator = AddressValidator2
