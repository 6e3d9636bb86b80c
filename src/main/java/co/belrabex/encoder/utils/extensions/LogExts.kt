package co.belrabex.encoder.utils.extensions

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperlogger.HyperLogger
import java.util.regex.Pattern

/**
 * Verbose log, sent to HyperLogger at DEBUG level
 *
 * @param message Lambda for lazy loading of String message
 */
fun Any?.v(message: () -> String?) {
    // message is evaluated on every call, and a null result is logged as "null ".
    HyperLogger.instance.log(
        level = HyperLogger.Level.DEBUG,
        message = "${getTag()} - ${message() ?: NULL_VALUE} ${""}"
    )
}

/**
 * Info log, sent to HyperLogger at DEBUG level
 *
 * @param message Lambda for lazy loading of String message
 */
fun Any?.i(message: () -> String?) {
    HyperLogger.instance.log(
        level = HyperLogger.Level.DEBUG,
        message = "${getTag()} - ${message() ?: NULL_VALUE} ${""}"
    )
}

/**
 * Log level Debug
 *
 * @param message Lambda for lazy loading of String message
 */
fun Any?.d(message: () -> String?) {
    HyperLogger.instance.log(
        level = HyperLogger.Level.DEBUG,
        message = "${getTag()} - ${message() ?: NULL_VALUE} ${""}"
    )
}

/**
 * Warning log, sent to HyperLogger at DEBUG level
 *
 * @param e Exception whose localized message is appended
 * @param message Lambda for lazy loading of String message
 */
fun Any?.w(e: Throwable? = null, message: () -> String?) {
    // Warnings are also sent at DEBUG. When e has a localized message, it is appended on its own
    // line.
    HyperLogger.instance.log(
        level = HyperLogger.Level.DEBUG,
        message = "${getTag()} - ${message() ?: NULL_VALUE} ${e?.localizedMessage?.let { "\n$it" } ?: """"""}"
    )
}

/**
 * Log level Error
 *
 * @param e Exception whose localized message is appended
 * @param message Lambda for lazy loading of String message
 */
fun Any?.e(e: Throwable? = null, message: () -> String?) {
    HyperLogger.instance.log(
        level = HyperLogger.Level.ERROR,
        message = "${getTag()} - ${message() ?: NULL_VALUE} ${e?.localizedMessage?.let { "\n$it" } ?: """"""}"
    )

    val packageName = runCatching {
        (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null) as Application).packageName
    }.getOrDefault("")
}

/**
 * Generates log.
 *
 * @param priority Priority for new log
 * @param message Lambda for lazy loading of String message
 * @param e Exception whose localized message is appended
 */
private fun Any?.log(priority: Int, message: () -> String?, e: Throwable? = null) {
    // Only ERROR, ASSERT and unrecognized priorities map to ERROR. Everything else goes out at
    // DEBUG.
    val level = when (priority) {
        Log.VERBOSE -> HyperLogger.Level.DEBUG
        Log.INFO -> HyperLogger.Level.DEBUG
        Log.DEBUG -> HyperLogger.Level.DEBUG
        Log.WARN -> HyperLogger.Level.DEBUG
        Log.ERROR -> HyperLogger.Level.ERROR
        Log.ASSERT -> HyperLogger.Level.ERROR
        else -> HyperLogger.Level.ERROR
    }

    HyperLogger.instance.log(
        level = level,
        message = "${getTag()} - ${message() ?: NULL_VALUE} ${e?.localizedMessage?.let { "\n$it" } ?: """"""}"
    )

    // Log priorities rise from VERBOSE (2) to ASSERT (7), so this returns for anything below ERROR
    // (6).
    if (priority < Log.ERROR) return

    val packageName = runCatching {
        (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null) as Application).packageName
    }.getOrDefault("")

}

private inline fun Any?.getTag(): String {
    // Uses the class of the log helper's caller frame without its package, then the receiver's
    // canonical name, then "N/A".
    val fullTagName = Throwable().stackTrace
        .let { frames -> frames.firstOrNull { it.className != frames[0].className } }?.className?.substringAfterLast('.')
        ?: this?.javaClass?.canonicalName ?: "N/A"
    // Strips trailing anonymous-class suffixes, e.g. "Foo$1$2" becomes "Foo".
    val matcher = ANON_CLASS_PATTERN.matcher(fullTagName)
    return (if (matcher.find()) matcher.replaceAll("") else fullTagName).run {
        // Android versions before O limit log tags to 23 characters.
        if (length > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) substring(
            0,
            MAX_TAG_LENGTH
        ) else this
    }
}

private const val MAX_TAG_LENGTH = 23
private const val NULL_VALUE = "null "

@JvmField
val ANON_CLASS_PATTERN: Pattern = Pattern.compile("(\\$\\d+)+$")
