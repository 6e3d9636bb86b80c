/*
 * Checks eligibility-form fields one at a time. Each method builds a fresh ValidationErrors and
 * returns it, either with a violation added under the field's key or with that key's violations
 * removed. No state passes between calls, so callers must keep or merge the returned objects
 * themselves. Where a method has several rules, they run in order and the first failing rule picks
 * the error code.
 */
package com.belleria.validator.eligibility

import android.text.TextUtils
import com.belleria.models.state.ui.EmploymentType
import com.belleria.validator.base.ValidationErrors
import java.util.regex.Pattern
import timber.log.Timber

class EligibilityFieldValidator {

    /**
     * Ten characters: three letters, then P or p, one letter, four digits and a final letter; for
     * example ABCPD1234E matches, while ABCDE1234F fails on its fourth character.
     */
    private val panPattern =
        Pattern.compile("^[a-zA-Z]{3}[pP]{1}[a-zA-Z]{1}[0-9]{4}[a-zA-Z]{1}$")
    private val namePattern = Pattern.compile("[a-zA-Z ]*")
    /**
     * Matches any non-digit repeated three or more times in a row; the back-reference also ignores
     * case, so Aaa and three spaces both count.
     */
    private val repeatedCharPattern = Pattern.compile("([^0-9])\\1{2,}", Pattern.CASE_INSENSITIVE)
    val validationResult = ValidationErrors()
    companion object {
    }

    fun validateIncome(income: String): ValidationErrors {
        val validationErrors = ValidationErrors()
        // Empty, non-numeric, decimal or out-of-range text becomes -1 through toIntOrNull, so
        // 25000 passes while 0, 12.5 and 3000000000 all fail.
        val monthlyIncome = if ((income.length >= 0)) income.toIntOrNull() ?: -1 else -1
        return if (monthlyIncome > 0) {
            validationErrors.removeViolationsChained("MONTHLY_INCOME")
        } else {
            validationErrors.addViolationNoMessage(
                "MONTHLY_INCOME",
                "error_invalid_income"
            )
        }

    }

    fun validateGender(gender:String) : ValidationErrors{
        val validationErrors = ValidationErrors()
        // Only the empty string fails; whitespace-only input passes.
        return if(gender.isEmpty()){
            validationErrors.addViolationNoMessage(
                "GENDER",
                "error_empty_gender"
            )
        }else{
            validationErrors.removeViolationsChained("GENDER")
        }
    }

    /**
     * Checks presence only; the date's format and range are not looked at here.
     */
    fun validateDob(dob: String): ValidationErrors {
        val validationErrors = ValidationErrors()
        return if (TextUtils.isEmpty(dob)) {
            validationErrors.addViolationChained(
                "DOB",
                "error_empty_dob",
                "Date of birth is a mandatory field"
            )
        } else {
            validationErrors.removeViolationsChained("DOB")
        }

    }

    fun validateFullName(fullName: String): ValidationErrors {
        val validationErrors = ValidationErrors()
        // The first matching branch decides the code: a 78-character name can pass but 79 fails on
        // length, John2 fails the letters-and-spaces pattern, and Saaam fails the repeat rule.
        return when {
            TextUtils.isEmpty(fullName) -> {
                validationErrors.addViolationChained(
                    "NAME",
                    "error_empty_name",
                    "Name is a mandatory field"
                )
            }
            fullName.length > 78 -> {
                validationErrors.addViolationChained(
                    "NAME",
                    "error_exceeded_full_name_length",
                    "Exceeded the character limit for name"
                )
            }
            !namePattern.matcher(fullName).matches() -> {
                validationErrors.addViolationChained(
                    "NAME",
                    "error_invalid_name",
                    "Invalid Name"
                )
            }

            repeatedCharPattern.matcher(fullName).find() -> {
                validationErrors.addViolationChained(
                    "NAME",
                    "error_invalid_name",
                    "Invalid Name"
                )
            }
            else -> {
                validationErrors.removeViolationsChained("NAME")

            }
        }
    }

    fun validatePanNumber(panNumber: String): ValidationErrors {
        val validationErrors = ValidationErrors()

        return when {
            TextUtils.isEmpty(panNumber) -> {
                validationErrors.addViolationChained(
                    "PAN_NUMBER",
                    "error_empty_pan",
                    ""
                )
            }
            !panPattern.matcher(panNumber).matches() -> {
                validationErrors.addViolationChained(
                    "PAN_NUMBER",
                    "error_invalid_pan",
                    ""
                )
            }
            else -> {
                validationErrors.removeViolationsChained("PAN_NUMBER")
            }
        }
    }

    fun validateEmploymentType(value:String):ValidationErrors{
        var validationErrors = ValidationErrors()
        Timber.d("checkIfEmploymentTypeIsValid:$value")
        // The value must equal an enum constant's name exactly, so salaried or an empty string
        // both get error_empty_employment_type.
        return when {
            (EmploymentType.SALARIED.name == value ||  EmploymentType.SELF_EMPLOYED.name == value) -> {
                validationErrors.removeViolationsChained("EMPLOYMENT_TYPE");
            }
            else ->{
                validationErrors.addViolationNoMessage("EMPLOYMENT_TYPE", "error_empty_employment_type")
            }
        }
    }

    fun validatePincode(pinCode:String):ValidationErrors{
        var validationErrors = ValidationErrors()
        return when{
            TextUtils.isEmpty(pinCode) -> validationErrors.addViolationNoMessage("PINCODE" ,"error_empty_pincode")
            // Any length other than six, including shorter input, gets error_exceeded_pincode; for
            // example 1234 lands here.
            pinCode.length != 6 -> validationErrors.addViolationNoMessage("PINCODE","error_exceeded_pincode")
            // Six characters that start with 0 or contain a non-digit fail, so 560001 passes while
            // 056001 and 56A001 do not.
            pinCode.trim().startsWith("0") || !pinCode.all { it in '0'..'9' } -> validationErrors.addViolationNoMessage("PINCODE","error_invalid_pincode")
            else -> {
                validationErrors.removeViolationsChained("PINCODE");
            }

        }
    }

}
