/*
 * Lists the same three outcomes as State, but Resource is typed with State.
 */
package com.belleria.repository.base

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
