package com.payu.crashlogger.request

/**
 * One entry of a crash log, as CrashLogEntries lists it.
 */
class CrashLogEntry
