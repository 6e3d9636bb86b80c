/*
 * A request code constant, inlined at each use site, for matching returned results.
 */
package com.belleria.supplements.helper

object ActivityRequestCode {
    const val FROM_SETTING_TO_EMAIL_UPDATE = 1000
}
