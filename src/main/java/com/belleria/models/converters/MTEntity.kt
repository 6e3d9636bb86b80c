/*
 * Contract for entities that expose a read-only Long id.
 */
package com.belleria.models.converters

interface MTEntity {

    val id: Long
}
