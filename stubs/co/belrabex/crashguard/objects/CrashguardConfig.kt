// Stand-in for the capture SDK's crash-guard settings (co.belrabex.crashguard.objects), which the
// project does not hold and no registry serves: what the project's Sentry setup reads from it.
package co.belrabex.crashguard.objects

import io.sentry.EventProcessor
import io.sentry.protocol.Mechanism

data class CrashguardConfig(
    val sentryProperties: SentryProperties,
    val tags: Map<String, String> = emptyMap()
) {
    data class SentryProperties(
        val dsn: String?,
        val shouldPrintSentryDebugLogs: Boolean = false,
        val shouldAttachScreenshot: Boolean = false,
        val shouldEnableBreadcrumbs: Boolean = true,
        val shouldEnableEventDeduplicationCheck: Boolean = true,
        val sentryMechanism: Mechanism? = null,
        val sentryEventProcessors: List<EventProcessor> = emptyList()
    )
}
