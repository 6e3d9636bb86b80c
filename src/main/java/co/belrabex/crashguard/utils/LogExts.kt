package co.belrabex.crashguard.utils

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperlogger.HyperLogger
import java.util.regex.Pattern

/**
 * Extension functions for logging using HyperLogger.
 * These provide convenient logging methods with lazy message evaluation and automatic tag detection.
 */

private const val MAX_TAG_LENGTH = 23
/**
 * A null message is rendered as this text, and every message gets a trailing space after it.
 */
private const val NULL_VALUE = "null "

// Matches trailing anonymous class suffixes such as "$1" or "$1$2"
@JvmField
val ANON_CLASS_PATTERN: Pattern = Pattern.compile("(\\\$\\d+)+\$")

/**
 * Android Log output requires isDebug, and as declared it is false, so only HyperLogger receives
 * messages.
 */
val isDebug by lazy { false }
val isRelease by lazy { !isDebug }

/**
 * Logs a debug message with automatic tag detection.
 * 
 * Message is always sent to HyperLogger; it is also printed to Android's Log
 * outside release builds when debug mode is enabled.
 * Tag is automatically determined from the calling class name.
 * 
 * @param message Message supplier
 */
fun Any?.d(message: () -> String?) {
    // HyperLogger always gets the message, so the supplier runs on every call. It runs a second
    // time if Log output happens, so it should have no side effects.
    HyperLogger.instance.log(HyperLogger.Level.DEBUG, "$tag - ${message() ?: NULL_VALUE} ")
    if (isRelease.not()) {
        // Any reflection failure, including a null application failing the cast, yields "", which
        // fails the package check below.
        val packageName = runCatching {
            (Class.forName("android.app.AppGlobals")
                .getMethod("getInitialApplication")
                .invoke(null) as Application).packageName
        }.getOrDefault("")
        // This is a substring match, so any package name that contains this text anywhere passes.
        if (isDebug && packageName.contains("co.belrabex")) {
            Log.println(
                Log.DEBUG,
                tag,
                "${message() ?: NULL_VALUE} ",
            )
        }
    }
}

/**
 * Determines the log tag from the calling class name.
 * 
 * @return Tag string (max 23 chars on API < 26)
 */
private val Any?.tag: String
    get() {
        // Frame 0 is the frame that created this Throwable, which is this getter. Frames from this
        // file's class are skipped so the first remaining frame is the calling class.
        val stackTrace = Throwable().stackTrace
        val callerStackTrace =
            stackTrace.firstOrNull { it.className != stackTrace.firstOrNull()?.className }

        // "a.b.Foo$1" becomes "Foo$1". The canonicalName fallback keeps the package and applies
        // only when no frame is available.
        val tag =
            callerStackTrace?.className?.substringAfterLast('.')
                ?: this?.javaClass?.canonicalName ?: "N/A"

        // The pattern is anchored at the end and needs digits, so "Foo$1$2" becomes "Foo" while
        // "Outer$Inner" is kept.
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        val plainTag = if (matcher.find()) matcher.replaceAll("") else tag

        // Below API 26, Log rejects tags longer than 23 characters, so a 30-character name keeps
        // its first 23.
        return if (plainTag.length > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            plainTag.substring(0, MAX_TAG_LENGTH)
        else plainTag
    }

/**
 * Logs an error message with optional throwable and automatic tag detection.
 * 
 * @param throwable Optional throwable to include in log
 * @param message Message supplier
 */
fun Any?.e(throwable: Throwable? = null, message: () -> String?) {
    // Only the throwable's localized message is appended, on a new line, not its stack trace.
    // Unlike d, w, v and i, this path has no isRelease check.
    HyperLogger.instance.log(
        HyperLogger.Level.ERROR,
        "$tag - ${message() ?: NULL_VALUE} ${throwable?.localizedMessage?.let { "\n" + it } ?: ""}"
    )
    val packageName = runCatching {
        (Class.forName("android.app.AppGlobals")
            .getMethod("getInitialApplication")
            .invoke(null) as Application).packageName
    }.getOrDefault("")
    if (isDebug && packageName.contains("co.belrabex")) {
        Log.println(
            Log.ERROR,
            tag,
            "${message() ?: NULL_VALUE} ${throwable?.localizedMessage?.let { "\n" + it } ?: ""}"
        )
    }
}

/**
 * Logs a warning message with optional throwable and automatic tag detection.
 * 
 * @param throwable Optional throwable to include in log
 * @param message Message supplier
 */
fun Any?.w(throwable: Throwable? = null, message: () -> String?) {
    // Warnings reach HyperLogger at DEBUG level, the same as d, v and i.
    HyperLogger.instance.log(
        HyperLogger.Level.DEBUG,
        "$tag - ${message() ?: NULL_VALUE} ${throwable?.localizedMessage?.let { "\n" + it } ?: ""}"
    )
    if (isRelease.not()) {
        val packageName = runCatching {
            (Class.forName("android.app.AppGlobals")
                .getMethod("getInitialApplication")
                .invoke(null) as Application).packageName
        }.getOrDefault("")
        if (isDebug && packageName.contains("co.belrabex")) {
            Log.println(
                Log.WARN,
                tag,
                "${message() ?: NULL_VALUE} ${throwable?.localizedMessage?.let { "\n" + it } ?: ""}"
            )
        }
    }
}

/**
 * Logs a verbose message with automatic tag detection.
 * 
 * @param message Message supplier
 */
fun Any?.v(message: () -> String?) {
    HyperLogger.instance.log(HyperLogger.Level.DEBUG, "$tag - ${message() ?: NULL_VALUE} ")
    if (isRelease.not()) {
        val packageName = runCatching {
            (Class.forName("android.app.AppGlobals")
                .getMethod("getInitialApplication")
                .invoke(null) as Application).packageName
        }.getOrDefault("")
        if (isDebug && packageName.contains("co.belrabex")) {
            Log.println(
                Log.VERBOSE,
                tag,
                "${message() ?: NULL_VALUE} ",
            )
        }
    }
}

/**
 * Logs an info message with automatic tag detection.
 * 
 * @param message Message supplier
 */
fun Any?.i(message: () -> String?) {
    HyperLogger.instance.log(HyperLogger.Level.DEBUG, "$tag - ${message() ?: NULL_VALUE} ")
    if (isRelease.not()) {
        val packageName = runCatching {
            (Class.forName("android.app.AppGlobals")
                .getMethod("getInitialApplication")
                .invoke(null) as Application).packageName
        }.getOrDefault("")
        if (isDebug && packageName.contains("co.belrabex")) {
            Log.println(
                Log.INFO,
                tag,
                "${message() ?: NULL_VALUE} ",
            )
        }
    }
}

/**
 * Internal function for logging with priority level and optional throwable.
 * 
 * Routes logs to both HyperLogger and Android's Log system (in debug mode).
 * 
 * @param priority Android log priority (Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, etc.)
 * @param throwable Optional throwable to include in log
 * @param message Message function to log
 */
private fun Any?.log(priority: Int, message: () -> String?, throwable: Throwable? = null) {
    // ERROR, ASSERT and any unknown priority map to ERROR.
    val level =
        if (priority == Log.DEBUG || priority == Log.WARN || priority == Log.INFO || priority == Log.VERBOSE) HyperLogger.Level.DEBUG
        else HyperLogger.Level.ERROR
    HyperLogger.instance.log(
        level,
        "$tag - ${message() ?: NULL_VALUE} ${throwable?.localizedMessage?.let { "\n" + it } ?: ""}"
    )
    // Log priorities run VERBOSE 2 through ASSERT 7, so in release only ERROR (6) and ASSERT (7)
    // continue.
    if (isRelease && priority < Log.ERROR) return
    val packageName = runCatching {
        (Class.forName("android.app.AppGlobals")
            .getMethod("getInitialApplication")
            .invoke(null) as Application).packageName
    }.getOrDefault("")
    if (isDebug && packageName.contains("co.belrabex")) {
        Log.println(
            priority,
            tag,
            "${message() ?: NULL_VALUE} ${
                throwable?.localizedMessage?.let { "\n" + it } ?: ""
            }",
        )
    }
}
