package com.belleria.local.common

import com.belleria.models.converters.MTEntity

/**
 * A generic entity DAO that has two operations - insert and delete
 * This class can be extended by different Entity daos
 * Common functions can be added here
 */
abstract class EntityDao<T : MTEntity> {
    /**
     * Subclasses define insertion; its result is reported as a Long.
     */
    abstract fun insert(entity: T): Long

    abstract fun delete(entity: T)
}
