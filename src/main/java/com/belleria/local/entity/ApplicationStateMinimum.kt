/*
 * Holds the three status columns that getMinimumState projects from the newest row.
 */
package com.belleria.local.entity

data class ApplicationStateMinimum(
    val applicationStatus : String?=null,
    val creditLineStatus : String?=null,
    val applicationStatusCode : String?=null
)
