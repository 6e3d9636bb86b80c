/*
 * Holds one pass/fail flag per eligibility field and derives completion from them; all flags start
 * false, so a fresh form reads 0 percent.
 */
package com.belleria.qualification.domain.validation

data class EligibilityFormState(
    val fullNameValid: Boolean = false,
    val dobValid: Boolean = false,
    val genderValid: Boolean = false,
    val isPanCardValid: Boolean = false,
    val isPinCodeValid: Boolean = false,
    val isEmploymentValid: Boolean = false,
    val isSalaryValid: Boolean = false
) {

    private val validFieldsCount: Int
        get() {
            var count = 0
            if (fullNameValid) count++
            if (dobValid) count++
            if (genderValid) count++
            if (isPanCardValid) count++
            if (isPinCodeValid) count++
            if (isEmploymentValid) count++
            if (isSalaryValid) count++
            return count
        }

    /**
     * Must match the seven flags counted above, or the percentage drifts.
     */
    private val totalValidations: Int
        get() = 7

    fun allFieldsAreValid(): Boolean =
        fullNameValid && dobValid && genderValid && isPanCardValid && isPinCodeValid && isEmploymentValid && isSalaryValid

    /**
     * Integer division truncates: 3 valid fields give 300 / 7 = 42, and only all seven reach 100.
     */
    val validationCompletePercentage: Int
        get() = (validFieldsCount * 100) / totalValidations
}
