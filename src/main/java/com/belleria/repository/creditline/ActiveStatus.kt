/*
 * Status values whose names are matched against a channel partner's activeStatus string.
 */
package com.belleria.repository.creditline

enum class ActiveStatus {
    ACTIVE,
    INACTIVE,
}
