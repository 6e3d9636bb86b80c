/*
 * Functional interface with one no-argument method returning a Long, so a lambda can implement it.
 */
package com.google.firebase.sessions

internal fun interface k0 {

  fun a(): Long
}
