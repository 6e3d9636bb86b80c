/*
 * Records which of the five work-address fields passed validation and derives the form's
 * completion from those flags.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails

data class WorkAddressDataState(
    private val addressLineOneValid: Boolean = false,
    private val addressLineTwoValid: Boolean = false,
    private val pinCodeValid: Boolean = false,
    private val cityValid: Boolean = false,
    private val stateValid: Boolean = false
) {

    val totalFieldsCount get() = TOTAL_FIELDS

    private val validFieldsCount: Int
        get() {
            var count = 0
            if (addressLineOneValid) count++
            if (addressLineTwoValid) count++
            if (pinCodeValid) count++
            if (cityValid) count++
            if (stateValid) count++
            return count
        }

    /**
     * Uses integer division over five fields: for example, three valid fields give 300 / 5 = 60,
     * so the value moves in steps of 20 from 0 to 100.
     */
    val validationCompletionPercentage get() = (validFieldsCount * 100) / totalFieldsCount

    /**
     * True only when all five flags are set, which is the same case as a percentage of 100.
     */
    fun isDataValid(): Boolean = addressLineOneValid && addressLineTwoValid && pinCodeValid && cityValid && stateValid

    companion object {
        private const val TOTAL_FIELDS = 5
    }

}
