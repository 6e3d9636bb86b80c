/*
 * Holds one validity flag per address field and derives counts, a completion percentage and an
 * overall result from them. With the defaults, every flag starts false.
 */
package com.belleria.qualification.residencedetails

/**
 * determine the data state validation for each field
 */
data class ResidenceDetailsDataState(
    private val addressLineOneValid: Boolean = false,
    private val addressLineTwoValid: Boolean = false,
    private val pinCodeValid: Boolean = false,
    private val cityValid: Boolean = false,
    private val stateValid: Boolean = false
) {
    fun getTotalFieldsCount() = TOTAL_FIELDS
    fun getValidFieldsCount(): Int {
        var count = 0
        if (addressLineOneValid) count++
        if (addressLineTwoValid) count++
        if (pinCodeValid) count++
        if (cityValid) count++
        if (stateValid) count++
        return count
    }

    fun getValidationCompletionPercentage(): Int {
        // Integer division truncates: 3 valid fields give 300 / 5 = 60, none gives 0, and all five
        // give 100.
        return (getValidFieldsCount() * 100) / TOTAL_FIELDS
    }

    fun isDataValid(): Boolean {
        return addressLineOneValid
                && addressLineTwoValid
                && pinCodeValid
                && cityValid
                && stateValid
    }

    companion object {
        /**
         * Must match the number of flags counted in getValidFieldsCount for the percentage to
         * reach 100.
         */
        private const val TOTAL_FIELDS = 5
    }
}
