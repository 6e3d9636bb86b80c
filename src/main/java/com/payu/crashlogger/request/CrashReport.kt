/*
 * Describes one crash report; its cause and timestamp stay null until set.
 */
package com.payu.crashlogger.request

class CrashReport {
    var threadName: String = ""
    var cause: CrashThrowable? = null
    var timestamp: Long? = null
    var stackTrace: String = ""
    var fileName: String = ""
}
