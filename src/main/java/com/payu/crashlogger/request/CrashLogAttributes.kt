/*
 * Holds an optional string-to-string attribute map for crash log requests.
 */
package com.payu.crashlogger.request

class CrashLogAttributes {
    var attributes: HashMap<String, String>? = null
}
