package com.belleria.uicomponent.utils

import java.text.SimpleDateFormat
import java.util.Locale

class DateUtils2 private constructor() {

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
        val parser = DateUtils2()
    }
}
