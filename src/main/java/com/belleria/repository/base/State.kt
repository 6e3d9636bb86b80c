/*
 * Sealed singleton states that tag a Resource, so a when over them can be exhaustive.
 */
package com.belleria.repository.base

sealed class State {
    object LOADING : State()
    object SUCCESS : State()
    object ERROR : State()
}
