/*
 * Orders two day-month-year date strings chronologically, building a fresh formatter on each call;
 * text the formatter cannot parse throws a ParseException.
 */
package com.zalridex.belleria.app.features.docpickup

import java.text.SimpleDateFormat
import java.util.Date

object AppointmentDateComparator : (String, String) -> Int {
    override fun invoke(dateA: String, dateB: String): Int {
        val format = SimpleDateFormat("dd-MM-yyyy")
        val parsedA: Date? = format.parse(dateA)
        val parsedB = format.parse(dateB)
        return parsedA?.compareTo(parsedB) ?: 0
    }
}
