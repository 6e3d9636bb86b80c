package com.belleria.uicomponent.utils

/**
 * Reads the parts of a date written as yyyy-MM-dd, the form the date fields keep in their tag.
 * The month is 1-based, as written.
 */
class DateUtils private constructor() {

    fun getYear(date: String): Int = part(date, 0)

    fun getMonth(date: String): Int = part(date, 1)

    fun getDay(date: String): Int = part(date, 2)

    private fun part(date: String, index: Int): Int = date.trim().split("-")[index].toInt()

    companion object {
        val parser = DateUtils()
    }
}
