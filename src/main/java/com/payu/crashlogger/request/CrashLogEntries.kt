/*
 * Carries an optional list of crash log entries, whose elements may be null.
 */
package com.payu.crashlogger.request

class CrashLogEntries {
    var entries: List<CrashLogEntry?>? = null
}
