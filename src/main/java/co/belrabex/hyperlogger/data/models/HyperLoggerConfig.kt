/*
 * Serializable settings: the log file name and an optional url.
 */
package co.belrabex.hyperlogger.data.models

import java.io.Serializable

data class HyperLoggerConfig(
    var fileName: String,
    var url: String? = null
) : Serializable
