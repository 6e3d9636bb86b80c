/*
 * Decides whether a stored token should count as expired, treating it as expired ten minutes (600
 * s) before its real lifetime ends.
 */
package com.belleria.remote.interceptors

import timber.log.Timber

object AuthorizationValidation {

  private const val TIME_BEFORE = 600

  fun isExitingTokenExpired(storedTimeStamp: Long, expiresIn: Long, timestamp: Long): Boolean {
    val allowedTime = expiresIn - TIME_BEFORE
    // Timestamps are in milliseconds and expiresIn is in seconds. With expiresIn 3600, the allowed
    // time is 3000, so 3001 s elapsed returns true and 3000 returns false.
    val diff = (timestamp - storedTimeStamp) / 1000

    Timber.d("For Expiry , elapsed $diff should be greater than allowed time $allowedTime ")

    return diff > allowedTime
  }
}
