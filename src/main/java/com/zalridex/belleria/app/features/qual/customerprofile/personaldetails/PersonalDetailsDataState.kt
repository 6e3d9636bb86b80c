/*
 * Tracks whether the father's and mother's names passed validation and derives overall validity, a
 * count of valid fields and a completion percentage from those two flags.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

data class PersonalDetailsDataState(
    private val fatherNameValid: Boolean = false,
    private val motherNameValid: Boolean = false
) {

    companion object {

        private const val TOTAL_FIELDS = 2
    }

    fun isDataValid(): Boolean = fatherNameValid && motherNameValid

    val totalFieldsCount: Int
        get() = TOTAL_FIELDS

    val validFieldsCount: Int
        get() {
            return listOf(
                fatherNameValid,
                motherNameValid
            ).count {
                it
            }
        }

    /**
     * Integer division; one valid field gives 1 * 100 / 2 = 50, none gives 0, both give 100.
     */
    val validationCompletionPercentage: Int
        get() = (validFieldsCount * 100) / totalFieldsCount
}
