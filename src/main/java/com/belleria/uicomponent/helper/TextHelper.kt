package com.belleria.uicomponent.helper

import android.net.Uri
import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Text with HTML markup (bold, links, line breaks) as styled text. */
fun String.toSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun String.toStyledText(): CharSequence = toSpanned()

private fun isoFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

/** An ISO-8601 time stamp such as "2023-05-04T10:15:30Z"; throws ParseException on other text. */
@JvmName("parseIsoDateOf")
fun String.parseIsoDate(): Date = isoFormat().parse(this)!!

fun parseIsoDate(value: String): Date = value.parseIsoDate()

/** Like [parseIsoDate], but null for text that is no ISO-8601 time stamp. */
fun String.toDate(): Date? = runCatching { parseIsoDate() }.getOrNull()

/** The date written in the given SimpleDateFormat pattern, e.g. "dd-MM-yyyy". */
fun format2(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

/** The url with each parameter appended as an encoded query parameter. */
fun withParams(url: String, params: Map<String, String>): String =
    Uri.parse(url).buildUpon().apply { params.forEach { (key, value) -> appendQueryParameter(key, value) } }.build().toString()

fun String?.isBlankOrEmpty(): Boolean = isNullOrBlank()

fun isNotBlankOrEmpty(value: String?): Boolean = !value.isNullOrBlank()

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
