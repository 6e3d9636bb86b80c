/*
 * Turns date picker components into a year-month-day string.
 */
package com.belleria.supplements.helper

object DateFormatter {

    /**
     * Pads only 1 to 9, so 0 and negatives stay unpadded, for example 0 gives "0".
     */
    private fun convertToStringWithLeadingZero(input: Int): String = if (input in 1..9) {
        "0$input"
    } else input.toString()

    fun getFormattedDate(year: Int, month: Int, dayOfMonth: Int): String {
        val formattedYear = convertToStringWithLeadingZero(year)
        // Month is read as zero-based, so year 2024, month 0, day 5 gives 2024-01-05.
        val formattedMonth = convertToStringWithLeadingZero(month + 1)
        val formattedDate = convertToStringWithLeadingZero(dayOfMonth)
        return "$formattedYear-$formattedMonth-$formattedDate"
    }
}
