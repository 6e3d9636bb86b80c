/*
 * Holds one name-value metadata pair, with both strings defaulting to empty.
 */
package com.payu.crashlogger.request

class CrashLogMeta {
    var name: String = ""
    var value: String = ""
}
