/*
 * Holds the log tag that the task classes pass to Timber.
 */
package com.belleria.messenger.messagetask.base

object Constant {
    const val TAG_DEBUG = "TASK#"
}
