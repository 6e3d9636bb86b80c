/*
 * Holds one internal constant, an age in years, for input validation.
 */
package com.belleria.models.state.input

internal object InputValidation {
    const val DATE_PICKER_MIN_AGE_YEARS: Int = 18
}
