package com.belleria.uicomponent.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Reads the parts of a date written as yyyy-MM-dd, the form the date fields keep in their tag.
 * The month is 1-based, as written. Also rewrites a date from one pattern into another.
 */
class DateUtils private constructor() {

    fun getYear(date: String): Int = part(date, 0)

    fun getMonth(date: String): Int = part(date, 1)

    fun getDay(date: String): Int = part(date, 2)

    private fun part(date: String, index: Int): Int = date.trim().split("-")[index].toInt()

    /**
     * The date rewritten from one SimpleDateFormat pattern into another, e.g. "2024-03-01" from
     * "yyyy-MM-dd" into "MMM d, yyyy" gives "Mar 1, 2024". A missing or unreadable date gives "".
     */
    fun reformatDate(date: String?, inputFormat: String, outputFormat: String): String {
        if (date.isNullOrEmpty()) return ""
        val parsed = runCatching { SimpleDateFormat(inputFormat, Locale.getDefault()).parse(date) }.getOrNull()
            ?: return ""
        return SimpleDateFormat(outputFormat, Locale.getDefault()).format(parsed)
    }

    companion object {
        val parser = DateUtils()
    }
}
