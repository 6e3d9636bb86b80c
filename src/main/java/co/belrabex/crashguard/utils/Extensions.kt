/*
 * Configures Sentry Android options from a CrashguardConfig and decides whether a throwable is
 * reported. setConfig copies the settings and tags, then installs a beforeSend callback that logs
 * stack traces to HyperLogger, marks events fatal and attaches the current log zip.
 * shouldReportCrash matches filters against the stack trace text.
 */
package co.belrabex.crashguard.utils

import android.content.Context
import android.content.pm.ApplicationInfo

import co.belrabex.crashguard.objects.CrashguardConfig
import co.belrabex.hyperlogger.HyperLogger

import io.sentry.Attachment
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions

import splitties.init.appCtx

/**
 * A build counts as release when the application's FLAG_DEBUGGABLE bit is clear.
 */
internal fun Context.isReleaseBuild(): Boolean {
    return (applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0
}

internal fun SentryAndroidOptions.setConfig(
    config: CrashguardConfig
) {
    // DSN
    dsn = config.sentryProperties.dsn
    // Printing debug logs
    isDebug = config.sentryProperties.shouldPrintSentryDebugLogs
    // Capture Screenshot
    isAttachScreenshot = config.sentryProperties.shouldAttachScreenshot
    // Should capture breadcrumbs
    enableAllAutoBreadcrumbs(config.sentryProperties.shouldEnableBreadcrumbs)
    // Event deduplication
    isEnableDeduplication = config.sentryProperties.shouldEnableEventDeduplicationCheck
    // Set tags
    config.tags.forEach {
        // A tag keyed "release" also sets the Sentry release, and it is still added as a tag.
        if (it.key == "release") {
            release = it.value
        }
        setTag(it.key, it.value)
    }
    environment = if (appCtx.isReleaseBuild()) "release" else "debug"

    beforeSend =
        SentryOptions.BeforeSendCallback { event, hint ->
            // Log exception in HyperLogger
            event.throwable?.stackTraceToString()?.let {
                HyperLogger.instance.log(HyperLogger.Level.ERROR, it)
            }

            // Set Fatal Level for Crashes
            event.level = SentryLevel.FATAL

            // Set Mechanism
            event.exceptions?.forEach { e ->
                e.mechanism = config.sentryProperties.sentryMechanism
            }
            event.unhandledException?.mechanism = config.sentryProperties.sentryMechanism

            // The log zip is attached only when HyperLogger returns a file with a path.
            HyperLogger.instance.getCurrentLogZipFile()?.path?.let { filePath ->
                hint.addAttachment(Attachment(filePath))
            }

            // Return event from the function
            event
        }

    // EventProcessors
    config.sentryProperties.sentryEventProcessors.forEach { eventProcessor ->
        addEventProcessor(eventProcessor)
    }

    isAnrEnabled = true

    isAttachAnrThreadDump = true

    // 500 MB
    maxAttachmentSize = 524288000L
}

internal fun Throwable.shouldReportCrash(
    filters: List<String>
): Boolean {
    return try {
        // With no filters every throwable is reported; otherwise one substring match suffices,
        // e.g. filter "co.belrabex" matches any stack frame in that package.
        if (filters.isEmpty()) {
            true
        } else{
            filters.any {
                stackTraceToString().contains(it)
            }
        }
    } catch (throwable: Throwable) {
        // Any failure while rendering the trace suppresses the report.
        false
    }
}
