package com.payu.crashlogger.request

/**
 * The throwable that caused a crash, as a CrashReport holds it.
 */
class CrashThrowable
