package com.zalridex.belleria.app.utils

import android.os.Build
import android.text.Html
import android.text.Spanned

import java.util.Calendar
import java.util.Date

/**
 * FROM_HTML_MODE_LEGACY exists only from API 24 (N); older devices use the deprecated one-argument
 * call, which parses the same way.
 */
fun String.asHtml(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

fun Int.doubleDigitFormatted(): String {
    // Pads single digits to two characters, e.g. 7 gives "07" and 12 gives "12".
    return if (this < 10) "0$this" else this.toString()
}

fun Date.now(): Date = Calendar.getInstance().time

/**
 * Function to rounding off double value
 * @param value : value which want to round
 * @param precision : amount of digit which want after decimal point
 */
fun round(value: Double, precision: Int): Double {
    var scale = 1.0
    repeat(precision) { scale *= 10 }
    // rint rounds halves to even, so round(1.25, 1) gives 12.5 → 12 → 1.2. A precision of zero or
    // less leaves scale at 1 and rounds to a whole number.
    return Math.rint(value * scale) / scale
}
